/*
 * Adapts a learning-status list fragment to series courses. Each row is bound through a
 * SingleCourseItemView plus a grid of action items supplied by the presenter. The row's right-hand
 * swipe action calls cancelLearningServer for that row's course. Tag clicks write a college id and
 * a show flag into the presenter's params. Tag requests go to the presenter's college tag call,
 * and a received tag list is reshaped by the presenter before it reaches the inherited adapter.
 */
package com.raltevia.weixue_rn.vp.user.study_manager_new.series;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatueModel;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatuePresenter;
import com.raltevia.weixue_rn.vp.user.learningmanager.linelearning.LineClassLearningStatueFragment;
import com.raltevia.weixue_rn.vp.user.study_manager_new.SingleCourseItemView;
import com.raltevia.weixue_rn.wxui.swipe.EasySwipeMenuLayout;

import java.util.List;

public class SeriesCourseFragment extends LineClassLearningStatueFragment {

    /**
     * The params are stored under the key "BrandParams", so any code reading the arguments must
     * use that exact key.
     */
    public static SeriesCourseFragment newInstance(BrandParams params) {
        Bundle args = new Bundle();
        args.putSerializable("BrandParams", params);
        SeriesCourseFragment fragment = new SeriesCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCourseDetail model, int position) {

        final HttpCourseDetail finalModel = model;
        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) holder.getView(R.id.easy_swipe_layout);
        SingleCourseItemView singleCourseItemView = holder.getView(R.id.single_course);
        singleCourseItemView.setCourseModel(model);

        LearningStatuePresenter presenter = getPresenter();
        List<LearningStatueModel> data = presenter.getLineGridDataList(model);
        // The grid is made visible again first because a recycled holder may still be hidden from
        // an earlier row with no data.
        holder.<GridView>getView(R.id.grid_view).setVisibility(View.VISIBLE);
        // More than 4 entries go through getShowButtonData, none hides the grid, and 1 to 4 go
        // through reChangeData. Each case builds a fresh adapter that gets the swipe layout, then
        // calls the presenter again for the list passed to replaceAll.
        if (data.size() > 4) {
            SimpleViewHolderAdapter mAdapter = initGridAdapter(presenter.getShowButtonData(data), easySwipeMenuLayout);
            holder.<GridView>getView(R.id.grid_view).setAdapter(mAdapter);
            mAdapter.replaceAll(presenter.getShowButtonData(data));
        } else if (data.size() == 0) {
            holder.<GridView>getView(R.id.grid_view).setVisibility(View.GONE);
        } else {
            SimpleViewHolderAdapter mAdapter = initGridAdapter(presenter.reChangeData(data), easySwipeMenuLayout);
            holder.<GridView>getView(R.id.grid_view).setAdapter(mAdapter);
            mAdapter.replaceAll(presenter.reChangeData(data));
        }
        // The listener captures finalModel, so tapping the right view cancels the course bound to
        // this holder at bind time.
        holder.<TextView>getView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelLearningServer(finalModel);
            }
        });

    }

    @Override
    protected void brandItemClick(HttpTagList httpTagList) {
        // show defaults to "1" and becomes "0" only when the tag's name equals the cancel-study
        // label exactly; empty names keep "1".
        this.getPresenter().getParams().setCollege_id(httpTagList.getCollege_id());
        this.getPresenter().getParams().setShow("1");
        if (Pub.isStringNotEmpty(httpTagList.getName())) {
            if (TextUtils.equals(httpTagList.getName(), "取消学习")) {
                this.getPresenter().getParams().setShow("0");
            }

        }
    }

    @Override
    public void setStatueTagList(List<HttpTagList> tagList) {
        // mAdapter here is the inherited field, not the per-row grid adapters created in
        // doConvert.
        mAdapter.putList(getPresenter().reChangeCollegeData(tagList));
    }

    @Override
    protected void getTagRequest() {
        this.getPresenter().getCollegeTags();
    }
}
