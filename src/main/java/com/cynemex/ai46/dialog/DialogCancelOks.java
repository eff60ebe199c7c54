/*
 * Shows a centered yes/no dialog, 80% of screen width. Yes reports "1" to the callback and
 * dismisses. No dismisses without a callback. There is no onCancel override, so a back press also
 * closes it silently.
 */
package com.cynemex.ai46.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caige.pptzhizhuodashi.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai46.entity.IDialogCallBack;

public class DialogCancelOks extends AbsBaseCircleDialog {

    //回调方法
    public IDialogCallBack callback;

    /**
     * 创建
     * @return DialogCancelOks
     */
    public static DialogCancelOks create(){
        DialogCancelOks dialog = new DialogCancelOks();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setWidth(0.8f);
        dialog.setGravity(Gravity.CENTER);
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
        View viewTop = inflater.inflate(R.layout.dialog_cancel_ok, parent, false);
        // Only the yes path calls back, so callers get at most one "1" per showing and never a
        // negative answer.
        viewTop.findViewById(R.id.tvnoclicks).setOnClickListener(view -> onNoClicked(view));
        viewTop.findViewById(R.id.tvClickYes).setOnClickListener(view -> onYesClicked(view));
        return viewTop;
    }

    private void onNoClicked(View v) {
        dismiss();
    }

    private void onYesClicked(View v) {
        // Requires setCallback first, because callback is used without a null check.
        callback.ok("1");
        dismiss();
    }
}
