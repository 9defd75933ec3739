/*
 * Extends ShareItemLayout so that, before the base class binds a share, it fills the link block
 * and decides whether the reference and forward areas are shown. setShareData ignores a null
 * share, stores the share and position, adjusts those views and then delegates to super.
 */
package com.raltevia.weixue.definedview.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.entity.Share;

public class ShareItemLayoutService extends ShareItemLayout {


	public ShareItemLayoutService(Context context) {
		super(context);
	}

	public ShareItemLayoutService(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("NewApi")
	public ShareItemLayoutService(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setShareData(Share share, int position) {
		if(share == null){
			return ;
		}
		this.share = share;
		this.position = position;
		LogUtil.debug("debug", "service 's setShareData");

		toggleServiceShareLayout(this.share);
		super.setShareData(share, position);
	}

	private void toggleServiceShareLayout(Share share){

		mServiceShareLinkLayout.setShareLinkInfo(share);
		// Both areas are hidden only when the type is the empty string and there is no source with
		// a positive id. A source with id 0 counts as none, so it also hides them; any other type
		// shows them.
		if(null != share && "".equals(share.getType()) && (share.getSrc() == null || share.getSrc().getShare_id() <= 0)){
			mShareReferLayout.setVisibility(View.GONE);
			shareTransLayout.setVisibility(View.GONE);
		} else{
			mShareReferLayout.setVisibility(View.VISIBLE);
			shareTransLayout.setVisibility(View.VISIBLE);
		}
	}
}
