/*
 * Shows series-course rows by reusing LineClassLearningStatueFragment, changing only how each row
 * is filled and which tag list is requested. Each row gets its course model, hides the class time
 * and shows a grid of actions. The presenter shapes the grid data according to how many actions
 * there are. The right swipe button cancels learning for that course, and newInstance passes
 * BrandParams in the fragment arguments.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;
import com.raltevia.weixue_rn.vp.user.learningmanager.linelearning.LineClassLearningStatueFragment;
import com.raltevia.weixue_rn.vp.user.study_manager_new.SingleCourseItemView;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.swipe.EasySwipeMenuLayout;

import java.util.List;

public class LearningManagerSeriesCoursesFragment extends LineClassLearningStatueFragment {

    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail courseDetailModel, int position) {
        ((SingleCourseItemView) holder.getView(R.id.single_course)).setStatusSetBottom(true);
        ((SingleCourseItemView) holder.getView(R.id.single_course)).setCourseModel(courseDetailModel);
        // Handed to the grid adapter together with the action data.
        EasySwipeMenuLayout easySwipeMenuLayout = holder.getView(R.id.easy_swipe_layout);
        ((WxTextView) holder.getView(R.id.curricula_time)).setVisibility(View.GONE);
        List<LearningStatueModel> models = getPresenter().getLineGridDataList(courseDetailModel);
        ((GridView) holder.getView(R.id.grid_view)).setVisibility(View.VISIBLE);
        // More than four actions go through getShowButtonData, none hides the grid, and one to
        // four go through reChangeData; for example, six actions take the first branch and three
        // take the last. Each branch builds the transformed list twice, once for the adapter and
        // once for replaceAll.
        if (models.size() > 4) {
            SimpleViewHolderAdapter adapter = initGridAdapter(getPresenter().getShowButtonData(models), easySwipeMenuLayout);
            ((GridView) holder.getView(R.id.grid_view)).setAdapter(adapter);
            adapter.replaceAll(getPresenter().getShowButtonData(models));
        } else if (models.size() == 0) {
            ((GridView) holder.getView(R.id.grid_view)).setVisibility(View.GONE);
        } else {
            SimpleViewHolderAdapter adapter = initGridAdapter(getPresenter().reChangeData(models), easySwipeMenuLayout);
            ((GridView) holder.getView(R.id.grid_view)).setAdapter(adapter);
            adapter.replaceAll(getPresenter().reChangeData(models));
        }
        ((TextView) holder.getView(R.id.right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels learning for the course of this row only, which the listener captures as
                // the final courseDetailModel.
                cancelLearningServer(courseDetailModel);
            }
        });
    }

    @Override
    protected void getTagRequest() {
        // Series pages ask the presenter for series tags instead of making the parent's tag
        // request.
        getPresenter().getSeriesTags();
    }

    public static LearningManagerSeriesCoursesFragment newInstance(BrandParams params) {
        Bundle args = new Bundle();
        // The params are stored under the "BrandParams" key as a Serializable.
        args.putSerializable("BrandParams" , params);
        LearningManagerSeriesCoursesFragment fragment = new LearningManagerSeriesCoursesFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
