package com.fenvetix.dorledex.bean.directional

/**
 * Holds one banner entry, identified by a nullable id and carried in Content.listBanner.
 */
data class BannerBean(val bannerId: String?)
