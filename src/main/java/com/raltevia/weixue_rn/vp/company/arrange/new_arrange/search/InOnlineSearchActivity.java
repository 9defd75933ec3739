/*
 * Search screen with two tabs of course results, each an InOnlineSearchFragment built from a model
 * with its own type and sale values. Typing switches the right-hand button between cancel mode,
 * when the field is empty, and search mode. A search from the button or the keyboard copies the
 * keyword into every fragment. Result totals arrive through event() as code 2034 with a tab number
 * and total. Each total updates that tab's title with a count, and once both totals are known the
 * pager moves to the first tab with results, at most once per screen.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search;

import android.content.Context;
import android.content.Intent;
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
import com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.Online.InOnlineSearchFragment;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class InOnlineSearchActivity extends WxActivtiy<Object, ArrangeSearchCourseView, ArrangeSearchCoursePresenter> implements ArrangeSearchCourseView{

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
     * 0 means the field is empty and tapping the button closes the screen; 1 means tapping runs a
     * search. Only the text watcher sets it.
     */
    int actionType;
    /**
     * Filled by getFragments in init. The same list feeds the pager adapter and receives every new
     * keyword through setKey.
     */
    List<InOnlineSearchFragment> fragments;
    protected String keyword;
    protected int course_type;

    protected int searchQueryTag =0;

    protected int firstTabCount=0;
    protected int secondTabCount=0;
    protected int thirdTabCount=0;

    //是否已自动切换到有数据的tab
    private boolean isPosition;
    //各tab的搜索结果总数,-1表示尚未返回
    private int tab1 = -1;
    private int tab2 = -1;

    /**
     * Launches the screen with a plain Intent that carries no extras.
     */
    public static void show(Context ctx) {
        Intent it = new Intent(ctx, InOnlineSearchActivity.class);
        Bundle bd = new Bundle();
        ctx.startActivity(it);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_in_online_search;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected void init() {
        super.init();

        // Must run before the adapter is built below and before any search listener fires, because
        // it creates the fragments list both rely on.
        getFragments();
        mEmptyLayout.setVisibility(View.GONE);
        mSecondEmptyText.setVisibility(View.GONE);
        mEmptyText.setText("\u6682\u65e0\u76f8\u5173\u641c\u7d22\u7ed3\u679c");
        mLayoutHint.setOnClickListener(view -> {

        });
        GradientDrawable drawable = new GradientDrawable();
        // Gives the search box a rounded grey background; the 17 dp radius is converted to pixels
        // for the screen density.
        drawable.setCornerRadius(DensityUtil.dp2px(getContext(),17));
        drawable.setColor(0xfff5f5f5);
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
                // When the field is empty, this restores the hint panel, hides the empty-result
                // panel, switches to cancel mode and clears keyword. Any text switches to search
                // mode and shows the clear icon. The fragments keep their last key in both cases.
                if (Pub.isStringEmpty(mEditSearch.getText().toString())) {
                    mLayoutHint.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);

                    mTvSearch.setText("\u53d6\u6d88");
                    actionType = 0;
                    mIvClearText.setVisibility(View.GONE);
                    keyword = "";
                } else {
                    mTvSearch.setText("\u641c\u7d22");
                    actionType = 1;
                    mIvClearText.setVisibility(View.VISIBLE);
                }
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard search action, or a key event with the Enter key code. It
                // returns true even for an empty keyword, so the action is consumed and nothing is
                // searched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyword = mEditSearch.getText().toString();
                    // Only a non-empty keyword is passed to the fragments, hides the keyboard and
                    // removes the hint panel.
                    if (Pub.isStringNotEmpty(keyword)) {
                        searchQueryTag = 0;
                        for( int i = 0; i < fragments.size(); i++){
                            InOnlineSearchFragment f = fragments.get(i);
                            f.setKey(keyword);
                        }

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getSystemService can return null, so the keyboard is hidden only when a
                        // manager is available.
                        if (imm != null) {
                            // 隐藏软键盘
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }

                        mLayoutHint.setVisibility(View.GONE);
                    }
                    return true;
                }
                return false;
            }
        });

        // event() treats title index 0 as tab 1 and index 1 as tab 2, so fragments and getLabel()
        // must keep the same order.
        WxViewPagerAdapter wxViewPagerAdapter = new WxViewPagerAdapter(getSupportFragmentManager(), fragments);
        mWxViewPager.setAdapter(wxViewPagerAdapter, getLabel());
        mWxViewPager.setOffscreenPageLimit(3);
    }



    public List<InOnlineSearchFragment> getFragments() {
        // Each call replaces the field with a new list. The first fragment uses type 1 and sale 1,
        // the second uses type 2 and sale 0, and both use course_type 1.
        fragments = new ArrayList<>();

        EmployeeLearnStatusModel model=new EmployeeLearnStatusModel();
        model.setType("1");
        model.setSale("1");
        model.setCourse_type("1");
        InOnlineSearchFragment saleFragment = InOnlineSearchFragment.newInstance(model);
        fragments.add(saleFragment);

        EmployeeLearnStatusModel model2=new EmployeeLearnStatusModel();
        model2.setType("2");
        model2.setSale("0");
        model2.setCourse_type("1");
        InOnlineSearchFragment loseFragment = InOnlineSearchFragment.newInstance(model2);
        fragments.add(loseFragment);

        return fragments;
    }


    public List<String> getLabel() {
        // Returns a new list on each call. event() calls it again to rebuild a tab title, using
        // index 0 or 1 to match the fragments.
        List<String> mDataList = new ArrayList<>();
        mDataList.add("\u4e0a\u67b6\u4e2d");
        mDataList.add("\u5df2\u4e0b\u67b6");
        return mDataList;
    }

    @OnClick({R.id.iv_clear_text, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_text:
                // Clearing the text fires the text watcher, which switches to cancel mode and
                // clears keyword.
                mEditSearch.setText("");
                break;

            case R.id.tv_search:
                if (Pub.isFastDoubleClick()) return;
                // In search mode a non-empty keyword is pushed to every fragment and then
                // onRefresh runs. In cancel mode the tap closes the screen.
                if (actionType == 1) {
                    keyword = mEditSearch.getText().toString();

                    if (Pub.isStringNotEmpty(keyword)) {
                        searchQueryTag = 0;
                        for( int i = 0; i < fragments.size(); i++){
                            InOnlineSearchFragment f = fragments.get(i);
                            f.setKey(keyword);
                        }

                        onRefresh();
                        mLayoutHint.setVisibility(View.GONE);
                    }
                } else {
                    finish();
                }
                break;

        }
    }

    @Override
    public void event(int code, String data) {
        // Events are ignored until the navigator has an adapter, because the title views below are
        // looked up through it.
        if(mWxViewPager.getCommonNavigator().getAdapter() == null){
            return;
        }
        // Only code 2034 is handled; its data is JSON holding a tab and a total. Any exception,
        // such as bad JSON or a null parse result, is caught and leaves the titles unchanged.
        if (code == 2034) {
            try {
                HttpHasStatusPageModelData hasStatusPageModelData = new Gson().fromJson(data, HttpHasStatusPageModelData.class);
                if (Pub.parseInt(hasStatusPageModelData.getTab()) == 1) {
                    Object temp = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                    if (temp instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView colorTransitionPagerTitleView = (ColorTransitionPagerTitleView) temp;
                        // A total of 0 or more shows as the label followed by the count in
                        // parentheses, and a negative total shows the bare label. tab1 is stored
                        // only when the title view has the expected type.
                        tab1 = hasStatusPageModelData.getTotal();
                        if (tab1 >= 0) {
                            colorTransitionPagerTitleView.setText(String.format("%s(%s)", getLabel().get(0), tab1));
                        } else {
                            colorTransitionPagerTitleView.setText(getLabel().get(0));
                        }
                    }
                    // Runs once, after both totals have arrived. If the first tab is empty and the
                    // second is not, page 1 is selected; otherwise page 0 is. Example: tab1 0 and
                    // tab2 5 select page 1; tab1 3 and tab2 0 select page 0; both 0 select page 0.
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
                } else if (Pub.parseInt(hasStatusPageModelData.getTab()) == 2) {
                    // Tab 2 uses title and label index 1. The selection check is repeated here so
                    // that whichever total arrives second triggers it.
                    Object temp = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                    if (temp instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView colorTransitionPagerTitleView = (ColorTransitionPagerTitleView) temp;
                        tab2 = hasStatusPageModelData.getTotal();
                        if (tab2 >= 0) {
                            colorTransitionPagerTitleView.setText(String.format("%s(%s)", getLabel().get(1), tab2));
                        } else {
                            colorTransitionPagerTitleView.setText(getLabel().get(1));
                        }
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
            } catch (Exception e) {

            }
        }
    }


    @Override
    public boolean eventEnable() {
        return true;
    }

}
