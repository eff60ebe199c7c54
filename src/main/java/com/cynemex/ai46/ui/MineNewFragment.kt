/*
 * Builds the account tab: it wires the navigation, login, pay and info entries, shows the login
 * and VIP state in a header, and lists the signed-in user's PPT history and creation records in
 * two horizontal lists. initData only attaches click handlers and empty adapters. onResume fills
 * everything: updateData redraws the header, PPT history comes from CommonUtils, and creation
 * records come from the database DAO inside lifecycleScope. Login state is judged everywhere by
 * whether the cached user name is empty. The EventBus handlers for payment, auto-login and account
 * deletion call updateData again, so the header follows those results without waiting for the next
 * resume.
 */
package com.cynemex.ai46.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.caige.pptzhizhuodashi.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynemex.ai46.MyApplication
import com.cynemex.ai46.database.DatabaseSingle
import com.cynemex.ai46.database.entity.CreationRecordInfo
import com.cynemex.ai46.databinding.ActivityMineMainBinding
import com.cynemex.ai46.dialog.PublicDialog
import com.cynemex.ai46.entity.PPTBean
import com.cynemex.ai46.net.CacheUtils
import com.cynemex.ai46.net.constants.FeatureEnum
import com.cynemex.ai46.net.event.AutoLoginEvent
import com.cynemex.ai46.net.event.DeleteUserEvent
import com.cynemex.ai46.net.event.PayEvent
import com.cynemex.ai46.net.event.PayResultEvent
import com.cynemex.ai46.util.CommonUtils
import com.cynemex.ai46.util.DateUtils
import account.AccountStatusChecker
import kotlinx.coroutines.launch
import image.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineNewFragment : BaseFragment<ActivityMineMainBinding>() {

    companion object {
        /**
         * Returns a fresh instance with no argument Bundle, so the fragment needs no arguments.
         */
        fun newFragments(): MineNewFragment {
            return MineNewFragment()
        }
    }

    /**
     * This layout id and the ActivityMineMainBinding type argument must name the same layout,
     * because the binding class is generated from activity_mine_main.
     */
    override fun initContentView(inflater: LayoutInflater?, parent: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.activity_mine_main
    }


    /**
     * Built with the fragment, before any view exists. pptHistory attaches it while empty, and
     * onResume is what gives it data.
     */
    private val pptHistoryAdapter = RecyclerAdapterInner(R.layout.adapter_ppt_history)

    /**
     * Only sets click listeners and reads no data; each handler checks the cached login state when
     * it is tapped, not when it is attached.
     */
    private fun initdats() {
        viewBinding.allRecordFirst.setOnClickListener{
            // Passes 0 here and 1 for allRecordSecond below; AllRecordActivity receives only that
            // integer.
            AllRecordActivity.startIntent(requireActivity(),0)
        }
        viewBinding.allRecordSecond.setOnClickListener{
            AllRecordActivity.startIntent(requireActivity(),1)
        }

        // The cast assumes the host activity is MainActivity; any other host throws
        // ClassCastException on tap.
        viewBinding.mainTabFirst.setOnClickListener{
            (activity as MainActivity).setItem1(0)
        }

        viewBinding.mainTabSecond.setOnClickListener{
            (activity as MainActivity).setItem1(1)
        }

        // Opens login only while no user name is cached, so a logged-in user tapping this gets no
        // response.
        viewBinding.loginEntry.setOnClickListener{
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()))
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }

        viewBinding.setting.setOnClickListener{
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }
        viewBinding.payEntry.setOnClickListener{
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()))
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            else
                startActivity(Intent(requireActivity(), PayActivity::class.java))
        }
        viewBinding.shareApp.setOnClickListener{
            startActivity(Intent(requireActivity(), ShareAppActivity::class.java))
        }
        viewBinding.privacyPolicy.setOnClickListener {
            HttpPrivacy3Activity.startIntent(requireActivity(),2)
        }

        viewBinding.feekCommit.setOnClickListener {
            FeekCommitActivity.startIntent(requireActivity(),1)
        }
        viewBinding.feekCommit222.setOnClickListener {
            FeekCommitActivity222.startIntent(requireActivity(),2)
        }
        viewBinding.aboutMe.setOnClickListener {
            startActivity(Intent(requireActivity(), AboutMeActivity::class.java))
        }
        viewBinding.userAgreement.setOnClickListener {
            HttpPrivacy3Activity.startIntent(requireActivity(),1)
        }
        // A view keeps one click listener, so this replaces the payEntry handler set above. When
        // logged out it shows PublicDialog.create(7) and reaches login only through the dialog
        // callback.
        viewBinding.payEntry.setOnClickListener {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                val dialog = PublicDialog.create(7)
                dialog.setCallback {
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                }
                dialog.show(requireActivity().supportFragmentManager, "PublicDialog")
            } else {
                startActivity(Intent(requireActivity(), PayActivity::class.java))
            }
        }
    }

    /**
     * The list scrolls horizontally and is not reversed; items arrive later through setList in
     * onResume.
     */
    private fun pptHistory() {
        viewBinding.pptHistoryRecycler.setLayoutManager(
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        viewBinding.pptHistoryRecycler.setAdapter(pptHistoryAdapter)
    }

    /**
     * Redraws the header from cached state. Logged out: the prompt text at 18sp, the default
     * avatar, no badge, and payEntry shown if either pay flag is true. Logged in with a pay flag
     * set, canUse switches the pair: true hides payEntry and shows vipBadge, false does the
     * opposite. With both pay flags false, both stay hidden.
     */
    private fun updateData(){
        // Read once up front; only the logged-in branch uses it.
        val canUse = CacheUtils.canUse(FeatureEnum.AI_TOOL)
        if(TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
            viewBinding.tvUserName.setText("点击登录/注册")
            viewBinding.tvUserName.setTextSize(18F)
            viewBinding.vipBadge.setVisibility(View.GONE)
            viewBinding.imgHeader.setImageResource(R.mipmap.loginheader)
            if(AccountStatusChecker.isPayEnabled() || CacheUtils.isNeedPay()) {
                viewBinding.payEntry.setVisibility(View.VISIBLE)
            }else{
                viewBinding.payEntry.setVisibility(View.GONE)
            }
        }else{
            viewBinding.tvUserName.setText(CacheUtils.getUserPassword().getUserName())
            if(AccountStatusChecker.isPayEnabled() || CacheUtils.isNeedPay()) {
                viewBinding.payEntry.setVisibility(if (canUse) View.GONE else View.VISIBLE)
                viewBinding.vipBadge.setVisibility(if (canUse) View.VISIBLE else View.GONE)
            }else{
                viewBinding.payEntry.setVisibility(View.GONE)
                viewBinding.vipBadge.setVisibility(View.GONE)
            }
            viewBinding.imgHeader.setImageResource(R.mipmap.loginheaderss)
            viewBinding.tvUserName.setTextSize(14F)
        }
    }

    override fun initData() {

        initdats()
        pptHistory()
        createToolsHistory()

    }

    /**
     * Inner, so it can call the enclosing fragment's requireActivity. title2 is preferred over
     * title, and the title view is hidden when both are empty.
     */
    inner class RecyclerAdapterInner(layoutResId: Int) :
        BaseQuickAdapter<PPTBean, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: PPTBean) {
            if (!TextUtils.isEmpty(item.title2)) {
                holder.setText(R.id.tvTitle, item.title2)
                holder.setGone(R.id.tvTitle, false)
            } else if (!TextUtils.isEmpty(item.title)) {
                holder.setText(R.id.tvTitle, item.title)
                holder.setGone(R.id.tvTitle, false)
            } else {
                holder.setGone(R.id.tvTitle, true)
            }
            val root = holder.getView<LinearLayout>(R.id.rootSearchHistory)
            root.setOnClickListener{
                // Repeats the title choice made for display, falling back to an empty string so
                // PPTResultActivity always gets a non-null title with pptUrl.
                val title = if(!TextUtils.isEmpty(item.title2)){
                    item.title2
                }else if(!TextUtils.isEmpty(item.title)){
                    item.title
                }else{
                    ""
                }
                PPTResultActivity.startIntent(requireActivity(), item.pptUrl, title)
            }
            val imageView = holder.getView<ImageView>(R.id.imgRound)
            ImageLoader.loadImage(requireActivity(), item.coverUrl, imageView)
        }
    }

    private fun createToolsHistory() {
        viewBinding.creationRecycler.setLayoutManager(
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        viewBinding.creationRecycler.setAdapter(adapterCreation)

        //点击事件
        adapterCreation.addChildClickViewIds(R.id.relRoots)
        adapterCreation.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as CreationRecordInfo
            when (view.id) {
                R.id.relRoots -> {
                    HistoryDetailsActivity.startActivity(requireActivity(),item)
                }

            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }


    /**
     * Runs on every resume, so returning from the login, pay or creation screens shows current
     * data. The try covers only the synchronous part; the coroutine body runs later, outside it.
     */
    override fun onResume() {
        super.onResume()
        try {
            updateData()
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                val history = CommonUtils.loadRouteHistory()
                if(history!=null && history.size>0){
                    // reversed puts the last stored entry first, e.g. [a, b, c] shows as c, b, a.
                    pptHistoryAdapter.setList(history.reversed())
                    viewBinding.pptHistoryRecycler.setVisibility(View.VISIBLE)
                    viewBinding.pptHistoryEmpty.setVisibility(View.GONE)
                }else{
                    viewBinding.pptHistoryRecycler.setVisibility(View.GONE)
                    viewBinding.pptHistoryEmpty.setVisibility(View.VISIBLE)
                }
                lifecycleScope.launch {
                    val db = DatabaseSingle.getInstance().db.creationRecordInfoDao()
                    val userName = CacheUtils.getUserPassword().getUserName()
                    // Overwrites the public list field, which is then edited in place by index.
                    list = db.getInfoInUserNameAll(userName).toMutableList()
                    if(list.size>0){
                        // replace each record with the first record of its group
                        for (index in list.indices){
                            // One query per record, so n records cost n+1 queries. Records that
                            // share a groupId all become the same first record, so it can repeat.
                            // first() throws if a group query returns nothing.
                            val info =   db.getInfoInTypeAll(list[index].groupId,userName)
                            list[index] = info.first()
                        }
                        // Newest first, e.g. times 300, 100, 200 order as 300, 200, 100.
                        val sortedList = list.sortedByDescending { it.time }
                        // run only changes the receiver; viewBinding and adapterCreation still
                        // resolve to this fragment.
                        requireActivity().run {
                            adapterCreation.setList(sortedList)
                            viewBinding.creationEmpty.setVisibility(View.GONE)
                            viewBinding.creationRecycler.setVisibility(View.VISIBLE)
                        }
                    }else{
                        requireActivity().run {
                            viewBinding.creationEmpty.setVisibility(View.VISIBLE)
                            viewBinding.creationRecycler.setVisibility(View.GONE)
                        }
                    }
                }
            }else{
                // When logged out, both lists are hidden and both empty views shown, but the
                // adapter data is not cleared.
                viewBinding.pptHistoryRecycler.setVisibility(View.GONE)
                viewBinding.pptHistoryEmpty.setVisibility(View.VISIBLE)
                viewBinding.creationRecycler.setVisibility(View.GONE)
                viewBinding.creationEmpty.setVisibility(View.VISIBLE)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eve1(event: PayResultEvent?) {
        try {
            if (event != null && event.isSuccess()) {
                updateData()
            }
        }catch (e:Exception){
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eve2(payEvent: PayEvent) {
        try {
            if (payEvent.isSucceed()) {
                updateData()
            }
        }catch (e:Exception){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eve3(event: AutoLoginEvent?) {
        if (event != null && event.isSuccess) {
            try {
                updateData()
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eve4(event: DeleteUserEvent?) {
        // The loading dialog is hidden for every delivery, even a null one. On success the handler
        // shows a toast and refreshes the header; on failure it shows event.msg if present, or
        // else a default failure text.
        hideLoadDialog()
        if (event != null) {
            if (event.isSuccess) {
                Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show()
                updateData()
            } else if (!TextUtils.isEmpty(event.msg)) {
                Toast.makeText(requireActivity(), event.msg + "", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireActivity(), "注销失败，请重试！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Public working buffer for onResume; each logged-in resume replaces it before it is edited.
     */
    var list = mutableListOf<CreationRecordInfo>()
    /**
     * Initialised when the fragment is constructed, so it already exists when createToolsHistory
     * attaches it.
     */
    private val adapterCreation  = RecyclerAdapterInnerAdapterCreation(R.layout.adapter_root_creation_bg)


    inner class RecyclerAdapterInnerAdapterCreation(layoutResId: Int) :
        BaseQuickAdapter<CreationRecordInfo, BaseViewHolder>(layoutResId) {
        // Binds the title, an icon that MyApplication looks up by that title, the time formatted
        // as MM-dd HH:mm, and sendData as the body text.
        override fun convert(holder: BaseViewHolder, item: CreationRecordInfo) {

            holder.setText(R.id.title,item.title)
            holder.setImageResource(R.id.imgIcon,MyApplication.getInstance().getIconResId(item.title))
            holder.setText(R.id.tvTime,DateUtils.formatDate(DateUtils.toDate( item.time),"MM-dd HH:mm"))
            holder.setText(R.id.tvContext,item.sendData)
        }
    }
}
