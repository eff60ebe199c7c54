package startup;

import android.content.Context;

import com.cynemex.ai46.MyApplication;

import storage.KeyValueStore;

/**
 * The app's own start-up work, run last in MyApplication.onCreate: opens the key-value store and
 * starts the analytics.
 */
public class AppInitializer {

    public static void init(Context context) {
        KeyValueStore.init(context);
        MyApplication.getInstance().initUmengAnalytics();
    }
}
