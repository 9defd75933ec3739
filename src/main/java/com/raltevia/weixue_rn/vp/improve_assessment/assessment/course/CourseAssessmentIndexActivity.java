/*
 * Shows a non-paged list of assessment targets for one course, each row built by doConvert from an
 * HttpAssessmentIndex that CourseAssessmentPresenter loads. The course id travels in the
 * "course_id" intent extra, which the presenter reads with getParamsString, so both show overloads
 * put it there. A row whose status is not true is tappable and opens CourseNotOnlineAssessActivity
 * with the presenter's stored course id.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.assessment.course;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.course_assessment.not_online.CourseNotOnlineAssessActivity;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class CourseAssessmentIndexActivity extends WxListQuickActivity<HttpAssessmentIndex, CourseAssessmentView, CourseAssessmentPresenter> implements CourseAssessmentView {
    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int what) {
        // The base handling runs first, then the event code is checked for a reload.
        super.event(what);
        // reload the list when an assessment event arrives
        if (what == 3042) {
            onRefresh();
        }

    }

    public static void show(Context context, String id) {
        Intent intent = new Intent(context, CourseAssessmentIndexActivity.class);
        intent.putExtra("course_id", id);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument overload, but it also puts "course_improve_id" in the extras.
     */
    public static void show(Context context, String id, String courseImproveId) {
        Intent intent = new Intent(context, CourseAssessmentIndexActivity.class);
        intent.putExtra("course_id", id);
        intent.putExtra("course_improve_id", courseImproveId);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Pull-to-refresh and load-more are both off, so the list is reloaded through explicit
        // onRefresh calls such as the one in event.
        return new BaseQuickControl.Builder()
                .setAppTitle("课程评估")
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle)
                .setRefreshEnable(false)
                .setLoadEnable(false)
                .setItemResourceId(R.layout.item_course_assessment);
    }

    @Override
    public CourseAssessmentPresenter createPresenter() {
        return new CourseAssessmentPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpAssessmentIndex model, int position) {
        WxUserHeadView userHeadView = helper.getView(R.id.wx_user);
        // Type "t" gets the default person avatar. Any other type, including null, gets the agency
        // placeholder, because TextUtils.equals(null, "t") is false.
        if (TextUtils.equals(model.getType(), "t")) {
            userHeadView.getIv().setImageResource(R.drawable.pic_default_avatar_xh);
        } else {
            userHeadView.getIv().setImageResource(R.drawable.service_agencies_xh);
        }
        // The placeholder set above stays in place unless an avatar URL is present. In that case
        // the head view shows the name and the avatar.
        if (!TextUtils.isEmpty(model.getAvatar()))
            userHeadView.show(model.getName(), model.getAvatar());

        TextView nameTv = helper.getView(R.id.tv_name);
        TextView textTv = helper.getView(R.id.tv_text);
        TextView rightLabelTv = helper.getView(R.id.tv_right_label);
        ImageView rightIv = helper.getView(R.id.iv_right);
        // For type "t" the row text is the course title; any other type shows a fixed label.
        textTv.setText(TextUtils.equals(model.getType(), "t") ? model.getCourse_title() : "培训服务的评估");
        nameTv.setText(model.getName());
        // A true status marks an assessed row: it shows the score with a suffix (a score of 85
        // gives "85分") and hides the arrow. Otherwise a placeholder label and the arrow are shown.
        rightLabelTv.setText(BoolEnum.isTrue(model.getStatus()) ? model.getScore() + "分" : "暂无评分");
        rightIv.setVisibility(BoolEnum.isTrue(model.getStatus()) ? View.GONE : View.VISIBLE);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows not yet assessed open the assessment screen. The role label passed
                // depends on whether the type is "t", as above.
                if (!BoolEnum.isTrue(model.getStatus())) {
                    CourseNotOnlineAssessActivity.show(getContext(), model, getPresenter().getCourseId(), model.getType(), TextUtils.equals(model.getType(), "t") ? "讲师" : "服务");
                }
            }
        });
    }
}
