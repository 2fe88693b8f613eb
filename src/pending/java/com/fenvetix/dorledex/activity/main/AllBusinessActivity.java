/*
 * Shows a four-column grid of business entries, built by AllBusinessAdapter from the application's
 * stored given-advertisement data, under a red navigation bar. The layout is set first because
 * both the bar setup and initUI look up views in it.
 */
package com.fenvetix.dorledex.activity.main;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.adapter.AllBusinessAdapter;

public class AllBusinessActivity extends AppBaseActivity {

    private RecyclerView recyclerView;
    private AllBusinessAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_business);

        setupNavigationBar();
        initUI();
    }

    public void setupNavigationBar() {
        setBarColour(getResources().getColor(R.color.red_E10000));
        getNavigationBar().setNavBackground(R.color.red_E10000);
        getNavigationBar().setTitle("全部业务");
        getNavigationBar().setBackText("返回");
    }

    @Override
    protected void initUI() {
        super.initUI();
        recyclerView = findViewById(R.id.rl_content);
        // Four items per row; the adapter gets the stored data as one string from ApplicationEx.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        adapter = new AllBusinessAdapter(this, ApplicationEx.getInstance().getGivenAdvData());
        recyclerView.setAdapter(adapter);
    }
}
