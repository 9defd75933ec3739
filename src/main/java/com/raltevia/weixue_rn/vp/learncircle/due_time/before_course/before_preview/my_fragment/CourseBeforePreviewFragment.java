/*
 * One tab of a task's completion screen, listing members as a six-column grid of avatars and
 * names. getInstance packs the arguments, the fragment keeps page and learn_id, and the presenter
 * reads the rest. onRefresh and onRestart ask the presenter for the detail, and setFinishInfo
 * comes back with both lists. It pushes the finished and unfinished counts to the host activity,
 * picks its own list by page and shows it or the empty layout. On the page-1 tab inside
 * LearnBasicInfoActivity it also triggers the role request that ends in setHeadDetail.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.my_fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpAllPreview;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpSituationMember;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle.OtherCircleActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.LearnBasicInfoActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.CourseBeforePreviewActivity;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.List;

/**
 * 任务完成情况的一页：page 1 已完成，page 2 未完成
 */
public class CourseBeforePreviewFragment extends WxFragment<Object, CourseBeforePreviewFragmentView, CourseBeforePreviewFragmentPresenter> implements CourseBeforePreviewFragmentView {

    private RecyclerView mRecycleView;
    private FrameLayout flEmpty;
    private View mEmptyLayout;
    private BaseQuickAdapter<HttpSituationMember, BaseViewHolder> mAdapter;
    private int page;
    private String learnId;

    /**
     * These keys must match the reads: page and learn_id are read in getParamsFromBundle, while
     * type, learn_id, course_id and task_id are read by the presenter's handleArguments.
     */
    public static CourseBeforePreviewFragment getInstance(int page, int type, String learnId, String courseId, String courseName, String taskId) {
        CourseBeforePreviewFragment fragment = new CourseBeforePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putInt("type", type);
        bundle.putString("learn_id", learnId);
        bundle.putString("course_id", courseId);
        bundle.putString("courseName", courseName);
        bundle.putString("task_id", taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // page 1 selects the finished list and any other value selects the unfinished list.
        page = getParamsInt("page");
        learnId = getParamsString("learn_id");
    }

    @Override
    public CourseBeforePreviewFragmentPresenter createPresenter() {
        return new CourseBeforePreviewFragmentPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_all_situation;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        mRecycleView = dom(R.id.recycle_view);
        flEmpty = dom(R.id.fl_content);
        mEmptyLayout = dom(R.id.empty_layout);
        // Tapping the empty area reloads through onRefresh, which shows the loading indicator.
        flEmpty.setOnClickListener(v -> onRefresh());
        mAdapter = new BaseQuickAdapter<HttpSituationMember, BaseViewHolder>(R.layout.item_all_situation_people) {
            @Override
            protected void convert(BaseViewHolder helper, HttpSituationMember item) {
                WxUserHeadView wxUserHeadView = helper.getView(R.id.contact_item_image);
                TextView tvName = helper.getView(R.id.tv_name);
                tvName.setText(item.getFullname());
                wxUserHeadView.show(item.getFullname(), item.getAvatar());
                // learnId comes from this fragment's arguments, so every member opens in the
                // circle the screen was created for.
                helper.itemView.setOnClickListener(v -> OtherCircleActivity.show(getContext(), learnId, item.getCustomer_id()));
            }
        };
        RecyclerViewUtils.InitGridRecyclerView(mRecycleView, getContext(), 6);
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // true selects the request that shows loading; onRestart passes false for a silent reload.
        getPresenter().getDetail(true);
    }

    /**
     * 回到页面时静默刷新
     */
    public void onRestart() {
        // Returning to the page can happen before the presenter exists, so the reload is skipped
        // in that case.
        if (getPresenter() != null) {
            getPresenter().getDetail(false);
        }
    }

    @Override
    public void setFinishInfo(HttpAllPreview detail) {
        // A null detail leaves the counts, the list and the empty state exactly as they were.
        if (detail == null) {
            return;
        }
        int finish = Pub.getListSize(detail.getList_finish());
        int unfinish = Pub.getListSize(detail.getList_unfinish());
        // Both tabs receive the same detail, so each one reports the same pair of counts to the
        // host.
        if (getHoldingActivity() instanceof LearnBasicInfoActivity) {
            ((LearnBasicInfoActivity) getHoldingActivity()).setNums(finish, unfinish);
            // Only the page-1 tab asks for the role, so the header request is sent once per load
            // rather than once per tab.
            if (page == 1) {
                getPresenter().getRole(detail);
            }
        } else if (getHoldingActivity() instanceof CourseBeforePreviewActivity) {
            ((CourseBeforePreviewActivity) getHoldingActivity()).setNums(finish, unfinish);
        }
        List<HttpSituationMember> list = page == 1 ? detail.getList_finish() : detail.getList_unfinish();
        // When the chosen list has no entries, the old adapter data is not cleared; only the
        // RecyclerView is hidden behind the empty layout.
        if (Pub.getListSize(list) > 0) {
            flEmpty.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.INVISIBLE);
            mRecycleView.setVisibility(View.VISIBLE);
            mAdapter.setNewData(list);
        } else {
            mRecycleView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
            flEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setHeadDetail(HttpAllPreview detail, int permission, int outGroup) {
        // Any other host drops the header data.
        if (getHoldingActivity() instanceof LearnBasicInfoActivity) {
            ((LearnBasicInfoActivity) getHoldingActivity()).setHeadDetail(detail, permission, outGroup);
        }
    }
}
