/*
 * Builds the home screen fragment. onCreateView binds widgets and listeners, then creates three
 * feed adapters that share one header view and starts the message, online-service,
 * today-collection and points loads. It then sizes the header image and status spacer and may run
 * a first-launch walkthrough. Public update methods take ad, feed and notice JSON strings from
 * callers, and pull-to-refresh calls back into MainActivity. The preference flag guide2 is shared
 * by the walkthrough and the dropdown curtain ad: ad updates show the curtain only after the
 * walkthrough's OK was tapped. Two loading flags keep the dot animations in the amount fields
 * running until a result or failure arrives.
 */
package com.fenvetix.dorledex.activity.main;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvetix.core.http.HttpRequest;
import com.fenvetix.library.util.DateUtil;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.platform.bean.GivenAdType;
import com.fenvetix.platform.bean.MessageBean;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.platform.http.BusinessRequest;
import com.fenvetix.platform.response.HttpConnectEvent;
import com.fenvetix.platform.response.ResultDataResponseHandler;
import com.fenvetix.platform.response.ResultServices;
import com.fenvetix.platform.response.ServiceCallback;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.ActiveNaviUtils;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.BaseFragment;
import com.fenvetix.dorledex.adapter.FragmentMainAdapter;
import com.fenvetix.dorledex.bll.AdDownloadManager;
import com.fenvetix.dorledex.bll.service.CommonServiceManager;
import com.fenvetix.dorledex.common.Parameters;
import com.fenvetix.dorledex.component.AdForIntenetViewPager;
import com.fenvetix.dorledex.component.AdForPointerViewPager;
import com.fenvetix.dorledex.component.GivenTopAdvView;
import com.fenvetix.dorledex.component.HomeGivenAdView;
import com.fenvetix.dorledex.component.SpaceBaseItemDecoration;
import com.fenvetix.dorledex.util.ScreenUtil;
import com.fenvetix.dorledex.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//主页面
public class FragmentMain extends BaseFragment implements View.OnClickListener{

	private GivenTopAdvView topAdView;
	private RadioGroup tabGroup;
	/**
	 * Index banner pager: it is filled from the application's cached ad data in initViews and
	 * refreshed by updateHomeAds.
	 */
	private AdForPointerViewPager adForIntenetViewPager;
	private RecyclerView recyclerView;
	/**
	 * One feed adapter per tab; tabCheckListener swaps which adapter the RecyclerView shows.
	 */
	private FragmentMainAdapter makeAdapter;
	private FragmentMainAdapter useAdapter;
	private FragmentMainAdapter activityAdapter;
	private SmartRefreshLayout refreshLayout;
	private TextView amountText;
	private TextView integralAmountText;
	private NestedScrollView scrollView;
	private View view;
	private ImageView tabCentreImage;
	/**
	 * Inflated with no parent and added to all three adapters; it holds tabCentreImage and its
	 * post queue delays the walkthrough.
	 */
	private View headerView;
	/**
	 * Last non-null amount passed to displayAmount; a null value leaves it unchanged.
	 */
	private Double todayAmount;
	private HomeGivenAdView homeAdView;
	private TextView noticeText,serviceText,serviceText2,messageText;
	private LinearLayout homeAdvNormalLayout;
	/**
	 * Spacer that adjustLayout sizes to the status bar height, or to zero below API 19.
	 */
	private View statusView;
	private View numBgView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// initViews must run first because initData and adjustLayout use the views it binds;
		// showGuide runs last and defers its work by 50 ms.
		view = inflater.inflate(R.layout.fragment_main_5_0, container, false);
		initViews();
		initData();
		adjustLayout();
		showGuide();
		return view;
	}

	public void initViews(){
		recyclerView = (RecyclerView) view.findViewById(R.id.rv_main);
		scrollView = (NestedScrollView) view.findViewById(R.id.nsv_main);
		// The RecyclerView sits inside the NestedScrollView, so its own nested scrolling is turned
		// off and the outer view scrolls the whole page.
		recyclerView.setItemViewCacheSize(0);
		recyclerView.setNestedScrollingEnabled(false);
		headerView = getActivity().getLayoutInflater().inflate(R.layout.header_fragment_item,null);
		topAdView = (GivenTopAdvView) view.findViewById(R.id.list_adv1); 
		homeAdView = (HomeGivenAdView) view.findViewById(R.id.hgv_ad);
		view.findViewById(R.id.iv_service).setOnClickListener(this);
		tabGroup = (RadioGroup) view.findViewById(R.id.rg_tab);
		view.findViewById(R.id.iv_phone).setOnClickListener(this);
		messageText = (TextView) view.findViewById(R.id.tv_message);
		messageText.setOnClickListener(this);
		noticeText = (TextView) view.findViewById(R.id.tv_notice);
		serviceText = (TextView) view.findViewById(R.id.tv_service);
		serviceText2 = (TextView) view.findViewById(R.id.tv_service2);
		amountText = (TextView) view.findViewById(R.id.tv_amount);
		integralAmountText = (TextView) view.findViewById(R.id.tv_integral_amount);
		view.findViewById(R.id.ll_amount).setOnClickListener(this);
		view.findViewById(R.id.ll_integral_amount).setOnClickListener(this);
		view.findViewById(R.id.ll_service).setOnClickListener(this);
		tabGroup.setOnCheckedChangeListener(tabCheckListener);
		adForIntenetViewPager = (AdForPointerViewPager) view.findViewById(R.id.vp_pointer_adv2);
		tabCentreImage = (ImageView) headerView.findViewById(R.id.iv_tab_centre);
		statusView = view.findViewById(R.id.v_status);
		numBgView = view.findViewById(R.id.ll_num_bg);
		// The background height keeps a 96:375 ratio to the screen width; a 1080 px wide screen
		// gives 1080*96/375 = 276 px after integer division.
		numBgView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getScreenWidth(getActivity()) * 96 / 375));
		adForIntenetViewPager.setBackgroundColorBanner(getActivity().getResources().getColor(R.color.white));
		// Starts the banner from the application's cached ad data so something shows before
		// updateHomeAds delivers fresh data.
		adForIntenetViewPager.initAdData(ApplicationEx.getInstance().getAdData(), AdDownloadManager.adType.INDEX);
		refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
		refreshLayout.dj(false);
		ClassicsHeader header=new ClassicsHeader(context);;
		header.iX(0x00ffffff);
		// 文本颜色为白色
		header.getTitleText().setTextColor(getResources().getColor(R.color.white));
		refreshLayout.setRefreshHeader(header);
		// On pull, the activity's data refresh runs along with reloading messages and the online
		// service; the getActivity null check skips all three once the fragment is detached.
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				refreshLayout.iN(200);
				//刷新消息 在线客服
				if (getActivity() != null) {
					((MainActivity)getActivity()).refreshData();
					loadMessages();
					loadOnlineService();
				}

			}
		});
		//监听滚动布局变化 关闭刷新控件
		scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				//只有滚动的顶部的时候才允许下来刷新
				refreshLayout.setEnabled(scrollView.getScrollY() == 0 );
			}
		});
		((TextView)view.findViewById(R.id.tv_amount_title)).getPaint().setFakeBoldText(true);
		((TextView)view.findViewById(R.id.tv_integral_amount_title)).getPaint().setFakeBoldText(true);
		serviceText.getPaint().setFakeBoldText(true);
		noticeText.getPaint().setFakeBoldText(true);
		// Plain ad entry; tapping its click area goes through onClick to re-show the dropdown ad.
		homeAdvNormalLayout = (LinearLayout) view.findViewById(R.id.ll_home_adv_normal);
		view.findViewById(R.id.ll_home_adv_normal_click).setOnClickListener(this);
	}
	/**
	 * Refreshes the index banner from the given ad JSON. It shows the dropdown curtain ad only
	 * when guide2 is true; before the walkthrough is confirmed, the walkthrough's OK button shows
	 * the ad instead.
	 */
	public void updateHomeAds(String data){
		adForIntenetViewPager.updateAdData(data, AdDownloadManager.adType.INDEX);
		boolean isGuideFirst = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("guide2",false);
		if(isGuideFirst){
			showDropdownAd(data);
		}
	}
	/**
	 * The null check lets callers toggle visibility before onCreateView has bound the pager.
	 */
	public void setFragmentVisible(boolean isShow){
		if(adForIntenetViewPager!=null){
			adForIntenetViewPager.setIsFragmentShow(isShow);
		}
	}

//    首页顶部广告初始化与更新
	public void updateTopAds(String data){

		// The same JSON feeds both views, each reading it under its own ad type.
		topAdView.updateAdData(data, GivenAdType.INDEX);
		homeAdView.setAdData(data, GivenAdType.HOME_HD);
	}

	/**
	 * Must be called after initData has created the adapters. All three get the same JSON, and
	 * each was built with its own ReferType.
	 */
	public void refreshAdapters(String data){
		makeAdapter.updateData(data);
		useAdapter.updateData(data);
		activityAdapter.updateData(data);
	}
//   系统消息
	public void showSystemNotice(String data){
		try {
			// A missing SystemNotice object leaves the notice text unchanged; malformed JSON is
			// only printed.
			JSONObject notice = new JSONObject(data).optJSONObject("SystemNotice");
			if (notice != null) {
				noticeText.setText(notice.optString("text"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void stopAdCarousel(){
		adForIntenetViewPager.stopCarousel();

	}
	public void initData(){
        // Adapters start with empty data and are filled later through refreshAdapters.
        makeAdapter = new FragmentMainAdapter(getActivity(), "", FragmentMainAdapter.ReferType.BKXX);
        makeAdapter.addHeaderView(headerView);
        useAdapter = new FragmentMainAdapter(getActivity(), "", FragmentMainAdapter.ReferType.YKGL);
        useAdapter.addHeaderView(headerView);
        activityAdapter = new FragmentMainAdapter(getActivity(), "", FragmentMainAdapter.ReferType.JCHD);
        activityAdapter.addHeaderView(headerView);
        // The make adapter is shown first, before any tab change.
        recyclerView.setAdapter(makeAdapter);
		// Two-column vertical staggered grid; SpaceBaseItemDecoration adds the padding_7 gap
		// between cards.
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
				StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
        int space = (int) getContext().getResources().getDimension(R.dimen.padding_7);
		SpaceBaseItemDecoration decoration = new SpaceBaseItemDecoration(space);
		recyclerView.addItemDecoration(decoration);
		topAdView.initAdData(ApplicationEx.getInstance().getGivenAdData(), GivenAdType.INDEX);
		loadMessages();
		// The service icon is loaded with disk caching disabled.
		Glide.with(this).load(R.drawable.icon_service).oi().diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) view.findViewById(R.id.iv_sever_icon));
		loadOnlineService();
		homeAdView.setAdData(ApplicationEx.getInstance().getGivenAdData(),GivenAdType.HOME_HD);
		// Both amount loads start their dot animations here, before any result arrives.
		loadTodayCollection();
		loadIntegralAmount();
	}

	/**
	 * initScreenSize runs before Parameters.screenWidth is read. The image width is the screen
	 * width minus padding_34, and the height keeps a 134:341 ratio, so a width of 1000 px gives
	 * 1000*134/341 = 392 px.
	 */
	public void adjustLayout() {
		ScreenUtil.initScreenSize(((Activity) getContext()));
        int padding = (int) getContext().getResources().getDimension(R.dimen.padding_34);
		int width = Parameters.screenWidth - padding;
        int height = width * 134 / 341;
        ViewGroup.LayoutParams layoutParams = tabCentreImage.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        tabCentreImage.setLayoutParams(layoutParams);
		//设置状态栏高度
		if (Build.VERSION.SDK_INT < 19){
			statusView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		}else{
			statusView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,UIUtils.getStatusBarHeight(getActivity())));
		}
    }

	@Override
	public void onClick(View view) {
		// The icon and the service row both open the online service. The plain ad click scrolls to
		// the top and then shows the curtain ad from application ad data, whatever guide2 holds.
		switch (view.getId()){
			case R.id.tv_message:
				ActiveNaviUtils.navigate((AppBaseActivity) getActivity(), "MessageCenter");
				break;
			case R.id.iv_phone:
				ActiveNaviUtils.navigate((AppBaseActivity) getActivity(), "HomeProtocol");
				break;
			case R.id.iv_service:
			case R.id.ll_service:
				ActiveNaviUtils.navigate((AppBaseActivity) getActivity(), "OnlineService");
				break;
			case R.id.ll_amount:
				ActiveNaviUtils.navigate((AppBaseActivity) getActivity(), ActiveNaviUtils.Type.DRAW_MONEY);
				break;
			case R.id.ll_integral_amount:
				ActiveNaviUtils.navigate((AppBaseActivity) getActivity(), ActiveNaviUtils.Type.INTEGRAL_HOME);
				break;
			case R.id.ll_home_adv_normal_click:
				scrollView.scrollTo(0, 0);
				showDropdownAd(ApplicationEx.getInstance().getAdData());
				break;
			default:
				break;
		}
	}

	/**
	 * Tabs swap the whole adapter rather than the data, so each list keeps its own items; unknown
	 * ids are ignored.
	 */
	RadioGroup.OnCheckedChangeListener tabCheckListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
			switch (checkedId) {
				case R.id.rb_advisory_use:
					recyclerView.setAdapter(useAdapter);
					break;
				case R.id.rb_advisory_make:
					recyclerView.setAdapter(makeAdapter);
					break;
				case R.id.rb_advisory_activity:
					recyclerView.setAdapter(activityAdapter);
					break;
				default:
					break;
			}
		}
	};

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 100 is handled. A granted first result shows the call dialog; a denied
		// or empty result shows the settings prompt.
		if(requestCode==100){
			if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
				// 允许权限，有调用拨号程序意图
				showCallDialog(getActivity());
			}else{
				// 提示用户应该去应用设置界面手动开启权限
				showDialogPay(getActivity());
			}
		}
	}


	// 提示用户应该去应用设置界面手动开启权限
	private void showDialogPay(final Context context) {
		// The dialog cannot be cancelled, so the user must pick settings or cancel.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage("拨打电话需要拨号权限");
		builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				getAppDetailSettingIntent(context);
				dialogInterface.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		builder.setCancelable(false);
		builder.show();
	}
	private void showCallDialog(Context context){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Confirming starts ACTION_CALL directly with the number shown in the message.
		builder.setMessage("客服电话 4000000000");
		builder.setPositiveButton("马上呼叫", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));
				dialogInterface.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		builder.setCancelable(false);
		builder.show();
	}

	private void getAppDetailSettingIntent(Context context) {
		// Opens the system app-details page for this package, started from the context passed in.
		Uri packageURI = Uri.parse("package:com.fenvetix.dorledex");
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
		context.startActivity(intent);
	}
    /**
     * Posts a request for the first page of two index messages for the current user. Each message
     * becomes its formatted time followed by its title, with lines joined by newlines and none at
     * the end, so two entries give time1title1, a newline, then time2title2. A missing or empty
     * data array leaves messageText unchanged.
     */
    public void loadMessages(){
        BusinessRequest request = BusinessRequest.create(getActivity(), "v1.0/ums/fetchMsgList", HttpRequest.RequestMethod.POST, false);
        request.getParams().put("msgType", "index");
        request.getParams().put("userId", ApplicationEx.getInstance().getCurrentUser().getUserId());
        request.getParams().put("pageSize", "2");
        request.getParams().put("pageIndex", "0");
        request.setResponseHandler(new ResultDataResponseHandler(false, new ServiceCallback() {
            @Override
            public void onSuccess(ResultServices data) {
                LogUtil.print("getHomeMessage",data.retData);
                if (data.isSuccess()){
                    try {
                        JSONArray array = new JSONObject(data.retData).optJSONArray("data");
                        if (array == null) {
                            return;
                        }
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < array.length(); i++) {
                            // The local variable shares the class name, so the class is written
                            // fully qualified.
                            MessageBean MessageBean = JSON.parseObject(array.get(i).toString(),com.fenvetix.platform.bean.MessageBean.class);
                            builder.append(DateUtil.formatTime(MessageBean.getMsgTime()));
                            builder.append(MessageBean.getTitle());
                            if (i != array.length() - 1){
                                builder.append("\n");
                            }
                        }
                        if (array.length() != 0){
                            messageText.setText(builder.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                // Connection events are only logged; the message text keeps its previous value.
                LogUtil.print("getHomeMessage", "ssssss");
            }
        }));
        request.execute();
    }
    /**
     * Saves ServiceUrl on the application and splits onlineServiceRemark on the pipe, so A|B puts
     * A in serviceText and B in serviceText2. With no pipe, index 1 throws after serviceText is
     * already set, and the catch absorbs the exception.
     */
    public void loadOnlineService(){
        BusinessRequest request = BusinessRequest.create(context, "v1.0/OnlineCustomerService/getServiceUrl", HttpRequest.RequestMethod.POST, false);
        request.getParams().put("busId", "ONLINE_SERVICE");
		request.setResponseHandler(new ServiceResultCallback() {
			@Override
			public void onSuccess(ResultServices data) {
				LogUtil.d("getOnlineService", data.retData);
				if (data.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(data.retData);
						ApplicationEx.getInstance().setServiceUrl(jsonObject.optString("ServiceUrl"));
						String string = jsonObject.optString("onlineServiceRemark");
						// The pipe is escaped because split takes a regex, where a bare pipe means
						// alternation.
						String[] strArray = string.split("\\|");
						serviceText.setText(strArray[0]);
						serviceText2.setText(strArray[1]);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onEvent(HttpConnectEvent event) {

			}
		});
        request.execute();
    }

	@Override
	public void onResume() {
		super.onResume();
	}
	public void reserved(){
	}
	/**
	 * Runs only while guide2 is false. After 50 ms it builds three pages: the icon in topAdView's
	 * first child, the icon in its sixth child, then the service row. The label guide1 belongs to
	 * the guide library and is separate from the guide2 preference read here.
	 */
	public void showGuide() {
		boolean isGuideFirst = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("guide2",false);
		if(!isGuideFirst){

			headerView.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Each hint layout sits above the first two highlights and below the service
					// row, at offsets of -60 and -50.
					HighlightOptions highlightOptions = new HighlightOptions.Builder().setRelativeGuide(new RelativeGuide(R.layout.guide_image, Gravity.TOP, -60)).build();
					HighlightOptions highlightOptions2 = new HighlightOptions.Builder().setRelativeGuide(new RelativeGuide(R.layout.guide_image_integral, Gravity.TOP, -60)).build();
					HighlightOptions highlightOptions3 = new HighlightOptions.Builder().setRelativeGuide(new RelativeGuide(R.layout.guide_image_service, Gravity.BOTTOM, -50)).build();
					NewbieGuide.with(FragmentMain.this)
							.setLabel("guide1")//设置引导页标记，用以区分不同引导页
							.ay(true)
							.addGuidePage(GuidePage.newInstance() //添加引导页
									.a(topAdView.getChildAt(0).findViewById(R.id.iv_icon), HighLight.Shape.ROUND_RECTANGLE,40,20,highlightOptions)//设置要高亮的View并设置形状
							)
							.addGuidePage(GuidePage.newInstance() //添加引导页
									.a(topAdView.getChildAt(5).findViewById(R.id.iv_icon), HighLight.Shape.ROUND_RECTANGLE,40,20,highlightOptions2)//设置要高亮的View并设置形状
							)
							.addGuidePage(GuidePage.newInstance() //添加引导页
									.a(view.findViewById(R.id.ll_service), HighLight.Shape.ROUND_RECTANGLE,40,20,highlightOptions3)//设置要高亮的View并设置形状
									.az(false)
									.a(R.layout.guide_image_service_ok, new int[]{})   //覆盖在高亮View上的布局资源和需要添加点击事件的View Id
									.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
										@Override
										public void onLayoutInflated(View view, final Controller controller) {
											view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View view) {
													// Setting guide2 before removing the guide stops the
													// walkthrough from running again and lets later
													// updateHomeAds calls show the curtain ad.
													PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("guide2",true).apply();
													controller.remove();
													showDropdownAd(ApplicationEx.getInstance().getAdData());
												}
											});

										}
									})
							).show();
				}
			},50);
		}
	}
	/**
	 * Reads the array under the DROPDOWN key; if it is missing or empty, the method returns
	 * without showing anything. Otherwise it inflates a full-screen overlay into the activity's
	 * content view and keeps the pager invisible until the pager's curtain callback fires.
	 */
	private void showDropdownAd(String data){
		try {
			JSONArray jsonArray = new JSONObject(data).optJSONArray(AdDownloadManager.adType.DROPDOWN.getValue());
			if(jsonArray==null||jsonArray.length()==0){
				return;
			}
			final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_adv,null);
            final AdForIntenetViewPager dropdownAdPager = (AdForIntenetViewPager) view.findViewById(R.id.vp_lm);
			final RelativeLayout adBtnLayout = (RelativeLayout) view.findViewById(R.id.dialog_rl_adv_btn);
			final RelativeLayout homeSelectLayout = (RelativeLayout) view.findViewById(R.id.dialog_rl_home_select);
			RelativeLayout dialogLayout = (RelativeLayout) view.findViewById(R.id.dialog_rl);
			final ImageView normalIcon = (ImageView)view.findViewById(R.id.iv_dialog_home_adv_normal);
			dropdownAdPager.initAdData(data, AdDownloadManager.adType.DROPDOWN);
			dropdownAdPager.setVisibility(View.INVISIBLE);
			// When the curtain loads, the icon rotates to 72 degrees while the pager fades in and
			// slides down from 160 dp above. The select layout and pager become visible as the
			// animation starts.
			dropdownAdPager.setOnCurtainInterface(new AdForIntenetViewPager.onCurtainInterface() {
				@Override
				public void onCurtainChange(boolean isVisible) {
					LogUtil.print("拉幕图片加载成功：");
					ObjectAnimator rotation = ObjectAnimator.ofFloat(normalIcon,"rotation", 72);
					rotation.setDuration(350);
					rotation.start();
					AnimationSet as = new AnimationSet(true);
					AlphaAnimation aa = new AlphaAnimation(0, 1);
					TranslateAnimation ta = new TranslateAnimation(0f,0f,-UIUtils.dip2px(160),0f);
					as.addAnimation(aa);
					as.addAnimation(ta);
					as.setDuration(350);
					dropdownAdPager.startAnimation(as);
					as.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
							homeSelectLayout.setVisibility(View.VISIBLE);
							dropdownAdPager.setVisibility(View.VISIBLE);
						}

						@Override
						public void onAnimationEnd(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}
					});
					// This handler is registered inside the curtain callback and is the only place
					// the overlay is removed. It reverses the entrance: the pager fades out and
					// slides up, the icon rotates back to 0, and when the rotation ends the select
					// layout is hidden and the overlay is detached.
					adBtnLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AnimationSet as = new AnimationSet(true);
							AlphaAnimation aa = new AlphaAnimation(1, 0);
							TranslateAnimation ta = new TranslateAnimation(0f,0f,0f,-UIUtils.dip2px(160));
							as.addAnimation(aa);
							as.addAnimation(ta);
							as.setDuration(350);
							dropdownAdPager.startAnimation(as);
							ObjectAnimator rotation = ObjectAnimator.ofFloat(normalIcon, "rotation", 0);
							rotation.setDuration(350);
							rotation.addListener(new Animator.AnimatorListener() {
								@Override
								public void onAnimationStart(Animator animation) {

								}
								@Override
								public void onAnimationEnd(Animator animation) {
									homeSelectLayout.setVisibility(View.GONE);
									((ViewGroup)getActivity().getWindow().getDecorView().findViewById(android.R.id.content)).removeView(view);
								}

								@Override
								public void onAnimationCancel(Animator animation) {

								}

								@Override
								public void onAnimationRepeat(Animator animation) {

								}
							});
							rotation.start();

						}
					});
				}
			});
			((ViewGroup)getActivity().getWindow().getDecorView().findViewById(android.R.id.content)).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}catch (Exception e){
			// Any exception, including malformed JSON, is only logged. addView is the try block's
			// last step, so a failure before it leaves no overlay behind.
			LogUtil.print("拉幕广告展示异常："+e.toString());
		}
	}
	/**
	 * amountLoading blocks overlapping loads. While the flag is set, a runnable appends a dot
	 * every 300 ms and clears the text once it reaches 5 characters, so it cycles from one dot up
	 * to five and restarts. It stops re-posting once displayAmount clears the flag.
	 */
	public void loadTodayCollection(){
		if (amountLoading){
			return;
		}
		amountLoading = true;
		amountText.setText("");
		amountText.post(new Runnable() {
			@Override
			public void run() {
				if (amountLoading) {
					if (amountText.length() >= 5){
						amountText.setText("");
					}
					amountText.append(".");
					amountText.postDelayed(this, 300);
				}
			}
		});
		// On success the amount goes to MainActivity first and is then shown; on a connection
		// event the field shows ---.
		CommonServiceManager.getInstance().queryTodayCollection(new CommonServiceManager.TodayCollectionCallback() {
			@Override
			public void onSuccess(Double amount) {
				((MainActivity)getActivity()).setTodayCollection(amount);
				displayAmount(amount);
			}

			@Override
			public void onEvent(HttpConnectEvent event) {
				displayAmount(null);
			}
		});
	}
	/**
	 * Same pattern as loadTodayCollection, guarded by integralLoading, with the result passed on
	 * as a string.
	 */
	public void loadIntegralAmount(){
		if (integralLoading){
			return;
		}
		integralLoading = true;
		integralAmountText.setText("");
		integralAmountText.post(new Runnable() {
			@Override
			public void run() {
				if (integralLoading) {
					if (integralAmountText.length() >= 5){
						integralAmountText.setText("");
					}
					integralAmountText.append(".");
					integralAmountText.postDelayed(this, 300);
				}
			}
		});
		CommonServiceManager.getInstance().queryScoreAmount(new CommonServiceManager.ScoreAmountCallback() {
			@Override
			public void onSuccess(String amount) {
				showIntegralAmount(amount);
			}

			@Override
			public void onEvent(HttpConnectEvent event) {
				showIntegralAmount(null);
			}
		});
	}
	/**
	 * Clearing the flag ends the dot animation; a null or empty value shows --- instead.
	 */
	private void showIntegralAmount(String value) {
		integralLoading = false;
		if (value != null && value.length() > 0){
			integralAmountText.setText(value);
		}else {
			integralAmountText.setText("---");
		}
	}
	/**
	 * An outside path to the same display, which also ends any running dot animation.
	 */
	public void setTodayAmount(Double value){
		displayAmount(value);
	}
	/**
	 * Each flag is set when its load starts and cleared only by displayAmount or
	 * showIntegralAmount.
	 */
	private boolean amountLoading,integralLoading;
	/**
	 * Formats to two decimals under DecimalFormat's default HALF_EVEN rounding, so 12.5 shows
	 * 12.50 and 3.456 shows 3.46; null shows ---.
	 */
	private void displayAmount(Double value) {
		amountLoading = false;
		if (value != null){
			todayAmount = value;
			DecimalFormat df = new DecimalFormat("0.00");
			amountText.setText(df.format(value == null ? 0 : value) +"");
		}else {
			amountText.setText("---");
		}
	}
}
