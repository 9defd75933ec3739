/*
 * Shows a user's offline-class courses, each with a grid of status buttons, a swipe action that
 * cancels learning, and a row of tags that filters the list. The presenter supplies the button
 * models, the transformed tag list and the request parameters. A tag tap writes its id and a show
 * flag into those parameters. A refresh first asks for the tags and then runs the inherited list
 * refresh.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager.linelearning;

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
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatueFragment;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatueModel;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningStatuePresenter;
import com.raltevia.weixue_rn.vp.user.study_manager_new.SingleCourseItemView;
import com.raltevia.weixue_rn.wxui.swipe.EasySwipeMenuLayout;

import java.util.List;

public class LineClassLearningStatueFragment  extends LearningStatueFragment {
    public static final int LINE_STATUE = 5;

    /**
     * 供外部调用
     */
    public static LineClassLearningStatueFragment newInstance(BrandParams brandParams) {
        // The BrandParams go into the fragment's argument Bundle as a Serializable under
        // "BrandParams", so the framework can restore them when it recreates the fragment.
        Bundle args = new Bundle();
        args.putSerializable("BrandParams", brandParams);
        LineClassLearningStatueFragment fragment = new LineClassLearningStatueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void doConvert(ViewHolder helper, final HttpCourseDetail item, int position) {
        // The swipe layout is handed to the grid adapter so the status buttons can work with the
        // row's swipe menu.
        EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.easy_swipe_layout);
        helper.<SingleCourseItemView>getView(R.id.single_course).setStatusSetBottom(true);
        helper.<SingleCourseItemView>getView(R.id.single_course).setCourseModel(item);
        // The number of status models picks the branch: more than 4 (e.g. 6) uses
        // getShowButtonData, exactly 0 hides the grid, and 1 to 4 (e.g. 3) uses reChangeData.
        List<LearningStatueModel> learningStatueModelList = getPresenter().getLineGridDataList(item);
        if (learningStatueModelList.size() > 4) {//多过四个使用
            // The same presenter result is passed to the adapter constructor and again to
            // replaceAll, so the adapter ends up holding that list.
            SimpleViewHolderAdapter gridAdapter = initGridAdapter(getPresenter().getShowButtonData(learningStatueModelList), easySwipeMenuLayout);
            helper.<GridView>getView(R.id.grid_view).setAdapter(gridAdapter);
            // Rows are recycled, so visibility is set on every bind and a grid hidden for an empty
            // row is shown again here.
            helper.<GridView>getView(R.id.grid_view).setVisibility(View.VISIBLE);
            gridAdapter.replaceAll(getPresenter().getShowButtonData(learningStatueModelList));
        } else if (learningStatueModelList.size() == 0) {
            // With no status models the grid is hidden and keeps whatever adapter a recycled row
            // gave it.
            helper.<GridView>getView(R.id.grid_view).setVisibility(View.GONE);
        } else {
            SimpleViewHolderAdapter gridAdapter = initGridAdapter(getPresenter().reChangeData(learningStatueModelList), easySwipeMenuLayout);
            helper.<GridView>getView(R.id.grid_view).setAdapter(gridAdapter);
            helper.<GridView>getView(R.id.grid_view).setVisibility(View.VISIBLE);
            gridAdapter.replaceAll(getPresenter().reChangeData(learningStatueModelList));
        }
        // The view with id right cancels learning for the item of this row, which the listener
        // captures through the final parameter.
        helper.<TextView>getView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelLearningServer(item);
            }
        });
    }

    @Override
    public void setStatueTagList(List<HttpTagList> httpTagLists) {
        // Tags from the server pass through the presenter's reChangeTagData before they fill the
        // tag adapter.
        mAdapter.putList(getPresenter().reChangeTagData(httpTagLists));
    }

    @Override
    protected void brandItemClick(HttpTagList item) {
        // Each tag tap sets that tag's id and a default show flag of "1". Only a tag named exactly
        // "取消学习" changes the flag to "0".
        getPresenter().getParams().setTag_id(item.getTag_id());
        getPresenter().getParams().setShow("1");
        if(Pub.isStringNotEmpty(item.getName())&& TextUtils.equals(item.getName(),"取消学习")){
            getPresenter().getParams().setShow("0");
        }
    }

    @Override
    public void onRefresh() {
        // The tag request is made before the inherited refresh, so both the tags and the list
        // reload.
        getTagRequest();
        super.onRefresh();
    }

    protected void getTagRequest() {
        getPresenter().getTagList();
    }

    @Override
    public void setStatusNum(HttpHasStatusPageModelData httpHasStatusPageModelData) {

    }
}
