// Stand-in for SmartRefreshLayout 2.x (com.scwang.smart.refresh; its served builds need the old support library):
// the refresh layout's interface.
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    boolean isRefreshing();
}
