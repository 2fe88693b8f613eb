/*
 * Defines the Room table ConfigBean, which holds eight nullable configuration objects, each in its
 * own named column. Room cannot store these object types directly. The converter classes listed on
 * the entity turn each field into a storable column value, and back again, on every write and
 * read. The row key is a separate mutable id declared outside the constructor.
 */
package com.fenvetix.dorledex.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.fenvetix.dorledex.bean.converter.config.BankcardBusiSwitchConverter
import com.fenvetix.dorledex.bean.converter.config.EwalletBindCardCtrlConverter
import com.fenvetix.dorledex.bean.converter.config.MposD0SwitchConverter
import com.fenvetix.dorledex.bean.converter.config.MposV8SwitchConverter
import com.fenvetix.dorledex.bean.converter.config.RedirectThirdURLWhiteListCtrlConverter
import com.fenvetix.dorledex.bean.converter.config.ScanpayBusiSwitchConverter
import com.fenvetix.dorledex.bean.converter.config.ScanpayTipPopupCtrlConverter
import com.fenvetix.dorledex.bean.converter.config.SystemNoticeConverter

/**
 * Because the converters are declared on the entity, Room applies them only to this entity's
 * fields.
 */
@Entity(tableName = "ConfigBean")
@TypeConverters(value = [
    BankcardBusiSwitchConverter::class,
    EwalletBindCardCtrlConverter::class,
    MposD0SwitchConverter::class,
    RedirectThirdURLWhiteListCtrlConverter::class,
    ScanpayBusiSwitchConverter::class,
    ScanpayTipPopupCtrlConverter::class,
    SystemNoticeConverter::class,
    MposV8SwitchConverter::class
])
data class ConfigBean(
        @ColumnInfo(name = "BankcardBusiSwitch") val BankcardBusiSwitch: BankcardBusiSwitch?,
        @ColumnInfo(name = "EwalletBindCardCtrl") val EwalletBindCardCtrl: EwalletBindCardCtrl?,
        @ColumnInfo(name = "MposD0Switch") val MposD0Switch: MposD0Switch?,
        @ColumnInfo(name = "RedirectThirdURLWhiteListCtrl") val RedirectThirdURLWhiteListCtrl: RedirectThirdURLWhiteListCtrl?,
        @ColumnInfo(name = "ScanpayBusiSwitch") val ScanpayBusiSwitch: ScanpayBusiSwitch?,
        @ColumnInfo(name = "ScanpayTipPopupCtrl") val ScanpayTipPopupCtrl: ScanpayTipPopupCtrl?,
        @ColumnInfo(name = "SystemNotice") val SystemNotice: SystemNotice?,
        @ColumnInfo(name = "MposV8Switch") val MposV8Switch: MposV8Switch?
){
    @PrimaryKey
    var id : Int = 0
}
