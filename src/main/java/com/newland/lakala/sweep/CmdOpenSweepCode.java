/*
 * Describes the device command that starts payment-code scanning. Its annotated fields carry the
 * read mode, a one-byte timeout, the display mode, the transaction type, the amount, full-screen
 * text and three byte payloads, each tagged with an index, length limits and a serializer class.
 * The constructor fixes the read mode and checks the timeout. The nested response holds the mode
 * the device sends back, and the abort command is CmdCancelAndReset.
 */
package com.newland.lakala.sweep;

import com.newland.lakala.me.cmd.CmdCancelAndReset;
import com.newland.lakala.me.cmd.serializer.AmountSerializer;
import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.ByteSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.me.cmd.serializer.StringSerializer;
import com.newland.lakala.me.cmd.serializer.TradeShowMsgSerializer;
import com.newland.lakala.mtype.module.common.swiper.TradeShowMsg;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.DeviceCommand;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.AbortableDeviceCommand;

import java.math.BigDecimal;

@CommandEntity(cmdCode = { (byte) 0xD2, (byte) 0x23 }, responseClass = CmdOpenSweepCode.CmdOpenSweepCodeResponse.class)
public class CmdOpenSweepCode extends AbortableDeviceCommand {
	// Not a constructor argument: it is always set to MASK_SWEEP_CODE, so callers cannot choose
	// another read mode.
	@InstructionField(index = 0, name = "读卡模式", fixLen = 1, maxLen = 1, serializer = ByteSerializer.class)
	private byte modelMask;

	// The one read mode this command sends; the response's getModuleType compares the returned
	// mode with this same value.
	private static final int MASK_SWEEP_CODE = 0x01;

	// Declared with fixLen = 1, which is why the constructor rejects values above 255.
	@InstructionField(index = 1, name = "超时时间", fixLen = 1, maxLen = 1, serializer = IntegerSerializer.class)
	private int timeout;

	@InstructionField(index = 2, name = "交易显示信息模式", fixLen = 1, maxLen = 1, serializer = TradeShowMsgSerializer.class)
	private TradeShowMsg tradeShowMsg;

	// From index 3 on, fields have no fixLen and only a maxLen cap, so their encoded length can
	// vary.
	@InstructionField(index = 3, name = "交易类型", maxLen = 20, serializer = StringSerializer.class)
	private String transType;

	@InstructionField(index = 4, name = "交易金额", maxLen = 10, serializer = AmountSerializer.class)
	private BigDecimal amount;

	@InstructionField(index = 5, name = "全屏信息", maxLen = 44, serializer = StringSerializer.class)
	private String allMessage;

	@InstructionField(index = 6, name = "业务代码", maxLen = 20, serializer = ByteArrSerializer.class)
	private byte[] businessCode;

	@InstructionField(index = 7, name = "服务端特征码", maxLen = 8, serializer = ByteArrSerializer.class)
	private byte[] serviceCode;

	@InstructionField(index = 8, name = "附加信息", maxLen = 100, serializer = ByteArrSerializer.class)
	private byte[] additionalMsg;

	public CmdOpenSweepCode(int timeout, TradeShowMsg tradeShowMsg, String transType, BigDecimal amount,
			String allMessage, byte[] businessCode, byte[] serviceCode, byte[] additionalMsg) {
		this.modelMask = MASK_SWEEP_CODE;
		// Only the upper bound is checked: a timeout of 300 throws IllegalArgumentException, while
		// 255 or less is stored unchanged.
		if (timeout > 255) {
			throw new IllegalArgumentException("not supported timeout!" + timeout);
		}
		this.timeout = timeout;
		// The remaining arguments are stored as given, with no null check or comparison against
		// their maxLen values here.
		this.tradeShowMsg = tradeShowMsg;
		this.transType = transType;
		this.amount = amount;
		this.allMessage = allMessage;
		this.businessCode = businessCode;
		this.serviceCode = serviceCode;
		this.additionalMsg = additionalMsg;
	}

	@Override
	public DeviceCommand getAbortCommand() {
		// A new CmdCancelAndReset is built on each call rather than shared.
		return new CmdCancelAndReset();
	}

	@ResponseEntity()
	public static final class CmdOpenSweepCodeResponse extends AbstractSuccessResponse {
		@InstructionField(index = 0, name = "响应的读卡模式", fixLen = 1, maxLen = 1, serializer = ByteSerializer.class)
		private byte modelMask;

		/**
		 * Both paths return SWEEP_CODE_PAYMENTCODE, the enum's only constant, so every returned
		 * mask gives the same type.
		 */
		public SweepCodeModuleType getModuleType() {
			if (modelMask == MASK_SWEEP_CODE)
				return SweepCodeModuleType.SWEEP_CODE_PAYMENTCODE;
			return SweepCodeModuleType.SWEEP_CODE_PAYMENTCODE;
		}

	}
}
