/*
 * Chooses contacts to add as guests of a course. Only active contacts can be checked; an inactive
 * one shows a no-active image and a toast when tapped. Search, department, outside-user and group
 * sub-screens each open their no-active variant. setSelectList joins the chosen contact ids and
 * saves them with saveGuest for courseId, then sends refresh events 2085 and 2086 and closes the
 * screen.
 */
package com.raltevia.weixue_rn.vp.company.organization.guest;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.searchuser.SearchSelectUserFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.selectchild.SelectOutUserFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.selectdepart.SelectDepartmentFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.SelectGroupFragment;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

import java.util.List;

public class SelectGuestActivity extends SelectUserActivity<HttpContacts, SelectGuestView, SelectGuestPresenter> implements SelectGuestView {

    /**
     * Read from paramModel in getParamsFromBundle and sent as "course_id" when saving.
     */
    private String courseId;
    /**
     * Kept so that removing an item from the bottom bar can refresh the group screen.
     */
    private SelectGroupFragment mSelectGroupFragment;

    @Override
    public SelectGuestPresenter createPresenter() {
        return new SelectGuestPresenter();
    }

    @Override
    public String setAppTitle() {
        return "选择人员";
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        TextView headTitle = (TextView) domHeadView(R.id.fragment_select_trainees_item_tip);
        headTitle.setText("添加学员");
        selectGroupUser.setVisibility(View.VISIBLE);
        selectGroupUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The select-all row is hidden while the group fragment sits on top.
                mLLSelectAll.setVisibility(View.GONE);
                mSelectGroupFragment = SelectGroupFragment.newNoActiveInstance(paramModel);
                getFragmentManagerDelegate().addFragment(R.id.child_container, mSelectGroupFragment, true);
            }
        });
    }

    @Override
    protected void setCheckBox(WxCheckBox checkbox, HttpContacts contacts) {
        // getActive decides the case: active contacts get the normal checkbox, others get the
        // no-active image.
        if (BoolEnum.isTrue(contacts.getActive())){
            super.setCheckBox(checkbox, contacts);
        }else{
            checkbox.setNoActiveImage();
        }
    }

    @Override
    protected void clickCheckAction(HttpContacts contacts) {
        if (BoolEnum.isTrue(contacts.getActive())){
            super.clickCheckAction(contacts);
        }else{
            // The toast needs a context, so it is skipped once the fragment is detached.
            if (getContext() != null)
                Toast.makeText(getContext(), R.string.no_active_can_not_select, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void removeItemByBottom(HttpContacts httpContacts) {
        super.removeItemByBottom(httpContacts);
        // Still null if the group screen was never opened; otherwise its check marks are refreshed
        // to match the removal.
        if (mSelectGroupFragment != null){
            mSelectGroupFragment.notifyData();
            mSelectGroupFragment.notifyDataSetChanged();
        }
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        courseId = paramModel.getCourse_id();
    }

    @Override
    protected void goDepartment() {
        // Unlike the group activity, these sub-screens save no visibility and merge no list before
        // opening.
        mDepartUserFragment = SelectDepartmentFragment.newNoActiveInstance(paramModel);
        getFragmentManagerDelegate().addFragment(R.id.child_container, mDepartUserFragment, true);
    }

    @Override
    protected void goSearch() {
        mSearchSelectUserFragment = SearchSelectUserFragment.newNoActiveInstance(paramModel.getCourse_id(), paramModel.isShowOutSelect());
        getFragmentManagerDelegate().addFragment(R.id.child_container, mSearchSelectUserFragment, true);
    }

    @Override
    protected void goOutUser() {
        mSelectOutUserFragment = SelectOutUserFragment.newNoActiveInstance(paramModel);
        getFragmentManagerDelegate().addFragment(R.id.child_container, mSelectOutUserFragment, true);
    }

    @Override
    protected void setSelectList(List<HttpContacts> userList) {
        // The loading view is closed on every path: success, error, and an empty id string.
        showLoadingView();
        StringBuffer sb = new StringBuffer();
        if (Pub.isListExists(userList)) {
            // Ids are joined with commas and no trailing comma. For example, contacts 3 and 5 give
            // "3,5".
            for (int i = 0; i < userList.size(); i++) {
                String customer_id = userList.get(i).getContact_id();
                if (i != userList.size() - 1) {
                    sb.append(customer_id + ",");
                } else {
                    sb.append(customer_id);
                }
            }
        }
        // A null or empty list leaves the string empty, so no request is sent.
        if (!TextUtils.isEmpty(sb.toString())) {
            WxMap map = new WxMap();
            map.put("course_id", courseId);
            map.put("customer_ids", sb.toString());
            HttpPackage hp = HttpPackage.newInstance(RetrofitClient.createApi(CompanyService.class).saveGuest(map));
            // The request's own loading view is turned off because this screen already shows one.
            hp.setCanShowLoadingView(false);
            hp.subscriber(new BaseNetWorkObserver<HttpModel<Object>>() {
                @Override
                public void onSuccess(HttpModel<Object> httpModel) {
                    closeLoadingView();
                    // A null response only closes the loading view and leaves the screen open.
                    if (httpModel != null) {
                        notifyOtherOnRefresh(2085);
                        notifyOtherOnRefresh(2086);
                        //关闭当前选择人员页面
                        if (getHoldingActivity() != null)
                            getHoldingActivity().finish();
                    }
                }

                @Override
                protected BaseView getAttachedView() {
                    return null;
                }

                @Override
                public void onError(Throwable e) {
                    // On error the screen stays open with the selection kept, since finish is not
                    // called.
                    super.onError(e);
                    closeLoadingView();
                }
            }).subscribe();
        } else {
            closeLoadingView();
        }
    }
}
