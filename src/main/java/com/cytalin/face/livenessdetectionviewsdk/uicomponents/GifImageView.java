package com.cytalin.face.livenessdetectionviewsdk.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cytalin.face.livenessdetectorsdk.utilities.utils.PackageNameManager;

public class GifImageView extends ImageView {
  private static final String TAG = "GifImageView";
  private int frameIndex = 0;
  private int frameDuration = 1000;
  /**
   * This initializer runs during construction, including XML inflation. Creating the view before
   * the liveness PackageNameManager holds a package name therefore throws RuntimeException.
   */
  private String packageName = PackageNameManager.getPackageName();

  public GifImageView(Context mContext, AttributeSet attrs) {
    super(mContext, attrs);
  }

  public GifImageView(Context mContext, AttributeSet attrs, int defStyle) {
    super(mContext, attrs, defStyle);
  }

}
