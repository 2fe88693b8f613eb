/*
 * Pairs two non-null strings; equality and copy come from the data class.
 */
package com.fenvetix.dorledex.bean

data class ServiceUrlBean(val onlineServiceRemark:String,val serviceUrl:String)
