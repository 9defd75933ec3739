/*
 * Screen titled "外部线上课程" showing two course tabs in a pager, with a read-only search field that
 * opens the search screen. The presenter supplies both the fragments and the tab labels, which
 * line up by index. While resumed, the activity is registered on the event bus; events with id
 * 2034 carry JSON counts for one tab, which are written into that tab's title. Once both tab
 * counts have arrived, the screen picks a starting tab a single time.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.OutOnlineSearchActivity;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public  class OutOnlineActivity extends WxActivtiy<Object, OutOnlineView, OutOnlinePresenter>  implements OutOnlineView {
    @BindView(R.id.wx_view_pager)
    protected WxViewPager mWxViewPager;
@BindView(R.id.edit_search)
    public EditText mEditSearch;
    @BindView(R.id.layout_search)
    public FrameLayout mLayoutSearch;

    /**
     * Filled from mTagList in setViewpager, and left empty when mTagList is null.
     */
    private String tag_id = "";

    /**
     * Starts this screen from the given context with a plain intent.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, OutOnlineActivity.class);
        Bundle bundle = new Bundle();
        context.startActivity(intent);
    }

    /**
     * Null unless set elsewhere; setViewpager passes it straight to the presenter.
     */
    protected HttpTagList mTagList = null;

    @Override
    public OutOnlinePresenter createPresenter() {
        return new OutOnlinePresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_out_online;
    }

    /**
     * isPosition makes the automatic tab choice happen once; tab1 to tab3 hold the latest tab
     * counts, with -1 meaning none received yet.
     */
    private boolean isPosition = false;
    private int tab1 = -1;
    private int tab2 = -1;
    private int tab3 = -1;
    /**
     * The pager and search field are set up after super.init, since both use bound views.
     */
    @Override
    protected void init() {
        super.init();
        setViewpager();
        setEditSearchView();
    }
    /**
     * Turns the EditText into a tappable box: no focus or cursor, so taps open the search screen
     * instead of the keyboard. The background is a light grey shape with 17dp corners.
     */
    protected void setEditSearchView() {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        bg.setColor(Color.parseColor("#fff5f5f5"));
        mEditSearch.setBackground(bg);
        mEditSearch.setCursorVisible(false);
        mEditSearch.setFocusable(false);
        mEditSearch.setFocusableInTouchMode(false);
        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OutOnlineSearchActivity.show(getContext());
            }
        });
        mEditSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public String setAppTitle() {
        return "外部线上课程";
    }

    @Override
    public void deleteSuccess() {

    }

    /**
     * An offscreen limit of 3 keeps both pages alive when switching tabs; labels come from the
     * same presenter so titles match the fragment order.
     */
    protected void setViewpager() {
        if (mTagList != null) {
            tag_id = mTagList.getId();
        }
        mWxViewPager.setOffscreenPageLimit(3);
        WxViewPagerAdapter adapter = new WxViewPagerAdapter(this.getSupportFragmentManager()
                , getPresenter().getFragments(mTagList,true));
        mWxViewPager.setAdapter(adapter, getPresenter().getLabel());
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * The check prevents registering twice when onResume repeats.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventWrapper.isRegistered(this)) {
            EventWrapper.register(this);
        }


    }

    /**
     * Unregistering here means events are only handled while the screen is in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (EventWrapper.isRegistered(this)) {
            EventWrapper.unregister(this);
        }

    }


    /**
     * Ignores events until the navigator has an adapter, because the tab title views come from it.
     */
    @Override
    public void event(int reg_id, String json) {
        if (mWxViewPager.getCommonNavigator().getAdapter() == null) {
            return;
        }
        switch (reg_id) {
            case 2034:


                try {
                    // The payload's tab field chooses which title to update; unknown tab values
                    // change nothing.
                    HttpHasStatusPageModelData data = new Gson().fromJson(json, HttpHasStatusPageModelData.class);
                    if(Pub.parseInt(data.getTab())==0){
                        View view = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                        if (view instanceof ColorTransitionPagerTitleView) {
                            ColorTransitionPagerTitleView colorTransitionPagerTitleView = (ColorTransitionPagerTitleView)view;
                            // Example: counts 2, 1, 0 and 3 give 6, so the title becomes "在线课(6)";
                            // a negative sum shows the bare label.
                            int count = Pub.getInt(data.getStatus3_num())+Pub.getInt(data.getStatus4_num())+Pub.getInt(data.getStatus5_num())+Pub.getInt(data.getUnsale_num());
                            tab1 = count;
                            if(count<0){
                                colorTransitionPagerTitleView.setText(getPresenter().getLabel().get(0));
                            }else {
                                colorTransitionPagerTitleView.setText(String.format("%s(%s)"
                                        ,getPresenter().getLabel().get(0),count));
                            }

                        }
                        // Runs once both tab1 and tab2 are set while tab3 is still -1. Example:
                        // tab1=0 and tab2=5 selects page 1; tab1=0 and tab2=0 selects page 0,
                        // since tab3 is -1; any other tab1 selects page 0.
                        if(!isPosition){
                            if(tab1!=-1&&tab2!=-1&&tab3==-1){
                                if(tab1==0){
                                    if(tab2==0){
                                        if(tab3<=0){
                                            mWxViewPager.getViewPager().setCurrentItem(0);
                                        }else {
                                            mWxViewPager.getViewPager().setCurrentItem(2);
                                        }
                                    }else {
                                        mWxViewPager.getViewPager().setCurrentItem(1);
                                    }
                                }else {
                                    mWxViewPager.getViewPager().setCurrentItem(0);
                                }
                                isPosition = true;
                            }
                        }
                    }else if(Pub.parseInt(data.getTab())==1){
                        // Same steps as tab 0, applied to the second title and stored in tab2.
                        View view = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                        if (view instanceof ColorTransitionPagerTitleView) {
                            ColorTransitionPagerTitleView colorTransitionPagerTitleView = (ColorTransitionPagerTitleView)view;
                            int count = Pub.getInt(data.getStatus3_num())+Pub.getInt(data.getStatus4_num())+Pub.getInt(data.getStatus5_num())+Pub.getInt(data.getUnsale_num());
                            tab2 = count;
                            if(count<0){
                                colorTransitionPagerTitleView.setText(getPresenter().getLabel().get(1));
                            }else {
                                colorTransitionPagerTitleView.setText(String.format("%s(%s)"
                                        ,getPresenter().getLabel().get(1),count));
                            }

                        }
                        if(!isPosition){
                            if(tab1!=-1&&tab2!=-1&&tab3==-1){
                                if(tab1==0){
                                    if(tab2==0){
                                        if(tab3<=0){
                                            mWxViewPager.getViewPager().setCurrentItem(0);
                                        }else {
                                            mWxViewPager.getViewPager().setCurrentItem(2);
                                        }
                                    }else {
                                        mWxViewPager.getViewPager().setCurrentItem(1);
                                    }
                                }else {
                                    mWxViewPager.getViewPager().setCurrentItem(0);
                                }
                                isPosition = true;
                            }
                        }
                    }
                }catch (Exception e){

                }


                break;
            default:
                break;
        }
    }
}
