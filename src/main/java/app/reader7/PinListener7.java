/*
 * Turns PIN-pad input events into controller state and posted tasks. The checks run in a fixed
 * order: user cancel, success, exception, then failure, and only the first match acts. An event
 * matching none posts nothing. Each outcome is delivered by posting a Runnable held by the
 * controller to controller.handler, after any data that task needs has been written.
 */
package app.reader7;

import android.os.Handler;

import com.fenvetix.lormeza7.bluetooth.LormeZaController;
import com.newland.lakala.mtype.ProcessTimeoutException;
import com.newland.lakala.mtype.event.DeviceEvent;
import com.newland.lakala.mtype.event.DeviceEventListener;
import com.newland.lakala.mtype.module.common.pin.PinInputEvent;
import com.newland.lakala.mtype.util.ISOUtils;

public class PinListener7 implements DeviceEventListener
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
        // The cast sits outside the try block, so an event of another type throws
        // ClassCastException to the caller.
        PinInputEvent event = (PinInputEvent)deviceEvent;
        
        try
        {
            if(event.isUserCanceled())
            {
                controller.logger.debug("-----------pinInput isUserCanceled----------");
                // The EMV flow is cancelled only while pinPending is set; interruptedTask is
                // posted either way.
                if(controller.pinPending)
                    controller.emvController.cancelEmv();
                controller.handler.post(controller.interruptedTask);
            }
            else if(event.isSuccess())
            {
                controller.logger.debug("-----------pinInput event.isSuccess()----------");
                
                // A fresh SwipeData replaces any earlier one, so values from a previous read do
                // not carry over.
                controller.swipeData = new SwipeData();
                
                byte[] randomNum = event.getRandomNum();
                byte[] encrypPin = event.getEncrypPin();
                
                // The random number is kept as a hex string while the PIN block stays as raw
                // bytes.
                controller.swipeData.random = ISOUtils.hexString(randomNum);
                controller.swipeData.pinBlock = encrypPin;
                controller.swipeData.pinLength = event.getInputLen();
                controller.swipeData.mac = event.getMac();
                controller.swipeData.macRandom = event.getMacRandom();
                
                controller.handler.post(controller.pinCompletedTask);
            }
            else if(event.getException() != null)
            {
                // A timeout posts timeoutTask without touching errorMessage; any other exception
                // sets a fixed failure message first.
                if(event.getException() instanceof ProcessTimeoutException)
                {
                    controller.handler.post(controller.timeoutTask);
                    
                    controller.logger.debug("-----------pinInput  ProcessTimeoutException----------");
                }
                else
                {
                    controller.logger.debug("-----------pinInput  event.getException()----------" + event.getException());
                    
                    controller.errorMessage = "密码输入失败!";
                    controller.handler.post(controller.errorTask);
                }
            }
            else if(event.isFailed())
            {
                controller.logger.debug("-----------pinInput  event.isFailed()----------");
                
                controller.errorMessage = "密码输入失败!";
                controller.handler.post(controller.errorTask);
            }
        }
        catch(Exception e)
        {
            // Exceptions thrown while handling, including from cancelEmv, are printed and not
            // passed on.
            e.printStackTrace();    
        }
    }
    
    public PinListener7(LormeZaController controller)
    {
        this.controller = controller;
    }
}
