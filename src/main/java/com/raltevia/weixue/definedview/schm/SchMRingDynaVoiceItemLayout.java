/*
 * Binds a voice-message row for either a post or a private message. The audio URL and duration go
 * to an embedded SchMVoiceItem, which getSubRootView returns. One AudioPlayInfo per post or pm is
 * built lazily and stored on that entity, so a recycled row can reattach to it and show whether
 * playback is running. A tap hands that info to the AudioPlayManager singleton, and a long press
 * opens the base class's popup.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.model.AudioPlayInfo;
import com.raltevia.weixue.utils.AudioPlayManager;

import java.util.List;

public class SchMRingDynaVoiceItemLayout extends SchMRingDynaBaseItemView {

	private SchMVoiceItem						schMVoiceItem;
	/**
	 * Passed as the position whenever an AudioPlayInfo is built; it starts at -1.
	 */
	private int									postPos			= -1;

	public SchMRingDynaVoiceItemLayout(
			Context mContext ) {
		super( mContext );
		this.mContext = mContext;
		init();
	}

	public SchMRingDynaVoiceItemLayout(
			Context mContext,
			int defStyleAttr ) {
		super( mContext, defStyleAttr );
		this.mContext = mContext;
		init();
	}

	public SchMRingDynaVoiceItemLayout(
			Context mContext,
			AttributeSet attrs ) {
		super( mContext, attrs );
		this.mContext = mContext;
		init();
	}

	public SchMRingDynaVoiceItemLayout(
			Context mContext,
			AttributeSet attrs,
			int defStyleAttr ) {
		super( mContext, attrs, defStyleAttr );
		this.mContext = mContext;
		init();
	}

	/**
	 * Every constructor ends here. The voice item becomes subRootView, so getSubRootView hands out
	 * this item.
	 */
	private void init() {
		schMVoiceItem = new SchMVoiceItem( mContext );
		subRootView = schMVoiceItem;
	}

	@Override
	protected View getSubRootView() {
		return subRootView;
	}

	/**
	 * 设置动态数据
	 * 
	 * @param post
	 */
	@Override
	public void setDynaBaseData(
			Post post ) {
		super.setDynaBaseData( post );
		// Only the first attachment is shown. A post without one sets no data and no listeners in
		// this call.
		Attachment attachment = post.getFirstFile();
		if( attachment != null ) {
			schMVoiceItem.setVoiceData( isLeft, attachment.getMp3(), ""
					+ attachment.getDuration() );
			// This runs before the info is stored again. An info kept from an earlier binding is
			// pointed at this row's animation, then started or reset to match its playing flag.
			schMVoiceItem.updateVoicePlayUI( post.getAudioPlayInfo() );
			// createAudioPlayInfo returns the stored info when there is one, so this usually
			// stores the same object again. It builds a new one only when the entity had none.
			post.setAudioPlayInfo( createAudioPlayInfo() );
			schMVoiceItem.setOnClickListener( new View.OnClickListener() {

				@Override
				public void onClick(
						View v ) {
					// The info is looked up at tap time rather than captured, so a rebound row
					// plays whatever entity it shows now.
					AudioPlayManager.getInstance().play( createAudioPlayInfo() );
				}
			} );
			schMVoiceItem.setOnLongClickListener( new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(
						View v ) {
					showDynaPop();
					// Returning true consumes the long press, so the tap action does not also run.
					return true;
				}
			} );
		}
	}

	/**
	 * 私信语音
	 * 
	 * @param pm
	 */
	@Override
	public void setDynaBaseData(
			final Pm pm ) {
		super.setDynaBaseData( pm );
		LogUtil.d( "debug", "mp3 === " + pm.getFile().getMp3() );
		schMVoiceItem.setVoiceData( isLeft, pm.getFile().getMp3(), ""
				+ pm.getFile().getDuration() );
		// This follows the same order as the post case: match the animation to any stored info,
		// then make sure one exists.
		schMVoiceItem.updateVoicePlayUI( pm.getAudioPlayInfo() );
		pm.setAudioPlayInfo( createAudioPlayInfo() );
		schMVoiceItem.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(
					View v ) {
				AudioPlayManager.getInstance().play( createAudioPlayInfo() );
			}
		} );
		schMVoiceItem.setOnLongClickListener( new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(
					View v ) {
				showDynaPop();
				return true;
			}
		} );
	}

	/**
	 * Returns the post's info when the post field is set, otherwise the pm's, and null when
	 * neither is set. A missing info is built from the first attachment (post) or the single file
	 * (pm), this view's context, postPos and the current play animation. It is then stored on the
	 * entity so later calls share it.
	 */
	private AudioPlayInfo createAudioPlayInfo() {
		AudioPlayInfo audioPlayInfo = null;
		if( post != null ) {
			if( post.getAudioPlayInfo() == null ) {
				List<Attachment> attachment = post.getFile();
				AudioPlayInfo audioPlayInfoTemp = new AudioPlayInfo();
				audioPlayInfoTemp.setAttachment( attachment.get( 0 ) ).setContext( mContext ).setPosition(
						postPos ).setPlayAnim( schMVoiceItem.getVoicePlayAnim() );
				post.setAudioPlayInfo( audioPlayInfoTemp );
			}
			audioPlayInfo = post.getAudioPlayInfo();
		}
		else if( pm != null ) {
			if( pm.getAudioPlayInfo() == null ) {
				AudioPlayInfo audioPlayInfoTemp = new AudioPlayInfo();
				audioPlayInfoTemp.setAttachment( pm.getFile() ).setContext( mContext ).setPosition(
						postPos ).setPlayAnim( schMVoiceItem.getVoicePlayAnim() );
				pm.setAudioPlayInfo( audioPlayInfoTemp );
			}
			audioPlayInfo = pm.getAudioPlayInfo();
		}

		return audioPlayInfo;
	}
}
