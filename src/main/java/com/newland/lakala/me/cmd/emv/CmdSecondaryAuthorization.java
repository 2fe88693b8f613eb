/*
 * Sends a second authorization request and reads its result. The constructor packs a
 * SecondIssuanceRequest into bytes that go out as the only request field. The nested response
 * unpacks the returned bytes into an EmvTransInfo. Both directions use the one static packager.
 */
package com.newland.lakala.me.cmd.emv;

import com.newland.lakala.me.cmd.serializer.ByteArrSerializer;
import com.newland.lakala.mtype.module.common.emv.EmvTransInfo;
import com.newland.lakala.mtype.module.common.emv.SecondIssuanceRequest;
import com.newland.lakala.mtypex.cmd.AbstractSuccessResponse;
import com.newland.lakala.mtypex.cmd.CommandEntity;
import com.newland.lakala.mtypex.cmd.InstructionField;
import com.newland.lakala.mtypex.cmd.ResponseEntity;
import com.newland.lakala.mtypex.conn.CommonDeviceCommand;
import com.newland.lakala.mtypex.module.common.emv.EmvPackager;
import com.newland.lakala.mtypex.module.common.emv.SimpleEmvPackager;

@CommandEntity(cmdCode = {0x1C, 0x06}, responseClass = CmdSecondaryAuthorization.CmdSecondaryAuthorizationResponse.class)
public class CmdSecondaryAuthorization extends CommonDeviceCommand {

	@InstructionField(index = 0, maxLen = 1024, serializer = ByteArrSerializer.class, name = "交易相关数据")
	private byte[] transData;

	// Static, so the outer constructor and the nested response class share the same
	// SimpleEmvPackager instance.
	private static EmvPackager packager = new SimpleEmvPackager();

	public CmdSecondaryAuthorization(SecondIssuanceRequest sif) {
		// The packed bytes must fit the 1024-byte limit declared on transData.
		this.transData = packager.pack(sif);
	}

	@ResponseEntity
	public static final class CmdSecondaryAuthorizationResponse extends AbstractSuccessResponse {

		@InstructionField(index = 0, maxLen = 1024, serializer = ByteArrSerializer.class, name = "交易相关数据")
		private byte[] transData;

		public EmvTransInfo getSecondIssuanceRslt() {
			// Unpacks again on every call, since nothing is cached in the response, and reads the
			// response's own transData field.
			return packager.unpack(transData, EmvTransInfo.class);
		}

	}

}
