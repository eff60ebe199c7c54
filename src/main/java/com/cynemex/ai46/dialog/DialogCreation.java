/*
 * Shows a centered dialog with 10-unit corners from a fixed layout that has no listeners attached.
 * The callback is used only when the user cancels with a back press, which calls cancel().
 */
package com.cynemex.ai46.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.caige.pptzhizhuodashi.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai46.entity.IDialogCallBack2;

public class DialogCreation extends AbsBaseCircleDialog {

    //回调方法
    public IDialogCallBack2 callback;

    /**
     * 创建
     * @return DialogCreation
     */
    public static DialogCreation create(){
        DialogCreation dialog = new DialogCreation();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        // Unlike the other dialogs here, no width fraction is set, so the library default width
        // applies.
        dialog.setRadius(10);
        return dialog;
    }

    /**
     * 设置回调
     */
    public void setCallback(IDialogCallBack2 callback) {
        this.callback = callback;
    }


    /**
     * 创建内容视图
     */
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.dialog_creation, parent, false);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Requires setCallback before a cancel can happen, because callback is used without a null
        // check.
        callback.cancel();
    }
}
