package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;

/**
 * 功能描述：企业身份下选择讲师；新增讲师走企业的添加讲师页，结果同样以 "selectedTeacher" 返回
 */
public class SelectTeacherActivity extends SelectUserTeacherActivity {

    @Override
    public void OnRightMenuClick() {
        // Skips the user screen's add page; the company one answers under the same request codes.
        WxActivityUtil.toAddTeacherActivity(this, null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_teacher;
    }
}
