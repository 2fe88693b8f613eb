package app.swiper.core.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.device.info.DensityUtil2;

/**
 * One ring of the payment screen's loader (SKLoading), drawn around a center: draw(canvas, part)
 * strokes part of the full circle clockwise from 12 o'clock, 0..1 (360 and more: the whole ring).
 */
public class ArcDrawer {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float centerX;
    public float centerY;
    public float radius;

    public ArcDrawer(Context context, float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        float stroke = DensityUtil2.dp2px(context, 8);
        this.radius = Math.min(centerX, centerY) - stroke;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void draw(Canvas canvas, float part) {
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(oval, -90, 360 * Math.min(part, 1f), false, paint);
    }
}
