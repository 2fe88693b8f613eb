/*
 * Settings for 2400 baud: frame size 148 instead of 144, sync 50 and pilot 60 instead of 25 and
 * 30. Tail size and repeat count are the same as the defaults.
 */
package app.modem.config;

public class Config2400 extends DeviceConfig {

    @Override
    public int frameSize() { // 数据包长度  148-2400, 144-4800
        return 148;
    }

    @Override
    public int baudRate() {    // 波特率，2400
        return 2400;
    }

    @Override
    public int pilotSize() {    // 60
        return 60;
    }

    @Override
    public int tailSize() {    //帧尾  40
        return 40;
    }

    @Override
    public int syncSize() {    // 50
        return 50;
    }

    @Override
    public int repeatCount() {  //发送5次
        return 5;
    }
}
