/*
 * Record-file storage on the device. Each record operation builds one command naming the file and
 * sends it with the inherited execute under its default wait. It then returns the response's
 * result, count or data as it stands. initializeRecord differs: it reports success as true and
 * turns any exception into false instead of letting it propagate.
 */
package com.newland.me.storage;

import com.newland.me.command.storage.AddRecordCommand;
import com.newland.me.command.storage.FetchRecordCommand;
import com.newland.me.command.storage.InitRecordCommand;
import com.newland.me.command.storage.RecordCountCommand;
import com.newland.me.command.storage.UpdateRecordCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.storage.Storage;
import com.newland.mtype.module.common.storage.StorageResult;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceConnection;

public class StorageModuleImpl extends AbstractDeviceModule
	implements Storage {

    /**
     * Created for this class but not referenced by any method shown.
     */
    private DeviceLogger LOGGER = DeviceLoggerFactory.getLogger(StorageModuleImpl.class);

    public StorageModuleImpl(DeviceConnection connection) {
        super(connection);
    }

    @Override
    public StorageResult addRecord(String fileName, byte[] data) {
        AddRecordCommand.Response fileIOAddRecordDataAccess = super.execute(new AddRecordCommand(fileName, data));
        return fileIOAddRecordDataAccess.getResult();
    }

    @Override
    public int fetchRecordCount(String fileName) {
        RecordCountCommand.Response fileIOGetRecordCountDataAccess = super.execute(new RecordCountCommand(fileName));
        // The count comes straight from the device response, with no bounds check here.
        return fileIOGetRecordCountDataAccess.getCount();
    }

    @Override
    public byte[] fetchRecord(String fileName, int recordPos, String field, String value) {
        // Position and field/value selector are passed unchanged; how the device combines them is
        // decided by the command and the device.
        FetchRecordCommand.Response fileIOQueryRecordDataAccess = super.execute(new FetchRecordCommand(fileName, recordPos, field, value));
        return fileIOQueryRecordDataAccess.getData();
    }

    @Override
    public boolean initializeRecord(String fileName, int recordCount, int recordMaxSize, int keyWordSeq, int keyWordOffset,
        int keyWordLen) {
        // Any exception, whether from building the command or from execute, becomes false, and its
        // cause is discarded.
        try {
            this.execute(new InitRecordCommand(fileName, recordCount, recordMaxSize, keyWordSeq, keyWordOffset, keyWordLen));
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isStandardModule() {
        return true;
    }

    @Override
    public ModuleType getStandardModuleType() {
        return ModuleType.COMMON_FILEIO;
    }

    @Override
    public String getExModuleType() {
        return null;
    }

    @Override
    public StorageResult updateRecord(String fileName, int recordPos, String field, String value, final byte[] data) {
        // Takes the same selectors as fetchRecord plus the new bytes, and returns the device's
        // StorageResult without checking it.
        UpdateRecordCommand.Response fileioAlterRecordDataAccess = super.execute(new UpdateRecordCommand(fileName, recordPos, field, value, data));
        return fileioAlterRecordDataAccess.getResult();
    }
}
