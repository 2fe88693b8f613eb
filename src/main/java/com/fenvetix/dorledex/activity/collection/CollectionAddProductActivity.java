/*
 * Shows a two-part product picker, a default list and a custom list, and returns the tapped entry
 * to the calling screen. Both lists are first built from the JSON in the "productes" extra, and
 * the caller's earlier choice ("select1" or "select2") is marked in them. Adding or deleting a
 * custom entry goes through the MccProductCustomAdapter callbacks to an ADD_DELETE_CUSTOM request.
 * On success, queryMCCProduct reloads both lists. The two lists are shared with their adapters, so
 * every rebuild clears and refills them in place and then notifies the adapter.
 */
package com.fenvetix.dorledex.activity.collection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.fenvetix.library.net.HttpRequestParams;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.http.BusinessRequest;
import com.fenvetix.platform.request.RequestFactory;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.adapter.MccProductAdapter;
import com.fenvetix.dorledex.adapter.MccProductCustomAdapter;
import com.fenvetix.dorledex.util.AndroidBug5497Workaround;
import com.fenvetix.ui.module.HeightWrapListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品
 */
public class CollectionAddProductActivity extends AppBaseActivity implements MccProductCustomAdapter.CustomSure {

    private HeightWrapListView customListview;
    private HeightWrapListView defaultListview;
    /**
     * Default entries: index 0 is always a synthetic "默认" entry with no industryId, followed by
     * the server's defaults. The same list object is held by defaultProductAdapter, so it must
     * never be reassigned.
     */
    private List<MccProductBean.RetDataBean.DefaultBean> list = new ArrayList<>();
    /**
     * Custom entries from the server, plus a trailing blank CustomBean (null id and name) while
     * there are fewer than 10; the same list object is held by customAdapter.
     */
    private List<MccProductBean.RetDataBean.CustomBean> listCustom = new ArrayList<>();
    private MccProductAdapter defaultProductAdapter;
    private MccProductCustomAdapter customAdapter;
    /**
     * Earlier custom choice passed in as "select2"; it may be null.
     */
    MccProductBean.RetDataBean.CustomBean customBean;
    /**
     * Earlier default choice passed in as "select1"; it may be null.
     */
    MccProductBean.RetDataBean.DefaultBean defaultBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        AndroidBug5497Workaround.assistActivity(this);
        initView();
    }

    private void initView() {
        getWindow().setBackgroundDrawableResource(R.color.color_white_eceff6);
        defaultBean = getIntent().getParcelableExtra("select1");
        customBean = getIntent().getParcelableExtra("select2");
        navigationBar.setTitle("商品");
        // The "productes" extra must be present: Gson returns null for a null string, and ret is
        // dereferenced below without a check.
        String stringExtra = getIntent().getStringExtra("productes");

        MccProductBean.RetDataBean ret = new Gson().fromJson(stringExtra, MccProductBean.RetDataBean.class);
        // This local shadows the defaultBean field, which is why the field is reached as
        // this.defaultBean in the loop below.
        MccProductBean.RetDataBean.DefaultBean defaultBean = new MccProductBean.RetDataBean.DefaultBean();
        defaultBean.setIndustryName("默认");
        // Added before the server entries so it sits at position 0.
        list.add(defaultBean);
        if (ret.getDefaultX() != null) {
            list.addAll(ret.getDefaultX());
        }
        if (ret.getCustom() != null) {
            listCustom.addAll(ret.getCustom());
        }

        // At start-up only one list gets a mark: the default list when "select1" was passed,
        // otherwise the custom list.
        if (this.defaultBean != null) {
            for (MccProductBean.RetDataBean.DefaultBean customBean1 : list) {
                // When the stored default has no industryId, the entry without an id whose name
                // matches is marked, such as the synthetic "默认" entry.
                if (TextUtils.isEmpty(this.defaultBean.getIndustryId())) {
                    if (TextUtils.isEmpty(customBean1.getIndustryId())) {
                        if (customBean1.getIndustryName().equals(this.defaultBean.getIndustryName())) {
                            customBean1.setSelect(true);
                        }
                    }
                } else {
                    if (this.defaultBean.getIndustryId().equals(customBean1.getIndustryId()) && customBean1.getIndustryName().equals(customBean1.getIndustryName())) {
                        customBean1.setSelect(true);
                    }
                }
            }
        } else if (customBean != null) {
            for (MccProductBean.RetDataBean.CustomBean customBean1 : listCustom) {
                // The null checks skip entries without an id or name, such as the blank row added
                // next.
                if (customBean1.getIndustryId() != null && customBean1.getIndustryName() != null
                        && customBean1.getIndustryId().equals(customBean.getIndustryId()) && customBean1.getIndustryName().equals(customBean.getIndustryName())) {
                    customBean1.setSelect(true);
                }
            }
        }

        // Example: with 9 server entries this makes 10 rows, the last one blank; with 10 entries
        // no blank row is added.
        if (listCustom.size() < 10) {
            listCustom.add(new MccProductBean.RetDataBean.CustomBean());
        }
        defaultListview = findViewById(R.id.default_product);
        customListview = findViewById(R.id.custom_product);

        // Passing this as the CustomSure listener routes the adapter's add and delete actions to
        // submitCustom and deleteCustom.
        customAdapter = new MccProductCustomAdapter(context, listCustom, this, customListview);
        customListview.setChoiceMode(HeightWrapListView.CHOICE_MODE_SINGLE);
        customListview.setAdapter(customAdapter);
        defaultProductAdapter = new MccProductAdapter(context, list, defaultListview);
        defaultListview.setChoiceMode(HeightWrapListView.CHOICE_MODE_SINGLE);
        defaultListview.setAdapter(defaultProductAdapter);
        defaultListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Select flags are reset; the choice now lives in the list view's checked position
                // and in the returned extra.
                for (MccProductBean.RetDataBean.DefaultBean retDataBean : list) {
                    retDataBean.setSelect(false);
                }
                view.setBackgroundResource(R.color.gray_f2f2f2);
                customListview.clearChoices();
                defaultListview.setItemChecked(position, true);

                Intent intent = new Intent();
                // The position indexes list directly, so tapping row 0 returns the synthetic "默认"
                // entry, whose industryId is null.
                intent.putExtra("select1", list.get(position));
                // Each click returns exactly one of "select1" or "select2", never both.
                context.setResult(RESULT_OK, intent);
                finish();

            }
        });
        customListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The blank trailing row has a null id, so tapping it returns nothing and leaves
                // the screen open.
                if (listCustom.get(position).getIndustryId() == null) {
                    return;
                }
                for (MccProductBean.RetDataBean.CustomBean retDataBean : listCustom) {
                    retDataBean.setSelect(false);
                }
                view.setBackgroundResource(R.color.gray_f2f2f2);
                defaultListview.clearChoices();
                customListview.setItemChecked(position, true);

                Intent intent = new Intent();
                intent.putExtra("select2", listCustom.get(position));
                context.setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Reloads both lists from the server and re-marks the caller's earlier choices. It is only
     * called after an add or delete succeeds.
     */
    private void queryMCCProduct() {
        this.showProgressWithNoMsg();
        BusinessRequest request = RequestFactory.createRequest(this, RequestFactory.Type.MCC_TRANSLATE);
        request.setResponseHandler(new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                hideProgressDialog();
                if (resultServices.isRetCodeSuccess()) {
                    String retData = resultServices.retData;
                    MccProductBean.RetDataBean ret = new Gson().fromJson(retData, MccProductBean.RetDataBean.class);
                    // Cleared in place rather than replaced, because the adapter holds this same
                    // list reference.
                    list.clear();
                    MccProductBean.RetDataBean.DefaultBean defaultBean1 = new MccProductBean.RetDataBean.DefaultBean();
                    defaultBean1.setIndustryName("默认");
                    list.add(defaultBean1);
                    if (ret.getDefaultX() != null) {
                        list.addAll(ret.getDefaultX());
                    }
                    // Unlike initView, the default mark and the custom mark are each restored on
                    // their own, so both lists can show a mark after a reload.
                    if (defaultBean != null) {
                        for (MccProductBean.RetDataBean.DefaultBean customBean1 : list) {
                            if (TextUtils.isEmpty(defaultBean.getIndustryId())) {
                                if (TextUtils.isEmpty(customBean1.getIndustryId())) {
                                    if (customBean1.getIndustryName().equals(defaultBean.getIndustryName())) {
                                        customBean1.setSelect(true);
                                    }
                                }
                            } else {
                                if (defaultBean.getIndustryId().equals(customBean1.getIndustryId()) && customBean1.getIndustryName().equals(customBean1.getIndustryName())) {
                                    customBean1.setSelect(true);
                                }
                            }
                        }
                    }
                    defaultProductAdapter.notifyDataSetChanged();
                    listCustom.clear();
                    if (ret.getCustom() != null) {
                        listCustom.addAll(ret.getCustom());
                    }
                    // Same rule as in initView, applied to the server's count: 10 or more custom
                    // entries means no blank row.
                    if (ret.getCustom() == null || ret.getCustom().size() < 10) {
                        listCustom.add(new MccProductBean.RetDataBean.CustomBean());
                    }
                    if (customBean != null) {
                        for (MccProductBean.RetDataBean.CustomBean customBean1 : listCustom) {
                            if (customBean1.getIndustryId() != null && customBean1.getIndustryName() != null
                                    && customBean1.getIndustryId().equals(customBean.getIndustryId()) && customBean1.getIndustryName().equals(customBean.getIndustryName())) {
                                customBean1.setSelect(true);
                            }
                        }
                    }
                    customAdapter.notifyDataSetChanged();

                } else {
                    // On a failed result code the lists stay as they were and only the server
                    // message is shown.
                    ToastUtil.showToast(CollectionAddProductActivity.this, resultServices.retMsg);
                }

            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                hideProgressDialog();
                // A connection failure also leaves both lists unchanged.
                toastInternetError();
            }
        });
        request.execute();
    }

    @Override
    public void submitCustom(String codeStr, int position) {
        // The position is passed on but is not put into the add request.
        addCustomProduct(codeStr, position);
    }

    @Override
    public void deleteCustom(int position) {

        // The checked position is cleared first, because the rows shift once the reload after the
        // delete removes the entry.
        this.customListview.clearChoices();
        deleteCustomProduct(listCustom.get(position).getIndustryId(), position);
    }


    private void addCustomProduct(String codeStr, int position) {
        showProgressWithNoMsg();
        BusinessRequest request = RequestFactory.createRequest(this, RequestFactory.Type.ADD_DELETE_CUSTOM);
        HttpRequestParams params = request.getRequestParams();
        params.put("optCode", "ADD");
        params.put("industryName", codeStr);
        // An add always sends an empty industryId; only the typed name identifies the new entry.
        params.put("industryId", "");
        request.setResponseHandler(new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                hideProgressDialog();
                if (resultServices.isRetCodeSuccess()) {
                    String retData = resultServices.retData;
                    // The response body is not read; a full reload brings in the new entry with
                    // its id.
                    queryMCCProduct();
                } else {
                    ToastUtil.showToast(CollectionAddProductActivity.this, resultServices.retMsg);
                }

            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                hideProgressDialog();
                toastInternetError();
            }
        });
        request.execute();
    }

    /**
     * Sets a "delete" result carrying the removed entry without finishing. The caller gets it when
     * the screen closes, unless a later row tap calls setResult with its own extra.
     */
    public void deleteCheck(int position) {
        Intent intent = new Intent();
        intent.putExtra("delete", listCustom.get(position));
        context.setResult(RESULT_OK, intent);
    }

    private void deleteCustomProduct(String industryId, int position) {
        showProgressWithNoMsg();
        BusinessRequest request = RequestFactory.createRequest(this, RequestFactory.Type.ADD_DELETE_CUSTOM);
        HttpRequestParams params = request.getRequestParams();
        params.put("optCode", "DELETE");
        params.put("industryId", industryId);
        request.setResponseHandler(new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                hideProgressDialog();
                if (resultServices.isRetCodeSuccess()) {
                    String retData = resultServices.retData;
                    // When the deleted row matches the caller's earlier custom choice by id and
                    // name, the caller is told through deleteCheck. This reads listCustom at the
                    // captured position before queryMCCProduct's response rebuilds the list.
                    if (customBean != null) {
                        MccProductBean.RetDataBean.CustomBean customBean1 = listCustom.get(position);
                        if (customBean.getIndustryId().equals(customBean1.getIndustryId())
                                && customBean.getIndustryName().equals(customBean1.getIndustryName())) {
                            deleteCheck(position);
                        }
                    }
                    queryMCCProduct();
                } else {
                    ToastUtil.showToast(CollectionAddProductActivity.this, resultServices.retMsg);
                }

            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                hideProgressDialog();
                toastInternetError();
            }
        });
        request.execute();
    }
}
