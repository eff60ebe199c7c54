/*
 * Wraps a CircleDialog builder in a fluent DialogBuilder that forwards cancel behaviour, text and
 * style. It adds a dim level that is set on the dialog only after it is shown.
 */
package dialog;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;

/**
 * Progress dialogs: a message with a spinner (style 1) or a bar (style 0) over a dimmed screen.
 */
public class DialogUtils {

    public static class DialogBuilder {
        private final CircleDialog.Builder builder = new CircleDialog.Builder();
        /**
         * Half-dim by default; stored here and applied only in show.
         */
        private float dimAmount = 0.5f;

        public DialogBuilder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            builder.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public DialogBuilder setTitle(String title) {
            // The given title becomes the progress text, the message shown beside the spinner or
            // bar.
            builder.setProgressText(title);
            return this;
        }

        public DialogBuilder setStyle(int style) {
            builder.setProgressStyle(style);
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = builder.show(manager);
            // The dim is set on the shown dialog, so calling setDimAmount after show does not
            // change it.
            dialog.setDimAmount(dimAmount);
            return dialog;
        }
    }
}
