package com.fenvetix.core2.swiper.Adapter;

/**
 * 刷卡读取，密码采集集合回调接口
 */
public interface SwiperCollectionAdapterListener extends SwiperAdapterListener{
	  /**
     * 输入密码成功。
     * 
     * @param  panNumber 卡号
     * @param  trackString 磁道信息字符串
     * @param  maskedPan 整型附加信息
     * @param  encryptedPin 加密后的PIN
     * @param  trackKsn KSN信息
     */		
	void onPinInputCompleted(String panNumber,String trackString,
			int maskedPan,byte[] encryptedPin,byte[] trackKsn);
	
	  /**
     * 等待输入密码。
     */
	void onWaitingForPinEnter();

	  /**
     * 复位屏幕成功。
     */
	void onResetScreenCompleted();

}
