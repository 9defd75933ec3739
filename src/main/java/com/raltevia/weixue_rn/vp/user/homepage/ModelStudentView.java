/*
 * Fills a "model students" card with three fixed slots from setModelStudentData. The "look all"
 * link opens LearningRankFragment and appears only for a logged-in user with a company and an
 * organization id. Each slot shows an avatar, a nickname, a course count and study hours, and
 * tapping the avatar opens that student's study chart. The card stays hidden unless the list holds
 * at least STUDENT_NUM entries.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpModelStudent;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.List;

public class ModelStudentView extends FrameLayout {
    public ModelStudentView(Context context) {
        super(context);
        initView(context);
    }

    public ModelStudentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ModelStudentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * initView binds these fields. Slots two and three also have wrapping layouts whose visibility
     * is toggled; slot one has none.
     */
    WxTextView look_all;

    WxUserHeadView avatar1;
    WxTextView nickname1;
    WxTextView learning_course_num1;
    WxTextView learning_hours1;

    WxUserHeadView avatar2;
    WxTextView nickname2;
    WxTextView learning_course_num2;
    WxTextView learning_hours2;

    LinearLayout modelStudent2Layout;

    WxUserHeadView avatar3;
    WxTextView nickname3;
    WxTextView learning_course_num3;
    WxTextView learning_hours3;
    LinearLayout modelStudent3Layout;

    private void initView(final Context context) {
        View.inflate(context, R.layout.view_model_student, this);
        look_all = findViewById(R.id.look_all);

        avatar1 = (WxUserHeadView) findViewById(R.id.avatar1);
        nickname1 = (WxTextView) findViewById(R.id.nickname1);
        learning_course_num1 = (WxTextView) findViewById(R.id.learning_course_num1);
        learning_hours1 = (WxTextView) findViewById(R.id.learning_hours1);

        avatar2 = (WxUserHeadView) findViewById(R.id.avatar2);
        nickname2 = (WxTextView) findViewById(R.id.nickname2);
        learning_course_num2 = (WxTextView) findViewById(R.id.learning_course_num2);
        learning_hours2 = (WxTextView) findViewById(R.id.learning_hours2);
        modelStudent2Layout = (LinearLayout) findViewById(R.id.model_student2_layout);

        avatar3 = (WxUserHeadView) findViewById(R.id.avatar3);
        nickname3 = (WxTextView) findViewById(R.id.nickname3);
        learning_course_num3 = (WxTextView) findViewById(R.id.learning_course_num3);
        learning_hours3 = (WxTextView) findViewById(R.id.learning_hours3);
        modelStudent3Layout = (LinearLayout) findViewById(R.id.model_student3_layout);

        // Slots two and three and the whole card start hidden; setModelStudentData reveals them.
        modelStudent2Layout.setVisibility(View.GONE);
        modelStudent3Layout.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    /**
     * This is the minimum number of entries needed to show the card. The code below always reads
     * exactly indices 0 to 2, so changing this value alone does not change how many slots are
     * filled.
     */
    private static final int STUDENT_NUM = 3;

    public void setModelStudentData(List<HttpModelStudent> list) {
        // Hiding first means that a call with fewer than three students removes a card that was
        // shown before.
        setVisibility(View.GONE);
        if (Config.isLogin() && Config.getCompany()!=null && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            look_all.setVisibility(View.VISIBLE);
            look_all.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((WxActivtiy) getContext()).addFragment(LearningRankFragment.newInstance());
                }
            });
        } else {
            look_all.setVisibility(View.GONE);
        }

        // For example, two entries leave the card hidden, while five entries show only the first
        // three.
        if (Pub.getListSize(list) >= STUDENT_NUM) {
            setVisibility(View.VISIBLE);
            //第一位学员
            final HttpModelStudent student1 = list.get(0);
            // Only the first entry is null-checked; a null first entry leaves slot one with
            // whatever it held before.
            if (student1 != null) {
                // The head view takes a contact, so the avatar and nickname are copied into a new
                // HttpContacts.
                HttpContacts user1 = new HttpContacts();
                user1.setAvatar(student1.getAvatar());
                user1.setFullname(student1.getNickname());
                avatar1.show(user1);
                nickname1.setText(Pub.isStringNotEmpty(student1.getNickname()) ? student1.getNickname() : "");
                // The counts pass through Pub.getInt before formatting; for example, 5 courses
                // read "已学：5门".
                learning_course_num1.setText(String.format("已学：%s门", Pub.getInt(student1.getNum())));
                learning_hours1.setText(String.format("学时：%sh", Pub.getInt(student1.getLearning_hours())));
                // The listener captures student1 and opens the study chart for its student id.
                avatar1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WxActivityUtil.toStudyChartsActivity(getContext(), student1.getStudent_id());
                    }
                });
            }
            //第二位学员
            final HttpModelStudent student2 = list.get(1);
            HttpContacts user2 = new HttpContacts();
            user2.setAvatar(student2.getAvatar());
            user2.setFullname(student2.getNickname());
            avatar2.show(user2);
            nickname2.setText(Pub.isStringNotEmpty(student2.getNickname()) ? student2.getNickname() : "");
            learning_course_num2.setText(String.format("已学：%s门", Pub.getInt(student2.getNum())));
            learning_hours2.setText(String.format("学时：%sh", Pub.getInt(student2.getLearning_hours())));
            // Slot two's layout is made visible only here, once its data is set.
            modelStudent2Layout.setVisibility(View.VISIBLE);
            avatar2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WxActivityUtil.toStudyChartsActivity(getContext(), student2.getStudent_id());
                }
            });
            //第三位学员
            final HttpModelStudent student3 = list.get(2);
            HttpContacts user3 = new HttpContacts();
            user3.setAvatar(student3.getAvatar());
            user3.setFullname(student3.getNickname());
            avatar3.show(user3);
            nickname3.setText(Pub.isStringNotEmpty(student3.getNickname()) ? student3.getNickname() : "");
            learning_course_num3.setText(String.format("已学：%s门", Pub.getInt(student3.getNum())));
            learning_hours3.setText(String.format("学时：%sh", Pub.getInt(student3.getLearning_hours())));
            // Slot three's layout is revealed the same way, after its fields are filled.
            modelStudent3Layout.setVisibility(View.VISIBLE);
            avatar3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WxActivityUtil.toStudyChartsActivity(getContext(), student3.getStudent_id());
                }
            });
        }
    }
}
