/*
 * Shows what a share refers to, either a book or a lesson, with author, title, time, address and
 * reading progress. setShareReferInfo starts from a hidden state on every call and shows the block
 * only for a book reference or a recognised lesson type, so one instance can be rebound to
 * different shares. The title opens the book or lesson detail screen for the referenced id.
 */
package com.raltevia.weixue.definedview.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.utils.StringUtils;

/**
 * 分享的引用信息布局(包含学书或者课程信息)
 */
public class ShareReferLayout extends LinearLayout{

	protected LinearLayout refer_ll;
	protected LinearLayout refer_name_ll;
	protected TextView share_book_tv;
	protected TextView share_author_tv;
	protected TextView read_percent;
	
	private TextView share_refer_time;
	private TextView share_refer_address;
	
	/**
	 * Format strings for the time and address rows; each %s receives the raw value from the share.
	 */
	public String timeFomat = "时间：%s";
	public String addressFormat = "地点：%s";
	
	public ShareReferLayout(Context context) {
		super(context);
		init();
	}
	
	public ShareReferLayout(Context context, AttributeSet attrs){
		super(context,attrs);
		init();
	}
	
	public ShareReferLayout(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
		init();
	}
	
	private void init() {
		inflate(getContext(), R.layout.refer_layout, this);
		refer_ll = (LinearLayout) findViewById(R.id.share_refer_ll);
		refer_name_ll = (LinearLayout) findViewById(R.id.share_refer_name_ll);
		share_book_tv = (TextView) findViewById(R.id.share_book_tv);
		share_author_tv = (TextView) findViewById(R.id.share_author_tv);
		share_refer_time = (TextView) findViewById(R.id.share_refer_time);
		share_refer_address = (TextView) findViewById(R.id.share_refer_adress);
		read_percent = (TextView) findViewById(R.id.read_percent);
	}
	
	public void setShareReferInfo(final Share share){
		// A null share leaves whatever the previous bind showed.
		if (null == share)
			return;
		
		// Hiding first means a share with no refer type, or an unknown one, stays hidden; the name
		// row is reset for the same reason.
		this.setVisibility(View.GONE);
		refer_name_ll.setVisibility(View.GONE);
		
		if (share.getRefer_type() != null) {
			if(share.getRefer_type().equals("B")){	//学书
				// When author and name together are longer than 24 by StringUtils.getLength, the
				// rows are stacked vertically; otherwise they sit side by side.
				if(StringUtils.getLength(share.getRefer_author()+share.getRefer_name())>24){
					refer_ll.setOrientation(LinearLayout.VERTICAL);
				}else{
					refer_ll.setOrientation(LinearLayout.HORIZONTAL);
				}
				share_author_tv.setText(share.getRefer_author());
				// The title row shows only when the name is non-empty; otherwise the old text
				// stays in the hidden row.
				if (!StringUtils.isEmpty(share.getRefer_name())) {
					refer_name_ll.setVisibility(View.VISIBLE);
					share_book_tv.setText(share.getRefer_name());
				}
				setTimeAddresShowOrHide(share);
				this.setVisibility(View.VISIBLE);

				// Set again on every bind, replacing the previous share's listener.
				share_book_tv.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							StudyNavigation.gotoBookDetail(getContext(), ""+share.getRefer_id());
						}
				});
			}else if (LessonDetail.LESSON_TYPE.parseType(share.getRefer_type()) != LessonDetail.LESSON_TYPE.UNDEFINED) {	//课程
				if(StringUtils.getLength(share.getRefer_author()+share.getRefer_name())>24){
					refer_ll.setOrientation(LinearLayout.VERTICAL);
				}else{
					refer_ll.setOrientation(LinearLayout.HORIZONTAL);
				}
				share_author_tv.setText(share.getRefer_author());
				if (!StringUtils.isEmpty(share.getRefer_name())) {
					refer_name_ll.setVisibility(View.VISIBLE);
					share_book_tv.setText(share.getRefer_name());
				}
				setTimeAddresShowOrHide(share);
				this.setVisibility(View.VISIBLE);

				share_book_tv.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						StudyNavigation.gotoLessonDetail(getContext(), share.getRefer_id()+"", share.getRefer_type());
					}
				});
			}
		}
		
		// Progress is applied even when the block stays hidden. Values of 0 and above are shown,
		// so 40 gives "已读：40%"; negative values hide the row.
		if(share.getProgress()>=0){
			read_percent.setVisibility(View.VISIBLE);
			read_percent.setText("已读："+share.getProgress()+"%");
		}else{
			read_percent.setVisibility(View.GONE);
		}
		
		//类型为H的分享不显示引用信息
		if (StringUtils.isEquals("H", share.getType())) {
			// Runs after every branch above, so an "H" share hides the whole block even when it
			// has a valid reference.
			this.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Each row shows only when its value is non-empty. When the time row is hidden, the address
	 * row gets an 8-pixel top margin in its place; when time is shown, that margin is 0.
	 */
	private void setTimeAddresShowOrHide(Share share){
		if(!StringUtils.isEmpty(share.getRefer_date())){
			share_refer_time.setVisibility(View.VISIBLE);
			share_refer_time.setText(String.format(timeFomat, share.getRefer_date()));
		}else{
			share_refer_time.setVisibility(View.GONE);
		}
		if(!StringUtils.isEmpty(share.getRefer_address())){
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) share_refer_address.getLayoutParams();
			if(share_refer_time.getVisibility() == View.GONE){
				lp.setMargins(0, 8, 0, 0);
			}else{
				lp.setMargins(0, 0, 0, 0);
			}
			share_refer_address.setLayoutParams(lp);
			share_refer_address.setVisibility(View.VISIBLE);
			share_refer_address.setText(String.format(addressFormat, share.getRefer_address()));
		}else{
			share_refer_address.setVisibility(View.GONE);
		}
	}
}
