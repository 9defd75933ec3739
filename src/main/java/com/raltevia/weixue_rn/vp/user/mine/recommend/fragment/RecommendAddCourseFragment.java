/*
 * Shows a searchable list of candidate courses that can be added to the recommendations, and sends
 * the add request when a row is tapped. The fragment reads a "type" argument and
 * RecommendAddPresenter reads the same key. The presenter builds the list request from that type
 * and the typed keyword. The fragment draws each returned HttpRecommendList row into a
 * NormalCourseView, choosing what to show from that type. Pressing search stores the keyword in
 * the presenter before the list is reloaded.
 */
package com.raltevia.weixue_rn.vp.user.mine.recommend.fragment;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.course.recommend.HttpRecommendList;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.vp.user.mine.recommend.presenter.RecommendAddPresenter;
import com.raltevia.weixue_rn.vp.user.mine.recommend.view.RecommendAddView;

public class RecommendAddCourseFragment extends WxListQuickFragment<HttpRecommendList, RecommendAddView, RecommendAddPresenter> implements RecommendAddView {

    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;


    /**
     * Picks the row branch in doConvert and the empty-state text; it stays empty until
     * getParamsFromBundle reads the "type" argument.
     */
    String type = "";
    /**
     * Last text submitted from the search box, which is also handed to the presenter.
     */
    private String keyword;


    @Override
    protected void init() {
        super.init();
        // Rounded pill background for the search box: a 17dp corner radius converted to pixels for
        // the screen density, with an opaque light-gray fill.
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(DensityUtil.dp2px(getContext(), 17f));
        gd.setColor(0xfff5f5f5);
        mEditSearch.setBackground(gd);
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for soft keyboard actions other than search
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Runs on the keyboard's search action or an Enter key event. The keyword goes
                    // to the presenter before the refresh, because the presenter's setMap reads it
                    // when it builds the request.
                    keyword = mEditSearch.getText().toString();
                    getPresenter().setKeyWord(keyword);
                    onRefresh();
                    // Only a non-empty keyword triggers the extra first-page request and hides the
                    // keyboard; an empty search still refreshes, with the presenter holding the
                    // empty keyword.
                    if (Pub.isStringNotEmpty(keyword)) {
                        getPresenter().doListHttp(false);
                        InputMethodManager imm = (InputMethodManager) getHoldingActivity().getSystemService
                                (Context.INPUT_METHOD_SERVICE);
                        // getSystemService may return null, so the keyboard is hidden only when
                        // the service is available.
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    // Returning true consumes the search or Enter event; any other action returns
                    // false and keeps its default handling.
                    return true;
                }
                return false;
            }

        });
    }


    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // The key must match the one written by RecommendAddPresenter.newInstance.
        type = getParamsString("type");
    }

    @Override
    public RecommendAddPresenter createPresenter() {
        return new RecommendAddPresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_fragment_recommend_add;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_course;
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpRecommendList item, int position) {
        TextView course_title = helper.getView(R.id.course_title);
        // Course titles are kept to a single line in this list.
        course_title.setLines(1);
        ((NormalCourseView) helper.getView(R.id.normal_course_view)).setCourseDetail(item);
        ((NormalCourseView) helper.getView(R.id.normal_course_view)).getRecommendView().setVisibility(View
                .VISIBLE);
        ((NormalCourseView) helper.getView(R.id.normal_course_view)).getDuration().setTextColor(Pub.FONT_COLOR_GRAY1);
        // The fragment's type decides the row detail first, then the item's own public type. Type
        // "4" shows the section count in the main color, so 12 sections becomes "12讲". Type "3"
        // shows the expected duration. Otherwise, items of public type "4" or "5" hide the address
        // and show either duration or start and end times by status. Duration text starts gray, as
        // set above.
        if (TextUtils.equals("4", type)) {
            ((NormalCourseView) helper.getView(R.id.normal_course_view)).setDurationTime
                    (String.format("%s讲", item.getSection_num()));
            ((NormalCourseView) helper.getView(R.id.normal_course_view)).getDuration().setTextColor
                    (Pub.FONT_COLOR_MAIN);
            ((NormalCourseView) helper.getView(R.id.normal_course_view)).getStartTime().setVisibility(View
                    .GONE);
            ((NormalCourseView) helper.getView(R.id.normal_course_view)).getEndTime().setVisibility(View
                    .GONE);
        } else if (TextUtils.equals("3", type)) {
            // Pub.getDurationString gives the text placed before the "h" suffix, and the start and
            // end times are hidden because only the duration is shown.
            String durationString = Pub.getDurationString(item.getDuration());
            ((NormalCourseView) helper.getView(R.id.normal_course_view)).setDurationTime(String.format
                    ("预计时长：%sh", durationString));
            ((NormalCourseView) helper.getView(R.id.normal_course_view)).getStartTime().setVisibility(View
                    .GONE);
            ((NormalCourseView) helper.getView(R.id.normal_course_view)).getEndTime().setVisibility(View
                    .GONE);
        } else if (TextUtils.equals("4", item.getPublic_type()) || TextUtils.equals("5", item.getPublic_type())) {
            ((NormalCourseView) helper.getView(R.id.normal_course_view)).isShowAddressVisibility(false);
            // Status 5 shows the expected duration instead of the start and end times; any other
            // status shows both times.
            if (Pub.getInt(item.getStatus()) == Integer.valueOf("5")) {
                String durationString = Pub.getDurationString(item.getDuration());
                ((NormalCourseView) helper.getView(R.id.normal_course_view)).setDurationTime(String.format
                        ("预计时长：%sh", durationString));
                ((NormalCourseView) helper.getView(R.id.normal_course_view)).getStartTime().setVisibility(View
                        .GONE);
                ((NormalCourseView) helper.getView(R.id.normal_course_view)).getEndTime().setVisibility(View
                        .GONE);
            } else {
                ((NormalCourseView) helper.getView(R.id.normal_course_view)).getStartTime().setVisibility(View
                        .VISIBLE);
                ((NormalCourseView) helper.getView(R.id.normal_course_view)).getEndTime().setVisibility(View
                        .VISIBLE);
            }
        }
        ((NormalCourseView) helper.getView(R.id.normal_course_view)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap adds the course only when it has a course id; on success the presenter
                // closes the screen.
                if (!TextUtils.isEmpty(item.getCourse_id()))
                    getPresenter().addRecommendCourse(item.getCourse_id());
            }
        });

    }

    @Override
    protected void execEmptyView() {
        super.execEmptyView();
        // The secondary empty-state line is hidden for every type.
        getmEmptyLayout().getWxSecondTextView().setVisibility(View.GONE);
        // Only type "1" or "2" gets its own empty message; other types keep the base class text.
        if (type.equals("1") || type.equals("2")) {
            getmEmptyLayout().setWxFirstTextView(type.equals("1") ? "尚未有在线课程，赶紧去添加吧" : "尚未有内训课程，赶紧去添加吧");
        }
    }
}
