package storage;

import android.content.Context;

import com.cynemex.ai46.net.util.SharePreferenceUtils;

/**
 * App-wide key-value store: the app's SharedPreferences store under this name. A value is read
 * back with the type of the default that is passed in.
 */
public class KeyValueStore {

    public static void init(Context context) {
        SharePreferenceUtils.init(context);
    }

    public static void put(String key, Object value) {
        SharePreferenceUtils.put(key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return SharePreferenceUtils.get(key, defaultValue);
    }
}
