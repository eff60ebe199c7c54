/*
 * Locates the nine identified views of the two-tab help layout, hands them to the abstract
 * binding, and then runs an empty rebind cycle. mapBindings walks the tree under root once and
 * uses the static table to put each id's view in its slot. The second constructor then casts slots
 * 1 to 9, which already follow the superclass's parameter order. mDirtyFlags holds all ones until
 * construction calls invalidateAll, which sets 1 and schedules a rebind; executeBindings then sets
 * it to 0. With no variables or observed fields, setVariable and onFieldChange change nothing.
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

import com.caige.pptzhizhuodashi.R;

public class ActivityPassWordHelpBindingImpl extends ActivityPassWordHelpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so the ids take slots 1 to 9 and mapBindings gets size 10.
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.contentTab1, 2);
        sViewsWithIds.put(R.id.contentTab2, 3);
        sViewsWithIds.put(R.id.indicatorTab1, 4);
        sViewsWithIds.put(R.id.indicatorTab2, 5);
        sViewsWithIds.put(R.id.layoutTab1, 6);
        sViewsWithIds.put(R.id.layoutTab2, 7);
        sViewsWithIds.put(R.id.tvTab1, 8);
        sViewsWithIds.put(R.id.tvTab2, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPassWordHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityPassWordHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 1 is the only bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
