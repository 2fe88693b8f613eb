/*
 * Magnetic-stripe module that asks the device to read card tracks, either plainly or with an extra
 * factor, waiting up to 15 seconds. Both read methods require a non-null response. They return a
 * full ReadSwiperResult when the response code is SUCCESS, and otherwise one holding only the
 * code. Callers should check the code before reading track fields.
 */
package com.newland.me.swiper;

import com.newland.me.command.swiper.ReadTrackCommand;
import com.newland.me.command.swiper.ReadTrackWithFactorCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.swiper.ReadSwiperResult;
import com.newland.mtype.module.common.swiper.SwipRespCode;
import com.newland.mtype.module.common.swiper.Swiper;
import com.newland.mtype.module.common.swiper.SwiperReadModel;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceConnection;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SwiperModuleImpl extends AbstractDeviceModule
		implements
			Swiper {
	/**
	 * Host-side wait in seconds, shared by both read methods.
	 */
	private static final int TIMEOUT_SECONDS = 15;

	public SwiperModuleImpl(DeviceConnection connection) {
			super(connection);
		}


	@Override
	public String getExModuleType() {
		return null;
	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_SWIPER;
	}


	@Override
	public boolean isStandardModule() {
		return true;
	}

	@Override
	public ReadSwiperResult readTrack(SwiperReadModel[] swiperReadModel,byte[] des) {
		// The read models and the des bytes go unchanged into the command; this method does not
		// look at either.
		ReadTrackCommand.Response swiperReadDataAccess = super.execute(new ReadTrackCommand(swiperReadModel, des),TIMEOUT_SECONDS,TimeUnit.SECONDS);
		Objects.requireNonNull(swiperReadDataAccess, "response is null!");
		// Only on SUCCESS are the track fields read from the response; any other code skips them.
		if (swiperReadDataAccess.getRespCode() == SwipRespCode.SUCCESS) {
			// Thirteen values are passed by position: the code, three tracks, ksn, extra info,
			// account, expiry, service code, cardholder name, then the three track lengths.
			return new ReadSwiperResult(
					swiperReadDataAccess.getRespCode(),
					swiperReadDataAccess.getFirstTrack(),
					swiperReadDataAccess.getSecondTrack(),
					swiperReadDataAccess.getThirdTrack(),
					swiperReadDataAccess.getKsn(),
					swiperReadDataAccess.getExtInfo(),
					swiperReadDataAccess.getAccount(),
					swiperReadDataAccess.getExpiryDate(),
					swiperReadDataAccess.getServiceCode(),
					swiperReadDataAccess.getCardholderName(),
					swiperReadDataAccess.getFirstTrackLength(),
					swiperReadDataAccess.getSecondTrackLength(),
					swiperReadDataAccess.getThirdTrackLength());
		} else {
			// Failure result carrying only the device's code, with no track data.
			return new ReadSwiperResult(swiperReadDataAccess.getRespCode());
		}
	}

	@Override
	public ReadSwiperResult readTrackWithFactor( SwiperReadModel[] swiperReadModels, byte[] factor) {
		// Same flow as readTrack, but the factor bytes are sent with the read models in place of
		// des.
		ReadTrackWithFactorCommand.Response swiperReadWithFactorAccess = super.execute(new ReadTrackWithFactorCommand(swiperReadModels, factor),TIMEOUT_SECONDS,TimeUnit.SECONDS);
		Objects.requireNonNull(swiperReadWithFactorAccess, "response is null!");
		if (swiperReadWithFactorAccess.getRespCode() == SwipRespCode.SUCCESS) {
			return new ReadSwiperResult(swiperReadWithFactorAccess.getRespCode(),
					swiperReadWithFactorAccess.getFirstTrack(),
					swiperReadWithFactorAccess.getSecondTrack(),
					swiperReadWithFactorAccess.getThirdTrack(),
					swiperReadWithFactorAccess.getKsn(),
					swiperReadWithFactorAccess.getExtInfo(),
					swiperReadWithFactorAccess.getAccount(),
					swiperReadWithFactorAccess.getExpiryDate(),
					swiperReadWithFactorAccess.getServiceCode(),
					swiperReadWithFactorAccess.getCardholderName(),
					swiperReadWithFactorAccess.getFirstTrackLength(),
					swiperReadWithFactorAccess.getSecondTrackLength(),
					swiperReadWithFactorAccess.getThirdTrackLength());
		} else {
			// On a non-SUCCESS code only that code is returned, as in readTrack.
			return new ReadSwiperResult(swiperReadWithFactorAccess.getRespCode());
		}
	}
}
