/*
 * Builds the request that asks the device to show a menu tree and report a choice. The constructor
 * walks the MenuRoot depth-first through findMenu, which collects every non-root node into
 * container with a digit-path level and records it by eCode in menucontext. menuContainerToBytes
 * then encodes container in that order into menuPayload, and menuNum is its node count. findMenu
 * has to run first, because both menuNum and menuPayload read container. The response carries a
 * key code and an eCode, which getMenuContext can map back to a Menu.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.mtype.DeviceRTException;
import com.newland.lakala.mtype.module.common.lcd.menu.Menu;
import com.newland.lakala.mtype.module.common.lcd.menu.MenuRoot;
import com.newland.lakala.mtype.util.ISOUtils;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unused")
@CommandEntity(cmdCode = {(byte) 0xA1, 15}, responseClass = CmdShowMenu.CmdShowMenuResponse.class)
public class CmdShowMenu extends CommonDeviceCommand {

	// Flag byte written after each node's level: 1 when the node has sub-menus, 0 for a leaf.
	private static final int HASCHILD = 1;
	private static final int HASNOCHILD = 0;

	// Seconds, from the constructor's timeout converted with TimeUnit.toSeconds, which truncates,
	// so 1500 ms gives 1.
	@InstructionField(serializer = IntegerSerializer.class, name = "超时时间", index = 0, fixLen = 1, maxLen = 1)
	private int timeout;
	@InstructionField(serializer = IntegerSerializer.class, name = "菜单个数", index = 1, fixLen = 1, maxLen = 1)
	private int menuNum;
	/**
	 * 此包包含的是所有的菜单，无论是几级的
	 */
	@InstructionField(serializer = ByteArrSerializer.class, name = "菜单包", index = 2, maxLen = 1024)
	private byte[] menuPayload;
	// Every non-root node in depth-first order; this is the order of entries in menuPayload, and
	// its size is menuNum.
	private List<InnerMenuRef> container = new ArrayList<InnerMenuRef>();
	// Nodes keyed by eCode; a later node with the same eCode replaces the earlier one here, while
	// container keeps both.
	private HashMap<String, Menu> menucontext = new HashMap<String, Menu>();

	public CmdShowMenu(MenuRoot root, long timeout, TimeUnit unit) {
		findMenu(new InnerMenuRef(null, root));
		this.timeout = (int) unit.toSeconds(timeout);
		this.menuNum = container.size();
		menuPayload = menuContainerToBytes();
	}

	// Pre-order walk: a node is recorded before its children, and the root itself is never
	// recorded.
	private void findMenu(InnerMenuRef ref) {
		if (!ref.menu.isRoot()) {
			container.add(ref);
			menucontext.put(ref.menu.getECode(), ref.menu);
		}
		if (ref.hasChild) {
			int i = 1;
			for (Menu m : ref.menu.getSubMenu()) {
				// A child's level is its parent's level plus its 1-based position, so the root's
				// second child is "2" and that child's first sub-menu is "21"; the root's null
				// level counts as empty.
				findMenu(new InnerMenuRef((ref.level == null ? "" : ref.level) + (i++), m));
			}
		}
	}

	// Each entry is the level as BCD, a child flag byte, the GBK name length through intToBCD, the
	// GBK name bytes, then the eCode as five characters.
	private byte[] menuContainerToBytes() {
		ByteArrayOutputStream output = null;
		byte[] ret = null;
		try {
			output = new ByteArrayOutputStream();
			for (InnerMenuRef ref : container) {
				// The level is right-padded with '0' to four characters before packing, so "21"
				// becomes "2100".
				byte[] levelbcd = ISOUtils.str2bcd(ISOUtils.padright(ref.level, 4, '0'), true);
				output.write(levelbcd);
				output.write(ref.hasChild ? HASCHILD : HASNOCHILD);
				byte[] content = null;
				try {
					content = ref.content.getBytes("GBK");
				} catch (UnsupportedEncodingException e) {
					throw new DeviceRTException(-100, "not support GBK?", e);
				}
				// A name longer than 20 GBK bytes is refused; Chinese characters take two bytes
				// each in GBK, so ten of them reach the limit.
				if (content.length > 20) {
					throw new DeviceRTException(-105, "conotent length should be below to 20!"+content.length);
				}
				output.write(ISOUtils.intToBCD(content.length, 4, true));// 长度都是2字节
				output.write(content);
				if(ref.eCode.length()>5){
					throw new DeviceRTException(-105, "eCode length be below to 5!"+ref.eCode.length());
				}
				// Shorter eCodes are left-padded with '0', so "12" is written as "00012".
				output.write(ISOUtils.padleft(ref.eCode, 5, '0').getBytes());
			}
			ret = output.toByteArray();
		} catch (DeviceRTException e) {
			throw e;
		} catch (Exception e) {
			throw new DeviceRTException(-105, "failed to serialze menu!", e);
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
				}
			}
		}
		return ret;
	}

	// Shallow copy, so a caller can look up the Menu for the eCode in CmdShowMenuResponse without
	// altering this command's map.
	public Map<String, Menu> getMenuContext() {
		return (Map<String, Menu>) menucontext.clone();
	}

	// Copies one node's level, name, eCode and non-leaf status when it is built; the payload is
	// encoded from these copied values.
	public static class InnerMenuRef {
		private String level;
		private Menu menu;
		private String content;
		private String eCode;
		private boolean hasChild;

		public InnerMenuRef(String level, Menu menu) {
			this.level = level;
			this.menu = menu;
			this.content = menu.getMenuName();
			this.eCode = menu.getECode();
			this.hasChild = !menu.isLeaf();
		}

		@Override
		public String toString() {
			return new StringBuilder().append("menuref:[").append("level:").append(level + ",").append("menu:").append(menu + "]").toString();
		}
	}

	@ResponseEntity
	public static class CmdShowMenuResponse extends AbstractSuccessResponse {
		/**
		 * Key codes for cancel and timeout; any other keycode makes both isDeviceCanceled and
		 * isTimeout return false.
		 */
		private static final int KEY_CANCEL = 0x1b;
		private static final int KEY_TIMEOUT = 0xFC;

		@InstructionField(serializer = IntegerSerializer.class, name = "返回按键", index = 0, fixLen = 1, maxLen = 1)
		private int keycode;
		@InstructionField(serializer = StringSerializer.class, name = "返回的处理码", index = 1, fixLen = 5, maxLen = 5)
		private String eCode;

		public String getECode() {
			return eCode;
		}

		public boolean isDeviceCanceled() {
			return keycode == KEY_CANCEL;
		}

		public boolean isTimeout() {
			return keycode == KEY_TIMEOUT;
		}

	}

}
