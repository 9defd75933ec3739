/*
 * Shows the group-course rules with the required invite number filled in. newInstance stores the
 * number as a string argument, and getParamsFromBundle copies it into needNum. init then writes it
 * into the second and third rule lines, so init depends on needNum having been read first.
 */
package com.raltevia.weixue_rn.vp.user.collagecoursedetail;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * <p>拼课规则</p>
 */
public class CollageRoleDialog extends WxFragment {

    private static final String KEY_NEED_INVITE_NUM = "inviteNum";
    @BindView(R.id.need_invite_num)
    WxTextView mNeedInviteNum;
    @BindView(R.id.third_role)
    WxTextView mThirdRole;
    private String needNum;


    /**
     * The confirm button hands off to the base class's left-menu handler.
     */
    @OnClick(R.id.sure)
    void onClick(View view) {
        OnLeftMenuClick();
    }

    /**
     * @param inviteNum 邀请的预约学员>=X人，获得免费学资格
     */
    public static CollageRoleDialog newInstance(String inviteNum) {
        Bundle args = new Bundle();
        args.putString(KEY_NEED_INVITE_NUM, inviteNum);
        CollageRoleDialog fragment = new CollageRoleDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void init() {
        super.init();
        // Pub.getInt turns the stored string into an int, so both lines show a plain number
        // whatever text was passed to newInstance.
        mNeedInviteNum.setText(String.format("2、邀请的预约学员>=%s人，获得免费学资格", Pub.getInt(needNum)));
        mThirdRole.setText(String.format("3、邀请的学员支付剩余金额人数>=%s人，用户才能真正免费学习此课程。因此务必多邀请1-2人以保证免费学习", Pub.getInt(needNum)));
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        needNum = getParamsString(KEY_NEED_INVITE_NUM);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_collage_role;
    }

    @Override
    public String setAppTitle() {
        return null;
    }


}
