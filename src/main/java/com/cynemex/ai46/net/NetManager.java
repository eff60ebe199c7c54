package com.cynemex.ai46.net;

import android.text.TextUtils;

import com.cynemex.ai46.net.common.CommonApiService;
import com.cynemex.ai46.net.event.AutoLoginEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * Account calls: login, registration and the start-up account check.
 */
public class NetManager {

    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    /** Logs in in the background, keeps the user on success and posts an AutoLoginEvent. */
    public static void logNet(String userName, String password) {
        AppExecutors.runNetworkIO(() -> {
            AutoLoginEvent event;
            try {
                DataResponse<CacheUtils.LoginData> response = api().login(userName, password);
                if (response.success() && response.getData() != null) {
                    CacheUtils.saveLogin(response.getData());
                    event = new AutoLoginEvent(true, response.getMessage());
                } else {
                    event = new AutoLoginEvent(false, response.getMessage());
                }
            } catch (IOException e) {
                e.printStackTrace();
                event = new AutoLoginEvent(false, HttpUtils.NETWORK_ERROR);
            }
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Registers a new account in the background. The callback runs on the main thread with an
     * empty message on success, else with the reason.
     */
    public static void register(String userName, String password, HttpManager.ISendCode callback) {
        AppExecutors.runNetworkIO(() -> {
            String errorMsg;
            try {
                DataResponse<Object> response = api().register(userName, password);
                errorMsg = response.success() ? "" : response.getMessage();
            } catch (IOException e) {
                e.printStackTrace();
                errorMsg = HttpUtils.NETWORK_ERROR;
            }
            String result = errorMsg;
            AppExecutors.runOnUi(() -> callback.callback(result));
        });
    }

    /**
     * Refreshes the cached user's account and entitlement from the backend; a session the backend
     * no longer knows is logged out. Blocks: call it on a background thread.
     */
    public static void refreshAccount() {
        String token = CacheUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        try {
            DataResponse<CacheUtils.LoginData> response = api().getUserInfo(new BaseDto());
            if (response.success() && response.getData() != null) {
                CacheUtils.updateLogin(token, response.getData());
            } else if (response.getCode() == 401 && token.equals(CacheUtils.getToken())) {
                CacheUtils.exitLogin();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
