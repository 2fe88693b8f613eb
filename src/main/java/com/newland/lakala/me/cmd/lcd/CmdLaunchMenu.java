/*
 * Pops up a menu on the device and waits for a choice. The constructor turns a timeout in any
 * TimeUnit into whole seconds for a one-byte field, and the reply gives the pressed key plus a
 * five-character code. The response's is* methods compare that key with fixed values to tell a
 * cancel, timeout, MAC error or missing menu apart from a real selection.
 */
package com.newland.lakala.me.cmd.lcd;

import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

import java.util.concurrent.TimeUnit;

/**
 * 弹出菜单选择命令
 *
 */
@CommandEntity(cmdCode = { (byte) 0xA1, 0x11},
        responseClass = CmdLaunchMenu.CmdLaunchMenuResponse.class)
public class CmdLaunchMenu extends CommonDeviceCommand {
    /**
     * 超时时间，单位：秒
     */
    @InstructionField(fixLen = 1, index = 0, maxLen = 1, name = "超时时间", serializer = IntegerSerializer.class)
    private int timeout;

    public CmdLaunchMenu(long timeout, TimeUnit unit){
        // toSeconds truncates, so 1500 milliseconds becomes 1 and 2 minutes becomes 120. Neither
        // the cast nor the one-byte field is guarded, so a long timeout may not fit the field.
        this.timeout = (int)unit.toSeconds(timeout);
    }

    @ResponseEntity
    public static class CmdLaunchMenuResponse extends AbstractSuccessResponse {

        /**
         * Reserved key values checked by the is* methods. For example, a reply key of 0xFC (252)
         * makes isTimeout true and the other three checks false.
         */
        private static final int NO_MENU = 0xFF;
        private static final int MAC_ERROR = 0xFE;
        private static final int TIMEOUT_ERROR = 0xFC;
        private static final int KEY_CANCEL = 0x1B;

        @InstructionField(fixLen = 1, index = 0, maxLen = 1, name = "返回按键", serializer = IntegerSerializer.class)
        private int keycode;

        @InstructionField(fixLen = 5, index = 1, maxLen = 5, name = "返回的处理码", serializer = StringSerializer.class)
        private String eCode;

        /**
         * 获取用户选择的菜单项
         */
        public int getKeycode(){
            return keycode;
        }

        public boolean isDeviceCanceled(){
            return keycode == KEY_CANCEL;
        }

        public boolean isTimeout(){
            return keycode == TIMEOUT_ERROR;
        }

        public boolean isMacError(){
            return keycode == MAC_ERROR;
        }

        public boolean isNoMenu(){
            return keycode == NO_MENU;
        }

        public String getECode() {
            return eCode;
        }
    }
}
