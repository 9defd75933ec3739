/*
 * Lays out one Share as a block with the creator's name, collapsible text, attached files, the
 * share it refers to, and a service link block. init inflates the layout into this LinearLayout
 * and wires the name click. setTransShare then fills every child from the given Share. Call
 * setBitmapUtil before setTransShare, because the files layout receives the helper at that point.
 */
package com.raltevia.weixue.definedview.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.definedview.CollapsibleTextView;
import com.raltevia.weixue.definedview.schm.ServiceShareLinkLayout;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.BitmapUtil2;

public class ShareTransLayout extends LinearLayout{

	private BitmapUtil2 mBitMapUtilPublic;
	private ServiceShareLinkLayout mServiceShareLinkLayout;
	private ShareReferLayout mShareReferLayout;
	private TextView userName;
	private TextView share_refer_address;
	private TextView share_refer_time;
	private CollapsibleTextView shareContentLL;
	private ShareFilesLayout shareFilesLL;
	private TextView readPercentTV;
	private LinearLayout refer_ll;
	private TextView share_author_tv;
	private TextView share_book_tv;
	private Share transShare;
	
	private Context mContext;
	
	public String timeFomat = "时间：%s";
	public String addressFormat = "地点：%s";

	public ShareTransLayout(Context context) {
		super(context);
		mContext = context;
		init();
	}
	
	public ShareTransLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}
	
	public ShareTransLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}
	
	public void setBitmapUtil(BitmapUtil2 mBitMapUtilPublic) {
		this.mBitMapUtilPublic = mBitMapUtilPublic;
	}
	
	private void init(){
		LayoutInflater.from(mContext).inflate(R.layout.share_trans_layout, this);
		
		//service Link
		mServiceShareLinkLayout = (ServiceShareLinkLayout)findViewById(R.id.service_share_link_layout);
		userName = (TextView)findViewById(R.id.userName);
		
		//分享主内容:文字
		shareContentLL = (CollapsibleTextView)findViewById(R.id.share_content_ll);
		
		//分享的主要文件图片：
		shareFilesLL = (ShareFilesLayout)findViewById(R.id.share_file);
		
		//被转载的分享
		mShareReferLayout = (ShareReferLayout)findViewById(R.id.shareId2);
		
		initListener();
	}
	
	private void initListener(){

		// Opens PersonalHomePageActivity with the share's user_id as an extra. Taps before
		// setTransShare do nothing, because transShare is still null.
		userName.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(transShare != null){
					Intent intent = new Intent();
	                intent.setClass(mContext,PersonalHomePageActivity.class);
	                intent.putExtra("user_id", transShare.getUser_id());
	 
	                mContext.startActivity(intent);
				}
			}
		});
		
	}

	/**
	 * toggleServiceShareLayout runs first with the argument, and only then is the field stored.
	 * The name gets an @ prefix and is styled dark grey by SpanUtils.buildSpan.
	 */
	public void setTransShare(Share transShare) {
		toggleServiceShareLayout(transShare);
		
		this.transShare = transShare;
		
		String name = "@" + this.transShare.getCreate_user().getName();
		SpannableString spannableString = SpanUtils.buildSpan(name, 0, 0, Color.parseColor("#ff3b3b3b"));
		
		userName.setText(spannableString);
		
		//内容
		CharSequence shareContent = transShare.getContentWorked(mContext, shareContentLL.getDescTv());
		shareContentLL.setDesc(shareContent, TextView.BufferType.NORMAL);
		
		//图片
		shareFilesLL.setBitmapUtil(mBitMapUtilPublic);
		shareFilesLL.setFiles(transShare.getFile());
		
		//引用
		mShareReferLayout.setShareReferInfo(this.transShare);
	}
	
	/**
	 * The service link block always receives the share. Type H hides the files and referred-share
	 * views; any other type, or a null share, shows them again.
	 */
	private void toggleServiceShareLayout(Share transShare){
		
		mServiceShareLinkLayout.setShareLinkInfo(transShare);
		
		if(transShare !=null && "H".equals(transShare.getType())){
			shareFilesLL.setVisibility(View.GONE);
			mShareReferLayout.setVisibility(View.GONE);
		}else{
			shareFilesLL.setVisibility(View.VISIBLE);
			mShareReferLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Takes a View visibility constant such as View.GONE.
	 */
	public void setUserNameVisiable(int visiable){
		userName.setVisibility(visiable);
	}

}
