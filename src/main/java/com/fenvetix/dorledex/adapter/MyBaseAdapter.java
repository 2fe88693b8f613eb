/*
 * A generic list adapter base that keeps its own copy of the data. It inflates getLayoutId() for
 * each new cell and hands the binding work to the subclass's bindView. A per-cell holder caches
 * findViewById lookups. When the list is empty, getCount reports four rows and getItem returns
 * null for them, so bindView must cope with null items.
 */
package com.fenvetix.dorledex.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;

    public MyBaseAdapter(Context context, List<T> data){
        this.context = context;
        // Because the list is copied, later changes to the caller's list are not seen, and null
        // data becomes an empty list.
        this.items = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    @Override
    public int getCount() {
        if(items.size() > 0){
            return items.size();
        }else{
            // Four placeholder rows are shown when there is no data.
            return 4;
        }
    }

    @Override
    public Object getItem(int pos) {
        return pos >= items.size() ? null : items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public abstract int getLayoutId();

    public abstract View bindView(int pos, View cell, ViewHolder viewHolder);

    @Override
    public View getView(int pos, View cell, ViewGroup parent) {
        ViewHolder viewHolder;
        if (cell == null) {
            cell = View.inflate(context, getLayoutId(), null);
            viewHolder = new ViewHolder(cell);
            cell.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) cell.getTag();
        }
        cell = bindView(pos, cell, viewHolder);
        return cell;
    }

    public class ViewHolder{
        private View rootView;
        private SparseArray<View> viewCache = new SparseArray<>();
        public ViewHolder(View rootView){
            this.rootView = rootView;
        }
        public <T extends View> T findView(int id) {
            // SparseArray returns null both for a missing key and for a stored null, so an id that
            // is absent from the layout is searched for again on each call.
            View view = this.viewCache.get(id);
            if(view == null) {
                view = this.rootView.findViewById(id);
                this.viewCache.put(id, view);
            }
            // This is an unchecked cast in which the caller picks the type, so a mismatched type
            // fails with a ClassCastException at the call site.
            return (T) view;
        }
    }
}
