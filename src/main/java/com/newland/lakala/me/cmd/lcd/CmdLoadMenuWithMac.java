/*
 * Builds the menu-loading command that also carries a MAC index, a random value and a precomputed
 * MAC. It uses the same command code as the plain load command. The menu tree is flattened and
 * serialized in the same way: a depth-first walk from the MenuRoot fills a list of items and an
 * eCode-to-menu map, and the list supplies the item count and the payload bytes. The three extra
 * fields follow the payload in index order and are stored exactly as the caller passes them;
 * nothing here computes or checks the MAC.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.me.cmd.serializer.AbstractEnumSerializer;
import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtype.DeviceRTException;
import com.newland.lakala.mtype.module.common.lcd.LoadMenuResult;
import com.newland.lakala.mtype.module.common.lcd.menu.Menu;
import com.newland.lakala.mtype.module.common.lcd.menu.MenuRoot;
import com.newland.lakala.mtype.util.ISOUtils;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

import app.common.presenter.StringUtil2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 装载菜单(带mac校验)指令
 */
@CommandEntity(
    cmdCode = {(byte) 0xA1, (byte) 0x10}, responseClass = CmdLoadMenuWithMac.CmdLoadMenuWithMacResponse.class)
public class CmdLoadMenuWithMac extends CommonDeviceCommand {
    // Child flag written per item: 1 for a non-leaf menu, 0 for a leaf.
    private static final int HASCHILD = 1;
    private static final int HASNOCHILD = 0;

    // Whole seconds in one byte; the constructor truncates, so 2500 ms becomes 2.
    @InstructionField(index = 0, name = "", fixLen = 1, maxLen = 1, serializer = IntegerSerializer.class)
    private int timeout;// 超时时长，单位:s
    // Counts only non-root nodes, matching the number of items serialized into menuPayload.
    @InstructionField(index = 1, name = "", fixLen = 1, maxLen = 1, serializer = IntegerSerializer.class)
    private int menuNum;// 菜单数量
    @InstructionField(index = 2, name = "", maxLen = 1024, serializer = ByteArrSerializer.class)
    private byte[] menuPayload;// 菜单字节流
    
    // Fields 3 to 5 are appended after the menu payload on the wire.
    @InstructionField(index = 3, name = "", fixLen = 1, maxLen = 1, serializer = IntegerSerializer.class)
    private int macIndex;// mac索引号
    // Both byte arrays are kept as given; maxLen 8 is the only length bound declared for them.
    @InstructionField(index = 4, name = "", maxLen = 8, serializer = ByteArrSerializer.class)
    private byte[] random;// 随机数
    @InstructionField(index = 5, name = "", maxLen = 8, serializer = ByteArrSerializer.class)
    private byte[] mac;     //mac结果
    
    // Items kept in pre-order; this order defines both menuNum and the layout of menuPayload.
    private List<InnerMenuRef> container = new ArrayList<InnerMenuRef>();
    // Keyed by eCode; a duplicate eCode keeps only the last node visited, while container keeps
    // every item.
    private HashMap<String, Menu> menucontext = new HashMap<String, Menu>();

    // The tree walk comes first because menuNum and menuPayload depend on the filled container;
    // the MAC inputs do not affect the payload.
    public CmdLoadMenuWithMac(MenuRoot menu, int macIndex, byte[] random, byte[] macResult, long timeout, TimeUnit timeUnit) {
        this.findMenu(new InnerMenuRef(null, menu));
        this.timeout = (int) timeUnit.toSeconds(timeout);
        this.menuNum = container.size();
        this.menuPayload = menuContainerToBytes();
        this.macIndex = macIndex;
        this.random = random;
        this.mac = macResult;
    }

    // Records a node before its children, so a parent always precedes its subtree. Example: under
    // the root, child 2 with children 1 and 2 produces levels 2, 21, 22. The root's null level
    // makes its children's prefix empty, and the root itself is not stored.
    private void findMenu(InnerMenuRef ref) {
        if (!ref.menu.isRoot()) {
            container.add(ref);
            menucontext.put(ref.menu.getECode(), ref.menu);
        }

        if (ref.hasChild) {
            // Sibling positions start at 1 for each parent and increase in getSubMenu iteration
            // order.
            int i = 1;
            for (Menu menu : ref.menu.getSubMenu()) {
                String level = (ref.level == null ? "" : ref.level) + i;
                InnerMenuRef cref = new InnerMenuRef(level, menu);
                findMenu(cref);
                i++;
            }
        }
    }

    /**
     * 每个菜单项依次写入：层级编号(右补0到4位后转BCD)、是否有子菜单、内容长度(BCD)、内容、ecode(左补0到5位)
     */
    private byte[] menuContainerToBytes() {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            for (InnerMenuRef ref : container) {
                // A level such as "3" becomes "3000" before BCD packing.
                baos.write(ISOUtils.str2bcd(ISOUtils.padright(ref.level, 4, '0'), true));
                baos.write(ref.hasChild ? HASCHILD : HASNOCHILD);
                byte[] content;
                try {
                    content = ref.content.getBytes("");
                }
                catch (UnsupportedEncodingException e) {
                    throw new DeviceRTException(-100, "not support GBK?",e);
                }
                // A name longer than 20 bytes throws -105 and discards the whole buffer.
                if (content.length > 20)
                    throw new DeviceRTException(-105,
                        "conotent length should be below to 20!" + content.length);
                baos.write(ISOUtils.intToBCD(content.length, 4, true));
                baos.write(content);
                if (ref.eCode.length() > 5)
                    throw new DeviceRTException(-105,
                        "eCode length be below to 5!" + ref.eCode.length());
                // The eCode is left-padded with zeros to five characters, e.g. "7" becomes
                // "00007".
                baos.write(ISOUtils.padleft(ref.eCode, 5, '0').getBytes());
            }
            return baos.toByteArray();
        }
        catch (DeviceRTException e) {
            // Kept separate so the -100 and -105 codes thrown above reach the caller unchanged.
            throw e;
        }
        catch (Exception e) {
            // Wraps every other failure, including IOException from write, as a -105 with the
            // cause attached.
            throw new DeviceRTException(-105, "failed to serialze menu!", e);
        }
        finally {
            // ByteArrayOutputStream.close does nothing, so the swallowed IOException is harmless.
            if (baos != null)
                try {
                    baos.close();
                }
                catch (IOException e) {
                }
        }
    }

    /**
     * 获取菜单上下文(ecode到菜单的映射)的副本
     */
    public Map<String, Menu> getMenuContext() {
        // Shallow HashMap copy: the map is new, but the Menu values are the same objects held
        // here.
        return (Map<String, Menu>) menucontext.clone();
    }

    /**
     * 内部MenuRef，代表cmd中缓存菜单的item
     */
    public static class InnerMenuRef {
        private String level;
        private Menu menu;

        private String content;
        private String eCode;
        private boolean hasChild;

        /**
         * Captures the name, eCode and leaf state once; menuContainerToBytes uses these values,
         * not the live Menu.
         */
        public InnerMenuRef(String level, Menu menu) {
            super();
            this.level = level;
            this.menu = menu;
            this.content = menu.getMenuName();
            this.eCode = menu.getECode();
            this.hasChild = !menu.isLeaf();
        }

        @Override
        public String toString() {
            return StringUtil2.buildConcat("menuref:[", "level:")
                .append(this.level + ",")
                .append("menu:").append(this.menu + "]")
                .toString();
        }

    }

    // Reply type; loadResult is decoded by LoadMenuResultSerializer and exposed through
    // getLoadResult.
    @ResponseEntity
    public static class CmdLoadMenuWithMacResponse extends AbstractSuccessResponse {
        @InstructionField(index = 1, name = "菜单下载结果", fixLen = 1, maxLen = 1, serializer = LoadMenuResultSerializer.class)
        private LoadMenuResult loadResult;

        public LoadMenuResult getLoadResult() {
            return loadResult;
        }
    }

    public static class LoadMenuResultSerializer extends AbstractEnumSerializer {
        public LoadMenuResultSerializer() {
            super(LoadMenuResult.class, new byte[][] {});
        }

    }
}
