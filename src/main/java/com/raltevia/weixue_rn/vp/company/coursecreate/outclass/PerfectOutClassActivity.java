/*
 * Builds the detail screen for an out-of-class course on top of PerfectCourseActivity, adding a
 * training-organisation section and its own credit-condition line. Loaded course info flows
 * through setData into setCourseTrainModel, which writes the organisation back into getInfo() and
 * switches between the add views and the filled-in details. Clicks open the teacher picker or add
 * editing fragments for credits, organisation and costs. setConfigCourse rebuilds the condition
 * text from a list that is reused across calls.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.outclass;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.vp.company.coursecreate.ConfigCourseInfo;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseInfo;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCourseTrainFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCreditEditFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.SelectTeacherActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.io.Serializable;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PerfectOutClassActivity extends PerfectCourseActivity implements AddCourseOrgFragment.AddCourseOrgFragmentView {

    @BindView(R.id.perfect_course_activity_org_add)
    View mOrgAdd;
    @BindView(R.id.perfect_course_activity_org_add2)
    View mOrgAdd2;
    @BindView(R.id.perfect_course_activity_org_edit)
    View mOrgEdit;
    @BindView(R.id.perfect_course_activity_org_layout)
    View mOrgLayout;
    @BindView(R.id.perfect_course_activity_org_tip)
    LinearLayout mOrgTip;

    @BindView(R.id.add_course_org_fragment_layout_name)
    WxTextView mName;
    @BindView(R.id.add_course_org_fragment_layout_assistant_name)
    WxTextView mAssistantName;
    @BindView(R.id.add_course_org_fragment_layout_assistant_tel)
    WxTextView mAssistantTel;

    @Override
    public void setData(PerfectCourseInfo info) {
        // The base class fills the shared fields first, then the organisation section is drawn
        // from the same info's training structure.
        super.setData(info);
        setCourseTrainModel(info.getTraining_structure());
    }

    @Override
    protected void init() {
        super.init();
        // Only this subclass shows the organisation tip row, and it does so after the base init.
        mOrgTip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVisible() {
        mCourseLayout.setVisibility(View.VISIBLE);
        mTeacherLayout.setVisibility(View.GONE);
        mFieldLayout.setVisibility(View.GONE);
    }

    @Override
    public void onViewClicked(View view) {
        // Java matches cases by id no matter where they sit, so the cases placed after default
        // still run their own branch; only the credit cases fall into default.
        switch (view.getId()) {
            case R.id.perfect_course_activity_add_teacher:
            case R.id.perfect_course_activity_add_teacher2:
            case R.id.perfect_course_activity_teacher_edit:
                Intent intent = new Intent();
                intent.setClass(this, SelectTeacherActivity.class);
                // The current teacher list goes to the picker, and request code 100 marks its
                // result when it returns.
                intent.putExtra("selected", (Serializable) getInfo().getTeacher());
                startActivityForResult(intent, 100);
                break;
            //积分方案
            case R.id.perfect_course_activity_credit_add:
            case R.id.perfect_course_activity_credit_add2:
            case R.id.perfect_course_activity_credit_edit:
                addFragment(AddCreditEditFragment.newInstance(course_id, 1));
                // also handed on to the base handler
            default:
                super.onViewClicked(view);
                break;
            case R.id.perfect_course_activity_info_edit:
                WxActivityUtil.toCreateOutClassActivity(getContext(), course_id, false);
                break;
            case R.id.perfect_course_activity_org_add:
            case R.id.perfect_course_activity_org_add2:
            case R.id.perfect_course_activity_org_edit:
                // The editor starts from the current organisation, which can be null because
                // setCourseTrainModel accepts and stores null.
                addFragment(AddCourseOrgFragment.newInstance(getInfo().getTraining_structure()));
                break;
            //费用
            case R.id.perfect_course_activity_train_add:
            case R.id.perfect_course_activity_train_add2:
            case R.id.perfect_course_activity_train_edit:
                addFragment(AddCourseTrainFragment.newInstance(getInfo().getCosts(), "1"));
                break;
        }
    }

    @Override
    public void setCourseTrainModel(AddCourseOrgModel model) {
        // The model is stored on the shared info before the views change, so later clicks open
        // editors with it, and null clears it. Null shows both add buttons and hides the edit
        // button and detail layout; a model does the reverse and fills in the name, assistant and
        // phone.
        getInfo().setTraining_structure(model);
        UIUtil.setVisibility(mOrgAdd, model == null);
        UIUtil.setVisibility(mOrgAdd2, model == null);
        UIUtil.setVisibility(mOrgEdit, model != null);
        UIUtil.setVisibility(mOrgLayout, model != null);
        if (model != null) {
            mName.setText(model.getAgency_name());
            mAssistantName.setText(model.getTraining_assistant());
            mAssistantTel.setText(model.getPhone());
        }
    }

    @Override
    public void setConfigCourse(ConfigCourseInfo info) {
        super.setConfigCourse(info);
        StringBuffer buffer = new StringBuffer();
        // The list is a field reused across calls, so it is cleared first; otherwise labels from
        // an earlier config would repeat.
        config.clear();
        String text = "";
        // Each condition flag equal to 1 adds its label, in the order condition1, 2, 3.
        if (Pub.parseInt(info.getCondition1()) == 1) {
            config.add("正常考勤");
        }
        if (Pub.parseInt(info.getCondition2()) == 1) {
            config.add("考试合格");
        }
        if (Pub.parseInt(info.getCondition3()) == 1) {
            config.add("完成练习");
        }
        // Each label gets a trailing slash, so conditions 1 and 3 give "label1/label3/".
        for (int i = 0; i < config.size(); i++) {
            buffer.append(config.get(i));
            buffer.append("/");
        }
        // Cutting the last character removes the trailing slash. With no flags set the buffer is
        // empty, and the text stays empty.
        if (buffer.toString().length() > 1) {
            text = buffer.substring(0, buffer.length() - 1);
        }
        credit_condition.setText(text);
    }

    private ArrayList<String> config = new ArrayList<>();

    @Override
    public String getType() {
        // Fixed type code for this screen, the same "1" that is passed to the cost editor.
        return "1";
    }
}
