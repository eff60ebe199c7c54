/*
 * Checks runtime permissions and, when some are missing, walks the user through an explanation
 * dialog, then the system request via RxPermissions, then a prompt to open the app's settings page
 * after a permanent denial. The caller supplies a ConsentCallback and a readable permission name
 * shown in the dialogs. Results arrive asynchronously, once per requested permission. The fragment
 * and activity variants follow the same path but report a permanent denial differently.
 */
package com.cynemex.ai46.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import dialog.ConfirmDialog;
import utils.ToastUtils2;
import io.reactivex.rxjava3.functions.Consumer;

public class PermissionUtils {

    /**
     * onConsent may run several times for one request, once per granted permission. Neither method
     * runs if the user cancels the first dialog.
     */
    public interface ConsentCallback{
        void onConsent();
        void onReject();
    }

    /**
     * Both storage permissions in one array, for hasAllPermissions and the request methods.
     */
    public static String [] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public static String STORAGE_MESSAGE = "文件读写权限，用于存储数据到本地";

    public static boolean hasPermission(Context context, String permission) {
        // Checks against the application context, so the answer does not depend on which context
        // is passed in.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAllPermissions(Context context, String [] permissions) {
        // An empty array skips the loop and returns true; the first missing permission ends the
        // scan.
        for (String permission : permissions) {
            if(!hasPermission(context,permission)){
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the settings screen for result, so the caller gets requestCode back in
     * onActivityResult when the user returns. A failure to start it is only logged.
     */
    public static void openAppSettings(FragmentActivity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);//应用信息界面
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);//scheme 协议头 采用什么格式
        intent.setData(uri);
        try {
            activity.startActivityForResult(intent,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as openAppSettings, but the result goes to the fragment's onActivityResult.
     */
    public static void openAppSettingsFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);//应用信息界面
        Uri uri = Uri.fromParts("package", fragment.getContext().getPackageName(), null);//scheme 协议头 采用什么格式
        intent.setData(uri);
        try {
            fragment.startActivityForResult(intent,requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 23 permissions are granted at install, so the callback consents at once.
     * Otherwise, if any permission is missing, a dialog explains the need, and only its confirm
     * button starts requestEach, which emits one Permission per requested name. So granting both
     * storage permissions calls onConsent twice, and granting one while denying the other calls
     * onConsent and then handles the denial. The subscription is not kept, hence the CheckResult
     * suppression.
     */
    @SuppressLint("CheckResult")
    public static void requestPermissionFromFragment(Fragment fragment,String permissionName, String [] permissions,ConsentCallback callback) {
        Context context = fragment.getContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onConsent();
        } else {
            if(!hasAllPermissions(context,permissions)){
                new ConfirmDialog.Builder(context, "权限请求", "当前功能需要用到" + permissionName + "，请打开该权限，否则无法正常使用。", "授权").setCancelText("取消").setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        new RxPermissions(fragment)
                                .requestEach(permissions)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Throwable {
                                        if(permission.granted){
                                            callback.onConsent();
                                        }else{
                                            // A true rationale flag means an ordinary denial that
                                            // may be asked about again, so a toast and onReject
                                            // end the flow. False after a denial means the user
                                            // chose not to be asked again, so only the settings
                                            // page can grant it.
                                            if(permission.shouldShowRequestPermissionRationale){
                                                ToastUtils2.show(fragment.requireActivity(), "授权失败");
                                                callback.onReject();
                                            }else{
                                                // In this fragment variant a permanent denial only
                                                // shows the settings prompt and does not call
                                                // onReject. The caller hears nothing unless it
                                                // checks again, for example on the 9001 result.
                                                new ConfirmDialog.Builder(context, "权限手动设置", "请在权限设置中授予\"" + permissionName + "\"，否则该功能无法使用", "去设置").setCancelText("取消").setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                            PermissionUtils.openAppSettingsFromFragment(fragment,9001);
                                                    }
                                                }).show(false);
                                            }
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable {
                                        // Errors from the request stream are only logged, and no
                                        // callback runs.
                                        throwable.printStackTrace();
                                    }
                                });
                    }
                }).show(false);
            }else{
                callback.onConsent();
            }
        }
    }

    /**
     * Same flow as the fragment variant with the activity as host, except that the first dialog
     * asks whether to grant now and a permanent denial also calls onReject.
     */
    @SuppressLint("CheckResult")
    public static void requestPermissionFromActivity(FragmentActivity activity,String permissionName, String [] permissions,ConsentCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onConsent();
        } else {
            if(!hasAllPermissions(activity,permissions)){
                new ConfirmDialog.Builder(activity, "权限请求", "当前功能需要用到" + permissionName + "，是否立即授权？", "授权").setCancelText("取消").setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        new RxPermissions(activity)
                                .requestEach(permissions)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Throwable {
                                        if(permission.granted){
                                            callback.onConsent();
                                        }else{
                                            if(permission.shouldShowRequestPermissionRationale){
                                                ToastUtils2.show(activity, "授权失败");
                                                callback.onReject();
                                            }else{
                                                // onReject fires before the settings prompt appears,
                                                // so the caller reacts even if the user later grants
                                                // the permission in settings.
                                                callback.onReject();
                                                new ConfirmDialog.Builder(activity, "权限手动设置", "请在权限设置中授予\"" + permissionName + "\"，否则该功能无法使用", "去设置").setCancelText("取消").setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        // The settings result returns to the activity with
                                                        // request code 9001, the same code the fragment
                                                        // variant uses.
                                                        PermissionUtils.openAppSettings(activity,9001);
                                                    }
                                                }).show(false);
                                            }
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable {
                                        throwable.printStackTrace();
                                    }
                                });
                    }
                }).show(false);
            }else{
                callback.onConsent();
            }
        }
    }

}
