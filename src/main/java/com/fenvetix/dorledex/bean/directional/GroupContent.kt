package com.fenvetix.dorledex.bean.directional

/**
单个界面分组实体类
 */
data class GroupContent(var GENERAL: List<GeneralBean>?,
                        var BANNER: List<BannerBean>?,
                        var AD: List<AdBean>?)
