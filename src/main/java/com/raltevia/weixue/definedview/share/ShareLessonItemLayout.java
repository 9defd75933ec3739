/*
 * Renders a shared item as collapsible text above a link preview built from the share.
 * setShareData binds the text first and the link view second, then clears isFirstInit. Both views
 * are created once and added to dynamic_ll only on the first bind, so later binds just refresh
 * them in place.
 */
package com.raltevia.weixue.definedview.share;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.definedview.CollapsibleTextView;
import com.raltevia.weixue.definedview.schm.ServiceShareLinkLayout;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.StringUtils;

/**
 * 带链接信息的分享项
 */

public class ShareLessonItemLayout extends ShareBaseItemLayout {
	

	public ShareLessonItemLayout(Context context) {
		super(context);
	}
	
	public ShareLessonItemLayout(Context context, AttributeSet attrs){
		super(context,attrs);
	}
	
	public ShareLessonItemLayout(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
	}
	
	
	@Override
	public void setShareData(Share sData,int pos){
		super.setShareData(sData, pos);
		setShareText();
		setShareLayout();
		isFirstInit = false;
		
	}
	
	CollapsibleTextView collapsibleTextView;
	private void setShareText() {
		if(collapsibleTextView == null){
			collapsibleTextView = new CollapsibleTextView(mContext);
		}
		// Empty content hides the text view instead of removing it. Because the view is still
		// added on the first bind, a later share with content can show it again.
		if(!StringUtils.isEmpty(mShare.getContent())){
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			collapsibleTextView.setVisibility(View.VISIBLE);
			collapsibleTextView.setLayoutParams(layoutParams);
			collapsibleTextView.setFocusable(false);
			collapsibleTextView.setVisibility(View.VISIBLE);
			collapsibleTextView.setDescPaddingTop(0);
			// The collapse listener stores the state in mShare and setExp restores it, so a reused
			// view keeps each share's expanded or collapsed state.
			collapsibleTextView.setOnCollapseListener(new CollapsibleTextView.CollapseListener(){
				@Override
				public void onCollapsed(boolean isCollapsed){
					mShare.setCollapsed(isCollapsed);
				}
			});
			collapsibleTextView.setExp(mShare.isCollapsed());
			collapsibleTextView.setDesc(mShare.getContentWorked(mContext,collapsibleTextView.getDescTv()), TextView.BufferType.NORMAL);
			collapsibleTextView.getDescTv().setMovementMethod(LinkMovementMethod.getInstance());		//使文字中的链接可以响应点击
			collapsibleTextView.setTextOnClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoShareDetail(position);
				}
			});
		}else{
			collapsibleTextView.setVisibility(View.GONE);
		}
			
		
		if (isFirstInit)
			dynamic_ll.addView(collapsibleTextView);
	}
	
	ServiceShareLinkLayout linkLayout;
	
	private void setShareLayout(){
		if(linkLayout == null){
			linkLayout = new ServiceShareLinkLayout(mContext);
		}
		// The link view is refilled on every bind; the 2-pixel top padding separates it from the
		// text above.
		linkLayout.setShareLinkInfo(mShare);
		linkLayout.setPadding(0, 2, 0, 0);
		if(isFirstInit){
			dynamic_ll.addView(linkLayout);
		}
	}
	
}
