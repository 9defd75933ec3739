/*
 * Shows how many PPT, image and document materials a course has and opens the matching detail
 * screen when one of those entries is tapped. getParamsFromBundle reads course_id, source and
 * from_user from the arguments. onRefresh asks the presenter to fetch the course datum when
 * courseId is non-empty. The presenter hands the result back through setLineCourseDatum, which
 * stores it and fills the three count labels, and onClick depends on that datum for every entry
 * except cancel.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.coursesinformation;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.common.course.courseppt.CoursePptActivity;
import com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.informationdetail.ShowDetailPresenter;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseInformationDialog extends WxFragment<Object, CourseInformationDialogView, CourseInformationDialogPresenter> implements CourseInformationDialogView {
    @BindView(R.id.ppt_num)
    WxTextView mPptNum;
    @BindView(R.id.image_num)
    WxTextView mImageNum;
    @BindView(R.id.world_num)
    WxTextView mWorldNum;
    /**
     * Holds the latest non-null datum from the presenter; a later refresh that succeeds replaces
     * it.
     */
    private HttpCourseDatum mCourseDatum = null;
    private String courseId;
    /**
     * The defaults here are replaced by getParamsFromBundle with whatever the fragment arguments
     * hold.
     */
    private String source = "";
    /**
     * Decides how the PPT entry opens: true adds a detail fragment on top of this one, false
     * starts CoursePptActivity and finishes the host activity.
     */
    private boolean isFromUser = false;

    @OnClick({R.id.cancel_view, R.id.ppt_layout, R.id.image_layout, R.id.word_layout})
    public void onClick(View view) {
        // Fast repeated taps are dropped before any branch, the cancel view included.
        if (Pub.isFastDoubleClick()) return;
        if (view.getId() == R.id.cancel_view) {
            OnLeftMenuClick();
            return;
        }
        // Every click other than cancel is ignored until setLineCourseDatum has stored a non-null
        // datum.
        if (mCourseDatum == null) return;
        // Copies the argument courseId onto the fetched datum before any detail screen is opened.
        mCourseDatum.setCourseId(courseId);
        switch (view.getId()) {
            case R.id.ppt_layout:
                if (isFromUser){
                    addFragment(ShowDetailPresenter.newInstance(courseId, "ppt", source));
                }else {
                    CoursePptActivity.show(getHoldingActivity(), courseId);
                    // Finishing the holding activity after starting the PPT activity means going
                    // back from that screen does not return to this one.
                    getHoldingActivity().finish();
                }

                break;
            case R.id.image_layout:
                // One fragment is removed from the top of the stack before the image detail is
                // added, unlike the from-user PPT branch, which only adds.
                getFragmentManagerDelegate().removeFragmentsTop(1);
                addFragment(ShowDetailPresenter.newInstance(courseId, "image", source));
                break;
            case R.id.word_layout:
                getFragmentManagerDelegate().removeFragmentsTop(1);
                addFragment(ShowDetailPresenter.newInstance(courseId, "doc", source));
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // With a null or empty courseId no request is made, so the counts are never loaded.
        if (Pub.isStringNotEmpty(courseId))
            getPresenter().getLineCourseDatum(courseId);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        courseId = getParamsString("course_id");
        source = getParamsString("source");
        isFromUser = getParamsBoolean("from_user");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dialog_course_information;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public void setLineCourseDatum(HttpCourseDatum httpCourseDatum) {
        if (httpCourseDatum == null) return;
        mCourseDatum = httpCourseDatum;
        // Each label shows a list size in parentheses, for example "(3)" for a datum with three
        // PPT entries; the attachment list feeds the label beside the doc entry.
        mPptNum.setText(String.format("(%s)", Pub.getListSize(httpCourseDatum.getPpt())));
        mImageNum.setText(String.format("(%s)", Pub.getListSize(httpCourseDatum.getImage())));
        mWorldNum.setText(String.format("(%s)", Pub.getListSize(httpCourseDatum.getAttachment())));
    }

    @Override
    public CourseInformationDialogPresenter createPresenter() {
        return new CourseInformationDialogPresenter();
    }
}
