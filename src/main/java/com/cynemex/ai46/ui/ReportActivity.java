/*
 * Shows a report form with a contact field and a description limited to 200 characters, plus a
 * live counter. On submit, both fields are checked and a stored user name is required; without
 * one, the login screen opens. Otherwise a FeedbackDto is sent with HttpManager.sendCallback, and
 * its reply is handled on the UI thread. An empty reply means success and closes the screen; any
 * other text is shown as a toast. init attaches the watcher, sets up the submit button and binds
 * the ad container.
 */
package com.cynemex.ai46.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;
import android.widget.Toast;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityReportBinding;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.HttpManager;
import com.cynemex.ai46.net.common.dto.FeedbackDto;

public class ReportActivity extends BaseActivity<ActivityReportBinding> {
    /**
     * Maximum description length, used both to trim input and as the counter's denominator.
     */
    private static final int MAX_NUM = 200;
    @Override
    public boolean isUserADControl() {
        return true;
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    private void clicks() {
        TextView tvCommitNet = findViewById(R.id.tvCommitNet);
        tvCommitNet.setText("提交");
        tvCommitNet.setOnClickListener(view -> {
            // The contact is checked untrimmed, so spaces alone pass, while the description is
            // trimmed, so a description of only spaces is rejected.
            if (TextUtils.isEmpty(viewBinding.contactEdit.getText().toString())) {
                Toast.makeText(ReportActivity.this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(viewBinding.descriptionEdit.getText().toString().trim())) {
                Toast.makeText(ReportActivity.this, "请输入举报内容", Toast.LENGTH_SHORT).show();
                return;
            }

            // The login check comes after field validation, so a user who is not logged in still
            // fills the form before being sent to LoginActivity.
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                Toast.makeText(ReportActivity.this, "请登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(ReportActivity.this, LoginActivity.class));
            } else {
                HttpManager.sendCallback(new HttpManager.ISendCode() {
                    @Override
                    public void callback(String s) {
                        ReportActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Success is signalled by an empty or null string; any other
                                    // string is treated as an error message.
                                    if (TextUtils.isEmpty(s)) {
                                        Toast.makeText(ReportActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(ReportActivity.this, s, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }, new FeedbackDto("ai5举报投诉", viewBinding.contactEdit.getText().toString(), viewBinding.descriptionEdit.getText().toString().trim()));
            }
        });
    }

    /**
     * Trims the description to MAX_NUM and updates the counter. Pasting 250 characters deletes 200
     * to 250; that deletion fires the watcher again, and that pass sees 200 and only sets
     * "200/200".
     */
    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > MAX_NUM) {
                editable.delete(MAX_NUM, editable.length());
            }
            String s = editable.length() + "/" + MAX_NUM;
            viewBinding.hintText.setText(s);
        }
    };

    @Override
    public void init() {
        getCustomTitle("举报投诉");
        viewBinding.descriptionEdit.addTextChangedListener(watcher);
        clicks();
        adControl.bindAdContainer(viewBinding.containerLayout, this);
    }
}
