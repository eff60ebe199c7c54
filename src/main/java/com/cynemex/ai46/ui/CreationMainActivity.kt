/*
 * Lets the user build a presentation request in one of four input modes, pick a visual theme, and
 * submit the request to a remote API. init reads the mode from the intent, and setTag shows the
 * matching input section and sets routing flags on the MyApplication singleton. adapterTheme
 * builds the theme grid, and net loads the theme list on a network thread. The submit button
 * checks login, input, use count and payment, stores inputText, then calls toLineOut. toLineOut
 * confirms with the user, sends createByFile or createByText off the main thread, and opens the
 * result screen with the returned sid. Background work checks flagDestroyed before touching the
 * UI, and onDestroy cancels the client's pending call.
 */
package com.cynemex.ai46.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.caige.pptzhizhuodashi.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cynemex.ai46.MyApplication
import com.cynemex.ai46.databinding.ActivityCreationMainBinding
import com.cynemex.ai46.dialog.DialogNetAffirm
import com.cynemex.ai46.dialog.PPTLoadingCreateDialog
import com.cynemex.ai46.dialog.PublicDialog
import com.cynemex.ai46.entity.CreateResponse
import com.cynemex.ai46.entity.EventRefresh
import com.cynemex.ai46.ext.ensureUsePay
import com.cynemex.ai46.ext.getAiUseCount
import com.cynemex.ai46.net.AppExecutors
import com.cynemex.ai46.net.CacheUtils
import com.cynemex.ai46.net.ai.AiInterface
import com.cynemex.ai46.net.common.dto.ThemeDto
import com.cynemex.ai46.net.constants.SysConfigEnum
import com.cynemex.ai46.ui.adapter.DataListResetAdapter
import com.cynemex.ai46.util.CommonUtils
import com.cynemex.ai46.util.PermissionUtils
import com.cynemex.ai46.util.pickvideo.beans.NormalFile
import java.io.File
import java.io.IOException
import utils.InputUtils
import utils.ToastUtils2
import pptapi.AiApiClient
import pptapi.PptSignature
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class CreationMainActivity : BaseActivity<ActivityCreationMainBinding>() {
    /**
     * Creation mode taken from the "type" intent extra (0 when absent). init passes it to setTag.
     */
    private var type = 0
    /**
     * Path of the first file returned by the picker. onActivityResult turns it into the picked
     * File.
     */
    private var imagePath: String? = null

    //声明一个全局变量
    private val mySaveActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { // 处理返回的数据
        // Runs when the user returns from the all-files access settings page. The picker opens
        // only on Android 11+ and only if access was actually granted. Otherwise nothing happens,
        // and the user must tap the document area again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                val intent = Intent(this@CreationMainActivity, PictureAllActivity::class.java)
                startActivityForResult(intent, 512)
            }
        }
    }
    /**
     * Files returned by the picker for request 512. Only element 0 is used.
     */
    private var mList: MutableList<NormalFile> = ArrayList()
    private var dataListAdapter: DataListResetAdapter? = null
    /**
     * Last theme list parsed by net. It is written on the network thread and read on the UI thread
     * and in onResume.
     */
    private var themes: List<ThemeDto>? = null
    /**
     * Client of the latest request. Each call to net or toLineOut replaces it, so onDestroy can
     * cancel only the most recent call.
     */
    private var client: AiApiClient? = null

    /**
     * Set in onDestroy. Runnables and main-looper handlers test it before any UI work, so results
     * that arrive after destruction are dropped.
     */
    internal var flagDestroyed = false
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_creation_main
    }


    override fun isUserEvent(): Boolean {
        return true
    }

    //初始化样式
    private fun adapterTheme() {
        // tvRetry is the retry view shown after a failed load. Tapping it reruns the theme request.
        viewBinding.tvRetry.setOnClickListener(View.OnClickListener { v: View? -> net() })
        // A tapped theme becomes the selection, and its key is stored app-wide as the theme key
        // sent with later requests.
        dataListAdapter = DataListResetAdapter { position, oldPosition, theme ->
            dataListAdapter!!.changeSelection(position, oldPosition)
            MyApplication.getInstance().themeKey = theme.key
            InputUtils.hideKeyboard(this)
        }
        // Stable ids let RecyclerView match item views across updateThemes and setSelectedIndex
        // calls instead of rebinding the whole grid.
        dataListAdapter!!.setHasStableIds(true)
        // The default animator has change animations switched off, and the next line then removes
        // the animator entirely. The net effect is no item animation on selection changes.
        val animator = viewBinding.recyclerView.getItemAnimator() as SimpleItemAnimator?
        animator!!.setSupportsChangeAnimations(false) // 修复全局闪烁
        viewBinding.recyclerView.setItemAnimator(null) // 全局修复所有闪烁
        viewBinding.recyclerView.setAdapter(dataListAdapter)
        // Themes are shown two per row.
        viewBinding.recyclerView.setLayoutManager(GridLayoutManager(this, 2))
        // The theme request starts only after the adapter exists, because the result callback
        // calls updateThemes on it.
        net()
    }

    //网络请求数据
    private fun net() {
        // Loading is shown and retry hidden first, so each tap on tvRetry restarts from the
        // loading state.
        viewBinding.linLoading.setVisibility(View.VISIBLE)
        viewBinding.tvRetry.setVisibility(View.GONE)
        AppExecutors.runNetworkIO(Runnable {
            // One seconds-based timestamp is used both for signing and as the timestamp parameter,
            // so the two always agree.
            val time = System.currentTimeMillis() / 1000
            val timestamp = time.toString()
            val signature = PptSignature()
            // The signature combines the app id and secret from the cached config with the same
            // timestamp.
            val sign = signature.sign(
                CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), ""),
                CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), ""),
                time
            )
            // A fresh client per request. Storing it in the field lets onDestroy cancel this call.
            client = AiApiClient("https://zwapi.xfyun.cn")
            var outline: String? = null
            try {
                // getOutline returns the raw reply body. An IOException leaves outline null, and
                // that leads to the retry branch below.
                outline = client!!.getOutline(
                    CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), ""),
                    timestamp,
                    sign
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                if (flagDestroyed) return@Runnable
                if (!TextUtils.isEmpty(outline)) {
                    // The reply must be a JSON object whose "data" field is a string holding the
                    // theme array. A missing field makes getString throw JSONException, which is
                    // handled at the end.
                    val json = JSONObject(outline)
                    val data = json.getString("data")
                    if (!TextUtils.isEmpty(data)) {
                        if (flagDestroyed) return@Runnable
                        val gson = Gson()
                        val listType = object : TypeToken<List<ThemeDto?>?>() {}.type
                        // Gson reads the data string as a List<ThemeDto> using the TypeToken's
                        // generic type.
                        themes = gson.fromJson(data, listType)
                        // View and adapter updates must run on the main thread, so the parsed list
                        // is handed over here.
                        runOnUiThread {
                            if (themes != null && !themes!!.isEmpty()) {
                                try {
                                    // With no theme chosen yet, the first theme becomes the
                                    // default theme key.
                                    if (TextUtils.isEmpty(MyApplication.getInstance().themeKey)) {
                                        MyApplication.getInstance().themeKey = themes!!.get(0).key
                                    }
                                    var found = false
                                    // Selects the theme whose key equals the stored token. If no
                                    // key matches, the next step falls back to index 0 but leaves
                                    // the theme key unchanged.
                                    for (i in themes!!.indices) {
                                        // For example, with stored key "b" and themes keyed "a",
                                        // "b", "c", index 1 is selected.
                                        if (MyApplication.getInstance()
                                                .themeKey == themes!!.get(i).key
                                        ) {
                                            dataListAdapter!!.updateThemes(themes, i)
                                            found = true
                                            break
                                        }
                                    }
                                    if (!found) {
                                        dataListAdapter!!.updateThemes(themes, 0)
                                    }
                                    // tvCreate is made visible only here, after a non-empty theme
                                    // list has been applied.
                                    viewBinding.linLoading.setVisibility(View.GONE)
                                    viewBinding.tvRetry.setVisibility(View.GONE)
                                    viewBinding.tvCreate.setVisibility(View.VISIBLE)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                // An empty or null list is treated like a failed request.
                                viewBinding.tvRetry.setVisibility(View.VISIBLE)
                                viewBinding.linLoading.setVisibility(View.GONE)
                            }
                        }
                    } else {
                        runOnUiThread {
                            viewBinding.tvRetry.setVisibility(View.VISIBLE)
                            viewBinding.linLoading.setVisibility(View.GONE)
                        }
                    }
                } else {
                    runOnUiThread {
                        viewBinding.tvRetry.setVisibility(View.VISIBLE)
                        viewBinding.linLoading.setVisibility(View.GONE)
                    }
                }
            } catch (e: JSONException) {
                // A reply that is not a JSON object, or has no data, is a failed load too.
                e.printStackTrace()
                runOnUiThread {
                    viewBinding.tvRetry.setVisibility(View.VISIBLE)
                    viewBinding.linLoading.setVisibility(View.GONE)
                }
            }
        })
    }

    //切换创建方式
    private fun setTag(type: Int) {
        // creationMode records the creation mode (0 topic, 1 text, 2 document, 3 outline). The
        // submit handler branches on it.
        MyApplication.getInstance().creationMode = type
        // Each known mode gets its own title. A type outside 0 to 3 leaves the title unchanged.
        when (type) {
            0 -> getCustomTitle("输入主题创建PPT")
            1 -> getCustomTitle("输入文本创建PPT")
            2 -> getCustomTitle("导入文档创建PPT")
            3 -> getCustomTitle("根据大纲创建PPT")
        }
        // For types 0 to 3 exactly one input section is visible. Any other value hides all four.
        viewBinding.linTheme.setVisibility(if ((type == 0)) View.VISIBLE else View.GONE)
        viewBinding.linText.setVisibility(if ((type == 1)) View.VISIBLE else View.GONE)
        viewBinding.linDocument.setVisibility(if ((type == 2)) View.VISIBLE else View.GONE)
        viewBinding.linOutline.setVisibility(if ((type == 3)) View.VISIBLE else View.GONE)
        // The how-to-use link is offered only with the outline input.
        viewBinding.tvHowToUse.setVisibility(if ((type == 3)) View.VISIBLE else View.GONE)
        // These app-wide flags route the request later. uploadDocument true means the
        // document-upload path (createByFile). fromOutline true means the outline path, which reads
        // the text from editOutline. Mode 2 leaves createModel as it was.
        when (type) {
            0 -> {
                MyApplication.getInstance().createModel = "topic"
                MyApplication.getInstance().fromOutline = false
                MyApplication.getInstance().uploadDocument = false
            }

            1 -> {
                MyApplication.getInstance().createModel = "text"
                MyApplication.getInstance().fromOutline = false
                MyApplication.getInstance().uploadDocument = false
            }

            2 -> {
                MyApplication.getInstance().fromOutline = false
                MyApplication.getInstance().uploadDocument = true
            }

            3 -> {
                MyApplication.getInstance().createModel = "text"
                MyApplication.getInstance().fromOutline = true
                MyApplication.getInstance().uploadDocument = false
            }

            else -> {
                MyApplication.getInstance().fromOutline = false
                MyApplication.getInstance().uploadDocument = false
            }
        }
    }


    //开始生成
    fun toLineOut() {
        // All request work lives in this confirmation dialog's callback. Nothing is sent until the
        // user answers.
        val dialogNetAffirm = DialogNetAffirm.create()
        dialogNetAffirm.setCallback { cancel ->
            if ("1" == cancel) {
                // A callback value of "1" is the cancel answer. It only resets slideCount, and no
                // request is made.
                MyApplication.getInstance().slideCount = 0
            } else {
                // The loading dialog is kept in a field so the handlers below can dismiss it on
                // success or failure.
                pptLoadingCreateDialog = PPTLoadingCreateDialog.newInstance()
                pptLoadingCreateDialog!!.show(supportFragmentManager, "PPTLoadingCreateDialog")

                MyApplication.getInstance().slideCount = 1
                //接口次数
                AiInterface.sendCounts("USE_NUMBERMY_PPT")

                // Same signing steps as net, repeated because the timestamp must be current for
                // this request.
                AppExecutors.runNetworkIO(Runnable {
                    val time = System.currentTimeMillis() / 1000
                    val timestamp = time.toString()
                    val signature = PptSignature()
                    val sign = signature.sign(
                        CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), ""),
                        CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), ""),
                        time
                    )
                    client = AiApiClient("https://zwapi.xfyun.cn")
                    var outline: String? = null
                    try {
                        // uploadDocument was set by setTag for mode 2 only. That mode uploads
                        // the picked file (pickedFile); every other mode sends inputText as text.
                        if (MyApplication.getInstance().uploadDocument) {
                            // The submit handler only reaches toLineOut in document mode when
                            // pickedFile is non-null.
                            outline = client!!.createByFile(
                                CacheUtils.getConfig(
                                    SysConfigEnum.AITOOL_PPT_APPID.getKeyName(),
                                    ""
                                ), timestamp, sign, MyApplication.getInstance().pickedFile
                            )
                            //上传文档
                            val response = try {
                                // fastjson maps the reply onto CreateResponse. A body that cannot
                                // be parsed becomes null.
                                JSON.parseObject(outline, CreateResponse::class.java)
                            } catch (e: com.alibaba.fastjson.JSONException) {
                                null
                            }
                            // A parsed reply with a non-zero code is a failure. The server's desc
                            // is shown if present, otherwise a generic message. A zero code falls
                            // through to the shared handling below, which parses the body again.
                            if ((response != null) && (response.code != 0)) {
                                if (flagDestroyed) return@Runnable
                                // A main-looper Handler runs handleMessage on the UI thread.
                                // sendEmptyMessage(1) only triggers it. flagDestroyed is checked
                                // again because the activity may be destroyed between posting and
                                // running.
                                object : Handler(Looper.getMainLooper()) {
                                    override fun handleMessage(msg: Message) {
                                        super.handleMessage(msg)
                                        if (flagDestroyed) return
                                        if (!TextUtils.isEmpty(response.desc)) {
                                            ToastUtils2.showToast(this@CreationMainActivity, response.desc)
                                        } else {
                                            ToastUtils2.showToast(this@CreationMainActivity, "生成失败，请重试")
                                        }
                                        pptLoadingCreateDialog!!.dismiss()
                                    }
                                }.sendEmptyMessage(1)
                                return@Runnable
                            } else if (response == null) {
                                if (flagDestroyed) return@Runnable
                                object : Handler(Looper.getMainLooper()) {
                                    override fun handleMessage(msg: Message) {
                                        super.handleMessage(msg)
                                        if (flagDestroyed) return
                                        ToastUtils2.showToast(this@CreationMainActivity, "生成失败，请重试")
                                        pptLoadingCreateDialog!!.dismiss()
                                    }
                                }.sendEmptyMessage(1)
                                return@Runnable
                            }
                        } else {
                            //创建生成请求
                            outline = client!!.createByText(
                                CacheUtils.getConfig(
                                    SysConfigEnum.AITOOL_PPT_APPID.getKeyName(),
                                    ""
                                ), timestamp, sign, MyApplication.getInstance().inputText
                            )
                        }
                    } catch (e: IOException) {
                        // Network failures show the exception message after a fixed prefix, or the
                        // prefix alone when the message is empty.
                        e.printStackTrace()
                        if (flagDestroyed) return@Runnable
                        runOnUiThread {
                            if (!TextUtils.isEmpty(e.message)) {
                                ToastUtils2.showToast(this@CreationMainActivity, "异常：" + e.message)
                            } else {
                                ToastUtils2.showToast(this@CreationMainActivity, "异常：")
                            }
                            pptLoadingCreateDialog!!.dismiss()
                        }
                        return@Runnable
                    }
                    if (flagDestroyed) return@Runnable
                    // lastCreateResponse is only overwritten when a body was received. A body
                    // that is not JSON counts as no response.
                    if (outline != null) {
                        MyApplication.getInstance().lastCreateResponse = try {
                            JSON.parseObject(
                                outline,
                                CreateResponse::class.java
                            )
                        } catch (e: com.alibaba.fastjson.JSONException) {
                            null
                        }
                    }
                    // finalResponse is read back from the application object, so it is whatever
                    // the block above left there.
                    val finalResponse = MyApplication.getInstance().lastCreateResponse
                    // Success requires a non-null data object. Its sid is handed to the result
                    // screen through pptSid.
                    if ((finalResponse != null) && (finalResponse.data != null)) {
                        object : Handler(Looper.getMainLooper()) {
                            override fun handleMessage(msg: Message) {
                                super.handleMessage(msg)
                                if (flagDestroyed) return
                                pptLoadingCreateDialog!!.dismiss()
                                // The sid is read from lastCreateResponse again when the handler
                                // runs on the UI thread, not from finalResponse.
                                MyApplication.getInstance().pptSid =
                                    MyApplication.getInstance().lastCreateResponse.data.sid
                                //跳转结果页面
                                PPTResultActivity.startIntent(this@CreationMainActivity, "")
                            }
                        }.sendEmptyMessage(1)
                    } else {
                        object : Handler(Looper.getMainLooper()) {
                            override fun handleMessage(msg: Message) {
                                super.handleMessage(msg)
                                if (flagDestroyed) return
                                pptLoadingCreateDialog!!.dismiss()
                                ToastUtils2.showToast(this@CreationMainActivity, "生成失败，请重试")
                            }
                        }.sendEmptyMessage(1)
                    }
                })
            }
        }
        // Shown last. The callback above runs only when the user answers the dialog.
        dialogNetAffirm.show(supportFragmentManager, "DialogNetAffirm")
    }

    override fun init() {
        // The animated loading image lives inside linLoading, which net shows while themes load.
        Glide.with(this).asGif().load(R.drawable.load_ai_message)
            .into(viewBinding.imgLoading)
        if (intent != null) {
            type = getIntent().getIntExtra("type", 0)
        }
        // This first setTag sets up the views. The state reset further down is followed by a
        // second call that restores the mode flags.
        setTag(type) // 标签
        // Any scroll of the page hides the soft keyboard.
        viewBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            InputUtils.hideKeyboard(
                this
            )
        })
        // 删除上传的docx对应的删除按钮
        viewBinding.imgDeleteDoc.setOnClickListener {
            // Reverses what onActivityResult does for a picked file. Clearing pickedFile makes
            // document mode ask for an upload again.
            MyApplication.getInstance().pickedFile = null
            viewBinding.linUpload.setVisibility(View.VISIBLE)
            viewBinding.tvUploadHint.setVisibility(View.VISIBLE)
            viewBinding.imgDocIcon.setVisibility(View.GONE)
            viewBinding.imgDeleteDoc.setImageResource(R.mipmap.qcicons)
            viewBinding.tvDocName.setVisibility(View.GONE)
        }
        //提交
        viewBinding.tvCreate.setOnClickListener(View.OnClickListener {
            // An empty cached user name counts as not logged in. Dialog 7's callback opens
            // LoginActivity whatever content it receives.
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                val dialog = PublicDialog.create(7)
                dialog.setCallback { content ->
                    startActivity(Intent(this, LoginActivity::class.java))
                }
                dialog.show(supportFragmentManager, "PublicDialog")
                return@OnClickListener
            }
            // Mode 0 requires non-blank text in editTheme. The trim only applies to the check; the
            // untrimmed text is what gets stored.
            if ((MyApplication.getInstance().creationMode == 0) && (TextUtils.isEmpty(
                    viewBinding.editTheme.getText().toString().trim()
                ))
            ) {
                ToastUtils2.showToast(this@CreationMainActivity, "请输入正确的文本")
            } else if (MyApplication.getInstance().creationMode == 0) {
                // Use count and payment checks run first. inputText is read from editTheme only in
                // the final callback, so it holds the text present when those checks finish.
                this@CreationMainActivity.getAiUseCount("USE_NUMBERMY_PPT") {
                    this@CreationMainActivity.ensureUsePay(
                        "USE_NUMBERMY_PPT"
                    ) {
                        MyApplication.getInstance().inputText = viewBinding.editTheme.getText().toString()
                        toLineOut()
                    }
                }
            } else if ((MyApplication.getInstance().creationMode == 1) && (TextUtils.isEmpty(
                    viewBinding.editText.getText().toString().trim()
                ))
            ) {
                ToastUtils2.showToast(this@CreationMainActivity, "请输入正确的文本")
            } else {
                this@CreationMainActivity.getAiUseCount("USE_NUMBERMY_PPT") {
                    this@CreationMainActivity.ensureUsePay(
                        "USE_NUMBERMY_PPT"
                    ) {
                        // Outline mode needs non-blank text in c. Document mode needs a picked file
                        // and sends an empty inputText. Otherwise inputText comes from editText in
                        // mode 1, or is empty.
                        if (MyApplication.getInstance().fromOutline) {
                            if (TextUtils.isEmpty(viewBinding.editOutline.getText().toString().trim())) {
                                ToastUtils2.showToast(this@CreationMainActivity, "请输入正确的文本")
                            } else {
                                MyApplication.getInstance().inputText = viewBinding.editOutline.getText().toString()
                                toLineOut()
                            }
                        } else if (MyApplication.getInstance().uploadDocument) {
                            if (MyApplication.getInstance().pickedFile == null) {
                                ToastUtils2.showToast(this@CreationMainActivity, "请上传文档")
                            } else {
                                MyApplication.getInstance().inputText = ""
                                toLineOut()
                            }
                        } else {
                            // Only mode 1 sends editText. A mode outside 0 to 3 sends an empty
                            // inputText.
                            MyApplication.getInstance().inputText =
                                if ((MyApplication.getInstance().creationMode == 1)) viewBinding.editText.getText().toString() else ""
                            toLineOut()
                        }
                    }
                }
            }
        })
        // The shared watcher caps editText at 5000 characters and keeps tvTextCount and the clear
        // icon in step.
        viewBinding.editText.addTextChangedListener(watcher)
        //删除文本
        viewBinding.imgClearText.setOnClickListener(View.OnClickListener {
            // Clearing editText also runs the watcher, which resets the counter to "0/5000".
            viewBinding.editText.setText("")
            // The icon is set at once, and the watcher sets the same icon when the text becomes
            // empty.
            viewBinding.imgClearText.setImageResource(R.mipmap.qcicons)
        })

        //重新输入大纲
        viewBinding.imgClearOutline.setOnClickListener(View.OnClickListener { viewBinding.editOutline.setText("") })
        //如何使用ai创建PPT
        viewBinding.tvHowToUse.setOnClickListener(View.OnClickListener {
            HowToUseActivity.startIntent(
                this
            )
        })
        //填入大纲
        viewBinding.tvOutlineSample.setOnClickListener(View.OnClickListener {
            // The sample outline comes from a string resource. The outline watcher trims it if it
            // exceeds 5000 characters.
            viewBinding.editOutline.setText(resources.getString(R.string.dgsl))
            InputUtils.hideKeyboard(this)
        })
        // Deleting inside afterTextChanged fires the watcher once more at the capped length. For
        // example, pasting 5200 characters deletes 5000 to 5200 and shows "5000/5000".
        viewBinding.editOutline.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.length > 5000) {
                    s.delete(5000, s.length)
                }
                viewBinding.tvOutlineCount.setText(s.length.toString() + "/5000")
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear icon switches to its active image whenever the outline has any text.
                if (s.length > 0) {
                    viewBinding.imgClearOutline.setImageResource(R.mipmap.qcicons_ss)
                } else {
                    viewBinding.imgClearOutline.setImageResource(R.mipmap.qcicons)
                }
            }
        })
        // While a finger is down or moving, the parent is asked not to intercept, so the outline
        // box scrolls its own text instead of the page. Returning false leaves normal EditText
        // handling in place.
        viewBinding.editOutline.setOnTouchListener(View.OnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false)
            }
            false
        })
        // Same touch handling for the text input box.
        viewBinding.editText.setOnTouchListener(View.OnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false)
            }
            false
        })
        viewBinding.linDocument.setOnClickListener(View.OnClickListener {
            // linUpload is visible only while no file is picked. The delete button imgDeleteDoc
            // restores it, so only one document can be attached at a time.
            if (viewBinding.linUpload.getVisibility() == View.VISIBLE) {
                // On Android 11+ the picker needs all-files access. With access, the picker opens
                // with request code 512. Without it, dialog 24 leads to the per-app settings page
                // through mySaveActivityLauncher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        val intent = Intent(this, PictureAllActivity::class.java)
                        startActivityForResult(intent, 512)
                    } else {
                        try {
                            val dialog = PublicDialog.create(24)
                            dialog.setCallback { content ->
                                val intent = Intent(
                                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                                )
                                intent.setData(Uri.parse("package:" + getPackageName()))
                                mySaveActivityLauncher.launch(intent)
                            }
                            dialog.show(supportFragmentManager, "dialog13")
                        } catch (e: Exception) {
                            // If showing the dialog throws, the general all-files access settings
                            // page opens instead.
                            val intent = Intent()
                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                            startActivity(intent)
                        }
                    }
                } else {
                    // Before Android 11 a runtime storage permission is requested. Consent opens
                    // the picker, and rejection does nothing.
                    PermissionUtils.requestPermissionFromActivity(
                        this,
                        "存储权限，用于浏览本地图片",
                        PermissionUtils.PERMISSIONS_STORAGE,
                        object : PermissionUtils.ConsentCallback {
                            override fun onConsent() {
                                val intent1 = Intent(
                                    this@CreationMainActivity,
                                    PictureAllActivity::class.java
                                )
                                startActivityForResult(intent1, 512)
                            }

                            override fun onReject() {
                            }
                        })
                }
            }
        })
        // Clears state a previous session may have left in the application object. This also
        // resets fromOutline and creationMode, which the first setTag call had set.
        MyApplication.getInstance().fromOutline = false
        MyApplication.getInstance().pickedFile = null // 文件
        MyApplication.getInstance().creationMode = 0
        MyApplication.getInstance().wordCount = 0
        MyApplication.getInstance().imageCount = 0
        MyApplication.getInstance().chartCount = 0
        MyApplication.getInstance().tableCount = 0
        // Re-applies the mode so creationMode and fromOutline match type again after the reset
        // above.
        setTag(type)
        // Runs last so the theme request starts once every listener is in place.
        adapterTheme()
    }

    //文本输入框监听
    var watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            if (s.length > 5000) {
                // The deletion re-enters afterTextChanged once with exactly 5000 characters, and
                // that pass writes the final counter.
                s.delete(5000, s.length)
            }
            viewBinding.tvTextCount.setText(s.length.toString() + "/5000")
            if (s.length > 0) {
                viewBinding.imgClearText.setImageResource(R.mipmap.qcicons_ss)
            } else {
                viewBinding.imgClearText.setImageResource(R.mipmap.qcicons)
            }
        }
    }


    /**
     * Created on each confirmed submit in toLineOut. The handlers there dismiss it.
     */
    var pptLoadingCreateDialog: PPTLoadingCreateDialog? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the document picker (request 512) is handled here.
        if ((requestCode == 512) && (resultCode == RESULT_OK)) {
            // The picker returns its selection under "ResultPickVideo". Only the first entry
            // becomes the attached document.
            mList = data!!.getParcelableArrayListExtra<NormalFile>("ResultPickVideo")!!
            imagePath = mList[0].path
            val file = File(imagePath)
            // Stored on the application object, where the submit handler checks it and toLineOut
            // uploads it.
            MyApplication.getInstance().pickedFile = file
            viewBinding.linUpload.setVisibility(View.GONE)
            viewBinding.tvUploadHint.setVisibility(View.GONE)
            viewBinding.imgDocIcon.setVisibility(View.VISIBLE)
            viewBinding.imgDeleteDoc.setImageResource(R.mipmap.qcicons_ss)
            viewBinding.tvDocName.setVisibility(View.VISIBLE)
            viewBinding.tvDocName.setText(file.name)
            // A result of 0 means no icon matched the file name, and the current image is kept.
            val resId = CommonUtils.getFileIconRes(file.name)
            if (resId != 0) {
                viewBinding.imgDocIcon.setImageResource(resId)
            }
            Log.e("url", "filename= " + file.absolutePath + "    " + file.name)
        }
    }

    /**
     * The flag is set before the call is cancelled, so a runnable woken by the cancellation
     * already sees it and returns without UI work.
     */
    override fun onDestroy() {
        flagDestroyed = true
        if (client != null) {
            if (client!!.call != null) {
                client!!.call.cancel()
            }
        }
        super.onDestroy()
    }

    //通知关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: EventRefresh) {
        // Closes this screen when an event carrying the finish path is posted.
        if (event.path == EventRefresh.EVENTREFRESH29FINISH) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            if (dataListAdapter != null) {
                // The theme key may have changed while another screen was in front, so the matching
                // theme is reselected. Exceptions are swallowed, which covers a null
                // themes.
                if (!dataListAdapter!!.themes.isEmpty() && !TextUtils.isEmpty(MyApplication.getInstance().themeKey)) {
                    for (i in themes!!.indices) {
                        if (MyApplication.getInstance().themeKey == themes!![i].key) {
                            dataListAdapter!!.setSelectedIndex(i)
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The mode passed as type is read back by init from the "type" extra.
     */
    companion object {
        @JvmStatic
        fun startIntent(context: Context, type: Int) {
            // Other screens open this activity through this helper, choosing the creation mode
            // with type.
            val intent = Intent(context, CreationMainActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
