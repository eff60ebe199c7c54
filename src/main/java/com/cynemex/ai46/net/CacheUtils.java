package com.cynemex.ai46.net;

import android.content.Context;
import android.text.TextUtils;

import com.cynemex.ai46.net.common.CommonApiService;
import com.cynemex.ai46.net.constants.FeatureEnum;
import com.cynemex.ai46.net.constants.SysConfigEnum;
import com.cynemex.ai46.net.util.SharePreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in user, their entitlement and the remote settings, as last answered by the backend
 * and kept in SharedPreferences. A user is logged in exactly when the cached user name is
 * non-empty. Without an answer from the backend, payment is required and nothing is granted.
 */
public class CacheUtils {

    private static final String KEY_LOGIN = "cache_login_data";
    private static final String KEY_CONFIG = "cache_config";
    private static final Gson GSON = new Gson();

    private static volatile LoginData loginData;
    private static volatile Map<String, String> config = new HashMap<>();

    /** Loads the cache, then asks the backend for the settings in the background. */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        SharePreferenceUtils.init(appContext);
        HttpUtils.init(appContext);
        loginData = GSON.fromJson((String) SharePreferenceUtils.get(KEY_LOGIN, ""), LoginData.class);
        Map<String, String> saved = GSON.fromJson((String) SharePreferenceUtils.get(KEY_CONFIG, ""),
                new TypeToken<Map<String, String>>() { }.getType());
        config = saved == null ? new HashMap<>() : saved;
        AppExecutors.runNetworkIO(CacheUtils::refreshConfig);
    }

    private static void refreshConfig() {
        try {
            DataResponse<Map<String, String>> response = HttpUtils.getInstance()
                    .getService(CommonApiService.class).getConfig(new BaseDto());
            if (response.success() && response.getData() != null) {
                saveConfig(response.getData());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void saveConfig(Map<String, String> settings) {
        config = settings;
        SharePreferenceUtils.put(KEY_CONFIG, GSON.toJson(settings));
    }

    /** Keeps a login answered by the backend, with the settings it carries. */
    static synchronized void saveLogin(LoginData data) {
        loginData = data;
        SharePreferenceUtils.put(KEY_LOGIN, GSON.toJson(data));
        if (data.config != null) {
            saveConfig(data.config);
        }
    }

    /** Like saveLogin, unless the session has changed since the request for data was sent. */
    static synchronized void updateLogin(String token, LoginData data) {
        if (token != null && token.equals(getToken())) {
            saveLogin(data);
        }
    }

    static String getToken() {
        LoginData data = loginData;
        return data == null ? null : data.token;
    }

    public static UserPassword getUserPassword() {
        LoginData data = loginData;
        return new UserPassword(data == null || data.userName == null ? "" : data.userName);
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserPassword().getUserName());
    }

    /** Forgets the logged-in user on this device; the settings stay. */
    public static synchronized void exitLogin() {
        loginData = null;
        SharePreferenceUtils.put(KEY_LOGIN, "");
    }

    public static String getConfig(String key, String defaultValue) {
        String value = config.get(key);
        return value == null ? defaultValue : value;
    }

    public static boolean getConfigBoolean(String key, boolean defaultValue) {
        String value = config.get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static int getConfigInt(SysConfigEnum key) {
        try {
            return Integer.parseInt(getConfig(key.getKeyName(), "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static LoginData getLoginData() {
        LoginData data = loginData;
        return data == null ? new LoginData() : data;
    }

    /** True when the backend lists the feature among the logged-in user's entitlements. */
    public static boolean canUse(FeatureEnum feature) {
        LoginData data = loginData;
        return data != null && data.features != null && data.features.contains(feature.name());
    }

    /** True when the user may use the feature, or the backend asks this user for no payment. */
    public static boolean isFreeOrCanUse(FeatureEnum feature) {
        return canUse(feature) || !isNeedPay();
    }

    /** Whether the backend asks the logged-in user to pay; true when logged out or unknown. */
    public static boolean isNeedPay() {
        LoginData data = loginData;
        return data == null || !Boolean.FALSE.equals(data.needPay);
    }

    public static class UserPassword {

        private final String userName;

        UserPassword(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }
    }

    /** The backend's answer to a login: the user, the session, the entitlement and the settings. */
    public static class LoginData {

        private String userName;
        private String token;
        private Boolean needPay;
        private List<String> features;
        private Map<String, String> config;

        public String getConfig(String key, String defaultValue) {
            return CacheUtils.getConfig(key, defaultValue);
        }
    }
}
