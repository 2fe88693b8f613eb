/*
 * Adapts an AdClickBean to AdvInterface: the link and image come from the bean itself, while text
 * and flags come from its memo, parsed once from JSON into a MemoBean at construction. Getters
 * fall back to an empty string or false, so a missing bean or memo never yields null.
 */
package com.fenvetix.dorledex.bean.ad

import com.fenvetix.advsdk.bean.AdClickBean
import com.fenvetix.net.request.util.GsonUtil
import com.fenvetix.dorledex.bean.AdvInterface

class LKLAdClickBean(private val adClickBean: AdClickBean?): AdvInterface {

    private var memoBean: MemoBean? = null

    init {
        // Any parse exception is swallowed, which leaves every memo-backed getter at its default.
        try {
            memoBean = GsonUtil.INSTANCE.fromJson(adClickBean?.memo, MemoBean::class.java)
        } catch (e: Exception) {
            // an unparsable memo leaves memoBean null
        }
    }

    /**
     * Always 0; no index is read from the click bean.
     */
    override fun getAdvAdIdx(): Int {
        return 0
    }

    override fun getAdvClickUrl(): String {
        return adClickBean?.href ?: ""
    }

    override fun getAdvDescribe(): String {
        return memoBean?.summary ?: ""
    }

    override fun getAdvId(): String {
        return ""
    }

    override fun getAdvImageUrl(): String {
        return adClickBean?.imageUrl ?: ""
    }

    override fun getAdvMessage(): String {
        return memoBean?.message ?: ""
    }

    override fun getAdvShareUrl(): String {
        return memoBean?.share ?: ""
    }

    override fun getAdvTitle(): String {
        return memoBean?.title ?: ""
    }

    override fun getAdvWebTitle(): String {
        return memoBean?.webTitle ?: ""
    }

    override fun isAdvDisabled(): Boolean {
        return memoBean?.isDisabled ?: false
    }

    override fun isAdvShare(): Boolean {
        return memoBean?.isShare ?: false
    }
}
