/*
 * Shows the paged list of notices: the presenter fetches pages, doConvert draws each row, and
 * tapping a row opens the detail screen with the notice's id under the "notice_id" key. What the
 * screen shows depends on Config.isCompany(). Company users get read counts on each row and a
 * button that opens the announcement release screen. Other users get an unread marker on rows they
 * have not read. The list reloads whenever an event of type 2059 reaches event().
 */
package com.raltevia.weixue_rn.vp.user.homepage.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpNotice;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.notice.ReleaseAnnouncementFragment;
import com.raltevia.weixue_rn.vp.user.homepage.notice.detail.NoticeDetailFragment;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * @desction: 通知公告
 */


public class NoticeFragment extends WxListFragment<HttpNotice, NoticeView, NoticePresenter> implements NoticeView {


    /**
     * Bound to R.id.ensure_button by NoticeFragment_ViewBinding, so it is set before init() styles
     * it.
     */
    @BindView(R.id.ensure_button)
    WxButton mWxButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle_button;
    }

    @OnClick({R.id.ensure_button})
    void onClick(View v) {
        // Opens the release screen; the button is only visible to company users, as set in init().
        SimpleFragmentActivity.gotoFragmentActivity(getContext(), ReleaseAnnouncementFragment.class);
    }


    @Override
    protected void init() {
        super.init();
        // Restyles the shared layout's button; visibility is decided per role on the next lines
        // rather than in the layout.
        mWxButton.setBackgroundColor(Pub.FONT_COLOR_WHITE);
        mWxButton.setTextColor(Pub.FONT_COLOR_MAIN);
        mWxButton.setText("发布通知公告");
        mWxButton.setVisibility(Config.isCompany() ? View.VISIBLE : View.GONE);
        // emptyTv comes from the base list fragment and is checked for null because the layout may
        // not provide it; only company users get the custom empty text.
        if (emptyTv != null && Config.isCompany()) {
            emptyTv.setText("企业暂无通知公告");
        }

        //企业管理员才有这个功能
    }


    @Override
    public void onRefresh() {
        super.onRefresh();

    }

    /**
     * Empty or null fields become "" so a recycled row never keeps the previous item's text.
     */
    @Override
    protected void doConvert(ViewHolder holder, final HttpNotice model, int position) {

        ((TextView) holder.getView(R.id.notice_area)).setText(Pub.isStringNotEmpty(model.getTitle()) ? model.getTitle() : "");
        ((TextView) holder.getView(R.id.promulgator)).setText(Pub.isStringNotEmpty(model.getCreated_user_name()) ? model.getCreated_user_name() : "");
        ((TextView) holder.getView(R.id.promulgator_time)).setText(Pub.isStringNotEmpty(model.getCreated_at()) ? model.getCreated_at() : "");
        ((TextView) holder.getView(R.id.not_read_statue)).setVisibility(Config.isCompany() || BoolEnum.isTrue(model.getRead()) ? View.GONE : View.VISIBLE);
        ((WxTextView) holder.getView(R.id.read_num)).setVisibility(Config.isCompany() ? View.VISIBLE : View.GONE);
        ((WxTextView) holder.getView(R.id.read_num)).setText(String.format("共%s人，%s人已读", Pub.getInt(model.getTotal_num()), Pub.getInt(model.getRead_num())));
        ((TextView) holder.getView(R.id.notice_area)).setTextColor(BoolEnum.isTrue(model.getRead()) ? Pub.FONT_COLOR_GRAY3 : Pub.FONT_COLOR_BLACK);
        // The listener is set on every bind so the captured model always matches the row shown;
        // the id is read back by NoticeDetailFragment.getParamsFromBundle under the same
        // "notice_id" key.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Bundle bundle = new Bundle();
                bundle.putString("notice_id", model.getNotice_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), NoticeDetailFragment.class, bundle);
            }
        });


    }


    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_notice_item;
    }

    @Override
    protected boolean isInitRefresh() {
        return false;
    }


    @Override
    public NoticePresenter createPresenter() {
        return new NoticePresenter();
    }


    @Override
    public void event(int type) {
        super.event(type);
        // Any other event type is left to the base class only; for example, type 2059 reloads the
        // list from the first page via onRefresh().
        if (type == 2059) {
            onRefresh();
        }

    }

    /**
     * Returning true opts this fragment into event delivery, which is what lets event() above see
     * type 2059.
     */
    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "通知公告";
    }
}
