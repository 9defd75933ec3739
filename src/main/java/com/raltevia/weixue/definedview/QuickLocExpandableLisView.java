/*
 * Expandable list that pins the header of the group whose children are at the top in a PopupWindow
 * while scrolling. onScroll finds the row at the list's top-left corner. Whenever that row's group
 * changes, it rebuilds the popup with the group's header view at the list's window location; when
 * a group header itself is at the top, the popup is removed. _groupIndex holds the group currently
 * pinned, or -1 for none.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class QuickLocExpandableLisView extends ExpandableListView implements
		AbsListView.OnScrollListener {


	private PopupWindow groupPop;

	private Context context;
	private View _groupLayout;
	private int[] location = new int[2];

	public int _groupIndex = -1;

	public QuickLocExpandableLisView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public QuickLocExpandableLisView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();

	}

	public QuickLocExpandableLisView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
	}

	private void init() {
		// The list is its own scroll listener; one set later through setOnScrollListener would
		// replace it.
		super.setOnScrollListener(this);
		groupPop = new PopupWindow(context);
		groupPop.setBackgroundDrawable(new BitmapDrawable());
		groupPop.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
		groupPop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		groupPop.setOutsideTouchable(false);
		
	}

	private void getLocation() {
		// Fills location with the list's top-left corner in window coordinates, which
		// updateGroupPop uses to place the popup over the list top.
		getLocationInWindow(location);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		getLocation();

		int p = view.pointToPosition(0, 0);
		if (p != -1) {
			long expendpostion = ((QuickLocExpandableLisView) view)
					.getExpandableListPosition(p);
			int groupp = ExpandableListView.getPackedPositionGroup(expendpostion);
			int childp = ExpandableListView.getPackedPositionChild(expendpostion);

			// A header row at the top counts as no group, so the popup hides while the real header
			// is visible. Example: group 2 is pinned and group 3's header reaches the top, giving
			// -1, which dismisses; once a child of group 3 is at the top, 3 > -1 pins group 3.
			if (childp < 0)
				groupp = -1;
			if (groupp < _groupIndex) {
				_groupIndex = groupp;
				if(groupPop.isShowing())groupPop.dismiss();
				
				if (_groupIndex != -1 && !groupPop.isShowing()) {
					_groupLayout = updateGroupPop(_groupIndex);
				}
			}else if(groupp > _groupIndex){
				_groupIndex = groupp;
				 _groupLayout = updateGroupPop(_groupIndex);
				
			}

		}

	}

	private View updateGroupPop(final int groupPos) {

		// The adapter is asked for a fresh header view each time, and tapping that view collapses
		// its group.
		final View v = getExpandableListAdapter().getGroupView(groupPos, true,
				null, null);
		v.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				collapseGroup(groupPos);
			}
		});
		// PopupWindow ignores setContentView while showing, so the window is closed first.
		groupPop.dismiss();
		groupPop.setContentView(v);
		groupPop.showAtLocation(((View)getParent()), Gravity.TOP, location[0],
				location[1]);
		return v;
	}

	@Override
	protected void onDetachedFromWindow() {
		if (groupPop.isShowing())
			groupPop.dismiss();
		// Forget the pinned group so the next scroll after reattaching shows the header again.
		_groupIndex = -1;
		super.onDetachedFromWindow();
	}

}
