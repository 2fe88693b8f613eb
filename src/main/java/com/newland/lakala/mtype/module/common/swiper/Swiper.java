package com.newland.lakala.mtype.module.common.swiper;

import com.newland.lakala.mtype.Module;
import com.newland.lakala.mtype.event.DeviceEventListener;
import com.newland.lakala.mtype.module.common.cardreader.OpenCardReaderEvent;
import com.newland.lakala.sweep.SweepCodeModel;
import com.newland.lakala.sweep.SweepCodeResult;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 刷卡器
 */
public interface Swiper extends Module {

    /**
     * 读取磁道信息
     *
     * @param readModels 指定磁数据读取模式。
     */
    ReadSwiperResult readTrack(SwiperReadModel[] readModels, byte[] field11);

    /**
     * 扫描二维码
     */
    SweepCodeResult readSweepCodeResult(SweepCodeModel model, int timeout, byte[] field4, byte[] field11);

    /**
     * 新版本刷磁
     */
    ReadSwiperResult readTrackWithFactor(SwiperReadModel[] readModels, byte[] field11);

    /**
     * 开启刷卡器和扫码模块
     *
     * @param timeout      超时时间
     * @param timeUnit     超时时间unit
     * @param tradeShowMsg 显示类型
     * @param tips         TIP
     * @param amount       交易金额
     * @param currency     货币名称
     */
    void startSweepCodeModule(int timeout,
                              TimeUnit timeUnit,
                              TradeShowMsg tradeShowMsg,
                              String tips,
                              BigDecimal amount,
                              String currency,
                              byte[] fixField4map,
                              byte[] fixField11,
                              byte[] otherTag,
                              DeviceEventListener<OpenCardReaderEvent> listener
    );

}
