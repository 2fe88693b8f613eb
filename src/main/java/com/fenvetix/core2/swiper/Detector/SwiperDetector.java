/*
 * Abstract base for card-reader detectors, each one a BroadcastReceiver whose lifecycle is
 * start(), stop() and isStartup(), with results delivered to the listener given through
 * setListener. The static factory initWithType picks the concrete detector class for a port type
 * and builds it with the given context; callers then set a listener and call start().
 */
package com.fenvetix.core2.swiper.Detector;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.fenvetix.core2.swiper.SwiperDefine;

/**
 * 刷卡器检测器抽象类，定义了刷卡器检测器的生命周期方法。
 */
public abstract class SwiperDetector extends BroadcastReceiver{
    /**
     * 获取刷卡器类型
     * @return 当前刷卡器检测器的刷卡器类型
     */
	public abstract SwiperDefine.SwiperPortType getSwiperPortType();
	
    /**
     * 启动检测，检测结果通过#setListener设置的回调返回。
     */	
	public abstract void start();

    /**
     * 停止检测。
     */		
	public abstract void stop();
	
    /**
     * 设置刷卡器检测信息回调事件接收者。
     * <p>刷卡器检测事件回调接口：
     * {@link SwiperDetectorListener#onConnected}
     * {@link SwiperDetectorListener#onDisconnected}
     */		
	public abstract void setListener(SwiperDetectorListener listener);

    /**
     *当前是否处于检测器检测状态。
     * 在调用start()到 stop()之间，返回true。 
     */
	public abstract boolean isStartup();
	
    /**
     *当前是否已连接刷卡器。
     */
	public abstract boolean isConnected();

	/**
	 * 根据类型创建刷卡器检测器
	 * @param portType 支持的刷卡器类型
	 * @param context 应用程序上下文
	 * @return 刷卡器检测器
	 */
	public static SwiperDetector initWithType(SwiperDefine.SwiperPortType portType, Context context){
		// Stays null for any port type that has no case below, so the factory can return null and
		// callers must check for it before use.
		SwiperDetector detector = null;

		switch (portType) {
            case TYPE_AUDIO:
                /**
                 * typeAudio类型的刷卡器检测
                 */
                detector = new SwiperDetectorAudio(context);
                break;
			case TYPE_WIFI:
                /**
				 * typeWIFI类型的刷卡器检测
				 */

                detector = new SwiperDetectorWIFI(context);
                break;
            case TYPE_BLUETOOTH:
				detector = new SwiperDetectorBluetooth(context);
				break;
            case TYPE_LKLMOBILE:
				detector = new SwiperDetectorLKLMobile(context);
				break;
            // Unlisted port types fall through here, leaving detector null.
            default:
            	break;
        }
		return detector;  
	}

}
