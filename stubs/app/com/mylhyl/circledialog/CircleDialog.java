// Stand-in for the CircleDialog library's builder: shows a progress dialog with a message.
package com.mylhyl.circledialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

public class CircleDialog {

    public static class Builder {
        private float width = 0.5f;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private String progressText = "";
        private int progressStyle;

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setProgressText(String text) {
            this.progressText = text;
            return this;
        }

        /** 0 draws a horizontal bar, anything else a spinner. */
        public Builder setProgressStyle(int style) {
            this.progressStyle = style;
            return this;
        }

        /**
         * This stub always shows a centred progress bar with a label and a 10 dp corner radius.
         * The CircleDialog library's builder instead builds its dialog from whichever title, text,
         * list, input, button or progress parameters were set on it.
         */
        public BaseCircleDialog show(FragmentManager manager) {
            ProgressDialog dialog = new ProgressDialog();
            dialog.text = progressText;
            dialog.horizontal = progressStyle == 0;
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setWidth(width);
            dialog.setGravity(Gravity.CENTER);
            dialog.setRadius(10);
            dialog.show(manager, "CircleDialogProgress");
            return dialog;
        }
    }

    public static class ProgressDialog extends AbsBaseCircleDialog {
        String text;
        boolean horizontal;

        public String getText() {
            return text;
        }

        @Override
        public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(padding, padding, padding, padding);
            ProgressBar bar = horizontal
                    ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                    : new ProgressBar(context);
            bar.setIndeterminate(true);
            root.addView(bar);
            TextView label = new TextView(context);
            label.setText(text);
            label.setGravity(Gravity.CENTER);
            root.addView(label);
            return root;
        }
    }
}
