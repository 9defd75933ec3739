/*
 * List screen for picking trainees for an order. An OrderModel comes from the "orderModel"
 * argument or from the presenter. make_sure gathers the selected rows, requires a job and company
 * for each, stores them on the model and returns it as the activity result before leaving. Tapping
 * a row toggles its selection; the editor icon or add_user opens AddTraineeFragment, or a company
 * activity for company accounts. When that fragment posts event_editor_contact_success, the model
 * records or clears the contact id and the list reloads.
 */
package com.raltevia.weixue_rn.vp.user.addtrainee;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.event.Event;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class SelectTraineesFragment extends WxListFragment<HttpContacts, SelectTraineesView, SelectTraineesPresenter>
        implements SelectTraineesView {

    @BindView(R.id.fragment_select_trainees_item_tip)
    TextView mTip;

    private OrderModel orderMode;

    @OnClick({R.id.add_user,R.id.make_sure})
    void onClick(View view){
        // Every click takes the presenter's model, even if null, and falls back to a new
        // OrderModel where one is needed.
        orderMode = getPresenter().getOrderModel();
        switch (view.getId()){
            case R.id.make_sure:
                if(orderMode==null){orderMode = new OrderModel();}
                List<HttpContacts> selects = getPresenter().getSelectList(adapter.getListData());
                if(Pub.getListSize(selects)==0){
                    ToastTool.showShortToast(getContext(), "请选择学员");
                    return;
                }
                //验证选择的学员企业和职位
                for (int i = 0; i < selects.size(); i++){
                    if(TextUtils.isEmpty(selects.get(i).getJob())||TextUtils.isEmpty(selects.get(i).getCompany())){
                        String str = "请完善"+selects.get(i).getFullname()+"学员的企业和职位信息";
                        ToastTool.showShortToast(getContext(), str);
                        return;
                    }
                }
                orderMode.setTraineeList(selects);
                addPeople(orderMode);
                break;
            case R.id.add_user:
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                // Company accounts open a separate activity and skip the OrderModel bookkeeping
                // below.
                if(Config.isCompany()) {
                    WxActivityUtil.toAddUserActivity(getContext(), null);
                    return;
                }
                if(orderMode==null){orderMode = new OrderModel();}
                // The whole list, not just the selection, is stored, and the model is handed to
                // the presenter so onEventPosting can fetch it later.
                orderMode.setTraineeList(adapter.getListData());
                getPresenter().setOrderModel(orderMode);
                // An empty id opens the trainee screen in add mode.
                getFragmentManagerDelegate().addFragment(R.id.fragment_container, AddTraineePresenter.newInstance(""));
                break;
        }
    }

    @Override
    protected void init() {
        super.init();
        mTip.setText(Config.isCompany()?"添加员工":"添加学员");
    }

    /**
     * Uses the same "orderModel" key that getParamsFromBundle reads, then leaves through the
     * left-menu handler.
     */
    protected void addPeople(OrderModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderModel", model);
        setActivityResult(bundle, 0);
        OnLeftMenuClick();
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        orderMode = (OrderModel) getParams("orderModel");
    }

    /**
     * Holders are reused, so selection, editor visibility and name are reset first and then set
     * from this model. Tapping the row and tapping the editor icon get separate listeners.
     */
    @Override
    protected void doConvert(ViewHolder holder, HttpContacts model, int position) {
        ((ImageView) holder.getView(R.id.select_image)).setSelected(false);
        ((ImageView) holder.getView(R.id.editor)).setVisibility(View.VISIBLE);
        ((WxTextView) holder.getView(R.id.fullname)).setText("");
        // The label is the name, with the job in full-width brackets when present, e.g. name "A"
        // and job "HR" give "A（HR）".
        if (!TextUtils.isEmpty(model.getFullname())) {
            String userData = model.getFullname();
            if (!TextUtils.isEmpty(model.getJob())) {
                userData = model.getFullname() + "（" + model.getJob() + "）";
            }
            ((WxTextView) holder.getView(R.id.fullname)).setText(userData);
        }
        ((WxTextView) holder.getView(R.id.tv_mobile)).setText(model.getMobile());
        if (!TextUtils.isEmpty(model.getCompany())) {
            ((WxTextView) holder.getView(R.id.tv_company_name)).setVisibility(View.VISIBLE);
            ((WxTextView) holder.getView(R.id.tv_company_name)).setText(model.getCompany());
        } else {
            ((WxTextView) holder.getView(R.id.tv_company_name)).setVisibility(View.GONE);
        }

        if (model.isSelect()) {
            ((ImageView) holder.getView(R.id.select_image)).setSelected(true);
        }
        // Company accounts cannot edit their own row, so the editor icon is hidden.
        if(Config.isCompany()&&Pub.getInt(model.getContact_id()) == Pub.getInt(Config.getCustomer_id())){
            ((ImageView) holder.getView(R.id.editor)).setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single-select mode every row is cleared first, so after the toggle exactly
                // the tapped row is selected, even if it already was.
                if(orderMode.isAddUserSinger()){
                    for (HttpContacts _item:adapter.mListData){
                        _item.setSelect(false);
                    }
                }
                model.setSelect(!model.isSelect());
                // A full refresh is needed because other rows may have been cleared too.
                adapter.notifyDataSetChanged();
            }
        });
        ((ImageView) holder.getView(R.id.editor)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                if(Config.isCompany()) {
                    // Company accounts edit through an activity keyed by organization_user_id
                    // instead of contact_id.
                    WxActivityUtil.toEditEmployeActivity(getContext(), model.getOrganization_user_id());
                    return;
                }
                getFragmentManagerDelegate().addFragment(R.id.fragment_container, AddTraineePresenter.newInstance(model.getContact_id()));
            }
        });
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_select_trainees_item;
    }

    @Override
    public void onEventPosting(Event _event) {
        super.onEventPosting(_event);
        if (_event._id == R.id.event_editor_contact_success) {
            String contactId = _event.getParam(String.class);
            boolean save = _event.getParam(Boolean.class);
            orderMode = getPresenter().getOrderModel();
            if(orderMode==null){orderMode = new OrderModel();}
            // save=true (a new contact) keeps its id on the model; update and delete arrive with
            // false and clear it to "".
            if(save){
                orderMode.setContact_id(contactId);
            }else{
                orderMode.setContact_id("");
            }
            onRefresh();
        }
    }

    @Override
    public void event(int id) {
        //事件2000时刷新列表
        if (id == 2000) {
            onRefresh();
        } else {
            super.event(id);
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        // Dereferences orderMode, so a model must already be set, normally from the arguments,
        // before the title is asked for.
        return orderMode.isWaiting()?"选择排队学员":"选择报名学员";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_select_trainees;
    }

    @Override
    protected boolean setLoadEnable() {
        // Paging and pull-to-refresh are off; the list reloads only through explicit onRefresh
        // calls.
        return false;
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    public SelectTraineesPresenter createPresenter() {
        return new SelectTraineesPresenter();
    }
}
