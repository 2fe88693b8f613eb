/*
 * Reads magnetic stripe tracks and starts a code-scan session on the device. The two track readers
 * share one pattern: a 15-second wait, a NullPointerException on a missing response, a full
 * ReadSwiperResult when the result code is SUCCESS, and a result holding only the code otherwise.
 * startSweepCodeModule sends the amounts and display data with a listener and an EventMaker. The
 * EventMaker turns the device response or its exception into an OpenCardReaderEvent for that
 * listener.
 */
package com.newland.lakala.me.module.swiper;

import com.newland.lakala.me.cmd.swiper.CmdReadSwiper;
import com.newland.lakala.me.cmd.swiper.CmdReadSwiperVN;
import com.newland.lakala.mtype.DeviceInvokeException;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.ProcessTimeoutException;
import com.newland.lakala.mtype.event.DeviceEventListener;
import com.newland.lakala.mtype.module.common.cardreader.OpenCardReaderEvent;
import com.newland.lakala.mtype.module.common.swiper.ReadSwiperResult;
import com.newland.lakala.mtype.module.common.swiper.SwipRespCode;
import com.newland.lakala.mtype.module.common.swiper.Swiper;
import com.newland.lakala.mtype.module.common.swiper.SwiperReadModel;
import com.newland.lakala.mtype.module.common.swiper.TradeShowMsg;
import com.newland.lakala.mtypex.AbstractCommandInvoker;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.AbstractModule;
import com.newland.lakala.mtypex.cmd.DeviceResponse;
import com.newland.lakala.sweep.CmdOpenSweepCode;
import com.newland.lakala.sweep.SweepCodeModel;
import com.newland.lakala.sweep.SweepCodeResult;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class MESwiper extends AbstractModule implements Swiper{
	/**
	 * Wait in seconds used by readTrack and readTrackWithFactor.
	 */
	private static final int DEFAULT_TRACKREAD_TIMEOUT_SECOND = 15;

	public MESwiper(AbstractDevice device) {
		super(device);
	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_SWIPER;
	}

	@Override
	public ReadSwiperResult readTrack(SwiperReadModel[] trackmodel,
			byte[] exdata) {

		CmdReadSwiper.CmdReadSwiperResponse resp = super.invoke(new CmdReadSwiper(
				trackmodel, exdata), DEFAULT_TRACKREAD_TIMEOUT_SECOND,
				TimeUnit.SECONDS);
		if (resp != null) {
			// A failure code does not throw: the caller gets a ReadSwiperResult carrying just that
			// code and must check it.
			if (resp.getResultCode() == SwipRespCode.SUCCESS) {
				ReadSwiperResult result = new ReadSwiperResult(resp.getResultCode(),resp.getTrackInfoIndex(),
						resp.getKsn(),
						resp.getRandom(), resp.getPan(), resp.getDate(),
						resp.getFistTrackLen(), resp.getSecondTrackLen(),
						resp.getThirdTrackLen(),
						resp.getSecondThirdTrackData(), resp.getFirstTrackData(),resp.getServiceCode(),resp.getValidDate());
				return result;
			} else {
				return new ReadSwiperResult(resp.getResultCode());
			}
		} else {
			throw new NullPointerException("response is null!");
		}

	}

	@Override
	public ReadSwiperResult readTrackWithFactor(SwiperReadModel[] trackmodel,
			byte[] exdata) {
		// This mirrors readTrack but sends CmdReadSwiperVN. It maps the same response fields into
		// ReadSwiperResult.
		CmdReadSwiperVN.CmdReadSwiperVNResponse resp = super.invoke(new CmdReadSwiperVN(
				trackmodel, exdata),
				DEFAULT_TRACKREAD_TIMEOUT_SECOND, TimeUnit.SECONDS);
		if (resp != null) {
			if (resp.getResultCode() == SwipRespCode.SUCCESS) {
				ReadSwiperResult result = new ReadSwiperResult(resp.getResultCode(),resp.getTrackInfoIndex(),
						resp.getKsn(),
						resp.getRandom(), resp.getPan(), resp.getDate(),
						resp.getFistTrackLen(), resp.getSecondTrackLen(),
						resp.getThirdTrackLen(), resp.getSecondThirdTrackData(),
						resp.getFirstTrackData(),resp.getServiceCode(),resp.getValidDate());
				return result;
			} else {
				return new ReadSwiperResult(resp.getResultCode());
			}
		} else {
			throw new NullPointerException("response is null!");
		}

	}

	@Override
	public void startSweepCodeModule(int timeout, TimeUnit unit,
			TradeShowMsg showmsg, String cardholderamt, BigDecimal realamt,
			String currcd, byte[] string2, byte[] string3, byte[] currcdtran,
			DeviceEventListener<OpenCardReaderEvent> openModuleEventListener) {
		// realamt is divided by 100 before sending, so 1234 becomes 12.34. A null realamt throws.
		// The device gets timeout in seconds, and the wait uses it in the given unit.
		super.invoke(
				new CmdOpenSweepCode((int) unit.toSeconds(timeout), showmsg, cardholderamt,
						realamt.divide(new BigDecimal(100)), currcd, string2,
						string3, currcdtran), timeout, unit,
				openModuleEventListener,
				new AbstractCommandInvoker.EventMaker<OpenCardReaderEvent>() {
					@Override
					public OpenCardReaderEvent makeEvent(DeviceResponse result) {
						// An exception in the response is classified by its message text, with
						// "timeout" checked before "failed". For example, "read timeout" gives an
						// event carrying the exception, "open failed" gives a no-argument event,
						// and any other message or a null message returns null.
						Throwable throwable = result.getException();
						if (throwable != null) {
							if (throwable.getMessage() != null
									&& result.getException().getMessage()
									.indexOf("timeout") != -1) {
								return new OpenCardReaderEvent(result
										.getException());
							}
							if (throwable.getMessage() != null
									&& result.getException().getMessage()
									.indexOf("failed") != -1) {
								return new OpenCardReaderEvent();
							}
							return null;
						}

						try {
							// With no exception, a null dealDevResp result becomes a no-argument
							// event. A non-null result becomes an event listing COMMON_ICCARD.
							if (dealDevResp(result) == null) {
								return new OpenCardReaderEvent();
							} else {
								return new OpenCardReaderEvent(
										new ModuleType[] { ModuleType.COMMON_ICCARD });
							}
						} catch (Exception e) {
							// ProcessTimeoutException keeps the exception in the event, and
							// DeviceInvokeException gives a no-argument event. Any other exception
							// falls through to the null return below.
							if (e instanceof ProcessTimeoutException) {
								return new OpenCardReaderEvent(e);
							} else if (e instanceof DeviceInvokeException) {
								return new OpenCardReaderEvent();
							}
						}
						return null;

					}
				});
	}
	
	@Override
	public String getExModuleType() {
		return null;
	}

	@Override
	public boolean isStandardModule() {
		return true;
	}

	@Override
	public SweepCodeResult readSweepCodeResult(SweepCodeModel sweepcodemode, int timeout,
			byte[] string2, byte[] string3) {
		return null;
		
	}

}
