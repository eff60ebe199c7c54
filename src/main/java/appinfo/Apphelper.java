package appinfo;

import android.content.Context;

/**
 * What the share QR code holds when the settings give no download URL: the app's page in the
 * device's app store.
 */
public class Apphelper {

    public static String getDefaultQrcodeApp(Context context) {
        return "market://details?id=" + context.getPackageName();
    }
}
