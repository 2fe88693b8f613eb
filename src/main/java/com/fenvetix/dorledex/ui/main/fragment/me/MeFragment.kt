/*
 * Shows the personal page: the draw and sign buttons and the advert image are bound from menu
 * beans, sticky bus events are observed, and today's collected amount is refreshed on every
 * resume. The draw and sign beans start from the default menu config. The advert image starts
 * hidden because initView passes null to bindAdvert. Click listeners and observers are separate
 * classes that each receive this fragment.
 */
package com.fenvetix.dorledex.ui.main.fragment.me

import android.support.v4.media.session.AppHelpers
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

import com.bumptech.glide.Glide
import app.ui.viewmodel.ViewModelBinding
import app.me.listeners.*
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseFragment
import com.fenvetix.dorledex.bean.MerchantInfoBean
import com.fenvetix.dorledex.bean.default_.DefaultAdvManage
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.databinding.FragmentMeBinding
import com.fenvetix.dorledex.enums.direction.MenuType
import com.fenvetix.dorledex.manage.ServiceManage

class MeFragment : BaseFragment<FragmentMeBinding>() {

    val viewModelLazy: MeFragmentModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_me

    companion object {
        const val DEFAULT_POSITION = 0
    }

    var drawMenu = MenuType.MENU_MY_DRAW
    var signMenu = MenuType.MENU_MY_SIGN
    var standbyMenu = MenuType.MENU_MY_STANDBY

    /**
     * Read once from the default config when the fragment is constructed; a null result leaves the
     * matching button without a click listener.
     */
    var drawMenuBean: GeneralBean? = DefaultAdvManage.INSTANCE.getMeMenuDefault(drawMenu)
    var signMenuBean: GeneralBean? = DefaultAdvManage.INSTANCE.getMeMenuDefault(signMenu)

    /**
     * 视图传入的参数
     */
    override fun getBindingParams(): ViewModelBinding =
            ViewModelBinding(10, viewModelLazy)
                    .apply { putExtra(6, this@MeFragment) }

    /**
     * Nothing is changed when the bean is null or ad-disabled, so any listener set earlier stays
     * attached.
     */
    fun bindDrawButton(bean: GeneralBean?) {
        if (isAdvEnabled(bean)) {
            binding.todayBinding.balanceText.setOnClickListener(MeItemClickListener(this, bean))
        }
    }

    /**
     * 我的签名
     */
    fun bindSignButton(bean: GeneralBean?) {
        if (isAdvEnabled(bean)) {
            binding.topBinding.signButton.setOnClickListener(MeBeanClickListener(this, bean))
        }
    }

    /**
     * 设置广告图片及点击
     */
    fun bindAdvert(bean: GeneralBean?) {
        // Visibility depends only on null, so a disabled bean still shows the image view, but
        // without loading an image or attaching a click listener.
        binding.imageView.visibility = if (bean == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (isAdvEnabled(bean)) {
            bean?.advImageUrl?.let {
                // The URL is transformed through a callback; an empty result leaves the current
                // image untouched.
                ServiceManage.instance.mainService.transformUrl(it) { s ->
                    if (s.isNotEmpty()) Glide.with(this).load(s).into(binding.imageView)
                }
            }
            binding.imageView.setOnClickListener(
                    MeMenuClickListener(
                            this, bean
                    )
            )
        }
    }

    override fun initView() {
        (lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        bindDrawButton(drawMenuBean)
        bindSignButton(signMenuBean)
        bindAdvert(null)
        // Sticky observation also delivers the last value posted before this view existed, not
        // only later posts.
        LiveEventBus.get("directed", DirectionalBean::class.java)
                .observeSticky(this, MeDirectionalObserver(this))
        LiveEventBus.get("merchantInfoBean", MerchantInfoBean::class.java)
                .observeSticky(this, MeMerchantObserver(this))
    }

    /**
     * Null counts as disabled, e.g. bindSignButton(null) attaches nothing.
     */
    private fun isAdvEnabled(bean: GeneralBean?): Boolean {
        if (bean == null) return false
        return !bean.isAdvDisabled
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // 在页面协程中刷新今日收款金额
        AppHelpers.launchInFragment(this) {
            // Called on every resume, so the amount is fetched again each time the page comes back
            // to the front.
            viewModelLazy.getTodayCollectCount()
        }
    }
}
