package com.ralbevex.register.fanace;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.belrivio.common.ui.activity.AppBaseActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.HttpRequest;
import com.belrivio.net.ResultServices;
import com.fenvetix.core2.util.ToastUtil;
import com.ralbevex.register.R;
import com.ralbevex.register.bean.BankBusid;
import com.ralbevex.register.bean.OpenBankInfo;

import app.http.callback2.ApiRequest;
import app.http.callback2.ResultListener;
import f.n.a.bank.BankChildClickListener;
import f.n.a.bank.BankExpandableAdapter;
import f.n.a.bank.BankGroupClickListener;
import f.n.a.bank.CharListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择开户银行: the opening banks of a business, grouped by initial letter with a letter index; the
 * bank tapped goes back to the caller as "openBankInfo" (result 2457).
 */
public class BankChooseActivity extends AppBaseActivity {
    public BankBusid bankBusid;
    public BankInfoType bankInfoType;
    public final List<String> groupNames = new ArrayList<>();
    public final Map<String, List<OpenBankInfo>> bankInfoMap = new LinkedHashMap<>();
    public ExpandableListView bankList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_bank_choose);
        navigationBar.setTitle("选择开户银行");
        bankBusid = (BankBusid) getIntent().getSerializableExtra("bankBusid");
        bankInfoType = (BankInfoType) getIntent().getSerializableExtra("bankInfoType");
        bankList = findViewById(R.id.expand_lv);
        bankList.setOnGroupClickListener(new BankGroupClickListener(this));
        bankList.setOnChildClickListener(new BankChildClickListener(this));
        ListView chars = findViewById(R.id.lv_char);
        chars.setOnItemClickListener((parent, view, position, id) -> bankList.setSelectedGroup(position));

        ensureDialogShown();
        ApiRequest request = ApiRequest.create(this, "v1.0/proxy/mpos/commons/bank", HttpRequest.RequestMethod.GET, false);
        request.params.putString("busId", bankBusid == null ? "" : bankBusid.busId);
        request.setCallback(new ResultListener() {
            @Override
            public void onResult(ResultServices services) {
                dismissDialogDelayed();
                if (!services.isSuccess()) {
                    ToastUtil.toast(BankChooseActivity.this, services.retMsg);
                    return;
                }
                try {
                    JSONArray groups = new JSONObject(services.retData).getJSONArray("groups");
                    for (int i = 0; i < groups.length(); i++) {
                        JSONObject group = groups.getJSONObject(i);
                        List<OpenBankInfo> banks = new ArrayList<>();
                        JSONArray items = group.getJSONArray("banks");
                        for (int j = 0; j < items.length(); j++) {
                            banks.add(OpenBankInfo.fromJson(items.getJSONObject(j)));
                        }
                        groupNames.add(group.getString("name"));
                        bankInfoMap.put(group.getString("name"), banks);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.toast(BankChooseActivity.this, "银行列表加载失败");
                }
                bankList.setAdapter(new BankExpandableAdapter(groupNames, bankInfoMap, BankChooseActivity.this));
                for (int i = 0; i < groupNames.size(); i++) {
                    bankList.expandGroup(i);
                }
                chars.setAdapter(new CharListAdapter(BankChooseActivity.this, groupNames,
                        getResources().getDisplayMetrics().heightPixels * 0.7f));
            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                dismissDialogDelayed();
                ToastUtil.toast(BankChooseActivity.this, R.string.socket_fail);
            }
        });
        request.send();
    }
}
