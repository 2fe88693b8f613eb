/*
 * Gives callers one entry point for built-in defaults by passing each request to one of four
 * separate default holders, each reached through its own INSTANCE. It builds nothing itself, and
 * every method returns exactly what its holder hands back.
 */
package com.fenvetix.dorledex.bean.default_

import com.fenvetix.dorledex.bean.CardBean
import com.fenvetix.dorledex.bean.Permission
import com.fenvetix.dorledex.bean.directional.GeneralBean
import com.fenvetix.dorledex.enums.direction.DirectedType
import com.fenvetix.dorledex.enums.direction.MenuType

class DefaultAdvManage {

    //根据DirectedType 获取专区默认配置
    fun getDirectedDefault(type: DirectedType?): List<GeneralBean> {
        return DirectedDefault.INSTANCE.getDirectedForType(type)
    }

    //根据MenuType获取我的 默认配置
    fun getMeMenuDefault(menuType: MenuType?) : GeneralBean? {
        return MenusDefault.INSTANCE.getMeMenuDefault(menuType)
    }

    fun getPermissionDefault(): List<Permission> {
        return PermissionDefault.INSTANCE.permissionDefault
    }

    fun getMainTopCardDefault() : List<CardBean>{
        return MainTopCardDefault.INSTANCE.getMainTopCardDefault()
    }


    /**
     * Lazy initialisation with SYNCHRONIZED creates the single instance on first access, and
     * threads racing on that first access all receive the same object.
     */
    companion object {
        //线程安全的单例模式
        val INSTANCE: DefaultAdvManage by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DefaultAdvManage()
        }

    }

}
