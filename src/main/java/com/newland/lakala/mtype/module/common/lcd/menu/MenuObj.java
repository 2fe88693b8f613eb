/*
 * Builds ordinary menu nodes only through static factories: button menus are leaves and sub-list
 * menus can hold children. The overloads that take a parent also append the new node to it, so a
 * leaf parent throws UnsupportedOperationException and no node is returned.
 */
package com.newland.lakala.mtype.module.common.lcd.menu;

public class MenuObj extends AbstractMenu {

	private MenuObj(String eCode, String name, boolean isLeaf) {
		super(eCode, name, isLeaf);
	}

	public static Menu createButtonMenu(String eCode, String name) {
		return new MenuObj(eCode, name, true);
	}

	public static Menu createSubListMenu(String eCode, String name) {
		return new MenuObj(eCode, name, false);
	}
	
	public static Menu createButtonMenu(Menu parent, String eCode, String name) {
		MenuObj obj =  new MenuObj(eCode, name, true);
		parent.addSubMenu(obj);
		return obj;
	}

	public static Menu createSubListMenu(Menu parent, String eCode, String name) {
		MenuObj obj =  new MenuObj(eCode, name, false);
		parent.addSubMenu(obj);
		return obj;
	}
	
}
