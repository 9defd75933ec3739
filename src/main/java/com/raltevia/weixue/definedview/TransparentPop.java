/*
 * A PopupWindow whose content is inflated from transparent_pop. The caller fills the inner content
 * LinearLayout through InvokeListener during construction, before the size and content view are
 * set. The popup is focusable and outside-touchable and has a background, and the tag holds any
 * caller data.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raltevia.weixue.R;

public class TransparentPop extends PopupWindow {
	private Context mContext;
	private int	mwidth;
	private int mheight;
	private InvokeListener listener;
	private View conView;
	private Object tag;
	
	public TransparentPop(int width, int height, Context context, InvokeListener l){
		super(context);
		this.mwidth = width;
		this.mheight = height;
		this.mContext = context;	
		this.listener = l;
		init();
	}
	
	private void init(){
		conView = LayoutInflater.from(mContext).inflate(R.layout.transparent_pop, null);
	  	LinearLayout content = (LinearLayout)conView.findViewById(R.id.content);
	  	// The callback runs before setContentView, so the layout is filled before the popup can
	  	// show; with a null listener the content stays as inflated.
	  	if(listener!=null)
	  		listener.invokeView(content);
		setWidth(mwidth);
		setHeight(mheight);
		setContentView(conView);
		setFocusable(true);
		setOutsideTouchable(true);
		// A background drawable is set so that, together with focusable and outside-touchable, a
		// touch outside the popup or the back key can dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
	}
	
	public TransparentPop(){}
	
	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}
	
	public void setCanDismissFromOutside(boolean b){
		// Passing false returns without touching the click listener, so it never undoes an earlier
		// true.
		if(!b) return;
		conView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	
	/**
	 * Receives the inflated content layout once, from the constructor, so the caller can add its
	 * own views.
	 */
	public static interface InvokeListener{
		public abstract void invokeView(LinearLayout linear);
	}
}
