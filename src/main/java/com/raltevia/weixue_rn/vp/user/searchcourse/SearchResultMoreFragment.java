/*
 * Shows a paged list of courses opened either from search results or from the home page, with the
 * origin given by the from argument. newInstance packs from, type, keyword and tags into the
 * arguments bundle. This fragment reads only from and type, to choose its title and how items are
 * drawn, while SearchResultMorePresenter reads all four to build its requests.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.SearchCourseItemView;

public class SearchResultMoreFragment extends WxListFragment<HttpCourseDetail, SearchResultMoreView, SearchResultMorePresenter> implements SearchResultMoreView {
    /**
     * Values of the from argument; SearchResultMorePresenter compares against these same
     * constants, so both sides must agree.
     */
    public static final int FROM_SEARCH = 0;
    public static final int FROM_HOME = 1;

    String type;
    int from;

    /**
     * Any from value other than the two constants makes setAppTitle return an empty title.
     */
    public static SearchResultMoreFragment newInstance(int from, String type, String keyword, String tags) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putString("type", type);
        bundle.putString("keyword", keyword);
        bundle.putString("tags", tags);
        SearchResultMoreFragment fragment = new SearchResultMoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        from = getParamsInt("from");
        type = getParamsString("type");
    }

    @Override
    public String setAppTitle() {
        // Starts from the presenter's live-course label, which depends on Config.isCompany, so the
        // "3", "5" and "3,5" cases keep that label.
        String title = getPresenter().getVoiceTypeString();
        if (from == FROM_SEARCH) {
            // type is matched as the exact string the caller sent, including comma-joined pairs
            // such as "2,4"; any other value, such as "2,3", falls to default and gives an empty
            // title.
            switch (type) {
                case "1":
                    title = "面授课程";
                    break;
                case "3":
                case "5":
                case "3,5":
                    // keep the live-course title from the presenter
                    break;
                case "2":
                case "4":
                case "2,4":
                    title = "音视频录播";
                    break;
                case "6":
                    title = "系列课";
                    break;
                default:
                    title = "";
            }
            return title;
        } else if (from == FROM_HOME) {
            // From the home page only "1" gets the recorded-course title; every other type, null
            // included, gets the live title, since "1".equals(null) is false.
            return "1".equals(type) ? "音视频录播" : "音视频互动直播";
        }
        return "";
    }

    @Override
    public SearchResultMorePresenter createPresenter() {
        return new SearchResultMorePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.search_course_item;
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCourseDetail httpCourseDetail, int arg1) {
        holder.getView(R.id.fl_course_type).setVisibility(View.GONE);
        holder.getView(R.id.tv_bottom_1).setVisibility(Pub.isStringEmpty(httpCourseDetail.getRemark()) ? View.GONE : View.VISIBLE);
        // Type "6" hides the remark row and v_block for every item; all other types show both and
        // set the remark text, even when it is empty.
        if (TextUtils.equals(type, "6")) {
            holder.getView(R.id.tv_bottom_1).setVisibility(View.GONE);
            holder.getView(R.id.v_block).setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_bottom_1, httpCourseDetail.getRemark());
            holder.getView(R.id.tv_bottom_1).setVisibility(View.VISIBLE);
            holder.getView(R.id.v_block).setVisibility(View.VISIBLE);
        }
        // course_view in search_course_item must be a SearchCourseItemView, or this cast throws.
        SearchCourseItemView mSearchCourseItemView = (SearchCourseItemView) holder.getView(R.id.course_view);
        mSearchCourseItemView.setCourseDetailMore(httpCourseDetail);
    }
}
