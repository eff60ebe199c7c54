/*
 * Lists the signed-in user's creation records from the local database, one row per group, newest
 * first, and opens a details screen when a row is tapped. initData builds the adapter and must run
 * before a refresh, since the query results are handed to that adapter. onRefreshData runs on
 * every onResume and on each posted RefreshHistoryEventBus. It runs the DAO queries in a coroutine
 * on the fragment's lifecycleScope and toggles between the list and the empty-state layout.
 */
package com.cynemex.ai46.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.caige.pptzhizhuodashi.R
import com.cynemex.ai46.database.DatabaseSingle
import com.cynemex.ai46.database.entity.CreationRecordInfo
import com.cynemex.ai46.databinding.FragmentHistoryRecordBinding
import com.cynemex.ai46.entity.RefreshHistoryEventBus
import com.cynemex.ai46.net.CacheUtils
import com.cynemex.ai46.ui.adapter.HistoryRecordAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryRecordFragment : BaseFragment<FragmentHistoryRecordBinding>() {
    companion object {
        @JvmStatic
        fun newFragments(): HistoryRecordFragment {
            return HistoryRecordFragment()
        }
    }

    /**
     * Built in initData; the safe calls turn replaceItems into a no-op if a refresh arrives before
     * that.
     */
    var historyAdapter: HistoryRecordAdapter? = null

    /**
     * Replaced wholesale by each refresh with that refresh's query result.
     */
    var list = mutableListOf<CreationRecordInfo>()

    override fun initData() {
        historyAdapter = HistoryRecordAdapter(requireActivity(), mutableListOf())
        historyAdapter?.setOnItemClickListener {
            HistoryDetailsActivity.startActivity(requireActivity(), it)
        }
        viewBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireActivity())
        viewBinding.recyclerView.adapter = historyAdapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRefreshData(event: RefreshHistoryEventBus) {
        // Without a cached user name the empty state is shown and the database is not queried.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
            lifecycleScope.launch {
                list =
                    DatabaseSingle.getInstance().db.creationRecordInfoDao()
                        .getInfoInUserNameAll(CacheUtils.getUserPassword().userName)
                        .toMutableList()
                if (list.size <= 0) {
                    viewBinding.notDateLayout.visibility = View.VISIBLE
                    viewBinding.recyclerView.visibility = View.GONE
                    return@launch
                }
                // 每条记录替换为同组查询结果中的第一条
                for (index in list.indices) {
                    list[index] = DatabaseSingle.getInstance().db.creationRecordInfoDao()
                        .getInfoInTypeAll(list[index].groupId, CacheUtils.getUserPassword().userName).first()
                }

                // Sorting runs after each record has been replaced, so it uses the replacement's
                // time; times 5, 9, 2 display as 9, 5, 2.
                historyAdapter?.replaceItems(list.sortedByDescending {
                    it.time
                })
                viewBinding.notDateLayout.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
            }
        } else {
            viewBinding.notDateLayout.visibility = View.VISIBLE
            viewBinding.recyclerView.visibility = View.GONE
        }
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_history_record
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume makes records created elsewhere appear when the user returns
        // to this screen.
        onRefreshData(RefreshHistoryEventBus())
    }
}
