/*
 * Expandable list that hands each touch event to the FollowItemView under the finger and then to
 * its normal list handling.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

public class MyFollowListView extends ExpandableListView {
	public MyFollowListView(Context context) {
		this(context, null);
	}
	public MyFollowListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public MyFollowListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	/**
	 * Kept between events, so a touch that lands off every row still goes to the row touched last.
	 */
	FollowItemView focusView;
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int x = (int) ev.getX();
        final int y = (int) ev.getY();
        int itemnum = pointToPosition(x, y);
        
		if (itemnum != AdapterView.INVALID_POSITION){
				focusView = null;
				// Children exist only for visible rows, so the flat position is shifted by the
				// first visible position; for example, position 12 with 10 first visible is child
				// 2.
				View view = getChildAt(itemnum - getFirstVisiblePosition());
				if (view instanceof FollowItemView) {
					FollowItemView itemView = (FollowItemView) view;
					focusView = itemView; 
				}
		}
		if(focusView != null){
			focusView.onRequireTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}
}
