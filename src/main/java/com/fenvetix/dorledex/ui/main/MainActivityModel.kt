/*
 * View model for the main activity, returning fixed values for the navigation icon and title
 * colours.
 */
package com.fenvetix.dorledex.ui.main

import androidx.lifecycle.MutableLiveData
import com.fenvetix.dorledex.model.BaseViewModel

class MainActivityModel:BaseViewModel(){

    override fun getNavIconColor() = 8
    override fun getTitleColor() = 8

    private val name = MutableLiveData<String>().apply { value = "SampleUser" }


}
