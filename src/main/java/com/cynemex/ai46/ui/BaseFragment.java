/*
 * Base for data-bound fragments that keeps its inflated root view for the fragment's whole life.
 * The first onCreateView inflates the layout id from initContentView, binds it and optionally
 * creates an AdControl. Later calls detach that same root from its old parent and return it again,
 * so the binding and its state survive view recreation. Each view creation re-registers with
 * EventBus if requested, refreshes context and triggers the initData hook. onDestroy releases the
 * ad control and unregisters. Loading dialogs are CircleDialog progress dialogs shown through the
 * child fragment manager.
 */
package com.cynemex.ai46.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import ads.AdControl;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public boolean useEventBus() {
        return false;
    }

    private BaseCircleDialog circleDialog;

    /**
     * Touching outside always cancels the dialog, whatever isCancel says; isCancel only controls
     * whether it is cancelable at all.
     */
    public void showLoadDialog(boolean isCancel) {
        circleDialog = new CircleDialog.Builder()
                .setWidth(0.5f)
                .setCancelable(isCancel)
                .setCanceledOnTouchOutside(true)
                .setProgressText("努力加载中")
                .setProgressStyle(1)
                .show(getChildFragmentManager());
    }

    public void showLoadDialog(boolean isCancel, String tip) {
        circleDialog = new CircleDialog.Builder()
                .setWidth(0.5f)
                .setCancelable(isCancel)
                .setCanceledOnTouchOutside(true)
                .setProgressText(tip)
                .setProgressStyle(1)
                .show(getChildFragmentManager());
    }

    /**
     * Only the most recently shown dialog is tracked, and the reference is never cleared, so later
     * calls dismiss that same dialog again.
     */
    public void hideLoadDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    public V viewBinding;
    public View rootView;
    public Context context;
    /**
     * Set true on every onCreateView and never reset by this class.
     */
    public boolean mFlagInit;
    public boolean isUserADControl(){
        return false;
    }
    public AdControl adControl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            // A view can have only one parent, so the cached root must be removed from the old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            rootView = inflater.inflate(initContentView(inflater, container, savedInstanceState), container, false);
            viewBinding = DataBindingUtil.bind(rootView);
            if (isUserADControl()){
                adControl = new AdControl();
            }
        }
        // Runs on every view creation, but the isRegistered check keeps a reused view from
        // registering the fragment twice.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = getContext();
        mFlagInit = true;
        // This is rootView, both for the first inflation and for the reused view.
        return viewBinding.getRoot();
    }

    public void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including reuse of the cached root, so subclasses may see
        // initData called more than once.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adControl != null){
            adControl.release();
            // Nulling it after release stops later code from using a released ad control.
            adControl = null;
        }
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
