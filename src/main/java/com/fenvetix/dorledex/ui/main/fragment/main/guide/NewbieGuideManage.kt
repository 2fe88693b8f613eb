/*
 * Holds one lazily created shared instance, built under synchronization, that carries an optional
 * dismiss callback set by callers.
 */
package com.fenvetix.dorledex.ui.main.fragment.main.guide

class NewbieGuideManage private constructor(){

    var onDismiss: (() -> Unit)? = null

    companion object {

        private val instance: NewbieGuideManage? = null

        val INSTANCE: NewbieGuideManage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NewbieGuideManage()
        }

    }

}
