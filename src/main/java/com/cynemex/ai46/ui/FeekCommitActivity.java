/*
 * Collects a report with contact details and, when mTag is 1, sends it to the server as a
 * FeedbackDto; any other tag only shows a success toast and closes. init reads the type extra,
 * registers the 200-character watcher and the submit listener, then calls tab, which stores the
 * type in mTag and picks the input hint. The listener checks content, contact and a cached user
 * name in that order. It reads mTag at tap time, so tab must have run first. startIntent is the
 * entry point that supplies the type extra.
 */
package com.cynemex.ai46.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityFeedBackBinding;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.HttpManager;
import com.cynemex.ai46.net.common.dto.FeedbackDto;

import utils.ToastUtils2;

public class FeekCommitActivity extends BaseActivity<ActivityFeedBackBinding> {

    private int type = 1;

    @Override
    public void init() {
        getCustomTitle("举报投诉");

        if (getIntent() != null) {
            // Without the extra the type falls back to 1, the path that calls the server.
            type = getIntent().getIntExtra("type", 1);
        }

        viewBinding.etContent.addTextChangedListener(watcher);
        clicks();
        adControl.showAd(viewBinding.adContainer,this);

    }

    public final static int MAX_NUM = 200;

    /**
     * Built at construction, so it already exists when init registers it on the input.
     */
    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting inside afterTextChanged fires this watcher again; on that pass the length
            // is exactly MAX_NUM, so nothing more is deleted and the counter is set once more.
            // Pasting 230 characters leaves 200 and shows 200/200.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            String str = "" + s.length() + "/" + MAX_NUM;
            SpannableString stringSpan = new SpannableString(str);
            // Only the digits of the current count get the color: with 5 characters the text is
            // 5/200 and the span covers index 0 to 1.
            stringSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#72748A")), 0, ("" + s.length()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewBinding.tvCount.setText(stringSpan);
        }
    };

    private void clicks() {

        viewBinding.btnSubmit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(viewBinding.etContent.getEditableText().toString().trim())) {
                ToastUtils2.show(this, "请输入内容");
                return;
            }

            // The contact is not trimmed, so a field holding only spaces passes this check.
            if (TextUtils.isEmpty(viewBinding.etContact.getText().toString())) {
                ToastUtils2.show(this, "请输入您的联系方式");
                return;
            }

            // A missing cached user name sends the user to LoginActivity and leaves this screen
            // open; nothing is submitted.
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                ToastUtils2.show(this, "请登录");
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                if (mTag == 1) {
                    //发送建议反馈
                    HttpManager.sendCallback(new HttpManager.ISendCode() {
                        @Override
                        public void callback(final String errorMsg) {
                            // The toast and finish act on the activity, so the result is handled
                            // on the UI thread; an empty error message counts as success.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (TextUtils.isEmpty(errorMsg)) {
                                            ToastUtils2.show(FeekCommitActivity.this, "举报成功");
                                            finish();
                                        } else {
                                            ToastUtils2.show(FeekCommitActivity.this, "" + errorMsg);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }, new FeedbackDto("ai46举报投诉", viewBinding.etContact.getText().toString(), viewBinding.etContent.getText().toString().trim()));
                } else {
                    ToastUtils2.show(this, "提交成功");
                    finish();
                }
            }

        });

        // Sets mTag during init, before any tap can reach the listener above.
        tab(type);

    }

    public static void startIntent(Context context, int type) {
        Intent i = new Intent(context, FeekCommitActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    private int mTag;

    private void tab(int tag) {
        mTag = tag;
        viewBinding.etContent.setHint(tag == 1 ? "请输入你要举报的内容" : "请输入你要反馈的内容");
    }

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
        return R.layout.activity_feed_back;
    }
}
