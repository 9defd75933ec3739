/*
 * Course detail screen for internal courses. It supplies two tabs built from the internal
 * description and information fragments, and adds a status badge on top of the parent's course
 * data. Sharing uses a description built from the organisation name and the course time range. The
 * two badge views are assigned by InternalCourseDetailActivity_ViewBinding.
 */
package com.raltevia.weixue_rn.vp.company.internalcoursedetail;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class InternalCourseDetailActivity extends CourseDetailActivity {

    @BindView(R.id.inner_course_bg)
    WxTextView innerCourseBg;
    @BindView(R.id.inner_course_status)
    WxTextView innerCourseStatus;

    @Override
    public List<Fragment> getFragmentList(String courseId) {
        // The description tab comes first and the information tab second; only the description tab
        // receives the inherited mapId.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(InternalCourseDescriptionFragment.newInstance(courseId, mapId));
        fragments.add(InternalCourseInformationFragment.newInstance(courseId));
        return fragments;
    }

    @Override
    public void setCourseData(HttpCourseDetail detail) {
        // The parent fills the common views before the badge is set.
        super.setCourseData(detail);
        initInnerCourseStatus(detail);
    }

    protected void initInnerCourseStatus(HttpCourseDetail detail){
        // With no status, the method returns before the badge is made visible.
        if (Pub.isStringEmpty(detail.getStatus())) {
            return;
        }
        // Codes "2" and "3" share one label. Any other non-empty code, such as "7", sets no text
        // but still makes the badge visible with whatever text it already held.
        switch (detail.getStatus()) {
            case "4":
                innerCourseStatus.setText("\u5f00\u8bfe\u4e2d");
                break;
            case "5":
                innerCourseStatus.setText("\u5df2\u5b8c\u6210");
                break;
            case "2":
                innerCourseStatus.setText("\u5f85\u5f00\u59cb");
                break;
            case "3":
                innerCourseStatus.setText("\u5f85\u5f00\u59cb");
                break;
        }
        innerCourseBg.setVisibility(View.VISIBLE);
        innerCourseStatus.setVisibility(View.VISIBLE);
    }

    @Override
    protected void share() {
        // Builds "start~end" from the short forms of both times. The title is joined to the type
        // with "|", and the share path carries the course id, share source and customer id.
        String time = String.format("%s~%s", TimeUtils.getShortTime(detail.getTime_start()), TimeUtils.getShortTime(detail.getTime_end()));
        String shareDec = String.format("%s内部安排，时间：%s", detail.getOrg_name(),  time);
        ShareDialogFragment.getInstance(
                String.format("%s|%s", detail.getTitle(), detail.getType_str()),
                shareDec,
                detail.getThumb(),
                String.format("/course/%s/%s?source_customer_id=%s", courseId, getShareFrom(), Config.getCustomer_id())).show(getSupportFragmentManager(), InternalCourseDetailActivity.class.getSimpleName());
    }
}
