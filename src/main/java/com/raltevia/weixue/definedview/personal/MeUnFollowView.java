/*
 * A small popup holding one image button that can be shown beside any anchor view and rebound to a
 * different User between showings. Clicking the image calls GroupService.followUser for the bound
 * user, and when that service calls back, the click is passed on to the listener given to
 * setOnUnFollowListener. All three show methods and both dismiss paths share the isDimss flag: a
 * show happens only while it is true, and both dismiss() and the window's dismiss listener set it
 * back to true. The window's dismiss listener also fires the one stored DismissCallBack, if any.
 */
package com.raltevia.weixue.definedview.personal;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.GroupService;
import com.raltevia.weixue.utils.DensityUtils;

/**
 * 一个Window，所以在多个页面中显示，绑定不同的User
 */
public class MeUnFollowView
{
	ImageView contentView;
	private PopupWindow  popupWindow;
	/**
	 * Starts true so the first show call opens the window; a later show is ignored until a dismiss
	 * resets it.
	 */
	private boolean isDimss;
	
	private int width = 0;
	private int height = 0;
	private View.OnClickListener unFollowedListener;
	private User user;
	private DismissCallBack mCallBack;
	private GroupService mGroupService;
	private Context context;

	/**
	 * 外部初始化时传入重要参数，如：Context context.
	 * @param context
	 */
	public MeUnFollowView(Context context){
		this.context = context;
		init();
	}

	private void init(){
		mGroupService = new GroupService(context);
		isDimss = true;

		// The popup size is fixed in pixels from dip values; getWidth and getHeight report these
		// sizes, and the show methods use width and height to work out their offsets.
		width = DensityUtils.dipToPx(context, 75.0F);
		height = DensityUtils.dipToPx(context, 26.0F);
		contentView = new ImageView(context);
		contentView.setImageResource(R.drawable.unfollow_normal);
		popupWindow = new PopupWindow(contentView, width, height);
		popupWindow.setAnimationStyle(R.style.share_hide_menu_anim_style);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.update();

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				isDimss = true;
				if (mCallBack != null){
					mCallBack.callBack();
				}
			}
		});
		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The context must be an Activity or this cast throws, and user is whatever
				// setUser last stored, possibly null.
				mGroupService.followUser(((Activity) context), user, new AbsService.ServiceCallback() {
					@Override
					public void callback(Object... objects) {
						if (unFollowedListener != null){
							unFollowedListener.onClick(contentView);
						}
					}
				});
			}
		});
	}

	/**
	 * 外部设置取消关注按钮的取消关注事件
	 * @param unFollowedListener
	 */
	public void setOnUnFollowListener(View.OnClickListener unFollowedListener){
		this.unFollowedListener = unFollowedListener;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public User getUser(){
		return this.user;
	}

	/**
	 * 显示在指定点
	 * @param view
	 * @param gravity
	 * @param x
	 * @param y
	 */
	public void show(View view, int gravity, int x, int y) {
		if (isDimss) {
			popupWindow.showAtLocation(view, gravity, x, y);
			isDimss = false;
		} 
	}


	/**
	 * 显示在下方
	 * @param view
	 * @param x
	 * @param y
	 */
	public void showAsDropDown(View view, int x, int y){
		// Centers the popup under the anchor, and x is not used; for example, an anchor measured
		// 300 px wide with a 150 px popup gives xoff 75.
		int xoff = (view.getMeasuredWidth() - width) / 2;
		if (isDimss) {
			popupWindow.showAsDropDown(view, xoff, y);
			isDimss = false;
		} 
	}


	/**
	 * 显示在左边
	 * @param view
	 * @param x
	 * @param y
	 */
	public void showAsLeft(View view, int x, int y){
		int top = view.getMeasuredHeight();
		// Puts the popup's right edge x pixels left of the anchor's left edge. dtop lifts the
		// window, which showAsDropDown would place below the anchor, by half of both heights so
		// their centers line up: an anchor of 100 px and a popup of 52 px give dtop -76, so the
		// popup top sits 24 px below the anchor top.
		int left = -(width + x);
		int dtop = -(top + height) / 2;
		if (isDimss){
			popupWindow.showAsDropDown(view, left, dtop);
			isDimss = false;
		}
	}
	
	public int getWidth() {
		return popupWindow.getWidth();
	}
 
	public int getHeight() {
		return popupWindow.getHeight();
	}
 
	public void dismiss() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// Reset even when the window was not showing, so the next show call always goes ahead.
		isDimss = true;
	}
 
	public boolean isShowing() {
		return popupWindow != null ? popupWindow.isShowing() : false;
	}

	/**
	 * Holds a single callback, and a second call replaces the first.
	 */
	public void addDismissListener(DismissCallBack callBack) {
		this.mCallBack = callBack;
	}

	public interface DismissCallBack{
		public void callBack();
	}

}
