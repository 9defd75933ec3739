/*
 * An image-grid adapter whose items are plain strings, each handed to ImageLoadHelp to load into
 * the row's single ImageView.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ImageLoadHelp;

public class OtherLearnImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OtherLearnImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item string is passed through unchanged as the image source.
        ImageLoadHelp.showImage(item, (ImageView) helper.getView(R.id.iv));
    }
}
