/*
 * Shows a full-width sheet at the bottom of the screen with two choice rows and a close image.
 * Tapping a row stores a code in type, hands it to callback.ok, then dismisses. The close image
 * only dismisses, without calling the callback. Back cancels the sheet, but a tap outside it does
 * not.
 */
package com.cynemex.ai46.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caige.pptzhizhuodashi.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai46.entity.IDialogCallBack;

public class DialogPPTSave extends AbsBaseCircleDialog {

    /**
     * Has to be set, through setCallback or directly, before a row is tapped, because both row
     * listeners call ok on it with no null check.
     */
    public IDialogCallBack callback;

    /**
     * Starts as "1" and afterwards holds the code of the last row tapped, so it is updated before
     * ok is called.
     */
    public String type = "1";


    public static DialogPPTSave newInstance() {
        DialogPPTSave dialog = new DialogPPTSave();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setWidth(1.0f);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.dialog_pptsave, parent, false);

        v.findViewById(R.id.imgClicks2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // These throw ClassCastException unless both rows are TextViews in dialog_pptsave.
        TextView linClickShared=v.findViewById(R.id.linClickShared);
        TextView linClickSave=v.findViewById(R.id.linClickSave);

        linClickShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The linClickShared row reports "1" and linClickSave reports "2".
                type="1";
                callback.ok(type);
                dismiss();
            }
        });

        linClickSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="2";
                callback.ok(type);
                dismiss();
            }
        });

        return v;
    }
}
