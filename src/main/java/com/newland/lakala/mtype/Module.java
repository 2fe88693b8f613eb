package com.newland.lakala.mtype;

/**
 * 模块基类. 所有的Module实现均需要实现本接口
 * 
 */
public abstract interface Module {

    /**
     * 获得模块所属的Device对象
     * 
     * @return 该模块所属的设备对象
     */
    Device getOwner();

    /**
     * 判断模块是否为标准模块
     * 
     * @return true，则该模块为标准模块<br>
     *         false，则该模块为扩展模块
     */
    boolean isStandardModule();

    /**
     * 获得模块对应的扩展模块标识
     * 
     * @return 扩展模块标识
     */
    String getExModuleType() ;

    /**
     * 获得模块对应的标准模块类型
     * 
     * @return 当前的标准模块类型
     */
    ModuleType getStandardModuleType();

    /**
     * 获得模块的描述
     * 
     * @return module描述
     */
    String getDescription();
}
