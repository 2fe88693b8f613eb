/*
 * Builds the card-reader open command with code -47, 0x23 and decodes its reply, in the same way
 * as CmdOpenCardReader. The constructor encodes the module types as a bit mask and rejects
 * timeouts above one byte. It then stores the display and amount fields, followed by three raw
 * byte arrays: business code, service code and additional message. These occupy field indexes 6 to
 * 8, after the full-screen message. A new CmdCancelAndReset is offered as the abort command.
 */
package com.newland.lakala.me.cmd.cardreader;

import com.newland.lakala.me.cmd.CmdCancelAndReset;
import com.newland.lakala.me.cmd.serializer.AmountSerializer;
import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.ByteSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.me.cmd.serializer.TradeShowMsgSerializer;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.module.common.swiper.TradeShowMsg;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.DeviceCommand;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.AbortableDeviceCommand;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@CommandEntity(cmdCode = { -47, 0x23 }, responseClass = CmdOpenCardReaderVN.CmdOpenCardReaderVNResponse.class)
public class CmdOpenCardReaderVN extends AbortableDeviceCommand {

    // The request mask in the constructor and the reply decoding in getModuleTypes both depend on
    // these values, so change them together.
    private final static int MASK_SWIPER = 0x01;
    private final static int MASK_ICCARD = 0x02;
    private final static int MASK_NCCARD = 0x04;

    @ResponseEntity
    public static final class CmdOpenCardReaderVNResponse extends AbstractSuccessResponse {
        @InstructionField(index = 0, maxLen = 1, fixLen = 1, name = "开启的读卡模式", serializer = ByteSerializer.class)
        private byte modelMask;

        /**
         * Maps the reply mask byte back to module types. For example, 0x01 yields {COMMON_SWIPER},
         * and 0 yields an empty array.
         */
        public ModuleType[] getModuleTypes() {

            List<ModuleType> moduleTypes = new ArrayList<ModuleType>();

            if ((modelMask & MASK_SWIPER) != 0) {
                moduleTypes.add(ModuleType.COMMON_SWIPER);
            } else if ((modelMask & MASK_ICCARD) != 0) {
                moduleTypes.add(ModuleType.COMMON_ICCARD);
            } else if ((modelMask & MASK_NCCARD) != 0) {
                moduleTypes.add(ModuleType.COMMON_NCCARD);
            }

            return moduleTypes.toArray(new ModuleType[moduleTypes.size()]);
        }
    }

    // The mask is built by OR-ing one bit per recognised module type. For example, {COMMON_ICCARD,
    // COMMON_NCCARD} gives 0x02 | 0x04 = 0x06. Unrecognised types add nothing, and a null array
    // throws NullPointerException in the loop.
    public CmdOpenCardReaderVN(ModuleType[] moduleTypes, int timeout, TradeShowMsg tradeShowMsg, String transType,
            BigDecimal amount, String allMessage, byte[] businessCode, byte[] serviceCode, byte[] additionalMsg) {
        for (ModuleType moduleType : moduleTypes) {
            if (moduleType == ModuleType.COMMON_SWIPER) {
                modelMask |= MASK_SWIPER;
            } else if (moduleType == ModuleType.COMMON_ICCARD) {
                modelMask |= MASK_ICCARD;
            } else if (moduleType == ModuleType.COMMON_NCCARD) {
                modelMask |= MASK_NCCARD;
            }
        }

        // The timeout is declared as a single fixed byte, so anything above 255 is refused with
        // IllegalArgumentException. The refusal comes after the mask is set and before any other
        // field is assigned.
        if (timeout > 0xff) {
            throw new IllegalArgumentException("not supported timeout!" + timeout);
        } else {
            this.timeout = timeout;
        }

        this.tradeShowMsg = tradeShowMsg;
        this.transType = transType;
        this.amount = amount;
        this.allMessage = allMessage;
        // The three arrays are stored by reference without copying, so later changes by the caller
        // show up in this command. Their lengths are not checked here against the declared maxLen
        // values of 20, 8 and 100.
        this.businessCode = businessCode;
        this.serviceCode = serviceCode;
        this.additionalMsg = additionalMsg;
    }

    @Override
    public DeviceCommand getAbortCommand() {
        return new CmdCancelAndReset();
    }

    // This field starts at 0 before the constructor body runs, so the OR steps build on a clear
    // mask.
    @InstructionField(index = 0, maxLen = 1, fixLen = 1, name = "读卡模式", serializer = ByteSerializer.class)
    private byte modelMask = 0x0;

    @InstructionField(index = 1, maxLen = 1, fixLen = 1, name = "超时时间", serializer = IntegerSerializer.class)
    private int timeout;

    @InstructionField(index = 2, maxLen = 1, fixLen = 1, name = "交易显示信息模式", serializer = TradeShowMsgSerializer.class)
    private TradeShowMsg tradeShowMsg;

    @InstructionField(index = 3, maxLen = 20, name = "交易类型", serializer = StringSerializer.class)
    private String transType;

    @InstructionField(index = 4, maxLen = 10, name = "交易金额", serializer = AmountSerializer.class)
    private BigDecimal amount;

    @InstructionField(index = 5, maxLen = 44, name = "全屏信息", serializer = StringSerializer.class)
    private String allMessage;

    @InstructionField(index = 6, maxLen = 20, name = "业务代码", serializer = ByteArrSerializer.class)
    private byte[] businessCode;

    @InstructionField(index = 7, maxLen = 8, name = "服务端特征码", serializer = ByteArrSerializer.class)
    private byte[] serviceCode;

    /**
     * 附加信息
     */
    @InstructionField(index = 8, maxLen = 100, name = "附加信息", serializer = ByteArrSerializer.class)
    private byte[] additionalMsg;

}
