/*
 * Shows the signed-in user's saved PPT history as a two-column grid, newest first, and lets an
 * entry be opened, shared or deleted. onResume reloads the list from CommonUtils.loadRouteHistory
 * and switches between the grid and the empty-state layout. Tapping a row stores that entry in
 * mBean, which export and eve1 later read. export either shares the entry's URL or, after the
 * dialog's ok callback, removes it from stored history and redraws. eve1 handles download-result
 * events only between onResume and onPause, writing the downloaded path into both the adapter data
 * and the stored history.
 */
package com.cynemex.ai46.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.IntentUtils
import com.caige.pptzhizhuodashi.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynemex.ai46.databinding.FragmentHistoryBinding
import com.cynemex.ai46.dialog.PublicDialog
import com.cynemex.ai46.entity.IDialogCallBack
import com.cynemex.ai46.entity.EventRefresh
import com.cynemex.ai46.entity.PPTBean
import com.cynemex.ai46.net.CacheUtils
import com.cynemex.ai46.util.CommonUtils
import utils.FileOpenUtils
import image.ImageLoader
import utils.ToastUtils2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class HistoryFragment : BaseFragment<FragmentHistoryBinding>() {
    /**
     * One adapter lives as long as the fragment; each reload replaces its contents through
     * setList.
     */
    private val historyAdapter = RecyclerAdapterInner(R.layout.fragment_adapter_ppt_history)

    /**
     * Set true in onResume and false in onPause; eve1 returns early while it is false, so events
     * posted while the fragment is paused are dropped.
     */
    private var mOnResume = false

    companion object {
        @JvmStatic
        fun newFragments(): HistoryFragment {
            return HistoryFragment()
        }
    }

    override fun initData() {
        super.initData()
        viewBinding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)
        viewBinding.recyclerView.adapter = historyAdapter
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        try {
            mOnResume = true
            // A null or empty cached user name shows the empty state without reading history.
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                val list = CommonUtils.loadRouteHistory()
                if (list != null && list.isNotEmpty()) {
                    // Stored history is reversed so the last-saved entry shows first; stored [A,
                    // B, C] displays C, B, A.
                    historyAdapter.setList(list.reversed())
                    viewBinding.recyclerView.visibility = View.VISIBLE
                    viewBinding.notDateLayout.visibility = View.GONE
                } else {
                    viewBinding.recyclerView.visibility = View.GONE
                    viewBinding.notDateLayout.visibility = View.VISIBLE
                }
            } else {
                viewBinding.recyclerView.visibility = View.GONE
                viewBinding.notDateLayout.visibility = View.VISIBLE
            }
        } catch (_: Exception) {
        }
    }

    inner class RecyclerAdapterInner(layoutResId: Int) :
        BaseQuickAdapter<PPTBean, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: PPTBean) {

            // The label falls back from title2 to title to the local file's name, but the file
            // name is used only if the file exists; otherwise the label is made INVISIBLE, which
            // keeps its space in the cell.
            if (!TextUtils.isEmpty(item.title2)) {
                holder.setText(R.id.tvTitle, item.title2)
                holder.getView<TextView>(R.id.tvTitle).visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(item.title)) {
                holder.setText(R.id.tvTitle, item.title)
                holder.getView<TextView>(R.id.tvTitle).visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(item.localPath) && File(item.localPath).exists()) {
                holder.setText(R.id.tvTitle, File(item.localPath).name)
                holder.getView<TextView>(R.id.tvTitle).visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.tvTitle).visibility =
                    View.INVISIBLE
            }

            val root = holder.getView<LinearLayout>(R.id.rootSearchHistory)
            root.setOnClickListener {
                // The entry tapped last is the one export shares or deletes.
                mBean = item
                // The title for the result screen follows the same fallback but stops at an empty
                // string and never uses the local file name.
                val title = if (!TextUtils.isEmpty(item.title2)) {
                    item.title2
                } else if (!TextUtils.isEmpty(item.title)) {
                    item.title
                } else {
                    ""
                }
                PPTResultActivity.startIntent(this@HistoryFragment.requireActivity(), item.pptUrl, title)
            }
            // The cover is reloaded on every bind, so recycled rows never keep the previous item's
            // image.
            ImageLoader.load(
                this@HistoryFragment.requireActivity(),
                item.coverUrl,
                holder.getView<ImageView>(R.id.imgRound)
            )
        }
    }

    /**
     * The entry tapped last; export and eve1 dereference it without a null check, so both expect a
     * row to have been tapped first.
     */
    private var mBean: PPTBean? = null
    /**
     * The value 1 selects sharing in export and opening the file as a PDF in eve1; any other value
     * selects deletion in export and skips the open in eve1.
     */
    private var mTag = 0
    /**
     * Its absolute path becomes downFilePath for matching entries when a download finishes.
     */
    private var file: File? = null

    fun export() {
        if (mTag == 1) {
            startActivity(IntentUtils.getShareTextIntent(mBean!!.pptUrl))
        } else {
            val dialog = PublicDialog.create(9)
            dialog.setCallback(object : IDialogCallBack {
                override fun ok(str: String) {
                    val list = CommonUtils.loadRouteHistory()
                    // Only the first entry with the same pptUrl is removed. The loop breaks right
                    // after remove because continuing to iterate a list it has just changed would
                    // throw ConcurrentModificationException. If nothing matches, nothing is saved
                    // or redrawn.
                    for (item in list) {
                        if (item.pptUrl == mBean!!.pptUrl) {
                            list.remove(item)
                            // Saving before redrawing keeps the stored history and the grid in
                            // agreement.
                            CommonUtils.saveRouteHistory(list);
                            if (list.isNotEmpty()) {
                                historyAdapter.setList(list.reversed())
                                viewBinding.recyclerView.visibility = View.VISIBLE
                                viewBinding.notDateLayout.visibility = View.GONE
                            } else {
                                viewBinding.recyclerView.visibility = View.GONE
                                viewBinding.notDateLayout.visibility = View.VISIBLE
                            }
                            break
                        }
                    }
                }
            })
            dialog.show(requireActivity().supportFragmentManager, "publicDialog9")
        }
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_history
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun eve1(event: EventRefresh?) {
        try {
            if (!mOnResume) {
                return
            }
            // EVENTREFRESH26 is handled as a finished download and EVENTREFRESH25 as a failed one;
            // any other path is ignored.
            if (event!!.path == EventRefresh.EVENTREFRESH26) {
                hideLoadDialog()
                // Every adapter row with the same pptUrl is updated, not just the first.
                for (index in historyAdapter.data.indices) {
                    if (historyAdapter.data[index].pptUrl == mBean!!.pptUrl) {
                        historyAdapter.data[index].downFilePath = file!!.absolutePath
                    }
                }
                val list = CommonUtils.loadRouteHistory()
                for (index in list.indices) {
                    if (list[index].pptUrl == mBean!!.pptUrl) {
                        list[index].downFilePath = file!!.absolutePath
                        // Saves once per matching entry, inside the loop.
                        CommonUtils.saveRouteHistory(list)
                    }
                }
                if (mTag == 1) {
                    FileOpenUtils.openFile(
                        requireActivity(),
                        file,
                        "application/pdf"
                    )
                }
            } else if (EventRefresh.EVENTREFRESH25 == event.path) {
                ToastUtils2.showToast(requireActivity(), "下载PPT失败")
                hideLoadDialog()
            }
        } catch (e: Exception) {
            // Any exception from the steps above still hides the loading dialog, so it does not
            // stay on screen.
            e.printStackTrace()
            hideLoadDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        mOnResume = false
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
