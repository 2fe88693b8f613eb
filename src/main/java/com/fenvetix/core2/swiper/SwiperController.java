package com.fenvetix.core2.swiper;

import android.content.Context;

import com.fenvetix.core2.swiper.Adapter.SwiperAdapter;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapterListener;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapterPayFi;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapterQ201;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapterQ202;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapterQ203;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapterQ206;
import com.fenvetix.core2.swiper.Adapter.SwiperAdapterQV30E;

/** Holds the adapter of the reader model in use and passes calls to it. */
public class SwiperController {
    private final Context context;
    private SwiperAdapter currentAdapter;
    private SwiperAdapterListener listener;

    public SwiperController(Context context) {
        this.context = context;
    }

    /** Replaces the current adapter by one for type; a model with no adapter leaves none. */
    public SwiperAdapter setSwiperType(ESwiperType type) {
        if (currentAdapter != null) {
            currentAdapter.deleteSwiper();
        }
        switch (type) {
            case PayFi:
                currentAdapter = new SwiperAdapterPayFi(context);
                break;
            case Q201:
                currentAdapter = new SwiperAdapterQ201(context);
                break;
            case Q202:
                currentAdapter = new SwiperAdapterQ202(context);
                break;
            case Q203:
                currentAdapter = new SwiperAdapterQ203(context);
                break;
            case Q206:
                currentAdapter = new SwiperAdapterQ206(context);
                break;
            case QV30E:
                currentAdapter = new SwiperAdapterQV30E(context);
                break;
            default:
                currentAdapter = null;
                break;
        }
        if (currentAdapter != null && listener != null) {
            currentAdapter.setListener(listener);
        }
        return currentAdapter;
    }

    public SwiperAdapter getCurrentAdapter() {
        return currentAdapter;
    }

    public void setListener(SwiperAdapterListener listener) {
        this.listener = listener;
        if (currentAdapter != null) {
            currentAdapter.setListener(listener);
        }
    }

    public void startSwiper() {
        if (currentAdapter != null) {
            currentAdapter.startSwiper();
        }
    }

    public void stopSwiper() {
        if (currentAdapter != null) {
            currentAdapter.stopSwiper();
        }
    }
}
