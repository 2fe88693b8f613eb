/*
 * Picks which setting SpecialPermissionFragment checks: GPS location or app notifications.
 */
package com.fenvetix.lklpermission.special

enum class SpecialPermissionType {
    GPS, Notify
}
