/*
 * A keyword search screen over course tab pages chosen by the course_type extra: two tabs for
 * INCOURSE, four for OUTCOURSE. Submitting a non-empty keyword, from the keyboard search action or
 * the search button, resets searchQueryTag and posts an event_notify_has_json event carrying 2054
 * and the keyword. Totals then arrive through event(), which maps each code to a tab, writes the
 * total into that tab's title and hands it to showSearchEmptyView. That method counts replies
 * since the last search and, once there are as many replies as tabs, shows the empty layout or
 * switches to tab 1 or 2.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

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
import com.raltevia.weixue_rn.vp.company.arrange.interoffline.InOfflineCourseArrageFragment;
import com.raltevia.weixue_rn.vp.company.arrange.online.ArrangeOnlineFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutCourseFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutOnLineCourseFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutPlatformCourseFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutSeriesCourseFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ArrangeSearchCourseActivity extends WxActivtiy<Object, ArrangeSearchCourseView, ArrangeSearchCoursePresenter> implements ArrangeSearchCourseView {
    /**
     * Values of course_type that select which fragments and labels are built; any other value
     * yields empty fragment and label lists.
     */
    public static final int INCOURSE = 0;
    public static final int OUTCOURSE = 1;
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
     * Read from the "course_type" extra in init; with no extras it keeps its default 0, so the
     * screen behaves as INCOURSE.
     */
    protected int course_type;
    /**
     * 0 while the search box is empty, so the button reads 取消 and finishes the activity; 1 once
     * text is present, so the button runs a search.
     */
    int actionType;
    /**
     * Keyword of the last submitted search; set back to "" whenever the box is emptied.
     */
    protected String keyword;
    /**
     * Counts showSearchEmptyView calls since the last search was posted; each search sets it back
     * to 0 before posting its event.
     */
    protected int searchQueryTag = 0;
    /**
     * Last reported totals for tabs 0, 1, 2 and 3. A new search overwrites them but never resets
     * them.
     */
    protected int firstTabCount = 0;
    protected int secondTabCount = 0;
    protected int thirdTabCount = 0;
    protected int fourthTabCount = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_arrange_search_course;
    }

    @Override
    protected void init() {
        super.init();
        // getExtras returns null when the intent has no extras, hence the check.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            course_type = extras.getInt("course_type");
        }
        mEmptyLayout.setVisibility(View.GONE);
        mSecondEmptyText.setVisibility(View.GONE);
        mEmptyText.setText("暂无相关搜索结果");
        // Setting a listener makes the hint layout clickable, so taps on it are consumed there
        // rather than passing to views beneath.
        mLayoutHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //设置圆角
        GradientDrawable gradientDrawable = new GradientDrawable();
        //设置圆角大小
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17.0F));
        //设置圆角背景填充
        gradientDrawable.setColor(0xfff5f5f5);
        mEditSearch.setBackground(gradientDrawable);

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s; an empty box switches to cancel mode, hides the
                // clear icon and empty layout, shows the hint and clears keyword, while any text
                // switches to search mode.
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

        //点击键盘的搜索回调
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Go on only for the IME search action, or for a key event whose code is
                // KEYCODE_ENTER. Returning false lets the default editor handling run.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                //获取编辑框内容
                keyword = mEditSearch.getText().toString();
                // An empty keyword posts nothing, yet the action is still reported as handled
                // below.
                if (Pub.isStringNotEmpty(keyword)) {
                    // Reset before posting so that showSearchEmptyView counts only the replies to
                    // this search.
                    searchQueryTag = 0;
                    Event searchEvent = Event.create(R.id.event_notify_has_json);
                    searchEvent.putParam(Integer.class, Integer.valueOf(2054));
                    searchEvent.putParam(String.class, keyword);
                    EventWrapper.post(searchEvent);

                    // Hides the soft keyboard after a keyboard-triggered search; the button path
                    // below leaves it open.
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    mLayoutHint.setVisibility(View.GONE);
                }
                // true consumes the search or enter action even when nothing was posted.
                return true;
            }
        });

        mWxViewPager.setAdjustMOdel(false);
        // Fragments are built with a null model, and getFragments and getLabel return lists of
        // equal size for the same course_type, so every page gets a title.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(), getFragments(null)), getLabel());
        mWxViewPager.setOffscreenPageLimit(3);
    }


    @Override
    public ArrangeSearchCoursePresenter createPresenter() {
        return new ArrangeSearchCoursePresenter();
    }

    /**
     * Order matters: index 0 to 3 here is the tab index that event() and showSearchEmptyView use.
     * Only the INCOURSE fragments receive model; the OUTCOURSE fragments get fixed strings
     * instead. All receive "attr_search".
     */
    public List<Fragment> getFragments(HttpTagList model) {
        List<Fragment> all = new ArrayList<>();
        if (course_type == INCOURSE) {
            all.add(InOfflineCourseArrageFragment.newInstance(model, "attr_search", true));
            all.add(ArrangeOnlineFragment.newInstance(model, "attr_search"));
        } else if (OUTCOURSE == course_type) {
            all.add(OutCourseFragment.newInstance("3,4", "attr_search"));
            all.add(OutOnLineCourseFragment.newInstance("5", "attr_search"));
            all.add(OutSeriesCourseFragment.newInstance("", "attr_search"));
            all.add(OutPlatformCourseFragment.newInstance("", "attr_search"));
        }
        return all;
    }

    /**
     * Builds a new list on each call; its size, 2 or 4, is also the reply count
     * showSearchEmptyView waits for.
     */
    public List<String> getLabel() {
        List<String> all = new ArrayList<>();
        if (course_type == INCOURSE) {
            all.add("面授课程");
            all.add("在线课程");
        } else if (OUTCOURSE == course_type) {
            all.add("面授课程");
            all.add("在线课程");
            all.add("系列课");
            all.add(getContext().getString(R.string.platform_online_course));
        }
        return all;
    }

    @OnClick({R.id.tv_search, R.id.iv_clear_text})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Quick repeated taps are dropped here, on top of the debouncing listener
                // installed by the binding.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                // Same posting steps as the keyboard action, but the keyboard stays open; the
                // return keeps a search tap from reaching finish().
                if (actionType == 1) {
                    //获取编辑框内容
                    keyword = mEditSearch.getText().toString();
                    if (Pub.isStringNotEmpty(keyword)) {
                        searchQueryTag = 0;
                        Event searchEvent = Event.create(R.id.event_notify_has_json);
                        searchEvent.putParam(Integer.class, Integer.valueOf(2054));
                        searchEvent.putParam(String.class, keyword);
                        EventWrapper.post(searchEvent);
                        mLayoutHint.setVisibility(View.GONE);
                    }
                    return;
                }
                finish();
                break;
            case R.id.iv_clear_text:
                // Emptying the text fires afterTextChanged, which puts the button back into cancel
                // mode and clears keyword.
                mEditSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void event(int code, String json) {
        // Before the pager's navigator has an adapter there are no title views to update, so
        // replies are ignored.
        if (mWxViewPager.getCommonNavigator().getAdapter() == null) {
            return;
        }
        // a payload that cannot be shown leaves the tab title unchanged
        switch (code) {
            case 2029:
                try {
                    HttpHasStatusPageModelData lectureTotal = new Gson().fromJson(json, HttpHasStatusPageModelData.class);
                    View lectureTitle = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                    // Only this title view type is updated; for any other view showSearchEmptyView
                    // is not called, so that reply is not counted.
                    if (lectureTitle instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView lectureView = (ColorTransitionPagerTitleView) lectureTitle;
                        int lectures = lectureTotal.getTotal();
                        if (lectures >= 0) {
                            lectureView.setText(String.format("%s(%s)", getLabel().get(0), lectures));
                        } else {
                            lectureView.setText(getLabel().get(0));
                        }
                        showSearchEmptyView(0, lectures);
                    }
                } catch (Exception ignored) {
                }
                break;
            case 2048:
                HttpHasStatusPageModelData courses = new Gson().fromJson(json, HttpHasStatusPageModelData.class);
                try {
                    if (mWxViewPager.getCommonNavigator().getAdapter() == null) {
                        return;
                    }
                    int courseCount = courses.getTotal();
                    View courseTitle = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                    if (courseTitle instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView courseView = (ColorTransitionPagerTitleView) courseTitle;
                        if (courseCount >= 0) {
                            courseView.setText(String.format("%s(%s)", getLabel().get(0), courseCount));
                        } else {
                            courseView.setText(getLabel().get(0));
                        }
                        showSearchEmptyView(0, courseCount);
                    }
                } catch (Exception ignored) {
                }
                break;
            case 2034:
                try {
                    HttpHasStatusPageModelData openCourseTotal = new Gson().fromJson(json, HttpHasStatusPageModelData.class);
                    View openCourseTitle = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                    if (openCourseTitle instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView openCourseView = (ColorTransitionPagerTitleView) openCourseTitle;
                        int openCourses = openCourseTotal.getTotal();
                        if (openCourses >= 0) {
                            openCourseView.setText(String.format("%s(%s)", getLabel().get(1), openCourses));
                        } else {
                            openCourseView.setText(getLabel().get(1));
                        }
                        showSearchEmptyView(1, openCourses);
                    }
                } catch (Exception ignored) {
                }
                break;
            case 2068:
                try {
                    HttpHasStatusPageModelData auditTotal = new Gson().fromJson(json, HttpHasStatusPageModelData.class);
                    View auditTitle = mWxViewPager.getCommonNavigator().getPagerTitleView(2);
                    if (auditTitle instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView auditView = (ColorTransitionPagerTitleView) auditTitle;
                        int auditCount = auditTotal.getTotal();
                        if (auditCount >= 0) {
                            auditView.setText(String.format("%s(%s)", getLabel().get(2), auditCount));
                        } else {
                            auditView.setText(getLabel().get(2));
                        }
                        showSearchEmptyView(2, auditCount);
                    }
                } catch (Exception ignored) {
                }
                break;
            // Tab 3's total changes its title and is passed to showSearchEmptyView.
            case 2071:
                try {
                    HttpHasStatusPageModelData shareTotal = new Gson().fromJson(json, HttpHasStatusPageModelData.class);
                    View shareTitle = mWxViewPager.getCommonNavigator().getPagerTitleView(3);
                    if (shareTitle instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView shareView = (ColorTransitionPagerTitleView) shareTitle;
                        int shareCount = shareTotal.getTotal();
                        if (shareCount >= 0) {
                            shareView.setText(String.format("%s(%s)", getLabel().get(3), shareCount));
                        } else {
                            shareView.setText(getLabel().get(3));
                        }
                        showSearchEmptyView(3, shareCount);
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts calls, not distinct tabs, so two totals for tab 0 (2029 and 2048) fill the quota of a
     * two-tab INCOURSE search. Example with four tabs and totals 0, 0, 3, 0 in any order: the
     * fourth call finds tabs 0 and 1 empty and tab 2 non-empty, and switches to tab 2.
     */
    protected void showSearchEmptyView(int position, int count) {
        ++searchQueryTag;
        // Replies beyond the tab count are ignored until the next search resets the counter.
        if (searchQueryTag > getLabel().size()) {
            return;
        }
        //面授课程
        if (position == 0) {
            firstTabCount = count;
        }
        //在线课程
        else if (position == 1) {
            secondTabCount = count;
        }
        //系列课
        else if (position == 2) {
            thirdTabCount = count;
        }
        else if (position == 3) {
            fourthTabCount = count;
        }

        // The decision runs once, exactly when the last expected reply arrives.
        if (searchQueryTag == getLabel().size()) {
            // A negative total is not zero, so it keeps the empty layout hidden; results only on
            // tab 3 leave the current tab as it is.
            if (firstTabCount == 0 && secondTabCount == 0 && thirdTabCount == 0 && fourthTabCount == 0) {
                mLayoutHint.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.VISIBLE);
            } else if (firstTabCount == 0 && secondTabCount > 0) {
                mWxViewPager.getViewPager().setCurrentItem(1);
            } else if (firstTabCount == 0 && secondTabCount == 0 && thirdTabCount > 0) {
                mWxViewPager.getViewPager().setCurrentItem(2);
            }
        }
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
