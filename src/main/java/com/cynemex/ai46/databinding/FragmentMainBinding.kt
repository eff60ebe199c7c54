package com.cynemex.ai46.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Views of the PPT wizard page. linAlg3, rootSearchHistory, tvTitle and tvTitle2 are accepted but
 * not kept.
 */
abstract class FragmentMainBinding(
    bindingComponent: Any?, root: View, localFieldCount: Int,
    @JvmField val editTheme: EditText,
    @JvmField val editThemeDaGang: EditText,
    @JvmField val imgDelete: ImageView,
    @JvmField val imgDot: ImageView,
    @JvmField val imgDot2: ImageView,
    @JvmField val imgFormat: ImageView,
    @JvmField val imgTab1Set: ImageView,
    @JvmField val imgTab1Visible: ImageView,
    @JvmField val imgTab2Set: ImageView,
    @JvmField val imgTab2Visible: ImageView,
    @JvmField val imgTab3Set: ImageView,
    @JvmField val imgTab3Visible: ImageView,
    @JvmField val lin1: LinearLayout,
    @JvmField val lin2: LinearLayout,
    @JvmField val lin3: LinearLayout,
    linAlg3: LinearLayout,
    @JvmField val linBtnRootVisible: LinearLayout,
    @JvmField val linClear: LinearLayout,
    @JvmField val linClearDaGang: LinearLayout,
    @JvmField val linDaGang: LinearLayout,
    @JvmField val linDocRoot: LinearLayout,
    @JvmField val linDocRoot2: RelativeLayout,
    @JvmField val linLoad: LinearLayout,
    @JvmField val linLoad333: LinearLayout,
    @JvmField val linLoad444: LinearLayout,
    @JvmField val linRoot1: LinearLayout,
    @JvmField val linRoot2: LinearLayout,
    @JvmField val linRoot3: LinearLayout,
    @JvmField val linRoot4: LinearLayout,
    @JvmField val linTopBarTitle: LinearLayout,
    @JvmField val linZTSC: LinearLayout,
    @JvmField val llViewVisible: RelativeLayout,
    @JvmField val llWebView: LinearLayout,
    @JvmField val nestedScrollMain: NestedScrollView,
    @JvmField val nestedScrollViewRoot: NestedScrollView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val recyclerViewEdit: RecyclerView,
    @JvmField val relRootDaGang2: RelativeLayout,
    rootSearchHistory: LinearLayout,
    @JvmField val tv1: TextView,
    @JvmField val tv2: TextView,
    @JvmField val tv3: TextView,
    @JvmField val tv4: TextView,
    @JvmField val tvAlgHint1: TextView,
    @JvmField val tvAlgHint2: View,
    @JvmField val tvClickReturn: TextView,
    @JvmField val tvComple: TextView,
    @JvmField val tvImport: TextView,
    @JvmField val tvLoading: TextView,
    @JvmField val tvNameTitle: TextView,
    @JvmField val tvNameTitle2: TextView,
    @JvmField val tvNet: TextView,
    @JvmField val tvNetTwo: TextView,
    @JvmField val tvNum4: TextView,
    @JvmField val tvNumDaGang: TextView,
    @JvmField val tvProgress: TextView,
    @JvmField val tvRhsy: TextView,
    @JvmField val tvSetTitle: TextView,
    @JvmField val tvSyfl: TextView,
    @JvmField val tvTab1: TextView,
    @JvmField val tvTab2: TextView,
    @JvmField val tvTab3: TextView,
    tvTitle: TextView,
    tvTitle2: TextView,
    @JvmField val tvVisible: TextView,
    @JvmField val tvWord2: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount)
