/*
 * Shows the user's deposit return history in a list. initUI binds an adapter to the shared records
 * list and then calls loadReturnRecords, which posts to the deposit-back endpoint. The callback
 * adds one LeaseInfo per entry of the response's infos array and refreshes the adapter. It shows
 * the empty-state layout instead when nothing arrives, the reply reports failure, parsing fails or
 * the connection fails.
 */
package com.fenvetix.dorledex.activity.more;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belrivio.net.HttpRequest;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.bean.LeaseInfo;
import com.fenvetix.platform.http.BusinessRequest;
import com.belrivio.net.HttpConnectEvent;
import com.fenvetix.platform.response.ResultDataResponseHandler;
import com.belrivio.net.ResultServices;
import com.fenvetix.platform.response.ServiceCallback;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.adapter.LeaseRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 返还记录
 */
public class LeaseReturnRecordActivity extends AppBaseActivity
{
    /**
     * Backing list handed to the adapter in initUI; loadReturnRecords appends to this same
     * instance, so the adapter sees new entries once it is notified.
     */
    private List<LeaseInfo> records = new ArrayList<>();
    private ListView recordList;
    private LinearLayout emptyView;
    private LeaseRecordAdapter recordAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_return_record);
        initUI();
    }

    @Override
    protected void initUI()
    {
        super.initUI();
        navigationBar.setTitle("返还记录");
        recordList = (ListView) findViewById(R.id.lv_content);
        emptyView = (LinearLayout) findViewById(R.id.ll_no);
        recordAdapter = new LeaseRecordAdapter(this);
        // The adapter gets the list before any data exists, so the ListView starts empty until the
        // request returns.
        recordAdapter.setData(records);
        recordList.setAdapter(recordAdapter);
        loadReturnRecords();
    }

    public void loadReturnRecords()
    {
        // Runs asynchronously; all UI changes happen in the callbacks below, which only fill the
        // records list and toggle the empty view.
        BusinessRequest request = BusinessRequest.obtainRequest(context, "v1.0/business/mposlease/getDepositBackInfo", HttpRequest.RequestMethod.POST, true);
        request.setResponseHandler(new ResultDataResponseHandler(new ServiceCallback()
        {
            @Override
            public void onSuccess(ResultServices resultServices)
            {
                if (resultServices.isRetCodeSuccess())
                {
                    try
                    {
                        JSONObject result = new JSONObject(resultServices.retData);
                        // getJSONArray throws when infos is missing or is not an array, which
                        // lands in the catch block and shows the parse-error toast.
                        JSONArray array = result.getJSONArray("infos");
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject jsonObject = array.getJSONObject(i);
                            // Each record gets its own JSON entry as text plus the top-level
                            // message field, so every LeaseInfo from one response carries the same
                            // message; optString yields an empty string when message is absent.
                            LeaseInfo leaseInfo = new LeaseInfo(jsonObject.toString(), result.optString("message"));
                            records.add(leaseInfo);
                        }
                        // An empty infos array adds nothing to records, so the placeholder layout
                        // is attached instead of refreshing the list.
                        if (records == null || records.size() <= 0)
                        {
                            recordList.setEmptyView(emptyView);
                        } else
                        {
                            recordAdapter.setData(records);
                            recordAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                        recordList.setEmptyView(emptyView);
                        ToastUtil.showToast(context, "数据解析异常");
                    }
                } else
                {
                    ToastUtil.showToast(context, resultServices.retMsg);
                    recordList.setEmptyView(emptyView);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent connectEvent)
            {
                // Reached on connection failure rather than a server reply; shows the generic
                // socket failure text and the empty placeholder.
                ToastUtil.showToast(context, R.string.socket_fail);
                recordList.setEmptyView(emptyView);
            }
        }));
        request.execute();
    }

}
