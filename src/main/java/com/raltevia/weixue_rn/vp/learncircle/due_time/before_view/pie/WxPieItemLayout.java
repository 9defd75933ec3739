/*
 * A legend row for a pie chart, inflated from its own layout with two text views and a coloured
 * dot view. The views are looked up once in init. setText and setViewBack update them, and getDot
 * and getSecordText let callers style them directly.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.pie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.raltevia.weixue_rn.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class WxPieItemLayout extends FrameLayout{

	private TextView firstText;
	private TextView secordText;
	private View view;
	public WxPieItemLayout(Context context) {
		super(context);
		init(context);
	}

	public WxPieItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public WxPieItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
		init(context);
    }

	private void init(Context context){
        inflate(context, R.layout.wx_pieitem_layout, this);
        firstText = UIUtil.dom(this, R.id.wx_pieitem_layout_first);
        secordText = UIUtil.dom(this, R.id.wx_pieitem_layout_secord);
        view = UIUtil.dom(this, R.id.wx_pieitem_layout_view);
    }
	public View getDot() {
		return view;
	}

	public TextView getSecordText(){
		return secordText;
	}
	
	/**
	 * Null strings become empty ones, so the old text is always replaced, never left in place.
	 */
	public void setText(String firstStr,String secordStr){
		if (firstStr == null){
			firstStr = "";
		}
		if (secordStr == null) {
			secordStr = "";
		}
		firstText.setText(firstStr);
		secordText.setText(secordStr);
	}

	/**
	 * Ids of zero or less are skipped, so the dot keeps its current background; 0 is never a valid
	 * resource id.
	 */
	public void setViewBack(@DrawableRes int idRes) {
		if (idRes > 0) {
			view.setBackgroundResource(idRes);
		}
	}
	
}
