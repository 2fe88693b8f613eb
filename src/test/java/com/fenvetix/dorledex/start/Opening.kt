package com.fenvetix.dorledex.start

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.dorledex.ui.amount.SignedIn.until
import com.fenvetix.dorledex.ui.login.activity.guide.GuideActivity
import com.fenvetix.dorledex.ui.login.fragment.privacy.PrivacyNewDialog
import com.fenvetix.dorledex.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A user opening the app from its launcher icon: the splash screen, and on a first open the guide. */
object Opening {
    /** Opens the app; gives the screen the splash starts next, or null. */
    @JvmStatic
    fun next(): Intent? {
        splash()
        var next: Intent? = null
        until { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next
    }

    /**
     * A first open: the splash starts the guide for its result, the user taps the last page and agrees to the
     * privacy agreement, and the guide's result goes back to the splash. Gives the screen the splash starts next.
     */
    @JvmStatic
    fun first(): Intent = open(true)

    /**
     * Opens the app, past the guide if the splash shows it. The app's preferences object outlives a test in its
     * JVM, as it does in a process: there, a later test's open finds the guide seen.
     */
    @JvmStatic
    fun open(): Intent = open(false)

    private fun open(first: Boolean): Intent {
        val app = RuntimeEnvironment.getApplication()
        val splash = splash()
        var toGuide: Intent? = null
        check(until { toGuide = shadowOf(app).nextStartedActivity; toGuide != null }) { "the splash started nothing" }
        if (!first && toGuide!!.component?.className != GuideActivity::class.java.name) return toGuide!!
        check(toGuide!!.component?.className == GuideActivity::class.java.name) { "the splash opened " + toGuide!!.component }
        val guide = Robolectric.buildActivity(GuideActivity::class.java, toGuide).setup().get()
        val pages = guide.binding.guideList
        val lastPage = pages.adapter!!.itemCount - 1
        pages.scrollToPosition(lastPage)
        var last: RecyclerView.ViewHolder? = null
        check(until {
            pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            pages.layout(0, 0, 480, 800)
            last = pages.findViewHolderForAdapterPosition(lastPage)
            last != null
        }) { "the guide's last page is not shown" }
        last!!.itemView.performClick()
        var privacy: PrivacyNewDialog? = null
        check(until {
            privacy = guide.supportFragmentManager.findFragmentByTag("privacy") as PrivacyNewDialog?
            privacy?.view != null
        }) { "no privacy agreement after the guide" }
        privacy!!.binding.agreeText.performClick()
        check(until { guide.isFinishing }) { "the guide stays open after the agreement" }
        shadowOf(splash).receiveResult(toGuide, shadowOf(guide).resultCode, shadowOf(guide).resultIntent)
        var next: Intent? = null
        check(until { next = shadowOf(app).nextStartedActivity; next != null }) { "the splash started nothing after the guide" }
        return next!!
    }

    private fun splash(): Activity {
        val app = RuntimeEnvironment.getApplication()
        HostServices.signPackage(app)
        return Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup().get()
    }
}
