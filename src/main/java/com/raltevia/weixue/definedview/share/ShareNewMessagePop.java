/*
 * Shows a small popup with the number of new share messages and the first sender's avatar. It
 * drops below an anchor view and sits a fixed margin from the right edge of the screen. Sizes and
 * margins are read from resources once at construction, and the view is built once and refreshed
 * through the setters. Tapping it by default dismisses it and opens the share message list,
 * passing along the messages given to setMsgs.
 */
package com.raltevia.weixue.definedview.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.share.ShareInfosListActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Msg;
import com.raltevia.weixue.utils.DensityUtils;

import java.io.Serializable;
import java.util.List;

public class ShareNewMessagePop {

	private Context mContext;
	/**
	 * One popup at a time. A caller passing a different Context gets a new popup bound to that
	 * Context.
	 */
	private static ShareNewMessagePop instance;

	private String tag = "ShareNewMessagePop";
	PopupWindow mPop = null;

	private int windowWidth;
	private int mViewMarginRight, mViewMarginTop;
	private int mViewLargeTop;
	private int topHeight;
	private int mViewWidth;
	private int mViewHeight;
	private View mView;

	private TextView newMsgNumTV;
	private ImageView firstFaceIV;
	private List<Msg> msgs;

	public ShareNewMessagePop(Context context) {
		this.mContext = context;
		initData();
		initView();
	}

	/**
	 * The cached popup is reused only while the same Context object is passed; any other Context,
	 * compared by reference, replaces the cached instance, and the old popup is not dismissed
	 * here.
	 */
	public static ShareNewMessagePop getInstance(Context context) {
		if (instance == null || instance.mContext != context) {
			instance = new ShareNewMessagePop(context);
		}
		return instance;

	}

	private void initData() {
		// Resource dimensions come back in pixels and are truncated to int.
		mViewMarginRight = (int) mContext.getResources().getDimension(R.dimen.content_bolck_pading);
		mViewMarginTop = (int) mContext.getResources().getDimension(R.dimen.share_new_message_pop_margintop);
		mViewLargeTop = (int) mContext.getResources().getDimension(R.dimen.share_new_message_pop_largetop);
		topHeight = (int) mContext.getResources().getDimension(R.dimen.title_height);

		// The screen width is captured once, so the offsets in showView and showViewForSchool keep
		// using this value.
		windowWidth = DensityUtils.getScreenWidth(mContext);

		mViewWidth = (int) mContext.getResources().getDimension(R.dimen.share_new_message_pop_width);
		mViewHeight = (int) mContext.getResources().getDimension(R.dimen.share_new_message_pop_height);

	}

	private void initView() {
		mView = LayoutInflater.from(mContext).inflate(R.layout.share_new_message_layout, null);
		newMsgNumTV = (TextView) mView.findViewById(R.id.new_message_num_tv);
		firstFaceIV = (ImageView) mView.findViewById(R.id.new_message_firstface_IV);

		mPop = new PopupWindow(mContext);
		mPop.setBackgroundDrawable(new BitmapDrawable());
		mPop.setWidth(mViewWidth);
		mPop.setHeight(mViewHeight);
		mPop.setAnimationStyle(R.style.new_message_anim_style);
		mPop.update();
		mPop.setContentView(mView);

		// Dismisses first, then opens the list. Messages are attached under "msg" only when the
		// list is non-empty, so a null or empty list opens the screen with no extra.
		mView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPop.dismiss();
				Intent intent = new Intent(mContext, ShareInfosListActivity.class);
				if (null != msgs && msgs.size() > 0) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("msg", (Serializable) msgs);
					intent.putExtras(bundle);
				}
				mContext.startActivity(intent);
			}
		});
	}

	public void setShareNewMessage(int number) {
		// The count is shown as plain text; for example, 5 becomes "5".
		newMsgNumTV.setText("" + number);
	}

	public void setShareMsgPhoto(String avatar) {
		ImageLoader2.displayImage(tag, avatar, firstFaceIV,true, R.drawable.noface_80);
	}

	/**
	 * Replaces the default listener, so the dismiss-and-open behaviour is lost unless the new
	 * listener does the same.
	 */
	public void setClickListener(View.OnClickListener clickListener) {
		mView.setOnClickListener(clickListener);
	}

	public boolean isPopShowing() {
		return null != mPop && mPop.isShowing() ? true : false;
	}

	/**
	 * The x offset is measured from the anchor's left edge. On a 1080-pixel screen with a 30-pixel
	 * margin and a 300-pixel popup it is 750, which puts the popup's right edge 30 pixels from the
	 * screen edge when the anchor starts at x 0.
	 */
	public void showView(View view) {
		mPop.showAsDropDown(view, windowWidth - mViewMarginRight - mViewWidth, mViewMarginTop);
	}

	/**
	 * Same horizontal placement as showView, but uses the larger top offset.
	 */
	public void showViewForSchool(View view) {
		mPop.showAsDropDown(view, windowWidth - mViewMarginRight - mViewWidth, mViewLargeTop);
	}

	/**
	 * Does nothing when the popup is not showing.
	 */
	public void hideView() {
		if (null != mPop && mPop.isShowing()) {
			mPop.dismiss();
		}
	}

	/**
	 * Only the reference is stored, so changes the caller makes to the list afterwards are seen
	 * when the popup is tapped.
	 */
	public void setMsgs(List<Msg> msgs) {
		this.msgs = msgs;
	}

}
