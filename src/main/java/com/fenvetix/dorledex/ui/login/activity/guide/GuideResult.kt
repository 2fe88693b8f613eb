/*
 * Attaches the headless guide fragment and later takes it down. showGuideTransaction commits
 * immediately, so the fragment is attached when the call returns. finishGuide resumes the waiting
 * caller with true, clears the first-open preference flag and removes the holder's fragment.
 */
package com.fenvetix.dorledex.ui.login.activity.guide

import androidx.fragment.app.FragmentActivity
import app.login.guide.GuideResultHolder
import com.fenvetix.lklbase.utils.LklPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

suspend fun showGuideTransaction(
    activity: FragmentActivity,
    fragment: GuideResultFragment,
    holder: GuideResultHolder,
) {
    activity.supportFragmentManager.beginTransaction()
        .add(fragment, holder.tag)
        .commitNowAllowingStateLoss()
}

fun finishGuide(continuation: Continuation<Boolean>, holder: GuideResultHolder) {
    // A continuation can be resumed only once; a second finishGuide call on it throws
    // IllegalStateException.
    continuation.resume(true)
    LklPreferences.instance.putBoolean("isFirst8_0OpenVersion", false)
    val guideFragment = holder.fragment
    guideFragment.fragmentManager?.beginTransaction()?.remove(guideFragment)?.commitAllowingStateLoss()
}
