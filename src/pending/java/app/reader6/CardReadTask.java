/*
 * Connects the reader and then starts a card read with the stored arguments, reporting each
 * outcome by posting a notifier to controller.handler. A connection failure ends the run before
 * any read is attempted. The arrays are kept by reference, so changes the caller makes to them
 * before run executes are seen by the read.
 */
package app.reader6;

import com.fenvetix.lormeza6.bluetooth.LormeZaController;
import com.newland.mtype.ModuleType;

import app.common.presenter.StringUtil2;

public class CardReadTask implements Runnable
{
    public final LormeZaController controller;
    
    public final String tag;
    public final ModuleType[] moduleTypes;
    public final byte[] cmdBytes;
    public final byte[] keyBytes;
    public final byte[] dataBytes;

    @Override
    public void run()
    {
        try
        {
            controller.connect();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            
            // The fixed message is set before errorNotifier is posted so the notifier can read it.
            controller.errorMessage = "\u8bbe\u5907\u8fde\u63a5\u5931\u8d25!";
            controller.handler.post(controller.errorNotifier);
            return;
        }
        
        
        try
        {
            LormeZaController.startCardRead(controller, tag, moduleTypes, cmdBytes, keyBytes, dataBytes);
        }
        catch(Exception e)
        {
            // Interruption is reported through interruptedNotifier and leaves errorMessage
            // unchanged.
            if(e instanceof InterruptedException)
            {
                controller.handler.post(controller.interruptedNotifier);
                return;
            }
            
            controller.errorMessage =
                StringUtil2.appendExceptionMessage(e, StringUtil2.newBuilder("读卡失败 "));
            controller.handler.post(controller.errorNotifier);
        }
    }
    
    public CardReadTask(LormeZaController controller, String tag, 
            ModuleType[] moduleTypes, byte[] cmdBytes, byte[] keyBytes, byte[] dataBytes)
    {
        this.controller = controller;
        this.tag = tag;
        this.moduleTypes = moduleTypes;
        this.cmdBytes = cmdBytes;
        this.keyBytes = keyBytes;
        this.dataBytes = dataBytes;
    }
}
