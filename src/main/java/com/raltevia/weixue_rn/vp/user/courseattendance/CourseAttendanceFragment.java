/*
 * Shows a course's attendance screen: a header for the current sign date with a single punch
 * button and a location hint, above a list of past sign records that neither pages nor pulls to
 * refresh. On each resume it gets location permission and a reverse-geocoded position from the map
 * wrapper, stores it in address and runs setStatus. When the presenter delivers attendance data,
 * setCourseAttendance stores mAttendance, picks the sign-in or sign-out type and runs setStatus
 * again, so the button state is worked out whichever of the two arrives last. A tap sends the
 * shared SignUpParams through the presenter, and the result appears in one reusable dialog built
 * in init.
 */
package com.raltevia.weixue_rn.vp.user.courseattendance;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.map.amap.AMapWrapper;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpAttendanceAddress;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseAttendance;
import com.raltevia.weixue_rn.model.httpmodel.HttpSign;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class CourseAttendanceFragment extends WxListFragment<HttpSign, CourseAttendanceView, CourseAttendancePresenter> implements CourseAttendanceView {

    /**
     * Header views, looked up by findHeadViewId once setHeadView has inflated the header.
     */
    WxTextView data_time, statue_name, location_address, course_attendance_list;
    ImageView location_icon;
    LinearLayout head_view_layout;

    /**
     * Read from the "course_id" argument; while it stays empty, onRefresh sends no request.
     */
    private String courseId = "";
    /**
     * Status codes read by setSignStart and setSignEnd: "0" not done, "1" on time, "2" late or
     * early.
     */
    private static final String STATUE2 = "2";
    private static final String STATUE1 = "1";
    private static final String STATUE0 = "0";
    /**
     * Latest attendance data; null until the first response, and setStatus does nothing while it
     * is null.
     */
    private HttpCourseAttendance mAttendance = null;
    /**
     * Last converted location, kept so setCourseAttendance can re-evaluate the button when data
     * arrives after the location.
     */
    private HttpAttendanceAddress address = null;
    /**
     * Request body for a punch: setCourseAttendance fills the type, setStatus the coordinates and
     * address, and the click listener the course id.
     */
    private SignUpParams params;
    private AlertDialog.Builder mBuilder;
    private AlertDialog mDialog;
    /**
     * Created in init and released in onDetach.
     */
    AMapWrapper mapWrapper;
    LinearLayout mCompanyLayout;
    WxTextView mUserName;
    WxTextView mCourseAttendanceResult;
    WxTextView mCourseAttendanceTime;
    WxTextView mCompanyName;
    WxTextView mHintMessage;
    WxTextView timeHint;
    LinearLayout dialogView;

    @Override
    public int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    protected boolean isInitRefresh() {
        return false;
    }

    @Override
    public String setAppTitle() {
        return "课程考勤";
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_course_attendance_item;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    protected void showIsEmptyByList(List data, boolean isWithLoadMore) {

    }

    @Override
    protected void init() {
        super.init();
        initAlertDialog();
        params = new SignUpParams();
        mapWrapper = AMapWrapper.newInstance(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen fetches a fresh position.
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        // With both location permissions already held, the request goes straight through
        // checkPermission; otherwise an explanation dialog comes first, and only its confirm
        // button starts the same request.
        if (EasyPermissions.hasPermissions(getContext(), "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    mapWrapper.getLocationOnRegeocode(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            // A null fix disables the icon and the button and shows the hint that
                            // location must be on to sign out.
                            if (aMapLocation == null) {
                                location_icon.setEnabled(false);
                                statue_name.setEnabled(false);
                                location_address.setText("需开启定位功能才可完成签退");
                            }
                            // Stores the position for later and applies it at once if attendance
                            // data is already loaded.
                            address = HttpAttendanceAddress.fromAMaplocation(aMapLocation);
                            setStatus(address);
                        }
                    });
                }
            }, "请给予定位权限，才能正常使用定位功能", new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
        } else {
            DialogModel dialogModel = new DialogModel("为了使用考勤功能，需要使用您的定位功能");
            dialogModel.setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkPermission(new CheckPermListener() {
                                @Override
                                public void superPermission() {
                                    mapWrapper.getLocationOnRegeocode(new AMapLocationListener() {
                                        @Override
                                        public void onLocationChanged(AMapLocation aMapLocation) {
                                            if (aMapLocation == null) {
                                                location_icon.setEnabled(false);
                                                statue_name.setEnabled(false);
                                                location_address.setText("需开启定位功能才可完成签退");
                                            }
                                            address = HttpAttendanceAddress.fromAMaplocation(aMapLocation);
                                            setStatus(address);
                                        }
                                    });
                                }
                            }, "请给予定位权限，才能正常使用定位功能", new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
                        }
                    }
            );
            DialogUtils.showDialog(getContext(), dialogModel);
        }

    }

    @Override
    protected void getParamsFromBundle() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("course_id")) {
            courseId = bundle.getString("course_id");
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Requests the sign log only when there is a course id; the reply comes back through
        // setCourseAttendance.
        if (Pub.isStringExists(courseId)) {
            getPresenter().getSignLog(courseId);
        }
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpSign item, int position) {
        ((ImageView) holder.getView(R.id.item_icon)).setEnabled(true);
        // The icon is re-enabled first because holders are reused; it is disabled only when the
        // row has neither a sign-in nor a sign-out time.
        if (Pub.isStringEmpty(item.getSign_start()) && Pub.isStringEmpty(item.getSign_end())) {
            ((ImageView) holder.getView(R.id.item_icon)).setEnabled(false);
        }
        ((WxTextView) holder.getView(R.id.sign_date)).setText(String.format("%s(%s)", item.getSign_date(), item.getDays()));
        setSignStart(item, (WxTextView) holder.getView(R.id.sign_start));
        setSignEnd(item, (WxTextView) holder.getView(R.id.sign_end));
    }

    /**
     * Shows "未签到" (not signed in) for status "0", the sign-in time for "1", and the time with a
     * coloured "（迟到）" (late) mark for "2"; an empty or other status leaves the view's current text
     * unchanged.
     */
    private void setSignStart(HttpSign item, WxTextView wxTextView) {
        if (Pub.isStringExists(item.getSign_start_status())) {
            switch (item.getSign_start_status()) {
                case STATUE0:
                    wxTextView.setText("未签到");
                    break;
                case STATUE1:
                    wxTextView.setText(item.getSign_start());
                    break;
                case STATUE2:
                    wxTextView.setColorText(item.getSign_start(), "（迟到）");
                    break;
            }
        }
    }

    /**
     * Same mapping for sign-out: "未签退" for "0", the time for "1", and the time marked "（早退）" (left
     * early) for "2".
     */
    private void setSignEnd(HttpSign item, WxTextView wxTextView) {
        if (Pub.isStringExists(item.getSign_end_status())) {
            switch (item.getSign_end_status()) {
                case STATUE0:
                    wxTextView.setText("未签退");
                    break;
                case STATUE1:
                    wxTextView.setText(item.getSign_end());
                    break;
                case STATUE2:
                    wxTextView.setColorText(item.getSign_end(), "（早退）");
                    break;
            }
        }
    }

    @Override
    protected View setHeadView() {
        headView = View.inflate(getContext(), R.layout.fragment_course_attendance_head, null);
        findHeadViewId();
        setHeadViewListener();
        // Stays hidden until setCourseAttendance receives a non-empty sign date.
        head_view_layout.setVisibility(View.GONE);
        return headView;
    }

    private void setHeadViewListener() {
        // setStatus enables this button only when the position matched; by then params already
        // holds the type and coordinates, and only the course id is added here.
        statue_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.setCourse_id(courseId);
                getPresenter().punchTheClock(params);
            }
        });
    }

    private void findHeadViewId() {
        data_time = (WxTextView) domHeadView(R.id.data_time);
        statue_name = (WxTextView) domHeadView(R.id.statue_name);
        location_icon = (ImageView) domHeadView(R.id.location_icon);
        location_address = (WxTextView) domHeadView(R.id.location_address);
        course_attendance_list = (WxTextView) domHeadView(R.id.course_attendance_list);
        head_view_layout = (LinearLayout) domHeadView(R.id.head_view_layout);
    }

    @Override
    public CourseAttendancePresenter createPresenter() {
        return new CourseAttendancePresenter();
    }

    @Override
    public void setCourseAttendance(HttpCourseAttendance result) {
        if (result == null) {
            return;
        }
        mAttendance = result;
        // An empty sign date hides the whole header, so no punch can be made; the list below is
        // still filled.
        if (Pub.isStringEmpty(mAttendance.getSign_date())) {
            head_view_layout.setVisibility(View.GONE);
        } else {
            head_view_layout.setVisibility(View.VISIBLE);
            data_time.setText(result.getSign_date());
            statue_name.setText(getPresenter().buttonStr(result));
            // Type "0" requests sign-in and "1" sign-out; the same value comes back to
            // setSignUpSuccess and decides the dialog texts.
            if (getPresenter().isSignUp(mAttendance)) {
                params.setType("0");
            } else {
                params.setType("1");
            }
            // Re-applies the stored position, which is null if no location has arrived yet, to set
            // the hint and the button's enabled state for the new data.
            setStatus(address);
        }
        // A missing or empty log shows the empty layout and leaves the adapter's list as it was.
        if (Pub.isListExists(result.getSign_log())) {
            emptyLayout.setVisibility(View.GONE);
            adapter.putList(result.getSign_log());
            adapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSignUpSuccess(String type, CourseAttendanceModel model) {
        // Reloads the log so the header and the list show the new punch.
        onRefresh();
        // Type and course id are taken from the request, so showDialog picks the right texts and
        // the assessment link has a course.
        model.setType(type);
        model.setCourse_id(courseId);
        // When the course also has an exam, an exam dialog appears instead of the sign result. Its
        // text names exams_end_time as the deadline when that is present, and confirming opens the
        // exam page.
        if (BoolEnum.isTrue(model.getIs_exams())) {
            DialogModel dialogModel = new DialogModel(
                    String.format("恭喜您，当前课程已经学完，%s",
                            Pub.isStringNotEmpty(model.getExams_end_time())
                                    ? String.format("请在%s之前完成考试！", model.getExams_end_time())
                                    : "请及时完成考试！"));
            dialogModel.setSureText("去考试").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ExamWebViewActivity.showExam(getContext(), courseId);
                }
            });
            showDialog(dialogModel);
        } else {
            showDialog(model);
        }
    }

    /**
     * Decides whether a punch is possible. A null address disables the button and shows the
     * turn-on-location hint. A non-null address that mAttendance.equals rejects disables it and
     * shows the beyond-sign_distance hint. A match enables it, shows the tap hint and copies lat,
     * lng and address into params.
     */
    private void setStatus(HttpAttendanceAddress address) {
        if (mAttendance == null) {
            return;
        }
        if (address != null) {
            if (mAttendance.equals(address)) {
                location_address.setText(getPresenter().hintMessageStr(mAttendance, true, true));
                location_icon.setEnabled(true);
                statue_name.setEnabled(true);
                // Coordinates are copied only on a match, so params carries the last accepted
                // position.
                params.setLat(address.getLat());
                params.setLng(address.getLng());
                params.setAddress(address.getAddress());
            } else {
                location_icon.setEnabled(false);
                statue_name.setEnabled(false);
                location_address.setText(getPresenter().hintMessageStr(mAttendance, false, true));
            }
        } else {
            location_icon.setEnabled(false);
            statue_name.setEnabled(false);
            location_address.setText(getPresenter().hintMessageStr(mAttendance, false, false));
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the map wrapper created in init.
        mapWrapper.onDestroy();
    }

    /**
     * Builds the result dialog once and keeps its views in fields; showDialog refills and shows
     * this same instance for every punch.
     */
    private void initAlertDialog() {
        mBuilder = new AlertDialog.Builder(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_course_attendance, null);
        mUserName = (WxTextView) view.findViewById(R.id.user_name);
        mCourseAttendanceResult = (WxTextView) view.findViewById(R.id.course_attendance_result);
        mCourseAttendanceTime = (WxTextView) view.findViewById(R.id.course_attendance_time);
        mCompanyName = (WxTextView) view.findViewById(R.id.company_name);
        mCompanyLayout = (LinearLayout) view.findViewById(R.id.company_layout);
        mHintMessage = (WxTextView) view.findViewById(R.id.hint_message);
        timeHint = (WxTextView) view.findViewById(R.id.time_hint);
        dialogView = (LinearLayout) view.findViewById(R.id.dialog_view);
        mBuilder.setView(view);
        mDialog = mBuilder.create();
    }

    private void showDialog(CourseAttendanceModel model) {
        if (model != null) {
            mUserName.setText(model.getCustomer_name());
            // A type that BoolEnum does not treat as true gets the sign-in texts; any other type
            // gets the sign-out texts.
            if (!BoolEnum.isTrue(model.getType())) {
                timeHint.setText("签到时间：");
                mCourseAttendanceResult.setText("恭喜签到成功！");
                mHintMessage.setText("已签到后请勿再签到");
            } else {
                timeHint.setText("签退时间：");
                mCourseAttendanceResult.setText("恭喜签退成功！");
                mHintMessage.setText("已签退后请再次签退刷新签退时间");
            }
            mCourseAttendanceTime.setText(model.getSign_time());
            mCompanyName.setText(Pub.isStringExists(model.getOrganization_name()) ? model.getOrganization_name() : "");
            // The organization row is shown only when a name exists.
            mCompanyLayout.setVisibility(Pub.isStringExists(model.getOrganization_name()) ? View.VISIBLE : View.GONE);
        }
        // Tapping the dialog body and cancelling the dialog behave the same: dismiss, then open
        // the course assessment when last_day is true. Both listeners are set again on each call
        // so that they capture the current model.
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (model != null && BoolEnum.isTrue(model.getLast_day())) {
                    WxActivityUtil.goCourseAssessment(getContext(), model.getCourse_id(), "");
                }
            }
        });
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mDialog.dismiss();
                if (model != null && BoolEnum.isTrue(model.getLast_day())) {
                    WxActivityUtil.goCourseAssessment(getContext(), model.getCourse_id(), "");
                }
            }
        });
        mDialog.show();
    }
}
