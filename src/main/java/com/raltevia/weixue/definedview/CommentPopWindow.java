/*
 * Shows a full-width, focusable popup holding a WechatBottomView input bar for writing a comment
 * on a Share. When send is tapped with non-blank text, the text, the share and any source comment
 * set through setSourceComment go to ShareService.commentShare. Its callback broadcasts the new
 * Comment locally under the ACTION_COMMENT action, together with the shareId. After the call the
 * input is cleared, commentId is emptied and the popup dismisses itself, outside the callback.
 * reset() clears hint, text, commentId and the source comment so one instance can be reused for
 * another target.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.entity.Comment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ToastUtils;

/** 评论 */
public class CommentPopWindow extends PopupWindow {
    private ShareService mShareService;
	private Context mContext;
	private WechatBottomView bottomView;
	private Share share;
	//源评论
	private Comment mSourceComment;
	private String commentId;

	/**
	 * init() is not called here, so bottomView stays unset; the methods that use the input bar
	 * need one of the other constructors.
	 */
	public CommentPopWindow() {
	}

	public CommentPopWindow(Context context) {
		// Built without a share, so the send button posts nothing until setShare supplies one.
		this(context,null,new ShareService(context));
	}

	public CommentPopWindow(Context context, Share share ,ShareService shareService ) {
		super(context);
        mContext = context;
		this.share = share;
		this.mShareService = shareService;
		init();
	}

	public CommentPopWindow(Context context, Share share , ShareService shareService,String commentId) {
		super(context);
        mContext = context;
		this.share = share;
        this.mShareService=shareService;
		this.commentId = commentId;
		init();
	}

	private void init() {
		bottomView = new WechatBottomView(mContext);
		bottomView.setSendListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the trimmed text is checked for blankness, but the untrimmed text is sent,
				// so "  hi " goes out with its spaces.
				if (!StringUtils.isEmpty(bottomView.getUserInput().toString().trim())) {
					// Without a share the request is skipped, yet the input is still cleared and
					// the popup dismissed below.
					if(null!=share)
					mShareService.commentShare(share, bottomView.getUserInput().toString(), new AbsService.ServiceCallback() {
						
						@Override
						public void callback(Object... params) {
                            // Relies on the service passing the created Comment as the first
                            // callback parameter.
                            Comment comment = (Comment)params[0];
                            // share is a field that setShare can change before the callback runs,
                            // so it is checked again here.
                            if(null != share){
                                Intent intent = new Intent("com.raltevia.weixue.definedview.newshare.ShareContants.ACTION_COMMENT");
                                intent.putExtra("shareId",share.getShareId());
                                intent.putExtra("comment",comment);
                                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                            }

						}
					}, mSourceComment);
					bottomView.setText("");
					commentId = "";
					dismiss();
				}else {
					ToastUtils.show(mContext,"\u8bc4\u8bba\u4e0d\u80fd\u4e3a\u7a7a");
				}
			}
		});

		bottomView.hideVoiceAndMenu();
		bottomView.setPopupWindow(this);
		setContentView(bottomView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		// A non-null background is what lets setOutsideTouchable dismiss the popup on older
		// Android versions.
		setBackgroundDrawable(new PaintDrawable());
		// Input method mode and resize mode together keep the input bar above the soft keyboard.
		setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		update();
	}

	private void sendBroadCast(String action) {
		Intent intent = ConfigBoradCastReceiver.createConfigIntent();
		intent.putExtra("action", action);
		((Activity)mContext).sendBroadcast(intent);
	}

	private void createComment() {

	}


	public void showKeyBorad() {
		bottomView.showKeyBordeOutSide();
	}

	public void setShare(Share share) {
		this.share = share;
	}

	public void setText(String editText) {
		bottomView.setText(editText);
	}

	public void setHint(CharSequence text) {
		bottomView.setHint(text);
	}


	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	/**
	 * Clears the reply target as well as the text, so the next send is not attached to an old
	 * source comment.
	 */
	public void reset(){
		commentId = null;
		bottomView.setHint("");
		bottomView.setText("");
		mSourceComment = null;
	}


    public void setSourceComment(Comment mSourceComment) {
        this.mSourceComment = mSourceComment;
    }
}
