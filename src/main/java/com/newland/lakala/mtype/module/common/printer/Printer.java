package com.newland.lakala.mtype.module.common.printer;

import android.graphics.Bitmap;

import com.newland.lakala.mtype.Module;

import java.util.concurrent.TimeUnit;

/**
 * 打印模块<br>
 */
public interface Printer extends Module {
    /**
     * 打印图片
     *
     * @param align          对齐方式
     * @param bmp            图片
     * @param expiredTime    超时时间
     * @param expiredTimeUtl 超时时间的单位
     */
    void print(int align, Bitmap bmp, long expiredTime, TimeUnit expiredTimeUtl);

    /**
     * 打印图片
     *
     * @param bmp            图片
     * @param expiredTime    超时时间
     * @param expiredTimeUtl 超时时间的单位
     */
    void print(Bitmap bmp, long expiredTime, TimeUnit expiredTimeUtl);

    /**
     * 打印文字
     *
     * @param text           打印的文字
     * @param expiredTime    超时时间
     * @param expiredTimeUtl 超时时间的单位
     */
    void print(String text, long expiredTime, TimeUnit expiredTimeUtl);

    /**
     * 初始化打印机
     */
    void init();

    /**
     * 获取打印机状态
     *
     * @return
     */
    PrinterStatus getStatus();

    /**
     * 走纸
     *
     * @param type
     * @param step
     */
    void paperThrow(ThrowType type, int step);

    /**
     * 设置打印浓度
     *
     * @param density
     */
    void setDensity(int density);

    /**
     * 设置行间距
     *
     * @param space
     */
    void setLineSpace(int space);

    /**
     * 设置字库
     *
     * @param fontType
     */
    void setWordStock(WordStockType fontType);

    /**
     * 设置字体
     *
     * @param literalType
     * @param settingScope
     * @param fontType
     */
    void setFontType(LiteralType literalType, FontSettingScope settingScope,
                     FontType fontType);

    /**
     * 校验后打印
     *
     * @param printContext
     * @param printData
     * @param expiredTime
     * @param expiredTimeUtl
     */
    void checkThenPrint(PrintContext printContext, byte[] printData,
        long expiredTime, TimeUnit expiredTimeUtl);
    
    /**
     * 按上下文打印数据
     *
     * @param printContext
     * @param expiredTime
     * @param expiredTimeUtl
     * @param printData
     */
    void print(PrintContext printContext, byte[] printData, long expiredTime,
        TimeUnit expiredTimeUtl);
}
