/*
 * Lists the terminals and each one's withdrawal mode, loaded with a GET on getCashType when the
 * page is created. Each element of the response's "list" array becomes a String map in data, which
 * showList hands to ArriverSettingAdapter; an empty list or a failed parse shows the no-record
 * layout instead. Tapping a row whose modifyFlag is "1" opens ArriverSetting2Activity with that
 * row's map; any other flag shows an information dialog. The static instance field lets
 * ArriverSetting2Activity finish this page once a change has been submitted.
 */
package com.fenvetix.dorledex.activity.quickArrive;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivio.net.HttpRequest;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.http.BusinessRequest;
import com.belrivio.net.HttpConnectEvent;
import com.fenvetix.platform.response.ResultDataResponseHandler;
import com.belrivio.net.ResultServices;
import com.fenvetix.platform.response.ServiceCallback;
import com.fenvetix.platform.statistic.PublicToEvent;
import com.fenvetix.dorledex.R;
import com.belrivio.common.ui.activity.AppBaseActivity;
import com.fenvetix.dorledex.adapter.ArriverSettingAdapter;
import com.fenvetix.dorledex.component.DialogCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置提款方式涉及到的界面包括：（提款方式列表页，选择提款方式页）
 */
public class ArriverSettingActivity extends AppBaseActivity implements ArriverSettingAdapter.OnItemClickListener {

    private LinearLayout rootView;
    private TextView deviceId;
    //提款方式列表
    private RecyclerView mRecyclerView;
    private ImageView btNoRecord;
    private TextView deviceIdNoRecord;
    private LinearLayout llNoRecord;
    //服务器下发列表的数据
    private List<Map<String, String>> data;

    /**
     * Holds the most recently created list page, so ArriverSetting2Activity can finish it after a
     * change is submitted. It is cleared when this page is destroyed.
     */
    public static ArriverSettingActivity instance;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference is cleared only if it still points to this page, so destroying an older
        // page does not drop a newer page's reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arriver_setting);
        // Each creation overwrites instance, so the most recently created list page is the one
        // ArriverSetting2Activity finishes.
        instance = this;
        initViewAndTitle();
        initData();
    }

    private void initViewAndTitle() {
        initView();
        navigationBar.setTitle("提款设置");
    }

    private void initView() {
        deviceId = (TextView) findViewById(R.id.tv_deviceId);
        rootView = (LinearLayout) findViewById(R.id.activity_arriver_setting);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_change_list);
        mRecyclerView.setOnClickListener(this);
        btNoRecord = (ImageView) findViewById(R.id.iv_no_record);
        btNoRecord.setOnClickListener(this);
        deviceIdNoRecord = (TextView) findViewById(R.id.tv_no_change_record);
        deviceIdNoRecord.setOnClickListener(this);
        llNoRecord = (LinearLayout) findViewById(R.id.ll_no_change_record);
        llNoRecord.setOnClickListener(this);
        deviceId.setVisibility(View.GONE);
    }

    private void initData() {
        // The list is created once; getData clears it before refilling, so repeated loads do not
        // duplicate rows.
        if (data == null) {
            data = new ArrayList<>();
        }
        getData();
    }

    private void showList() {
        LogUtil.e("data:" + data);

        // Both a null list and a list with zero items lead to the no-record branch.
        if (data == null || data.size() <= 0) {
            //data为null或者size为0 显示无变更记录
            deviceId.setVisibility(View.GONE);
            llNoRecord.setVisibility(View.VISIBLE);
        } else {
            //data不为null 且size不为0 显示列表
            //显示DeviceId
            deviceId.setVisibility(View.VISIBLE);
            //显示列表
            mRecyclerView.setVisibility(View.VISIBLE);
            //设置LinearLayoutManager
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            //设置Adapter
            ArriverSettingAdapter adapter = new ArriverSettingAdapter(this, data);
            //加入自定义点击事件
            adapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(adapter);
        }

    }

    /**
     * 获取列表数据
     */
    private void getData() {
        String urlSuffix = "v1.0/business/mpos/d0/getCashType";
        HttpRequest.RequestMethod method = HttpRequest.RequestMethod.GET;
        boolean isShowLoading = true;

        BusinessRequest request = BusinessRequest.obtainRequest(activity, urlSuffix, method, isShowLoading);
        request.setResponseHandler(new ResultDataResponseHandler(new ServiceCallback() {

            @Override
            public void onSuccess(ResultServices resultServices) {
                // A failure code only shows the server's retMsg as a toast; data and the list
                // views are left unchanged.
                if (resultServices.isRetCodeSuccess()) {
                    //刷新数据前先清空
                    data.clear();
                    try {
                        JSONObject jsonObject = new JSONObject(resultServices.retData);
                        JSONArray listArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < listArray.length(); i++) {
                            //每一项对应一个map
                            Map<String, String> map = new HashMap<String, String>();
                            // cashType, merId, modifyFlag, id.psamNo and id.userId are required.
                            // If any is missing, a JSONException stops the loop; data is then
                            // emptied and showList shows the no-record layout.
                            JSONObject itemObject = (JSONObject) listArray.get(i);
                            map.put("cashType", itemObject.getString("cashType"));
                            map.put("merId", itemObject.getString("merId"));
                            map.put("modifyFlag", itemObject.getString("modifyFlag"));
                            map.put("psamNo", itemObject.getJSONObject("id").getString("psamNo"));
                            map.put("userId", itemObject.getJSONObject("id").getString("userId"));
                            // The optional date fields are copied only when both effecteTime_f and
                            // effecteDate_f exist and effecteTime_f is not the text "null". Inside
                            // this block, createTime_f, source, updateDate_f and updateTime_f are
                            // read with getString, so any of them being absent also throws and
                            // empties the whole list.
                            if (itemObject.has("effecteTime_f") &&
                                    itemObject.has("effecteDate_f") &&
                                    !"null".equals(itemObject.getString("effecteTime_f")) &&
                                    itemObject.getString("effecteTime_f") != null) {

                                map.put("createTime_f", itemObject.getString("createTime_f"));
                                map.put("effecteDate_f", itemObject.getString("effecteDate_f"));
                                map.put("createTime_f", itemObject.getString("createTime_f"));
                                map.put("effecteTime_f", itemObject.getString("effecteTime_f"));
                                map.put("source", itemObject.getString("source"));
                                map.put("updateDate_f", itemObject.getString("updateDate_f"));
                                map.put("updateTime_f", itemObject.getString("updateTime_f"));

                            }
                            //将map加入list中
                            data.add(map);
                        }
                        //显示列表Item
                        showList();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        data.clear();
                        showList();
                    }
                } else {
                    ToastUtil.showToastText(ArriverSettingActivity.this.activity, resultServices.retMsg);
                }
            }

            // Connection-level failure: the socket_fail text goes into the no-record label, but
            // this handler does not change that label's visibility.
            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                //隐藏终端编号
                deviceId.setVisibility(View.GONE);
                deviceIdNoRecord.setText(R.string.socket_fail);
                ToastUtil.showToast(ArriverSettingActivity.this.activity, R.string.socket_fail);
            }
        }));
        request.execute();
    }

    /**
     * 列表项点击事件监听
     */
    @Override
    public void onItemClick(View view, Map<String, String> map) {
        // modifyFlag decides the row's action: "1" allows a change, and any other value only
        // explains why no change is possible.
        String modifyFlag = map.get("modifyFlag");
        //根据不同的modifyFlag 跳转到入不同的目标页面
        if ("1".equals(modifyFlag)) {
            PublicToEvent.cashTypeSettingEvent(map.get("psamNo"), activity);
            Intent intent = new Intent(this, ArriverSetting2Activity.class);
            // The cast holds because every row map in data is a HashMap, created in getData.
            intent.putExtra("map", (Serializable) map);
            startActivity(intent);
        } else {
            showChangeDialog(modifyFlag);
        }
    }

    private void showChangeDialog(String modifyFlag) {
        String message = "";
        // "0" and "2" map to their string resources; any other value that is not "1" opens the
        // dialog with an empty message.
        if ("0".equals(modifyFlag)) {
            message = getString(R.string.not_allow_change_arriver_style);
        } else if ("2".equals(modifyFlag)) {
            message = getString(R.string.already_change_arriver_style);
        }
        DialogCreator
                .createOneButtonDialog(this, "提示", "我知道了", message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
