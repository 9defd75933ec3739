/*
 * Builds a popup submenu with one row for each child of a service menu entry. The constructor
 * inflates the container and fills the rows through setSubMenu. It then creates the PopupWindow,
 * where a width or height of 0 means wrap content. A tapped row whose type is "J" opens its URL in
 * ServiceWebViewActivity, and any other row broadcasts its menu id in a config intent. Either way
 * the popup then closes. The popup can be shown as a drop-down below an anchor or placed from the
 * anchor's screen x near the bottom of the screen.
 */
package com.raltevia.weixue.definedview.schm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.schm.ServiceHomeActivity;
import com.raltevia.weixue.activities.schm.ServiceWebViewActivity;
import com.raltevia.weixue.entity.ServiceLinkInfo;
import com.raltevia.weixue.entity.ServiceMenuTotal;

@SuppressLint({ "ResourceAsColor", "ShowToast" })
public class ServicePopmenus {

	private Context context;
	private PopupWindow popupWindow;
	private View containerView;
	private LinearLayout listView;
	private ServiceMenuTotal.ServiceMenu menu;
	// Pixel size of the popup; 0 in either one means WRAP_CONTENT.
	private int width;
	private int height;
	

	public ServicePopmenus(Context context, ServiceMenuTotal.ServiceMenu menu, int width, int height) {

		this.context = context;
		this.menu = menu;
		this.width = width;
		this.height = height;

		this.containerView = LayoutInflater.from(context).inflate(
				R.layout.service_pop_menu, null);
		this.containerView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
		this.listView = (LinearLayout) this.containerView.findViewById(R.id.ll_popmenu);

		// Needs listView from the line above; row clicks call dismiss, which uses popupWindow
		// created below, and rows can only be tapped after the popup is shown.
		this.setSubMenu();
		
		this.listView.setBackgroundColor(context.getResources().getColor(
				R.color.black));

		this.listView.setFocusableInTouchMode(true);
		this.listView.setFocusable(true);

		// For example, width 0 and height 300 give a popup that wraps its content in width and is
		// 300 px tall.
		this.popupWindow = new PopupWindow(this.containerView, this.width == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : this.width, this.height == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : this.height);

		ServiceHomeActivity activity = (ServiceHomeActivity) context;


	}

	public void showAsDropDown(View anchor) {
		// Background drawable set before showing so that outside touches can dismiss the popup.
		this.popupWindow.setBackgroundDrawable(new ColorDrawable());
		this.popupWindow.showAsDropDown(anchor);
		// These flags are set after the popup is showing, so update() is called to apply them.
		this.popupWindow.setOutsideTouchable(true);
		this.popupWindow.setFocusable(true);
		this.popupWindow.update();
		this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

			}
		});
	}
	public void showAtLocation(View anchor) {
		this.popupWindow.setBackgroundDrawable(new ColorDrawable());
		this.containerView.measure(0, 0);
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		int screenX = location[0];
		// With BOTTOM gravity the y offset is measured up from the screen bottom; an anchor at
		// screen x 120 and 96 px tall gives a left edge of 115 and a bottom edge 96 px above the
		// screen bottom.
		int x = screenX - 5;
		int y = anchor.getHeight();
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, x, y);
		this.popupWindow.setOutsideTouchable(true);
		this.popupWindow.setFocusable(true);
		this.popupWindow.update();
		this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

			}
		});
	}

	public void dismiss() {
		this.popupWindow.dismiss();
	}

	void setSubMenu() {
		// Cleared first so that a repeat call does not add duplicate rows.
		listView.removeAllViews();
		for(int i = 0; i<menu.getChild_list().size(); i++) {
			final ServiceMenuTotal.ServiceChild chileMenu = menu.getChild_list().get(i);
			LinearLayout item = (LinearLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.service_popmenu_item, null);
			LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
	                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);  
			containerView.setLayoutParams(linearLayoutParams);
			item.setFocusable(true);
			TextView num = (TextView) item.findViewById(R.id.tv_pop_menu);
			View line = item.findViewById(R.id.pop_item_line);
			// Hides the divider under the last row; with three children it is hidden at i = 2.
			// INVISIBLE keeps its space.
			if (i+1==menu.getChild_list().size()) {
				line.setVisibility(View.INVISIBLE);
			}
			num.setText(chileMenu.getTitle());
			
			item.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Type "J" opens the child's jump URL in the web view; any other type goes out
					// as a broadcast.
					if (chileMenu.getType().equals("J")) {
						String jump_url = chileMenu.getJump_url();
						Intent intent = new Intent(context, ServiceWebViewActivity.class);
						ServiceLinkInfo link = new ServiceLinkInfo();
						LogUtil.log("debug", "menu.getJump_url() ==== " + chileMenu.getJump_url());
						link.setTitle(chileMenu.getTitle());
						link.setJump_url(chileMenu.getJump_url());
						// Same extra key that ServiceNewsItemLayout uses for this activity.
						intent.putExtra("ServieLink", link);
						context.startActivity(intent);
					}else {
						Intent intent = ConfigBoradCastReceiver.createConfigIntent();
						intent.putExtra("action", "action");
						intent.putExtra("menu_id", chileMenu.getMenu_id());
						context.sendBroadcast(intent);
					}
					// Runs after either branch, so every tap closes the menu.
					dismiss();
				}
			});
			listView.addView(item);
		}
		listView.setVisibility(View.VISIBLE);
	}

}
