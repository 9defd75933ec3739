/*
 * Renders one row of an enterprise lesson's student list, either as a filled student entry or as a
 * numbered placeholder that opens enterprise member entry. Each constructor inflates the row
 * layout and caches its child views. Callers then pass the list, lesson type, enterprise id and
 * row index to setListItemInfo, and initData chooses between setViewData and setAddStudentView.
 * setAddStudentView stores the enterprise id that its click handler reads later.
 */
package com.raltevia.weixue.definedview.schm.ent;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.enterprise.EnterpriseActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.enterprise.EntStudyPlanEntity;

import java.util.List;

public class ApplyStudentsListItemLayout extends LinearLayout {


    /**
     * context
     */
    private Context mContext;
    /**
     * 个人资料
     */
    private LinearLayout studentInfoLL;
    /**
     * 头像
     */
    private ImageView photoIv;
    /**
     * 姓名
     */
    private TextView nameTv;
    /**
     * 签到图标
     */
    private ImageView isSignInIv;
    /**
     * 添加人员布局
     */
    private LinearLayout addStudentLL;
    /**
     * 人员X
     */
    private TextView numText;
    /**
     * 补全信息
     */
    private TextView addClickText;
    /**
     * Zero-based row index: it selects an element of student or, past the list end, becomes the
     * one-based placeholder number.
     */
    private int position;
    /**
     * 课程类别 线下课：O   面授课：S 视频课：V
     */
    private String lesson_type;
    /**
     * 学员列表
     */
    private List<EntStudyPlanEntity.Plan.Student> student;
    /**
     * Enterprise id stored by setAddStudentView for the click handler, separate from ent_id, which
     * setListItemInfo sets.
     */
    private String entID;

    private String ent_id;

    private String status;

    public ApplyStudentsListItemLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ApplyStudentsListItemLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ApplyStudentsListItemLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Stores the row inputs and redraws at once; lesson_type must be non-null because initData
     * calls equals on it.
     */
    public void setListItemInfo(List<EntStudyPlanEntity.Plan.Student> student, String lesson_type, String ent_id, int position){
        this.student = student;
        this.lesson_type = lesson_type;
        this.ent_id = ent_id;
        this.position = position;
        initData();
    }

    private void init() {
        initView();
    }

    private void initData() {
        // Offline lessons ('O') fill rows beyond the enrolled students with placeholders. Example:
        // with two students, position 1 shows student.get(1) since 1 <= 1, while position 3 shows
        // a placeholder labelled 上课人员4：.
        if (lesson_type.equals("O")){
            if (student != null){
                if (position <= student.size() - 1){
                    setViewData(student.get(position),lesson_type);
                }else {
                    setAddStudentView(position+1,ent_id);
                }
            }else {
                // A null list counts as no students, so the row becomes a placeholder.
                setAddStudentView(position+1,ent_id);
            }

        }else if (lesson_type.equals("S") || lesson_type.equals("V")){
            // 'S' and 'V' have no placeholder path: a null list leaves the row untouched, and
            // position must lie inside the list.
            if (student != null){
                setViewData(student.get(position),lesson_type);
            }
        }
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.ent_lesson_details_listview_item,this);
        studentInfoLL = (LinearLayout)findViewById(R.id.ent_lesson_details_listview_item_ll);
        photoIv = (ImageView)findViewById(R.id.ent_lesson_details_listview_item_image_iv);
        nameTv = (TextView)findViewById(R.id.ent_lesson_details_listview_item_name_tv);
        isSignInIv = (ImageView)findViewById(R.id.ent_lesson_details_listview_item_signin_iv);
        addStudentLL = (LinearLayout)findViewById(R.id.ent_lesson_details_listview_item_add_student_ll);
        numText = (TextView)findViewById(R.id.ent_lesson_details_listview_item_tv);
        addClickText = (TextView)findViewById(R.id.ent_lesson_details_listview_item_addclick_tv);
    }

    public void setViewData(EntStudyPlanEntity.Plan.Student student,final String type){
        // Both containers are toggled because a reused row may last have been a placeholder.
        studentInfoLL.setVisibility(VISIBLE);
        addStudentLL.setVisibility(GONE);

        // A missing avatar URL falls back to the bundled default image instead of loading.
        if (student.getHead_img() != null){
            ImageLoader2.displayImage(student.getHead_img(),photoIv);
        }else {
            photoIv.setImageResource(R.drawable.account_prompt);
        }
        nameTv.setText(student.getName());

        // The literal is compared first, so a null status matches no branch; any unmatched code
        // leaves the previous icon in place.
        status = student.getStatus();

        if (type.equals("O")){
            if ("0".equals(status))
                isSignInIv.setImageResource(R.drawable.icon_start_no);//未签到
            else if ("1".equals(status))
                isSignInIv.setImageResource(R.drawable.icon_sign_in_yes);//已签到
            else if ("2".equals(status))
                isSignInIv.setImageResource(R.drawable.icon_sign_in_no);//缺勤
            else if ("3".equals(status))
                isSignInIv.setImageResource(R.drawable.icon_done_no);//结业
        }else if (type.equals("S")){
            if ("0".equals(status))
                isSignInIv.setImageResource(R.drawable.icon_start_no);//未签到
            else if ("1".equals(status))
                isSignInIv.setImageResource(R.drawable.icon_under_way);//进行中
            else if ("2".equals(status))
                isSignInIv.setImageResource(R.drawable.icon_done_yes);//已完成
            else if ("3".equals(status))
                isSignInIv.setImageResource(R.drawable.icon_done_no);//结业
        }else if (type.equals("V")){
            if ("0".equals(status))
                isSignInIv.setImageResource(R.drawable.icon_watch_no);//未学习
            else if ("1".equals(status))
                isSignInIv.setImageResource(R.drawable.icon_under_way);//进行中
            else if ("2".equals(status))
                isSignInIv.setImageResource(R.drawable.icon_done_yes);//已完成
        }else if (type.equals("T")){
        }
    }

    /**
     * Switches the row to placeholder mode; postition is the number displayed, already made
     * one-based by initData.
     */
    public void setAddStudentView(int postition,String ent_id){
        this.entID = ent_id;
        studentInfoLL.setVisibility(GONE);
        addStudentLL.setVisibility(VISIBLE);
        numText.setText("上课人员" + postition + "：");
        addClickText.setText("请补全人员信息 >>");
        // The listener reads entID when clicked, so it uses the id stored by the latest
        // setAddStudentView call; the activity receives destination 1, that id and SINGLE set to
        // true.
        addClickText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, EnterpriseActivity.class);
                intent.putExtra("destination", 1);
                intent.putExtra("ent_id", entID);
                intent.putExtra("SINGLE", true);
                mContext.startActivity(intent);
                return;
            }
        });

    }


}
