/*
 * Online-course version of the course completion screen. init builds the study-plan list and the
 * info1 save model and hides offline-only sections. getCourseData sends three presenter requests,
 * whose results return through setTopData, setTopInfo, setData and setConfigCourse. The
 * registration scope and its contacts come from the server until the user applies a scope through
 * event 2072; after that, isChangeScope keeps later reloads from overwriting them. saveInfo copies
 * the scope into both models and calls saveOnline once getCourseIntroList emits.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.online;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.company.addplan.AddStudyParam;
import com.raltevia.weixue_rn.vp.company.addplan.AddStudyPlanPresenter;
import com.raltevia.weixue_rn.vp.company.coursecreate.ConfigCourseInfo;
import com.raltevia.weixue_rn.vp.company.coursecreate.HttpCourseModel;
import com.raltevia.weixue_rn.vp.company.coursecreate.HttpListPlan;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseInfo;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseInfo1;
import com.raltevia.weixue_rn.vp.company.coursecreate.addscope.AddCourseScopePresenter;
import com.raltevia.weixue_rn.vp.company.coursecreate.addscope.CourseScope;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCreditEditFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PerfectOnlineCourseActivity extends PerfectCourseActivity {

    /**
     * Second save model, filled in setTopData and saveInfo and sent with getInfo() by saveOnline;
     * it is created in init, so setTopData must not run earlier.
     */
    private PerfectCourseInfo1 info1;

    /**
     * Customers tied to the scope, which may be null; it comes from setData or from a scope
     * applied by event 2072.
     */
    private List<HttpContacts> mContacts;

    @Override
    protected void init() {
        super.init();
        // The list layout is set up and the adapter built before it is attached, because mAdapter
        // is only assigned inside initPlanAdapter.
        RecyclerViewUtils.initRecyclerView(mRecyclerView, getContext());
        initPlanAdapter();
        mRecyclerView.setAdapter(mAdapter);
        info1 = new PerfectCourseInfo1();
        initViewVisible();
    }

    private EasyAdapter mAdapter;

    private void initPlanAdapter() {
        mAdapter = new EasyAdapter<HttpListPlan, ViewHolder>(getContext(), R.layout.fragment_study_plan_item) {
            @Override
            public void convert(ViewHolder holder, HttpListPlan model, int position) {

                TextView tv = holder.getView(R.id.study_time);
                // A plan with no start time shows "无期限计划" (plan with no time limit); otherwise it
                // shows the short start and end times joined by "~".
                tv.setText(Pub.isStringEmpty(model.getTime_start()) ? "无期限计划" : String.format("%s~%s", TimeUtils.getShortTime(model.getTime_start()), TimeUtils.getShortTime(model.getTime_end())));

                // Each plan row holds its own five-column grid of students, with a fresh adapter
                // made on every bind.
                RecyclerViewUtils.InitGridRecyclerView((RecyclerView) holder.getView(R.id.study_student), PerfectOnlineCourseActivity.this.getContext(), 5);
                EasyAdapter adapter = initPlanStudentAdapter();
                ((RecyclerView) holder.getView(R.id.study_student)).setAdapter(adapter);
                adapter.putList(model.getPlan_student());

                LinearLayout editLayout = holder.getView(R.id.edit_layout);
                editLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The param carries this row's plan id so the plan screen edits that plan;
                        // the add_plan button below sets no plan id.
                        AddStudyParam param = new AddStudyParam();
                        param.setCourse_id(course_id);
                        param.setPlan_id(model.getPlan_id());
                        addFragment(AddStudyPlanPresenter.newInstance(param));

                    }
                });


            }
        };
    }

    private EasyAdapter initPlanStudentAdapter() {

        return new EasyAdapter<HttpContacts, ViewHolder>(getContext(), R.layout.fragment_select_bottom_item3) {
            @Override
            public void convert(ViewHolder holder, HttpContacts model, int position) {
                ((WxTextView) holder.getView(R.id.item_text)).setText(model.getStudent_name());
                ((ImageView) holder.getView(R.id.item_remove)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing a student calls orderCloseOnlineOrderAdmin with the course id
                        // and that student's id.
                        getPresenter().orderCloseOnlineOrderAdmin(course_id, model.getStudent_id());
                    }
                });
            }
        };

    }

    /**
     * Offline-only sections (address, attendance, training, creator) are hidden; cost, charge,
     * scope and study plan are shown.
     */
    private void initViewVisible() {
        addressLayout.setVisibility(View.GONE);
        fullAddressLayout.setVisibility(View.GONE);
        kqLayout.setVisibility(View.GONE);
        trainLayout.setVisibility(View.GONE);
        costLayout.setVisibility(View.VISIBLE);
        chargeLayout.setVisibility(View.VISIBLE);
        scopeLayout.setVisibility(View.VISIBLE);
        studyPlanLayout.setVisibility(View.VISIBLE);
        createUserLayout.setVisibility(View.GONE);
    }

    @Override
    public void setTopData(PerfectCourseInfo info) {
        // info1 and the plan list are filled before the base handling runs.
        info1.setDefaultData(info);
        mAdapter.putList(info.getList_plan());
        super.setTopData(info);

        // Type "6" shows the type, document and mp3 rows and hides both time rows; for other types
        // only the document-type row is hidden, and the rest keep their visibility.
        if (TextUtils.equals(info.getType(), "6")){//含有文档时展示类型选择、时间隐藏
            typeLayout.setVisibility(View.VISIBLE);//类型
            llDocumentType.setVisibility(View.VISIBLE);//文档类型
            llDocumentMp3.setVisibility(View.VISIBLE);//mp3文件
            typeTv.setText(info.getType_str());
            tvDocumentType.setText(info.getDocument_name());
            tvDocumentMp3.setText(info.getFile_name());
            mLlStartTimeLayout.setVisibility(View.GONE);
            mLlEndTimeLayout.setVisibility(View.GONE);
        }else {//不含有文档
            llDocumentType.setVisibility(View.GONE);//文档类型
        }
    }

    @Override
    protected void getCourseData() {
        // The three requests are independent, and each result arrives through its own callback.
        getPresenter().getOrgOnlineCourseInfo(course_id);
        getPresenter().getConfigCourse(course_id);
        getPresenter().getAttendStudentList(course_id);
    }

    /**
     * Starts as "0", which getScopeName shows through its default branch as "不开放报名" (not open for
     * registration).
     */
    private String scope = "0";

    @Override
    public void setTopInfo(HttpCourseModel info) {
        super.setTopInfo(info);
        // The server scope is taken only until the user applies one; for example, after event 2072
        // sets "2", a later setTopInfo still shows "2".
        if (!isChangeScope) {
            scope = info.getScope();
        }
        scopeName.setText(getScopeName(scope));
        chargeTv.setText(info.getChargeInfo());
        scopeTv.setText(info.getScopeStr());
        tag1Tv.setText(info.getTags_1Str());
        tag2Tv.setText(info.getTags_2Str());
        costTv.setPrice(info.getCost());
    }

    @Override
    public void setData(PerfectCourseInfo info) {
        // The teachers list is copied into the teacher field before the base class uses it.
        info.setTeacher(info.getTeachers());
        super.setData(info);
        scopeLayout.setVisibility(View.VISIBLE);
        // Types "2" and "4" hide the start and end times and show the media file row, titled
        // "课程音频" (course audio) for "2" and "课程视频" (course video) for "4".
        if ("2".equals(info.getType()) || "4".equals(info.getType())) {

            mLlStartTimeLayout.setVisibility(View.GONE);
            mLlEndTimeLayout.setVisibility(View.GONE);

            mLlMediaFileLayout.setVisibility(View.VISIBLE);
            if ("2".equals(info.getType())) {
                mPerfectCourseActivityMediaFileTitle.setText("课程音频");
            } else {
                mPerfectCourseActivityMediaFileTitle.setText("课程视频");
            }
            mPerfectCourseActivityMediaFile.setText(info.getFile_name());

        }
        // The same guard as in setTopInfo: server contacts never replace ones the user applied.
        if (!isChangeScope) {
            mContacts = info.getScope_customers();
        }
    }

    @Override
    public void event(int type) {
        // Code 2029 reloads the top info and credit config, and code 2035 reloads the order
        // contacts; any other code is ignored.
        switch (type) {
            case 2029:
                getPresenter().getOrgOnlineCourseTopInfo(course_id);
                getPresenter().getConfigCourse(course_id);
                break;
            case 2035:
                getPresenter().getOrderContacts(course_id);
                break;

        }

    }

    /**
     * Returns null when there are no contacts; otherwise it returns their customer ids in list
     * order, so two contacts give two ids.
     */
    private List<String> getStudent() {
        if (!Pub.isListExists(mContacts)) {
            return null;
        }

        List<String> contacts1 = new ArrayList<>();
        for (HttpContacts contacts : mContacts) {
            contacts1.add(contacts.getCustomer_id());
        }
        return contacts1;
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_course_activity_please_add_user3://添加人员
                WxActivityUtil.toSelectUserActivity(getContext(), getPresenter().getAddStudentModel(course_id));
                break;
            case R.id.perfect_course_activity_credit_add:
            case R.id.perfect_course_activity_credit_add2:
            case R.id.perfect_course_activity_credit_edit:
                addFragment(AddCreditEditFragment.newInstance(course_id, 0));
                // falls through to the base class handling
            default:
                super.onViewClicked(view);
                break;
            case R.id.perfect_course_activity_info_edit:
                WxActivityUtil.toCreateOnlineCourseActivity(getContext(), course_id, false);
                break;
            case R.id.add_plan:
                // A new plan gets no plan id; status and times come from the current info, or are
                // empty strings if the info has not loaded yet.
                AddStudyParam param = new AddStudyParam();
                param.setCourse_id(course_id);
                param.setStatus(getInfo() != null ? getInfo().getStatus() : "");
                param.setTime_start(getInfo() != null ? getInfo().getTime_start() : "");
                param.setTime_end(getInfo() != null ? getInfo().getTime_end() : "");

                addFragment(AddStudyPlanPresenter.newInstance(param));
                break;
            case R.id.line_course_scope_layout:
                CourseScope scope = new CourseScope();
                scope.setScope(this.scope);
                scope.setCourseId(course_id);
                // The live flag is true only when the course type parses to 3 or 5.
                scope.setLive((getInfo() != null && Pub.getInt(getInfo().getType()) == 3) || (getInfo() != null && Pub.getInt(getInfo().getType()) == 5));
                // The current scope and contacts go to the scope screen; a CourseScope returned as
                // JSON through event 2072 replaces them.
                scope.setContactsList(mContacts);
                addFragment(AddCourseScopePresenter.newInstance(scope));
                break;
        }
    }

    @BindView(R.id.perfect_course_activity_address_layout)
    View addressLayout;

    @BindView(R.id.perfect_course_activity_fulladdress_layout)
    View fullAddressLayout;

    @BindView(R.id.perfect_course_activity_train_layout)
    View trainLayout;

    @BindView(R.id.perfect_course_activity_end_cost_layout)
    View costLayout;

    @BindView(R.id.perfect_course_activity_cost)
    WxTextView costTv;


    @BindView(R.id.perfect_course_activity_charge)
    TextView chargeTv;

    @BindView(R.id.perfect_course_activity_charge_layout)
    View chargeLayout;

    @BindView(R.id.perfect_course_activity_scope)
    TextView scopeTv;

    @BindView(R.id.perfect_course_activity_tag1)
    TextView tag1Tv;

    @BindView(R.id.perfect_course_activity_tag2)
    TextView tag2Tv;

    @BindView(R.id.perfect_course_activity_tag3)
    TextView tag3Tv;

    @BindView(R.id.line_course_scope_layout)
    LinearLayout scopeLayout;

    @BindView(R.id.line_class_scope_name)
    TextView scopeName;

    @BindView(R.id.create_course_activity_user_layout)
    LinearLayout createUserLayout;

    @BindView(R.id.study_plan_layout)
    LinearLayout studyPlanLayout;
    @BindView(R.id.add_plan_recycle)
    RecyclerView mRecyclerView;


    @Override
    protected void setFromOtherList(int type, List retList) {
        switch (type) {
            // For code 2033, the returned list becomes the user list, and the adapter's data is
            // then copied into the info's students.
            case 2033:
                setUserList(retList);
                getInfo().setStudents(userAdapter.getListData());
                break;
            default:
                super.setFromOtherList(type, retList);
        }
    }


    /**
     * Set true by event 2072 and never reset in this class, so the user's scope choice holds for
     * the life of this screen.
     */
    private boolean isChangeScope = false;

    @Override
    public void saveInfo() {
        // Both models get the scope. Contacts are attached to info1 only for scope 2 with a
        // non-empty list; otherwise its scope_customers keep what setDefaultData gave.
        getInfo().setScope(scope);
        info1.setScope(scope);
        if (Pub.getInt(scope) == 2 && Pub.isListExists(mContacts)) {
            info1.setScope_customers(getStudent());
        }
        // Saving waits for the course intro list; on success both models are sent, and errors are
        // shown to the user. The subscription is kept so onDestroy can dispose it.
        disposable = getPresenter().getCourseIntroList().subscribe(new Consumer<PerfectCourseInfo>() {
            @Override
            public void accept(PerfectCourseInfo introModels) throws Exception {

                getPresenter().saveOnline(info1, getInfo());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toast.makeText(getContext(), "保存失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected boolean canDelectUser() {
        return false;
    }

    @Override
    public void event(int type, String val) {
        switch (type) {
            case 2072:
                // Gson returns null for an empty or null string, so the guard skips those.
                CourseScope scope = new Gson().fromJson(val, CourseScope.class);
                if (scope != null) {
                    isChangeScope = true;
                    this.scope = scope.getScope();
                    scopeName.setText(scope.getTitle());
                    mContacts = scope.getContactsList();
                }
                break;
            case 2074:
                // Code 2074 triggers a full refresh; any unhandled code goes to the base class.
                onRefresh();
                break;
            default:
                super.event(type, val);

        }
    }

    public String getScopeName(String scope) {
        // The string is parsed, then 1 → internal only, 2 → selected people, 3 → internal and
        // external, 5 → organisation members only; anything else, such as 0 or 4, → not open.
        switch (Pub.getInt(scope)) {
            case 1:

                return "仅限内部报名";
            case 2:

                return "部分人员报名";
            case 3:
                return "支持内外部人员报名";
            case 5:
                return "仅限组织架构人员";

            default:
                return "不开放报名";

        }


    }

    /**
     * Holds the save subscription from saveInfo and is disposed in onDestroy if still active.
     */
    private Disposable disposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Reused on each config callback and cleared first, so conditions never pile up across
     * reloads.
     */
    private ArrayList<String> config = new ArrayList<>();

    @Override
    public void setConfigCourse(ConfigCourseInfo info) {
        super.setConfigCourse(info);
        StringBuffer sb = new StringBuffer();
        config.clear();
        // A condition flag that parses to 1 adds that requirement's label.
        if (Pub.parseInt(info.getCondition1()) == 1) {
            config.add("学习进度100%且未逾期");
        }
        if (Pub.parseInt(info.getCondition2()) == 1) {
            config.add("考试合格");
        }
        if (Pub.parseInt(info.getCondition3()) == 1) {
            config.add("完成练习");
        }
        // The labels are joined with a trailing "/" that is then cut off: conditions 1 and 3 give
        // "学习进度100%且未逾期/完成练习", and no conditions give an empty string.
        for (int i = 0; i < config.size(); i++) {
            sb.append(config.get(i)).append("/");
        }
        String content = sb.toString().length() > 1 ? sb.substring(0, sb.length() - 1) : "";
        credit_condition.setText(content);
    }


    @Override
    public String setAppTitle() {
        return "完善在线课程";
    }


}
