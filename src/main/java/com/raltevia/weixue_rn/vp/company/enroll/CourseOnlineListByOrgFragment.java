/*
 * Online course list for one tag, reusing the org list screen with the sticky city header hidden.
 * Both factories pass the tag and isLineCourse true, so child tags are requested with public_type
 * 4; newSeriesInstance also sets isSeries. The nested presenter replaces setMap so each page asks
 * for public_type 6 for series or 4 for single courses. It keys the request on the clicked tag
 * when there is one, and otherwise on the argument tag.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.adapter.OnlineCourseAdapter;

public class CourseOnlineListByOrgFragment extends CourseListByOrgFragment {
    public static CourseOnlineListByOrgFragment newinstance(HttpTagList defDataList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("httptaglist", defDataList);
        bundle.putBoolean("isLineCourse", true);
        CourseOnlineListByOrgFragment fragment = new CourseOnlineListByOrgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newSeriesInstance(HttpTagList tag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("httptaglist", tag);
        bundle.putBoolean("isLineCourse", true);
        bundle.putBoolean("isSeries", true);
        CourseOnlineListByOrgFragment fragment = new CourseOnlineListByOrgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CourseOnlineListByOrgPresenter createPresenter() {
        return new CourseOnlineListByOrgPresenter();
    }

    /**
     * Its setMap does not call the parent version, so requests carry no city_ids, and when both
     * tags are null no tag_id, type or public_type is added.
     */
    public static class CourseOnlineListByOrgPresenter extends CourseListByOrgPresenter{
        @Override
        protected void setMap(WxMap map) {
            if(isSeries){//是否是系列课
                // The clicked child tag wins over the argument tag, matching the parent
                // presenter's order.
                if(clickTag!=null){
                    map.put("tag_id",clickTag.getId());
                    map.put("public_type","6");
                    map.put("type",clickTag.getType());
                }else if(tagList!=null){
                    map.put("tag_id",tagList.getId());
                    map.put("public_type","6");
                    map.put("type",tagList.getType());
                }
            }else{//暂时是肯定是获取单课
                // Same choice of tag as the series branch; only public_type differs, 4 here
                // against 6.
                if(clickTag!=null){
                    map.put("tag_id",clickTag.getId());
                    map.put("public_type","4");
                    map.put("type",clickTag.getType());
                }else if(tagList!=null){
                    map.put("tag_id",tagList.getId());
                    map.put("public_type","4");
                    map.put("type",tagList.getType());
                }
            }

        }
    }

    /**
     * 隐藏吸顶的城市view
     */
    @Override
    protected boolean showHeadCity() {
        return false;
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCourseDetail date, int position) {

    }

    @Override
    protected void initMainAdapter() {
        // Rows come from OnlineCourseAdapter with course times shown, which is why doConvert above
        // is left empty.
        adapter = new OnlineCourseAdapter(getHoldingActivity(), R.layout.view_online_course_item);
        ((OnlineCourseAdapter)adapter).setCourseTimeVisiable(true);
    }

    @Override
    public void setTitle(String title) {
        // Receives the title built in the parent presenter, the tag name followed by the total in
        // brackets.
        mTitleLayout.setAppTitle(title);
    }
}
