/*
 * Shows the organisation's online courses as a two-tab pager, with a search bar that only opens a
 * search screen and a title-bar button. The pages and their labels come from
 * OrgOnlineCoursePresenter. mTagList is cast from the "BrandParams" bundle entry. It supplies the
 * screen title and is passed to the first page's fragment. The right button opens online-course
 * creation when Config.checkCombo() passes, and the capacity upgrade page otherwise. JSON payloads
 * that arrive through event() as types 2034 and 3015 add summed status counts to the first and
 * second tab titles.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.common.CapacityUpgradeFragment;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class OrgOnlineCourseFragment extends WxFragment<Object, OrgOnlineCourseView, OrgOnlineCoursePresenter> implements OrgOnlineCourseView {

    @BindView(R.id.wx_view_pager)
    protected WxViewPager mWxViewPager;
    @BindView(R.id.edit_search)
    public EditText mEditSearch;//搜索
    @BindView(R.id.layout_search)
    public FrameLayout mLayoutSearch;//搜索栏

    protected HttpTagList mTagList = null;

    /**
     * These hold the last totals written into the first and second tab titles. Each one is
     * overwritten whenever its event type is handled.
     */
    int num1 = 0, num2 = 0;

    @Override
    public OrgOnlineCoursePresenter createPresenter() {
        return new OrgOnlineCoursePresenter();
    }

    @OnClick({})
    void onCLick(View v) {
        switch (v.getId()) {


        }
    }

    @BindView(R.id.layout_action)
    View layout_action;

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title_has_button;
    }

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setRightText("+在线课程");
        mTitleLayout.getTvRightComplete().setTextSize(14);
        mTitleLayout.getTvRightComplete().setTextColor(Pub.FONT_COLOR_MAIN);
        mTitleLayout.getTvRightComplete().setBackgroundResource(R.drawable.button_halfround_board_off);
        layout_action.setVisibility(View.GONE);
        setViewpager();
        setEditSearchView();
    }

    @Override
    protected void onRightMenuClick(View view) {
        super.onRightMenuClick(view);
        if (Config.checkCombo())
            WxActivityUtil.toCreateOnlineCourseActivity(getContext(), null, true);
        else
            SimpleFragmentActivity.gotoFragmentActivity(getContext(), CapacityUpgradeFragment.class);
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    public String setAppTitle() {
        // Falls back to "在线课程" when no tag was passed or the tag's name is empty.
        return mTagList != null && Pub.isStringNotEmpty(mTagList.getName()) ? mTagList.getName() : "在线课程";
    }

    protected void setEditSearchView() {
        //搜索输入框背景
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        shape.setColor(0xfff5f5f5);
        mEditSearch.setBackground(shape);
        // With the cursor and focus turned off, a tap never opens the keyboard here. It reaches
        // the click listener instead, which opens OrgOnlineCourseSearchActivity with no extras, so
        // course_type there stays 0.
        mEditSearch.setCursorVisible(false);
        mEditSearch.setFocusable(false);
        mEditSearch.setFocusableInTouchMode(false);
        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = (new Intent(getContext(), OrgOnlineCourseSearchActivity.class));
                startActivity(intent);
            }
        });
        mLayoutSearch.setVisibility(View.VISIBLE);
    }

    protected void setViewpager() {
        // A limit of 2 covers both pages, so neither page is destroyed when the user switches
        // tabs.
        mWxViewPager.setOffscreenPageLimit(2);
        // Fragments and labels come from the presenter in matching order: page 0 is the in-house
        // list scoped to mTagList, and page 1 is the platform list. event() depends on these
        // indices when it picks a title view.
        mWxViewPager.setAdapter(
                new WxViewPagerAdapter(getChildFragmentManager(), this.getPresenter().getFragmentList(mTagList)),
                this.getPresenter().getLabels()
        );
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // setViewpager and setAppTitle both read this field, so it must be set before init runs
        // for the brand to take effect.
        mTagList = (HttpTagList) getParams("BrandParams");
    }

    @Override
    public void event(int type, String entity) {
        super.event(type, entity);
        HttpHasStatusPageModelData data;
        switch (type) {
            case 2034:
                try {
                    // A parse error, a null result or a missing title view ends in the empty catch
                    // block, and the tab title stays as it was.
                    data = new Gson().fromJson(entity, HttpHasStatusPageModelData.class);
                    // Only payloads without inner_data are counted here.
                    // OrgOnlineCourseSearchActivity handles the payloads that carry it.
                    if (data.getInner_data() != null)
                        return;
                    if (mWxViewPager.getCommonNavigator().getPagerTitleView(0) instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView mTabTitle = (ColorTransitionPagerTitleView) mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                        // Example: if Pub.getInt reads status3, status4, status5 and unsale as 2,
                        // 1, 0 and 3, the total is 6 and the first tab reads "企业内部(6)".
                        num1 = Pub.getInt(data.getStatus3_num())
                                + Pub.getInt(data.getStatus4_num())
                                + Pub.getInt(data.getStatus5_num())
                                + Pub.getInt(data.getUnsale_num());
                        if (num1 >= 0)
                            mTabTitle.setText(String.format("%s(%s)", getPresenter().getLabels().get(0), num1));
                        else
                            mTabTitle.setText(getPresenter().getLabels().get(0));
                    }
                } catch (Exception e) {
                }
                break;
            case 3015:
                try {
                    data = new Gson().fromJson(entity, HttpHasStatusPageModelData.class);
                    if (data.getInner_data() != null)
                        return;
                    if (mWxViewPager.getCommonNavigator().getPagerTitleView(1) instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView mTabTitle = (ColorTransitionPagerTitleView) mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                        // The second tab sums status1 to status3. For example, 4, 0 and 1 give
                        // "平台课(5)".
                        num2 = Pub.getInt(data.getStatus1_num())
                                + Pub.getInt(data.getStatus2_num())
                                + Pub.getInt(data.getStatus3_num());
                        if (num2 >= 0)
                            mTabTitle.setText(String.format("%s(%s)", getPresenter().getLabels().get(1), num2));
                        else
                            mTabTitle.setText(getPresenter().getLabels().get(1));
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * Collects plan_num and then done_num, skipping either one when it is empty. Null data gives
     * an empty list. For example, plan "3" with an empty done gives ["3"].
     */
    public List<String> numList(HttpHasStatusPageModelData data) {
        List<String> list = new ArrayList<>();
        if (data == null)
            return list;
        if (Pub.isStringNotEmpty(data.getPlan_num()))
            list.add(data.getPlan_num());
        if (Pub.isStringNotEmpty(data.getDone_num()))
            list.add(data.getDone_num());
        return list;
    }
}
