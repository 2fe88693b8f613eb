/*
 * Adapts a MessageDetailResp to AdvInterface so it can be handled as an ad entry. Only the title,
 * web title and click URL come from the wrapped response. Every other member returns a fixed empty
 * string, zero or false.
 */
package com.fenvetix.dorledex.bean.ydjr

import com.fenvetix.dorledex.bean.AdvInterface

class MessageBean(var messageDetailResp: MessageDetailResp) : AdvInterface {

    override fun getAdvId(): String {
        return ""
    }

    override fun getAdvTitle(): String {
        // Walks data, extInfo and mainContentRegionData null-safely, so any null link gives an
        // empty string.
        return messageDetailResp.data?.extInfo?.mainContentRegionData?.contentImageTitle ?: ""
    }

    override fun getAdvImageUrl(): String {
        return ""
    }

    override fun getAdvDescribe(): String {
        return ""
    }

    override fun getAdvAdIdx(): Int {
        return 0
    }

    override fun getAdvClickUrl(): String {
        // The click URL comes from functionRegionData, not the main content region.
        return messageDetailResp.data?.extInfo?.functionRegionData?.detailsClickURL ?: ""
    }

    override fun getAdvWebTitle(): String {
        return messageDetailResp.data?.extInfo?.mainContentRegionData?.contentImageTitle ?: ""
    }

    override fun isAdvShare(): Boolean {
        return false
    }

    override fun getAdvShareUrl(): String {
        return ""
    }

    override fun getAdvMessage(): String {
        return ""
    }

    override fun isAdvDisabled(): Boolean {
        return false
    }

}
