package com.newland.lakala.mtype.module.common.lcd.menu;

import java.util.List;

/**
 * 终端设置菜单接口规范
 */
public interface Menu {

	/**
	 * 判断是否是叶子菜单,即不包含子菜单的节点
	 * 
	 * @return
	 */
	boolean isLeaf();

	/**
	 * 判断是否是根菜单
	 * 
	 * @return
	 */
	boolean isRoot();

	/**
	 * 获取菜单的编号
	 * 
	 * @return
	 */
	String getECode();

	/**
	 * 获取菜单节点名
	 * 
	 * @return
	 */
	String getMenuName();

	/**
	 * 添加子菜单.<br>
	 * 如果isLeaf为true，那么该方法不支持调用，否者会抛出异常，使用前自行判断
	 * 
	 * @param menu
	 */
	void addSubMenu(Menu menu);

	/**
	 * 移除子菜单.<br>
	 * 如果isLeaf为true，那么该方法不支持调用，否者会抛出异常，使用前自行判断
	 * 
	 * @param menu
	 */
	boolean removeSubMenu(Menu menu);

	/**
	 * 移除子菜单.<br>
	 * 如果isLeaf为true，那么该方法不支持调用，否者会抛出异常，使用前自行判断
	 * 
	 * @param index
	 * @return
	 */
	Menu removeSubMenu(int index);

	/**
	 * 在指定位置设置子菜单.<br>
	 * 如果isLeaf为true，那么该方法不支持调用，否者会抛出异常，使用前自行判断
	 * 
	 * @param index
	 * @param menu
	 */
	void insertSubMenu(int index, Menu menu);

	/**
	 * 获取子菜单
	 * 
	 * @return
	 */
	List<Menu> getSubMenu();

}
