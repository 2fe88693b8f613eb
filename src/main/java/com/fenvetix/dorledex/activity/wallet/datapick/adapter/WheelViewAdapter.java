/*
 * Contract a wheel widget uses to count its items, build or reuse each item's view, get an
 * empty-state view, and register or unregister data-change observers.
 */
package com.fenvetix.dorledex.activity.wallet.datapick.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    View getEmptyView(View view, ViewGroup viewGroup);

    int getItemCount();

    View getItemView(int i, View view, ViewGroup viewGroup);

    void registerDataSetObserver(DataSetObserver dataSetObserver);

    void unregisterDataSetObserver(DataSetObserver dataSetObserver);
}
