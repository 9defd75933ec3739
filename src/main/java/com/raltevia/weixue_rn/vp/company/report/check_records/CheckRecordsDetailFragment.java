/*
 * One page of the attendance detail pager, listing the students in a single category. The category
 * comes from the fragment arguments set by newInstance. On refresh it picks the matching student
 * list from the host activity's summary. Each row shows the student's name and a times summary
 * and, for every category except full attendance, a nested list of that student's sign times.
 */
package com.raltevia.weixue_rn.vp.company.report.check_records;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxListFragment;

import java.util.List;

public class CheckRecordsDetailFragment extends WxListFragment {

    /**
     * These values are also the pager page indexes and the type values sent from the list screen.
     */
    public static final int QUANQIN = 0, CHIDAO = 1, ZAOTUI = 2, KUANGKE = 3, QUEKA = 4;
    private int type;

    public static CheckRecordsDetailFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        CheckRecordsDetailFragment fragment = new CheckRecordsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsInt("type");
    }


    @Override
    public void onRefresh() {
        // There is no default case, so an unknown type leaves the list as it was.
        switch (type) {
            case QUANQIN:
                setList(getInfo().getQuanqin_customer());
                break;
            case CHIDAO:
                setList(getInfo().getChidao_customer());
                break;
            case ZAOTUI:
                setList(getInfo().getZaotui_customer());
                break;
            case KUANGKE:
                setList(getInfo().getKuangke_customer());
                break;
            case QUEKA:
                setList(getInfo().getQueka_customer());
                break;
        }
    }

    private HttpCheckRecordInfo getInfo() {
        // Assumes the fragment is hosted by CheckRecordsDetailActivity; any other host makes this
        // cast throw.
        return ((CheckRecordsDetailActivity) getHoldingActivity()).getInfo();
    }

    @Override
    protected View setHeadView() {
        return null;
    }

    @Override
    protected void initMainAdapter() {
        // Replaces the base adapter with one typed to HttpSignUser, which is why doConvert below
        // is left empty.
        adapter = new EasyAdapter<HttpSignUser, ViewHolder>(getContext(), setItemResoureId()) {
            @Override
            public void convert(ViewHolder holder, HttpSignUser item, int position) {
                holder.setText(R.id.check_record_item_user, item.getStudent_name());
                // The text varies with the category, which is passed along as type.
                holder.setText(R.id.check_record_item_desc, item.getTimes(type));
                RecyclerView mList  = (RecyclerView) holder.getView(R.id.check_record_item_check_list);
                // Full-attendance rows hide the nested list; other rows show it and refill it on
                // each bind, so a recycled row never keeps another student's times.
                if(type==QUANQIN)mList.setVisibility(View.GONE);
                else {
                    mList.setVisibility(View.VISIBLE);
                    initChildView(mList,item.getSign_time());
                }

            }
        };

    }

    private void initChildView(RecyclerView mList, List<HttpSignTime> data) {
        // A new child adapter is made on every bind, and the nested list is set up again each
        // time.
        RecyclerViewUtils.initRecyclerView(mList,getContext());
        EasyAdapter<HttpSignTime, ViewHolder> ChildAdapter = new EasyAdapter<HttpSignTime, ViewHolder>(getContext(), R.layout.text_black_text_yellow) {
            @Override
            public void convert(ViewHolder holder, HttpSignTime item, int position) {
                holder.setText(R.id.textgary_textgray_tv1,item.getFirstDesc(type));
                holder.setText(R.id.textgary_textgray_tv2,item.getSecordDesc(type));

            }
        };
        mList.setAdapter(ChildAdapter);
        ChildAdapter.putList(data);
    }

    @Override
    protected void doConvert(ViewHolder helper, Object item, int position) {
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.check_records_detail_fragment_item;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }

    @Override
    public String setAppTitle() {
        return null;
    }


}
