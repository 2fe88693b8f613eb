/*
 * Base for native-callback Weex modules. launchUI runs a suspend block in the host
 * FragmentActivity's lifecycleScope, which is resolved lazily on the first call, so blocks run on
 * the main thread and are cancelled when the activity is destroyed.
 */
package com.fenvetix.dorledex.weex.module

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.fenvetix.appcomponent.lakalaweex.module.NativeCallBackModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseNativeWxModule : NativeCallBackModule() {

    private val coroutineScope: LifecycleCoroutineScope by lazy { (mWXSDKInstance.context as FragmentActivity).lifecycleScope }

    fun launchUI(block: suspend CoroutineScope.() -> Unit) {
        coroutineScope.launch { block() }
    }
}
