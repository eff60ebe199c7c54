package progress;

import com.mylhyl.circledialog.CircleDialog;

/**
 * Progress dialog with a message, built like CircleDialog's.
 */
public class LoadingDialog {

    public static class Builder extends CircleDialog.Builder {
    }
}
