/*
 * Builds the card-reader open command (code -47, 0x21) and decodes the device's reply. The
 * constructor folds the requested module types into a one-byte bit mask, checks the timeout, and
 * stores the other arguments in annotated fields that hold the outgoing data. The nested response
 * reads back a mask byte and turns it into module types using the same bit values. getAbortCommand
 * supplies a new CmdCancelAndReset for this command.
 */
package com.newland.lakala.me.cmd.cardreader;

import com.newland.lakala.me.cmd.CmdCancelAndReset;
import com.newland.lakala.me.cmd.serializer.AmountSerializer;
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

@CommandEntity(cmdCode = { -47, 0x21 }, responseClass = CmdOpenCardReader.CmdOpenCardReaderResponse.class)
public class CmdOpenCardReader extends AbortableDeviceCommand {

    // These bit values are shared by the request mask and the reply mask, so getModuleTypes can
    // only decode what the constructor encodes while both use the same constants.
    private final static int MASK_SWIPER = 0x01;
    private final static int MASK_ICCARD = 0x02;
    private final static int MASK_NCCARD = 0x04;

    @ResponseEntity
    public static final class CmdOpenCardReaderResponse extends AbstractSuccessResponse {
        @InstructionField(index = 0, maxLen = 1, fixLen = 1, name = "开启的读卡模式", serializer = ByteSerializer.class)
        private byte modelMask;

        /**
         * Rebuilds module types from the reply mask. For example, a mask of 0x02 yields
         * {COMMON_ICCARD}, and a mask of 0 yields an empty array rather than null.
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

    // Example: {COMMON_SWIPER, COMMON_ICCARD} gives 0x01 | 0x02 = 0x03. Other module types add no
    // bit, and duplicates leave the mask unchanged because OR is idempotent. A null moduleTypes
    // array throws NullPointerException in the loop.
    public CmdOpenCardReader(ModuleType[] moduleTypes, int timeout, TradeShowMsg tradeShowMsg, String transType,
            BigDecimal amount, String allMessage) {
        for (ModuleType moduleType : moduleTypes) {
            if (moduleType == ModuleType.COMMON_SWIPER) {
                modelMask |= MASK_SWIPER;
            } else if (moduleType == ModuleType.COMMON_ICCARD) {
                modelMask |= MASK_ICCARD;
            } else if (moduleType == ModuleType.COMMON_NCCARD) {
                modelMask |= MASK_NCCARD;
            }
        }

        // The timeout field is declared as one fixed byte, so values above 0xff (255) throw
        // IllegalArgumentException. The throw happens after the mask is built but before the other
        // fields are stored.
        if (timeout > 0xff) {
            throw new IllegalArgumentException("not supported timeout!" + timeout);
        } else {
            this.timeout = timeout;
        }

        this.tradeShowMsg = tradeShowMsg;
        this.transType = transType;
        this.amount = amount;
        this.allMessage = allMessage;
    }

    @Override
    public DeviceCommand getAbortCommand() {
        return new CmdCancelAndReset();
    }

    // Field initializers run before the constructor body, so the OR steps in the constructor
    // always start from a clear mask.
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

}
