/*
 * Fetches the PPT theme list off the calling thread. It signs the current second with the app id
 * and secret from CacheUtils, requests the list through AiApiClient, parses the JSON's data array
 * into ThemeDto objects with Gson and hands the result to the callback.
 */
package com.cynemex.ai46.util;

import android.text.TextUtils;

import com.cynemex.ai46.net.AppExecutors;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.common.dto.ThemeDto;
import com.cynemex.ai46.net.constants.SysConfigEnum;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

import pptapi.AiApiClient;
import pptapi.PptSignature;

/**
 * Loads the PPT service's theme list on the network thread. The callback gets the list, or null
 * when the request or its parsing fails.
 */
public class StyleNetUtils {

    public interface ISTYLEUTILS {
        void callBack(List<ThemeDto> themeDtos);
    }

    public void net(ISTYLEUTILS callback) {
        AppExecutors.runNetworkIO(() -> {
            List<ThemeDto> themes = null;
            try {
                // The signature and the timestamp header both come from this one ts value, in
                // seconds since the epoch.
                long ts = System.currentTimeMillis() / 1000;
                String appId = CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), "");
                String sign = new PptSignature().sign(appId,
                        CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), ""), ts);
                String result = new AiApiClient("https://zwapi.xfyun.cn").getOutline(appId, String.valueOf(ts), sign);
                // optString yields an empty string when data is absent, and then themes stays
                // null.
                String data = new JSONObject(result).optString("data");
                if (!TextUtils.isEmpty(data)) {
                    themes = new Gson().fromJson(data, new TypeToken<List<ThemeDto>>() {
                    }.getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached on every path from inside the runNetworkIO task; any exception above leaves
            // themes null.
            callback.callBack(themes);
        });
    }
}
