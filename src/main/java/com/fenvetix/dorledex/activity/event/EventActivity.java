/*
 * Shows a vertical list of activity banners taken from the app-wide ad data string. The ACTIVITY
 * array is parsed into advList, sorted by ad index, and bound to an inner adapter that loads each
 * image with Glide and opens the ad on tap. The adapter holds the same list object as the
 * activity, so refilling advList in place and calling notifyDataSetChanged is how new data reaches
 * the screen. While the shared refreshed flag is clear, resuming posts a MessageRefresh event, and
 * a MessageRefreshOk delivered on the main thread reparses and redraws the list.
 */
package com.fenvetix.dorledex.activity.event;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.platform.bean.AdvBean;
import com.fenvetix.dorledex.bean.AdvInterface;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.datadefine.MessageRefresh;
import com.fenvetix.dorledex.datadefine.MessageRefreshOk;
import com.fenvetix.dorledex.natives.ActiveNativeUtils;
import com.fenvetix.dorledex.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 活动
 */
public class EventActivity extends AppBaseActivity {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private EventListAdapter adapter;
    /**
     * Shared by reference with EventListAdapter and only ever cleared and refilled, never
     * replaced, so the adapter always sees the current entries.
     */
    private List<AdvBean> advList = new ArrayList<AdvBean>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);

        initNavBar();
        initUI();
        initData();
        // Registered last, after initData has built the adapter, so RefreaAdDateSuc never runs
        // with adapter still null.
        EventBus.getDefault().register(this);
    }

    public void initNavBar() {
        setBarColour(getResources().getColor(R.color.red_E10000));
        getNavigationBar().setNavBackground(R.color.red_E10000);
        getNavigationBar().setTitle("活动");
        getNavigationBar().setBackText("返回");
    }

    @Override
    protected void initUI() {
        super.initUI();
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
    }

    public void initData() {
        // Fills advList before the adapter is created; if parsing fails the list stays empty and
        // an empty page is shown.
        parseAdData(ApplicationEx.getInstance().getAdData());

        adapter = new EventListAdapter(this, advList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void parseAdData(String adDate) {
        try {
            LogUtil.print("adDate：" + adDate);
            JSONObject jsonObject = new JSONObject(adDate);
            // The JSON object is built before clear, so a string that is not a JSON object leaves
            // the previous list untouched, while a failure in parseArray comes after clear and
            // leaves the list empty.
            advList.clear();
            advList.addAll(JSON.parseArray(jsonObject.optString("ACTIVITY"), AdvBean.class));
            LogUtil.print("eventData：" + advList);
            sortAdvList(advList);
        } catch (Exception e) {
            LogUtil.print("活动页数据整理失败：" + e);
        }
    }

    //广告排序，从小到大
    public void sortAdvList(List<AdvBean> advList) {
        // Bubble sort in place: each pass moves the largest remaining index to the end, and only
        // strictly greater neighbours swap, so equal indices keep their JSON order; indices 3,1,2
        // become 1,3,2 and then 1,2,3 in the first pass.
        int len = advList.size();
        for (int i = 0; i < len; i++) {
            for (int j = 1; j < len - i; j++) {
                if (advList.get(j - 1).getAdvAdIdx() > advList.get(j).getAdvAdIdx()) {
                    AdvBean advBean = advList.get(j);
                    advList.set(j, advList.get(j - 1));
                    advList.set(j - 1, advBean);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag lives on the application object, so while it stays true no screen that checks
        // it posts another refresh request on resume.
        if (!ApplicationEx.getInstance().isAdRefreshed()) {//防止每次resume都请求刷新广告
            ApplicationEx.getInstance().setAdRefreshed(true);
            LogUtil.d("setAdDate28", "请求刷新广告:");
            EventBus.getDefault().post(new MessageRefresh(true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreaAdDateSuc(MessageRefreshOk messageRefreshOk) {
        LogUtil.d("setAdDate28", "活动页面获取到刷新的广告数据:");
        // parseAdData edits the same list the adapter holds, so the notify below is all the
        // adapter needs to redraw.
        parseAdData(messageRefreshOk.getMessage());
        adapter.notifyDataSetChanged();
    }

    private class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private AppBaseActivity context;
        private List<AdvBean> advList;

        public EventListAdapter(AppBaseActivity context, List<AdvBean> advList) {
            this.context = context;
            this.advList = advList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_event_list, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Both placeholder and error use banner_bg, so a slow load and a failed load look the
            // same.
            SimpleViewHolder viewHolder = (SimpleViewHolder) holder;
            //显示图标
            Glide.with(context)
                    .load(advList.get(position).getImagePath())
                    .placeholder(R.drawable.banner_bg)
                    .error(R.drawable.banner_bg)
                    .into(viewHolder.iconView);

            viewHolder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound; the entry at that position is
                    // cast to AdvInterface and passed to openAdv with this activity as context.
                    ActiveNativeUtils.getInstance().openAdv(context, (AdvInterface) advList.get(position));
                }

            });
        }

        //设置图片尺寸
        private void adjustImageSize(ImageView imageView) {
            // Width is the screen width less 20, and height keeps a 375:90 ratio with integer
            // division: a width of 1080 gives 1060 by 254 (95400 / 375 = 254.4, truncated).
            int realWidth = UIUtils.getScreenWidth(context) - 20 ;
            int realHeight = realWidth * 90 / 375;
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = realWidth;
            lp.height = realHeight;
            imageView.setLayoutParams(lp);
        }

        @Override
        public int getItemCount() {
            return advList.size() > 0 ? advList.size() : 0;
        }

        private class SimpleViewHolder extends RecyclerView.ViewHolder {
            private ImageView iconView;

            public SimpleViewHolder(View itemView) {
                super(itemView);
                iconView = (ImageView) itemView.findViewById(R.id.iv_event_icon);
                // Sized once per created holder rather than on every bind, since every row uses
                // the same dimensions.
                adjustImageSize(iconView);
            }
        }
    }
}
