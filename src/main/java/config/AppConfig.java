package config;

import android.content.Context;

import com.caige.pptzhizhuodashi.R;

import appinfo.AppInfoUtils;
import meta.MetaDataUtils;

/**
 * Values shown on the about page: the service QR code, manifest settings and the app name.
 */
public class AppConfig {

    public static int getQrCodeResId(Context context) {
        return R.drawable.kefu_qrcode;
    }

    public static String getConfig(Context context, String key) {
        return MetaDataUtils.getMetaData(context, key);
    }

    public static String getAppName(Context context) {
        return AppInfoUtils.getAppName(context);
    }
}
