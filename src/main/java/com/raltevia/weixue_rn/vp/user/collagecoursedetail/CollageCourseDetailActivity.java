/*
 * A course-detail screen for the group ("collage") flavour. It reuses CourseDetailActivity, but
 * swaps in a collage detail request and a page list of a collage detail fragment plus two practice
 * fragments. It also keeps the CollageModel it is given so getCollageModel can return it.
 */
package com.raltevia.weixue_rn.vp.user.collagecoursedetail;

import androidx.fragment.app.Fragment;

import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

/*
 * 淘课-课程详情
 * */
public class CollageCourseDetailActivity extends CourseDetailActivity {

    @Override
    protected void init() {
        super.init();
        // The pager has three pages, so a limit of 3 keeps every page's fragment alive while
        // swiping between them.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void courseDetailReq(String course_id, String sharer_id) {
        // Both ids are passed on to the collage detail request in place of the base request.
        getPresenter().getCollageCourseDetail(course_id, sharer_id);
    }

    @Override
    public List<Fragment> getFragmentList(String course_id) {
        List<Fragment> list = new ArrayList<>();
        list.add(CollageCourseDetailFragment.newInstance(course_id));
        list.add(CollagePracticeFragment.newInstance());
        // The second and third pages are separate instances of the same practice fragment.
        list.add(CollagePracticeFragment.newInstance());
        return list;
    }

    CollageModel mCollageModel;

    @Override
    public void setCollageModel(CollageModel collageModel) {
        this.mCollageModel = collageModel;
        super.setCollageModel(collageModel);
    }

    public CollageModel getCollageModel () {
        return mCollageModel;
    }
}
