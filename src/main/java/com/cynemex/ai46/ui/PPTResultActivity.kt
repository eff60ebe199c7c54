/*
 * Shows a generated presentation deck in an embedded web view and lets the user save or share it
 * as a .ppt file. With no "type" extra it is a fresh result: pollProgress polls a remote progress
 * endpoint on a network thread until progress reaches 100, records the deck in the route history
 * and then loads it. With a "type" extra, which is a deck URL from the history, it loads that URL
 * straight away. Saving goes through a storage permission step, export, downFile and a
 * DownloadTask, whose outcome returns as an EventRefresh to eve1. eve1 stores the download path in
 * the history entry and calls oversShared to open or report the file.
 */
package com.cynemex.ai46.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.caige.pptzhizhuodashi.R
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.alibaba.fastjson.JSON
import com.cynemex.ai46.MyApplication
import com.cynemex.ai46.databinding.ActivityPptResultBinding
import com.cynemex.ai46.dialog.DialogPPTSave
import com.cynemex.ai46.dialog.PublicDialog
import com.cynemex.ai46.dialog.PublicDialogSingle
import com.cynemex.ai46.entity.IDialogCallBack
import com.cynemex.ai46.entity.EventRefresh
import com.cynemex.ai46.entity.PPTBean
import com.cynemex.ai46.entity.ProgressResponse
import com.cynemex.ai46.ext.ensureWriteAndReadPermission
import com.cynemex.ai46.net.AppExecutors
import com.cynemex.ai46.net.CacheUtils
import com.cynemex.ai46.net.constants.SysConfigEnum
import com.cynemex.ai46.util.CommonUtils
import com.cynemex.ai46.util.DateUtils
import java.io.File
import java.util.LinkedList
import utils.DownloadTask
import utils.FileOpenUtils
import utils.ToastUtils2 as ToastUtils
import pptapi.AiApiClient
import pptapi.PptSignature
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PPTResultActivity : BaseActivity<ActivityPptResultBinding>() {
    /**
     * Set only in onDestroy; the polling loop, its UI callback, the web progress callback, export
     * and eve1 check it so that work finishing after the screen closed does not touch views.
     */
    private var destroyed: Boolean = false
    private var mAgentWeb: AgentWeb? = null
    /**
     * True until the page reports 100% progress; onBackPressed uses it to pick the confirmation
     * dialog and to decide whether the finish event is posted.
     */
    private var mLoading: Boolean? = true
    /**
     * Deck URL from the intent's "type" extra, also used to match history entries by pptUrl; empty
     * or null means a fresh result whose URL comes from progressResponse instead.
     */
    var type: String? = null
    /**
     * Target of the downloaded .ppt: taken from a history entry's downFilePath when one exists,
     * created anew before export for a fresh result, and reset to null after a failed download.
     */
    var file: File? = null
    var shareType: String? = null

    override fun getImmersionTag(): Int {
        return 2
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_ppt_result
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    /**
     * Reveals the deck once the page finishes loading, and hides the ad layout while the page
     * shows a full-screen custom view, restoring it when that view is hidden.
     */
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (destroyed) return
            // At 100 the loading layout gives way to the web view and mLoading turns false, which
            // changes what onBackPressed does.
            if (newProgress == 100) {
                if (destroyed) return
                viewBinding.rootLoadingLayout.setVisibility(View.GONE)
                viewBinding.viewVisibleLayout.setVisibility(View.VISIBLE)
                viewBinding.webViewLayout.setVisibility(View.VISIBLE)
                mLoading = false
                if (TextUtils.isEmpty(type)) {
                    viewBinding.commitNetText.setVisibility(View.VISIBLE)
                    viewBinding.commitNet2Text.setVisibility(View.VISIBLE)
                }
            }
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onHideCustomView() {
            viewBinding.adLinearLayout.setVisibility(View.VISIBLE)
            super.onHideCustomView()
        }

        override fun onShowCustomView(
            view: View,
            callback: android.webkit.WebChromeClient.CustomViewCallback,
        ) {
            viewBinding.adLinearLayout.setVisibility(View.GONE)
            super.onShowCustomView(view, callback)
        }
    }

    /**
     * Reads the extras and wires the save, finish, delete and back buttons. It fills the time and
     * title from the matching history entry, then either polls for a fresh deck or shows the given
     * one.
     */
    override fun init() {
        if (intent != null) type = getIntent().getStringExtra("type")
        // Posts EVENTREFRESH29FINISH to the event bus before closing this screen.
        viewBinding.commitNet2Text.setOnClickListener(View.OnClickListener {
            EventBus.getDefault()
                .post(EventRefresh(EventRefresh.EVENTREFRESH29FINISH))
            finish()
        })
        viewBinding.commitNetText.setOnClickListener(View.OnClickListener {
            var dlg = DialogPPTSave.newInstance()
            // The dialog's value is kept in shareType. "1" means share; any other value means save.
            dlg.setCallback(IDialogCallBack { choice ->
                this.shareType = choice
                // From Android 11 (R) the export needs all-files access; without it a dialog leads
                // to the system settings page, and mySaveActivityLauncher resumes the export on
                // return.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        if (TextUtils.isEmpty(type)) file =
                            CommonUtils.createOutputFile(this@PPTResultActivity, ".ppt", "PPT__")
                        export()
                    } else {
                        // If showing the dialog throws, the general all-files-access settings
                        // screen opens through startActivity, so no export follows on return.
                        try {
                            var dialog = PublicDialog.create(24)
                            dialog.setCallback(IDialogCallBack { _ ->
                                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.setData(Uri.parse("package:" + getPackageName()))
                                mySaveActivityLauncher.launch(intent)
                            })
                            dialog.show(getSupportFragmentManager(), "dialog13")
                        } catch (e: Exception) {
                            val intent = Intent()
                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                            startActivity(intent)
                        }
                    }
                } else {
                    // Below R the same steps are handed to ensureWriteAndReadPermission as a
                    // callback.
                    this.ensureWriteAndReadPermission {
                        // A fresh result gets a new output file on each save; a history entry
                        // keeps the file that init took from its downFilePath, if any.
                        if (TextUtils.isEmpty(type)) file =
                            CommonUtils.createOutputFile(this@PPTResultActivity, ".ppt", "PPT__")
                        export()
                    }
                }
            })
            dlg.show(getSupportFragmentManager(), "DialogPPTSave")
        })
        viewBinding.imgClickRightDelete.setVisibility(View.VISIBLE)
        viewBinding.pptLoadingLayout.setVisibility(View.VISIBLE)
        // The title extra wins; without it, the name of the entry's local file is used below, but
        // only if that file exists.
        val title = getIntent().getStringExtra("title")
        getCustomTitle(title)
        // Finds the history entry whose pptUrl equals type, to fill in its time and an already
        // downloaded file; for a fresh result type is null, so only an entry with a null pptUrl
        // could match.
        historyList = CommonUtils.loadRouteHistory()
        if (historyList != null) {
            for (bean in historyList!!) {
                if (bean.pptUrl == type) {
                    // bean.time is shown as month-day hour:minute, e.g. 03-07 14:05.
                    var time = DateUtils.formatDate(DateUtils.toDate(bean.time), "MM-dd HH:mm")
                    viewBinding.timeText.setText(time)
                    if (!TextUtils.isEmpty(bean.downFilePath)) file = File(bean.downFilePath)
                    if (TextUtils.isEmpty(title)) {
                        if (!TextUtils.isEmpty(bean.localPath)) {
                            val exists = File(bean.localPath!!).exists()
                            if (exists) {
                                val file = File(bean.localPath!!)
                                getCustomTitle(file.getName())
                            }
                        }
                    }
                }
            }
        }
        // After confirmation, removes each entry with this pptUrl, saving the history and calling
        // finish after each removal.
        viewBinding.imgClickRightDelete.setOnClickListener(View.OnClickListener { v ->
            var publicDialog = PublicDialog.create(9)
            publicDialog.setCallback(IDialogCallBack { _ ->
                try {
                    if (historyList != null) {
                        // Iterates over a copy so removing from historyList does not disturb the
                        // loop; exceptions are swallowed and the screen then stays open.
                        for (bean in LinkedList(historyList!!)) {
                            if (bean.pptUrl == type) {
                                historyList!!.remove(bean)
                                CommonUtils.saveRouteHistory(historyList)
                                finish()
                            }
                        }
                    }
                } catch (ex: Exception) {
                }
            })
            publicDialog.show(getSupportFragmentManager(), "publicDialog9")
        })
        // A fresh result offers saving only once its deck is shown (see mWebChromeClient).
        if (!TextUtils.isEmpty(type)) viewBinding.commitNetText.setVisibility(View.VISIBLE)
        // Fresh results must poll before anything can be shown; history entries load their URL
        // directly.
        if (TextUtils.isEmpty(type)) pollProgress() else show(type)
        // The title bar's back arrow goes through onBackPressed so it gets the same confirmation
        // dialogs.
        this.findViewById<ImageView>(R.id.imgClickFinish)
            .setOnClickListener(View.OnClickListener { onBackPressed() })
    }

    /** A fresh result: polls the deck whose sid is pptSid until it is done, then shows it. */
    private fun pollProgress() {
        // Runs on the network executor; the outcome reaches the views only through runOnUiThread.
        AppExecutors.runNetworkIO {
            // App id and secret come from the cached config with an empty default; every request
            // is signed afresh with the current Unix time in seconds.
            val appId = CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), "")
            // Kept in a field so onDestroy can cancel its call.
            client = AiApiClient("https://zwapi.xfyun.cn")
            try {
                // Ends when the screen is destroyed, progress reaches 100, a response has a
                // non-zero code or no data, or a request throws; a null progress counts as 0.
                while (!destroyed && (progress ?: 0) < 100) {
                    val ts = System.currentTimeMillis() / 1000
                    val sign = PptSignature().sign(appId, CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), ""), ts)
                    progressResponse = JSON.parseObject(client!!.checkProgress(appId, ts.toString(), sign,
                        MyApplication.getInstance().pptSid), ProgressResponse::class.java)
                    if (progressResponse?.code != 0 || progressResponse?.data == null) break
                    progress = progressResponse!!.data!!.process
                    // Waits 3 seconds between requests; e.g. readings of 40, 80 and 100 make three
                    // requests and two sleeps.
                    if (progress!! < 100) Thread.sleep(3000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            runOnUiThread {
                if (destroyed) return@runOnUiThread
                // Success needs both progress of at least 100 and a pptUrl; any other way out of
                // the loop ends in the failure toast.
                if ((progress ?: 0) >= 100 && progressResponse?.data?.pptUrl != null) {
                    // Recorded in the route history as PPTResultActivityUtils records a deck, so
                    // that export, oversShared and eve1 find it there.
                    val bean = PPTBean()
                    bean.pptUrl = progressResponse!!.data!!.pptUrl
                    bean.coverUrl = MyApplication.getInstance().lastCreateResponse?.data?.coverImgSrc
                    bean.sid = MyApplication.getInstance().pptSid
                    bean.title = MyApplication.getInstance().inputText
                    bean.title2 = MyApplication.getInstance().inputText
                    bean.time = System.currentTimeMillis()
                    // Starts a new list when no history was loaded.
                    if (historyList == null) historyList = LinkedList()
                    historyList!!.add(bean)
                    CommonUtils.saveRouteHistory(historyList)
                    show(bean.pptUrl)
                } else ToastUtils.show(this, "PPT生成失败")
            }
        }
    }

    /**
     * Builds the AgentWeb inside webViewLayout and opens a remote page that gets the deck URL in
     * its _xdoc query value and is asked for _format=html; mWebChromeClient reveals it when
     * loading ends.
     */
    private fun show(url: String?) {
        // type is URI-encoded so a full URL travels as one query value.
        mAgentWeb =
            AgentWeb.with(this).setAgentWebParent(
                this.viewBinding.webViewLayout,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            ).useDefaultIndicator(
                -1,
                0
            ).setWebChromeClient(mWebChromeClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1).createAgentWeb().ready()
                .go("https://www.xdocin.com/xdoc?_func=to&_format=html&_cache=true&_xdoc=" + Uri.encode(url))
    }

    /**
     * Only a fresh result asks for confirmation. While still loading, the dialog finishes without
     * posting the event unless loading completed while it was open; once loaded, the single-button
     * dialog posts EVENTREFRESH29FINISH before finishing. A history entry simply goes back.
     */
    override fun onBackPressed() {
        if (TextUtils.isEmpty(type)) {
            if (mLoading == true) {
                val dialog = PublicDialog.create(6)
                dialog.setCallback(IDialogCallBack { _ ->
                    if (mLoading == false) EventBus.getDefault()
                        .post(
                            EventRefresh(EventRefresh.EVENTREFRESH29FINISH)
                        )
                    finish()
                })
                dialog.show(getSupportFragmentManager(), "PublicDialog8")
            } else {
                val singleDialog = PublicDialogSingle.create(16)
                singleDialog.setCallback(IDialogCallBack {
                    EventBus.getDefault()
                        .post(
                            EventRefresh(EventRefresh.EVENTREFRESH29FINISH)
                        )
                    finish()
                })
                singleDialog.show(getSupportFragmentManager(), "PublicDialog8")
            }
        } else super.onBackPressed()
    }


    override fun onPause() {
        super.onPause()
        flagOnResume = false
    }

    override fun onResume() {
        super.onResume()
        flagOnResume = true
    }

    /**
     * Latest progress from polling; null before the first valid response.
     */
    private var progress: Int? = null
    /**
     * True between onResume and onPause; eve1 finishes on EVENTREFRESH15_FINISH2 only while this
     * is false.
     */
    private var flagOnResume = false
    var progressResponse: ProgressResponse? = null
    /**
     * Route history loaded in init and written back with saveRouteHistory after each change; read
     * and changed by init, pollProgress, export, oversShared and eve1.
     */
    var historyList: LinkedList<PPTBean>? = null
    private var client: AiApiClient? = null

    /**
     * Downloads the deck unless its history entry already has a downFilePath, in which case it
     * goes straight to oversShared. A fresh result downloads progressResponse's pptUrl to the file
     * its caller prepared. A history entry reuses file when set, otherwise creates one and
     * downloads type.
     */
    fun export() {
        if (destroyed) return
        if (TextUtils.isEmpty(type)) {
            for (bean in historyList!!) {
                if (bean.pptUrl == progressResponse!!.data!!.pptUrl && !TextUtils.isEmpty(
                        bean.downFilePath
                    )
                ) {
                    oversShared()
                    return
                }
            }
            downFile(progressResponse!!.data!!.pptUrl!!, file!!.absolutePath)
        } else {
            if (file != null) oversShared()
            else {
                file = CommonUtils.createOutputFile(this, ".ppt", "PPT__")
                downFile(type!!, file!!.absolutePath)
            }
        }
    }

    /**
     * The download runs in DownloadTask; its result comes back later as an EventRefresh to eve1,
     * which hides the loading dialog shown here, whose text depends on shareType being "1".
     */
    private fun downFile(url: String, path: String) {
        DownloadTask(this).execute(url, path)
        if (!TextUtils.isEmpty(shareType) && shareType == "1") showLoadDialog(
            false,
            "正在分享..."
        )
        else showLoadDialog(false, "正在保存文件...")
    }

    /**
     * When sharing, it checks isWeChatInstalled and then opens the downloaded file with
     * FileOpenUtils under the PowerPoint MIME type; when saving, it only toasts the path of file.
     */
    private fun oversShared() {
        if (this.shareType == "1") {
            if (!CommonUtils.isWeChatInstalled(this)) {
                ToastUtils.show(this, "未安装微信")
                return
            }
            // A fresh result prefers the downFilePath stored in its history entry; if none is
            // found or the lookup throws, it falls back to file.
            if (TextUtils.isEmpty(this.type)) {
                try {
                    var stop = false
                    for (bean in historyList!!) {
                        if (bean.pptUrl == progressResponse!!.data!!.pptUrl && !TextUtils.isEmpty(
                                bean.downFilePath
                            )
                        ) {
                            FileOpenUtils.openFile(this, File(bean.downFilePath), "application/vnd.ms-powerpoint")
                            stop = true
                            break
                        }
                    }
                    if (stop) return
                } catch (ex: Exception) {
                }
                FileOpenUtils.openFile(this, this.file, "application/vnd.ms-powerpoint")
            } else {
                FileOpenUtils.openFile(this, this.file, "application/vnd.ms-powerpoint")
            }
        } else {
            ToastUtils.show(this, "保存成功,位置：" + this.file!!.absolutePath)
        }
    }

    /**
     * Receives download results and a finish signal on the main thread; any exception here just
     * hides the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eve1(event: EventRefresh?) {
        try {
            if (destroyed) return
            // Download success records file's path as downFilePath in every matching entry, saving
            // after each, then opens or reports the file.
            if (event!!.path == EventRefresh.EVENTREFRESH26) {
                hideLoadDialog()
                if (TextUtils.isEmpty(type)) {
                    for (bean in historyList!!) {
                        if (bean.pptUrl == progressResponse!!.data!!.pptUrl) {
                            bean.downFilePath = file!!.absolutePath
                            CommonUtils.saveRouteHistory(historyList)
                        }
                    }
                } else {
                    for (bean in historyList!!) {
                        if (bean.pptUrl == type) {
                            bean.downFilePath = file!!.absolutePath
                            CommonUtils.saveRouteHistory(historyList)
                        }
                    }
                }
                oversShared()
            } else if (EventRefresh.EVENTREFRESH25 == event.path) {
                // The failed file is no deck, so the next export downloads it again.
                file = null
                ToastUtils.show(this, "下载PPT失败")
                hideLoadDialog()
            } else if (event.path == EventRefresh.EVENTREFRESH15_FINISH2) {
                if (!flagOnResume) finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoadDialog()
        }
    }

    /**
     * A field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires; on return from settings it exports only if all-files
     * access was granted.
     */
    private val mySaveActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback<ActivityResult> {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // As in the save callback, a fresh result gets its new output file first.
                    if (TextUtils.isEmpty(type)) file =
                        CommonUtils.createOutputFile(this@PPTResultActivity, ".ppt", "PPT__")
                    export()
                }
            }
        })


    /**
     * Cancels the pending progress request and releases the web view before marking the screen
     * destroyed.
     */
    override fun onDestroy() {
        if (client != null) {
            if (client!!.call != null) client!!.call!!.cancel()
        }
        if (mAgentWeb != null) {
            if (mAgentWeb!!.webLifeCycle != null) mAgentWeb!!.webLifeCycle.onDestroy()
        }
        destroyed = true
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun startIntent(context: Context, type: String) {
            val intent = Intent(context, PPTResultActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startIntent(context: Context, type: String, title: String) {
            val intent = Intent(context, PPTResultActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
