/*
 * Lists the learning cards that can be bought for one service, optionally narrowed by a lesson id,
 * and lets the user start an order for any of them. The ids come from the arguments at attach
 * time, where the enterprise service is also created; view setup then fetches the card list once
 * and replaces the adapter's contents with it. A title-bar button stacks the about-learning-cards
 * screen on top, and each row's buy button opens the order screen for that card.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.activities.enterprise.CreateOrderActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.enterprise.CardServiceList;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ViewUtils;

/**
 * 学习卡商城
 */
public class LearningCardMallFragment extends BaseFragment {
    /**
     * Argument keys; the service id is required before anything loads, while the lesson id is
     * passed to the request as given, possibly null.
     */
    public static final String ARGS_SERVICE_ID = "service_id";
    public static final String ARGS_LESSONG_ID = "lesson_id";

    private EnterpriseService mService;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created here so the service exists before onViewCreated triggers the first load.
        mService = new EnterpriseService(activity);
        if (getArguments() != null) {
            mServiceId = getArguments().getString(ARGS_SERVICE_ID);
            mLessonId = getArguments().getString(ARGS_LESSONG_ID);
        }
    }

    private String mLessonId;
    private String mServiceId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.simple_list_view_with_title_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setDecorView(view);
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        TitleBarUtils.setTitle(this, "学习卡");
        TitleBarUtils.setRightButton(R.drawable.nav_btn_about, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoCardInfo();
            }
        });
        mAdapter = new MallAdapter();
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        listView.setAdapter(mAdapter);
        ViewUtils.setEmptyView(listView, "暂无学习卡");
        loadMallData();
    }

    private void loadMallData() {
        // Without a service id no request is made and the list stays empty.
        if (mServiceId != null){
            mService.getServiceLearningCardList(mServiceId, mLessonId, new SplitSimpleServiceCallback<CardServiceList>() {
                @Override
                public void callOnUiThread(CardServiceList cardHomeList) {
                    if (cardHomeList != null) {
                        // The whole list is replaced rather than appended, since this screen loads
                        // one unpaged result.
                        if (mAdapter != null)
                            mAdapter.replaceAll(cardHomeList.getCard());
                    }
                }
            });
        }
    }

    private MallAdapter mAdapter;

    /**
     * Binds each card row: the name (hidden through setTextOrGone when absent), the card count and
     * validity as "N张*次  有效期D天", the price converted by LessonDetail.convertYuan, the sold count
     * as "已售N份", and the card image with a default placeholder.
     */
    static class MallAdapter extends BaseListAdapter<CardServiceList.Card, MallViewHolder> {
        @Override
        protected MallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ent_learning_card_mall_item, parent, false);
            MallViewHolder holder = new MallViewHolder(view);
            return holder;
        }

        @Override
        protected void onBindViewHolder(MallViewHolder holder, int position) {
            final CardServiceList.Card item = getItem(position);
            ViewUtils.setTextOrGone(holder.cardName, item.getCard_name());
            holder.cardInfo.setText(item.getCard_num() + "张*次  有效期" + item.getValid_time() + "天");
            holder.cardPrice.setText("" + LessonDetail.convertYuan(item.getPrice()));
            holder.cardCount.setText("已售"+item.getSell_num()+"份");

            ImageLoader2.display(getClass().getName(), item.getCard_img(), holder.cardPhoto, true, R.drawable.xuexika_default);
            // A new listener is set on every bind, so a reused row's button always orders the card
            // currently shown in it; item is final so the listener can capture it.
            holder.buyCardBtn.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), CreateOrderActivity.class);
                    // The card id is sent as a string under "PRODUCTED_ID", alongside the fixed
                    // ISFROMENT and WOWHERE extras.
                    intent.putExtra("PRODUCTED_ID",String.valueOf(item.getCard_id()));
                    intent.putExtra("ISFROMENT",true);
                    intent.putExtra("WOWHERE",3);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Adds the info screen over this one inside R.id.container instead of replacing it, so this
     * list stays underneath; the back stack entry lets back pop it with the reverse slide
     * animations. commitAllowingStateLoss lets the commit run even after the activity state is
     * saved, at the cost of the change not being kept across a restore.
     */
    private void gotoCardInfo() {
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .addToBackStack(null).add(R.id.container, new LearningCardInfoFragment()).commitAllowingStateLoss();
    }

    /**
     * Looks up a row's views once, when the row is created, for later binds to fill.
     */
    static class MallViewHolder extends BaseListAdapter.BaseViewHolder {
        final ImageView cardPhoto;
        final TextView cardName;
        final TextView cardInfo;
        final TextView cardPrice;
        final TextView cardCount;
        final TextView buyCardBtn;

        public MallViewHolder(View view) {
            super(view);
            cardPhoto = (ImageView) view.findViewById(R.id.photo);
            cardName = (TextView) view.findViewById(R.id.ent_card_name);
            cardInfo = (TextView) view.findViewById(R.id.ent_card_info);
            cardPrice = (TextView) view.findViewById(R.id.ent_card_price);
            cardCount = (TextView) view.findViewById(R.id.ent_card_count);
            buyCardBtn = (TextView) view.findViewById(R.id.ent_card_buy);
        }
    }
}
