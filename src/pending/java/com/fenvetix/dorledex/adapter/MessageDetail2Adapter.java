/*
 * Builds list rows for one message category, fixed at construction. Each constructor stores one
 * typed list and the category in msgType; getCount, getItem and getView switch on that category to
 * pick the list and the row layout. getView inflates one of three layouts and keeps a view holder
 * in the row's tag. It then hands the item to a bind method that sets texts, icons, visibility and
 * click handlers. Clicks go to the listener given to setFunctionListener, and content pictures
 * load through UILUtils with their URL kept as a tag, so late results for recycled rows are
 * dropped.
 */
package com.fenvetix.dorledex.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvetix.library.util.StringUtil;
import com.fenvetix.platform.common.UILUtils;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.messagecenter.messageBean.ActivityMessage;
import com.fenvetix.dorledex.activity.messagecenter.messageBean.BusinessMessage;
import com.fenvetix.dorledex.activity.messagecenter.messageBean.BusinessType;
import com.fenvetix.dorledex.activity.messagecenter.messageBean.Integral2Message;
import com.fenvetix.dorledex.activity.messagecenter.messageBean.MessageIconType;
import com.fenvetix.dorledex.activity.messagecenter.messageBean.PublishMessage;
import com.fenvetix.dorledex.activity.messagecenter.messageBean.TradeMessage;
import com.fenvetix.dorledex.common.util.Util;
import com.fenvetix.dorledex.datadefine.Message;
import com.fenvetix.dorledex.util.UIUtils;
import com.fenvetix.ui.component.CornerImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * Serves a single category per instance. updateMessages only replaces the list of the category
 * already in msgType, so showing another category means building another adapter.
 */
public class MessageDetail2Adapter extends BaseAdapter {
    private Context         context;
    /**
     * Defaults to Publish, but every constructor overwrites it. getCount, getItem, updateMessages
     * and the inflation step read it by enum case, while getView's binding reads its getIndex()
     * value, so the two must agree for every category.
     */
    Message.MSG_TYPE        msgType = Message.MSG_TYPE.Publish;
    private LayoutInflater  inflater;
    /**
     * Each constructor assigns only the list matching its own signature and leaves the other four
     * null. The msgType passed in must name that same list, or getCount will read a null list.
     */
    private List<PublishMessage>    publishMessages;
    private List<TradeMessage>      tradeMessages;
    private List<BusinessMessage>   businessMessages;
    private List<Integral2Message>     integralMessages;
    private List<ActivityMessage>   activityMessages;
    /**
     * Dereferenced inside every click handler below with no null check, so setFunctionListener
     * must be called before the user can tap a bound row.
     */
    protected OnFunctionBtnClickListener functionListener;

    /**
     * Publish-list constructor. The category is passed separately and is not checked against the
     * list's element type.
     */
    public MessageDetail2Adapter(List<PublishMessage> messages, Context context, Message.MSG_TYPE type) {
        this.context = context;
        this.publishMessages = messages;
        this.msgType = type;
        inflater = LayoutInflater.from(context);
        // Initialises the image helper with this context before any row asks UILUtils to load or
        // display a picture; every constructor repeats the call.
        UILUtils.init(context);
    }

    /**
     * Trade-list constructor. It differs from the Publish one only by parameter order, because
     * every List parameter erases to plain List and would otherwise clash when overloading.
     */
    public MessageDetail2Adapter(Message.MSG_TYPE type, List<TradeMessage> messages, Context context) {
        this.context = context;
        this.tradeMessages = messages;
        this.msgType = type;
        inflater = LayoutInflater.from(context);
        UILUtils.init(context);
    }

    /**
     * Business-list constructor, told apart from the Publish and Trade ones by taking the context
     * first.
     */
    public MessageDetail2Adapter(Context context, Message.MSG_TYPE type, List<BusinessMessage> messages) {
        this.context = context;
        this.businessMessages = messages;
        this.msgType = type;
        inflater = LayoutInflater.from(context);
        UILUtils.init(context);
    }

    /**
     * Integral-list constructor. Its String flag parameter gives this signature a shape distinct
     * from the Business constructor, whose List parameter erases to the same type.
     */
    public MessageDetail2Adapter(Context context, Message.MSG_TYPE type, List<Integral2Message> messages, String flag) {
        this.context = context;
        this.integralMessages = messages;
        this.msgType = type;
        inflater = LayoutInflater.from(context);
        UILUtils.init(context);
    }

    /**
     * Activity-list constructor. The int flag gives it a signature distinct from both the Business
     * constructor and the String-flag Integral one.
     */
    public MessageDetail2Adapter(Context context, Message.MSG_TYPE type, List<ActivityMessage> messages, int flag) {
        this.context = context;
        this.activityMessages = messages;
        this.msgType = type;
        inflater = LayoutInflater.from(context);
        UILUtils.init(context);
    }

    /**
     * Stores the single listener shared by all rows. Handlers read the field at click time, so
     * replacing it later also redirects clicks on rows that are already bound.
     */
    public void setFunctionListener(OnFunctionBtnClickListener listener) {
        this.functionListener = listener;
    }

    /**
     * Returns the size of the current category's list. For example, a Trade adapter built with
     * three TradeMessages reports 3. A category not covered by the switch reports 0 rows.
     */
    @Override
    public int getCount() {
        int count = 0;
        switch (msgType) {
            case Publish:
                count = publishMessages.size();
                break;
            case Trade:
                count = tradeMessages.size();
                break;
            case Business:
                count = businessMessages.size();
                break;
            case Integral:
                count = integralMessages.size();
                break;
            case Activity:
                count = activityMessages.size();
                break;
            default:
                break;
        }
        return count;
    }

    /**
     * Replaces the list of the current category and refreshes the view. The unchecked cast cannot
     * check element types because of erasure, so a list of the wrong class is accepted here and
     * fails later as a ClassCastException when getView casts the item.
     */
    @SuppressWarnings("unchecked")
    public void updateMessages(List<? extends Object> messages) {
        switch (msgType) {
            case Publish:
                publishMessages = (List<PublishMessage>) messages;
                break;
            case Trade:
                tradeMessages = (List<TradeMessage>) messages;
                break;
            case Business:
                businessMessages = (List<BusinessMessage>) messages;
                break;
            case Integral:
                integralMessages = (List<Integral2Message>) messages;
                break;
            case Activity:
                activityMessages = (List<ActivityMessage>) messages;
                break;
            default:
                break;
        }
        // Without this call the ListView would keep its old count and stale rows until something
        // else triggered a layout.
        notifyDataSetChanged();
    }

    /**
     * Reads the element at position from the current category's list. List.get throws for an index
     * outside 0..size-1, so getCount and the stored list must describe the same data.
     */
    @Override
    public Object getItem(int position) {
        Object item = null;
        switch (msgType) {
            case Publish:
                item = publishMessages.get(position);
                break;
            case Trade:
                item = tradeMessages.get(position);
                break;
            case Business:
                item = businessMessages.get(position);
                break;
            case Integral:
                item = integralMessages.get(position);
                break;
            case Activity:
                item = activityMessages.get(position);
                break;
            default:
                break;
        }
        return item;
    }

    /**
     * Uses the row position as its id, so ids move with the items whenever updateMessages changes
     * the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Works in two steps: first obtain a holder, new on first use or taken from the tag of a
     * recycled row, then bind the item by category. Trade, Business and Activity share the
     * business layout and MyEasyViewHolder, so each of those branches resets the visibility of the
     * parts it does not use.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyEasyViewHolder easyHolder = null;
        MyComplexViewHolder complexHolder = null;
        IntegralViewHolder integralHolder = null;

        // A null convertView means the ListView has no recycled row to offer, so a fresh layout
        // and holder are built and the holder is stored as the tag for later reuse.
        if (convertView == null) {
            switch (msgType) {
                case Publish: //新消息
                    // Inflated with a null parent, so the layout_* attributes on the XML root are
                    // not applied and the ListView supplies its own layout params.
                    convertView = inflater.inflate(R.layout.item_message_publish_ptf, null);
                    complexHolder = new MyComplexViewHolder(convertView);
                    convertView.setTag(complexHolder);
                    break;
                case Trade: //交易
                case Business: //业务开通
                case Activity://活动
                    convertView = inflater.inflate(R.layout.item_message_business, null);
                    easyHolder = new MyEasyViewHolder(convertView);
                    convertView.setTag(easyHolder);
                    break;
                case Integral: //积分
                    convertView = inflater.inflate(R.layout.item_message_integral, null);
                    integralHolder = new IntegralViewHolder(convertView);
                    convertView.setTag(integralHolder);
                    break;
                default:
                    break;
            }
        } else {
            // A recycled row carries the holder type of this adapter's category. The index tested
            // here must match the case that inflated that holder, or the cast throws
            // ClassCastException. Any index other than 0 and 3 is treated as the shared business
            // holder.
            if (msgType.getIndex() == 0) { //新消息
                complexHolder = (MyComplexViewHolder) convertView.getTag();
            } else if (msgType.getIndex() == 3) { //积分
                integralHolder = (IntegralViewHolder) convertView.getTag();
            } else {
                easyHolder = (MyEasyViewHolder) convertView.getTag();
            }
        }

        // Each branch fetches the item and casts it to its list's class. Binding is skipped when
        // the element is null.
        if (msgType.getIndex() == 0) { //新消息
            PublishMessage pm = (PublishMessage) getItem(position);
            if (pm != null) {
                bindPublishMessage(pm, complexHolder);
            }
        } else if (msgType.getIndex() == 1) { //交易
            // Trade rows show the trade block and the amount and hide the free text. This undoes
            // what an earlier Business or Activity binding of the same recycled view may have
            // left.
            easyHolder.tradeLayout.setVisibility(View.VISIBLE);
            easyHolder.contentText.setVisibility(View.GONE);
            easyHolder.amountText.setVisibility(View.VISIBLE);

            TradeMessage tm = (TradeMessage) getItem(position);
            if (tm != null) {
                bindTradeMessage(tm, easyHolder);
            }
        } else if (msgType.getIndex() == 2) { //业务开通
            // Business rows hide the trade block and the amount and show the free text, the
            // reverse of the Trade setup above.
            easyHolder.tradeLayout.setVisibility(View.GONE);
            easyHolder.contentText.setVisibility(View.VISIBLE);
            easyHolder.amountText.setVisibility(View.GONE);

            final BusinessMessage bm = (BusinessMessage) getItem(position);
            if (bm != null) {
                // A typeName of exactly "BusinessPublish" selects the rich container with title,
                // picture and buttons. Any other value, including null, uses the status container
                // with an icon and a status button.
                if (TextUtils.equals(bm.getTypeName(), "BusinessPublish")) {//业务发布
                    easyHolder.containerLayout.setVisibility(View.GONE);
                    easyHolder.containerBpLayout.setVisibility(View.VISIBLE);
                    bindBusinessMessage(bm, easyHolder);
                } else {
                    easyHolder.containerLayout.setVisibility(View.VISIBLE);
                    easyHolder.containerBpLayout.setVisibility(View.GONE);
                    bindBusinessStatus(bm, easyHolder);
                }
            }
        } else if (msgType.getIndex() == 3) { //积分
            Integral2Message im = (Integral2Message) getItem(position);
            if (im != null) {
                bindIntegralMessage(im,integralHolder);
            }
        } else if (msgType.getIndex() == 4) { //活动
            // Activity rows repeat the Business container switching, but call the Activity
            // variants of the bind methods.
            easyHolder.tradeLayout.setVisibility(View.GONE);
            easyHolder.contentText.setVisibility(View.VISIBLE);
            easyHolder.amountText.setVisibility(View.GONE);

            final ActivityMessage am = (ActivityMessage) getItem(position);
            if (am != null) {
                if (TextUtils.equals(am.getTypeName(), "BusinessPublish")) {//业务发布
                    easyHolder.containerLayout.setVisibility(View.GONE);
                    easyHolder.containerBpLayout.setVisibility(View.VISIBLE);
                    bindActivityMessage(am, easyHolder);
                } else {
                    easyHolder.containerLayout.setVisibility(View.VISIBLE);
                    easyHolder.containerBpLayout.setVisibility(View.GONE);
                    bindActivityStatus(am, easyHolder);
                }
            }
        }

        return convertView;
    }

    /**
     * Caches the child views of the publish layout, found once per inflated row, so rebinding a
     * recycled row needs no findViewById lookups.
     */
    private class MyComplexViewHolder {
        View          separatorView;
        RelativeLayout titleTextLayout;
        RelativeLayout containerLayout;
        TextView       timeMessageText;
        TextView       publishTitleText;
        TextView       publishContentText;
        TextView       functionLeftText;
        TextView       functionRightText;
        TextView       functionMiddleText;
        ImageView      publishTitleImage;
        CornerImageView publishIcon;
        ImageView      contentImage;
        TextView       contentBottomText;
        FrameLayout    titleFrame;
        FrameLayout    contentFrame;
        FrameLayout    functionFrame;

        /**
         * Every field is a child lookup by id on the freshly inflated root. A view absent from the
         * layout leaves its field null.
         */
        public MyComplexViewHolder(View convertView) {
            separatorView = convertView.findViewById(R.id.view_seprator_content);
            titleTextLayout = (RelativeLayout) convertView.findViewById(R.id.rl_title_text);
            containerLayout = (RelativeLayout) convertView.findViewById(R.id.rl_container);
            timeMessageText = (TextView) convertView.findViewById(R.id.tv_time_message);
            publishTitleText = (TextView) convertView.findViewById(R.id.tv_publish_title);
            publishContentText = (TextView) convertView.findViewById(R.id.tv_content_publish);
            functionLeftText = (TextView) convertView.findViewById(R.id.tv_function_left);
            functionRightText = (TextView) convertView.findViewById(R.id.tv_function_right);
            functionMiddleText = (TextView) convertView.findViewById(R.id.tv_function_middle);
            publishTitleImage = (ImageView) convertView.findViewById(R.id.iv_publish_title);
            publishIcon = (CornerImageView) convertView.findViewById(R.id.iv_publish_icon);
            contentImage = (ImageView) convertView.findViewById(R.id.iv_content_publish);
            contentBottomText = (TextView) convertView.findViewById(R.id.tv_content_bottom);
            titleFrame = (FrameLayout) convertView.findViewById(R.id.fl_title);
            contentFrame = (FrameLayout) convertView.findViewById(R.id.fl_content);
            functionFrame = (FrameLayout) convertView.findViewById(R.id.fl_function);
        }

    }

    /**
     * Holds two groups of views from the shared business layout. Trade and status rows use the
     * first group and "BusinessPublish" rows use the second; getView toggles containerLayout and
     * containerBpLayout so that only one group shows.
     */
    private class MyEasyViewHolder {
        RelativeLayout  collectionNumLayout;
        RelativeLayout  tradeStatusLayout;
        FrameLayout     tradeFunctionFrame;
        RelativeLayout  containerLayout;
        RelativeLayout  specialLayout;
        TextView        tradeCardSpecialText;
        TextView        tradeDepText;
        ImageView       titleImage;
        TextView        timeText;
        TextView        titleText;
        TextView        specialText;
        TextView        contentText;
        TextView        functionText;
        TextView        amountText;
        LinearLayout    tradeLayout;
        TextView        tradeStatusText;
        TextView        tradeTimeText;
        TextView        tradeCardText;
        TextView        payNumText;
        View            separatorView;
        RelativeLayout  titleTextLayout;
        RelativeLayout  containerBpLayout;
        TextView        publishTitleText;
        TextView        publishContentText;
        TextView        functionLeftText;
        TextView        functionRightText;
        TextView        functionMiddleText;
        ImageView       publishTitleImage;
        CornerImageView publishIcon;
        ImageView       contentImage;
        TextView        contentBottomText;
        FrameLayout     titleFrame;
        FrameLayout     contentBpFrame;
        FrameLayout     functionFrame;

        /**
         * Looks each child up once. A field whose view is missing from the layout stays null and
         * fails only when a bind method touches it.
         */
        public MyEasyViewHolder(View convertView) {
            /*************交易、业务相关控件*****************/
            collectionNumLayout = (RelativeLayout) convertView.findViewById(R.id.rl_collectionNum);
            tradeStatusLayout = (RelativeLayout) convertView.findViewById(R.id.rl_trade_status);
            tradeFunctionFrame = (FrameLayout) convertView.findViewById(R.id.fl_trade_function);
            containerLayout = (RelativeLayout) convertView.findViewById(R.id.rl_container);
            specialLayout = (RelativeLayout) convertView.findViewById(R.id.rl_special);
            tradeCardSpecialText = (TextView) convertView.findViewById(R.id.tv_trade_card_special);
            tradeDepText = (TextView) convertView.findViewById(R.id.tv_tradeDep);
            titleImage = (ImageView) convertView.findViewById(R.id.iv_title);
            timeText = (TextView) convertView.findViewById(R.id.tv_time);
            titleText = (TextView) convertView.findViewById(R.id.tv_title);
            specialText = (TextView) convertView.findViewById(R.id.tv_special);
            contentText = (TextView) convertView.findViewById(R.id.tv_content);
            functionText = (TextView) convertView.findViewById(R.id.tv_function);
            amountText = (TextView) convertView.findViewById(R.id.tv_amount);
            tradeLayout = (LinearLayout) convertView.findViewById(R.id.ll_trade);
            tradeStatusText = (TextView) convertView.findViewById(R.id.tv_trade_status);
            tradeTimeText = (TextView) convertView.findViewById(R.id.tv_trade_time);
            tradeCardText = (TextView) convertView.findViewById(R.id.tv_trade_card);
            payNumText = (TextView) convertView.findViewById(R.id.tv_payNum);


            /*************业务开通推送相关控件*****************/
            separatorView = convertView.findViewById(R.id.view_seprator_content);
            // These ids are the same as those in MyComplexViewHolder. This lets the business and
            // activity publish-style binders repeat the publish title, content and button logic on
            // this layout.
            titleTextLayout = (RelativeLayout) convertView.findViewById(R.id.rl_title_text);
            containerBpLayout = (RelativeLayout) convertView.findViewById(R.id.rl_container_bp);
            publishTitleText = (TextView) convertView.findViewById(R.id.tv_publish_title);
            publishContentText = (TextView) convertView.findViewById(R.id.tv_content_publish);
            functionLeftText = (TextView) convertView.findViewById(R.id.tv_function_left);
            functionRightText = (TextView) convertView.findViewById(R.id.tv_function_right);
            functionMiddleText = (TextView) convertView.findViewById(R.id.tv_function_middle);
            publishTitleImage = (ImageView) convertView.findViewById(R.id.iv_publish_title);
            publishIcon = (CornerImageView) convertView.findViewById(R.id.iv_publish_icon);
            contentImage = (ImageView) convertView.findViewById(R.id.iv_content_publish);
            contentBottomText = (TextView) convertView.findViewById(R.id.tv_content_bottom);
            titleFrame = (FrameLayout) convertView.findViewById(R.id.fl_title);
            contentBpFrame = (FrameLayout) convertView.findViewById(R.id.fl_content_bp);
            functionFrame = (FrameLayout) convertView.findViewById(R.id.fl_function);
        }

    }

    /**
     * Caches the text views of the integral row layout for bindIntegralMessage.
     */
    private class IntegralViewHolder {
        private TextView causeText;
        private TextView numText;
        private TextView amountText;
        private TextView timeText;
        private TextView numTitleText;
        private TextView tvTitle;

        public IntegralViewHolder(View convertView) {
            tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            amountText = (TextView) convertView.findViewById(R.id.tv_amount);
            numText = (TextView) convertView.findViewById(R.id.tv_num);
            numTitleText = (TextView) convertView.findViewById(R.id.tv_num_title);
            causeText = (TextView) convertView.findViewById(R.id.tv_cause);
            timeText = (TextView) convertView.findViewById(R.id.tv_time);
        }
    }


    /*
     * 绑定新消息
     */
    private void bindPublishMessage(final PublishMessage message, MyComplexViewHolder holder) {
        // Title, content and buttons each write a separate set of views and first make their own
        // frame visible, so no part depends on another having run.
        bindPublishTitle(message, holder);
        bindPublishContent(message, holder);
        bindPublishButtons(message, holder);
    }

    /*
     * 绑定新消息ButtonLayout
     */
    private void bindPublishButtons(final PublishMessage message, MyComplexViewHolder holder) {
        // Resets the frame, the middle button and the default labels before branching, because a
        // recycled row may have had the frame hidden or other labels from its previous message.
        holder.functionFrame.setVisibility(View.VISIBLE);
        holder.functionMiddleText.setVisibility(View.VISIBLE);
        holder.functionMiddleText.setText("版本升级");
        holder.functionRightText.setText("立即体验");

        String updateFlag = message.getVersionUpdateFlag();
        String afterWebUrl = message.getServiceActionUrl();
        String detailsWebUrl = message.getDetailsClickUrl();
        String detailsNameVal = message.getDetailsLabVal();

        // Boolean.parseBoolean returns true only for "true" in any letter case. Null, empty or any
        // other text such as "1" counts as no upgrade.
        boolean isUpgrade = Boolean.parseBoolean(updateFlag);
        boolean afterWebUrlIsEmpty = TextUtils.isEmpty(afterWebUrl);
        boolean detailsWebUrlIsEmpty = TextUtils.isEmpty(detailsWebUrl);

        // A null or empty label falls back to "查看详情", and the left button carries this label in
        // every branch.
        if (TextUtils.isEmpty(detailsNameVal)) {
            detailsNameVal = "查看详情";
        }
        holder.functionLeftText.setText(detailsNameVal);

        // Upgrade case. With a details URL the buttons become the details label on the left and
        // "版本升级" on the right, and the middle is hidden. Without one the middle shows "版本升级", the
        // left is hidden, and the right appears only when a service action URL exists.
        if (isUpgrade) { //如果是应用内升级，第一个按钮为版本升级，如果还存在查看详情按钮，则显示在左侧
            holder.functionLeftText.setText(detailsNameVal);
            holder.functionMiddleText.setText("版本升级");
            holder.functionLeftText.setVisibility(detailsWebUrlIsEmpty ? View.GONE : View.VISIBLE);
            holder.functionRightText.setVisibility(afterWebUrlIsEmpty ? View.GONE : View.VISIBLE);

            // Example: flag "true", details URL set, service URL empty. The left is shown, and the
            // right is forced visible despite the empty service URL because it now carries the
            // upgrade label; the middle is hidden.
            if (!detailsWebUrlIsEmpty) {
                holder.functionMiddleText.setVisibility(View.GONE);
                holder.functionRightText.setVisibility(View.VISIBLE);
                holder.functionRightText.setText("版本升级");
                // With a details URL the relabelled right button reports onPublishSecondaryClick.
                // In the other upgrade case the right keeps "立即体验" and reports
                // onPublishPrimaryClick.
                holder.functionRightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        functionListener.onPublishSecondaryClick(v.getId(), message);
                    }
                });
            } else {
                holder.functionRightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        functionListener.onPublishPrimaryClick(v.getId(), message);
                    }
                });
            }
            // Installed in both upgrade cases, but it only receives taps while the middle button
            // is visible, that is, when there is no details URL.
            holder.functionMiddleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    functionListener.onPublishPrimaryClick(v.getId(), message);
                }
            });

        } else {
            // Non-upgrade case with both URLs: details on the left, "立即体验" on the right, middle
            // hidden.
            if (!detailsWebUrlIsEmpty && !afterWebUrlIsEmpty) { //查看详情 立即体验 都显示时，按钮分左右两个显示
                holder.functionMiddleText.setVisibility(View.GONE);
                holder.functionLeftText.setVisibility(View.VISIBLE);
                holder.functionRightText.setVisibility(View.VISIBLE);
            } else {
                // Only a details URL: one centred button with the details label, which passes the
                // details URL to onPublishSecondaryTextClick.
                if (!detailsWebUrlIsEmpty && afterWebUrlIsEmpty) {  //查看详情 显示 ，立即体验 不显示时 按钮居中显示
                    holder.functionLeftText.setVisibility(View.GONE);
                    holder.functionRightText.setVisibility(View.GONE);
                    holder.functionMiddleText.setText(detailsNameVal);
                    holder.functionMiddleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            functionListener.onPublishSecondaryTextClick(v.getId(), message, message.getDetailsClickUrl());
                        }
                    });
                } else if (detailsWebUrlIsEmpty && !afterWebUrlIsEmpty) { //查看详情 不显示，立即体验 显示
                    holder.functionLeftText.setVisibility(View.GONE);
                    holder.functionRightText.setVisibility(View.GONE);
                    holder.functionMiddleText.setText("立即体验");
                    holder.functionMiddleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            functionListener.onPublishPrimaryTextClick(v.getId(), message, message.getServiceActionUrl());
                        }
                    });
                } else {
                    // Neither URL: the whole button frame is hidden. The reset at the top of this
                    // method shows it again when the row is rebound.
                    holder.functionFrame.setVisibility(View.GONE);
                }
            }

            // The right button is wired to onPublishPrimaryClick in every non-upgrade case,
            // although it is visible only when both URLs exist.
            holder.functionRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    functionListener.onPublishPrimaryClick(v.getId(), message);
                }
            });
        }

        // Installed after every branch, so in every case the left button reports
        // onPublishPrimaryClick with the message.
        holder.functionLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                functionListener.onPublishPrimaryClick(v.getId(), message);
            }
        });
    }

    /**
     * Picks one of four content arrangements, depending on whether the text and the picture URL
     * are empty: picture with text below it, text alone, picture alone, or neither. The content
     * frame stays visible even when both are empty.
     */
    private void bindPublishContent(final PublishMessage message, MyComplexViewHolder holder) {
        holder.contentFrame.setVisibility(View.VISIBLE);
        //活动链接地址暂时不用
        String contentClickUrl = message.getContentClickUrl();
        String contentImageUrl = message.getContentImageUrl();
        String detailsClickUrl = message.getDetailsClickUrl();
        String content = message.getContentText();

        // Made clickable first. The branches below then keep or drop clickability depending on the
        // details URL.
        holder.contentImage.setClickable(true);
        // FIT_XY stretches the bitmap to the view bounds, so the picture keeps its proportions
        // only when the height computed below matches the width used in that computation.
        if (holder.contentImage.getScaleType() != ScaleType.FIT_XY) {
            holder.contentImage.setScaleType(ScaleType.FIT_XY);
        }
        //获取屏幕可绘制宽度
        final LayoutParams layoutParams = holder.contentImage.getLayoutParams();
        Resources resources = context.getResources();
        // The margin d is read in pixels from the dimension resource and subtracted once for each
        // side when computing the drawable width.
        int d = (int) resources.getDimension(R.dimen.common_size_10);

        if(message.getContentImageHeight() > 0 && message.getContentImageWidth() > 0) {
            // Example: a 1080 px screen with d = 30 leaves 1020 px. A picture declared 750 wide
            // and 400 high gives scale 1020 / 750 = 1.36 and height round(400 × 1.36) = 544. If
            // either declared dimension is zero or negative, the view keeps its existing height.
            float scale = (float)(UIUtils.getScreenWidth(context) - d * 2) / message.getContentImageWidth();
            layoutParams.height = Math.round(message.getContentImageHeight() * scale);

            holder.contentImage.setLayoutParams(layoutParams);
        }

        if (!TextUtils.isEmpty(content)) {
            // With both text and picture, the text moves to contentBottomText under the picture
            // and the separator shows, while publishContentText is hidden.
            if (!TextUtils.isEmpty(contentImageUrl)) {
                holder.publishContentText.setVisibility(View.GONE);
                holder.separatorView.setVisibility(View.VISIBLE);

                holder.contentBottomText.setVisibility(View.VISIBLE);
                holder.contentBottomText.setText(content);
                holder.contentImage.setVisibility(View.VISIBLE);
                // Goes through loadImage so that a late result for a URL this row no longer shows
                // is ignored.
                loadImage(contentImageUrl, holder.contentImage);
                holder.contentImage.setLongClickable(true);
                // The picture is clickable only when a details URL exists, and a tap reports the
                // same onPublishPrimaryClick as the buttons do.
                if (!TextUtils.isEmpty(detailsClickUrl)) {//如果有链接设置图片可点击，点击功能和立即体验一致
                    holder.contentImage.setClickable(true);
                    holder.contentImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            functionListener.onPublishPrimaryClick(v.getId(), message);
                        }
                    });
                } else {
                    holder.contentImage.setClickable(false);
                }

            } else {
                // Text without a picture uses the plain text view. It also hides the picture, the
                // separator and the bottom text that an earlier binding may have shown.
                holder.publishContentText.setVisibility(View.VISIBLE);
                holder.publishContentText.setText(content);

                holder.separatorView.setVisibility(View.GONE);
                holder.contentBottomText.setVisibility(View.GONE);
                holder.contentImage.setVisibility(View.GONE);
            }
        } else {
            // No text: every text view and the separator are hidden, and only the picture is
            // shown, if there is one.
            holder.contentBottomText.setVisibility(View.GONE);
            holder.separatorView.setVisibility(View.GONE);
            holder.publishContentText.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(contentImageUrl)) {
                holder.contentImage.setVisibility(View.VISIBLE);
                loadImage(contentImageUrl, holder.contentImage);
                holder.contentImage.setLongClickable(true);
                if (!TextUtils.isEmpty(detailsClickUrl)) {//如果有链接设置图片可点击，点击功能和立即体验一致
                    holder.contentImage.setClickable(true);
                    holder.contentImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            functionListener.onPublishPrimaryClick(v.getId(), message);
                        }
                    });
                } else {
                    holder.contentImage.setClickable(false);
                }
            } else {
                holder.contentImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads a URL into an ImageView that may be recycled. The URL is stored as the view's tag
     * first, and the failure, completion and cancel callbacks touch the view only while the tag
     * still equals that URL.
     */
    private void loadImage(final String imageSrc, final ImageView v) {
        // This tag belongs to the image view, not to the row. The row's own tag holds the view
        // holder, so the two do not clash.
        v.setTag(imageSrc);
        UILUtils.loadImage(imageSrc, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {// the image loading has started
                // Shows the default banner when loading of this URL starts, without checking the
                // tag.
                v.setImageResource(R.drawable.banner_default_big);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {// the image loading has failed
                // If the row was rebound to another URL in the meantime, the tag differs and this
                // failure is ignored.
                if (imageSrc.equals(v.getTag())) {
                    v.setImageResource(R.drawable.banner_default_big);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {// the image loading has completed
                // Example: a row asks for picture A, is scrolled away and rebound to picture B.
                // When A finishes the tag is B, so A's bitmap is dropped and only B's result is
                // drawn.
                if (imageSrc.equals(v.getTag())) {
                    v.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {// the image loading has been cancelled
                if (imageSrc.equals(v.getTag())) {
                    v.setImageResource(R.drawable.banner_default_big);
                }
            }
        });
    }

    /**
     * The title shows either a text title with a small icon or, when the title is empty, a full
     * picture. The frame is hidden only when there is neither title text nor a title picture URL.
     */
    private void bindPublishTitle(final PublishMessage message, MyComplexViewHolder holder) {
        holder.timeMessageText.setText(message.getMsgTime());
        String title = message.getTitleText();
        String contentImageUrl = message.getTitleImageUrl();
        // Reset to visible because a recycled row may have had the frame hidden by the no-title,
        // no-picture case below.
        holder.titleFrame.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            holder.titleTextLayout.setVisibility(View.VISIBLE);
            holder.publishTitleImage.setVisibility(View.GONE);

            holder.publishTitleText.setText(title);
            // In the text-title case the title picture URL field is read as the name of a
            // MessageIconType constant, and that constant's resource id becomes the icon.
            if (TextUtils.isEmpty(contentImageUrl)) {
                holder.publishIcon.setImageResource(R.drawable.pic_news);
            } else {
                try {
                    // Enum valueOf throws IllegalArgumentException for a name that is not a
                    // constant, and the catch falls back to pic_news. So any string here that is
                    // not a constant name, such as a real URL, gives the generic icon.
                    holder.publishIcon.setImageResource(MessageIconType.valueOf(contentImageUrl).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.publishIcon.setImageResource(R.drawable.pic_news);
                }
            }
        } else {
            holder.titleTextLayout.setVisibility(View.GONE);
            holder.publishTitleImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(contentImageUrl)) {
                // Only in the no-title case is the field used as a real picture URL, handed to
                // UILUtils.displayImage.
                UILUtils.displayImage(contentImageUrl, holder.publishTitleImage);
                holder.publishTitleImage.setClickable(true);
                holder.publishTitleImage.setLongClickable(true);
            } else {
                holder.titleFrame.setVisibility(View.GONE);
            }
        }
    }

    /*
     * 绑定业务消息
     */
    private void bindBusinessMessage(final BusinessMessage message, MyEasyViewHolder holder) {
        // Same three-step binding as the publish rows, applied to a "BusinessPublish" row in the
        // shared business layout.
        bindBusinessTitle(message, holder);
        bindBusinessContent(message, holder);
        bindBusinessButtons(message, holder);
    }

    /*
     * 绑定活动消息
     */
    private void bindActivityMessage(final ActivityMessage message, MyEasyViewHolder holder) {
        // Activity counterpart of bindBusinessMessage, used for activity rows whose typeName is
        // "BusinessPublish".
        bindActivityTitle(message, holder);
        bindActivityContent(message, holder);
        bindActivityButtons(message, holder);
    }

    /*
     * 绑定业务开通ButtonLayout
     */
    private void bindBusinessButtons(final BusinessMessage message, MyEasyViewHolder holder) {
        // Follows the same button layout rules as bindPublishButtons with other callbacks. Left
        // and right report onBusinessSecondaryClick, except that the relabelled upgrade button
        // reports onBusinessUpgradeClick without the message.
        holder.functionFrame.setVisibility(View.VISIBLE);
        holder.functionMiddleText.setVisibility(View.VISIBLE);
        holder.functionMiddleText.setText("版本升级");
        holder.functionRightText.setText("立即体验");

        String updateFlag = message.getVersionUpdateFlag();
        String afterWebUrl = message.getServiceActionUrl();
        String detailsWebUrl = message.getDetailsClickUrl();
        String detailsNameVal = message.getDetailsLabVal();

        boolean isUpgrade = Boolean.parseBoolean(updateFlag);
        boolean afterWebUrlIsEmpty = TextUtils.isEmpty(afterWebUrl);
        boolean detailsWebUrlIsEmpty = TextUtils.isEmpty(detailsWebUrl);

        if (TextUtils.isEmpty(detailsNameVal)) {
            detailsNameVal = "查看详情";
        }
        holder.functionLeftText.setText(detailsNameVal);

        if (isUpgrade) { //如果是应用内升级，第一个按钮为版本升级，如果还存在查看详情按钮，则显示在左侧
            holder.functionMiddleText.setText("版本升级");
            holder.functionLeftText.setVisibility(detailsWebUrlIsEmpty ? View.GONE : View.VISIBLE);
            holder.functionRightText.setVisibility(afterWebUrlIsEmpty ? View.GONE : View.VISIBLE);

            if (!detailsWebUrlIsEmpty) {
                holder.functionMiddleText.setVisibility(View.GONE);
                holder.functionRightText.setVisibility(View.VISIBLE);
                holder.functionRightText.setText("版本升级");
                // Upgrade with a details URL: the right button, now labelled "版本升级", calls
                // onBusinessUpgradeClick with only the view id.
                holder.functionRightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        functionListener.onBusinessUpgradeClick(v.getId());
                    }
                });
            } else {
                // Upgrade without a details URL: the right keeps "立即体验" and reports
                // onBusinessSecondaryClick, as does the middle upgrade button.
                holder.functionRightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        functionListener.onBusinessSecondaryClick(v.getId(), message);
                    }
                });
            }

            holder.functionMiddleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    functionListener.onBusinessSecondaryClick(v.getId(), message);
                }
            });
        } else {
            if (!detailsWebUrlIsEmpty && !afterWebUrlIsEmpty) { //查看详情 立即体验 都显示时，按钮分左右两个显示
                holder.functionMiddleText.setVisibility(View.GONE);
                holder.functionLeftText.setVisibility(View.VISIBLE);
                holder.functionRightText.setVisibility(View.VISIBLE);
            } else {
                if (!detailsWebUrlIsEmpty && afterWebUrlIsEmpty) {  //查看详情 显示 ，立即体验 不显示时 按钮居中显示
                    holder.functionLeftText.setVisibility(View.GONE);
                    holder.functionRightText.setVisibility(View.GONE);
                    holder.functionMiddleText.setText(detailsNameVal);
                    // Centred details button for a message with only a details URL. The URL is
                    // read from the message at tap time, not captured at bind time.
                    holder.functionMiddleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            functionListener.onBusinessSecondaryTextClick(v.getId(), message, message.getDetailsClickUrl());
                        }
                    });
                } else if (detailsWebUrlIsEmpty && !afterWebUrlIsEmpty) { //查看详情 不显示，立即体验 显示
                    holder.functionLeftText.setVisibility(View.GONE);
                    holder.functionRightText.setVisibility(View.GONE);
                    holder.functionMiddleText.setText("立即体验");
                    // Centred "立即体验" button when only a service action URL exists. It passes that
                    // URL to onBusinessPrimaryTextClick.
                    holder.functionMiddleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            functionListener.onBusinessPrimaryTextClick(v.getId(), message, message.getServiceActionUrl());
                        }
                    });
                } else {
                    // With neither URL and no upgrade flag, a business row has no buttons at all.
                    holder.functionFrame.setVisibility(View.GONE);
                }
            }

            // In every non-upgrade case this replaces the right button's listener from any earlier
            // binding, pointing it at onBusinessSecondaryClick.
            holder.functionRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    functionListener.onBusinessSecondaryClick(v.getId(), message);
                }
            });
        }

        // Whatever branch ran, the left button reports onBusinessSecondaryClick.
        holder.functionLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                functionListener.onBusinessSecondaryClick(v.getId(), message);
            }
        });
    }

    /*
    * 绑定活动ButtonLayout
    */
    private void bindActivityButtons(final ActivityMessage message, MyEasyViewHolder holder) {
        // Activity copy of bindBusinessButtons. The rules are identical; only the listener methods
        // carry the Activity prefix.
        holder.functionFrame.setVisibility(View.VISIBLE);
        holder.functionMiddleText.setVisibility(View.VISIBLE);
        holder.functionMiddleText.setText("版本升级");
        holder.functionRightText.setText("立即体验");

        String updateFlag = message.getVersionUpdateFlag();
        String afterWebUrl = message.getServiceActionUrl();
        String detailsWebUrl = message.getDetailsClickUrl();
        String detailsNameVal = message.getDetailsLabVal();

        boolean isUpgrade = Boolean.parseBoolean(updateFlag);
        boolean afterWebUrlIsEmpty = TextUtils.isEmpty(afterWebUrl);
        boolean detailsWebUrlIsEmpty = TextUtils.isEmpty(detailsWebUrl);

        if (TextUtils.isEmpty(detailsNameVal)) {
            detailsNameVal = "查看详情";
        }
        holder.functionLeftText.setText(detailsNameVal);

        if (isUpgrade) { //如果是应用内升级，第一个按钮为版本升级，如果还存在查看详情按钮，则显示在左侧
            holder.functionMiddleText.setText("版本升级");
            holder.functionLeftText.setVisibility(detailsWebUrlIsEmpty ? View.GONE : View.VISIBLE);
            holder.functionRightText.setVisibility(afterWebUrlIsEmpty ? View.GONE : View.VISIBLE);

            if (!detailsWebUrlIsEmpty) {
                holder.functionMiddleText.setVisibility(View.GONE);
                holder.functionRightText.setVisibility(View.VISIBLE);
                holder.functionRightText.setText("版本升级");
                // Upgrade plus a details URL: the relabelled right button reports
                // onActivityUpgradeClick with no message.
                holder.functionRightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        functionListener.onActivityUpgradeClick(v.getId());
                    }
                });
            } else {
                holder.functionRightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        functionListener.onActivitySecondaryClick(v.getId(), message);
                    }
                });
            }

            holder.functionMiddleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    functionListener.onActivitySecondaryClick(v.getId(), message);
                }
            });

        } else {
            // Both URLs and no upgrade: the details label on the left and "立即体验" on the right,
            // each reporting onActivitySecondaryClick through the listeners set after this block.
            if (!detailsWebUrlIsEmpty && !afterWebUrlIsEmpty) { //查看详情 立即体验 都显示时，按钮分左右两个显示
                holder.functionMiddleText.setVisibility(View.GONE);
                holder.functionLeftText.setVisibility(View.VISIBLE);
                holder.functionRightText.setVisibility(View.VISIBLE);
            } else {
                if (!detailsWebUrlIsEmpty && afterWebUrlIsEmpty) {  //查看详情 显示 ，立即体验 不显示时 按钮居中显示
                    holder.functionLeftText.setVisibility(View.GONE);
                    holder.functionRightText.setVisibility(View.GONE);
                    holder.functionMiddleText.setText(detailsNameVal);
                    holder.functionMiddleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            functionListener.onActivitySecondaryTextClick(v.getId(), message, message.getDetailsClickUrl());
                        }
                    });
                } else if (detailsWebUrlIsEmpty && !afterWebUrlIsEmpty) { //查看详情 不显示，立即体验 显示
                    holder.functionLeftText.setVisibility(View.GONE);
                    holder.functionRightText.setVisibility(View.GONE);
                    holder.functionMiddleText.setText("立即体验");
                    holder.functionMiddleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            functionListener.onActivityPrimaryTextClick(v.getId(), message, message.getServiceActionUrl());
                        }
                    });
                } else {
                    // Neither URL: the frame is hidden until the reset at the top of a later
                    // binding.
                    holder.functionFrame.setVisibility(View.GONE);
                }
            }

            holder.functionRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    functionListener.onActivitySecondaryClick(v.getId(), message);
                }
            });
        }

        holder.functionLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                functionListener.onActivitySecondaryClick(v.getId(), message);
            }
        });
    }

    /**
     * Same four content arrangements as bindPublishContent, inside contentBpFrame, with picture
     * taps reporting onBusinessSecondaryClick. Unlike the publish version it does not set the
     * FIT_XY scale type.
     */
    private void bindBusinessContent(final BusinessMessage message, MyEasyViewHolder holder) {
        holder.contentBpFrame.setVisibility(View.VISIBLE);
        //活动链接地址暂时不用
        String contentClickUrl = message.getContentClickUrl();
        String contentImageUrl = message.getContentImageUrl();
        String detailsClickUrl = message.getDetailsClickUrl();
        String content = message.getContentText();

        holder.contentImage.setClickable(true);

        //按比例设置图片高度
        if(message.getContentImageHeight() > 0 && message.getContentImageWidth() > 0) {
            // Layout params are read and changed only when both declared dimensions are positive.
            // The width used is the screen width minus d on each side, as in the publish content.
            final LayoutParams layoutParams = holder.contentImage.getLayoutParams();
            Resources resources = context.getResources();
            int d = (int) resources.getDimension(R.dimen.common_size_10);
            float scale = (float)(UIUtils.getScreenWidth(context) - d * 2) / message.getContentImageWidth();

            // Math.round returns an int here because its argument is a float, which is the type
            // the height field needs.
            layoutParams.height = Math.round(message.getContentImageHeight() * scale);
            holder.contentImage.setLayoutParams(layoutParams);
        }

        if (!TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(contentImageUrl)) {
                holder.publishContentText.setVisibility(View.GONE);
                holder.separatorView.setVisibility(View.VISIBLE);

                holder.contentBottomText.setVisibility(View.VISIBLE);
                holder.contentBottomText.setText(content);
                holder.contentImage.setVisibility(View.VISIBLE);
                loadImage(contentImageUrl, holder.contentImage);
                holder.contentImage.setLongClickable(true);
                // The picture is clickable only with a details URL. Without one,
                // setClickable(false) overrides the setClickable(true) made at the start.
                if (!TextUtils.isEmpty(detailsClickUrl)) {//如果有链接设置图片可点击，点击功能和立即体验一致
                    holder.contentImage.setClickable(true);
                    holder.contentImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            functionListener.onBusinessSecondaryClick(v.getId(), message);
                        }
                    });
                } else {
                    holder.contentImage.setClickable(false);
                }
            } else {
                holder.publishContentText.setVisibility(View.VISIBLE);
                holder.publishContentText.setText(content);

                holder.separatorView.setVisibility(View.GONE);
                holder.contentBottomText.setVisibility(View.GONE);
                holder.contentImage.setVisibility(View.GONE);
            }
        } else {
            holder.contentBottomText.setVisibility(View.GONE);
            holder.separatorView.setVisibility(View.GONE);
            holder.publishContentText.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(contentImageUrl)) {
                holder.contentImage.setVisibility(View.VISIBLE);
                loadImage(contentImageUrl, holder.contentImage);
                holder.contentImage.setLongClickable(true);
                if (!TextUtils.isEmpty(detailsClickUrl)) {//如果有链接设置图片可点击，点击功能和立即体验一致
                    holder.contentImage.setClickable(true);
                    holder.contentImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            functionListener.onBusinessSecondaryClick(v.getId(), message);
                        }
                    });
                } else {
                    holder.contentImage.setClickable(false);
                }
            } else {
                holder.contentImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Activity copy of bindBusinessContent; picture taps report onActivitySecondaryClick.
     */
    private void bindActivityContent(final ActivityMessage message, MyEasyViewHolder holder) {
        holder.contentBpFrame.setVisibility(View.VISIBLE);
        //活动链接地址暂时不用
        String contentClickUrl = message.getContentClickUrl();
        String contentImageUrl = message.getContentImageUrl();
        String detailsClickUrl = message.getDetailsClickUrl();
        String content = message.getContentText();

        holder.contentImage.setClickable(true);

        //按比例设置图片高度
        if(message.getContentImageHeight() > 0 && message.getContentImageWidth() > 0) {
            // Example: a 720 px screen with d = 20 leaves 680 px. A picture declared 600 × 300
            // gives scale 680 / 600 ≈ 1.133 and height round(340.0) = 340.
            final LayoutParams layoutParams = holder.contentImage.getLayoutParams();
            Resources resources = context.getResources();
            int d = (int) resources.getDimension(R.dimen.common_size_10);
            float scale = (float)(UIUtils.getScreenWidth(context) - d * 2) / message.getContentImageWidth();

            layoutParams.height = Math.round(message.getContentImageHeight() * scale);
            holder.contentImage.setLayoutParams(layoutParams);
        }

        if (!TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(contentImageUrl)) {
                holder.publishContentText.setVisibility(View.GONE);
                holder.separatorView.setVisibility(View.VISIBLE);

                holder.contentBottomText.setVisibility(View.VISIBLE);
                holder.contentBottomText.setText(content);
                holder.contentImage.setVisibility(View.VISIBLE);
                loadImage(contentImageUrl, holder.contentImage);
                holder.contentImage.setLongClickable(true);
                if (!TextUtils.isEmpty(detailsClickUrl)) {//如果有链接设置图片可点击，点击功能和立即体验一致
                    holder.contentImage.setClickable(true);
                    holder.contentImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            functionListener.onActivitySecondaryClick(v.getId(), message);
                        }
                    });
                } else {
                    holder.contentImage.setClickable(false);
                }
            } else {
                holder.publishContentText.setVisibility(View.VISIBLE);
                holder.publishContentText.setText(content);

                holder.separatorView.setVisibility(View.GONE);
                holder.contentBottomText.setVisibility(View.GONE);
                holder.contentImage.setVisibility(View.GONE);
            }
        } else {
            holder.contentBottomText.setVisibility(View.GONE);
            holder.separatorView.setVisibility(View.GONE);
            holder.publishContentText.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(contentImageUrl)) {
                holder.contentImage.setVisibility(View.VISIBLE);
                loadImage(contentImageUrl, holder.contentImage);
                holder.contentImage.setLongClickable(true);
                if (!TextUtils.isEmpty(detailsClickUrl)) {//如果有链接设置图片可点击，点击功能和立即体验一致
                    holder.contentImage.setClickable(true);
                    holder.contentImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            functionListener.onActivitySecondaryClick(v.getId(), message);
                        }
                    });
                } else {
                    holder.contentImage.setClickable(false);
                }
            } else {
                holder.contentImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Repeats the publish title logic on the business layout, but writes the time into timeText
     * instead of timeMessageText.
     */
    private void bindBusinessTitle(final BusinessMessage message, MyEasyViewHolder holder) {
        holder.timeText.setText(message.getMsgTime());
        String title = message.getTitleText();
        String contentImageUrl = message.getTitleImageUrl();
        holder.titleFrame.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            holder.titleTextLayout.setVisibility(View.VISIBLE);
            holder.publishTitleImage.setVisibility(View.GONE);

            holder.publishTitleText.setText(title);
            if (TextUtils.isEmpty(contentImageUrl)) {
                holder.publishIcon.setImageResource(R.drawable.pic_news);
            } else {
                try {
                    // A name that is not a constant throws IllegalArgumentException and falls back
                    // to pic_news. A null name cannot reach here because of the emptiness check
                    // above.
                    holder.publishIcon.setImageResource(MessageIconType.valueOf(contentImageUrl).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.publishIcon.setImageResource(R.drawable.pic_news);
                }
            }
        } else {
            holder.titleTextLayout.setVisibility(View.GONE);
            holder.publishTitleImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(contentImageUrl)) {
                UILUtils.displayImage(contentImageUrl, holder.publishTitleImage);
                holder.publishTitleImage.setClickable(true);
                holder.publishTitleImage.setLongClickable(true);
            } else {
                holder.titleFrame.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Activity copy of bindBusinessTitle, with the same icon lookup and picture fallback.
     */
    private void bindActivityTitle(final ActivityMessage message, MyEasyViewHolder holder) {
        holder.timeText.setText(message.getMsgTime());
        String title = message.getTitleText();
        String contentImageUrl = message.getTitleImageUrl();
        holder.titleFrame.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            holder.titleTextLayout.setVisibility(View.VISIBLE);
            holder.publishTitleImage.setVisibility(View.GONE);

            holder.publishTitleText.setText(title);
            if (TextUtils.isEmpty(contentImageUrl)) {
                holder.publishIcon.setImageResource(R.drawable.pic_news);
            } else {
                try {
                    holder.publishIcon.setImageResource(MessageIconType.valueOf(contentImageUrl).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.publishIcon.setImageResource(R.drawable.pic_news);
                }
            }
        } else {
            holder.titleTextLayout.setVisibility(View.GONE);
            holder.publishTitleImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(contentImageUrl)) {
                UILUtils.displayImage(contentImageUrl, holder.publishTitleImage);
                holder.publishTitleImage.setClickable(true);
                holder.publishTitleImage.setLongClickable(true);
            } else {
                holder.titleFrame.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a status-style business row: time, title and text, a status button whose label depends
     * on the status, and an icon and button visibility chosen by the business type.
     */
    private void bindBusinessStatus(final BusinessMessage message, MyEasyViewHolder holder) {
        String businessType = message.getTypeName();
        String status = message.getStatus();
        holder.timeText.setText(message.getMsgTime());
        holder.titleText.setText(message.getTitleText());
        holder.contentText.setText(message.getContentText());
        // Only the exact string "SUCCESS" selects the success label. Null, lower-case "success" or
        // any other value shows the failure label.
        holder.functionText.setText(TextUtils.equals(status, "SUCCESS") ? context.getString(R.string.openbusiness_success) : context.getString(R.string.openbusiness_failure));
        // Made visible before the type switch, so the branches that hide it start from a known
        // state on recycled rows.
        holder.functionText.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(businessType)) {
            try {
                // BusinessType.valueOf throws for a typeName that is not a constant. The catch
                // below turns that into the generic icon, with the button left visible.
                switch (BusinessType.valueOf(businessType)) {
                    case UP_MERCHANT_LEVEL_FIRST:        //升通道（积分）
                    case UP_MERCHANT_LEVEL_SECOND:       //升通道（积分）Q+1
                        // For these types a successful status hides the button. TypeStatus.valueOf
                        // throws when status is null or not a constant name, which jumps to the
                        // catch before the icon here is set.
                        switch (BusinessType.TypeStatus.valueOf(status))
                        {
                            case SUCCESS:
                                holder.functionText.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                        holder.titleImage.setImageResource(R.drawable.pic_shsj);
                        break;
                    case MERCHANT_APPLAY:       //升级商户开通
                        switch (BusinessType.TypeStatus.valueOf(status))
                        {
                            case SUCCESS:
                                holder.functionText.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                        holder.titleImage.setImageResource(R.drawable.pic_shkt);
                        break;
                    case D0_APPLAY:      //D+0申请
                        // For these types the button stays visible whatever the status, showing
                        // the success or failure label chosen above.
                        holder.functionText.setVisibility(View.VISIBLE);
                        holder.titleImage.setImageResource(R.drawable.pic_dzero);
                        break;
                    case Wechat_APPLAY:     //扫码支付
                        holder.functionText.setVisibility(View.VISIBLE);
                        holder.titleImage.setImageResource(R.drawable.pic_sm);
                        break;
                    case BLimit_APPLAY:      //单笔限额提升
                        holder.functionText.setVisibility(View.VISIBLE);
                        holder.titleImage.setImageResource(R.drawable.pic_desk);
                        break;
                    case ONE_DAY_LOAN:     //一日贷
                        holder.functionText.setVisibility(View.VISIBLE);
                        holder.titleImage.setImageResource(R.drawable.pic_dk);
                        break;
                    // As with the merchant types, a successful status hides the button, but the
                    // icon is the generic news picture.
                    case UP_MERINFO_ACCOUNTNO:     //上传提现账号
                        switch (BusinessType.TypeStatus.valueOf(status))
                        {
                            case SUCCESS:
                                holder.functionText.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                        holder.titleImage.setImageResource(R.drawable.pic_news);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Example: typeName "MERCHANT_APPLAY" with a null status. TypeStatus.valueOf(null)
                // throws, the catch sets pic_news, and the button stays visible with the failure
                // label.
                e.printStackTrace();
                holder.titleImage.setImageResource(R.drawable.pic_news);
            }
        }

        // The status button reports onBusinessPrimaryClick. The listener is replaced on every
        // binding, even when the button is hidden.
        holder.functionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                functionListener.onBusinessPrimaryClick(v.getId(), message);
            }
        });
    }

    /**
     * Activity copy of bindBusinessStatus, with identical type and status rules; its button
     * reports onActivityPrimaryClick.
     */
    private void bindActivityStatus(final ActivityMessage message, MyEasyViewHolder holder) {
        String businessType = message.getTypeName();
        String status = message.getStatus();
        holder.timeText.setText(message.getMsgTime());
        holder.titleText.setText(message.getTitleText());
        holder.contentText.setText(message.getContentText());
        holder.functionText.setText(TextUtils.equals(status, "SUCCESS") ? context.getString(R.string.openbusiness_success) : context.getString(R.string.openbusiness_failure));

        // Shown before the switch so that the hiding branches below always start from visible.
        holder.functionText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(businessType)) {
            try {
                switch (BusinessType.valueOf(businessType)) {
                    case UP_MERCHANT_LEVEL_FIRST:        //升通道（积分）
                    case UP_MERCHANT_LEVEL_SECOND:       //升通道（积分）Q+1
                        switch (BusinessType.TypeStatus.valueOf(status))
                        {
                            case SUCCESS:
                                holder.functionText.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                        holder.titleImage.setImageResource(R.drawable.pic_shsj);
                        break;
                    case MERCHANT_APPLAY:       //升级商户开通
                        switch (BusinessType.TypeStatus.valueOf(status))
                        {
                            case SUCCESS:
                                holder.functionText.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                        holder.titleImage.setImageResource(R.drawable.pic_shkt);
                        break;
                    case D0_APPLAY:      //D+0申请
                        holder.functionText.setVisibility(View.VISIBLE);
                        holder.titleImage.setImageResource(R.drawable.pic_dzero);
                        break;
                    case Wechat_APPLAY:     //扫码支付
                        holder.functionText.setVisibility(View.VISIBLE);
                        holder.titleImage.setImageResource(R.drawable.pic_sm);
                        break;
                    case BLimit_APPLAY:      //单笔限额提升
                        holder.functionText.setVisibility(View.VISIBLE);
                        holder.titleImage.setImageResource(R.drawable.pic_desk);
                        break;
                    case ONE_DAY_LOAN:     //一日贷
                        holder.functionText.setVisibility(View.VISIBLE);
                        holder.titleImage.setImageResource(R.drawable.pic_dk);
                        break;
                    case UP_MERINFO_ACCOUNTNO:     //上传提现账号
                        switch (BusinessType.TypeStatus.valueOf(status))
                        {
                            case SUCCESS:
                                holder.functionText.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                        holder.titleImage.setImageResource(R.drawable.pic_news);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Either valueOf failure lands here before any branch has hidden the button, so
                // the button stays visible alongside the generic icon.
                e.printStackTrace();
                holder.titleImage.setImageResource(R.drawable.pic_news);
            }
        }

        holder.functionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                functionListener.onActivityPrimaryClick(v.getId(), message);
            }
        });
    }

    /**
     * Binds a trade row. Amount, card, times and status are always set, and then the type code
     * adjusts labels, the sign of the amount and the icon.
     */
    private void bindTradeMessage(final TradeMessage message, MyEasyViewHolder holder) {
        // These lines restore the defaults that the type branches below change. Without them, a
        // recycled row that last showed, say, a "T0_CASH" message would keep its status block and
        // button hidden.
        holder.tradeStatusLayout.setVisibility(View.VISIBLE);
        holder.tradeFunctionFrame.setVisibility(View.VISIBLE);
        holder.specialLayout.setVisibility(View.GONE);
        holder.payNumText.setText("付款卡号");
        holder.tradeDepText.setText("交易时间");

        holder.titleText.setText(message.getTitleText());
        // The amount text is the formatted amount followed by "元", with no sign unless a type
        // branch below rewrites it.
        holder.amountText.setText(Util.formatAmount(message.getAmount()) + "元");
        holder.amountText.setTextColor(getColor(R.color.amount_green));
        holder.tradeCardText.setText(message.getPayCardNum());
        holder.tradeTimeText.setText(message.getTradeTime());
        holder.timeText.setText(message.getMsgTime());
        // Only exact "SUCCESS" gives "交易成功". Any other status, including null, shows "交易失败", and
        // both use the green colour.
        holder.tradeStatusText.setText(TextUtils.equals(message.getStatus(), "SUCCESS") ? "交易成功" : "交易失败");
        holder.tradeStatusText.setTextColor(getColor(R.color.amount_green));
        holder.functionText.setText("查看详情");
        String tradeType = message.getTypeName();
        // A switch on a String throws NullPointerException for null, so the emptiness check keeps
        // null codes out of it.
        if (!TextUtils.isEmpty(tradeType)) {
            switch (tradeType) {
                case "M20020": //话费充值
                    // These three codes show the extra special row with its own label and number.
                    // The phone number is formatted by StringUtil.formatPhoneNum.
                    holder.specialLayout.setVisibility(View.VISIBLE);
                    holder.specialText.setText("充值手机号");
                    holder.tradeCardSpecialText.setText(StringUtil.formatPhoneNum(message.getMobileNum()));
                    holder.titleImage.setImageResource(R.drawable.pic_sjcz);
                    break;
                case "M80001": //转账
                    holder.specialLayout.setVisibility(View.VISIBLE);
                    holder.specialText.setText("收款卡号");
                    holder.tradeCardSpecialText.setText(message.getSpecialCardNum());
                    holder.titleImage.setImageResource(R.drawable.pic_zz);
                    break;
                case "M90000": //还款
                    holder.specialLayout.setVisibility(View.VISIBLE);
                    holder.specialText.setText("还款卡号");
                    holder.tradeCardSpecialText.setText(message.getSpecialCardNum());
                    holder.titleImage.setImageResource(R.drawable.pic_xyk);
                    break;
                case "18X":
                    // Adds a leading "+" to the same formatted amount; "18Y" below adds "-"
                    // instead.
                    holder.amountText.setText("+" + Util.formatAmount(message.getAmount()) + "元");
                    holder.titleImage.setImageResource(R.drawable.pic_sk);
                    break;
                case "T0_CASH": //T0提现
                    // This code hides the status block and button and relabels the card and time
                    // rows, which is why the method restores them at its start.
                    holder.tradeStatusLayout.setVisibility(View.GONE);
                    holder.tradeFunctionFrame.setVisibility(View.GONE);
                    holder.payNumText.setText("结算账号");
                    holder.tradeDepText.setText("划款时间");
                    holder.titleImage.setImageResource(R.drawable.pic_dzero);
                    break;
                case "18Y":
                    holder.amountText.setText("-" + Util.formatAmount(message.getAmount()) + "元");
                    holder.amountText.setTextColor(getColor(R.color.amount_green));
                    holder.titleImage.setImageResource(R.drawable.pic_sk);
                    break;
                case "W00008": //扫码支付
                    holder.amountText.setText("+" + Util.formatAmount(message.getAmount()) + "元");
                    // Replaces the card label and number with a payment-channel label and the
                    // fixed text "微信支付".
                    holder.payNumText.setText("支付渠道");
                    holder.tradeCardText.setText("微信支付");
                    holder.titleImage.setImageResource(R.drawable.pic_sm);
                    break;
                default:
                    // Any other non-empty code keeps the default labels and uses the generic news
                    // icon.
                    holder.titleImage.setImageResource(R.drawable.pic_news);
                    break;
            }
        }

        // The "查看详情" button reports onTradeClick. For "T0_CASH" its frame is hidden, so the
        // listener cannot be reached.
        holder.functionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                functionListener.onTradeClick(v.getId(), message);
            }
        });
    }

    /**
     * Shows the points change twice, in amountText and numText, coloured by sign. A value
     * containing "+" anywhere, such as "+20", is green; anything else, such as "-20" or "20", is
     * red. getIntegral must not return null, since contains is called on it directly.
     */
    private void bindIntegralMessage(Integral2Message message,IntegralViewHolder holder) {
        if (message.getIntegral().contains("+")) {
            holder.amountText.setTextColor(context.getResources().getColor(R.color.amount_green));
            holder.numText.setTextColor(context.getResources().getColor(R.color.amount_green));
        } else {
            holder.amountText.setTextColor(context.getResources().getColor(R.color.red_E10000));
            holder.numText.setTextColor(context.getResources().getColor(R.color.red_E10000));
        }
        // Both views get the same integral string unchanged; only the colour carries the sign
        // test.
        holder.amountText.setText(message.getIntegral());
        holder.numText.setText(message.getIntegral());
        holder.numTitleText.setText(message.getTxnType());
        holder.causeText.setText(message.getContentDesc());
        holder.timeText.setText(message.getMsgTime());
    }

    /**
     * Receives every click from the rows. Each method gets the id of the clicked view, so one
     * handler can tell the left, middle, right, picture and status buttons apart. The calls come
     * from View.OnClickListener.onClick and so run on the UI thread.
     */
    public interface OnFunctionBtnClickListener {
        /**
         * Details button of a trade row, unless a "T0_CASH" code has hidden it.
         */
        void onTradeClick(int id, TradeMessage message);

        /**
         * Status button of a business row whose typeName is not "BusinessPublish".
         */
        void onBusinessPrimaryClick(int id, BusinessMessage message);

        /**
         * On business publish-style rows: the left button, the right button except when it carries
         * the upgrade label, the middle upgrade button, and the content picture.
         */
        void onBusinessSecondaryClick(int id, BusinessMessage message);

        /**
         * Centred "立即体验" on a business row with only a service action URL; url is that URL.
         */
        void onBusinessPrimaryTextClick(int id, BusinessMessage message, String url);

        /**
         * Centred details button on a business row with only a details URL; url is the details
         * URL.
         */
        void onBusinessSecondaryTextClick(int id, BusinessMessage message, String url);

        /**
         * On publish rows: the left button, the middle upgrade button, the right button except
         * when it carries the upgrade label, and the content picture.
         */
        void onPublishPrimaryClick(int id, PublishMessage message);

        /**
         * Publish upgrade case with a details URL, where the right button carries "版本升级".
         */
        void onPublishSecondaryClick(int id, PublishMessage message);

        /**
         * Centred "立即体验" on a publish row with only a service action URL; url is that URL.
         */
        void onPublishPrimaryTextClick(int id, PublishMessage message, String url);

        /**
         * Centred details button on a publish row with only a details URL; url is the details URL.
         */
        void onPublishSecondaryTextClick(int id, PublishMessage message, String url);

        /**
         * Upgrade button of a business row that also has a details URL; no message is passed.
         */
        void onBusinessUpgradeClick(int id);

        /**
         * Status button of an activity row whose typeName is not "BusinessPublish".
         */
        void onActivityPrimaryClick(int id, ActivityMessage message);

        /**
         * On activity publish-style rows: the left button, the right button except when it carries
         * the upgrade label, the middle upgrade button, and the content picture.
         */
        void onActivitySecondaryClick(int id, ActivityMessage message);

        /**
         * Upgrade button of an activity row that also has a details URL; no message is passed.
         */
        void onActivityUpgradeClick(int id);

        /**
         * Centred "立即体验" on an activity row with only a service action URL; url is that URL.
         */
        void onActivityPrimaryTextClick(int id, ActivityMessage message, String url);

        /**
         * Centred details button on an activity row with only a details URL; url is the details
         * URL.
         */
        void onActivitySecondaryTextClick(int id, ActivityMessage message, String url);

    }

    /**
     * Resolves a colour resource through the adapter's context; the trade binding uses it for the
     * amount and status text colours.
     */
    public int getColor(int id) {
        return context.getResources().getColor(id);
    }
}
