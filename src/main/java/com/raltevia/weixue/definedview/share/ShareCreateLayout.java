/*
 * Full-screen menu for starting a new share, which slides in and out over a shade. toggle picks
 * the animation from isOpen, but the animation listeners, not toggle, update isOpen, the shade
 * color and the visibility. Each create button starts its editor activity with type extras and
 * then calls toggle to close the menu, while tapping the shade or the close icon only toggles.
 */
package com.raltevia.weixue.definedview.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.share.ShareCreateDigestActivity;
import com.raltevia.weixue.activities.share.ShareCreateTextActivity;
import com.raltevia.weixue.utils.ShareTypeConstants;

/**
 * 下拉式menu按钮，创建分享
 * 
 */
public class ShareCreateLayout extends RelativeLayout {

	/**
	 * Changed only when an animation ends, so while the menu is sliding it still holds the
	 * previous state.
	 */
	private boolean isOpen;
	private Context mContext;

	private ImageView shareCreateCloseIV;
	private View shadeView;
	private ImageButton shareCreateTextIB;
	private ImageButton shareCreateVedioIB;
	private ImageButton shareCreateVoiceIB;
	private ImageButton shareCreateDisgestIB;

	private Animation pushInDown;
	private Animation pushOutDown;

	public ShareCreateLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public ShareCreateLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		init();
	}

	public ShareCreateLayout(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	private void init() {
		LayoutInflater.from(mContext).inflate(R.layout.share_create_layout,this);
		shareCreateCloseIV = (ImageView) this.findViewById(R.id.share_create_close_iv);
		shareCreateDisgestIB = (ImageButton) this.findViewById(R.id.share_create_digest_ib);
		shareCreateTextIB = (ImageButton) this.findViewById(R.id.share_create_text_ib);
		shareCreateVedioIB = (ImageButton) this.findViewById(R.id.share_create_vedio_ib);
		shareCreateVoiceIB = (ImageButton) this.findViewById(R.id.share_create_voice_ib);
		shadeView = this.findViewById(R.id.share_create_shade_v);
		//从下面滚上来
		pushInDown = AnimationUtils.loadAnimation(mContext, R.anim.push_down_in);
		//从下面滚下去
		pushOutDown = AnimationUtils.loadAnimation(mContext, R.anim.push_down_out);

		// Listeners are attached last because initListener uses every view and both animations
		// loaded above.
		initListener();
	}

	private void initListener() {
		// 点击空白处，关闭创建分享menu
		shadeView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				toggle();
			}
		});

		// 关闭创建分享menu
		shareCreateCloseIV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				toggle();
			}
		});

		// 创建文本分享
		shareCreateTextIB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(mContext, ShareCreateTextActivity.class);
				// Text sends only whichOne 2; voice and video also send a share_type from
				// SHARE_TYPES, with whichOne 4 and 3, and all three open ShareCreateTextActivity.
				intent.putExtra("whichOne", 2);
				mContext.startActivity(intent);
				// Closing after startActivity means the menu is already hidden when the user comes
				// back.
				toggle();
			}
		});
		
		// 创建摘录分享
		shareCreateDisgestIB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(mContext, ShareCreateDigestActivity.class);
				// Digest opens its own activity with SHARE_TYPES[1] and two boolean flags in place
				// of whichOne.
				intent.putExtra("share_type", ShareTypeConstants.SHARE_TYPES[1]);
				intent.putExtra("isComeDisgestIB", true);
				intent.putExtra("isUserSystemPhoto", true);
				mContext.startActivity(intent);
				toggle();
			}
		});

		// 创建声音分享
		shareCreateVoiceIB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(mContext, ShareCreateTextActivity.class);
				intent.putExtra("share_type",ShareTypeConstants.SHARE_TYPES[2]);
				intent.putExtra("whichOne", 4);
				mContext.startActivity(intent);
				toggle();
			}
		});

		// 创建视频分享
		shareCreateVedioIB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(mContext, ShareCreateTextActivity.class);
				intent.putExtra("share_type",ShareTypeConstants.SHARE_TYPES[3]);
				intent.putExtra("whichOne", 3);
				mContext.startActivity(intent);
				toggle();
			}
		});

		// 创建分享menu从下面滚上来的动画监听
		pushInDown.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				ShareCreateLayout.this.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				isOpen = true;
				// Once the menu has slid in, the shade becomes black with alpha 0x50; on slide-out
				// it is made transparent at the start, so no dark shade shows while the menu
				// leaves.
				shadeView.setBackgroundColor(Color.parseColor("#50" + "000000"));
			}
		});

		// 创建分享menu，滚下去的动画监听
		pushOutDown.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				shadeView.setBackgroundColor(Color.parseColor("#00" + "000000"));
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				isOpen = false;
				// GONE is set only when the slide-out ends, so the menu stays drawn while it
				// animates away.
				ShareCreateLayout.this.setVisibility(View.GONE);
			}
		});
	}

	// 切换menu的开和关
	public void toggle() {
		if (isOpen)
			this.startAnimation(pushOutDown);
		else{
			// Visibility is set before the slide-in starts so the animation is drawn;
			// onAnimationStart sets it again.
			this.setVisibility(View.VISIBLE);
			this.startAnimation(pushInDown);
		}
	}
	
	//判断当前是否是处于打开
	public boolean isOpen(){
		return isOpen;
	}

}
