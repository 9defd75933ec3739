/*
 * Binds one assessment record into a list row. Each row shows the assessor's name and position,
 * the avatar, the time, the content and the score text, plus five star images. The numeric score
 * chooses the star pattern in half-star steps, so a score from 0 to 10 fills five stars with each
 * point worth half a star. All three constructors pass their arguments straight to
 * BaseQuickAdapter. ImprovementListActivity uses the layout-only constructor and supplies the rows
 * later through setNewData.
 */
package com.raltevia.weixue_rn.vp.improve_assessment;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.List;

public class ImprovementAdapter extends BaseQuickAdapter<AssessmentModel.ListBean.AssessmentBean,BaseViewHolder> {
    /**
     * Takes both the row layout and the initial rows.
     */
    public ImprovementAdapter(int layoutResId, List<AssessmentModel.ListBean.AssessmentBean> data) {
        super(layoutResId, data);
    }

    /**
     * Takes only the rows, so the row layout must come from elsewhere in the base adapter.
     */
    public ImprovementAdapter(List<AssessmentModel.ListBean.AssessmentBean> data) {
        super(data);
    }

    /**
     * Takes only the row layout; the list screen uses this one and adds data afterwards with
     * setNewData.
     */
    public ImprovementAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssessmentModel.ListBean.AssessmentBean item) {
        ImageView iv1=helper.getView(R.id.iv_1);
        ImageView iv2=helper.getView(R.id.iv_2);
        ImageView iv3=helper.getView(R.id.iv_3);
        ImageView iv4=helper.getView(R.id.iv_4);
        ImageView iv5=helper.getView(R.id.iv_5);
        TextView tvContent=helper.getView(R.id.tv_content);
        TextView tvTime=helper.getView(R.id.tv_time2);
        TextView tvName=helper.getView(R.id.tv_name);
        TextView tvScore=helper.getView(R.id.tv_score);
        WxUserHeadView head=helper.getView(R.id.head_image);
        // Name and position are joined with a single space.
        tvName.setText(item.getName()+" "+item.getPosition());
        // The name is passed together with the avatar to the head view.
        head.show(item.getName(), item.getAvatar());
        tvTime.setText(item.getTime());
        tvContent.setText(item.getContent());
        // The score is shown as it arrives, followed by the unit character.
        tvScore.setText(item.getScore()+"分");
        // The switch gives score n a total of n/2 full stars, plus one half star when n is odd,
        // and leaves the remaining stars grey. For example, 7 gives three light stars, a half star
        // in the fourth place and a grey fifth star. A score outside 0 to 10 matches no case, so
        // the five images keep whatever they last showed.
        switch (Pub.getInt(item.getScore())) {
            // Zero lights no star.
            case 0:
                iv1.setImageResource(R.drawable.showcasing_star_ash);
                iv2.setImageResource(R.drawable.showcasing_star_ash);
                iv3.setImageResource(R.drawable.showcasing_star_ash);
                iv4.setImageResource(R.drawable.showcasing_star_ash);
                iv5.setImageResource(R.drawable.showcasing_star_ash);
                break;
            case 1:
                iv1.setImageResource(R.drawable.showcasing_star_half_light);
                iv2.setImageResource(R.drawable.showcasing_star_ash);
                iv3.setImageResource(R.drawable.showcasing_star_ash);
                iv4.setImageResource(R.drawable.showcasing_star_ash);
                iv5.setImageResource(R.drawable.showcasing_star_ash);
                break;
            case 2:
                iv1.setImageResource(R.drawable.showcasing_star_light);
                iv2.setImageResource(R.drawable.showcasing_star_ash);
                iv3.setImageResource(R.drawable.showcasing_star_ash);
                iv4.setImageResource(R.drawable.showcasing_star_ash);
                iv5.setImageResource(R.drawable.showcasing_star_ash);
                break;
            case 3:
                iv1.setImageResource(R.drawable.showcasing_star_light);
                iv2.setImageResource(R.drawable.showcasing_star_half_light);
                iv3.setImageResource(R.drawable.showcasing_star_ash);
                iv4.setImageResource(R.drawable.showcasing_star_ash);
                iv5.setImageResource(R.drawable.showcasing_star_ash);
                break;
            case 4:
                iv1.setImageResource(R.drawable.showcasing_star_light);
                iv2.setImageResource(R.drawable.showcasing_star_light);
                iv3.setImageResource(R.drawable.showcasing_star_ash);
                iv4.setImageResource(R.drawable.showcasing_star_ash);
                iv5.setImageResource(R.drawable.showcasing_star_ash);
                break;
            case 5:
                iv1.setImageResource(R.drawable.showcasing_star_light);
                iv2.setImageResource(R.drawable.showcasing_star_light);
                iv3.setImageResource(R.drawable.showcasing_star_half_light);
                iv4.setImageResource(R.drawable.showcasing_star_ash);
                iv5.setImageResource(R.drawable.showcasing_star_ash);
                break;
            case 6:
                iv1.setImageResource(R.drawable.showcasing_star_light);
                iv2.setImageResource(R.drawable.showcasing_star_light);
                iv3.setImageResource(R.drawable.showcasing_star_light);
                iv4.setImageResource(R.drawable.showcasing_star_ash);
                iv5.setImageResource(R.drawable.showcasing_star_ash);
                break;
            case 7:
                iv1.setImageResource(R.drawable.showcasing_star_light);
                iv2.setImageResource(R.drawable.showcasing_star_light);
                iv3.setImageResource(R.drawable.showcasing_star_light);
                iv4.setImageResource(R.drawable.showcasing_star_half_light);
                iv5.setImageResource(R.drawable.showcasing_star_ash);
                break;
            case 8:
                iv1.setImageResource(R.drawable.showcasing_star_light);
                iv2.setImageResource(R.drawable.showcasing_star_light);
                iv3.setImageResource(R.drawable.showcasing_star_light);
                iv4.setImageResource(R.drawable.showcasing_star_light);
                iv5.setImageResource(R.drawable.showcasing_star_ash);
                break;
            case 9:
                iv1.setImageResource(R.drawable.showcasing_star_light);
                iv2.setImageResource(R.drawable.showcasing_star_light);
                iv3.setImageResource(R.drawable.showcasing_star_light);
                iv4.setImageResource(R.drawable.showcasing_star_light);
                iv5.setImageResource(R.drawable.showcasing_star_half_light);
                break;
            // Ten is the top value and lights all five stars.
            case 10:
                iv1.setImageResource(R.drawable.showcasing_star_light);
                iv2.setImageResource(R.drawable.showcasing_star_light);
                iv3.setImageResource(R.drawable.showcasing_star_light);
                iv4.setImageResource(R.drawable.showcasing_star_light);
                iv5.setImageResource(R.drawable.showcasing_star_light);
                break;
        }

    }
}
