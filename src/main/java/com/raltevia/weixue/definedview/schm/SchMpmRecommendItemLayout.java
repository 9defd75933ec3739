/*
 * A private-message card for a recommended book or course. initView fills the card from
 * recommendDataDelegate. It routes taps on the image, title, tips and the whole card to one
 * listener that opens the item's detail page.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.raltevia.weixue.image.ImageLoadHelper;
import com.raltevia.weixue.fragment.study.StudyNavigation;

public class SchMpmRecommendItemLayout extends SchMPmServiceCardItemLayout {

	public SchMpmRecommendItemLayout(
			Context context ) {
		super( context );
	}

	@Override
	protected void initView() {
		// Without a delegate the views keep their current content, but the listeners are still
		// attached.
		if( recommendDataDelegate != null ) {
			ImageLoadHelper.display( recommendDataDelegate.getRecommendThumb(), mProfile );
			mUpText.setText( recommendDataDelegate.getRecommendTitle() );
			mDownText.setVisibility( GONE );
			mTips.setText( "为你推荐" );
		}

		OnClickListener linkListener = new OnClickListener() {

			@Override
			public void onClick(
					View v ) {
				if( recommendDataDelegate != null ) {
					// Type "B" opens the book page, and "E" opens the lesson page with its
					// subtype. Any other type does nothing.
					if( TextUtils.equals( recommendDataDelegate.getRecommendType(), "B" ) /*书籍*/){
						StudyNavigation.gotoBookDetail( mContext, recommendDataDelegate.getRecommendId() );
					}else if( TextUtils.equals( recommendDataDelegate.getRecommendType(), "E" ) /*课程*/){
						StudyNavigation.gotoLessonDetail( mContext, recommendDataDelegate.getRecommendId(), recommendDataDelegate.getRecommendSubType() );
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
				// Returning false leaves the long press unconsumed by this listener.
				return false;
			}
		};

		mProfile.setOnLongClickListener( longClickListener );
		mUpText.setOnLongClickListener( longClickListener );
		mTips.setOnLongClickListener( longClickListener );
		setOnClickListener( linkListener );

	}
}
