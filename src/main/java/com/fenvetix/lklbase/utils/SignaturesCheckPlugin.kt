package com.fenvetix.lklbase.utils

object SignaturesCheckPlugin {
    /**
     * The context is resolved from AppContextUtil on first use only.
     */
    private val context by lazy { AppContextUtil.context }


}
