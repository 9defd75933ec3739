/*
 * Renders one of several records into a shared chat-list row: a service, club, enterprise,
 * message, phone contact, or the fixed new-friends entry. Each setter writes only the views it
 * handles, so on a reused row any view a setter skips keeps its earlier value. For example,
 * setMessage and setPhoneUser do not call showPP, and setPhoneUser loads no avatar. Every unread
 * badge follows the same rule: a count of 0 or less hides it, 1 to 98 shows the number on the
 * normal background, and 99 or more shows "99+" on the long background.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Ent;
import com.raltevia.weixue.entity.Message;
import com.raltevia.weixue.entity.PhoneUser;
import com.raltevia.weixue.entity.ServiceInfo;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.AvatarLoader;

public class SchoolMateNewItemLayout extends LinearLayout {

	private Context mContext;
	private ImageView face;
	private TextView name;
	private TextView content;
	private TextView contentTime;
	private TextView unReadNum;
	private RelativeLayout itemll;
	private View divide;
	private TextView namepp;
	private LinearLayout top;

	public SchoolMateNewItemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		init();
	}

	public SchoolMateNewItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public SchoolMateNewItemLayout(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	/**
	 * Every constructor inflates school_mate_new_item into this view and caches its children here.
	 */
	private void init() {
		LayoutInflater.from(mContext).inflate(R.layout.school_mate_new_item, this);
		face = (ImageView) findViewById(R.id.iv_user_face);
		name = (TextView) findViewById(R.id.tv_user_name);
		content = (TextView) findViewById(R.id.tv_content);
		contentTime = (TextView) findViewById(R.id.tv_content_time);
		unReadNum = (TextView) findViewById(R.id.iv_unreadmessage);
		namepp = (TextView) findViewById(R.id.namepp);
		divide = findViewById(R.id.divide_line);
		itemll = (RelativeLayout) findViewById(R.id.school_mate_item_ll);
		top = (LinearLayout) findViewById(R.id.top);
	}

	// 设置推送的值
	public void setServ(ServiceInfo serv) {
		// Hides the section header and resets the padding, so a row reused from a header row loses
		// its header.
		showPP(false, null);
		if (!StringUtils.isEmpty(serv.getName())) {
			name.setText(serv.getName());
		} else {
			name.setText("");
		}
		// Time and preview are GONE, not just blank, when their strings are empty, so the row
		// takes no extra space.
		if (!StringUtils.isEmpty(serv.getLast_msg_time())) {
			contentTime.setVisibility(View.VISIBLE);
			contentTime.setText(DateUtils.formatTime(serv.getLast_msg_time()));
		} else {
			contentTime.setVisibility(View.GONE);
		}
		if (!StringUtils.isEmpty(serv.getLast_msg())) {
			content.setVisibility(View.VISIBLE);
			content.setText(serv.getLast_msg());
		} else {
			content.setVisibility(View.GONE);
		}
		// Example: 5 shows "5" on the normal background; 99 or 150 shows "99+" on the long one.
		if (serv.getUnReadNum() <= 0) {
			unReadNum.setVisibility(View.GONE);
		} else {
			unReadNum.setVisibility(View.VISIBLE);
			if (serv.getUnReadNum() < 99) {
				unReadNum.setBackgroundResource(R.drawable.message_prompt_normal);
				unReadNum.setText(serv.getUnReadNum() + "");
			} else {
				unReadNum.setBackgroundResource(R.drawable.message_prompt_long);
				unReadNum.setText("99+");
			}
		}

		// Loads the logo URL into the avatar with the loader's default options.
		AvatarLoader.displayImage(serv.getLogo(), face, AvatarLoader.getDefaultOptions());
	}

	public void setClub(Club club) {
		// Same sequence as setServ, applied to the club's fields.
		showPP(false, null);
		if (!StringUtils.isEmpty(club.getName())) {
			name.setText(club.getName());
		} else {
			name.setText("");
		}
		if (!StringUtils.isEmpty(club.getLast_msg_time())) {
			contentTime.setVisibility(View.VISIBLE);
			contentTime.setText(DateUtils.formatTime(club.getLast_msg_time()));
		} else {
			contentTime.setVisibility(View.GONE);
		}
		if (!StringUtils.isEmpty(club.getLast_msg())) {
			content.setVisibility(View.VISIBLE);
			content.setText(club.getLast_msg());
		} else {
			content.setVisibility(View.GONE);
		}
		if (club.getUnReadNum() <= 0) {
			unReadNum.setVisibility(View.GONE);
		} else {
			unReadNum.setVisibility(View.VISIBLE);
			if (club.getUnReadNum() < 99) {
				unReadNum.setBackgroundResource(R.drawable.message_prompt_normal);
				unReadNum.setText(club.getUnReadNum() + "");
			} else {
				unReadNum.setBackgroundResource(R.drawable.message_prompt_long);
				unReadNum.setText("99+");
			}
		}

		AvatarLoader.displayImage(club.getLogo(), face, AvatarLoader.getDefaultOptions());
	}

	public void setEnt(Ent ent) {
		showPP(false, null);
		// Enterprise rows never show a time or preview, only name, badge and logo.
		contentTime.setVisibility(View.GONE);
		content.setVisibility(View.GONE);
		if (!StringUtils.isEmpty(ent.getName())) {
			name.setText(ent.getName());
		} else {
			name.setText("");
		}
		if (ent.getUnReadNum() <= 0) {
			unReadNum.setVisibility(View.GONE);
		} else {
			unReadNum.setVisibility(View.VISIBLE);
			if (ent.getUnReadNum() < 99) {
				unReadNum.setBackgroundResource(R.drawable.message_prompt_normal);
				unReadNum.setText(ent.getUnReadNum() + "");
			} else {
				unReadNum.setBackgroundResource(R.drawable.message_prompt_long);
				unReadNum.setText("99+");
			}
		}

		AvatarLoader.displayImage(ent.getLogo(), face, AvatarLoader.getDefaultOptions());
	}

	public void setMessage(Message message, boolean isRecently) {
		// The flag controls only visibility; the time text below is still updated whenever it is
		// non-empty.
		if (isRecently) {
			contentTime.setVisibility(View.VISIBLE);
			content.setVisibility(View.VISIBLE);
			// The last message is set without an empty check, unlike the name and time.
			content.setText(message.getLast_msg());
		} else {
			contentTime.setVisibility(View.GONE);
			content.setVisibility(View.GONE);
		}
		if (!StringUtils.isEmpty(message.getLast_msg_time())) {
			contentTime.setText(DateUtils.formatTime(message.getLast_msg_time()));
		}
		if (!StringUtils.isEmpty(message.getUser_name())) {
			name.setText(message.getUser_name());
		} else {
			name.setText("");
		}
		if (message.getUnread_num() <= 0) {
			unReadNum.setVisibility(View.GONE);
		} else {
			unReadNum.setVisibility(View.VISIBLE);
			if (message.getUnread_num() < 99) {
				unReadNum.setBackgroundResource(R.drawable.message_prompt_normal);
				unReadNum.setText(message.getUnread_num() + "");
			} else {
				unReadNum.setBackgroundResource(R.drawable.message_prompt_long);
				unReadNum.setText("99+");
			}
		}

		AvatarLoader.displayImage(message.getUser_photo(), face, AvatarLoader.getDefaultOptions());
	}

	public void setPhoneUser(PhoneUser phoneuser, boolean isRecent) {
		// In recent mode the preview line shows the user id; the time view's text is not set here.
		if (isRecent) {
			contentTime.setVisibility(View.VISIBLE);
			content.setVisibility(View.VISIBLE);
			content.setText(phoneuser.getUser_id());
		} else {
			contentTime.setVisibility(View.GONE);
			content.setVisibility(View.GONE);
		}
		if (!StringUtils.isEmpty(phoneuser.getName())) {
			name.setText(phoneuser.getName());
		} else {
			name.setText("");
		}
		// Phone contacts never show an unread badge.
		unReadNum.setVisibility(View.GONE);

	}

	/**
	 * With isshow true the header shows the given text and the top padding drops to 2dp; otherwise
	 * the header is hidden and the top padding is 10dp. Bottom padding is 10dp in both cases,
	 * converted to pixels for the screen density.
	 */
	public void showPP(boolean isshow, String name) {
		if (isshow) {
			top.setVisibility(View.VISIBLE);
			namepp.setText(name);
			itemll.setPadding(0, DensityUtils.dip2px(mContext, 2.0F), 0, DensityUtils.dip2px(mContext, 10.0F));
		} else {
			top.setVisibility(View.GONE);
			itemll.setPadding(0, DensityUtils.dip2px(mContext, 10.0F), 0, DensityUtils.dip2px(mContext, 10.0F));
		}
	}

	/**
	 * Only name, avatar and badge change; time, preview and header keep their previous state.
	 */
	public void getNewFriend(int num) {
		name.setText("新朋友");
		face.setImageResource(R.drawable.new_friend);

		if (num <= 0) {
			unReadNum.setVisibility(View.GONE);
		} else {
			unReadNum.setVisibility(View.VISIBLE);
			if (num < 99) {
				unReadNum.setBackgroundResource(R.drawable.message_prompt_normal);
				unReadNum.setText(num + "");
			} else {
				unReadNum.setBackgroundResource(R.drawable.message_prompt_long);
				unReadNum.setText("99+");
			}
		}
	}

}
