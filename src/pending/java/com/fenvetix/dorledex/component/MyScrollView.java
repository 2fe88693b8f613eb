/*
 * Works out from over-scroll callbacks whether a NestedScrollView is at its top or bottom edge and
 * reports this to one optional listener. The same listener also receives every scroll change.
 */
package com.fenvetix.dorledex.component;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class MyScrollView extends NestedScrollView {

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
			boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		// At offset 0 the top flag follows whether the scroll was clamped; at any other offset a
		// clamp can only mean the bottom edge.
		if (scrollY == 0) {
			isScrolledToTop = clampedY;
			isScrolledToBottom = false;
			System.out.println("onOverScrolled isScrolledToTop:" + isScrolledToTop);
		} else {
			// 如果变化一致
			if (isScrolledToBottom == clampedY) {
				// When the bottom state is unchanged it returns without notifying, so the bottom
				// callback fires only when the state flips to clamped, while the top branch
				// notifies on every call at offset 0.
				return;
			}
			isScrolledToTop = false;
			isScrolledToBottom = clampedY;
			System.out.println("onOverScrolled isScrolledToBottom:" + isScrolledToBottom);
		}
		notifyScrollState();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null) {
			listener.onScrollChanged2(this, l, t, oldl, oldt);
		}
	}

	private void notifyScrollState() {
		// Top takes priority, and no callback fires when neither flag is set.
		if (isScrolledToTop) {
			if (listener != null) {
				listener.onScrolledToTop();
			}
		} else if (isScrolledToBottom) {
			if (listener != null) {
				listener.onScrolledToBottom();
			}
		}
	}

	private boolean isScrolledToTop = true;
	private boolean isScrolledToBottom = false;
	private ScrollViewListener listener;

	public void setScrollViewListener(ScrollViewListener listener) {
		this.listener = listener;
	}

	public interface ScrollViewListener {
		void onScrolledToTop();

		void onScrolledToBottom();

		void onScrollChanged2(MyScrollView scrollView, int x, int y,
				int oldx, int oldy);
	}

}
