/*
 * Time interpolator that rises from 0 and oscillates around 1 with shrinking swings.
 */
package com.fenvetix.dorledex.component;

import android.animation.TimeInterpolator;

public class BounceTwoTimeInterpolator implements TimeInterpolator {
    // 按周期衰减的正弦弹跳曲线

    private float period;
    private float decay;

    public BounceTwoTimeInterpolator(float p, float d) {
        this.period = p;
        this.decay = d;
    }

    @Override
    public float getInterpolation(float t) {
        // At t = 0 the sine is −1, giving 0; with decay above 1, decay^(−10t) damps the swings as
        // t grows.
        return (float) (Math.pow(decay, -10.0F * t) * Math.sin((t - period / 4.0) * 2 * Math.PI / period) + 1.0);
    }
}
