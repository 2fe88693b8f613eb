/*
 * Shows the QPBOC switch screen with its state taken from preferences. initView reads the isQPBOC
 * entry as JSON, takes its boolean flag and sets the switch on or off to match. The switch then
 * gets the shared EmptySwitchListener instance, and nothing here writes the setting back.
 */
package com.fenvetix.dorledex.ui.amount.qpboc

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.amount.listeners.EmptySwitchListener
import app.ui.viewmodel.ViewModelBinding
import com.common.ui.component.LabelSwitch
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.base.BaseActivity
import com.fenvetix.dorledex.databinding.ActivityQpbocSwitchBinding
import org.json.JSONObject

class QpbocSwitchActivity : BaseActivity<ActivityQpbocSwitchBinding>() {

    companion object {
        val defaultFlag = 0
    }

    private val viewModel by viewModels<QpbocSwitchActivityModel>()

    override fun createBindingConfig(): ViewModelBinding {
        return ViewModelBinding(BR.viewModel, viewModel)
    }

    override fun initView() {

        // Expected to hold a JSON object such as {"flag":true}, which turns the switch on. A parse
        // failure, a missing key or a value that is not a boolean lands in the catch below.
        val string = SPUtils.getString("isQPBOC")
        var flag = false
        try {
            val json = JSONObject(string)
            flag = json.getBoolean("flag")
        } catch (e: Exception) {
            // A missing or malformed setting leaves the switch off
        }

        binding.switchView.setSwitchStatus(if (flag){
            LabelSwitch.ESwitchStatus.ON
        }else{
            LabelSwitch.ESwitchStatus.OFF
        })

        binding.switchView.setOnSwitchListener(EmptySwitchListener.INSTANCE)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_qpboc_switch)

    }

}
