package com.fenvetix.dorledex.bean.directional

//分组分类类型
data class Parameter(
    //表示当前展示哪个分组
    val groupType: String?, )
