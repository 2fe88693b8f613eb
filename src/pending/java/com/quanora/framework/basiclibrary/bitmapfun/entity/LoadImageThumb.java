/*
 * Load request for a media thumbnail identified by a source id and a thumbnail kind, with memory
 * caching on and storage caching and cutting off. Both keys combine a fixed prefix with the id and
 * kind. Only the cache key adds the size, so every size of one thumbnail shares a single source
 * key.
 */
package com.quanora.framework.basiclibrary.bitmapfun.entity;

import android.content.Context;

import com.quanora.framework.basiclibrary.bitmapfun.util.Utils;

public class LoadImageThumb extends LoadImage{
	private final String THUMB_FLAG = "sample_thumb" ;
	private final Context mApplication;
	
	private final int mTyle;
	private final int mSourceId;
	
	private String mCacheKey = null;
	private String mSrcKey = null;
	private String mLocalPath = null;
	
	public LoadImageThumb(ImageWorkspace mImageWorksapce, Context context, String localPath, int type, int sourceId,
			 int width, int height) {
		super(mImageWorksapce, width, height, true, false, false);
		this.mLocalPath = localPath;
		// Stores the application context derived from the one passed in, so the context argument
		// must not be null.
		this.mApplication = context.getApplicationContext();
		this.mTyle = type;
		this.mSourceId = sourceId;
	}
	
	public Context getApplication(){
		return this.mApplication;
	}
	public int getTyle(){
		return this.mTyle;
	}
	public int getSourceId(){
		return this.mSourceId;
	}
	@Override
	public boolean isComplete() {
		// Only kinds 1 and 3 count as complete. Any other kind makes the request incomplete,
		// whatever the local path holds.
		boolean isComplete = false;
		// thumbnail kinds 3 (micro) and 1 (mini)
		if( mTyle == 3 ||
				mTyle == 1){
			isComplete = true;
		}
		return isComplete;
	}

	@Override
	public String getCacheKey() {
		if(mCacheKey == null){
			// For example, source id 42, kind 1 and 200 by 200 hash the string
			// "sample_thumb421200200".
			mCacheKey = Utils.hashKeyForDisk(THUMB_FLAG+mSourceId+mTyle+width+height);
		}
		return mCacheKey;
	}

	@Override
	public String getSrcKey() {
		if(mSrcKey == null){
			mSrcKey = Utils.hashKeyForDisk(THUMB_FLAG+mSourceId+mTyle);
		}
		return mSrcKey;
	}

	public String getLocalPath(){
		return this.mLocalPath;
	}
}
