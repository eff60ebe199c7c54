package statusbar;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Transparent status bar with light icons that still lets the window resize for the keyboard.
 */
public class StatusBarUtils {

    public static void setup(Activity activity) {
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .navigationBarEnable(false)
                .keyboardEnable(true)
                .init();
    }
}
