package com.newland.lakala.mtype.module.common.lcd;

import com.newland.lakala.mtype.module.common.lcd.menu.Menu;
import com.newland.lakala.mtype.module.common.lcd.menu.MenuRoot;

import java.util.concurrent.TimeUnit;

/**
 * 液晶显示模块
 *
 */
public interface LCD extends com.newland.lakala.mtype.Module {

    /**
     * 获取屏幕类型
     *
     * @return 当前屏幕类型
     */
    public abstract LCDClass getLCDClass();

    /**
     * 获取字体大小
     *
     * @return 当前字体信息
     */
    public abstract FontSize getFontSize();

    /**
     * 获取字符输入位置
     *
     * @return 返回当前光标的位置
     */
    public abstract Point getCursorPosition();
    public abstract void setCursorPosition(Point point);

    /**
     * 打开背光灯
     */
    public abstract void enableBackgroundLight();

    /**
     * 关闭背光灯
     */
    public abstract void disableBackgroundLight();

    /**
     * 设置正显文字颜色
     *
     * @param color 颜色值
     */
    public abstract void setNormalWordsColor(Color color);

    /**
     * 设置反显背景颜色
     *
     * @param color 颜色值
     */
    public abstract void setReversalBackgroundColor(Color color);

    /**
     * 设置反显文字颜色
     *
     * @param color 颜色值
     */
    public abstract void setReversalWordsColor(Color color);

    /**
     * 显示类型(反显、正显)
     *
     * @param dispType 显示类型
     */
    public abstract void setDisplayType(DispType dispType);

    /**
     * 设置刷新类型
     *
     * @param flushType 刷新类型
     */
    public abstract void setFlushType(FlushType flushType);

    /**
     * 刷新（将待输出的图文展示到屏幕上）
     */
    public abstract void flush();

    /**
     * 清屏
     */
    public abstract void clearScreen();

    /**
     * 光标处输出字符串
     *
     * @param msg 待显示的消息
     */
    public abstract void draw(String msg);

    /**
     * 光标处输出字符串，显示指定时间
     *
     * @param msg 待显示的消息
     * @param second 显示时间
     */
    public abstract void drawWithinTime(String msg, int second);

    /**
     * 上屏图片
     *
     * @param picture 待显示的图形
     */
    public abstract void draw(Picture picture);

    // ////////////////////////////////////////////////////////////////////
    // 模块向密码键盘加载应用级菜单 /////////////////////////////////////////
    // ////////////////////////////////////////////////////////////////////

    /**
     * 向密码键盘加载应用级菜单
     *
     * @param menuRoot 应用级菜单
     * @param delRate 菜单下载速率
     * @param fileBusiMac 菜单文件mac
     * @param menuMac 菜单内容mac
     * @param timeout 超时时间
     * @param timeUnit 超时时间单位
     */
    public abstract LoadMenuResult loadMenu(MenuRoot menuRoot,
                                            int delRate,
                                            byte[] fileBusiMac,
                                            byte[] menuMac,
                                            long timeout,
                                            TimeUnit timeUnit);

    /**
     * 向密码键盘加载应用级菜单
     *
     * @param menuRoot 应用级菜单
     * @param timeout 超时时间
     * @param timeUnit 超时时间单位
     */
    public abstract LoadMenuResult loadMenu(MenuRoot menuRoot,
                                            long timeout,
                                            TimeUnit timeUnit);

    /**
     * 显示应用级菜单
     *
     * @param menuRoot 应用级菜单
     * @param timeout 超时时间
     * @param timeUnit 超时时间单位
     * @return 返回选择的菜单项
     */
    public abstract Menu showMenu(MenuRoot menuRoot, long timeout, TimeUnit timeUnit);

    /**
     * 通知模块显示之前已加载的菜单
     *
     * @param timeout 超时时间
     * @param timeUnit 超时时间单位
     * @return 选择结果
     */
    public abstract String launchMenu(long timeout, TimeUnit timeUnit);

}
