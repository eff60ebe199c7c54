package com.cynemex.ai46.ui;

import android.os.Bundle;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityPayBinding;
import com.cynemex.ai46.net.event.PayEvent;
import com.cynemex.ai46.net.event.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

import billing.BillingClient;
import utils.ToastUtils2;

/**
 * Shows the VIP offer and pays through the billing service. The outcome is posted as
 * PayResultEvent and PayEvent for the screens that refresh on a payment, and shown to the user.
 */
public class PayActivity extends BaseActivity<ActivityPayBinding> {

    private final BillingClient billingClient = new BillingClient();

    @Override
    public void init() {
        getCustomTitle("开通会员");
        viewBinding.tvAgreement.setOnClickListener(v -> HttpPrivacy3Activity.startIntent(this, 123123));
        viewBinding.btnPay.setOnClickListener(v -> {
            viewBinding.btnPay.setEnabled(false);
            billingClient.pay("vip", (paid, message) -> {
                viewBinding.btnPay.setEnabled(true);
                EventBus.getDefault().post(new PayResultEvent(paid));
                EventBus.getDefault().post(new PayEvent(paid));
                ToastUtils2.showMessage(this, paid ? "支付成功" : message);
            });
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }
}
