/*
 * Relays EMV transaction callbacks from the card library to a LormeZaController. Finished,
 * online-request and fallback events go to controller.emvListener when one is set and are dropped
 * otherwise. Errors are stored on the controller and reported by posting errorTask to its handler,
 * so that task runs on the handler's thread. The remaining callbacks do nothing.
 */
package app.reader7;

import com.fenvetix.lormeza7.bluetooth.LormeZaController;
import com.newland.lakala.mtype.module.common.emv.EmvControllerListener;
import com.newland.lakala.mtype.module.common.emv.EmvTransController;
import com.newland.lakala.mtype.module.common.emv.EmvTransInfo;

public class EmvListener7 implements EmvControllerListener
{
    public final LormeZaController controller;

    @Override
    public void onRequestSelectApplication(EmvTransController transController, EmvTransInfo info) throws Exception
    {
    }

    @Override
    public void onEmvFinished(boolean success, EmvTransInfo info) throws Exception
    {
        if(controller.emvListener != null)
        {
            controller.emvListener.onEmvFinished(success, info);
        }
    }

    @Override
    public void onRequestPinEntry(EmvTransController transController, EmvTransInfo info) throws Exception
    {
    }

    @Override
    public void onError(EmvTransController transController, Exception e)
    {
        if(e != null)
        {
            // The message is stored before posting so errorTask can read it when it runs; a null
            // exception reports nothing.
            controller.errorMessage = e.getMessage();
            controller.handler.post(controller.errorTask);
        }
    }

    @Override
    public void onRequestOnline(EmvTransController transController, EmvTransInfo info) throws Exception
    {
        if(controller.emvListener != null)
        {
            controller.emvListener.onRequestOnline(info);
        }
    }

    @Override
    public void onRequestTransferConfirm(EmvTransController transController, EmvTransInfo info) throws Exception
    {
    }

    @Override
    public void onFallback(EmvTransInfo info) throws Exception
    {
        if(controller.emvListener != null)
        {
            controller.emvListener.onFallback(info);
        }
    }
    
    public EmvListener7(LormeZaController controller)
    {
        this.controller = controller;
    }
}
