/*
 * Checks a phone number and the password, then reuses RegisterActivity's password rules and
 * registration flow with the phone as the user name.
 */
package com.cynemex.ai46.ui;

import android.os.Bundle;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityRegisterSmsBinding;

import utils.ToastUtils2;

/**
 * Registration with a mobile number as the user name, used when the setting
 * NEED_SMS_VERIFICATION_CODE is on. Success posts EventRegister like RegisterActivity.
 */
public class RegisterSMSActivity extends BaseActivity<ActivityRegisterSmsBinding> {

    @Override
    public void init() {
        getCustomTitle("手机号注册");
        viewBinding.btnRegister.setOnClickListener(v -> {
            String phone = viewBinding.etPhone.getText().toString().trim();
            String password = viewBinding.etPassword.getText().toString();
            // After trimming, the number must be 11 digits that start with 1, so "12345678901"
            // passes and "02345678901" or a 10-digit number fails.
            if (!phone.matches("1\\d{10}")) {
                ToastUtils2.showMessage(this, "请输入正确的手机号");
            } else if (RegisterActivity.checkPassword(this, password, viewBinding.etPasswordAgain.getText().toString())) {
                RegisterActivity.register(this, phone, password);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register_sms;
    }
}
