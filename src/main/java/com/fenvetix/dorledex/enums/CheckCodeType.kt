/*
 * Two check code purposes, carrying no data beyond their names.
 */
package com.fenvetix.dorledex.enums

enum class CheckCodeType {
    U_REGIST,
    U_PASSWD_FORGET,
}
