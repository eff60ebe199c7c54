/*
 * Builds and shows a platform AlertDialog with a title, a message, a confirm button and a cancel
 * button. The Builder collects the text and an optional OnConfirmListener, and show creates,
 * displays and returns the dialog. The cancel button has no handler and only closes the dialog.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A question with a confirm and a cancel button; only confirm reports back.
 */
public class ConfirmDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static class Builder {
        private final Context context;
        private final String title;
        private final String message;
        private final String confirmText;
        /**
         * Default cancel label unless setCancelText replaces it before show.
         */
        private String cancelText = "取消";
        private OnConfirmListener listener;

        public Builder(Context context, String title, String message, String confirmText) {
            this.context = context;
            this.title = title;
            this.message = message;
            this.confirmText = confirmText;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * cancelable: whether back or a touch outside closes the dialog.
         */
        public AlertDialog show(boolean cancelable) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(confirmText, (d, which) -> {
                        // The listener field is read when confirm is clicked, so with a null
                        // listener confirm just closes the dialog.
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    })
                    .setNegativeButton(cancelText, null)
                    .setCancelable(cancelable)
                    .create();
            // Set apart from setCancelable so touches outside follow the same flag as the back
            // key.
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.show();
            return dialog;
        }
    }
}
