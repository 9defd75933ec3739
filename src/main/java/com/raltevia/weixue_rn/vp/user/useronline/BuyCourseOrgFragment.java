/*
 * Shows a paged list of the organizations that bought a given course. newInstance stores the
 * course id in the arguments, BuyCourseOrgPresenter reads it and sends it with each page request,
 * and doConvert fills one row per HttpBuyCourseOrg.
 */
package com.raltevia.weixue_rn.vp.user.useronline;

import android.os.Bundle;
import android.widget.TextView;

import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpBuyCourseOrg;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class BuyCourseOrgFragment extends WxListFragment<HttpBuyCourseOrg, BuyCourseOrgView,BuyCourseOrgPresenter> implements BuyCourseOrgView {
    /**
     * course_id is the key BuyCourseOrgPresenter.handleArguments reads back.
     */
    public static BuyCourseOrgFragment newInstance(String course_id) {
        Bundle args = new Bundle();
        BuyCourseOrgFragment fragment = new BuyCourseOrgFragment();
        fragment.setArguments(args);
        args.putString("course_id",course_id);
        return fragment;
    }

    @Override
    public String setAppTitle() {
        return "购买课件企业";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_hascontain_hastitle;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.buy_course_org_item;
    }



    @Override
    public BuyCourseOrgPresenter createPresenter() {
        return new BuyCourseOrgPresenter();
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void doConvert(ViewHolder viewHolder, HttpBuyCourseOrg httpBuyCourseOrg, int i) {
        // Each row shows the logo, organization name, purchase time, count of enrolled staff and
        // order price; the time and count are inserted into fixed Chinese text with String.format.
        WxImageView org_head=viewHolder.getView(R.id.org_head);
        org_head.show(httpBuyCourseOrg.getLogo());
        ((TextView) viewHolder.getView(R.id.organization_name)).setText(httpBuyCourseOrg.getOrganization_name());
        ((TextView) viewHolder.getView(R.id.buy_time)).setText(String.format("购买于%s",httpBuyCourseOrg.getBuy_time()));
        ((TextView) viewHolder.getView(R.id.student_num)).setText(String.format("企业内部报名人员%s人", httpBuyCourseOrg.getStudent_num()));
        WxTextView orderPriceWxTextView = viewHolder.getView(R.id.order_price);
        // The price goes through WxTextView.setPrice rather than setText.
        orderPriceWxTextView.setPrice(httpBuyCourseOrg.getOrder_price());
    }

}
