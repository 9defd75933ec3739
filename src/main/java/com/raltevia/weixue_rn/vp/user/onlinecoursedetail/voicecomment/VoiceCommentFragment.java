/*
 * Lists a broadcast course's comments in a paged list and gives each row a menu with delete and
 * mute actions for users allowed to use them. newinstance stores the HttpBroadcast under "model",
 * the key that the presenter's handleArguments reads to learn the group and course ids and the
 * caller's role. doConvert shows a row's more icon only when the presenter's canSetSilence or
 * canDelete allows it. Tapping the icon builds a popup whose items follow the same checks, and a
 * chosen item asks for confirmation before calling the presenter. The presenter reports back
 * through setCommentTitle and deleteCommentSuccess.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicecomment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpBroadcast;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseComment;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxPopWindow;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class VoiceCommentFragment extends WxListFragment<HttpOnlineCourseComment, VoiceCommentView, VoiceCommentPresenter> implements VoiceCommentView {
    /**
     * Holds the most recently opened popup so the menu listener can dismiss it; each tap on a more
     * icon replaces it.
     */
    private WxPopWindow popWindowMenu = null;

    public static Fragment newinstance(HttpBroadcast httpBroadcast) {
        Fragment fragment = new VoiceCommentFragment();
        Bundle bundle = new Bundle();
        // Stored as Serializable because the presenter reads it back with getSerializable.
        bundle.putSerializable("model", httpBroadcast);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public VoiceCommentPresenter createPresenter() {
        return new VoiceCommentPresenter();
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_hascontain_hastitle;
    }

    @Override
    public String setAppTitle() {
        return "讨论区";
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_voice_comment_item;
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpOnlineCourseComment model, int position) {
        ((ImageView) holder.getView(R.id.question_brand)).setVisibility(View.GONE);
        // The badge is hidden first because row views are reused, so a recycled row cannot keep an
        // earlier comment's badge; appending "" compares the comment type as text, so a type of 2
        // shows it.
        if ("2".equals(model.getComment_type() + "")) {
            ((ImageView) holder.getView(R.id.question_brand)).setVisibility(View.VISIBLE);
        }
        //是否显示右菜单
        ((ImageView) holder.getView(R.id.more_icon)).setVisibility(View.GONE);
        // The more icon is reset the same way and shown only if either permission check passes for
        // this comment.
        if (getPresenter().canSetSilence() || getPresenter().canDelete(model)) {
            ((ImageView) holder.getView(R.id.more_icon)).setVisibility(View.VISIBLE);
        }
        ((WxUserHeadView) holder.getView(R.id.user_head)).show(model.getNickname(), model.getAvatar());
        ((WxTextView) holder.getView(R.id.user_name)).setText(model.getNickname());
        ((WxTextView) holder.getView(R.id.publish_time)).setText(model.getCreated_at());
        ((WxTextView) holder.getView(R.id.comment_area)).setText(model.getMsg_content());

        ((ImageView) holder.getView(R.id.more_icon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is replaced on every bind, so a reused row opens the menu for the
                // comment it currently shows.
                initPopWindow(view, model);
            }
        });
    }

    @Override
    public void setCommentTitle(String title) {
        mTitleLayout.setAppTitle(title);
    }

    @Override
    public void deleteCommentSuccess(HttpOnlineCourseComment comment) {
        // Only the row is removed here; the presenter lowers the count in the title separately.
        adapter.remove(comment);
    }


    /**
     * A null comment opens no menu.
     */
    private void initPopWindow(View v, HttpOnlineCourseComment modelDetail) {
        if (modelDetail == null) {
            return;
        }
        // Each menu gets a listener bound to this comment, so the confirmation acts on the row
        // that was tapped.
        WxPopWindow window = new WxPopWindow(100, getContext(), new PopWindowMenuClickListener(modelDetail));
        this.popWindowMenu = window;
        if (getPresenter().canDelete(modelDetail)) {
            // The item ids 0 and 1 are the values the listener's switch handles; the checks match
            // those that showed the more icon.
            window.addItem(0, 0, "删除");
        }
        if (getPresenter().canSetSilence()) {
            window.addItem(1, 0, "禁言");
        }
        window.show(v, 0, 0);
    }

    private class PopWindowMenuClickListener implements View.OnClickListener {
        HttpOnlineCourseComment modelDetail;

        public PopWindowMenuClickListener(HttpOnlineCourseComment httpOnlineCourseComment) {
            modelDetail = httpOnlineCourseComment;
        }

        @Override
        public void onClick(View view) {
            // The menu is closed before the confirmation dialog opens.
            popWindowMenu.dismiss();
            // The tag is unboxed to int, and its cases match the ids passed to addItem in
            // initPopWindow.
            int id = (Integer) view.getTag();
            switch (id) {
                case 0://删除
                    showDialog(new DialogModel("确认删除吗")
                            .setCancelText("取消")
                            .setSureText("确定")
                            .setCancelable(true)
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Deletion runs only after the user confirms; cancelling or
                                    // dismissing the dialog leaves the comment alone.
                                    getPresenter().deleteComment(modelDetail);
                                }
                            })
                    );
                    break;
                case 1://禁言
                    showDialog(new DialogModel("确认禁言吗")
                            .setCancelText("取消")
                            .setSureText("确定")
                            .setCancelable(true)
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    getPresenter().setSilence(modelDetail);
                                }
                            })
                    );
                    break;
            }
        }
    }
}
