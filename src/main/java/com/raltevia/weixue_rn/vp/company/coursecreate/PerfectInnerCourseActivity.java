/*
 * Specialises PerfectCourseActivity for inner courses: it shows the scope row, routes the credit
 * and info-edit clicks, marks saved info with type "1", and renders the scope label and the credit
 * conditions as text.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCreditEditFragment;

import java.util.ArrayList;

public class PerfectInnerCourseActivity extends PerfectCourseActivity {

    @BindView(R.id.scope_layout)
    LinearLayout scopeLayout;
    @BindView(R.id.scope_name)
    TextView scopeName;
    /**
     * Reused buffer of condition labels, cleared on each setConfigCourse call.
     */
    private ArrayList<String> config = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        scopeLayout.setVisibility(View.VISIBLE);
        scopeName.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewClicked(View v) {
        // The three credit buttons open AddCreditEditFragment with flag 1 and then still reach
        // super.onViewClicked after the break; info edit opens the inner course editor and
        // returns, skipping super; other ids go straight to super.
        switch (v.getId()) {
            case R.id.perfect_course_activity_credit_edit:
            case R.id.perfect_course_activity_credit_add:
            case R.id.perfect_course_activity_credit_add2:
                addFragment(AddCreditEditFragment.newInstance(course_id, 1));
                break;
            case R.id.perfect_course_activity_info_edit:
                WxActivityUtil.toCreateInnerCourseActivity(getContext(), course_id, false);
                return;
        }
        super.onViewClicked(v);
    }

    @Override
    public void setTopInfo(HttpCourseModel httpCourseModel) {
        super.setTopInfo(httpCourseModel);
        scopeName.setText(getScopeName(httpCourseModel.getScope()));
    }

    @Override
    public void saveInfo() {
        // The type is set before the parent's save so the parent sends it.
        mInfo.setType("1");
        super.saveInfo();
    }

    public String getScopeName(String position) {
        // Pub.getInt parses the scope code; 1, 2, 3 and 5 have their own labels, and any other
        // value, including 4, falls to the default label.
        int index = Pub.getInt(position);
        String name = "";
        switch (index) {
            case 3:
                name = "支持内外部人员报名";
                break;
            case 5:
                name = "仅限组织架构人员";
                break;
            case 1:
                name = "仅限内部报名";
                break;
            case 2:
                name = "部分人员报名";
                break;
            default:
                name = "不开放报名";
                break;
        }
        return name;
    }


    @Override
    public void setConfigCourse(ConfigCourseInfo configCourseInfo) {
        super.setConfigCourse(configCourseInfo);
        StringBuffer sb = new StringBuffer();
        config.clear();
        // Each condition equal to 1 adds its label; labels are joined with "/" and the trailing
        // slash is cut. Example: conditions 1 and 3 set gives "正常考勤/完成练习"; none set gives an empty
        // text.
        if (Pub.parseInt(configCourseInfo.getCondition1()) == 1) {
            config.add("正常考勤");
        }
        if (Pub.parseInt(configCourseInfo.getCondition2()) == 1) {
            config.add("考试合格");
        }
        if (Pub.parseInt(configCourseInfo.getCondition3()) == 1) {
            config.add("完成练习");
        }
        for (int i = 0; i < config.size(); i++) {
            sb.append(config.get(i));
            sb.append("/");
        }
        String creditStr = "";
        if (sb.toString().length() > 1) {
            creditStr = sb.substring(0, sb.length() - 1);
        }
        credit_condition.setText(creditStr);
    }
}
