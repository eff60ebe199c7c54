/*
 * Shows a centered tip at 80% of the width whose only control, the yes button, dismisses it. Back
 * cancels it, but a tap outside does not.
 */
package com.cynemex.ai46.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caige.pptzhizhuodashi.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogTipAiFirst extends AbsBaseCircleDialog {

    public static DialogTipAiFirst newInstance() {
        DialogTipAiFirst dialog = new DialogTipAiFirst();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setWidth(0.8f);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.dialog_tip_ai_first, parent, false);

        v.findViewById(R.id.tvClickYes).setOnClickListener(v1 -> {
            onYesClick(v1);
        });
        return v;
    }

    /**
     * Ignores its view argument and only dismisses.
     */
    private void onYesClick(View v) {
        dismiss();
    }
}
