/*
 * Adapts course creation to the outclass flow. Each new course gets public type "3", and once a
 * course id exists the user is sent to the outclass completion screen. Both add-user buttons open
 * the grouped picker, and the default cover is one of three images chosen at random. After the
 * parent's init, the isOpenLayout row is hidden.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.outclass;

import android.view.View;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateCourseModel;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;

import java.util.Random;

public class CreateOutClassActivity extends CreateCourseActivity {

    @Override
    protected void insertType(CreateCourseModel model) {
        // Replaces the parent's hook so every course created here carries public type "3".
        model.setPublic_type("3");
    }

    @Override
    protected void toPerfectActivity(String courseId) {
        WxActivityUtil.toPerfectOutClassActivity(getContext(), courseId);
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_course_activity_please_add_user:
            case R.id.create_course_activity_please_add_user3:
                // Both add-user ids open the grouped picker with type 7 and select-all enabled;
                // other ids go to the parent.
                SelectUserModel model = new SelectUserModel();
                model.setType(7);
                model.setShowSelectAll(true);
                WxActivityUtil.toSelectUserHasGroupActivity(getContext(), model);
                break;
            default:
                super.onViewClicked(view);
                break;
        }
    }


    private String DEFAULT_IMAGE_URL_0 = "/default/5.5.1/w1.png";
    private String DEFAULT_IMAGE_URL_1 = "/default/5.5.1/w2.png";
    private String DEFAULT_IMAGE_URL_2 = "/default/5.5.1/w3.png";

    @Override
    protected void showLocalImage() {
        Random random = new Random();
        // nextInt(3) returns 0, 1 or 2, each equally likely. A 1 or 2 picks the second or third
        // image, and a 0 falls to the default branch and picks the first.
        int i = random.nextInt(3);
        switch (i) {
            case 1:
                mUrl = DEFAULT_IMAGE_URL_1;
                break;
            case 2:
                mUrl = DEFAULT_IMAGE_URL_2;
                break;
            default:
                mUrl = DEFAULT_IMAGE_URL_0;
                break;
        }
        // The chosen path is kept in mUrl as well as shown in mLogo.
        mLogo.show(mUrl);
    }

    @Override
    protected void init() {
        super.init();
        // Set after super.init(), so it replaces whatever visibility the parent's init gave this
        // row.
        isOpenLayout.setVisibility(View.GONE);
    }

    @Override
    public String setAppTitle() {
        return "创建外派课程";
    }

}
