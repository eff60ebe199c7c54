/*
 * Fills the abstract binding's twenty view fields from one walk of the inflated tree, then keeps
 * the small dirty-flag cycle that the data binding base class drives. The first constructor calls
 * mapBindings with the static id-to-slot table. The second constructor casts slots 1 to 20 into
 * the superclass fields, which here already match its alphabetical parameter order, and keeps slot
 * 0 as the ScrollView root. mDirtyFlags is set to 1 by invalidateAll and to 0 by executeBindings,
 * and hasPendingBindings reports whether it is nonzero. The layout has no variables, so a rebind
 * changes no view.
 */
package com.cynemex.ai46.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caige.pptzhizhuodashi.R;

public class ActivityMineMainBindingImpl extends ActivityMineMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so the ids take slots 1 to 20 and mapBindings gets size 21.
        sViewsWithIds.put(R.id.aboutMe, 1);
        sViewsWithIds.put(R.id.allRecordFirst, 2);
        sViewsWithIds.put(R.id.allRecordSecond, 3);
        sViewsWithIds.put(R.id.creationEmpty, 4);
        sViewsWithIds.put(R.id.creationRecycler, 5);
        sViewsWithIds.put(R.id.feekCommit, 6);
        sViewsWithIds.put(R.id.feekCommit222, 7);
        sViewsWithIds.put(R.id.imgHeader, 8);
        sViewsWithIds.put(R.id.loginEntry, 9);
        sViewsWithIds.put(R.id.mainTabFirst, 10);
        sViewsWithIds.put(R.id.mainTabSecond, 11);
        sViewsWithIds.put(R.id.payEntry, 12);
        sViewsWithIds.put(R.id.pptHistoryEmpty, 13);
        sViewsWithIds.put(R.id.pptHistoryRecycler, 14);
        sViewsWithIds.put(R.id.privacyPolicy, 15);
        sViewsWithIds.put(R.id.setting, 16);
        sViewsWithIds.put(R.id.shareApp, 17);
        sViewsWithIds.put(R.id.tvUserName, 18);
        sViewsWithIds.put(R.id.userAgreement, 19);
        sViewsWithIds.put(R.id.vipBadge, 20);
    }
    // views
    @NonNull
    public final ScrollView mboundView0;

    public ActivityMineMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings leaves a slot null when its id is not found under root. That null then
        // reaches a field marked @NonNull without any check.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityMineMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            );
        // Slot 0 must be a ScrollView; if the layout's root were another type, this cast would
        // throw ClassCastException during construction.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces that value
        // with 1, and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the long mDirtyFlags happens under this object's monitor. That
        // way invalidateAll, hasPendingBindings and executeBindings never see a 64-bit value half
        // written.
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
