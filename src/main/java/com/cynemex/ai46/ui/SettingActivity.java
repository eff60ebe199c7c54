/*
 * Shows a settings screen whose login, logout and account-deletion rows are visible or hidden
 * depending on whether a cached user name exists. updateData is the only place that decides this
 * visibility. It runs on resume, right after logout, and from the EventBus subscribers for pay,
 * auto-login and delete-user results. Account deletion takes two steps: a dialog collects text,
 * then a second dialog confirms it before LoginNet.logoutAccount is called. The outcome comes back
 * later as a DeleteUserEvent.
 */
package com.cynemex.ai46.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivitySettingBinding;
import com.cynemex.ai46.dialog.DialogCancel;
import com.cynemex.ai46.dialog.DialogCancelOks;
import com.cynemex.ai46.dialog.PublicDialog;
import com.cynemex.ai46.entity.IDialogCallBack;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.InterfaceManager.LoginNet;
import com.cynemex.ai46.net.event.AutoLoginEvent;
import com.cynemex.ai46.net.event.DeleteUserEvent;
import com.cynemex.ai46.net.event.PayEvent;
import com.cynemex.ai46.net.event.PayResultEvent;

import utils.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    /**
     * Only attaches click handlers and sets the title. Row visibility is left to updateData, which
     * first runs in onResume.
     */
    private void initDats() {
        getCustomTitle("设置");

        viewBinding.recordNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, FormulaActivity.class));
            }
        });

        viewBinding.userLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
            }
        });

        viewBinding.infoCollectList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy3Activity.startIntent(SettingActivity.this, 3);
            }
        });

        viewBinding.infoSdkList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy3Activity.startIntent(SettingActivity.this, 1001);
            }
        });

        // Deletion flow: DialogCancel returns the entered text to confirmLogout, which may open a
        // confirmation dialog that starts the network request.
        viewBinding.accountCancel.setOnClickListener(new View.OnClickListener() {

            // Returned by the cancel dialog when the user backs out
            private static final String VALUE = "-1!@";

            @Override
            public void onClick(View v) {
                // The dialog is shown under AppTheme2. confirmLogout switches back to AppTheme on
                // every path, whether the user cancels, leaves the field empty or confirms.
                setTheme(R.style.AppTheme2);
                DialogCancel dialog = DialogCancel.create();
                dialog.setCallback(text -> {
                    confirmLogout(text);
                });
                dialog.show(getSupportFragmentManager(), "DialogCancel");
            }

            // A cancel from the first dialog returns after restoring the theme. Empty input shows
            // a toast and stops. Any other text opens the confirmation dialog, and only its ok
            // callback sends the request.
            private void confirmLogout(String text) {
                if (text.equals(VALUE)) {
                    setTheme(R.style.AppTheme);
                    return;
                }
                setTheme(R.style.AppTheme);
                // The account is captured here because the confirmation callback's own text
                // parameter shadows it, and that value is ignored.
                String account = text;
                if (TextUtils.isEmpty(account)) {
                    ToastUtils2.show(SettingActivity.this, "请输入内容");
                    return;
                }
                DialogCancelOks dialog = DialogCancelOks.create();
                dialog.setCallback(new IDialogCallBack() {
                    @Override
                    public void ok(String text) {
                        // The loading dialog stays up until eve4 hides it when the DeleteUserEvent
                        // arrives.
                        showLoadDialog(false);
                        LoginNet.logoutAccount(account);
                    }
                });
                dialog.show(getSupportFragmentManager(), "PublicDialog");
            }

        });
        viewBinding.userExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicDialog dialog;
                dialog = PublicDialog.create(12);
                dialog.setCallback(new IDialogCallBack() {
                    @Override
                    public void ok(String text) {
                        CacheUtils.exitLogin();
                        // Refreshes the rows at once, because logging out here posts no event that
                        // would trigger updateData.
                        updateData();
                    }
                });
                dialog.show(getSupportFragmentManager(), "PublicDialog");
            }
        });
    }

    /**
     * A non-empty cached user name counts as logged in, which shows logout and deletion and hides
     * login. An empty name shows only login, so exactly one of the two groups is visible.
     */
    private void updateData() {
        // 判断是否登陆
        String userName = CacheUtils.getUserPassword().getUserName();
        if (!TextUtils.isEmpty(userName)) {
            viewBinding.userExit.setVisibility(View.VISIBLE);
            viewBinding.accountCancel.setVisibility(View.VISIBLE);
            viewBinding.userLogin.setVisibility(View.GONE);
        } else {
            viewBinding.userLogin.setVisibility(View.VISIBLE);
            viewBinding.accountCancel.setVisibility(View.GONE);
            viewBinding.userExit.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes only when the event is non-null and successful. Any exception from the refresh is
     * printed and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eve1(PayResultEvent event) {
        try {
            if (null != event) {
                if (event.isSuccess()) {
                    updateData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eve2(PayEvent event) {
        try {
            if (event.isSucceed()) {
                updateData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        initDats();
    }

    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    /**
     * Refreshing on every resume picks up a login made in LoginActivity when the user returns
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            updateData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eve3(AutoLoginEvent event) {
        if (null != event) {
            if (event.isSuccess()) {
                try {
                    updateData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The loading dialog is hidden before the null check, so it is dismissed for any delivered
     * event. On failure, the server message is shown if it is non-empty, otherwise a fixed retry
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eve4(DeleteUserEvent event) {
        hideLoadDialog();
        if (null != event) {
            if (event.isSuccess()) {
                Toast.makeText(SettingActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
                updateData();
            } else {
                if (!TextUtils.isEmpty(event.getMsg())) {
                    Toast.makeText(SettingActivity.this, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SettingActivity.this, "注销失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
