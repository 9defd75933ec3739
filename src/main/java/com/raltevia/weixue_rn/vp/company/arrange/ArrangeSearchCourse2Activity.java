/*
 * Runs a keyword search over course lists shown in one to three tabs, with the layout chosen by
 * the course_type extra. Submitting a keyword resets the search counter and posts an event
 * carrying it. Each tab's total comes back through event(), which adds the count to that tab's
 * title and passes it to showSearchEmptyView. Once every tab has reported, that method either
 * shows the empty state or jumps to the first tab with results. A touch outside the focused search
 * box hides the keyboard.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import android.content.Context;
import android.graphics.Color;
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
import com.raltevia.weixue_rn.vp.company.arrange.interoffline.InOfflineCourseArrageFragment;
import com.raltevia.weixue_rn.vp.company.arrange.online.ArrangeOnlineFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutOnLineCourseFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutPlatformCourseFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutSeriesCourseFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ArrangeSearchCourse2Activity extends WxActivtiy<Object, ArrangeSearchCourseView, ArrangeSearchCoursePresenter> implements ArrangeSearchCourseView {
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;
    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    @BindView(R.id.layout_hint)
    LinearLayout mLayoutHint;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.empty_text)
    WxTextView mEmptyText;
    @BindView(R.id.second_empty_text)
    WxTextView mSecondEmptyText;
    /**
     * 0 while the box is empty, so the right-hand button reads "取消" and closes the screen; 1 once
     * text is typed, so the button runs a search.
     */
    int actionType;
    /**
     * Read from the extras in init. 0 and 3 build three tabs, 1 and 2 build one tab, and any other
     * value builds none.
     */
    protected int course_type;//搜索类型

    public static final int INCOURSE = 0;//内训
    public static final int OUTCOURSE = 1;//外部
    // 比较是哪个fragment搜索的，来回的显示隐藏
    protected int searchQueryTag = 0;
    /**
     * Latest totals for the first, second and third tabs. They are not cleared between searches,
     * and in single-tab layouts the second and third stay at 0.
     */
    protected int firstTabCount = 0;
    protected int secondTabCount = 0;
    protected int thirdTabCount = 0;
    /**
     * Last submitted search text; it is set to empty when the box is cleared.
     */
    protected String keyword;



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_arrange_search_course;
    }

    @Override
    protected void init() {
        super.init();
        // Without extras, course_type stays 0, which gives the three-tab layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            course_type = bundle.getInt("course_type"); //课程类型，是open还是in
        }
        mEmptyLayout.setVisibility(View.GONE);
        mSecondEmptyText.setVisibility(View.GONE);
        mEmptyText.setText("暂无相关搜索结果");
        // The empty listener makes the hint layer consume its clicks so they do not reach the
        // views beneath it.
        mLayoutHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Rounded light-grey background for the search box, with a 17dp corner radius converted to
        // pixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        drawable.setColor(Color.parseColor("#FFF5F5F5"));
        mEditSearch.setBackground(drawable);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Switches the button between cancel and search modes as the box empties or fills.
                // Emptying the box also drops the stored keyword and shows the hint layer again.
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
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Either the IME search action or the Enter key submits. Returning
                // true stops the editor from handling the action further.
                if (i == EditorInfo.IME_ACTION_SEARCH || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    keyword = mEditSearch.getText().toString();
                    // Empty input is ignored but the action still returns true. A non-empty
                    // keyword resets the total counter before posting, so showSearchEmptyView
                    // counts this search's totals from zero; the event carries code 2054 and the
                    // keyword.
                    if (Pub.isStringNotEmpty(keyword)) {
                        searchQueryTag = 0; // 重置为0
                        Event event = Event.create(R.id.event_notify_has_json);
                        event.putParam(Integer.class, 2054);
                        event.putParam(String.class, keyword);
                        EventWrapper.post(event);
                        // Unlike the button path, this path hides the keyboard.
                        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                        }
                        mLayoutHint.setVisibility(View.GONE);
                    }
                    return true;
                }
                return false;
            }
        });
        mWxViewPager.setAdjustMOdel(false);
        // Fragments and labels come from the same course_type branches, so tab i always pairs with
        // label i.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(), getFragments(null)), getLabel());
        // Keeps up to three pages on each side attached, which covers every tab in the three-tab
        // layouts.
        mWxViewPager.setOffscreenPageLimit(3);
        // Single-tab layouts hide the tab indicator.
        if (course_type == 1 || course_type == 2) {
            mWxViewPager.getMagicIndicator().setVisibility(View.GONE);
        }

    }

    @Override
    public ArrangeSearchCoursePresenter createPresenter() {
        return new ArrangeSearchCoursePresenter();
    }


    /**
     * Builds one fragment per tab for course_type. model is passed only to the single-tab
     * fragments, and init passes null. Types 0 and 3 build identical lists.
     */
    public List<Fragment> getFragments(HttpTagList model) {
        List<Fragment> fragments = new ArrayList<>();
        if (course_type == INCOURSE) {
            fragments.add(OutOnLineCourseFragment.newInstance("5", "attr_search"));
            fragments.add(OutSeriesCourseFragment.newInstance("", "attr_search"));
            fragments.add(OutPlatformCourseFragment.newInstance("", "attr_search"));
        } else if (course_type == OUTCOURSE) {
            fragments.add(ArrangeOnlineFragment.newInstance(model, "attr_search"));
        } else if (2 == course_type) {
            fragments.add(InOfflineCourseArrageFragment.newInstance(model, "attr_search", true));
        } else if (3 == course_type) {
            fragments.add(OutOnLineCourseFragment.newInstance("5", "attr_search"));
            fragments.add(OutSeriesCourseFragment.newInstance("", "attr_search"));
            fragments.add(OutPlatformCourseFragment.newInstance("", "attr_search"));
        }
        return fragments;
    }

    /**
     * Returns a fresh list on each call. Its size is the tab count that showSearchEmptyView waits
     * for, and its entries are the base titles that event() appends totals to.
     */
    public List<String> getLabel() {
        List<String> fragments = new ArrayList<>();
        if (course_type == INCOURSE) {
            fragments.add("面授课程");
            fragments.add("在线课程");
            fragments.add("系列课");
        } else if (OUTCOURSE == course_type) {
            fragments.add("面授课程");
        } else if (2 == course_type) {
            fragments.add("面授课程");
        } else if (3 == course_type) {
            fragments.add("面授课程");
            fragments.add("在线课程");
            fragments.add("系列课");
        }
        return fragments;
    }

    @OnClick({R.id.iv_clear_text, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                if (Pub.isFastDoubleClick()) return;
                if (actionType == 1) {
                    keyword = mEditSearch.getText().toString();
                    if (Pub.isStringNotEmpty(keyword)) {
                        searchQueryTag = 0; // 重置为0
                        Event event = Event.create(R.id.event_notify_has_json);
                        event.putParam(Integer.class, 2054);
                        event.putParam(String.class, keyword);
                        EventWrapper.post(event);
                        mLayoutHint.setVisibility(View.GONE);
                    }

                } else {
                    finish();
                }
                break;
            case R.id.iv_clear_text:
                // Clearing the text fires afterTextChanged, which switches back to cancel mode.
                mEditSearch.setText("");
                break;
        }
    }

    /**
     * Parses each known code's JSON into HttpHasStatusPageModelData, finds that tab's title and
     * sets it to the label plus the total. For example, a total of 12 on tab 0 gives "面授课程(12)",
     * and a negative total restores the bare label. Any exception, such as bad JSON or a missing
     * tab, is swallowed and leaves the title as it was.
     */
    @Override
    public void event(int code, String event) {
        // A missing navigator adapter means the tabs are not built yet, so the event is dropped.
        if (mWxViewPager.getCommonNavigator().getAdapter() == null) {
            return;
        }
        HttpHasStatusPageModelData model2;
        // Code 2048 updates the first tab the same way as 2029 and returns before the switch.
        if (code == 2048) {
            model2 = new Gson().fromJson(event, HttpHasStatusPageModelData.class);
            try {
                if (mWxViewPager.getCommonNavigator().getAdapter() == null) return;
                int total = model2.getTotal();
                View view1 = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                if (view1 instanceof ColorTransitionPagerTitleView) {
                    ColorTransitionPagerTitleView cpView = (ColorTransitionPagerTitleView) view1;
                    if (total >= 0) {
                        cpView.setText(String.format("%s(%s)", getLabel().get(0), total));
                    } else {
                        cpView.setText(getLabel().get(0));
                    }

                    showSearchEmptyView(0, total);
                }
            } catch (Exception e) {

            }
            return;
        }
        try {
            switch (code) {
                case 2029: {// 面授列表 总数
                    model2 = new Gson().fromJson(event, HttpHasStatusPageModelData.class);
                    View view1 = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                    // If the title view is not the expected type, the total is neither shown nor
                    // counted.
                    if (!(view1 instanceof ColorTransitionPagerTitleView)) {
                        break;
                    }
                    int total = model2.getTotal();
                    ColorTransitionPagerTitleView cpView = (ColorTransitionPagerTitleView) view1;
                    if (total >= 0) {
                        cpView.setText(String.format("%s(%s)", getLabel().get(0), total));
                    } else {
                        cpView.setText(getLabel().get(0));
                    }
                    showSearchEmptyView(0, total);
                    break;
                }
                case 2034: {// 公开课 总数
                    model2 = new Gson().fromJson(event, HttpHasStatusPageModelData.class);
                    View view1 = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                    if (!(view1 instanceof ColorTransitionPagerTitleView)) {
                        break;
                    }
                    int total = model2.getTotal();
                    ColorTransitionPagerTitleView cpView = (ColorTransitionPagerTitleView) view1;
                    if (total >= 0) {
                        cpView.setText(String.format("%s(%s)", getLabel().get(1), total));
                    } else {
                        cpView.setText(getLabel().get(1));
                    }
                    showSearchEmptyView(1, total);
                    break;
                }
                case 2068: {// 系列课 总数
                    model2 = new Gson().fromJson(event, HttpHasStatusPageModelData.class);
                    View view1 = mWxViewPager.getCommonNavigator().getPagerTitleView(2);
                    if (!(view1 instanceof ColorTransitionPagerTitleView)) {
                        break;
                    }
                    ColorTransitionPagerTitleView cpView = (ColorTransitionPagerTitleView) view1;
                    int total = model2.getTotal();
                    if (total >= 0) {
                        cpView.setText(String.format("%s(%s)", getLabel().get(2), total));
                    } else {
                        cpView.setText(getLabel().get(2));
                    }
                    showSearchEmptyView(2, total);
                    break;
                }
                // This case updates a fourth title but never calls showSearchEmptyView, so it does
                // not count toward the per-search total.
                case 2071: {// 第四个标签 总数
                    model2 = new Gson().fromJson(event, HttpHasStatusPageModelData.class);
                    View view1 = mWxViewPager.getCommonNavigator().getPagerTitleView(3);
                    if (!(view1 instanceof ColorTransitionPagerTitleView)) {
                        break;
                    }
                    ColorTransitionPagerTitleView cpView = (ColorTransitionPagerTitleView) view1;
                    int total = model2.getTotal();
                    if (total >= 0) {
                        cpView.setText(String.format("%s(%s)", getLabel().get(3), total));
                    } else {
                        cpView.setText(getLabel().get(2));
                    }
                    break;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Records one tab's total and, once the number of totals received equals the tab count, picks
     * what to show. With three tabs, totals 0, 5, 2 switch to tab 1; totals 0, 0, 4 switch to tab
     * 2; totals 0, 0, 0 show the hint and empty layouts. A first total above 0 leaves the pager
     * where it is.
     */
    protected void showSearchEmptyView(int type, int num) {
        searchQueryTag++;
        // Totals past the tab count change nothing until the next search resets the counter.
        if (searchQueryTag <= getLabel().size()) {
            if (type == 0) {
                firstTabCount = num;
            } else if (type == 1) {
                secondTabCount = num;
            } else if (type == 2) {
                thirdTabCount = num;
            }
            if (searchQueryTag == getLabel().size()) {
                // In a single-tab layout the second and third counts are never set, so a first
                // total of 0 shows the empty state.
                if (firstTabCount == 0 && secondTabCount == 0 && thirdTabCount == 0) {
                    mLayoutHint.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.VISIBLE);
                } else if (firstTabCount == 0 && secondTabCount > 0) {
                    mWxViewPager.getViewPager().setCurrentItem(1);
                } else if (firstTabCount == 0 && secondTabCount == 0 && thirdTabCount > 0) {
                    mWxViewPager.getViewPager().setCurrentItem(2);
                }
            }
        }
    }





    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, hides the keyboard when the touch lands outside the focused EditText,
        // then dispatches as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Other actions go to the window first and fall back to onTouchEvent only when no view
        // consumed them.
        return onTouchEvent(ev);
    }

    /**
     * Returns true when v is an EditText and the touch lies outside its bounds in window
     * coordinates; a touch on an edge counts as outside. For a box at (20,100) sized 300x40, the
     * inside is 20<x<320 and 100<y<140, so a touch at (200,300) returns true. Any other focused
     * view, or none, returns false.
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * 禁用app标题
     */
    @Override
    public String setAppTitle() {
        return null;
    }
}
