/*
 * Shows an add-friend button for one user and, when tapped, opens a note dialog and sends a friend
 * application. Each setUserData overload turns its input into a User and sets the status text for
 * existing friends. It then calls setFollowImg to choose visibility and style, and setListener to
 * wire the click. setType only stores a value that changeStyle reads inside setFollowImg, so a
 * type set after setUserData takes effect only on the next setUserData call.
 */
package com.raltevia.weixue.definedview.schm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.entity.PersonalHomePage;
import com.raltevia.weixue.entity.PhoneUser;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.DialogUtils;

public class SchmAddFriend extends LinearLayout {

	private Context context;
	private RelativeLayout followRL;
	private ImageView followIV;
	private TextView followTV;
	private PmService service;
	private User user;
	/**
	 * getInstance also makes this view's context the context of the shared popup's static fields.
	 */
	SchoolMateNewPopView mSchoolMateNewPopView;
	private int type;
	/**
	 * Holds the dialog from the most recent click, so the service callback can dismiss it.
	 */
	private WxDefineDialog dialog = null;
	/**
	 * Text shown in the row when the user is already a friend; setUserData sets it to statusAdded.
	 */
	private String status = "";
	private String statusWait = "等待验证";
	private String statusAdded = "已是好友";

	public SchmAddFriend(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public SchmAddFriend(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public SchmAddFriend(Context context) {
		super(context);
		this.context = context;
		init();
	}

	/**
	 * Every constructor calls this, so the service and the three follow views are set before any
	 * other method runs.
	 */
	private void init() {
		service = new PmService(context);
		LayoutInflater.from(context).inflate(R.layout.schm_add_friend, this);
		followRL = (RelativeLayout) findViewById(R.id.follow_rl);
		followIV = (ImageView) findViewById(R.id.follow_rl_iv);
		followTV = (TextView) findViewById(R.id.follow_rl_tv);
		mSchoolMateNewPopView = SchoolMateNewPopView.getInstance(context);
	}

	public void setType(int type) {
		this.type = type;

	}

	/**
	 * Type 0 fully restores the row, including visibility, clickable and enabled, after a disabled
	 * friend state. Type 1 recolours the row and restores clickable and enabled. Any
	 * other value changes nothing.
	 */
	private void changeStyle(int type) {
		// Type 0 also forces the row VISIBLE; type 1 leaves visibility as setFollowImg set it.
		if (0 == type) {
			followRL.setVisibility(View.VISIBLE);
			followRL.setBackgroundResource(R.drawable.add_focus_bg);
			followIV.setImageResource(R.drawable.add_focus_img);
			followTV.setText(getResources().getText(R.string.schm_add_friend));
			followTV.setTextColor(context.getResources().getColor(R.drawable.add_focus_text));
			followRL.setClickable(true);
			followRL.setEnabled(true);
		} else if (1 == type) {
			followRL.setBackgroundResource(R.drawable.shape_green);
			followIV.setImageResource(R.drawable.follow_white);
			followTV.setTextColor(getContext().getResources().getColor(R.color.white));
			followTV.setText(getResources().getText(R.string.schm_add_friend));
			followRL.setClickable(true);
			followRL.setEnabled(true);
		}
	}

	/**
	 * user must be non-null, because is_friend() is called on it; status is set before
	 * setFollowImg, which displays it.
	 */
	public void setUserData(final User user) {
		this.user = user;
		if (user.is_friend())
			status = statusAdded;
		setFollowImg();
		setListener();
	}

	public void setUserData(final PhoneUser user) {
		// The friend check runs on the converted User, not on the PhoneUser.
		this.user = user.convert2User();
		if (this.user.is_friend())
			status = statusAdded;
		setFollowImg();
		setListener();
	}

	public void setUserData(final PersonalHomePage pp) {
		this.user = pp.convert2User();
		if (user.is_friend())
			status = statusAdded;
		setFollowImg();
		setListener();
	}

	private void setFollowImg() {
		// When can_focus is false the row is hidden and nothing else is restyled or reset.
		if (user.getCan_focus()) {
			followRL.setVisibility(View.VISIBLE);
		} else {
			followRL.setVisibility(View.GONE);
			return;
		}
		// A friend row is white, grey-iconed, shows status and is disabled, so taps do nothing.
		if (user.is_friend()) {
			followRL.setBackgroundColor(Color.WHITE);
			followIV.setImageResource(R.drawable.followed_left_grey);
			followTV.setText(status);
			followTV.setTextColor(context.getResources().getColor(R.color.color_4));
			followRL.setClickable(false);
			followRL.setEnabled(false);
		} else {
			changeStyle(type);
		}

	}

	private void setListener() {
		followRL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap builds a new dialog and replaces the field, so the callback dismisses
				// the latest one.
				dialog = DialogUtils.getFriendNOteDialog(getContext(), new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The note text arrives as the clicked view's tag and is cast to String.
						String filling = (String) v.getTag();
						// The view's context is cast to Activity, so this row must be hosted in an
						// Activity.
						service.applyUserPm((Activity) context, user.getUser_id(), filling, new AbsService.ServiceCallback() {
							@Override
							public void callback(Object... t) {
								// On the callback the dialog is closed and a toast shown; the
								// row's own style is not changed.
								dialog.dismissDialog();
								ToastUtils.showMessage(context, "已发送,等待验证");
							}
						});
					}
				});
			}
		});
	}

}
