/*
 * Builds a settings-style row from a data-bound layout, configures it once from XML attributes and
 * can later rebind it to remote menu content. The constructor inflates the layout, reads the
 * styled attributes into fields, recycles them and then pushes text, icons, padding, visibility
 * and margins into the bound views. observeDirectional binds the default item for the row's menu
 * type and binds again whenever a sticky "directed" event carries a DirectionalBean. bindItem
 * hides the whole row when no item is available.
 */
package com.fenvetix.dorledex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.common.dialog.TableItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.bean.default_.DefaultAdvManage
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.databinding.ViewTableItemBinding
import com.fenvetix.dorledex.enums.direction.MenuType
import com.bumptech.glide.Glide

class TableItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = NO_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent on first access; the first init block triggers this and attaches
     * the root, so every later view lookup goes through this binding.
     */
    val dataBinding: ViewTableItemBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_table_item, null, false
        )
    }

    /**
     * May be read only inside the second init block, before its recycle call.
     */
    private val typedArray by lazy {
        context.obtainStyledAttributes(attrs, R.styleable.TableItemView)
    }

    init {
        addView(dataBinding.root)
    }

    private var title: String = ""
    private var hint: String = ""

    private var leftIconRes: Int = 0
    private var rightIconRes: Int = 0

    private var leftIconVisible = false
    private var rightIconVisible = false
    private var hintVisible = true
    private var dividerVisible = false
    private var bottomLineVisible = false

    private var dividerMarginStart = 0
    private var dividerMarginEnd = 0

    private var bottomLineMarginStart = 0
    private var bottomLineMarginEnd = 0

    private var contentPaddingStart = 0
    private var contentPaddingEnd = 0

    /**
     * Stays -1 when the attribute is absent; menuType then resolves to null, and the directional
     * callback does nothing.
     */
    private var menuTypeCode = -1

    // Resolves the menu type whose code matches the menuTypeCode attribute.
    private val menuType: MenuType? by lazy {
        MenuType.values().firstOrNull { it.index == menuTypeCode }
    }

    /**
     * Cached on first use and built from menuType, so the first access must come after
     * menuTypeCode is set; an earlier access would cache a null lookup for the view's lifetime.
     */
    private val meMenuDefault: GeneralBean? by lazy {
        DefaultAdvManage.INSTANCE.getMeMenuDefault(menuType)
    }

    /**
     * Runs after the field initializers above, so the values read here are not overwritten by
     * their declared defaults.
     */
    init {
        leftIconRes = typedArray.getResourceId(10, NO_VALUE)
        rightIconRes = typedArray.getResourceId(11, NO_VALUE)
        title = typedArray.getString(12) ?: ""
        hint = typedArray.getString(6) ?: ""
        menuTypeCode = typedArray.getInt(5, -1)
        leftIconVisible = typedArray.getBoolean(8, false)
        rightIconVisible = typedArray.getBoolean(9, false)
        hintVisible = typedArray.getBoolean(7, true)
        dividerVisible = typedArray.getBoolean(13, false)
        bottomLineVisible = typedArray.getBoolean(0, false)

        dividerMarginStart = typedArray.getDimensionPixelOffset(14, 0)
        dividerMarginEnd = typedArray.getDimensionPixelOffset(15, 0)
        bottomLineMarginStart = typedArray.getDimensionPixelOffset(1, 0)
        bottomLineMarginEnd = typedArray.getDimensionPixelOffset(2, 0)

        // Start and end padding fall back to the same dimension resource when their attribute is
        // not set; vertical padding is always zero.
        contentPaddingStart = typedArray.getDimensionPixelOffset(
            3,
            resources.getDimension(2131100224).toInt()
        )
        contentPaddingEnd = typedArray.getDimensionPixelOffset(
            4,
            resources.getDimension(2131100224).toInt()
        )
        // Recycled before any view is touched; nothing after this point reads typedArray.
        typedArray.recycle()

        setTitleLeftIcon(leftIconRes)
        setTitleRightIcon(rightIconRes)
        setTitleText(title)
        setHintText(hint)
        dataBinding.contentLayout.setPadding(contentPaddingStart, 0, contentPaddingEnd, 0)
        dataBinding.startIcon.visibility = if (leftIconVisible) View.VISIBLE else View.GONE
        dataBinding.endIcon.visibility = if (rightIconVisible) View.VISIBLE else View.GONE
        // titleText holds the hint text, so its visibility follows hintVisible.
        dataBinding.titleText.visibility = if (hintVisible) View.VISIBLE else View.GONE
        if (dividerVisible) {
            dataBinding.endFrame.visibility = View.VISIBLE
        } else {
            dataBinding.endFrame.visibility = View.GONE
        }
        // The cast needs endFrame's parent to be a LinearLayout; the params are assigned back so
        // the new margins take effect.
        val dividerLP = dataBinding.endFrame.layoutParams as LinearLayout.LayoutParams
        dividerLP.setMargins(dividerMarginStart, 0, dividerMarginEnd, 0)
        dataBinding.endFrame.layoutParams = dividerLP
        if (bottomLineVisible) {
            dataBinding.startFrame.visibility = View.VISIBLE
        } else {
            dataBinding.startFrame.visibility = View.GONE
        }
        val bottomLineLP = dataBinding.startFrame.layoutParams as LinearLayout.LayoutParams
        bottomLineLP.setMargins(bottomLineMarginStart, 0, bottomLineMarginEnd, 0)
        dataBinding.startFrame.layoutParams = bottomLineLP
    }

    /**
     * Binds the default first so the row has content before any event arrives; a null owner means
     * nothing is observed. observeSticky delivers the last posted bean on subscription and then
     * each new one. A missing or empty list falls back to the default; otherwise the first entry
     * wins, so a list of three items binds item 0.
     */
    fun observeDirectional(owner: LifecycleOwner?) {
        bindItem(meMenuDefault)
        owner?.let {
            LiveEventBus.get("directed", DirectionalBean::class.java).observeSticky(it) { bean ->
                menuType?.let { type ->
                    val listGeneral = bean?.getPageContent(type.page, type.group)?.listGeneral
                    if (listGeneral.isNullOrEmpty()) {
                        bindItem(meMenuDefault)
                    } else {
                        bindItem(listGeneral[0])
                    }
                }
            }
        }
    }

    fun setTitleLeftIcon(res: Int) {
        dataBinding.startIcon.setImageResource(res)
    }

    fun setTitleRightIcon(res: Int) {
        dataBinding.endIcon.setImageResource(res)
    }

    fun getHintText(): String = dataBinding.titleText.text.toString()

    fun getTitleText(): String = dataBinding.subtitleText.text.toString()

    fun setHintText(hint: String) {
        dataBinding.titleText.text = hint
    }

    fun setTitleText(title: String) {
        dataBinding.subtitleText.text = title
    }

    /**
     * A null item hides the whole row, so with no default and no event the row stays GONE. The
     * remote image replaces the endIcon resource only when the right icon is enabled, and the
     * description replaces the hint only when the hint is shown. The title always updates, and
     * each call replaces the click listener on infoLayout.
     */
    fun bindItem(item: GeneralBean?) {
        if (item == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            if (rightIconVisible)
                Glide.with(context)
                    .load(item.advImageUrl)
                    .into(dataBinding.endIcon)
            dataBinding.subtitleText.text = item.advTitle
            if (hintVisible)
                dataBinding.titleText.text = item.advDescribe
            dataBinding.infoLayout.setOnClickListener(TableItemClickListener(this, item))
        }
    }

    companion object {
        /**
         * Used as the default style attribute and as the fallback resource id for both icons.
         */
        const val NO_VALUE = 0
    }
}
