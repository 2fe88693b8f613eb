/*
 * Handles PIN-pad events for the reader-6 controller, writing results into controller fields and
 * posting a notifier to controller.handler for each outcome. The checks run in order: user cancel,
 * success, exception, then failure, and only the first match acts. An event matching none posts
 * nothing. Exceptions raised while handling are printed and swallowed, so the library never sees
 * them.
 */
package app.reader6;

import android.os.Handler;

import com.fenvetix.lormeza6.bluetooth.LormeZaController;
import com.newland.mtype.ProcessTimeoutException;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.module.common.pin.PinInputEvent;
import com.newland.mtype.util.ISOUtils;

public class PinListener implements DeviceEventListener
{
    public final LormeZaController controller;

    @Override
    public Handler getUIHandler()
    {
        return null;
    }

    @Override
    public void onEvent(DeviceEvent deviceEvent, Handler handler)
    {
        // The cast sits outside the try block, so an event that is not a PinInputEvent throws
        // ClassCastException to the caller.
        PinInputEvent event = (PinInputEvent)deviceEvent;
        
        try
        {
            if(event.isUserCanceled())
            {
                controller.logger.debug("-----------pinInput isUserCanceled----------");
                // cancelEmv is called only while operating is set; interruptedNotifier is posted
                // either way.
                if(controller.operating)
                    controller.emvController.cancelEmv();
                controller.handler.post(controller.interruptedNotifier);
            }
            else if(event.isSuccess())
            {
                controller.logger.debug("-----------pinInput event.isSuccess()----------");
                
                controller.swipeData = new SwipeData();
                
                byte[] randomNum = event.getRandomNum();
                byte[] encrypPin = event.getEncrypPin();
                
                // All values are written before pinInputCompletedNotifier is posted, so the
                // notifier sees a complete SwipeData. The random number and the encrypted PIN are
                // stored as hex strings, while mac and macRandom are kept as returned.
                controller.swipeData.randomNum = ISOUtils.hexString(randomNum);
                controller.swipeData.encryptedPin = ISOUtils.hexString(encrypPin);
                controller.swipeData.inputLen = event.getInputLen();
                controller.swipeData.mac = event.getMac();
                controller.swipeData.macRandom = event.getMacRandom();
                
                controller.handler.post(controller.pinInputCompletedNotifier);
            }
            else if(event.getException() != null)
            {
                if(event.getException() instanceof ProcessTimeoutException)
                {
                    // A timeout posts pinErrorNotifier and leaves errorMessage as it was; other
                    // exceptions set the fixed failure message and post errorNotifier.
                    controller.handler.post(controller.pinErrorNotifier);
                    
                    controller.logger.debug("-----------pinInput  ProcessTimeoutException----------");
                }
                else
                {
                    controller.logger.debug("-----------pinInput  event.getException()----------" + event.getException());
                    
                    controller.errorMessage = "密码输入失败!";
                    controller.handler.post(controller.errorNotifier);
                }
            }
            else if(event.isFailed())
            {
                controller.logger.debug("-----------pinInput  event.isFailed()----------");
                
                controller.errorMessage = "密码输入失败!";
                controller.handler.post(controller.errorNotifier);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();    
        }
    }
    
    public PinListener(LormeZaController controller)
    {
        this.controller = controller;
    }
}
