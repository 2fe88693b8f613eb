/*
 * Base tree node for terminal settings menus: each node holds a code, a display name and an
 * ordered list of child menus, and is a root, an inner node or a leaf. Leaf status is fixed when
 * the node is built, and each method that edits children checks it first and throws
 * UnsupportedOperationException for leaves. Equality, and so removeSubMenu(Menu), looks only at
 * the code, and a root's null code matches any other null code.
 */
package com.newland.lakala.mtype.module.common.lcd.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象菜单
 */
public abstract class AbstractMenu implements Menu {
	/**
	 * 菜单名
	 */
	private String name;
	/**
	 * 菜单唯一标示
	 */
	private String eCode;

	/**
	 * 子菜单
	 */
	private ArrayList<Menu> children = new ArrayList<Menu>();

	/**
	 * 是否是根节点
	 */
	private boolean isRoot;

	/**
	 * 是否是叶子节点
	 */
	private boolean isLeaf;

	/**
	 * 
	 * @param eCode
	 *            菜单唯一标示
	 * @param name
	 *            菜单名
	 * @param isLeaf
	 *            是否是叶子节点
	 */
	public AbstractMenu(String eCode, String name, boolean isLeaf) {
		// Every node built this way is a non-root node, and whether it is a leaf cannot change
		// afterwards.
		this.eCode = eCode;
		this.name = name;
		this.isLeaf = isLeaf;
		this.isRoot = false;
	}

	/**
	 * 根节点的Menu对象
	 */
	public AbstractMenu() {
		// Leaves eCode and name null, so two roots compare equal and toString prints null for
		// both.
		this.isLeaf = false;
		this.isRoot = true;
	}

	@Override
	public void addSubMenu(Menu menu) {
		// The leaf check runs before the list is touched, so a leaf's child list stays empty.
		if (isLeaf) {
			throw new UnsupportedOperationException("leaf-menu should not support this method!");
		}
		children.add(menu);
	}

	@Override
	public boolean removeSubMenu(Menu menu) {
		if (isLeaf) {
			throw new UnsupportedOperationException("leaf-menu should not support this method!");
		}
		// List removal goes through equals, so this removes the first child with the same eCode
		// even if it is a different object.
		return children.remove(menu);
	}

	@Override
	public Menu removeSubMenu(int index) {
		if (isLeaf) {
			throw new UnsupportedOperationException("leaf-menu should not support this method!");
		}
		// An index outside 0 to size minus one throws IndexOutOfBoundsException.
		return children.remove(index);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (this == o) {
			return true;
		}
		if (!(o instanceof AbstractMenu)) {
			return false;
		}
		// Only eCode is compared; name and the root and leaf flags are ignored.
		AbstractMenu other = (AbstractMenu) o;
		// 根菜单没有eCode
		if (eCode == null ? other.eCode == null : eCode.equals(other.eCode)) {
			return true;
		}
		return false;
	}

	@Override
	public String getECode() {
		return eCode;
	}

	@Override
	public String getMenuName() {
		return name;
	}

	@Override
	public List<Menu> getSubMenu() {
		// Returns a shallow copy, so adding or removing entries in the returned list does not
		// change this node, but the Menu objects are shared.
		return (List<Menu>) children.clone();
	}

	@Override
	public void insertSubMenu(int index, Menu menu) {
		if (isLeaf) {
			throw new UnsupportedOperationException("leaf-menu should not support this method!");
		}
		// Replaces the child at index and does not shift the others. With two children, index 1
		// replaces the second one and index 2 throws IndexOutOfBoundsException.
		children.set(index, menu);
	}

	@Override
	public boolean isLeaf() {
		return isLeaf;
	}

	@Override
	public boolean isRoot() {
		return isRoot;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder("menu[");
		result.append("name:" + this.name + ",");
		result.append("eCode:" + this.eCode + ",");
		result.append("isRoot:" + this.isRoot + ",");
		result.append("isLeaf:" + this.isLeaf + ",");
		return result.toString();
	}
}
