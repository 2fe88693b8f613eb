/*
 * Reads terminal information and a random number from the device through single command
 * invocations. getDeviceInfo waits up to 15 seconds and copies every field of the response into a
 * GetDeviceInfo. getSecurityRandom uses the default wait of invoke and throws NullPointerException
 * when no response arrives.
 */
package com.newland.lakala.me.module.security;

import com.newland.lakala.me.cmd.security.CmdGetDeviceInfo;
import com.newland.lakala.me.cmd.security.CmdRandomNum;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.module.common.security.GetDeviceInfo;
import com.newland.lakala.mtype.module.common.security.SecurityModule;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.AbstractModule;

import java.util.concurrent.TimeUnit;

/**
 * 获取终端信息
 */
public class MESecurity extends AbstractModule implements SecurityModule {
	/**
	 * Used only as the 15-second wait of getDeviceInfo.
	 */
	private static final int DEFAULT_TRACKREAD_TIMEOUT_SECOND = 15;

	public MESecurity(AbstractDevice device) {
		super(device);
	}

	@Override
	public GetDeviceInfo getDeviceInfo() {

		CmdGetDeviceInfo.CmdGetDeviceInfoResponse resp = super.invoke(new CmdGetDeviceInfo(),
				DEFAULT_TRACKREAD_TIMEOUT_SECOND, TimeUnit.SECONDS);
		// The response fields are passed positionally in the order the GetDeviceInfo constructor
		// takes them, so adding or reordering a field means editing both.
		return new GetDeviceInfo(resp.getSn(), resp.getPersonalizationState(),
				resp.getAppVersion(), resp.getProdAllocation(),
				resp.getDeviceState(), resp.getFirmwareVersion(),
				resp.getKsn(),
				resp.getProductId(), resp.getProductIdBytes(),resp.getPIDNums(),
				resp.getManufacturerId(),resp.getManufacturerIdBytes(),
				resp.getFenvetixSn(), resp.getManufacturerUserDefined(), resp.getDeviceUniqueSN(),resp.getCommandProtocolVer());
	}

	@Override
	public byte[] getSecurityRandom() {
		// No timeout is given, so the default wait of invoke applies.
		CmdRandomNum.CmdReadDeviceResponse resp = super.invoke(new CmdRandomNum());
		if (resp != null) {
			return resp.getRandomNum();
		} else {
			throw new NullPointerException("response is null!");
		}

	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_SECURITY;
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
