/*
 * Adapts one configured view entry to AdvInterface so it can be shown like an ad, with jumpFlag
 * choosing its behaviour: 01 sends clicks to innerLink, 02 sends them to outerLink, 03 disables
 * the entry and shows viewNote as its message, and 00 disables it silently. Null fields are
 * returned as empty strings.
 */
package com.fenvetix.dorledex.bean.directional

import com.fenvetix.dorledex.bean.AdvInterface

data class GeneralBean(val viewTitle: String?,//view标题
                        val outerLink: String?,//外部链接
                        val picUrl: String?,//图片url
                        val viewDesc: String?,//View简单描述
                       val innerLink: String?,//内部跳转链接
                       val jumpFlag: String?,//跳转标识
                       val viewNote: String?//页面状态提示
): AdvInterface{
    /**
     * This short form fixes jumpFlag to 02, so clicks open outerLink, and the other fields become
     * empty strings.
     */
    constructor(viewTitle: String,outerLink: String,picUrl: String):this(viewTitle,outerLink,picUrl,"","","02","")
    override fun getAdvAdIdx(): Int {
        return 0
    }

    override fun getAdvClickUrl(): String {
       // Any flag other than 01 or 02, null included, gives an empty click URL.
       return if (jumpFlag == "01"){
            innerLink?:""
        }else if (jumpFlag == "02"){
            outerLink?:""
        }else
            ""
    }

    override fun getAdvDescribe(): String {
       return viewDesc?:""
    }

    override fun getAdvId(): String {
       return ""
    }

    override fun getAdvImageUrl(): String {
       return picUrl?:""
    }

    override fun getAdvMessage(): String {
        return if (jumpFlag == "03"){
            viewNote?:""
        }else ""
    }

    override fun getAdvShareUrl(): String {
      return ""
    }

    override fun getAdvTitle(): String {
        return viewTitle?:""
    }

    override fun getAdvWebTitle(): String {
        return viewTitle?:""
    }

    override fun isAdvDisabled(): Boolean {
       return jumpFlag == "00"||jumpFlag == "03"
    }

    override fun isAdvShare(): Boolean {
        return false
    }

}
