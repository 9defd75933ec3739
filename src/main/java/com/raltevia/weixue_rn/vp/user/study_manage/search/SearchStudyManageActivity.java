/*
 * Runs a course search screen where the user either types a keyword or taps a suggested tag, then
 * shows the matching courses in a paged list. Text edits, tag taps, the search button and
 * pull-to-refresh all feed into the presenter's search calls. The presenter then calls back into
 * setPageList, setMostList, setPageView and setHeaderData to fill the views. The tag area and the
 * result list replace each other on screen. The keyword field, the presenter's params and search
 * title, and its click-more flag together decide what the search button and the back key do.
 */
package com.raltevia.weixue_rn.vp.user.study_manage.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.SwipeRefreshTool;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpStudyTags;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatueModel;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatuePresenter;
import com.raltevia.weixue_rn.vp.user.study_manage.StudyCommonPresenter;
import com.raltevia.weixue_rn.vp.user.study_manage.StudyCommonView;
import com.raltevia.weixue_rn.vp.user.study_manager_new.SingleCourseItemView;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.emptyview.WxQuickEmptyView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Acts as the view for two presenters: its own search presenter, created by createPresenter, and a
 * StudyCommonPresenter that only builds the small action grids inside each course row.
 */
public class SearchStudyManageActivity extends WxActivtiy<HttpCourseDetail, SearchStudyManageView, SearchStudyManagePresenter> implements SearchStudyManageView, StudyCommonView {

    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.recycle_view_most)
    RecyclerView mRecycleViewMost;
    @BindView(R.id.recycle_history_label)
    protected RecyclerView mRecycleKeyWord;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_history_title)
    TextView tvKeyWordTitle;

    /**
     * Holds the suggested-tag section; it is shown exactly when the result list and swipe layout
     * are hidden, and hidden when they are shown.
     */
    @BindView(R.id.ll_key_word)
    LinearLayout llKeyWord;         // 关键词区域



    /**
     * Created later in init than the text watcher that calls setNewData on it; shared by the row
     * binder, which reads the previous row's data to decide on section headers.
     */
    private BaseQuickAdapter<HttpCourseDetail, BaseViewHolder> mAdapter;
    /**
     * Decides what the right-hand button does: 0 closes the screen, 1 runs a search. It starts at
     * 0 (the int default) and is switched only by the text watcher.
     */
    int actionType;
    // 是否刷新关键词
    private boolean isRefreshKeyWord = true;
    /**
     * Created and attached in init, detached and dropped in onDestroy; its only use here is
     * building adapters for each row's action grid.
     */
    private StudyCommonPresenter mCommonPresenter;

    /**
     * Last submitted search text. It is null until the first search and reset to "" when the field
     * is cleared; onRefresh and getKeyWord read it.
     */
    protected String keyword;

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_study_search_course;
    }

    @Override
    protected void init() {
        super.init();

        mCommonPresenter = new StudyCommonPresenter();
        mCommonPresenter.attachView(this);

        // Gives the search field a rounded light-grey background, with a corner radius of 17dp
        // converted to pixels for the current screen density.
        GradientDrawable bgStyle = new GradientDrawable();
        bgStyle.setCornerRadius(DensityUtil.dp2px(getContext(), 17.0F));
        bgStyle.setColor(0xfff5f5f5);
        mEditSearch.setBackground(bgStyle);

        //添加EditText内容监听
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field drops the current results and brings the tag area back. It also
                // turns the button into a cancel that finishes the screen, and clears keyword so
                // onRefresh reloads the tag list instead of the results.
                if (Pub.isStringEmpty(mEditSearch.getText().toString())) {
                    mAdapter.setNewData(null);
                    // 关键词搜索显示
                    setKeywordVisible();
                    //为空时显示取消，隐藏清除按钮
                    mTvSearch.setText("取消");
                    actionType = 0;
                    mIvClearText.setVisibility(View.GONE);
                    keyword = "";
                } else {
                    //不为空时显示搜索，显示清除按钮
                    mTvSearch.setText("搜索");
                    actionType = 1;
                    mIvClearText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });

        //键盘搜索键监听
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Returns true for any search or Enter action, even with blank text, so the IME
                // never handles it itself. Only non-blank text starts a search and closes the
                // keyboard.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyword = mEditSearch.getText().toString();
                    if (Pub.isStringNotEmpty(keyword)) {
                        refreshPage(false);
                        // 收起键盘
                        InputMethodManager inputMethod = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        if(null != inputMethod) {
                            inputMethod.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });


        // 关键词标签
        initKeyWord();

        // 初始化列表
        RecyclerViewUtils.initRecyclerView(mRecycleViewMost, getContext());
        mAdapter = new BaseQuickAdapter<HttpCourseDetail, BaseViewHolder>(R.layout.item_study_search_course) {
            @Override
            public void convert(BaseViewHolder holder, HttpCourseDetail model) {
                // Adapter position drives the section headers: row 0 always shows one, and later
                // rows compare themselves with the previous item in mAdapter's data.
                int layoutPosition = holder.getAdapterPosition();
                // 根据课程类型显示和不显示分类标题
                holder.getView(R.id.fl_course_type).setVisibility(View.VISIBLE);
                // After a tag search the presenter holds a search title, so the whole list gets
                // one header, carrying that title, on row 0 only.
                if (!TextUtils.isEmpty(getPresenter().getSearchTitle())) {
                    if(layoutPosition == 0){
                        holder.getView(R.id.fl_course_type).setVisibility(View.VISIBLE);
                    }else {
                        holder.getView(R.id.fl_course_type).setVisibility(View.GONE);
                    }
                    holder.setText(R.id.tv_course_type, getPresenter().getSearchTitle());
                }else {
                    if(layoutPosition == 0){
                        holder.getView(R.id.fl_course_type).setVisibility(View.VISIBLE);
                    }else {
                        // Without a search title, a header appears only where the group changes.
                        // Any two neighbours whose types are both among "2", "3", "4" and "5"
                        // count as one group, because the six branches below cover every pair from
                        // that set. Types 1, 1, 3, 5, 6 get headers at positions 0, 2 and 4.
                        HttpCourseDetail alreadyModel = mAdapter.getData().get(layoutPosition - 1);
                        if (model.getType().equals(alreadyModel.getType())){
                            holder.getView(R.id.fl_course_type).setVisibility(View.GONE);
                        }else if (("2".equals(model.getType()) || "4".equals(model.getType())) && ("2".equals(alreadyModel.getType()) || "4".equals(alreadyModel.getType()))){
                            holder.getView(R.id.fl_course_type).setVisibility(View.GONE);
                        }else if (("3".equals(model.getType()) || "5".equals(model.getType())) && ("3".equals(alreadyModel.getType()) || "5".equals(alreadyModel.getType()))){
                            holder.getView(R.id.fl_course_type).setVisibility(View.GONE);
                        }else if (("4".equals(model.getType()) || "5".equals(model.getType())) && ("4".equals(alreadyModel.getType()) || "5".equals(alreadyModel.getType()))){
                            holder.getView(R.id.fl_course_type).setVisibility(View.GONE);
                        }else if (("2".equals(model.getType()) || "5".equals(model.getType())) && ("2".equals(alreadyModel.getType()) || "5".equals(alreadyModel.getType()))){
                            holder.getView(R.id.fl_course_type).setVisibility(View.GONE);
                        }else if (("2".equals(model.getType()) || "3".equals(model.getType())) && ("2".equals(alreadyModel.getType()) || "3".equals(alreadyModel.getType()))){
                            holder.getView(R.id.fl_course_type).setVisibility(View.GONE);
                        }else if (("4".equals(model.getType()) || "3".equals(model.getType())) && ("4".equals(alreadyModel.getType()) || "3".equals(alreadyModel.getType()))){
                            holder.getView(R.id.fl_course_type).setVisibility(View.GONE);
                        }else {
                            holder.getView(R.id.fl_course_type).setVisibility(View.VISIBLE);
                        }
                    }
                    // The header text comes from the presenter per item; in rows where the header
                    // is hidden it is still set, just not visible.
                    holder.setText(R.id.tv_course_type, getPresenter().getTitleByType(model));
                }


                TextView tvMore = holder.getView(R.id.tv_more);
                // The "more" link needs two checks to show: the presenter's global switch and the
                // per-item isMoreShow test.
                if (getPresenter().isNeedShowMore()){
                    boolean moreShow = getPresenter().isMoreShow(model);
                    holder.getView(R.id.tv_more).setVisibility(moreShow ? View.VISIBLE : View.GONE);
                }else {
                    tvMore.setVisibility(View.GONE);
                }

                // Tapping "more" stores this item's type parameters in the presenter and asks it
                // for the expanded result set; onBackPressed later leaves that mode through
                // isClickMore.
                holder.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 查看更多
                        String typeParams = getPresenter().getTypeParams(model);
                        getPresenter().setParams(typeParams);
                        getPresenter().getKeyWordResultShowMore(false, true);

                    }
                });

                holder.getView(R.id.v_block).setVisibility(View.GONE);
                SingleCourseItemView singleCourseView = holder.getView(R.id.single_course);
                singleCourseView.setCourseModel(model);

                // A fresh LearningStatuePresenter is built on every bind and used only to compute
                // the button entries for this one row.
                LearningStatuePresenter learningStatuePresenter = new LearningStatuePresenter();
                ((GridView) holder.getView(R.id.grid_view)).setVisibility(View.VISIBLE);
                List<LearningStatueModel> lineGridDataList ;
                // Type "6" and every type other than "1" use the same line-grid data. Type "1"
                // instead builds its buttons from the course status.
                if (TextUtils.equals(model.getType(), "6")) {
                    lineGridDataList = learningStatuePresenter.getLineGridDataList(model);
                } else if (TextUtils.equals(model.getType(), "1")) {
                    lineGridDataList = learningStatuePresenter.getButtonData(model, model.getStatus());
                } else {
                    lineGridDataList = learningStatuePresenter.getLineGridDataList(model);
                }
                // More than three entries go through getShowButtonData, zero hides the grid, and
                // one to three go through reChangeData. In each shown case the data is computed
                // twice, once for the adapter's constructor and once for replaceAll.
                if (lineGridDataList.size() > 3) {
                    SimpleViewHolderAdapter gridAdapter = mCommonPresenter.initGridAdapter(learningStatuePresenter.getShowButtonData(lineGridDataList));
                    ((GridView) holder.getView(R.id.grid_view)).setAdapter(gridAdapter);
                    gridAdapter.replaceAll(learningStatuePresenter.getShowButtonData(lineGridDataList));
                } else if (lineGridDataList.size() == 0) {
                    ((GridView) holder.getView(R.id.grid_view)).setVisibility(View.GONE);
                } else {
                    SimpleViewHolderAdapter gridAdapter = mCommonPresenter.initGridAdapter(learningStatuePresenter.reChangeData(lineGridDataList));
                    ((GridView) holder.getView(R.id.grid_view)).setAdapter(gridAdapter);
                    gridAdapter.replaceAll(learningStatuePresenter.reChangeData(lineGridDataList));
                }
            }
        };

        // 自定义空数据view
        WxQuickEmptyView wxQuickEmptyView = new WxQuickEmptyView(getContext(), mRecycleViewMost);
        // The empty view shows "no related courses" on a white background whenever the adapter has
        // no items, including right after the field is cleared.
        View emptyView = wxQuickEmptyView.getEmptyView();
        emptyView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        mAdapter.setEmptyView(emptyView);
        wxQuickEmptyView.setWxFirstTextView("暂无相关课程");
        mRecycleViewMost.setAdapter(mAdapter);
        // 设置下拉刷新
        SwipeRefreshTool.setSwipeLayoutColor(getContext(), mSwipeRefreshLayout, R.color.green2);
        // Pull-to-refresh reruns the current search through the same path as a fresh keyword
        // search.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新数据
                refreshPage(false);
            }
        });

        // Scrolling to the end asks the presenter for the next page; the answer comes back through
        // setPageList with refresh set to true, which appends.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 加载更多数据
                getPresenter().getKeyWordResultMore();
            }
        }, mRecycleViewMost);

    }

    private void setDurationTime(BaseViewHolder holder, HttpCourseDetail model) {
        ((NormalCourseView) holder.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.GONE);
        ((NormalCourseView) holder.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.GONE);
        ((NormalCourseView) holder.getView(R.id.normal_course_view)).setDurationTime(String.format("预计时长：%sh", model.getHours()));
    }

    private void setStartEndTime(BaseViewHolder holder) {
        ((NormalCourseView) holder.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.VISIBLE);
        ((NormalCourseView) holder.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.VISIBLE);
        ((NormalCourseView) holder.getView(R.id.normal_course_view)).getDuration().setVisibility(View.GONE);
    }

    /**
     * Supplies the presenter that getPresenter() returns throughout this class.
     */
    @Override
    public SearchStudyManagePresenter createPresenter() {
        return new SearchStudyManagePresenter();
    }

    /**
     * Returns true when the touch falls outside the focused EditText. The strict comparisons treat
     * touches on the border as outside. With the field at left 40, top 100, width 300, height 60,
     * the bounds become 40..340 by 100..160. A touch at (50, 120) then returns false, and one at
     * (350, 120) returns true.
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};//获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }


    /**
     * 重写dispatchTouchEvent
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can close the keyboard, and only when the focused view is an EditText
        // and the touch lands outside it. The event is then passed on normally, so the touched
        // view still gets the tap.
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
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @OnClick({R.id.iv_clear_text, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Repeated fast taps are ignored, so one tap cannot start several searches or
                // finish the screen twice.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                // Here the search takes the field text as it is, without the blank check that the
                // keyboard search key applies.
                if (actionType == 1) {
                    keyword = mEditSearch.getText().toString();
                    refreshPage();
                } else {
                    finish();
                }
                break;
            case R.id.iv_clear_text:
                // Clearing the text fires the watcher's empty branch, which resets the button,
                // keyword and visibility; nothing more is needed here.
                mEditSearch.setText("");
                break;
        }
    }


    /**
     * 初始化关键词
     */
    private void initKeyWord(){
        // 标签
        RecyclerViewUtils.initFlowRecyclerView(mRecycleKeyWord, getContext());
        // setHeaderData later casts this adapter back to EasyAdapter, so initKeyWord must run, as
        // it does in init, before any tag data arrives.
        EasyAdapter easyAdapter = initLabelAdapter(getContext());
        mRecycleKeyWord.setAdapter(easyAdapter);

    }

    @Override
    public void setHeaderData(HttpStudyTags studyWebBanner) {
        // A null response leaves the tag views as they were. A null or empty tag list hides the
        // tag section and passes the list to the adapter as-is.
        if (studyWebBanner == null){
            return;
        }
        List<HttpStudyTags.TagsBean> tags = studyWebBanner.getTags();
        UIUtil.setVisibility(llKeyWord, Pub.isListExists(tags));
        UIUtil.setVisibility(tvKeyWordTitle, Pub.isListExists(tags));
        UIUtil.setVisibility(mRecycleKeyWord, Pub.isListExists(tags));
        ((EasyAdapter)mRecycleKeyWord.getAdapter()).putList(tags);
    }


    private EasyAdapter initLabelAdapter(Context context) {
        // Each tag is shown as a plain, unchecked text chip; its remove icon and the borderless
        // variant are hidden.
        return new EasyAdapter<HttpStudyTags.TagsBean, ViewHolder>(context, R.layout.fragment_select_bottom_item) {
            @Override
            public void convert(ViewHolder holder, final HttpStudyTags.TagsBean model, int layoutPosition) {
                ((ImageView) holder.getView(R.id.item_remove)).setVisibility(View.GONE);
                ((WxTextView) holder.getView(R.id.item_text)).setVisibility(View.VISIBLE);
                ((WxTextView) holder.getView(R.id.item_text)).setDefaultCheckType(false);
                ((WxTextView) holder.getView(R.id.no_border_brand)).setVisibility(View.GONE);
                ((WxTextView) holder.getView(R.id.item_text)).setText(model.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击关键词搜索
                        KeyBoardUtils.showKeyBoard(SearchStudyManageActivity.this.getContext());
                        // A tag tap stores the tag's params and puts its name in the field hint.
                        // The name also becomes the search title, so the result list shows one
                        // header named after the tag. keyword takes the field's current text,
                        // which may be blank. checkBackPressed later undoes the params, title and
                        // hint.
                        String params = model.getParams();
                        getPresenter().setParams(params);
                        keyword = mEditSearch.getText().toString();
                        mEditSearch.setHint(model.getName());
                        // 隐藏关键词搜索
                        setKeyWordGone();
                        getPresenter().setSearchTitle(model.getName());
                        refreshPage(false);
                    }
                });
                // The tag model is kept on the row view as its tag.
                holder.getConvertView().setTag(model);
            }
        };
    }


    /**
     * Starts the screen from any Context; no extras are passed, so it always opens with an empty
     * field.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, SearchStudyManageActivity.class));
    }

    @Override
    public void setPageList(List<HttpCourseDetail> pageList, boolean refresh) {
        int size = Pub.getListSize(pageList);
        int perPage = getPresenter().getPerPage();
        // 分页
        if (!refresh) {
            // Only the replace branch scrolls back to the top and stops the swipe spinner; an
            // appended page leaves both alone.
            mAdapter.setNewData(pageList);
        } else {
            if (size > 0) {
                mAdapter.addData(pageList);
            }
        }

        if (refresh) {
            if (size < perPage) {
                // 数据全部加载完毕
                mAdapter.loadMoreEnd(true);
                mAdapter.setEnableLoadMore(true);
            } else {
                // 数据还有，还可以继续加载
                mAdapter.loadMoreComplete();
            }
        } else {
            // 列表滚动到第0位
            if (mRecycleViewMost != null) {
                mRecycleViewMost.scrollToPosition(0);
            }
            if (size < perPage) {
                // 数据全部加载完毕
                mAdapter.loadMoreEnd(true);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                // 数据还有，还可以继续加载
                mAdapter.setEnableLoadMore(true);
            }

            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setMostList(List<HttpCourseDetail> mostList, boolean showMore) {

        mAdapter.setNewData(mostList);

        if (showMore) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
            mAdapter.setEnableLoadMore(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
            mAdapter.setEnableLoadMore(false);
        }

    }

    @Override
    public void setPageView(List<HttpCourseDetail> pageList, boolean isMore) {
        // A first-page result hides the tag area so the results are visible; load-more results
        // leave visibility unchanged.
        if (!isMore) {
            setKeyWordGone();
        }
    }


    /**
     * Returns true and consumes the back press only while a tag search is active, meaning the
     * presenter's params are non-empty. It then brings back the tag area and the default hint and
     * clears the params and title, so the next back press closes the screen.
     */
    private boolean checkBackPressed() {
        boolean isClickBack = !TextUtils.isEmpty(getPresenter().getParams());
        if (isClickBack) {
            // 关键词搜索显示
            setKeywordVisible();
            mEditSearch.setHint(" 搜索课程名称/讲师");
            getPresenter().setParams("");
            getPresenter().setSearchTitle("");
        }
        return isClickBack;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the expanded "more" view. It clears the flag and params and reruns the
        // search, which keeps the search title, so a tag search falls back to its list. A second
        // back press then leaves the tag search, and a third one closes the screen.
        if (getPresenter().isClickMore()) {
            getPresenter().setClickMore(false);
            getPresenter().setParams("");
            refreshPage();
        } else {
            if (checkBackPressed()) {
                return;
            }
            super.onBackPressed();
        }
    }

    private void refreshPage() {
        // 刷新接口
        refreshPage(false);

    }

    /**
     * Every caller here passes false, so the second argument of getKeyWordResultAuto is always
     * false from this class.
     */
    private void refreshPage(boolean isKeyWord) {
        getPresenter().getKeyWordResultAuto(false, isKeyWord);
    }

    // 隐藏关键词区域
    private void setKeyWordGone() {
        llKeyWord.setVisibility(View.GONE);

        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mRecycleViewMost.setVisibility(View.VISIBLE);

    }

    private void setKeywordVisible() {
        llKeyWord.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout.setVisibility(View.GONE);
        mRecycleViewMost.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the helper presenter and drops it, so nothing later can call back into this
        // destroyed Activity through it.
        if (mCommonPresenter != null){
            mCommonPresenter.detachView(false);
            mCommonPresenter = null;
        }
    }

    @Override
    public void onRefresh() {
        // 刷新关键词
        if (isRefreshKeyWord) {
            if (Pub.isStringEmpty(keyword)) {
                // 刷新关键词列表
                getPresenter().courseKeywordList();
            } else {
                super.onRefresh();
            }
        }else{
            // 列表刷新
            isRefreshKeyWord = true;
            refreshPage();
            super.onRefresh();
        }
    }


    @Override
    public String getKeyWord() {
        return keyword;
    }


    @Override
    public void refreshKeyWord(boolean isRefresh) {
        isRefreshKeyWord = isRefresh;
    }
}
