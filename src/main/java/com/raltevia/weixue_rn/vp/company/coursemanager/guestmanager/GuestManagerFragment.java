/*
 * Shows a course's guest list and lets the manager change a guest's role, remove a guest, or
 * invite new guests by sharing a link. The course id comes from the arguments built by newInstance
 * and is read by GuestManagerPresenter, which loads the list and sends the role, delete and share
 * requests. The fragment draws each HttpGuest row in doConvert and receives the presenter's
 * results through the GuestManagerView methods. Role changes and deletions are not patched into
 * the adapter: each success, and event 2086, reloads the whole list through onRefresh.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.guestmanager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.GuestTypeEnum;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpGuest;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpQuestShare;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxPopWindow;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class GuestManagerFragment extends WxListFragment<HttpGuest, GuestManagerView, GuestManagerPresenter> implements GuestManagerView {

    @BindView(R.id.ensure_button)
    WxButton mEnsureButton;
    /**
     * The course id is stored under the key "course_id", which
     * GuestManagerPresenter.handleArguments reads back into its own field.
     */
    public static GuestManagerFragment newInstance(String course_id) {
        Bundle args = new Bundle();
        GuestManagerFragment fragment = new GuestManagerFragment();
        fragment.setArguments(args);
        args.putString("course_id",course_id);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle_button;
    }
    @Override
    public GuestManagerPresenter createPresenter() {
        return new GuestManagerPresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.guest_manager_fragment_item;
    }

    @Override
    public String setAppTitle() {
        return "嘉宾管理";
    }

    /**
     * Paging and pull-to-refresh are both switched off here, so after each change the list is
     * reloaded from code through onRefresh.
     */
    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }
    @Override
    protected void init() {
        super.init();
        mEnsureButton.setText("邀请嘉宾");
    }

    @Override
    protected void doConvert(final ViewHolder holder, final HttpGuest model, int position) {
        ((WxUserHeadView) holder.getView(R.id.head_image)).show(model.getName(),model.getAvatar());
        ((TextView)holder.getView(R.id.name)).setText(model.getName());
        ((TextView)holder.getView(R.id.role)).setText(GuestTypeEnum.getRole(model.getType()));
        ((ImageView)holder.getView(R.id.set_up)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopWindow(view, model);
            }
        });

        // The course's own user (is_course_user true) gets neither the divider nor the delete
        // icon, while every other guest shows both.
        holder.getView(R.id.v_line).setVisibility(BoolEnum.isTrue(model.getIs_course_user()) ? View.GONE : View.VISIBLE);
        holder.getView(R.id.delete).setVisibility(!BoolEnum.isTrue(model.getIs_course_user()) ? View.VISIBLE : View.GONE);
        ((ImageView)holder.getView(R.id.delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion runs only after the user confirms; the presenter then posts the guest
                // id, and deleteForAdapter reloads the list.
                showDialog(new DialogModel("确认删除，删除后嘉宾将不再发言，已发言会继续保留")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().getDeleteGuest(model);
                            }
                        }));
            }
        });
    }
    @OnClick(R.id.ensure_button)
    public void onViewClicked() {
        // Requests share data for this course; the share dialog opens later in
        // getShareDataSuccess, once the reply arrives.
        getPresenter().saveQuestShare();
    }

    @Override
    public void updateForAdapter(HttpGuest guest,String changeType) {
        showToast("设置成功");
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void deleteForAdapter(HttpGuest guest) {
        onRefresh();
    }

    /**
     * 获取分享内容
     *
     * @param httpQuestShare
     */
    @Override
    public void getShareDataSuccess(HttpQuestShare httpQuestShare) {
        // A reply without data opens no dialog.
        if (httpQuestShare == null) {
            return;
        }
        // In company mode a choose-style dialog is used that also receives the course id and is
        // hosted by getChildFragmentManager; otherwise the plain dialog is hosted by
        // getFragmentManager. Both build the same invitation path, so share_id 7 and customer id 3
        // give /user/invitation?share_id=7&source_customer_id=3.
        if (Config.isCompany()) {
            ShareDialogFragment.newChooseInstance(httpQuestShare.getTitle(), httpQuestShare.getDescription(), httpQuestShare.getThumb(), String.format("/user/invitation?share_id=%s&source_customer_id=%s", httpQuestShare.getShare_id(), Config.getCustomer_id()), httpQuestShare.getCourse_id())
                    .show(getChildFragmentManager(), this.getClass().getSimpleName());
        } else {
            ShareDialogFragment.getInstance(httpQuestShare.getTitle(), httpQuestShare.getDescription(), httpQuestShare.getThumb(), String.format("/user/invitation?share_id=%s&source_customer_id=%s",
                    httpQuestShare.getShare_id(), Config.getCustomer_id()))
                    .show(getFragmentManager(), GuestManagerFragment.class.getSimpleName());
        }
    }
    /**
     * Holds the popup that initPopWindow created last, so the click listener can close it before
     * it sends the new role.
     */
    WxPopWindow popWindowMenu = null;

    private void initPopWindow(View v, final HttpGuest modelDetail) {
        if (modelDetail == null) {
            return;
        }
        WxPopWindow popWindow = new WxPopWindow(100, getContext(),new PopWindowMenuClickListener(modelDetail));
        this.popWindowMenu = popWindow;
        // Lists every role except the guest's current one, and each item's id comes from that
        // role's index.
        for (GuestTypeEnum e : GuestTypeEnum.values()){
            if(!modelDetail.getType().equals(e.getIndex())) {
                popWindow.addItem(Pub.getInt(e.getIndex()), 0, "设置为" + GuestTypeEnum.getRole(e.getIndex()));
            }
        }
        popWindow.show(v, 0, 0);
    }

    private class PopWindowMenuClickListener implements View.OnClickListener {
        HttpGuest modelDetail;

        public PopWindowMenuClickListener(HttpGuest modelDetail) {
            this.modelDetail = modelDetail;
        }

        @Override
        public void onClick(View v) {
            GuestManagerFragment.this.popWindowMenu.dismiss();
            // The clicked item's tag is sent as the new type; on success updateForAdapter shows a
            // toast and reloads the list.
            getPresenter().setGuestType(modelDetail,v.getTag().toString());
        }
    }
    @Override
    public void event(int index) {
        super.event(index);
        // 2086: list refresh event
        if(index == 2086){
            onRefresh();
        }
    }
    @Override
    public boolean eventEnable() {
        return true;
    }
}
