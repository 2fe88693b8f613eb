/*
 * Lays out every item of a ListAdapter as a direct child of this LinearLayout. setAdapter
 * registers a DataSetObserver. That call, and every change or invalidation the adapter reports,
 * rebuilds all children in setupChildren. Views, click listeners and view types are cached by
 * position, so a rebuild can hand the adapter its previous view to rebind. An optional empty view
 * takes this layout's place while there is no adapter or the adapter has no items.
 */
package com.galsanex.gfd.tools.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 一个用于代替ListView但是本身不带滚动功能的列表，其限制有：
 * 1. 只使用于数据条数较小的情况，而且没有滚动功能，所有的数据均存放在内存中； 2. 不支持分割线，可通过LinearLayout.setDivider来实现相同的功能；
 * 包含的功能有：
 * 1. 支持OnItemClick事件，在点击某项后会调用在setOnItemClickListener设置的OnItemClickListener； 2.
 * 支持OnEmptyItem事件，在没有数据时调用设置的EmptyView； 3. 支持adapter输入的所有内容，生成的每一项会直接添加到本View中；
 */
public class LinearListView extends LinearLayout {

  public interface OnItemClickListener {
    void onItemClick(LinearListView parent, View view, int position, long id);
  }

  private View mEmptyView;
  private ListAdapter mAdapter;
  private OnItemClickListener mOnItemClickListener;

  /**
   * Last view built for each position, offered back to getView on the next rebuild; cleared when a
   * new adapter is set.
   */
  private SparseArray<View> cacheView;
  /**
   * One listener per position, kept across rebuilds and across adapters; only its stored position
   * is refreshed.
   */
  private SparseArray<InternalOnClickListener> cacheClick;
  /**
   * View type each cached view was built with, so a cached view is reused only at a position whose
   * type is unchanged.
   */
  private final SparseIntArray cacheType = new SparseIntArray();
  private DataSetObserver mDataObserver = new DataSetObserver() {

    @Override
    public void onChanged() {
      setupChildren();
    }

    @Override
    public void onInvalidated() {
      setupChildren();
    }

  };

  public LinearListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LinearListView(Context context) {
    super(context);
  }

  public ListAdapter getAdapter() {
    return mAdapter;
  }

  public void setOnItemClickListener(final OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  public final OnItemClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  /**
   * Applies the empty state at once, so the empty view works whether it is set before or after the
   * adapter.
   */
  public void setEmptyView(final View emptyView) {
    this.mEmptyView = emptyView;

    final ListAdapter adapter = getAdapter();
    final boolean empty = ((adapter == null) || adapter.isEmpty());
    updateEmptyStatus(empty);
  }

  /**
   * 类似于ListView.setAdapter，用来设置本View显示的Adapter；
   *
   * @param adapter adapter
   */
  public void setAdapter(final ListAdapter adapter) {
    // Unregister first, or the old adapter's later changes would keep rebuilding this view.
    if (mAdapter != null) {
      mAdapter.unregisterDataSetObserver(mDataObserver);
    }

    mAdapter = adapter;

    if (mAdapter != null) {
      mAdapter.registerDataSetObserver(mDataObserver);

      if (cacheView == null) {
        cacheView = new SparseArray<>(mAdapter.getCount());
      } else {
        cacheView.clear();
      }

      if (cacheClick == null) {
        cacheClick = new SparseArray<>(mAdapter.getCount());
      }
    }

    setupChildren();
  }

  private void setupChildren() {
    removeAllViews();

    final boolean empty = ((mAdapter == null) || mAdapter.isEmpty());
    updateEmptyStatus(empty);

    if (mAdapter == null) {
      return;
    }

    for (int i = 0; i < mAdapter.getCount(); i++) {
      // Passing the view cached for position i, when its view type still matches, lets the adapter
      // rebind it instead of creating a new one.
      int type = mAdapter.getItemViewType(i);
      // cacheType.get(i, type) falls back to the current type when position i has no entry, so a
      // first-seen position passes the check and cacheView.get(i) yields null. Items of
      // IGNORE_ITEM_VIEW_TYPE never get a convert view.
      View convert = (type != ListAdapter.IGNORE_ITEM_VIEW_TYPE && cacheType.get(i, type) == type)
          ? cacheView.get(i) : null;
      View v = mAdapter.getView(i, convert, LinearListView.this);
      if (mAdapter.isEnabled(i)) {
        v.setClickable(true);

        InternalOnClickListener iListener = cacheClick.get(i);
        if (iListener == null) {
          iListener = new InternalOnClickListener();
          cacheClick.put(i, iListener);
        }
        iListener.setPosition(i);
        v.setOnClickListener(iListener);
      } else {
        // A reused convert view may still carry a listener from an earlier rebuild, so disabled
        // items clear it.
        v.setOnClickListener(null);
        v.setClickable(false);
      }

      cacheView.put(i, v);
      cacheType.put(i, type);
      addView(v);
    }
  }

  private class InternalOnClickListener implements OnClickListener {
    int mPosition;

    public void setPosition(int position) {
      mPosition = position;
    }

    @Override
    public void onClick(View clickedView) {
      // The reported id comes from whichever adapter is current at click time.
      if ((mOnItemClickListener != null) && (mAdapter != null)) {
        mOnItemClickListener.onItemClick(LinearListView.this, clickedView, mPosition, mAdapter.getItemId(mPosition));
      }
    }
  }

  /**
   * With an empty view set, an empty list hides this layout (GONE) and shows that view; without
   * one, this layout stays visible with no children.
   */
  private void updateEmptyStatus(final boolean empty) {
    if (empty) {
      if (mEmptyView != null) {
        mEmptyView.setVisibility(View.VISIBLE);
        setVisibility(View.GONE);
      } else {
        setVisibility(View.VISIBLE);
      }

    } else {
      if (mEmptyView != null) {
        mEmptyView.setVisibility(View.GONE);
      }
      setVisibility(View.VISIBLE);
    }
  }
}
