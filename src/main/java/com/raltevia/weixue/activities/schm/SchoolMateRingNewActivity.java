/*
 * Lets the user pick contacts from a letter-indexed list and then either creates a new group
 * through ClubService (type 0) or returns the chosen ids, names and photos to the caller (type 1).
 * init reads the intent extras and then calls, in order, showReferInfo, initViews, initData,
 * setListener and initLetterListView. The adapters are built only when the async contact fetch in
 * initData calls back. Selection lives in two parallel structures kept in step by the two adapter
 * listeners: selectLists holds a checked flag per position in userLists, and selectItems holds the
 * chosen users. A floating letter overlay is added to the WindowManager at start and removed in
 * onDestroy.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.SchoolMateAdapter;
import com.raltevia.weixue.adapter.SelectedUserAdapter;
import com.raltevia.weixue.activities.learn.LearnSelectedNoteBookAcitvity;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.HorizontalListView;
import com.raltevia.weixue.definedview.LetterListView;
import com.raltevia.weixue.definedview.LetterListView.OnTouchingLetterChangedListener;
import com.raltevia.weixue.definedview.LimitEditText;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.SchMFrament;
import com.raltevia.weixue.service.AbsService.ServiceCallback;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建学友圈页面
 */
@InjectedActivity
@ContentLayout(layout = R.layout.school_mate_ring_new)
public class SchoolMateRingNewActivity extends BaseActivity {
	@ViewInject(id = R.id.school_mate_ring_new_lv)
	private ListView userLv;
	@ViewInject(id = R.id.school_mate_ring_new_letter_listview)
	private LetterListView letterListView;

	@ViewInject(id = R.id.school_mate_refer_name)
	private TextView school_mate_refer_name;
	@ViewInject(id = R.id.school_mate_refer_iv)
	private ImageView refer_iv;
	@ViewInject(id = R.id.school_mate_refer_ll)
	private LinearLayout refer_ll;
	@ViewInject(id = R.id.school_mate_refer_tv)
	private TextView refer_tv;

	@ViewInject(id = R.id.temp_ll)
	private View temp_ll;

	@ViewInject(id = R.id.school_mate_ring_new_hlv)
	private HorizontalListView horizontalListView;

	@ViewInject(id = R.id.school_mate_ring_new_top_layout)
	private View topLayout;

	/**
	 * Read from the "type" extra with default 0. Value 1 hides the top layout, titles the page
	 * "选择联系人" and returns the selection as a result instead of calling the service.
	 */
	private int option_type;// 0创建新的分组 1 一对多聊天拉人入群

	private ClubService service;
	private SchoolMateAdapter adapter;
	private SelectedUserAdapter adapter2;
	private List<User> userLists;
	/**
	 * Selected users in the order they were picked. The same list is passed to
	 * SelectedUserAdapter, so the horizontal strip shows it after notifyDataSetChanged.
	 */
	private List<User> selectItems = new ArrayList<User>();

	private TextView txtOverlay;;
	private DisapearThread disapearThread;

	private int scrollState;

	/**
	 * Set to true once a book or lesson name is shown. From then on the reference row no longer
	 * opens the picker.
	 */
	private boolean isRefer;

	private String referToName;
	private String referToAuthor;

	private Handler handler;
	private WindowManager windowManager;

	/**
	 * Comma-joined ids built by getSelectedUserIDs, e.g. users 5 and 9 give "5,9".
	 */
	private String userIDS = "";
	private String clubDefaultName = "";
	private String sureStr = "确定";

	/**
	 * Checked flag per index of userLists. setListview fills it with false for every position.
	 */
	private SparseBooleanArray selectLists;
	@ViewInject(id = R.id.shool_mate_name)
	private LimitEditText school_mate_name;

	/**
	 * Comma-separated names and photos of the selected users, with "0" written where a name or
	 * photo is empty. They are sent back only in type 1 mode.
	 */
	private StringBuffer selectName = new StringBuffer();
	private StringBuffer selectPhoto = new StringBuffer();

	private String bookId = "";
	private String lessonId = "";
	/**
	 * Ids taken from the "userIds" extra. Matching users are dropped from the list by
	 * reMoveExistIds.
	 */
	private ArrayList<String> userIds = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		option_type = getIntent().getIntExtra("type", 0);
		userIds = getIntent().getStringArrayListExtra("userIds");
		// A missing extra reads as the -1 default, so lessonId and bookId stay "" unless an id was
		// passed.
		if (getIntent().getIntExtra("lesson_id", -1) != -1) {
			lessonId = String.valueOf(getIntent().getIntExtra("lesson_id", -1));
		}
		if (getIntent().getIntExtra("book_id", -1) != -1) {
			bookId = String.valueOf(getIntent().getIntExtra("book_id", -1));
		}
		referToName = getIntent().getStringExtra("name");
		referToAuthor = getIntent().getStringExtra("author");
		// This runs before initData, which sets the title again: type 1 overrides it, otherwise
		// referToName wins when present.
		showReferInfo();
		initViews();
		initData();
		setListener();
		initLetterListView();
	}

	private void setListener() {
		refer_ll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Request code 11 must match the check in onActivityResult. Once a reference is
				// set, isRefer blocks reopening the picker.
				if (!isRefer) {
					Intent intent = new Intent(SchoolMateRingNewActivity.this, LearnSelectedNoteBookAcitvity.class);
					intent.putExtra("come_from", "share");
					startActivityForResult(intent, 11);
				}
			}
		});

		school_mate_name.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Clears the hint and shows the cursor on touch. Returning false lets the EditText
				// still handle the touch itself.
				school_mate_name.setHint("");
				school_mate_name.setCursorVisible(true);
				return false;
			}
		});
	}

	private void initViews() {
		if (option_type == 1) {
			topLayout.setVisibility(View.GONE);
			// The new params copy the index's current size and add a 50dp top margin aligned to
			// the parent's right, because the hidden top layout no longer takes that space.
			ViewGroup.LayoutParams layoutParams = letterListView.getLayoutParams();
			RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(layoutParams);
			relativeLayout.setMargins(0, DensityUtils.dip2px(this, 50.0F), 0, 0);
			relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			letterListView.setLayoutParams(relativeLayout);
		}
		// The cursor stays hidden until the first touch shows it.
		school_mate_name.setCursorVisible(false);
		setHorizontalListViewVisibility();
	}

	private void setHorizontalListViewVisibility() {
		if (selectItems.size() != 0) {
			// The 70dp bottom padding keeps the last rows of the list above the strip of selected
			// avatars while it is visible.
			userLv.setPadding(0, 0, 0, DensityUtils.dip2px(this, 70.0F));
			horizontalListView.setVisibility(View.VISIBLE);
		} else {
			userLv.setPadding(0, 0, 0, 0);
			horizontalListView.setVisibility(View.GONE);
		}
	}

	private void initData() {
		// This 12-character limit matches the truncation of the default name in
		// getSelectedUserIDs.
		school_mate_name.setLimitNum(12);
		school_mate_name.setClean(false);
		service = new ClubService(this);
		TitleBarUtils.setLeftText(this, "返回");
		if (option_type == 1) {
			TitleBarUtils.setTitle(this, "选择联系人");
		} else if (!StringUtils.isEmpty(referToName)) {
			TitleBarUtils.setTitle(this, referToName);
		} else {
			TitleBarUtils.setTitle(this, "新建学友圈");
		}
		TitleBarUtils.setRightText(sureStr, this, new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Disabled while handling the tap so a second tap can't submit twice. It is
				// enabled again on an empty selection or a failed create; on success the page
				// closes.
				v.setClickable(false);
				if (selectItems.size() == 0) {
					showMessage("请至少选择一人加入学友圈");
					v.setClickable(true);
				} else {
					// Sets clubDefaultName from the joined names first, and then a typed name or
					// referToName overrides it. Example: users "A" and "B", an empty field and no
					// reference give the name "AB".
					getSelectedUserIDs();
					String userName = school_mate_name.getText().toString();
					if (!StringUtils.isEmpty(userName)) {
						clubDefaultName = userName;
					} else if (!StringUtils.isEmpty(referToName)) {
						clubDefaultName = referToName;
					}
					if (option_type == 1) {
						Intent intent = new Intent();
						intent.putExtra("user_ids", userIDS);
						intent.putExtra("select_name", selectName.toString());
						intent.putExtra("select_photo", selectPhoto.toString());
						setResult(RESULT_OK, intent);
						onBackLa();
					} else if (option_type == 0) {
						service.createSchoolMateRing(SchoolMateRingNewActivity.this, clubDefaultName, userIDS, "", "", bookId, lessonId,
								new ServiceCallback() {
									@Override
									public void callback(Object... obj) {
										// Callback contract: obj[0] is a Boolean success flag,
										// obj[1] the new club id as a numeric string, obj[2] the
										// logo.
										if ((Boolean) obj[0]) {
											int clubId = Integer.valueOf((String) obj[1]);
											String logo = (String) obj[2];
											Club club = new Club();
											club.setClub_id(clubId);
											club.setLogo(logo);
											Log.d("dev", "logo" + logo);
											club.setName(clubDefaultName);
											// Index key is the upper-cased pinyin of the first
											// character, or "" for an empty name.
											club.setName_pin(StringUtils.isEmpty(clubDefaultName) ? "" : LogUtil.getInstance().toPinyin(clubDefaultName.substring(0, 1)).toUpperCase());
											club.setIs_creator("1");
											// The club is stored and the group fragment is told by
											// broadcast before this page finishes with RESULT_OK.
											ApplicationInfo.getInstance().saveTempData(LoginActivity.LOGINCLUB, 0, club);
											sendBroadCastSuper(SchMFrament.ACTION_CREATE_SCHOOL_MATE);
											setResult(RESULT_OK);
											onBackLa();
										} else {
											v.setClickable(true);
										}
									}
								});
					}
				}
			}
		});
		// Runs asynchronously: adapter, adapter2 and selectLists stay null until this callback
		// filters the list and builds them.
		service.getSchoolMateList(SchoolMateRingNewActivity.this, new ServiceCallback() {
			@Override
			public void callback(Object... obj) {
				userLists = (List<User>) obj[0];
				removeWeixueAssitance();
				reMoveExistIds();
				setListview();
			}
		});
	}

	private void removeWeixueAssitance() {
		if (!ListUtils.isEmpty(userLists)) {
			for (int i = 0; i < userLists.size(); i++) {
				// Removes only the first user with id 2; the break also prevents index skipping
				// after the removal.
				if (userLists.get(i).getUser_id() == 2) {
					userLists.remove(userLists.get(i));
					break;
				}
			}
		}
	}

	private void reMoveExistIds() {
		if (!ListUtils.isEmpty(userLists)) {
			// Walks backwards so removing an entry does not shift the unvisited ones. Each user id
			// is compared as a string against every passed id.
			for (int i = userLists.size() - 1; i >= 0; i--) {
				User user = userLists.get(i);
				String str = user.getUser_id() + "";
				if (!ListUtils.isEmpty(userIds)) {
					for (String string : userIds) {
						if (str.equals(string)) {
							userLists.remove(user);
							Log.d("dev", user.getName());
						}
					}
				}
			}
		}
	}

	/**
	 * Ids are joined with a trailing comma that is trimmed at the end: [5, 9] gives "5,9," and
	 * then "5,9". Names are joined with no separator for the default name. A name longer than 12
	 * characters becomes its first 12 plus "...".
	 */
	private void getSelectedUserIDs() {
		StringBuffer sb = new StringBuffer();
		StringBuffer nameSb = new StringBuffer();
		for (int i = 0; i < selectItems.size(); i++) {
			User user = selectItems.get(i);
			sb.append(user.getUser_id()).append(",");
			nameSb.append(user.getName());
			// Adds the separator only when the buffer already has content, so the text never
			// starts with a comma. The buffers carry over whatever they held before this call.
			if (!StringUtils.isEmpty(selectName.toString())) {
				selectName.append(",");
			}
			selectName.append(StringUtils.isEmpty(user.getName()) ? "0" : user.getName());

			if (!StringUtils.isEmpty(selectPhoto.toString())) {
				selectPhoto.append(",");
			}

			selectPhoto.append(StringUtils.isEmpty(user.getPhoto()) ? "0" : user.getPhoto());
		}
		userIDS = sb.toString();
		clubDefaultName = nameSb.toString();
		if (!StringUtils.isEmpty(clubDefaultName) && clubDefaultName.length() > 12) {
			clubDefaultName = StringUtils.truncate(clubDefaultName, 12) + "...";
		}
		if (!StringUtils.isEmpty(userIDS)) {
			userIDS = StringUtils.removeLast(userIDS, 1);
		}
	}

	private void setListview() {
		// Keys are positions in userLists after filtering, so they line up with the rows of
		// SchoolMateAdapter.
		selectLists = new SparseBooleanArray(userLists.size());
		for (int i = 0; i < userLists.size(); i++) {
			selectLists.put(i, false);
		}
		adapter = new SchoolMateAdapter(this, userLists, selectLists);
		adapter2 = new SelectedUserAdapter(this, selectItems);
		adapter2.setItemSize(DensityUtils.dip2px(this, 40.0F), DensityUtils.dip2px(this, 40.0F));
		adapter2.setRemoveListener(new SelectedUserAdapter.SelectedUserRemoveListener() {

			@Override
			public void onChened(int position) {
				// Removes the user by strip position, then finds that user in userLists to clear
				// its check flag. indexOf gives -1 if the user is not there, and then no flag
				// changes.
				int index = userLists.indexOf(selectItems.remove(position));
				sureStr = "确定" + "(" + selectItems.size() + ")";
				TitleBarUtils.setRightText(sureStr, SchoolMateRingNewActivity.this);
				if (index != -1) {
					selectLists.put(index, false);
				}
				adapter2.notifyDataSetChanged();
				adapter.notifyDataSetChanged();
				setHorizontalListViewVisibility();
			}
		});
		adapter.setCheckListener(new SchoolMateAdapter.SchoolMateAdapterCheckListener() {
			@Override
			public void onChenged(int position, boolean check) {
				// Here position indexes userLists, so the flag and the added or removed user refer
				// to the same row.
				selectLists.put(position, check);
				if (check) {
					selectItems.add(userLists.get(position));
				} else {
					selectItems.remove(userLists.get(position));
				}
				sureStr = "确定" + "(" + selectItems.size() + ")";
				TitleBarUtils.setRightText(sureStr, SchoolMateRingNewActivity.this);
				adapter2.notifyDataSetChanged();
				setHorizontalListViewVisibility();
			}
		});
		userLv.setAdapter(adapter);
		horizontalListView.setAdapter(adapter2);
	}

	private void initLetterListView() {
		txtOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.list_popup_char_hint, null);
		txtOverlay.setVisibility(View.INVISIBLE);
		// The overlay is a separate application window that is neither focusable nor touchable, so
		// touches still reach the list beneath it.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(txtOverlay, lp);
		handler = new Handler();
		disapearThread = new DisapearThread();
		letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 11 && resultCode == RESULT_OK) {
			// A -1 result means the picker sent no id, and the current id is kept.
			int new_bookid = data.getIntExtra("book_id", -1);
			if (new_bookid != -1) {
				bookId = String.valueOf(new_bookid);
			}

			int new_lessonid = data.getIntExtra("lesson_id", -1);
			if (new_lessonid != -1) {
				lessonId = String.valueOf(new_lessonid);
			}
			// Name and author are replaced even when absent; showReferInfo acts only on a
			// non-empty name.
			referToName = data.getStringExtra("save_to_name");
			referToAuthor = data.getStringExtra("save_to_author");
			showReferInfo();
		}
	}

	private void showReferInfo() {
		if (!StringUtils.isEmpty(referToName)) {
			TitleBarUtils.setTitle(this, referToName);
			isRefer = true;
			if (!StringUtils.isEmpty(referToAuthor)) {
				school_mate_refer_name.setText(referToName + "—" + referToAuthor);
			} else {
				school_mate_refer_name.setText(referToName);
			}
			changeState();
		}
	}

	/**
	 * Marks the reference as chosen: white background, row not clickable, prompt text hidden, icon
	 * shown.
	 */
	private void changeState() {
		refer_ll.setBackgroundColor(Color.WHITE);
		refer_ll.setClickable(false);
		refer_tv.setVisibility(View.GONE);
		refer_iv.setVisibility(View.VISIBLE);
	}

	private class LetterListViewListener implements OnTouchingLetterChangedListener {
		@Override
		public void onTouchingLetterChanged(final String s) {
			txtOverlay.setVisibility(View.VISIBLE);
			txtOverlay.setText(s);
			// Cancelling before posting restarts the timer, so the overlay hides 1500 ms after the
			// last letter change rather than after the first one.
			handler.removeCallbacks(disapearThread);
			handler.postDelayed(disapearThread, 1500);
		}

		@Override
		public void onTouchingLetterEnd() {
		}
	}

	private class DisapearThread implements Runnable {

		@Override
		public void run() {
			// Hides the overlay only when scrollState equals SCROLL_STATE_IDLE.
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				txtOverlay.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		letterListView.removeView();
		// Detaches the overlay window added in initLetterListView; otherwise it would stay
		// attached after the activity is gone.
		windowManager.removeViewImmediate(txtOverlay);
		ImageLoader2.recordEvent("3003");
	}
}
