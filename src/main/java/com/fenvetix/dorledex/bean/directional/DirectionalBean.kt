/*
 * Stores page configuration as a Room entity in the DirectionalBean table, with content persisted
 * through ListPageConverter. It also finds the items of one page group. Because id is declared in
 * the class body, it is excluded from the data class equals, hashCode, copy and toString.
 */
package com.fenvetix.dorledex.bean.directional

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.fenvetix.dorledex.bean.converter.direction.ListPageConverter

/**
 * 页面配置信息
 * id : 数据库主键id
 * page ：页面
 * group : 群组
 */
@Entity(tableName = "DirectionalBean")
@TypeConverters(ListPageConverter::class)
data class DirectionalBean(
    @ColumnInfo(name = "lastChangeTime")
    var lastChangeTime: String?,
    @ColumnInfo(name = "content")
    var content: List<PageConfigContent>?,){

    // 主键
    @PrimaryKey
    var id: Int = 0

    /**
     * Walks pages, then groups, looking for a page named page that contains a group named group.
     * If page names repeat, pages are searched in list order until one holds the group.
     */
    fun getPageContent(page: String, group: String): Content? {
        content?.forEach {
            if (it.page == page) {
                it.content?.forEach { group1 ->
                    if (group1.group == group) {
                        // The return inside the inline forEach exits getPageContent. The first
                        // matching group therefore ends the search, even when its groupType is
                        // unknown and the result is null.
                        return when(group1.parameter?.groupType) {
                            "BANNER" -> {
                                // Only the list named by groupType is carried over, so for a
                                // BANNER group any AD or GENERAL lists in its content are dropped.
                                Content(groupType = group1.parameter?.groupType ?: "", listBanner = group1.content?.BANNER)
                            }
                            "AD" -> {
                                Content(groupType = group1.parameter?.groupType ?: "", listAd = group1.content?.AD)
                            }
                            "GENERAL" -> {
                                Content(groupType = group1.parameter?.groupType ?: "", listGeneral = group1.content?.GENERAL)
                            }
                            else -> null
                        }
                    }
                }
            }
        }
        // Reached when content is null or no page and group pair matched.
        return null
    }
}
