/*
 * Builds a share poster in code: a white vertical column with the poster image at full width and,
 * centered below it, a 90dp QR code of the share URL with 10dp above and below. setShareData fills
 * both parts from a ShareModel, getViewItem returns the column for turning into an image, and
 * setLongClick reports long presses on it.
 */
package com.raltevia.weixue_rn.wxui.share;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.global.tool.QrCodeUtils;

/**
 * 课程分享海报：海报图下面是课程链接的二维码；长按回调海报 View（用于保存图片）
 */
public class CourseShareView extends FrameLayout {
    private final LinearLayout viewItem;
    private final WxImageView posterImage;
    private final ImageView qrCode;
    /**
     * QR size in pixels, used for both the view and the generated bitmap so the code is not
     * scaled.
     */
    private final int qrSize;

    public CourseShareView(Context context) {
        this(context, null);
    }

    public CourseShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        qrSize = (int) (90 * density);
        viewItem = new LinearLayout(context);
        viewItem.setOrientation(LinearLayout.VERTICAL);
        viewItem.setGravity(Gravity.CENTER_HORIZONTAL);
        // The white fill gives a captured image an opaque background behind the QR code.
        viewItem.setBackgroundColor(Color.WHITE);
        posterImage = new WxImageView(context);
        // With full width and wrap-content height, the poster's height follows the image's aspect
        // ratio.
        posterImage.setAdjustViewBounds(true);
        viewItem.addView(posterImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        qrCode = new ImageView(context);
        LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(qrSize, qrSize);
        qrParams.topMargin = qrParams.bottomMargin = (int) (10 * density);
        viewItem.addView(qrCode, qrParams);
        addView(viewItem, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setShareData(ShareModel model) {
        posterImage.show(model.getImage());
        qrCode.setImageBitmap(QrCodeUtils.createImage(model.getUrl(), qrSize, qrSize, null));
    }

    /**
     * 海报本身（生成图片用）
     */
    public View getViewItem() {
        return viewItem;
    }

    /**
     * 长按海报时回调，参数为海报 View
     */
    public void setLongClick(final View.OnClickListener listener) {
        viewItem.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onClick(viewItem);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }
}
