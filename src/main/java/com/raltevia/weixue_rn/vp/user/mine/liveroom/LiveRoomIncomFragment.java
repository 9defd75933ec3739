/*
 * Shows live-room earnings: a summary header with a withdrawal button above a paged list of
 * transaction records. A refresh reloads the list through the base class and asks the presenter
 * for the summary, which returns through setRevenue to fill the header. Each record row shows its
 * month label only where the month changes from the row before. Rows of action type "11" also get
 * a sign and a status label. Event key 2050 runs the same refresh.
 */
package com.raltevia.weixue_rn.vp.user.mine.liveroom;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.LiveRoomIncome;
import com.raltevia.weixue_rn.model.httpmodel.LiveRoomIncomeRecord;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.common.withdrawal.WithDrawalFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import org.apache.commons.lang3.StringUtils;

public class LiveRoomIncomFragment extends WxListQuickFragment<LiveRoomIncomeRecord,
        LiveRoomIncomeView, LiveRoomIncomPresenter> implements LiveRoomIncomeView {
    /**
     * These header views are assigned in setHeadView. setRevenue dereferences them, so the header
     * must be built before a summary result arrives.
     */
    WxTextView mCumulativeIncome;
    TextView mTodayEarnings;
    TextView mTvWithdrawal;
    WxTextView mSettledAmount;
    WxTextView mAvailableAmount;
    WxTextView mPresentAmount;

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_refresh_nocontain_hastitle;
    }

    @Override
    public void onRefresh() {
        // super.onRefresh reloads the record list. The summary is a separate request, so both
        // parts of the screen refresh together.
        super.onRefresh();
        getPresenter().v1UserLiveRevenue();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_live_room_incom_record;
    }

    @Override
    public String setAppTitle() {
        return "直播间收益";
    }

    @Override
    public LiveRoomIncomPresenter createPresenter() {
        return new LiveRoomIncomPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, LiveRoomIncomeRecord item, int position) {
        TextView monthTv = helper.getView(R.id.tv_month);
        WxUserHeadView wxUserHeadView = helper.getView(R.id.avatar);
        TextView courseNameType = helper.getView(R.id.course_name_type);
        TextView createdAt = helper.getView(R.id.created_at);
        TextView presentType = helper.getView(R.id.present_type);
        TextView transactionAmount = helper.getView(R.id.transaction_amount);
        // The index comes from indexOf on the adapter data, which returns the first equal element.
        // The month check compares against the record just before that index; for months A, A, B
        // the label shows on rows 0 and 2 and is hidden on row 1.
        int indexItem = getAdapter().getData().indexOf(item);
        if (indexItem == 0) {
            monthTv.setVisibility(View.VISIBLE);
            monthTv.setText(item.getMonths());
        } else {
            // 如果是相同月份 就将日期相同的隐藏
            if (item.getMonths().equals(((LiveRoomIncomeRecord) getAdapter().getData().get(indexItem - 1)).getMonths())) {
                monthTv.setVisibility(View.GONE);
            } else {
                monthTv.setVisibility(View.VISIBLE);
                monthTv.setText(item.getMonths());
            }
        }
        // For action type "11" the title is the nickname. Type "0" prefixes "+", type "1" prefixes
        // "-", and any other type gives no sign, so type "1" shows "-" before the formatted price.
        // The status label is then filled from the present type.
        if ("11".equals(item.getAction_type())) {
            courseNameType.setText(item.getNickname());
            String transactionSting = "";
            if ("0".equals(item.getType())) {
                transactionSting = "+";
            } else if ("1".equals(item.getType())) {
                transactionSting = "-";
            }
            transactionAmount.setText(String.format("%s%s", transactionSting,
                    Pub.getPriceString(item.getTransaction_amount())));
            setPresentTypeView(presentType, item);
        } else {

            // For any other action type, the title is the course name, prefixed with the course
            // type in 【】 only when that type is non-empty. The amount is unsigned and the status
            // label is hidden, because rows are recycled between both kinds.
            courseNameType.setText(String.format("%s%s", StringUtils.isEmpty(item.getCourse_type())
                    ? "" : "【" + item.getCourse_type() + "】", item.getCourse_name()));
            transactionAmount.setText(Pub.getPriceString(item.getTransaction_amount()));
            presentType.setVisibility(View.GONE);
        }
        wxUserHeadView.show(item.getNickname(), item.getAvatar());
        createdAt.setText(item.getCreated_at());
    }

    /**
     * Present type "0" and "1" show in-progress and success labels in the main color, and "2"
     * shows failure in red. Any other value empties the text. The present type must be non-null,
     * since a switch on a null string throws.
     */
    private void setPresentTypeView(TextView textView, LiveRoomIncomeRecord item) {
        textView.setVisibility(View.VISIBLE);
        switch (item.getPresent_type()) {
            case "0":
                textView.setTextColor(getResources().getColor(R.color.main));
                textView.setText("提现中");
                break;
            case "1":
                textView.setTextColor(getResources().getColor(R.color.main));
                textView.setText("提现成功");
                break;
            case "2":
                textView.setTextColor(getResources().getColor(R.color.red1));
                textView.setText("提现失败");
                break;
            default:
                textView.setText("");
                break;
        }


    }

    /**
     * Builds the summary header and keeps its views in fields, so setRevenue can fill them later
     * without looking them up again.
     */
    @Override
    protected View setHeadView() {
        mHeadView = View.inflate(getContext(), R.layout.head_layout_live_room_income, null);
        mCumulativeIncome = domHeadView(R.id.cumulative_income);
        mTodayEarnings = domHeadView(R.id.today_earnings);
        mTvWithdrawal = domHeadView(R.id.tv_withdrawal);
        mSettledAmount = domHeadView(R.id.settled_amount);
        mAvailableAmount = domHeadView(R.id.available_amount);
        mPresentAmount = domHeadView(R.id.present_amount);
        return mHeadView;
    }

    @Override
    public void setRevenue(final LiveRoomIncome data) {
        mCumulativeIncome.setText(Pub.getPriceString(data.getCumulative_income()));
        mTodayEarnings.setText(String.format("今日收益：%s元", Pub.getPriceString(data.getToday_earnings())));
        // The listener is set again on every summary result. The withdrawal screen therefore opens
        // with the available amount from the latest data.
        mTvWithdrawal.setOnClickListener(view -> {
            addFragment(WithDrawalFragment.newInstance(data.getAvailable_amount()));
        });

        mSettledAmount.setText(Pub.getPriceString(data.getSettled_amount()));
        mAvailableAmount.setText(Pub.getPriceString(data.getAvailable_amount()));
        mPresentAmount.setText(Pub.getPriceString(data.getPresent_amount()));
    }

    @Override
    public void event(int eventKey) {
        switch (eventKey) {
            case 2050:
                onRefresh();
                break;
            default:
                super.event(eventKey);
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
