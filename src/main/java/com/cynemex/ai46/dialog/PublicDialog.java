/*
 * Builds a centred two-button confirm dialog whose message, button labels and click wiring are
 * picked by an integer variant. create() stores the variant both on the new instance and in the
 * shared static field. createView() later copies the instance value back into the static field and
 * walks a chain of variant checks. Variants with their own handlers return early. Every other
 * value, including unknown ones, falls through to a default pair where yes reports "1" and no just
 * closes.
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
import com.cynemex.ai46.entity.IDialogCallBack2;

/**
 * Confirm dialog with a yes and a no button. The message, labels and click handling all depend on
 * the type given to create(). Results go back through callback, or through callback2 for type
 * 6.
 */
public class PublicDialog extends AbsBaseCircleDialog {

    // Dialog variant chosen by the latest create(); each dialog keeps its own in dialogType
    public static int type;
    private int dialogType;
    /**
     * Receives "1" from yes buttons. Only variant 2 also sends "2" from its no button; every other
     * no button reports nothing here.
     */
    public IDialogCallBack callback;
    /**
     * Read only by variant 6, and only if it is set before createView() runs; otherwise variant 6
     * uses callback instead.
     */
    public IDialogCallBack2 callback2;

    /**
     * The dialog keeps the variant it was created with, so another create() call before this
     * dialog's view exists does not change it.
     */
    public static PublicDialog create(int dialogType) {
        type = dialogType;
        PublicDialog dialog = new PublicDialog();
        dialog.dialogType = dialogType;
        // Both are false, so neither the back key nor an outside tap closes the dialog; it closes
        // only through a button handler's dismiss().
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The library receives width factor 0.8 together with centre gravity.
        dialog.setWidth(0.8f);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false because createView() hands the view back to the library
        // rather than adding it to container; the three TextViews are the message, the no button
        // and the yes button.
        View rootView = inflater.inflate(R.layout.dialog_public,container,false);
        TextView tvnoclicks = rootView.findViewById(R.id.tvnoclicks);
        TextView tvContext = rootView.findViewById(R.id.tvContext);
        TextView tvClickYes = rootView.findViewById(R.id.tvClickYes);
        // Resyncs the static field with this instance's variant, so the chain below and any code
        // reading PublicDialog.type see the dialog being built. For example, create(2), then
        // create(5), then showing the first dialog sets type back to 2.
        type = dialogType;
        // Branches that wire their own listeners return early. The others (1, 7, 9, 13, 15, 17,
        // 18, 23, 24, 27, 28, 91, 92 and any unlisted value) only change text and fall through to
        // the default listeners at the end.
        if (type == 1) {
            tvContext.setText("是否删除收藏记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
        } else if (type == 2) {
            // Variant 2 sets only the message, so both button labels keep the text from the
            // layout.
            tvContext.setText("是否确认退出应用？");
            tvnoclicks.setOnClickListener(this::onType2NegativeClick);
            tvClickYes.setOnClickListener(this::onType2PositiveClick);
            return rootView;
        } else if (type == 4) {
            tvContext.setText("是否确定注销该账号？注销后将\n会清除该账号所有数据！");
            tvnoclicks.setOnClickListener(this::onType4NegativeClick);
            tvClickYes.setOnClickListener(this::onType4PositiveClick);
            return rootView;
        } else if (type == 5) {
            tvContext.setText("是否清空所有记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
            tvnoclicks.setOnClickListener(this::onType5NegativeClick);
            tvClickYes.setOnClickListener(this::onType5PositiveClick);
            return rootView;
        } else if (type == 6) {
            tvContext.setText("还未完成本次操作，是否退出？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
            // callback2 is checked once, at view creation, so a setCallback2() call made after the
            // view exists does not change how this dialog's buttons report.
            if (callback2 != null) {
                tvClickYes.setOnClickListener(this::onType6ConfirmClick);
                tvnoclicks.setOnClickListener(this::onType6CancelClick);
            } else {
                tvnoclicks.setOnClickListener(this::onType6NegativeClick);
                tvClickYes.setOnClickListener(this::onType6PositiveClick);
            }
            return rootView;
        } else if (type == 7) {
            tvContext.setText("还未登录，是否立即登录？");
            tvClickYes.setText("去登录");
            tvnoclicks.setText("返回");
        } else if (type == 8) {
            tvContext.setText("是否清空所有记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
            tvnoclicks.setOnClickListener(this::onType8NegativeClick);
            tvClickYes.setOnClickListener(this::onType8PositiveClick);
            return rootView;
        } else if (type == 9) {
            tvContext.setText("是否删除该记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (type == 10) {
            tvContext.setText("是否清空所有记录？");
            tvClickYes.setText("删除");
            tvnoclicks.setText("暂不");
            tvnoclicks.setOnClickListener(this::onType10NegativeClick);
            tvClickYes.setOnClickListener(this::onType10PositiveClick);
            return rootView;
        } else if (type == 11) {
            tvContext.setText("是否清空所有记录");
            tvClickYes.setText("清空");
            tvnoclicks.setText("取消");
            tvnoclicks.setOnClickListener(this::onType11NegativeClick);
            tvClickYes.setOnClickListener(this::onType11PositiveClick);
            return rootView;
        } else if (type == 12) {
            tvContext.setText("是否确定退出登录?");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
            tvnoclicks.setOnClickListener(this::onType12NegativeClick);
            tvClickYes.setOnClickListener(this::onType12PositiveClick);
            return rootView;
        } else if (type == 13) {
            tvContext.setText("保存和导出文件需要文件存储权限，\n是否现在去获取？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
        } else if (type == 14) {
            tvContext.setText("是否删除上下文关联？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
            tvnoclicks.setOnClickListener(this::onType14NegativeClick);
            tvClickYes.setOnClickListener(this::onType14PositiveClick);
            return rootView;
        } else if (type == 15) {
            tvContext.setText("获得文件存储权限才可以正常访问相册图片，\n请授予存储权限~");
            tvClickYes.setText("获取权限");
            tvnoclicks.setText("取消");
        } else if (type == 16) {
            tvContext.setText("正在为您转换格式，是否确认退出\n本次操作？");
            tvClickYes.setText("放弃退出");
            tvnoclicks.setText("继续生成");
            tvnoclicks.setOnClickListener(this::onType16NegativeClick);
            tvClickYes.setOnClickListener(this::onType16PositiveClick);
            return rootView;
        } else if (type == 17) {
            // Only the message changes; the labels keep the layout's text and clicks go to the
            // default listeners.
            tvContext.setText("未创建完成，是否放弃创建？");
        } else if (type == 18) {
            tvContext.setText("是否放弃本次操作？");
        } else if (type == 19) {
            tvContext.setText("此操作为VIP会员专享，请\n先解锁VIP会员！");
            tvClickYes.setText("解锁VIP");
            tvnoclicks.setText("取消");
            tvnoclicks.setOnClickListener(this::onType19NegativeClick);
            tvClickYes.setOnClickListener(this::onType19PositiveClick);
            return rootView;
        } else if (type == 20) {
            tvContext.setText("确认删除该作品吗？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
            tvnoclicks.setOnClickListener(this::onType20NegativeClick);
            tvClickYes.setOnClickListener(this::onType20PositiveClick);
            return rootView;
        } else if (type == 21) {
            tvContext.setText("确定下载此图片吗？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
            tvnoclicks.setOnClickListener(this::onType21NegativeClick);
            tvClickYes.setOnClickListener(this::onType21PositiveClick);
            return rootView;
        } else if (type == 22) {
            tvContext.setText("是否确认删除记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
            tvnoclicks.setOnClickListener(this::onType22NegativeClick);
            tvClickYes.setOnClickListener(this::onType22PositiveClick);
            return rootView;
        } else if (type == 23) {
            tvContext.setText("是否要删除此记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (type == 24) {
            tvContext.setText("导入文件需要文件存储权限，\n是否现在去获取？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
        } else if (type == 25) {
            tvContext.setText("正在为您生成PPT，是否确认退出\n本次操作？");
            tvClickYes.setText("放弃退出");
            tvnoclicks.setText("继续生成");
            tvnoclicks.setOnClickListener(this::onType25NegativeClick);
            tvClickYes.setOnClickListener(this::onType25PositiveClick);
            return rootView;
        } else if (type == 26) {
            tvContext.setText("正在为您转换格式，是否确认退出\n本次操作？");
            tvClickYes.setText("放弃退出");
            tvnoclicks.setText("继续生成");
            tvnoclicks.setOnClickListener(this::onType26NegativeClick);
            tvClickYes.setOnClickListener(this::onType26PositiveClick);
            return rootView;
        } else if (type == 27) {
            tvContext.setText("导出文件需要文件存储权限，\n是否现在去获取？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
        } else if (type == 28) {
            tvContext.setText("保存文件需要文件存储权限，\n是否现在去获取？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
        } else if (type == 91) {
            tvContext.setText("是否删除该内容？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (type == 92) {
            tvContext.setText("是否删除此章节？");
            tvClickYes.setText("删除");
            tvnoclicks.setText("取消");
        } else if (type == 102) {
            tvContext.setText("是否删除该记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
            tvnoclicks.setOnClickListener(this::onType102NegativeClick);
            tvClickYes.setOnClickListener(this::onType102PositiveClick);
            return rootView;
        } else if (type == 156) {
            tvContext.setText("是否清除此应用历史记录？");
            tvClickYes.setText("删除");
            tvnoclicks.setText("暂不");
            tvnoclicks.setOnClickListener(this::onType156NegativeClick);
            tvClickYes.setOnClickListener(this::onType156PositiveClick);
            return rootView;
        }
        // This default wiring applies to every variant that reached here: yes reports "1" then
        // dismisses, and no only dismisses.
        tvClickYes.setOnClickListener(this::onDefaultPositiveClick);
        tvnoclicks.setOnClickListener(this::onDefaultNegativeClick);
        return rootView;
    }

    /**
     * Returns this so it can be chained after create(); setCallback2() returns void and cannot be
     * chained.
     */
    public PublicDialog setCallback(IDialogCallBack callback) {
        this.callback = callback;
        return this;
    }


    public void setCallback2(IDialogCallBack2 callback2) {
        this.callback2 = callback2;
    }

    /**
     * Closes without calling back, so the caller gets no signal for a no choice on default
     * variants.
     */
    private void onDefaultNegativeClick(View view) {
        dismiss();
    }

    /**
     * Reports before dismissing, the same order as variants 12, 16, 25 and 26. Most other yes
     * handlers call dismiss() first, so their callback runs after the dismissal has been
     * requested.
     */
    private void onDefaultPositiveClick(View view) {
        callback.ok("1");
        dismiss();
    }

    private void onType2PositiveClick(View view) {
        dismiss();
        callback.ok("1");

    }

    /**
     * Variant 2 sends "2" for no so the caller can tell it apart from yes, which sends "1".
     */
    private void onType2NegativeClick(View view) {
        dismiss();
        callback.ok("2");
    }

    /**
     * Like most no handlers, it closes without notifying anyone.
     */
    private void onType4NegativeClick(View view) {
        dismiss();
    }

    private void onType4PositiveClick(View view) {
        dismiss();
        callback.ok("1");

    }



    private void onType5PositiveClick(View view){
        dismiss();
        callback.ok("1");

    }
    private void onType5NegativeClick(View view){
        dismiss();
    }

    private void onType6PositiveClick(View view){
        dismiss();
        callback.ok("1");
    }
    private void onType6NegativeClick(View view){
        dismiss();
    }

    /**
     * Used only when callback2 was set: no maps to cancel(), and yes maps to ok with an empty
     * string rather than the "1" used by callback.
     */
    private void onType6CancelClick(View view){
        dismiss();
        callback2.cancel();
    }

    private void onType6ConfirmClick(View view){
        dismiss();
        callback2.ok("");
    }

    private void onType8PositiveClick(View view){
        dismiss();
        callback.ok("1");

    }
    private void onType8NegativeClick(View view){
        dismiss();
    }

    private void onType10PositiveClick(View view){
        dismiss();
        callback.ok("1");

    }
    private void onType10NegativeClick(View view){
        dismiss();
    }

    private void onType156PositiveClick(View view){
        dismiss();
        callback.ok("1");

    }
    private void onType156NegativeClick(View view){
        dismiss();
    }

    private void onType11PositiveClick(View view){
        dismiss();
        callback.ok("1");

    }
    private void onType11NegativeClick(View view){
        dismiss();
    }

    /**
     * Calls back before dismissing, the reverse of the neighbouring yes handlers.
     */
    private void onType12PositiveClick(View view){
        callback.ok("1");
        dismiss();
    }
    private void onType12NegativeClick(View view){
        dismiss();
    }

    private void onType14PositiveClick(View view){
        dismiss();
        callback.ok("1");

    }
    private void onType14NegativeClick(View view){
        dismiss();
    }

    private void onType16PositiveClick(View view){
        callback.ok("1");
        dismiss();

    }
    private void onType16NegativeClick(View view){
        dismiss();
    }

    private void onType19PositiveClick(View view){
        dismiss();
        callback.ok("1");
    }
    private void onType19NegativeClick(View view){
        dismiss();
    }

    private void onType20PositiveClick(View view){
        dismiss();
        callback.ok("1");

    }
    private void onType20NegativeClick(View view){
        dismiss();
    }

    private void onType21PositiveClick(View view){
        dismiss();
        callback.ok("1");

    }
    private void onType21NegativeClick(View view){
        dismiss();
    }

    private void onType22PositiveClick(View view){
        dismiss();
        callback.ok("1");

    }
    private void onType22NegativeClick(View view){
        dismiss();
    }

    /**
     * Reports "1" first and then closes, matching variants 16 and 26, whose messages and labels
     * match this one's layout.
     */
    private void onType25PositiveClick(View view){

        callback.ok("1");
        dismiss();
    }
    private void onType25NegativeClick(View view){
        dismiss();
    }

    private void onType26PositiveClick(View view){
        callback.ok("1");
        dismiss();

    }
    private void onType26NegativeClick(View view){
        dismiss();
    }

    private void onType102PositiveClick(View view){
        dismiss();
        callback.ok("1");

    }
    private void onType102NegativeClick(View view){
        dismiss();
    }
}
