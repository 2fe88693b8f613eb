/*
 * Image load request for a file in local storage. The path decides completeness, which requires an
 * existing regular file, and feeds both cache keys. Those keys are hashed with
 * Utils.hashKeyForDisk and kept after first use. The shorter constructors chain down to the full
 * one, defaulting storage caching and cutting to false and the size to 960 by 960.
 */
package com.quanora.framework.basiclibrary.bitmapfun.entity;

import com.quanora.framework.basiclibrary.bitmapfun.util.Utils;

import java.io.File;

public class LoadImageFile extends LoadImage{
	private static final long serialVersionUID = 7104020755219869839L;
	private String mLocalPath;
	/**
	 * Computed lazily, so changing the width, height or cut flag after the first getCacheKey call
	 * does not change the stored key.
	 */
	private String mCacheKey = null;
	private String mSrcKey = null;
	public LoadImageFile(ImageWorkspace mImageWorksapce, String file,
			boolean cacheMemoryAvailable, boolean cacheStoregeAvailable, int width, int height) {
		super(mImageWorksapce, width, height, cacheMemoryAvailable, cacheStoregeAvailable, false);
		this.mLocalPath = file;
	}
	
	
	/**
	 * Memory caching is off, and the size is 960 by 960 through the chained constructors.
	 */
	public LoadImageFile(ImageWorkspace mImageWorksapce, String file) {
		this(mImageWorksapce, file, false);
	}
	
	public LoadImageFile(ImageWorkspace mImageWorksapce, String file,
			boolean cacheMemoryAvailable) {
		this(mImageWorksapce, file,cacheMemoryAvailable,MAX_WIDTH,MAX_HEIGHT);
	}
	
	public LoadImageFile(ImageWorkspace mImageWorksapce, String file,
			boolean cacheMemoryAvailable,int width, int height) {
		this(mImageWorksapce, file
				, cacheMemoryAvailable, false, width, height);
	}
	
	public LoadImageFile(ImageWorkspace mImageWorksapce, String file,
			boolean cacheMemoryAvailable, String styleName) {
		// The style width is used for both dimensions; for example, "small360" gives 360 by 360.
		this(mImageWorksapce, file
				, cacheMemoryAvailable, false, LoadImage.getWidthByStyleName(styleName), LoadImage.getWidthByStyleName(styleName));
	}

	@Override
	public boolean isComplete(){
		return mLocalPath != null && new File(mLocalPath).isFile();  
	}
	
	/***
	 * 获取缓存key
	 * 
	 * @return String
	 */
	public String getCacheKey() {
		if (mCacheKey == null) {
			// The hash input is the path, width, height and cut flag concatenated, such as
			// "/a.jpg960960false", so the same file at another size gets its own cache entry.
			mCacheKey = Utils.hashKeyForDisk(mLocalPath+width+height+isCut);
		}
		return mCacheKey;
	}
	
	@Override
	public String getSrcKey(){
		if (mSrcKey == null) {
			mSrcKey = Utils.hashKeyForDisk(mLocalPath);
		}
		return mSrcKey;
	}
	
	public String getLocalPath() {
		return mLocalPath;
	}

	@Override
	public String toString() {
		return "LoadImageFile [mLocalPath=" + mLocalPath + ", width=" + width
				+ ", height=" + height + ", cacheMemoryAvailable="
				+ cacheMemoryAvailable + ", cacheStoregeAvailable="
				+ cacheStoregeAvailable + "]";
	}
}
