/*
 * Shows a centred one-button notice whose title, message and button text depend on the variant
 * that create() stores in a static field. That field is shared by all instances and is read again
 * in createView() and onCancel(). A later create() call therefore changes what an earlier dialog
 * shows or reports if that dialog has not yet been built or cancelled. The button reports "1", and
 * a back-press cancel reports "2" for some variants.
 */
package com.cynemex.ai46.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caige.pptzhizhuodashi.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai46.entity.IDialogCallBack;

public class PublicDialogSingle extends AbsBaseCircleDialog {

    // Dialog variant chosen in create(); kept static and read when the view is built
    public static int type;
    public IDialogCallBack callback;
    public static PublicDialogSingle create(int dialogType) {
        type = dialogType;
        PublicDialogSingle dialog = new PublicDialogSingle();
        // A back press can cancel the dialog and reach onCancel(), but an outside tap cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setWidth(0.8f);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.dialog_single, container, false);
        TextView tvContext = rootView.findViewById(R.id.tvContext);
        TextView tvClickYes = rootView.findViewById(R.id.tvClickYes);
        TextView tvTitles = rootView.findViewById(R.id.tvTitles);
        // Unlisted variants keep all the text from the layout, and only 16, 18 and 19 make the
        // title visible.
        if(type == 3){
            tvContext.setText("你还未同意并勾选用户协议 ！");
            tvClickYes.setText("知道了");
        }else if(type == 4){
            tvContext.setText("退出结果页面后，请到历史记录中查看");
            tvClickYes.setText("知道了");
        }else if(type == 16){
            tvTitles.setText("已完成本次创作");
            tvTitles.setVisibility(View.VISIBLE);
            tvContext.setText("退出结果页面后，请到文档生成\n记录中查看");
            tvClickYes.setText("知道了");
        }else if(type == 18){
            tvTitles.setText("已完成本次创作");
            tvTitles.setVisibility(View.VISIBLE);
            // In this ARGB colour the leading 66 byte is alpha, so the message is drawn partly
            // transparent.
            tvContext.setTextColor(Color.parseColor("#66031F2D"));
            tvContext.setText("退出结果页面后，请到文档生成记\n录中查看");
            tvClickYes.setText("知道了");
        }else if(type == 19){
            tvTitles.setText("已完成本次创作");
            tvTitles.setVisibility(View.VISIBLE);
            tvContext.setTextColor(Color.parseColor("#66031F2D"));
            tvContext.setText("退出结果页面后，请到格式转换记\n录中查看");
            tvClickYes.setText("知道了");
        }
        tvClickYes.setOnClickListener(this::onConfirmClick);
        return rootView;
    }


    public PublicDialogSingle setCallback(IDialogCallBack callback){
        this.callback = callback;
        return this;
    }

    /**
     * Calls back with "1" before closing, whatever the variant.
     */
    private void onConfirmClick(View view){
        callback.ok("1");
        dismiss();

    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            // Only variants 4, 16, 18 and 19 report a back-press cancel, as "2", so the caller can
            // tell it from the button's "1". Variant 3 and any other variant close silently.
            if(type == 18 ||type==16 ||type == 19 ||type == 4){
                callback.ok("2");
            }

        }

    }
}
