/*
 * Banner carousel built on Gallery that loops ad images and can advance on its own. setupGallery
 * fills the state everything else reads: one ImageView per banner URL (loaded by ImageLoader) or
 * per local resource, an adapter with a huge item count so positions wrap by modulo, a middle
 * starting position, indicator dots and the timer. A Timer thread posts to a Handler that steps
 * one item right; touches and window attach or detach start and stop that timer.
 */
package com.fenvetix.platform.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvetix.platform.bean.BannerBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告滚动组件
 * 
 */
public class MyAdGallery extends Gallery implements View.OnTouchListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
	private Context mContext;
	private ArrayList<BannerBean> banners;
	private int[] imageResources; // 本地广告资源列表
	private int autoScrollInterval; // 自动滚动的间隔时间，如果小于等于0，取消自动滚动
	private LinearLayout indicatorLayout; // 广告指示器容器
	/**
	 * Real image index of the selected item, derived from the adapter position by modulo.
	 */
	private int currentPosition = 0;
	private int lastPosition = 0;
	private int selectedIndicatorRes; // 当前睇的指示器的背景
	private int unselectedIndicatorRes; // 其他的指示器背景
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private Timer timer;
	/**
	 * One view per image; the adapter returns these same instances and ignores convertView.
	 */
	List<ImageView> imageViews;
	private MyOnItemClickListener onItemClickListener;
	
	public MyAdGallery(Context context, AttributeSet arrts, int defStyle) {
		super(context, arrts, defStyle);
	}

	public MyAdGallery(Context context, AttributeSet arrts) {
		super(context, arrts);
	}

	/**
	 * 初始化广告内容
	 * 
	 * @param banners
	 *            广告内容，如果为空，使用imageResources变量
	 * @param imageResources
	 *            本地广告内容
	 * @param autoScrollInterval
	 *            自动滚动的间隔时间，如果小于等于0，取消自动滚动
	 * @param indicatorLayout
	 *            广告指示器容器
	 * @param selectedIndicatorRes
	 *            当前睇的指示器的背景
	 * @param unselectedIndicatorRes
	 *            其他的指示器背景
	 */
	public void setupGallery(Context context, ArrayList<BannerBean> banners, int[] imageResources, int autoScrollInterval, LinearLayout indicatorLayout, int selectedIndicatorRes, int unselectedIndicatorRes) {
		this.mContext = context;
		this.banners = banners;
		this.imageResources = imageResources;
		this.autoScrollInterval = autoScrollInterval;
		this.indicatorLayout = indicatorLayout;
		this.selectedIndicatorRes = selectedIndicatorRes;
		this.unselectedIndicatorRes = unselectedIndicatorRes;
		
		createImageViews();
		setAdapter(new AdAdapter());
		this.setOnItemClickListener(this);
		this.setOnTouchListener(this);
		this.setOnItemSelectedListener(this);
		this.setSoundEffectsEnabled(false);
		this.setAnimationDuration(700);
		this.setUnselectedAlpha(1);
		this.setSpacing(0);
		// Integer division runs before the multiply. Example with 4 images: Integer.MAX_VALUE
		// halves to 1073741823, divides to 268435455 and multiplies back to 1073741820, a multiple
		// of 4, so the first image shows with room to scroll both ways; 0 or 1 image gives 0.
		int selectPosition = imageViews.isEmpty() ? 0 : this.getCount()/2 /imageViews.size()* imageViews.size();
		this.setSelection(selectPosition);
		this.setFocusableInTouchMode(true);
		setupIndicators();
		startTimer();
	}
	
	private void createImageViews() {
		imageViews = new ArrayList<ImageView>();
		int imageCount = 0;
		// A non-null banners list wins even when empty, giving no images; imageResources is read
		// only when banners is null and must then be non-null.
		if (banners != null) {
			imageCount = banners.size();
		} else {
			imageCount = imageResources.length;
		}
		ImageView imageView;
		for (int i = 0; i < imageCount; i++) {
			imageView = new ImageView(mContext);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setLayoutParams(new Gallery.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			if (banners == null) {
				imageView.setImageResource(imageResources[i]);
			} else {
				imageLoader.displayImage(banners.get(i).getImg().toString(), imageView);
			}
			imageViews.add(imageView);
		}
	}
	
	private void setupIndicators() {
		if (indicatorLayout != null && imageViews.size() < 2) {
			indicatorLayout.getLayoutParams().height = 0;
		} else if (indicatorLayout != null) {
			// Dots are sized from the container's layout height, e.g. 20 px gives 14 px dots with
			// 4 px margins on each side.
			int size = (int) (indicatorLayout.getLayoutParams().height * 0.7);
			int margin = (int) (indicatorLayout.getLayoutParams().height * 0.2);
			android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(size, size);
			params.setMargins(margin, 0, margin, 0);
			View indicator;
			for (int i = 0; i < imageViews.size(); i++) {
				indicator = new View(mContext);
				indicator.setLayoutParams(params);
				indicator.setBackgroundResource(unselectedIndicatorRes);
				indicatorLayout.addView(indicator);
			}
			indicatorLayout.getChildAt(0).setBackgroundResource(selectedIndicatorRes);
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Turns any fling into one key step, so a fling moves exactly one item.
		int keyCode = -1;
		if (isFlingForward(e1, e2)) {
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		} else {
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		onKeyDown(keyCode, null);
		return true;
	}

	/**
	 * 返回值表示是否向右滑动
	 */
	private boolean isFlingForward(MotionEvent e1, MotionEvent e2) {
		return e2.getX() > e1.getX() + 50;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Pausing while a finger is down stops auto-scroll moving the banner under the user;
		// returning false lets Gallery still handle the touch.
		if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
			startTimer();
		} else {
			stopTimer();
		}
		return false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Example: position 1073741821 with 4 images gives index 1. Dots are addressed by child
		// index, so the indicator layout's children must be the dots in image order.
		currentPosition = position % imageViews.size();
		if (indicatorLayout != null && imageViews.size() > 1) {
			indicatorLayout.getChildAt(lastPosition).setBackgroundResource(unselectedIndicatorRes);
			indicatorLayout.getChildAt(currentPosition).setBackgroundResource(selectedIndicatorRes);
			lastPosition = currentPosition;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (onItemClickListener != null) {
			// Reports the real image index kept by onItemSelected, not the virtual position.
			onItemClickListener.onAdClick(currentPosition);
		}
	}
	
	class AdAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Two or more images report Integer.MAX_VALUE items so the list seems endless; fewer
			// report the true count so a single image does not loop.
			if (imageViews.size() < 2) {
				return imageViews.size();
			}
			return Integer.MAX_VALUE;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = imageViews.get(position % imageViews.size());
			return imageView;
		}
		
	}
	
	/**
	 * 当用户点击广告时的事件监听器
	 */
	public interface MyOnItemClickListener {
		void onAdClick(int position);
	}

	public void setMyOnItemClickListener(MyOnItemClickListener listener) {
		onItemClickListener = listener;
	}
	
	/**
	 * 更新ui的Handler，每隔autoScrollInterval执行一次
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			MyAdGallery.this.onScroll(null, null, 1, 0);
			// Steps one item right by the same key path onFling uses.
			MyAdGallery.this.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
	};
	
	/**
	 * 停止定时器
	 */
	public void stopTimer() {
		if (timer != null) {
			timer.cancel();
			// A cancelled Timer cannot be scheduled again, so the field is cleared to let
			// startTimer create a new one.
			timer = null;
		}
	}
	
	/**
	 * 启动定时器
	 */
	public void startTimer() {
		// Covers attach happening before setupGallery has built the image list.
		if (imageViews == null) {
			return;
		}
		// The null check stops repeated calls from touch, attach and setup starting a second
		// timer; the first tick and each later one come autoScrollInterval milliseconds apart.
		if (timer == null && imageViews.size() > 1 && autoScrollInterval > 0) {
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					handler.sendMessage(handler.obtainMessage(1));
				}
			}, autoScrollInterval, autoScrollInterval);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startTimer();
	}

	@Override
	protected void onDetachedFromWindow() {
		stopTimer();
		super.onDetachedFromWindow();
	}
}
