/*
 * Hosts four tab fragments in one container and switches between them, handles a double back-press
 * exit, and reopens the first tab on request. initView adds all four fragments once. switchTab
 * then hides every fragment and shows the chosen one. Tab events go to tabListener, and
 * onNewIntent drives the tab layout. Back-press timing is kept in the shared TimestampHolder, so
 * it is not tied to one activity instance.
 */
package com.fenvetix.dorledex.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvetix.advsdk.bean.AdClickBean
import com.fenvetix.lklbase.utils.ActivityManageUtil
import com.fenvetix.lklbase.utils.ToastUtil
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.component.tabLayout.TabLayout
import com.fenvetix.dorledex.databinding.ActivityMainBinding
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.ui.main.fragment.collect.CollectFragment
import com.fenvetix.dorledex.ui.main.fragment.find.FindFragment
import com.fenvetix.dorledex.ui.main.fragment.main.MainFragment
import com.fenvetix.dorledex.ui.main.fragment.me.MeFragment
import app.common.TimestampHolder
import app.ui.viewmodel.ViewModelBinding
import app.ui.main.listeners.MainTabListener

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Each fragment is built on first access and then reused, so every tab keeps a single instance
     * for the life of this activity.
     */
    private val mainFragmentLazy = lazy { MainFragment() }
    private val collectFragmentLazy = lazy { CollectFragment() }
    private val findFragmentLazy = lazy { FindFragment() }
    private val meFragmentLazy = lazy { MeFragment() }
    private val viewModel:MainActivityModel by viewModels()
    var tabListener: TabLayout.OnTabCheckedListener = MainTabListener(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
    // Binding variable ids: 10 for the view model, 2 for this activity
    override fun createBindingConfig(): ViewModelBinding {
        return ViewModelBinding(10, viewModel).apply {
            putExtra(2, this@MainActivity)
        }
    }
    override fun initView() {
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, mainFragment)
            .add(R.id.fl_content, collectFragment)
            .add(R.id.fl_content, findFragment)
            .add(R.id.fl_content, meFragment)
            .commitAllowingStateLoss()
        // Runs after the four fragments are committed, so the first tab is selected on fragments
        // that are already in the container.
        tabListener.onTabChecked(0)
        ActivityManageUtil.instance.finishOtherActivities()
        // The extra is read as nullable, so a present key with a null value is still passed on to
        // openAdClick.
        if (intent.hasExtra("splashClickBean")) {
            val adClickBean = intent.getParcelableExtra<AdClickBean?>("splashClickBean")
            ActiveNativeUtils.getInstance().openAdClick(this, adClickBean)
        }
    }

    val mainFragment by mainFragmentLazy
    val collectFragment by collectFragmentLazy
    val findFragment by findFragmentLazy
    val meFragment by meFragmentLazy

    fun switchTab(tabIndex: Int) {
        supportFragmentManager.beginTransaction().apply {
            // Hiding all four before showing one leaves at most one tab visible. An index outside
            // 0..3 leaves every tab hidden but still refreshes the main service.
            hide(mainFragment).hide(collectFragment).hide(findFragment).hide(meFragment)
            when (tabIndex) {
                0 -> show(mainFragment)
                1 -> show(collectFragment)
                2 -> show(findFragment)
                3 -> show(meFragment)
            }
        }.commitAllowingStateLoss()
        ServiceManage.instance.mainService.refresh()
    }


    /**
     * 双击退出
     */
    override fun onBackPressed() {
        val currTimestamp = System.currentTimeMillis()
        val diff = (currTimestamp - TimestampHolder.lastTimestamp)
        // Only a second press 1 to 1999 ms after the stored time exits. For example, a stored time
        // of 10000 and a press at 11500 gives 1500 and finishes all activities. A press at 12500
        // gives 2500, so the time is stored again and the toast shows. A diff of 0 or below also
        // counts as a first press.
        val flag = diff in 1..1999
        if (flag) {
            ActivityManageUtil.instance.finishAllActivities()
        } else {
            TimestampHolder.lastTimestamp = currTimestamp
            ToastUtil.show("再按一次返回键退出收款宝")
        }
    }

    override fun onResume() {
        super.onResume()
        ServiceManage.instance.mainService.refresh()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing extra yields false, so the current tab stays.
        if (intent?.getBooleanExtra("goMainFirstTab", false) == true) {
            binding.tabLayout.checkedByIndex(0)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // This flag is read only in onNewIntent; a newly created instance shows tab 0 through
            // initView either way.
            intent.putExtra("goMainFirstTab", true)
            context.startActivity(intent)
        }
    }
}
