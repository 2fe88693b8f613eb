package com.cytalin.face.livenessdetectionviewsdk.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
  private static final String TAG = "GifImageView";
  private int frameIndex = 0;
  private int frameDuration = 1000;
  /**
   * This initializer runs during construction, including XML inflation, after the view holds its
   * context, so the package name is the context's.
   */
  private String packageName = getContext().getPackageName();

  public GifImageView(Context mContext, AttributeSet attrs) {
    super(mContext, attrs);
  }

  public GifImageView(Context mContext, AttributeSet attrs, int defStyle) {
    super(mContext, attrs, defStyle);
  }

}
