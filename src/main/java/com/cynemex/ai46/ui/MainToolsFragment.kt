/*
 * Shows a set of tool entries whose targets are CreationListInfo rows read from the database.
 * initData starts a coroutine that loads those rows into creationListInfos and, without waiting
 * for it, wires each view to a fixed index of that list. startActivity then checks for a cached
 * user name. If there is none it offers login through dialog 7; otherwise it opens
 * CreationActivity with the chosen row.
 */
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

    /**
     * The list starts empty and is swapped for the loaded one rather than changed in place. Click
     * handlers read whichever list is current at the moment of the tap.
     */
    var creationListInfos : List<CreationListInfo> = ArrayList()


    override fun initData() {
        // The load runs in the fragment's lifecycle scope, so it is cancelled along with the
        // fragment. Until the load finishes, every tap finds an empty list and does nothing.
        lifecycleScope.launch {
            try {
                creationListInfos = DatabaseSingle.getInstance().db.creationListInfoDao().getAll()
                    .toMutableList()

            }catch (e: Exception) {

            }
        }
        // Each view opens a fixed index of the getAll() results, and their order decides which
        // tool each view starts. A view whose index the list does not hold does nothing.
        viewBinding.linClickXMHB.setOnClickListener { creationListInfos.getOrNull(0)?.let { startActivity(it) } }

        viewBinding.linGzzj.setOnClickListener { creationListInfos.getOrNull(1)?.let { startActivity(it) } }

        viewBinding.linKTSB.setOnClickListener { creationListInfos.getOrNull(2)?.let { startActivity(it) } }

        viewBinding.linQWSC.setOnClickListener { creationListInfos.getOrNull(3)?.let { startActivity(it) } }

        viewBinding.linCF.setOnClickListener { creationListInfos.getOrNull(4)?.let { startActivity(it) } }

        viewBinding.linQX.setOnClickListener { creationListInfos.getOrNull(5)?.let { startActivity(it) } }

        viewBinding.linCC.setOnClickListener { creationListInfos.getOrNull(6)?.let { startActivity(it) } }

        viewBinding.linKJ.setOnClickListener { creationListInfos.getOrNull(7)?.let { startActivity(it) } }

        viewBinding.relZMT.setOnClickListener { creationListInfos.getOrNull(8)?.let { startActivity(it) } }

        viewBinding.relSYJHS.setOnClickListener { creationListInfos.getOrNull(9)?.let { startActivity(it) } }

        viewBinding.linXS.setOnClickListener { creationListInfos.getOrNull(10)?.let { startActivity(it) } }

        viewBinding.linHDCH.setOnClickListener { creationListInfos.getOrNull(11)?.let { startActivity(it) } }
    }

    /**
     * This overloads Fragment.startActivity by parameter type. The call with an Intent inside the
     * callback goes to the framework method, not back to this one.
     */
    fun startActivity(info : CreationListInfo){
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            val dialog = PublicDialog.create(7)
            // LoginActivity opens only if dialog 7 calls this callback. The tapped row is not
            // kept, so the user must tap the tool again after signing in.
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
