/*
 * Shows the user's companies as one list, with no load-more, one row per HttpCompany with its
 * logo, short name and an admin marker. Tapping a row opens CompanyMessageFragment for that
 * organization. Tapping the admin marker makes that company the current one in Config and switches
 * to the company home. The list reloads on event 2035, which CompanyMessagePresenter posts after
 * the user leaves an organization other than the current company.
 */
package com.raltevia.weixue_rn.vp.user.mine.companylist;

import android.os.Bundle;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * 所属企业
 */
public class AffiliatedEnterpriseFragment extends WxListFragment<HttpCompany, AffiliatedEnterpriseView, AffiliatedEnterprisePresenter> implements AffiliatedEnterpriseView {

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_affiliated_enterprise_item;
    }

    @Override
    protected View setHeadView() {
        return null;
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCompany model, int index) {

        WxTextView manager = holder.getView(R.id.manager);
        // The marker is hidden first because rows are recycled. A row that showed it for an admin
        // company must lose it when it is rebound to a non-admin one.
        manager.setVisibility(View.GONE);

        WxImageView companyLogo = holder.getView(R.id.company_logo);
        companyLogo.show(model.getLogo());

        WxTextView companyName = holder.getView(R.id.company_name);
        companyName.setText(model.getOrganizationShortName());
        if (BoolEnum.isTrue(model.getIs_admin())){
            manager.setVisibility(View.VISIBLE);
        }

        // Each rebind sets a new listener, so the captured model is always the current row's.
        // Repeat taps caught by Pub.isFastDoubleClick are dropped, so only one detail screen
        // opens.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isFastDoubleClick()){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("organization_id",model.getOrganization_id());
                SimpleFragmentActivity.gotoFragmentActivity(getHoldingActivity(), CompanyMessageFragment.class, bundle);
            }
        });

        // The marker can only be tapped while visible, which means admin rows. The company goes
        // into Config. Only if Config then returns a company does the code mark entry as true,
        // open the company home and finish this activity.
        manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Config.setCompany(model);
                if (Config.getCompany() != null) {
                    Config.setIsEnter(BoolEnum.getString(true));
                    WxActivityUtil.toCompanyHomeClear(getContext());
                    getHoldingActivity().finish();
                }

            }
        });
    }

    @Override
    public AffiliatedEnterprisePresenter createPresenter() {
        return new AffiliatedEnterprisePresenter();
    }

    @Override
    public void event(int eventId) {
        super.event(eventId);
        // The super call keeps the base handling. 2035 is the id CompanyMessagePresenter attaches
        // to its refresh event.
        if (eventId == 2035){
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    public String setAppTitle() {
        return "所属企业";
    }
}
