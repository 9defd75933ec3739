/*
 * Lists the free courses the user has claimed. Each row shows image, branded title, original price
 * and claim time, and opens the course detail on tap. The bottom button, bound by Butter Knife,
 * opens the share-free page, and event 2043 after an enrolment reloads this list.
 */
package com.raltevia.weixue_rn.vp.user.mine.sharingfree;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class SharingFreeSchoolRecordsListFragment extends WxListFragment<HttpCourseDetail, SharingFreeSchoolRecordsListView, SharingFreeSchoolRecordsListPresenter> implements SharingFreeSchoolRecordsListView {

    @BindView(R.id.ensure_button)
    WxButton    mWxButton;

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_sharing_free_school_records_list_item;
    }

    @Override
    protected void init() {
        // mWxButton must already be bound here, because its text is set right after the base init.
        super.init();
        mWxButton.setText("更多分享免费学>>");
    }

    /**
     * A blank claim time is set as an empty string rather than skipped, so a reused row does not
     * keep an earlier course's time.
     */
    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail model, int i) {
        ((WxImageView)holder.getView(R.id.thumb)).show(model.getImage());
        ((WxTextView)holder.getView(R.id.title)).setBrandText(model.getType_str(), model.getTitle());
        ((WxTextView)holder.getView(R.id.original_price)).setOriginalPriceText("", model.getOriginal_price());
        ((WxTextView)holder.getView(R.id.created_at)).setText(Pub.isStringNotEmpty(model.getCreated_at()) ? String.format("领取时间：%s", model.getCreated_at()) : "");
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.goToCourseDetailActivity(getContext(), model);
            }
        });
    }

    @Override
    public SharingFreeSchoolRecordsListPresenter createPresenter() {
        return new SharingFreeSchoolRecordsListPresenter();
    }

    @Override
    public String setAppTitle() {
        return "免费学记录";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle_button;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int msg) {
        super.event(msg);
        // 2043 is posted after a successful free enrolment, so the list is reloaded to reflect it.
        if(msg==2043)
        {
            onRefresh();
        }
    }

    /**
     * Opens the share-free page, which links back here through its claimed-count line.
     */
    @OnClick(R.id.ensure_button)
    void onClick(View view) {
        addFragment(ShareListOfFreeCoursesPresenter.newInstance());
    }
}
