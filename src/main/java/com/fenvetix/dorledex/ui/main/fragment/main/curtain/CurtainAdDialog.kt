/*
 * Shows a curtain ad dialog only when the user's targeting data yields an ad id whose first ad
 * bean has an image. show resolves adId and asks AdManager for beans before the dialog is added,
 * so onCreateView can pass that id to the pager. onShowResult receives the outcome in every case.
 * onDismiss fires when the dialog closes through dismiss or cancel. The view model's visibility
 * LiveData is bound into the layout along with the dialog itself.
 */
package com.fenvetix.dorledex.ui.main.fragment.main.curtain

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.adv.core.AdManager
import app.curtain.listeners.CurtainAdClickListener
import app.curtain.listeners.CurtainVisibilityListener
import com.fenvetix.lklbase.utils.UIUtil
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.databinding.DialogHomeAdvBinding
import com.fenvetix.dorledex.enums.direction.AdType

class CurtainAdDialog : DialogFragment() {
    private val viewCache = LinkedHashMap<Int, View>()

    lateinit var binding: DialogHomeAdvBinding
    val viewModel: CurtainAdDialogModel by viewModels()
    var adId = ""
    var adType: AdType? = null
    var onShowResult: ((Boolean)->Unit)? = null
    var onDismiss: (() -> Unit)? = null
    @JvmField
    val viewPagerListener = CurtainVisibilityListener(this)

    /**
     * Fades the indicator out while sliding it up 160 dp, and at the same time rotates the close
     * image back to 0 degrees over the same 350 ms. Only when the rotation ends is the close
     * button hidden and the dialog dismissed.
     */
    fun dismissWithAnimation() {
        val animation = AlphaAnimation(1f, 0f)
        val translateAnimation = TranslateAnimation(0F, 0F, 0F, -UIUtil.dpToPx(160f).toFloat())
        val showButtonAnimation = AnimationSet(true).also {
            it.addAnimation(animation)
            it.addAnimation(translateAnimation)
            it.duration = 350L
        }

        binding.indicatorLayout.startAnimation(showButtonAnimation)

        val anim = ObjectAnimator.ofFloat(binding.closeImage, "rotation", 0f)
        anim.duration = 350L
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                viewModel.closeVisibility.postValue(View.GONE)
                dismiss()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        anim.start()
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the base dismiss on every dismiss call, including the one that ends
        // dismissWithAnimation.
        onDismiss?.invoke()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismiss?.invoke()
        // Reported once: a close animation still running ends in dismiss(), which then reports nothing.
        onDismiss = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置样式
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
        // Lets back press cancel the dialog, which goes through onCancel.
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_home_adv,
            container,
            false
        )
        // Without an owner, the layout would not observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.dialogFragment, this)

        binding.adViewPager.initAdView(this)

        // adId was already resolved in show, which runs before this view is created.
        binding.adViewPager.setLklKeys(adId)
        binding.adViewPager.setOnAdViewPagerClick(CurtainAdClickListener(this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val userInfo = App.instance.userInfo
        val directionalBean = userInfo.directionalBean
        // A missing adType falls back to empty page and group strings.
        val pageContent = directionalBean?.getPageContent(adType?.page ?: "", adType?.group ?: "")

        // 优先使用横幅 id，没有时使用广告 id
        adId = pageContent?.listBanner?.getOrNull(0)?.bannerId
            ?: pageContent?.listAd?.getOrNull(0)?.adId ?: ""

        if (adId.isNotEmpty()) {
            // The dialog is added only from this callback, once the first bean has an image URL.
            // Otherwise, or with no adId at all, it is never shown and onShowResult gets false.
            // For example, a banner id whose beans come back empty reports false.
            AdManager.getInstance().getAdBeans(adId) {
                if (!it.isNullOrEmpty() && !it[0].imageUrl.isNullOrEmpty()) {
                    onShowResult?.invoke(true)
                    super.show(manager, tag)
                } else {
                    onShowResult?.invoke(false)
                }
            }
        } else {
            onShowResult?.invoke(false)
        }

    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
