/*
 * Shows a vertical RecyclerView backed by MessageAdapter inside a SmartRefreshLayout with a
 * ClassicsHeader as its refresh header. onCreate inflates the layout, then initUI looks up the
 * refresh layout and list, then initData configures the refresh layout, attaches the refresh and
 * load-more listeners and sets the list's layout manager and adapter. Each listener makes one call
 * on the RefreshLayout it is handed and loads nothing itself.
 */
package com.fenvetix.dorledex.activity.messagecenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.adapter.MessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MessageDetailNewActivity extends AppBaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MessageAdapter adapter;

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            refreshLayout.iN(200);
        }
    };
    private OnLoadmoreListener loadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            refreshLayout.YB();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, because findViewById finds nothing until it is
        // inflated. initData must run after initUI, because it uses refreshLayout and
        // recyclerView.
        setContentView(R.layout.activity_message_detail_new);
        initUI();
        initData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.rv_main);

    }

    public void initData() {
        refreshLayout.dk(true);
        refreshLayout.dj(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setOnLoadmoreListener(loadMoreListener);
        // Vertical and not reversed, so items run top to bottom.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new MessageAdapter(this, null);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


}
