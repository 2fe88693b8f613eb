/*
 * Contactless card module that turns each card operation into one device command sent through the
 * inherited execute, with either the default wait or an explicit timeout. Methods that return data
 * require a non-null response and throw NullPointerException otherwise; void operations discard
 * the response. call sends a raw APDU and, when the reply is only a status starting with 61, makes
 * one more exchange through sendApdu to fetch the rest.
 */
package com.newland.me.qpcard;

import com.newland.me.command.qpcard.ApduCommand;
import com.newland.me.command.qpcard.AuthenticateByExtendKeyCommand;
import com.newland.me.command.qpcard.AuthenticateByLoadedKeyCommand;
import com.newland.me.command.qpcard.ChooseCardCommand;
import com.newland.me.command.qpcard.DecrementCommand;
import com.newland.me.command.qpcard.IncrementCommand;
import com.newland.me.command.qpcard.LoadKeyCommand;
import com.newland.me.command.qpcard.PowerOffCommand;
import com.newland.me.command.qpcard.PowerOnCommand;
import com.newland.me.command.qpcard.PreventConflictCommand;
import com.newland.me.command.qpcard.ReadDataBlockCommand;
import com.newland.me.command.qpcard.StoreKeyCommand;
import com.newland.me.command.qpcard.WriteDataBlockCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.qpcard.QPCardModule;
import com.newland.mtype.module.common.qpcard.QPCardResult;
import com.newland.mtype.module.common.qpcard.QPCardType;
import com.newland.mtype.module.common.qpcard.QPKeyMode;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceConnection;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class QPCardModuleImpl extends AbstractDeviceModule
		implements QPCardModule {

	public QPCardModuleImpl(DeviceConnection connection) {
			super(connection);
		}

	public byte[] sendApdu(byte[] apdu) {
		String className = "";
		// Bytes decoded from this hex text are placed in front of every APDU sent by this method.
		byte[] classNumber = ISOUtils.hex2byte(className);
		// The outgoing buffer is the prefix bytes followed by the caller's APDU, copied in that
		// order.
		byte[] apdu2 = new byte[classNumber.length + apdu.length];
		System.arraycopy(classNumber, 0, apdu2, 0, classNumber.length);
		System.arraycopy(apdu, 0, apdu2, classNumber.length, apdu.length);
		// Uses the default wait of execute, not a caller-chosen timeout.
		ApduCommand.Response response = super.execute(new ApduCommand(apdu2));
		Objects.requireNonNull(response, "response is null!");
		return response.getData();
	}

	@Override
	public void authenticateByExtendKey(QPKeyMode keyMode, byte[] cardSerial, int blockNo,
			byte[] key) {
		super.execute(new AuthenticateByExtendKeyCommand(keyMode, cardSerial, blockNo, key));
	}

	@Override
	public void authenticateByLoadedKey(QPKeyMode keyMode, byte[] cardSerial, int blockNo) {
		super.execute(new AuthenticateByLoadedKeyCommand(keyMode, cardSerial, blockNo));
	}

	@Override
	public byte[] call(byte[] apdu, long timeout, TimeUnit timeUnit) {
		// The caller's timeout and unit bound how long the host waits for this reply.
		ApduCommand.Response  commonNFCCardApduResponseAccess = super.execute(new ApduCommand(apdu) ,timeout, timeUnit);
		if(null!=commonNFCCardApduResponseAccess){
			byte[] respApdu = commonNFCCardApduResponseAccess.getData();
			if(null!=respApdu){
				// The status is tested on hex text: reply bytes 0x61 0x10 give "6110", which
				// matches and triggers a second exchange; 0x90 0x00 give "9000" and are returned
				// as they are.
				String apduStr = ISOUtils.hexString(respApdu);
				// a two-byte "61xx" status means more response data is waiting
				if(respApdu.length==2&&apduStr.startsWith("61")){
					// The follow-up sends an empty APDU, so only the prefix bytes go out, under
					// the default wait rather than the caller's timeout; its reply replaces the
					// first one.
					respApdu = sendApdu(new byte[]{});
				}
				return respApdu;
			}
		}
		// Reached when either the response or its data is null.
		throw new NullPointerException("response is null!");
	}

	@Override
	public void chooseCard(byte[] cardSerial) {
		super.execute(new ChooseCardCommand(cardSerial));
	}

	@Override
	public void decrementOperation(int blockNo, byte[] value) {
		super.execute(new DecrementCommand(blockNo, value));
	}

	@Override
	public String getExModuleType() {
		// No extended type; this module is identified only by COMMON_NCCARD.
		return null;
	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_NCCARD;
	}

	@Override
	public void incrementOperation(int blockNo, byte[] value) {
		super.execute(new IncrementCommand(blockNo, value));
	}

	@Override
	public boolean isStandardModule() {
		return true;
	}

	@Override
	public void loadkey(QPKeyMode keyMode, int keyIndex) {
		super.execute(new LoadKeyCommand(keyMode, keyIndex));
	}

	@Override
	public QPCardResult powerOn(QPCardType cardType, int timeout) {
		QPCardResult result = new QPCardResult();
		// The host waits timeout + 3 seconds, for example 10 gives 13, a margin over the timeout
		// handed to the command itself.
		PowerOnCommand.Response commonNFCCardPowerORODataAccess = super.execute(new PowerOnCommand(cardType, timeout),timeout+3,TimeUnit.SECONDS);
		Objects.requireNonNull(commonNFCCardPowerORODataAccess, "response is null!");
		result.setATQA(commonNFCCardPowerORODataAccess.getAtqa());
		result.setCardNO(commonNFCCardPowerORODataAccess.getCardNumber());
		result.setQpCardType(commonNFCCardPowerORODataAccess.getCardType());
		return result;
	}

	@Override
	public void poweroff(int timeout) {
		super.execute(new PowerOffCommand(timeout));
	}

	@Override
	public byte[] preventConflict() {
		// Returns the response bytes as they are, with no parsing here.
		PreventConflictCommand.Response preventColArlionedDataAccess = super.execute(new PreventConflictCommand());
		Objects.requireNonNull(preventColArlionedDataAccess, "response is null!");
		return preventColArlionedDataAccess.getData();
	}

	@Override
	public byte[] readDataBlock(int blockNo) {
		ReadDataBlockCommand.Response readDataBlockDataAccess = super.execute(new ReadDataBlockCommand(blockNo));
		Objects.requireNonNull(readDataBlockDataAccess, "response is null!");
		return readDataBlockDataAccess.getData();
	}

	@Override
	public void storeKey(QPKeyMode keyMode, int keyIndex, byte[] key) {
		super.execute(new StoreKeyCommand(keyMode, keyIndex, key));

	}

	@Override
	public void writeDataBlock(int blockNo, byte[] data) {
		super.execute(new WriteDataBlockCommand(blockNo, data));

	}

}
