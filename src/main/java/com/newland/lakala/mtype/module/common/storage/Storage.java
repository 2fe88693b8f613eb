/*
 * Declares named record storage: initializeRecord sets a record length plus an offset and length
 * for two fields, while the other calls address records by name, record number and two field
 * strings.
 */
package com.newland.lakala.mtype.module.common.storage;

import com.newland.lakala.mtype.Module;

public interface Storage extends Module {
    StorageResult addRecord(String recordName, byte[] content);

    int fetchRecordCount(String recordName);

    byte[] fetchRecord(String recordName, int recordNo, String field1, String field2);

    StorageResult updateRecord(String recordName, int recordNo, String field1, String field2, byte[] content);

    boolean initializeRecord(String recordName, int recordLen, int field1Offset, int field1Len, int field2Offset, int field2Len);
}
