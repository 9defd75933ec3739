/*
 * Shows a live course's chat as a scrolling list of left-aligned message rows, backed by
 * OpenCourseLiveTalkPresenter. The full history loads when refreshData hands the presenter a group
 * id and triggers a refresh. After that, notifyMsg appends incoming messages one at a time and
 * recallMsg removes them by id. Each row shows the sender's name, avatar and a colored role badge,
 * then either text or a tappable picture that opens every picture in the list in ZoomableActivity.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.model.httpmodel.GuestTypeEnum;
import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.common.DrawableUtil;
import com.raltevia.weixue_rn.vp.common.showbigimage.ZoomableActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class OpenCourseLiveTalkFragment extends WxListQuickFragment<ImData, OpenCourseLiveTalkViews, OpenCourseLiveTalkPresenter> implements OpenCourseLiveTalkViews {

    @Override
    protected int setItemResoureId() {
        return R.layout.item_message_left2;
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.fragment_open_live_talk)
                .setItemResourceId(R.layout.item_message_left2)
                .setHeadViewId(R.layout.head_layout_live_talk)
                .setRefreshEnable(false)
                .setLoadEnable(false);
    }

    @Override
    public String setAppTitle() {
        return null;
    }


    /**
     * The course id is stored under "course_id", the key the presenter reads back in
     * handleArguments.
     */
    public static Fragment newInstance(String courseId) {
        Fragment fragment = new OpenCourseLiveTalkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void scrollBottom() {
        if (getAdapter() == null) {
            return;
        }
        // Scrolls only when there are at least two items, and targets the list size, one past the
        // last data index.
        if (Pub.getListSize(getAdapter().getData()) > 1) {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(getAdapter().getData().size());
            }
        }
    }

    /**
     * Keeps the list bounded: past 1000 items the oldest are dropped from the front until 900
     * remain, e.g. 1001 items lose their first 101, so the new message makes 901.
     */
    public void notifyMsg(ImData msg) {
        if (Pub.getListSize(getData()) > 1000) {
            while (Pub.getListSize(getData()) > 900) {
                getData().remove(0);
            }
            getAdapter().notifyDataSetChanged();
        }
        // The trim above changes the backing list directly and then refreshes the adapter; this
        // addData reports the new message.
        getAdapter().addData(msg);
        scrollBottom();
    }

    @Override
    public OpenCourseLiveTalkPresenter createPresenter() {
        return new OpenCourseLiveTalkPresenter();
    }

    /**
     * Maps role "1" to "4" each to its own color and any other value to yellow3, then wraps that
     * color in a gradient drawable for the badge.
     */
    private Drawable parseRoleDrawable(ImData al) {
        int color;
        String roleString = al.getRoleString();
        switch (roleString) {
            case "1":
                color = R.color.red1;
                break;
            case "2":
                color = R.color.green;
                break;
            case "3":
                color = R.color.yellow1;
                break;
            case "4":
                color = R.color.blue1;
                break;
            default:
                color = R.color.yellow3;
                break;
        }
        Drawable d = DrawableUtil.createGradient(
                getContext(), 3,
                getResources().getColor(color));
        return d;
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final ImData model, int position) {
        // Row views are recycled, so the voice, text and picture views are all hidden first and
        // only the one matching the message type is shown again.
        int type = model.getType();
        LinearLayout vocie = helper.getView(R.id.item_message_left_voice_layout);
        WxTextView text = helper.getView(R.id.item_message_left_text);
        ImageView pic = helper.getView(R.id.item_message_left_pic);
        WxTextView nickName = helper.getView(R.id.item_message_left_name);
        TextView role = helper.getView(R.id.item_message_left_role);
        ImageView head = helper.getView(R.id.item_message_left_image);
        vocie.setVisibility(View.GONE);
        text.setVisibility(View.GONE);
        pic.setVisibility(View.GONE);
        role.setText(GuestTypeEnum.getRole(model.getRoleString()));
        role.setVisibility(Pub.isStringEmpty(model.getRoleString()) ? View.GONE : View.VISIBLE);
        role.setBackground(parseRoleDrawable(model));
        nickName.setText(model.getName());
        GlideHelps.showImageRadiusHold(model.getAvatar(), head, R.drawable.default_talk_user_head, 3);
        // Without ext there is no body, so the row shows only name, avatar and role.
        if (model.getExt() == null) {
            return;
        }
        // Type 0 shows text and type 1 a picture; any other type leaves the body empty.
        switch (type) {
            case 0:
                text.setVisibility(View.VISIBLE);
                text.setText(model.getExt().getText());
                break;
            case 1:
                pic.setVisibility(View.VISIBLE);
                GlideHelps.showImageRadiusHold(model.getExt().getSrc(), pic, R.drawable.app_image_pic_default_aircraft, 5);
                pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Gathers every picture message that has ext, in list order, and finds the
                        // tapped one among them, e.g. for [text, pic A, text, pic B] tapping B
                        // gives postIndex 3, imgs [A, B] and index 1.
                        ArrayList<String> imgs = new ArrayList<>();
                        int index = 0;
                        List<ImData> data = getAdapter().getData();
                        int postIndex = data.indexOf(model);
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getType() == 1 && data.get(i).getExt() != null) {
                                imgs.add(data.get(i).getExt().getSrc());
                                if (postIndex == i) {
                                    index = imgs.size() - 1;
                                }
                            }
                        }
                        ZoomableActivity.show(getContext(), imgs, index);
                    }
                });
                break;
        }
    }

    /**
     * Until this runs, the presenter has no group id and builds no request.
     */
    public void refreshData(String groupId) {
        getPresenter().setGroupId(groupId);
        onRefresh();
    }

    /**
     * Removes the first message with a matching id, then refreshes the whole adapter. The break
     * ends the for-each loop right after the removal, because iterating on over a list changed
     * mid-loop can throw ConcurrentModificationException.
     */
    public void recallMsg(String msgId) {
        List<ImData> data = getAdapter().getData();
        if (!Pub.isListExists(data)) {
            return;
        }
        for (ImData imData : data) {
            if (imData.getMsg_id().equals(msgId)) {
                data.remove(imData);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_open_live_talk;
    }
}
