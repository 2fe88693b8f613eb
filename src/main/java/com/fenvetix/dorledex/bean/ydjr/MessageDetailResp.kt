package com.fenvetix.dorledex.bean.ydjr

/**
 * 消息详情：正文区的图片标题与功能区的详情链接
 */
data class MessageDetailResp(val data: Data?) {
    data class Data(val extInfo: ExtInfo?)
    data class ExtInfo(val mainContentRegionData: MainContentRegionData?, val functionRegionData: FunctionRegionData?)
    data class MainContentRegionData(val contentImageTitle: String?)
    data class FunctionRegionData(val detailsClickURL: String?)
}
