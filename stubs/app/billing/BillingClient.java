// Stand-in for the payment service: there is no store to pay through, so every purchase answers unpaid.
package billing;

import android.os.Handler;
import android.os.Looper;

public class BillingClient {

    public interface PayCallback {
        void onResult(boolean paid, String message);
    }

    /** Answers on the main thread, always unpaid. */
    public void pay(String productId, PayCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(false, "支付服务暂不可用，未完成支付"));
    }
}
