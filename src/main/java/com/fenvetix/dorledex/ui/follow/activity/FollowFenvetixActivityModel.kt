/*
 * Posts a fixed title at construction and exposes a page address built lazily on first read.
 */
package com.fenvetix.dorledex.ui.follow.activity

import com.fenvetix.dorledex.model.BaseViewModel

class FollowFenvetixActivityModel : BaseViewModel() {
    init {
        title.postValue("关注示例微信")
    }

    val url by lazy { "https://download.example/html/follow_wechat.html" }
}
