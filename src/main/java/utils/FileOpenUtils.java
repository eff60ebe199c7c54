package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.util.CommonUtils;

import java.io.File;

import appinfo.Apphelper;

/**
 * Opens or shares a local file through the app's FileProvider, and opens the app's download page.
 */
public class FileOpenUtils {

    public static void openFile(Context context, File file, String mimeType) {
        CommonUtils.openFile(context, file, mimeType);
    }

    public static void shareFile(Context context, File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * The app's page in the app store, used when the settings give no download URL.
     */
    public static void openDownloadPage(Activity activity) {
        openUrl(activity, Apphelper.getDefaultQrcodeApp(activity));
    }

    /**
     * The download URL from the settings ("app_download_url").
     */
    public static void openDownloadLink(Activity activity) {
        openUrl(activity, CacheUtils.getLoginData().getConfig("app_download_url", ""));
    }

    private static void openUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(Intent.createChooser(intent, "选择打开方式"));
    }
}
