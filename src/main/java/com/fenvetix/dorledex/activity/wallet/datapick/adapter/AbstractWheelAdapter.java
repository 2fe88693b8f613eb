/*
 * Partial wheel adapter that stores registered data-set observers in a list created on first
 * registration and always returns null from getEmptyView; subclasses still supply getItemCount and
 * getItemView.
 */
package com.fenvetix.dorledex.activity.wallet.datapick.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class AbstractWheelAdapter implements WheelViewAdapter {
    private List<DataSetObserver> observers;

    @Override
    public View getEmptyView(View view, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        // Unregistering before any registration finds no list and does nothing.
        if (this.observers != null) {
            this.observers.remove(dataSetObserver);
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        if (this.observers == null) {
            this.observers = new LinkedList<>();
        }
        this.observers.add(dataSetObserver);
    }
}
