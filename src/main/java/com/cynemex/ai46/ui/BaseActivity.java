/*
 * Abstract base for data-bound activities. onCreate runs a fixed sequence: it applies the
 * status-bar style named by getImmersionTag and inflates the layout id from initContentView
 * through DataBindingUtil. It then creates an AdControl if isUserADControl, registers with
 * EventBus if isUserEvent, and only then calls the subclass init. onDestroy dismisses the loading
 * dialog, releases the ad control and unregisters. Shared helpers wire the common title-bar views
 * by id, manage a single tracked loading dialog and gate features on login and payment state.
 */
package com.cynemex.ai46.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ads.AdControl;

import com.caige.pptzhizhuodashi.R;
import com.gyf.immersionbar.ImmersionBar;
import com.cynemex.ai46.dialog.LoadDialog;
import com.cynemex.ai46.dialog.PublicDialog;
import com.cynemex.ai46.entity.IDialogCallBack;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.constants.FeatureEnum;

import account.AccountStatusChecker;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    public PopupWindow popupWindow;

    /**
     * Assigned in onCreate before init runs, so subclasses can use it from init onward.
     */
    public V viewBinding;
    /**
     * Stays null unless isUserADControl returns true, so subclasses that leave that false must not
     * touch it.
     */
    public AdControl adControl;

    public abstract int initContentView(Bundle savedInstanceState);

    public boolean isUserEvent() {
        return false;
    }

    public int getImmersionTag() {
        return 0;
    }

    /**
     * Each tag picks an ImmersionBar configuration of status-bar font darkness, transparency,
     * colour and fitting. A tag with no branch, such as 1, applies no styling at all.
     */
    private void setImmersion(int tag) {
        if (tag == 0) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .navigationBarEnable(false)
                    .init();
        } else if (tag == 2) {//透明状态栏
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .navigationBarEnable(false)
                    .init();
        } else if (tag == 3) {//沉浸黑状态栏
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false, 0f)
                    .navigationBarEnable(false)
                    .init();
        } else if (tag == 4) {//沉浸白状态栏
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.color_bgf8)
                    .navigationBarEnable(false)
                    .fitsSystemWindows(true)
                    .init();
        } else if (tag == 5) {//透明白状态栏
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .transparentStatusBar()
                    .navigationBarEnable(false)
                    .init();
        } else if (tag == 6) {//半透明白状态
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .transparentStatusBar()
                    .navigationBarEnable(false)
                    .init();
        } else if (tag == 7) {//半透明黑状态
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.2f)
                    .transparentStatusBar()
                    .navigationBarEnable(false)
                    .init();
        } else if (tag == 8) {//白色的
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(com.just.agentweb.R.color.white)
                    .navigationBarEnable(false)
                    .init();
        }
    }

    public abstract void init();

    private LoadDialog circleDialog;

    /**
     * Each call replaces the tracked dialog, so hideLoadDialog dismisses only the most recently
     * shown one.
     */
    public void showLoadDialog(boolean isCancel) {
        circleDialog = LoadDialog.newInstance(isCancel);
        circleDialog.show(getSupportFragmentManager(), "LoadDialog");
    }

    public void showLoadDialog(boolean isCancel, String tip) {
        circleDialog = LoadDialog.newInstance(isCancel);
        // The callback is a no-op; only the tip text passed with it matters here.
        circleDialog.updateMessage(new IDialogCallBack() {
            @Override
            public void ok(String str) {
            }
        }, tip);
        circleDialog.show(getSupportFragmentManager(), "LoadDialog");
    }

    /**
     * Clearing the reference after dismissing makes later hideLoadDialog calls do nothing.
     */
    public void destroyProgress() {
        hideLoadDialog();
        circleDialog = null;
    }

    public void hideLoadDialog() {
        // Does nothing if no loading dialog was shown yet or destroyProgress already ran.
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    public boolean isUserADControl() {
        return false;
    }

    /**
     * Both title-bar views are optional; a layout lacking either is simply skipped.
     */
    public void getCustomTitle(String content) {
        TextView tvTitle = findViewById(R.id.mTitle);
        ImageView imgFinish = findViewById(R.id.imgClickFinish);
        if (tvTitle != null) {
            tvTitle.setText(content);
        }
        if (imgFinish != null) {
            imgFinish.setOnClickListener(view -> finish());
        }
    }

    /**
     * tvCommitNet and imgClickFinish are used without null checks, so the layout must contain
     * both; only the title view is optional.
     */
    public void getCustomTitle2(String content, ClickCallback callback) {
        TextView commit = findViewById(R.id.tvCommitNet);
        commit.setVisibility(View.VISIBLE);
        TextView tvTitle = findViewById(R.id.mTitle);
        if (tvTitle != null) {
            tvTitle.setText(content);
        }
        findViewById(R.id.imgClickFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        commit.setOnClickListener(view -> callback.onClick3());
    }

    public interface ClickCallback {
        void onClick3();
    }

    // Returns 0 when no user is logged in (a login prompt is shown), 1 when the feature may be used, 2 otherwise.
    public int loginOrVip() {
        // TextUtils.isEmpty treats both a null and a blank user name as logged out, and confirming
        // the dialog opens LoginActivity.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            PublicDialog dialog = PublicDialog.create(7);
            dialog.setCallback(new IDialogCallBack() {
                @Override
                public void ok(String str) {
                    startActivity(new Intent(BaseActivity.this, LoginActivity.class));
                }
            });
            dialog.show(getSupportFragmentManager(), "PublicDialog");
            return 0;
        } else if (CacheUtils.canUse(FeatureEnum.AI_TOOL)) {
            return 1;
        } else {
            if (AccountStatusChecker.isPayEnabled() || CacheUtils.isNeedPay()) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    /**
     * The right-hand text is fixed by this method and the view is returned so callers can change
     * it later. tvClickRight and imgClickFinish must exist in the layout.
     */
    public TextView setRightImgAddChatZNT(ClickCallback callback, String title) {
        TextView commit = findViewById(R.id.tvClickRight);
        commit.setText("重选模版");
        TextView tvTitle = findViewById(R.id.mTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        findViewById(R.id.imgClickFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        commit.setOnClickListener(view -> callback.onClick3());
        return commit;
    }

    public interface IconClickListener {
        void onClick2();
    }

    public void setChatVipRightIconVisible(IconClickListener iconListener) {
        ImageView rightImg = findViewById(R.id.imgClickRight);
        // A layout without imgClickRight gets no icon and no listener.
        if (rightImg != null) {
            rightImg.setImageResource(R.mipmap.helpimgs);
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setOnClickListener(view -> iconListener.onClick2());
        }
    }

    public interface EditModelListener {
        void onModeSelected(int index);

        void onChanged(int position, int parentPosition, int type);
    }

    /**
     * imgClickRight must exist in the layout. A click always reports mode 1 to onModeSelected;
     * onChanged is never called from here.
     */
    public ImageView setChatRightEditModel(BaseActivity.EditModelListener listener) {
        ImageView rightImg = findViewById(R.id.imgClickRight);
        rightImg.setImageResource(R.mipmap.editchats);
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onModeSelected(1);
            }
        });
        return rightImg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersion(getImmersionTag());
        // The content view and binding are created before init, which depends on viewBinding.
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (isUserADControl()){
            // Created before init so subclasses can show ads from init.
            adControl = new AdControl();
        }
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still showing so it does not outlive the activity.
        destroyProgress();
        if (adControl != null){
            adControl.release();
        }
        if (isUserEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
