/*
 * Declares a file-private log tag string.
 */
package com.fenvetix.dorledex.business.ydjr.scan

private const val TAG = "ScanPayOpenBusiness"
