/*
 * Edits the credit settings of one course: it loads the current values from the server, shows them
 * in two credit fields and three condition checkboxes, and on save checks and sends them back.
 * Loading runs onRefresh → AddCreditPresenter.getConfigCourse → getConfigCourse, which fills the
 * form. Saving runs onViewClicked → AddCreditPresenter.setConfigCourse → setConfigCourse on
 * success, which hands a ConfigCourseInfo to the holding activity and calls OnLeftMenuClick.
 * courseId and type come from the arguments bundle written by newInstance and read in
 * getParamsFromBundle.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.ConfigCourseInfo;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AddCreditEditFragment extends WxFragment<ConfigCourseInfo, AddCreditView, AddCreditPresenter> implements AddCreditView {

    @BindView(R.id.arrange_credit_et)
    WxEditText arrange_credit_et;
    @BindView(R.id.self_credit_et)
    WxEditText self_credit_et;
    @BindView(R.id.condition1_layout)
    LinearLayout condition1_layout;
    @BindView(R.id.condition1_label)
    WxTextView condition1_label;
    @BindView(R.id.condition2_layout)
    LinearLayout condition2_layout;
    @BindView(R.id.condition2_label)
    WxTextView condition2_label;
    @BindView(R.id.condition3_layout)
    LinearLayout condition3_layout;
    @BindView(R.id.condition3_label)
    WxTextView condition3_label;
    @BindView(R.id.ck_protocol1)
    WxCheckBox ck_protocol1;
    @BindView(R.id.ck_protocol2)
    WxCheckBox ck_protocol2;
    @BindView(R.id.ck_protocol3)
    WxCheckBox ck_protocol3;
    /**
     * Course whose credits are loaded and saved; read from the "course_id" argument.
     */
    private String courseId;
    /**
     * Picks the first condition's label text in init. It is read with 0 as the fallback, which
     * applies to the one-argument newInstance because that factory stores no "type".
     */
    private int type;
    /**
     * Filled in onViewClicked. The copy handed to the activity comes from the presenter's
     * arguments, not from these fields.
     */
    private String make_type0;
    private String make_type1;
    private String condition1;
    private String condition2;
    private String condition3;

    /**
     * Implemented by a holding activity that wants the saved settings; if the activity does not
     * implement it, setConfigCourse skips the hand-off.
     */
    public interface AddCourseCreditFragmentView {
        void saveCourseCredit(ConfigCourseInfo model);
    }

    public static AddCreditEditFragment newInstance(String courseId) {
        AddCreditEditFragment fragment = new AddCreditEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static AddCreditEditFragment newInstance(String courseId,int type) {
        AddCreditEditFragment fragment = new AddCreditEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        courseId = getParamsString("course_id");
        type = getParamsInt("type", 0);
    }

    @Override
    public AddCreditPresenter createPresenter() {
        return new AddCreditPresenter();
    }

    @Override
    protected void init() {
        super.init();
        // Type 0 shows the progress-complete-and-not-overdue wording; any other value shows the
        // normal-attendance wording.
        if (type == 0) {
            condition1_label.setText("学习进度100%且未逾期");
        }else {
            condition1_label.setText("正常考勤");
        }
        ck_protocol1.setCheckBoxSelf();
        ck_protocol2.setCheckBoxSelf();
        ck_protocol3.setCheckBoxSelf();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getConfigCourse(courseId);
    }

    @Override
    public void getConfigCourse(ConfigCourseInfo data) {
        arrange_credit_et.setText(data.getMake_type0());
        self_credit_et.setText(data.getMake_type1());
        if (Pub.parseInt(data.getCondition1()) == 1) {
            ck_protocol1.setCheck(true);
        } else {
            ck_protocol1.setCheck(false);
        }
        if (Pub.parseInt(data.getCondition2()) == 1) {
            ck_protocol2.setCheck(true);
        } else {
            ck_protocol2.setCheck(false);
        }
        if (Pub.parseInt(data.getCondition3()) == 1) {
            ck_protocol3.setCheck(true);
        } else {
            ck_protocol3.setCheck(false);
        }
    }

    @Override
    public void setConfigCourse(String make_type0, String make_type1, String condition1, String condition2, String condition3) {
        ConfigCourseInfo model = new ConfigCourseInfo();
        model.setMake_type0(make_type0);
        model.setMake_type1(make_type1);
        model.setCondition1(condition1);
        model.setCondition2(condition2);
        model.setCondition3(condition3);
        if (getHoldingActivity() instanceof AddCourseCreditFragmentView) {
            ((AddCourseCreditFragmentView) getHoldingActivity()).saveCourseCredit(model);
        }
        OnLeftMenuClick();
    }

    @OnClick(R.id.add_course_train_fragment_layout_save_info)
    public void onViewClicked() {
        make_type0 = arrange_credit_et.getText().toString();
        make_type1 = self_credit_et.getText().toString();
        // Both credit fields must be non-empty; the first empty one shows a toast, and the save
        // stops before any request is sent.
        if (TextUtils.isEmpty(make_type0)) {
            ToastTool.showShort(getContext(), "组织安排学分不能为空");
            return;
        }
        if (TextUtils.isEmpty(make_type1)) {
            ToastTool.showShort(getContext(), "自主报名学分不能为空");
            return;
        }
        // Each checkbox maps to "1" when checked and "0" otherwise, the same encoding
        // getConfigCourse reads back.
        if (ck_protocol1.isCheck()) {
            condition1 = "1";
        } else {
            condition1 = "0";
        }
        if (ck_protocol2.isCheck()) {
            condition2 = "1";
        } else {
            condition2 = "0";
        }
        if (ck_protocol3.isCheck()) {
            condition3 = "1";
        } else {
            condition3 = "0";
        }
        getPresenter().setConfigCourse(courseId, make_type0, make_type1, condition1, condition2, condition3);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_credit_edit;
    }

    @Override
    public String setAppTitle() {
        return "学分设置";
    }
}
