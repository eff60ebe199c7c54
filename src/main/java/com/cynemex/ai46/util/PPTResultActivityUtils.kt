/*
 * Drives the result screen of a PPT generation. init stores the views and starts a background loop
 * that polls the generation progress. When the deck is ready, a main-thread handler adds it to the
 * saved history and shows it in an embedded web viewer. export then shares or saves the deck; if
 * no file is held yet, it downloads one first, and eve1 receives the download's outcome, updates
 * the history and runs the share-or-save step again. A destroyed flag, set by onDestroy, stops the
 * polling and makes later callbacks return early. Every view field is used with !!, so init must
 * run before any other method.
 */
package com.cynemex.ai46.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.caige.pptzhizhuodashi.R
import com.cynemex.ai46.MyApplication
import com.cynemex.ai46.entity.EventRefresh
import com.cynemex.ai46.entity.PPTBean
import com.cynemex.ai46.entity.ProgressResponse
import com.cynemex.ai46.net.AppExecutors
import com.cynemex.ai46.net.CacheUtils
import com.cynemex.ai46.net.constants.SysConfigEnum
import com.cynemex.ai46.ui.MainActivity
import com.cynemex.ai46.ui.MainFragment

import java.io.File
import java.util.LinkedList

import utils.DownloadTask
import utils.FileOpenUtils
import utils.ToastUtils2

import pptapi.AiApiClient
import pptapi.PptSignature

class PPTResultActivityUtils {

    private var mAgentWeb : AgentWeb?=null
    /**
     * True while the viewer page is loading. It is set before each load and cleared when the web
     * page reports 100 percent.
     */
    var mLoading : Boolean?=true
    var llWebView : LinearLayout?=null
    private var client: AiApiClient?=null
    var linBtnRootVisible:LinearLayout?=null
    var ladingtitle:TextView?=null
    var relRootLoading:LinearLayout?=null
    var nestedScrollView:NestedScrollView?=null

    /**
     * Last polled completion percentage, 0 to 100. The poll loop ends when it reaches 100.
     */
    private var progress: Int?=null
    var tvProgress: TextView?=null
    var activity: MainActivity?=null
    var  shareType:String?=null
    /**
     * Local copy of the deck. shareOrSave downloads into it when it is null and reuses it
     * afterwards.
     */
    var file:File?=null
    /**
     * The persisted history list with this deck's entry appended. eve1 writes the downloaded file
     * path back into it.
     */
    var historyList: LinkedList<PPTBean>?=null

    private var destroyed=false
    // Set while a download started here runs: other screens' downloads post the same events.
    private var downloading=false

    var title: TextView?=null
    var llViewVisible:RelativeLayout?=null
    /**
     * Last parsed progress answer. It holds the deck URL used for viewing and downloading, and
     * null marks a poll that failed without any usable answer.
     */
    var progressResponse:ProgressResponse?=null
    var strUrl="";

    fun init(
      linBtnRootVisible: LinearLayout,llWebView: LinearLayout,ladingtitle: TextView,llViewVisible: RelativeLayout,
      activity: MainActivity, tvProgress:  TextView, relRootLading:LinearLayout,nestedScrollView:NestedScrollView,
        title:TextView
    ) {

        this.linBtnRootVisible=linBtnRootVisible
        this.llWebView=llWebView
        this.title=title
        this.ladingtitle=ladingtitle
        this.llViewVisible=llViewVisible
        this.activity=activity
        this.tvProgress=tvProgress
        this.relRootLoading=relRootLading
        this.nestedScrollView=nestedScrollView

        tvProgress.text=""
        ladingtitle.text="正在生成PPT中…请稍后"
        // A new deck starts with no file, so its export downloads it afresh.
        file=null

        // Polling starts at once, so the views must already be stored.
        net()
    }

     fun onDestroy(){
         try {
             if(client!=null){
                 if(client!!.call!=null) {
                     // Cancels the progress request the polling loop is currently waiting on.
                     client!!.call.cancel()
                 }
             }
             if(mAgentWeb!=null){
                 if(mAgentWeb!!.webLifeCycle!=null) {
                     mAgentWeb!!.webLifeCycle.onDestroy()
                 }
             }
             // Read by the poll loop, the result handler, the web callbacks, export and eve1.
             destroyed=true
         }catch (e: Exception){}
    }

    /**
     * Swaps the loading panel and scroll view for the web viewer and the button row. It is called
     * once the viewer page finishes loading.
     */
    fun loadVisible(){
        relRootLoading!!.visibility=View.GONE
        llViewVisible!!.visibility=View.VISIBLE
        llWebView!!.visibility=View.VISIBLE
        nestedScrollView!!.visibility=View.GONE
        linBtnRootVisible!!.visibility=View.VISIBLE
    }

    private fun net(){
        AppExecutors.runNetworkIO {
            // Seconds since the epoch. The signature is built once from this timestamp and the app
            // id and secret, and the same signature is reused for every poll.
            val ts = System.currentTimeMillis() / 1000
            val timestampText =ts.toString()
            val signature = PptSignature().sign(
                CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.keyName, ""),CacheUtils.getConfig(
                    SysConfigEnum.AITOOL_PPT_SECRET.keyName, ""), ts
            )
            // A new client is made for each run, and onDestroy cancels its current call.
            client = AiApiClient("https://zwapi.xfyun.cn")
            try {
                progress=0
                // poll the generation progress every 3 seconds until it reaches 100
                while (progress!! < 100) {
                    if (destroyed) {
                        break
                    }
                    val res =client!!.checkProgress(
                        CacheUtils.getConfig( SysConfigEnum.AITOOL_PPT_APPID.keyName,""),
                        timestampText,
                        signature,
                        MyApplication.getInstance().lastCreateResponse.data.sid
                    )
                    try {
                        // An error answer (no data) or an unparsable one ends polling, and the
                        // failure branch below reports it.
                        progressResponse = com.alibaba.fastjson.JSON.parseObject( res, ProgressResponse::class.java)
                        progress=progressResponse!!.data.process
                        activity!!.runOnUiThread {
                            tvProgress!!.text="$progress%"
                            Log.e("url", "$res=progressResult")
                        }
                    }catch (e: Exception){
                        // A response left over from an earlier good poll is dropped, so the
                        // failure is not reported with its code. A new answer whose data is null
                        // is kept, so the toast can show its code.
                        if (progressResponse?.data != null) progressResponse=null
                        break
                    }

                    if(progress!! <100) {
                        // The loop sleeps only while the deck is unfinished, so a finished deck is
                        // handled at once.
                        Thread.sleep(3000)
                    }
                }
                if(destroyed) return@runNetworkIO

                // The handler is bound to the main looper, so handleMessage runs on the UI thread
                // even though the handler is built on the network thread. The message number is
                // never read.
                val handler: Handler =object :Handler(Looper.getMainLooper()){
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        try {
                            // Code 0 with a deck URL is success. Code 0 with an empty URL does
                            // nothing: no history entry, no viewer and no failure toast.
                            if(progressResponse!=null&&progressResponse!!.code==0) {
                                if (!TextUtils.isEmpty(progressResponse!!.data.pptUrl)) {
                                    // Starts from the stored history, or an empty list if there is
                                    // none. Each finished generation appends a new entry, even
                                    // when the URL is already listed.
                                    val list = CommonUtils.loadRouteHistory()?: LinkedList()
                                    //保存历史
                                    val pptBean=PPTBean()
                                    pptBean.pptUrl=progressResponse!!.data.pptUrl
                                    // The cover comes from lastCreateResponse first.
                                    // createResponse is used as a fallback only when slideCount is
                                    // 0.
                                    if (MyApplication.getInstance().lastCreateResponse != null &&MyApplication.getInstance().lastCreateResponse.data != null && !TextUtils.isEmpty(MyApplication.getInstance().lastCreateResponse.data.coverImgSrc)) {
                                        pptBean.coverUrl=MyApplication.getInstance().lastCreateResponse.data.coverImgSrc
                                    } else if (MyApplication.getInstance().createResponse != null && MyApplication.getInstance().createResponse.data != null && !TextUtils.isEmpty( MyApplication.getInstance().createResponse.data.coverImgSrc) && MyApplication.getInstance().slideCount == 0 ) {
                                        pptBean.coverUrl=MyApplication.getInstance().createResponse.data.coverImgSrc
                                    }

                                    // A screen destroyed by this point saves nothing and loads
                                    // nothing.
                                    if (destroyed) return
                                    try {
                                        // With slideCount 0 the title and sid come from
                                        // createResponse. Otherwise pptSid and inputText are
                                        // used. A failure here is swallowed and the entry is still
                                        // saved without them.
                                        if (MyApplication.getInstance().slideCount == 0) {
                                            pptBean.title2=MyApplication.getInstance().createResponse.getData().getTitle()
                                            pptBean.sid=MyApplication.getInstance().createResponse.getData().getSid()
                                        } else {
                                            pptBean.sid=MyApplication.getInstance().pptSid
                                            pptBean.title2=MyApplication.getInstance().inputText
                                        }
                                    } catch (e: Exception) {
                                    }

                                    pptBean.title= MyApplication.getInstance().inputText
                                    pptBean.time=System.currentTimeMillis()

                                    list.add(pptBean)
                                    historyList= LinkedList(list)
                                    CommonUtils.saveRouteHistory(historyList)
                                    MyApplication.getInstance().pptReady=true

                                    mLoading = true
                                    // The titles change only when MainFragment.mSetup is 3. The
                                    // same check decides whether loadVisible runs.
                                    if (MainFragment.mSetup == 3) {
                                        title!!.text = "已生成PPT"
                                        ladingtitle!!.text = "正在加载PPT..."
                                    }
                                    // The first load builds AgentWeb with database and
                                    // DOM storage off and no HTTP cache. Later loads reuse it.
                                    if (mAgentWeb == null) {
                                        mAgentWeb = AgentWeb.with(activity!!)
                                            .setAgentWebParent(llWebView!!, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                                            .useDefaultIndicator(-1, 0)
                                            .setWebChromeClient(mWebChromeClient).setMainFrameErrorView(R.layout.agentweb_error_page, -1).createAgentWeb().ready().go("https://view.xdocin.com/view?src="+ pptBean.pptUrl)
                                        val webview= mAgentWeb!!.webCreator.webView
                                        webview.settings.setDatabaseEnabled(false)
                                        webview.settings.domStorageEnabled = false
                                        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                                    } else {
                                        // The mtime parameter makes each reload URL distinct, even
                                        // for the same deck.
                                        mAgentWeb!!.urlLoader.loadUrl("https://view.xdocin.com/view?src="+ pptBean.pptUrl+"&mtime=" + System.currentTimeMillis())
                                    }
                                }
                            }else{
                                if(progressResponse!=null) {
                                    ToastUtils2.showToast(activity, "PPT生成失败 code="+progressResponse!!.code)
                                }else{
                                    ToastUtils2.showToast(activity, "PPT生成失败")
                                }
                                // Hides the button row, so no export is offered for the failed
                                // deck.
                                linBtnRootVisible!!.visibility=View.GONE
                            }
                        }catch (e: Exception) {}
                    }
                }
                handler.sendEmptyMessage(1)
            }catch (e: Exception) {
                e.printStackTrace()
                // A failed poll (no network, no create response) is reported as a failed deck too.
                if (!destroyed) activity!!.runOnUiThread {
                    ToastUtils2.showToast(activity, "PPT生成失败")
                    linBtnRootVisible!!.visibility=View.GONE
                }
            }
        }

    }


    fun export(){
        if(destroyed)  return
        shareOrSave()
    }

    private fun downFile(urlStr: String, path: String){
        // Set before the task starts, so eve1 accepts the events of this download and ignores
        // others.
        downloading=true
        DownloadTask(activity).execute(urlStr,path)
        if(!TextUtils.isEmpty(shareType)&&shareType=="1"){
            activity!!.showLoadDialog(false,"正在分享...")
        }else{
            activity!!.showLoadDialog(false,"正在保存文件...")
        }
    }

    private fun shareOrSave(){
        // shareType "1" means share. Any other value means save to local storage.
        if(shareType=="1"){
            // This branch runs on the second pass, after eve1 reports the finished download. At
            // that point file is set and the deck is shared.
            if(file!=null){
                if(!CommonUtils.isWeChatInstalled(activity)){
                    ToastUtils2.showToast(activity,"未安装微信")
                    return
                }

                FileOpenUtils.shareFile(activity, file, "application/vnd.ms-powerpoint")

            }else{
                // First pass: create the target file and start the download. eve1 calls this
                // method again once the download succeeds.
                file= CommonUtils.createOutputFile(activity, ".ppt","PPT__")
                downFile(progressResponse!!.data.pptUrl,file!!.absolutePath)
                return
            }
        }else{
            // Saving is done once the file exists, so a repeat export only shows its path.
            if(file!=null&&file!!.exists()){
                ToastUtils2.showToast(activity, "保存成功,位置："+file!!.absolutePath)
                return
            }else{
                file= CommonUtils.createOutputFile(activity, ".ppt","PPT__")
                downFile(progressResponse!!.data.pptUrl,file!!.absolutePath)
            }

        }
    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onShowCustomView(view: View, callback: android.webkit.WebChromeClient.CustomViewCallback) {
            super.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
        }


        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if(destroyed)  return
            // Only a full load counts. The view switches only when MainFragment.mSetup is 3, but
            // mLoading is cleared either way.
            if(newProgress==100){
                if(destroyed)  return
                if(MainFragment.mSetup==3){
                    loadVisible()
                }
                mLoading=false
            }
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }
    }


    fun eve1(refreshEvent: EventRefresh?) {
        try {
            if(destroyed||!downloading)  return
            // EVENTREFRESH26 reports a finished download and EVENTREFRESH25 a failed one. Any
            // other path is ignored, and downloading stays set.
            if (refreshEvent!!.path== EventRefresh.EVENTREFRESH26) {
                downloading=false
                activity!!.hideLoadDialog()
                // Every history entry with this deck's URL gets the file path, and the list is
                // saved once for each match.
                for (i in historyList!!.indices) {
                    if(historyList!![i].pptUrl==progressResponse!!.data.pptUrl) {
                        historyList!![i].downFilePath= file!!.absolutePath
                        CommonUtils.saveRouteHistory(historyList)
                    }
                }
                // file is now set, so this second pass shares the deck or shows the saved path.
                shareOrSave()
            }else if (EventRefresh.EVENTREFRESH25 == refreshEvent.path) {
                downloading=false
                // The failed file is no deck, so the next export downloads it again.
                file=null
                ToastUtils2.showToast(activity, "下载PPT失败")
                activity!!.hideLoadDialog()
            }
        }catch (e: Exception){
            e.printStackTrace()
            // Any exception still closes the loading dialog.
            activity!!.hideLoadDialog()
        }


    }
}
