/*
 * Shows one course from another user's learning circle. init shows either the course card or a
 * lock panel, depending on the course status. When the course is unlocked, a refresh asks
 * OtherLearnInfoPresenter for the detail, which comes back through setDetail. Instances come from
 * getInstance, which writes the bundle keys that both this fragment and the presenter read.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle.child_fragment;

import android.os.Bundle;
import android.view.View;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCourses;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpOtherLearnInfo;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.view.UIOtherCircleView;

public class OtherLearnInfoFragment extends WxFragment<Object, OtherLearnInfoView, OtherLearnInfoPresenter>
        implements OtherLearnInfoView {

    private String otherCustomerId;
    private UIOtherCircleView mCourseStatus;
    HttpLearnCourses.DataBean mCourseDataBean;
    private String courseId;
    /**
     * Fixed once in init from the course status. onRefresh loads the detail only when this is
     * true.
     */
    boolean isCourseUnLock = false;
    private View llCourseLock;

    @Override
    public String setAppTitle() {
        return null;
    }

    /**
     * dataBean must be non-null, since its course id is read here. It is also stored whole as a
     * Serializable so that init can read its title and status.
     */
    public static OtherLearnInfoFragment getInstance(String learn_id, HttpLearnCourses.DataBean dataBean, String other_customer_id) {
        OtherLearnInfoFragment fragment = new OtherLearnInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("learn_id", learn_id);
        bundle.putString("course_id", dataBean.getCourse_id());
        bundle.putString("otherCustomerId", other_customer_id);
        bundle.putSerializable("dataBean", dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public OtherLearnInfoPresenter createPresenter() {
        return new OtherLearnInfoPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_other_learn_info;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();

        // These keys match the ones getInstance writes. Note the camel-case "otherCustomerId".
        HttpLearnCourses.DataBean dataBean = (HttpLearnCourses.DataBean) getParams("dataBean");
        otherCustomerId = getParamsString("otherCustomerId");
        courseId = getParamsString("course_id");
        mCourseDataBean = dataBean;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A locked course never requests its detail, so the lock panel stays the only content.
        if (isCourseUnLock) {
            getPresenter().getDetail();
        }

    }

    @Override
    protected void init() {
        // Read before super.init() so the flag is already set for anything the base setup calls.
        isCourseUnLock = BoolEnum.isTrue(mCourseDataBean.getLearn_course_status());
        super.init();
        mCourseStatus = (UIOtherCircleView) mContainer.findViewById(R.id.view_other_circle);
        mCourseStatus.setOtherCustomerId(otherCustomerId);
        mCourseStatus.setCourseId(courseId, mCourseDataBean.getTitle());
        //未解锁
        llCourseLock = mContainer.findViewById(R.id.ll_course_lock);
        if (mCourseDataBean != null) {
            // When the status is true, the card shows and the lock panel hides; otherwise it is
            // the reverse.
            if (BoolEnum.isTrue(mCourseDataBean.getLearn_course_status())) {
                //已完成
                llCourseLock.setVisibility(View.GONE);
                mCourseStatus.setVisibility(View.VISIBLE);
            } else {
                //未完成
                llCourseLock.setVisibility(View.VISIBLE);
                mCourseStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setDetail(HttpOtherLearnInfo detail) {
        // A null detail hides the card again, even for an unlocked course, as happens when the
        // response model was null.
        if (detail != null) {
            mCourseStatus.setVisibility(View.VISIBLE);
            mCourseStatus.setDetail(detail);
        } else {
            mCourseStatus.setVisibility(View.GONE);
        }
    }

}
