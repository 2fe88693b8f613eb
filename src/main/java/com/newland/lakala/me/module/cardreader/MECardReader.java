/*
 * Implements the card-reader module by turning open requests into device commands and turning the
 * device's reply into an OpenCardReaderEvent for the caller's listener. Each openCardReader
 * overload builds its command, clears lastReaderTypes, stores the command in lastCmd, and passes
 * it to invoke along with an event maker. When the reply arrives, the maker records the reported
 * module types in lastReaderTypes. cancelCardRead aborts whatever command lastCmd holds, and
 * getLastReaderTypes exposes the types from the reply to the latest open.
 */
package com.newland.lakala.me.module.cardreader;

import com.newland.lakala.me.cmd.cardreader.CmdOpenCardReader;
import com.newland.lakala.me.cmd.cardreader.CmdOpenCardReaderVN;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.event.DeviceEventListener;
import com.newland.lakala.mtype.log.DeviceLogger;
import com.newland.lakala.mtype.log.DeviceLoggerFactory;
import com.newland.lakala.mtype.module.common.cardreader.CardReader;
import com.newland.lakala.mtype.module.common.cardreader.OpenCardReaderEvent;
import com.newland.lakala.mtype.module.common.swiper.TradeShowMsg;
import com.newland.lakala.mtypex.AbstractCommandInvoker;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.AbstractModule;
import com.newland.lakala.mtypex.cmd.DeviceResponse;
import com.newland.lakala.mtypex.conn.AbortableDeviceCommand;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class MECardReader extends AbstractModule implements CardReader {
	private DeviceLogger logger = DeviceLoggerFactory.getLogger(MECardReader.class);
	/**
	 * Command from the latest open call, kept so cancelCardRead can abort it; only cancelCardRead
	 * clears it, not completion of the command.
	 */
	private AbortableDeviceCommand lastCmd = null;
	/**
	 * Module types from the reply to the latest open; null before any open, while that open is
	 * pending, or after an empty or failed reply.
	 */
	private ModuleType[] lastReaderTypes = null;
	public MECardReader(AbstractDevice dev) {
		super(dev);
	}

	@Override
	public void cancelCardRead() {
		// Copies the field into a local so the null check and abort act on the same object, and
		// clears the field before aborting so a repeated cancel does nothing.
		AbortableDeviceCommand cmd = lastCmd;
		if(cmd != null){
			lastCmd = null;
			cmd.abort();
		}
	}
	
	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_CARDREADER;
	}

	@Override
	public ModuleType[] getSupportCardReaderModule() {
		// Reports the swiper as the only supported reader type, building a new array on each call.
		return new ModuleType[]{ModuleType.COMMON_SWIPER};
		
	}

	@Override
	public void openCardReader(ModuleType[] cardReaderModuleTypes,
			long timeout, TimeUnit timeoutTimeUnit,
			TradeShowMsg tradeShowMsg, String amount, BigDecimal cashbackAmount,
			String randomNumber,
			DeviceEventListener<OpenCardReaderEvent> listener) {
		
		// toSeconds truncates, so 1500 ms becomes 1 second and anything under a second becomes 0;
		// the int cast keeps only the low 32 bits of very large values.
		int timeout_secs = (int) timeoutTimeUnit.toSeconds(timeout);
		logger.debug("start card reader,timeout:"+timeout_secs);
		CmdOpenCardReader cmd = new CmdOpenCardReader(cardReaderModuleTypes,timeout_secs,tradeShowMsg,amount,cashbackAmount,randomNumber);
		
		// Reset before sending so getLastReaderTypes cannot report types from an earlier open
		// while this one is pending.
		lastReaderTypes = null;
		
		lastCmd = cmd;
		// The wait given to invoke is the device timeout plus 3 seconds, e.g. 30 becomes 33, so
		// the device's own timeout can run out before this wait ends.
		this.invoke(cmd, timeout_secs+3, TimeUnit.SECONDS, listener,
				new AbstractCommandInvoker.EventMaker<OpenCardReaderEvent>() {
					@Override
					public OpenCardReaderEvent makeEvent(
							DeviceResponse deviceResponse) {
						try {
							DeviceResponse dealDevResp = dealDevResp(deviceResponse);
							// A null result from dealDevResp gives an event without module types.
							// Otherwise the result must be this command's response class; a
							// different type throws ClassCastException, which the catch turns into
							// an error event like any other exception.
							if (dealDevResp == null) {
								return new OpenCardReaderEvent();
							} else {
								CmdOpenCardReader.CmdOpenCardReaderResponse resp = (CmdOpenCardReader.CmdOpenCardReaderResponse) dealDevResp;
								lastReaderTypes = resp.getModuleTypes();
								return new OpenCardReaderEvent(lastReaderTypes);
							}
						} catch (Exception e) {
							return new OpenCardReaderEvent(e);
						}
					}
				});
	}

	@Override
	public void openCardReader(ModuleType[] cardReaderModuleTypes,
			long timeout, TimeUnit timeoutTimeUnit,
			TradeShowMsg tradeShowMsg,
			String amount, BigDecimal duBigDecimal, String jsonTagData,
			byte[] AID, byte[] CAPKI, byte[] ADC,
			DeviceEventListener<OpenCardReaderEvent> listener) {
		// Same second conversion, reset and 3-second margin as the first overload; only the
		// command and response classes differ.
		int timeout_secs = (int) timeoutTimeUnit.toSeconds(timeout);
		logger.debug("start card reader,timeout:"+timeout_secs);
		CmdOpenCardReaderVN cmd = new CmdOpenCardReaderVN(cardReaderModuleTypes,timeout_secs,tradeShowMsg,amount,duBigDecimal,jsonTagData,AID,CAPKI,ADC);
		
		lastReaderTypes = null;
		
		lastCmd = cmd;
		this.invoke(cmd, timeout_secs+3, TimeUnit.SECONDS, listener,
				new AbstractCommandInvoker.EventMaker<OpenCardReaderEvent>() {
					@Override
					public OpenCardReaderEvent makeEvent(
							DeviceResponse deviceResponse) {
						try {
							DeviceResponse dealDevResp = dealDevResp(deviceResponse);
							if (dealDevResp == null) {
								return new OpenCardReaderEvent();
							} else {
								// The cast targets the response class of the command built above;
								// a reply of the other class would end in the catch as an error
								// event.
								CmdOpenCardReaderVN.CmdOpenCardReaderVNResponse resp = (CmdOpenCardReaderVN.CmdOpenCardReaderVNResponse) dealDevResp;
								lastReaderTypes = resp.getModuleTypes();
								return new OpenCardReaderEvent(lastReaderTypes);
							}
						} catch (Exception e) {
							return new OpenCardReaderEvent(e);
						}
					}
				});
	}

	/**
	 * Returns the stored array itself, which is null until a reply carrying types arrives for the
	 * latest open.
	 */
	public ModuleType[] getLastReaderTypes() {
		return lastReaderTypes;
	}

	@Override
	public String getExModuleType() {
		// No extended module type is reported, consistent with isStandardModule returning true
		// below.
		return null;
	}

	@Override
	public boolean isStandardModule() {
		return true;
	}

}
