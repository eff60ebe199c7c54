// Stand-in for the CircleDialog library's base dialog: a DialogFragment that applies gravity, width, dim, radius and background to its window.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class BaseCircleDialog extends DialogFragment {

    private int gravity = android.view.Gravity.CENTER;
    private float width = 0.8f;
    private float dimAmount = 0.5f;
    private boolean canceledOnTouchOutside = true;
    private int backgroundColor = 0xFFFFFFFF;
    private int radius = 0;

    /** Gravity of the dialog window. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Width of the dialog as a fraction of the screen width. */
    public void setWidth(float width) {
        this.width = width;
    }

    /** Whether a touch outside the dialog cancels it. */
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    /** Background colour of the dialog. */
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    /** Corner radius of the dialog background, in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        background.setCornerRadius(radius * metrics.density);
        window.setBackgroundDrawable(background);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = (int) (metrics.widthPixels * width);
        params.dimAmount = dimAmount;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        View decor = window.getDecorView();
        decor.setPadding(0, 0, 0, 0);
    }
}
