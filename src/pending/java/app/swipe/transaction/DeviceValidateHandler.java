/*
 * Turns a device-validation event into reactions on a ValidateCallback, then reports a connection
 * state; with no callback set, nothing happens. The switch picks a dialog, message or re-login by
 * the event's ordinal. Afterwards Enable reports sign-up success and Disable reports a new device.
 * Every other event reports sign-up failure and, for a Bluetooth swiper, starts a thread that
 * disconnects it.
 */
package app.swipe.transaction;

import com.dorledex.swiper.swip.DeviceValidateEvent;
import com.dorledex.swiper.swip.ESwiperType;
import com.dorledex.swiper.swip.SwiperProcessState;

public class DeviceValidateHandler
{
    public ValidateCallback callback;

    public static void handleValidateEvent(DeviceValidateHandler h, DeviceValidateEvent event)
    {
        if (h.callback != null)
        {
            // The cases rest on the declaration order of DeviceValidateEvent, so reordering that
            // enum changes which reaction each event gets.
            switch (event.ordinal())
            {
                case 0:
                    h.callback.swiperNotOpenDialog();
                    break;
                case 1:
                    h.callback.showUserError("刷卡器与您的登录手机号码冲突，点击“重新登录”，输入开通刷卡器时的手机号码登录。");
                    break;
                case 2:
                    // reLogin is posted to the UI thread, while the other callbacks here are
                    // called directly on the caller's thread.
                    h.callback.runOnUiThread(h.callback::reLogin);
                    break;
                case 3:
                    String message = String.format("刷卡器不可用，请更换刷卡器。如有疑问请致电%s", "555-0100");
                    h.callback.showMessageAndExit(message, true);
                    break;
                case 4:
                    h.callback.showMessageAndExit("刷卡器与当前设备冲突,请更换刷卡器");
                    break;
                case 5:
                    h.callback.badNetWorkDialogd();
                    break;
                case 6:
                    h.callback.badNetWorkDialogd040118();
                    break;
                default:
                    //ignore
            }

            if (event == DeviceValidateEvent.Enable)
            {
                h.callback.onConnectionState(SwiperProcessState.SIGN_UP_SUCCESS);
            }
            else if (event == DeviceValidateEvent.Disable)
            {
                h.callback.onConnectionState(SwiperProcessState.NEW_DEVICE);
            }
            else
            {
                h.callback.onConnectionState(SwiperProcessState.SIGN_UP_FAILED);
                if (h.callback.getSwiperManager().getType() == ESwiperType.Bluetooth)
                {
                    if (event != DeviceValidateEvent.Disable)
                    {
                        // The disconnect runs on a new thread, so this method returns without
                        // waiting for it to finish.
                        new Thread(h.callback.getSwiperManager()::disconnect).start();
                    }
                }
            }
        }
    }
}
