/*
 * Callback contract through which swipe processing reports state changes, info updates, and the
 * start and completion of a swipe.
 */
package app.swipe.transaction;

import com.dorledex.swiper.swip.SwiperInfo;
import com.dorledex.swiper.swip.SwiperProcessState;

public interface SwiperCallback {
    void onProcessStateChanged(SwiperProcessState state, SwiperInfo info);

    void onInfoUpdated(SwiperInfo info);

    void onSwipeStarted(SwiperInfo info);

    void onSwipeCompleted(SwiperInfo info);
}
