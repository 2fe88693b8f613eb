/*
 * Displays the permission-management screen: onCreate sets the layout, then initUI runs the base
 * setup, looks up the RecyclerView and keeps it in a field.
 */
package com.fenvetix.dorledex.activity.more;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;

public class LoansPermissionManageActivity extends AppBaseActivity
{
    private RecyclerView permissionList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_manage);
        initUI();
    }

    @Override
    protected void initUI()
    {
        super.initUI();
        permissionList = (RecyclerView) findViewById(R.id.rv_per_manage);
    }

}
