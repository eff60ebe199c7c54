package com.cynemex.ai46.net;

import com.cynemex.ai46.net.common.CommonApiService;
import com.cynemex.ai46.net.event.DeleteUserEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

public class InterfaceManager {

    public static class LoginNet {

        /**
         * Deletes the logged-in account in the background once account, as typed by the user,
         * names it. On success the cached login is cleared; either way a DeleteUserEvent is posted.
         */
        public static void logoutAccount(String account) {
            AppExecutors.runNetworkIO(() -> {
                DeleteUserEvent event;
                try {
                    DataResponse<Object> response = HttpUtils.getInstance()
                            .getService(CommonApiService.class).deleteUser(account);
                    if (response.success()) {
                        CacheUtils.exitLogin();
                    }
                    event = new DeleteUserEvent(response.success(), response.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                    event = new DeleteUserEvent(false, HttpUtils.NETWORK_ERROR);
                }
                EventBus.getDefault().post(event);
            });
        }
    }
}
