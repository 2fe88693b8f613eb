/*
 * Holds one menu entry's fields and exposes them through AdvInterface: each string getter returns
 * its nullable field, or an empty string when that field is null, and the two flag getters pass
 * their booleans straight through.
 */
package com.fenvetix.dorledex.bean

data class MenuBean(
    var badge: String?,
    var icon: String?,
    var idx: String?,
    var isDisabled: Boolean,
    var isShare: Boolean,
    var isShow:Boolean,
    var menuId: String?,
    var message: String?,
    var share: String?,
    var summary: String?,
    var title: String?,
    var url: String?,
    var urlType: String?,
    var webTitle: String?
):AdvInterface {
    /**
     * Declared outside the primary constructor, so equals, hashCode, copy and toString ignore it;
     * only the four-argument constructor sets it, otherwise it stays 0.
     */
    var meLeftIcon:Int = 0

    /**
     * Sets every other string to empty and reuses title as webTitle, so getAdvWebTitle returns the
     * title.
     */
    constructor (title:String,url:String,isShow:Boolean):this("","","",false,false,isShow,"","","","",title,url,"",title)
    constructor (title:String,url:String,meLeftIcon:Int,isShow:Boolean):this("","","",false,false,isShow,"","","","",title,url,"",title){
        this.meLeftIcon = meLeftIcon
    }

    override fun getAdvAdIdx(): Int {
        // Returns 0 for every entry, whatever idx holds.
        return 0
    }

    override fun getAdvClickUrl(): String {
        return url ?: ""
    }

    override fun getAdvDescribe(): String {
        return summary ?: ""
    }

    override fun getAdvId(): String {
        return menuId ?: ""
    }

    override fun getAdvImageUrl(): String {
        return icon ?: ""
    }

    override fun getAdvMessage(): String {
        return message ?: ""
    }

    override fun getAdvShareUrl(): String {
        return share ?: ""
    }

    override fun getAdvTitle(): String {
        return title ?: ""
    }

    override fun getAdvWebTitle(): String {
        return webTitle ?: ""
    }

    override fun isAdvDisabled(): Boolean {
        return isDisabled
    }

    override fun isAdvShare(): Boolean {
        return isShare
    }

}
