/*
 * Reuses the employee-adding screen for external partners. It keeps the parent's form and flow but
 * swaps the title and reports "1" from getOutGroup. After the parent's init it hides the
 * selection, parent-department and online-course sections and shows the remark section.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.outuser;

import android.view.View;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.organization.department.user.user.AddEmployeActivity;

public class AddOutUserActivity extends AddEmployeActivity {

    @BindView(R.id.add_employefragment_layout_remark_layout)
    View remarkLayout;

    @BindView(R.id.add_employefragment_layout_select_layout)
    View selectLayout;

    @BindView(R.id.add_employefragment_layout_parent_layout)
    View departLayout;

    @BindView(R.id.layout_course_online)
    View layout_course_online;

    @Override
    public String setAppTitle() {
        return "添加外部合作伙伴";
    }

    @Override
    protected String getOutGroup() {
        return "1";
    }

    @Override
    protected void init() {
        // The parent's setup must finish first, or it could override the visibility settings
        // below.
        super.init();
        selectLayout.setVisibility(View.GONE);
        departLayout.setVisibility(View.GONE);
        remarkLayout.setVisibility(View.VISIBLE);
        layout_course_online.setVisibility(View.GONE);
    }
}
