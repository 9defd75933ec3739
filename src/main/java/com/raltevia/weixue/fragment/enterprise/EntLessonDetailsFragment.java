/*
 * Shows the details of one enterprise study plan and the people enrolled in it. The plan id comes
 * from fragment arguments in onAttach. onViewCreated creates the service and calls initData, which
 * requests the plan and, on the UI thread, fills the header views and installs a new
 * StudentAdapter. An action "2008" broadcast carrying a selected employee adds that employee to
 * the plan on the server and then calls initData again, so the screen shows the server's updated
 * list.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.enterprise.plan.StudentAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.MyListView;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.enterprise.EntStudyPlanEntity;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情 - 上课人员 界面
 */

public class EntLessonDetailsFragment extends BaseEnterpriseFragment {

    /**
     * Argument key for the study plan id; the same id is used to load the details and to add
     * students.
     */
    static public final String ENT_LESSON_PLAN_ID = "plan_id";

    static public final String ENT_LESSON_TYPE = "lesson_type";

    private String plan_id;
    private String ent_id;
    private TextView agencyName, lessonName, spesakerName, lessonTime, addressTv, studentNum;
    private CheckedTextView lessonType;
    private MyListView listView;


    private StudentAdapter mAdapter;
    private EnterpriseService mService;

    private int addNum; // 添加人数

    private ImageView lessonImage;

    private String lesson_type;


    /**
     * Replaced by the server's student list on each load, and that list may be null.
     */
    private List<EntStudyPlanEntity.Plan.Student> student;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle argc = getArguments();
        if(argc != null) {
            // Without arguments plan_id stays null and is passed on as null to the service calls.
            plan_id = argc.getString(ENT_LESSON_PLAN_ID, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ent_lesson_details_fragment, container, false);
        listView = (MyListView) view.findViewById(R.id.ent_lesson_details_listview);
        agencyName = (TextView) view.findViewById(R.id.ent_lesson_details_training_agency_name_tv);
        lessonType = (CheckedTextView) view.findViewById(R.id.ent_lesson_details_lesson_type_tv);
        lessonName = (TextView) view.findViewById(R.id.ent_lesson_details_lesson_name_tv);
        lessonImage = (ImageView) view.findViewById(R.id.ent_lesson_details_lesson_logo_iv);
        spesakerName = (TextView) view.findViewById(R.id.ent_lesson_details_teacher_name_tv);
        lessonTime = (TextView) view.findViewById(R.id.ent_lesson_details_lesson_time_tv);
        addressTv = (TextView) view.findViewById(R.id.ent_lesson_details_lesson_address_tv);
        studentNum = (TextView) view.findViewById(R.id.ent_lesson_details_person_num_tv);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ent_id = getEnterpriseDelegate().getEnterpriseId();
        // Both initData and the broadcast handler use the service created here.
        mService = new EnterpriseService(getActivity());
        student = new ArrayList<>();
        initView();
        initData();

    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        // "2008": 选中员工后添加为上课人员
        if("2008".equals(intent.getStringExtra("action"))){
            // The selected employee arrives as a Parcelable User, and a missing extra is ignored.
            // When the server call returns, initData reloads the whole plan so the count and the
            // list include the new student.
            User user = intent.getParcelableExtra("employee");
            if(user != null){
                mService.getStudyPlanAddStudent(getActivity(), plan_id, user.getUser_id(), new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... params) {
                        initData();
                    }
                });
            }
        }
    }

    /**
     * Each call builds a fresh adapter, so a reload replaces the list instead of patching it.
     */
    private void initData(){
        mService.getStudyPlanDetails(getActivity(), plan_id, new SplitSimpleServiceCallback<EntStudyPlanEntity.Plan>() {
            @Override
            public void callOnUiThread(EntStudyPlanEntity.Plan result) {
                if(result != null){
                    agencyName.setText(result.getServ_name());
                    lessonName.setText(result.getLesson_name());
                    spesakerName.setText("讲师：" + result.getTeacher());

                    if(result.getLesson_img() != null){
                        ImageLoader2.load(result.getLesson_img(), lessonImage);
                    }

                    lesson_type = result.getLesson_type();
                    // Type codes decide which fields are filled: O (offline) and T (internal) show
                    // a time range and an address. S (live) shows a time range and puts the lesson
                    // count in the address line. V (video) puts the lesson count in the time line
                    // and leaves the address unchanged. Any other code changes none of these
                    // views.
                    if(lesson_type.equals("O")){  //线下
                        lessonType.setText("线下");

                        ViewUtils.setLessonTypeStyle(lessonType, LessonDetail.LESSON_TYPE.parseType(lesson_type));

                        lessonTime.setText("上课时间：" + result.getStart_time() + "~" + result.getEnd_time());
                        addressTv.setText("地址：" + result.getAddress());
                    } else if(lesson_type.equals("S")){    //直播
                        lessonType.setText("直播");

                        ViewUtils.setLessonTypeStyle(lessonType, LessonDetail.LESSON_TYPE.parseType(lesson_type));

                        lessonTime.setText("上课时间：" + result.getStart_time() + "~" + result.getEnd_time());
                        addressTv.setText("上课节数：" + result.getLesson_num());
                    } else if(lesson_type.equals("V")){   //视频
                        lessonType.setText("视频");

                        ViewUtils.setLessonTypeStyle(lessonType, LessonDetail.LESSON_TYPE.parseType(lesson_type));

                        lessonTime.setText("上课节数：" + result.getLesson_num());
                    } else if(lesson_type.equals("T")){  //内训
                        lessonType.setText("内训");
                        // Internal training gets no ViewUtils style; its tag look comes from the
                        // pressed state instead.
                        lessonType.setPressed(true);
                        lessonTime.setText("上课时间：" + result.getStart_time() + "~" + result.getEnd_time());
                        addressTv.setText("地址：" + result.getAddress());
                    }
                    studentNum.setText(result.getApply_num());

                    student = result.getStudent();

                    // addNum is the number of places still open: with apply_num "5" and 2 students
                    // it is 3, and with no student list it equals apply_num. Integer.parseInt
                    // throws NumberFormatException if apply_num is not a plain integer.
                    if(result.getStudent() == null){
                        addNum = Integer.parseInt(result.getApply_num());
                    } else {
                        addNum = Integer.parseInt(result.getApply_num()) - student.size();
                    }

                    // Besides the students, the adapter gets the open-place count, the lesson type
                    // and the enterprise id.
                    mAdapter = new StudentAdapter(getActivity(), student);
                    mAdapter.setAddNum(addNum);
                    mAdapter.setLessonType(lesson_type);
                    mAdapter.setEntId(ent_id);



                    listView.setAdapter(mAdapter);

                } else {
                    // A null result counts as a failed request; the views keep their previous
                    // content and only a toast is shown.
                    ToastUtils.show(getActivity(), "获取数据失败！");
                }
            }
        });
    }

    private void initView(){
        // The back button in the title bar hands off to the activity's own back handling.
        TitleBarUtils.setBackTitle("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        TitleBarUtils.setTitle(this, "上课人员");
    }
}
