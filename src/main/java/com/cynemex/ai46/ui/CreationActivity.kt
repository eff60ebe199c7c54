/*
 * Builds a fill-in form from a CreationListInfo passed in the intent, sends the answers as one
 * prompt to AiInterface, and saves the reply. Text fields (itemType 2 and 3) go in the main list
 * and option groups (itemType 1) go in an end-side drawer, with a summary row (type 4) at the top
 * of the main list when options exist. Every watcher and click listener writes into the shared map
 * sendRecordData, and the confirm handler reads that map back. On confirm the code checks input,
 * then login, then the usage helpers, and only then sends the request. On success it stores a
 * record, marks the list entry as used, posts an event and opens the result screen.
 */
package com.cynemex.ai46.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.caige.pptzhizhuodashi.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.cynemex.ai46.database.DatabaseSingle
import com.cynemex.ai46.database.entity.CreationListInfo
import com.cynemex.ai46.database.entity.CreationRecordInfo
import com.cynemex.ai46.databinding.ActivityCreationBinding
import com.cynemex.ai46.dialog.DialogCreation
import com.cynemex.ai46.dialog.PublicDialog
import com.cynemex.ai46.entity.CreationContentInfo
import com.cynemex.ai46.entity.EventRefresh
import com.cynemex.ai46.entity.IDialogCallBack
import com.cynemex.ai46.entity.IDialogCallBack2
import com.cynemex.ai46.entity.RefreshHistoryEventBus
import com.cynemex.ai46.ext.ensureUsePay
import com.cynemex.ai46.ext.getAiUseCount
import com.cynemex.ai46.net.CacheUtils
import com.cynemex.ai46.net.ai.AiInterface
import com.cynemex.ai46.net.util.SharePreferenceUtils
import com.cynemex.ai46.view.RecyclerSpaceItemDecoration
import density.SizeUtils
import kotlinx.coroutines.launch
import statusbar.StatusBarUtils
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreationActivity :
    BaseActivity<ActivityCreationBinding>() {

    /**
     * Main list adapter; it is bound to copyCacheList, which holds the text fields and, when
     * option groups exist, a summary row at index 0.
     */
    private val adapter = RecyclerAdapter(ArrayList())

    /**
     * Set once in init from the "EXTRA_DATA" extra; reading it before init throws, because it is
     * lateinit.
     */
    lateinit var info: CreationListInfo

    /**
     * Marker inside option texts: drawer chips show it as a line break, while the summary row and
     * the final prompt drop it.
     */
    val replaceStr = "!!!!!"
    private var strFinal = mutableListOf<String>()

    /**
     * Keyed by itemType followed by title, so a type 3 field titled 字数 uses key "3字数". Option
     * groups store the chosen index as a decimal string, and text fields store the typed text. Two
     * fields with the same type and title share one entry.
     */
    var sendRecordData = mutableMapOf<String, String>()

    /**
     * Created once and reused: it is shown when a request starts, and shown again if the user
     * declines to leave.
     */
    var dialogCreation: DialogCreation = DialogCreation.create()


    /**
     * Option fields in content order. The summary row finds option data by its own row position in
     * this list, so its order must match the copy given to that row.
     */
    var mList: MutableList<CreationContentInfo> = java.util.ArrayList()
    /**
     * Text fields of type 2 and 3 in content order, plus the summary item that init inserts at
     * index 0 after the database load.
     */
    var copyCacheList: MutableList<CreationContentInfo> = java.util.ArrayList()

    /**
     * Drawer adapter over mList; each row is one option group with its own choice grid.
     */
    private val optionAdapter = RecyclerAdapter2(ArrayList())
    /**
     * One value shared by every option group: the last text typed into any custom box. The confirm
     * handler uses it for any group whose chosen choice equals R.string.zdy.
     */
    var customOptionText: String = ""
    /**
     * 1 while the drawer has been opened through open(1), otherwise 0; only open() changes it.
     */
    var flagOpen = 0

    /**
     * Filled by AiInterface through onCancel so onDestroy can cancel a request that is still
     * running.
     */
    var mCall: Call? = null

    companion object {
        /**
         * init reads the extra back with getParcelableExtra under the same key and asserts
         * non-null, so this screen needs that extra to start.
         */
        fun startActivity(context: Context, info: CreationListInfo) {
            val intent = Intent(context, CreationActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }


    /**
     * Loaded from the database in init; only the first content item of element 0 is used, as the
     * summary row.
     */
    var creationListInfos: MutableList<CreationListInfo> = java.util.ArrayList()

    init {
        strFinal =
            arrayListOf(
                "公众号文章的标题",
                "公众号文章的全文",
                "公众号文章的大纲",
                "公众号文章的灵感",
                "公众号文章的开头段",
                "微信朋友圈文案",
                "微博文案",
                "小红书风格笔记内容",
                "小红书风格种草文案",
                "小红书风格笔记标题"
            )
    }

    override fun isUserADControl(): Boolean = true

    override fun isUserEvent(): Boolean = true

    //必选内容 数据是否填充完整
    private fun isInputComplete(): Boolean {
        //必选
        val showList = info.content.filter { it.itemType != 1 && it.notNull }
        // Checks required text fields in content order and stops at the first one whose entry is
        // absent or empty, showing a toast with its title. Option fields are skipped because init
        // seeds each one with "0". Whitespace-only text counts as filled.
        for (info in showList) {
            val s = sendRecordData["${info.itemType}${info.title}"]
            if (s == null || s.isEmpty()) {
                ToastUtils.showShort("请填写${info.title}")
                return false
            }
        }
        return true
    }


    override fun init() {
        // ADJUST_RESIZE shrinks the layout above the keyboard so lower fields can be scrolled into
        // view, and STATE_HIDDEN keeps the keyboard closed on entry.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        StatusBarUtils.setup(this)
        // The double-bang assertion throws if the activity was started without the extra.
        info = intent.getParcelableExtra("EXTRA_DATA")!!
        getCustomTitle(info.title)
        // The close button inside the drawer goes through open(0), which also resets flagOpen and
        // the status bar style.
        viewBinding.imgClose.setOnClickListener {
            open(0)
        }
        // Seeding each option group with "0" selects its first choice by default. This means the
        // prompt builder always finds an index, and the summary row's forced unwrap holds.
        mList.clear()
        val optionFields = info.content.filter {
            it.itemType == 1
        }
        optionFields.forEach {
            sendRecordData["${it.itemType}${it.title}"] = "0"
            mList.add(it)
        }

        // Only types 2 and 3 are shown as inputs. A content item of any other type is neither
        // listed nor put in the drawer, and the prompt builder finds no text for it.
        copyCacheList.clear()
        val inputFields = info.content.filter {
            it.itemType == 2 || it.itemType == 3
        }
        inputFields.forEach {
            copyCacheList.add(it)
        }

        // With option groups, setup waits for a database read. The first content item of the first
        // stored CreationListInfo is retyped to 4 so RecyclerAdapter draws it as the summary row,
        // and it is placed above the inputs. If the read or the indexing throws, for example on an
        // empty table, the exception is swallowed and neither list gets an adapter.
        if (mList.size > 0) {

            lifecycleScope.launch {
                try {
                    creationListInfos =
                        DatabaseSingle.getInstance().db.creationListInfoDao()
                            .getAll().toMutableList()

                    creationListInfos[0].content[0].itemType = 4
                    copyCacheList.add(0, creationListInfos[0].content[0])

                    // Both lists are wired in one UI step, so the summary row and the drawer
                    // options appear together.
                    runOnUiThread {
                        viewBinding.recyclerView.layoutManager =
                            LinearLayoutManager(this@CreationActivity)
                        viewBinding.recyclerView.adapter = adapter
                        adapter.setNewData(copyCacheList)

                        viewBinding.recyclerViewRight.layoutManager =
                            LinearLayoutManager(this@CreationActivity)
                        viewBinding.recyclerViewRight.adapter = optionAdapter
                        optionAdapter.setNewData(mList)
                    }

                } catch (e: Exception) {

                }
            }

        } else {
            // Without option groups there is no summary row, and locking the END drawer closed
            // stops it being swiped open.
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
            viewBinding.recyclerView.adapter = adapter
            adapter.setNewData(copyCacheList)
            viewBinding.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                Gravity.END
            )
        }

        viewBinding.tvConfirm.setOnClickListener {
            //文案代写必须输入字数不得大于1000
            val findInfo = info.content.filter {
                // Only the first required non-option field whose title contains "字数" is checked
                // against 1000. isInputComplete has already ensured its value is not empty before
                // it is parsed here. Digits past the Int range count as over 1000; a value that is
                // not a whole number is sent as typed.
                it.itemType != 1 && it.title.contains("字数") && it.notNull
            }.firstOrNull()
            // Order on confirm: required fields, then the 1000 cap, then building the prompt, then
            // login, then the usage helpers. A failure at any step ends the tap without sending.
            if (isInputComplete()) {
                if (findInfo != null && sendRecordData["${findInfo.itemType}${findInfo.title}"] != null) {
                    val s = sendRecordData["${findInfo.itemType}${findInfo.title}"]
                    if (s?.toBigIntegerOrNull()?.let { it > 1000.toBigInteger() } == true) {
                        ToastUtils.showShort("要求字数不能大于1000！")
                        return@setOnClickListener
                    }
                }
                // The prompt starts with the list title, then adds "<title>为<value>，" for each
                // field in content order. For a list titled T, with option A set to index 1 of [x,
                // y] and text B = "z", the result is 请帮我做一个T，A为x… rather A为y，B为z， before the trim
                // below.
                var sendData = "请帮我做一个${info.title}，"
                info.content.forEach {
                    if (it.itemType == 1) {
                        // The stored index is parsed back to Int and used to pick the chosen text
                        // from the group's data list.
                        val pos = sendRecordData["${it.itemType}${it.title}"]
                        var value: String? = null
                        pos?.apply {
                            value = it.data?.get(pos.toInt())
                        }
                        // The custom option sends the text typed for it.
                        if (value == getString(R.string.zdy) && customOptionText.isNotEmpty()) value = customOptionText
                        sendData += it.title + "为$value" + "，"
                    } else {
                        val load = sendRecordData["${it.itemType}${it.title}"]
                        // Blank or absent text fields add nothing, so an optional field left empty
                        // does not appear in the prompt.
                        if (!TextUtils.isEmpty(load)) {
                            sendData += it.title + "为$load" + "，"
                        }
                    }
                }
                // The opening segment and every added segment end with "，", so there is always a
                // trailing comma to cut here.
                sendData = sendData.substring(0, sendData.length - 1)
                // When not logged in, dialog type 7 is shown and its ok opens LoginActivity; the
                // built prompt is dropped and the user must tap confirm again.
                if (!CacheUtils.isLogin()) {
                    val publicDialog = PublicDialog.create(7)
                    publicDialog.setCallback(object : IDialogCallBack {
                        override fun ok(txt: String) {
                            startActivity(Intent(this@CreationActivity, LoginActivity::class.java))
                        }
                    })
                    publicDialog.show(supportFragmentManager, "PublicDialog")
                    return@setOnClickListener
                }

                // The request is started only from inside the innermost block, so nothing is sent
                // unless both helpers call their blocks for the key "CHAT_CONSTANTUIL".
                this@CreationActivity.getAiUseCount("CHAT_CONSTANTUIL") {
                    this@CreationActivity.ensureUsePay("CHAT_CONSTANTUIL") {
                        // The callback is set on every tap and replaces the earlier one.
                        // Cancelling the progress dialog opens dialog type 6: its ok finishes the
                        // activity, and onDestroy then cancels mCall; its cancel shows the
                        // progress dialog again.
                        dialogCreation.setCallback(object : IDialogCallBack2 {
                            override fun ok(txt: String?) {

                            }

                            override fun cancel() {

                                val publicDialog = PublicDialog.create(6)
                                publicDialog.setCallback2(object : IDialogCallBack2 {
                                    override fun ok(txt: String) {
                                        finish()
                                    }

                                    override fun cancel() {
                                        dialogCreation.show(supportFragmentManager, "dialogCreation")
                                    }

                                })
                                publicDialog.show(supportFragmentManager, "PublicDialog6")

                            }

                        })

                        // Option values may still carry the marker, so it is removed from the
                        // whole prompt before sending.
                        sendData = sendData.replace(replaceStr, "")

                        // Shown before the request starts and dismissed in onComplete.
                        dialogCreation.show(supportFragmentManager, "dialogCreation")
                        AiInterface.requestResponse(
                            this@CreationActivity,
                            sendData,
                            "",
                            object : AiInterface.Listener {
                                // Stores the call handle so onDestroy can cancel it.
                                override fun onCancel(call: Call?) {
                                    mCall = call
                                }

                                override fun onToLongError() {


                                }

                                // An error whose text is exactly "Canceled" is not shown, so a
                                // cancel reported with that text stays silent.
                                override fun onError(data: String) {
                                    if ("Canceled" != data) {
                                        ToastUtils.showShort("数据错误，请重试：$data")
                                    }
                                }

                                // On success, saving happens before navigation: first the record
                                // (the sent prompt, the reply, time, user name and list visuals),
                                // then the updated list entry, then the event and preference, and
                                // last the result screen.
                                override fun onSucceed(data: String) {
                                    lifecycleScope.launch {
                                        val creationRecordInfo = CreationRecordInfo(
                                            info.id,
                                            info.title,
                                            sendData,
                                            data,
                                            System.currentTimeMillis(),
                                            CacheUtils.getUserPassword().userName,
                                            info.image,
                                            info.introduction,
                                            info.backImage
                                        )
                                        DatabaseSingle.getInstance().db.creationRecordInfoDao()
                                            .insert(creationRecordInfo)

                                        // These fields are written to the database through update.
                                        // historyTime comes from a separate currentTimeMillis
                                        // call, so it may differ by a few milliseconds from the
                                        // record's time.
                                        info.history = true
                                        info.messageContent = sendData
                                        info.historyTime = System.currentTimeMillis()
                                        DatabaseSingle.getInstance().db.creationListInfoDao()
                                            .update(info)

                                        // Subscribers to RefreshHistoryEventBus are told that a
                                        // new record exists.
                                        EventBus.getDefault()
                                            .post(RefreshHistoryEventBus())
                                        SharePreferenceUtils.put("SHOW_CREATION3", true)
                                        CreationResultActivity.startActivity(
                                            this@CreationActivity,
                                            creationRecordInfo
                                        )
                                    }
                                }

                                // Closes the progress dialog that was opened before the request.
                                override fun onComplete() {
                                    dialogCreation.dismiss()
                                }
                            })
                    }
                }
            }
        }
        // Fills adLayout through the base class's adControl.
        adControl.loadAd(viewBinding.adLayout, this)
        SharePreferenceUtils.get("SHOW_CREATION3", false) as Boolean
    }


    override fun getImmersionTag() = 2

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_creation

    /**
     * Runs on the main thread; it ignores null events and finishes this screen only for the
     * EVENTREFRESH1 path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(refresh: EventRefresh?) {
        if (refresh != null) {
            if (refresh.path == EventRefresh.EVENTREFRESH1) {
                finish()
            }
        }
    }

    /**
     * Draws type 2 as single-line input, type 3 as multi-line input and type 4 as the summary of
     * chosen options, each with its own layout.
     */
    inner class RecyclerAdapter(
        data: MutableList<CreationContentInfo>
    ) : BaseMultiItemQuickAdapter<CreationContentInfo, BaseViewHolder>(data) {


        init {
            addItemType(2, R.layout.item_creation2)
            addItemType(3, R.layout.item_creation3)
            addItemType(4, R.layout.item_creation4)
        }

        override fun convert(helper: BaseViewHolder, item: CreationContentInfo) {
            when (helper.itemViewType) {
                2 -> {
                    //单行输入
                    helper.run {
                        // setGone with a negated flag hides the view when the flag is false.
                        setGone(R.id.llClear, !item.showClearTextType2)
                        setGone(R.id.tvNum, !item.showNumType2)
                        setText(R.id.tvTitle, item.title)
                        setGone(R.id.tvNotNull, !item.notNull)
                        val edittext = getView<EditText>(R.id.edittext)
                        edittext.hint = item.inputPrompt
                        // Clearing the text fires the watcher below, which stores "" for this
                        // field.
                        getView<View>(R.id.llClear).setOnClickListener {
                            edittext.setText("")
                        }
                        edittext.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {

                            }

                            override fun onTextChanged(
                                s: CharSequence,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {

                            }

                            override fun afterTextChanged(s: Editable) {
                                // In counter mode, text past maxType2 is cut and the counter shows
                                // "length/max" with only the length digits coloured. With max 50
                                // and 53 chars pasted, the text is cut to 50 and the counter reads
                                // "50/50", with the span over the first 2 chars. The delete fires
                                // this watcher again with text already within the limit.
                                if (item.showNumType2) {
                                    if (s.length > item.maxType2) {
                                        s.delete(item.maxType2, s.length)
                                    }
                                    val msg = "${s.length}/${item.maxType2}"
                                    val redSpan =
                                        SpannableString(msg)
                                    redSpan.setSpan(
                                        ForegroundColorSpan(Color.parseColor("#A7ADB8")),
                                        0,
                                        "${s.length}".length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    setText(R.id.tvNum, redSpan)
                                } else {
                                    //值为-1 或者0 时不限制字数
                                    if (item.maxType2 != -1 && item.maxType2 != 0) {
                                        if (s.length > item.maxType2) {
                                            s.delete(item.maxType2, s.length)
                                        }
                                    }
                                }
                                // Every path ends here, so the stored value always matches the
                                // text after any trimming.
                                sendRecordData["${item.itemType}${item.title}"] = s.toString()
                            }

                        })
                        //显示初始字数
                        if (item.showNumType2) {
                            // The first counter is drawn plain; the coloured span appears only
                            // after the first edit.
                            setText(R.id.tvNum, "0/${item.maxType2}")
                        }
                    }
                }
                3 -> {
                    //多行输入
                    helper.run {
                        setText(R.id.tvTitle, item.title)
                        setGone(R.id.tvNotNull, !item.notNull)
                        // The PPT页数 field reuses the counter view as a fixed "页" unit label in
                        // dark text, ignoring showNumType3.
                        if (item.title == "PPT页数") {
                            setGone(R.id.tvNumType3, false)
                            setText(R.id.tvNumType3, "页")
                            setTextColor(R.id.tvNumType3, Color.parseColor("#333333"))
                        } else {
                            setGone(R.id.tvNumType3, !item.showNumType3)
                        }
                        val edittext = getView<EditText>(R.id.edittext)
                        edittext.hint = item.inputPrompt

                        // A number keyboard is used for these two titles, or when the prompt
                        // mentions a word limit. For any other title the prompt text must not be
                        // null, because of the forced unwrap.
                        if (item.title == "字数" || item.title == "PPT页数") {
                            edittext.inputType = InputType.TYPE_CLASS_NUMBER
                        } else {
                            val status = item.inputPrompt!!.contains("字数不要超过")
                            val status2 = item.inputPrompt!!.contains("不超过")
                            if (status || status2) {
                                edittext.inputType = InputType.TYPE_CLASS_NUMBER
                            }
                        }
                        //显示当前字数
                        if (item.showNumType3) {
                            // The counter starts from the text already in the field, not from
                            // zero.
                            setText(R.id.tvNumType3, edittext.text.toString().length.toString() + "/" + item.maxType3)
                        }

                        edittext.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {

                            }

                            override fun afterTextChanged(s: Editable) {
                                // Everything is inside one try, so any parse failure falls to the
                                // catch, which stores the text unchanged.
                                try {
                                    //显示字数限制 生成字数限制（最多可输入值）
                                    if (item.showNumType3) {

                                        // Same trimming and coloured counter as the single-line
                                        // field, using maxType3.
                                        if (s.length > item.maxType3) {
                                            s.delete(item.maxType3, s.length)
                                        }
                                        val msg = "${s.length}/${item.maxType3}"
                                        val redSpan =
                                            SpannableString(msg)
                                        redSpan.setSpan(
                                            ForegroundColorSpan(Color.parseColor("#A7ADB8")),
                                            0,
                                            "${s.length}".length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        setText(R.id.tvNumType3, redSpan)

                                    } else {
                                        //值为-1 或者0 时不限制字数
                                        if (item.maxType3 != -1 && item.maxType3 != 0) {
                                            if (s.length > item.maxType3) {
                                                s.delete(item.maxType3, s.length)
                                            }
                                        } else {
                                            //按提示文字中的最大值限制输入的数字
                                            if (item.inputPrompt!!.contains("字数不要超过")) {
                                                // If either the typed text or the parsed limit is
                                                // not an Int, the exception is caught below, which
                                                // stores the text as typed, without the cap.
                                                val split = item.inputPrompt!!.split("字数不要超过")

                                                // For a prompt ending (字数不要超过800）, the text after
                                                // the phrase is "800）", and splitting on the
                                                // full-width bracket gives "800". Typing 950 then
                                                // replaces the text with 800.
                                                val split3 = split[1].split("）")
                                                val outNum = split3[0]
                                                if (!TextUtils.isEmpty(s.toString()) && s.toString()
                                                        .toInt() > outNum.toInt()
                                                ) {
                                                    // setText fires this watcher again with the capped
                                                    // text, and return skips the final store because the
                                                    // value is stored here.
                                                    edittext.setText(outNum)
                                                    sendRecordData["${item.itemType}${item.title}"] =
                                                        edittext.text.toString()
                                                    return
                                                }
                                                //重新定义当输入是0时 设置为空
                                                if (s.toString().isNotEmpty() && s.toString().length == 1) {
                                                    val substring = s.toString().substring(0, 1)
                                                    if (substring == "0") {
                                                        edittext.setText("")
                                                        sendRecordData["${item.itemType}${item.title}"] =
                                                            ""
                                                        return
                                                    }
                                                }
                                                //不能以0开头
                                                if (s.toString().isNotEmpty()) {
                                                    val substring = s.toString().substring(0, 1)
                                                    if (substring == "0") {
                                                        edittext.setText(s.toString().substring(1, s.toString().length))
                                                        sendRecordData["${item.itemType}${item.title}"] =
                                                            edittext.text.toString()
                                                        return
                                                    }
                                                }

                                            } else if (item.inputPrompt!!.contains("不超过")) {
                                                // For a prompt with 不超过500字, the number is the text
                                                // between the phrase and the next 字, giving 500.
                                                val split = item.inputPrompt!!.split("不超过")
                                                val split3 = split[1].split("字")
                                                val outNum = split3[0]
                                                if (!TextUtils.isEmpty(s.toString()) && s.toString()
                                                        .toInt() > outNum.toInt()
                                                ) {
                                                    edittext.setText(outNum)
                                                    sendRecordData["${item.itemType}${item.title}"] =
                                                        edittext.text.toString()
                                                    return
                                                }
                                                //重新定义当输入是0时 设置为空
                                                if (s.toString().isNotEmpty() && s.toString().length == 1) {
                                                    val substring = s.toString().substring(0, 1)
                                                    if (substring == "0") {
                                                        edittext.setText("")
                                                        sendRecordData["${item.itemType}${item.title}"] =
                                                            ""
                                                        return
                                                    }
                                                }
                                                //不能以0开头
                                                if (s.toString().isNotEmpty()) {
                                                    val substring = s.toString().substring(0, 1)
                                                    if (substring == "0") {
                                                        edittext.setText(s.toString().substring(1, s.toString().length))
                                                        sendRecordData["${item.itemType}${item.title}"] =
                                                            edittext.text.toString()
                                                        return
                                                    }
                                                }

                                            } else if (item.inputPrompt!!.contains("小于")) {
                                                // For 小于300字 the cap is 300. Because the check uses
                                                // greater-than, 300 itself is kept.
                                                val split = item.inputPrompt!!.split("小于")
                                                val split3 = split[1].split("字")
                                                val outNum = split3[0]
                                                if (!TextUtils.isEmpty(s.toString()) && s.toString()
                                                        .toInt() > outNum.toInt()
                                                ) {
                                                    edittext.setText(outNum)
                                                    sendRecordData["${item.itemType}${item.title}"] =
                                                        edittext.text.toString()
                                                    return
                                                }
                                                //重新定义当输入是0时 设置为空
                                                if (s.toString().isNotEmpty() && s.toString().length == 1) {
                                                    val substring = s.toString().substring(0, 1)
                                                    if (substring == "0") {
                                                        edittext.setText("")
                                                        sendRecordData["${item.itemType}${item.title}"] =
                                                            ""
                                                        return
                                                    }
                                                }
                                                //不能以0开头
                                                if (s.toString().isNotEmpty()) {
                                                    val substring = s.toString().substring(0, 1)
                                                    if (substring == "0") {
                                                        edittext.setText(s.toString().substring(1, s.toString().length))
                                                        sendRecordData["${item.itemType}${item.title}"] =
                                                            edittext.text.toString()
                                                        return
                                                    }
                                                }
                                            } else if (item.inputPrompt!!.contains("字以内")) {
                                                // Here the number is everything before the phrase,
                                                // so the prompt must begin with it. "1000字以内" gives
                                                // 1000, while any words before the digits make toInt
                                                // throw and the text is stored unchanged.
                                                val split = item.inputPrompt!!.split("字以内")
                                                val outNum = split[0]
                                                if (!TextUtils.isEmpty(s.toString()) && s.toString()
                                                        .toInt() > outNum.toInt()
                                                ) {
                                                    edittext.setText(outNum)
                                                    sendRecordData["${item.itemType}${item.title}"] =
                                                        edittext.text.toString()
                                                    return
                                                }
                                                //重新定义当输入是0时 设置为空
                                                if (s.toString().isNotEmpty() && s.toString().length == 1) {
                                                    val substring = s.toString().substring(0, 1)
                                                    if (substring == "0") {
                                                        edittext.setText("")
                                                        sendRecordData["${item.itemType}${item.title}"] =
                                                            ""
                                                        return
                                                    }
                                                }
                                                //不能以0开头
                                                if (s.toString().isNotEmpty()) {
                                                    val substring = s.toString().substring(0, 1)
                                                    if (substring == "0") {
                                                        edittext.setText(s.toString().substring(1, s.toString().length))
                                                        sendRecordData["${item.itemType}${item.title}"] =
                                                            edittext.text.toString()
                                                        return
                                                    }
                                                }
                                            }

                                        }
                                    }
                                    // Reached when no adjustment was made; this stores the text as
                                    // typed.
                                    sendRecordData["${item.itemType}${item.title}"] = s.toString()
                                } catch (e: Exception) {
                                    // Any parse error ends up here, so the field keeps its raw
                                    // text with no cap.
                                    sendRecordData["${item.itemType}${item.title}"] = s.toString()
                                }
                            }
                        })
                    }
                }
                // Tapping the summary row or any of its lines opens the option drawer.
                4 -> {
                    //已选内容汇总
                    helper.run {
                        //根布局
                        val llRootLayout = getView<LinearLayout>(R.id.llRootLayout)
                        llRootLayout.setOnClickListener {
                            open(1)
                        }
                        val recyclerView4 = getView<RecyclerView>(R.id.recyclerView4)

                        val summaryAdapter =
                            object :
                                BaseQuickAdapter<CreationContentInfo, BaseViewHolder>(R.layout.adapter_creation_listrecyview) {
                                override fun convert(
                                    holder: BaseViewHolder,
                                    option: CreationContentInfo
                                ) {
                                    holder.setText(R.id.tvTitle, option.title + "：")
                                    // Values are looked up through mList by row position rather
                                    // than through the bound item. This works because the list
                                    // given to this adapter is a copy of mList in the same order.
                                    // The key is "1" plus the title, which init always seeds.
                                    val pos = sendRecordData["1" + mList[holder.adapterPosition].title]!!
                                    val value = mList[holder.adapterPosition].data!![pos.toInt()]
                                        .replace(replaceStr, "")

                                    holder.setText(R.id.tvContext, value)
                                }

                            }
                        recyclerView4.layoutManager = LinearLayoutManager(context)
                        recyclerView4.adapter = summaryAdapter
                        // The main adapter's notifyDataSetChanged after a drawer choice rebinds
                        // this row, and that rebuilds the summary from the current selections.
                        summaryAdapter.setNewData(mList.toMutableList())
                        summaryAdapter.setOnItemClickListener { _, _, _ ->
                            open(1)
                        }

                    }
                }
            }

        }

    }

    /**
     * 1 opens the END drawer with dark status bar icons. Any other value closes all drawers and
     * restores a transparent bar with light icons.
     */
    fun open(index: Int) {
        flagOpen = index
        if (index == 1) {
            viewBinding.drawerLayout.openDrawer(Gravity.END)
            ImmersionBar.with(this).statusBarDarkFont(true).navigationBarEnable(false).init()
        } else {
            viewBinding.drawerLayout.closeDrawers()
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false)
                .navigationBarEnable(false).init()
        }
    }

    /**
     * Back first closes a drawer opened through open(1); only a second press leaves the screen.
     */
    override fun onBackPressed() {
        if (flagOpen == 1) {
            open(0)
            return
        }
        super.onBackPressed()
    }

    //抽屉中的选择项
    inner class RecyclerAdapter2(
        data: MutableList<CreationContentInfo>
    ) : BaseMultiItemQuickAdapter<CreationContentInfo, BaseViewHolder>(data) {


        init {
            addItemType(1, R.layout.item_creation1)
        }

        /**
         * Each option group shows its title, a two-column grid of choices and a custom box that is
         * hidden until needed.
         */
        override fun convert(helper: BaseViewHolder, item: CreationContentInfo) {
            when (helper.itemViewType) {
                1 -> {
                    //选择内容
                    helper.run {
                        setText(R.id.tvTitle, item.title)
                        // Container of the custom box; the choice grid below shows or hides it.
                        val linEdit = getView<LinearLayout>(R.id.linEditCustom)

                        val edittext = getView<EditText>(R.id.edittext)
                        edittext.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {

                            }

                            override fun onTextChanged(
                                s: CharSequence,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {

                            }

                            override fun afterTextChanged(s: Editable) {
                                // Custom text is capped at 20 chars with an "n/20" counter, and
                                // every change overwrites the shared customOptionText.
                                if (s.length > 20) {
                                    s.delete(20, s.length)
                                }
                                setText(R.id.tvNum, "${s.length}/20")
                                customOptionText = s.toString()
                            }

                        })

                        //选择内容  平常暂不显示自定义输入框 最后选择自定义时显示

                        val recyclerView = getView<RecyclerView>(R.id.recyclerView)
                        val adapter =
                            object :
                                BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_creation_select) {
                                override fun convert(holder: BaseViewHolder, choice: String) {
                                    holder.setText(
                                        R.id.tvName,
                                        choice.replace(replaceStr, "\n")
                                    )
                                    //item点击目前是单选  position记录
                                    val pos = sendRecordData["1${item.title}"]?.toInt()
                                    val isSelect = pos != null && pos == holder.layoutPosition
                                    holder.setBackgroundResource(
                                        R.id.llRootLayout,
                                        if (isSelect) R.drawable.oval_item_creation_select1 else R.drawable.oval_item_creation_select
                                    )
                                    //文字显示效果处理
                                    holder.setTextColor(
                                        R.id.tvName,
                                        Color.parseColor(if (isSelect) "#ffffff" else "#999999")
                                    )
                                    //平常暂不显示自定义输入框 最后选择自定义时显示
                                    if ((item.data!!.size - 1) == holder.layoutPosition) {
                                        val equalZDY =
                                            choice == this@CreationActivity.getString(R.string.zdy) && pos == item.data!!.size - 1
                                        linEdit.visibility =
                                            if (equalZDY) View.VISIBLE else View.GONE
                                    }
                                }

                            }
                        // The decoration is added only once because this view can be bound again.
                        // Its span count comes from item.spanCount, while the grid itself always
                        // uses 2 columns.
                        recyclerView.layoutManager = GridLayoutManager(context, 2)
                        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
                            RecyclerSpaceItemDecoration(
                                item.spanCount,
                                SizeUtils.dp2px(context, 6F),
                                SizeUtils.dp2px(context, 6F)
                            )
                        )
                        recyclerView.adapter = adapter
                        adapter.setNewData(item.data?.toMutableList())
                        // A tap stores the position and redraws this grid, which moves the
                        // highlight and updates the custom box. It also redraws the main list so
                        // the summary row shows the new choice.
                        adapter.setOnItemClickListener { adapter, view, position ->
                            sendRecordData["1${item.title}"] = position.toString()
                            adapter.notifyDataSetChanged()

                            this@CreationActivity.adapter.notifyDataSetChanged()
                        }

                    }
                }
            }
        }

    }

    /**
     * Cancels a request that is still running when the screen closes, including after the leave
     * dialog calls finish().
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mCall != null) {
            mCall!!.cancel()
        }
    }
}
