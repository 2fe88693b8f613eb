/*
 * Lists the user's terminals with their cash type settings. onCreate binds the views, hides the
 * device id and sends a GET to the getCashType endpoint, whose result handler receives this
 * activity. refreshChangeList then either fills the RecyclerView with changeRecords or shows the
 * empty-record layout. The static instance field gives other code a reference to the live screen
 * until that screen is destroyed.
 */
package com.belrivio.fenvetix.draw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivio.common.ui.activity.AppBaseActivity;
import com.belrivio.fenvetix.draw.R;
import com.belrivio.fenvetix.draw.adapter.DrawSettingAdapter;
import com.belrivio.net.HttpRequest;

import app.draw.logic.SettingQueryCallback;
import app.http.callback2.ApiRequest;
import app.http.callback2.HttpResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DrawSettingActivity extends AppBaseActivity implements DrawSettingAdapter.DrawSettingClickListener{

    /**
     * Holds the most recently created instance until that instance is destroyed.
     */
    public static DrawSettingActivity instance;

    public TextView deviceIdView;
    public RecyclerView changeList;
    public ImageView noRecordIcon;
    public TextView noChangeRecordText;
    public LinearLayout noChangeRecordLayout;

    /**
     * Rows handed to DrawSettingAdapter; onCreate creates the list empty so it is non-null before
     * the request's result arrives.
     */
    public List<Map<String, String>> changeRecords;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_arriver_setting);
        instance = this;
        deviceIdView = findViewById(R.id.tv_deviceId);
        LinearLayout layout = findViewById(R.id.activity_arriver_setting);
        changeList = findViewById(R.id.rv_change_list);
        changeList.setOnClickListener(this);
        noRecordIcon = findViewById(R.id.iv_no_record);
        noRecordIcon.setOnClickListener(this);
        noChangeRecordText = findViewById(R.id.tv_no_change_record);
        noChangeRecordText.setOnClickListener(this);
        noChangeRecordLayout = findViewById(R.id.ll_no_change_record);
        noChangeRecordLayout.setOnClickListener(this);

        // Stays hidden until refreshChangeList finds at least one record.
        deviceIdView.setVisibility(View.GONE);

        navigationBar.setTitle("提款设置");

        if (changeRecords == null) {
            changeRecords = new ArrayList<>();
        }


        // The request and its callback are both built with this activity; SettingQueryCallback
        // handles the response.
        HttpRequest request = ApiRequest.create(activity, "v1.0/business/mpos/d0/getCashType", HttpRequest.RequestMethod.GET, true);
        HttpResponseCallback callback = new HttpResponseCallback(new SettingQueryCallback(this));
        request.callback = callback;
        request.send();

    }

    /**
     * Static and given the activity explicitly, so code holding only a reference to the instance
     * can redraw it. Each call sets a fresh layout manager and adapter, and the adapter reports
     * clicks to the activity. A null or empty list shows the no-record layout instead.
     */
    public static void refreshChangeList(DrawSettingActivity context) {
        if (context.changeRecords != null && context.changeRecords.size() > 0) {
            context.deviceIdView.setVisibility(View.VISIBLE);
            context.changeList.setVisibility(View.VISIBLE);
            context.changeList.setLayoutManager(new LinearLayoutManager(context));
            DrawSettingAdapter adapter = new DrawSettingAdapter(context, context.changeRecords);
            adapter.clickListener = context;
            context.changeList.setAdapter(adapter);
        } else {
            context.deviceIdView.setVisibility(View.GONE);
            context.noChangeRecordLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Clears instance only if it still points here, so a newer screen that replaced it keeps
        // its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
