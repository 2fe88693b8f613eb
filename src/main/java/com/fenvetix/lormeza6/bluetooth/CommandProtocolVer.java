/*
 * Lists three protocol versions in declaration order, carrying no data.
 */
package com.fenvetix.lormeza6.bluetooth;

public enum CommandProtocolVer {

    VERSION_ONE,
    VERSION_TWO,
    VERSION_THREE,

    ;

}
