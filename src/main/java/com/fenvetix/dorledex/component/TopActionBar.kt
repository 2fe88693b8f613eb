/*
 * Wraps a data-bound top bar whose customer-service and message icons open menu items, falling
 * back to defaults chosen per menu type. The constructor binds both defaults and then attaches the
 * root. The companion functions take a bar and update it from an unread count or from a
 * DirectionalBean, binding the click listeners again. Each bind call replaces the previous
 * listener on its icon.
 */
package com.fenvetix.dorledex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.common.dialog.TopActionClickListener
import app.common.dialog.TopActionSecondClickListener
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.bean.default_.DefaultAdvManage
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.bean.ydjr.UnReadMsgCount
import com.fenvetix.dorledex.databinding.LayoutTopActionBarBinding
import com.fenvetix.dorledex.enums.direction.MenuType

class TopActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = NO_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {
    private val dataBinding: LayoutTopActionBarBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_top_action_bar, null, false
        )
    }

    /**
     * Declared before the lazy defaults and the init block that reads them, so both are set when
     * first used.
     */
    private var serviceMenuType = MenuType.MENU_ACTION_SERVICE
    private var messageMenuType = MenuType.MENU_ACTION_MESSAGE

    private val serviceDefaultBean: GeneralBean? by lazy {
        DefaultAdvManage.INSTANCE.getMeMenuDefault(serviceMenuType)
    }
    private val messageDefaultBean: GeneralBean? by lazy {
        DefaultAdvManage.INSTANCE.getMeMenuDefault(messageMenuType)
    }

    val serviceView: View get() = dataBinding.ivCustomerService

    init {
        val root = dataBinding.root
        // Inflating with a null parent leaves the root without layout params, so they are set
        // explicitly to fill the width and wrap the height.
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bindService(serviceDefaultBean)
        bindMessage(messageDefaultBean)
        addView(root)
    }

    fun setTitle(title: String) {
        dataBinding.actionTextView.text = title
    }

    fun bindMessage(messageItem: GeneralBean?) {
        dataBinding.rightImageView.setOnClickListener(
            TopActionClickListener(messageItem, this)
        )
    }

    fun bindService(serviceItem: GeneralBean?) {
        dataBinding.ivCustomerService.setOnClickListener(
            TopActionSecondClickListener(serviceItem, this)
        )
    }

    companion object {
        const val NO_VALUE = 0
        /**
         * Hides titleTextView when every message is read and shows it otherwise.
         */
        fun onUnReadChanged(view: TopActionBar, count: UnReadMsgCount) {
            view.dataBinding.titleTextView.visibility =
                if (count.isAllRead) View.GONE else View.VISIBLE
        }

        /**
         * Each menu type is handled on its own. A null bean, page content or list leaves the
         * current listener in place, an empty list restores the default, and a non-empty list
         * binds its first entry. Unlike TableItemView, a missing list does not reset the icon to
         * its default.
         */
        fun onDirectionalChanged(view: TopActionBar, bean: DirectionalBean?) {
            bean?.getPageContent(
                view.serviceMenuType.page,
                view.serviceMenuType.group
            )?.listGeneral
                ?.let {
                    if (it.isNotEmpty()) view.bindService(it[0])
                    else view.bindService(view.serviceDefaultBean)
                }
            bean?.getPageContent(
                view.messageMenuType.page,
                view.messageMenuType.group
            )?.listGeneral
                ?.let {
                    if (it.isNotEmpty()) view.bindMessage(it[0])
                    else view.bindMessage(view.messageDefaultBean)
                }
        }
    }
}
