package com.fenvetix.dorledex.bean.directional

//单个分组
data class PageContent(var group: String?, var parameter: Parameter?, var content: GroupContent?)
