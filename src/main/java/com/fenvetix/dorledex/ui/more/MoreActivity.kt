/*
 * Hosts the more screen and binds its view model and the activity itself to the layout. It also
 * defines the callback that the logout confirmation dialog calls with the index of the pressed
 * button.
 */
package com.fenvetix.dorledex.ui.more

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import com.common.ui.dialog.AlertDialog
import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityMoreBinding
import com.fenvetix.dorledex.ui.login.LoginActivity

class MoreActivity : BaseActivity<ActivityMoreBinding>() {
    val viewModel: MoreActivityModel by viewModels()
    override fun createBindingConfig(): ViewModelBinding {
        return ViewModelBinding(10, viewModel).apply {
            putExtra(2, this@MoreActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more)
    }

    /**
     * Left empty, so this screen makes no title bar changes of its own.
     */
    override fun setupTitleBar() {}

    // Logout confirmation: button 1 confirms, opens login and clears the stored user
    class LogoutCallback(private val activity: MoreActivity) :
        ((Int, AlertDialog) -> Unit) {
        override fun invoke(button: Int, dialog: AlertDialog) {
            // The dialog is dismissed for every button, and any value other than 1 just closes it.
            dialog.dismiss()
            if (button == 1) {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                App.instance.userInfo.clearUser()
            }
        }
    }
}
