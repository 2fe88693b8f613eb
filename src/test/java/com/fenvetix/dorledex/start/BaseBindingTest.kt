package com.fenvetix.dorledex.start

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.common.ui.R
import com.common.ui.databinding.ActivityBaseBindingImpl
import com.common.ui.model.BaseActivityModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config

/**
 * The base layout every screen sits in: activity_base bound to a screen's model. The title and the
 * title bar's visibility follow the model's LiveData while the screen is started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseBindingTest {

    class ScreenModel : BaseActivityModel() {
        override fun getTitleColor() = View.VISIBLE

        override fun getNavIconColor() = View.VISIBLE
    }

    @Test
    fun navigationBarFollowsTheModel() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.activity_base, null, false)
        val binding = ActivityBaseBindingImpl(null, root)
        activity.setContentView(root)
        binding.lifecycleOwner = activity
        val model = ScreenModel()
        binding.setModel(model)
        model.title.value = "收款"
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        val bar = binding.navigationBar
        assertEquals("收款", bar.getTitle())
        assertEquals("返回", bar.backButton.text.toString())

        // a later change reaches the views through the observed LiveData
        model.title.value = "关于"
        model.titleColor.value = View.GONE
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertEquals("关于", bar.getTitle())
        assertEquals(View.GONE, bar.visibility)
    }
}
