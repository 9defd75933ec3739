/*
 * Shows one tab of course search results, either as a list or as a two-column grid, and passes the
 * search keyword on to its presenter. newInstance stores the tab type under "type", and init reads
 * it back before super.init, so initLayoutManger and doConvert both see it. setKeyWord hands the
 * keyword to the presenter, which refreshes the tab and later calls setList with the rows and then
 * courseKeywordList, which is forwarded to the holding SearchCourseActivity. Type "3" rows fill a
 * simple card here; every other type hands binding to CourseMsgBigImageView.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse.child;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.user.searchcourse.CourseMsgBigImageView;
import com.raltevia.weixue_rn.vp.user.searchcourse.SearchCourseActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 学习  搜索结果
 */
public class SearchCourseChildFragment extends WxListQuickFragment<HttpCourseDetail, SearchCourseChildView, SearchCourseChildPresenter> implements SearchCourseChildView {

    /**
     * Tab type from the arguments, compared as text and also parsed with Pub.getInt; doConvert may
     * rewrite "4" to "0" in place.
     */
    private String type;

    public static SearchCourseChildFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        SearchCourseChildFragment fragment = new SearchCourseChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        return new BaseQuickControl.Builder()
                .setUserEmptyView(true)
                .setItemResourceId(R.layout.search_course_new_item)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle);
    }


    @Override
    protected void init() {
        // Read before super.init so that type is already set when any base setup runs.
        type = getArguments().getString("type");
        super.init();
    }

    /**
     * Left empty, so base-class requests to show a progress bar have no effect on this tab.
     */
    @Override
    protected void showProgressBar(boolean show) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resets the base-class flag once the fragment leaves its activity.
        isSetEmptyViewAfterData = false;
    }

    @Override
    public void setList(List data, boolean loadmore) {
        super.setList(data, loadmore);
    }

    @Override
    protected void initLayoutManger() {
        // Type "2" gets a two-column grid with 11dp side padding on the RecyclerView; every other
        // type keeps the base layout manager.
        if (TextUtils.equals(type, "2")) {
            mRecyclerView.setPadding(UIUtil.dip2px(getContext(), 11), 0, UIUtil.dip2px(getContext(), 11), 0);
            RecyclerViewUtils.InitGridRecyclerView(mRecyclerView, getContext(), 2);
        } else {
            super.initLayoutManger();
        }
    }

    @Override
    public SearchCourseChildPresenter createPresenter() {
        return new SearchCourseChildPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpCourseDetail model, int positon) {
        // Type "3" card: the time row is hidden first because holders are reused, and it is shown
        // again only when both start and end times are non-empty. Tapping the row opens course
        // detail for this model.
        if (TextUtils.equals(type, "3")) {
            ((TextView) helper.getView(R.id.time)).setVisibility(View.GONE);
            ((WxImageView) helper.getView(R.id.course_image)).show(model.getImage());
            ((WxTextView) helper.getView(R.id.course_name)).setText(model.getTitle());
            ((WxTextView) helper.getView(R.id.teacher_name)).setVisibility(Pub.isStringNotEmpty(model.getTeachers()) ? View.VISIBLE : View.GONE);
            ((WxTextView) helper.getView(R.id.teacher_name)).setText(String.format("讲师：%s", model.getTeachers()));

            if (Pub.isStringNotEmpty(model.getTime_start()) && Pub.isStringNotEmpty(model.getTime_end())) {
                ((TextView) helper.getView(R.id.time)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.time)).setText(String.format("开课时间：%s-%s",
                        TimeUtils.getNormalShortTime(model.getTime_start()),
                        TimeUtils.getHHmmString(model.getTime_end())
                ));
            }
            ((LinearLayout) helper.getView(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WxActivityUtil.goToCourseDetailActivity(getContext(), model);
                }
            });
            return;
        }
        // This rewrites the field itself, so after the first bound row the tab acts as type 0 for
        // every later row and check. CourseMsgBigImageView therefore receives 0 in place of 4.
        if (TextUtils.equals(type, "4"))
            type = "0";

        ((CourseMsgBigImageView) helper.getView(R.id.course_msg_view)).setCourseType(Pub.getInt(type));
        // Grid cells (type 2) drop the divider and get 5dp side padding, while list rows keep the
        // divider and get 16dp.
        helper.getView(R.id.view_line).setVisibility(Pub.getInt(type) == 2 ? View.GONE : View.VISIBLE);
        ((CourseMsgBigImageView) helper.getView(R.id.course_msg_view)).setCourseModel(model);
        if (Pub.getInt(type) == 2) {
            ((LinearLayout) helper.getView(R.id.item_view)).setPadding(UIUtil.dip2px(getContext(), 5), 0, UIUtil.dip2px(getContext(), 5), 0);
            return;
        }
        ((LinearLayout) helper.getView(R.id.item_view)).setPadding(UIUtil.dip2px(getContext(), 16), 0, UIUtil.dip2px(getContext(), 16), 0);
    }


    /**
     * Called by the hosting screen; the presenter stores the keyword and forces a refresh.
     */
    public void setKeyWord(String keyword) {
        getPresenter().setKeyWord(keyword);
    }


    @Override
    public void courseKeywordList() {
        // The null check covers a callback that arrives after detach; the cast needs the host to
        // be a SearchCourseActivity.
        if (getHoldingActivity() != null)
            ((SearchCourseActivity) getHoldingActivity()).courseKeywordList();
    }

    @Override
    protected int getPrePage() {
        // Page size is 6 while a keyword is set, the same per_page value the presenter sends;
        // otherwise the base size is used.
        if (Pub.isStringNotEmpty(getPresenter().getKeyword()))
            return 6;
        return super.getPrePage();
    }
}
