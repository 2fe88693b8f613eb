/*
 * Draws a credit dial as two stacked full-size child views: a grey layer with ticks, number labels
 * and level names, and a coloured layer on top with progress ticks and the centre text. Both
 * children read the outer view's shared geometry fields, which onMeasure derives from the smaller
 * side, and the data passed in through the setters. setLevelDatas has to run before setDialPer,
 * because scaleTotal is computed there and both layers draw nothing while it is zero.
 * animateToValue then starts two parallel animators that only redraw the coloured layer.
 */
package com.fenvetix.dorledex.component;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class KaoLaCreditView extends FrameLayout {
	// ticks per level
	private int dialPer = 50;
	private Paint arcPaint;
	private Paint figurePaint;
	private Paint levelPaint;
	private Paint progressPaint;
	private Paint valuePaint;
	private Paint labelPaint;
	private int viewWidth;
	private int viewHeight;
	private int diameter;
	/**
	 * Total tick count on the dial, dialPer times levelCount; it is set only in setDialPer, and
	 * while it is zero both layers skip drawing.
	 */
	private int scaleTotal = 0;
	private int majorTickStart = 0;
	private int minorTickStart = 0;
	private int tickRadius = 0;
	private int tickGap = 0;
	private int dialRadius = 0;
	/**
	 * Centre of the view in pixels, x then y; polarPoint uses it as the origin.
	 */
	private int[] center = new int[2];
	private int startAngle = 0;
	private int sweepAngle = 0;
	/**
	 * Ratio of the dial diameter to the screen width; text sizes, tick lengths and the stroke
	 * width are multiplied by it.
	 */
	private float scale = 1f;
	private String trackColor = "#8f656565";
	private ArrayList<String> levelDatas;
	private int figureCount = 0;
	private int levelCount = 0;
	private ArrayList<Integer> figureDatas;
	private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
	private DefultView defaultView;
	private ColorView colorView;
	private String label = "信用等级";
	private String valueColor = "#000000";
	private String labelColor = "#656565";
	/**
	 * Number printed in the centre, animated linearly in raw value units.
	 */
	private int currentValue = 0;
	/**
	 * Number of coloured ticks to draw, in dial tick units from mapValueToDial rather than raw
	 * value units.
	 */
	private int displayValue = 0;
	private String centerText = "信用等级";
	private int targetValue = 0;
	private float strokeWidth = 10f;

	public KaoLaCreditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Added first, so the coloured layer added next draws above it; both children fill this
		// view.
		defaultView = new DefultView(context, attrs);
		addView(defaultView, param);
		colorView = new ColorView(context, attrs);
		addView(colorView, param);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();
		diameter = viewWidth > viewHeight ? viewHeight : viewWidth;
		scale = diameter * 1f / getScreenWidth();
		center[0] = viewWidth / 2;
		center[1] = viewHeight / 2;
		// Example: a 1080-pixel square view on a 1080-pixel-wide screen gives scale 1, tick
		// lengths 100 and 70, tickGap 57 (1080 / 18.7 = 57.75, truncated), dialRadius (1080 - 200)
		// / 2 = 440 and tickRadius 383.
		majorTickStart = (int) (100f * scale);
		minorTickStart = (int) (70f * scale);
		tickGap = (int) (diameter / 18.7);
		dialRadius = (diameter - (majorTickStart * 2)) / 2;
		tickRadius = dialRadius - tickGap;
		// This only updates the field. The paints are created in the child constructors, before
		// any measure pass, so they keep the width read at that time, the initial 10f.
		strokeWidth = (10 * scale);
	}
	
	private class DefultView  extends View{

		public DefultView(Context context, AttributeSet attrs) {
			super(context, attrs);
			initArcPaints();
		}
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Nothing is drawn until setDialPer has run with a non-zero level count.
			if (scaleTotal == 0) {
				return;
			}
			drawTicks(startAngle, sweepAngle, scaleTotal, dialPer,
					majorTickStart, minorTickStart, tickRadius, canvas);
			drawFigureLabels(canvas, figureCount);
			drawLevelLabels(canvas, levelCount);
		}
		private void drawLevelLabels(Canvas canvas, int levelcount) {
			levelPaint.setTextSize(sp2px(13 * scale));
			// With sweepAngle 240 and 5 levels, each segment is 48 degrees, so label i sits at
			// startAngle + 48i + 24, just outside the ticks.
			for (int i = 0; i < levelcount; i++) {
				// integer arithmetic: each label sits in the middle of its segment
				float angle = sweepAngle / levelcount * i
						+ startAngle + sweepAngle / levelcount / 2;
				int[] point = polarPoint(angle, dialRadius + minorTickStart
						- 10);
				canvas.save();
				canvas.rotate(360f, point[0], point[1]);
				canvas.drawText(levelDatas.get(i).toString(), point[0],
						point[1], levelPaint);
				canvas.restore();
			}
		}

		private void drawFigureLabels(Canvas canvas, int count) {
			figurePaint.setTextSize(sp2px(13 * scale));
			for (int i = 0; i < count; i++) {
				// Float division spreads count labels from startAngle to startAngle + sweepAngle
				// inclusive, so the first and last labels sit on the dial's two ends; with 6
				// figures on a 240-degree sweep they are 48 degrees apart.
				float angle = (sweepAngle / ((count - 1) * 1f) * i)
						+ startAngle;
				// Number labels sit inside the ticks, and the +10 on y moves each text baseline
				// down.
				int[] point = polarPoint(angle, dialRadius - majorTickStart
						- 22);
				canvas.save();
				canvas.rotate(360f, point[0], point[1]);
				canvas.drawText(figureDatas.get(i).toString(), point[0],
						point[1] + 10, figurePaint);
				canvas.restore();
			}
		}

		private void drawTicks(int start, int sweep, int count, int majorStep,
				int majorTickStart, int minorTickStart, int tickRadius,
				Canvas canvas) {
			// Draws count + 1 ticks so that both ends of the sweep get one; every majorStep-th
			// tick, the first included, gets the longer majorTickStart length.
			for (int i = 0; i <= count; i++) {
				float angle = (sweep / (count * 1f) * i) + start;
				int tickLength = (i % majorStep == 0 ? majorTickStart
						: minorTickStart);
				// The outer end is at tickRadius + tickLength and the inner end at tickRadius, so
				// all ticks share one inner circle and long ticks reach further out.
				drawTick(angle, tickLength, tickRadius + tickLength, canvas,
						arcPaint);
			}
		}
	}
	private class ColorView extends View{

		public ColorView(Context context, AttributeSet attrs) {
			super(context, attrs);
			initProgressPaints();
		}
		/**
		 * Four gradient stops; the progress ticks blend between consecutive pairs across three
		 * equal bands of the dial.
		 */
		private int[] gradientColors = new int[] {
				Color.parseColor("#B3261C"), Color.parseColor("#D97C3A"),
				Color.parseColor("#D8CB48"), Color.parseColor("#52B737") };

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if (scaleTotal == 0) {
				return;
			}
			// The sweep passed in is the share of sweepAngle covered by displayValue ticks, so
			// coloured tick i lands at the same angle as grey tick i underneath it.
			drawProgressTicks(startAngle, sweepAngle * 1f / scaleTotal
					* displayValue, displayValue, dialPer, majorTickStart,
					minorTickStart, tickRadius, canvas);
			labelPaint.setTextSize(sp2px(15 * scale));
			valuePaint.setTextSize(sp2px(36 * scale));
			canvas.save();
			canvas.rotate(360f, center[0], center[1]);
			// The number is drawn 30 * scale above the centre and centerText 30 * scale below it;
			// the paints' CENTER alignment centres both horizontally.
			canvas.drawText("" + currentValue, center[0], center[1] - 30 * scale,
					valuePaint);
			canvas.drawText(centerText, center[0], center[1] + 30 * scale,
					labelPaint);
			canvas.restore();
		}
		private void drawProgressTicks(int start, float sweep, int count,
				int majorStep, int majorTickStart, int minorTickStart,
				int tickRadius, Canvas canvas) {
			// Band width in ticks, from integer division of scaleTotal by 3; with scaleTotal 250
			// it is 83.0.
			float stepTotal = scaleTotal / 3 * 1f;
			for (int i = 0; i <= count; i++) {
				// When displayValue is 0 the sweep is 0, so the single tick is placed at start
				// instead of dividing 0 by 0.
				float angle = sweep == 0f ? start : (sweep / (count * 1f) * i)
						+ start;
				int tickLength = (i % majorStep == 0 ? majorTickStart
						: minorTickStart);
				// Example with scaleTotal 250: tick 40 falls in the first band at fraction 40/83 ≈
				// 0.48 between stops 0 and 1, tick 100 in the second at (100 - 83)/83 ≈ 0.20, and
				// tick 200 in the third at (200 - 166)/83 ≈ 0.41.
				if (i >= 0 && i <= scaleTotal / 3) {
					Integer evaluate = (Integer) argbEvaluator.evaluate(i
							/ stepTotal, gradientColors[0], gradientColors[1]);
					progressPaint.setColor(evaluate.intValue());
				} else if (i >= scaleTotal / 3 + 1 && i <= scaleTotal / 3 * 2) {
					Integer evaluate = (Integer) argbEvaluator.evaluate(
							(i - stepTotal) / stepTotal, gradientColors[1],
							gradientColors[2]);
					progressPaint.setColor(evaluate.intValue());
				} else {
					float fraction = (float) ((i - (stepTotal * 2)) / stepTotal);
					Integer evaluate = (Integer) argbEvaluator.evaluate(
							fraction, gradientColors[2], gradientColors[3]);
					progressPaint.setColor(evaluate.intValue());

				}
				drawTick(angle, tickLength, tickRadius + tickLength, canvas,
						progressPaint);
			}

		}
	}

	public void animateToValue(int value) {
		targetValue = value;
		// Without figure data there is nothing to map the value onto, so the call returns before
		// it resets any state or starts an animation.
		if (figureDatas != null && figureDatas.size() > 0) {
			invalidate();
		} else {
			return;
		}
		// Both animations restart from zero, and the centre text goes back to the bare label until
		// the value enters a band.
		displayValue = 0;
		centerText = this.label;
		currentValue = 0;
		int p101 = mapValueToDial(value);
		float overshoot = 0.7f;
		// The interpolator settings depend on the mapped dial position: overshoot 0.6 below 40,
		// bounce 5 at 45 and 4.5 at 41 to 44; otherwise overshoot is 0.7 and bounce is 2.7.
		if (p101 < 40) {
			overshoot = 0.6f;
		}
		float bounce = 2.7f;
		if (p101 == 45) {
			bounce = 5f;
		} else if (p101 == 41 || p101 == 42 || p101 == 43 || p101 == 44) {
			bounce = 4.5f;
		}
		// Moves the coloured ticks from 0 to the mapped dial position over 2.8 seconds, and each
		// frame redraws only the coloured layer.
		ValueAnimator animator1 = ValueAnimator.ofInt(displayValue, p101);
		animator1
				.setInterpolator(new BounceTwoTimeInterpolator(overshoot, bounce));
		animator1.setDuration(2800L);
		animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				displayValue = (int) animation.getAnimatedValue();
				colorView.postInvalidate();
			}
		});
		// Runs alongside the first animator with the same duration and moves the printed number
		// through raw values rather than dial ticks.
		ValueAnimator animator2 = ValueAnimator.ofInt(currentValue, value);
		animator2.setDuration(2800L);
		animator2.setInterpolator(new LinearInterpolator());
		animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				currentValue = (int) animation.getAnimatedValue();
				// Takes the first band whose bounds include the current value, so a value equal to
				// a boundary gets the lower band's level name; if no band matches, the previous
				// text stays.
				for (int i = 0; i < figureDatas.size() - 1; i++) {

					if (currentValue >= figureDatas.get(i)
							&& currentValue <= figureDatas.get(i + 1)) {
						centerText = label + " "
								+ levelDatas.get(i);
						break;
					}
				}
				colorView.postInvalidate();
			}
		});
		animator1.start();
		animator2.start();
	}

	/**
	 * Converts a raw value into a tick index on the dial. Values at or below the first figure map
	 * to 0, values at or above the last map to scaleTotal, and any other value gets dialPer ticks
	 * for each band below it plus its share of its own band. Example with figures 350, 550, 600,
	 * 650, 700, 950 and dialPer 50: 575 is in band 1, lt = 25, ls = 50, ls / lp = 1, result 50 +
	 * 25 = 75.
	 */
	private int mapValueToDial(int value) {
		int result = 0;
		if (value > figureDatas.get(0)) {
			if (value >= figureDatas.get(figureCount - 1)) {
				result = scaleTotal;
			} else {
				int index = 0;
				// Keeps the last band whose lower figure is below value, which relies on the
				// figures being in ascending order.
				for (int i = 0; i < figureCount - 1; i++) {
					if (value > figureDatas.get(i)) {
						index = i;
					}
				}
				int lt = value - figureDatas.get(index);
				int ls = figureDatas.get(index + 1) - figureDatas.get(index);
				int lp = dialPer;
				// All of this is integer division: ls / lp is the raw units per tick, truncated,
				// and lt is divided by that.
				result = lp * index + (lt / (ls / lp));
			}
		}
		return result;
	}

	private void initArcPaints() {
		arcPaint = new Paint();
		arcPaint.setStrokeWidth(strokeWidth);
		arcPaint.setColor(Color.parseColor(trackColor));
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeCap(Paint.Cap.ROUND);

		figurePaint = new Paint();
		figurePaint.setAntiAlias(true);
		figurePaint.setTextAlign(Paint.Align.CENTER);
		figurePaint.setStyle(Paint.Style.STROKE);
		figurePaint.setColor(Color.parseColor(trackColor));
		figurePaint.setStrokeCap(Paint.Cap.ROUND);

		levelPaint = new Paint();
		levelPaint.setAntiAlias(true);
		levelPaint.setTextAlign(Paint.Align.CENTER);
		levelPaint.setStyle(Paint.Style.STROKE);
		levelPaint.setColor(Color.parseColor(trackColor));
		levelPaint.setStrokeCap(Paint.Cap.ROUND);

	}

	private void initProgressPaints() {
		progressPaint = new Paint();
		progressPaint.setStrokeWidth(strokeWidth);
		progressPaint.setAntiAlias(true);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);

		valuePaint = new Paint();
		valuePaint.setAntiAlias(true);
		valuePaint.setTextAlign(Paint.Align.CENTER);
		valuePaint.setStyle(Paint.Style.STROKE);
		valuePaint.setColor(Color.parseColor(valueColor));
		valuePaint.setStrokeCap(Paint.Cap.ROUND);
		valuePaint.setTextSize(sp2px(36 * scale));

		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		labelPaint.setTextAlign(Paint.Align.CENTER);
		labelPaint.setStyle(Paint.Style.STROKE);
		labelPaint.setColor(Color.parseColor(labelColor));
		labelPaint.setStrokeCap(Paint.Cap.ROUND);
		labelPaint.setTextSize(sp2px(15 * scale));
	}

	/**
	 * setDialPer computes scaleTotal from levelCount, so this setter has to be called first.
	 */
	public void setLevelDatas(ArrayList<String> datas) {
		this.levelDatas = datas;
		levelCount = this.levelDatas == null ? 0 : this.levelDatas.size();
	}

	/**
	 * figureCount limits both the number labels and the band search in mapValueToDial.
	 */
	public void setFigureDatas(ArrayList<Integer> datas) {
		this.figureDatas = datas;
		figureCount = this.figureDatas == null ? 0 : this.figureDatas.size();
	}

	/**
	 * Sweep of the dial in degrees, measured from startAngle.
	 */
	public void setAngle(int angleTotal) {
		this.sweepAngle = angleTotal;
	}

	public void setStartAngle(int startAngle) {
		this.startAngle = startAngle;
	}

	public void setDialPer(int dialper) {
		this.dialPer = dialper;
		this.scaleTotal = this.dialPer * levelCount;
	}

	public void setLable(String text) {
		this.label = text;
	}

	private void drawTick(float angle, int length, int radius, Canvas canvas,
			Paint paint) {
		int[] point1 = polarPoint(angle, radius);
		int[] point2 = polarPoint(angle, radius - length);
		canvas.drawLine(point1[0], point1[1], point2[0], point2[1], paint);
	}

	/**
	 * Converts an angle in degrees and a radius into pixel coordinates around center. 0 degrees
	 * points right, and because screen y grows downward, larger angles turn clockwise; the results
	 * are truncated to int.
	 */
	private int[] polarPoint(float angle, int radius) {
		double radiusD = radius;
		double angleD = angle;
		int x1 = (int) (radiusD * Math.cos(angleD * Math.PI / 180) + center[0]);
		int y1 = (int) (radiusD * Math.sin(angleD * Math.PI / 180) + center[1]);
		int[] b = { x1, y1 };
		return b;
	}

	private int getScreenWidth() {
		// Width in pixels of the default display, which is the reference for scale.
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	private int sp2px(float spValue) {
		final float fontScale = getContext().getResources()
				.getDisplayMetrics().scaledDensity;
		// Adds 0.5 before truncating to round: 13 sp at a scaled density of 2.75 gives 35.75 + 0.5
		// = 36.25, stored as 36.
		return (int) (spValue * fontScale + 0.5f);
	}
}
