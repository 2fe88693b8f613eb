/*
 * Draws a square circular countdown made of two outer rings, a filled shadow disc, a pie wedge
 * that grows clockwise from twelve o'clock, and a centered text label. startAnimation runs a
 * linear ValueAnimator from 0 to 100 over mDuration. Each update stores progress and invalidates
 * the view, and onDraw turns progress into the wedge angle. computeProgressRatio is called from
 * onDraw and fires the SplashCallback the first time a drawn frame shows 100, so the callback
 * depends on the view actually being drawn.
 */
package com.fenvetix.dorledex.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.common.SplashCallback;

/**
 * 自定义ShaderView
 */

public class ShaderView extends View {

    //圆环画笔
    private Paint ringPaint;
    //外层阴影画笔
    private Paint shadowPaint;
    //扇形画笔
    private Paint arcPaint;
    //文字画笔
    private Paint textPaint;
    //白色圆环画笔
    private Paint whiteRingPaint;
    //View的宽
    private int mWidth;
    //整体圆动画的执行时间
    private int mDuration = 5000;
    //与圆心夹角角度
    private int sweepAngle = 0;
    /**
     * The animator value, in the range 0..100, written by the update listener.
     */
    private int progress;
    private RectF arcRect;
    int textHeight;
    private ValueAnimator animator;
    private SplashCallback callBack;
    /**
     * Cleared by startAnimation so that a restarted animation can notify again.
     */
    private boolean finishNotified;

    //设置角度
    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        // postInvalidate may be called off the UI thread. onDraw recomputes sweepAngle from
        // progress before drawing.
        postInvalidate();
    }

    //设置动画的持续时长
    public void setDuration(int duration) {
        // The value is in milliseconds and is read only when startAnimation builds the animator,
        // so it must be set before that call.
        this.mDuration = duration;
    }

    //设置动画结束后的回调
    public void setCallBack(SplashCallback callBack) {
        this.callBack = callBack;
    }

    public ShaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    //初始化一系列画笔
    private void init() {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(getResources().getColor(R.color.main_nav_blue));

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(getResources().getColor(R.color.shadow));

        whiteRingPaint = new Paint();
        whiteRingPaint.setAntiAlias(true);
        whiteRingPaint.setColor(Color.WHITE);
        whiteRingPaint.setStyle(Paint.Style.STROKE);
        whiteRingPaint.setStrokeWidth(10);

        ringPaint = new Paint();
        ringPaint.setStrokeWidth(10);
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(getResources().getColor(R.color.main_blue));
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.white));
        textPaint.setTextSize(40);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // mWidth is still 0 here, but both ends add the same mWidth/2, so textHeight is simply the
        // font's bottom minus top at the 40 px size.
        int top = mWidth / 2 + fontMetricsInt.top;
        int bottom = mWidth / 2 + fontMetricsInt.bottom;
        textHeight = bottom - top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width is kept, and every circle and the arc use it for both axes, so the view
        // is expected to be square.
        mWidth = getMeasuredWidth();
    }

    //开始动画
    public void startAnimation() {
        //设置整体动画属性(动画开始值、结束值及执行时长)
        finishNotified = false;
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(mDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        // Cancelling leaves progress at its last value, so the callback fires only if 100 was
        // already drawn.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    //根据当前进度计算扇形动画的执行角度
    private float computeProgressRatio() {
        // The callback runs once, on the first draw that sees progress 100, so callBack must be set
        // before the animation ends.
        if (progress == 100 && !finishNotified) {
            finishNotified = true;
            if (callBack != null) {
                callBack.onSplashFinished();
            }
        }
        // For example, progress 25 gives 0.25, which onDraw turns into a 90 degree wedge.
        return (float) progress / 100;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shapes are concentric about (mWidth/2, mWidth/2). With mWidth 200, the white ring
        // has radius 95 and the blue ring radius 90, both with 10 px strokes, so the blue ring
        // covers the white ring's inner half. The shadow disc and the wedge rect both reach radius
        // 85.
        super.onDraw(canvas);
        //扇形
        arcRect = new RectF(mWidth / 2 - (mWidth / 2 - 15), mWidth / 2 - (mWidth / 2 - 15),
                mWidth / 2 + (mWidth / 2 - 15), mWidth / 2 + (mWidth / 2 - 15));

        //白色圆圈
        canvas.drawCircle(mWidth / 2, mWidth / 2, mWidth / 2 - 5, whiteRingPaint);

        //蓝色圆圈
        canvas.drawCircle(mWidth / 2, mWidth / 2, mWidth / 2 - 10, ringPaint);

        //阴影圆圈
        canvas.drawCircle(mWidth / 2, mWidth / 2, mWidth / 2 - 15, shadowPaint);

        //扇形
        sweepAngle = (int) (360 * computeProgressRatio());
        // Starting at -90 puts zero at the top, and useCenter closes the sweep into a filled
        // wedge.
        canvas.drawArc(arcRect, -90, sweepAngle, true, arcPaint);

        //文字
        canvas.drawText("跳过", mWidth / 2, mWidth / 2 + textHeight / 4, textPaint);

    }

}
