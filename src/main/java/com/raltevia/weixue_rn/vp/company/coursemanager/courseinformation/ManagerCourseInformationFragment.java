/*
 * Shows the course material entries (images, PPT, video, documents) for the course named in the
 * arguments, with item counts for images and PPT. getParamsFromBundle reads the course id and the
 * isLineCourse flag. init hides the document row when the flag is set. onRefresh fetches the
 * material summary through the presenter, and setImageNum shows the counts. The screen also
 * reloads on events 2019 and 2063, which the presenter posts after an upload or an image deletion.
 * Images open CourseImageFragment and PPT opens CoursePptActivity, while video and documents only
 * show a notice.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.common.course.courseppt.CoursePptActivity;
import com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.courseimage.CourseImageFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ManagerCourseInformationFragment extends WxFragment<Object, ManagerCourseInformationView, ManagerCourseInformationPresenter> implements ManagerCourseInformationView {

    @BindView(R.id.up_load_ppt)
    LinearLayout mUpLoadPpt;

    @BindView(R.id.ppt_line_view)
    View mPptLineView;

    @BindView(R.id.up_load_world)
    LinearLayout mUpLoadWorld;

    @BindView(R.id.world_line_view)
    View mWorldLineView;

    @BindView(R.id.image_num)
    WxTextView mImageNum;

    @BindView(R.id.ppt_num)
    WxTextView mPptNum;

    /**
     * When this is empty, no data is fetched and the image entry does nothing.
     */
    private String courseId = "";
    /**
     * Read from the arguments; it is passed on to the image screen and hides the document row.
     */
    private boolean isLineCourse = false;
    @OnClick({R.id.up_load_image, R.id.up_load_ppt, R.id.up_load_video, R.id.up_load_world})
    public void onClick(View view) {

        // This check drops double taps on top of the debouncing listener in the binding.
        if (Pub.isFastDoubleClick()) {

            return;
        }
        switch (view.getId()) {

            case R.id.up_load_image:

                // The image screen opens only when there is a course id, whereas the PPT screen
                // opens even with an empty id.
                if (Pub.isStringNotEmpty(courseId)) {

                    addFragment(CourseImageFragment.newInstance(courseId,isLineCourse));
                }
                break;
            case R.id.up_load_ppt:

                CoursePptActivity.show(getHoldingActivity(), courseId);
                break;
            case R.id.up_load_video:

                // Video and document uploads are not handled here; a toast tells the user to use
                // the PC admin side.
                showToast("请至pc管理端上传");
                break;
            case R.id.up_load_world:

                showToast("请至pc管理端上传");
                break;
        }
    }

    @Override
    public void onRefresh() {

        super.onRefresh();
        if (Pub.isStringNotEmpty(courseId)) {

            getPresenter().getCourseDatum(courseId);
        }
    }

    @Override
    protected void init() {

        super.init();
        // Uses isLineCourse, so the arguments must already have been read; otherwise the default
        // false keeps both views visible.
        mUpLoadWorld.setVisibility(isLineCourse ? View.GONE : View.VISIBLE);
        mWorldLineView.setVisibility(isLineCourse ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void getParamsFromBundle() {

        courseId = getParamsString("course_id");
        isLineCourse = getParamsBoolean("isLineCourse");
    }

    @Override
    protected boolean isInitRefresh() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_manager_course_information;
    }

    @Override
    public ManagerCourseInformationPresenter createPresenter() {
        return new ManagerCourseInformationPresenter();
    }

    @Override
    public String setAppTitle() {
        return "课程资料";
    }

    @Override
    public void setImageNum(HttpCourseDatum model) {

        // Both counters start hidden, and each is shown only for a non-empty list, so a null model
        // hides both. For example, three images show "3张".
        mImageNum.setVisibility(View.GONE);
        mPptNum.setVisibility(View.GONE);
        if (model != null && Pub.isListExists(model.getImage())) {

            mImageNum.setText(String.format("%s张", Pub.getListSize(model.getImage())));
            mImageNum.setVisibility(View.VISIBLE);
        }

        if (model != null && Pub.isListExists(model.getPpt())) {

            mPptNum.setText(String.format("%s张", Pub.getListSize(model.getPpt())));
            mPptNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int eventKey) {
        super.event(eventKey);
        switch (eventKey) {
            // 2019 follows an upload or update and 2063 follows an image deletion; both re-fetch
            // the counts.
            case 2019:
            case 2063:
                onRefresh();
                break;
        }
    }

    @Override
    public void canEdit(boolean canEdit) {

    }
}
