/*
 * Feedback form that limits input to 200 characters and, after checking for content and a cached
 * user name, shows a success toast and closes without sending anything. init reads the type extra,
 * registers the watcher and the button listener, then tab stores the type in mTag and sets the
 * hint. The listener reads mTag at tap time.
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
import com.cynemex.ai46.databinding.ActivityFeedBack222Binding;
import com.cynemex.ai46.net.CacheUtils;

import utils.ToastUtils2;

public class FeekCommitActivity222 extends BaseActivity<ActivityFeedBack222Binding> {

    private int type = 2;

    @Override
    public void init() {
        getCustomTitle("意见反馈");

        if (getIntent() !=null) {
            // This replaces the field default of 2; with no type extra the result is 1, which
            // selects the reporting hint.
            type = getIntent().getIntExtra("type",1);
        }

        viewBinding.etContent.addTextChangedListener(watcher);
        clicks();
        adControl.showAd(viewBinding.adContainer,this);

    }

    public final static int MAX_NUM = 200;

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming here re-enters the watcher with exactly MAX_NUM characters, which skips the
            // delete and only refreshes the counter; 205 typed characters end as 200/200.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            String str = "" + s.length() + "/" + MAX_NUM;
            SpannableString stringSpan = new SpannableString(str);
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

            // Without a login the user is sent to LoginActivity and stays on this screen; only a
            // tag other than 1 reaches the toast and finish.
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                ToastUtils2.show(this, "请登录");
                startActivity(new Intent(this, LoginActivity.class));
            } else if (mTag != 1) {
                ToastUtils2.show(this, "提交成功");
                finish();
            }

        });

        tab(type);

    }

    public static void startIntent(Context context, int type) {
        Intent i = new Intent(context, FeekCommitActivity222.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    private int mTag;

    /**
     * Tag 1 selects the reporting hint; every other value selects the feedback hint.
     */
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
        return R.layout.activity_feed_back222;
    }
}
