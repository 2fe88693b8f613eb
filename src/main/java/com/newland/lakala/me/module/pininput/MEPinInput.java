/*
 * Drives PIN entry on the device, either blocking until the reply arrives or handing the reply to
 * a listener as a PinInputEvent. Every entry point converts the timeout to whole seconds and caps
 * it at 255, because the command carries it in one byte, then builds the matching start command.
 * The listener-based entries keep their command in lastCmd so cancelPinInput can abort it from
 * another call, but the blocking entry does not store its command. Replies are sorted into PIN
 * data, user cancel or error.
 */
package com.newland.lakala.me.module.pininput;

import com.newland.lakala.me.cmd.pininput.CmdStartNoPinInputVN;
import com.newland.lakala.me.cmd.pininput.CmdStartPinInput;
import com.newland.lakala.me.cmd.pininput.CmdStartPinInputVN;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.ProcessTimeoutException;
import com.newland.lakala.mtype.event.DeviceEventListener;
import com.newland.lakala.mtype.log.DeviceLogger;
import com.newland.lakala.mtype.log.DeviceLoggerFactory;
import com.newland.lakala.mtype.module.common.pin.PinInput;
import com.newland.lakala.mtype.module.common.pin.PinInputEvent;
import com.newland.lakala.mtype.module.common.pin.PinInputRespKey;
import com.newland.lakala.mtype.module.common.pin.PinInputResult;
import com.newland.lakala.mtypex.AbstractCommandInvoker;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.AbstractModule;
import com.newland.lakala.mtypex.cmd.DeviceResponse;
import com.newland.lakala.mtypex.conn.AbortableDeviceCommand;

import java.util.concurrent.TimeUnit;

public class MEPinInput  extends AbstractModule implements PinInput{
	private DeviceLogger devicelogger=DeviceLoggerFactory.getLogger(MEPinInput.class);
    /**
     * Most recent listener-based PIN command. It is null until one starts and again after
     * cancelPinInput clears it.
     */
    private AbortableDeviceCommand lastCmd;
    public MEPinInput(AbstractDevice device) {
        super(device);
    }

    @Override
    public void cancelPinInput() {
        if(lastCmd !=null){
            // The field is cleared before abort runs on the saved reference, so a repeated cancel
            // finds null and does nothing.
            AbortableDeviceCommand tmp = lastCmd;
            lastCmd = null;            
            tmp.abort();
        }
    }

    @Override
    public ModuleType getStandardModuleType() {
        return ModuleType.COMMON_PININPUT;
    }

    @Override
    public PinInputResult startPinInput(int mainKeyIndex, long timeout, TimeUnit timeunit) {
    	// The device gets the timeout as one byte, so it is capped at 0xff seconds,
    	// and the host waits the same capped time.
    	long timeoutSec = Math.min(timeunit.toSeconds(timeout), 0xff);
        // toSeconds truncates, so 1500 ms becomes 1 second and the device gets 0x01, while 300
        // seconds is capped to 255 (0xff) for both device and host wait.
        CmdStartPinInput.CmdStartPinInputResponse rsp = (CmdStartPinInput.CmdStartPinInputResponse) invoke(
        		new CmdStartPinInput(mainKeyIndex, (byte)(timeoutSec&0xff)),
                timeoutSec,
                TimeUnit.SECONDS
                );
        // A null reply is reported as a timeout rather than returned.
        if(rsp == null){
        	throw new ProcessTimeoutException("response is null!");
        }
        // Only the ENSURE key yields PIN data, and any other result key, not just CANCEL, is
        // reported as a user cancel.
        if (rsp.getResultKey() == PinInputRespKey.ENSURE) {
            return PinInputResult.getSuccessRslt(rsp.getRandomNum(),
                    rsp.getEncryptLen(), rsp.getPinBlock(),null,null);
        } else {
            return PinInputResult.getUserCanceledRslt();
        }
    }    

    

    @Override
    public void startPinInputWithNonBlock(int mainKeyIndex, long timeout,
            TimeUnit timeunit, DeviceEventListener<PinInputEvent> listener) {
        // The int cast cannot overflow, since the value is at most 255 after the cap.
        final int timeoutSec = (int)Math.min(timeunit.toSeconds(timeout), 0xff);
        CmdStartPinInput cmd = new CmdStartPinInput(
                    mainKeyIndex,
                    (byte)(timeoutSec&0xff));
        // Stored before invoke so that cancelPinInput can reach this input.
        lastCmd = cmd;
        // The host waits ten seconds beyond the value sent to the device.
        invoke(
                cmd,
                timeoutSec + 10,
                TimeUnit.SECONDS, 
                listener,
                new AbstractCommandInvoker.EventMaker<PinInputEvent>(){
                    @Override
                    public PinInputEvent makeEvent(DeviceResponse resp){
                        PinInputEvent evt = null;
                        try{
                            resp = dealDevResp(resp);
                            if(resp == null){
                                evt = new PinInputEvent();
                            }else{
                                CmdStartPinInput.CmdStartPinInputResponse rsp = (CmdStartPinInput.CmdStartPinInputResponse)resp;
                                if( PinInputRespKey.CANCEL == rsp.getResultKey()){
                                    devicelogger.debug("user cancel input:return code:"+rsp.getResultKey());
                                    evt = new PinInputEvent();
                                }else
                                {
                                    evt = new PinInputEvent(rsp.getEncryptLen(),rsp.getPinBlock(),rsp.getRandomNum(),null,null);
                                }
                            }
                        }catch(Exception e){
                            evt = new PinInputEvent (e);
                        }
                        return evt;
                    }
                });
    }


	@Override
	public void startPinInput(int mainKeyIndex, long timeout,
			TimeUnit timeunit,DeviceEventListener<PinInputEvent> listener) {
        final int timeoutSec = (int)Math.min(timeunit.toSeconds(timeout), 0xff);
        final CmdStartPinInputVN cmd = new CmdStartPinInputVN(
        			mainKeyIndex,
                    (byte)(timeoutSec&0xff));
        // Stored before invoke, as in the non-blocking variant, so cancelPinInput can abort this
        // command.
        lastCmd = cmd;
        // Here the host waits three seconds beyond the device timeout.
        invoke(
                cmd,
                timeoutSec + 3,
                TimeUnit.SECONDS, 
                listener,
                new AbstractCommandInvoker.EventMaker<PinInputEvent>(){
                    @Override
                    public PinInputEvent makeEvent(DeviceResponse resp){
                        PinInputEvent evt = null;
                        try{
                            resp = dealDevResp(resp);
                            if(resp == null){
                                evt = new PinInputEvent();
                            }else{
                                CmdStartPinInputVN.CmdStartPinInputVNResponse rsp = (CmdStartPinInputVN.CmdStartPinInputVNResponse)resp;
                                if( PinInputRespKey.CANCEL == rsp.getResultKey()){
                                    devicelogger.debug("user cancel input:return code:"+rsp.getResultKey());
                                    evt = new PinInputEvent();
                                }else
                                {
                                    evt = new PinInputEvent(
                                    		rsp.getEncryptLen(),
                                    		rsp.getPinBlock(),
                                    		rsp.getRandomNum(),
                                    		rsp.getMacRandom(),
                                    		rsp.getMac());
                                }
                            }
                        }catch(Exception e){
                            evt = new PinInputEvent (e);
                        }
                        return evt;
                    }
                });
	}
	
	@Override
	public void startPinInput(int mainKeyIndex, long timeout,
			TimeUnit timeunit,DeviceEventListener<PinInputEvent> listener,boolean canBypass) {
        final int timeoutSec = (int)Math.min(timeunit.toSeconds(timeout), 0xff);
        // canBypass decides only the one-byte range flag, and the other command fields are the
        // same in both branches.
        CmdStartNoPinInputVN cmd = null;
        // range flag: 0 allows bypassing the PIN, 1 does not
        if(canBypass){
        cmd = new CmdStartNoPinInputVN(
        			mainKeyIndex,
                    (byte)(timeoutSec&0xff),
                     (byte)0);
        }else{
        cmd = new CmdStartNoPinInputVN(
    			 mainKeyIndex,
                 (byte)(timeoutSec&0xff),
                 (byte)1);            	
        }
        lastCmd = cmd;
        invoke(
                cmd,
                timeoutSec + 3,
                TimeUnit.SECONDS, 
                listener,
                new AbstractCommandInvoker.EventMaker<PinInputEvent>(){
                    @Override
                    public PinInputEvent makeEvent(DeviceResponse resp){
                        PinInputEvent evt = null;
                        try{
                            resp = dealDevResp(resp);
                            if(resp == null){
                                evt = new PinInputEvent();
                            }else{
                                CmdStartNoPinInputVN.CmdStartNoPinInputVNResponse rsp = (CmdStartNoPinInputVN.CmdStartNoPinInputVNResponse)resp;
                                if( PinInputRespKey.CANCEL == rsp.getResultKey()){
                                    devicelogger.debug("user cancel input:return code:"+rsp.getResultKey());
                                    evt = new PinInputEvent();
                                }else
                                {
                                    evt = new PinInputEvent(
                                    		rsp.getEncryptLen(),
                                    		rsp.getPinBlock(),
                                    		rsp.getRandomNum(),
                                    		rsp.getMacRandom(),
                                    		rsp.getMac());
                                }
                            }
                        }catch(Exception e){
                        	devicelogger.debug("-----------------startPinInput  Exception--------------:"+e);
                            evt = new PinInputEvent (e);
                        }
                        return evt;
                    }
                });
	}

	@Override
	public String getExModuleType() {
		return null;
	}

	@Override
	public boolean isStandardModule() {
		return true;
	}

}
