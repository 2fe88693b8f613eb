/*
 * Describes one image load request: a target size, whether the memory and storage caches may be
 * used, a cut flag, and an optional listener with the Handler it should be called on. Subclasses
 * supply the cache key, the source key and the completeness check. The static helpers deliver
 * progress and finish callbacks. Depending on whether a handler is set and which thread calls,
 * they post to the handler, call inline, or start a new thread. Two more helpers map style names
 * to widths and back.
 */
package com.quanora.framework.basiclibrary.bitmapfun.entity;

import android.os.Handler;
import android.os.Looper;

import com.quanora.framework.basiclibrary.bitmapfun.listener.LoadImageProgressListener;
import com.quanora.framework.basiclibrary.bitmapfun.listener.LoadImageSimpleListener;
import com.quanora.framework.basiclibrary.log.PALog;

import java.io.Serializable;

/**
 * 加载图片
 *
 */
public abstract class LoadImage implements Serializable{
	private static final long serialVersionUID = -1553083837863333470L;
	private static final String TAG = LoadImage.class.getSimpleName();
	public static final int MAX_WIDTH = 960;
	public static final int MAX_HEIGHT = 960;
	private ImageWorkspace mImageWorksapce;
	
	protected int width = MAX_WIDTH;
	protected int height = MAX_HEIGHT; 
	protected boolean cacheMemoryAvailable = false;
	protected boolean cacheStoregeAvailable = false;
	protected boolean isCut = false;
	private int loadingImageResId;
    private Handler mHandler;
	private LoadImageSimpleListener mListener;
	
	
	public LoadImage(ImageWorkspace mImageWorksapce, int width, int height
			, boolean cacheMemoryAvailable, boolean cacheStoregeAvailable, boolean isCut) {
		super();
		this.mImageWorksapce = mImageWorksapce;
		this.width = width;
		this.height = height;
		this.cacheMemoryAvailable = cacheMemoryAvailable;
		this.cacheStoregeAvailable = cacheStoregeAvailable;
		this.isCut = isCut;
	}
	public ImageWorkspace getImageWorksapce() {
		return mImageWorksapce;
	}

	
	/**
	 * The handler may be null. Whether it is set decides where updateDownloadProgress and
	 * finishDownload run the listener callbacks.
	 */
	public void setLoadListener(LoadImageSimpleListener listener,Handler handler){
		this.mListener = listener;
		this.mHandler = handler;
	}

    public LoadImageSimpleListener getListener(){
    	return this.mListener;
    }
    public boolean isCut() {
		return isCut;
	}
	public void setCut(boolean isCut) {
		this.isCut = isCut;
	}
	
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	
	public int getLoadingImageResId() {
		return loadingImageResId;
	}
	public boolean isCacheMemoryAvailable() {
		return cacheMemoryAvailable;
	}
	public void setCacheMemoryAvailable(boolean cacheMemoryAvailable) {
		this.cacheMemoryAvailable = cacheMemoryAvailable;
	}
	public boolean isCacheStoregeAvailable() {
		return cacheStoregeAvailable;
	}
	public void setCacheStoregeAvailable(boolean cacheStoregeAvailable) {
		this.cacheStoregeAvailable = cacheStoregeAvailable;
	}
    public Handler getHandler(){
    	return mHandler;
    }
	public abstract String getCacheKey();

	public abstract String getSrcKey();

	public abstract boolean isComplete();
	
	/**
	 * Unknown or null names give 100; null is safe because equals is called on the literal. For
	 * example, "small480" returns 480.
	 */
	public static int getWidthByStyleName(String styleName){
		if ("small810".equals(styleName)) {
			return 810 ;
		} else if ("small600".equals(styleName)) {
			return 600 ;
		} else if ("small480".equals(styleName)) {
			return 480 ;
		} else if ("small360".equals(styleName)) {
			return 360 ;
		} else if ("small160".equals(styleName)) {
			return 160 ;
		} else {
			return 100 ;
		}
	}
	/*** 
	 * 下载进度更新
	 */
	public static void updateDownloadProgress(final LoadImage loadImage, final float percent
			, final long downloadLength, final long sumLength){
		/** 下载进度更新，如果设置了监听*/
		if (loadImage.getListener() instanceof LoadImageProgressListener) {
			
			// Progress goes only to listeners that implement LoadImageProgressListener. A plain
			// simple listener, or a null one, receives nothing.
			Handler handler = loadImage.getHandler();
			final LoadImageProgressListener httpLinstener = (LoadImageProgressListener) loadImage.getListener();
			/**有handler时通过handler回调*/
			if (handler != null ) {  
				PALog.i(TAG, "imagecache manager threadName:"
						+ Thread.currentThread().getName() + " UI线程回调  progress  当前进度:"+percent+"  当前下载:"+downloadLength+"  总长度:"+sumLength);
				// With a handler, the callback is always posted, even when the caller is already
				// on the handler's thread, so it runs later on that looper.
				handler.post(new Runnable() {
					@Override
					public void run() {
						httpLinstener.onLoadImageProgress(loadImage
								, percent, downloadLength, sumLength);
					}
				});
		   } else {
			   PALog.i(TAG, "imagecache manager threadName:"
				   		+ Thread.currentThread().getName() + " 非UI线程回调  progress  当前进度:"+percent+"  当前下载:"+downloadLength+"  总长度:"+sumLength);
			   try {
				   	// Without a handler, a call from the main thread moves the callback to a new
				   	// thread so it never runs on the UI thread. From any other thread, it runs
				   	// inline on the caller's thread.
				   	if(Looper.getMainLooper() == Looper.myLooper()){
			    		//避免在UI线程中回调，另起线程
						 new Thread(new Runnable(){
							@Override
							public void run() {
								httpLinstener.onLoadImageProgress(loadImage
										, percent, downloadLength, sumLength);
							}	
						 }).start();
			    	} else {
			    		httpLinstener.onLoadImageProgress(loadImage
								, percent, downloadLength, sumLength);
			    	}
			} catch (Exception e) {
				e.printStackTrace();
				// Exceptions from the inline call or from starting the thread are printed and
				// rethrown as RuntimeException. Exceptions thrown later inside the started thread
				// are not caught here.
				throw new RuntimeException("程序崩溃");
			}
		}
	  }
	}
	/***
	 * 加载完成的消息
	 * @param response
	 */
	public static void finishDownload(LoadImageResponse response){
		// The request is read from the response, so the response must carry its LoadImage. The
		// instanceof check below passes only for a non-null listener.
		LoadImage loadImage = response.getLoadImage();
		PALog.i(TAG, "imagecache manager threadName:"
				+ Thread.currentThread().getName() + " 回调 finish  "+ response);
		if (loadImage.getListener() instanceof LoadImageSimpleListener) {
			Handler handler = loadImage.getHandler();
			final LoadImageSimpleListener httpLinstener = (LoadImageSimpleListener) loadImage.getListener();
			if (handler != null) { 
				// With a handler, a call already on the main thread runs the listener immediately,
				// and any other thread posts to the handler. Progress callbacks, by contrast, are
				// always posted.
				if(Looper.getMainLooper() == Looper.myLooper()){
					httpLinstener.onLoadImageFinish(response);
		    	} else {
		    		handler.post(new Runnable() {
						@Override
						public void run() {
							httpLinstener.onLoadImageFinish(response);
						}
					});
		    	}
			} else {
				try {
					// Without a handler, this follows the same rule as progress: the main thread
					// spawns a new thread, and other threads call inline.
					if(Looper.getMainLooper() == Looper.myLooper()){
						 new Thread(new Runnable(){
							@Override
							public void run() {
								httpLinstener.onLoadImageFinish(response);
							}	
						 }).start();
			    	} else {
			    		httpLinstener.onLoadImageFinish(response);
			    	}
				} catch (Exception e) {
					e.printStackTrace();
					throw new RuntimeException("程序崩溃");
				}
			}
		}
	}
	/**
	 * Inverse of getWidthByStyleName, rounding down to the nearest listed width. For example, 700
	 * gives "small600". Anything under 160 gives "small", which getWidthByStyleName maps to 100.
	 */
	public static String getStyleNameByWidth(int width){
		if (width >= 810){
			return "small810";
		} else if (width >= 600){
			return "small600";
		} else if (width >= 480) {
			return "small480";
		} else if (width >= 360) {
			return "small360";
		} else if (width >= 160) {
			return "small160";
		} else if (width >= 100) {
			return "small";
		} else {
			return "small";
		}
	}
}
