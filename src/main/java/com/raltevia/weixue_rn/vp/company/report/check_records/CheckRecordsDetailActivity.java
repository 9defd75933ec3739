/*
 * Detail screen with five pages, one per attendance category. It reads the summary and a starting
 * category from its extras, then builds a pager of CheckRecordsDetailFragment instances titled
 * with each category's count. The fragments get their student lists by calling back into getInfo,
 * so the summary must be set before they refresh.
 */
package com.raltevia.weixue_rn.vp.company.report.check_records;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 详情
 */
public class CheckRecordsDetailActivity extends WxActivtiy {
    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    /**
     * Summary passed in by the list screen; init dereferences it, so the "CheckRecordInfo" extra
     * must be present.
     */
    HttpCheckRecordInfo info;
    private int type;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        info =  (HttpCheckRecordInfo)getParams("CheckRecordInfo");
        // Category index chosen on the list screen, handed to the pager with the titles.
        type = getParamsInt("type");
    }

    public HttpCheckRecordInfo getInfo() {
        return info;
    }

    @Override
    protected void init() {
        super.init();
        // The fragments are in constant order 0..4, so a category constant also serves as its page
        // index.
        WxViewPagerAdapter pagerAdapter = new WxViewPagerAdapter(getSupportFragmentManager(), new ArrayList<>(Arrays.asList(
                CheckRecordsDetailFragment.newInstance(CheckRecordsDetailFragment.QUANQIN),
                CheckRecordsDetailFragment.newInstance(CheckRecordsDetailFragment.CHIDAO),
                CheckRecordsDetailFragment.newInstance(CheckRecordsDetailFragment.ZAOTUI),
                CheckRecordsDetailFragment.newInstance(CheckRecordsDetailFragment.KUANGKE),
                CheckRecordsDetailFragment.newInstance(CheckRecordsDetailFragment.QUEKA))));
        mWxViewPager.setAdjustMOdel(false);
        // The titles are matched to the fragments by position, so both lists must stay in the same
        // order.
        mWxViewPager.setAdapter(pagerAdapter,new ArrayList<>(Arrays.asList(
                String.format("全勤(%s)",info.getQuanqin_num()),
                String.format("迟到(%s)",info.getChidao_num()),
                String.format("早退(%s)",info.getZaotui_num()),
                String.format("旷课(%s)",info.getKuangke_num()),

                String.format("缺卡(%s)",info.getQueka_num()))),type);
    }

    @Override
    public String setAppTitle() {
        return "课程考勤";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

}
