/*
 * Hosts the exam-ready H5 page in the X5 web view and lets the user share it once course info has
 * loaded. Static launchers build the page URL and bundle extras, and getParamsFromBundle reads
 * them back into fields when the activity starts. init wires the title bar's right button and
 * fetches course detail: it uses getCourseDetail when public_type is 7 and requestData otherwise.
 * Either request fills detail, title and image on success, and the share button and
 * goToCourseDetail read those fields. A share tap before both title and image are set starts
 * another fetch instead of sharing.
 */
package com.raltevia.weixue_rn.vp.base.h5.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.h5.BaseX5WebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.H5Bean;

public class ExamWebViewActivity extends BaseX5WebViewActivity {
    private String courseId;
    private String examId;
    private String learnId;
    /**
     * 课程title  image  需要分享
     */
    private String title, image;
    /**
     * Exam type from the launch bundle, forwarded into the share URL.
     */
    private String type;
    /**
     * Raw public_type extra; when Pub.getInt of it is 7, the V2 course endpoint is chosen and the
     * detail is tagged before navigation.
     */
    private String publicType;
    /**
     * Last course detail from either request; it stays null until one succeeds, and until then
     * goToCourseDetail does nothing.
     */
    private HttpCourseDetail detail;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        courseId = getParamsString("course_id");
        examId = getParamsString("examId");
        learnId = getParamsString("learn_id");
        type = getParamsString("type");
        publicType = getParamsString("public_type");
    }

    @Override
    public int setViewInVisible() {
        return super.setViewInVisible();
    }

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick(View view) {

                // Shares only when both title and image have arrived; otherwise it repeats the
                // fetch that init chose, so a later tap can succeed.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(image)) {
                    String uo = "";
                    // The organization id is included only for a non-company login that has a
                    // company set and a non-empty user organization id; otherwise the parameter is
                    // empty.
                    if (!Config.isCompany() && Config.getCompany() != null) {
                        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
                            uo = Config.getUserOrganization_id();
                        }
                    }
                    // Relative path with no host, unlike the launch URL; a null field is formatted
                    // as the text null.
                    String webUrl = String.format("/user/exam/ready?course_id=%s&user_organization_id=%s&type=%s&exam_id=%s", courseId, uo, type, examId);
                    ShareDialogFragment.getInstance("开始考试啦", title, image, webUrl).show(getFragmentManagerDelegate().fragmentManager, getClass().getSimpleName());
                } else {
                    if (Pub.getInt(publicType) == 7) {
                        getCourseDetail();
                    } else {
                        requestData();
                    }
                }

            }
        });

        // Starts the course detail fetch at initialisation, choosing the endpoint by public_type.
        if (Pub.getInt(publicType) == 7) {
            getCourseDetail();
        } else {
            requestData();
        }
    }

    /**
     * Fetches course detail from OrderService; user_organization_id is added only when a company
     * with a non-empty organization id exists and the login is not a company account.
     */
    private void requestData() {
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        if (Config.getCompany() != null) {
            if (Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())) {
                if (!Config.isCompany()) {
                    map.put("user_organization_id", Config.getCompany().getOrganization_id());
                }
            }
        }


        HttpPackage.newInstance(RetrofitClient.createApi(OrderService.class)
                .getCourseDetail(map))
                .subscriber(new BaseNetWorkObserver<HttpModel<HttpCourseDetail>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpCourseDetail> result) {
                        // A null result or null data leaves earlier title, image and detail
                        // untouched.
                        if (result != null && result.getData() != null) {
                            ExamWebViewActivity.this.detail = result.getData();
                            ExamWebViewActivity.this.title = result.getData().getTitle();
                            ExamWebViewActivity.this.image = result.getData().getImage();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // Falls back to the V2 endpoint after the base failure handling;
                        // getCourseDetail has no failure override, so the chain stops there.
                        getCourseDetail();
                    }

                    @Override
                    protected BaseView getAttachedView() {
                        return null;
                    }
                })
                .subscribe();

    }

    /**
     * When getIsEnter is true per BoolEnum, it sends is_organization 1 with the organization id;
     * otherwise it sends 0 with the user organization id.
     */
    public void getCourseDetail() {
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        map.put("is_organization", BoolEnum.isTrue(Config.getIsEnter()) ? "1" : "0");
        map.put("organization_id", BoolEnum.isTrue(Config.getIsEnter()) ? Config.getOrganization_id() : Config.getUserOrganization_id());
        HttpPackage.newInstance(
                RetrofitClient.createApi(CourseService.class).getV2CourseDetail(map))
                .subscriber(new BaseNetWorkObserver<HttpModel<HttpCourseDetail>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpCourseDetail> result) {
                        if (result != null && result.getData() != null) {
                            ExamWebViewActivity.this.detail = result.getData();
                            ExamWebViewActivity.this.title = result.getData().getTitle();
                            ExamWebViewActivity.this.image = result.getData().getImage();
                        }
                    }

                    @Override
                    protected BaseView getAttachedView() {
                        return null;
                    }
                }).subscribe();
    }

    /**
     * Launcher with an empty type and exam id.
     */
    public static void showExam(Context context, String courseId) {
        showExamType(context, courseId, "", "");
    }

    public static void showExam(Context context, String courseId, String examId) {
        showExamType(context, courseId, "", examId);
    }

    /**
     * Argument order for the four-argument overload is course, type, exam.
     */
    public static void showExamType(Context context, String courseId, String type) {
        showExamType(context, courseId, type, "");
    }

    /**
     * Public-type launcher with an empty exam id.
     */
    public static void showExamPublicType(Context context, String courseId, String type, String publicType, String series_course_Id) {
        showExamPublicType(context, courseId, type, publicType, series_course_Id, "");
    }

    /**
     * Unlike showExamType, it stores public_type and adds series_course_id to the URL. For
     * example, course 12, type 1, series 5, exam 9 and no organization give
     * ...?course_id=12&user_organization_id=&type=1&series_course_id=5&exam_id=9.
     */
    public static void showExamPublicType(Context context, String courseId, String type, String publicType, String series_course_Id, String examId) {
        Intent intent = new Intent(context, ExamWebViewActivity.class);
        Bundle bundle = new Bundle();
        String uo = "";
        if (!Config.isCompany() && Config.getCompany() != null) {
            if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
                uo = Config.getUserOrganization_id();
            }
        }
        bundle.putString("course_id", courseId);
        bundle.putString("type", type);
        bundle.putString("public_type", publicType);
        bundle.putString("WEB_URL", String.format("http://m.edu.example/user/exam/ready?course_id=%s&user_organization_id=%s&type=%s&series_course_id=%s&exam_id=%s", courseId, uo, type, series_course_Id, examId));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Leaves public_type out of the bundle, and the exam id travels only inside WEB_URL.
     */
    public static void showExamType(Context context, String courseId, String type, String examId) {
        Intent intent = new Intent(context, ExamWebViewActivity.class);
        Bundle bundle = new Bundle();
        String uo = "";
        if (!Config.isCompany() && Config.getCompany() != null) {
            if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
                uo = Config.getUserOrganization_id();
            }
        }
        bundle.putString("course_id", courseId);
        bundle.putString("type", type);
        bundle.putString("WEB_URL", String.format("http://m.edu.example/user/exam/ready?course_id=%s&user_organization_id=%s&type=%s&exam_id=%s", courseId, uo, type, examId));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Ignores the H5Bean and opens the native detail for the loaded course, copying public_type 7
     * onto the detail before passing it.
     */
    @Override
    protected void goToCourseDetail(H5Bean h5Bean) {
        if (detail != null) {
            if (Pub.getInt(publicType) == 7) {
                detail.setPublic_type("7");
            }
            WxActivityUtil.goToCourseDetailActivity(getContext(), detail);
        }


    }

}
