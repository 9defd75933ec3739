/*
 * Turns the course-tag selection screen into a management page for company tags. init hides the
 * bottom selected-tag list and shows an edit button. Tapping the button toggles edit mode, which
 * switches removal on or off for the base and position tag groups together. A delete request asks
 * for confirmation before the presenter deletes the tag, and the duties tag group is hidden.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.companytag;

import android.content.DialogInterface;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.coursecreate.tag.SelectCourseTagFragment;
import com.raltevia.weixue_rn.vp.user.HttpTags;
import com.raltevia.weixue_rn.wxui.WxButton;

public class CompanyTagFragment extends SelectCourseTagFragment {
    /**
     * Edit mode starts off and is only flipped by ChangeEditModel.
     */
    boolean isEditModel = false;

    @OnClick(R.id.edit_button)
    void ChangeEditModel() {
        isEditModel = !isEditModel;
        // The label names the next action: "完成" (done) while editing, "编辑" (edit) otherwise.
        editButton.setText(isEditModel ? "完成" : "编辑");
        mCompanyBaseBrand.setRemoveAble(isEditModel);
        mCompanyPositionBrand.setRemoveAble(isEditModel);
    }

    @Override
    protected void init() {
        // The base setup runs first so that the inherited views exist before this screen changes
        // their visibility.
        super.init();
        bottomLayout.setVisibility(View.GONE);
        editButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void delectTag(HttpTags model) {
        // The tag is deleted only from the confirm button's listener, so cancelling the dialog
        // leaves it in place.
        showDialog(new DialogModel("是否确定删除该标签").setSureClickListen((DialogInterface dialogInterface, int i) -> {
            getPresenter().delete(model);
        }).setSureText("确定").setCancelText("取消"));
    }

    @Override
    public void removeTag(HttpTags model) {

    }

    @Override
    public void addTag(HttpTags model) {

    }

    @Override
    protected void setDutiesBrand() {
        // This replaces the base setup of the duties group with simply hiding it.
        mDutiesBrand.setVisibility(View.GONE);
    }

    @Override
    protected String getPositionBrandText() {
        return "企业岗位标签";
    }

    @Override
    public String setAppTitle() {
        return "企业课程标签管理";
    }

    @BindView(R.id.bottom_recycler_layout)
    View bottomLayout;

    @BindView(R.id.edit_button)
    WxButton editButton;
}
