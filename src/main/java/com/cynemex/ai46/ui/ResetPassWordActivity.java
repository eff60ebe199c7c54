/*
 * Resets the account password using a merchant order number and a new password typed twice. The
 * submit handler checks the fields in turn and stops at the first failure: order present, password
 * 6 to 16 characters, none of the listed punctuation, and both entries equal. It then shows a
 * blocking progress dialog and calls HttpManager.findUserPasswordByOrder. Both callbacks switch to
 * the UI thread and dismiss the dialog; success shows a toast and finishes, and an error shows the
 * server message. A help button opens PasswordHelpActivity.
 */
package com.cynemex.ai46.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caige.pptzhizhuodashi.R;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.cynemex.ai46.databinding.ActivityResetPassWordBinding;
import com.cynemex.ai46.net.HttpManager;
import com.cynemex.ai46.net.common.vo.FindUserPasswordByOrderVO;

import dialog.DialogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import utils.ToastUtils2;

public class ResetPassWordActivity extends BaseActivity<ActivityResetPassWordBinding> {

    /**
     * Reassigned on each submit and dismissed by whichever callback runs for that request.
     */
    public BaseCircleDialog circleDialog;
    @Override
    public boolean isUserADControl() {
        return true;
    }
    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_reset_pass_word;
    }

    @Override
    public void init() {
        getCustomTitle("取回密码");

        viewBinding.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ResetPassWordActivity.this, PasswordHelpActivity.class));
            }
        });

        clicks();
    }


    private void clicks() {
        TextView tvCommitNet = findViewById(R.id.tvCommitNet);

        tvCommitNet.setOnClickListener(view -> {
            if (TextUtils.isEmpty(viewBinding.orderEdit.getText().toString())) {
                ToastUtils2.show(ResetPassWordActivity.this, "请输入商户单号");
                return;
            }

            // Length bounds are inclusive, so "abc12" (5 characters) is rejected and a
            // 16-character password passes.
            if (viewBinding.passwordEdit.getText().toString().length() < 6 || viewBinding.passwordEdit.getText().toString().length() > 16) {
                ToastUtils2.show(ResetPassWordActivity.this, "请输入6-16位的密码");
                return;
            }

            // Checked only after the length passes, so a too-short password with punctuation
            // reports the length message.
            if (hasSpecialCharacter(viewBinding.passwordEdit.getText().toString())) {
                ToastUtils2.show(ResetPassWordActivity.this, "密码只能输入字母和数字");
                return;
            }

            if (!viewBinding.passwordEdit.getText().toString().equals(viewBinding.confirmEdit.getText().toString())) {
                ToastUtils2.show(ResetPassWordActivity.this, "两次密码输入不一致");
                return;
            }

            // The dialog cannot be cancelled by back or an outside tap, so the form cannot be
            // submitted again while the request is running.
            circleDialog = new DialogUtils.DialogBuilder()
                    .setDimAmount(0.5f)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("正在重置...")
                    .setStyle(1)
                    .show(ResetPassWordActivity.this.getSupportFragmentManager());

            HttpManager.findUserPasswordByOrder(viewBinding.orderEdit.getText().toString(), viewBinding.passwordEdit.getText().toString(), new HttpManager.IFindUserPasswordByOrderVO() {
                @Override
                public void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO data) {
                    ResetPassWordActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            circleDialog.dismiss();
                            ToastUtils2.show(ResetPassWordActivity.this, "重置成功");

                            finish();
                        }
                    });
                }

                @Override
                public void error(String msg) {
                    ResetPassWordActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            circleDialog.dismiss();
                            ToastUtils2.show(ResetPassWordActivity.this, msg);
                        }
                    });
                }
            });
        });
        // The ad container is bound once during init, separately from the click listener.
        adControl.bindAdContainer(viewBinding.adContainer, this);
    }

    /**
     * find() returns true if any character of the class appears anywhere, so "abc!123" is rejected
     * and "abc123" passes. The class lists both ASCII and full-width punctuation.
     */
    private boolean hasSpecialCharacter(String password) {
        Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
        Matcher m = p.matcher(password);
        return m.find();
    }
}
