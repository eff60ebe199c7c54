/*
 * Binds the report layout. mapBindings fills one slot for the root and one for each of the four
 * ids, and the second constructor casts slots 1 to 4 into the superclass fields in that order
 * before keeping slot 0 as the root LinearLayout. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock. A rebind only resets that flag and
 * changes no view.
 */
package com.cynemex.ai46.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caige.pptzhizhuodashi.R;

public class ActivityReportBindingImpl extends ActivityReportBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so the ids take slots 1 to 4 and mapBindings gets size 5.
        sViewsWithIds.put(R.id.contactEdit, 1);
        sViewsWithIds.put(R.id.containerLayout, 2);
        sViewsWithIds.put(R.id.descriptionEdit, 3);
        sViewsWithIds.put(R.id.hintText, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 must be a FrameLayout and slot 4 a TextView in the layout, for example; any other
     * view type at those ids makes a cast throw ClassCastException here.
     */
    public ActivityReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (FrameLayout) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets one dirty bit and requests a rebind; hasPendingBindings returns true until
        // executeBindings has run.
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
        // Always false: with a local field count of 0 passed to the superclass, no observable
        // field is registered.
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
