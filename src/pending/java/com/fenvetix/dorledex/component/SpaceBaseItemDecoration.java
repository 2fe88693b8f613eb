/*
 * Adds left and right gaps for a two-span staggered grid, keyed by span index.
 */
package com.fenvetix.dorledex.component;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 两列瀑布流列表的左右间距
 */
public class SpaceBaseItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceBaseItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The item at adapter position 0 gets no insets.
        if ((parent.getChildAdapterPosition(view)) == 0) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params
                = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int column = params.getSpanIndex();

        // Outer edges get the full spacing and the inner halves meet, so spacing 20 gives 10 + 10
        // between the columns, while spacing 5 gives 2 + 2.
        if (column % 2 == 0) {
            outRect.left = spacing;
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing;
        }
    }
}
