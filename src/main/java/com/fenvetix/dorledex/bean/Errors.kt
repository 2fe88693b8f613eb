/*
 * A nullable code and message that stay mutable after construction.
 */
package com.fenvetix.dorledex.bean

data class Errors(
        var code: String?, var msg: String?)
