/*
 * Drives a four-step flow that turns typed text, a picked document or a pasted outline into a
 * generated presentation. Step 0 takes the input, step 1 picks a theme from a grid, step 2 edits
 * the outline, and step 3 shows and exports the result. The companion field mSetup holds the
 * current step; one(), two(), three() and four() each set it, restyle the step indicator and
 * switch between the linRoot1–4 panels. State that has to last across steps lives on MyApplication
 * (inputType, inputText, reuseOutline, themeKey, outlineSubmitted, pptReady, pickedFile), and
 * clearDates and clearDates2 reset it. Back navigation and the shared tvNetTwo button choose their
 * action from label texts, so those strings work as state and must match wherever they are set.
 */
package com.cynemex.ai46.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.caige.pptzhizhuodashi.R
import com.cynemex.ai46.MyApplication
import com.cynemex.ai46.databinding.FragmentMainBinding
import com.cynemex.ai46.dialog.DialogPPTSave
import com.cynemex.ai46.dialog.PPTLoadingCreateDialog
import com.cynemex.ai46.dialog.PublicDialog
import com.cynemex.ai46.dialog.PublicDialogSingle
import com.cynemex.ai46.entity.EventRefresh
import com.cynemex.ai46.ext.ensureUsePay
import com.cynemex.ai46.ext.ensureWriteAndReadPermission
import com.cynemex.ai46.ext.getAiUseCount
import com.cynemex.ai46.net.CacheUtils
import com.cynemex.ai46.net.common.dto.ThemeDto
import com.cynemex.ai46.ui.adapter.DataListResetAdapter
import com.cynemex.ai46.util.CommonUtils
import com.cynemex.ai46.util.PPTResultActivityUtils
import com.cynemex.ai46.util.PermissionUtils
import com.cynemex.ai46.util.StyleNetUtils
import com.cynemex.ai46.util.pickvideo.beans.NormalFile
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.InputUtils
import utils.LoginChecker
import utils.ToastUtils2

class MainFragment : BaseFragment<FragmentMainBinding>() {
    /**
     * Theme grid adapter. It stays null until adapterTheme() first runs, and two() uses its item
     * count to decide whether themes have to be fetched again.
     */
    private var dataListAdapter: DataListResetAdapter? = null
    /**
     * Created on the first netTheme() call and reused for every later theme fetch.
     */
    private var styleNetUtils: StyleNetUtils? = null
    /**
     * Built on the first adapterEditDaGang() call and kept for the fragment's life. Being non-null
     * is one condition for reuseOutline, and the "生成PPT" branch of tvNetTwo's listener
     * dereferences it.
     */
    var outlineEditor: OutlineEditor? = null

    /**
     * Replaced by the picker result in onActivityResult; only its first entry is read.
     */
    private var mList = ArrayList<NormalFile>()

    /**
     * Path of the picked document, taken from mList[0]. It is reset to an empty string whenever
     * the pick is dropped.
     */
    private var imagePath: String? = null


    /**
     * With clearInput false this does nothing. With true it drops the picked file and empties both
     * text fields, and emptying them also runs their TextWatchers, which reset the counters to
     * "0/3000".
     */
    private fun clearDates(clearInput: Boolean, fromReturn: Boolean) {
        if (clearInput) {
            MyApplication.getInstance().pickedFile = null
            imagePath = ""
            // Only inputType 1 shows linDocRoot again after clearing. linDocRoot2 is always hidden
            // because no file is chosen anymore.
            if (MyApplication.getInstance().inputType == 1) {
                viewBinding.linDocRoot.setVisibility(View.VISIBLE)
                viewBinding.linDocRoot2.setVisibility(View.GONE)
            } else {
                viewBinding.linDocRoot.setVisibility(View.GONE)
                viewBinding.linDocRoot2.setVisibility(View.GONE)
            }
            viewBinding.editTheme.setText("")
            viewBinding.editThemeDaGang.setText("")
        }
    }

    /**
     * Resets the generation flags and the remembered input and theme, so the next submission
     * rebuilds both the outline and the result. themeKey itself keeps its value; only lastThemeKey
     * is emptied, so step 1's comparison treats the theme as new again.
     */
    private fun clearDates2() {
        MyApplication.getInstance().outlineSubmitted = false
        MyApplication.getInstance().reuseOutline = false
        MyApplication.getInstance().pptReady = false

        MyApplication.getInstance().lastInputText = ""
        MyApplication.getInstance().lastThemeKey = ""

        MyApplication.getInstance().outlineEdited = false
        MyApplication.getInstance().inputText = ""

        // Puts the theme grid back on its first item; before the adapter exists there is no
        // selection to reset.
        if (dataListAdapter != null) {
            dataListAdapter!!.setSelectedIndex(0)
        }
    }

    companion object {
        @JvmField
        var mSetup = 0

        @JvmStatic
        fun newFragments(): MainFragment {
            return MainFragment()
        }
    }


    /**
     * Only returns the fragment_main layout id; the inflater, container and saved state are not
     * read here.
     */
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_main
    }

    /**
     * Wires every click, touch and text listener once, then clears pickedFile so a new fragment
     * starts with no chosen document.
     */
    override fun initData() {
        super.initData()
        // Fills the outline field with a sample text resource and closes the keyboard. The field's
        // watcher then updates its counter.
        viewBinding.tvSyfl.setOnClickListener(View.OnClickListener {
            viewBinding.editThemeDaGang.setText(getString(R.string.dgsl))
            InputUtils.hideSoftInput(requireActivity())
        })
        // Asks through a single-button dialog and then restarts the flow at step 0.
        viewBinding.tvComple.setOnClickListener(View.OnClickListener {
            comple()
        })
        // The save dialog returns a share type, which is stored on pptResultHelper before export.
        // pptResultHelper exists only after four() has run.
        viewBinding.tvImport.setOnClickListener(View.OnClickListener {
            val dialog = DialogPPTSave.newInstance()
            dialog.setCallback { shareType: String? ->
                pptResultHelper!!.shareType = shareType
                // On Android 11 and above, export needs all-files access. Without it a dialog
                // offers the system settings page, and mySaveActivityLauncher2 tries the export
                // again when that page returns. Below Android 11 the runtime storage permission is
                // requested instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        pptResultHelper!!.export()
                    } else {
                        try {
                            val dialog = PublicDialog.create(28)
                            dialog.setCallback { content: String? ->
                                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.data =
                                    Uri.parse("package:" + requireActivity().packageName);
                                mySaveActivityLauncher2.launch(intent)
                            }
                            dialog.show(childFragmentManager, "dialog13")
                        } catch (e: Exception) {
                            val intent = Intent();
                            intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION;
                            startActivity(intent);
                        }
                    }
                } else {
                    ensureWriteAndReadPermission {
                        pptResultHelper!!.export()
                    }
                }
            }
            dialog.show(childFragmentManager, "DialogPPTSave")
        })
        viewBinding.tvClickReturn.setOnClickListener(View.OnClickListener {
            val setup = mSetup
            // On step 1, going back wipes all state after confirmation, and setup1Return() then
            // shows step 0 only if tvSetTitle still reads "选择PPT模版".
            if (setup == 1) {
                // Confirming in this dialog wipes both the inputs and the generation flags before
                // returning, so the next pass starts from an empty input.
                val dialog = PublicDialog.create(18);
                dialog.setCallback { content: String? ->
                    clearDates2()
                    clearDates(true, true)
                    setup1Return()
                };
                dialog.show(childFragmentManager, "PublicDialog12")
            } else if (setup == 2) {
                setup2Return()
            } else if (setup == 3) {
                setup3Return()
            }
        })
        viewBinding.tvRhsy.setOnClickListener {
            // Opens the usage guide with the hosting activity.
            HowToUseActivity.startIntent(requireActivity())
        }
        // lin1, lin2 and lin3 select input types 0, 1 and 2, which setDates stores on
        // MyApplication.inputType.
        viewBinding.lin1.setOnClickListener(View.OnClickListener { setDates(0) })
        viewBinding.lin2.setOnClickListener {
            setDates(1)

        }
        viewBinding.lin3.setOnClickListener {
            setDates(2)
        }
        // 输入框内滚动时不让外层滚动容器拦截触摸
        viewBinding.editThemeDaGang.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the EditText handle the touch as well, so caret placement and
            // its own scrolling still work.
            false
        }
        viewBinding.editTheme.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        // The clear buttons empty only the text fields; MyApplication.inputText and lastInputText
        // keep their values until the next submit compares them.
        viewBinding.linClearDaGang.setOnClickListener(View.OnClickListener { viewBinding.editThemeDaGang.setText("") })
        viewBinding.linClear.setOnClickListener(View.OnClickListener { viewBinding.editTheme.setText("") })
        // This is the step-0 submit. LoginChecker.check() is tested first, then an empty stored
        // user name leads to a login prompt, and only then do the usage-count and pay checks for
        // "USE_NUMBERMY_PPT" run.
        viewBinding.tvNet.setOnClickListener(View.OnClickListener {
            if (LoginChecker.check()) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                    val dialog = PublicDialog.create(7)
                    dialog.setCallback {
                        val intent = Intent(requireActivity(), LoginActivity::class.java);
                        startActivity(intent)
                    }
                    dialog.show(childFragmentManager, "PublicDialog")
                } else {
                    requireActivity().getAiUseCount("USE_NUMBERMY_PPT") {
                        requireActivity().ensureUsePay("USE_NUMBERMY_PPT") {
                            // Input is validated only on step 0. Each inputType reads its own
                            // source: a for 0, the uploaded file for 1, b for 2.
                            if (mSetup == 0) {
                                if (MyApplication.getInstance().inputType == 0) {
                                    if (TextUtils.isEmpty(viewBinding.editTheme.text)) {
                                        ToastUtils2.show(requireActivity(), "请输入正确的文本")
                                        return@ensureUsePay
                                    }
                                    // inputText holds the text being submitted and lastInputText
                                    // holds the last submitted text. reuseOutline ends up true only
                                    // when the text is unchanged and the outline editor exists, and
                                    // three(reuseOutline) then reuses the existing outline instead
                                    // of generating a new one.
                                    MyApplication.getInstance().inputText = viewBinding.editTheme.text.toString()
                                    // Example: a first submit of "abc" with lastInputText ""
                                    // stores "abc" and sets reuseOutline to false. Going back and
                                    // submitting "abc" unchanged sets reuseOutline to true,
                                    // provided outlineEditor was already built.
                                    if (MyApplication.getInstance()
                                            .lastInputText != MyApplication.getInstance()
                                            .inputText
                                    ) {
                                        MyApplication.getInstance()
                                            .lastInputText = MyApplication.getInstance().inputText
                                        MyApplication.getInstance().reuseOutline = false

                                    } else {
                                        MyApplication.getInstance().reuseOutline = outlineEditor != null
                                    }
                                    two()
                                } else if (MyApplication.getInstance().inputType == 1) {
                                    // Type 1 is valid only after a file has been picked, which is
                                    // what sets pickedFile.
                                    if (MyApplication.getInstance().pickedFile == null) {
                                        ToastUtils2.show(requireActivity(), "请上传文档")
                                        return@ensureUsePay
                                    }
                                    // An uploaded file is never compared with an earlier one, so
                                    // reuseOutline is cleared and the outline is always regenerated
                                    // for this input type.
                                    MyApplication.getInstance().inputText = ""
                                    MyApplication.getInstance().reuseOutline = false
                                    two()
                                } else if (MyApplication.getInstance().inputType == 2) {
                                    if (TextUtils.isEmpty(viewBinding.editThemeDaGang.text)) {
                                        ToastUtils2.show(requireActivity(), "请输入正确的文本")
                                        return@ensureUsePay
                                    }
                                    MyApplication.getInstance().inputText = viewBinding.editThemeDaGang.text.toString()
                                    // Same reuse rule as for type 0, but compared against the
                                    // outline field's text.
                                    if (MyApplication.getInstance()
                                            .lastInputText != MyApplication.getInstance()
                                            .inputText
                                    ) {
                                        MyApplication.getInstance()
                                            .lastInputText = MyApplication.getInstance().inputText;
                                        MyApplication.getInstance().reuseOutline = false
                                    } else {
                                        MyApplication.getInstance().reuseOutline = outlineEditor != null
                                    }
                                    two()
                                }
                            }
                        }
                    }

                }
            }
        })
        // 限制为3000字并显示字数
        viewBinding.editThemeDaGang.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Deleting inside afterTextChanged runs this watcher again with length 3000, which
                // passes the check, so there is no loop. For example, pasting 3500 characters into
                // an empty field keeps the first 3000.
                if (s!!.length > 3000) {
                    s.delete(3000, s.length)
                }
                val countText = "${s.length}/3000"
                val spannableString = SpannableString(countText)
                // Only the digits of the count are grey. For a length of 125 the text is
                // "125/3000" and the span covers indices 0 to 3, so "/3000" keeps the view's
                // default colour.
                spannableString.setSpan(
                    ForegroundColorSpan((Color.parseColor("#A7ADB8"))),
                    0,
                    ("" + s.length).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewBinding.tvNumDaGang.text = spannableString
            }
        })
        // Same 3000-character limit and counter as the outline field, written to tvNum4.
        viewBinding.editTheme.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s!!.length > 3000) {
                    s.delete(3000, s.length)
                }
                val countText = "${s.length}/3000"
                val spannableString = SpannableString(countText)
                spannableString.setSpan(
                    ForegroundColorSpan((Color.parseColor("#A7ADB8"))),
                    0,
                    ("" + s.length).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewBinding.tvNum4.text = spannableString
            }
        })
        // Dropping the chosen file also clears reuseOutline, so the next submission builds a new
        // outline.
        viewBinding.imgDelete.setOnClickListener { v: View? ->
            MyApplication.getInstance().pickedFile = null
            imagePath = ""
            // The picker entry shows again and the file row hides, whatever the current inputType
            // is.
            viewBinding.linDocRoot.visibility = View.VISIBLE
            viewBinding.linDocRoot2.visibility = View.GONE
            MyApplication.getInstance().reuseOutline = false
        }
        // Opens PictureAllActivity with request code 512, whose result onActivityResult reads. On
        // Android 11 and above this needs all-files access, and mySaveActivityLauncher opens the
        // picker after access is granted in settings.
        viewBinding.linDocRoot.setOnClickListener { v: View? ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    startActivityForResult(
                        Intent(requireActivity(), PictureAllActivity::class.java),
                        512
                    )
                } else {
                    try {
                        val dialog = PublicDialog.create(24)
                        dialog.setCallback { content: String? ->
                            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.data =
                                Uri.parse("package:" + requireActivity().packageName);
                            mySaveActivityLauncher.launch(intent)
                        }
                        dialog.show(childFragmentManager, "dialog13")
                    } catch (e: Exception) {
                        val intent = Intent();
                        intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION;
                        startActivity(intent);
                    }

                }
            } else {
                // Below Android 11 the storage permission is requested with a rationale text; the
                // picker opens only on consent.
                PermissionUtils.requestPermissionFromActivity(
                    requireActivity(),
                    "存储权限，用于浏览本地图片",
                    PermissionUtils.PERMISSIONS_STORAGE,
                    object : PermissionUtils.ConsentCallback {
                        override fun onConsent() {
                            startActivityForResult(
                                Intent(requireActivity(), PictureAllActivity::class.java),
                                512
                            )
                        }

                        // A refusal leaves the screen unchanged, with no message.
                        override fun onReject() {
                        }
                    })
            }
        }
        // A document picked earlier is forgotten each time the listeners are set up.
        MyApplication.getInstance().pickedFile = null
    }

    //布局显示区
    fun setDates(type: Int) {
        // Switching the input type while reuseOutline is set asks first; the callback's
        // clearDates2() sets reuseOutline to false, so the recursive setDates(type) passes this
        // guard and performs the switch.
        if (MyApplication.getInstance().inputType != type && MyApplication.getInstance().reuseOutline) {
            val dialog = PublicDialog.create(18)
            dialog.setCallback { content: String? ->
                clearDates2()
                setDates(type);
            }
            dialog.show(childFragmentManager, "PublicDialog18")
            return
        }
        // Past the guard, the keyboard closes. Choosing the current tab again only restyles the
        // tabs and keeps the inputs.
        InputUtils.hideSoftInput(requireActivity())
        var clearInput = false
        if (MyApplication.getInstance().inputType != type) {
            clearInput = true
            // clearDates runs before inputType is updated, so its choice for linDocRoot follows
            // the old type. The when block below then sets linDocRoot for the new type.
            clearDates(true, false)
        }
        // Stored before any styling, so the next tvNet click reads its input from this type's
        // source.
        MyApplication.getInstance().inputType = type
        // The selected tab gets the mains icon, cyan text, its marker and the bgitemmain
        // background. The other two get the mainn icon, white text, a hidden marker and background
        // 0, which removes any background.
        viewBinding.imgTab1Set.setImageResource(if (type == 0) R.mipmap.mains1 else R.mipmap.mainn1)
        viewBinding.imgTab2Set.setImageResource(if (type == 1) R.mipmap.mains2 else R.mipmap.mainn2)
        viewBinding.imgTab3Set.setImageResource(if (type == 2) R.mipmap.mains3 else R.mipmap.mainn3)
        viewBinding.tvTab1.setTextColor(if (type == 0) Color.parseColor("#5FFFF6") else Color.parseColor(
            "#ffffff"
        ))
        viewBinding.tvTab2.setTextColor(if (type == 1) Color.parseColor("#5FFFF6") else Color.parseColor(
            "#ffffff"
        ))
        viewBinding.tvTab3.setTextColor(if (type == 2) Color.parseColor("#5FFFF6") else Color.parseColor(
            "#ffffff"
        ))
        viewBinding.imgTab1Visible.visibility = if (type == 0) View.VISIBLE else View.GONE
        viewBinding.imgTab2Visible.visibility = if (type == 1) View.VISIBLE else View.GONE
        viewBinding.imgTab3Visible.visibility = if (type == 2) View.VISIBLE else View.GONE
        viewBinding.lin1.setBackgroundResource(if (type == 0) R.mipmap.bgitemmain else 0)
        viewBinding.lin2.setBackgroundResource(if (type == 1) R.mipmap.bgitemmain else 0)
        viewBinding.lin3.setBackgroundResource(if (type == 2) R.mipmap.bgitemmain else 0)
        // Panels change only on a real type change. 0 shows linZTSC, 1 shows the document picker,
        // and any other value, including 2, shows the outline panels.
        if (clearInput) {
            when (type) {
                0 -> {
                    viewBinding.linZTSC.setVisibility(View.VISIBLE)
                    viewBinding.tvAlgHint1.setVisibility(View.VISIBLE)
                    viewBinding.linDocRoot.setVisibility(View.GONE)
                    viewBinding.tvAlgHint2.setVisibility(View.GONE)
                    viewBinding.linDaGang.setVisibility(View.GONE)
                    viewBinding.relRootDaGang2.setVisibility(View.GONE)
                }
                1 -> {
                    viewBinding.linZTSC.setVisibility(View.GONE)
                    viewBinding.tvAlgHint1.setVisibility(View.GONE)
                    viewBinding.linDocRoot.setVisibility(View.VISIBLE)
                    viewBinding.tvAlgHint2.setVisibility(View.VISIBLE)
                    viewBinding.linDaGang.setVisibility(View.GONE)
                    viewBinding.relRootDaGang2.setVisibility(View.GONE)
                }
                else -> {
                    viewBinding.linZTSC.setVisibility(View.GONE)
                    viewBinding.tvAlgHint1.setVisibility(View.GONE)
                    viewBinding.linDocRoot.setVisibility(View.GONE)
                    viewBinding.tvAlgHint2.setVisibility(View.GONE)
                    viewBinding.linDaGang.setVisibility(View.VISIBLE)
                    viewBinding.relRootDaGang2.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    // 按当前步骤返回
    fun setup() {
        // Same step dispatch as the tvClickReturn button, but step 1 returns without the confirm
        // dialog and without clearing state.
        val setup = mSetup
        // mSetup 0 matches no branch, so on step 0 this does nothing.
        if (setup == 1) {
            setup1Return()
        } else if (setup == 2) {
            setup2Return()
        } else if (setup == 3) {
            setup3Return()
        }
    }


    // 高亮当前步骤
    fun setSetupStyle(setup: Int) {
        // Only the tv1 to tv4 view matching setup gets the white border and white text, and the
        // rest use 7678A1. A value outside 0 to 3 leaves all four unhighlighted.
        viewBinding.tv1.setBackgroundResource(if (setup == 0) R.drawable.shapebg_borderwhite else R.drawable.shapebg_border7678a1)
        viewBinding.tv2.setBackgroundResource(if (setup == 1) R.drawable.shapebg_borderwhite else R.drawable.shapebg_border7678a1)
        viewBinding.tv3.setBackgroundResource(if (setup == 2) R.drawable.shapebg_borderwhite else R.drawable.shapebg_border7678a1)
        viewBinding.tv4.setBackgroundResource(if (setup == 3) R.drawable.shapebg_borderwhite else R.drawable.shapebg_border7678a1)
        viewBinding.tv1.setTextColor(if (setup == 0) Color.parseColor("#ffffff") else Color.parseColor(
            "#7678A1"
        ))
        viewBinding.tv2.setTextColor(if (setup == 1) Color.parseColor("#ffffff") else Color.parseColor(
            "#7678A1"
        ))
        viewBinding.tv3.setTextColor(if (setup == 2) Color.parseColor("#ffffff") else Color.parseColor(
            "#7678A1"
        ))
        viewBinding.tv4.setTextColor(if (setup == 3) Color.parseColor("#ffffff") else Color.parseColor(
            "#7678A1"
        ))
    }

    private fun setup3Return() {
        // Step 3 is recognised by tvSetTitle's label. While it still reads "PPT生成中", going back
        // needs confirmation and reopens the outline with three(true), which does not regenerate.
        if (viewBinding.tvSetTitle.text == "PPT生成中") {
            val dialog = PublicDialog.create(6);
            dialog.setCallback { content: String? ->
                three(true)
            };
            dialog.show(childFragmentManager, "PublicDialog")
        } else {
            // Any other title, such as "已生成PPT" set by four(true), goes through comple()'s dialog
            // back to step 0.
            comple()
        }
    }

    private fun comple() {
        // After the single-button dialog confirms, one() switches the panels first. The inputs and
        // all generation flags are cleared next, so the next run regenerates both outline and
        // result.
        val dialog = PublicDialogSingle.create(4)
        dialog.setCallback { content: String? ->
            one()
            clearDates(
                true,
                false
            )
            clearDates2()
        }
        dialog.show(
            childFragmentManager,
            "PublicDialogSingle"
        )
    }

    private fun setup2Return() {
        // While the title still reads "生成大纲中", leaving needs confirmation; otherwise step 1
        // appears at once. Both paths call two(), which reuses themes already loaded, and a late
        // outline callback then does nothing because mSetup is no longer 2.
        if (viewBinding.tvSetTitle.text == "生成大纲中") {
            val dialog = PublicDialog.create(6);
            dialog.setCallback { content: String? ->
               two()
            };
            dialog.show(childFragmentManager, "PublicDialog")
        } else {
            two()
        }
    }

    private fun setup1Return() {
        // two() sets this title, so on step 1 it normally matches; any other title leaves the
        // screen as it is.
        if (viewBinding.tvSetTitle.text == "选择PPT模版") {
            one()
        }
    }

    private fun one() {
        // Step 0 shows only linRoot1, hides the step title bar and tvNetTwo, and clears mSetup so
        // netTheme() and the outline callbacks no longer change this screen.
        mSetup = 0
        setSetupStyle(0)
        viewBinding.linRoot1.visibility = View.VISIBLE
        viewBinding.linRoot2.visibility = View.GONE
        viewBinding.tvVisible.visibility = View.VISIBLE
        viewBinding.tvNetTwo.visibility = View.GONE
        viewBinding.linRoot3.visibility = View.GONE
        viewBinding.linRoot4.visibility = View.GONE
        viewBinding.linBtnRootVisible.visibility = View.GONE
        viewBinding.linTopBarTitle.visibility = View.GONE
        viewBinding.llViewVisible.visibility = View.GONE
        viewBinding.nestedScrollMain.visibility = View.VISIBLE
        // The document picker row follows inputType, the same rule clearDates uses.
        if (MyApplication.getInstance().inputType == 1) {
            viewBinding.linDocRoot.visibility = View.VISIBLE
            viewBinding.linDocRoot2.visibility = View.GONE
        } else {
            viewBinding.linDocRoot.visibility = View.GONE
            viewBinding.linDocRoot2.visibility = View.GONE
        }
    }


    //第二页
    fun two() {
        // The title and mSetup are set before any theme fetch starts, so netTheme()'s callback
        // sees step 1 unless the user has moved on by then.
        viewBinding.linTopBarTitle.visibility = View.VISIBLE
        viewBinding.tvSetTitle.text = "选择PPT模版"
        mSetup = 1
        setSetupStyle(1)
        // An adapter that already has themes is shown again without a network call. Otherwise the
        // list is built and themes are fetched, and tvNetTwo stays hidden until netTheme() answers.
        if (dataListAdapter != null) {
            // Themes already loaded are shown again with the "下一步" label and no network call,
            // keeping the earlier selection.
            if (dataListAdapter!!.itemCount > 0) {
                viewBinding.linLoad.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
                viewBinding.tvNetTwo.visibility = View.VISIBLE
                viewBinding.tvNetTwo.text = "下一步"
            } else {
                viewBinding.tvNetTwo.visibility = View.GONE
                adapterTheme()
                netTheme()
            }
        } else {
            // The first visit builds the adapter, which also attaches tvNetTwo's listener, and
            // then starts the fetch.
            viewBinding.tvNetTwo.visibility = View.GONE
            adapterTheme()
            netTheme()
        }
        viewBinding.linRoot1.visibility = View.GONE
        viewBinding.linRoot2.visibility = View.VISIBLE
        viewBinding.tvVisible.visibility = View.VISIBLE
        viewBinding.linRoot3.visibility = View.GONE
        viewBinding.linRoot4.visibility = View.GONE
        viewBinding.linBtnRootVisible.visibility = View.GONE
        viewBinding.llViewVisible.visibility = View.GONE
        viewBinding.nestedScrollMain.visibility = View.VISIBLE
    }

    /**
     * Runs when the all-files access settings screen, opened from the export path, returns. The
     * result code is ignored and export runs only if access is now granted; any exception from it
     * is caught and dropped.
     */
    private val mySaveActivityLauncher2 = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult: ActivityResult? ->

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    pptResultHelper!!.export()
                }
            }
        } catch (e: Exception) {

        }
    }
    /**
     * The same return from settings for the document picker path: if access is now granted,
     * PictureAllActivity opens with request code 512.
     */
    private val mySaveActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult: ActivityResult? ->

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                startActivityForResult(
                    Intent(requireActivity(), PictureAllActivity::class.java),
                    512
                )
            }
        }
    }

    // 第三页：编辑大纲
    internal fun three(revert: Boolean) {
        // mSetup and the indicator change before generation starts, so adapterEditDaGang's
        // callback can tell whether the user is still on step 2.
        mSetup = 2
        setSetupStyle(2)
        viewBinding.linTopBarTitle.visibility = View.VISIBLE
        // revert false starts outline generation and hides tvNetTwo until it finishes. true only
        // shows the existing outline with the "生成PPT" action.
        if (!revert) {
            viewBinding.tvNetTwo.visibility = View.GONE
            viewBinding.tvSetTitle.text = "生成大纲中"
            adapterEditDaGang()
        } else {
            viewBinding.tvNetTwo.text = "生成PPT"
            viewBinding.tvSetTitle.text = "编辑大纲"
            viewBinding.tvNetTwo.visibility = View.VISIBLE
        }

        viewBinding.linRoot1.visibility = View.GONE
        viewBinding.linRoot2.visibility = View.GONE
        viewBinding.linRoot3.visibility = View.VISIBLE
        viewBinding.linRoot4.visibility = View.GONE
        viewBinding.tvVisible.visibility = View.GONE
        viewBinding.linBtnRootVisible.visibility = View.GONE
        viewBinding.llViewVisible.visibility = View.GONE
        viewBinding.nestedScrollMain.visibility = View.VISIBLE
    }

    /**
     * 编辑大纲
     */
    private fun adapterEditDaGang() {
        // OutlineEditor is created and bound to the step-2 views only once. Later calls reuse it
        // and just call generateOutline again.
        if (outlineEditor == null) {
            outlineEditor = OutlineEditor()
            outlineEditor!!.initViews(
                requireActivity(),
                viewBinding.imgDot,
                viewBinding.imgDot2,
                viewBinding.recyclerViewEdit, viewBinding.tvNameTitle,
                viewBinding.tvNameTitle2,
                viewBinding.linLoad333,
                viewBinding.nestedScrollViewRoot,
                viewBinding.tvNetTwo
            )
        }
        // -1 means outline generation did not succeed and returns to theme selection. Either
        // way only a user still on step 2 is moved or has the label updated.
        outlineEditor!!.generateOutline { code: Int ->
            if (code == -1) {
                if (mSetup == 2) {
                    two()
                }
            } else {
                if (mSetup == 2) {
                    viewBinding.tvSetTitle.text = "编辑大纲"
                }
            }
        }
    }

    /**
     * 主题
     */
    private fun adapterTheme() {
        // Builds the theme grid once, with two columns and stable ids. A tap moves the selection
        // inside the adapter, stores theme.key as MyApplication.themeKey for step 1's comparison
        // and closes the keyboard.
        if (dataListAdapter == null) {
            dataListAdapter =
                DataListResetAdapter { position: Int, oldPosition: Int, theme: ThemeDto ->
                    dataListAdapter!!.changeSelection(position, oldPosition)
                    MyApplication.getInstance().themeKey = theme.key
                    InputUtils.hideSoftInput(requireActivity())
                }
            dataListAdapter!!.setHasStableIds(true)
            (viewBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            viewBinding.recyclerView.setItemAnimator(null)
            viewBinding.recyclerView.setAdapter(dataListAdapter)
            viewBinding.recyclerView.setLayoutManager(
                GridLayoutManager(
                    requireActivity(),
                    2
                )
            )
            // This listener is attached only when the adapter is first created, so tvNetTwo does
            // nothing until step two has been shown once.
            viewBinding.tvNetTwo.setOnClickListener(View.OnClickListener {
                // The same login, usage-count and pay gates as the step-0 submit run before any
                // action is taken.
                if (LoginChecker.check()) {

                    if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                        val dialog = PublicDialog.create(7)
                        dialog.setCallback {
                            val intent = Intent(requireActivity(), LoginActivity::class.java);
                            startActivity(intent)
                        }
                        dialog.show(childFragmentManager, "PublicDialog")
                    } else {
                        requireActivity().getAiUseCount("USE_NUMBERMY_PPT") {
                            requireActivity().ensureUsePay("USE_NUMBERMY_PPT") {
                                // This one listener serves several steps. Its action is chosen by
                                // the label texts of tvNetTwo and tvSetTitle, so those strings act
                                // as state and must match the values set in two(), three() and
                                // netTheme().
                                if (viewBinding.tvNetTwo.text == "获取数据失败，点击刷新") {
                                    viewBinding.linLoad.visibility = View.VISIBLE
                                    viewBinding.tvNetTwo.visibility = View.GONE
                                    netTheme()
                                    return@ensureUsePay
                                } else if (viewBinding.tvSetTitle.text == "选择PPT模版") {
                                    // 更换了模板时重置生成状态
                                    if (MyApplication.getInstance().lastThemeKey !=
                                        MyApplication.getInstance().themeKey
                                    ) {
                                        // Example: moving from theme key A to B clears pptReady
                                        // and outlineSubmitted, so step 2 will submit the outline
                                        // again even if the outline is reused.
                                        MyApplication.getInstance()
                                            .lastThemeKey = MyApplication.getInstance().themeKey
                                        MyApplication.getInstance().pptReady = false
                                        MyApplication.getInstance().outlineSubmitted = false
                                    }

                                    // When reuseOutline is set, three(true) shows the kept
                                    // outline; otherwise three(false) generates a new one.
                                    three(MyApplication.getInstance().reuseOutline)
                                    return@ensureUsePay
                                } else if (viewBinding.tvNetTwo.text == "生成PPT"
                                ) {
                                    // outlineReady comes from OutlineEditor; while it is false,
                                    // nothing is submitted and a toast is shown.
                                    if (!outlineEditor!!.outlineReady) {
                                        ToastUtils2.show(requireActivity(), "生成PPT失败，获取大纲mFlagNet错误")
                                        return@ensureUsePay
                                    }
                                    // A result is reused through four(pptReady) only when
                                    // outlineEdited is false, lastCreateResponse is non-null and
                                    // outlineSubmitted is set. Every other case clears pptReady and
                                    // submits the outline again.
                                    if (!MyApplication.getInstance().outlineEdited &&
                                        MyApplication.getInstance().lastCreateResponse != null &&
                                        MyApplication.getInstance().outlineSubmitted
                                    ) {
                                        four(MyApplication.getInstance().pptReady)
                                    } else {
                                        // pptReady is cleared before submitting, so the step-3
                                        // callback starts a new run unless submitOutline sets it
                                        // again.
                                        MyApplication.getInstance().pptReady = false
                                        val dialog =
                                            PPTLoadingCreateDialog.newInstance()
                                        dialog.show(
                                            childFragmentManager,
                                            "PPTLoadingCreateDialog"
                                        )
                                        // The loading dialog closes whatever code comes back. -1
                                        // returns to the editable outline, any other code moves on
                                        // to step 3, and a user who has already left step 2 stays
                                        // where they are.
                                        outlineEditor!!.submitOutline { code ->
                                            dialog.dismiss()

                                            if (code == -1 && mSetup == 2) {
                                                three(true)
                                            } else if (mSetup == 2) {
                                                four(MyApplication.getInstance().pptReady)
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils2.show(requireActivity(), "未识别项")
                                }
                            }
                        }


                    }
                }
            })
        }
    }

    // 第四页：生成并展示PPT
    internal fun four(pptReady: Boolean) {
        // pptReady true only reveals an already loaded result through loadVisible(). false binds
        // the views and begins a new run, which needs the host to be MainActivity.
        if (!pptReady) {
            viewBinding.tvSetTitle.text = "PPT生成中"
            viewBinding.tvLoading.text = "正在生成PPT中…请稍后"
        } else {
            viewBinding.tvSetTitle.text = "已生成PPT"
            viewBinding.tvLoading.text = "正在加载PPT..."
        }
        viewBinding.linTopBarTitle.visibility = View.VISIBLE
        mSetup = 3
        setSetupStyle(3)
        viewBinding.linRoot1.visibility = View.GONE
        viewBinding.linRoot2.visibility = View.GONE
        viewBinding.linRoot3.visibility = View.GONE
        viewBinding.linRoot4.visibility = View.VISIBLE
        viewBinding.tvNetTwo.visibility = View.GONE
        viewBinding.tvVisible.visibility = View.GONE
        viewBinding.linLoad444.visibility = View.VISIBLE
        viewBinding.linBtnRootVisible.visibility = View.GONE
        viewBinding.llViewVisible.visibility = View.GONE
        // One PPTResultActivityUtils is kept per fragment and reused across runs. Export, the
        // settings-return launcher and eve1 depend on it existing after this point.
        if (pptResultHelper == null) {
            pptResultHelper = PPTResultActivityUtils()
        }
        if (!pptReady) {
            pptResultHelper!!.init(
                viewBinding.linBtnRootVisible,
                viewBinding.llWebView,
                viewBinding.tvLoading,
                viewBinding.llViewVisible,
                requireActivity() as MainActivity,
                viewBinding.tvProgress,
                viewBinding.linLoad444,
                viewBinding.nestedScrollMain, viewBinding.tvSetTitle
            )
        }
        else {
            // The existing helper is reused without binding the views again.
            pptResultHelper!!.loadVisible()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker request 512 with RESULT_OK is handled. A cancelled pick leaves the previous
        // file and its row in place.
        if (requestCode == 512 && resultCode == Activity.RESULT_OK) {
            mList =
                data!!.getParcelableArrayListExtra<NormalFile>("ResultPickVideo")!!
            // The picker returns a list under "ResultPickVideo" and its first entry is taken as
            // the chosen document.
            imagePath = mList[0].path
            // A non-null pickedFile is what the inputType 1 branch of the tvNet click checks.
            // reuseOutline is cleared so a new file always leads to a new outline.
            MyApplication.getInstance().pickedFile = File(imagePath)
            MyApplication.getInstance().reuseOutline = false
            viewBinding.linDocRoot.visibility = View.GONE
            viewBinding.linDocRoot2.visibility = View.VISIBLE
            viewBinding.tvWord2.text = MyApplication.getInstance().pickedFile.name
            // The icon is chosen from the file name by CommonUtils; a result of 0 keeps the
            // current imgFormat image.
            val resId = CommonUtils.getFileIconRes(MyApplication.getInstance().pickedFile.name)
            if (resId != 0) {
                viewBinding.imgFormat.setImageResource(resId)
            }
        }
    }

/**
 * Receives EventRefresh posts on the main thread through EventBus. Each event either resets the
 * inputs or is passed to pptResultHelper.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
fun eve1(refreshEvent: EventRefresh?) {
    try {
        // EVENTREFRESH15_FINISH2 only clears the inputs. Every other event goes to the result
        // helper, and any exception there, including one while pptResultHelper is still null, is
        // caught and hides the loading dialog.
        if (refreshEvent!!.path == EventRefresh.EVENTREFRESH15_FINISH2) {
            clearDates(true, false)
            return
        }
        pptResultHelper!!.eve1(refreshEvent)
    } catch (e: Exception) {
        e.printStackTrace()
        hideLoadDialog()
    }
}

/**
 * Stops the result helper and any outline request, then resets the inputs and every shared flag.
 * That state lives on MyApplication and would otherwise outlast this fragment. Any exception
 * during teardown is caught so super.onDestroy() still runs.
 */
override fun onDestroy() {
    try {
        pptResultHelper?.onDestroy()
        outlineEditor?.cancelRequest()
        clearDates(true, false)
        clearDates2()
    } catch (e: Exception) {

    }
    super.onDestroy()
}

override fun useEventBus() = true

override fun onDestroyView() {
    super.onDestroyView()
}

/**
 * Null until four() first runs. The export handlers and eve1 read it with !!, and those reads sit
 * inside try/catch blocks.
 */
var pptResultHelper: PPTResultActivityUtils? = null

/**
 * Fetches themes through StyleNetUtils and fills the grid. The callback uses dataListAdapter,
 * which two() creates through adapterTheme() before calling this.
 */
private fun netTheme() {
    if (styleNetUtils == null) {
        styleNetUtils = StyleNetUtils()
    }
    styleNetUtils!!.net(object : StyleNetUtils.ISTYLEUTILS {
        override fun callBack(themeDtos: List<ThemeDto>?) {
            // The callback may come off the main thread, so view updates are posted to the UI
            // thread. tvNetTwo's label is changed only on step 1 so later steps keep their own
            // text. A fragment no longer in its activity drops the answer.
            activity?.runOnUiThread(Runnable {
                // The whole view update is wrapped, so an exception raised while applying the
                // answer is caught and ignored.
                try {
                    // Any non-null list is passed to updateThemes with 0 and shows the grid. Null
                    // counts as failure and sets the retry label that tvNetTwo's listener checks.
                    if (themeDtos != null) {
                        dataListAdapter!!.updateThemes(themeDtos, 0)
                        viewBinding.linLoad.visibility = View.GONE
                        viewBinding.recyclerView.visibility = View.VISIBLE
                        if (mSetup == 1) {
                            viewBinding.tvNetTwo.text = "下一步"
                        }
                    } else {
                        if (mSetup == 1) {
                            viewBinding.tvNetTwo.text = "获取数据失败，点击刷新"
                        }
                        viewBinding.recyclerView.visibility = View.GONE
                        viewBinding.linLoad.visibility = View.GONE
                    }
                    // tvNetTwo is shown on step 1 and hidden on steps 0 and 3. On step 2 its
                    // visibility is left unchanged.
                    if (mSetup == 1) {
                        viewBinding.tvNetTwo.visibility = View.VISIBLE
                    } else if (mSetup == 0 || mSetup == 3) {
                        viewBinding.tvNetTwo.visibility = View.GONE
                    }
                } catch (e: Exception) {

                }
            })
        }
    })
}
}
