/*
 * Draws a filled circle with the remaining seconds at its centre and counts down once a second
 * from 25, then notifies a callback. startCountdown resets the count and posts a delayed
 * START_COUNT. Each START_COUNT decrements, reschedules itself and redraws. When a tick finds 1
 * left, it sets the stop flag and sends STOP_COUNT, which calls the registered callback. The
 * count, the stop flag and the callback slot are static and shared by every instance. Each view
 * keeps its own callback and reinstalls it when attached.
 */
package com.fenvetix.liveness.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetix.koalajs.R;
import com.fenvetix.liveness.util.Util;

import java.lang.ref.WeakReference;

/**
 * 动作检验的倒计时圆圈
 */
public class LiveCircleTimeView extends View {

    /**
     * Shared stop flag. startCountdown clears it; cancleTime and a finished count set it. A
     * START_COUNT tick ends when it finds the flag set, and STOP_COUNT calls the callback only
     * while the flag is set.
     */
    private static boolean isStop;

    /* 动作检验的默认时间*/
    private static int DEFAULT_MAX_TIME = 25;

    /*默认宽度*/
    private float circle_width = 30;

    /* 文字大小*/
    private float circle_text_size = 50;

    /*圆圈背景色*/
    private int circle_color;

    /*文字颜色*/
    private int circle_text_color;

    /*当前剩余时间*/
    private static int currentTime = DEFAULT_MAX_TIME;

    private static final int START_COUNT = 1;
    private static final int STOP_COUNT = 2;

    private Paint mPaint;

    private TimeCountHandler timeCountHandler;

    /**
     * Shared slot that STOP_COUNT calls. It is replaced by setCountTimeCallBack and by any view
     * being attached.
     */
    private static CountTimeCallBack countTimeCallBack;

    private CountTimeCallBack ownCountTimeCallBack;

    public LiveCircleTimeView(Context context) {
        super(context);
        init(null);
    }

    public LiveCircleTimeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet);

    }

    public LiveCircleTimeView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(attributeSet);
    }

    private void init(AttributeSet attrs) {

        if (attrs != null) {

            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleTimeView);
            // circle_width is used as the circle radius. Its fallback treats the initial 30 as dp.
            // Without attributes, the else branch leaves the radius at 30 raw px and the text size
            // at 50 px.
            circle_width = a.getDimension(R.styleable.CircleTimeView_circle_width, Util.dp2px(getContext(), circle_width));
            circle_color = a.getColor(R.styleable.CircleTimeView_circle_color, getResources().getColor(R.color.live_circle_background_color));
            circle_text_color = a.getColor(R.styleable.CircleTimeView_text_color, getResources().getColor(R.color.live_white));
            // When attributes are given, the text size is always 16dp, whatever the XML sets.
            circle_text_size = Util.dp2px(getContext(), 16);

        } else {
            circle_color = getResources().getColor(R.color.live_circle_background_color);
            circle_text_color = getResources().getColor(R.color.live_white);
        }

        // Constructing any instance resets the shared count that every other instance displays.
        currentTime = DEFAULT_MAX_TIME;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The handler binds to the looper of the thread that builds the view, so ticks and the
        // callback run on that thread.
        timeCountHandler = new TimeCountHandler(this);

    }


    public void setCountTimeCallBack(CountTimeCallBack callBack) {
        LiveCircleTimeView.countTimeCallBack = callBack;
        ownCountTimeCallBack = callBack;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ownCountTimeCallBack != null) {
            LiveCircleTimeView.countTimeCallBack = ownCountTimeCallBack;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The slot is cleared only while it still holds this view's callback, so detaching an
        // older view leaves a newer view's callback in place.
        if (LiveCircleTimeView.countTimeCallBack == ownCountTimeCallBack) {
            LiveCircleTimeView.countTimeCallBack = null;
        }
    }

    public interface CountTimeCallBack {

        void stop();

    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        //画实心圆圈
        mPaint.reset();
        mPaint.setColor(circle_color);
        mPaint.setStyle(Paint.Style.FILL);
        // These are the centre in local coordinates. The integer division happens before the value
        // is widened to float.
        float x = (getRight() - getLeft()) / 2;
        float y = (getBottom() - getTop()) / 2;
        canvas.drawCircle(x, y, circle_width, mPaint);


        //画时间文字
        mPaint.reset();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(3);
        mPaint.setColor(circle_text_color);
        mPaint.setTextSize(circle_text_size);

        String drawTxt = String.valueOf(currentTime);
        Rect bounds = new Rect();
        mPaint.getTextBounds(drawTxt, 0, drawTxt.length(), bounds);
        // Placing the left edge half the text width left of centre and the baseline half its
        // height below centre roughly centres the digits.
        canvas.drawText(drawTxt, 0, drawTxt.length(), x - (bounds.width() / 2), y + (bounds.height() / 2), mPaint);

    }

    public void startCountdown() {

        currentTime = DEFAULT_MAX_TIME;
        isStop = false;
        invalidate();
        // Dropping a pending tick first keeps two tick chains from running at once when
        // startCountdown is called again.
        timeCountHandler.removeMessages(START_COUNT);
        // Ticks at 1 to 24 seconds take the count from 25 down to 1. The tick at 25 seconds finds
        // 1, so STOP_COUNT fires about 25 seconds after the start.
        timeCountHandler.sendEmptyMessageDelayed(START_COUNT, 1000);

    }


    public void cancleTime() {

        // An already queued tick stays in the queue but exits on the flag. Removing a pending
        // STOP_COUNT keeps the callback from running.
        isStop = true;
        timeCountHandler.removeMessages(STOP_COUNT);
    }

    private static class TimeCountHandler extends Handler {

        /**
         * The weak reference keeps queued messages from holding the view alive, and messages that
         * arrive after it is collected are dropped.
         */
        private final WeakReference<LiveCircleTimeView> mLiveCircleTimeViewWeakReference;

        public TimeCountHandler(LiveCircleTimeView liveCircleTimeView) {
            mLiveCircleTimeViewWeakReference = new WeakReference<>(liveCircleTimeView);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (mLiveCircleTimeViewWeakReference.get() == null) {
                return;
            }

            switch (msg.what) {

                case START_COUNT:
                    if (isStop) {
                        return;
                    }
                    if (currentTime <= 1) {
                        isStop = true;
                        sendEmptyMessage(STOP_COUNT);
                        return;
                    }
                    currentTime--;
                    sendEmptyMessageDelayed(START_COUNT, 1000);
                    mLiveCircleTimeViewWeakReference.get().postInvalidate();
                    break;

                case STOP_COUNT:
                    // isStop is checked again because a startCountdown between sending and
                    // handling STOP_COUNT clears it, and the callback is then skipped.
                    if (countTimeCallBack != null && isStop) {
                        countTimeCallBack.stop();
                    }
                    break;

            }
        }
    }


}
