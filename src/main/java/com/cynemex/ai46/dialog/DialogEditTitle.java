/*
 * Shows a centered white dialog, 80% of screen width with rounded corners, for entering one line
 * of text. The title and hint come from the shared OutlineEditor.editMode, which must be set
 * before the view is created. Confirm rejects empty input with a toast; otherwise it passes the
 * text to the callback and dismisses. Close dismisses without calling back. A back press reports a
 * fixed marker string through ok.
 */
package com.cynemex.ai46.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caige.pptzhizhuodashi.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai46.entity.IDialogCallBack;
import com.cynemex.ai46.ui.OutlineEditor;

import utils.InputUtils;
import utils.ToastUtils2;

/**
 * @func 编辑大纲标题-编辑章节-新增
 */
public class DialogEditTitle extends AbsBaseCircleDialog {

    //回调方法
    public IDialogCallBack callback;

    /**
     * Assigned in createView and null until then, which is why setInputText checks it.
     */
    public EditText editText;

    /**
     * 创建
     * @return DialogEditTitle
     */
    public static DialogEditTitle create(){
        DialogEditTitle dialog = new DialogEditTitle();
        dialog.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setWidth(0.8f);
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#ffffff"));
        return dialog;
    }

    /**
     * 设置回调
     */
    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    /**
     * 赋值内容
     */
    public void setInputText(String text)
    {
        // Text passed before createView runs is dropped, so prefilling works only once the view
        // exists.
        if (editText != null)
        {
            editText.setText(text);
        }
    }


    /**
     * 创建内容视图
     */
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View viewTop = inflater.inflate(R.layout.dialog_edit_title, parent, false);
        TextView tvTitle = viewTop.findViewById(R.id.tvTitles);//标题
        // Chooses the title by mode: -1 gives "edit title", 1 "edit chapter", 5 "edit sub-item",
        // and 6, 7 or 12 "add sub-item". Any other value gives "add chapter"; for example, mode 3
        // shows the add-chapter title.
        if (OutlineEditor.editMode == -1)
        {
            tvTitle.setText("编辑标题");
        }else if(OutlineEditor.editMode == 1)
        {
            tvTitle.setText("编辑章节");
        }else if(OutlineEditor.editMode == 5)
        {
            tvTitle.setText("编辑子项");
        }else if(OutlineEditor.editMode == 6||OutlineEditor.editMode == 7||OutlineEditor.editMode == 12)
        {
            tvTitle.setText("新增子项");
        }else
        {
            tvTitle.setText("新增章节");
        }
        editText = viewTop.findViewById(R.id.password);
        // Hints use a different grouping: mode 5 shares the sub-item hint with 6, 7 and 12. Mode 1
        // and the fallback both use the chapter hint, so modes 1 and 3 show the same hint but
        // different titles.
        if (OutlineEditor.editMode == -1)
        {
            editText.setHint("请输入标题内容");
        }else if(OutlineEditor.editMode == 1)
        {
            editText.setHint("请输入章节内容");
        }else if(OutlineEditor.editMode == 5||OutlineEditor.editMode == 6||OutlineEditor.editMode == 7||OutlineEditor.editMode == 12)
        {
            editText.setHint("请输入子项内容");
        }else
        {
            editText.setHint("请输入章节内容");
        }
        viewTop.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideKeyboard(editText);
                dismiss();
            }
        });
        viewTop.findViewById(R.id.tvClickYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and keeps the dialog open. Whitespace-only text is not
                // empty, so it passes this check.
                if(TextUtils.isEmpty(editText.getText().toString()))
                {
                    ToastUtils2.show(context,"请输入内容");
                    return;
                }
                InputUtils.hideKeyboard(editText);
                // Requires setCallback first, because callback is used without a null check.
                callback.ok(editText.getText().toString());
                dismiss();
            }
        });
        return viewTop;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Callers distinguish a cancel from entered text by this fixed marker value.
        callback.ok("-1@#$");
    }
}
