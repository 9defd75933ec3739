/*
 * A ListView that hands its touch listener every event from dispatchTouchEvent, before normal
 * dispatch. The listener therefore sees events a child would consume. Its return value is
 * discarded, so it cannot consume an event or stop the list from handling it.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class TouchListview extends ListView {
	public TouchListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TouchListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TouchListview(Context context) {
		super(context);
	}

	private View.OnTouchListener mOnTouchListener;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

	}

	// 只保存监听器，由本类在触摸事件中自行回调
	@Override
	public void setOnTouchListener(OnTouchListener onTouchListener) {
		// The listener is not passed to super, so View's own touch-listener call never fires and
		// the dispatch path is the only caller.
		mOnTouchListener = onTouchListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
		
	}

	// 分发前先通知监听器；分发中出现异常时吞掉并返回true
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		try {
			// Every event the list receives notifies the listener here, once.
			if (mOnTouchListener != null) mOnTouchListener.onTouch(this, ev);
			return super.dispatchTouchEvent(ev);
		} catch (Exception e) {
			return true;
		}
	}

	
}
