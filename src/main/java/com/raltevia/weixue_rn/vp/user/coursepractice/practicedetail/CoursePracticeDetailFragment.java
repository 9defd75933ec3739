/*
 * Shows a course's practices as titled pages in a pager. The arguments supply a
 * PracticeDetailModel. onRefresh, and event 2011, ask the presenter to load practices for the
 * model's course and customer. The presenter's callback builds one page per practice with its
 * title as the label, then opens the page whose id matches the model's practice id. An empty
 * layout is shown when no practices come back.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCustomer;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CoursePracticeDetailFragment extends WxFragment<Object, CoursePracticeDetailView, CoursePracticeDetailPresenter> implements CoursePracticeDetailView {

    @BindView(R.id.wx_view_pager)
    protected WxViewPager mWxViewPager;
    @BindView(R.id.view_pager_empty_layout)
    LinearLayout emptyLayout;

    protected PracticeDetailModel mModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    protected void init() {
        super.init();
        mWxViewPager.setAdjustMOdel(false);
        // The indicator may be absent. When present, it gets 12dp of left padding, converted to
        // pixels for the screen density.
        if (mWxViewPager.getMagicIndicator() != null) {
            mWxViewPager.getMagicIndicator().setPadding(UIUtil.dip2px(getContext(), 12), 0, 0, 0);
        }
    }

    @Override
    protected void getParamsFromBundle() {
        // The key must match the one CoursePracticeDetailPresenter.newInstance uses. mModel stays
        // null if no model was passed, and onRefresh then skips loading.
        mModel = (PracticeDetailModel) getParams("PracticeDetailModel");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Loads only when a model with a course id exists. The practice id is sent as an empty
        // string, so the request is keyed by course and customer.
        if (mModel != null && Pub.isStringNotEmpty(mModel.getCourseId())) {
            getPresenter().getPracticeDetail("", mModel.getCourseId(), mModel.getCustomerId());
        }
    }

    @Override
    public CoursePracticeDetailPresenter createPresenter() {
        return new CoursePracticeDetailPresenter();
    }

    @Override
    public void setPracticeDetail(List<HttpPracticeDetail> httpPracticeDetails, boolean isSelf) {
        // The empty layout starts visible and is hidden only for a non-empty list. A null or empty
        // list still builds an adapter with no pages.
        emptyLayout.setVisibility(View.VISIBLE);
        if (Pub.isListExists(httpPracticeDetails)) {
            emptyLayout.setVisibility(View.GONE);
        }
        WxViewPagerAdapter wxViewPagerAdapter = new WxViewPagerAdapter(getChildFragmentManager(), getPresenter().getFragmentList(httpPracticeDetails, isSelf, mModel));
        // The start page is the list index of the model's practice id, or 0 when it is not found.
        mWxViewPager.setAdapter(wxViewPagerAdapter, getPresenter().getLables(httpPracticeDetails), getPresenter().getPracticeNum(httpPracticeDetails, mModel.getPracticeId()));
    }

    /**
     * The presenter calls this overload right after the boolean one; here it does nothing.
     */
    @Override
    public void setPracticeDetail(List<HttpPracticeDetail> rows, String buttonType, HttpCustomer mCustomer) {

    }

    @Override
    public void event(int CallNumber) {
        super.event(CallNumber);
        // reload the practice list when this event is posted
        if (CallNumber == 2011) {
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "练习详情";
    }
}
