/*
 * Draws a camera overlay: a card-shaped frame with green corner marks, a translucent dark mask
 * around it, and a line of hint text below it. All geometry is computed once in the constructor
 * from the screen size minus the status bar. The public frame getters, rectWidth and rectHeight
 * let CameraSurfaceView crop its captured photo to the same frame.
 */
package com.fenvetix.dorledex.component;

import app.device.info.DensityUtil2;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

public class CameraTopRectView extends View {

    Context context;

    // 控件宽高
    private int screenHeight, screenWidth, viewHeight, viewWidth;

    // 框的位置参数
    public int rectWidth, rectHeight;
    /**
     * Frame edges in view pixels, fixed at construction; right and bottom are left and top plus
     * the frame size.
     */
    private int rectTop, rectLeft, rectBottom, rectRight;

    // 框外背景色值
    private int borderColor = 0xA0000000;

    // 提示文字
    private Rect rect;
    private Paint textPaint;
    private int baseline;
    /**
     * Static, so setTitle on one instance changes the text drawn by every instance.
     */
    private static String title = "将身份证正面完全放入框内";
    private int bottomTextMargin = 80;

    // 边角线相关
    private int cornerLength;
    private Paint borderPaint;

    public CameraTopRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        int statusBarHeight = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        viewHeight = screenHeight - statusBarHeight;
        Log.i("mtag", "CameraTopRectView: " + statusBarHeight);
        viewWidth = screenWidth;

        // The frame leaves 20 dp of total horizontal margin and keeps the 85.6:54 card proportion.
        // On a 1080x1857 view at 3x density, a width of 1020 gives a height of 643 (1020*54/85.6,
        // truncated).
        rectWidth = viewWidth - DensityUtil2.dp2px(context, 20);
        rectHeight = (int) ((rectWidth * 54) / 85.6);
        // 正中央上下左右的偏移量
        int offsetWidth = (viewWidth - rectWidth) / 2;
        // Dividing the spare height by 3 instead of 2 places the frame above center: (1857-643)/3
        // = 404 px above it and 810 below.
        int offsetHeight = (viewHeight - rectHeight) / 3;

        rectTop = offsetHeight;
        rectLeft = offsetWidth;
        rectBottom = rectTop + rectHeight;
        rectRight = rectLeft + rectWidth;

        // 四角的边线长度
        cornerLength = screenWidth / 8;

        // 边角线
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);//设置画笔抗锯齿
        borderPaint.setColor(Color.parseColor("#65E100"));
        borderPaint.setStyle(Paint.Style.STROKE);//设置空心
        borderPaint.setStrokeWidth(5);//设置画笔粗细
        borderPaint.setAlpha(255);//设置透明度

        // 文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(3);
        textPaint.setTextSize(35);

        // The top is rectBottom + 80 and the bottom is 70 px higher, so the text box spans 10 to
        // 80 px under the frame.
        rect = new Rect(rectLeft, rectBottom + bottomTextMargin, rectRight, rectBottom + bottomTextMargin - 70);

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        baseline = rect.top + (rect.bottom - rect.top - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;

        // Center alignment makes the x passed to drawText, rect.centerX(), the horizontal middle
        // of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 以全透明颜色绘制文字区域
        textPaint.setColor(Color.TRANSPARENT);
        canvas.drawRect(rect, textPaint);

        // 框外四周绘制半透明遮罩
        textPaint.setColor(borderColor);
        rect = new Rect(0, rectBottom, viewWidth, viewHeight);
        canvas.drawRect(rect, textPaint);
        rect = new Rect(0, 0, viewWidth, rectTop);
        canvas.drawRect(rect, textPaint);
        rect = new Rect(0, rectTop, rectLeft, rectBottom);
        canvas.drawRect(rect, textPaint);
        rect = new Rect(rectRight, rectTop, viewWidth, rectBottom);
        canvas.drawRect(rect, textPaint);

        // 绘制下方文字
        rect = new Rect(rectLeft, rectBottom + bottomTextMargin, rectRight, rectBottom + bottomTextMargin - 70);
        textPaint.setColor(Color.WHITE);
        canvas.drawText(title, rect.centerX(), baseline, textPaint);

        //四个边角线
        //上方两个边角
        canvas.drawLine(rectLeft, rectTop, rectLeft + cornerLength, rectTop, borderPaint);
        canvas.drawLine(rectRight - cornerLength, rectTop, rectRight, rectTop, borderPaint);
        canvas.drawLine(rectLeft, rectTop, rectLeft, rectTop + cornerLength, borderPaint);
        canvas.drawLine(rectRight, rectTop, rectRight, rectTop + cornerLength, borderPaint);
        //下方两个边角
        canvas.drawLine(rectLeft, rectBottom, rectLeft + cornerLength, rectBottom, borderPaint);
        canvas.drawLine(rectRight - cornerLength, rectBottom, rectRight, rectBottom, borderPaint);
        canvas.drawLine(rectLeft, rectBottom - cornerLength, rectLeft, rectBottom, borderPaint);
        canvas.drawLine(rectRight, rectBottom - cornerLength, rectRight, rectBottom, borderPaint);
    }

    public int getRectLeft() {
        return rectLeft;
    }

    public int getRectTop() {
        return rectTop;
    }

    public int getRectRight() {
        return rectRight;
    }

    public int getRectBottom() {
        return rectBottom;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setTitle(String content) {
        title = content;
        // postInvalidate schedules a redraw and can be called from a thread other than the UI
        // thread.
        postInvalidate();
    }
}
