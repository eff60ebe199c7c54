package com.cynemex.ai46.net.ai;

import android.content.Context;

import com.cynemex.ai46.net.AppExecutors;
import com.cynemex.ai46.net.DataResponse;
import com.cynemex.ai46.net.HttpUtils;
import com.cynemex.ai46.net.common.CommonApiService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * AI writing through the backend, and the use counts it keeps per function.
 */
public class AiInterface {

    /** Answer code of the backend for a prompt that is too long. */
    private static final int CODE_TOO_LONG = 413;

    public interface Listener {
        /** Gets the running call at once, so that the caller can cancel it. */
        void onCancel(Call call);

        void onToLongError();

        /** A cancelled call reports "Canceled". */
        void onError(String msg);

        void onSucceed(String data);

        /** Runs last, after any of the other results. */
        void onComplete();
    }

    /** Asks the backend to write from prompt; the listener's results arrive on the main thread. */
    public static void requestResponse(Context context, String prompt, String extra, Listener listener) {
        Map<String, String> body = new HashMap<>();
        body.put("prompt", prompt);
        body.put("extra", extra);
        Call call = HttpUtils.getInstance().newCall("api/ai/write", body);
        listener.onCancel(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppExecutors.runOnUi(() -> {
                    listener.onError(String.valueOf(e.getMessage()));
                    listener.onComplete();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                DataResponse<String> answer;
                try {
                    answer = HttpUtils.getInstance().parse(response, String.class);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                AppExecutors.runOnUi(() -> {
                    if (answer.success()) {
                        listener.onSucceed(answer.getData());
                    } else if (answer.getCode() == CODE_TOO_LONG) {
                        listener.onToLongError();
                    } else {
                        listener.onError(answer.getMessage());
                    }
                    listener.onComplete();
                });
            }
        });
    }

    /** Counts one use of functionName for the logged-in user, in the background. */
    public static void sendCounts(String functionName) {
        AppExecutors.runNetworkIO(() -> {
            try {
                HttpUtils.getInstance().getService(CommonApiService.class).addUseCount(functionName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
}
