package com.cynemex.ai46.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityRegisterDaohang19Binding;
import com.cynemex.ai46.net.NetManager;
import com.cynemex.ai46.net.event.EventRegister;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Pattern;

import utils.ToastUtils2;

/**
 * Creates an account from a user name and a password typed twice. On success it posts
 * EventRegister, on which the login screen signs the new user in, and closes.
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterDaohang19Binding> {

    /** The characters the login screen refuses in a password. */
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

    @Override
    public void init() {
        getCustomTitle("注册");
        viewBinding.btnRegister.setOnClickListener(v -> {
            String name = viewBinding.etUsername.getText().toString();
            String password = viewBinding.etPassword.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils2.showMessage(this, getString(R.string.yhmbnwk));
            } else if (name.length() < 3 || name.length() > 11) {
                ToastUtils2.showMessage(this, "请输入3-11位的用户名");
            } else if (checkPassword(this, password, viewBinding.etPasswordAgain.getText().toString())) {
                register(this, name, password);
            }
        });
    }

    /** Applies the login screen's password rules and the repeat; shows the first failure. */
    static boolean checkPassword(Context context, String password, String again) {
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils2.showMessage(context, "请输入6-16位的密码");
        } else if (SPECIAL.matcher(password).find()) {
            ToastUtils2.showMessage(context, "密码只能输入字母和数字");
        } else if (!password.equals(again)) {
            ToastUtils2.showMessage(context, "两次输入的密码不一致");
        } else {
            return true;
        }
        return false;
    }

    static void register(BaseActivity<?> activity, String name, String password) {
        activity.showLoadDialog(false, "正在注册...");
        NetManager.register(name, password, errorMsg -> {
            activity.hideLoadDialog();
            if (TextUtils.isEmpty(errorMsg)) {
                EventBus.getDefault().post(new EventRegister(name, password));
                activity.finish();
            } else {
                ToastUtils2.showMessage(activity, errorMsg);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register_daohang19;
    }
}
