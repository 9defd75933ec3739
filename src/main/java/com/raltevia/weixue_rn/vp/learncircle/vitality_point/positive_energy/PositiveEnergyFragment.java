/*
 * Displays a feed of HttpEnergy entries in a fragment, where each row shows a head image, name,
 * time, tag, content and a like icon. init shows the title bar's two right icons, then builds two
 * entries from the current user's avatar and nickname and hands them to setList. doConvert maps
 * one HttpEnergy onto its row's views.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.positive_energy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.Arrays;

public class PositiveEnergyFragment extends WxListQuickFragment<HttpEnergy, PositiveEnergyView, PositiveEnergyPresenter> implements PositiveEnergyView {


    /**
     * Factory with no arguments that returns a new fragment on each call.
     */
    public static PositiveEnergyFragment getInstance() {
        PositiveEnergyFragment fragment = new PositiveEnergyFragment();
        return fragment;
    }

    @Override
    public PositiveEnergyPresenter createPresenter() {
        return new PositiveEnergyPresenter();
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Sets the inherited isUserControl flag while building the parameters, in the same way as
        // the job list fragment.
        isUserControl = true;
        return new BaseQuickControl.Builder()
                .setAppTitle("正能量")
                .setLayoutResId(R.layout.fragment_positive_energy)
                .setItemResourceId(R.layout.item_positive_energy);
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpEnergy item, int i) {
        // Each row's texts and like image are set again on every bind, so a reused row holder
        // shows only the current item's values in those views.
        WxUserHeadView wxUserAvatar = helper.getView(R.id.iv_user);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCreateTime = helper.getView(R.id.tv_create_time);
        TextView tvTag = helper.getView(R.id.tv_tag);
        TextView tvContent = helper.getView(R.id.tv_content);
        LinearLayout llLike = helper.getView(R.id.ll_like);
        ImageView ivLove = helper.getView(R.id.iv_like);
        TextView tvLikeCount = helper.getView(R.id.tv_like);

        // Passes the name together with the avatar to the head view.
        wxUserAvatar.show(item.getName(), item.getAvatar());
        tvName.setText(item.getName());
        tvCreateTime.setText(item.getCreate_time());
        tvTag.setText(item.getTag());
        tvContent.setText(item.getContent());

        //是否已点赞
        boolean isOnline = BoolEnum.isTrue(item.getIs_like());
        // BoolEnum.isTrue chooses between the two love drawables. The entries built in init never
        // set is_like, so their icon depends on that field's default value.
        int idRes = isOnline ? R.drawable.ic_click_love_r_xh : R.drawable.ic_click_love_g_hs_xh;
        ivLove.setImageResource(idRes);
    }

    @Override
    protected void init() {
        super.init();

        // Makes the second right icon visible and sets the first right icon's image before click
        // listeners are attached to both.
        mTitleLayout.setVisiableIvRightComplete2(R.drawable.ic_back_share_ac_b3_xh);
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_b_xh);

        mTitleLayout.getIvRightComplete2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mTitleLayout.getIvRightComplete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Avatar and nickname come from Config.getUser(). If it returns null, this step throws a
        // NullPointerException.
        HttpEnergy httpEnergy = new HttpEnergy();
        httpEnergy.setAvatar(Config.getUser().getAvatar());
        httpEnergy.setCreate_time("2020-12-12 10:12:12");
        httpEnergy.setContent("完成了一个任务，获得10积分");
        httpEnergy.setTag("悬赏");
        httpEnergy.setName(Config.getUser().getNickname());

        // The second entry repeats every value of the first, so the list shows two identical rows.
        HttpEnergy httpEnergy2 = new HttpEnergy();
        httpEnergy2.setAvatar(Config.getUser().getAvatar());
        httpEnergy2.setCreate_time("2020-12-12 10:12:12");
        httpEnergy2.setContent("完成了一个任务，获得10积分");
        httpEnergy2.setTag("悬赏");
        httpEnergy2.setName(Config.getUser().getNickname());


        // Arrays.asList gives a fixed-size list, so adding to or removing from that same list
        // object would throw UnsupportedOperationException.
        setList(Arrays.asList(httpEnergy, httpEnergy2));
    }

    @Override
    public String setAppTitle() {
        // Returns the same title text that initWxQuickParams passes to the builder.
        return "正能量";
    }

    @Override
    protected int setItemResoureId() {
        // Returns 0, while the row layout id item_positive_energy is passed to the builder.
        return 0;
    }

    @Override
    public int setViewInVisible() {
        // Returns the constant 17 through this override.
        return 17;
    }
}
