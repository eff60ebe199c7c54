/*
 * Static helpers used across the app: clipboard copy, app label and manifest meta-data lookups,
 * stream reading, readable file sizes, output file naming, file-type icons and MIME types,
 * connectivity and installed-package checks, a popup action menu, and opening a file through a
 * chooser. The only state these methods share is the per-user history entry in shared preferences.
 * saveRouteHistory writes it and loadRouteHistory reads it back. Both build the key from
 * "route_history" plus the current user name and put "<#>" between JSON entries, so changing
 * either side breaks the other. Methods that call MyApplication.getInstance() use the application
 * context rather than one passed in.
 */
package com.cynemex.ai46.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.caige.pptzhizhuodashi.R;
import com.yalantis.ucrop.util.DensityUtil;
import com.cynemex.ai46.MyApplication;
import com.cynemex.ai46.entity.PPTBean;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.util.SharePreferenceUtils;
import com.cynemex.ai46.ui.BaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import helper.DelimitedStringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * 复制内容到剪贴板
     *
     * @param context
     * @param copyStr
     */
    public static void copyToClipboard(Context context, String copyStr) {
        // The "label" text only describes the clip; the pasted text is copyStr, and setting the
        // primary clip replaces whatever the clipboard held before.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", copyStr);
        clipboard.setPrimaryClip(clipData);
    }

    public static String getAppName() {
        PackageManager pm = MyApplication.getInstance().getPackageManager();
        ApplicationInfo ai = null;
        try {
            // Looks up this app's own package, and falls back to an empty string instead of
            // throwing if the lookup fails.
            ai = pm.getApplicationInfo(MyApplication.getInstance()
                    .getPackageName(), PackageManager.GET_META_DATA);
            return (String) pm.getApplicationLabel(ai);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the whole stream as UTF-8 line by line and appends "\n" after each line, so "\r\n"
     * endings become "\n" and a last line without a newline gains one. The stream is not closed
     * here, so the caller still owns it. An I/O error stops reading and returns what was collected
     * so far.
     */
    public static StringBuffer readStreamToString(InputStream is) {
        InputStreamReader in = null;
        try {
            in = new InputStreamReader(is, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader br = new BufferedReader(in);
        String line = null;
        StringBuffer lineBuf = new StringBuffer("");
        try {
            while ((line = br.readLine()) != null) {
                lineBuf.append(line);
                lineBuf.append("\n");

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lineBuf;
    }

    /**
     * Turns a byte count into a two-decimal string with a B, K, M or G suffix. It switches units
     * at 1000 of the current unit rather than 1024, so the shown number stays small. Zero,
     * negative values and any length of 1 GiB (1073741824) or more return an empty string.
     */
    public static String formatFileSize(long length) {
        String fileSize;
        if (length > 0 && length < (1024 * 1024 * 1024L)) {
            if (length < 1024) {
                // For example, 999 gives "999B", while 1000 gives 1000/1024 = "0.98K".
                if (length < 1000) {
                    fileSize = length + "B";
                } else {
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma on some devices.
                    fileSize = String.format("%.2f", (double) length / 1024) + "K";
                }
            } else {
                if (length < (1024 * 1024)) {
                    // 1024000 bytes is 1000 KiB, so from there on M is used: 1024000/1048576 gives
                    // "0.98M".
                    if (length < 1024000) {
                        fileSize = String.format("%.2f", (double) length / 1024) + "K";
                    } else {
                        fileSize = String.format("%.2f", (double) length / 1024 / 1024) + "M";
                    }
                } else {
                    // 1048576000 bytes (1000 MiB) and up switch to G, e.g. "0.98G"; the outer
                    // check keeps this branch below 1 GiB.
                    if (length < (1024 * 1024 * 1000L)) {
                        fileSize = String.format("%.2f", (double) length / 1024 / 1024) + "M";
                    } else {
                        fileSize = String.format("%.2f", (double) length / 1024 / 1024 / 1024) + "G";
                    }
                }
            }
        } else {
            fileSize = "";
        }
        return fileSize;
    }

    /**
     * Returns null, not an empty list, when nothing is stored for the current user. Each
     * "<#>"-separated piece must be a JSON object that PPTBean.fromJSON can read; one malformed
     * piece throws JSONException, and no list is returned.
     */
    public static LinkedList<PPTBean> loadRouteHistory() throws JSONException {
        String routeHistory = (String) SharePreferenceUtils.get("route_history" + CacheUtils.getUserPassword().getUserName(), "");
        if (!TextUtils.isEmpty(routeHistory)) {
            String[] entries = DelimitedStringUtils.split(routeHistory, "<#>");
            if (entries.length > 0) {
                LinkedList<PPTBean> history = new LinkedList<>();
                for (String entry : entries) {
                    PPTBean bean = new PPTBean();
                    bean.fromJSON(new JSONObject(entry));
                    history.add(bean);
                }
                return history;
            }
        }
        return null;
    }

    /**
     * Builds but does not create a file named prefix + a yyyyMMdd_HHmmss timestamp + extPoint, so
     * extPoint must carry its own dot. For example, prefix "ppt_" and ".pdf" give "ppt_" + 15
     * timestamp characters + ".pdf". Two calls in the same second with the same prefix return the
     * same path. Null comes back only on the pre-Android 11 fallback path, when its Camera folder
     * cannot be made or an exception occurs.
     */
    public static File createOutputFile(Context context, String extPoint, String prefix) {
        // getCameraDir runs on every API level, so creating the public Pictures/DCIM/Camera folder
        // is attempted even when the Android 11+ branch then ignores it.
        String cameraDir = getCameraDir();

        // VERSION_CODES.Q is API 29, so this branch covers API 30 (Android 11) and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Android 11及以上：应用下载目录不可用时使用应用私有目录，否则使用公共下载目录
            if (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) == null) {
                File storageDir = context.getExternalFilesDir(null);
                // Falls back from the app's external files root to internal files storage when
                // external storage is not available.
                if (storageDir == null) storageDir = context.getFilesDir();
                String absolutePath = storageDir.getAbsolutePath();
                // Locale.CHINESE only fixes the format symbols; the pattern is all digits.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());

                return new File(absolutePath + File.separator
                        + prefix + timeStamp + extPoint);
            } else {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());

                return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        prefix + timeStamp + extPoint);
            }
        } else {
            // Below Android 11 the public camera folder is preferred; if it could not be created,
            // a "Camera" subfolder in the app's own external files directory is used instead.
            if (!TextUtils.isEmpty(cameraDir)) {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());
                return new File(cameraDir + File.separator
                        + prefix + timeStamp + extPoint);
            } else {
                try {
                    // 拼接目录Camera
                    String pathDir = context.getExternalFilesDir("").getAbsolutePath() + "/Camera";
                    File fileDir = new File(pathDir);
                    if (!fileDir.exists()) {
                        if (!fileDir.mkdirs()) {
                            return null;
                        }
                    }
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());
                    return new File(fileDir.getPath() + File.separator
                            + prefix + timeStamp + extPoint);
                } catch (Exception e) {
                    return null;
                }
            }
        }
    }

    /**
     * Creates Pictures/DCIM/Camera under public storage if it is missing and returns its path, or
     * null when mkdirs fails.
     */
    public static String getCameraDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DCIM/Camera");
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        return dir.getPath();
    }

    /**
     * Picks an icon from the text after the last dot, lowercased and matched by substring in this
     * order: doc, txt, pdf, ppt, md. A dot at index 0 (as in ".pdf") or no dot at all leaves the
     * extension empty and gives the generic icon. Because matching uses contains, "docx" and
     * "pptx" already match the shorter checks, and any extension holding one of these substrings,
     * such as "mdx", gets that icon.
     */
    public static int getFileIconRes(String path) {
        int dotIndex = path.lastIndexOf('.');
        String extension = "";
        if (dotIndex > 0) {
            extension = path.substring(dotIndex + 1);
        }
        if(extension.toLowerCase().contains("doc")||extension.toLowerCase().contains("docx")){
            return R.mipmap.wordicon;
        }else if(extension.toLowerCase().contains("txt")){
            return R.mipmap.txticon;
        }else if(extension.toLowerCase().contains("pdf")){
            return R.mipmap.pdficon;
        }else if(extension.toLowerCase().contains("ppt")||extension.toLowerCase().contains("pptx")){
            return R.mipmap.ppticon;
        } else if(extension.toLowerCase().contains("md")||extension.toLowerCase().contains("MD")){
            return R.mipmap.mdicon;
        }else{
            return R.mipmap.othericon;
        }
    }


    /**
     * Takes everything after the last dot; with no dot, lastIndexOf gives -1 and the whole path is
     * compared. Only pdf and doc/docx (any case) get specific types, and both Word extensions map
     * to application/msword. Everything else, ppt included, is reported as text/plain.
     */
    public static String getMimeType(String path) {
        String suffix = path.substring(path.lastIndexOf(".") + 1);
        String mimeType = "";
        if (suffix.equalsIgnoreCase("pdf")) {
            mimeType = "application/pdf";
        } else if (suffix.equalsIgnoreCase("doc")
                || suffix.equalsIgnoreCase("docx")) {
            mimeType = "application/msword";
        } else {
            mimeType = "text/plain";
        }
        return mimeType;
    }

    /**
     * Returns true only when an active network exists, reports itself connected and is in state
     * CONNECTED. A missing service, no active network or any exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 判断是否安装微信
     *
     * @return
     */
    public static boolean isWeChatInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Linear scan for one exact package name; the list holds only the packages the system lets
        // this app see.
        for (int i = 0; i < packages.size(); i++) {
            String packageName = packages.get(i).packageName;
            if (packageName.equals("com.tencent.mm")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads a string from this app's manifest meta-data. An empty string comes back only when the
     * package lookup fails, while an absent key yields null from Bundle.getString.
     */
    public static String getMetaDataString(String key) {
        try {
            Context context = MyApplication.getInstance();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatDate(long time, String format) {
        // Builds a new formatter per call in the default locale; format accepts the boxed long as
        // milliseconds since the epoch.
        return new SimpleDateFormat(format).format(time);
    }

    /**
     * Stores the list in order as JSON strings joined by "<#>" under the current user's key. A
     * null or empty list stores an empty string, which loadRouteHistory reads back as null.
     */
    public static void saveRouteHistory(LinkedList<PPTBean> list) throws JSONException {
        if (list != null && !list.isEmpty()) {
            List<String> entries = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                entries.add(list.get(i).toJSON().toString());
            }
            String routeHistory = DelimitedStringUtils.join(entries, "<#>");
            SharePreferenceUtils.put("route_history" + CacheUtils.getUserPassword().getUserName(), routeHistory);
        } else {
            SharePreferenceUtils.put("route_history" + CacheUtils.getUserPassword().getUserName(), "");
        }
    }

    /**
     * Shows a popup anchored to selView and reports the chosen row through
     * listener.onChanged(menuType, menuType, action), dismissing the popup first. A menuType of -1
     * or -2 picks the one-item layout, 142 dp wide and 42 dp high, whose whole root reports action
     * -1. Any other menuType inflates the five-row layout, whose rows report 1, 89001, 89002, 12
     * and 14.
     */
    public static void showPopupMenu(ImageView selView, Context context, LayoutInflater inflater, int menuType, BaseActivity.EditModelListener listener) {
        // Negative offsets move the popup 115 dp left of the anchor's left edge and 8 dp up, so it
        // overlaps the anchor.
        int xOffSet = -DensityUtil.dip2px(context, 115f);
        int yOffSet = -DensityUtil.dip2px(context, 8f);
        final View popView;
        if (menuType == -1 || menuType == -2) {
            popView = inflater.inflate(R.layout.pop_layout3, null);
        } else {
            popView = inflater.inflate(R.layout.pop_layout3_1, null);
        }
        final LinearLayout linRoot = popView.findViewById(R.id.linRoot);
        int width = DensityUtil.dip2px(context, 142f);
        int height;
        if (menuType == -1 || menuType == -2) {
            height = DensityUtil.dip2px(context, 42f);
        } else {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        final PopupWindow popupWindow = new PopupWindow(popView, width, height, true);
        if (menuType == -1 || menuType == -2) {
            popView.findViewById(R.id.linRoot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onChanged(menuType, menuType, -1);
                }
            });
        } else {
            popView.findViewById(R.id.linEdit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onChanged(menuType, menuType, 1);
                }
            });
            popView.findViewById(R.id.linEdit1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onChanged(menuType, menuType, 89001);
                }
            });
            popView.findViewById(R.id.linEdit2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onChanged(menuType, menuType, 89002);
                }
            });
            popView.findViewById(R.id.linEdit3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onChanged(menuType, menuType, 12);
                }
            });
            popView.findViewById(R.id.linEdit4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onChanged(menuType, menuType, 14);
                }
            });
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        if (menuType == -1 || menuType == -2) {
            popupWindow.showAsDropDown(selView, xOffSet, yOffSet);
        } else {
            //获取需要显示的view的位置，把它的位置和屏幕高度做比较
            int[] location = new int[2];
            // location[1] is the anchor's top edge on screen, in pixels.
            selView.getLocationOnScreen(location);
            //view下方剩余的高度
            final int spaceBelow = ScreenUtils.getScreenHeight() - location[1];
            //spaceBelow>800的时候显示在view下方，否则显示在上方
            if (spaceBelow > 800) {
                linRoot.setBackgroundResource(R.drawable.shapebg_radioright);
                popupWindow.showAsDropDown(selView, xOffSet, -DensityUtil.dip2px(context, 8f));
            } else {
                linRoot.setBackgroundResource(R.drawable.shapebg_radioright2);
                popupWindow.showAsDropDown(selView, xOffSet, -DensityUtil.dip2px(context, 180f));
            }
        }
    }


    /**
     * Shares the file through this app's FileProvider, whose authority must be the package name
     * plus ".FileProvider" and whose configured paths must cover the file, or getUriForFile throws
     * IllegalArgumentException. The read-grant flag lets the chosen app open the content URI.
     */
    public static void openFile(Context context,File file,String mimeType){
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // 设置Uri和MIME类型
        intent.setDataAndType(FileProvider.getUriForFile(context,context.getPackageName() + ".FileProvider", file), mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // 弹出打开方式选择
        context.startActivity(Intent.createChooser(intent, "选择打开方式"));
    }


}
