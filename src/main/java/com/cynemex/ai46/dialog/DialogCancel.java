/*
 * Shows a centered dialog, 80% of screen width, with a text field and two buttons. Confirm hides
 * the keyboard, passes the typed text to the callback and dismisses. The other button hides the
 * keyboard and dismisses without calling back. A back-press cancel instead reports a fixed marker
 * string through the same ok method.
 */
package com.cynemex.ai46.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.caige.pptzhizhuodashi.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai46.entity.IDialogCallBack;

import utils.InputUtils;

/**
 * @func 取消操作弹出层
 */
public class DialogCancel extends AbsBaseCircleDialog {

    //回调方法
    public IDialogCallBack callback;

    /**
     * 创建
     * @return DialogCancel
     */
    public static DialogCancel create(){
        DialogCancel dialog = new DialogCancel();
        dialog.setCancelable(true);
        // Taps outside do not close it. Only the buttons or a back press, which reaches onCancel,
        // close it.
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
        View viewTop = inflater.inflate(R.layout.dialog_cancel, parent, false);
        EditText password=viewTop.findViewById(R.id.password);
        viewTop.findViewById(R.id.tvClickYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard(password);
                // setCallback must have been called before this tap, because callback is used
                // without a null check.
                callback.ok(password.getText().toString());
                dismiss();
            }
        });
        viewTop.findViewById(R.id.tvnoclicks).setOnClickListener(view -> {
            InputUtils.hideKeyboard(password);
            dismiss();
        });
        return viewTop;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Callers tell a cancel apart from confirmed input by this fixed marker value.
        callback.ok("-1!@");
    }
}
