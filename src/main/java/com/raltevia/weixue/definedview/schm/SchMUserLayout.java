/*
 * A user row for the school-mate lists with two binding modes. setData shows a user with an
 * add-friend control, and setApplyData shows a friend request with approve and refuse buttons.
 * Those buttons call PmService. On success they update the User object, redraw the status area
 * through setStatus, and forward the tapped view, tagged with that user, to the listener set with
 * setCallbackListener. initView can swap in another layout, after which the same view fields point
 * at the new children.
 */
package com.raltevia.weixue.definedview.schm;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoadHelper;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;

public class SchMUserLayout extends LinearLayout {

	private Context								mContext;
	RelativeLayout 								rl_itemname;
	LinearLayout								iv_add_user_ll;
	ImageView									iv_user_face, iv_apply_icon;
	TextView									tv_user_name, iv_add_user, iv_refuse_user, iv_unreadmessage,tv_apply_status,tv_itemname;
	RelativeLayout								goto_wechat_rl,rl_apply_status;
	TextView									tv_content;
	SchmAddFriend	addFriendRL;
	private String								keyword;

	private User								user;
	private PmService pmService;
	SchoolMateNewPopView 					mSchoolMateNewPopView;

	private Drawable applyUserSd,refuseUserSd;
	public SchMUserLayout(
			Context context ) {
		super( context );

		this.mContext = context;

		init();
	}

	public SchMUserLayout(
			Context context,
			AttributeSet attrs,
			int defStyleAttr ) {
		super( context, attrs, defStyleAttr );

		this.mContext = context;

		init();
	}

	public SchMUserLayout(
			Context context,
			AttributeSet attrs ) {
		super( context, attrs );

		this.mContext = context;

		init();
	}

	/**
	 * The service and pop view are created before the first inflate, which is initView(0) with the
	 * default layout.
	 */
	private void init() {
		pmService=new PmService(mContext);
		mSchoolMateNewPopView=SchoolMateNewPopView.getInstance(mContext);
		initView(0);
	}

	/**
	 * 0 means the first, default inflate. Any other layout id replaces the current children, which
	 * are removed first so the two layouts do not stack. Views missing from a layout come back
	 * null, and setData checks for null only on the add-friend view.
	 */
	public void initView(int resId) {

		if(resId == 0) {
			resId = R.layout.school_mate_item;
		} else {
			removeAllViews();
		}
		LayoutInflater.from( mContext ).inflate( resId, this );
		rl_apply_status=(RelativeLayout) findViewById( R.id.rl_apply_status );
		tv_apply_status=(TextView) findViewById( R.id.tv_apply_status );
		iv_apply_icon=(ImageView) findViewById( R.id.iv_apply_icon );
		addFriendRL = (SchmAddFriend) findViewById( R.id.rl_add_friend );
		iv_add_user_ll = (LinearLayout) findViewById( R.id.iv_add_user_ll );
		iv_user_face = (ImageView) findViewById( R.id.iv_user_face );
		iv_unreadmessage = (TextView) findViewById( R.id.iv_unreadmessage );
		tv_user_name = (TextView) findViewById( R.id.tv_user_name );
		iv_add_user = (TextView) findViewById( R.id.iv_add_user );
		iv_refuse_user = (TextView) findViewById( R.id.iv_refuse_user );
		tv_itemname = (TextView) findViewById( R.id.tv_itemname );
		tv_content = (TextView) findViewById( R.id.tv_content );
		rl_itemname = (RelativeLayout) findViewById( R.id.rl_itemname );
		goto_wechat_rl = (RelativeLayout) findViewById( R.id.goto_wechat_rl );
		if( iv_refuse_user!=null ) {
		} else {
		}
	}
	

	public void setCallbackListener(OnClickListener callbackListener) {
		this.callbackListener = callbackListener;
	}

	public void setKeyword(
			String keyword ) {
		this.keyword = keyword;
	}

	//设置申请信息
	public void setApplyData(
			User user ) {

		this.user = user;
		goto_wechat_rl.setClickable( false );
		tv_content.setText( this.user.getIntroduce() );
		ImageLoadHelper.displayImage( this.user.getPhoto(), iv_user_face );
		tv_user_name.setText( ShareTypeConstants.highlightKeyword( this.user.getName(), keyword ) );

		iv_add_user.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(
					final View v ) {
				// The user is read when the button is tapped, not when the row is bound, so the
				// request targets whoever the row shows at that moment.
				final User clickedUser = SchMUserLayout.this.user;
				// mContext must be an Activity for this cast to succeed.
				pmService.approveUserPm((Activity) mContext, clickedUser.getUser_id(),new AbsService.ServiceCallback(){
					@Override
					public void callback(
							Object... objects ) {
						// objects[0] is read as the success flag. The user's fields and the status
						// panel change only when a callback listener is set.
						if ((Boolean)objects[0]){
							if(null != callbackListener) {
								v.setTag(clickedUser);
								clickedUser.setIs_friend("1");
								clickedUser.setApplyStatus("同意");
								// The request finishes later. If the row was rebound to another
								// user meanwhile, only the captured user object is updated and the
								// visible status stays as it is.
								if(clickedUser == SchMUserLayout.this.user) setStatus();
								callbackListener.onClick(v);
							}
						}
					}
				});
			}
		} );
		iv_refuse_user.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				final User clickedUser = SchMUserLayout.this.user;
				pmService.denyUserPm((Activity) mContext, clickedUser.getUser_id(),new AbsService.ServiceCallback(){
					@Override
					public void callback(
							Object... objects ) {
						if ((Boolean)objects[0]){
							if(null != callbackListener) {
								v.setTag(clickedUser);
								// A refusal changes only the apply status; is_friend is left as it
								// was.
								clickedUser.setApplyStatus("已拒绝");
								if(clickedUser == SchMUserLayout.this.user) setStatus();
								callbackListener.onClick(v);
							}
						}
					}
				});

			}
		});
		// Draws from the user's current applyStatus, so a request that was already handled shows
		// its result instead of the buttons.
		setStatus();
	}
	/**
	 * Requires user to be set. A non-empty applyStatus hides the buttons and shows the result: the
	 * approval value shows the already-friends text with its icon, and any other value shows the
	 * refused text without the icon. An empty status shows the buttons again.
	 */
	private void setStatus(){
		if (!StringUtils.isEmpty(user.getApplyStatus())){
			rl_apply_status.setVisibility(View.VISIBLE);
			iv_add_user_ll.setVisibility(View.GONE);
			if ("同意".equals(user.getApplyStatus())){
				tv_apply_status.setText("已是好友");
				iv_apply_icon.setVisibility(View.VISIBLE);
			}else {
				tv_apply_status.setText("已拒绝");
				iv_apply_icon.setVisibility(View.GONE);
			}
		}else {
			rl_apply_status.setVisibility(View.GONE);
			iv_add_user_ll.setVisibility(View.VISIBLE);
		}
	}
	//设置用户数据
	public void setData(
			User user ) {

		this.user = user;
		// In this mode the item-name row and unread badge are hidden. The add-friend control, if
		// the current layout has one, is shown and given the user.
		rl_itemname.setVisibility( View.GONE );
		iv_unreadmessage.setVisibility( View.GONE );
		goto_wechat_rl.setClickable( false );
		tv_content.setText( this.user.getIntroduce() );
		ImageLoadHelper.displayImage( this.user.getPhoto(), iv_user_face );
		tv_user_name.setText( ShareTypeConstants.highlightKeyword( this.user.getName(), keyword ) );

		if(null != addFriendRL) {
			addFriendRL.setVisibility( View.VISIBLE );
			addFriendRL.setUserData( user );
		}
	}

	/**
	 * Receives the approve or refuse view, tagged with its user, after a successful request.
	 */
	private OnClickListener callbackListener;
}
