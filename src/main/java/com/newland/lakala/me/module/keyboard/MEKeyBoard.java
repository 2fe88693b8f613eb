/*
 * Reads amounts, numbers, passwords and free strings from the device keypad. Each read method
 * converts the caller's timeout to whole seconds and builds one input command that tells the
 * device which input kind to collect. It records the command in lastCmd so cancelLastReading can
 * abort it, then passes it to invoke with the handler and an event maker. The three event makers
 * turn the device reply into a KeyBoardReadingEvent: a value on success, an empty event when there
 * is no response or the user cancelled, and an event carrying the exception if conversion fails.
 */
package com.newland.lakala.me.module.keyboard;

import com.newland.lakala.me.cmd.keyboard.CmdInputData;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.event.DeviceEventListener;
import com.newland.lakala.mtype.log.DeviceLogger;
import com.newland.lakala.mtype.log.DeviceLoggerFactory;
import com.newland.lakala.mtype.module.common.keyboard.KeyBoard;
import com.newland.lakala.mtype.module.common.keyboard.KeyBoardReadingEvent;
import com.newland.lakala.mtype.module.common.lcd.DispType;
import com.newland.lakala.mtypex.AbstractCommandInvoker;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.AbstractModule;
import com.newland.lakala.mtypex.cmd.DeviceResponse;
import com.newland.lakala.mtypex.conn.AbortableDeviceCommand;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 键盘模块
 */
public class MEKeyBoard extends AbstractModule implements KeyBoard {
    /**
     * 上次操作命令
     */
    private volatile CmdInputData lastCmd;
    /**
     * Key code in an input response that marks the entry as cancelled; every event maker turns it
     * into an empty event instead of reading data.
     */
    private static final int KEYCODE_CANCEL = 0x06;

    private DeviceLogger logger = DeviceLoggerFactory
            .getLogger(MEKeyBoard.class);

    /**
     * 构造函数
     *
     * @param dev 设备实例
     */
    public MEKeyBoard(AbstractDevice dev) {
        super(dev);
    }

    @Override
    public void cancelLastReading() {
        // Reads the volatile field once so the null check and the abort act on the same command
        // even if another read replaces lastCmd meanwhile. The field is cleared before aborting so
        // a second cancel does not abort the same command again.
        AbortableDeviceCommand lastCmdTmp = lastCmd;
        if (lastCmdTmp != null) {
            lastCmd = null;
            lastCmdTmp.abort();
        }
    }

    @Override
    public ModuleType getStandardModuleType() {
        return ModuleType.COMMON_KEYBOARD;
    }

    @Override
    public void readAmt(DispType dispType, String informationLine1, String informationLine2, int minLenth, int maxLenth, long timeout, TimeUnit unit, DeviceEventListener<KeyBoardReadingEvent<BigDecimal>> handler) {
        // Only whole seconds are kept: 2500 ms becomes t = 2, so the device is told 2000 ms while
        // invoke waits t + 3 = 5 s. This gives the device time to report its own timeout before
        // the wait ends.
        int t = (int) unit.toSeconds(timeout);
        // input type 1: amount
        CmdInputData cmdInputData = new CmdInputData((int) TimeUnit.SECONDS.toMillis(t), 1, minLenth, maxLenth, dispType, informationLine1, informationLine2);
        // Stored before invoke so that cancelLastReading can reach this read.
        lastCmd = cmdInputData;
        invoke(cmdInputData, t + 3, TimeUnit.SECONDS, handler, new KeyBoardInputDecimalEventMaker());
    }

    @Override
    public void readNumber(DispType dispType, String informationLine1, String informationLine2, int minLenth, int maxLenth, long timeout, TimeUnit unit, DeviceEventListener<KeyBoardReadingEvent<BigDecimal>> handler) {
        int t = (int) unit.toSeconds(timeout);

        // input type 2: number
        CmdInputData cmdInputData = new CmdInputData((int) TimeUnit.SECONDS.toMillis(t), 2, minLenth, maxLenth, dispType, informationLine1, informationLine2);
        lastCmd = cmdInputData;
        // Same timing as readAmt, but the number event maker reads getNumberData rather than
        // getAmountData.
        invoke(cmdInputData, t + 3, TimeUnit.SECONDS, handler, new KeyBoardInputNumberEventMaker());
    }

    @Override
    public void readPwd(DispType dispType, String informationLine1, String informationLine2, int minLenth, int maxLenth, long timeout, TimeUnit unit, DeviceEventListener<KeyBoardReadingEvent<String>> handler) {
        int t = (int) unit.toSeconds(timeout);

        // input type 4: password
        CmdInputData cmdInputData = new CmdInputData((int) TimeUnit.SECONDS.toMillis(t), 4, minLenth, maxLenth, dispType, informationLine1, informationLine2);
        lastCmd = cmdInputData;
        // Password entry uses the string event maker, so the result arrives as a String, the same
        // as readString.
        invoke(cmdInputData, t + 3, TimeUnit.SECONDS, handler, new KeyBoardInputStringEventMaker());
    }

    @Override
    public void readString(DispType dispType, String informationLine1, String informationLine2, int minLenth, int maxLenth, long timeout, TimeUnit unit, DeviceEventListener<KeyBoardReadingEvent<String>> handler) {
        int t = (int) unit.toSeconds(timeout);

        // input type 3: string
        CmdInputData cmdInputData = new CmdInputData((int) TimeUnit.SECONDS.toMillis(t), 3, minLenth, maxLenth, dispType, informationLine1, informationLine2);
        logger.debug("CmdInputData cmdInputData = new CmdInputData");
        lastCmd = cmdInputData;
        invoke(cmdInputData, t + 3, TimeUnit.SECONDS, handler, new KeyBoardInputStringEventMaker());
    }

    @Override
    public String getExModuleType() {
        return null;
    }

    @Override
    public boolean isStandardModule() {
        return true;
    }


    /**
     * This class is inner (non-static) so makeEvent can call the enclosing module's dealDevResp.
     * The private constructor limits creation to this module's read methods. It converts an input
     * reply into a BigDecimal amount event.
     */
    public class KeyBoardInputDecimalEventMaker implements AbstractCommandInvoker.EventMaker<KeyBoardReadingEvent<BigDecimal>> {

        private KeyBoardInputDecimalEventMaker() {
        }

        @Override
        public KeyBoardReadingEvent<BigDecimal> makeEvent(
                DeviceResponse daoEvent) {
            try {
                // A null from dealDevResp gives an empty event rather than a value, just like a
                // cancel key code.
                DeviceResponse response = dealDevResp(daoEvent);
                if (response == null) {
                    return new KeyBoardReadingEvent<>();
                } else {
                    CmdInputData.CmdInputDataResponse inputDataResp = (CmdInputData.CmdInputDataResponse) response;
                    if (inputDataResp.getKeyCode() == KEYCODE_CANCEL) {
                        return new KeyBoardReadingEvent<>();
                    }
                    return new KeyBoardReadingEvent<>(
                            inputDataResp.getAmountData());
                }
            } catch (Exception e) {
                // Any failure, including a reply of another response type failing the cast, is
                // returned inside the event instead of being thrown, so the handler sees it.
                return new KeyBoardReadingEvent<>(e);

            }
        }

    }

    /**
     * Same flow as the decimal maker but takes getNumberData; used by readNumber.
     */
    public class KeyBoardInputNumberEventMaker implements AbstractCommandInvoker.EventMaker<KeyBoardReadingEvent<BigDecimal>> {

        private KeyBoardInputNumberEventMaker() {
        }

        @Override
        public KeyBoardReadingEvent<BigDecimal> makeEvent(
                DeviceResponse daoEvent) {
            try {
                DeviceResponse response = dealDevResp(daoEvent);
                if (response == null) {
                    return new KeyBoardReadingEvent<>();
                } else {
                    CmdInputData.CmdInputDataResponse inputDataResp = (CmdInputData.CmdInputDataResponse) response;
                    if (inputDataResp.getKeyCode() == KEYCODE_CANCEL) {
                        return new KeyBoardReadingEvent<>();
                    }
                    return new KeyBoardReadingEvent<>(
                            inputDataResp.getNumberData());
                }
            } catch (Exception e) {
                return new KeyBoardReadingEvent<>(e);

            }
        }

    }

    /**
     * Shared by readPwd and readString. It returns getStringData and has the same empty and
     * exception cases as the other makers.
     */
    public class KeyBoardInputStringEventMaker implements AbstractCommandInvoker.EventMaker<KeyBoardReadingEvent<String>> {

        private KeyBoardInputStringEventMaker() {
        }

        @Override
        public KeyBoardReadingEvent<String> makeEvent(DeviceResponse daoEvent) {
            try {
                DeviceResponse response = dealDevResp(daoEvent);
                if (response == null) {
                    return new KeyBoardReadingEvent<>();
                } else {
                    CmdInputData.CmdInputDataResponse inputDataResp = (CmdInputData.CmdInputDataResponse) response;
                    if (inputDataResp.getKeyCode() == KEYCODE_CANCEL) {
                        return new KeyBoardReadingEvent<>();
                    }
                    return new KeyBoardReadingEvent<>(
                            inputDataResp.getStringData());
                }
            } catch (Exception e) {
                return new KeyBoardReadingEvent<>(e);

            }
        }

    }

}
