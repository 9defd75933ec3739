/*
 * Shows the organization's online course package: staff seats used and left, remaining traffic and
 * remaining capacity, all read from a CertificateModel. Each refresh asks
 * OnlineCoursePackagesPresenter to check the organization. Its success callback passes the model
 * back through setCertificateModel, which fills the text views bound by ButterKnife. Both purchase
 * buttons open CapacityUpgradeFragment inside a SimpleFragmentActivity.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.meal;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.common.CapacityUpgradeFragment;

public class OnlineCoursePackagesFragment extends WxFragment<CertificateModel, OnlineCoursePackagesView, OnlineCoursePackagesPresenter> implements OnlineCoursePackagesView {

    @BindView(R.id.staff_num)
    TextView staffNum;
    @BindView(R.id.traffic_surplus)
    TextView trafficSurplus;
    @BindView(R.id.to_open)
    TextView toOpen;
    @BindView(R.id.surplus_staff_num)
    TextView surplusStaffNum;
    @BindView(R.id.surplus_capacity)
    TextView surplusCapacity;

    @Override
    public String setAppTitle() {
        return "在线课程套餐";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_online_course_packages;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Starts the request whose result arrives later in setCertificateModel; until then the
        // views keep whatever they showed before.
        getPresenter().checkOrganization();
    }

    @OnClick({R.id.buy_traffic, R.id.to_open})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_traffic:
            // Both buttons lead to the same page, so buy_traffic falls through into the to_open
            // branch.
            case R.id.to_open:
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CapacityUpgradeFragment.class);
                break;
        }
    }

    @Override
    public void setCertificateModel(CertificateModel model) {
        // The traffic flag decides which of the two views is shown. When traffic is on, the
        // remaining-traffic text replaces the open button; otherwise the open button is shown
        // instead.
        toOpen.setVisibility(BoolEnum.isTrue(model.getTraffic()) ? View.GONE : View.VISIBLE);
        trafficSurplus.setVisibility(BoolEnum.isTrue(model.getTraffic()) ? View.VISIBLE : View.GONE);
        staffNum.setText(String.format("%s人", model.getUse_staff_num_online()));
        double traffic_surplus = Pub.getDouble(model.getTraffic_surplus());
        trafficSurplus.setText(String.format("%sGB", Pub.div(traffic_surplus, 1, 2)));
        // Remaining seats are the organization's seats minus the seats used online, and a result
        // at or below zero shows as 0. For example, 10 and 12 give -2, shown as "0人", while 10 and
        // 3 give "7人".
        int staff_num = Pub.parseInt(model.getOrganization_staff_num()) - Pub.parseInt(model.getUse_staff_num_online());
        surplusStaffNum.setText(String.format("%s人", staff_num > 0 ? staff_num + "" : "0"));
        surplusCapacity.setText(model.getSurplus_capacity());
    }

    @Override
    public OnlineCoursePackagesPresenter createPresenter() {
        return new OnlineCoursePackagesPresenter();
    }
}
