/*
 * Sizes a staggered grid from its first item. With no items, the superclass measures. Otherwise
 * item 0 is measured at the given width spec with unbounded height, and this layout takes the
 * spec's width and twice that item's height, so a 150 px item gives 300 px.
 */
package com.galsanex.gfd.tools.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;

public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

	public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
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
			view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), view.getMeasuredHeight() * 2);
		}
	}
}
