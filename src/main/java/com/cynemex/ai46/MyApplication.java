/*
 * Application subclass that sets up libraries when the process starts and holds process-wide state
 * read by other code. attachBaseContext installs MultiDex first. onCreate then publishes the
 * instance through the static field that getInstance returns, and initializes the helper
 * utilities, the cache, account checking and the startup initializer in a fixed order. The public
 * fields are plain mutable values with no synchronization, shared by any code that calls
 * getInstance.
 */
package com.cynemex.ai46;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.caige.pptzhizhuodashi.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.cynemex.ai46.entity.CreateResponse;
import com.cynemex.ai46.entity.OutlineVo;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.NetApplication;

import account.AccountStatusChecker;

import meta.MetaDataUtils;

import java.io.File;

import startup.AppInitializer;

public class MyApplication extends NetApplication {

    /**
     * Assigned in onCreate after super.onCreate; until then it is null, and getInstance returns
     * that null.
     */
    public static MyApplication instance;
    public boolean uploadDocument;
    public boolean fromOutline;
    public File pickedFile;
    public File outputDir;
    public int inputType;
    public String createModel;
    public boolean reuseOutline;
    public CreateResponse createResponse;
    public OutlineVo outline;
    public String themeKey;
    public String inputText;
    public String lastThemeKey;
    public String lastInputText;
    public CreateResponse lastCreateResponse;
    public int creationMode;
    public int slideCount;
    public int wordCount;
    public int imageCount;
    public int chartCount;
    public int tableCount;
    public boolean outlineSubmitted;
    public boolean pptReady;
    public boolean outlineEdited;
    public String pptSid;

    public static void configureVmPolicy() {
        // Any exception while building or applying the policy is printed and swallowed, so startup
        // continues.
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                builder.detectFileUriExposure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Maps one of twelve fixed category labels to its mipmap icon by exact string match. Any other
     * label falls through to R.mipmap.iconclose333, while a null label throws a
     * NullPointerException from the string switch.
     */
    public int getIconResId(String catName) {
        switch (catName) {
            case "商业计划书":
                return R.mipmap.syjhs;
            case "全文生成":
                return R.mipmap.qwscicon;
            case "出差计划":
                return R.mipmap.ccicon;
            case "采访大纲":
                return R.mipmap.cficon;
            case "述职报告":
                return R.mipmap.xzbgicon;
            case "工作总结":
                return R.mipmap.gzzjicon2;
            case "课件大纲":
                return R.mipmap.kjicon;
            case "课题申报":
                return R.mipmap.ktsbicon;
            case "企业宣传":
                return R.mipmap.qcicon;
            case "活动策划":
                return R.mipmap.hdchicon;
            case "自媒体写作":
                return R.mipmap.zmtxzicon;
            case "项目汇报":
                return R.mipmap.xmhbicon;
            default:
                return R.mipmap.iconclose333;
        }
    }

    public void initUmengAnalytics() {
        String channel;
        String umengChannel = MetaDataUtils.getMetaData(this, "UMENG_CHANNEL");
        // Only the exact value "360" is replaced, by "c360"; any other channel value is passed to
        // UMConfigure unchanged.
        if (!"360".equals(umengChannel)) {
            channel = umengChannel;
        } else {
            channel = "c360";
        }
        UMConfigure.init(getApplicationContext(), MetaDataUtils.getMetaData(this, "UMENG_APPKEY"), channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is published after super.onCreate returns but before the initializers below
        // run, so code they call can already reach getInstance.
        instance = this;
        Utils.init(this);
        CacheUtils.init(this);
        AccountStatusChecker.init(this);
        configureVmPolicy();
        AppInitializer.init(this);
    }
}
