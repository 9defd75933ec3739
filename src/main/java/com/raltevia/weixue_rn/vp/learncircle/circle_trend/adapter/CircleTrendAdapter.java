/*
 * Renders a list of HttpDescription items as alternating text and image rows in
 * item_add_perfect_course. An item of type "p" shows its value as text and hides the image. An
 * item of type "img" hides the text and loads its value as an image through FrescoUtils, at a
 * width computed once and reused for every later row.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.FrescoUtils;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CircleTrendAdapter extends BaseQuickAdapter<HttpDescription,BaseViewHolder> {

    /**
     * Image width in pixels; 0 means not yet computed, and the first bind fills it in.
     */
    int mImageWidth = 0;

    public CircleTrendAdapter(int layoutResId) {
        super(R.layout.item_add_perfect_course);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HttpDescription httpDescription) {
            if(mImageWidth == 0){
                // Window width minus 40dp, e.g. 1080 - 120 = 960 on a window 1080px wide where
                // 40dp converts to 120px.
                mImageWidth= DensityUtil.getWindowWidth(mContext) - DensityUtil.dp2px(mContext,40.0F);
            }
            TextView tvTextView = baseViewHolder.getView(R.id.tv_add_perfect_course);
            WxImageView imageView = baseViewHolder.getView(R.id.iv_add_perfect_course);
            WxTextView progressView = baseViewHolder.getView(R.id.progress_view);
            // Any type other than "p" or "img" changes no view, so the recycled row keeps the
            // visibility and content of the item it last showed.
            if(TextUtils.equals(httpDescription.getType(),"p")){
                tvTextView.setVisibility(View.VISIBLE);
                tvTextView.setText(httpDescription.getValue());
                imageView.setVisibility(View.GONE);
            }else if(TextUtils.equals(httpDescription.getType(),"img")){
                tvTextView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                FrescoUtils.showImage(imageView,httpDescription.getValue(),mContext,mImageWidth);
            }
    }
}
