package com.newland.lakala.mtype.module.common.keyboard;

import com.newland.lakala.mtype.event.DeviceEventListener;
import com.newland.lakala.mtype.module.common.lcd.DispType;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 读键盘输入的模块
 */
public interface KeyBoard extends com.newland.lakala.mtype.Module {

    /**
     * 数字输入
     *
     * @param dispType 显示类型
     * @param title 标题
     * @param contentFormat 内容格式
     * @param min 最小输入长度
     * @param max 最大输入长度
     * @param timeout 超时时间
     * @param timeUnit 超时时间单位
     * @param listerner 键盘事件监听器
     */
    public void readNumber(DispType dispType,
                           String title,
                           String contentFormat,
                           int min,
                           int max,
                           long timeout,
                           TimeUnit timeUnit,
                           DeviceEventListener<KeyBoardReadingEvent<BigDecimal>> listerner)
            ;

    /**
     * 金额输入
     *
     * @param dispType 显示类型
     * @param title 标题
     */
    public void readAmt(DispType dispType,
                        String title,
                        String contentFormat,
                        int min,
                        int max,
                        long timeout,
                        TimeUnit timeUnit,
                        DeviceEventListener<KeyBoardReadingEvent<BigDecimal>> listerner);

    /**
     * 读字符串
     */
    public void readString(DispType dispType,
                           String title,
                           String contentFormat,
                           int min,
                           int max,
                           long timeout,
                           TimeUnit timeUnit,
                           DeviceEventListener<KeyBoardReadingEvent<String>> listerner);

    /**
     * pwd输入
     */
    public void readPwd(DispType dispType,
                        String title,
                        String contentFormat,
                        int min,
                        int max,
                        long timeout,
                        TimeUnit timeUnit,
                        DeviceEventListener<KeyBoardReadingEvent<String>> listerner);

    /**
     * 取消上一次的读键盘请求
     */
    public void cancelLastReading();

}
