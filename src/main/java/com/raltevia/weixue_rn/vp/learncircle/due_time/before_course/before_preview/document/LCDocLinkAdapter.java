/*
 * Shows each link description's value as row text and, on tap, opens that same value through
 * BaseWebViewActivity.showSource with the adapter's context.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.document;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;

import java.util.List;

public class LCDocLinkAdapter extends BaseQuickAdapter<HttpDescription, BaseViewHolder> {
    public LCDocLinkAdapter(int layoutResId, @Nullable List<HttpDescription> data) {
        super(layoutResId, data);
    }

    public LCDocLinkAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final HttpDescription item) {
        TextView wxTextView = helper.getView(R.id.tv_link);
        // The whole value is both label and target. Unlike the link rows in
        // LearnDocDetailActivity.doConvert, it is not split on newlines.
        wxTextView.setText(item.getValue());
        wxTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseWebViewActivity.showSource(mContext, item.getValue());
            }
        });
    }
}
