/*
 * Drives the device display by sending one command per operation through the inherited invoke:
 * screen clearing, drawing, cursor, colour, backlight and flush settings, and menus. Queries cast
 * the reply to the command's response type and return a single field. launchMenu and showMenu wait
 * three seconds beyond the caller's timeout and read the reply's status flags, returning null on
 * device cancel; launchMenu also throws on its other failures. The loadMenu overloads send a menu
 * tree, optionally with encrypted data and a MAC, and return the device's load result.
 */
package com.newland.lakala.me.module.lcd;

import com.newland.lakala.me.cmd.lcd.CmdClearScreen;
import com.newland.lakala.me.cmd.lcd.CmdDrawBitmap;
import com.newland.lakala.me.cmd.lcd.CmdDrawLine;
import com.newland.lakala.me.cmd.lcd.CmdDrawRectangle;
import com.newland.lakala.me.cmd.lcd.CmdDrawString;
import com.newland.lakala.me.cmd.lcd.CmdDrawStringWithinTime;
import com.newland.lakala.me.cmd.lcd.CmdFlush;
import com.newland.lakala.me.cmd.lcd.CmdGetCursorPosition;
import com.newland.lakala.me.cmd.lcd.CmdGetFontSize;
import com.newland.lakala.me.cmd.lcd.CmdGetLCDClass;
import com.newland.lakala.me.cmd.lcd.CmdLaunchMenu;
import com.newland.lakala.me.cmd.lcd.CmdLoadMenu;
import com.newland.lakala.me.cmd.lcd.CmdLoadMenuWithMac;
import com.newland.lakala.me.cmd.lcd.CmdSetBackgroundLight;
import com.newland.lakala.me.cmd.lcd.CmdSetCursorPosition;
import com.newland.lakala.me.cmd.lcd.CmdSetDisplayType;
import com.newland.lakala.me.cmd.lcd.CmdSetFlushType;
import com.newland.lakala.me.cmd.lcd.CmdSetFontColor;
import com.newland.lakala.me.cmd.lcd.CmdShowMenu;
import com.newland.lakala.mtype.DeviceRTException;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.module.common.lcd.Color;
import com.newland.lakala.mtype.module.common.lcd.DispType;
import com.newland.lakala.mtype.module.common.lcd.FlushType;
import com.newland.lakala.mtype.module.common.lcd.FontSize;
import com.newland.lakala.mtype.module.common.lcd.LCD;
import com.newland.lakala.mtype.module.common.lcd.LCDClass;
import com.newland.lakala.mtype.module.common.lcd.LoadMenuResult;
import com.newland.lakala.mtype.module.common.lcd.PicBitmap;
import com.newland.lakala.mtype.module.common.lcd.PicLine;
import com.newland.lakala.mtype.module.common.lcd.PicRectangle;
import com.newland.lakala.mtype.module.common.lcd.Picture;
import com.newland.lakala.mtype.module.common.lcd.Point;
import com.newland.lakala.mtype.module.common.lcd.menu.Menu;
import com.newland.lakala.mtype.module.common.lcd.menu.MenuRoot;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.AbstractModule;

import app.common.presenter.StringUtil2;

import java.util.concurrent.TimeUnit;

/**
 * lcd模块实现类
 */
public class MELCD extends AbstractModule implements LCD {

    /**
     * 构造函数
     *
     * @param dev 设备实例
     */
    public MELCD(AbstractDevice dev) {
        super(dev);
    }

    @Override
    public void clearScreen() {
        invoke(new CmdClearScreen());
    }

    @Override
    public void disableBackgroundLight() {
        invoke(new CmdSetBackgroundLight(false));
    }

    @Override
    public void draw(Picture pic) {
        // Dispatches on the concrete picture class. A Picture that is not a bitmap, line or
        // rectangle sends no command and returns without error.
        if (pic instanceof PicBitmap) {
            invoke(new CmdDrawBitmap((PicBitmap) pic));
        } else if (pic instanceof PicLine) {
            invoke(new CmdDrawLine((PicLine) pic));
        } else if (pic instanceof PicRectangle) {
            invoke(new CmdDrawRectangle((PicRectangle) pic));
        }
    }

    @Override
    public void drawWithinTime(String str, int times) {
        invoke(new CmdDrawStringWithinTime(str, times));
    }

    @Override
    public void enableBackgroundLight() {
        invoke(new CmdSetBackgroundLight(true));
    }

    @Override
    public void flush() {
        invoke(new CmdFlush());
    }

    @Override
    public Point getCursorPosition() {
        // Each getter casts the reply to the matching response class, so a reply of another type
        // would fail with ClassCastException.
        CmdGetCursorPosition.CmdGetCursorPositionResponse getCursorPositionResp = (CmdGetCursorPosition.CmdGetCursorPositionResponse) invoke(new CmdGetCursorPosition());
        return getCursorPositionResp.getPosition();
    }

    @Override
    public FontSize getFontSize() {
        CmdGetFontSize.CmdGetFontSizeResponse getFontSizeResp = (CmdGetFontSize.CmdGetFontSizeResponse) invoke(new CmdGetFontSize());
        return getFontSizeResp.getFontSize();
    }

    @Override
    public LCDClass getLCDClass() {
        CmdGetLCDClass.CmdGetLCDClassResponse getLCDClassResp = (CmdGetLCDClass.CmdGetLCDClassResponse) invoke(new CmdGetLCDClass());
        return getLCDClassResp.getLCDClass();
    }

    @Override
    public ModuleType getStandardModuleType() {
        return ModuleType.COMMON_LCD;
    }

    @Override
    public String launchMenu(long timeout, TimeUnit unit) {
        // The device command receives the caller's timeout unchanged, while invoke waits three
        // more seconds, truncated to whole seconds: a 10 s timeout gives a 13 s wait.
        int t = (int) unit.toSeconds(timeout) + 3;
        CmdLaunchMenu.CmdLaunchMenuResponse launchMenuResp =
                (CmdLaunchMenu.CmdLaunchMenuResponse) invoke(new CmdLaunchMenu(timeout, unit), t,
                        TimeUnit.SECONDS);
        // Status checks run in this order: device cancel returns null, then no menu, MAC error and
        // timeout each throw DeviceRTException code -103 with the reply's key code. Only a reply
        // with none of these flags returns its ECode.
        if (launchMenuResp.isDeviceCanceled()) {
            return null;
        } else if (launchMenuResp.isNoMenu()) {
            throw new DeviceRTException(-103, StringUtil2.newStringBuilderStr(
                    "launchMenu failed  due to no menu, " + "resultCode = ").append(launchMenuResp.getKeycode()).toString());
        } else if (launchMenuResp.isMacError()) {
            throw new DeviceRTException(-103, StringUtil2.newStringBuilderStr(
                    "launchMenu failed  due to mac error, " + "resultCode = ").append(launchMenuResp.getKeycode()).toString());
        } else if (launchMenuResp.isTimeout()) {
            throw new DeviceRTException(-103, StringUtil2.newStringBuilderStr(
                    "launchMenu failed  due to time out, " + "resultCode = ").append(launchMenuResp.getKeycode()).toString());
        }
        return launchMenuResp.getECode();
    }

    @Override
    public LoadMenuResult loadMenu(MenuRoot rootMenu, long timeout,
                                   TimeUnit unit) {
        CmdLoadMenu loadMenu = new CmdLoadMenu(rootMenu, timeout, unit);
        // Unlike launchMenu and showMenu, this uses invoke's default wait; timeout and unit go
        // only to the device command.
        CmdLoadMenu.CmdLoadMenuResponse loadMenuResp = (CmdLoadMenu.CmdLoadMenuResponse) invoke(loadMenu);
        return loadMenuResp.getLoadResult();
    }

    @Override
    public void setCursorPosition(Point point) {
        invoke(new CmdSetCursorPosition(point));
    }

    @Override
    public void setDisplayType(DispType displayType) {
        invoke(new CmdSetDisplayType(displayType));
    }

    @Override
    public void setFlushType(FlushType flushType) {
        invoke(new CmdSetFlushType(flushType));
    }

    @Override
    public void setNormalWordsColor(Color color) {
        // The second argument selects what the colour applies to: 0 for normal words, 1 for
        // reversal words, 2 for reversal background, matching the three setter methods.
        invoke(new CmdSetFontColor(color, (byte) 0));
    }

    @Override
    public void setReversalBackgroundColor(Color color) {
        invoke(new CmdSetFontColor(color, (byte) 2));
    }

    @Override
    public void setReversalWordsColor(Color color) {
        invoke(new CmdSetFontColor(color, (byte) 1));
    }

    @Override
    public Menu showMenu(MenuRoot rootMenu, long timeout, TimeUnit unit) {
        int t = (int) unit.toSeconds(timeout) + 3;
        // Kept in a local because this command instance's menu context is needed after the reply
        // to map the returned code back to a Menu.
        CmdShowMenu cmdShowMenu = new CmdShowMenu(rootMenu, timeout, unit);
        CmdShowMenu.CmdShowMenuResponse showMenuResp = (CmdShowMenu.CmdShowMenuResponse) invoke(cmdShowMenu, t,
                TimeUnit.SECONDS);
        // Unlike launchMenu, a timeout here yields null instead of an exception.
        if (showMenuResp.isDeviceCanceled() || showMenuResp.isTimeout()) {
            return null;
        }
        // The reply's ECode is the key into the command's menu context, and the entry found is
        // cast to Menu.
        return (Menu) cmdShowMenu.getMenuContext().get(showMenuResp.getECode());
    }


    @Override
    public LoadMenuResult loadMenu(MenuRoot rootMenu, int master_id,
                                   byte[] encryData, byte[] mac, long timeout, TimeUnit unit) {
        CmdLoadMenuWithMac loadMenuWithMac =
                new CmdLoadMenuWithMac(rootMenu, master_id, encryData, mac,
                        timeout, unit);
        CmdLoadMenuWithMac.CmdLoadMenuWithMacResponse loadMenuWithMacResp =
                (CmdLoadMenuWithMac.CmdLoadMenuWithMacResponse) invoke(loadMenuWithMac);
        return loadMenuWithMacResp.getLoadResult();
    }

    @Override
    public void draw(String content) {
        CmdDrawString cmdDrawString = new CmdDrawString(content);
        invoke(cmdDrawString);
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
