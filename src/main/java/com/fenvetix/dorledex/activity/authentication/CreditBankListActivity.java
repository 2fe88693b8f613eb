/*
 * Lists the banks that support credit card authentication, loaded page by page from a GET endpoint
 * into a pull-to-refresh list. onCreate loads page 1, and each pull from the end of the list
 * increments page and calls initData again while hasMore is true. Each successful page is appended
 * to the list shared with CreditBankAdapter, and an empty page sets hasMore to false. A failed or
 * unreachable request steps page back, so the same page is requested on the next pull.
 */
package com.fenvetix.dorledex.activity.authentication;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrivio.net.HttpRequest;
import com.fenvetix.library.net.HttpRequestParams;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.http.BusinessRequest;
import com.belrivio.net.HttpConnectEvent;
import com.fenvetix.platform.response.ResultDataResponseHandler;
import com.belrivio.net.ResultServices;
import com.fenvetix.platform.response.ServiceCallback;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.authentication.bean.CreditBankShowBean;
import com.fenvetix.dorledex.adapter.CreditBankAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持银行列表
 */

public class CreditBankListActivity extends AppBaseActivity {
    /**
     * Cleared once a page comes back empty, and never set back to true.
     */
    boolean hasMore = true;
    /**
     * 1-based page number sent to the server. It is advanced before a pull-triggered load and
     * rolled back on failure: a failed request for page 3 leaves page at 2, so the next pull asks
     * for 3 again.
     */
    int page = 1;
    int size = 20;
    CreditBankAdapter bankAdapter;
    /**
     * Shared with the adapter. Items are appended to this same instance, so notifyDataSetChanged
     * is enough to show them.
     */
    List<CreditBankShowBean.ContentBean> list;
    PullToRefreshListView bankListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_bank_list);
        initView();
        initData();
    }

    private void initView() {
        navigationBar.setTitle("支持银行");
        bankListView = (PullToRefreshListView) findViewById(R.id.bank_list);
        // Only pulling from the end triggers a load, so the list grows but is never reloaded from
        // its start.
        bankListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        list = new ArrayList<>();
        bankAdapter = new CreditBankAdapter(this, list);
        bankListView.setAdapter(bankAdapter);
        bankListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (hasMore) {
                    page++;
                    initData();
                } else {
                    // No request runs here to complete the refresh, so the indicator is stopped by
                    // hand after 500 ms.
                    bankListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bankListView.onRefreshComplete();
                        }
                    }, 500);
                    ToastUtil.showToast(context, "已经加载完毕");
                }
            }
        });
    }

    private void initData() {
        BusinessRequest request = BusinessRequest.obtainRequest(this, "v1.0/business/common/findCreditcardAuthBankSupportList"
                , HttpRequest.RequestMethod.GET, true);
        HttpRequestParams params = request.getRequestParams();
        params.put("page", page);
        params.put("size", size);
        request.setResponseHandler(new ResultDataResponseHandler(new ServiceCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                if (resultServices.isRetCodeSuccess()) {
                    CreditBankShowBean bankShowBean = new Gson().fromJson(resultServices.retData, CreditBankShowBean.class);
                    // A null bean, null content or an empty page all mean nothing is left to load,
                    // and the list is left unchanged.
                    if (bankShowBean == null || bankShowBean.getContent() == null || bankShowBean.getContent().size() <= 0) {
                        hasMore = false;
                    } else {
                        list.addAll(bankShowBean.getContent());
                        bankAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast(context, resultServices.retMsg);
                    // The guard keeps page at 1 or above when the first page fails.
                    if (page > 1) {
                        page--;
                    }
                }
                // Reached on every success path, so the pull indicator stops whether or not data
                // arrived.
                bankListView.onRefreshComplete();
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                ToastUtil.showToast(context, context.getString(R.string.socket_fail));
                if (page > 1) {
                    page--;
                }
                bankListView.onRefreshComplete();
            }
        }));
        request.execute();
    }

}
