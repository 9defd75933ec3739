/*
 * Shows a course's attendance records as a date-grouped list under a summary header. Each refresh
 * runs the base list refresh and then asks the presenter for the summary through getTopInfo. When
 * the summary arrives, setInfo stores it and fills two tab views with its counts. Tapping a count
 * opens CheckRecordsDetailActivity with the stored summary and a category index. Rows arrive
 * flattened by the presenter, so records of one date sit next to each other, and doConvert uses
 * that order to show each date header once.
 */
package com.raltevia.weixue_rn.vp.company.report.check_records;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.vp.company.home.view.FourTabView;

import java.util.ArrayList;
import java.util.Arrays;

public class CheckRecordsActivity extends WxListActivtiy<HttpCheckRecord, CheckRecordsView, CheckRecordsPresenter> implements CheckRecordsView {

    FourTabView mFourUser;
    FourTabView mRate;
    TextView mTime;
    /**
     * Summary from the last setInfo call; it stays null until the first summary arrives, and
     * toDetailActvity does nothing while it is null.
     */
    private HttpCheckRecordInfo data;

    @Override
    public CheckRecordsPresenter createPresenter() {
        return new CheckRecordsPresenter();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getTopInfo();
    }

    @Override
    protected void doConvert(ViewHolder helper, HttpCheckRecord item, int position) {
        TextView mData = helper.getView(R.id.check_records_activtiy_item_start_data);
        TextView mUser = helper.getView(R.id.check_records_activtiy_item_user);
        TextView mStartTime = helper.getView(R.id.check_records_activtiy_item_start_time);
        TextView mStartStatue = helper.getView(R.id.check_records_activtiy_item_start_statue);
        TextView mEndTime = helper.getView(R.id.check_records_activtiy_item_end_time);
        TextView mEndStatue = helper.getView(R.id.check_records_activtiy_item_end_statue);

        // The date header is shown only on the first record of each date
        if (position == 0) mData.setVisibility(View.VISIBLE);
        else {
            // Compares with the previous row, so the header logic only works if records of one
            // date are adjacent, which the presenter's flattening gives. Example: tags D1, D1, D2
            // show the header at rows 0 and 2 and hide it at row 1.
            HttpCheckRecord o = adapter.mListData.get(position - 1);
            if (Pub.equals(item.getTag(), o.getTag()))
                mData.setVisibility(View.GONE);
            else
                mData.setVisibility(View.VISIBLE);
        }

        mData.setText(item.getTag());
        mUser.setText(item.getFullname());
        // Start and end times come back empty when the matching status is "0", so a missed
        // check-in shows only its status label.
        mStartTime.setText(item.getTime_start());
        mStartStatue.setText(item.getCheckin_status());
        mEndTime.setText(item.getTime_end());
        mEndStatue.setText(item.getCheckout_status());
    }

    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.check_records_activtiy_head, null);
    }

    @Override
    protected boolean setLoadEnable() {
        // Load-more is switched off, so the list is filled only by refresh.
        return false;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.check_records_activtiy_item;
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        mTime = domHeadView(R.id.check_records_activtiy_item_start_time);
        mFourUser = domHeadView(R.id.check_records_activtiy_head_four_user);
        mRate = domHeadView(R.id.check_records_activtiy_head_four_rate);
        // Only position 0, the full-attendance count, opens details, on the QUANQIN page; position
        // 1, the total count, does nothing.
        mFourUser.setOnItemClickListeners(new FourTabView.OnItemClickListener() {
            @Override
            public void onClick(int poisition) {
                if (poisition == 0) toDetailActvity(CheckRecordsDetailFragment.QUANQIN);
            }
        });
        mRate.setOnItemClickListeners(new FourTabView.OnItemClickListener() {
            @Override
            public void onClick(int poisition) {
                // Shifts by one so positions 0..3 (late, early leave, absent, missing card) map to
                // the fragment constants CHIDAO..QUEKA; for example, position 2 gives 3, KUANGKE.
                // The same value picks the pager page.
                toDetailActvity(poisition + 1);
            }
        });
    }

    @Override
    public void setInfo(HttpCheckRecordInfo data) {
        this.data = data;
        // Values and labels are paired by index, so both lists must keep the same order and
        // length.
        ArrayList<String> lng = new ArrayList<>(Arrays.asList(data.getQuanqin_num(), data.getCount()));
        ArrayList<String> lat = new ArrayList<>(Arrays.asList("正常出勤", "员工总数"));
        mFourUser.setAverageData(lng, lat);
        // This order must match the +1 mapping in the second tab view's click handler and the
        // fragment constants.
        ArrayList<String> lng2 = new ArrayList<>(Arrays.asList(data.getChidao_num(), data.getZaotui_num(), data.getKuangke_num(), data.getQueka_num()));
        ArrayList<String> lat2 = new ArrayList<>(Arrays.asList("迟到", "早退", "旷课", "缺卡"));
        mRate.setAverageData(lng2, lat2);
    }

    /**
     * The extras keys "CheckRecordInfo" and "type" must match the ones CheckRecordsDetailActivity
     * reads; the summary goes through the Bundle because HttpCheckRecordInfo is Serializable.
     */
    void toDetailActvity(int type) {
        if(this.data==null){
            return;
        }
        Intent intent = new Intent(getContext(), CheckRecordsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CheckRecordInfo", data);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    public String setAppTitle() {
        return "课程考勤";
    }

}
