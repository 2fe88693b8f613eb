/*
 * Receives reader events during a transaction: device plug and detection, interruption and
 * timeout, card swipe and PIN entry progress, and decoding results carrying card data, key serial
 * number and PIN block.
 */
package app.swipe.transaction;

import com.dorledex.swiper.swip.SwiperDefine$SwiperControllerDecodeResult;

public interface SwiperEventListener {

	void onDevicePlugged();

	void onDeviceUnplugged();

	void onWaitingForDevice();

	void onNoDeviceDetected();

	void onInterrupted();

	void onTimeout();

	void onWaitingForCardSwipe();

	void onCardSwipeDetected();

	void onWaitingForPinEnter();
	
	void onPinInputCompleted(String random, String encryptType, int keyIndex, byte[] pinBlock, byte[] tmpTdk);

	void onDecodingStart();

	void onDecodeCompleted(String recvCardData, String random_, String format_, int gaged_, int serialNum, int iccCardSerialNum, String ksn, String pinblock, String icCardData, String emvData);

	void onDecodeResult(SwiperDefine$SwiperControllerDecodeResult result);
}
