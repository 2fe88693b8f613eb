/*
 * TableLayout that shows one child view per adapter item, with no scrolling or view recycling.
 * setAdapter rebuilds all children from scratch and registers an observer. On each data change the
 * observer rebinds existing children in place, appends views for new items and drops surplus
 * children from the end.
 */
package com.dorledex.swiper.component;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TableLayout;

public class CustomTableListView extends TableLayout {
    public BaseAdapter adapter;
    public DataSetObserver adapterObserver = null;

    public CustomTableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setAdapter(BaseAdapter adapter) {
        // The old adapter's observer is unregistered first so that adapter can no longer rewrite
        // this table.
        if (this.adapter != null) {
            if (adapterObserver != null) {
                this.adapter.unregisterDataSetObserver(adapterObserver);
            }
        }
        this.removeAllViews();

        this.adapter = adapter;

        if (this.adapter != null) {
            this.adapterObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    int adapterCount = CustomTableListView.this.adapter.getCount();
                    int viewCount = getChildCount();
                    // Existing children are passed as the convert view and the returned view is
                    // discarded. The adapter must therefore update the passed view in place for a
                    // change to show.
                    for (int position = 0 ; position < adapterCount; position++){
                        View view = getChildAt(position);
                        if (view != null){
                            CustomTableListView.this.adapter.getView(position, view, CustomTableListView.this);
                        } else {
                            view = CustomTableListView.this.adapter.getView(position, null, CustomTableListView.this);
                            addView(view);
                        }
                    }
                    // Surplus children are trimmed from the end: with 5 children and 3 items,
                    // removeViews(3, 2) drops the last two.
                    if (viewCount > adapterCount){
                        removeViews(adapterCount, viewCount - adapterCount);
                    }
                }
                @Override
                public void onInvalidated() {
                    super.onInvalidated();
                }
            };
            this.adapter.registerDataSetObserver(adapterObserver);

            int columnCount = adapter.getCount();
            for (int i = 0; i < columnCount; i++) {
                View rowView = adapter.getView(i, null, this);
                addView(rowView);
            }
        }
    }

    public final void init(){}
}
