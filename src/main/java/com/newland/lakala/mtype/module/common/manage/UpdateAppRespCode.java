package com.newland.lakala.mtype.module.common.manage;

/**
 * 更新App响应码
 * @see UpdateAppOrFirmwareResult
 * 
 */
public enum UpdateAppRespCode {

	/**
	 * SUCCESS is the only code here that does not report an error.
	 */
	SUCCESS,// 操作成功

	PARAMETER_ERROR,// 参数错误

	COMMAND_FAILS,// 操作失败

	ILLEGAL_COMMAND_SEQUENCE// 非法的命令序列
}
