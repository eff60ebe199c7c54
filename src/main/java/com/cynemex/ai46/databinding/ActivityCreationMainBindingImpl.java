/*
 * Concrete binding for the PPT form layout, whose LinearLayout root takes slot 0 of the bindings
 * array. The static table gives each of the 24 named views its own slot, mapBindings fills the
 * 25-slot array by walking the inflated tree, and the second constructor casts the slots and
 * passes them to the superclass in its parameter order. If a view's type in the layout does not
 * match its cast, inflation throws a ClassCastException. If two slots of the same type are
 * swapped, the code compiles and quietly binds the wrong views. The layout declares no variables,
 * so the dirty flag is the only state.
 */
package com.cynemex.ai46.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caige.pptzhizhuodashi.R;

public class ActivityCreationMainBindingImpl extends ActivityCreationMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id table guides mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array is the root, so these ids take slots 1 to 24.
        sViewsWithIds.put(R.id.editTheme, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.editOutline, 3);
        sViewsWithIds.put(R.id.imgLoading, 4);
        sViewsWithIds.put(R.id.linLoading, 5);
        sViewsWithIds.put(R.id.linTheme, 6);
        sViewsWithIds.put(R.id.linText, 7);
        sViewsWithIds.put(R.id.linDocument, 8);
        sViewsWithIds.put(R.id.linOutline, 9);
        sViewsWithIds.put(R.id.imgClearText, 10);
        sViewsWithIds.put(R.id.imgClearOutline, 11);
        sViewsWithIds.put(R.id.nestedScrollView, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.tvCreate, 14);
        sViewsWithIds.put(R.id.tvTextCount, 15);
        sViewsWithIds.put(R.id.tvOutlineCount, 16);
        sViewsWithIds.put(R.id.tvHowToUse, 17);
        sViewsWithIds.put(R.id.tvRetry, 18);
        sViewsWithIds.put(R.id.tvOutlineSample, 19);
        sViewsWithIds.put(R.id.linUpload, 20);
        sViewsWithIds.put(R.id.tvUploadHint, 21);
        sViewsWithIds.put(R.id.imgDocIcon, 22);
        sViewsWithIds.put(R.id.tvDocName, 23);
        sViewsWithIds.put(R.id.imgDeleteDoc, 24);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityCreationMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root plus the 24 mapped ids; a view added to the table needs this count raised
        // by one as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the ready-made array, so mapBindings can run inside the this(...) argument before the
     * superclass constructor.
     */
    public ActivityCreationMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (alphabetical by id), not slot order.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (NestedScrollView) bindings[12]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[21]
            , (ImageView) bindings[22]
            , (TextView) bindings[23]
            , (ImageView) bindings[24]
            );
        // Slot 0 is the root itself, kept here because the superclass has no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);

        // setRootTag stores this binding on the root, which is how DataBindingUtil.getBinding
        // finds it again later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single pending bit. requestRebind schedules executeBindings, which resets
                // the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the flag starts with all bits set, until
            // executeBindings runs; true again after each invalidateAll.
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
        // No observable fields are bound, so a field change never triggers a rebind.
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
