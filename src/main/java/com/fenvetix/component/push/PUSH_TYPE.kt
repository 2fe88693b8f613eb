/*
 * Lists the push vendor channels plus OTHER, and is passed to callbacks such as onPushTypeChanged.
 */
package com.fenvetix.component.push

enum class PUSH_TYPE {
    HUAWEI, XIAOMI, VIVO, OPPO, MEIZU, OTHER
}
