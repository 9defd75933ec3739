/*
 * Course search screen that switches between a keyword panel (history and hot tags) shown before a
 * search and a result pager of child fragments, one per category, shown after it. The text in the
 * search box sets actionType and the button label. A search starts from the keyboard's search or
 * enter key, from the button, or from a tapped history or hot tag: it copies the keyword into
 * every fragment, shows the pager and asks the presenter for results. The totals for each category
 * then rewrite the pager's tab labels. The keyword field is the shared state: onRefresh loads the
 * keyword lists while it is empty, and getKeyWord exposes it.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.AppTool;
import com.raltevia.core.tools.CrashReportUtils;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpKeywords;
import com.raltevia.weixue_rn.model.httpmodel.HttpSearchResult;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.user.searchcourse.child.SearchCourseChildFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.flowlayout.TagFlowLayout;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SearchCourseActivity extends WxActivtiy<HttpCourseDetail, SearchCourseView, SearchCoursePresenter> implements SearchCourseView {

    /**
     * The four titles are tab label bases, and a count in parentheses is appended to each, for
     * example "(0)" at start.
     */
    private String titleFirst = "在线课";
    private String titleSecond = "知识点";
    private String titleThird = "组织内训";
    private String titleForth = "公开课";

    @BindView(R.id.ll_search_before)
    LinearLayout llSearchBefore;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    RecyclerView mRecycleHistoryLabel;
    TextView mTvHistoryTitle;
    View mVHistoryBlock;
    TextView mTvHotTitle;
    private TagFlowLayout tagFlowLayout;
    View mVHotBlock;
    /**
     * The field starts at 0, so before any text is typed the button closes the screen.
     */
    int actionType;//1:搜索 0:取消
    TextView mTvShareTitle1;
    TextView mTvShareTitle2;
    protected LinearLayout mLayoutShareHead;
    /**
     * An empty or null keyword means no search is active, and onRefresh relies on that.
     */
    protected String keyword;
    /**
     * The fragment order matches the label order from getLabels, so index i of the labels
     * describes fragment i.
     */
    private List<SearchCourseChildFragment> fragmentList;

    @Override
    public SearchCoursePresenter createPresenter() {
        return new SearchCoursePresenter();
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_course;
    }

    @Override
    protected void init() {
        super.init();
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The search box gets a light grey background with 17dp rounded corners.
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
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
                // Clearing the box, even down to spaces, returns to the keyword panel and resets
                // keyword, so the next onRefresh reloads the keyword lists.
                if (Pub.isStringEmpty(mEditSearch.getText().toString().trim())) {
                    showKeyView();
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
                // 软键盘搜索键，或回车键事件时触发
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (Pub.isStringNotEmpty(mEditSearch.getText().toString().trim())) {
                        // keyword keeps the untrimmed text while the fragments receive the trimmed
                        // text.
                        keyword = mEditSearch.getText().toString();
                        if (Pub.isListExists(fragmentList)) {
                            for (SearchCourseChildFragment itemFragment : fragmentList) {
                                itemFragment.setKeyWord(mEditSearch.getText().toString().trim());
                            }
                        }
                        showResultView();
                        getPresenter().getSearchResult();
                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    // The search or enter action is consumed even when the box is blank, in which
                    // case nothing else happens.
                    return true;
                }
                return false;
            }
        });
        // This has to run before any setHeaderData call, because it creates mAddNoticeAdapter and
        // the history adapter that setHeaderData uses.
        getDefaultPageHeadView();
        fragmentList = getFragments();
        // With at most four pages, a limit of 3 on each side keeps every result fragment alive
        // while the user switches tabs.
        mWxViewPager.setOffscreenPageLimit(3);
        // The fragments and the labels both depend on Config.checkCardVip, so the pager gets
        // either three of each or four of each.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager, fragmentList), getLabels());
    }

    private void showResultView() {
        flContent.setVisibility(View.VISIBLE);
        llSearchBefore.setVisibility(View.GONE);
    }

    private void showKeyView() {
        llSearchBefore.setVisibility(View.VISIBLE);
        flContent.setVisibility(View.GONE);
    }

    /**
     * Every label starts with a zero count until setPageView writes the real totals.
     */
    public List<String> getLabels() {
        List<String> res = new ArrayList<>();
        res.add(titleFirst + "(" + 0 + ")");
        res.add(titleSecond + "(" + 0 + ")");
        res.add(titleThird + "(" + 0 + ")");
        if (Config.checkCardVip())
            res.add(titleForth + "(" + 0 + ")");
        return res;
    }

    public List<SearchCourseChildFragment> getFragments() {
        ArrayList<SearchCourseChildFragment> fragments = new ArrayList<>();
        // The arguments "1" to "4" give each fragment its category, in the same order as the tab
        // titles.
        fragments.add(SearchCourseChildFragment.newInstance("1"));
        fragments.add(SearchCourseChildFragment.newInstance("2"));
        fragments.add(SearchCourseChildFragment.newInstance("3"));
        if (Config.checkCardVip())
            fragments.add(SearchCourseChildFragment.newInstance("4"));
        return fragments;
    }

    @Override
    protected void showProgressBar(boolean showText) {

    }

    @Override
    public void onRefresh() {
        // An empty keyword loads the history and hot keyword lists instead of running the base
        // refresh.
        if (Pub.isStringEmpty(keyword)) {
            getPresenter().courseKeywordList();
        } else {
            super.onRefresh();
        }
    }

    @OnClick({R.id.iv_clear_text, R.id.tv_search})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_text:
                mEditSearch.setText("");
                break;
            case R.id.tv_search:
                // A second tap that comes too soon after the previous one is ignored.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                if (actionType == 1) {
                    keyword = mEditSearch.getText().toString();
                    if (Pub.isListExists(fragmentList)) {
                        for (SearchCourseChildFragment itemFragment : fragmentList) {
                            itemFragment.setKeyWord(mEditSearch.getText().toString().trim());
                        }
                    }
                    // Unlike the keyboard path, the button path also runs the base refresh before
                    // requesting the results.
                    super.onRefresh();
                    showResultView();
                    getPresenter().getSearchResult();
                } else {
                    finish();
                }
                break;
        }
    }

    protected void getDefaultPageHeadView() {
        mRecycleHistoryLabel = findViewById(R.id.recycle_history_label);
        mTvHistoryTitle = findViewById(R.id.tv_history_title);
        mVHistoryBlock = findViewById(R.id.v_history_block);
        tagFlowLayout = findViewById(R.id.flow_layout_option);
        mTvHotTitle = findViewById(R.id.tv_hot_title);
        mVHotBlock = findViewById(R.id.v_hot_block);
        mTvShareTitle1 = findViewById(R.id.tv_share_title1);
        mTvShareTitle2 = findViewById(R.id.tv_share_title2);
        mLayoutShareHead = findViewById(R.id.layout_share_head);
        RecyclerViewUtils.initFlowRecyclerView(mRecycleHistoryLabel, getContext());
        mRecycleHistoryLabel.setAdapter(initLabelAdapter(getContext()));
        //标签
        mAddNoticeAdapter = new AddNoticeAdapter(getContext(), null);
        mAddNoticeAdapter.setOnClickListener(new AddNoticeAdapter.OnClickListener() {
            @Override
            public void onClick(String keyword) {
                // Setting non-empty text makes afterTextChanged set actionType to 1, so the
                // simulated click runs a search; a blank keyword would set it to 0 and the click
                // would close the screen.
                SearchCourseActivity.this.keyword = keyword;
                mEditSearch.setText(SearchCourseActivity.this.keyword);
                mEditSearch.setSelection(mEditSearch.getText().length());
                mTvSearch.performClick();
            }
        });
        tagFlowLayout.setAdapter(mAddNoticeAdapter);
    }

    @Override
    public void setPageView(HttpSearchResult result) {
        // A null result or a missing category list counts as a total of 0.
        int online_total = result != null && result.getOnline_list() != null ? result.getOnline_list().getTotal() : 0;
        int section_total = result != null && result.getSection_list() != null ? result.getSection_list().getTotal() : 0;
        int in_total = result != null && result.getIn_list() != null ? result.getIn_list().getTotal() : 0;
        int open_total = result != null && result.getOpen_list() != null ? result.getOpen_list().getTotal() : 0;
        if (mWxViewPager == null) {
            return;
        }
        try {
            // The existing label list is edited in place; slot 3 is written only when the fourth
            // tab exists.
            List<String> labels = mWxViewPager.getLabels();
            labels.set(0, titleFirst + "(" + online_total + ")");
            labels.set(1, titleSecond + "(" + section_total + ")");
            labels.set(2, titleThird + "(" + in_total + ")");
            if (Config.checkCardVip())
                labels.set(3, titleForth + "(" + open_total + ")");
            mWxViewPager.setLabels(labels);
        } catch (Exception e) {
            String techInfo = AppTool.getAllSupportedAbi();
            CrashReportUtils.postException(new RuntimeException("SearchCourse " + "Total"), getContext(), e.getMessage(), techInfo, 120040);
        }
    }

    @Override
    public String getKeyWord() {
        return keyword;
    }

    public void courseKeywordList() {
        // This calls the presenter overload that takes true, unlike onRefresh, which calls the
        // overload with no argument.
        getPresenter().courseKeywordList(true);
    }

    @Override
    public void setHeaderData(HttpKeywords result, boolean newAdd) {
        if (result == null) {
            return;
        }
        // With newAdd false, each section's title, list and divider are shown only when its list
        // has items; with newAdd true only the data is replaced.
        if (!newAdd) {
            UIUtil.setVisibility(mTvHistoryTitle, Pub.isListExists(result.getList_history()));
            UIUtil.setVisibility(mRecycleHistoryLabel, Pub.isListExists(result.getList_history()));
            UIUtil.setVisibility(mVHistoryBlock, Pub.isListExists(result.getList_history()));

            UIUtil.setVisibility(mTvHotTitle, Pub.isListExists(result.getList_hot()));
            UIUtil.setVisibility(tagFlowLayout, Pub.isListExists(result.getList_hot()));
            UIUtil.setVisibility(mVHotBlock, Pub.isListExists(result.getList_hot()));
        }
        ((EasyAdapter) mRecycleHistoryLabel.getAdapter()).putList(result.getList_history());
        mAddNoticeAdapter.setDatas(result.getList_hot());
    }

    protected EasyAdapter initLabelAdapter(Context context) {
        EasyAdapter labelAdapter = new EasyAdapter<HttpKeywords.KeyWordBean, ViewHolder>(context, R.layout.fragment_select_bottom_search_item) {
            @Override
            public void convert(ViewHolder holder, final HttpKeywords.KeyWordBean model, int position) {
                ((ImageView) holder.getView(R.id.item_remove)).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.item_text)).setVisibility(View.VISIBLE);
                ((WxTextView) holder.getView(R.id.no_border_brand)).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.item_text)).setText(model.getKeyword());
                // A history tag runs a search the same way a hot tag does: it sets keyword and the
                // box text, then clicks the search button.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SearchCourseActivity.this.keyword = model.getKeyword();
                        mEditSearch.setText(SearchCourseActivity.this.keyword);
                        mEditSearch.setSelection(mEditSearch.getText().length());
                        mTvSearch.performClick();
                    }
                });
                holder.getConvertView().setTag(model);
            }
        };
        return labelAdapter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // On a touch down outside the focused text field the keyboard is hidden before normal
        // dispatch; other actions go to the window first and then to onTouchEvent, as in the
        // standard activity dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can ask for the keyboard to hide; any other focused view, or
        // none, returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on the edge counts as outside; for a
            // field at left 40 and top 100 with size 600x70, x must lie between 40 and 640 and y
            // between 100 and 170.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private AddNoticeAdapter mAddNoticeAdapter;

    @Override
    public void onBackPressed() {
        // While results are shown, Back returns to the keyword panel instead of leaving the
        // screen.
        if (flContent != null && flContent.getVisibility() == View.VISIBLE) {
            showKeyView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setShareFreeView(List<HttpCourseDetail> list, boolean add) {
        // Only a fresh load (add false) changes the visibility of the two share titles, and the
        // list itself is not shown here.
        if (!add) {
            UIUtil.setVisibility(mTvShareTitle1, Pub.isListExists(list));
            UIUtil.setVisibility(mTvShareTitle2, Pub.isListExists(list));
        }
    }
}
