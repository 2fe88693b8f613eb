/*
 * Holds the curtain dialog's content and close-button visibility as LiveData, starting invisible
 * and gone, for binding into the layout.
 */
package com.fenvetix.dorledex.ui.main.fragment.main.curtain

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CurtainAdDialogModel: ViewModel(){
    // 内容显示状态
    @JvmField val contentVisibility = MutableLiveData<Int>().apply { value = View.INVISIBLE }

    // 关闭显示状态
    @JvmField val closeVisibility = MutableLiveData<Int>().apply { value = View.GONE }
}
