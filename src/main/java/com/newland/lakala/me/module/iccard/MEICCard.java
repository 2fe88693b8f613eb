/*
 * Adapts the IC card module interface to device commands. Each method builds one command, sends it
 * through the inherited invoke and, where a result is expected, casts the reply to that command's
 * response type and returns one field from it. Powering on returns the card's ATR, the slot check
 * returns a state per slot, and call exchanges one APDU. The module reports itself as the standard
 * common IC card module, so it has no extended type name.
 */
package com.newland.lakala.me.module.iccard;

import com.newland.lakala.me.cmd.iccard.CmdICCardCall;
import com.newland.lakala.me.cmd.iccard.CmdICCardDisable;
import com.newland.lakala.me.cmd.iccard.CmdICCardEnable;
import com.newland.lakala.me.cmd.iccard.CmdICCardTest;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.module.common.iccard.ICCardModule;
import com.newland.lakala.mtype.module.common.iccard.ICCardSlot;
import com.newland.lakala.mtype.module.common.iccard.ICCardSlotState;
import com.newland.lakala.mtype.module.common.iccard.ICCardType;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.AbstractModule;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * IC卡模块实现类
 */
public class MEICCard extends AbstractModule implements ICCardModule {

    /**
     * 构造函数
     *
     * @param dev 设备实例
     */
    public MEICCard(AbstractDevice dev) {
        super(dev);
    }

    @Override
    public ModuleType getStandardModuleType() {
        return ModuleType.COMMON_ICCARD;
    }

    @Override
    public byte[] powerOn(ICCardSlot slot, ICCardType type) {
        CmdICCardEnable cmd = new CmdICCardEnable(slot, type);
        CmdICCardEnable.CmdICCardEnableResponse enableResp = (CmdICCardEnable.CmdICCardEnableResponse) invoke(cmd);
        return enableResp.getATR();
    }

    @Override
    public void powerOff(ICCardSlot slot, ICCardType type) {
        invoke(new CmdICCardDisable(slot, type));
    }

    @Override
    public Map<ICCardSlot, ICCardSlotState> checkSlotsState() {
        CmdICCardTest cmd = new CmdICCardTest();
        CmdICCardTest.CmdICCardTestResponse testResp = (CmdICCardTest.CmdICCardTestResponse) invoke(cmd);
        return testResp.getICCardState();
    }

    @Override
    public byte[] call(ICCardSlot slot, ICCardType type, byte[] apdu_command, long timeout, TimeUnit unit) {
        // The wait is three seconds beyond the caller's timeout, truncated to whole seconds: 5000
        // ms gives 5 + 3 = 8 s, and 1500 ms gives 1 + 3 = 4 s. The APDU command itself carries no
        // timeout; only this wait uses it.
        int t = (int) unit.toSeconds(timeout) + 3;
        CmdICCardCall.CmdICCardCallResponse cmdICCardCallResponse = (CmdICCardCall.CmdICCardCallResponse) invoke(new CmdICCardCall(slot, type, apdu_command), t, TimeUnit.SECONDS);
        return cmdICCardCallResponse.getResponse();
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
