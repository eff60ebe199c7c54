/*
 * Locates the nine identified views of the PPT result layout, passes them to the abstract binding,
 * and keeps the LinearLayout root as mboundView0. Here the table's slots are already alphabetical,
 * so slot n feeds the nth superclass parameter, from adLinearLayout in slot 1 to webViewLayout in
 * slot 9. Construction tags the root with this binding and calls invalidateAll. The dirty flag
 * then goes from all ones to 1, and back to 0 when executeBindings runs.
 */
package com.cynemex.ai46.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caige.pptzhizhuodashi.R;

public class ActivityPptResultBindingImpl extends ActivityPptResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array is the root, so these ids take slots 1 to 9.
        sViewsWithIds.put(R.id.adLinearLayout, 1);
        sViewsWithIds.put(R.id.commitNet2Text, 2);
        sViewsWithIds.put(R.id.commitNetText, 3);
        sViewsWithIds.put(R.id.imgClickRightDelete, 4);
        sViewsWithIds.put(R.id.pptLoadingLayout, 5);
        sViewsWithIds.put(R.id.rootLoadingLayout, 6);
        sViewsWithIds.put(R.id.timeText, 7);
        sViewsWithIds.put(R.id.viewVisibleLayout, 8);
        sViewsWithIds.put(R.id.webViewLayout, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPptResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the nine ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityPptResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (alphabetical by id), not slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            );
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Runs after all fields are assigned, so the rebind it schedules never meets a partly
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, since the field starts
        // at all ones and invalidateAll sets it to 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, since super received 0 local fields, so there is
        // no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // No variables: binding only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
