/*
 * Lets the user enter a training agency's name, assistant name and assistant phone, prefilled from
 * an AddCourseOrgModel passed in the fragment arguments. newInstance stores the model under the
 * key "model", getParamsFromBundle reads it back, and onRefresh copies it into the three inputs.
 * Saving builds a new model from the inputs and hands it to the host activity through
 * AddCourseOrgFragmentView.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.outclass;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxEditText;

public class AddCourseOrgFragment extends WxFragment {

    /**
     * Read from the arguments. It may be null, in which case the inputs start empty.
     */
    private AddCourseOrgModel model;

    @BindView(R.id.add_course_org_fragment_layout_name)
    WxEditText mName;
    @BindView(R.id.add_course_org_fragment_layout_assistant_name)
    WxEditText mAssistantName;
    @BindView(R.id.add_course_org_fragment_layout_assistant_tel)
    WxEditText mAssistantTel;

    /**
     * 创建并初始化一个fragment
     *
     * @return AddCourseOrgFragment
     */
    public static AddCourseOrgFragment newInstance(AddCourseOrgModel model) {
        Bundle args = new Bundle();
        AddCourseOrgFragment fragment = new AddCourseOrgFragment();
        // The model must be Serializable to go into the Bundle. getParamsFromBundle reads it back
        // under the same key.
        args.putSerializable("model", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        model = (AddCourseOrgModel) getParams("model");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_course_org_fragment_layout;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initModel();
    }

    private void initModel() {
        if (model != null) {
            mName.setText(model.getAgency_name());
            mAssistantName.setText(model.getTraining_assistant());
            mAssistantTel.setText(model.getPhone());
        }
    }

    @OnClick(R.id.add_course_train_fragment_layout_save_info)
    public void onViewClicked() {
        // Only the agency name is required: an empty name shows a toast and stops the save. The
        // assistant name and phone may be empty strings.
        String name = mName.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastTool.showLongToast(getHoldingActivity(),"请输入培训机构名称");
            return;
        }
        String assName = mAssistantName.getText().toString();
        String assTel = mAssistantTel.getText().toString();
        AddCourseOrgModel model = new AddCourseOrgModel(name, assName, assTel);
        // The new model reaches the host only if the host activity implements
        // AddCourseOrgFragmentView, and only then does OnLeftMenuClick run. Otherwise the click
        // has no effect. The model field is never updated.
        if(getHoldingActivity() instanceof AddCourseOrgFragmentView){
            ((AddCourseOrgFragmentView)getHoldingActivity()).setCourseTrainModel(model);
            OnLeftMenuClick();
        }
    }

    /**
     * Implemented by the host activity to receive the saved agency settings.
     */
    public interface AddCourseOrgFragmentView{
        void setCourseTrainModel(AddCourseOrgModel model);
    }

    @Override
    public String setAppTitle() {
        return "培训机构设置";
    }
}
