/*
 * Fragment showing the learning card introduction. It displays an image whose URL arrives in the
 * bundle under "image", and offers a contact button that asks for confirmation before placing a
 * phone call. init reads IMAGE, so the bundle value must already be in place when init runs.
 */
package com.raltevia.weixue_rn.vp.user.courselearningcard;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.global.tool.FrescoUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.vp.base.WxFragment;

public class LeaningCardDescriptionFragment extends WxFragment {

    String IMAGE;

    @BindView(R.id.image)
    ImageView image;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        IMAGE = getParamsString("image");
    }

    @Override
    protected void init() {
        super.init();
        // The screen width is handed to the image loader together with the loading_16_9
        // placeholder drawable.
        int screenWidth = FrescoUtils.getScreenWidth(getContext());
        GlideHelps.showImageSelfHold2(IMAGE, image, R.drawable.loading_16_9, screenWidth);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_leaning_card_description;
    }

    @Override
    public String setAppTitle() {
        return "学习卡介绍";
    }

    @OnClick(R.id.connect_service)
    void onClick(View view) {
        // The call is placed only from the confirm button; cancelling or dismissing the dialog,
        // which is cancelable, does nothing further.
        showDialog(new DialogModel("是否拨打微学客服400-555-0100").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WxActivityUtil.toCall(getContext(), "400-555-0100");
            }
        }));
    }
}
