/*
 * Card-reading module contract: callers ask which reader module types are supported, then open one
 * or more of them. Each open passes a timeout, a display message, and the transaction date-time,
 * amount and serial number. The result comes back through a listener typed to OpenCardReaderEvent.
 * A pending read can be stopped with cancelCardRead.
 */
package com.newland.lakala.mtype.module.common.cardreader;

import com.newland.lakala.mtype.Module;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.event.DeviceEventListener;
import com.newland.lakala.mtype.module.common.swiper.TradeShowMsg;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 刷卡器模块，可以打开读卡器
 */
public interface CardReader extends Module {

    /**
     * 获取支持的读卡器类型
     *
     * @return 支持的读卡器类型
     */
    public abstract ModuleType[] getSupportCardReaderModule();

    /**
     * 打开用户指定类型的读卡器<br>
     *
     * @param openedCardModuleTypes 指定需要打开的读卡器集合，支持传入多个值
     * @param dueTime               读卡的超时时长，由timeoutUnit指定时间单位
     * @param timeoutUnit           读卡的超时的单位
     * @param showMsg               显示消息 详见{@link TradeShowMsg}
     * @param listener              监听器，接收监听回调
     */
    public abstract void openCardReader(ModuleType[] openedCardModuleTypes, long dueTime, TimeUnit timeoutUnit,
                                        TradeShowMsg showMsg, String transDateTime, BigDecimal transAmount, String transSerialNumber,
                                        byte[] efc20Data, byte[] efc22Data, byte[] efc21Data, DeviceEventListener<OpenCardReaderEvent> listener);



    /**
     * Same as the other openCardReader overload, but without the three extra byte-array data
     * blocks. The result still arrives as an OpenCardReaderEvent on the listener.
     */
    public abstract void openCardReader(ModuleType[] openedCardModuleTypes, long dueTime, TimeUnit timeoutUnit,
                                        TradeShowMsg showMsg, String transDateTime, BigDecimal transAmount, String transSerialNumber,
                                        DeviceEventListener<OpenCardReaderEvent> listener);
    
    /**
     * 取消读卡操作
     */
    public abstract void cancelCardRead();

}
