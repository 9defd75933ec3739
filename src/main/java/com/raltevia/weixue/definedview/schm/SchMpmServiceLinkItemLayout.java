/*
 * A private-message card for a service's article link. initView fills the image and title from
 * serviceDataDelegate and wires one tap listener to the image, title, tips and card. A tap opens
 * the lesson detail page when the link has no jump URL. Otherwise it opens ServiceWebViewActivity
 * with the link's title, URL and image.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.raltevia.weixue.activities.schm.ServiceWebViewActivity;
import com.raltevia.weixue.image.ImageLoadHelper;
import com.raltevia.weixue.entity.ServiceLinkInfo;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.utils.StringUtils;

public class SchMpmServiceLinkItemLayout extends SchMPmServiceCardItemLayout {
	public SchMpmServiceLinkItemLayout(
			Context context ) {
		super( context );
	}

	@Override
	protected void initView() {
		if( serviceDataDelegate != null ) {
			ImageLoadHelper.display( serviceDataDelegate.getServ_link_photo(), mProfile );
			mUpText.setText( serviceDataDelegate.getServ_link_title() );
			mDownText.setVisibility( GONE );
			mTips.setText( "为你推荐图文消息" );
		}
		OnClickListener linkListener = new OnClickListener() {

			@Override
			public void onClick(
					View v ) {
				Intent intent;
				if( serviceDataDelegate != null ) {
					intent = new Intent();
					// With no jump URL, the share id and share type go to the lesson detail page
					// instead of a web page.
					if( StringUtils.isEmpty( serviceDataDelegate.getServ_link_jump_url() ) ) {
                        StudyNavigation.gotoLessonDetail( mContext, serviceDataDelegate.getServ_share_id(), serviceDataDelegate.getServ_share_type() );
					}
					else {
						// The web page gets its data as one ServiceLinkInfo under the extra key
						// "ServieLink", so the reading side must use that exact spelling.
						ServiceLinkInfo serviceLinkInfo = new ServiceLinkInfo();
						serviceLinkInfo.title = serviceDataDelegate.getServ_link_title();
						serviceLinkInfo.jump_url = serviceDataDelegate.getServ_link_jump_url();
						serviceLinkInfo.small_img = serviceDataDelegate.getServ_link_photo();
						intent.setClass( getContext(), ServiceWebViewActivity.class );
						intent.putExtra( "ServieLink", serviceLinkInfo );
						getContext().startActivity( intent );
					}
				}
			}
		};
		mProfile.setOnClickListener( linkListener );
		mUpText.setOnClickListener( linkListener );
		mTips.setOnClickListener( linkListener );

		OnLongClickListener longClickListener = new OnLongClickListener() {

			@Override
			public boolean onLongClick(
					View v ) {
				showDynaPop();
				// As in the recommend card, returning false leaves the long press unconsumed.
				return false;
			}
		};

		mProfile.setOnLongClickListener( longClickListener );
		mUpText.setOnLongClickListener( longClickListener );
		mTips.setOnLongClickListener( longClickListener );
		setOnClickListener( linkListener );
	}
}
