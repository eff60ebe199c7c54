/*
 * Binds a large layout that has no binding expressions. A static table gives 66 view ids the slots
 * 1 to 66, mapBindings walks the root view once and fills a 67-slot array with slot 0 as the root
 * RelativeLayout, and the second constructor casts each slot to its widget type and passes them to
 * the FragmentMainBinding constructor by position. After construction the usual dirty-flag cycle
 * runs: invalidateAll marks the binding dirty and requests a rebind, and executeBindings only
 * clears the flag, since there is nothing to apply.
 */
package com.cynemex.ai46.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caige.pptzhizhuodashi.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings resolves views from the id table alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's value is its index in the bindings array. The constructor below reads views by
        // these exact indices, so moving an id to another slot means changing the matching cast,
        // or the wrong view lands in a field.
        sViewsWithIds.put(R.id.tv1, 1);
        sViewsWithIds.put(R.id.tv2, 2);
        sViewsWithIds.put(R.id.tv3, 3);
        sViewsWithIds.put(R.id.tv4, 4);
        sViewsWithIds.put(R.id.linTopBarTitle, 5);
        sViewsWithIds.put(R.id.tvClickReturn, 6);
        sViewsWithIds.put(R.id.tvSetTitle, 7);
        sViewsWithIds.put(R.id.nestedScrollMain, 8);
        sViewsWithIds.put(R.id.linRoot1, 9);
        sViewsWithIds.put(R.id.lin1, 10);
        sViewsWithIds.put(R.id.imgTab1Set, 11);
        sViewsWithIds.put(R.id.tvTab1, 12);
        sViewsWithIds.put(R.id.imgTab1Visible, 13);
        sViewsWithIds.put(R.id.lin2, 14);
        sViewsWithIds.put(R.id.imgTab2Set, 15);
        sViewsWithIds.put(R.id.tvTab2, 16);
        sViewsWithIds.put(R.id.imgTab2Visible, 17);
        sViewsWithIds.put(R.id.lin3, 18);
        sViewsWithIds.put(R.id.imgTab3Set, 19);
        sViewsWithIds.put(R.id.tvTab3, 20);
        sViewsWithIds.put(R.id.imgTab3Visible, 21);
        sViewsWithIds.put(R.id.linDaGang, 22);
        sViewsWithIds.put(R.id.editThemeDaGang, 23);
        sViewsWithIds.put(R.id.linClearDaGang, 24);
        sViewsWithIds.put(R.id.tvNumDaGang, 25);
        sViewsWithIds.put(R.id.linDocRoot, 26);
        sViewsWithIds.put(R.id.linDocRoot2, 27);
        sViewsWithIds.put(R.id.imgFormat, 28);
        sViewsWithIds.put(R.id.tvWord2, 29);
        sViewsWithIds.put(R.id.imgDelete, 30);
        sViewsWithIds.put(R.id.linZTSC, 31);
        sViewsWithIds.put(R.id.editTheme, 32);
        sViewsWithIds.put(R.id.linClear, 33);
        sViewsWithIds.put(R.id.tvNum4, 34);
        sViewsWithIds.put(R.id.tvNet, 35);
        sViewsWithIds.put(R.id.relRootDaGang2, 36);
        sViewsWithIds.put(R.id.tvRhsy, 37);
        sViewsWithIds.put(R.id.tvSyfl, 38);
        sViewsWithIds.put(R.id.tvAlgHint1, 39);
        sViewsWithIds.put(R.id.tvAlgHint2, 40);
        sViewsWithIds.put(R.id.linRoot2, 41);
        sViewsWithIds.put(R.id.linLoad, 42);
        sViewsWithIds.put(R.id.recyclerView, 43);
        sViewsWithIds.put(R.id.linRoot3, 44);
        sViewsWithIds.put(R.id.linLoad333, 45);
        sViewsWithIds.put(R.id.nestedScrollViewRoot, 46);
        sViewsWithIds.put(R.id.rootSearchHistory, 47);
        sViewsWithIds.put(R.id.tvTitle, 48);
        sViewsWithIds.put(R.id.linAlg3, 49);
        sViewsWithIds.put(R.id.tvNameTitle, 50);
        sViewsWithIds.put(R.id.imgDot, 51);
        sViewsWithIds.put(R.id.tvTitle2, 52);
        sViewsWithIds.put(R.id.tvNameTitle2, 53);
        sViewsWithIds.put(R.id.imgDot2, 54);
        sViewsWithIds.put(R.id.recyclerViewEdit, 55);
        sViewsWithIds.put(R.id.linRoot4, 56);
        sViewsWithIds.put(R.id.linLoad444, 57);
        sViewsWithIds.put(R.id.tvProgress, 58);
        sViewsWithIds.put(R.id.tvLoading, 59);
        sViewsWithIds.put(R.id.llViewVisible, 60);
        sViewsWithIds.put(R.id.llWebView, 61);
        sViewsWithIds.put(R.id.tvNetTwo, 62);
        sViewsWithIds.put(R.id.linBtnRootVisible, 63);
        sViewsWithIds.put(R.id.tvComple, 64);
        sViewsWithIds.put(R.id.tvImport, 65);
        // 66 is the highest slot, which is why the constructor asks mapBindings for 67 slots, 0
        // through 66.
        sViewsWithIds.put(R.id.tvVisible, 66);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Inflated-root entry point: the array returned by mapBindings is handed straight to the
        // constructor that unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position, not slot number. For example the first view argument
        // is slot 32 cast to EditText and the second is slot 23, also an EditText. A cast that
        // does not fit the inflated view throws ClassCastException when the binding is built. Slot
        // 40 is cast only to View, so any view type fits there.
        super(bindingComponent, root, 0
            , (EditText) bindings[32]
            , (EditText) bindings[23]
            , (ImageView) bindings[30]
            , (ImageView) bindings[51]
            , (ImageView) bindings[54]
            , (ImageView) bindings[28]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[17]
            , (ImageView) bindings[19]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[49]
            , (LinearLayout) bindings[63]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[26]
            , (RelativeLayout) bindings[27]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[45]
            , (LinearLayout) bindings[57]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[41]
            , (LinearLayout) bindings[44]
            , (LinearLayout) bindings[56]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[31]
            , (RelativeLayout) bindings[60]
            , (LinearLayout) bindings[61]
            , (NestedScrollView) bindings[8]
            , (NestedScrollView) bindings[46]
            , (RecyclerView) bindings[43]
            , (RecyclerView) bindings[55]
            , (RelativeLayout) bindings[36]
            , (LinearLayout) bindings[47]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[39]
            , (View) bindings[40]
            , (TextView) bindings[6]
            , (TextView) bindings[64]
            , (TextView) bindings[65]
            , (TextView) bindings[59]
            , (TextView) bindings[50]
            , (TextView) bindings[53]
            , (TextView) bindings[35]
            , (TextView) bindings[62]
            , (TextView) bindings[34]
            , (TextView) bindings[25]
            , (TextView) bindings[58]
            , (TextView) bindings[37]
            , (TextView) bindings[7]
            , (TextView) bindings[38]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[48]
            , (TextView) bindings[52]
            , (TextView) bindings[66]
            , (TextView) bindings[29]
            );
        // None of the arguments above uses slot 0, so the root RelativeLayout is kept in this
        // field instead.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Runs last, once every field is set, so the scheduled rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; only bit 0 is set here, and
                // executeBindings resets it to 0. Every read and write of the flag happens under
                // this object's lock.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later pass of pending bindings instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while the flag is nonzero, that is, from construction until the scheduled
        // executeBindings has run.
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
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no binding expressions, the whole binding pass is clearing the flag so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
