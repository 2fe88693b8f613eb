/*
 * Describes the device command that reads a scanned payment code. It sends a read-mode byte, a
 * one-byte index, and key and random data of up to 24 bytes each. The nested response decodes a
 * status byte through SwipSweepCodeSerializer, then the KSN, the code feature bytes, a length and
 * the encrypted payload. sweepCodeRsult packs these into a SweepCodeResult.
 */
package com.newland.lakala.sweep;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.me.cmd.serializer.ByteSerializer;
import com.newland.lakala.me.cmd.serializer.IntegerSerializer;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;

@CommandEntity(cmdCode = { (byte) 0xD2, (byte) 0x24}, responseClass = CmdReadSweepCode.CmdReadSweepCodeResponse.class)
public class CmdReadSweepCode extends CommonDeviceCommand {
	// Defaults to 0x00, so a null model still sends the without-key mode.
	@InstructionField(index = 0, name = "磁道信息读取模式", fixLen = 1, maxLen = 1, serializer=ByteSerializer.class)
	private byte readType = 0x00;

	@InstructionField(index = 1, name = "索引", fixLen = 1, maxLen = 1, serializer=IntegerSerializer.class)
	private int index;

	@InstructionField(index = 2, name = "密钥", maxLen = 24, serializer=ByteArrSerializer.class)
	private byte[] key;

	@InstructionField(index = 3, name = "随机数", maxLen = 24, serializer=ByteArrSerializer.class)
	private byte[] random;

	public CmdReadSweepCode(SweepCodeModel model, int index, byte[] key, byte[] random) {
		super();
		// SWEEP_CODE_WITHKEY maps to 0x01 and SWEEP_CODE_WITHOUTKEY to 0x00; a null model skips
		// both branches and keeps the default.
		if (model == SweepCodeModel.SWEEP_CODE_WITHKEY) {
			this.readType = 0x01;
		} else if (model == SweepCodeModel.SWEEP_CODE_WITHOUTKEY) {
			this.readType = 0x00;
		}
		// index, key and random are stored as given, whichever model is chosen.
		this.index = index;
		this.key = key;
		this.random = random;
	}

	@ResponseEntity
	public static class CmdReadSweepCodeResponse extends AbstractSuccessResponse {
		@InstructionField(index = 0, name = "刷卡响应状态", fixLen = 1, maxLen = 1, serializer=SwipSweepCodeSerializer.class)
		private SweepResultType resultCode;

		@InstructionField(index = 1, name = "KSN", fixLen = 8, maxLen = 8, serializer=ByteArrSerializer.class)
		private byte[] ksn;

		@InstructionField(index = 2, name = "付款码特征值", fixLen = 2, maxLen = 2, serializer=ByteArrSerializer.class)
		private byte[] paymentCode;

		/**
		 * Kept exactly as received; it is not compared with the size of paymentData.
		 */
		@InstructionField(index = 3, name = "长度", fixLen = 1, maxLen = 1, serializer=IntegerSerializer.class)
		private int length;

		@InstructionField(index = 4, name = "付款码加密数据", maxLen = 120, serializer=ByteArrSerializer.class)
		private byte[] paymentData;

		public CmdReadSweepCodeResponse() {
			super();
		}

		public SweepResultType getResultCode() {
			return resultCode;
		}

		public SweepCodeResult sweepCodeRsult() {
			// Only a success status copies ksn, length, paymentCode and paymentData. Any other
			// status, null included, gives a result that holds just that status, with null data
			// fields and a length of 0.
			if (this.resultCode == SweepResultType.SWEEP_RESULT_SUCCESS) {
				return new SweepCodeResult(this.ksn,this.length,this.paymentCode,this.paymentData);
			} else {
				return new SweepCodeResult(this.resultCode);
			}
		}
	}

}
