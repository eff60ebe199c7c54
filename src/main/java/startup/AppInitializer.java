package startup;

import android.content.Context;

import storage.KeyValueStore;

/**
 * The app's own start-up work, run last in MyApplication.onCreate: opens the key-value store.
 */
public class AppInitializer {

    public static void init(Context context) {
        KeyValueStore.init(context);
    }
}
