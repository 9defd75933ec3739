/*
 * Binds the fragment's views by id: the constructor looks up each view in source and assigns it to
 * the matching field, and findRequiredView fails if an id is absent. unbind clears those fields
 * and drops the target.
 */
package com.raltevia.weixue_rn.vp.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.common.view.WxVideoView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class VideoPreviewFragment_ViewBinding implements Unbinder {
    private VideoPreviewFragment target;

    public VideoPreviewFragment_ViewBinding(VideoPreviewFragment target, View source) {
        this.target = target;

        target.mVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideo'", WxVideoView.class);
        target.mIvPlayAction = Utils.findRequiredViewAsType(source, R.id.iv_play_action, "field 'mIvPlayAction'", ImageView.class);
        target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", WxTextView.class);
        // viewBottom is only used as a plain View, so no type check is needed.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    }

    @Override
    public void unbind() {
        VideoPreviewFragment target = this.target;
        // Because target is set to null first, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideo = null;
        target.mIvPlayAction = null;
        target.mTvCommit = null;
        target.viewBottom = null;
    }
}
