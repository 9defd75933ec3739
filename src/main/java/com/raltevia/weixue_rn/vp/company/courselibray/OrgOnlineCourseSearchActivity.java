/*
 * Runs a keyword search across the same two course tabs, with both pages built in "attr_search"
 * mode. Typing switches the right-hand button between cancel and search. Submitting from the
 * keyboard or the button posts an event_notify_has_json event carrying 2054 and the keyword.
 * Counts then come back through event() as types 2034 and 3015, but only those with inner_data are
 * used. Each count is shown in its tab title and passed to showSearchEmptyView. Once both tabs
 * have reported, that method either shows the empty state or moves to the tab that has results.
 * keyword, actionType, searchQueryTag and the tab counts are shared between these handlers. A
 * touch outside the focused EditText hides the keyboard.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.arrange.ArrangeSearchCoursePresenter;
import com.raltevia.weixue_rn.vp.company.arrange.ArrangeSearchCourseView;
import com.raltevia.weixue_rn.vp.company.arrange.online.ArrangeOnlineFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class OrgOnlineCourseSearchActivity extends WxActivtiy<Object, ArrangeSearchCourseView, ArrangeSearchCoursePresenter> implements ArrangeSearchCourseView {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_arrange_search_course;
    }

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    @BindView(R.id.layout_hint)
    LinearLayout mLayoutHint;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.empty_text)
    WxTextView mEmptyText;
    @BindView(R.id.second_empty_text)
    WxTextView mSecondEmptyText;

    /**
     * 0 while the box is empty, so the button reads "取消" and finishes the activity. 1 once text is
     * present, so the button runs a search.
     */
    int actionType;
    protected String keyword;//搜索关键词
    /**
     * Counts the tab results received since the last submit. Each submit resets it to 0.
     */
    protected int searchQueryTag = 0;//搜索异步限制
    protected int firstTabCount = 0;//第一个tab的搜索结果数量
    protected int secondTabCount = 0;//第二个tab的搜索结果数量
    protected int thirdTabCount = 0;//第三个tab的搜索结果数量
    /**
     * Read from the "course_type" int extra. It is 0 when there are no extras or the key is
     * absent.
     */
    protected int course_type;

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public ArrangeSearchCoursePresenter createPresenter() {
        return new ArrangeSearchCoursePresenter();
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            course_type = bundle.getInt("course_type");
        }
        // The empty state starts hidden and is shown only when both tabs report zero results.
        mEmptyLayout.setVisibility(View.GONE);
        mSecondEmptyText.setVisibility(View.GONE);
        mEmptyText.setText("暂无相关搜索结果");
        // Attaching a listener makes the hint layout clickable, so taps on it are consumed and not
        // passed to the views behind it.
        mLayoutHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //搜索输入框背景
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        shape.setColor(0xfff5f5f5);
        mEditSearch.setBackground(shape);

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text resets the screen to its idle state: hint shown, empty state
                // hidden, keyword cleared and button set to cancel. Typing alone never starts a
                // search.
                if (Pub.isStringEmpty(mEditSearch.getText().toString())) {
                    mLayoutHint.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);
                    mTvSearch.setText("取消");
                    actionType = 0;
                    mIvClearText.setVisibility(View.GONE);
                    keyword = "";
                } else {
                    mTvSearch.setText("搜索");
                    actionType = 1;
                    mIvClearText.setVisibility(View.VISIBLE);
                }
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action, or on a key event whose code is
                // KEYCODE_ENTER. Returning true consumes both cases even when the keyword is
                // empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    keyword = mEditSearch.getText().toString();
                    if (Pub.isStringNotEmpty(keyword)) {
                        // Resetting the counter makes showSearchEmptyView wait for fresh reports
                        // from both tabs before it decides what to show.
                        searchQueryTag = 0;
                        Event event2 = Event.create(R.id.event_notify_has_json);
                        event2.putParam(Integer.class, 2054);
                        event2.putParam(String.class, keyword);
                        EventWrapper.post(event2);
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            // The keyboard is hidden using the editor view's window token.
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        // Hiding the hint layout uncovers the result pager.
                        mLayoutHint.setVisibility(View.GONE);
                    }

                    return true;
                }
                return false;
            }
        });
        // A null brand is passed, so the in-house page is not scoped to a tag here.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(), getFragments(null)), getLabel());
        mWxViewPager.setOffscreenPageLimit(2);
    }

    @OnClick({R.id.tv_search, R.id.iv_clear_text})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_text:
                mEditSearch.setText("");
                break;
            case R.id.tv_search:
                // A second tap in quick succession is ignored, so one tap cannot post the search
                // twice.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                if (actionType == 1) {
                    keyword = mEditSearch.getText().toString();
                    if (Pub.isStringNotEmpty(keyword)) {
                        searchQueryTag = 0;
                        Event event = Event.create(R.id.event_notify_has_json);
                        event.putParam(Integer.class, 2054);
                        event.putParam(String.class, keyword);
                        EventWrapper.post(event);
                        mLayoutHint.setVisibility(View.GONE);
                    }
                } else {
                    // An empty box means the button reads "取消", so a tap closes the screen.
                    finish();
                }
                break;
        }
    }

    @Override
    public void event(int type, String entity) {
        // Events that arrive before the pager's navigator has an adapter are dropped, because the
        // title views do not exist yet.
        if (mWxViewPager.getCommonNavigator().getAdapter() == null) {
            return;
        }
        HttpHasStatusPageModelData data;
        switch (type) {
            case 2034:
                try {
                    data = new Gson().fromJson(entity, HttpHasStatusPageModelData.class);
                    // This is the reverse of OrgOnlineCourseFragment: only payloads carrying
                    // inner_data are search results for this screen.
                    if (data.getInner_data() == null)
                        return;
                    if (mWxViewPager.getCommonNavigator().getPagerTitleView(0) instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView mTabTitle = (ColorTransitionPagerTitleView) mWxViewPager.getCommonNavigator().getPagerTitleView(0);

                        // Example: status3 0, status4 0, status5 2 and unsale 1 give 3, so the
                        // first tab reads "企业内部(3)".
                        int num1 = Pub.getInt(data.getStatus3_num())
                                + Pub.getInt(data.getStatus4_num())
                                + Pub.getInt(data.getStatus5_num())
                                + Pub.getInt(data.getUnsale_num());
                        if (num1 >= 0)
                            mTabTitle.setText(String.format("%s(%s)", getLabel().get(0), num1));
                        else
                            mTabTitle.setText(getLabel().get(0));
                        // Parse errors and missing title views land in the empty catch block, so
                        // that report is never counted toward searchQueryTag.
                        showSearchEmptyView(0, num1);
                    }
                } catch (Exception e) {
                }
                break;
            case 3015:
                try {
                    data = new Gson().fromJson(entity, HttpHasStatusPageModelData.class);
                    if (data.getInner_data() == null)
                        return;
                    if (mWxViewPager.getCommonNavigator().getPagerTitleView(1) instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView mTabTitle = (ColorTransitionPagerTitleView) mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                        int num2 = Pub.getInt(data.getStatus1_num())
                                + Pub.getInt(data.getStatus2_num())
                                + Pub.getInt(data.getStatus3_num());
                        if (num2 >= 0)
                            mTabTitle.setText(String.format("%s(%s)", getLabel().get(1), num2));
                        else
                            mTabTitle.setText(getLabel().get(1));
                        // The second tab's total goes to slot 1 of the empty-state check.
                        showSearchEmptyView(1, num2);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * 搜索展示界面
     */
    protected void showSearchEmptyView(int type, int count) {
        // Each report increments the counter. Once both tabs have reported, any later reports are
        // ignored until the next submit resets it.
        if (++searchQueryTag > getLabel().size())
            return;
        if (type == 0) {
            firstTabCount = count;
        } else if (type == 1) {
            secondTabCount = count;
        } else if (type == 2) {
            thirdTabCount = count;
        }
        // Decides only when reports equal the tab count. Example: first 0 and second 4 switches to
        // page 1. Both 0 shows the hint and the empty state. First greater than 0 leaves the
        // current page as it is.
        if (searchQueryTag == getLabel().size()) {
            //数量都为0才展示空界面，否则跳转到对应可搜到条件的tab
            if (firstTabCount == 0 && secondTabCount == 0 && thirdTabCount == 0) {
                mLayoutHint.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.VISIBLE);
            } else if ((firstTabCount == 0 && secondTabCount > 0)) {
                mWxViewPager.getViewPager().setCurrentItem(1);
            } else if (firstTabCount == 0 && secondTabCount == 0 && thirdTabCount > 0) {
                mWxViewPager.getViewPager().setCurrentItem(2);
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击空白处时，隐藏键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus may return null, and isShouldHideInput then returns false, so
            // nothing is dereferenced.
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For any other action this follows Activity.dispatchTouchEvent, whose onUserInteraction
        // call happens only on ACTION_DOWN. The window's views get the event first, and
        // onTouchEvent gets it only if they do not consume it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);

    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch with the field's bounds in window coordinates. The comparisons are
        // strict, so a touch exactly on an edge counts as outside. Example: left 40 and width 200
        // give right 240, so x 240 hides the keyboard.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * Order must match getLabel, because event() and showSearchEmptyView use index 0 for the
     * in-house page and index 1 for the platform page. Both pages get "attr_search", and each call
     * creates new fragments.
     */
    public List<Fragment> getFragments(HttpTagList brandItem) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ArrangeOnlineFragment.newInstance(brandItem, "attr_search"));
        fragments.add(OrgPlatformCourseFragment.newInstance("attr_search"));
        return fragments;
    }

    /**
     * The size of this list, 2, is the number of reports showSearchEmptyView waits for before it
     * decides. A new list is built on every call.
     */
    public List<String> getLabel() {
        List<String> list = new ArrayList<>();
        list.add("企业内部");
        list.add("平台课");
        return list;
    }
}
