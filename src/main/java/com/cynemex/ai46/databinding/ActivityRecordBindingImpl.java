/*
 * Binds the history layout. The public constructor has mapBindings fill a nine-slot array from the
 * root's view tree; the second constructor casts each slot to its view type, hands them to the
 * superclass and keeps slot 0 as the root LinearLayout. After setRootTag, invalidateAll marks the
 * binding dirty. invalidateAll, hasPendingBindings and executeBindings all hold this object's lock
 * around mDirtyFlags, so each call sees a whole value.
 */
package com.cynemex.ai46.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caige.pptzhizhuodashi.R;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so the 8 ids take slots 1 to 8 and mapBindings below is given
        // size 9.
        sViewsWithIds.put(R.id.wxText, 1);
        sViewsWithIds.put(R.id.firstTabText, 2);
        sViewsWithIds.put(R.id.dot1View, 3);
        sViewsWithIds.put(R.id.zfbText, 4);
        sViewsWithIds.put(R.id.secondTabText, 5);
        sViewsWithIds.put(R.id.dot2View, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.adContainer, 8);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * For example, slot 8 (adContainer) is passed first and slot 1 (wxText) seventh. Each cast
     * must match the view type that the layout gives that id, or construction throws
     * ClassCastException.
     */
    public ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (alphabetical by id), not slot order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (View) bindings[3]
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            );
        // Slot 0 is the root itself, so mboundView0 and root refer to the same LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is a single dirty bit. requestRebind leads to executeBindings, which only
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value mDirtyFlags starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, since the superclass got a local field count of 0, so a field
        // change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero is all a rebind does here, so after it hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
