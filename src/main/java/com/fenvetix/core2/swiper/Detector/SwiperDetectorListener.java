package com.fenvetix.core2.swiper.Detector;

import com.fenvetix.core2.swiper.SwiperController;

/**
 * 刷卡器检测回调。实现此接口可以检测读卡器状态变化，如果有刷卡器到位，移出，接口会返回。
 */
public interface SwiperDetectorListener {
	  /**
     * 当前控制器。
     * 
     * @return  获取调用者的刷卡器控制器。
     */	
	SwiperController getSwiperController();
	  /**
     * 检测器刷卡器插入时回调。
     * 
     * @param   detector 产生回调事件的检测器。
     */	
	void onConnected(SwiperDetector detector);
	  /**
     * 检测器刷卡器拔出时回调。
     * 
     * @param   detector 产生回调事件的检测器。
     */	
	void onDisconnected(SwiperDetector detector);

}
