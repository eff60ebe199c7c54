/*
 * Shows a centered dialog, 80% of screen width, with a close icon and a confirm button. Confirm
 * calls the callback's ok with an empty string and dismisses. The close icon dismisses without
 * calling back.
 */
package com.cynemex.ai46.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caige.pptzhizhuodashi.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai46.entity.IDialogCallBack;

public class DialogHintVip extends AbsBaseCircleDialog {

    //回调方法
    public IDialogCallBack callback;

    /**
     * 创建
     * @return DialogHintVip
     */
    public static DialogHintVip create(){
        DialogHintVip dialog = new DialogHintVip();
        dialog.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        // Outside taps do not close it. A back press closes it without a callback, since onCancel
        // is not overridden.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setWidth(0.8f);
        return dialog;
    }

    /**
     * 设置回调
     */
    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }


    /**
     * 创建内容视图
     */
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View viewTop = inflater.inflate(R.layout.dialog_hint_vip, parent, false);
        viewTop.findViewById(R.id.imgClose2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reports nothing, so callers only learn of the confirm choice.
                dismiss();
            }
        });
        TextView tvClickYes=viewTop.findViewById(R.id.tvClickYes);
        tvClickYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty string carries no data; the call itself signals the confirm. callback
                // must already be set.
                callback.ok("");
                dismiss();
            }
        });
        return viewTop;
    }
}
