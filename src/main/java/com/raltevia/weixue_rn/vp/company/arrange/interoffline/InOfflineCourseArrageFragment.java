/*
 * Drives a list of internal offline courses with two header tabs, or a search variant with no
 * header when pageAttr is "attr_search". Tab clicks and init call setCurrageType, which checks one
 * tab and pushes a status filter into the presenter; onRefresh then reloads through the parent
 * list. Event 2029 carries JSON counts that relabel the tabs and, on the first delivery only, pick
 * the starting tab. Event 2054 carries a search keyword, which getKeyWord hands to the parent.
 */
package com.raltevia.weixue_rn.vp.company.arrange.interoffline;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateInnerCourseActivity;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class InOfflineCourseArrageFragment extends CompanyBrandListFragment {

    /**
     * Both stay -1 until the first count event, which lets that event choose the default tab
     * exactly once.
     */
    private int tab1 = -1;
    private int tab2 = -1;

    /**
     * Packs the tag list, page mode and isArrange flag into the arguments; getParamsFromBundle
     * later reads pageAttr back under the same key.
     */
    public static InOfflineCourseArrageFragment newInstance(HttpTagList httpTagList, String pageAttr, boolean aBoolean) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("httptaglist", httpTagList);
        mBundle.putString("pageAttr", pageAttr);
        mBundle.putBoolean("isArrange", aBoolean);
        InOfflineCourseArrageFragment mFragment = new InOfflineCourseArrageFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    WxTextView arrageTv;
    WxTextView endingTv;
    @Override
    protected View setHeadView() {
        // Search mode returns no header, so the tab labels are touched only behind a null check or
        // outside search mode.
        if("attr_search".equals(pageAttr)){
            return null;
        }
        return View.inflate(getContext(), R.layout.company_brandlist_fragment,null);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        arrageTv = (WxTextView) domHeadView(R.id.company_brand_list_fragment_1);
        arrageTv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                setCurrageType(0);
                onRefresh();
            }
        });
        endingTv = (WxTextView) domHeadView(R.id.company_brand_list_fragment_2);
        endingTv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                setCurrageType(1);
                onRefresh();
            }
        });
    }

    /**
     * Counts only up to 1: in search mode the first onRefresh is dropped, and every later call
     * passes through.
     */
    int rqNum = 0;

    @Override
    public void onRefresh() {
        if("attr_search".equals(pageAttr)){
            if(rqNum==0){
                rqNum++;
            }else{
                super.onRefresh();
            }
        }else{
            super.onRefresh();
        }
    }

    String pageAttr;
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        pageAttr = getParamsString("pageAttr");

    }

    @Override
    protected void init() {
        super.init();
        // The title text and the create button appear only when the presenter allows creating and
        // a title bar exists; getLayoutResId picks the layout with a title under the same
        // presenter check.
        if(getPresenter().isShowCreate() && mTitleLayout!=null){
            mTitleLayout.setAppTitle("内训课程");
            mTitleLayout.setRightText("+内训课程");
            mTitleLayout.setViewsVisible(17);
            mTitleLayout.getTvRightComplete().setTextSize(14);
            mTitleLayout.getTvRightComplete().setTextColor(Pub.FONT_COLOR_MAIN);
            mTitleLayout.getTvRightComplete().setBackgroundResource(R.drawable.button_halfround_board_off);
        }
        // Search mode clears the status filter instead of selecting a tab, since setCurrageType
        // would dereference tab labels that this mode has no header for.
        if("attr_search".equals(pageAttr)){
            getPresenter().setStatus(null);
        }else{
            setCurrageType(0);
        }
    }


    @Override
    protected int getLayoutResId() {
        if(getPresenter().isShowCreate() ){
            return R.layout.recyclerview_nocontain_hastitle;
        }
        return super.getLayoutResId();
    }

    @Override
    protected void onRightMenuClick(View view) {
        super.onRightMenuClick(view);
        ActivityChangeUtil.toNextActivity(getContext(), CreateInnerCourseActivity.class);
    }

    /**
     * Type 0 filters by status "3,4", type 1 by "5", and any other value clears the filter. It
     * only sets state, so callers must call onRefresh to reload. Types 0 and 1 dereference both
     * labels.
     */
    public void setCurrageType(int type){
        switch (type){
            case 0:
                arrageTv.setDefaultCheckType(true);
                endingTv.setDefaultCheckType(false);
                getPresenter().setStatus("3,4");
                break;
            case 1:
                arrageTv.setDefaultCheckType(false);
                endingTv.setDefaultCheckType(true);
                getPresenter().setStatus("5");
                break;
            default:
                getPresenter().setStatus(null);
                break;
        }
    }

    @Override
    public void event(int what, String tag) {
        super.event(what, tag);
        switch (what) {
            case 2029:
                HttpHasStatusPageModelData httpHasStatusPageModelData =  new Gson().fromJson(tag, HttpHasStatusPageModelData.class);
                if(httpHasStatusPageModelData!=null && arrageTv!=null){
                    arrageTv.setText(String.format("课程安排中(%s)", Pub.getInt(httpHasStatusPageModelData.getPlan_num())));
                    endingTv.setText(String.format("已完成(%s)", Pub.getInt(httpHasStatusPageModelData.getDone_num())));
                    // Runs on the first delivery only. Example: plan 0 and done 3 select the
                    // completed tab; plan 0 and done 0, or any nonzero plan, select the arranging
                    // tab. The counts are then stored, so later events only relabel, and the
                    // reload applies the chosen filter.
                    if(tab1==-1 && tab2 == -1){
                        if(Pub.getInt(httpHasStatusPageModelData.getPlan_num())==0){
                            if(Pub.getInt(httpHasStatusPageModelData.getDone_num())==0){
                                setCurrageType(0);
                            }
                            else{
                                setCurrageType(1);
                            }
                        }
                        else{
                            setCurrageType(0);
                        }
                        tab1 = Pub.getInt(httpHasStatusPageModelData.getPlan_num());
                        tab2 = Pub.getInt(httpHasStatusPageModelData.getDone_num());

                        onRefresh();
                    }
                }
                break;
            case 2054:
                // Keyword events are ignored outside search mode; inside it, the tag becomes the
                // keyword and the list reloads.
                if(!"attr_search".equals(pageAttr)){//如果不是从搜索页面进来的，不管
                    break;
                }
                keyword = tag;
                onRefresh();
                break;
        }

    }

    /**
     * Null until the first keyword event arrives.
     */
    String keyword;
    @Override
    public String getKeyWord(){
        return  keyword;
    }

}
