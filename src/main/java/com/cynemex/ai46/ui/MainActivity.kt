package com.cynemex.ai46.ui

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.caige.pptzhizhuodashi.R
import com.cynemex.ai46.database.DatabaseSingle
import com.cynemex.ai46.database.dao.CreationListInfoDao
import com.cynemex.ai46.database.entity.CreationListInfo
import com.cynemex.ai46.databinding.ActivityMainBinding
import com.cynemex.ai46.dialog.DialogTipAiFirst
import com.cynemex.ai46.dialog.PublicDialog
import com.cynemex.ai46.entity.IDialogCallBack
import com.cynemex.ai46.util.CommonUtils
import kotlinx.coroutines.launch
import utils.LoginChecker
import utils.SpUtils
import utils.ToastUtils2

/**
 * Hosts a three-tab screen: a ViewPager2 holds MainFragment, MainToolsFragment and
 * MineNewFragment, and three tab layouts switch between them through selectTab. init builds the
 * pager, wires the tabs, shows a one-time tip dialog, warns when offline, and then loads the
 * stored creation list into creationListInfos. Pressing back either calls setup on MainFragment or
 * asks before exiting.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Kept so onBackPressed can call setup() on the first page.
     */
    var mainFragment: MainFragment? = null
    private val mFragments = ArrayList<Fragment>()
    /**
     * Empty until loads() replaces it, and it stays empty if the database read throws.
     */
    var creationListInfos: List<CreationListInfo> = ArrayList()
    private fun initTip() {
        // The flag is saved as true before the dialog shows, so the tip appears only while the
        // "RiskTip" preference is unset.
        val riskIsTip = SpUtils["RiskTip", false] as Boolean
        if (!riskIsTip) {
            SpUtils.put("RiskTip", true)
            val dialogTipAiFirst = DialogTipAiFirst.newInstance()
            dialogTipAiFirst.show(supportFragmentManager, "DialogTipAiFirst")
        }
    }

    private fun loads() {
        // Runs in lifecycleScope, so the coroutine is cancelled with the activity. Any exception
        // is swallowed and leaves the previous list in place.
        lifecycleScope.launch {
            try {
                val dao: CreationListInfoDao = DatabaseSingle.getInstance().db.creationListInfoDao()
                val all: List<CreationListInfo> = dao.getAll()
                try {
                    this@MainActivity.creationListInfos = all.toMutableList()
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun selectTab(code: Int) {
        // When LoginChecker.check(100) is false, neither the tab icons nor the page change.
        if (!LoginChecker.check(100)) {
            return
        }
        // Codes 0 to 2 map to the tabs. For code 1, ivTab2 gets its selected image and tvTab2
        // turns white, the other two tabs turn grey, and the pager jumps to page 1 without
        // animation.
        viewBinding.ivTab1.setImageResource(if (code == 0) R.mipmap.maintab_1_s else R.mipmap.maintab_1_n)
        viewBinding.ivTab2.setImageResource(if (code == 1) R.mipmap.maintab_2_s else R.mipmap.maintab_2_n)
        viewBinding.ivTab3.setImageResource(if (code == 2) R.mipmap.maintab_3_s else R.mipmap.maintab_3_n)
        viewBinding.tvTab1.setTextColor(if (code == 0) Color.parseColor("#ffffff") else Color.parseColor("#9A9BB9"))
        viewBinding.tvTab2.setTextColor(if (code == 1) Color.parseColor("#ffffff") else Color.parseColor("#9A9BB9"))
        viewBinding.tvTab3.setTextColor(if (code == 2) Color.parseColor("#ffffff") else Color.parseColor("#9A9BB9"))
        // With three pages, a limit of 3 keeps every page's fragment alive while switching.
        viewBinding.viewPager.setOffscreenPageLimit(3)
        viewBinding.viewPager.setCurrentItem(code, false)
    }

    private fun startActivitys(creationListInfo: CreationListInfo) {
        CreationActivity.startActivity(this@MainActivity, creationListInfo)
    }

    private fun tabClick() {
        viewBinding.llTab1.setOnClickListener { selectTab(0) }
        viewBinding.llTab2.setOnClickListener { selectTab(1) }
        viewBinding.llTab3.setOnClickListener { selectTab(2) }
    }

    private fun viewPagerSet() {
        // The order of the adds fixes page indexes: 0 main, 1 tools, 2 mine, matching the
        // selectTab codes.
        mainFragment = MainFragment.newFragments()
        mFragments.add(mainFragment!!)
        mFragments.add(MainToolsFragment.newFragments())
        mFragments.add(MineNewFragment.newFragments())
        val myPagerAdapter = MyPagerAdapter(this)
        myPagerAdapter.setFragmentList(mFragments)
        viewBinding.viewPager.setAdapter(myPagerAdapter)
        viewBinding.viewPager.setOffscreenPageLimit(3)
        // Swiping is disabled, so pages change only through selectTab.
        viewBinding.viewPager.setUserInputEnabled(false)
    }
    public override fun init() {
        viewPagerSet()
        tabClick()
        initTip()
        if (!CommonUtils.isNetworkConnected(this@MainActivity)) {
            ToastUtils2.showMessage(this@MainActivity, "无网络连接，请检查网络设置")
        }
        loads()
    }

    override fun onBackPressed() {
        try {
            // Back goes to mainFragment.setup() only while the shared MainFragment.mSetup counter
            // is above 1; otherwise the exit dialog is shown.
            if (MainFragment.mSetup > 1) {
                if (mainFragment != null) {
                    mainFragment!!.setup()
                    return
                }
            }
            // The activity finishes only when the dialog's callback reports "1". Any exception
            // here is swallowed, so back does nothing in that case.
            val dialog = PublicDialog.create(2)
            dialog.setCallback(object : IDialogCallBack {
                override fun ok(msg: String) {
                    if (msg == "1") {
                        finish()
                    }
                }
            })
            dialog.show(supportFragmentManager, "MainDIAlog")
        } catch (e: Exception) {
        }
    }

    /**
     * Lets other classes switch tabs, subject to the same login check as tapping a tab.
     */
    fun setItem1(type: Int) {
        selectTab(type)
    }

    override fun getImmersionTag(): Int {
        return 2
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    /**
     * Returns the very fragment instances from the list it was given. setFragmentList must be
     * called before the adapter is attached, because a null list reports 0 items.
     */
    class MyPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        private var fragmentList: List<Fragment>? = null
        fun setFragmentList(fragmentList: List<Fragment>?) {
            this.fragmentList = fragmentList
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList!![position]
        }

        override fun getItemCount(): Int {
            return if (fragmentList == null) 0 else fragmentList!!.size
        }
    }
}
