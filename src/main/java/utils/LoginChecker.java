package utils;

import android.os.SystemClock;

/**
 * Guards against repeated taps: a check passes only when the previous passing check is at least
 * the given number of milliseconds ago.
 */
public class LoginChecker {

    private static final int DEFAULT_INTERVAL = 1000;
    private static long lastPass = -1;

    public static boolean check() {
        return check(DEFAULT_INTERVAL);
    }

    public static boolean check(int intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastPass >= 0 && now - lastPass < intervalMillis) {
            return false;
        }
        lastPass = now;
        return true;
    }
}
