/*
 * Backs the home screen: it binds the view model, shows the latest home message as one line,
 * switches the advisory list between tab adapters, and feeds sticky "directed" events to the
 * advisory, float-ad and directional observers. It also hands initSupernatant to the view model.
 * initSupernatant chains an optional upgrade check, the curtain ad dialog and the first-run guide,
 * and each stage waits in suspendCoroutine until the one before it finishes. The curtain dialog
 * shares TimestampHolder.lastClickTime with other callers to suppress repeated opens. onResume
 * reloads today's collect count on every resume except the first.
 */
package com.fenvetix.dorledex.ui.main.fragment.main

import android.support.v4.media.session.AppHelpers
import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.viewModels
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.bumptech.glide.Glide
import app.ui.viewmodel.ViewModelBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvetix.lklbase.utils.AppUtil
import com.fenvetix.lklbase.utils.LklPreferences
import app.common.TimestampHolder
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.adapter.list.AdvisoryAdapter
import com.fenvetix.dorledex.base.BaseFragment
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.business.AppUpgradeController
import com.fenvetix.dorledex.business.ydjr.HomeMessageBusiness
import app.common.dialog.AdvisoryObserver
import com.fenvetix.dorledex.databinding.FragmentMainBinding
import com.fenvetix.dorledex.enums.direction.AdType
import com.fenvetix.dorledex.enums.direction.AdvisoryType
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.ui.main.fragment.main.curtain.CurtainAdDialog
import app.guide.listeners.NewbieGuideHolder
import app.ui.main.home.observers.*
import com.fenvetix.dorledex.ui.main.fragment.main.guide.NewbieGuideManage
import java.text.ParseException
import java.text.SimpleDateFormat
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MainFragment : BaseFragment<FragmentMainBinding>() {

    val viewModel by viewModels<MainFragmentModel>()

    /**
     * Makes the first onResume skip the collect-count reload, so the reload only runs when the
     * fragment comes back into view.
     */
    private var firstResume = true

    // switches the advisory list to the adapter of the selected tab
    var onIndexChange: (Int) -> Unit = { index ->
        val advisoryList = getBinding().advisoryList
        if (advisoryList.keys.size > index && index >= 0) {
            advisoryList.keys[index]?.let { name ->
                AdvisoryType.fromKey(name)?.let {
                    // Adapters are stored under the enum's toString(), so the swap works only when
                    // fromKey maps a key back to a constant whose toString() equals that key.
                    advisoryList.adapter = advisoryList.adaptersByKey[it.toString()]
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun getBindingParams(): ViewModelBinding {
        return ViewModelBinding(BR.vm, viewModel)
            .addExtra(BR.mainFragment, this)
    }

    override fun initView() {
        viewModel.refreshing.observe(this, MainRefreshObserver(this))
        context?.let {
            // A bean missing its time or its title posts the fixed empty-message text; a null bean
            // posts nothing.
            HomeMessageBusiness(it).setOnNewMessageListener { bean ->
                bean?.let {
                    if (it.msgTime.isNullOrEmpty() || it.title.isNullOrEmpty()) {
                        viewModel.emptyMessage.postValue("\u6682\u65e0\u65b0\u6d88\u606f")
                    } else {
                        val msgTime = it.msgTime
                        var time = ""
                        if (!TextUtils.isEmpty(msgTime)) {
                            // SimpleDateFormat uses the default locale and time zone. The trailing
                            // space in the display pattern separates the time from the title.
                            val parseFormat = SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss")
                            val showFormat = SimpleDateFormat("MM/dd HH:mm ")
                            try {
                                time = showFormat.format(parseFormat.parse(msgTime))
                            } catch (e: ParseException) {
                                // If parsing fails, time stays empty, so only the title is posted.
                                e.printStackTrace()
                            }
                        }
                        viewModel.emptyMessage.postValue("$time${it.title}")
                    }
                }
            }.start()
        }
        getBinding().advisoryList.run {
            val types =
                arrayOf(
                    AdvisoryType.MAIN_OPEN_CARD,
                    AdvisoryType.MAIN_CARD_STRATEGY,
                    AdvisoryType.MAIN_EVENTS
                )
            // Keys are rebuilt in tab order, so tab index i maps to types[i].
            keys.clear()
            for (index in types.indices) {
                keys.add(types[index].toString())
            }
            keys.forEach {
                // Each tab gets its own adapter, so switching tabs swaps adapters instead of
                // reloading one list.
                adaptersByKey[it] = AdvisoryAdapter(this@MainFragment)
            }

            // observeSticky replays the last posted DirectionalBean on registration, so each
            // observer gets data posted before the fragment existed.
            LiveEventBus.get("directed", DirectionalBean::class.java)
                .observeSticky(this@MainFragment, AdvisoryObserver(this))
        }
        LiveEventBus.get("directed", DirectionalBean::class.java)
            .observeSticky(this, MainFloatAdObserver(this))
        // Shows the default, non-clickable image until an observer passes a bean.
        showSmallAd(null)
        LiveEventBus.get("directed", DirectionalBean::class.java)
            .observeSticky(this, MainDirectionalObserver(this))
        // The view model decides when the startup sequence runs.
        viewModel.initSupernatant = this::initSupernatant
    }

    fun showSmallAd(bean: GeneralBean?) {
        val image = getBinding().headerBinding.imageView
        // A null bean or a null image URL falls through to the default image below.
        bean?.advImageUrl?.let {
            ServiceManage.instance.mainService.transformUrl(it) { transformedUrl ->
                if (transformedUrl.isEmpty()) {
                    image.isClickable = false
                    Glide.with(this).load(R.drawable.ic_ad_default).into(image)
                } else {
                    image.isClickable = true
                    Glide.with(this).load(transformedUrl).into(image)
                }
            }
            // The listener is attached before the asynchronous transform returns, and isClickable
            // is switched later by the result.
            image.setOnClickListener(MenuItemClickListener(this, bean))
        } ?: run {
            image.isClickable = false
            Glide.with(this).load(R.drawable.ic_ad_default).into(image)
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        } else {
            // Runs in the fragment's scope, so the reload is tied to this fragment.
            AppHelpers.launchInFragment(this) {
                viewModel.getTodayCollectCount()
            }
        }
    }

    // the header's curtain entry opens the curtain ad
    fun curtainClick() {
        AppHelpers.launchInFragment(this) { showCurtainAdDialog() }
    }

    /**
     * Returns true after the dialog is dismissed, and false for a repeated call or when the dialog
     * reports it was not shown.
     */
    private suspend fun showCurtainAdDialog() = suspendCoroutine<Boolean> {
        // calls repeated within 300 ms do not open the dialog again
        val currentTimeMillis = System.currentTimeMillis()
        val interval = currentTimeMillis - TimestampHolder.lastClickTime
        // Only intervals from 1 to 299 ms count as fast. For example, with lastClickTime 1000, a
        // call at 1200 is fast and leaves 1000 stored, while a call at 1300 is accepted and stores
        // 1300. An interval of 0 or less is never fast.
        val isFastClick = 1L <= interval && interval < 300
        if (!isFastClick) {
            TimestampHolder.lastClickTime = currentTimeMillis
        }
        if (isFastClick) {
            it.resume(false)
        } else {
            val curtainAd = CurtainAdDialog()
            curtainAd.onDismiss = { it.resume(true) }
            curtainAd.adType = AdType.AD_MAIN_FLOAT_BANNER
            // When shown, the continuation stays pending until onDismiss resumes it; scrolling to
            // the top makes the content behind the dialog start at its top.
            curtainAd.onShowResult = { isShown ->
                if (isShown)
                    getBinding().scrollView.scrollTo(0, 0)
                else
                    it.resume(false)
            }
            curtainAd.show(childFragmentManager, "curtainAdDialog")
        }
    }

    private suspend fun initSupernatant() {
        suspendCoroutine<Boolean> {
            // With the check disabled, the upgrade stage resumes at once and the sequence moves
            // straight to the curtain ad.
            if (!App.instance.isCheckEnabled) {
                it.resume(false)
            } else {
                // The continuation resumes only from the end listener, so the curtain ad waits for
                // the upgrade flow to finish.
                AppUpgradeController.INSTANCE.setConfig(false, false, false).setOnEndListener {
                    it.resume(true)
                }.start()
            }
        }
        // Its Boolean result is ignored; the guide stage follows whether or not the ad appeared.
        showCurtainAdDialog()
        suspendCoroutine<Boolean> {
            val manager = NewbieGuideManage.INSTANCE
            // Resuming from onDismiss ends initSupernatant once the guide closes.
            manager.onDismiss = { it.resume(true) }
            val tag1View = getBinding().headerBinding.cardBinding.firstLayout
            val tag2View = getBinding().headerBinding.cardBinding.secondLayout
            val serviceView = getBinding().headerBinding.actionBar
            val bottomView = getBinding().bottomView
            val shared = LklPreferences.instance
            // the guide is shown only once per app version
            if (shared.getBoolean("guide" + AppUtil.versionCode)) {
                manager.onDismiss?.invoke()
            } else {
                // Each option places a hint layout beside its highlighted view, on the given side
                // and at the given offset.
                val option1 = HighlightOptions.Builder()
                    .setRelativeGuide(RelativeGuide(R.layout.view_guide_right_top, Gravity.RIGHT, -60))
                    .build()
                val option2 = HighlightOptions.Builder()
                    .setRelativeGuide(RelativeGuide(R.layout.view_guide_right_bottom, Gravity.BOTTOM, -60))
                    .build()
                val option3 = HighlightOptions.Builder()
                    .setRelativeGuide(RelativeGuide(R.layout.view_guide_left_top, Gravity.LEFT, -50))
                    .build()
                val option4 = HighlightOptions.Builder()
                    .setRelativeGuide(RelativeGuide(R.layout.view_guide_bottom_top, Gravity.TOP, -50))
                    .build()
                // alwaysShow(true) skips the library's own label-based once-only check, so the
                // per-version preference above decides whether the guide shows. The pages
                // highlight the first card, the second card, the action bar and the bottom view,
                // in that order.
                NewbieGuide.with(this)
                    .setLabel("guide1")
                    .alwaysShow(true)
                    .addGuidePage(
                        GuidePage.newInstance()
                            .addHighLight(tag1View, HighLight.Shape.ROUND_RECTANGLE, 40, 20, option1)
                    )
                    .addGuidePage(
                        GuidePage.newInstance()
                            .addHighLight(tag2View, HighLight.Shape.ROUND_RECTANGLE, 40, 20, option2)
                    )
                    .addGuidePage(
                        GuidePage.newInstance()
                            .addHighLight(
                                serviceView,
                                HighLight.Shape.ROUND_RECTANGLE,
                                40,
                                20,
                                option3
                            )
                    )
                    .addGuidePage(
                        GuidePage.newInstance()
                            .addHighLight(
                                bottomView,
                                HighLight.Shape.ROUND_RECTANGLE,
                                0,
                                0,
                                option4
                            )
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_top_bottom)
                            .setOnLayoutInflatedListener(NewbieGuideHolder(manager))
                    )
                    .show()
            }
        }
    }

}
