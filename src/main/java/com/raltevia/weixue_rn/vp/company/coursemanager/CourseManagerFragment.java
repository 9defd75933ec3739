/*
 * Shows the management screen for one course. The course id comes from the fragment arguments.
 * onRefresh asks CourseManagerPresenter for the course, and setCourseInfo fills the header, adds
 * up the costs and keeps the record in mDetail. Click cases that read mDetail return early until
 * the first load succeeds. A QR scan started by customScan comes back through onActivityResult,
 * which takes a course id and a mobile number out of the scanned text and asks the presenter to
 * check that user in.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCosts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganizationInCourse;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseManage;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.coursedetail.LocationShowMapFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.ManagerCourseInformationPresenter;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.PracticeManagerPresenter;
import com.raltevia.weixue_rn.vp.company.coursemanager.signin.SignInRecordFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.studentqrcode.StudentQrcodePresenter;
import com.raltevia.weixue_rn.vp.user.mine.ScanQrCodeActivity;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

/**
 * Acts as the view for CourseManagerPresenter; the Object type argument matches the
 * BaseView<Object> that CourseManagerView extends.
 */
public class CourseManagerFragment extends WxFragment<Object, CourseManagerView, CourseManagerPresenter> implements CourseManagerView {
    @BindView(R.id.practice_manager)
    LinearLayout practiceManager;
    @BindView(R.id.practice_manager_view)
    View practiceManagerView;
    @BindView(R.id.course_name)
    WxTextView mCourseName;
    @BindView(R.id.start_time)
    WxTextView mStartTime;
    @BindView(R.id.stop_time)
    WxTextView mStopTime;
    @BindView(R.id.course_address)
    WxTextView mCourseAddress;
    @BindView(R.id.manager_get_qr_code)
    WxButton mManagerGetQrCode;
    @BindView(R.id.attendance_layout)
    LinearLayout attendanceLayout;
    @BindView(R.id.total_price)
    WxTextView totalPrice;
    /**
     * Becomes true after the first non-null setCourseInfo, so CourseManagerDialog is added only
     * once even when events reload the course.
     */
    private boolean hasShow = false;
    /**
     * Last course record from the server; it stays null until setCourseInfo receives a non-null
     * value, and the cases that need it stop early while it is null.
     */
    private HttpOrganizationInCourse mDetail=null;
    /**
     * Filled from the "course_id" argument in getParamsFromBundle; while it is empty, onRefresh
     * requests nothing.
     */
    private String courseId = "";

    /**
     * A single handler serves every listed id, and the switch routes by the clicked view's id.
     */
    @OnClick({R.id.up_load_data, R.id.total_cost_layout, R.id.design_work_time_layout, R.id.attendance_records_layout, R.id.manager_get_qr_code, R.id.sign_in_record_layout, R.id.attendance_records_qr_code, R.id.practice_manager, R.id.course_address, R.id.course_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.course_address://课程地址
                // Ignores a quick second tap, and ignores clicks made before the course has
                // loaded.
                if (Pub.isFastDoubleClick() || mDetail==null)
                    break;
                // When both coordinates read as 0, the course is treated as having no location, so
                // no map opens.
                if (Pub.getDouble(mDetail.getLat())==0 && Pub.getDouble(mDetail.getLng()) == 0){
                    break;
                }
                getFragmentManagerDelegate().addFragment(LocationShowMapFragment.newInstance(Pub.getDouble(mDetail.getLat()), Pub.getDouble(mDetail.getLng()), mDetail.getAddress()));
                break;
            case R.id.course_name:
                if (mDetail==null)
                    return;
                // Builds a minimal detail request from courseId plus the loaded course's public
                // type and type, which is all the detail activity is given.
                HttpCourseDetail httpCourseDetail = new HttpCourseDetail();
                httpCourseDetail.setCourse_id(courseId);
                httpCourseDetail.setPublic_type(mDetail.getPublic_type());
                httpCourseDetail.setType(mDetail.getType());
                WxActivityUtil.goToCourseDetailActivity(getContext(), httpCourseDetail);
                break;
            case R.id.up_load_data:
                getFragmentManagerDelegate().addFragment(ManagerCourseInformationPresenter.newInstance(courseId));
                break;
            case R.id.total_cost_layout:
                if (mDetail==null)
                    return;
                // The two checks are independent, so a course reporting both kinds would start
                // both activities; this row passes 2 and the work-time row below passes 1 to the
                // same two targets.
                if (mDetail.isOutClass()){
                    WxActivityUtil.toEmpterOutPerfectCourseActivity(getContext(),courseId,2);
                }
                if (mDetail.isInterClass()){
                    WxActivityUtil.toEmpterPerfectCourseActivity(getContext(),courseId,2);
                }
                break;
            case R.id.design_work_time_layout:
                if (mDetail==null)
                    return;
                if (mDetail.isOutClass()){
                    WxActivityUtil.toEmpterOutPerfectCourseActivity(getContext(),courseId,1);
                }
                if (mDetail.isInterClass()){
                    WxActivityUtil.toEmpterPerfectCourseActivity(getContext(),courseId,1);
                }
                break;
            case R.id.attendance_records_layout:
                // Needs only courseId, so this works before the course has loaded.
                WxActivityUtil.toCheckRecordsActivtiy(getContext(), courseId);
                break;
            case R.id.manager_get_qr_code:
                customScan();
                break;
            case R.id.attendance_records_qr_code:
                getFragmentManagerDelegate().addFragment(StudentQrcodePresenter.newInstance(courseId));
                break;
            case R.id.sign_in_record_layout://点击查看签到记录
                // Both start and end strings must be present, because each is split on a space
                // below.
                if (this.mDetail == null || !Pub.isStringNotEmpty(mDetail.getTime_start()) || !Pub.isStringNotEmpty(mDetail.getTime_end()))
                    return;
                // Keeps the date part before the first space and widens the range to whole days: a
                // start of "D 09:30" becomes D 00:00:00 and an end of "E 17:00" becomes E
                // 23:59:59, both as epoch milliseconds.
                long start_time = TimeUtil.strToDateLong(mDetail.getTime_start().split(" ")[0] + " 00:00:00").getTime();
                long end_time = TimeUtil.strToDateLong(mDetail.getTime_end().split(" ")[0] + " 23:59:59").getTime();
                getFragmentManagerDelegate().addFragment(SignInRecordFragment.newInstance(courseId, start_time, end_time));
                break;
            case R.id.practice_manager:
                getFragmentManagerDelegate().addFragment(PracticeManagerPresenter.newInstance(courseId));
                break;
            default:
                break;
        }
    }

    /**
     * Resets the scan button to enabled and the practice row to visible; setCourseInfo may hide
     * the practice row afterwards.
     */
    @Override
    protected void init() {
        super.init();
        mManagerGetQrCode.setEnabled(true);
        practiceManager.setVisibility(View.VISIBLE);
        practiceManagerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getParamsFromBundle() {
        courseId = getParamsString("course_id");
    }

    /**
     * Reloads from the server; the result comes back through setCourseInfo.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        if (!Pub.isStringNotEmpty(courseId)) return;
        getPresenter().getCourseInfo(courseId);
    }

    /**
     * A null payload is ignored, so the previous mDetail and the views stay as they were.
     */
    @Override
    public void setCourseInfo(HttpOrganizationInCourse mDetail) {
        if (mDetail==null)
            return;
        this.mDetail = mDetail;
        mCourseName.setText(mDetail.getTitle());
        mStartTime.setText(Pub.isStringNotEmpty(mDetail.getTime_start()) ? String.format("%s开课", mDetail.getTime_start()) : "");
        mStopTime.setText(Pub.isStringNotEmpty(mDetail.getTime_end()) ? String.format("%s结课", mDetail.getTime_end()) : "");
        // The attendance section shows only when the course has a non-empty time list, and the
        // scan button shows only when BoolEnum reads is_scan_code as true.
        attendanceLayout.setVisibility(Pub.isListExists(mDetail.getTime()) ? View.VISIBLE : View.GONE);
        mManagerGetQrCode.setVisibility(BoolEnum.isTrue(mDetail.getIs_scan_code()) ? View.VISIBLE : View.GONE);
        mCourseAddress.setText(mDetail.getAddress());
        if (mDetail.getCosts() != null) {
            HttpCosts httpCosts = mDetail.getCosts();
            // Adds the five fee fields as integers: a teacher fee of 300, a site fee of 200 and 0
            // for the other three give "500".
            int result = Pub.getInt(httpCosts.getTeacher_costs()) //讲师费
                    + Pub.getInt(httpCosts.getSite_costs())//场地费
                    + Pub.getInt(httpCosts.getTraffic_food_costs())  //交通餐饮费
                    + Pub.getInt(httpCosts.getOther_costs())//其他费
                    + Pub.getInt(httpCosts.getCourse_costs());//课程费
            totalPrice.setPrice("" + result);
        }

        if (!hasShow) {
            getFragmentManagerDelegate().addFragment(CourseManagerDialog.newInstance(mDetail));
            hasShow = true;
        }
        // public_type 3 hides the practice row and its companion view; nothing in this method
        // shows them again, so they stay hidden until init runs.
        if (Pub.getInt(mDetail.getPublic_type()) == 3) {
            practiceManager.setVisibility(View.GONE);
            practiceManagerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnlineCourseInfo(HttpOnlineCourseManage courseInfo) {

    }

    @Override
    public CourseManagerPresenter createPresenter() {
        return new CourseManagerPresenter();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int eventCode) {
        super.event(eventCode);
        // 课程信息变更的事件，重新加载
        if (eventCode == 2026 || eventCode == 2028) {
            onRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ZXing returns a non-null result only for its own scan request code; any other activity
        // result is passed to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String resultString = result.getContents();
            boolean isUseFullQrCode = isUseFullQrCode(resultString);
            if (isUseFullQrCode) {
                // course_id is the text between the first "=" and the first "&", and mobile is
                // everything after the last "=": "...?course_id=12&mobile=555" gives "12" and
                // "555".
                String course_id = resultString.substring(resultString.indexOf("=") + 1, resultString.indexOf("&"));
                String mobile = resultString.substring(resultString.lastIndexOf("=") + 1);
                if (Pub.isStringExists(course_id) && Pub.isStringExists(mobile)) {
                    getPresenter().getCheckInUser(course_id, mobile);
                }
            } else {
                // Reached when the text fails isUseFullQrCode, i.e. it is empty or lacks the
                // management path or either key.
                showToast("无效的二维码");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Uses the support-fragment integrator so the scan result is delivered to this fragment's
     * onActivityResult, with ScanQrCodeActivity as the capture screen and rotation allowed.
     */
    public void customScan() {
        // 使用自定义扫码界面
        IntentIntegrator.forSupportFragment(this).setCaptureActivity(ScanQrCodeActivity.class).setOrientationLocked(false).initiateScan();
    }

    /**
     * Accepts text only if it is non-empty and contains the management path and both the course_id
     * and mobile keys; the order of the keys is not checked here.
     */
    private boolean isUseFullQrCode(String qrCodeScanResult) {
        return Pub.isStringExists(qrCodeScanResult) && qrCodeScanResult.contains("/org/private-course/manage")
                && qrCodeScanResult.contains("course_id") && qrCodeScanResult.contains("mobile");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_manager;
    }

    @Override
    public String setAppTitle() {
        return "课程管理";
    }

    @Override
    public void setContactsList(List<HttpContacts> data) {

    }

}
