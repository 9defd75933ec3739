/*
 * Loads the section list of a course and keeps the selected section id that drives highlighting
 * and playback. newInstance builds the catalog fragment with arguments that handleArguments reads
 * back under the same keys. Each request sends the course, section and map ids. On success it
 * zeroes the first section's head time and the last one's tail time, then chooses a default
 * section unless a view count has just been recorded. It then hands the list to the view and to
 * the host. updatePv reports a view and records that it succeeded.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class CourseCatalogPresenter extends WxListQuickPresenter<CourseCatalogView> {

    private HttpCourseDetail courseDetail;

    public static CourseCatalogFragment newInstance(HttpCourseDetail httpCourseDetail, String course_id, String section_id, String map_id) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("course_detail", httpCourseDetail);
        mBundle.putString("course_id", course_id);
        mBundle.putString("section_id", section_id);
        mBundle.putString("map_id", map_id);
        CourseCatalogFragment courseCatalogFragment = new CourseCatalogFragment();
        courseCatalogFragment.setArguments(mBundle);
        return courseCatalogFragment;
    }

    private String courseId = "";
    private String sectionId = "";
    private String mapId = "";

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        courseDetail = (HttpCourseDetail) getParams("course_detail");
        courseId = getParamsString("course_id");
        sectionId = getParamsString("section_id");
        mapId = getParamsString("map_id");
    }
    /**
     * Reset on every list request in setMap and set once updatePv succeeds; while true, a list
     * response does not reselect the default section.
     */
    private boolean isUpdateLearnTimes = false;

    @Override
    protected void setMap(WxMap map) {
        isUpdateLearnTimes = false;
        map.put("course_id", courseId);
        map.put("section_id", sectionId);
        map.put("map_id", mapId);
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getSectionList(map);
    }

    @Override
    protected Observer<HttpModel<List<HttpCourseDetail>>> getSubscriber(boolean isRefresh, boolean isLoadMore) {
        return new WxNetWorkObserver<HttpModel<List<HttpCourseDetail>>>() {
            public void onSuccess(HttpModel<List<HttpCourseDetail>> response) {
                if (getView() == null) {
                    return;
                }
                // Runs before the list reaches the view, so the rows and the host's totals see the
                // adjusted times.
                setFirstJumpHeadTailTime(response.getData());

                if (!isUpdateLearnTimes) {
                    getView().setDefaultCourse(getDefaultCourse(response.getData()), false);
                }
                getView().setList(response.getData());
                getView().setSectionTotal(response.getData());
            }
        };
    }

    // 第一节不跳过片头，最后一节不跳过片尾
    private void setFirstJumpHeadTailTime(List<HttpCourseDetail> data) {
        if (!Pub.isListExists(data)) {
            return;
        }
        data.get(0).setHead_time(0);
        // With a single section, both edits fall on the same item.
        data.get(data.size()-1).setTail_time(0);
    }

    public HttpCourseDetail getCourseDetail() {
        return courseDetail;
    }

    /**
     * Type 2 and type 1 each map to three icons: for VIP users one for playing and one for idle,
     * for others a single icon whatever the play state. A null detail or any other type yields 0.
     */
    public int getSectionTypeImage(HttpCourseDetail detail, boolean isVip) {
        if (detail == null) {
            return 0;
        }
        boolean isPlaying = isPlaying(detail.getSection_id());
        switch (Pub.getInt(detail.getSection_type())) {
            case 2:
                return isVip ? isPlaying ? R.drawable.ic_a_b_spbf_xh : R.drawable.ic_a_b_spbf_heis_xh : R.drawable.ic_a_b_spbf_hs_xh;
            case 1:
                return isVip ? isPlaying ? R.drawable.ic_a_b_erji_huangs_xh : R.drawable.ic_a_b_erji_xh : R.drawable.ic_a_b_erji_hs_xh;
        }
        return 0;
    }


    public boolean isPlaying(String section_id) {
        // Compared by integer value; an id whose value is zero or below never counts as playing,
        // so an unset selection highlights no row.
        return Pub.getInt(section_id) > 0 && Pub.getInt(section_id) == Pub.getInt(sectionId);
    }


    public HttpCourseDetail getDefaultCourse(List<HttpCourseDetail> data) {
        if (!Pub.isListExists(data)) {
            return null;
        }
        for (HttpCourseDetail detail : data) {
            if (isPlaying(detail.getSection_id())) {
                return detail;
            }
        }
        // No section matched the selection, so the first one becomes selected, which keeps
        // isPlaying and the row highlighting in line with the returned item.
        sectionId = data.get(0).getSection_id();
        return data.get(0);
    }


    public void updatePv(String section_id) {
        WxMap wxMap = new WxMap();
        wxMap.put("section_id", section_id);
        // Sent without a loading indicator, and only a success sets isUpdateLearnTimes.
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).updatePv(wxMap), new WxNetWorkObserver<HttpModel>() {
            public void onSuccess(HttpModel response) {
                isUpdateLearnTimes = true;
            }
        });
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
