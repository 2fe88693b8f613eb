/*
 * Security module that asks the device for its description and for random bytes, using the
 * inherited execute. getDeviceInfo waits up to 15 seconds and copies every field of the response
 * into a new GetDeviceInfo. getSecurityRandom uses the default wait and throws
 * NullPointerException if no response arrives.
 */
package com.newland.me.security;

import com.newland.me.command.security.GetDeviceInfoCommand;
import com.newland.me.command.security.GetRandomCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.security.GetDeviceInfo;
import com.newland.mtype.module.common.security.SecurityModule;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceConnection;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SecurityModuleImpl extends AbstractDeviceModule
		implements
			SecurityModule {
	/**
	 * Fixed wait in seconds, used only by getDeviceInfo.
	 */
	private static final int TIMEOUT_SECONDS = 15;

	public SecurityModuleImpl(DeviceConnection connection) {
			super(connection);
		}


	@Override
	public GetDeviceInfo getDeviceInfo() {
		GetDeviceInfoCommand.Response securityGetDeviceInfoAccess = super.execute(new GetDeviceInfoCommand(),TIMEOUT_SECONDS,TimeUnit.SECONDS);
		// The arguments are positional, so their order must match the GetDeviceInfo constructor:
		// serials and versions first, then the ids, then the five support flags.
		return new GetDeviceInfo(
				securityGetDeviceInfoAccess.getCustomerSn(),
				securityGetDeviceInfoAccess.getBootVersion(),
				securityGetDeviceInfoAccess.getFirmwareVersion(),
				securityGetDeviceInfoAccess.getAppVersion(),
				securityGetDeviceInfoAccess.getCsn(),
				securityGetDeviceInfoAccess.getKsn(),
				securityGetDeviceInfoAccess.getPid(),
				securityGetDeviceInfoAccess.getVid(),
				securityGetDeviceInfoAccess.getSupportsAudio(),
				securityGetDeviceInfoAccess.getSupportsBluetooth(),
				securityGetDeviceInfoAccess.getSupportsUsb(),
				securityGetDeviceInfoAccess.getSupportsMagCard(),
				securityGetDeviceInfoAccess.getSupportsIcCard());
	}

	@Override
	public String getExModuleType() {
		return null;
	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_SECURITY;
	}

	@Override
	public byte[] getSecurityRandom() {
		// Returns the random bytes as the device produced them; their length is set by the
		// response, not here.
		GetRandomCommand.Response getSecurityRandomDataAccess = super.execute(new GetRandomCommand());
		Objects.requireNonNull(getSecurityRandomDataAccess, "response is null!");
		return getSecurityRandomDataAccess.getRandom();
	}


	@Override
	public boolean isStandardModule() {
		return true;
	}

}
