/*
 * Offers four rows, each of which writes its own code into type, passes it to callback.ok and then
 * dismisses. The close image only dismisses. With no factory method, width, gravity and cancel
 * behaviour are whatever the base class sets by default.
 */
package com.cynemex.ai46.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caige.pptzhizhuodashi.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai46.entity.IDialogCallBack;

public class FormatConversionDialog extends AbsBaseCircleDialog {

    /**
     * Public and set directly by the caller, and it must be non-null before any row is tapped,
     * since every row calls ok on it without a check.
     */
    public IDialogCallBack callback;

    public String type = "1";


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.dialog_format_ocnversion, parent, false);

        v.findViewById(R.id.imgClicks2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Both rows must be LinearLayouts in dialog_format_ocnversion.
        LinearLayout linClickShared = v.findViewById(R.id.linClickShared);
        LinearLayout linClickSave = v.findViewById(R.id.linClickSave);

        // The codes here are the reverse of DialogPPTSave: linClickShared sends "2" and
        // linClickSave sends "1".
        linClickShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                callback.ok(type);
                dismiss();
            }
        });

        linClickSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
                callback.ok(type);
                dismiss();
            }
        });

        // No cast is needed because only setOnClickListener is used; this row sends "3" and
        // linClickShared34 sends "4".
        v.findViewById(R.id.linClickShared3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "3";
                callback.ok(type);
                dismiss();
            }
        });

        v.findViewById(R.id.linClickShared34).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "4";
                callback.ok(type);
                dismiss();
            }
        });

        return v;
    }
}
