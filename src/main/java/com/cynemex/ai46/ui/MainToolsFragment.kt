package com.cynemex.ai46.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.caige.pptzhizhuodashi.R
import com.cynemex.ai46.database.DatabaseSingle
import com.cynemex.ai46.database.entity.CreationListInfo
import com.cynemex.ai46.databinding.FragmentToolsBinding
import com.cynemex.ai46.dialog.PublicDialog
import com.cynemex.ai46.net.CacheUtils
import kotlinx.coroutines.launch

class MainToolsFragment : BaseFragment<FragmentToolsBinding>() {

    companion object {
        fun newFragments(): MainToolsFragment {
            return MainToolsFragment()
        }
    }

    var listcreationListInfo : List<CreationListInfo> = ArrayList()


    override fun initData() {
        // The query runs in a coroutine, so the listeners below may fire before it finishes, while
        // the list is still empty. A failed query leaves it empty.
        lifecycleScope.launch {
            try {
                listcreationListInfo = DatabaseSingle.getInstance().db.creationListInfoDao().getAll()
                    .toMutableList()

            }catch (e: Exception) {

            }
        }
        // Each view opens a fixed index of the getAll() results, so at least twelve rows are
        // needed, and their order decides which tool each view starts.
        viewBinding.c.setOnClickListener { startActivity(listcreationListInfo.get(0)) }

        viewBinding.d.setOnClickListener { startActivity(listcreationListInfo.get(1)) }

        viewBinding.g.setOnClickListener { startActivity(listcreationListInfo.get(2)) }

        viewBinding.h.setOnClickListener { startActivity(listcreationListInfo.get(3)) }

        viewBinding.b.setOnClickListener { startActivity(listcreationListInfo.get(4)) }

        viewBinding.i.setOnClickListener { startActivity(listcreationListInfo.get(5)) }

        viewBinding.a.setOnClickListener { startActivity(listcreationListInfo.get(6)) }

        viewBinding.f.setOnClickListener { startActivity(listcreationListInfo.get(7)) }

        viewBinding.l.setOnClickListener { startActivity(listcreationListInfo.get(8)) }

        viewBinding.k.setOnClickListener { startActivity(listcreationListInfo.get(9)) }

        viewBinding.j.setOnClickListener { startActivity(listcreationListInfo.get(10)) }

        viewBinding.e.setOnClickListener { startActivity(listcreationListInfo.get(11)) }
    }

    fun startActivity(info : CreationListInfo){
        // Without a cached user name, dialog 7 is shown and its callback opens LoginActivity. The
        // chosen tool is not opened.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            val dialog = PublicDialog.create(7)
            dialog.setCallback { st ->
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
            dialog.show(childFragmentManager, "PublicDialog")
        } else {
            CreationActivity.startActivity(requireContext(), info)
        }
    }


    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {

        return R.layout.fragment_tools
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
