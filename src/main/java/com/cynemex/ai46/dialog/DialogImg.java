/*
 * Shows an image decoded from a file path that must be assigned before the view is created.
 * Tapping the container dismisses the dialog.
 */
package com.cynemex.ai46.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caige.pptzhizhuodashi.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

/**
 * @func 图片展示
 */
public class DialogImg extends AbsBaseCircleDialog {

    public ImageView imageView;
    /**
     * Read only in createView, so changes made after the view exists are not shown.
     */
    public String imagePath;

    /**
     * @func 创建内容视图
     */
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View viewTop = inflater.inflate(R.layout.dialog_img, parent, false);
        imageView=viewTop.findViewById(R.id.imgSet);
        viewTop.findViewById(R.id.relClick).setOnClickListener(view -> onCloseClicked(view));
        //加载图片
        if(!TextUtils.isEmpty(imagePath)&&imageView!=null) {
            // decodeFile returns null for a missing or undecodable file, which leaves the
            // ImageView empty.
            imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
        return viewTop;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
}
