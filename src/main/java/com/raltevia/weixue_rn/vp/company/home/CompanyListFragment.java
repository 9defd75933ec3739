/*
 * Shows the user's companies as a list, marks the one currently stored in Config as checked, and
 * switches the stored company when a row is tapped. Rows come from CompanyListPresenter through
 * the WxListFragment base, and doConvert fills each recycled row. A tap goes through setCompany,
 * which clears the cached company details, stores the new choice, tells other screens to refresh
 * with code 2004, and then leaves through the left-menu action. In a company session the add
 * button is hidden during init.
 */
package com.raltevia.weixue_rn.vp.company.home;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.ClickHelper;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.register.CompanyRegisterActivity;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

public class CompanyListFragment extends WxListFragment<HttpCompany, CompanyListView, CompanyListPresenter> implements CompanyListView {

    public interface OnClearNoticeListener{
        void onClearNotice();
    }

    public OnClearNoticeListener listener;

    @Override
    protected int getLayoutResId() {
        return R.layout.company_list_layout;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.company_list_item;
    }

    /**
     * Set by CompanyListFragment_ViewBinding and reset to null by its unbind, so it is only usable
     * while the views are bound.
     */
    @BindView(R.id.add_company)
    WxButton add_company;

    /**
     * Reuses the left-menu handler, so closing and picking a company leave the screen the same
     * way.
     */
    @OnClick({R.id.company_list_close})
    void close(View v) {
        OnLeftMenuClick();
    }

    @Override
    protected View setHeadView() {
        return null;
    }

    @Override
    public void OnLeftMenuClick() {
        super.OnLeftMenuClick();
    }

    @Override
    public boolean onBackHandled() {
        return super.onBackHandled();
    }

    @Override
    public CompanyListPresenter createPresenter() {
        return new CompanyListPresenter();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCompany model, int position) {
        holder.setText(R.id.company_list_item_name, model.getOrganization_name());

        WxImageView imageView = (WxImageView) holder.getView(R.id.company_list_item_image);
        imageView.show(model.getLogo());

        WxCheckBox checkBox = (WxCheckBox) holder.getView(R.id.company_list_item_checkbox);
        // Recomputed on every bind because rows are recycled; otherwise a reused view could keep
        // the check of an earlier company.
        checkBox.setCheck(isCheck(model));

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCompany(model);
            }
        };

        // The listener sits on the whole row, not the checkbox, so a tap anywhere on the row
        // selects the company.
        holder.getConvertView().setOnClickListener(onClickListener);
    }

    protected void setCompany(HttpCompany organizationId) {
        // The stored details are cleared first so the details of the previously chosen company do
        // not remain next to the new selection.
        Config.setCompanyInfo(null);
        Config.setCompany(organizationId);
        notifyOtherOnRefresh(2004);
        OnLeftMenuClick();
    }

    /**
     * Returns false when no company is stored; otherwise compares organization ids with
     * Pub.equals, so two different objects with the same id count as the same company.
     */
    private boolean isCheck(HttpCompany model){
        if(Config.getCompany() == null)
            return false;
        return Pub.equals(model.getOrganization_id(), Config.getCompany().getOrganization_id());
    }

    @Override
    protected void init() {
        super.init();
        if(Config.isCompany()) {
            add_company.setVisibility(View.GONE);
        }
    }

    ClickHelper mClickHelper;

    /**
     * Creates the ClickHelper on the first request and hands back that same instance on later
     * calls.
     */
    public ClickHelper getClickHelper() {
        if (mClickHelper == null) {
            mClickHelper = new ClickHelper();
        }
        return mClickHelper;
    }

    @OnClick(R.id.add_company)
    public void onViewClicked() {
        ActivityChangeUtil.toNextActivity(getContext(), CompanyRegisterActivity.class);
    }

    public void setOnClearNoticeListener(OnClearNoticeListener listener){
        this.listener=listener;
    }
}
