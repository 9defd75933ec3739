/*
 * Loads a course's sign log and sends punches through AttendanceService, handing each successful
 * reply to the view. From the attendance data and the clock, it also decides whether the next
 * punch is a sign-in or a sign-out, and which button and hint texts go with it. The fragment calls
 * buttonStr, hintMessageStr and isSignUp whenever new data or a new position arrives.
 */
package com.raltevia.weixue_rn.vp.user.courseattendance;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseAttendance;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.AttendanceService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class CourseAttendancePresenter extends WxListPresenter<CourseAttendanceView> {


    /**
     * Builds the fragment with the course id stored under "course_id", the key that
     * getParamsFromBundle reads.
     */
    public static CourseAttendanceFragment newInstance(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        CourseAttendanceFragment fragmentByTag = new CourseAttendanceFragment();
        fragmentByTag.setArguments(bundle);
        return fragmentByTag;
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore) {
        return null;
    }

    @Override
    protected void setMap(WxMap map) {

    }

    //打卡考勤签到日志记录
    public void getSignLog(String courseId) {
        AttendanceService attendanceService = RetrofitClient.createApi(AttendanceService.class);
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        // Passes the response data to setCourseAttendance, which ignores null.
        doHttp(attendanceService.getSignLog(map), new WxNetWorkObserver<HttpModel<HttpCourseAttendance>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseAttendance> mHttpModel) {
                getView().setCourseAttendance(mHttpModel.getData());
            }
        });
    }

    //打卡
    public void punchTheClock(SignUpParams params) {
        AttendanceService attendanceService = RetrofitClient.createApi(AttendanceService.class);
        // params.getType() is read when the reply arrives, from the same object the fragment keeps
        // editing.
        doHttp(attendanceService.punchTheClock(params.toMap()), new WxNetWorkObserver<HttpModel<CourseAttendanceModel>>() {
            @Override
            public void onSuccess(HttpModel<CourseAttendanceModel> mHttpModel) {
                getView().setSignUpSuccess(params.getType(), mHttpModel.getData());
            }
        });
    }

    public String buttonStr(HttpCourseAttendance mAttendance) {
        // Sign-in mode gives "签到". Otherwise the text is "更新签退" (update sign-out) once
        // sign_end_status is true, else "签退".
        return isSignUp(mAttendance) ? "签到" : BoolEnum.isTrue(mAttendance.getSign_end_status()) ? "更新签退" : "签退";
    }

    /**
     * isInner means the position matched and isLocation that a position exists. In range, the text
     * is a tap hint, or for a sign-out before time_end an early-leave warning. Out of range, it is
     * the sign_distance message; with no position, it is the turn-on-location message. A missing
     * time_end counts as 0, so the warning never appears then.
     */
    public String hintMessageStr(HttpCourseAttendance mAttendance, boolean isInner, boolean isLocation) {
        //当前系统时间戳
        long currentTime = TimeUtil.strToDateLong(TimeUtil.getSystemDate(), "yyyy-MM-dd HH:mm:ss").getTime();
        long timeEnd = Pub.isStringExists(mAttendance.getTime_end()) ? TimeUtil.strToDateLong(mAttendance.getTime_end(), "yyyy-MM-dd HH:mm:ss").getTime() : 0;
        return isInner ? isSignUp(mAttendance) ? "点击进行打卡签到"
                : currentTime < timeEnd
                ? "暂未到签退时间，此时签退属于早退哦！"
                : "点击进行打卡签退"
                : isSignUp(mAttendance) ? isLocation ? String.format("距离打卡地点超过%s米，无法签到", mAttendance.getSign_distance()) : "需开启定位功能才可完成签到"
                : isLocation ? String.format("距离打卡地点超过%s米，无法签退", mAttendance.getSign_distance()) : "需开启定位功能才可完成签退";
    }

    //是否签到
    public boolean isSignUp(HttpCourseAttendance mAttendance) {
        // Once a sign-in is recorded, every later punch is a sign-out.
        if (BoolEnum.isTrue(mAttendance.getSign_start_status())) {
            return false;
        }
        long sign_start = Pub.isStringNotEmpty(mAttendance.getCourse_start()) ? TimeUtil.strToDateLong(mAttendance.getCourse_start(), "yyyy-MM-dd HH:mm:ss").getTime() : 0;
        long sign_end = Pub.isStringNotEmpty(mAttendance.getCourse_end()) ? TimeUtil.strToDateLong(mAttendance.getCourse_end(), "yyyy-MM-dd HH:mm:ss").getTime() : 0;
        long time_end = Pub.isStringNotEmpty(mAttendance.getTime_end()) ? TimeUtil.strToDateLong(mAttendance.getTime_end(), "yyyy-MM-dd HH:mm:ss").getTime() : 0;
        // Sign-in is allowed only up to the midpoint of the course and not after time_end.
        // Example: a course from 09:00 to 17:00 gives a 13:00 midpoint, so with time_end at 18:00
        // this returns true at 12:00 and false at 14:00. Missing times count as 0, so a missing
        // time_end always yields sign-out.
        long between = (sign_start + sign_end) / 2;
        //当前系统时间戳
        long currentTime = TimeUtil.strToDateLong(TimeUtil.getSystemDate(), "yyyy-MM-dd HH:mm:ss").getTime();
        return currentTime <= between && currentTime <= time_end;
    }
}
