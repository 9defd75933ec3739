/*
 * Shows reward tasks as coloured cards in a staggered grid, built on WxListQuickFragment with
 * OfferRewardPresenter. init fills the list from entries built in place, styles the grid, and
 * wires the release icon. The release icon and the empty-state button both reach the release
 * screen through add. doConvert binds each HttpOfferReward to a card: it sets the text, picks a
 * random background from colors, and opens the task detail screen when the card is tapped.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.release.ReleaseTaskActivity;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.task_detail.HttpOfferReward;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.task_detail.PointTaskDetailActivity;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.emptyview.circle.OfferRewardEmptyView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.Arrays;
import java.util.Random;

public class OfferRewardFragment extends WxListQuickFragment<HttpOfferReward, OfferRewardView, OfferRewardPresenter> implements OfferRewardView {


    public static OfferRewardFragment getInstance() {
        return new OfferRewardFragment();
    }

    /**
     * Drawable resource ids for the card backgrounds; doConvert indexes into this array, so it
     * must be filled in init before any row is bound.
     */
    private int[] colors;
    @BindView(R.id.iv_release)
    ImageView ivRelease;

    @Override
    protected void init() {
        super.init();
        colors = new int[]{R.drawable.bg_reward_ff4dd599, R.drawable.bg_reward_ff653ebf, R.drawable.bg_reward_ff2981ed, R.drawable.bg_reward_ffea582d, R.drawable.bg_reward_ff01c0f2};

        // Each entry takes fixed text, the current user's avatar from Config and the point value
        // "2"; two of the entries carry long text so that cards differ in height.
        HttpOfferReward httpOfferReward = new HttpOfferReward("你好", Config.getUser().getAvatar(), "你哈的范德萨发 对的", "2");
        HttpOfferReward httpOfferReward1 = new HttpOfferReward("你好", Config.getUser().getAvatar(), "你哈的范德萨发 对的", "2");
        HttpOfferReward httpOfferReward2 = new HttpOfferReward("你好", Config.getUser().getAvatar(), "你哈的范德萨发 你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发对的", "2");
        HttpOfferReward httpOfferReward3 = new HttpOfferReward("你好", Config.getUser().getAvatar(), "你哈的范德萨发 你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发你哈的范德萨发对的", "2");


        // Nine rows are built from four objects: httpOfferReward1 appears four times,
        // httpOfferReward2 and httpOfferReward3 twice each, and httpOfferReward once.
        setList(Arrays.asList(httpOfferReward, httpOfferReward1, httpOfferReward2, httpOfferReward3, httpOfferReward1, httpOfferReward1, httpOfferReward2, httpOfferReward1, httpOfferReward3));

        ivRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });
        // The side padding is 16dp and the top padding is half of that (8dp), with none at the
        // bottom, so the last card can scroll to the edge.
        int padding16 = DensityUtil.dp2px(getContext(),16);
        mRecyclerView.setPadding(padding16,padding16/2,padding16,0);
        // Adds a 6dp gap between cards along both axes of the grid.
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtil.dp2px(getContext(),6),DensityUtil.dp2px(getContext(),6)));
    }

    /**
     * Single entry point to ReleaseTaskActivity, used by both the release icon and the empty-view
     * button.
     */
    private void add() {
        ReleaseTaskActivity.show(getContext());
    }

    @Override
    protected void initLayoutManger() {
        // A staggered grid lets each card keep its own height, which matters because content
        // length varies widely.
        RecyclerViewUtils.initStaggeredGridLayoutRecyclerView(mRecyclerView, getContext());
    }

    @Override
    protected void allocEmptyView() {
        mEmptyLayout = new OfferRewardEmptyView(getContext(), mRecyclerView);
    }

    @Override
    protected void execEmptyView() {
        super.execEmptyView();
        // The cast holds only because allocEmptyView assigns an OfferRewardEmptyView to
        // mEmptyLayout; if that allocation changes, this line fails.
        OfferRewardEmptyView emptyView = (OfferRewardEmptyView) mEmptyLayout;
        WxButton button = emptyView.getWxButton();
        button.setBackType(BackType.INSIDE_MAIN);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });
        emptyView.setWxFirstTextView("暂未有待领取的悬赏任务");
        emptyView.setWxSecondTextView("您可以发布您的悬赏任务");
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        return new BaseQuickControl.Builder()
                .setAppTitle("任务悬赏")
                .setLayoutResId(R.layout.fragment_offer_reward)
                .setItemResourceId(R.layout.item_offer_reward);
    }

    @Override
    public OfferRewardPresenter createPresenter() {
        return new OfferRewardPresenter();
    }

    @Override
    protected int setItemResoureId() {
        // Returns 0 because the item layout is supplied through setItemResourceId in
        // initWxQuickParams instead.
        return 0;
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpOfferReward data, int position) {
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvName = helper.getView(R.id.tv_name);
        WxUserHeadView ivUser= helper.getView(R.id.iv_user);

        TextView tvPoint = helper.getView(R.id.tv_point);
        TextView tvReceive = helper.getView(R.id.tv_receive);
        tvPoint.setText(data.getPoint());
        tvContent.setText(data.getContent());
        tvName.setText(data.getName());
        int power = position % 4;
        // A fresh Random is drawn on each bind, giving an index from 0 to 4 for the five colors;
        // because it is drawn anew, a row may change colour each time it is rebound.
        Random random = new Random();
        int background = random.nextInt(colors.length);
        helper.getView(R.id.ll_content).setBackgroundResource(colors[background]);
        // The listener captures data, which is why that parameter is final, and passes it to the
        // detail screen.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointTaskDetailActivity.show(getContext(), data);
            }
        });
        tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public String setAppTitle() {
        return "任务悬赏";
    }


}
