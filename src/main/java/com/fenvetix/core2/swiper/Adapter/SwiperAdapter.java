package com.fenvetix.core2.swiper.Adapter;

import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.core2.swiper.SwiperDefine;
import com.newland.lakala.mtype.module.common.security.GetDeviceInfo;

/** One reader model behind a common API; the adapter reports the reader's events to its listener. */
public abstract class SwiperAdapter {
    public abstract void setListener(SwiperAdapterListener listener);

    public abstract void startSwiper();

    public abstract void stopSwiper();

    public abstract void deleteSwiper();

    public abstract boolean isDevicePresent();

    public abstract String getKSN();

    public abstract ESwiperType getSwiperType();

    public abstract SwiperDefine.SwiperControllerState getLormeZaState();

    public abstract GetDeviceInfo getRealDevice();
}
