/*
 * Binds a list of image URL strings to rows of item_circle_dynamic, one image per row: each row's
 * iv_add_perfect_course view is shown and loaded from its URL through ImageLoadHelp, which also
 * receives the loading_xh drawable.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ImageLoadHelp;

public class CircleDynamicAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public CircleDynamicAdapter(int layoutResId) {
        super(R.layout.item_circle_dynamic);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
            ImageView imageView = holder.getView(R.id.iv_add_perfect_course);
            // Set visible on every bind so that a recycled row always shows its image.
            imageView.setVisibility(View.VISIBLE);
            ImageLoadHelp.showImageSelfHold(url,imageView,R.drawable.loading_xh);
    }
}
