/*
 * Search screen with two tabbed pages, online courses and topic courses, that share one search
 * box. The text watcher switches the right-hand button between cancel and search by setting
 * actionType. A keyboard search or a tap on that button hands the typed keyword to both page
 * fragments through search. getFragments must fill fragments before init sets the pager adapter
 * and before search casts its first two entries. event reads result totals posted as JSON, writes
 * them into the tab titles and, once both totals are known, picks the tab to show a single time.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.arrange.ArrangeSearchCoursePresenter;
import com.raltevia.weixue_rn.vp.company.arrange.ArrangeSearchCourseView;
import com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.Offline.OutOnlineSearch2Fragment;
import com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.Offline.OutOnlineSearchFragment;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class OutOnlineSearchActivity extends WxActivtiy<Object, ArrangeSearchCourseView, ArrangeSearchCoursePresenter> implements ArrangeSearchCourseView {

    @BindView(R.id.layout_hint)
    LinearLayout mLayoutHint;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;
    @BindView(R.id.edit_search)
    EditText mEditSearch;


    @BindView(R.id.tv_search)
    TextView mTvSearch;

    /**
     * Starts the screen with no extras, so each tab's settings come only from getFragments.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, OutOnlineSearchActivity.class);
        Bundle bundle = new Bundle();
        context.startActivity(intent);
    }

    @BindView(R.id.empty_text)
    WxTextView mEmptyText;
    @BindView(R.id.second_empty_text)
    WxTextView mSecondEmptyText;

    /**
     * Reset to 0 before each search started from the keyboard or the search button.
     */
    protected int searchQueryTag = 0;
    protected int firstTabCount = 0;
    protected int secondTabCount = 0;
    protected int thirdTabCount = 0;
    protected String keyword;
    /**
     * 0 while the box is empty, so the right-hand button closes the screen; 1 while it holds text,
     * so the button runs a search. Only the text watcher sets it.
     */
    int actionType;

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    List<Fragment> fragments;

    @Override
    protected void init() {
        // getFragments has to run first, because it creates the list that the adapter set at the
        // end of init and search both use.
        super.init();
        getFragments();
        // Hidden at start; the text watcher hides it again whenever the box is cleared.
        mEmptyLayout.setVisibility(View.GONE);
        mSecondEmptyText.setVisibility(View.GONE);
        mEmptyText.setText("暂无相关搜索结果");
        // An empty click listener makes the hint layer clickable, so it takes taps itself and they
        // do not reach the views beneath it.
        mLayoutHint.setOnClickListener(v -> {
        });
        // 搜索框的样式
        GradientDrawable drawable = new GradientDrawable();
        // A solid light-grey background with a 17dp corner radius, converted to pixels for the
        // current screen density.
        drawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        drawable.setColor(Color.parseColor("#F5F5F5"));
        mEditSearch.setBackground(drawable);

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box, including through the clear icon, brings back the hint, hides
                // the empty view, shows cancel and drops the stored keyword.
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

        mEditSearch.setOnEditorActionListener((view, actionId, keyEvent) -> {
            // This handles the keyboard's search action and key events with KEYCODE_ENTER. The
            // action is consumed even when the text is empty.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // The keyword is stored even when empty; only non-empty text updates the
                // fragments, hides the keyboard and removes the hint.
                keyword = mEditSearch.getText().toString();
                if (Pub.isStringNotEmpty(keyword)) {
                    searchQueryTag = 0;
                    search(keyword);
                    InputMethodManager imm = (InputMethodManager) this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                    }
                    mLayoutHint.setVisibility(View.GONE);
                }
                return true;
            }
            return false;
        });
        // The pager pairs the two fragments with the two labels from getLabel by index, so both
        // lists must keep the same order; an offscreen limit of 3 keeps both pages alive when
        // switching tabs.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(), fragments), getLabel());
        mWxViewPager.setOffscreenPageLimit(3);
    }


    /**
     * Passes the keyword to both tab fragments; the casts rely on getFragments placing the online
     * fragment at index 0 and the topic fragment at index 1.
     */
    private void search(String key) {
        OutOnlineSearchFragment outOnlineSearchFragment = (OutOnlineSearchFragment) fragments.get(0);
        OutOnlineSearch2Fragment outOnlineSearch2Fragment = (OutOnlineSearch2Fragment) fragments.get(1);
        outOnlineSearchFragment.setKey(key);
        outOnlineSearch2Fragment.setKey(key);
    }

    public List<Fragment> getFragments() {
        // Each call replaces the fragments field with new instances. Both tabs use course_type "2"
        // and differ by type, "1" for the first tab and "2" for the second, with position matching
        // the tab index.
        fragments = new ArrayList<>();
        EmployeeLearnStatusModel status3 = new EmployeeLearnStatusModel();
        status3.setPosition(0);
        status3.setType("1");
        status3.setCourse_type("2");
        fragments.add(OutOnlineSearchFragment.newInstance(status3));
        EmployeeLearnStatusModel status4 = new EmployeeLearnStatusModel();
        status4.setPosition(1);
        status4.setType("2");
        status4.setCourse_type("2");
        fragments.add(OutOnlineSearch2Fragment.newInstance(status4));
        return fragments;
    }

    public List<String> getLabel() {
        // Labels are rebuilt on each call and indexed by tab; event reads index 0 or 1 to rebuild
        // a title with its count.
        List<String> label = new ArrayList<>();
        label.add("在线课");
        label.add("专题课");
        return label;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @OnClick({R.id.tv_search, R.id.iv_clear_text})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_text:
                // Clearing the text fires the text watcher, which puts the screen back into its
                // cancel state.
                mEditSearch.setText("");
                break;
            case R.id.tv_search:
                // Taps that Pub.isFastDoubleClick reports as too quick are ignored.
                if (Pub.isFastDoubleClick()) {
                    return;
                } else {
                    // With text present a tap searches and also calls onRefresh; with an empty box
                    // the same button closes the screen.
                    if (actionType == 1) {
                        keyword = mEditSearch.getText().toString();
                        if (Pub.isStringNotEmpty(keyword)) {
                            searchQueryTag = 0;
                            search(keyword);
                            onRefresh();
                            mLayoutHint.setVisibility(View.GONE);
                        }
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    protected int course_type;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_out_online_search;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int event, String json) {
        // Events that arrive before the tab navigator has its adapter are dropped, since there is
        // no title view to update yet.
        if (mWxViewPager.getCommonNavigator().getAdapter() == null) {
            return;
        }
        // Only event code 2034 is handled; its JSON holds a tab index and a result total. Any
        // parse or lookup failure is caught below and silently ends handling of that event.
        if (event == 2034) {
            try {
                HttpHasStatusPageModelData entity = new Gson().fromJson(json, HttpHasStatusPageModelData.class);
                if (Pub.parseInt(entity.getTab()) == 0) {
                    View v = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                    if (v instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) v;
                        // tab1 is stored only when the title view is a
                        // ColorTransitionPagerTitleView, so with another view type it stays -1 and
                        // the auto-selection below never runs.
                        tab1 = entity.getTotal();
                        // A negative total shows the bare label; zero or more shows the label with
                        // the count, e.g. 在线课(5).
                        if (tab1 >= 0) {
                            titleView.setText(String.format("%s(%s)", getLabel().get(0), tab1));
                        } else {
                            titleView.setText(getLabel().get(0));
                        }
                    }
                    // Runs once, after both totals have been reported: the first tab with results
                    // is chosen, otherwise tab 0. Example: tab1 0 and tab2 5 select page 1; tab1 3
                    // selects page 0 whatever the other totals are.
                    if (isPosition == false && tab1 != -1 && tab2 != -1 && tab3 != -1) {
                        if (tab1 == 0) {
                            if (tab2 == 0) {
                                if (tab3 == 0) {
                                    mWxViewPager.getViewPager().setCurrentItem(0);
                                } else {
                                    mWxViewPager.getViewPager().setCurrentItem(2);
                                }
                            } else {
                                mWxViewPager.getViewPager().setCurrentItem(1);
                            }
                        } else {
                            mWxViewPager.getViewPager().setCurrentItem(0);
                        }
                        isPosition = true;
                    }
                } else if (Pub.parseInt(entity.getTab()) == 1) {
                    View v = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                    if (v instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) v;
                        // As with the first tab, the total is kept only when the title view has
                        // the expected type.
                        tab2 = entity.getTotal();
                        if (tab2 >= 0) {
                            titleView.setText(String.format("%s(%s)", getLabel().get(1), tab2));
                        } else {
                            titleView.setText(getLabel().get(1));
                        }
                    }

                    // Repeats the first tab's selection check, so whichever total arrives second
                    // is the one that triggers it.
                    if (isPosition == false && tab1 != -1 && tab2 != -1 && tab3 != -1) {
                        if (tab1 == 0) {
                            if (tab2 == 0) {
                                if (tab3 == 0) {
                                    mWxViewPager.getViewPager().setCurrentItem(0);
                                } else {
                                    mWxViewPager.getViewPager().setCurrentItem(2);
                                }
                            } else {
                                mWxViewPager.getViewPager().setCurrentItem(1);
                            }
                        } else {
                            mWxViewPager.getViewPager().setCurrentItem(0);
                        }
                        isPosition = true;
                    }
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * The tab totals start at -1, meaning not yet reported. tab3 starts at 0, as this screen has
     * no third tab that could report it. isPosition flips to true once, after
     * the first auto-selection.
     */
    private boolean isPosition = false;
    private int tab1 = -1;
    private int tab2 = -1;
    private int tab3 = 0;
}
