package com.newland.mobjack_me30e;

import android.content.Context;

import java.util.Objects;

import com.fenvetix.lormeza6.LormeZaController;
import com.newland.mobjack_me30e.inner.MobileSwiperReader;

public abstract class MobileMSR {

    public static final int ERROR = -1;
    public static final int ERROR_FAIL_TO_START = -2;
    public static final int ERROR_FAIL_TO_GET_KSN = -3;
    public static final String NLMSR_SDK_VERSION = "3.1.8_ME30E";
    /**
     *
     * <font color="blue">检测是否插入安卓设备</font>
     *
     * 插入插孔则返回true
     */
    public abstract boolean isDevicePresent();
    /**
     * Open the audio channel to read card.
     *
     */
    public abstract void startLormeZa();
    /**
     * Open the audio channel to read card with specified Key Serial Number.
     *
     * @param keySerialNumber : the key Serial Number to the device.
     *  */
    public abstract void startLormeZa(String keySerialNumber);
    /**
     * <font color="blue">热插拔检测</font><br>
     *
     * 检测到设备热插拔的变换时将返回true值
     */
    public abstract boolean detectDeviceChange();
    /**
     * Stop the LormeZa operation
     */
    public abstract void stopLormeZa();
    /**
     * <font color="blue">获取KSN密钥信息</font><br>
     */
    public abstract String getLormeZaKsn();
    public abstract LormeZaController.LormeZaControllerState getLormeZaState();
    /**
     * <font color="blue">删除MobileMSR实例对象</font>
     */
    public void deleteLormeZa(){
        stopLormeZa();
        // Clearing the shared reference makes the next newInstance call build a fresh reader.
        instance = null;
    };
    /**
     * <font color="blue">创建实例对象</font><br>
     */
    public static MobileMSR newInstance(Context context, LormeZaController.LormeZaListener listener) {
        // Creates the single shared reader on the first call and reuses it afterwards. The second
        // check under the class lock stops two racing callers from each constructing one.
        if(instance == null) {
            synchronized (MobileMSR.class) {
                if(instance == null)
                    instance = new MobileSwiperReader(context, listener);
            }
        }else if(!Objects.equals(instance.getDelegate(), listener)) {
            instance.stopLormeZa();
            instance.setDelegate(listener);
        }
        return instance;
    }
    private static MobileMSR instance = null;

    public abstract void resetScreen();

    /**
     * <font color="blue">设置监听</font><br>
     *
     * @param listener
     */
    public void setDelegate(LormeZaController.LormeZaListener listener) {};
    /**
     * @return 返回当前绑定的监听
     */
    public LormeZaController.LormeZaListener getDelegate() {return null;};
    /**
     *
     * <font color="blue">设置开启刷卡、输入密码预制IO</font><br>
     */
    public abstract boolean setStartParameter(int index, Object value);

    /**
     *  输入签名密码
     */
    public abstract void startInputPIN();

    public abstract void setDetectDeviceChange(boolean fullStop);

}
