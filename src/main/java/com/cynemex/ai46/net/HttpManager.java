/*
 * Runs two backend calls, a password reset by pay order number and a feedback send, on the network
 * executor and reports each result to a callback. Both catch IOException and report
 * HttpUtils.NETWORK_ERROR in its place, while a reply with a non-zero code reports the envelope's
 * message.
 */
package com.cynemex.ai46.net;

import com.cynemex.ai46.net.common.CommonApiService;
import com.cynemex.ai46.net.common.dto.FeedbackDto;
import com.cynemex.ai46.net.common.vo.FindUserPasswordByOrderVO;

import java.io.IOException;

/**
 * Password reset and feedback. The callbacks run on a background thread.
 */
public class HttpManager {

    public interface IFindUserPasswordByOrderVO {
        void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO vo);

        void error(String msg);
    }

    public interface ISendCode {
        /** errorMsg is empty on success. */
        void callback(String errorMsg);
    }

    /**
     * Looked up on each call; getService returns the CommonApi instance for this interface and
     * throws IllegalArgumentException for any other.
     */
    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    /** Sets a new password for the account that paid the order numbered orderNo. */
    public static void findUserPasswordByOrder(String orderNo, String password, IFindUserPasswordByOrderVO callback) {
        AppExecutors.runNetworkIO(() -> {
            try {
                DataResponse<FindUserPasswordByOrderVO> response = api().findUserPasswordByOrder(orderNo, password);
                if (response.success()) {
                    // A success with no data still passes a fresh, empty object, so the success
                    // callback is never handed null.
                    callback.callbackIFindUserPasswordByOrderVO(response.getData() == null
                            ? new FindUserPasswordByOrderVO() : response.getData());
                } else {
                    // The backend's own reason is passed on, and it may be null if the envelope
                    // carried no message.
                    callback.error(response.getMessage());
                }
            } catch (IOException e) {
                e.printStackTrace();
                callback.error(HttpUtils.NETWORK_ERROR);
            }
        });
    }

    public static void sendCallback(ISendCode callback, FeedbackDto dto) {
        AppExecutors.runNetworkIO(() -> {
            String errorMsg;
            try {
                DataResponse<Object> response = api().feedback(dto);
                // The empty string is the success signal that ISendCode documents, so a failure
                // must never yield an empty message here.
                errorMsg = response.success() ? "" : response.getMessage();
            } catch (IOException e) {
                e.printStackTrace();
                errorMsg = HttpUtils.NETWORK_ERROR;
            }
            // Called exactly once, after either branch has set errorMsg.
            callback.callback(errorMsg);
        });
    }
}
