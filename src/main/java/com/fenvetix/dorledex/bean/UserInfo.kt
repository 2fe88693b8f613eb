package com.fenvetix.dorledex.bean

/**
 * A top-level private constant is visible only inside this file.
 */
private const val TAG = "UserInfo"
