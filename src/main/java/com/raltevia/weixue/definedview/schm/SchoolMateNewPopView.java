/*
 * A single shared popup, across the whole process, for picking or creating a group and adding a
 * user to it. Callers use getInstance, then updateSchoolMateNewPop with the groups, setUser,
 * optionally setOnOkListener, then showAtLocation. OK turns the checked index into
 * selectedGroupId, dismisses, and calls addMyUserGroupMember. On success it marks the user as
 * followed, broadcasts a focus intent, increments the current user's follow count and calls the OK
 * listener. The create icon calls saveMyUserGroup and puts the new group first in the list.
 */
package com.raltevia.weixue.definedview.schm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.RadioGroupWrapper;
import com.raltevia.weixue.entity.Group;
import com.raltevia.weixue.entity.PersonalHomePage;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.GroupService;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SchoolMateNewPopView {

	/**
	 * Replaced on every getInstance call; service calls cast it to Activity, so the latest caller
	 * must be an Activity.
	 */
	private static Context mContext;
	private static SchoolMateNewPopView instance;
	private PopupWindow popupWindow;
	private static GroupService groupService;
	private RadioGroupWrapper popRG;
	private View contentView, hideV;
	private Button popBt;
	private Button popCancelBt;
	private RelativeLayout contentViewRL;
	private View.OnClickListener onOkListener;
	private String TAG_USER = "TAG_USER";
	private String TAG_HOMEPAGE = "TAG_HOMEPAGE";
	/**
	 * Index into mGroupList of the checked option, or -1 when none is checked.
	 */
	private int selectPosition = -1;
	private List<Group> mGroupList = new ArrayList<Group>();
	private User user = null;
	private PersonalHomePage PersonalHomePage = null;
	/**
	 * Chooses whether saveUserToGroup reads user or PersonalHomePage; while it is "", the request
	 * carries an empty user id.
	 */
	private String userTag = "";
	private String selectedGroupId = "";

	/**
	 * The context and GroupService are rebuilt on each call, but the views are inflated only once,
	 * with the first caller's context.
	 */
	public static SchoolMateNewPopView getInstance(Context mContext) {
		SchoolMateNewPopView.mContext = mContext;
		groupService = new GroupService(SchoolMateNewPopView.mContext);
		if (instance == null) {
			instance = new SchoolMateNewPopView();
		}
		return instance;
	}

	private SchoolMateNewPopView() {
		init();
	}

	private void init() {
		contentView = LayoutInflater.from(mContext).inflate(R.layout.school_mate_new_pop, null);
		hideV = contentView.findViewById(R.id.shade_v);
		contentViewRL = (RelativeLayout) contentView.findViewById(R.id.content_rl);
		popRG = (RadioGroupWrapper) contentView.findViewById(R.id.school_mate_new_pop_rb);
		popRG.setRightDrawble(R.drawable.checkbox);
		final EditText popEt = (EditText) contentView.findViewById(R.id.school_mate_new_pop_et);
		ImageView popIv = (ImageView) contentView.findViewById(R.id.school_mate_new_pop_iv);
		popBt = (Button) contentView.findViewById(R.id.school_mate_new_pop_bt);
		popCancelBt = (Button) contentView.findViewById(R.id.school_mate_new_pop_cancle_bt);
		popupWindow = new PopupWindow(mContext);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(contentView);
		popRG.setOnCheckedChangedListener(new RadioGroupWrapper.OnCheckedChangedListener() {
			@Override
			public void onChanged(int viewId, boolean isChecked, String checkedContent) {
				// Only checks update the index; an uncheck leaves the previous value in place.
				if (isChecked)
					selectPosition = viewId;
			}
		});
		popIv.setOnClickListener(new View.OnClickListener() {// 保存新分组
					@Override
					public void onClick(View v) {
						String name = popEt.getText().toString().trim();
						// An empty or blank name only shows a hint, and the popup stays open.
						if (StringUtils.isEmpty(name)) {
							ToastUtils.showHint(mContext, "请填写组名！！");
						} else {
							popEt.setText("");
							saveNewGroup(name);
						}
					}
				});

		popBt.setOnClickListener(new View.OnClickListener() {// 保存成员到分组
					@Override
					public void onClick(View v) {
						// With nothing checked, an empty group id is sent to the service.
						if (selectPosition < 0) {
							selectedGroupId = "";
						} else {
							// Example: with groups [A id 7, B id 0], checking position 1 sends
							// "0".
							selectedGroupId = mGroupList.get(selectPosition).getGroup_id() + "";
						}
						// Dismissing first triggers onDismiss, which clears the new-group text.
						popupWindow.dismiss();
						saveUserToGroup();
					}
				});
		popCancelBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		hideV.setOnClickListener(new View.OnClickListener() {// 隐藏窗口
					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				popEt.setText("");
			}
		});
	}

	public SchoolMateNewPopView updateSchoolMateNewPop(List<Group> mGroupList) {
		// A null or empty list becomes a single default group with id 0 and no members, so the
		// list is never empty afterwards.
		if (mGroupList != null && mGroupList.size() > 0) {
			// The caller's list object is kept as is, so later group creation adds to that same
			// list.
			this.mGroupList = mGroupList;
		} else {
			this.mGroupList = new ArrayList<Group>();
			Group group = new Group();
			group.setGroup_id(0);
			group.setName("默认分组");
			group.setUser_num(0);
			this.mGroupList.add(group);
		}
		List<String> groupNames = new ArrayList<String>();
		for (Group group : this.mGroupList) {
			groupNames.add(group.getName());
		}

		// Options are added in list order, so a checked index maps directly to its Group.
		popRG.setOptions(groupNames).commit();
		if (this.mGroupList.size() >= 3 && this.mGroupList.size() <= 8) {
			this.mGroupList.size();
		}
		popupWindow.update();
		return instance;
	}

	// 添加用户
	public SchoolMateNewPopView setUser(User user) {
		this.user = user;
		userTag = TAG_USER;
		return instance;
	}

	// 个人主页 用户
	public SchoolMateNewPopView setUser(PersonalHomePage pp) {
		userTag = TAG_HOMEPAGE;
		this.PersonalHomePage = pp;
		return instance;
	}

	public SchoolMateNewPopView setOnOkListener(View.OnClickListener onClickListener) {
		this.onOkListener = onClickListener;
		return instance;
	}

	// 接口,先添加组名
	private void saveNewGroup(final String name) {
		groupService.saveMyUserGroup((Activity) mContext, "", name, new AbsService.ServiceCallback() {
			@Override
			public void callback(Object... t) {
				if (t[0] != null) {
					// The first callback value is parsed as the new group id; text that is not a
					// number throws NumberFormatException.
					int id = Integer.valueOf(t[0].toString());
					Group group = new Group();
					group.setGroup_id(id);
					group.setName(name);
					group.setUser_num(0);
					// A leading group with id -1 is replaced; the default group (id 0) stays, e.g.
					// [default 0] becomes [new 12, default 0].
					if (mGroupList.get(0).getGroup_id() == -1)
						mGroupList.remove(0);
					mGroupList.add(0, group);// add一个新添加的
					updateSchoolMateNewPop(mGroupList);
					// Indices shift after the insert, so the check and selectPosition are reset.
					popRG.clearChecked();
					selectPosition = -1;
				}
			}
		});
	}

	// 接口,再添加人到组名
	private void saveUserToGroup() {
		String userId = "";
		if (TAG_USER.equals(userTag)) {
			userId = user.getUser_id() + "";
		} else if (TAG_HOMEPAGE.equals(userTag)) {
			userId = PersonalHomePage.getUser_id() + "";
		}
		final String uesrID = userId;
		groupService.addMyUserGroupMember((Activity) mContext, selectedGroupId, uesrID, new AbsService.ServiceCallback() {
			@Override
			public void callback(Object... t) {
				selectPosition = -1;
				// The first callback value is cast to Boolean; when it is false, only
				// selectPosition is reset.
				if ((Boolean) t[0]) {
					if (TAG_USER.equals(userTag))
						user.setIs_focus("1");
					else if (TAG_HOMEPAGE.equals(userTag))
						PersonalHomePage.setIs_focus(true);
					Intent intent = ConfigBoradCastReceiver.createConfigIntent();
					intent.putExtra("action", "focus");
					intent.putExtra("userId", uesrID);
					intent.putExtra("Isfocus", true);
					mContext.sendBroadcast(intent);
					// The cached follow count is raised locally by one, with no fresh read from
					// the server.
					int focsum = UserManager.getCurrentUser().getFollow_num();
					UserManager.getCurrentUser().setFollow_num(focsum + 1);
					if (onOkListener != null)
						onOkListener.onClick(popBt);
				}
			}
		});

	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		if (popupWindow != null) {
			if (popRG != null) {
				// Clears any check left from the last showing, so a stale index is not reused.
				popRG.clearChecked();
				selectPosition = -1;
			}
			popupWindow.showAtLocation(parent, gravity, x, y);
		}
	}
}
