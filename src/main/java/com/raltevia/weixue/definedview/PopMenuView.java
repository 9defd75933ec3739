/*
 * Shows a list of string options in a popup window and reports the picked one through
 * PopMenuClickListener. Each option becomes a map with a "name" text and the same "img" drawable
 * id. From those maps, init builds the popup, list adapter, animations and click handler, so
 * options must come from the list-taking constructors or setOptions before any show, hide or
 * current-item call has an effect. A tap marks the row current in the adapter, passes its name and
 * position to the listener, then closes the popup.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.PopMenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopMenuView extends View {

	/**
	 * One map per option, keyed "name" and "img"; it backs the adapter and is searched by
	 * setCurrentItem(String).
	 */
	private ArrayList<Map<String, Object>> chooseList;
	private ListView optionLV;
	PopMenuAdapter pw_adapter;
	PopupWindow pop = null;
	View menuView;
	PopMenuClickListener listener;
	private Animation showAnim;
	private Animation hideAnim;
	private Context cx;

	public PopMenuView(Context con, String[] array) {
		super(con);
		this.cx = con;
		init(array);
	}

	public PopMenuView(Context con, ArrayList<String> array) {
		super(con);
		this.cx = con;
		init(array);
	}

	/**
	 * Only the two option-taking constructors call init; this one and the next leave pop,
	 * pw_adapter and optionLV null until setOptions runs.
	 */
	public PopMenuView(Context con, AttributeSet paramAttributeSet) {
		super(con, paramAttributeSet);
		this.cx = con;
	}

	public PopMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.cx = context;
	}

	/**
	 * Every call rebuilds the option maps, popup, adapter and listeners from scratch, so
	 * setOptions replaces the previous popup object rather than updating it.
	 */
	private void init(List<String> array) {
		chooseList = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < array.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("name", array.get(i));
			map.put("img", R.drawable.radio1);
			chooseList.add(map);
		}
		initView();
		initAnim();
		setListener();
	}

	private void init(String[] array) {
		chooseList = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < array.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("name", array[i]);
			map.put("img", R.drawable.radio1);
			chooseList.add(map);
		}
		initView();
		initAnim();
		setListener();
	}

	private void initView() {
		menuView = LayoutInflater.from(cx).inflate(R.layout.pop_menu_layout,
				null);
		optionLV = (ListView) menuView.findViewById(R.id.lv_dominate);
		pw_adapter = new PopMenuAdapter(cx, chooseList);
		optionLV.setAdapter(pw_adapter);

		pop = new PopupWindow(cx);
		// A non-null background together with outside-touchable lets a tap outside the popup
		// dismiss it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		// Popup is two thirds of the screen width; multiplying before dividing keeps integer
		// precision, e.g. 1080 * 4 = 4320, / 6 = 720 pixels. The context must be an Activity for
		// this cast.
		pop.setWidth(((Activity) cx).getWindowManager().getDefaultDisplay().getWidth() * 4/6);
		pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		pop.setContentView(menuView);
	}

	private void initAnim() {
		showAnim = AnimationUtils.loadAnimation(cx, R.anim.push_in_top);
		hideAnim = AnimationUtils.loadAnimation(cx, R.anim.push_out_top);
		showAnim.setDuration(200);
		hideAnim.setDuration(200);

	}

	public void showViewAtLocation(View parent, int gravity, int x, int y) {
		// Notifies the adapter before each show so the rows are rebuilt from its current state.
		pw_adapter.notifyDataSetChanged();
		pop.showAtLocation(parent, gravity, x, y);
	}
	
	public void showViewAsDropDown(View parent, int x, int y) {
		pw_adapter.notifyDataSetChanged();
		pop.showAsDropDown(parent, x, y);
	}

	public void hideView() {
		pop.dismiss();

	}

	public void setOnItemClickListener(PopMenuClickListener listener) {
		this.listener = listener;
	}

	public void setOptions(String[] array) {
		init(array);
	}

	public void setOptions(List<String> array) {
		init(array);
	}

	public void setCurrentItem(int index) {
		// Does nothing when no options were ever set, since the adapter only exists after init.
		if (pw_adapter != null) {
			pw_adapter.setCurrentPosition(index);
		}
	}

	public void setCurrentItem(String item) {
		// Matches by exact name; if nothing matches, the first option becomes current, e.g.
		// options [A, B] and item "C" select index 0. An empty or unset list changes nothing.
		if (chooseList != null && chooseList.size() > 0) {
			for (int i = 0; i < chooseList.size(); i++) {
				if (chooseList.get(i).get("name").equals(item)) {
					setCurrentItem(i);
					return;
				}
			}
			setCurrentItem(0);
		}
	}

	private void setListener() {
		optionLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The current position is updated before the listener runs, and the popup closes
				// after every tap, with or without a listener.
				pw_adapter.setCurrentPosition(position);
				Map<String, Object> map = pw_adapter.getItemMap(position);
				if (listener != null) {
					listener.itemClicked(map.get("name").toString(), position);
				}
				pop.dismiss();
			}
		});
		showAnim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

			}
		});
		hideAnim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

			}
		});
	}

	/**
	 * Drops the list view reference; setOptions builds a new one if the menu is used again.
	 */
	public void onDestroy() {
		optionLV.setBackgroundResource(0);
		optionLV = null;
	}

	/**
	 * Receives the tapped option's name and its position in the list.
	 */
	public interface PopMenuClickListener {
		public void itemClicked(String text, int index);

	}
}
