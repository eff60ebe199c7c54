package account;

import android.content.Context;

import com.cynemex.ai46.net.AppExecutors;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.NetManager;

/**
 * Account state at start-up, and whether the backend's settings switch payment on.
 */
public class AccountStatusChecker {

    private static final String KEY_PAY_ENABLED = "PAY_ENABLED";

    /** Refreshes the cached user's account and entitlement from the backend in the background. */
    public static void init(Context context) {
        AppExecutors.runNetworkIO(NetManager::refreshAccount);
    }

    /** The backend setting PAY_ENABLED; payment stays on until the backend says otherwise. */
    public static boolean isPayEnabled() {
        return CacheUtils.getConfigBoolean(KEY_PAY_ENABLED, true);
    }
}
