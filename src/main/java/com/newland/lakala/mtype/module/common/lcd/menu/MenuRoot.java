/*
 * Root menu node with no code or name, created only through newInstance.
 */
package com.newland.lakala.mtype.module.common.lcd.menu;

/**
 * 根菜单
 */
public class MenuRoot extends AbstractMenu {


	private MenuRoot() {
	}

	public static MenuRoot newInstance() {
		return new MenuRoot();
	}
}
