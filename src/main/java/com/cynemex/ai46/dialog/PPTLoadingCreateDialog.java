/*
 * Shows the static dialog_loading_create layout in a white, centered dialog at 80% width with
 * corner radius 10. No views are wired, so it closes only when the caller dismisses it or the user
 * presses back, not on an outside tap.
 */
package com.cynemex.ai46.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caige.pptzhizhuodashi.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class PPTLoadingCreateDialog extends AbsBaseCircleDialog {

    public static PPTLoadingCreateDialog newInstance() {
        PPTLoadingCreateDialog dialog = new PPTLoadingCreateDialog();
        dialog.setRadius(10);
        dialog.setWidth(0.8f);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        dialog.setBackgroundColor(Color.parseColor("#ffffff"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        // Nothing is looked up in the inflated view, so none of the layout's controls get
        // listeners from this class.
        return inflater.inflate(R.layout.dialog_loading_create, parent, false);
    }
}
