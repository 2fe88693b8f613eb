/*
 * Exposes the attached terminal's device-management operations. Each call becomes a command object
 * that goes to the inherited invoke. Calls that need data cast the reply to that command's own
 * response type and unpack it, and the others ignore the reply. The module keeps no state of its
 * own beyond the device given to the constructor.
 */
package com.newland.lakala.me.module.manage;

import com.newland.lakala.me.cmd.manage.CmdBuzzer;
import com.newland.lakala.me.cmd.manage.CmdDeviceGetTime;
import com.newland.lakala.me.cmd.manage.CmdDeviceSetTime;
import com.newland.lakala.me.cmd.manage.CmdResetOrCancel;
import com.newland.lakala.me.cmd.manage.CmdUpdateAppOrFirmware;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.module.common.manage.DeviceManager;
import com.newland.lakala.mtype.module.common.manage.UpdateAppOrFirmwareResult;
import com.newland.lakala.mtype.module.common.manage.UpdateAppState;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.AbstractModule;

import java.util.Date;

public class MEDeviceManager extends AbstractModule implements DeviceManager{

    public MEDeviceManager(AbstractDevice device) {
        super(device);
    }

    /**
     * Sends the update state and the file contents in one command, then copies the reply's state,
     * code and hash into a new result object.
     */
    @Override
    public UpdateAppOrFirmwareResult UpdateAppOrFirmware(
            UpdateAppState updateAppState, byte[] updateFormatFile) {
        CmdUpdateAppOrFirmware.CmdUpdateAppOrFirmwareResponse rsp = (CmdUpdateAppOrFirmware.CmdUpdateAppOrFirmwareResponse) invoke(new CmdUpdateAppOrFirmware(
                updateAppState, updateFormatFile));
        return new UpdateAppOrFirmwareResult(rsp.getState(), rsp.getCode(),
                rsp.getHash());
    }

    @Override
    public void call(int times, int frequence, int pertime, int interval) {
        // The four buzzer parameters are forwarded unchanged, with no range checks here.
        invoke(new CmdBuzzer(times, frequence, pertime, interval));
    }

    @Override
    public Date getDeviceDate() {
        CmdDeviceGetTime.GetTimeResponse rsp = (CmdDeviceGetTime.GetTimeResponse) invoke(new CmdDeviceGetTime());

        return rsp.getDeviceDate();
    }

    @Override
    public ModuleType getStandardModuleType() {
         return ModuleType.COMMON_DEVICEMANAGER;
    }

    @Override
    public void shutdown() {

    }

    @Override
    public int reset() {
        // Sends one reset-or-cancel command and hands back the reply's state code as is, so the
        // caller must interpret it.
        CmdResetOrCancel.ResetOrCancelResponse rsp = (CmdResetOrCancel.ResetOrCancelResponse) invoke(new CmdResetOrCancel());
        return rsp.getState();
    }

    @Override
    public void setDeviceDate(Date date) {
        invoke(new CmdDeviceSetTime(date));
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
