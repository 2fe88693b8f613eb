/*
 * Screen listing the user's credit cards under an add-card row. The list comes from the launching
 * intent's data extra as JSON, or else from the card info request, which also runs again on every
 * restart; a business config request supplies the hint text and the card limit. Tapping the add
 * row opens the card entry screen with the current count and limit, and a 203 result from it is
 * passed on to this screen's caller with the new card count.
 */
package com.fenvetix.dorledex.activity.authentication;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrivio.net.HttpRequest;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.http.BusinessRequest;
import com.belrivio.net.HttpConnectEvent;
import com.fenvetix.platform.response.ResultDataResponseHandler;
import com.belrivio.net.ResultServices;
import com.fenvetix.platform.response.ServiceCallback;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.platform.statistic.PublicToEvent;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.bll.service.dorledex.DorledexService;
import com.fenvetix.dorledex.datadefine.CreditCardBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditAuthenticationActivity extends AppBaseActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Starts as the card list passed in the intent's "data" extra (empty without one) and is
	 * replaced whenever the list reloads.
	 */
	private List<CreditCardBean> creditCards = new ArrayList<>();
	private CreditCardListAdapter creditCardAdapter;
	private View addCardHeaderView;
	@Bind(R.id.lv_credit_card)
	ListView lv_credit_card;
	@Bind(R.id.add_bank_card_hint)
	TextView add_bank_card_hint;
	/**
	 * Cap sent to the entry screen; replaced by the config's LIMIT_COUNT, which becomes 0 when
	 * that key is absent because optInt defaults to 0.
	 */
	private int limitCount = 5;
	private String quotaHintMsg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit_authentication);
		initView();
		loadBindStatus();
	}

	/**
	 * Reads the BING_CREDIT_CARD config object; on success its message replaces the default hint
	 * set in initView and its count sets limitCount. A missing object raises JSONException and
	 * leaves both as before; a failure code changes nothing; a connection event toasts.
	 */
	private void loadBindStatus() {
		showProgressWithNoMsg();
		DorledexService.getInstance().queryBusinessConfig("BING_CREDIT_CARD", new ServiceResultCallback() {
			@Override
			public void onSuccess(ResultServices services) {
				hideProgressDialog();

				if (services.isRetCodeSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(services.retData);
						jsonObject = jsonObject.getJSONObject("BING_CREDIT_CARD");
						quotaHintMsg = jsonObject.optString("QUOTA_VALID_LIMIT_COUNT_MSG");
						limitCount = jsonObject.optInt("LIMIT_COUNT");
						add_bank_card_hint.setText(quotaHintMsg);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}


			}

			@Override
			public void onEvent(HttpConnectEvent event) {
				toast(R.string.socket_fail);
				hideProgressDialog();
			}
		});

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads the cards each time the screen returns from being stopped, so changes made on
		// the entry screen appear.
		initData();
	}



	/**
	 * Fetches the card list by GET; on retCode 000000 the JSON array in retData is parsed with
	 * Gson and handed to the adapter, otherwise socket_fail_again is toasted.
	 */
	private void initData() {
		BusinessRequest request = BusinessRequest.create(this, "v1.0/business/bankcard/getCreditCardInfo", HttpRequest.RequestMethod.GET, true);

		request.setResponseHandler(new ResultDataResponseHandler(new ServiceCallback() {
			@Override
			public void onSuccess(ResultServices resultServices) {
				if ("000000".equals(resultServices.retCode)) {
					Gson gson = new Gson();
					Type type = new TypeToken<ArrayList<CreditCardBean>>() {
					}.getType();
					List<CreditCardBean> list = gson.fromJson(resultServices.retData, type);

					creditCards.clear();
					creditCardAdapter.setList(list);

				} else {
					ToastUtil.toastRes(CreditAuthenticationActivity.this, R.string.socket_fail_again);
				}
			}

			@Override
			public void onEvent(HttpConnectEvent event) {
				ToastUtil.toastText(context, context.getString(R.string.socket_fail));
			}
		}));
		request.execute();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) private void initView() {
		navigationBar.setTitle("信用卡认证");
		String data = getIntent().getStringExtra("data");
		creditCardAdapter = new CreditCardListAdapter(this);
		if (data != null) {
			creditCards = new Gson().fromJson(data, new TypeToken<ArrayList<CreditCardBean>>() {
			}.getType());
		} else {
			// Opened without the cards (the identity screen hands none over): they are loaded here.
			initData();
		}
		// With data present the parsed list shows at once; otherwise the empty list shows until
		// the reply from initData arrives.
		creditCardAdapter.setList(creditCards);

		add_bank_card_hint.setText(R.string.credit_authentication_hint);
		// Added as a list header, so it sits at position 0 and the cards follow from position 1.
		addAddCardHeader();
		lv_credit_card.setAdapter(creditCardAdapter);
		lv_credit_card.setOnItemClickListener(this);

		PublicToEvent.onPageEvent("", context);

	}

	public void addAddCardHeader() {
		addCardHeaderView = LayoutInflater.from(context).inflate(R.layout.item_add_new_bank_card, lv_credit_card, false);
		TextView tvHeaderTxt = (TextView) addCardHeaderView.findViewById(R.id.addbank_hint);
		tvHeaderTxt.setText("添加信用卡");
		lv_credit_card.addHeaderView(addCardHeaderView);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Only the header row reacts; card rows do nothing. The count comes from creditCardAdapter
		// itself rather than the list view, so the header row is not part of it.
		if (position == 0 && lv_credit_card.getHeaderViewsCount() != 0) {
			Intent intent = new Intent(context, CreditAuthenticationInfoActivity.class);
			intent.putExtra("count",creditCardAdapter.getCount());
			intent.putExtra("limitNo",limitCount);
			startActivityForResult(intent,500);

		}
	}

	/**
	 * Last card count reported by the entry screen; reused when a 203 result carries no intent.
	 */
	private int creditCount;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards only a 203 from request 500, passing creditCount through as this screen's own
		// 203 result; other codes set no result here.
		if(requestCode == 500){
			if(resultCode== 203){
				if(data!= null){
				creditCount = data.getIntExtra("creditCount",0);
				}
				Intent intent = new Intent();
				intent.putExtra("creditCount", creditCount);
				setResult(203, intent);
			}
		}
	}
}
