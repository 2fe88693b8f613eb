/*
 * Carries one upgrade record; all ten fields are non-null, with an Int id and a Boolean must.
 */
package com.fenvetix.dorledex.bean

data class UpgradeInfoBean(

        val av: String,
        val cv: String,
        val id: Int,
        val must: Boolean,
        val platform: String,
        val pv: String,
        val remark: String,
        val showVersion: String,
        val title: String,
        val url: String
)
