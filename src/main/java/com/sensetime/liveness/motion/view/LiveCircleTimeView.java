/*
 * Shows a countdown as a filled circle with the remaining seconds drawn in its centre, and calls a
 * callback when the count runs out. startCountdown resets the count to 25 and queues a one-second
 * tick on a Handler. Each tick lowers the count and repaints the view. When the count reaches 1,
 * the next tick marks the countdown stopped and posts a stop message, which calls stop() on the
 * callback. The count, the stop flag and the callback are static, so all instances share them;
 * attaching and detaching a view swaps its own callback in and out.
 */
package com.sensetime.liveness.motion.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetix.liveness.util.Util;
import com.sensetime.sample.common.R;

import java.lang.ref.WeakReference;

public class LiveCircleTimeView extends View {

  private static final int START_COUNT = 1;
  private static final int STOP_COUNT = 2;
  private static int DEFAULT_MAX_TIME = 25;
  /**
   * Static, so every instance reads and changes the same count.
   */
  private static int currentTime = DEFAULT_MAX_TIME;
  private static boolean isStop = false;
  private static CountTimeCallBack countTimeCallBack;
  private CountTimeCallBack ownCountTimeCallBack;
  private Paint mPaint;
  /**
   * Used as the circle's radius. Without attributes it stays 30 raw pixels; with attributes its
   * default is 30 dp.
   */
  private float circle_width = 30;
  private float circle_text_size = 50;
  private int circle_color;
  private int circle_text_color;
  private TimeCountHandler timeCountHandler;

  public LiveCircleTimeView(Context context) {
    super(context);
    init(null);
  }

  public LiveCircleTimeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public LiveCircleTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    if (attrs != null) {
      final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CircleTimeView);

      circle_width = array.getDimension(R.styleable.CircleTimeView_circle_width,
          Util.dp2px(getContext(), circle_width));

      circle_color = array.getColor(R.styleable.CircleTimeView_circle_color,
          getResources().getColor(R.color.live_circle_background_color));

      circle_text_color = array.getColor(R.styleable.CircleTimeView_text_color,
          getResources().getColor(R.color.live_white));

      // The text size is always 16 dp, and no attribute is read for it.
      circle_text_size = Util.dp2px(getContext(), 16);
    } else {
      circle_color = getResources().getColor(R.color.live_circle_background_color);

      circle_text_color = getResources().getColor(R.color.live_white);
    }

    // Resets the shared count, so building another view also resets a countdown already running in
    // any other instance.
    currentTime = DEFAULT_MAX_TIME;
    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    timeCountHandler = new TimeCountHandler(this);
  }

  /**
   * A pending tick still runs but returns early on isStop. Removing STOP_COUNT keeps stop() from
   * firing.
   */
  public void cancleTime() {
    isStop = true;
    timeCountHandler.removeMessages(STOP_COUNT);
  }

  @Override public void draw(Canvas canvas) {
    super.draw(canvas);
    // 绘制内圆
    mPaint.reset();
    mPaint.setColor(circle_color);
    mPaint.setStyle(Paint.Style.FILL);

    // The halves are computed in int before widening to float, so a 101-pixel width gives a centre
    // x of 50.
    final float width = (getRight() - getLeft()) / 2;
    final float height = (getBottom() - getTop()) / 2;
    canvas.drawCircle(width, height, circle_width, mPaint);

    // 绘制数字
    mPaint.reset();
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setStrokeWidth(3);
    mPaint.setColor(circle_text_color);
    mPaint.setTextSize(circle_text_size);

    final String text = String.valueOf(currentTime);
    final Rect bounds = new Rect();
    mPaint.getTextBounds(text, 0, text.length(), bounds);
    final int textWidth = bounds.width();
    final int textHeight = bounds.height();
    // Shifting by half the text bounds centres the digits. The y value is the baseline, set half
    // the text height below the centre.
    canvas.drawText(text, 0, text.length(), width - textWidth / 2, height + textHeight / 2, mPaint);
  }

  public void setCountTimeCallBack(CountTimeCallBack countTimeCallBack) {
    LiveCircleTimeView.countTimeCallBack = countTimeCallBack;
    // Kept per instance so that onAttachedToWindow can restore it after another view has replaced
    // the static callback.
    ownCountTimeCallBack = countTimeCallBack;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (ownCountTimeCallBack != null) {
      LiveCircleTimeView.countTimeCallBack = ownCountTimeCallBack;
    }
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Clears the callback only if it is still this view's own, so a callback set by another view
    // stays in place.
    if (LiveCircleTimeView.countTimeCallBack == ownCountTimeCallBack) {
      LiveCircleTimeView.countTimeCallBack = null;
    }
  }

  public void startCountdown() {
    currentTime = DEFAULT_MAX_TIME;
    isStop = false;
    invalidate();

    // Dropping any queued tick stops a second call from starting a second, faster tick chain.
    timeCountHandler.removeMessages(START_COUNT);
    timeCountHandler.sendEmptyMessageDelayed(START_COUNT, 1000);
  }

  //解决内存泄露问题
  public static class TimeCountHandler extends Handler {
    private final WeakReference<LiveCircleTimeView> mLiveCircleTimeViewWeakReference;

    public TimeCountHandler(LiveCircleTimeView liveCircleTimeView) {
      mLiveCircleTimeViewWeakReference = new WeakReference<LiveCircleTimeView>(liveCircleTimeView);
    }

    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // If the view has been collected, the message is dropped and no further tick is queued.
      if (mLiveCircleTimeViewWeakReference.get() == null) {
        return;
      }

      switch (msg.what) {
        case STOP_COUNT:
          if (countTimeCallBack != null && isStop) {
            countTimeCallBack.stop();
          }
          break;
        case START_COUNT:
          if (isStop) {
            return;
          }
          // From 25, the 24th tick shows 1 and the 25th ends the count, about 25 seconds after the
          // start.
          if (currentTime <= 1) {
            isStop = true;
            sendEmptyMessage(STOP_COUNT);
          } else {
            currentTime--;
            // 每秒计时一次
            sendEmptyMessageDelayed(START_COUNT, 1000);

            mLiveCircleTimeViewWeakReference.get().postInvalidate();
          }
          break;
      }
    }
  }

  public interface CountTimeCallBack {
    public void stop();
  }
}
