/*
 * Implements the contactless card module by turning each interface call into one device command
 * object that is passed to the inherited invoke, sometimes with an explicit wait. Methods that
 * return data throw NullPointerException when no response arrives, while void methods discard the
 * response. The call method handles a 61xx status by passing the length byte to fetchApduData,
 * which sends a follow-up APDU with the four-byte header 00C00000 and returns whatever data that
 * second exchange yields. The class enforces no call order, and each method is a single round
 * trip.
 */
package com.newland.lakala.me.module.quickpass;

import com.newland.lakala.me.cmd.quickpass.CmdQPAuthByExtendKey;
import com.newland.lakala.me.cmd.quickpass.CmdQPAuthByLoadKey;
import com.newland.lakala.me.cmd.quickpass.CmdQPCardCall;
import com.newland.lakala.me.cmd.quickpass.CmdQPCardChooseCard;
import com.newland.lakala.me.cmd.quickpass.CmdQPCardDecrement;
import com.newland.lakala.me.cmd.quickpass.CmdQPCardDisable;
import com.newland.lakala.me.cmd.quickpass.CmdQPCardEnable;
import com.newland.lakala.me.cmd.quickpass.CmdQPCardIncrement;
import com.newland.lakala.me.cmd.quickpass.CmdQPCardLoadKey;
import com.newland.lakala.me.cmd.quickpass.CmdQPCardPreventConflict;
import com.newland.lakala.me.cmd.quickpass.CmdQPCardReadData;
import com.newland.lakala.me.cmd.quickpass.CmdQPCardStoreKey;
import com.newland.lakala.me.cmd.quickpass.CmdQPCardWriteData;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.module.common.qpcard.QPCardModule;
import com.newland.lakala.mtype.module.common.qpcard.QPCardResult;
import com.newland.lakala.mtype.module.common.qpcard.QPCardType;
import com.newland.lakala.mtype.module.common.qpcard.QPKeyMode;
import com.newland.lakala.mtype.util.ISOUtils;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.AbstractModule;

import java.util.concurrent.TimeUnit;

/**
 * 射频卡
 */
public class MEQPCard extends AbstractModule implements QPCardModule {
	@Override
	public void authenticateByExtendKey(QPKeyMode keymode, byte[] mifarekey,
			int datablocknum, byte[] randNum) {
		// The key bytes, block number and random number go to the device unchanged inside the
		// command. Nothing is returned, so the outcome is known only from whether invoke throws.
		super.invoke(new CmdQPAuthByExtendKey(keymode, mifarekey, datablocknum,
				randNum));
	}

	@Override
	public void authenticateByLoadedKey(QPKeyMode keymode, byte[] mifarekey,
			int datablocknum) {
		// Unlike the method above, this sends no random number. The key mode and key bytes are
		// forwarded as given.
		super.invoke(new CmdQPAuthByLoadKey(keymode, mifarekey, datablocknum));
	}

	public MEQPCard(AbstractDevice device) {
		super(device);
	}

	@Override
	public byte[] call(byte[] apdu, long timeout, TimeUnit unit) {
		// The caller's timeout and unit bound the wait. A missing response, or a response with
		// null data, ends in the NullPointerException below.
		CmdQPCardCall.CmdQPCardCallResponse response = super.invoke(new CmdQPCardCall(apdu),
				timeout, unit);
		if (response != null && response.getData() != null) {
			byte[] output = response.getData();
			
			// a two-byte 61xx status means more response data is waiting to be fetched
			String str = ISOUtils.hexString(output);
			// The check needs both a length of exactly two and a leading 61. For example, output
			// {0x61, 0x1A} gives "611A", so fetchApduData({0x1A}) is called, while a longer reply
			// that starts with 0x61 is returned as is.
			if (output.length == 2 && str.startsWith("61")) {
				return this.fetchApduData(new byte[]{output[1]});
			} else {
				return output;
			}
			
		} else {
			throw new NullPointerException("response is null!");
		}
	}

	@Override
	public void chooseCard(byte[] indicatenum) {
		super.invoke(new CmdQPCardChooseCard(indicatenum));

	}

	@Override
	public void decrementOperation(int datablocknum, byte[] value) {
		super.invoke(new CmdQPCardDecrement(datablocknum, value));
	}
	

	public byte[] fetchApduData(byte[] le){
		
		// 00C00000 is the ISO 7816 GET RESPONSE header: CLA 00, INS C0, P1 00, P2 00.
		byte[] bs = ISOUtils.hex2byte("00C00000");
		
		// The header is followed by the le bytes, so one length byte gives the five-byte APDU 00
		// C0 00 00 xx.
		byte[] data = new byte[bs.length + le.length];
		System.arraycopy(bs, 0, data, 0, bs.length);
		System.arraycopy(le, 0, data, bs.length, le.length);

		// No timeout is passed here, so the default wait of invoke applies, not the one the caller
		// gave to call. A null response throws, but null data is returned as null.
		CmdQPCardCall.CmdQPCardCallResponse res = super.invoke(new CmdQPCardCall(data));
		if (res == null) {
			throw new NullPointerException("response is null!");
		}
		return res.getData();
	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_NCCARD;
	}

	@Override
	public void incrementOperation(int datablocknum, byte[] value) {
		super.invoke(new CmdQPCardIncrement(datablocknum, value));
	}

	@Override
	public void loadkey(QPKeyMode keymode, int keysection) {
		super.invoke(new CmdQPCardLoadKey(keymode, keysection));

	}

	@Override
	public QPCardResult powerOn(QPCardType type, int timeout) {
		QPCardResult result = new QPCardResult();
		// The host waits timeout plus 3 seconds, for example 10 becomes 13, which goes beyond the
		// device-side timeout carried in the command.
		CmdQPCardEnable.CmdQPCardEnableResponse response = super.invoke(
				new CmdQPCardEnable(type, timeout), (timeout + 3),
				TimeUnit.SECONDS);
		if (response != null) {
			// The response's ATQA, card ID and card type are copied into a fresh QPCardResult.
			result.setATQA(response.getATQA());
			result.setCardNO(response.getCardID());
			result.setQpCardType(response.getNCCardType());
			return result;
		} else {
			throw new NullPointerException("response is null!");
		}

	}

	@Override
	public void poweroff(int timeout) {
		super.invoke(new CmdQPCardDisable(timeout));

	}

	@Override
	public byte[] preventConflict() {
		// The serial returned by the device is handed back without change.
		CmdQPCardPreventConflict.CmdQPCardPreventConflictResponse response = super
				.invoke(new CmdQPCardPreventConflict());
		if (response == null) {
			throw new NullPointerException("response is null!");
		}
		return response.getSerial();
	}

	@Override
	public byte[] readDataBlock(int datablocknum) {
		// The bytes read from the block come straight from the response, with no length check
		// here.
		CmdQPCardReadData.CmdQPCardReadDataResponse response = super
				.invoke(new CmdQPCardReadData(datablocknum));
		if (response == null) {
			throw new NullPointerException("response is null!");
		}
		return response.getData();
	}

	@Override
	public void storeKey(QPKeyMode keymode, int keysection, byte[] mifarekey) {
		super.invoke(new CmdQPCardStoreKey(keymode, keysection, mifarekey));
	}

	@Override
	public void writeDataBlock(int datablocknum, byte[] data) {
		super.invoke(new CmdQPCardWriteData(datablocknum, data));
	}

	@Override
	public String getExModuleType() {
		return null;
	}

	@Override
	public boolean isStandardModule() {
		return true;
	}
}
