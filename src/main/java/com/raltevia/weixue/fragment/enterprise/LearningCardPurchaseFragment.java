/*
 * Shows the purchase records of learning cards for one service within the current enterprise, in a
 * list that loads page by page. The service id comes from the "service_id" argument, the same key
 * the detail screen writes for its pages. Page 1 is requested when the view is created and later
 * pages when the list asks for more; each result is appended to the adapter and the list is told
 * whether more pages remain. Rows show the purchase time, a bracketed status before the card name,
 * total and remaining card counts with the remaining count in red, the validity period and the
 * price.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.EndlessListView;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.enterprise.CardBuyList;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.ViewUtils;

/**
 * 学习卡购买列表
 */
public class LearningCardPurchaseFragment extends BaseEnterpriseFragment {
    public static final String ARGS_SERVICE_ID = "service_id";
    private String mServiceId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Without arguments the id stays null and no page is ever requested.
        if (getArguments() != null) {
            mServiceId = getArguments().getString(ARGS_SERVICE_ID);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.simple_list_view_layout, container, false);
    }

    private EndlessListView endlessListView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        endlessListView = (EndlessListView) view.findViewById(R.id.list_view);
        mAdapter = new BuyAdapter();
        endlessListView.setAdapter(mAdapter);
        ViewUtils.setEmptyView((AdapterView) endlessListView, R.string.prompt_no_learning_card_purchase);
        endlessListView.setLoadMoreCallback(1, new EndlessListView.LoadMoreCallback() {
            @Override
            public void loadMore(int index) {
                loadCardHome(index);
            }
        });
        loadCardHome(1);
    }

    private BuyAdapter mAdapter;


    /**
     * Does nothing when no service id was supplied; otherwise asks for the given page of this
     * enterprise's purchase list for that service.
     */
    private void loadCardHome(int index) {
        if (mServiceId != null)
            getEnterpriseService().getLearningCardBuyList(getEnterpriseDelegate().getEnterpriseId(), mServiceId, index, new SplitSimpleServiceCallback<CardBuyList>() {
                @Override
                public void callOnUiThread(CardBuyList cardHomeList) {
                    if (cardHomeList == null) {
                        endlessListView.completeLoadMore(false);
                    } else {
                        // Appends rather than replaces, so pages accumulate in the order their
                        // results arrive.
                        mAdapter.getData().addAll(cardHomeList.getCard());
                        mAdapter.notifyDataSetChanged();
                        // Same end test as the card home list: index 1 of 2 pages reports more,
                        // index 2 of 2 reports none.
                        endlessListView.completeLoadMore(endlessListView.getCurrentIndex() < cardHomeList.getTotal_page());
                    }
                }
            });
    }

    static class BuyAdapter extends BaseListAdapter<CardBuyList.Card, PurchaseHolder> {
        @Override
        protected PurchaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ent_learning_card_purchase_item, parent, false);
            PurchaseHolder holder = new PurchaseHolder(view);
            return holder;
        }

        @Override
        protected void onBindViewHolder(PurchaseHolder holder, int position) {
            CardBuyList.Card item = getItem(position);
            ViewUtils.setTextOrGone(holder.time, item.getOwn_time());

            // 原字符
            String statusstr = item.getObtainStatus().getStatus();
            // 如果不为空加上方括号
            if (!TextUtils.isEmpty(statusstr)) {
                statusstr = "[" + statusstr +"]";
            }
            // Status and name are joined with no separator, e.g. status S and name N show "[S]N";
            // an empty status leaves just the name.
            ViewUtils.setTextOrGone(holder.cardName, statusstr + item.getCard_name());
            setCountSpan(holder.cardCount, item.getCard_num(), item.getLast_num());
            // Validity is shown as "有效期：start~over" using the record's raw start and end strings.
            holder.cardValidTime.setText("有效期：" + item.getStart_time() + "~" + item.getOver_time());
            holder.totalAmount.setText("" + LessonDetail.convertYuan(item.getPrice()));

            ImageLoader2.display(getClass().getName(), item.getCard_img(), holder.cardPhoto, true, R.drawable.xuexika_default);
        }

        /**
         * Builds "N张（剩余M张)" and colours only M red: the span starts at the length of the first
         * part and runs for M's digits. For 10 cards with 3 left, "10张（剩余" has 6 characters, so
         * the red span covers index 6 to 7, the "3".
         */
        private void setCountSpan(TextView cardCount, int card_num, int last_num) {
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            String firstStr = card_num + "张（剩余";
            String secondStr = "" + last_num;
            String thirdStr = "张)";
            int length = firstStr.length();
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder().append(firstStr).append(secondStr).append(thirdStr);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the number from
            // taking on the red colour.
            spannableBuilder.setSpan(redSpan, length, length + secondStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cardCount.setText(spannableBuilder);
        }
    }

    /**
     * Looks up a row's views once, when the row is created, for later binds to fill.
     */
    static class PurchaseHolder extends BaseListAdapter.BaseViewHolder {
        final TextView time;
        final TextView cardName;
        final TextView cardCount;
        final TextView totalAmount;
        final TextView cardValidTime;
        final ImageView cardPhoto;

        public PurchaseHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.ent_time);
            cardName = (TextView) view.findViewById(R.id.ent_card_name);
            cardCount = (TextView) view.findViewById(R.id.ent_count);
            totalAmount = (TextView) view.findViewById(R.id.ent_card_price);
            cardValidTime = (TextView) view.findViewById(R.id.ent_card_time);
            cardPhoto = (ImageView) view.findViewById(R.id.ent_card_photo);
        }
    }
}
