/*
 * Headless fragment that starts GuideActivity for a result and calls onGuideFinish when request
 * 2000 returns, whatever its result code.
 */
package com.fenvetix.dorledex.ui.login.activity.guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

class GuideResultFragment : Fragment() {
    private val views = mutableMapOf<Int, View?>()
    lateinit var onGuideFinish: () -> Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // If no callback was assigned, the result is ignored.
            2000 -> if (::onGuideFinish.isInitialized) onGuideFinish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the fragment is being restored, so the activity is not started a
        // second time.
        if (savedInstanceState == null) {
            startActivityForResult(Intent(activity, GuideActivity::class.java), 2000)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
    }
}
