package com.fenvetix.dorledex.bean.directional

/**
 * Holds one ad entry, identified by a nullable id and carried in Content.listAd.
 */
data class AdBean(val adId: String?)
