/*
 * Screen for adding, editing or deleting one trainee contact. init reads an optional "contact_id"
 * argument. With an id it shows the edit row, locks name and phone, and asks the presenter to load
 * the contact, which comes back through setTraineeInfo. Without one it shows only the save button.
 * The shared onClick reads and trims all five fields, checks them for the pressed button and
 * passes them to the presenter. Each success callback posts event_editor_contact_success with the
 * contact id and a save flag, then removes this fragment.
 */
package com.raltevia.weixue_rn.vp.user.addtrainee;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.ViewTool;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;

import java.util.ArrayList;

public class AddTraineeFragment extends WxFragment<Object, AddTraineeView, AddTraineePresenter> implements AddTraineeView {

    @BindView(R.id.name)    WxEditText name;
    @BindView(R.id.input_tel)   WxEditText inputTel;
    @BindView(R.id.input_position)  WxEditText inputPosition;
    @BindView(R.id.input_company)    WxEditText inputCompany;     //公司名称
    @BindView(R.id.input_inviter)    WxEditText inputInviter;     //邀请人
    /**
     * Despite its id, this button drives the update branch of onClick for an existing contact.
     */
    @BindView(R.id.btn_login)   WxButton save;
    @BindView(R.id.del_login) WxButton delete;
    @BindView(R.id.btn_save)    WxButton btnSave;

    @BindView(R.id.ll_edit) LinearLayout llEdit;
    @BindView(R.id.view_space) View mViewSpace;

    /**
     * Stays the empty string in add mode; init replaces it from the arguments, and the update and
     * delete branches send it to the server.
     */
    private String contactId = "";

    @OnClick({R.id.del_login,R.id.btn_login,R.id.btn_save})
    void onClick(View v){
        // Hides the soft keyboard before any check, so validation toasts and the delete dialog are
        // not covered by it.
        ViewTool.closeKeybord(getContext());
        //获取学员姓名
        String traineeName = name.getText().toString().trim();
        //获取学员手机号
        String traineeTel = inputTel.getText().toString().trim();
        //获取学员职位
        String traineePosition = inputPosition.getText().toString().trim();
        //获取企业名称
        String traineeCompany = inputCompany.getText().toString().trim();
        //获取邀请人
        String traineeInviter = inputInviter.getText().toString().trim();

        switch (v.getId()) {
            // Add path: name, phone, position and company are required, inviter is optional, and
            // the phone must also pass Pub.isCellphone. Checks run in order and the first failure
            // shows its toast and returns, so only one message appears per tap.
            case R.id.btn_save:
                if (Pub.isStringEmpty(traineeName)) {
                    ToastTool.showShortToast(getContext(), "请输入学员姓名");
                    return;
                }
                if (Pub.isStringEmpty(traineeTel)) {
                    ToastTool.showShortToast(getContext(), "请输入学员手机号");
                    return;
                }
                if (!Pub.isCellphone(traineeTel)) {
                    ToastTool.showShortToast(getContext(), "请输入正确的手机号格式");
                    return;
                }
                if (Pub.isStringEmpty(traineePosition)) {
                    ToastTool.showShortToast(getContext(), "请输入职位，如人事总监");
                    return;
                }
                if (Pub.isStringEmpty(traineeCompany)) {
                    ToastTool.showShortToast(getContext(), "请输入公司名称");
                    return;
                }
                getPresenter().addTrainee(traineeTel, traineeName, traineePosition, traineeCompany,traineeInviter);
                break;
            // Update path: the same required fields but no phone-format check, because the phone
            // is disabled in edit mode and is not sent; contactId is passed in its place.
            case R.id.btn_login:
                if (Pub.isStringEmpty(traineeName)) {
                    ToastTool.showShortToast(getContext(), "姓名不能为空");
                    return;
                }
                if (Pub.isStringEmpty(traineeTel)) {
                    ToastTool.showShortToast(getContext(), "手机号不能为空");
                    return;
                }
                if (Pub.isStringEmpty(traineePosition)) {
                    ToastTool.showShortToast(getContext(), "职位不能为空");
                    return;
                }
                if (Pub.isStringEmpty(traineeCompany)) {
                    ToastTool.showShortToast(getContext(), "公司名称不能为空");
                    return;
                }
                getPresenter().updateTrainee(traineeName, contactId, traineePosition, traineeCompany,traineeInviter);
                break;
            // Delete asks for confirmation first. The presenter is called only if contactId is
            // set, with a one-element id list.
            case R.id.del_login:
                showDialog(new DialogModel("是否删除该学员").setCancelable(true).setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Pub.isStringExists(contactId)) {
                            ArrayList<String> contactIds = new ArrayList<>();
                            contactIds.add(contactId);
                            getPresenter().delTrainee(contactIds);
                        }
                    }
                }));
                break;
        }
    }

    @Override
    public String setAppTitle() {
        return "添加学员";
    }

    @Override
    public void addTraineeSuccess(HttpContacts http, boolean save) {
        // save is false only for a delete, so only deletion shows a toast; an add arrives with
        // true and closes silently.
        if(!save){
            showToast("删除成功");
        }
        // Parameters are keyed by class, a String id and a Boolean flag; SelectTraineesFragment
        // reads them back with the same classes.
        Event _event = Event.create(R.id.event_editor_contact_success);
        _event.putParam(String.class, http.getContact_id());
        _event.putParam(Boolean.class, save);
        EventWrapper.post(_event);

        // Removed after posting, so the listening list refreshes while this screen closes.
        getFragmentManagerDelegate().removeFragment();
    }

    @Override
    protected void init() {
        super.init();
        // May be null if the fragment was built without arguments; the null check below keeps add
        // mode then.
        Bundle bundle = getArguments();

        save.setBackType(BackType.INSIDE_MAIN);
        delete.setBackType(BackType.OUT_RED1_INSIDE_WHITE);
        delete.setTextColor(ContextCompat.getColor(getContext(), R.color.red1));
        btnSave.setBackType(BackType.INSIDE_MAIN);

        if(bundle != null && bundle.containsKey("contact_id")){
            contactId = bundle.getString("contact_id");
        }
        // Edit mode also needs mTitleLayout; without it the add layout is shown even when an id
        // was given.
        if (Pub.isStringExists(contactId)&&mTitleLayout!=null) {
            //判断编辑的是否是本人
            if(Pub.getInt(contactId) == Pub.getInt(Config.getCustomer_id())){
                delete.setVisibility(View.GONE);
                mViewSpace.setVisibility(View.GONE);
                User user = Config.getCurrCustomer();
                if(user!=null){
                    HttpContacts contacts = new HttpContacts();
                    contacts.setJob(user.getJob());
                    contacts.setCompany(user.getCompany());
                    contacts.setFullname(user.getNickname());
                    contacts.setMobile(user.getMobile());
                    contacts.setContact_id(user.getCustomer_id());
                    setTraineeInfo(contacts);
                }
            }
            // Requested for any edit, including one's own record; the reply goes through
            // setTraineeInfo and overwrites the prefilled values.
            getPresenter().getUserContacts(contactId);
            mTitleLayout.setAppTitle("编辑学员");
            llEdit.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
            // Name and phone start locked; setTraineeInfo may unlock the name again.
            name.setEnabled(false);
            inputTel.setEnabled(false);
        } else {
            llEdit.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTraineeInfo(HttpContacts trainee) {
        // Enabled before the null check, so a null contact leaves the name editable.
        name.setEnabled(true);
        if(trainee == null){
            return;
        }
        name.setText(trainee.getFullname());
        inputTel.setText(trainee.getMobile());
        inputPosition.setText(trainee.getJob());
        inputCompany.setText(trainee.getCompany());
        //设置邀请人
        inputInviter.setText(trainee.getInviter());

        // After loading, the name stays editable only when the contact has no full name, which
        // lets a missing name be filled in.
        name.setEnabled(Pub.isStringEmpty(trainee.getFullname()));
    }

    @Override
    public void updateTraineeSuccess(HttpContacts trainee, boolean save) {
        //更新本地缓存中的工作信息
        if(Pub.getInt(contactId) == Pub.getInt(Config.getCustomer_id())){
            User userModel = Config.getUser();
            userModel.setCompany(trainee.getCompany());
            userModel.setJob(trainee.getJob());
            Config.setUser(userModel);
        }
        Event _event = Event.create(R.id.event_editor_contact_success);
        _event.putParam(String.class, trainee.getContact_id());
        _event.putParam(Boolean.class, save);
        EventWrapper.post(_event);
        getFragmentManagerDelegate().removeFragment();
    }

    @Override
    public AddTraineePresenter createPresenter() {
        return new AddTraineePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_trainee;
    }
}
