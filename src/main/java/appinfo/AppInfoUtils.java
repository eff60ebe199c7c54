package appinfo;

import android.content.Context;

import meta.MetaDataUtils;

/**
 * The app's name and its manifest meta-data, as shown on the legal and record pages.
 */
public class AppInfoUtils {

    public static String getMetaData(Context context, String key) {
        return MetaDataUtils.getMetaData(context, key);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
