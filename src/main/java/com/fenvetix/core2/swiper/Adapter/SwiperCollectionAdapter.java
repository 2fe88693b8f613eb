package com.fenvetix.core2.swiper.Adapter;

/**
 * 刷卡器读取适配器，刷卡读取卡号，密码采集适配器。
 */
public abstract class SwiperCollectionAdapter extends SwiperAdapter{

	/**
	 * 开始刷卡，开启一次交易。
	 */
	public abstract void startSwiper(String amount);
	
	/**
	 * 开始输入密码。
	 * @see {@link SwiperCollectionAdapterListener#onPinInputCompleted(String, String, int, byte[], byte[])}
	 * @see {@link SwiperCollectionAdapterListener#onWaitingForPinEnter()}
	 */
	public abstract void startInputPIN();
	
    /**
     * 重置刷卡器界面。此事件为异步事件，调用后应等待刷卡器返回结果，参见{@link SwiperCollectionAdapterListener#onResetScreenCompleted()}.
     */	
	public abstract void resetScreen();
	
    /**
     * 设置刷卡器参数。
     * 
     * @param  tag 标签，定义参数类型。 
     * @param  value 标签对应的值，格式为对象，可传递自定义参数。
     */					
	public abstract void setStartParameter(int tag, Object value);

}
