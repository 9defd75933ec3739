/*
 * Shows an agency's description as a list with pull-to-refresh and load-more turned off, where
 * each entry becomes either a text row or a screen-width image row. newInstance puts the agency in
 * the arguments bundle and getParamsFromBundle reads it back. onRefresh hands the agency to the
 * presenter, which builds the rows and returns them through the view's setList. init reads the
 * screen width once so that doConvert can size each image with it.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage.describe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.FrescoUtils;
import com.raltevia.weixue_rn.model.httpmodel.HttpAgencyHome;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AgencyDescribeFragment extends WxListFragment<HttpDescription, AgencyDescribeView, AgencyDescribePresenter> implements AgencyDescribeView {


    /**
     * Agency read from the arguments. When it is null, the presenter's setData passes an empty
     * list to the view.
     */
    private HttpAgencyHome mAgencyHome;
    /**
     * Screen width from FrescoUtils.getScreenWidth, set in init and passed to
     * FrescoUtils.showImage for every image row.
     */
    int imageWidth ;
    /**
     * Type tags compared with HttpDescription.getType() in doConvert. An entry of any other type
     * keeps both of its views hidden.
     */
    private static final String TYPE_P="p";
    private static final String TYPE_IMG="img";

    public static AgencyDescribeFragment newInstance(HttpAgencyHome agencyHome) {
        Bundle bundle = new Bundle();
        // This key must match the one getParamsFromBundle reads.
        bundle.putSerializable("agencyHome", agencyHome);
        AgencyDescribeFragment fragment = new AgencyDescribeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public AgencyDescribePresenter createPresenter() {
        return new AgencyDescribePresenter();
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_img_text_list;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mAgencyHome = (HttpAgencyHome) getParams("agencyHome");
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }

    @Override
    public void onRefresh() {
        // No request is made here. The presenter builds the list from the agency object this
        // fragment already holds.
        getPresenter().setData(mAgencyHome);
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpDescription course, int position) {
        // Both views are hidden first because holders are reused. Without this, a holder that last
        // showed an image would still show it above the new text.
        holder.<WxImageView>getView(R.id.image1).setVisibility(View.GONE);
        holder.<WxTextView>getView(R.id.text1).setVisibility(View.GONE);
        if (Pub.isStringExists(course.getType()) && TextUtils.equals(course.getType(), TYPE_P)) {
            holder.<WxTextView>getView(R.id.text1).setText(course.getValue());
            holder.<WxTextView>getView(R.id.text1).setVisibility(View.VISIBLE);
        } else if (Pub.isStringExists(course.getType()) && TextUtils.equals(course.getType(), TYPE_IMG)) {
            // The value is passed as the image address and imageWidth as the target width.
            FrescoUtils.showImage(holder.<SimpleDraweeView>getView(R.id.image1), course.getValue(), imageWidth);
            holder.<WxImageView>getView(R.id.image1).setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void init() {
        super.init();
        imageWidth = FrescoUtils.getScreenWidth(getContext());
    }
}
