// Stand-in for SmartRefreshLayout 2.x (com.scwang.smart.refresh; its served builds need the old support library):
// told when the user pulls to refresh.
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
