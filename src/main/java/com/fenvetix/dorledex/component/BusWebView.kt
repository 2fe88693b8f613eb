package com.fenvetix.dorledex.component

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of the business explanation pages (D0 explain); the binding loads its url.
 */
class BusWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
