/*
 * Draws a voice-message bubble made of three parts: a background image whose width grows with the
 * audio length, a play icon holding a frame animation, and a duration label. setVoiceData mirrors
 * the layout for left or right messages and loads the matching animation. updateVoicePlayUI and
 * getVoicePlayAnim then share that animation drawable with an AudioPlayInfo, so playback code can
 * start and stop it.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.model.AudioPlayInfo;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.StringUtils;

public class SchMVoiceItem extends LinearLayout {
	private Context					mContext;
	private ImageView				voicePlayIV, voiceBgIV;
	private TextView				durationTV;
	private RelativeLayout			voiceRL;

	/**
	 * Taken once in init and changed in place by every setVoiceData call, so each call rewrites
	 * both alignment rules for the side it needs.
	 */
	private RelativeLayout.LayoutParams	playLP, durationLP;

	private int					playAnimRes;

	public SchMVoiceItem(
			Context context ) {
		super( context );
		this.mContext = context;

		init();
	}

	private void init() {
		LayoutInflater.from( mContext ).inflate( R.layout.sch_m_ring_dynamic_item_voice, this );
		voiceRL = (RelativeLayout) findViewById( R.id.share_voice );
		voicePlayIV = (ImageView) findViewById( R.id.voice_img );
		voiceBgIV = (ImageView) findViewById( R.id.voice_bg );
		durationTV = (TextView) findViewById( R.id.voiceTime );
		playLP = (RelativeLayout.LayoutParams) voicePlayIV.getLayoutParams();
		durationLP = (RelativeLayout.LayoutParams) durationTV.getLayoutParams();
	}
													/**
													 * 设置语音数据
													 * 
													 * @param isLeft
													 * @param mp3Url
													 * @param duration
													 */
	public void setVoiceData(
			boolean isLeft,
			String mp3Url,
			String duration ) {
		// For a left message the play icon sits on the bubble's left edge and the duration on its
		// right. A right message mirrors this, and each side loads its own animation.
		if( isLeft ) {
			playLP.addRule( RelativeLayout.ALIGN_RIGHT, -1 );
			playLP.addRule( RelativeLayout.ALIGN_LEFT, R.id.voice_bg );
			durationLP.addRule( RelativeLayout.ALIGN_RIGHT, R.id.voice_bg );
			durationLP.addRule( RelativeLayout.ALIGN_LEFT, -1 );
			playAnimRes = R.anim.voice_playing_ring_left;
		}
		else {
			playLP.addRule( RelativeLayout.ALIGN_RIGHT, R.id.voice_bg );
			playLP.addRule( RelativeLayout.ALIGN_LEFT, -1 );
			durationLP.addRule( RelativeLayout.ALIGN_LEFT, R.id.voice_bg );
			durationLP.addRule( RelativeLayout.ALIGN_RIGHT, -1 );
			playAnimRes = R.anim.voice_playing_ring_right;
		}
		// updateVoicePlayUI and getVoicePlayAnim read the animation from this icon, so they depend
		// on this call having run.
		voicePlayIV.setImageResource( playAnimRes );
		// The params are set again so the changed rules take effect.
		voicePlayIV.setLayoutParams( playLP );
		durationTV.setLayoutParams( durationLP );
		if( !StringUtils.isEmpty( mp3Url ) ) {
			voiceRL.setVisibility( VISIBLE );
			// width in dp: 60 plus 90 per minute of audio, 0 when the duration is unknown
			float sc = 0;
			int dur = 0;
			if( !StringUtils.isEmpty( duration ) ) {
				// Integer.valueOf throws NumberFormatException when the duration is not a whole
				// number.
				dur = Integer.valueOf( duration );
				// Example: "30" gives 60 + 0.5 × 90 = 105 dp, and "120" gives 240 dp. Dividing by
				// 60.0 keeps fractions of a minute.
				sc = 60f + (float) (dur / 60.0 * 90);
			}
			// The width is converted from dp to pixels, and -2 makes the height wrap its content.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams( DensityUtils.dip2px(
					getContext(), sc ), -2 );
			// -1 is RelativeLayout.TRUE, so the background is centred vertically.
			lp.addRule( RelativeLayout.CENTER_VERTICAL, -1 );
			voiceBgIV.setLayoutParams( lp );
			durationTV.setText( DateUtils.formatDuration( duration ) );
		}
		else if( findViewById( R.id.share_voice ) != null ) {
			findViewById( R.id.share_voice ).setVisibility( View.GONE );
		}
	}

	public void updateVoicePlayUI(
			AudioPlayInfo audioPlayInfo ) {
		// Assumes the icon holds an AnimationDrawable, as loaded by setVoiceData. Stopping it
		// first clears any animation left from the row's previous data.
		AnimationDrawable voicePlayAnim = (AnimationDrawable) voicePlayIV.getDrawable();
		voicePlayAnim.stop();
		if( audioPlayInfo != null ) {
			// The info now drives this row's animation, so playback started or stopped elsewhere
			// shows here. When not playing, the animation is reset to its first frame.
			audioPlayInfo.setPlayAnim( voicePlayAnim );
			if( audioPlayInfo.isPlaying() ) {
				audioPlayInfo.getPlayAnim().start();
			}
			else {
				audioPlayInfo.getPlayAnim().stop();
				audioPlayInfo.getPlayAnim().selectDrawable( 0 );
			}
		}

	}

	public AnimationDrawable getVoicePlayAnim() {
		return (AnimationDrawable) voicePlayIV.getDrawable();
	}
}
