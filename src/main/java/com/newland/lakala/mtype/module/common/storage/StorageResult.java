/*
 * Status codes 0 to 2 for storage calls, each enum constant carrying its numeric code, with a
 * static lookup from a raw code to a Chinese description.
 */
package com.newland.lakala.mtype.module.common.storage;

public enum StorageResult {
    CMD_SUCCESS(0),
    CMD_SYSTEM_FAILED(1),
    CMD_CONTENT_EXCEED(2);

    private int resultCode;

    private StorageResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public static String getResultDesc(int resultCode) {
        String resDesc;
        switch(resultCode) {
            case 0:
                resDesc = "成功";
                break;
            case 1:
                resDesc = "文件系统错误";
                break;
            case 2:
                resDesc = "内容长度超限";
                break;
            // Any other code, for example 7, yields 未知错误(7) with the number embedded.
            default:
                resDesc = "未知错误(" + resultCode + ")";
        }

        return resDesc;
    }

    public int getResultCode() {
        return this.resultCode;
    }
}
