/*
 * The target listener is found by casting controller.transactionListener to LormeZaDriver and
 * taking its listener. It is called only when it is an EmvSwiperListener; listeners of other types
 * receive nothing. Errors skip that chain and are reported by storing the message and posting
 * errorNotifier to controller.handler.
 */
package app.reader6;

import com.fenvetix.lormeza6.bluetooth.LormeZaController;
import com.newland.mtype.module.common.emv.EmvControllerListener;
import com.newland.mtype.module.common.emv.EmvTransController;
import com.newland.mtype.module.common.emv.EmvTransInfo;

import app.swipe.transaction.LormeZaDriver;
import app.swipe.transaction.EmvSwiperListener;
import app.swipe.transaction.SwiperEventListener;

/**
 * Forwards EMV callbacks to the swipe listener held by the LormeZaDriver; the callbacks left empty
 * are not acted on.
 */
public class EmvListener implements EmvControllerListener
{
    public final LormeZaController controller;

    @Override
    public void onRequestSelectApplication(EmvTransController transController,
            EmvTransInfo info) throws Exception
    {
    }

    @Override
    public void onEmvFinished(boolean success, EmvTransInfo info) throws Exception
    {
        // Delivery needs swipeListener to be non-null here, while the listener actually called is
        // taken from transactionListener.
        if(controller.swipeListener != null)
        {
            // transactionListener must be a LormeZaDriver, or this cast throws ClassCastException
            // to the caller of this callback.
            SwiperEventListener listener = ((LormeZaDriver)controller.transactionListener).listener;
            // instanceof is false for null, so a driver without a listener, or with one that is
            // not an EmvSwiperListener, drops the event.
            if(listener != null && listener instanceof EmvSwiperListener)
            {
                EmvSwiperListener emvListener = (EmvSwiperListener)listener;
                emvListener.onEmvFinished(success, info);
            }
        }
    }

    @Override
    public void onRequestPinEntry(EmvTransController transController, EmvTransInfo info)
            throws Exception
    {
    }

    @Override
    public void onError(EmvTransController transController, Exception e)
    {
        if(e != null)
        {
            // A null exception is ignored; otherwise the message is stored before posting so
            // errorNotifier can read it.
            controller.errorMessage = e.getMessage();
            controller.handler.post(controller.errorNotifier);
        }
    }

    @Override
    public void onRequestOnline(EmvTransController transController, EmvTransInfo info)
            throws Exception
    {
        // Reading the field once into a local makes the null check and the cast use the same
        // reference, even if the field is reassigned meanwhile.
        LormeZaController.TransactionListener transactionListener = controller.transactionListener;
        if(transactionListener != null)
        {
            SwiperEventListener listener = ((LormeZaDriver)transactionListener).listener;
            if(listener != null && listener instanceof EmvSwiperListener)
            {
                EmvSwiperListener emvListener = (EmvSwiperListener)listener;
                emvListener.onRequestOnline(info);
            }
        }
    }

    @Override
    public void onRequestTransferConfirm(EmvTransController transController,
            EmvTransInfo info) throws Exception
    {
    }

    @Override
    public void onFallback(EmvTransInfo info) throws Exception
    {
        // Same lookup as onRequestOnline: only a LormeZaDriver whose listener is an
        // EmvSwiperListener receives the fallback.
        LormeZaController.TransactionListener transactionListener = controller.transactionListener;
        if(transactionListener != null)
        {
            SwiperEventListener listener = ((LormeZaDriver)transactionListener).listener;
            if(listener != null && listener instanceof EmvSwiperListener)
            {
                EmvSwiperListener emvListener = (EmvSwiperListener)listener;
                emvListener.onFallback(info);
            }
        }
    }
    
    public EmvListener(LormeZaController controller)
    {
        this.controller = controller;
    }
}
