/*
 * Draws a round "skip" countdown badge: three concentric rings, a blue pie wedge that grows
 * clockwise from twelve o'clock with progress, and centred text. onMeasure stores the measured
 * width, and onDraw uses it as the diameter for every shape. When progress reaches 100, onDraw
 * ends the splash through LKLAdSplashView, once per animator instance.
 */
package com.fenvetix.advsdk.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetix.advsdk.R;

import app.ad.splash.SplashCallback;
import app.ad.splash.SplashListener;

/**
 * Access：public
 */
public class ShaderView extends View {

    public Paint arcPaint;
    public Paint outerCirclePaint;
    public int viewWidth;
    /**
     * Read as a percentage: onDraw turns it into wedge degrees and treats 100 as the end.
     */
    public int progress;
    public int sweepAngle = 0;
    public Paint strokePaint;
    public Paint innerStrokePaint;
    public int duration = 5000;
    public Paint textPaint;

    public RectF arcRect;

    public int textBaseline;
    public ValueAnimator animator;
    /**
     * Remembers the animator whose completion already ended the splash, so later redraws at 100 do
     * not end it again.
     */
    private ValueAnimator finishedAnimator;

    public SplashListener callBack;

    public ShaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(getResources().getColor(R.color.lkl_ad_blue_25b7fe));

        outerCirclePaint = new Paint();
        outerCirclePaint.setAntiAlias(true);
        outerCirclePaint.setColor(getResources().getColor(R.color.lkl_ad_blue_0277ab));

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(10);

        innerStrokePaint = new Paint();
        innerStrokePaint.setStrokeWidth(10);
        innerStrokePaint.setAntiAlias(true);
        innerStrokePaint.setColor(getResources().getColor(R.color.lkl_ad_blue_25b7fe));
        innerStrokePaint.setAntiAlias(true);
        innerStrokePaint.setStyle(Paint.Style.STROKE);


        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.white));
        textPaint.setTextSize(40);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // At construction viewWidth is still 0, so this reduces to textBaseline =
        // fontMetrics.bottom - fontMetrics.top, the text's line height.
        int top = (viewWidth / 2) + fontMetrics.top;
        textBaseline = (viewWidth / 2) + fontMetrics.bottom - top;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the square by 15 px on every side to match the filled circle. For viewWidth 100
        // this gives left and top 15 and right and bottom 85.
        arcRect = new RectF(viewWidth / 2 - (viewWidth / 2 - 15), viewWidth / 2 - (viewWidth / 2 - 15), viewWidth / 2 - 15 + (viewWidth / 2), viewWidth / 2 - 15 + (viewWidth / 2));
        // The 10 px white stroke centred at radius w/2 - 5 spans w/2 - 10 to w/2. The blue stroke
        // below overlaps it from w/2 - 15 to w/2 - 5, and the filled circle of radius w/2 - 15
        // sits inside.
        canvas.drawCircle(viewWidth / 2, viewWidth / 2, viewWidth / 2 - 5, strokePaint);
        canvas.drawCircle(viewWidth / 2, viewWidth / 2, viewWidth / 2 - 10, innerStrokePaint);
        canvas.drawCircle(viewWidth / 2, viewWidth / 2, viewWidth / 2 - 15, outerCirclePaint);

        // At 100 the splash ends, once per animator. callBack must be a SplashCallback, or the cast throws.
        if (progress == 100 && finishedAnimator != animator) {
            finishedAnimator = animator;
            LKLAdSplashView.finishSplash(((SplashCallback) callBack).view);
        }
        // Example: progress 25 gives 0.25 × 360 = 90 degrees. With the start at -90 (twelve
        // o'clock) and useCenter true, that is a quarter pie wedge.
        sweepAngle = (int) ((progress / 100f) * 360f);
        canvas.drawArc(arcRect, -90, sweepAngle, true, arcPaint);
        // Moves the text a quarter of the line height below centre, roughly centring it
        // vertically.
        canvas.drawText("跳过", viewWidth / 2, viewWidth / 2 + textBaseline / 4, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
    }

    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        // postInvalidate can be called off the UI thread and schedules a redraw.
        postInvalidate();
    }

    public void setCallBack(SplashListener callBack) {
        this.callBack = callBack;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
