/*
 * Describes one page: its name, its Parameter and its list of grouped PageContent.
 */
package com.fenvetix.dorledex.bean.directional

data class PageConfigContent(var page: String?, var parameter: Parameter?, var content: List<PageContent>?)
