package com.fenvetix.platform2.swiper.devicemanager;

import com.dorledex.swiper.swip.SwiperInfo;
import com.fenvetix.appcomponent.paymentManager.bean.PaymentModel;

/** Receives the steps of a payment on the reader. */
public interface SwiperManagerCallback {
    /** A magnetic-stripe card was read and its PIN taken. */
    void onMscProcessEnd(SwiperInfo swiperInfo);

    /** A step of the payment, named by tip. */
    void onProcessEvent(String tip, SwiperInfo swiperInfo);

    void requestUploadTc(SwiperInfo swiperInfo);

    void onSendResult(PaymentModel paymentModel);

    /** The payment on the reader ended; tip says how. */
    void onNotifyFinish(String tip);

    /** A chip or contactless card was read and its PIN taken: its EMV data goes online. */
    void onRequestUploadIC55(SwiperInfo swiperInfo);
}
