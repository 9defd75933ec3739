/*
 * Completes a course whose basic info already exists. It loads the course by course_id, shows its
 * header, teachers, attendance times, fees, description, remark, credit settings and enrolled
 * participants, and lets the user edit each section. Loaded data comes back through setData,
 * setConfigCourse and setUserList. Editing fragments and the teacher pickers report back through
 * the view callbacks this class implements, and each callback writes into the shared mInfo model
 * and switches its section between the "add" and "edit" views. saveInfo then hands that
 * accumulated mInfo to the presenter, asking first when a start or end time change has wiped the
 * attendance times.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.BundleList;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.coursecreate.adapter.CourseDescAdapter;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCourseDescFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCourseRemarkFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCourseTimeFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCourseTrainFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCourseTrainModel;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCreditEditFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddTeacherFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.CourseTimeModel;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.SelectTeacherActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.SelectUserTeacherActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.editor.RichTextEditor;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PerfectCourseActivity extends WxActivtiy<PerfectCourseInfo, PerfectCourseView, PerfectCoursePresenter> implements PerfectCourseView, AddTeacherFragment.AddTeacherFragmentView, AddCourseDescFragment.AddCourseDescView, AddCourseTrainFragment.AddCourseTrainFragmentView, AddCourseTimeFragment.AddCourseTimeFragmentView, AddCourseRemarkFragment.AddCourseRemarkFragmentView, AddCreditEditFragment.AddCourseCreditFragmentView {
    public static final String TYPE_IMG = "img";
    public static final String TYPE_P = "p";
    @BindView(R.id.perfect_course_activity_logo)
    WxImageView mLogo;
    @BindView(R.id.perfect_course_activity_thumb)
    WxImageView mThumb;
    @BindView(R.id.perfect_course_activity_address)
    TextView mAddress;
    @BindView(R.id.perfect_course_activity_fulladdress)
    TextView mFullAddress;
    @BindView(R.id.perfect_course_activity_name)
    TextView mName;
    @BindView(R.id.perfect_course_activity_start_time)
    TextView mStartTime;
    @BindView(R.id.perfect_course_activity_end_time)
    TextView mEndTime;
    @BindView(R.id.perfect_course_activity_tags)
    protected TextView mTags;
    @BindView(R.id.perfect_course_activity_media_file_title)
    protected TextView mPerfectCourseActivityMediaFileTitle;
    @BindView(R.id.perfect_course_activity_media_file)
    protected TextView mPerfectCourseActivityMediaFile;
    @BindView(R.id.ll_document_mp3)
    protected LinearLayout llDocumentMp3;
    @BindView(R.id.tv_document_mp3)
    protected TextView tvDocumentMp3;
    @BindView(R.id.ll_document_type)
    protected LinearLayout llDocumentType;
    @BindView(R.id.tv_document_type)
    protected TextView tvDocumentType;
    @BindView(R.id.ll_media_file_layout)
    protected LinearLayout mLlMediaFileLayout;
    @BindView(R.id.perfect_course_activity_type_layout)
    protected View typeLayout;
    @BindView(R.id.perfect_course_activity_type)
    protected TextView typeTv;

    @BindView(R.id.perfect_course_activity_user_list)
    RecyclerView mUserList;
    @BindView(R.id.perfect_course_activity_add_teacher)
    LinearLayout mAddTeacher;
    @BindView(R.id.perfect_course_activity_add_teacher2)
    TextView mAddTeacher2;
    @BindView(R.id.perfect_course_activity_teacher_edit)
    LinearLayout mTeacherEdit;
    @BindView(R.id.perfect_course_activity_time_list)
    RecyclerView mTimeList;
    @BindView(R.id.perfect_course_activity_kq_add)
    LinearLayout mKqAdd;
    @BindView(R.id.perfect_course_activity_kq_add2)
    TextView mKqAdd2;
    @BindView(R.id.perfect_course_activity_kq_edit)
    LinearLayout mKqEdit;
    @BindView(R.id.perfect_course_activity_remark_add)
    LinearLayout mRemarkAdd;
    @BindView(R.id.perfect_course_activity_remark_add2)
    TextView mRemarkAdd2;
    @BindView(R.id.perfect_course_activity_credit_layout)
    protected LinearLayout mCreditEditLayout;
    @BindView(R.id.perfect_course_activity_kq_add_layout)
    protected View kqLayout;
    @BindView(R.id.perfect_course_activity_remark_edit)
    LinearLayout mRemarkEdit;
    @BindView(R.id.perfect_course_activity_remark_text)
    TextView mRemarkText;
    @BindView(R.id.perfect_course_activity_teacher_list)
    RecyclerView mTeacherList;
    @BindView(R.id.perfect_course_activity_desc_add)
    LinearLayout mDescAdd;
    @BindView(R.id.perfect_course_activity_desc_add2)
    TextView mDescAdd2;
    @BindView(R.id.perfect_course_activity_desc_edit)
    LinearLayout mEditesc;
    @BindView(R.id.recycle_perfect_course)
    RecyclerView mRecyclePerfectCourse;
    @BindView(R.id.perfect_course_activity_desc_text)
    TextView mDescText;
    @BindView(R.id.perfect_course_activity_train_edit)
    LinearLayout mTrainEdit;
    @BindView(R.id.perfect_course_activity_train_add)
    LinearLayout mTrainAdd;
    @BindView(R.id.perfect_course_activity_train_add2)
    TextView mTrainAdd2;
    @BindView(R.id.add_course_train_fragment_layout_layout)
    LinearLayout mTrainLayout;
    @BindView(R.id.add_course_train_fragment_layout_course_fee)
    WxTextView mCourseFee;
    @BindView(R.id.add_course_train_fragment_layout_teacher_fee)
    WxTextView mTeacherFee;
    @BindView(R.id.add_course_train_fragment_layout_field_fee)
    WxTextView mFieldFee;
    @BindView(R.id.add_course_train_fragment_layout_traffic_fee)
    WxTextView mTrafficFee;
    @BindView(R.id.add_course_train_fragment_layout_other_fee)
    WxTextView mOtherFee;
    @BindView(R.id.add_course_train_fragment_layout_total_fee)
    WxTextView mTotalFee;
    @BindView(R.id.create_course_activity_user_count)
    TextView mUserCount;
    @BindView(R.id.add_course_train_fragment_layout_course_layout)
    protected View mCourseLayout;
    @BindView(R.id.add_course_train_fragment_layout_teacher_layout)
    protected View mTeacherLayout;
    @BindView(R.id.add_course_train_fragment_layout_field_layout)
    protected View mFieldLayout;

    @BindView(R.id.arrange_credit_num)
    protected TextView mArrangeCreditNum;
    @BindView(R.id.self_credit_num)
    protected TextView self_credit_num;
    @BindView(R.id.credit_condition)
    protected TextView credit_condition;
    @BindView(R.id.ll_start_time_layout)
    protected LinearLayout mLlStartTimeLayout;
    @BindView(R.id.ll_end_time_layout)
    protected LinearLayout mLlEndTimeLayout;


    /**
     * Rows for the course's teachers. The row delete action edits this adapter's list object in
     * place, and the same list is passed as "selected" to both teacher pickers.
     */
    private EasyAdapter<HttpTeacher, ViewHolder> teacherAdapter;
    private EasyAdapter<CourseTimeModel, ViewHolder> timeAdapter;
    /**
     * Participant chips; each chip's remove button follows canDelectUser.
     */
    protected EasyAdapter<HttpContacts, ViewHolder> userAdapter;
    /**
     * Read from the launch bundle under "course_id". It is used for every presenter request and
     * for the info-edit and user-selection screens.
     */
    protected String course_id;
    /**
     * The one course model all sections write into. setData replaces it, getInfo creates it empty
     * on demand, and saveInfo submits it.
     */
    PerfectCourseInfo mInfo;
    /**
     * setTopData sets this to true when a header time change clears the attendance times, and
     * saveInfo reads it to decide whether to warn. Nothing in this class sets it back to false.
     */
    protected boolean attendanceChangeEmpty = false;


    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        course_id = getParamsString("course_id");
    }

    @Override
    public PerfectCoursePresenter createPresenter() {
        return new PerfectCoursePresenter();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getCourseData();
    }

    /**
     * Fires three presenter requests, for course info, credit configuration and participants.
     * onRefresh calls this method, so a refresh reloads all three sections.
     */
    protected void getCourseData() {
        getPresenter().getInfo(course_id);
        getPresenter().getConfigCourse(course_id);
        getPresenter().getOrderContacts(course_id);
    }

    @OnClick({2131298605, 2131298548, 2131298549, 2131298562, 2131298560, 2131298561, 2131298572, 2131298569,
            2131298570, 2131298611, 2131298609, 2131298610, 2131298588, 2131298586, 2131298587, 2131298591, 2131298568,
            2131298577, 2131298578, 2131298579, 2131297019, 2131296414, 2131297906, 2131298558, 2131298556, 2131298557})
    public void onViewClicked(View view) {
        // Every click first closes the soft keyboard; a view whose id matches no case below gets
        // nothing more.
        KeyBoardUtils.closeKeybord(getContext());
        switch (view.getId()) {
            case R.id.perfect_course_activity_desc_edit:
            case R.id.perfect_course_activity_desc_add:
            case R.id.perfect_course_activity_desc_add2:
                // Each section opens its editing fragment seeded from the current mInfo values.
                // Changes already stored by other sections are carried forward without a reload.
                addFragment(AddCourseDescFragment.newInstance(getInfo().getIntrolist()));
                break;
            case R.id.perfect_course_activity_add_teacher:
            case R.id.perfect_course_activity_add_teacher2:
            case R.id.perfect_course_activity_teacher_edit:
                // In company mode the picker always opens. Otherwise the user's current
                // organization must be non-empty and equal the course's organization, or only a
                // toast is shown. Request code 100 must match the check in onActivityResult, which
                // appends the picked teachers.
                if (Config.isCompany()) {
                    Intent intent = new Intent();
                    intent.setClass(this, SelectTeacherActivity.class);
                    intent.putExtra("selected",  (Serializable)teacherAdapter.getListData());
                    startActivityForResult(intent, 100);
                }else {
                    if (!TextUtils.isEmpty(Config.getUserOrganization_id()) && Config.getUserOrganization_id().equals(mInfo.getOrganization_id())){
                        Intent intent = new Intent();
                        intent.setClass(this, SelectUserTeacherActivity.class);
                        intent.putExtra("selected", (Serializable)teacherAdapter.getListData());
                        startActivityForResult(intent, 100);
                    }else {
                        ToastTool.showShort(this, "课程所属企业与当前企业不匹配，请切换企业后再调整讲师。");
                    }
                }
                break;
            case R.id.perfect_course_activity_info_edit:
                WxActivityUtil.toCreateCourseActivity(getContext(), course_id, false);
                break;
            case R.id.perfect_course_activity_kq_edit:
            case R.id.perfect_course_activity_kq_add:
            case R.id.perfect_course_activity_kq_add2:
                if (isShowScanCode()) {
                    // Late and early-leave minutes travel as one semicolon-joined string: late 5
                    // and retreat 10 give "5;10", and a null value formats as "null". The two
                    // calls differ only in the trailing "1" passed when isShowScanCode is true.
                    addFragment(AddCourseTimeFragment.newInstance(getInfo().getTime_start(), getInfo().getTime_end(), String.format("%s;%s", getInfo().getLate_minutes(), getInfo().getRetreat_minutes()), new BundleList(getInfo().getTime()), "1"));
                }else {
                    addFragment(AddCourseTimeFragment.newInstance(getInfo().getTime_start(), getInfo().getTime_end(), String.format("%s;%s", getInfo().getLate_minutes(), getInfo().getRetreat_minutes()), new BundleList(getInfo().getTime())));
                }

                break;
            case R.id.perfect_course_activity_remark_edit:
            case R.id.perfect_course_activity_remark_add:
            case R.id.perfect_course_activity_remark_add2:
                addFragment(AddCourseRemarkFragment.newInstance(getInfo().getRemark()));
                break;
            case R.id.create_course_activity_please_add_user3:
                // Opens user selection for this course with type 1 and the select-all option
                // shown.
                SelectUserModel model = new SelectUserModel();
                model.setType(1);
                model.setCourse_id(course_id);
                model.setShowSelectAll(true);
                WxActivityUtil.toSelectUserHasGroupActivity(getContext(),model);
                break;
            case R.id.perfect_course_activity_train_add:
            case R.id.perfect_course_activity_train_add2:
            case R.id.perfect_course_activity_train_edit:
                addFragment(AddCourseTrainFragment.newInstance(getInfo().getCosts()));
                break;
            case R.id.perfect_course_activity_save_info:
                // A second tap inside Pub's fast-click window returns early, so one tap cannot
                // trigger two saves.
                if (Pub.isFastDoubleClick()) {
                    return;
                }

                saveInfo();
                break;
        }
    }

    private boolean isShowScanCode() {
        // Trace: null mInfo gives false. Public type 2 with no times gives true whatever the flag
        // says. Public type 2 with times set, or any other public type, falls to the scan-code
        // flag.
        if (mInfo == null || Pub.getInt(mInfo.getPublic_type())!=2 ||  mInfo.getTime() != null){
            if (mInfo == null || !BoolEnum.isTrue(mInfo.getIs_scan_code())){
                return false;
            }
            return true;
        }
        return true;
    }

    public void saveInfo() {
        // Warns only when an earlier header update cleared the attendance times and none have been
        // set again. "Submit directly" saves as is, while the cancel button opens the attendance
        // settings instead of saving.
        if (attendanceChangeEmpty && !Pub.isListExists(getInfo().getTime())) {
            showDialog(new DialogModel("课程开课时间结课时间发生变化，需重新设置考勤，课程考勤才能生效，是否忽略直接提交？").setSureText("直接提交").setCancelText("去设置").setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    getPresenter().save(getInfo());
                }
            }).setCancelClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //跳转到考勤设置
                    goToAttendanceSetting();
                }
            }));
            return;
        }
        // Saving waits for the presenter's intro-list call to emit. The emitted value is ignored
        // because getInfo() is what gets saved, and an error shows a toast and saves nothing.
        getPresenter().getCourseIntroList()
                .subscribe(new Consumer<PerfectCourseInfo>() {
                    @Override
                    public void accept(PerfectCourseInfo info) throws Exception {
                        getPresenter().save(getInfo());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast("保存失败，请重试");
                    }
                });
    }

    @Override
    public void setData(PerfectCourseInfo data) {
        super.setData(data);
        // mInfo must be replaced before setTopData runs, because setTopData reads it. Since both
        // then hold the same object, the time-change check there finds no change on this path.
        mInfo = data;
        setTopData(data);
        getInfo().setIs_scan_code(data.getIs_scan_code());
        setTeachers(data.getTeacher());
        setTimes(data.getTime());

        setCourseTrainModel(data.getCosts());
        // The raw intro goes through the presenter before saveCourseDesc parses it as JSON.
        saveCourseDesc(getPresenter().getCourseDesc(data.getIntro()));
        saveCourseRemark(data.getRemark());
    }

    @Override
    public void setTopData(PerfectCourseInfo info) {
        // The change check must run before the copy below, comparing stored start and end with the
        // incoming ones. It applies only while the attendance section is visible and times exist.
        // Example: two times are set and the incoming start differs, so the list is cleared and
        // the flag is raised for saveInfo.
        if (kqLayout.getVisibility() == View.VISIBLE) {
            if (Pub.isListExists(mInfo.getTime()) && ((Pub.isStringNotEmpty(mInfo.getTime_start()) && (!mInfo.getTime_start().equals(info.getTime_start()))) || (Pub.isStringNotEmpty(mInfo.getTime_end()) && (!mInfo.getTime_end().equals(info.getTime_end()))))) {
                setTimes(null);
                attendanceChangeEmpty = true;
            }
        }
        // Only header fields are copied into mInfo; teachers, times, fees, description and remark
        // are left untouched. mInfo is read directly here, not through getInfo, so it must already
        // be set.
        mInfo.setImage(info.getImage());
        mInfo.setThumb(info.getThumb());
        mInfo.setAddress(info.getAddress());
        mInfo.setShort_address(info.getShort_address());
        mInfo.setTime_start(info.getTime_start());
        mInfo.setTime_end(info.getTime_end());
        mInfo.setTitle(info.getTitle());
        mInfo.setTags(info.getTags());
        mInfo.setIs_open_enrolment(info.getIs_open_enrolment());
        mInfo.setEnroll_limit(info.getEnroll_limit());
        mInfo.setCost(info.getCost());
        mInfo.setScope(info.getScope());
        mInfo.setCharge(info.getCharge());
        mInfo.setPassword(info.getPassword());
        mInfo.setCategory_ids(info.getCategory_ids());
        mInfo.setPrice(info.getPrice());
        mInfo.setOriginal_price(info.getOriginal_price());
        mInfo.setDocument_id(info.getDocument_id());
        setTopInfo(info);
    }

    /**
     * Display only. Start and end are shown in TimeUtils' short form, and the type row is hidden
     * when the course type string is empty.
     */
    public void setTopInfo(HttpCourseModel data) {
        mLogo.show(data.getImage());
        mThumb.show(data.getThumb());
        mAddress.setText(data.getShort_address());
        mFullAddress.setText(data.getAddress());
        mStartTime.setText(TimeUtils.getShortTime(data.getTime_start()));
        mEndTime.setText(TimeUtils.getShortTime(data.getTime_end()));
        mName.setText(data.getTitle());
        mTags.setText(data.getAllTags_Str());
        typeLayout.setVisibility(Pub.isStringNotEmpty(data.getCourseType_Str()) ? View.VISIBLE : View.GONE);
        typeTv.setText(data.getCourseType_Str());
    }

    @Override
    public void setUserList(List<HttpContacts> list) {
        // With items, the label carries the count, e.g. three contacts give "参课员工(3)". The adapter
        // receives the list in both branches, even when it is null or empty.
        if (Pub.isListExists(list)) {
            mUserCount.setText(String.format("参课员工(%s)", Pub.getListSize(list)));
        } else {
            mUserCount.setText("参课员工");
        }
        userAdapter.putList(list);
    }

    @Override
    protected void init() {
        // The adapters are built here, before any data callback calls putList on them.
        super.init();
        initTeacherList();
        initTimeList();
        initUserList();
        initVisible();
        mRecyclePerfectCourse.setNestedScrollingEnabled(false);
        mRecyclePerfectCourse.setHasFixedSize(true);
    }

    /**
     * Hides the course fee row and shows the teacher and field fee rows. It is protected so a
     * subclass can show a different set.
     */
    protected void initVisible() {
        mCourseLayout.setVisibility(View.GONE);
        mTeacherLayout.setVisibility(View.VISIBLE);
        mFieldLayout.setVisibility(View.VISIBLE);
    }

    private void initUserList() {
        userAdapter = new EasyAdapter<HttpContacts, ViewHolder>(getContext(), R.layout.fragment_select_bottom_item) {
            @Override
            public void convert(final ViewHolder holder, final HttpContacts model, int position) {
                holder.setText(R.id.item_text, model.getStudent_name());
                // The remove button cancels that participant's enrollment after a confirmation.
                holder.setVisible(R.id.item_remove, canDelectUser());
                holder.setOnClickListener(R.id.item_remove, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelUser(model);
                    }
                });
            }
        };
        // Chips wrap in a flow layout; nested scrolling is off so the list scrolls with the page.
        RecyclerViewUtils.initFlowRecyclerView(mUserList, getContext());
        mUserList.setAdapter(userAdapter);
        mUserList.setNestedScrollingEnabled(false);
    }

    /**
     * A subclass can return false to hide every chip's remove button; here it is always true.
     */
    protected boolean canDelectUser() {
        return true;
    }

    /*
     * 取消学员报名
     * */
    private void cancelUser(final HttpContacts model) {
        // Cancels by order info id once confirmed. No row is removed locally; the chips change
        // only when new data reaches setUserList.
        showDialog(new DialogModel(String.format("是否取消学员%s的报名", model.getFullname())).setSureText("取消学员").setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().cancelUser(model.getOrder_info_id());
            }
        }).setCancelText("取消"));

    }

    private void initTeacherList() {
        RecyclerViewUtils.initRecyclerView(mTeacherList, getContext());
        teacherAdapter = new EasyAdapter<HttpTeacher, ViewHolder>(getContext(), R.layout.add_teacher_fragment_item_readonly) {
            @Override
            public void convert(ViewHolder holder, final HttpTeacher model, int position) {
                LinearLayout deleteLayout = holder.getView(R.id.delete_teahcer_ll);
                WxUserHeadView head = holder.getView(R.id.contact_item_image);
                WxTextView name = holder.getView(R.id.add_teacher_fragment_item_name);
                WxTextView desc = holder.getView(R.id.add_teacher_fragment_item_desc);
                name.setText(model.getFullname());
                ((WxTextView) holder.getView(R.id.teacher_source)).setText(model.getType().equals("1") ? "内部讲师" : "外部讲师");
                desc.setText(model.getIntro());
                head.show(model);

                deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the same organization check as adding a teacher. Removal then still
                        // needs a confirmation.
                        if (!TextUtils.isEmpty(Config.getUserOrganization_id()) && Config.getUserOrganization_id().equals(mInfo.getOrganization_id())){
                            DialogUtils.showDialog( mContext, new DialogModel("移除后，课程详情页不在展示").setSureText("确定").setCancelText("取消").setTitle("确定要移除吗?").setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Removes the teacher from the adapter's own list object,
                                    // stores that same list as mInfo's teachers, and redraws. When
                                    // the last teacher goes, the add buttons reappear and the edit
                                    // button hides.
                                    List<HttpTeacher> listAll = teacherAdapter.getListData();
                                    listAll.remove(model);
                                    getInfo().setTeacher(listAll);
                                    notifyDataSetChanged();
                                    UIUtil.setVisibility(mAddTeacher, !Pub.isListExists(listAll));
                                    UIUtil.setVisibility(mAddTeacher2, !Pub.isListExists(listAll));
                                    UIUtil.setVisibility(mTeacherEdit, Pub.isListExists(listAll));
                                }
                            }));
                        }else {
                            ToastTool.showShort(mContext, "课程所属企业与当前企业不匹配，请切换企业后再调整讲师。");
                        }

                    }
                });

            }
        };
        mTeacherList.setAdapter(teacherAdapter);
        mTeacherList.setNestedScrollingEnabled(false);
    }

    private String getTeacherType(String is_out_teacher) {
        // Gives an empty label when BoolEnum treats getType() as true. Otherwise the
        // is_out_teacher flag picks external or internal.
        if (BoolEnum.isTrue(getType())) {
            return "";
        } else {
            if (BoolEnum.isTrue(is_out_teacher)) {
                return "外部讲师";
            } else {
                return "内部讲师";
            }
        }
    }

    private void initTimeList() {
        RecyclerViewUtils.initRecyclerView(mTimeList, getContext());
        timeAdapter = new EasyAdapter<CourseTimeModel, ViewHolder>(getContext(), R.layout.add_course_time_fragment_item_read_only) {
            @Override
            public void convert(ViewHolder holder, CourseTimeModel model, int position) {
                WxTextView date = holder.getView(R.id.add_course_time_fragment_item_date);
                WxTextView hour = holder.getView(R.id.add_course_time_fragment_item_hour);
                WxTextView startTime = holder.getView(R.id.add_course_time_fragment_item_start_time);
                WxTextView endTime = holder.getView(R.id.add_course_time_fragment_item_end_time);
                // An hour value shows in brackets, e.g. "2" gives "(2学时)". Otherwise the text is
                // cleared so a recycled row keeps no old value.
                if (Pub.isStringExists(model.getHour())) {
                    hour.setText(String.format("(%s学时)", model.getHour()));
                } else {
                    hour.setText("");
                }
                date.setText(model.getDate());
                startTime.setText(model.getStart());
                endTime.setText(model.getEnd());
            }
        };
        mTimeList.setAdapter(timeAdapter);
        mTimeList.setNestedScrollingEnabled(false);
    }

    @Override
    public void setTeachers(List<HttpTeacher> list) {
        // Writing mInfo and the adapter together keeps the saved model and the shown rows in step.
        // A null or empty list shows both add buttons and hides edit.
        getInfo().setTeacher(list);
        teacherAdapter.putList(list);
        UIUtil.setVisibility(mAddTeacher, !Pub.isListExists(list));
        UIUtil.setVisibility(mAddTeacher2, !Pub.isListExists(list));
        UIUtil.setVisibility(mTeacherEdit, Pub.isListExists(list));
    }

    private CourseDescAdapter mCourseDescAdapter;

    @Override
    public void saveCourseDesc(final String desc) {
        // Parses the description JSON into the shared list field. The adapter and its image
        // listener are created only on the first call; later calls just swap the data. The
        // listener reads the field when it fires, so after a reload image results land in the
        // newest list.
        list = new Gson().fromJson(desc, new TypeToken<List<RichTextEditor.EditData>>() {
        }.getType());
        if (mCourseDescAdapter == null) {
            RecyclerViewUtils.initRecyclerView(mRecyclePerfectCourse, getContext());
            mCourseDescAdapter = new CourseDescAdapter(R.layout.item_add_perfect_course);
            mRecyclePerfectCourse.setAdapter(mCourseDescAdapter);
            mCourseDescAdapter.setOnGetNetImageSuccessListener(new CourseDescAdapter.OnGetNetImageSuccessListener() {
                @Override
                public void onImageSuccess(int position, RichTextEditor.EditData data) {
                    setIntroList(position, data, list);
                }
            });
        }
        mCourseDescAdapter.setNewData(list);
        // The raw string is stored, and the section's visibility depends on whether that string
        // exists, not on the parsed list.
        getInfo().setIntroList(desc);
        UIUtil.setVisibility(mDescAdd, !Pub.isStringExists(desc));
        UIUtil.setVisibility(mDescAdd2, !Pub.isStringExists(desc));
        UIUtil.setVisibility(mEditesc, Pub.isStringExists(desc));
        UIUtil.setVisibility(mRecyclePerfectCourse, Pub.isStringExists(desc));
    }

    private synchronized void setIntroList(int position, RichTextEditor.EditData data, List<RichTextEditor.EditData> list) {
        // The loaded image item replaces the entry only when its index is in range. The whole list
        // is still re-serialized into mInfo so the next save sends the update. Synchronized on the
        // activity, so two calls cannot interleave the replace and the serialize.
        if (Pub.isListExists(list) && position < list.size()) {
            list.set(position, data);
        }
        getInfo().setIntroList(new Gson().toJson(list));
    }

    /**
     * Parsed description items, shared between saveCourseDesc and the image callback.
     */
    List<RichTextEditor.EditData> list;

    @Override
    public PerfectCourseInfo getInfo() {
        // Lets section callbacks write before the first setData arrives. setData later replaces
        // this placeholder object.
        if (mInfo == null) {
            synchronized (this) {
                mInfo = new PerfectCourseInfo();
            }
        }
        return mInfo;
    }

    @Override
    public void setTimes(List<CourseTimeModel> list) {
        // setTopData calls this with null to drop the attendance times, which also brings back the
        // add buttons.
        getInfo().setTime(list);
        timeAdapter.putList(list);
        UIUtil.setVisibility(mKqAdd, !Pub.isListExists(list));
        UIUtil.setVisibility(mKqAdd2, !Pub.isListExists(list));
        UIUtil.setVisibility(mKqEdit, Pub.isListExists(list));
    }

    @Override
    public void setScanCode(String needScanCode) {
        // A null or empty value leaves the existing scan-code flag unchanged.
        if (Pub.isStringNotEmpty(needScanCode)){
            getInfo().setIs_scan_code(needScanCode);
        }
    }

    @Override
    public void setLateEarlyTime(String lateTime, String earlyTime) {
        // Sets only the late and early-leave minutes and saves them at once through save2, apart
        // from the main save button.
        getInfo().setLate_minutes(lateTime);
        getInfo().setRetreat_minutes(earlyTime);
        //这里 只需要保存 迟到和早退 就行了 不影响其他
        getPresenter().save2(getInfo());
    }

    @Override
    public void saveCourseRemark(String remark) {
        // The text view and the add/edit buttons all follow whether the remark exists.
        getInfo().setRemark(remark);
        mRemarkText.setText(remark);
        UIUtil.setVisibility(mRemarkAdd, !Pub.isStringExists(remark));
        UIUtil.setVisibility(mRemarkAdd2, !Pub.isStringExists(remark));
        UIUtil.setVisibility(mRemarkEdit, Pub.isStringExists(remark));
        UIUtil.setVisibility(mRemarkText, Pub.isStringExists(remark));
    }

    @Override
    public void setCourseTrainModel(AddCourseTrainModel model) {
        // A null model shows the add buttons and hides the fee block. Each fee is passed through
        // String.valueOf with "暂无" as the default text.
        getInfo().setCosts(model);
        UIUtil.setVisibility(mTrainAdd, model == null);
        UIUtil.setVisibility(mTrainAdd2, model == null);
        UIUtil.setVisibility(mTrainEdit, model != null);
        UIUtil.setVisibility(mTrainLayout, model != null);
        if (model != null) {
            mCourseFee.setPriceDefault(String.valueOf(model.getCourse_costs()), "暂无");
            mTeacherFee.setPriceDefault(String.valueOf(model.getTeacher_costs()), "暂无");
            mFieldFee.setPriceDefault(String.valueOf(model.getSite_costs()), "暂无");
            mTrafficFee.setPriceDefault(String.valueOf(model.getTraffic_food_costs()), "暂无");
            mOtherFee.setPriceDefault(String.valueOf(model.getOther_costs()), "暂无");
            mTotalFee.setPriceDefault(String.valueOf(model.getTotal()), "暂无");
        }
    }

    @Override
    public void goToAttendanceSetting() {
        // Opens only when Config.getIsEnter is true, the course type is "1" and the public type is
        // "2" or "3"; otherwise the dialog's button does nothing. It passes the scan-code flag as
        // "1" or "0" plus a trailing "1", which the attendance click handler never sends.
        if( BoolEnum.isTrue(Config.getIsEnter())){
            if (TextUtils.equals(mInfo.getType(),"1")&& (TextUtils.equals(mInfo.getPublic_type(), "2") || TextUtils.equals(mInfo.getPublic_type(), "3"))){
                addFragment(AddCourseTimeFragment.newInstance(getInfo().getTime_start(), getInfo().getTime_end(), String.format("%s;%s", getInfo().getLate_minutes(), getInfo().getRetreat_minutes()), new BundleList(getInfo().getTime()), isShowScanCode()?"1":"0","1"));
            }
        }

    }

    @Override
    public void setConfigCourse(ConfigCourseInfo data) {
        // Shows the two credit values. The credit edit layout is visible only when the status is
        // true.
        mArrangeCreditNum.setText(data.getMake_type0());
        self_credit_num.setText(data.getMake_type1());
        if (BoolEnum.isTrue(data.getStatus())){
            ///可编辑
            mCreditEditLayout.setVisibility(View.VISIBLE);
        }else {
            ///不可编辑
            mCreditEditLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void event(int eventEnum) {
        switch (eventEnum) {
            // 2023 reloads only the participant list, 2028 reloads only the header info, and every
            // other value goes to the base class.
            case 2023:
                getPresenter().getOrderContacts(course_id);
                break;
            case 2028:
                getPresenter().getTopInfo(course_id);
                break;
            default:
                super.event(eventEnum);
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base teardown.
        getPresenter().onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.perfect_course_activity;
    }

    @Override
    public String setAppTitle() {
        return "完善课程信息";
    }

    @Override
    public String getType() {
        // Fixed at "0"; getTeacherType tests this value.
        return "0";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result for request 100, the teacher pickers. Picked items are
        // appended after the current teachers, e.g. two existing plus one picked gives three rows,
        // with no de-duplication here. The unchecked cast means the picker must return HttpTeacher
        // items.
        if (resultCode == RESULT_OK && requestCode ==100){
            List<Serializable> selected = (List<Serializable>) data.getSerializableExtra("selectedTeacher");
            if (Pub.isListExists(getInfo().getTeacher())){
                List<Object> results = new ArrayList<>();
                results.addAll(getInfo().getTeacher());
                results.addAll(selected);
                setTeachers((List<HttpTeacher>) (List<?>) results);
            }else {
                List<Object> results = new ArrayList<>();
                results.addAll(selected);
                setTeachers((List<HttpTeacher>) (List<?>) results);
            }


        }
    }

    @Override
    public void saveCourseCredit(ConfigCourseInfo configCourseInfo) {
        // Stores the edited credit settings in mInfo, then reloads the configuration so the credit
        // views show the server's values.
        getInfo().setConfigCourseInfo(configCourseInfo);
        getPresenter().getConfigCourse(course_id);
    }
}
