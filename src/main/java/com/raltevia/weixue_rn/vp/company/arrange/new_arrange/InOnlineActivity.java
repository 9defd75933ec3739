/*
 * Screen for internal online courses: a search box that opens a separate search screen, and a
 * two-page pager built by the presenter. init styles the title bar's right button, which opens
 * course creation, then wires the search box and builds the pager. Events of type 2034 carry
 * per-tab counts, which are written into the tab titles. Once both tabs have reported, the screen
 * picks a starting page a single time.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.InOnlineSearchActivity;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class InOnlineActivity extends WxActivtiy<Object, InOnlineView, InOnlinePresenter> {

    @BindView(R.id.wx_view_pager)
    protected WxViewPager mWxViewPager;

    /**
     * Copied from mTagList in setViewpager when mTagList is non-null.
     */
    private String tag_id = "";
    /**
     * Stays null unless set before setViewpager runs; it is passed to the presenter's
     * getFragments.
     */
    protected HttpTagList mTagList = null;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, InOnlineActivity.class);
        Bundle bundle = new Bundle();
        context.startActivity(intent);
    }

    @Override
    public String setAppTitle() {
        return "内部线上课程";
    }

    @Override
    public InOnlinePresenter createPresenter() {
        return new InOnlinePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_in_online;
    }

    @Override
    protected void init() {
        // The base init runs first because mTitleLayout, which the next lines style, comes from
        // the base class.
        super.init();
        mTitleLayout.setRightText("+创建在线课");
        mTitleLayout.setViewsVisible(17);
        mTitleLayout.getTvRightComplete().setTextSize(14);
        mTitleLayout.getTvRightComplete().setTextColor(Pub.FONT_COLOR_MAIN);
        mTitleLayout.getTvRightComplete().setBackgroundResource(R.drawable.button_halfround_board_off);

        setEditSearchView();
        // The pager is built last, after the title and search setup.
        setViewpager();
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        WxActivityUtil.toCreateOnlineCourseActivity(getContext(), null, true);
    }

    @BindView(R.id.edit_search)
    public EditText mEditSearch;

    @BindView(R.id.layout_search)
    public FrameLayout mLayoutSearch;

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * A value of -1 means that tab's count has not arrived yet; isPosition turns true once the
     * starting page has been chosen.
     */
    private int tab1 = -1;
    private int tab2 = -1;
    private boolean isPosition;

    @Override
    public void event(int eventType, String data) {

        // Tab titles exist only after setViewpager has given the navigator an adapter, so earlier
        // events are dropped.
        if (mWxViewPager.getCommonNavigator().getAdapter() == null)
            return;

        // Any exception in this block is swallowed, including malformed JSON and a missing title
        // view.
        try {
            if (eventType == 2034) {
                HttpHasStatusPageModelData dataInfo = new Gson().fromJson(data, HttpHasStatusPageModelData.class);
                if (Pub.parseInt(dataInfo.getTab()) == 1) {
                    View view = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                    if (view instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) view;
                        // The first tab's count is the sum of the three status counts in the
                        // payload.
                        tab1 = Pub.getInt(dataInfo.getStatus3_num()) + Pub.getInt(dataInfo.getStatus4_num()) + Pub.getInt(dataInfo.getStatus5_num());
                        // A negative count shows the bare label from getLabel without a number.
                        if (tab1 >= 0)
                            titleView.setText(String.format("%s(%s)", getPresenter().getLabel().get(0), tab1));
                        else
                            titleView.setText(getPresenter().getLabel().get(0));
                    }
                    // The page is chosen only once both counts are known. If tab1 is 0 and tab2 is
                    // nonzero, page 1 opens; every other case opens page 0. For example, tab1=0
                    // with tab2=4 selects page 1, and tab1=3 selects page 0.
                    if (!isPosition && tab1 != -1 && tab2 != -1) {
                        if (tab1 == 0) {
                            if (tab2 == 0) {
                                mWxViewPager.getViewPager().setCurrentItem(0);
                            } else {
                                mWxViewPager.getViewPager().setCurrentItem(1);
                            }
                        } else {
                            mWxViewPager.getViewPager().setCurrentItem(0);
                        }
                        // Setting this flag stops later count updates from moving the user to
                        // another page.
                        isPosition = true;
                    }
                } else if (Pub.parseInt(dataInfo.getTab()) == 2) {
                    View view = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                    if (view instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) view;
                        // The second tab uses the payload's total instead of the status counts.
                        tab2 = dataInfo.getTotal();
                        if (tab2 >= 0)
                            titleView.setText(String.format("%s(%s)", getPresenter().getLabel().get(1), tab2));
                        else
                            titleView.setText(getPresenter().getLabel().get(1));
                    }
                    if (!isPosition && tab1 != -1 && tab2 != -1) {
                        if (tab1 == 0) {
                            if (tab2 == 0) {
                                mWxViewPager.getViewPager().setCurrentItem(0);
                            } else {
                                mWxViewPager.getViewPager().setCurrentItem(1);
                            }
                        } else {
                            mWxViewPager.getViewPager().setCurrentItem(0);
                        }
                        isPosition = true;
                    }
                }
            }
        } catch (Exception ignored) {
        }

    }


    /**
     * The box is made unfocusable with no cursor, so it cannot be typed into; a tap opens the
     * search screen instead. The rounded grey background uses a 17dp corner radius.
     */
    protected void setEditSearchView() {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        background.setColor(0xfff5f5f5);
        mEditSearch.setBackground(background);
        mEditSearch.setCursorVisible(false);
        mEditSearch.setFocusable(false);
        mEditSearch.setFocusableInTouchMode(false);
        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InOnlineSearchActivity.show(getContext());
            }
        });
        mLayoutSearch.setVisibility(View.VISIBLE);
    }


    /**
     * The fragment list and the label list are passed side by side, and event() addresses titles 0
     * and 1, so both lists must keep the same order.
     */
    public void setViewpager() {
        if (mTagList != null) {
            tag_id = mTagList.getId();
        }
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(),
                getPresenter().getFragments(mTagList, true)),
                getPresenter().getLabel());
    }


}
