package utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages for the user. Callers on a worker thread post to the main thread first.
 */
public class ToastUtils2 {

    public static void show(Context context, String message) {
        showMessage(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message) {
        showMessage(context, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String message) {
        showMessage(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public static void showMessage(Context context, String message, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }
}
