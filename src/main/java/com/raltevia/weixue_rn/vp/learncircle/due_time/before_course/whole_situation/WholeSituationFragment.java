/*
 * Lists the members of one progress group (index 0 completed, 1 in progress, 2 not completed) as a
 * six-column grid of avatars and names. A refresh asks the presenter for the detail, and
 * setSituationDetail receives it, pushes all three counts up to WholeSituationActivity, and shows
 * this page's group. Groups longer than twelve start collapsed to their first twelve members with
 * an expand footer; the footer's click swaps between the full list and the short slice and tracks
 * the state in isExpand. An empty group hides the grid and shows a tappable empty area that
 * triggers another refresh.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.whole_situation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpAllSituation;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpSituationMember;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle.OtherCircleActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.whole_situation.child_detail.WholeSituationFragmentPresenter;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.whole_situation.child_detail.WholeSituationFragmentView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.ArrayList;
import java.util.List;

public class WholeSituationFragment extends WxFragment<Object, WholeSituationFragmentView, WholeSituationFragmentPresenter> implements WholeSituationFragmentView {
    /**
     * Expand/collapse footer, inflated once in init and attached only while the group exceeds
     * maxExpendSize.
     */
    private View mFootView;
    /**
     * Group shown by this page; set from each setSituationDetail call and read by the footer
     * click, defaulting to 0 before any detail arrives.
     */
    private int index;
    @BindView(R.id.fl_content)
    FrameLayout flEmpty;
    @BindView(R.id.empty_layout)
    View mEmptyLayout;
    private PeopleAdapter mAdapter;
    private String courseName;
    private String learnId;


    /**
     * Builds a page with its arguments in a Bundle; this class reads back only courseName and
     * learn_id in getParamsFromBundle.
     */
    public static WholeSituationFragment getInstance(int type, int item, String learnId, String id, String courseName) {
        WholeSituationFragment wholeSituationFragment = new WholeSituationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("index", item);
        bundle.putString("learn_id", learnId);
        bundle.putString("course_id", id);
        bundle.putString("courseName", courseName);
        wholeSituationFragment.setArguments(bundle);
        return wholeSituationFragment;
    }


    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    private int type;
    /**
     * Full member lists per group and their first-twelve slices; the slices are subList views of
     * the full lists, and the footer click switches between the two.
     */
    List<HttpSituationMember> list_finish;
    List<HttpSituationMember> list_finish_small;
    List<HttpSituationMember> list_learning;
    List<HttpSituationMember> list_learning_small;
    List<HttpSituationMember> un_learn;
    List<HttpSituationMember> un_learn_small;
    TextView tvExpand;
    /**
     * Twelve is two full rows of the six-column grid.
     */
    int maxExpendSize = 12;
    /**
     * True while the full list is shown; reset to false whenever new detail arrives.
     */
    boolean isExpand = false;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        courseName = getParamsString("courseName");
        learnId = getParamsString("learn_id");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getDetail();
    }

    @Override
    public WholeSituationFragmentPresenter createPresenter() {
        return new WholeSituationFragmentPresenter();
    }

    @Override
    protected void init() {
        super.init();
        // Tapping the empty area retries loading through onRefresh.
        flEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });


        mAdapter = new PeopleAdapter(R.layout.item_all_situation_people);
        RecyclerViewUtils.InitGridRecyclerView(mRecycleView, getContext(), 6);
        mRecycleView.setAdapter(mAdapter);

        // Inflated against the grid's parent for layout params but not attached; the adapter adds
        // it as a footer when needed.
        mFootView = getLayoutInflater().inflate(R.layout.ui_all_situation_footer, (ViewGroup) mRecycleView.getParent(), false);
        LinearLayout linearLayout = mFootView.findViewById(R.id.ll_expand);
        tvExpand = mFootView.findViewById(R.id.tv_expand);
        ImageView ivExpand = mFootView.findViewById(R.id.iv_expand);

        mAdapter.getData().size();
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by replacing the adapter data: e.g. for 20 completed members, collapsed
                // shows 12, expanding shows 20 and changes the text to 收起, collapsing returns to
                // the 12-member slice.
                if (!isExpand) {
                    // 当前是收起的状态，点击后需要展示全部
                    switch (index) {
                        case 0:
                            setNewData(list_finish);
                            break;
                        case 1:
                            setNewData(list_learning);
                            break;
                        case 2:
                            setNewData(un_learn);
                            break;
                    }
                    tvExpand.setText("收起");
                    ivExpand.setImageResource(R.drawable.ic_jt_xiangxiashang_xh);
                    mAdapter.notifyDataSetChanged();
                    isExpand = true;
                } else {
                    // 当前是展开的状态，点击后需要收起
                    switch (index) {
                        case 0:
                            setNewData(list_finish_small);
                            break;
                        case 1:
                            setNewData(list_learning_small);
                            break;
                        case 2:
                            setNewData(un_learn_small);
                            break;
                    }
                    tvExpand.setText("展开");
                    ivExpand.setImageResource(R.drawable.ic_jt_xiangxia_xh);
                    mAdapter.notifyDataSetChanged();
                    isExpand = false;
                }

            }
        });
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_all_situation;
    }

    @Override
    public void setSituationDetail(int index, int type, HttpAllSituation detail) {
        // The index is stored even when detail is null, so later footer clicks use this group.
        this.index = index;
        // New detail always starts collapsed with no footer; the footer is re-added below only if
        // the group is still longer than twelve.
        if (detail != null) {
            isExpand = false;
            tvExpand.setText("展开");
            ((ImageView) mFootView.findViewById(R.id.iv_expand)).setImageResource(R.drawable.ic_jt_xiangxia_xh);
            mAdapter.removeAllFooterView();
        }
        // Every page reports all three counts, so whichever page loads first fills in all tab
        // titles.
        if (detail != null && getHoldingActivity() instanceof WholeSituationActivity) {
            // 触发Activity的数据统计
            ((WholeSituationActivity) getHoldingActivity()).setNums(
                    Pub.getListSize(detail.getList_finish()),
                    Pub.getListSize(detail.getList_learning()),
                    Pub.getListSize(detail.getList_unlearn())
            );
        }
        switch (index) {
            case 0:
                if (detail != null) {
                    List<HttpSituationMember> list = detail.getList_finish();
                    new ArrayList<>();
                    this.list_finish = list;
                    int listSize = Pub.getListSize(list);
                    // Only groups longer than twelve get the footer; exactly twelve members shows
                    // the whole list without it.
                    if (listSize > maxExpendSize) {
                        // subList(0, 12) is a view backed by list, so it keeps the first twelve
                        // members in their original order.
                        list_finish_small = list.subList(0, maxExpendSize);
                        mAdapter.setFooterView(mFootView);
                        setNewData(list_finish_small);
                    } else {
                        setNewData(list);
                    }
                }
                break;
            case 1:
                if (detail != null) {
                    List<HttpSituationMember> list = detail.getList_learning();
                    new ArrayList<>();
                    this.list_learning = list;
                    int listSize = Pub.getListSize(list);
                    if (listSize > maxExpendSize) {
                        list_learning_small = list.subList(0, maxExpendSize);
                        mAdapter.setFooterView(mFootView);
                        setNewData(list_learning_small);
                    } else {
                        setNewData(list);
                    }
                }
                break;
            case 2:
                if (detail != null) {
                    List<HttpSituationMember> list = detail.getList_unlearn();
                    new ArrayList<>();
                    this.un_learn = list;
                    int listSize = Pub.getListSize(list);
                    if (listSize > maxExpendSize) {
                        un_learn_small = list.subList(0, maxExpendSize);
                        mAdapter.setFooterView(mFootView);
                        setNewData(un_learn_small);
                    } else {
                        setNewData(list);
                    }
                }
                break;
        }
    }

    private void setNewData(List<HttpSituationMember> list) {
        // Non-empty data replaces the adapter contents and shows the grid; otherwise the grid is
        // hidden and the empty views shown, leaving the adapter's old data in place.
        if (Pub.getListSize(list) > 0) {
            flEmpty.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.INVISIBLE);
            mAdapter.setNewData(list);
        } else {
            mRecycleView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
            flEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Binds one member cell: the name label, the avatar view built from name and avatar, and a
     * click that opens that member's circle page.
     */
    public class PeopleAdapter extends BaseQuickAdapter<HttpSituationMember, BaseViewHolder> {

        public PeopleAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HttpSituationMember item) {
            WxUserHeadView wxUserHeadView = (WxUserHeadView) helper.getView(R.id.contact_item_image);
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            tvName.setText(item.getFullname());
            wxUserHeadView.show(item.getFullname(), item.getAvatar());

            // 条目点击
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the tapped member's circle with this page's learnId and the member's
                    // customer id; the listener is replaced on every bind, so a recycled cell
                    // opens its current member.
                    OtherCircleActivity.show(WholeSituationFragment.this.getContext(), learnId, item.getCustomer_id());
                }
            });
        }
    }
}
