/*
 * Finds the twenty-eight identified views of the document picker layout, casts each to its
 * declared type, and passes them to the abstract binding, keeping the LinearLayout root as
 * mboundView0. The static table gives each id a slot in the array that mapBindings fills in one
 * walk of the tree under root. The superclass takes its arguments alphabetically instead of in
 * slot order, so the second constructor reorders them. After that the binding only changes
 * mDirtyFlags: all ones at first, 1 after invalidateAll, 0 after executeBindings.
 * hasPendingBindings is true whenever the flag is nonzero.
 */
package com.cynemex.ai46.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caige.pptzhizhuodashi.R;

public class ActivityPictureAllBindingImpl extends ActivityPictureAllBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so the 28 ids take slots 1 to 28 and mapBindings below is given
        // size 29.
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.searchOpen, 2);
        sViewsWithIds.put(R.id.tabAll, 3);
        sViewsWithIds.put(R.id.tabAllText, 4);
        sViewsWithIds.put(R.id.tabAllLine, 5);
        sViewsWithIds.put(R.id.tabWord, 6);
        sViewsWithIds.put(R.id.tabWordText, 7);
        sViewsWithIds.put(R.id.tabWordLine, 8);
        sViewsWithIds.put(R.id.tabPdf, 9);
        sViewsWithIds.put(R.id.tabPdfText, 10);
        sViewsWithIds.put(R.id.tabPdfLine, 11);
        sViewsWithIds.put(R.id.tabTxt, 12);
        sViewsWithIds.put(R.id.tabTxtText, 13);
        sViewsWithIds.put(R.id.tabTxtLine, 14);
        sViewsWithIds.put(R.id.tabMd, 15);
        sViewsWithIds.put(R.id.tabMdText, 16);
        sViewsWithIds.put(R.id.tabMdLine, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.emptyLayout, 19);
        sViewsWithIds.put(R.id.refreshButton, 20);
        sViewsWithIds.put(R.id.loadingLayout, 21);
        sViewsWithIds.put(R.id.doneButton, 22);
        sViewsWithIds.put(R.id.searchLayout, 23);
        sViewsWithIds.put(R.id.searchBack, 24);
        sViewsWithIds.put(R.id.searchEdit, 25);
        sViewsWithIds.put(R.id.searchButton, 26);
        sViewsWithIds.put(R.id.searchRecyclerView, 27);
        sViewsWithIds.put(R.id.searchEmptyLayout, 28);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPictureAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * For example, doneButton comes first alphabetically but sits in slot 22, so bindings[22] is
     * the first argument. titleLayout comes last alphabetically and is taken from slot 1.
     */
    public ActivityPictureAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (alphabetical by id), not slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[22]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[21]
            , (RecyclerView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (EditText) bindings[25]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[27]
            , (LinearLayout) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[15]
            , (View) bindings[17]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[9]
            , (View) bindings[11]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[12]
            , (View) bindings[14]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[6]
            , (View) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[1]
            );
        // The layout's top element must be a LinearLayout, or this cast fails with
        // ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Called last, so every field above is assigned before any rebind is scheduled.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // 64-bit write is never seen half done.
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
