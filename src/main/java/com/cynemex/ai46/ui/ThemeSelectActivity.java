/*
 * Fetches the theme list from a remote API on a network thread and parses its data field into
 * ThemeDto objects. It then posts to the main thread to fill a two-column grid with one theme
 * highlighted. The network thread writes themes and client, and the main-thread handler and
 * onDestroy read them. init must create the adapter and seed key before calling net, because the
 * handler uses both. onDestroy cancels any pending call and sets destroyed so that late results
 * are dropped.
 */
package com.cynemex.ai46.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.caige.pptzhizhuodashi.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cynemex.ai46.MyApplication;
import com.cynemex.ai46.databinding.ActivityThemeSelectBinding;
import com.cynemex.ai46.net.AppExecutors;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.common.dto.ThemeDto;
import com.cynemex.ai46.net.constants.SysConfigEnum;
import com.cynemex.ai46.ui.adapter.DataListResetAdapter;

import java.io.IOException;
import java.util.List;

import utils.ToastUtils2;

import pptapi.AiApiClient;
import pptapi.PptSignature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user pick a theme. The choice is written to MyApplication.themeKey only when the title
 * action confirms it, so leaving any other way keeps the old theme key.
 */
public class ThemeSelectActivity extends BaseActivity<ActivityThemeSelectBinding> {


    /**
     * Created in init before net() starts, since the main-thread handler calls updateThemes on it.
     */
    private DataListResetAdapter dataListAdapter;


    /**
     * Assigned on the network thread and read only inside the main-thread handler posted right
     * after.
     */
    private List<ThemeDto> themes;

    /**
     * Highlighted theme key. It is seeded from the theme key, changed by taps, and set to the first
     * theme when no theme key exists.
     */
    public String key;

    /**
     * Created inside net's runnable, so it can still be null in onDestroy if the fetch has not
     * started.
     */
    private AiApiClient client;

    /**
     * Set at the end of onDestroy. The background work checks it before parsing and before
     * assigning themes, and the failure toast checks it too.
     */
    private boolean destroyed = false;

    /**
     * Signs the request with the cached app id, secret and a timestamp, then calls fetchThemes
     * with the same app id, the timestamp as text and the signature.
     */
    private void net() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                // Seconds, not milliseconds: 12345678 ms gives 12345. The same value goes to sign
                // as a long and to fetchThemes as a string, so both match.
                long ts = System.currentTimeMillis() / 1000;
                String stringTs = String.valueOf(ts);

                PptSignature pptSignature = new PptSignature();
                String sign = pptSignature.sign(CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), ""), CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), ""), ts);


                client = new AiApiClient("https://zwapi.xfyun.cn");

                // An IOException leaves result null, and the empty check below then skips all
                // further work. The user is told the themes did not load.
                String result = null;
                try {
                    result = client.fetchThemes(CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), ""), stringTs, sign);
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        if (!destroyed) {
                            ToastUtils2.show(ThemeSelectActivity.this, "模板加载失败，请重试");
                        }
                    });
                }


                try {
                    if (destroyed) {
                        return;
                    }
                    if (!TextUtils.isEmpty(result)) {
                        // getString throws a JSONException if data is missing. That exception is
                        // caught below, and no list or toast is shown.
                        String dataJson = new JSONObject(result).getString("data");
                        if (!TextUtils.isEmpty(dataJson)) {
                            if (destroyed) {
                                return;
                            }
                            themes = new Gson().fromJson(dataJson, new TypeToken<List<ThemeDto>>() {
                            }.getType());
                            // Bound to the main looper so the adapter is updated on the UI thread.
                            // The message number sent to it is not read.
                            Handler handler = new Handler(Looper.getMainLooper()) {
                                @Override
                                public void handleMessage(@NonNull Message msg) {
                                    super.handleMessage(msg);
                                    try {
                                        if (null != themes && themes.size() > 0) {
                                            // Without a saved theme key the first theme becomes the
                                            // selection. Otherwise key keeps its value.
                                            if (TextUtils.isEmpty(MyApplication.getInstance().themeKey)) {
                                                key = themes.get(0).key;
                                            }
                                            // 选中当前模板
                                            for (int i = 0; i < themes.size(); i++) {
                                                // Highlights the first theme whose key equals key.
                                                // With keys [a, b, c] and key b, updateThemes gets
                                                // index 1.
                                                if (key.equals(themes.get(i).key)) {
                                                    dataListAdapter.updateThemes(themes, i);
                                                    return;
                                                }
                                            }
                                            // Reached when no key matches, for example a saved key
                                            // no longer in the list. The first cell is
                                            // highlighted, but key keeps the saved value until a
                                            // tap.
                                            dataListAdapter.updateThemes(themes, 0);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            handler.sendEmptyMessage(1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Plain launch with no extras. The screen starts from MyApplication.themeKey.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ThemeSelectActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void init() {
        // The title action saves key to MyApplication.themeKey and finishes, or shows a toast if
        // key is empty.
        getCustomTitle2("重选模版", new ClickCallback() {
            @Override
            public void onClick3() {
                if (TextUtils.isEmpty(key)) {
                    ToastUtils2.show(ThemeSelectActivity.this, "请选择模板");
                    return;
                }
                MyApplication.getInstance().themeKey = key;
                finish();

            }
        });

        // Seeded before net() runs so that the handler can match it against the loaded themes.
        key = MyApplication.getInstance().themeKey;


        // A tap moves the highlight from oldPosition to position and makes that theme's key the
        // pending choice.
        dataListAdapter = new DataListResetAdapter(new DataListResetAdapter.ThemeSelectListener() {
            @Override
            public void onThemeClick(int position, int oldPosition, ThemeDto theme) {
                // 更新选中状态
                dataListAdapter.changeSelection(position, oldPosition);
                // 更新key变量
                key = theme.key;
            }
        });
        // Stable ids plus no item animator let selection changes redraw without animation.
        dataListAdapter.setHasStableIds(true);

        ((SimpleItemAnimator) viewBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        viewBinding.recyclerView.setItemAnimator(null);


        viewBinding.recyclerView.setAdapter(dataListAdapter);

        // Two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        viewBinding.recyclerView.setLayoutManager(layoutManager);

        adControl.showBanner(viewBinding.adContainer, this);

        net();
    }


    /**
     * Cancels the in-flight call if one exists. destroyed is set after super.onDestroy so pending
     * background work and queued toasts skip their UI steps.
     */
    @Override
    public void onDestroy() {
        if (null != client) {
            if (null != client.call) {
                client.call.cancel();
            }
        }
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_theme_select;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
