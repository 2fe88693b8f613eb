/*
 * Exposes record storage on the peripheral, with each method sending exactly one command through
 * the inherited invoke. addRecord and updateRecord return the device's StorageResult, fetchRecord
 * returns the content bytes and fetchRecordCount returns the count. initializeRecord differs from
 * the rest: it turns any exception into false instead of letting it propagate.
 */
package com.newland.lakala.me.module.storage;

import com.newland.lakala.me.cmd.storage.CmdAddRecord;
import com.newland.lakala.me.cmd.storage.CmdFetchRecord;
import com.newland.lakala.me.cmd.storage.CmdFetchRecordCount;
import com.newland.lakala.me.cmd.storage.CmdInitializeRecord;
import com.newland.lakala.me.cmd.storage.CmdUpdateRecord;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.log.DeviceLogger;
import com.newland.lakala.mtype.log.DeviceLoggerFactory;
import com.newland.lakala.mtype.module.common.storage.Storage;
import com.newland.lakala.mtype.module.common.storage.StorageResult;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.AbstractModule;

/**
 * 外设实现的终端存储模块
 */

public class MEStorage extends AbstractModule implements Storage {

	private DeviceLogger devicelogger = DeviceLoggerFactory
			.getLogger(MEStorage.class);

	public MEStorage(AbstractDevice device) {
		super(device);
	}

	@Override
	public StorageResult addRecord(String recordName, byte[] content) {
		// The record name and content go to the device unchanged, and the status comes back as a
		// StorageResult rather than an exception.
		CmdAddRecord.CmdAddRecordResponse addRecordResp = super.invoke(new CmdAddRecord(
				recordName, content));
		return addRecordResp.getResult();
	}

	@Override
	public byte[] fetchRecord(String recordName, int keyIndex,
			String startKeyStr, String endKeyStr) {
		// The key index and the start and end key strings are forwarded untouched, so any range
		// checks happen on the device side.
		CmdFetchRecord.CmdFetchRecordResponse fetchRecordResp = super
				.invoke(new CmdFetchRecord(recordName, keyIndex, startKeyStr,
						endKeyStr));
		return fetchRecordResp.geContent();
	}

	@Override
	public int fetchRecordCount(String recordName) {
		CmdFetchRecordCount.CmdFetchRecordCountResponse fetchRecordCountResp = super
				.invoke(new CmdFetchRecordCount(recordName));
		// The count is read as reported by the device, with no check here.
		return fetchRecordCountResp.getRecordCount();

	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_FILEIO;
	}

	@Override
	public boolean initializeRecord(String recordName, int MaxRecordCount,
			int recordContentLen, int recordNum, int sortKeyIndex,
			int keyValueLen) {
		// true only means invoke returned without throwing, because the response is not inspected.
		// Any exception, including a timeout, yields false, and its cause is lost.
		try {
			super.invoke(new CmdInitializeRecord(recordName, MaxRecordCount,
					recordContentLen, recordNum, sortKeyIndex, keyValueLen));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public StorageResult updateRecord(String recordName, int keyIndex,
			String keyValue1Str, String keyValue2Str, byte[] newContent) {
		// The key index and the two key values select the record, and newContent replaces its
		// content.
		CmdUpdateRecord.CmdUpdateRecordResponse updateRecordResp = super
				.invoke(new CmdUpdateRecord(recordName, keyIndex, keyValue1Str,
						keyValue2Str, newContent));
		return updateRecordResp.getResult();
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
