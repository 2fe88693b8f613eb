/*
 * Shows the permissions from DefaultPermissionManage as a vertical RecyclerView list. onCreate
 * fetches the list before initUI, which hands it to PermissionManageAdapter. onResume then rebinds
 * every row each time the screen comes back to the foreground.
 */
package com.fenvetix.dorledex.activity.more;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvetix.platform.bean.Permission;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.adapter.DefaultPermissionManage;
import com.fenvetix.dorledex.adapter.PermissionManageAdapter;

import java.util.List;

public class PermissionManageActivity extends AppBaseActivity {


    private List<Permission> list;
    private RecyclerView recyclerView;
    private PermissionManageAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_manage);
        // This must come before initUI, because the adapter is built from this list.
        list = DefaultPermissionManage.getInstance().getPermissions();
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        navigationBar.setTitle("权限管理");
        navigationBar.setBackText("返回");

        recyclerView = (RecyclerView) findViewById(R.id.rv_per_manage);
        adapter = new PermissionManageAdapter(list);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        TextView tv = (TextView) findViewById(R.id.tv_title);
        // Fake bold draws the title heavier without needing a bold typeface.
        tv.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter exists here because onCreate runs initUI before onResume.
        adapter.notifyDataSetChanged();
    }
}
