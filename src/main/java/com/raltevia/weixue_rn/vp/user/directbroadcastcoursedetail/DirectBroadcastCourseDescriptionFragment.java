/*
 * Adapts the line-class course description page for a live-broadcast course. It reuses the
 * parent's header-building hooks and binds three extra header views. It swaps the study-status row
 * for a replay indicator and a view count. The remark block stays hidden until a non-empty remark
 * arrives.
 */
package com.raltevia.weixue_rn.vp.user.directbroadcastcoursedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail.LineClassCourseDescriptionFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class DirectBroadcastCourseDescriptionFragment extends LineClassCourseDescriptionFragment {

    LinearLayout study_statue_layout;
    WxTextView remarkHint;
    WxTextView remark;

    /**
     * Packs the arguments the parent fragment reads; note that the isOrder flag is stored under
     * the from_company_auditing key.
     */
    public static DirectBroadcastCourseDescriptionFragment newInstance(String courseId, boolean isOrder, String mapId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("map_id", mapId);
        bundle.putBoolean("from_company_auditing", isOrder);
        DirectBroadcastCourseDescriptionFragment fragment = new DirectBroadcastCourseDescriptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Remarks start hidden and are revealed only by setRemarkStr; this reads the fields bound in
     * findHeadViewId, so that binding has to run first or these calls hit null fields.
     */
    @Override
    protected void initHeadView() {
        super.initHeadView();
        remarkHint.setVisibility(View.GONE);
        remark.setVisibility(View.GONE);
    }

    @Override
    protected void findHeadViewId(View v) {
        super.findHeadViewId(v);
        study_statue_layout = (LinearLayout) domHeadView(R.id.study_statue_layout);
        remarkHint = (WxTextView) domHeadView(R.id.remark_hint);
        remark = (WxTextView) domHeadView(R.id.remark);
    }

    /**
     * Replaces the parent's styling without calling super: the status row shows a permanent-replay
     * label and is visible only when can_replay is true, and the count line shows learning_times
     * as a view count.
     */
    @Override
    protected void setLineStyle(HttpCourseDetail mHttpCourseDetail) {
        startStatueIcon.setImageResource(R.drawable.ic_a_zb_hk_xh);
        studyStatue.setText("永久回看");
        study_statue_layout.setVisibility(BoolEnum.isTrue(mHttpCourseDetail.getCan_replay()) ? View.VISIBLE : View.GONE);
        lineClassStudyTimes.setText(String.format("观看次数：%s", Pub.getInt(mHttpCourseDetail.getLearning_times())));
    }

    /**
     * An empty or missing remark leaves both views in the hidden state set by initHeadView, so no
     * extra hiding is needed here.
     */
    @Override
    protected void setRemarkStr(String _remark) {
        if (Pub.isStringExists(_remark)) {
            remarkHint.setVisibility(View.VISIBLE);
            remark.setVisibility(View.VISIBLE);
            remark.setText(_remark);
        }
    }
}
