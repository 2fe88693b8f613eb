/*
 * Terminal manufacturers, with UNKNOWN for any manufacturer not listed.
 */
package com.newland.lakala.mtype.module.common.manage;

/**
 * 厂商ID<br>
 */
public enum ManufacturerId {

    NEWLAND,

    LIMAVADY,

    CENTERM,

    PAX,

    XINO,

    TAISOL,

    //未知厂商
    UNKNOWN

}
