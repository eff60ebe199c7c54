/*
 * Shows a message in the title view of dialog_bottom inside a white, centered dialog at 80% width.
 * The message can be supplied before or after the view exists: updateMessage stores it and writes
 * it straight into the view if there is one, and createView applies the stored text when it
 * inflates.
 */
package com.cynemex.ai46.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caige.pptzhizhuodashi.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai46.entity.IDialogCallBack;

public class LoadDialog extends AbsBaseCircleDialog {


    /**
     * Only stored by updateMessage; no code in this class calls it.
     */
    public IDialogCallBack callback;

    public String message;
    /**
     * Stays null until createView runs, which is why updateMessage checks it before writing.
     */
    public TextView messageView;

    /**
     * Back always cancels the dialog, while whether an outside tap does is left to the caller's
     * argument.
     */
    public static LoadDialog newInstance(boolean canceledOnTouchOutside) {
        LoadDialog dialog = new LoadDialog();
        dialog.setWidth(0.8f);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setGravity(Gravity.CENTER);
        dialog.setBackgroundColor(Color.parseColor("#ffffff"));
        return dialog;
    }

    /**
     * Stores msg and the callback. With no view yet, createView() applies the stored message when
     * it inflates.
     */
    public void updateMessage(IDialogCallBack iDialogCallBack, String msg) {

        this.message = msg;
        this.callback = iDialogCallBack;

        if (null != messageView) {
            messageView.setText(msg);
        }
    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.dialog_bottom, parent, false);

        messageView = v.findViewById(R.id.title);

        // Null or empty text leaves the title as the layout defines it.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        return v;
    }


}
