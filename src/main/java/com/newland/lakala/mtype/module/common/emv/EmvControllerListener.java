/*
 * Callbacks for one EMV transaction run. The flow calls back to ask for application selection, PIN
 * entry, transfer confirmation or online processing, and it reports fallback, errors and
 * completion.
 */
package com.newland.lakala.mtype.module.common.emv;

public interface EmvControllerListener {

    /**
     * 回调接口， emv 流程执行完毕
     */
	void onEmvFinished(boolean retryInsert,EmvTransInfo emvTransInfo) throws Exception;

    /**
     * 回调 发生异常
     */
	void onError(EmvTransController controller, Exception e);

    /**
     * 请求选择应用时回调
     * @param controller EMV流程控制对象
     * @param info 交易信息
     */
	void onRequestSelectApplication(EmvTransController controller, EmvTransInfo info) throws Exception;

	/**
	 * Requests carry the controller so the listener can reply through it, for example with
	 * transferConfirm or sendPinInputResult.
	 */
	void onRequestOnline(EmvTransController controller, EmvTransInfo info) throws Exception;

	void onRequestTransferConfirm(EmvTransController controller, EmvTransInfo info) throws Exception;

	void onRequestPinEntry(EmvTransController controller, EmvTransInfo info)
			throws Exception;

	void onFallback(EmvTransInfo info) throws Exception;

}
