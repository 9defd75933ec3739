/*
 * Bottom menu bar that inflates a layout with three containers and fills them from a BaseAdapter.
 * Items 0 and 1 go in the left container, item 2 in the middle create container, and items 3 and
 * up in the right one. updateViews has the adapter refresh the existing child views in place,
 * using the same split. While unlocked, the bar takes every touch gesture. A press and release in
 * the same horizontal slot selects that slot, notifies the listener and records currentOption.
 */
package com.raltevia.weixue.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.raltevia.weixue.R;

/**
 * 底部菜单视图
 */
public class MenuView extends LinearLayout {
	LinearLayout leftMenu;
	LinearLayout rightMenu;
    LinearLayout  createMenu;
	Context context;
	private OptionCheckedListener optionListener;

	private BaseAdapter adapter;
	
	private boolean touchLocked;

	private int currentOption;

	public MenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public MenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public MenuView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;

		LayoutInflater inflater = LayoutInflater.from(this.context);
		inflater.inflate(R.layout.home_menu_bottom, this);

		leftMenu = (LinearLayout) findViewById(R.id.left_menu);
		rightMenu = (LinearLayout) findViewById(R.id.right_menu);
        createMenu = (LinearLayout) findViewById(R.id.ll_create_menu);
	}

	/**
	 * 为菜单视图设置适配器
	 */
	public void setAdapter(BaseAdapter adapter) {
		if (adapter == null) {
			return;
		}
		
		this.adapter = adapter;
		
		// Old children are removed first, so calling setAdapter again does not add a second set of
		// items.
		clearViews();

		for (int i = 0; i < adapter.getCount(); ++i) {
			if (i < 2) {
				leftMenu.addView(adapter.getView(i, null, null));
			}else  if(i > 2){
				rightMenu.addView(adapter.getView(i, null, null));
			}else{
                createMenu.addView(adapter.getView(i,null,null));
            }
		}
	}

	private void clearViews() {
		leftMenu.removeAllViews();
		rightMenu.removeAllViews();
        createMenu.removeAllViews();
	}

	/**
	 * 更新视图
	 */
	public void updateViews() {
		if (adapter == null) {
			return;
		}

		for (int i = 0; i < adapter.getCount(); ++i) {
			if (i < 2) {
				adapter.getView(i, leftMenu.getChildAt(i), this);
			}else if(i > 2){
				// Right-side children are indexed from position 3; for example, position 4 reuses
				// rightMenu child 1. This assumes the item count has not changed since setAdapter.
				adapter.getView(i, rightMenu.getChildAt(i - 3),this);
			}else{
                adapter.getView(i,createMenu.getChildAt(0),this);
            }
		}
	}

	public void setOnOptionCheckedListener(OptionCheckedListener l) {
		this.optionListener = l;
	}

    public int getCurrentOption() {
        return currentOption;
    }

    public void setCurrentOption(int currentOption) {
        this.currentOption = currentOption;
    }

    public boolean isOptionSelected(int position) {
        return this.currentOption == position;
    }

	public interface OptionCheckedListener {
		void onOptionChecked(int position);
	}
	
	public void lockTouch() {
		this.touchLocked = true;
	}
	
	public void unlockTouch() {
		this.touchLocked = false;
	}

	int downIndex = -1;
	int upIndex = -1;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (touchLocked) {
			return false;
		}
		
		// Returning true takes each gesture away from the item views, so taps reach only
		// onTouchEvent. The indices are cleared so that a value left from an earlier gesture
		// cannot match.
		downIndex = -1;
		upIndex = -1;
		
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!touchLocked) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downIndex = positionAt(event);
					break;
				case MotionEvent.ACTION_UP:
					upIndex = positionAt(event);
					break;
			}
			// Selection needs both ends of the gesture in the same slot; a press in slot 1
			// released in slot 3 selects nothing.
			if (downIndex >= 0 && upIndex >= 0 && downIndex == upIndex) {
				selectOption(downIndex);
			}
		}
		return true;
	}
	
	private void selectOption(int position) {
		if (optionListener != null) {
			optionListener.onOptionChecked(position);
		}
		// The listener runs before currentOption changes, so getCurrentOption inside the callback
		// still returns the previous option.
		currentOption = position;
	}

	private int positionAt(MotionEvent event) {
		if (adapter == null) {
			return -1;
		}
		float x = event.getX();
		float y = event.getY();
		int width = getMeasuredWidth();
		// The measured width is split into equal slots, one per adapter item, and y and the real
		// child widths are ignored. For example, width 500 with 5 items gives 100-pixel slots, so
		// x = 250 maps to position 2.
		int position = (int) (x / ((float) width / adapter.getCount()));
		return position;
	}

}
