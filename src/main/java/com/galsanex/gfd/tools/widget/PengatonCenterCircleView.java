/*
 * Draws a circle outline with a large first text line and a smaller second line around its
 * vertical centre, styled by the PengatonCV attributes read in the constructor. While showNumber
 * is non-zero, the first line shows curentNumber instead of the first title. setShowNumber
 * animates curentNumber from 0 up to the target and redraws on each frame. Both onMeasure and
 * onDraw go through setMMeasured, which recomputes the text bounds and the view's size.
 */
package com.galsanex.gfd.tools.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galsanex.gfd.tools.R;

/**
 * 一个中间有标题的圆
 */
public class PengatonCenterCircleView extends View {

    private int mTextSize;
    private String mTitle;

    private String mTitle2;
    private int mTextSize2;

    private int mTextColor;
    private int mTextColor2;

    private Rect mTextBound;
    private Rect mTextBound2;

    private Paint mPaint;

    private int circleColor;

    private int circleWidth;

    private int showNumber, curentNumber;

    int mWidth;

    public PengatonCenterCircleView(Context context) {
	this(context, null);
    }

    public PengatonCenterCircleView(Context context, AttributeSet attrs) {
	this(context, attrs, 0);
    }

    public PengatonCenterCircleView(Context context, AttributeSet attrs, int defStyleAttr) {

	super(context, attrs, defStyleAttr);
	TypedArray be = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PengatonCV, defStyleAttr, 0);
	int n = be.getIndexCount();
	// Only attributes present in the XML are visited, so the fallbacks given below never cover an
	// absent attribute. An absent attribute leaves its field at 0, and a colour of 0 is fully
	// transparent.
	for (int i = 0; i < n; i++) {
	    int attri = be.getIndex(i);
	    if (attri == R.styleable.PengatonCV_cvTitleText) {
		mTitle = be.getString(attri);

	    } else if (attri == R.styleable.PengatonCV_cvTitleTextSize) {
		mTextSize = be.getDimensionPixelSize(attri,
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));

	    } else if (attri == R.styleable.PengatonCV_cvTitleTextSize2) {
		mTextSize2 = be.getDimensionPixelSize(attri,
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));

	    } else if (attri == R.styleable.PengatonCV_cvCircleColor) {
		circleColor = be.getColor(attri, Color.BLACK);

	    } else if (attri == R.styleable.PengatonCV_cvTitleTextColor) {
		mTextColor = be.getColor(attri, Color.BLACK);

	    } else if (attri == R.styleable.PengatonCV_cvTitleText2) {
		mTitle2 = be.getString(attri);

	    } else if (attri == R.styleable.PengatonCV_cvCircleWidth) {
		circleWidth = be.getDimensionPixelSize(attri,
			(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

	    } else if (attri == R.styleable.PengatonCV_cvTitleTextColor2) {
		mTextColor2 = be.getColor(attri, Color.BLACK);

	    }
	}

	be.recycle();

	init();
    }

    private void init() {
	mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	mTextBound = new Rect();
	mTextBound2 = new Rect();
	if (mTitle == null) {
	    mTitle = "";
	}
	if (mTitle2 == null) {
	    mTitle2 = "";
	}

	// A title that parses as an integer, such as "42", sets showNumber to 42; any other title
	// leaves it at 0 and the exception is dropped. curentNumber stays 0 until setShowNumber starts
	// an animation.
	try {
	    showNumber = Integer.valueOf(mTitle);

	} catch (Exception e) {
	}

    }

    /**
     * 做个数字变化的动画
     */
    private void runInt() {
	// Counts linearly from 0 to showNumber over 1500 ms, storing each value in curentNumber and
	// requesting a redraw through postInvalidate.
	ValueAnimator v = ValueAnimator.ofInt(0, showNumber);
	v.setDuration(1500);
	v.setInterpolator(new LinearInterpolator());
	v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

	    @Override
	    public void onAnimationUpdate(ValueAnimator animation) {
		curentNumber = (Integer) animation.getAnimatedValue();
		postInvalidate();
	    }
	});
	v.start();
    }

    public void setShowNumber(int should) {
	showNumber = should;
	runInt();

    }

    @Override
    protected void onDraw(Canvas canvas) {
	setMMeasured();

	mPaint.setStyle(Paint.Style.FILL);
	mPaint.setTextSize(mTextSize);
	mPaint.setColor(mTextColor);
	// The x position centres the first line's measured bounds horizontally; the vertical centre
	// serves as its baseline.
	if (showNumber == 0) {
	    canvas.drawText(mTitle, (getMeasuredWidth() - mTextBound.width()) / 2, getMeasuredHeight() / 2, mPaint);
	} else {
	    canvas.drawText(String.valueOf(curentNumber), (getMeasuredWidth() - mTextBound.width()) / 2, getMeasuredHeight() / 2, mPaint);
	}

	mPaint.setTextSize(mTextSize2);
	mPaint.setColor(mTextColor2);
	// The second line's baseline sits one first-line text height below the centre baseline.
	canvas.drawText(mTitle2, (getMeasuredWidth() - mTextBound2.width()) / 2, getMeasuredHeight() / 2 + mTextBound.height(), mPaint);

	mPaint.setStyle(Paint.Style.STROKE);
	mPaint.setStrokeWidth(circleWidth);
	mPaint.setColor(circleColor);
	// The radius is half the height minus twice the stroke width; for example, 200 px high with a
	// 5 px stroke gives 90 px.
	canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, getMeasuredHeight() / 2 - circleWidth * 2, mPaint);

    }

    private void setMMeasured() {
	mPaint.setTextSize(mTextSize);

	String text = showNumber == 0 ? mTitle : String.valueOf(curentNumber);
	mPaint.getTextBounds(text, 0, text.length(), mTextBound);

	mPaint.setTextSize(mTextSize2);
	mPaint.getTextBounds(mTitle2, 0, mTitle2.length(), mTextBound2);

	// Size comes only from the second line's bounds plus padding; the first line and the circle do
	// not enlarge it.
	int with = getPaddingLeft() + getPaddingRight() + mTextBound2.width();
	int height = getPaddingTop() + getPaddingBottom() + mTextBound2.height();

	mWidth = Math.max(with, height);
	setMeasuredDimension(with, height);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	// size is taken from the text bounds only; the measure specs are ignored
	setMMeasured();

    }

}
