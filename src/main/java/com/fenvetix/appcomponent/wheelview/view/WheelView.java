package com.fenvetix.appcomponent.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import wheel.adapter.WheelAdapter;
import wheel.gesture.OnItemSelectedListener;
import wheel.gesture.WheelGestureListener;
import wheel.label.LabelProvider;
import wheel.scroll.SmoothScrollTask;
import wheel.scroll.WheelHandler;

/**
 * Scrolling wheel of items. Scrolling moves totalScrollY; a fling (FlingTask) and the snap to the
 * nearest item (SmoothScrollTask) run on executor and report through the WheelHandler returned by
 * getHandler(), which at the end tells onItemSelectedListener the item in the middle.
 */
public class WheelView extends View {

    public enum ACTION { CLICK, FLING, DAGGLE }

    public enum DividerType { FILL, WRAP }

    private static final int ITEMS_VISIBLE = 7;

    public boolean isLoop;
    public OnItemSelectedListener onItemSelectedListener;
    public final ScheduledExecutorService executor = newExecutor();
    public ScheduledFuture<?> future;

    private final Handler handler = new WheelHandler(this);
    private final GestureDetector gestureDetector;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final float itemHeight;
    private WheelAdapter adapter;
    private DividerType dividerType = DividerType.FILL;
    private int initPosition;
    private float totalScrollY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    private static ScheduledExecutorService newExecutor() {
        ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(1);
        pool.setKeepAliveTime(1, TimeUnit.SECONDS);
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemHeight = textSize * 2f;
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xFF057DFF);
        dividerPaint.setColor(0xFF000000);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCurrentItem(int position) {
        initPosition = position;
        totalScrollY = 0;
        invalidate();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /** The item in the middle: the start position moved by whole items scrolled. */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int position = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            return ((position % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, position));
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** Snaps to the nearest item. */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        int distance = (int) (offset > itemHeight / 2 ? itemHeight - offset : -offset);
        future = executor.scheduleWithFixedDelay(new SmoothScrollTask(this, distance), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (itemHeight * ITEMS_VISIBLE));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += lastY - event.getRawY();
                lastY = event.getRawY();
                if (!isLoop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                if (!fling) {
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        float centerY = getHeight() / 2f;
        for (int i = -ITEMS_VISIBLE / 2; i <= ITEMS_VISIBLE / 2; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            Object item = adapter.getItem(index);
            String text = item instanceof LabelProvider ? ((LabelProvider) item).getLabel() : String.valueOf(item);
            float y = centerY + i * itemHeight - offset + textSize / 3;
            canvas.drawText(text, (getWidth() - textPaint.measureText(text)) / 2, y, textPaint);
        }
        float left = dividerType == DividerType.FILL ? 0 : getWidth() / 4f;
        float right = getWidth() - left;
        canvas.drawLine(left, centerY - itemHeight / 2, right, centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(left, centerY + itemHeight / 2, right, centerY + itemHeight / 2, dividerPaint);
    }
}
