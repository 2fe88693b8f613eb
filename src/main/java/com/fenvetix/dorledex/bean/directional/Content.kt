package com.fenvetix.dorledex.bean.directional

/**
 * Holds the result of a page and group lookup: a groupType and the list that getPageContent fills
 * for that type, with the other lists left null.
 */
data class Content(
    var groupType: String?,
    var listGeneral: List<GeneralBean>? = null,
    var listBanner: List<BannerBean>? = null,
    var listAd: List<AdBean>? = null
)
