/*
 * Swiper event listener that reports EMV transaction start, progress, outcome and fallback with
 * the transaction info, plus errors as messages.
 */
package app.swipe.transaction;

import com.newland.mtype.module.common.emv.EmvTransInfo;

public interface EmvListener extends SwiperEventListener {


    public void onEmvStarted(EmvTransInfo emvTransInfo);

    public void onEmvProcessing(EmvTransInfo emvTransInfo);

    public void onEmvFinished(boolean success, EmvTransInfo transInfo);

    public void onError(String message);

    public void onFallback(EmvTransInfo emvTransInfo);

}
