/*
 * Hides the soft keyboard by passing an activity or a view to KeyboardUtils;
 * hideKeyboard(Activity) and hideSoftInput make the same call.
 */
package utils;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Hides the soft keyboard.
 */
public class InputUtils {

    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideKeyboard(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
