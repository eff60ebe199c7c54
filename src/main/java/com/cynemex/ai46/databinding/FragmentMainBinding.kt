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
 * Views of the PPT wizard page under the short names the callers read; each comment names the
 * layout id. linAlg3, rootSearchHistory, tvTitle and tvTitle2 are accepted but not kept.
 * Written in Kotlin so that `R` is a property with a private field: a public Java field named R
 * would hide the R class from FragmentMainBindingImpl's `R.id` references.
 */
abstract class FragmentMainBinding(
    bindingComponent: Any?, root: View, localFieldCount: Int,
    editTheme: EditText,
    editThemeDaGang: EditText,
    imgDelete: ImageView,
    imgDot: ImageView,
    imgDot2: ImageView,
    imgFormat: ImageView,
    imgTab1Set: ImageView,
    imgTab1Visible: ImageView,
    imgTab2Set: ImageView,
    imgTab2Visible: ImageView,
    imgTab3Set: ImageView,
    imgTab3Visible: ImageView,
    lin1: LinearLayout,
    lin2: LinearLayout,
    lin3: LinearLayout,
    linAlg3: LinearLayout,
    linBtnRootVisible: LinearLayout,
    linClear: LinearLayout,
    linClearDaGang: LinearLayout,
    linDaGang: LinearLayout,
    linDocRoot: LinearLayout,
    linDocRoot2: RelativeLayout,
    linLoad: LinearLayout,
    linLoad333: LinearLayout,
    linLoad444: LinearLayout,
    linRoot1: LinearLayout,
    linRoot2: LinearLayout,
    linRoot3: LinearLayout,
    linRoot4: LinearLayout,
    linTopBarTitle: LinearLayout,
    linZTSC: LinearLayout,
    llViewVisible: RelativeLayout,
    llWebView: LinearLayout,
    nestedScrollMain: NestedScrollView,
    nestedScrollViewRoot: NestedScrollView,
    recyclerView: RecyclerView,
    recyclerViewEdit: RecyclerView,
    relRootDaGang2: RelativeLayout,
    rootSearchHistory: LinearLayout,
    tv1: TextView,
    tv2: TextView,
    tv3: TextView,
    tv4: TextView,
    tvAlgHint1: TextView,
    tvAlgHint2: View,
    tvClickReturn: TextView,
    tvComple: TextView,
    tvImport: TextView,
    tvLoading: TextView,
    tvNameTitle: TextView,
    tvNameTitle2: TextView,
    tvNet: TextView,
    tvNetTwo: TextView,
    tvNum4: TextView,
    tvNumDaGang: TextView,
    tvProgress: TextView,
    tvRhsy: TextView,
    tvSetTitle: TextView,
    tvSyfl: TextView,
    tvTab1: TextView,
    tvTab2: TextView,
    tvTab3: TextView,
    tvTitle: TextView,
    tvTitle2: TextView,
    tvVisible: TextView,
    tvWord2: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {
    /** editTheme */
    @JvmField
    val a: EditText = editTheme

    /** editThemeDaGang */
    @JvmField
    val b: EditText = editThemeDaGang

    /** imgDelete */
    @JvmField
    val c: ImageView = imgDelete

    /** imgDot */
    @JvmField
    val d: ImageView = imgDot

    /** imgDot2 */
    @JvmField
    val e: ImageView = imgDot2

    /** imgFormat */
    @JvmField
    val f: ImageView = imgFormat

    /** imgTab1Set */
    @JvmField
    val g: ImageView = imgTab1Set

    /** imgTab1Visible */
    @JvmField
    val h: ImageView = imgTab1Visible

    /** imgTab2Set */
    @JvmField
    val i: ImageView = imgTab2Set

    /** imgTab2Visible */
    @JvmField
    val j: ImageView = imgTab2Visible

    /** imgTab3Set */
    @JvmField
    val k: ImageView = imgTab3Set

    /** imgTab3Visible */
    @JvmField
    val l: ImageView = imgTab3Visible

    /** lin1 */
    @JvmField
    val m: LinearLayout = lin1

    /** lin2 */
    @JvmField
    val n: LinearLayout = lin2

    /** lin3 */
    @JvmField
    val o: LinearLayout = lin3

    /** linBtnRootVisible */
    @JvmField
    val p: LinearLayout = linBtnRootVisible

    /** linClear */
    @JvmField
    val q: LinearLayout = linClear

    /** linClearDaGang */
    @JvmField
    val r: LinearLayout = linClearDaGang

    /** linDaGang */
    @JvmField
    val s: LinearLayout = linDaGang

    /** linDocRoot */
    @JvmField
    val t: LinearLayout = linDocRoot

    /** linDocRoot2 */
    @JvmField
    val u: RelativeLayout = linDocRoot2

    /** linLoad */
    @JvmField
    val v: LinearLayout = linLoad

    /** linLoad333 */
    @JvmField
    val w: LinearLayout = linLoad333

    /** linLoad444 */
    @JvmField
    val x: LinearLayout = linLoad444

    /** linRoot1 */
    @JvmField
    val y: LinearLayout = linRoot1

    /** linRoot2 */
    @JvmField
    val z: LinearLayout = linRoot2

    /** linRoot3 */
    @JvmField
    val A: LinearLayout = linRoot3

    /** linRoot4 */
    @JvmField
    val B: LinearLayout = linRoot4

    /** linTopBarTitle */
    @JvmField
    val C: LinearLayout = linTopBarTitle

    /** linZTSC */
    @JvmField
    val D: LinearLayout = linZTSC

    /** llViewVisible */
    @JvmField
    val E: RelativeLayout = llViewVisible

    /** llWebView */
    @JvmField
    val F: LinearLayout = llWebView

    /** nestedScrollMain */
    @JvmField
    val G: NestedScrollView = nestedScrollMain

    /** nestedScrollViewRoot */
    @JvmField
    val H: NestedScrollView = nestedScrollViewRoot

    /** recyclerView */
    @JvmField
    val I: RecyclerView = recyclerView

    /** recyclerViewEdit */
    @JvmField
    val J: RecyclerView = recyclerViewEdit

    /** relRootDaGang2 */
    @JvmField
    val K: RelativeLayout = relRootDaGang2

    /** tv1 */
    @JvmField
    val L: TextView = tv1

    /** tv2 */
    @JvmField
    val M: TextView = tv2

    /** tv3 */
    @JvmField
    val N: TextView = tv3

    /** tv4 */
    @JvmField
    val O: TextView = tv4

    /** tvAlgHint1 */
    @JvmField
    val P: TextView = tvAlgHint1

    /** tvAlgHint2 */
    @JvmField
    val Q: View = tvAlgHint2

    /** tvClickReturn */
    val R: TextView = tvClickReturn

    /** tvComple */
    @JvmField
    val S: TextView = tvComple

    /** tvImport */
    @JvmField
    val T: TextView = tvImport

    /** tvLoading */
    @JvmField
    val U: TextView = tvLoading

    /** tvNameTitle */
    @JvmField
    val V: TextView = tvNameTitle

    /** tvNameTitle2 */
    @JvmField
    val W: TextView = tvNameTitle2

    /** tvNet */
    @JvmField
    val X: TextView = tvNet

    /** tvNetTwo */
    @JvmField
    val Y: TextView = tvNetTwo

    /** tvNum4 */
    @JvmField
    val Z: TextView = tvNum4

    /** tvNumDaGang */
    @JvmField
    val a0: TextView = tvNumDaGang

    /** tvProgress */
    @JvmField
    val b0: TextView = tvProgress

    /** tvRhsy */
    @JvmField
    val c0: TextView = tvRhsy

    /** tvSetTitle */
    @JvmField
    val d0: TextView = tvSetTitle

    /** tvSyfl */
    @JvmField
    val e0: TextView = tvSyfl

    /** tvTab1 */
    @JvmField
    val f0: TextView = tvTab1

    /** tvTab2 */
    @JvmField
    val g0: TextView = tvTab2

    /** tvTab3 */
    @JvmField
    val h0: TextView = tvTab3

    /** tvVisible */
    @JvmField
    val i0: TextView = tvVisible

    /** tvWord2 */
    @JvmField
    val j0: TextView = tvWord2
}
