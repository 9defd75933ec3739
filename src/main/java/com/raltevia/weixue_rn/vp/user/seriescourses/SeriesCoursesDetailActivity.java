/*
 * Series course detail screen built on the line-class detail activity. It sets statue to 1 before
 * the base init runs and supplies two tabs: the introduction first, then the course list. After
 * each successful load, the list presenter posts a course total under event code 2069, and this
 * screen writes it into the second tab's title. Sharing builds the title from the type label and
 * course title, the body from the teacher text plus whatever setShareLearnTimes appends, and a
 * course path carrying the share source and customer id.
 */
package com.raltevia.weixue_rn.vp.user.seriescourses;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail.LineClassCourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SeriesCoursesDetailActivity extends LineClassCourseDetailActivity {

    @Override
    protected void init() {
        // Set before super.init() so the base initialization already sees the series value.
        statue = 1;
        super.init();
    }

    @Override
    public List<Fragment> getFragmentList(String courseId) {
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(SeriesCourseDescriptionFragment.newInstance(courseId, fromCompanyAuditing,mapId));
        // The presenter class's static factory returns a SeriesCoursesListFragment; it must stay
        // second, since the 2069 handler relabels index 1.
        list.add(SeriesCoursesListPresenter.newInstance(courseId,mapId,stageId));
        return list;
    }

    @Override
    public void event(int eventCode, String handleString) {
        super.event(eventCode, handleString);
        // 更新课程列表标签上的课程数
        if (eventCode == 2069){
            try {
                CommonNavigatorAdapter adapter = commonNavigator.getAdapter();
                if (adapter == null) return;

                // Index 1 exists only once both tabs are attached; for example, a posted "12"
                // turns the title into 课程(12).
                if (adapter.getCount() > 1) {
                    View pagerTitleView0 = commonNavigator.getPagerTitleView(1);
                    if (pagerTitleView0 instanceof ColorTransitionPagerTitleView) {
                        ((ColorTransitionPagerTitleView) pagerTitleView0).setText(String.format("课程(%s)", Pub.getInt(handleString)));
                    }
                }
            }catch (Exception e){

            }
        }
    }

    @Override
    protected void share() {
        String title = String.format("【%s】%s",detail.getType_str(),detail.getTitle());
        StringBuilder sb = new StringBuilder();
        if (Pub.isStringNotEmpty(detail.getTeacher_expand())) {
            // The teacher part ends with a comma, so whatever setShareLearnTimes appends follows
            // it directly.
            sb.append(String.format("讲师：%s，", detail.getTeacher_expand()));
        }
        setShareLearnTimes(sb);
        String content = String.format("/course/%s/%s?source_customer_id=%s", courseId, getShareFrom(), Config.getCustomer_id());

        ShareDialogFragment.getInstance(title, sb.toString(), detail.getThumb(), content)
                .show(getSupportFragmentManager(), ShareDialogFragment.class.getSimpleName());

    }
}
