/*
 * Shows a searchable, paged list of exam papers and opens an exam's detail or its course from each
 * row. Search text is mirrored into the keyword field and pushed to ExamManagePresenter through
 * setKeyWord, and onRefresh then fetches the list again with that keyword. Emptying the box resets
 * the keyword and reloads. Text in the box only reveals the search button, and the search runs
 * when that button or the keyboard search key is used. Event code 2090 also triggers a reload.
 */
package com.raltevia.weixue_rn.vp.company.exam;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.company.exam.detail.ExamDetailActivity;

/**
 * 试卷管理列表
 */


public class ExamManageActivity extends WxListQuickActivity<HttpExamInfo, ExamManageView, ExamManagePresenter> implements ExamManageView {

    /**
     * Set to 1 when the box holds text and 0 when it is emptied; only the text watcher writes it.
     */
    int actionType;
    private EditText mEditSearch;
    private TextView mTvSearch;
    private ImageView mIvClearText;
    /**
     * Trimmed copy of the box text kept by the text watcher; the keyboard action overwrites it
     * with the untrimmed text.
     */
    String keyword;
    /**
     * Background colour cached in init and reused by execEmptyView so the empty layout matches the
     * list.
     */
    private int color;

    @Override
    public void event(int what) {
        // Base handling runs first; code 2090 additionally calls onRefresh so the list is fetched
        // again.
        super.event(what);
        if (what == 2090) {
            onRefresh();
        }
    }

    /**
     * Starts the screen with no extras; filtering comes only from the search box and the company
     * config.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ExamManageActivity.class));
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Item layout, page layout and title handed to the shared quick-list base.
        return new BaseQuickControl.Builder()
                .setItemResourceId(R.layout.item_exam_manage).setLayoutResId(R.layout.activity_exam_manage)
                .setAppTitle(getString(R.string.company_exam_manage));
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public ExamManagePresenter createPresenter() {
        return new ExamManagePresenter();
    }

    @Override
    protected void init() {
        color = ContextCompat.getColor(getContext(), R.color.di1);
        super.init();
        findViewById(R.id.ll_root).setBackgroundColor(color);
        mRecyclerView.setBackgroundColor(color);
        mEditSearch = findViewById(R.id.edit_search);
        mTvSearch = findViewById(R.id.tv_search);
        mIvClearText = findViewById(R.id.iv_clear_text);
        // The search button starts hidden and appears only after text is typed.
        mTvSearch.setVisibility(View.GONE);
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards on the live box text but sends the keyword field, normally the trimmed
                // text stored by the watcher.
                if (!TextUtils.isEmpty(mEditSearch.getText().toString().trim())) {
                    getPresenter().setKeyWord(keyword);
                    onRefresh();
                }
            }
        });
        mIvClearText.setOnClickListener(v -> {
            // Emptying the box also runs the watcher's empty branch, which hides the clear icon
            // and the search button.
            mEditSearch.setText("");
            getPresenter().setKeyWord("");
            onRefresh();

        });
        // Rounded grey pill background for the search box, with a radius of 17dp converted to
        // pixels for the screen density.
        GradientDrawable gradientDrawable = new GradientDrawable();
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
                // Empty text drops the keyword, reloads the unfiltered list and hides both
                // controls; for example, deleting the last character of "math" lands here and
                // shows every paper again.
                if (Pub.isStringEmpty(mEditSearch.getText().toString())) {
                    getPresenter().setKeyWord("");
                    onRefresh();
                    mTvSearch.setText("取消");
                    actionType = 0;
                    mIvClearText.setVisibility(View.GONE);
                    mTvSearch.setVisibility(View.GONE);
                    keyword = "";
                } else {
                    // Typing only stores the trimmed text and reveals the controls; nothing
                    // reaches the presenter until the button or the keyboard action commits it.
                    keyword = mEditSearch.getText().toString().trim();
                    mTvSearch.setText("搜索");
                    actionType = 1;
                    mTvSearch.setVisibility(View.VISIBLE);
                    mIvClearText.setVisibility(View.VISIBLE);
                }
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // Handles the keyboard search action, and key events reporting KEYCODE_ENTER.
                if (i == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Taken without trimming here, unlike in the watcher, so surrounding spaces
                    // reach the presenter.
                    keyword = mEditSearch.getText().toString();
                    // An empty box neither searches nor hides the keyboard, yet the action is
                    // still reported as handled below.
                    if (Pub.isStringNotEmpty(keyword)) {
                        getPresenter().setKeyWord(keyword);
                        onRefresh();
                        if (inputManager != null) {
                            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    // True marks the search or enter action as handled; any other editor action
                    // returns false and gets default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execEmptyView() {
        super.execEmptyView();
        // The empty state reuses the list background and shows the no-exam message.
        getmEmptyLayout().setBackgroundColor(color);
        getmEmptyLayout().setWxFirstTextView(getContext().getString(R.string.org_exam_no_data));
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpExamInfo item, int position) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView timeTv = helper.getView(R.id.tv_time);
        LinearLayout course_title_layout = helper.getView(R.id.course_title_layout); //课程名称
        // The course row is hidden when the exam has no course title, so it cannot be tapped then.
        course_title_layout.setVisibility(Pub.isStringNotEmpty(item.getCourse_title()) ? View.VISIBLE : View.GONE);
        tvName.setText(item.getTitle());
        tvType.setText(item.getCourse_title());
        timeTv.setText(item.getExams_time());
        helper.itemView.setOnClickListener(v -> {
            ExamDetailActivity.show(getContext(), item);
        });
        course_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a minimal course model carrying only the id, type and public type for the
                // course detail navigation.
                HttpCourseDetail httpCourseDetail = new HttpCourseDetail();
                httpCourseDetail.setCourse_id(item.getCourse_id());
                httpCourseDetail.setType(item.getType());
                httpCourseDetail.setPublic_type(item.getPublic_type());
                WxActivityUtil.goToCourseDetailActivity(getContext(), httpCourseDetail);
            }
        });
    }
}
