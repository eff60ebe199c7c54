/*
 * Shows the signed-in user's saved PPT history as a newest-first list and offers four entry points
 * into CreationMainActivity. onResume reloads the history from CommonUtils each time the screen
 * returns and switches between the list and the empty view. A row tap opens PPTResultActivity and
 * records that row in mBean. export then acts on the recorded row: it either shares its URL or,
 * once dialog 9 calls back, deletes it from stored history and refreshes the list using the same
 * visibility rule as onResume.
 */
package com.cynemex.ai46.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.IntentUtils
import com.caige.pptzhizhuodashi.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynemex.ai46.databinding.FragmentMainPptBinding
import com.cynemex.ai46.dialog.PublicDialog
import com.cynemex.ai46.entity.PPTBean
import com.cynemex.ai46.net.CacheUtils
import com.cynemex.ai46.util.CommonUtils
import com.cynemex.ai46.util.DateUtils
import java.io.File
import java.util.Date

class MainPPTFragment : BaseFragment<FragmentMainPptBinding>() {

    companion object {
        /**
         * JvmStatic lets Java callers write MainPPTFragment.newFragments() without going through
         * Companion; each call returns a fresh instance.
         */
        @JvmStatic
        fun newFragments(): MainPPTFragment {
            return MainPPTFragment()
        }
    }

    /**
     * A single adapter lives as long as the fragment; initData attaches it to the list, and
     * setList replaces all of its rows at once.
     */
    private val historyAdapter: RecyclerAdapterInner = RecyclerAdapterInner(R.layout.adapter_ppt_history)

    private var mOnResume: Boolean = false

    private var mTag = 0

    /**
     * Only a row tap sets this, and export dereferences it with !!, so a row must have been tapped
     * before export runs.
     */
    private var mBean: PPTBean? = null

    private var file: File? = null

    fun export() {
        // When mTag is 1 the URL is shared through the share-text intent. Any other value shows
        // dialog 9, whose callback removes the entry from history.
        if (mTag == 1) {
            startActivity(IntentUtils.getShareTextIntent(mBean!!.pptUrl))
        } else {
            val dialog = PublicDialog.create(9)
            // The callback reloads history from storage rather than reading the adapter, so the
            // deletion works on the saved list.
            dialog.setCallback { t ->
                val history = CommonUtils.loadRouteHistory()
                for (it in history) {
                    // Entries are matched by pptUrl, so if several share the URL only the first
                    // one found is removed.
                    if (it.pptUrl == mBean!!.pptUrl) {
                        history.remove(it)
                        CommonUtils.saveRouteHistory(history)
                        if (history.isNotEmpty()) {
                            // asReversed puts the last saved entry first, and toList copies that
                            // reversed view so the adapter gets its own list.
                            historyAdapter.setList(history.asReversed().toList())
                            // The list recyclerView and the view notDateLin are always set
                            // opposite: one VISIBLE, the other GONE.
                            viewBinding.recyclerView.visibility = View.VISIBLE
                            viewBinding.notDateLin.visibility = View.GONE
                        } else {
                            viewBinding.recyclerView.visibility = View.GONE
                            viewBinding.notDateLin.visibility = View.VISIBLE
                        }
                        // Leaving the loop straight after remove stops the iterator from stepping
                        // over a list that has just changed, which could otherwise throw
                        // ConcurrentModificationException.
                        break
                    }
                }
            }
            dialog.show(requireActivity().supportFragmentManager, "publicDialog9")
        }
    }

    override fun initData() {
        super.initData()

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        viewBinding.recyclerView.adapter = historyAdapter
        // The four creation buttons differ only in the mode index, 0 to 3, that they pass to
        // CreationMainActivity.startIntent.
        viewBinding.linSrztcj.setOnClickListener{
            CreationMainActivity.startIntent(requireActivity(), 0)
        }
        viewBinding.linSrwbcj.setOnClickListener {
            CreationMainActivity.startIntent(requireActivity(), 1)
        }
        viewBinding.linDrwdcj.setOnClickListener {
            CreationMainActivity.startIntent(requireActivity(), 2)
        }
        viewBinding.linSrdgcj.setOnClickListener {
            CreationMainActivity.startIntent(requireActivity(), 3)
        }
    }

    inner class RecyclerAdapterInner(layoutId: Int) : BaseQuickAdapter<PPTBean, BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, item: PPTBean) {
            // title2 is used when it is non-empty, otherwise title. When both are empty the view
            // is hidden, so a recycled row never keeps another entry's title.
            if (!TextUtils.isEmpty(item.title2)) {
                holder.setText(R.id.tvTitle, item.title2)
                holder.setGone(R.id.tvTitle, false)
            } else if (!TextUtils.isEmpty(item.title)) {
                holder.setText(R.id.tvTitle, item.title)
                holder.setGone(R.id.tvTitle, false)
            } else {
                holder.setGone(R.id.tvTitle, true)
            }
            val rootSearchHistory = holder.getView<LinearLayout>(R.id.rootSearchHistory)
            rootSearchHistory.setOnClickListener {
                // The entry tapped last is the one export shares or deletes.
                mBean = item
                PPTResultActivity.startIntent(requireActivity(), item.pptUrl)
            }
            // Both timestamps are reduced to yyyy-MM-dd strings, so the check below compares
            // calendar days rather than elapsed hours.
            val toDay = DateUtils.formatDate(
                DateUtils.toDate(System.currentTimeMillis()),
                "yyyy-MM-dd"
            )
            val day = DateUtils.formatDate(DateUtils.toDate(item.time), "yyyy-MM-dd")
            // An entry from today passes its HH:mm text, together with the raw time, to
            // CommonUtils.formatDate; an older entry shows month, day and time in the MM-dd HH:mm
            // pattern.
            if (DateUtils.isEqual(toDay, day)) {
                val s = DateUtils.formatDate(Date(item.time), "HH:mm")
                holder.setText(R.id.tvTime, CommonUtils.formatDate(item.time, s))
            } else {
                holder.setText(
                    R.id.tvTime, DateUtils.formatDate(
                        DateUtils.toDate(item.time), "MM-dd HH:mm"
                    )
                )
            }
        }
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_main_ppt
    }

    override fun onPause() {
        super.onPause()
        mOnResume = false
    }

    override fun onResume() {
        super.onResume()
        // Any exception while loading or binding is caught here, and the views keep whatever
        // visibility they had.
        try {
            mOnResume = true
            // History is shown only when a user name is cached, so a signed-out user sees the
            // empty view even if history is stored.
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                val collection = CommonUtils.loadRouteHistory()
                // A null or empty history falls back to the empty view.
                if (collection != null && collection.isNotEmpty()) {
                    historyAdapter.setList(collection.asReversed().toList())
                    viewBinding.recyclerView.visibility = View.VISIBLE
                    viewBinding.notDateLin.visibility = View.GONE
                } else {
                    viewBinding.recyclerView.visibility = View.GONE
                    viewBinding.notDateLin.visibility = View.VISIBLE
                }
            } else {
                viewBinding.recyclerView.visibility = View.GONE
                viewBinding.notDateLin.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
