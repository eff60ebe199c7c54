/*
 * Binds the tools-page layout by putting views into an 18-slot array. A static table maps
 * seventeen child view IDs to slots 1–17, the data binding runtime fills the array from the
 * inflated root, and the constructor passes each slot, cast to its widget type, to the parent
 * class. Slot 0 is kept as the root layout. No variables or observed fields are bound, so the
 * dirty flag only records whether a rebind was requested: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.cynemex.ai46.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caige.pptzhizhuodashi.R;

/**
 * 工具页
 */
public class FragmentToolsBindingImpl extends FragmentToolsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indices must stay unique and within 1–17. They must match the count of 18 passed to
        // mapBindings and the casts in the second constructor, and slot 0 is reserved for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linClickXMHB, 1);
        sViewsWithIds.put(R.id.linGzzj, 2);
        sViewsWithIds.put(R.id.linKTSB, 3);
        sViewsWithIds.put(R.id.linQWSC, 4);
        sViewsWithIds.put(R.id.linCF, 5);
        sViewsWithIds.put(R.id.linCC, 6);
        sViewsWithIds.put(R.id.linQX, 7);
        sViewsWithIds.put(R.id.linKJ, 8);
        sViewsWithIds.put(R.id.relZMT, 9);
        sViewsWithIds.put(R.id.imgalg1, 10);
        sViewsWithIds.put(R.id.tvalg2, 11);
        sViewsWithIds.put(R.id.linXS, 12);
        sViewsWithIds.put(R.id.relSYJHS, 13);
        sViewsWithIds.put(R.id.imgalg12, 14);
        sViewsWithIds.put(R.id.tvalg22, 15);
        sViewsWithIds.put(R.id.linHDCH, 16);
        sViewsWithIds.put(R.id.tvVisible, 17);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true even before the first
     * invalidateAll. It is read and written under this object's monitor.
     */
    public long dirtyFlags = -1;

    public FragmentToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. For example, slot
        // 10 (imgalg1) is the first ImageView and slot 14 the second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears any tag the layout left on the root before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound. Any nonzero value means a rebind is
                // pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because no view depends on bound data.
            this.dirtyFlags = 0;
        }
    }
}
