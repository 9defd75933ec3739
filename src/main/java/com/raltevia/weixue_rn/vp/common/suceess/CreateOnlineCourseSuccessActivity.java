/*
 * Shows the result screen after a course is created and routes the user onward from it.
 * getParamsFromBundle stores the PerfectCourseInfo passed under "model". init then hides or shows
 * buttons and notice texts according to the course type string ("2"/"4", "3", "5", "6").
 * onViewClicked dispatches taps from seven views to one of four actions: share the course, request
 * a guest-invitation share from GuestService, open the live or voice broadcast screen, or upload a
 * PPT. init and every click branch dereference model, so a non-null PerfectCourseInfo must already
 * be stored when they run.
 */
package com.raltevia.weixue_rn.vp.common.suceess;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpQuestShare;
import com.raltevia.weixue_rn.model.service.GuestService;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.course.courseppt.CoursePptActivity;
import com.raltevia.weixue_rn.vp.common.live.TeacherVideoLiveActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseInfo;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class CreateOnlineCourseSuccessActivity extends WxActivtiy{

    @BindView(R.id.create_course_success_activity_image)
    WxImageView mImageView;
    @BindView(R.id.create_course_success_activity_name)
    TextView mName;
    @BindView(R.id.create_course_success_activity_inter)
    WxTextView mCreateCourseSuccessActivityInter;
    @BindView(R.id.create_course_success_activity_invite)
    WxTextView mCreateCourseSuccessActivityInvite;
    @BindView(R.id.create_course_success_activity_share)
    WxTextView share;

    /**
     * Course just created, filled from the "model" parameter; every getType()/getTitle() call
     * below throws if it is null.
     */
    private PerfectCourseInfo model;

    @BindView(R.id.invite_honoured_guest)
    View mInviteGuest;


    @BindView(R.id.tv_notice_one)
    TextView tvNoticeOne;
    @BindView(R.id.tv_notice_two)
    TextView tvNoticeTwo;
    @BindView(R.id.tv_notice_three_layout)
    LinearLayout tv_notice_three_layout;
    @BindView(R.id.voice_course_layout)
    LinearLayout voiceCourseLayout;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // The cast throws ClassCastException if the "model" parameter holds another type.
        model= (PerfectCourseInfo) getParams("model");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.create_course_success_activity;
    }

    @Override
    protected void init() {
        super.init();
        // The title only becomes a link to the course detail when it is non-empty; public type "5"
        // is sent for a company config, "4" otherwise.
        if(Pub.isStringNotEmpty(model.getTitle())){
            mName.setText(model.getTitle());
            mName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HttpCourseDetail detail=new HttpCourseDetail();
                    detail.setCourse_id(model.getCourse_id());
                    if(Config.isCompany()){
                        detail.setPublic_type("5");
                    }else {
                        detail.setPublic_type("4");
                    }
                    detail.setType(model.getType());
                    WxActivityUtil.goToCourseDetailActivity(getContext(),detail);

                }
            });
        }
        GlideHelps.showImage("http://res.courses.example/img/20b8d8bdfd679e4e2dad1e6da8deeb47.png", mImageView);
        // The type checks are separate ifs, but "2"/"4", "3", "5" and "6" are distinct strings, so
        // at most one block changes the views for a given course.
        if ("2".equals(model.getType()) || "4".equals(model.getType())) {
            mCreateCourseSuccessActivityInter.setVisibility(View.GONE);
            mCreateCourseSuccessActivityInvite.setVisibility(View.GONE);
        }

        // Type "3" hides all three action buttons and instead shows the voice course layout with
        // its own two notices plus the third notice row.
        if ("3".equals(model.getType())) {
            mCreateCourseSuccessActivityInter.setVisibility(View.GONE);
            mCreateCourseSuccessActivityInvite.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
            voiceCourseLayout.setVisibility(View.VISIBLE);
            tvNoticeOne.setText("1.如需要邀请嘉宾，请在开课前邀请");
            tvNoticeTwo.setText("2.课程可分享到微信，方便Ta人报名");
            tv_notice_three_layout.setVisibility(View.VISIBLE);
        }

        // Type "5" keeps the enter button but hides invite; outside a company all three notice
        // lines go into tvNoticeOne joined by "\n", and tvNoticeTwo is emptied so nothing is
        // duplicated.
        if (TextUtils.equals(model.getType(), "5")){
            mCreateCourseSuccessActivityInvite.setVisibility(View.GONE);
            if(Config.isCompany()){
                tvNoticeOne.setText("1.直播类课程如需邀请嘉宾讲课/助教，请在开课前邀请完成！");
            }else{
                tvNoticeOne.setText("1.视频直播课程可在开课前调整直播间设置\n2.个人发布课程需企业管理员审批通过之后才可进行直播\n3.也可分享到群，方便他人报名");
                tvNoticeTwo.setText("");
            }
        }

        if (TextUtils.equals(model.getType(), "6")){
            // INVISIBLE rather than GONE, so the two buttons still reserve their space in the
            // layout.
            mCreateCourseSuccessActivityInvite.setVisibility(View.INVISIBLE);
            mCreateCourseSuccessActivityInter.setVisibility(View.INVISIBLE);

        }
    }

    @OnClick({R.id.create_course_success_activity_inter, R.id.create_course_success_activity_invite, R.id.create_course_success_activity_share,  R.id.invite_honoured_guest,R.id.share_course,R.id.upload_ppt,R.id.enter_live})
    public void onViewClicked(View view) {
        // Each branch returns early when Pub.isFastDoubleClick reports a repeated tap, on top of
        // the debouncing added by the view binding.
        switch (view.getId()) {
            case R.id.create_course_success_activity_share:
            case R.id.share_course:{
                if(Pub.isFastDoubleClick()) return;
                // Types "2" and "4" build their text in share(); other types get a title
                // "在线课|title" and the start/end times, e.g. course_id 12 and customer 7 give the
                // path "/course/12/intro?source_customer_id=7".
                if ("2".equals(model.getType()) || "4".equals(model.getType())) {
                    share(model);
                }else{
                    ShareDialogFragment.getInstance(String.format("%s|%s","在线课",model.getTitle()),String.format("直播时间：%s，结束时间：%s",model.getTime_start(),model.getTime_end()),model.getThumb(),
                        String.format("/course/%s/intro?source_customer_id=%s", model.getCourse_id(), Config.getCustomer_id())).show(getSupportFragmentManager(), CreateOnlineCourseSuccessActivity.class.getSimpleName());
                }

            }
            break;
            case R.id.upload_ppt:{
                if (Pub.isFastDoubleClick()) return;
                CoursePptActivity.show(getContext(),model.getCourse_id());
            }
            break;

            case R.id.create_course_success_activity_invite:
            case R.id.invite_honoured_guest:{
                 if(Pub.isFastDoubleClick()) return;
                // The loading view is closed at the top of onSuccess, before the null-data check,
                // so an empty reply still dismisses it.
                showLoading();
                WxMap wxMap = new WxMap();
                wxMap.put("course_id",model.getCourse_id());
                HttpPackage.newInstance(RetrofitClient.createApi(GuestService.class).saveQuestShare(wxMap)).subscriber(new BaseNetWorkObserver<HttpModel<HttpQuestShare>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpQuestShare> httpPageModel) {
                        CreateOnlineCourseSuccessActivity.this.closeLoadingView();
                        if(httpPageModel.getData()==null){
                            return;
                        }
                        // A type "3" course in a company config uses the choose variant of the
                        // dialog, which also receives course_id; every other case adds a plain
                        // share dialog via addFragment.
                        if(TextUtils.equals(model.getType(),"3")&&Config.isCompany()){
                            HttpQuestShare share = httpPageModel.getData();
                            ShareDialogFragment.newChooseInstance(share.getTitle(), share.getDescription(), share.getThumb(),
                                    String.format("/user/invitation?share_id=%s&source_customer_id=%s", share.getShare_id(), Config.getCustomer_id()),model.getCourse_id()
                            ).show(getSupportFragmentManager(),getClass().getSimpleName());
                        }else {
                            HttpQuestShare share = httpPageModel.getData();
                            CreateOnlineCourseSuccessActivity.this.addFragment(ShareDialogFragment.getInstance(share.getTitle(), share.getDescription(), share.getThumb(),
                                    String.format("/user/invitation?share_id=%s&source_customer_id=%s", share.getShare_id(), Config.getCustomer_id())));
                        }
                    }

                    @Override
                    protected BaseView getAttachedView() {
                        return null;
                    }
                }).subscribe();
            }
            break;

            case  R.id.create_course_success_activity_inter:
            case  R.id.enter_live:
            if(Pub.isFastDoubleClick()) return;
            // Type "5" opens the teacher video live screen; any other type opens the voice
            // broadcast screen with empty extra strings and the flag true.
            if(TextUtils.equals(model.getType(),"5")){
                TeacherVideoLiveActivity.show(getContext(),model.getCourse_id());
            }else{
                WxActivityUtil.goToVoiceBroadcastActivity(getContext(),model.getCourse_id(),"",true,
                        "","");
            }
        }

    }
    /**
     * Builds the audio/video share: title "【音频-在线】title" when model's type is "2", else
     * "【视频-在线】title". The description is intro paragraphs, then teacher names, then a fixed
     * suffix; intro ["A","B"] with teachers X and Y gives "A、B、讲师：X、Y永久回听，0人学习".
     */
    protected void share(PerfectCourseInfo course ) {
        String txt1 = String.format("【%s】%s", "2".equals(model.getType()) ? "音频-在线" : "视频-在线", course.getTitle());
        StringBuilder introStr = new StringBuilder();
        introStr.append(getIntroStr(course.getIntro()));
        if (Pub.isListExists(course.getTeacher())) {
            introStr.append("讲师：");
            for (int i = 0; i < course.getTeacher().size(); i++) {
                introStr.append(course.getTeacher().get(i).getName());
                // The "、" separator is skipped after the last teacher name.
                if (i != course.getTeacher().size() - 1) {
                    introStr.append("、");
                }
            }
        } else {
            introStr.append("讲师：暂无");
        }
        introStr.append("永久回听，0人学习");
        ShareDialogFragment.getInstance(txt1, introStr.toString(), course.getThumb(),

                String.format("/course/%s/%s?source_customer_id=%s", course.getCourse_id(), "intro", Config.getCustomer_id())).show(getSupportFragmentManager(), CreateOnlineCourseSuccessActivity.class.getSimpleName());
    }

    private static final String TYPE_P="p";
    /**
     * Keeps only entries of type "p" with a non-empty value, each followed by "、", so a non-empty
     * result always ends in a separator; returns "" when Pub.isListExists rejects the list.
     */
    public String getIntroStr(List<HttpDescription> introList) {
        String introStr = "";
        if (Pub.isListExists(introList)) {
            StringBuilder stringBuilder = new StringBuilder();
            HttpDescription model;
            for (int i = 0; i < introList.size(); i++) {
                model = introList.get(i);
                if (Pub.isStringNotEmpty(model.getType()) && TextUtils.equals(TYPE_P, model.getType()) && Pub.isStringNotEmpty(model.getValue())) {
                    stringBuilder.append(model.getValue()).append("、");
                }
            }
            introStr = stringBuilder.toString();
        }
        return introStr;

    }

    @Override
    public String setAppTitle() {
        return "课程发布成功";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
