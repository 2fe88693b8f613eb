/*
 * Asks for a password before revoking a transaction. initView gives RevokePwdVerifyActivityModel
 * three callbacks: one starts RevokeSwipeBusiness for an order number, one clears the password
 * field, and one reads the field's decrypted text. The navigation bar's action item opens the
 * protocol page for the collection-cancel help type. The password field is cleared on pause and
 * reset on destroy.
 */
package com.fenvetix.dorledex.ui.amount.revoke.passworld

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.viewmodel.ViewModelBinding
import com.common.ui.component.NavigationBar
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.business.ydjr.RevokeSwipeBusiness
import com.fenvetix.dorledex.databinding.ActivityRevocationPwdVerifyBinding
import com.fenvetix.dorledex.ui.protocal.ProtocalActivity
import com.fenvetix.dorledex.ui.protocal.ProtocalType

class RevokePwdVerifyActivity : BaseActivity<ActivityRevocationPwdVerifyBinding>() {
    companion object {
        const val initialState = 0
    }

    val viewModel by viewModels<RevokePwdVerifyActivityModel>()

    override fun onNavigationBarItemClick(item: NavigationBar.NavigationBarItem?) {
        super.onNavigationBarItemClick(item)
        when (item) {
            // Only the action item is handled here; every other item gets just the base handling,
            // which is already called above.
            NavigationBar.NavigationBarItem.action -> {
                val intent = Intent(this, ProtocalActivity::class.java)
                intent.putExtra("protocalKey", ProtocalType.COLLECTION_CANCEL_HELP)
                startActivity(intent)
            }

            else -> Unit
        }
    }

    override fun createBindingConfig(): ViewModelBinding {
        return ViewModelBinding(10, viewModel).apply { addBindingParam(2, this@RevokePwdVerifyActivity) }
    }

    override fun initView() {
        viewModel.apply {
            revokeSwipe = { orderNo ->
                RevokeSwipeBusiness(this@RevokePwdVerifyActivity)
                    .setThirdPartyOrderNo(orderNo)
                    .start()
            }
            onDismiss = { getBinding().passwordEdit.clearInput() }
            password = { getBinding().passwordEdit.getDecryptText() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_revocation_pwd_verify)
    }

    override fun onDestroy() {
        super.onDestroy()
        getBinding().passwordEdit.reset()
    }

    override fun onPause() {
        super.onPause()
        // Clearing on every pause stops typed password input from staying in the field after the
        // screen goes to the background.
        getBinding().passwordEdit.clearInput()
    }
}
