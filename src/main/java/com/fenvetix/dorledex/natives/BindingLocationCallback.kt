/*
 * Callback for a location-binding result: true triggers a main-service location refresh, and false
 * is ignored.
 */
package com.fenvetix.dorledex.natives

import com.fenvetix.dorledex.manage.ServiceManage

object BindingLocationCallback : ((Boolean) -> Unit){
    override fun invoke(value: Boolean) {
        if(value){
            ServiceManage.instance.mainService.refreshLocation()
        }
    }
}
