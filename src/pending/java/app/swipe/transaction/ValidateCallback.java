/*
 * Callbacks the validation handler uses to show errors, dialogs and exit messages, to trigger
 * re-login, to report connection states, to run work on the UI thread and to reach the swiper
 * manager.
 */
package app.swipe.transaction;

import com.dorledex.swiper.swip.SwiperProcessState;

public interface ValidateCallback
{
    void showUserError(String message);

    void reLogin();

    void showMessageAndExit(String message);

    void showMessageAndExit(String message, boolean haveSwiper);

    void badNetWorkDialogd();

    void swiperNotOpenDialog();

    SwiperManager getSwiperManager();

    void onConnectionState(SwiperProcessState state);

    void runOnUiThread(Runnable runnable);

    void badNetWorkDialogd040118();

}
