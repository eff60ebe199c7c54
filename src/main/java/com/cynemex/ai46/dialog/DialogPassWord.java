/*
 * Resets a password from a merchant order number entered with the new password typed twice. The
 * input is checked locally first, then sent through HttpManager.findUserPasswordByOrder. While the
 * request runs, the rootVisiblePassword overlay is shown, and both callbacks hide it again. On
 * success the dialog closes with a toast; on error it stays open and shows the returned message.
 * The help row dismisses and opens PasswordHelpActivity.
 */
package com.cynemex.ai46.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.caige.pptzhizhuodashi.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai46.net.HttpManager;
import com.cynemex.ai46.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai46.ui.PasswordHelpActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import utils.ToastUtils2;

/**
 * 重置密码
 */
public class DialogPassWord extends AbsBaseCircleDialog {

    /**
     * True if text contains at least one listed ASCII or full-width punctuation character anywhere.
     * find() does not need the whole string to match. Characters outside the class, such as
     * spaces, do not trigger it.
     */
    public final boolean isSpecialChar(String text) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        return m.find();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.dialog_password, parent, false);
        v.findViewById(R.id.linClickHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(context, PasswordHelpActivity.class);
                startActivity(intent);
            }
        });
        v.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        EditText name = v.findViewById(R.id.name);
        EditText pass = v.findViewById(R.id.pass);
        EditText pass2 = v.findViewById(R.id.pass2);

        // The checks run in order and return at the first failure, so each tap shows at most one
        // toast and sends no request unless all of them pass.
        v.findViewById(R.id.tvClickYes).setOnClickListener(vid -> {
            if (TextUtils.isEmpty(name.getText().toString())) {
                ToastUtils2.show(context, "请输入商户单号");
                return;
            }

            // Length is counted in Java chars and must lie between 6 and 16 inclusive: "abc12" (5)
            // is rejected, "abc123" (6) passes, and 17 chars are rejected.
            if (pass.getText().toString().length() < 6 || pass.getText().toString().length() > 16) {
                ToastUtils2.show(context, "请输入6-16位的密码");
                return;
            }

            if (isSpecialChar(pass.getText().toString())) {
                ToastUtils2.show(context, "密码只能输入字母和数字");
                return;
            }

            // The second field is only compared for exact equality, so it needs none of the length
            // or punctuation checks applied to the first.
            if (!pass.getText().toString().equals(pass2.getText().toString())) {
                ToastUtils2.show(context, "两次密码输入不一致");
                return;
            }

            // Shown only after validation passes, and hidden again in both the success and the
            // error callback below.
            v.findViewById(R.id.rootVisiblePassword).setVisibility(View.VISIBLE);

            HttpManager.findUserPasswordByOrder(name.getText().toString(), pass.getText().toString(), new HttpManager.IFindUserPasswordByOrderVO() {
                @Override
                public void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO vo) {
                    // v.post queues the UI updates on the view's UI thread, whichever thread
                    // delivers the callback.
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            v.findViewById(R.id.rootVisiblePassword).setVisibility(View.GONE);
                            dismiss();
                            ToastUtils2.show(context, "重置成功");
                        }
                    });

                }

                @Override
                public void error(String message) {
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is not dismissed here, so the entered values stay in
                            // place for another try.
                            v.findViewById(R.id.rootVisiblePassword).setVisibility(View.GONE);
                            ToastUtils2.show(context, message);
                        }
                    });
                }
            });
        });
        return v;
    }
}
