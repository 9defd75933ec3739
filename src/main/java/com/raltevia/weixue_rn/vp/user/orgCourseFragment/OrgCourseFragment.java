/*
 * Hosts an organisation's course list: a two-page ViewPager of online and offline courses, a
 * search box that opens the course search screen, and three dropdown filters for basics, position
 * and duty. OrgCoursePresenter loads the tag list, and setTagList fills the dropdowns with it.
 * Picking a tag in one dropdown clears the other two, rewrites the shared TagParams and broadcasts
 * it as JSON through EventWrapper. Tab changes come from taps, swipes or incoming events, and each
 * of these goes through setSelect, which styles the tab headers and moves the pager; statue holds
 * the current page, seeded from the "tab" argument.
 */
package com.raltevia.weixue_rn.vp.user.orgCourseFragment;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.MenuPopWindow;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * 机构课程 课程列表
 */

public class OrgCourseFragment extends WxFragment<Object, OrgCourseView, OrgCoursePresenter> implements OrgCourseView {


    @Override
    public String setAppTitle() {
        return null;
    }

    @BindView(R.id.online_tab)
    WxTextView onLineTab;
    @BindView(R.id.offline_tab)
    WxTextView offlineTab;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.menu_top_layout)
    LinearLayout menu_top_layout;
    @BindView(R.id.online_num)
    WxTextView online_num;
    @BindView(R.id.offline_num)
    WxTextView offline_num;
    @BindView(R.id.menu1_tv)
    WxTextView menu1_tv;
    @BindView(R.id.menu2_tv)
    WxTextView menu2_tv;
    @BindView(R.id.menu3_tv)
    WxTextView menu3_tv;
    @BindView(R.id.menu1_iv)
    WxImageView menu1_iv;
    @BindView(R.id.menu2_iv)
    WxImageView menu2_iv;
    @BindView(R.id.menu3_iv)
    WxImageView menu3_iv;
    @BindView(R.id.course_viewpager)
    ViewPager mViewpager;

    private CourseAdapter mAdapter;
    /**
     * Current page index, 0 for online and 1 for offline. It is read from the arguments before
     * init runs and updated on each page selection.
     */
    private int statue = 0;

    /**
     * Stores the starting tab under the "tab" key that getParamsFromBundle reads back, so a type
     * of 1 opens on the offline list.
     */
    public static OrgCourseFragment newInstance(int type) {
        OrgCourseFragment fragment = new OrgCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        statue = getParamsInt("tab");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_org_course;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * Refreshing reloads the filter tags, and the presenter answers through setTagList.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getTagList();
    }

    @Override
    protected void init() {
        // Order matters here: the popups must exist before a tag list can arrive in setTagList,
        // and params must exist before the adapter so the pages are built with it.
        super.init();
        setEditSearchView();
        initPopWindow();
        params = new TagParams();
        mAdapter = new CourseAdapter(getChildFragmentManager(), params);
        mViewpager.setAdapter(mAdapter);
        bindViewPager();
        setSelect(statue);
    }

    @Override
    public OrgCoursePresenter createPresenter() {
        return new OrgCoursePresenter();
    }

    /**
     * Tab taps switch pages directly, and menu taps open the matching dropdown anchored at
     * menu_top_layout with no offset.
     */
    @OnClick({R.id.offline_tab, R.id.online_tab, R.id.menu1, R.id.menu2, R.id.menu3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.offline_tab:
                setSelect(1);
                break;
            case R.id.online_tab:
                setSelect(0);
                break;
            case R.id.menu1:
                basicPopWindow.show(menu_top_layout, 0, 0);
                break;
            case R.id.menu2:
                positionPopWindow.show(menu_top_layout, 0, 0);
                break;
            case R.id.menu3:
                jobPopWindow.show(menu_top_layout, 0, 0);
                break;
        }
    }
    /**
     * Resets both tab headers to the unselected style, then highlights the chosen one and shows
     * only its course count. A position other than 0 or 1 leaves both headers plain but is still
     * passed to the pager. When the page actually changes, the listener in bindViewPager calls
     * back here with the same position and repeats the same styling.
     */
    private void setSelect(int position) {
        onLineTab.setBackground(null);
        offlineTab.setBackground(null);
        onLineTab.setTextSize(15);
        offlineTab.setTextSize(15);
        onLineTab.setTextColor(getResources().getColor(R.color.gray4));
        offlineTab.setTextColor(getResources().getColor(R.color.gray4));
        Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        Typeface defaultface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        onLineTab.setTypeface(defaultface);
        offlineTab.setTypeface(defaultface);
        switch (position) {
            case 0:
                onLineTab.setBackground(getResources().getDrawable(R.drawable.tab_bottom));
                onLineTab.setTextSize(17);
                onLineTab.setTextColor(getResources().getColor(R.color.black));
                onLineTab.setTypeface(bold);
                online_num.setVisibility(View.VISIBLE);
                offline_num.setVisibility(View.GONE);
                break;
            case 1:
                offlineTab.setBackground(getResources().getDrawable(R.drawable.tab_bottom));
                offlineTab.setTextSize(17);
                offlineTab.setTextColor(getResources().getColor(R.color.black));
                offlineTab.setTypeface(bold);
                online_num.setVisibility(View.GONE);
                offline_num.setVisibility(View.VISIBLE);
                break;
        }
        mViewpager.setCurrentItem(position);
    }

    /**
     * One dropdown per filter; their listeners pass action 0, 1 and 2 to seletMenu, in that order.
     */
    MenuPopWindow basicPopWindow;
    MenuPopWindow positionPopWindow;
    MenuPopWindow jobPopWindow;

    /**
     * Each listener closes its own popup before applying the choice, so the menu is gone by the
     * time the labels and params change.
     */
    private void initPopWindow() {
        basicPopWindow = new MenuPopWindow(getContext(), new PopWindowMenuClickListener());
        basicPopWindow.setOnTagSelectListerner(new MenuPopWindow.OnTagSelectListerner() {
            @Override
            public void onTagSelect(HttpTagList data) {
                basicPopWindow.dismiss();
                seletMenu(0, data);
            }
        });
        positionPopWindow = new MenuPopWindow(getContext(), new PopWindowMenuClickListener());
        positionPopWindow.setOnTagSelectListerner(new MenuPopWindow.OnTagSelectListerner() {
            @Override
            public void onTagSelect(HttpTagList data) {
                positionPopWindow.dismiss();
                seletMenu(1, data);
            }
        });
        jobPopWindow = new MenuPopWindow(getContext(), new PopWindowMenuClickListener());
        jobPopWindow.setOnTagSelectListerner(new MenuPopWindow.OnTagSelectListerner() {
            @Override
            public void onTagSelect(HttpTagList data) {
                jobPopWindow.dismiss();
                seletMenu(2, data);
            }
        });
    }

    /**
     * The same object is handed to CourseAdapter in init and is rewritten on every filter choice.
     */
    private TagParams params;//课程分类标签
    /**
     * Only one filter is active at a time. All labels, colours and params are first reset to their
     * defaults; then the chosen dropdown's tag is applied and the other two dropdowns lose their
     * selection. The basics reset value is "-1" while the others use "0", matching the ids of the
     * "all" entries added in setTagList. Example: choosing a position tag with id "5" yields
     * tag_type2 "-1", tag_type3 "5" and tag_type4 "0", and only menu2_tv is highlighted.
     */
    private void seletMenu(int action, HttpTagList data) {
        menu1_tv.setTextColor(getResources().getColor(R.color.black1));
        menu2_tv.setTextColor(getResources().getColor(R.color.black1));
        menu3_tv.setTextColor(getResources().getColor(R.color.black1));
        params.setTag_type1("0");
        params.setTag_type2("-1");
        params.setTag_type3("0");
        params.setTag_type4("0");
        params.setTag_type5("0");
        menu1_tv.setText("所有基础");
        menu2_tv.setText("所有岗位");
        menu3_tv.setText("所有职务");
        switch (action) {
            case 0:
                positionPopWindow.clearAllSelect();
                jobPopWindow.clearAllSelect();
                menu1_tv.setText(data.getName());
                // The basics "all" entry has id "-1", so choosing it keeps the plain colour; an
                // empty id does too.
                if(!"".equals(data.getId()) && Pub.parseInt(data.getId())!=-1){
                    menu1_tv.setTextColor(getResources().getColor(R.color.main));
                }else{
                    menu1_tv.setTextColor(getResources().getColor(R.color.black1));
                }
                params.setTag_type2(data.getId());
                break;
            case 1:
                basicPopWindow.clearAllSelect();
                jobPopWindow.clearAllSelect();
                menu2_tv.setText(data.getName());
                // The position and duty "all" entries use id "0", so only a real tag is
                // highlighted.
                if(Pub.parseInt(data.getId())==0){
                    menu2_tv.setTextColor(getResources().getColor(R.color.black1));
                }else{
                    menu2_tv.setTextColor(getResources().getColor(R.color.main));
                }
                params.setTag_type3(data.getId());
                break;
            case 2:
                basicPopWindow.clearAllSelect();
                positionPopWindow.clearAllSelect();
                menu3_tv.setText(data.getName());
                if(Pub.parseInt(data.getId())==0){
                    menu3_tv.setTextColor(getResources().getColor(R.color.black1));
                }else{
                    menu3_tv.setTextColor(getResources().getColor(R.color.main));
                }
                params.setTag_type4(data.getId());
                break;
            default:
                break;
        }
        //分发所选标签参数
        Event event = Event.create(R.id.event_notify_has_json);
        // The event carries code 3062 plus the whole TagParams serialised by Gson, so listeners
        // receive every tag_type field, not just the changed one.
        event.putParam(Integer.class, 3062);
        event.putParam(String.class, new Gson().toJson(params));
        EventWrapper.post(event);
    }

    @Override
    public void setTagList(HttpTagList data) {
        //全部基础
        HttpTagList basic = new HttpTagList();
        basic.setId("-1");
        basic.setName("所有基础");
        basic.setType("3");
        if (Pub.isListExists(data.getBasics())) {
            data.getBasics().add(0, basic);
        }
        basicPopWindow.setTagListData(data.getBasics());
        //全部岗位
        HttpTagList position = new HttpTagList();
        position.setId("0");
        position.setName("所有岗位");
        position.setType("3");
        if (Pub.isListExists(data.getPosition())) {
            data.getPosition().add(0, position);
        }
        positionPopWindow.setTagListData(data.getPosition());
        //全部职务
        HttpTagList duties = new HttpTagList();
        duties.setId("0");
        duties.setName("所有职务");
        duties.setType("3");
        if (Pub.isListExists(data.getDuties())) {
            data.getDuties().add(0, duties);
        }
        jobPopWindow.setTagListData(data.getDuties());
    }

    /**
     * 菜單按鈕点击事件
     */
    private class PopWindowMenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * The box is clickable but not focusable and has a rounded 17dp background, so tapping it
     * opens the course search screen instead of the keyboard.
     */
    protected void setEditSearchView() {
        //搜索框
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        gd.setColor(0xfff5f5f5);
        mEditSearch.setBackground(gd);
        mEditSearch.setCursorVisible(false);
        mEditSearch.setFocusable(false);
        mEditSearch.setFocusableInTouchMode(false);
        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.toSearchCourseActivity(getContext());
            }
        });
    }

    /**
     * Clears old listeners first so repeated calls do not stack duplicate callbacks. Swipes then
     * go through onPageSelected, which keeps statue and the tab styling in step.
     */
    private void bindViewPager() {
        mViewpager.clearOnPageChangeListeners();
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                statue = position;
                setSelect(statue);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //一次缓存多少屏
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setCurrentItem(statue);
        setSelect(statue);
    }
    @Override
    public void event(int event) {
        if(event == 2004 || event == 2025 || event == 2030){
            onRefresh();
        }
    }
    @Override
    public void event(int event, String params) {
        super.event(event);
        switch (event) {
            case 3058://学习课程切换tab
                setSelect(0);
                break;
            case 3059://切换tab
                setSelect(1);
                break;
            case 3060://最新数量
                online_num.setText("共" + params + "门课程");
                break;
            case 3061:
                offline_num.setText("共" + params + "门课程");
                break;
        }
    }
}
