/*
 * Shows a dialog anchored at the bottom, 90% of screen width. Yes reports "1" and no reports "2"
 * through the callback, and each then dismisses. An outside tap or back press closes the dialog
 * without any callback.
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

public class DialogNetAffirm extends AbsBaseCircleDialog {

    //回调方法
    public IDialogCallBack callback;

    /**
     * 创建
     * @return DialogNetAffirm
     */
    public static DialogNetAffirm create(){
        DialogNetAffirm dialog = new DialogNetAffirm();
        dialog.setCancelable(true);
        // Unlike the other dialogs here, an outside tap closes this one, and that path reports
        // neither "1" nor "2".
        dialog.setCanceledOnTouchOutside(true);

        dialog.setWidth(0.9f);

        dialog.setGravity(Gravity.BOTTOM);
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
        View viewTop = inflater.inflate(R.layout.dialog_net_affirm, parent, false);
        viewTop.findViewById(R.id.tvClickYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setCallback first, because callback is used without a null check.
                callback.ok("1");
                dismiss();
            }
        });
        viewTop.findViewById(R.id.tvnoclicks).setOnClickListener(view -> onNoClicked(view));
        return viewTop;
    }

    private void onNoClicked(View v) {
        // "2" marks an explicit no, so callers can tell it apart from yes ("1") and from a silent
        // dismissal.
        callback.ok("2");
        dismiss();
    }
}
