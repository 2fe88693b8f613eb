/*
 * Posts a fixed screen title to the inherited title once, at construction.
 */
package com.fenvetix.dorledex.ui.follow

import com.fenvetix.dorledex.model.BaseViewModel

class FollowActivityModel : BaseViewModel() {
    init {
        title.postValue("关注示例")
    }
}
