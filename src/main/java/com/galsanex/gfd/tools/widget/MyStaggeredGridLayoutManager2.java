/*
 * Sizes a staggered grid from its first item. With no items, the superclass measures. Otherwise
 * this layout takes the width spec's size and exactly item 0's measured height, so a 150 px item
 * gives 150 px.
 */
package com.galsanex.gfd.tools.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * RecyclerView2 固定GridLayout 敬请注意！
 */
public class MyStaggeredGridLayoutManager2 extends StaggeredGridLayoutManager {

	public MyStaggeredGridLayoutManager2(int spanCount, int orientation) {
		super(spanCount, orientation);
	}

	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
		if (state.getItemCount() == 0) {
			super.onMeasure(recycler, state, widthSpec, heightSpec);
			return;
		}
		View view = recycler.getViewForPosition(0);
		if (view != null) {
			// An UNSPECIFIED height spec lets the item report its full natural height instead of
			// one capped by the parent.
			view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), view.getMeasuredHeight());
		}
	}
}
