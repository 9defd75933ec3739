/*
 * Builds a full-screen PopupWindow that shows share targets in a grid and runs the chosen target's
 * action. Builder collects listeners, share text, URLs and a bit mask. build() merges that mask
 * with what was supplied, turns each set bit into a ShareInvocation in a fixed order and hands the
 * list to ShareInvocationAdapter. Tapping a cell runs its listener and then dismisses the popup,
 * while tapping the content root outside the grid only dismisses it.
 */
package com.raltevia.weixue.definedview.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import androidx.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.share.QQShareHandler;
import com.raltevia.weixue.share.WeiboShareHandler;
import com.raltevia.weixue.share.WeChatShareHelper;

import java.util.List;

public class SharePopupWindow {
	/**
	 * Bit flags for mShareItemFlags, one bit per target so they can be OR-ed, e.g.
	 * WECHAT_FRIEND|QQ_FRIEND = 0x0018. The two WeiXue bits are package-private because build()
	 * sets them from the listeners.
	 */
	static final int SHARE_ITEM_WEIXUE_HOME   = 0x0001;
	static final int SHARE_ITEM_WEIXUE_FRIENDS= 0x0002;

	public static final int SHARE_ITEM_WECHAT_CLUB  = 0x0004;
	public static final int SHARE_ITEM_WECHAT_FRIEND= 0x0008;
	public static final int SHARE_ITEM_QQ_FRIEND    = 0x0010;
	public static final int SHARE_ITEM_QZONE        = 0x0020;
	public static final int SHARE_ITEM_WEIBO        = 0x0040;

	/**
	 * Covers the low eight bits, including 0x0080, which no item checks.
	 */
	public static final int SHARE_ITEM_ALL          = 0x00FF;
	/**
	 * One grid cell: label, icon resource and the action run on tap; with a null listener a tap
	 * only dismisses the popup.
	 */
	static class ShareInvocation {
		CharSequence text;
		@DrawableRes
		int photo;
		View.OnClickListener clickListener;

		public ShareInvocation(CharSequence text, @DrawableRes int photo, View.OnClickListener clickListener) {
			this.text = text;
			this.photo = photo;
			this.clickListener = clickListener;
		}
	}



	/**
	 * Holds the popup so that a cell tap can close it once the item's action has run.
	 */
	static class ShareInvocationAdapter extends BaseListAdapter<ShareInvocation, ShareInvocationHolder> {

		PopupWindow popupWindow;
		public ShareInvocationAdapter(PopupWindow popupWindow) {
			this.popupWindow = popupWindow;
		}

		@Override
		protected ShareInvocationHolder onCreateViewHolder(ViewGroup parent, final int position) {
			View view = inflateView(R.layout.share_popup_item_layout, parent);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ShareInvocation item = getItem(position);
					if (item.clickListener != null) item.clickListener.onClick(view);
					// Dismiss runs after the listener, so the item's action starts while the popup
					// is still showing.
					popupWindow.dismiss();
				}
			});

			return new ShareInvocationHolder(view);
		}

		@Override
		protected void onBindViewHolder(ShareInvocationHolder holder, int position) {
			ShareInvocation item = getItem(position);

			holder.photo.setImageResource(item.photo);
			holder.text.setText(item.text);
		}
	}

	static class ShareInvocationHolder extends BaseListAdapter.BaseViewHolder {
		final TextView text;
		final ImageView photo;

		public ShareInvocationHolder(View itemView) {
			super(itemView);
			text  = ((TextView)itemView.findViewById(R.id.title));
			photo = ((ImageView)itemView.findViewById(R.id.photo));
		}
	}

	public static class Builder {
		private final Activity context;

		/**
		 * 分享到微学
		 */
		private View.OnClickListener mShareToWeiXueListener;

		/**
		 * 分享给微学好友
		 */
		private View.OnClickListener mShareToFriendsListener;

		/**
		 * 要显示的分享项的标志位
		 */
		private int mShareItemFlags;

		/**
		 * Link passed to every third-party handler; whether it is empty decides in build() if
		 * third-party items are forced on.
		 */
		private String mThirdpartShareUrl;

		private String mShareThumbnailUrl;

		private CharSequence mTitle;

		private String mShareTitle;

		private String mShareContent;

		public Builder(Activity context) {
			this.context = context;
		}

		public Builder shareToWeiXue(View.OnClickListener listener) {
			this.mShareToWeiXueListener = listener;
			return this;
		}

		public Builder setShareThumbnailUrl(String thumbnailUrl) {
			this.mShareThumbnailUrl = thumbnailUrl;
			return this;
		}

		public Builder shareToFriends(View.OnClickListener listener) {
			this.mShareToFriendsListener = listener;
			return this;
		}

		public Builder setThirdPartShareUrl(String shareUrl) {
			this.mThirdpartShareUrl = shareUrl;
			return this;
		}

		/**
		 * Replaces the flags rather than merging them; build() then ORs its derived bits into this
		 * same field, so a second build() keeps the first call's additions.
		 */
		public Builder setThirdPartShareFlags(int flags) {
			this.mShareItemFlags = flags;
			return this;
		}

		public Builder setTitle(CharSequence title) {
			this.mTitle = title;
			return this;
		}

		public Builder setShareTitle(String shareTitle) {
			this.mShareTitle = shareTitle;
			return this;
		}

		public Builder setShareContent(String shareContent) {
			this.mShareContent = shareContent;
			return this;
		}

		public PopupWindow build() {
			// A non-null listener turns its WeiXue item on, whatever flags were passed.
			if (mShareToFriendsListener != null) {
				mShareItemFlags |= SHARE_ITEM_WEIXUE_FRIENDS;
			}

			if (mShareToWeiXueListener != null) {
				mShareItemFlags |= SHARE_ITEM_WEIXUE_HOME;
			}

			// 有第三方分享链接时显示所有第三方分享项
			if (TextUtils.isEmpty(mThirdpartShareUrl)) {
				// With no URL only bits above 0x00FF are dropped, so third-party bits set through
				// setThirdPartShareFlags still show; e.g. 0x0018 stays 0x0018, giving the WeChat
				// friend and QQ friend cells.
				mShareItemFlags &= 0x00FF;
			} else {
				// With a URL every bit from 0x0004 to 0x0080 is set, e.g. 0x0001 becomes 0x00FD:
				// WeiXue home plus all five third-party items.
				mShareItemFlags |= 0x00FC;
			}

			final View contentView = LayoutInflater.from(context).inflate(R.layout.share_popup_window_layout, null);
			if (!TextUtils.isEmpty(mTitle)) {
				((TextView)contentView.findViewById(R.id.title)).setText(mTitle);
			}

			// The popup is created before the adapter because every cell needs it in order to
			// dismiss.
			final PopupWindow mPop = new PopupWindow(contentView);
			GridView gridView = ((GridView)contentView.findViewById(R.id.grid_view));
			ShareInvocationAdapter adapter = new ShareInvocationAdapter(mPop);
			final List<ShareInvocation> data = adapter.getData();

			// The order of these checks sets the order of cells in the grid.
			if ((mShareItemFlags & SHARE_ITEM_WEIXUE_HOME) != 0)
				data.add(new ShareInvocation("微学", R.drawable.share_weixue_icon, mShareToWeiXueListener));

			if ((mShareItemFlags & SHARE_ITEM_WEIXUE_FRIENDS) != 0)
				data.add(new ShareInvocation("微学好友", R.drawable.share_weixue_friends_icon, mShareToFriendsListener));

			if ((mShareItemFlags & SHARE_ITEM_WECHAT_CLUB) != 0)
				data.add(createWeChatClubInvocation());

			if ((mShareItemFlags & SHARE_ITEM_WECHAT_FRIEND) != 0)
				data.add(createWeChatFriendInvocation());

			if ((mShareItemFlags & SHARE_ITEM_QQ_FRIEND) != 0)
				data.add(createQQFriendInvocation());

			if ((mShareItemFlags & SHARE_ITEM_QZONE) != 0)
				data.add(createQZoneInvocation());

			if ((mShareItemFlags & SHARE_ITEM_WEIBO) != 0)
				data.add(createWeiBoInvocation());

			gridView.setAdapter(adapter);

			// The content view fills the screen, so a tap on the area around the grid reaches this
			// listener and closes the popup.
			contentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPop.dismiss();
				}
			});

			mPop.setBackgroundDrawable(new BitmapDrawable());
			mPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			mPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			mPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
			mPop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
			mPop.setOutsideTouchable(true);
			mPop.setFocusable(true);

			return mPop;
		}

		/**
		 * The handler is created and initialised once per item when build() runs. prepare() and
		 * the setters run on each tap and read the Builder fields at that moment, so values set
		 * after build() are the ones shared. isQQFriend is true for the QQ friend item and false
		 * for QZone.
		 */
		ShareInvocation createQQInvocation(CharSequence name, @DrawableRes int drawable, final boolean isQQFriend) {
			final QQShareHandler qqzoneHandler = new QQShareHandler();
			qqzoneHandler.init(context);

			return new ShareInvocation(name, drawable, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					qqzoneHandler.prepare();
					// After prepare(), an empty thumbnail URL means no thumbnail is set on the
					// handler.
					if (!TextUtils.isEmpty(mShareThumbnailUrl)) {
						qqzoneHandler.setThumbnailUrl(mShareThumbnailUrl);
					}

					qqzoneHandler.setShareUrl(mThirdpartShareUrl);
					qqzoneHandler.setContent(mShareContent);
					qqzoneHandler.setTitle(mShareTitle);
					qqzoneHandler.share("", isQQFriend);
				}
			});
		}

		/**
		 * Sets up the Weibo handler the same way as the QQ path: init at build time, and prepare()
		 * and the setters on each tap.
		 */
		ShareInvocation createWeiBoInvocation() {
			final WeiboShareHandler weiboHandler = new WeiboShareHandler();
			weiboHandler.init(context);
			return new ShareInvocation("微博", R.drawable.share_thrid_weibo_icon, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					weiboHandler.prepare();
					if (!TextUtils.isEmpty(mShareThumbnailUrl)) {
						weiboHandler.setThumbnailUrl(mShareThumbnailUrl);
					}

					weiboHandler.setShareUrl(mThirdpartShareUrl);
					weiboHandler.setContent(mShareContent);
					weiboHandler.setTitle(mShareTitle);
				}
			});
		}

		ShareInvocation createQZoneInvocation() {
			return createQQInvocation("QQ空间", R.drawable.share_thrid_qqzone_icon, false);
		}

		ShareInvocation createQQFriendInvocation() {
			return createQQInvocation("QQ好友", R.drawable.share_thrid_qqfriend_icon, true);
		}

		ShareInvocation createWeChatFriendInvocation() {
			return createWeChatInvocation("微信好友", R.drawable.share_thrid_weixinfriend_icon, true);
		}

		ShareInvocation createWeChatClubInvocation() {
			return createWeChatInvocation("朋友圈", R.drawable.share_thrid_weixin_icon, false);
		}

		/**
		 * isWeChatFriend chooses between shareToFriend and shareToTimeline. Only the title and URL
		 * reach WeChat; mShareContent is not passed.
		 */
		ShareInvocation createWeChatInvocation(CharSequence name, @DrawableRes int drawable, final boolean isWeChatFriend) {
			final WeChatShareHelper weixinHandler = new WeChatShareHelper();
			weixinHandler.init(context);
			return new ShareInvocation(name, drawable, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					weixinHandler.prepare();
					if (!TextUtils.isEmpty(mShareThumbnailUrl)) {
						weixinHandler.setThumbnailUrl(mShareThumbnailUrl);
					}

					weixinHandler.setShareUrl(mThirdpartShareUrl);
					if (isWeChatFriend) {
						weixinHandler.shareToFriend(mShareTitle, true);
					} else {
						weixinHandler.shareToTimeline(mShareTitle, true);
					}
				}
			});
		}
	}
}
