/*
 * Loading indicator that draws a full background circle and two progress arcs through ArcDrawer.
 * Two linear 8-second animators run one after the other. The first grows arc A from 0 to 1 and
 * then starts the second, which grows arc B; after that both stop. The drawers are created only in
 * onSizeChanged, so nothing is painted before the first size change.
 */
package com.dorledex.swiper.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.swiper.core.component.ArcDrawer;

public class SKLoading extends View {

    /**
     * All three drawers stay null until the first size change, and arc B being null is what marks
     * that they have not been built yet.
     */
    public ArcDrawer progressArcA;
    public ArcDrawer progressArcB;
    public ArcDrawer backgroundArc;

    public Context context;

    public float centerX;
    public float centerY;

    public Canvas canvas;

    public float firstProgress = 0;
    public float secondProgress = 0;

    public boolean backgroundDrawn;

    public SKLoading(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ValueAnimator firstAnimator;
    public ValueAnimator secondAnimator;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the first canvas passed in is stored in the field; drawing always uses the current
        // argument.
        if (this.canvas == null){
            this.canvas = canvas;
        }

        // The full background circle is drawn on every frame, beneath the progress arcs.
        if(backgroundArc != null) {
            backgroundArc.draw(canvas, 360);
            backgroundDrawn = true;
        }

        // A progress of 0 skips that arc entirely. Arc A is drawn before arc B, and arc B shares
        // the background colour, so where they overlap B paints over A.
        if (this.firstProgress > 0) {
            if (this.progressArcA != null){
                progressArcA.draw(canvas, this.firstProgress);
            }
        }
        if (this.secondProgress > 0) {
            if (this.progressArcB != null) {
                progressArcB.draw(canvas, this.secondProgress);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w != oldw){
            // Integer division truncates before the float assignment, so a width of 301 gives a
            // centerX of 150.0.
            this.centerX = w/2;
        }

        if (h != oldh){
            this.centerY = h/2;
        }

        // The first call builds all three drawers at the new center. Later calls move the existing
        // drawers instead of replacing them.
        if( this.progressArcB == null){
            this.progressArcB = new ArcDrawer(this.context, this.centerX, this.centerY);
            this.progressArcA = new ArcDrawer(this.context, this.centerX, this.centerY);
            this.backgroundArc = new ArcDrawer(this.context, this.centerX, this.centerY);
        } else {
            this.progressArcB.centerX = this.centerX;
            this.progressArcB.centerY = this.centerY;
            this.progressArcA.centerX = this.centerX;
            this.progressArcA.centerY = this.centerY;
            this.backgroundArc.centerX = this.centerX;
            this.backgroundArc.centerY = this.centerY;
        }

        // Colours are reapplied on every size change: arc A is #e3e3e3, while arc B and the
        // background share #f8f8f8.
        this.progressArcA.paint.setColor(Color.parseColor("#e3e3e3"));
        this.progressArcB.paint.setColor(Color.parseColor("#f8f8f8"));
        this.backgroundArc.paint.setColor(Color.parseColor("#f8f8f8"));
    }

    public SKLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The view's own background is transparent, so only the arcs show.
        setBackgroundColor(getResources().getColor(android.R.color.transparent));

        firstAnimator = ValueAnimator.ofFloat(0, 1);
        firstAnimator.setInterpolator(new LinearInterpolator());  //设置匀速模式
        firstAnimator.setDuration(8000);
        firstAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                firstProgress = (float) animation.getAnimatedValue();
                invalidate();
                // The linear animator reports exactly 1 on its final frame, which is when control
                // passes to the second animator. secondProgress is zeroed first so arc B starts
                // empty.
                if (firstProgress == 1) {
                    secondProgress = 0;
                    firstAnimator.cancel();
                    secondAnimator.start();
                }
            }
        });

        secondAnimator = ValueAnimator.ofFloat(0, 1);
        secondAnimator.setInterpolator(new LinearInterpolator());  //设置匀速模式
        secondAnimator.setDuration(8000);
        secondAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                secondProgress = (float) animation.getAnimatedValue();
                invalidate();
                if (secondProgress == 1) {
                    // When the second phase ends, arc A is hidden and neither animator restarts.
                    // The view stays still until something starts firstAnimator again.
                    firstProgress = 0;
                    secondAnimator.cancel();
                }
            }
        });
    }
}
