/*
 * Edits training cost figures and returns them as an AddCourseTrainModel to the hosting activity.
 * The type argument picks the mode: when it is true only the course-fee field is shown beside
 * traffic and other costs, otherwise teacher and site fees are shown instead. One shared
 * TextWatcher on all five amount fields works out the total again after every edit, and onRefresh
 * fills the fields from a passed model. The confirm click builds a model of three or four values
 * according to the same mode and hands it over through AddCourseTrainFragmentView.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.EmpterOutPerfectCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.EmpterPerfectCourseActivity;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextInputLayout;
import com.raltevia.weixue_rn.wxui.WxTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class AddCourseTrainFragment extends WxFragment {

    @BindView(R.id.add_course_train_fragment_layout_teacher_fee)
    WxEditText mTeacherFee;
    @BindView(R.id.add_course_train_fragment_layout_field_fee)
    WxEditText mFieldFee;
    @BindView(R.id.add_course_train_fragment_layout_traffic_fee)
    WxEditText mTrafficFee;
    @BindView(R.id.add_course_train_fragment_layout_other_fee)
    WxEditText mOtherFee;

    @BindView(R.id.add_course_train_fragment_layout_course_fee)
    WxEditText mCourseFee;
    @BindView(R.id.add_course_train_fragment_layout_total_fee)
    WxTextView mTotalFee;

    @BindView(R.id.add_course_train_fragment_layout_course_layout)
    WxTextInputLayout mCourseLayout;
    @BindView(R.id.add_course_train_fragment_layout_field_layout)
    WxTextInputLayout mFieldLayout;
    @BindView(R.id.add_course_train_fragment_layout_teacher_layout)
    WxTextInputLayout mTeacherLayout;

    /**
     * Optional model used to fill the fields; when it is null nothing is filled in.
     */
    private AddCourseTrainModel model;
    /**
     * Read with BoolEnum.isTrue to pick the mode in initVisible and onViewClicked; only the
     * two-argument newInstance sets it.
     */
    private String type;

    public static AddCourseTrainFragment newInstance(AddCourseTrainModel model) {
        Bundle args = new Bundle();
        AddCourseTrainFragment fragment = new AddCourseTrainFragment();
        args.putSerializable("model", model);
        fragment.setArguments(args);
        return fragment;
    }

    public static AddCourseTrainFragment newInstance(AddCourseTrainModel model, String type) {
        Bundle args = new Bundle();
        AddCourseTrainFragment fragment = new AddCourseTrainFragment();
        args.putSerializable("model", model);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        model = (AddCourseTrainModel) getParams("model");
        type = getParamsString("type");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initModel();
    }

    /**
     * The total is set last, so the model's stored total is what stays on screen even if the
     * amount fields' watchers work out a new total while they are being filled.
     */
    private void initModel() {
        if (model != null) {
            mCourseFee.setPrice(String.valueOf(model.getCourse_costs()));
            mTeacherFee.setPrice(String.valueOf(model.getTeacher_costs()));
            mFieldFee.setPrice(String.valueOf(model.getSite_costs()));
            mTrafficFee.setPrice(String.valueOf(model.getTraffic_food_costs()));
            mOtherFee.setPrice(String.valueOf(model.getOther_costs()));
            mTotalFee.setPrice(String.valueOf(model.getTotal()));
        }
    }

    @Override
    protected void init() {
        super.init();
        // Shows 0 before any watcher is attached, so an untouched form still displays a total.
        mTotalFee.setPrice("0");
        initVisible();
        initWatch();
    }

    private void initVisible() {
        // The course-fee field and the teacher and site fields are shown in opposite cases, so one
        // of the two groups is always hidden.
        UIUtil.setVisibility(mCourseLayout, BoolEnum.isTrue(type));
        UIUtil.setVisibility(mTeacherLayout, !BoolEnum.isTrue(type));
        UIUtil.setVisibility(mFieldLayout, !BoolEnum.isTrue(type));
    }

    private void initWatch() {
        mTeacherFee.addTextChangedListener(mWatcher);
        mFieldFee.addTextChangedListener(mWatcher);
        mTrafficFee.addTextChangedListener(mWatcher);
        mOtherFee.addTextChangedListener(mWatcher);
        mCourseFee.addTextChangedListener(mWatcher);
    }

    /**
     * Shared by all five amount fields; a change to any one of them works out the whole total
     * again.
     */
    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            getAllFree();
        }
    };

    /**
     * Reads all five fields whatever their visibility, scales each with Pub.multiply100, converts
     * it with Pub.getInt and adds the results as ints, so a hidden field that still holds text
     * counts toward the total.
     */
    private void getAllFree() {
        String teacherFree = mTeacherFee.getText().toString();
        String fieldFree = mFieldFee.getText().toString();
        String trafficFree = mTrafficFee.getText().toString();
        String courseFree = mCourseFee.getText().toString();
        String otherFree = mOtherFee.getText().toString();
        int free = Pub.getInt(Pub.multiply100(teacherFree))
                + Pub.getInt(Pub.multiply100(fieldFree))
                + Pub.getInt(Pub.multiply100(trafficFree))
                + Pub.getInt(Pub.multiply100(otherFree))
                + Pub.getInt(Pub.multiply100(courseFree));
        mTotalFee.setPrice(String.valueOf(free));
    }

    /**
     * Builds a new local model from the field text; it hides the model field, and the displayed
     * total is not put into it.
     */
    @OnClick(2131296391)
    public void onViewClicked() {
        String teacherFree = mTeacherFee.getText().toString();
        String fieldFree = mFieldFee.getText().toString();
        String trafficFree = mTrafficFee.getText().toString();
        String otherFree = mOtherFee.getText().toString();
        String courseFree = mCourseFee.getText().toString();
        AddCourseTrainModel model;
        // True mode passes the course, traffic and other fees; otherwise the teacher, site,
        // traffic and other fees are passed, matching the fields initVisible shows.
        if (BoolEnum.isTrue(type)) {
            model = new AddCourseTrainModel(courseFree, trafficFree, otherFree);
        } else {
            model = new AddCourseTrainModel(teacherFree, fieldFree, trafficFree, otherFree);
        }

        // The two course activities receive the model and save at once; any other host that
        // implements the interface gets the model and this screen closes. The casts require the
        // two course activities to implement AddCourseTrainFragmentView.
        if (getHoldingActivity() instanceof EmpterPerfectCourseActivity) {
            ((AddCourseTrainFragmentView)getHoldingActivity()).setCourseTrainModel(model);
            ((EmpterPerfectCourseActivity)getHoldingActivity()).saveInfo();
        }else if(getHoldingActivity() instanceof EmpterOutPerfectCourseActivity){
            ((AddCourseTrainFragmentView)getHoldingActivity()).setCourseTrainModel(model);
            ((EmpterOutPerfectCourseActivity)getHoldingActivity()).saveInfo();
        }else if(getHoldingActivity() instanceof AddCourseTrainFragmentView){
            ((AddCourseTrainFragmentView)getHoldingActivity()).setCourseTrainModel(model);
            OnLeftMenuClick();
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_course_train_fragment_layout;
    }

    @Override
    public String setAppTitle() {
        return "设置培训成本";
    }

    /**
     * Callback the host activity implements to receive the confirmed cost model.
     */
    public interface AddCourseTrainFragmentView {
        void setCourseTrainModel(AddCourseTrainModel model);
    }

}
