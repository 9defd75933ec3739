/*
 * Shows one club or enterprise event post (title, time range, address, text, sign-up deadline,
 * member count, join button, picture grid and comment list) and lets the user join, quit, comment,
 * reply and upload pictures. The Post comes either serialized in the launching intent or is
 * fetched by id through ClubPostService. In the first case addAll builds the UI at once. In the
 * second it runs only after the fetch succeeds. The post, commentList and the two picture lists
 * are shared state, rewritten by service callbacks, onActivityResult and the exit paths. Leaving
 * by the back key or the title button returns the post, its list position and join status to the
 * caller.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.GalleryImageAdapter;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.CommentInputView;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.definedview.PopWindowMenu;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Comment;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.utils.BitmapUtil2;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.FaceTextUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.NetworkUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@InjectedActivity
@ContentLayout(value = R.layout.school_mate_ring_active_detail)
public class SchoolMateRingActiveDetailActivity extends BaseActivity {
	public final String TAG = "SchoolMateRingActiveDetailActivity";
	@ViewInject(value = R.id.club_activity_detail_address)
	private TextView addressTV;
	@ViewInject(value = R.id.club_activity_detail_content)
	private TextView contentTV;
	@ViewInject(value = R.id.club_activity_detail_user)
	private TextView userTV;
	@ViewInject(value = R.id.club_activity_detail_person_num)
	private TextView numTV;
	@ViewInject(value = R.id.club_activity_detail_status)
	private TextView statusTV;
	@ViewInject(value = R.id.club_activity_detail_joinTV)
	private TextView joinTV;
	@ViewInject(value = R.id.club_activity_detail_joinIV)
	private ImageView joinIV;
	@ViewInject(value = R.id.club_activity_detail_times)
	private TextView timeTV;
	@ViewInject(value = R.id.club_activity_detail_registration_ll)
	private LinearLayout numLL;
	@ViewInject(value = R.id.club_activity_detail_doRL)
	private LinearLayout registrationLL;
	@ViewInject(value = R.id.club_activity_detail_commentTV)
	private TextView commentTV;
	@ViewInject(value = R.id.club_activity_detail_joinLL)
	private LinearLayout joinLL;
	@ViewInject(value = R.id.club_activity_detail_commentLL)
	private LinearLayout comment;
	@ViewInject(value = R.id.club_activity_detail_club_scope)
	private TextView clubScopeTV;
	@ViewInject(value = R.id.club_activity_detail_club_scopeLL)
	private LinearLayout clubScopePromptLL;
	@ViewInject(value = R.id.club_activity_detail_limit_numTV)
	private TextView limitNumPromptTV;
	@ViewInject(value = R.id.club_activity_detail_limit_num)
	private TextView limitNumTV;
	@ViewInject(value = R.id.club_activity_detail_offTimeTV)
	private TextView offTimePromptTV;
	@ViewInject(value = R.id.club_activity_detail_offTime)
	private TextView offTimeTV;
	@ViewInject(value = R.id.club_activity_detail_imgGV)
	private MyGridView imgGV;
	@ViewInject(value = R.id.club_active_detail_title)
	private TextView titleTV;
	@ViewInject(value = R.id.club_active_commentLL)
	private LinearLayout commentLL;
	@ViewInject(value = R.id.club_active_detail_sv)
	ScrollView scrollView;

	@ViewInject(value = R.id.club_active_detail_infoRL)
	RelativeLayout infoRL;
	private boolean myJoin;
	private String ent_id;
	/**
	 * Member list from getActiveMember; it stays null until that callback succeeds, and
	 * isJoinForMe and the member screen both read it.
	 */
	private List<User> users;
	private boolean isEnt = false;
	private CommentInputView commentInputView;
	/**
	 * After a load this is the same list object as post.getComment(), so clearing one clears the
	 * other; new comments are inserted at index 0.
	 */
	private List<Comment> commentList;
	private EmptyDataView commentEmptyDataView;
	private EmptyDataView emptyDataView;
	private Post post;
	private BitmapUtil2 bitMapUtilPublic;
	private ClubPostService service;
	private int src_id;
	private PopWindowMenu popWindowMenu;
	private String replyId;

	private String replyName;
	private GalleryImageAdapter galleryImageAdapter = null;
	/**
	 * Full-size URLs and thumbnails are kept as parallel lists, in the same order as
	 * post.getFile(); initFile only appends, so they must be cleared before a reload.
	 */
	private ArrayList<String> pictureImagePaths = new ArrayList<String>();
	private ArrayList<String> pictureImageThum = new ArrayList<String>();
	/**
	 * Index of this post in the caller's list, -1 when not given; it is returned on exit and
	 * broadcast after a quit.
	 */
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The injected view fields are used in init without any lookup, so init must run after
		// super.onCreate.
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		bitMapUtilPublic = new BitmapUtil2();
		post = (Post) getIntent().getSerializableExtra("post");
		isEnt = getIntent().getBooleanExtra("isEnt", false);
		position = getIntent().getIntExtra("position", -1);
		myJoin = getIntent().getBooleanExtra("myJoin", false);
		ent_id = getIntent().getStringExtra("ent_id");
		// With no post extra, only the id is known, so the scroll view stays hidden until the full
		// detail arrives.
		if (post == null) {
			Log.d("post", "here");
			scrollView.setVisibility(View.GONE);
			src_id = getIntent().getIntExtra("src_id", -1);
			post = new Post();
			post.setPost_id(src_id);
			service = new ClubPostService(this);
			if (isEnt) {
				service.setType(ClubPostService.ENT_TYPE, ent_id);
			}
			// Offline, this returns before addAll, so no views are filled and the scroll view
			// stays hidden.
			if (!NetworkUtils.isNetworkAvailable(this))
				return;
			service.getSchoolMateRingActiveDetail(this, post,
					new AbsService.ServiceCallback() {

						@Override
						public void callback(Object... result) {
							// result[0] is the success flag and result[1] the fetched Post, the
							// same shape used by the other detail callback in loadData.
							if ((Boolean) result[0]) {
								Log.d("post", "here2");
								post = (Post) result[1];
								commentList = post.getComment();
								addAll();
								initComment();
								initFile();
								scrollView.setVisibility(View.VISIBLE);
							}
						}
					});
		} else {
			// The intent's post is shown immediately; loadData then refetches it to fill comments
			// and pictures.
			addAll();

			loadData();
		}

	}

	private void addAll() {
		initView();
		commentInputView = new CommentInputView(this);
		commentInputView.setSendListener(new SendCommentListener());
		setListener();
	}

	private void initView() {
		emptyDataView = new EmptyDataView(this, commentLL);
		TitleBarUtils.setTitle(this, "活动详情");
		TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// Comments and files are nulled before the post is serialized into the result, so
				// only its own fields go back to the caller.
				post.setComment(null);
				post.setFile(null);
				bundle.putSerializable("post", post);
				bundle.putInt("position", position);
				bundle.putString("join_status", post.getJoin_status());
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
			}

		});
		titleTV.setText(post.getName());
		// A range within one year uses the shorter month-day format at 14sp; a range across years
		// adds the year and shrinks to 12sp so it fits.
		if (DateUtils.isSameYear(post.getStart_time(), post.getEnd_time())) {
			timeTV.setText(DateUtils.formatDate(post.getStart_time(),
					"MM月dd日 HH:mm") + " - "
					+ DateUtils.formatDate(post.getEnd_time(),
							"MM月dd日 HH:mm"));
			timeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		} else {
			timeTV.setText(DateUtils.formatDate(post.getStart_time(),
					"yyyy年MM月dd日 HH:mm") + " - "
					+ DateUtils.formatDate(post.getEnd_time(),
							"yyyy年MM月dd日 HH:mm"));
			timeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		}

		addressTV.setText(post.getAddress());
		contentTV.setText(post.getContent());

		if (post.hasOffTime()) {// 定制报名终止时间
			offTimePromptTV.setVisibility(View.VISIBLE);
			offTimeTV.setVisibility(View.VISIBLE);
			// Both times are compared as "yyyy-MM-dd HH:mm:ss" strings; while the deadline is
			// still ahead, the remaining time is shown instead of the closed label.
			if (DateUtils.isLater(post.getOff_time(),
					DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"))) {
				offTimeTV.setText(DateUtils.getTimeDifference(post.getOff_time(),
						DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss")));
			} else {
				offTimeTV.setText("已截止");
			}
		} else {
			offTimePromptTV.setVisibility(View.GONE);
			offTimeTV.setVisibility(View.GONE);
		}

		userTV.setText(post.getUser_name());
		// A join status other than "0" or "1" leaves the join button's visibility as the layout
		// set it.
		if ("0".equals(post.getJoin_status())) { // 可以报名
			joinLL.setVisibility(View.VISIBLE);
		} else if ("1".equals(post.getJoin_status())) { // 可退出
			joinLL.setVisibility(View.GONE);
		}

		// A limit of 0 or less hides the limit row; setActiveStatus likewise treats 0 as no limit.
		if (post.getLimit_num() > 0) {
			limitNumTV.setText(post.getLimit_num() + "人");
		} else {
			limitNumTV.setVisibility(View.GONE);
			limitNumPromptTV.setVisibility(View.GONE);
		}

		// setActiveStatus runs after the visibility set above and may hide the join button again,
		// for example when the event is full.
		setActiveStatus();
		regesitOther();
	}

	private void regesitOther() {
		// getService also creates the shared service here when the post came from the intent,
		// which doConfirm and the comment sender rely on later.
		getService().getActiveMember(this, post.getPost_id(),
				new AbsService.ServiceCallback() {
					@Override
					public void callback(Object... result) {
						if ((Boolean) result[0]) {
							users = (List<User>) result[1];
						}
						// Called on failure too, so with users still null the upload button
						// depends only on whether the current user posted the event.
						isShowTakePicture();
					}

				}, false);
	}

	private void isShowTakePicture() {
		if (isJoinForMe()) {
			TitleBarUtils.setRightImageButton(R.drawable.active_picture_update, this,
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(SchoolMateRingActiveDetailActivity.this,
									SchoolMateRingUploadPicActivity.class);
							intent.putExtra("post_id", post.getPost_id());
							intent.putExtra("isEnt", isEnt);
							startActivityForResult(intent, 1024);
						}
					});
		}
	}

	/**
	 * True when the current user is in the member list, or, if that list is null or empty, when
	 * the current user is the poster. Example: members with ids 5 and 7 and current user 7 gives
	 * true; the poster with id 3 is then false unless listed.
	 */
	private boolean isJoinForMe() {
		boolean back = true;
		if (ListUtils.isEmpty(users)) {
			if (UserManager.getUser().getUser_id() != post.getUser_id()) {
				back = false;
			}
		} else {
			back = false;
			for (int i = 0; i < users.size(); i++) {
				if (users.get(i).getUser_id() == UserManager.getUser().getUser_id()) {
					back = true;
				}
			}
		}
		return back;
	}

	private void setListener() {
		numLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(SchoolMateRingActiveDetailActivity.this,
						SchoolMateRingActiveMemberActivity.class);
				// Request code 10 is answered in onActivityResult, where a RESULT_OK is handled as
				// the user having quit.
				intent.putExtra("applynum", post.getApply_num());
				intent.putExtra("post_id", post.getPost_id());
				intent.putExtra("isEnt", isEnt);
				intent.putExtra("join_status", post.getJoin_status());
				if (users != null) {
					intent.putExtra("users", (Serializable) users);
				}
				startActivityForResult(intent, 10);
			}
		});

		joinLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Quitting asks for confirmation first; signing up goes straight to doConfirm.
				if ("1".equals(post.getJoin_status())) { // 可退出
					DialogUtils.showConfirmDialog(SchoolMateRingActiveDetailActivity.this, "提示",
							"确定退出此活动吗?", new DialogUtils.ConfirmCallback() {

								@Override
								public void confirm(boolean isAgree) {
									if (isAgree) {
										doConfirm();
									}
								}
							});
				} else if ("0".equals(post.getJoin_status())) { // 可以报名
					doConfirm();
				}

			}

		});

		comment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The input is cleared so a leftover "@name:" reply prefix does not carry into a
				// plain comment.
				commentInputView.setEditText("");
				commentInputView.showView(scrollView);
			}

		});
	}

	private void doConfirm() {
		// The button is disabled while the request is in flight and re-enabled in either callback,
		// on success or failure, so a second tap cannot send a duplicate request.
		joinLL.setClickable(false);
		if ("0".equals(post.getJoin_status())) { // 可以报名
			service.joinSchoolMateRingActivity(this, post.getPost_id(),
					new AbsService.ServiceCallback() {

						@Override
						public void callback(Object... result) {
							joinLL.setClickable(true);
							if ((Boolean) result[0]) {
								post.setJoin_status("1"); // 改成可退出
								joinTV.setText("退出");
								// The count is adjusted locally, +1 on join and -1 on quit, rather
								// than refetched, then setActiveStatus redraws the count and
								// button.
								post.setApply_num(post.getApply_num() + 1);
								setActiveStatus();
							}
						}
					});
		} else if ("1".equals(post.getJoin_status())) { // 可退出
			service.quitSchoolMateRingActivity(this, post.getPost_id(),
					new AbsService.ServiceCallback() {

						@Override
						public void callback(Object... result) {
							joinLL.setClickable(true);
							if ((Boolean) result[0]) {
								post.setJoin_status("0"); // 改成可以报名
								joinTV.setText("报名");
								post.setApply_num(post.getApply_num() - 1);
								setActiveStatus();
							}
						}
					});
		}
	}

	private void loadData() {
		// Called only to make sure service exists before the detail request below.
		getService();
		// Offline, pictures and comments are drawn from whatever the intent's post already
		// carried.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			initFile();
			initComment();
			return;
		}
		service.getSchoolMateRingActiveDetail(this, post,
				new AbsService.ServiceCallback() {

					@Override
					public void callback(Object... result) {
						if ((Boolean) result[0]) {
							// The fetched post replaces the current one entirely, and commentList
							// is pointed at its comment list.
							post = (Post) result[1];
							commentList = post.getComment();
							initComment();
							initFile();
						}
					}
				});
	}

	private ClubPostService getService() {
		if (service == null) {
			service = new ClubPostService(this);
			if (isEnt) {
				// The enterprise id comes from the post here, whereas init uses the "ent_id" extra
				// when it has no post.
				service.setType(ClubPostService.ENT_TYPE, post.getEnt_id() + "");
			}
		}
		return service;
	}

	private void initFile() {
		// A null file list leaves the grid empty; each attachment adds its URL, thumbnail and id
		// in matching order.
		if (post.getFile() != null) {
			ArrayList<String> contents = new ArrayList<String>();
			ArrayList<String> users = new ArrayList<String>();
			ArrayList<String> ids = new ArrayList<String>();
			ArrayList<Boolean> can_delete = new ArrayList<Boolean>();
			int width;
			for (Attachment f : post.getFile()) {
				pictureImagePaths.add(f.getUrl());
				pictureImageThum.add(f.getThumbnail());
				ids.add(f.getAttach_id() + "");
			}
			// Screen width minus 20dp on each side. If dip2px returns 120 for 40dp on a 1080px
			// screen, width is 960 and the adapter receives 935.
			width = getWindowManager().getDefaultDisplay().getWidth()
					- DensityUtils.dip2px(this, 20 * 2);
			galleryImageAdapter = new GalleryImageAdapter(pictureImageThum,
					bitMapUtilPublic, this, false, width - 25, 3);
			imgGV.setFocusable(false);
			imgGV.setAdapter(galleryImageAdapter);
			imgGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intent = new Intent(
							SchoolMateRingActiveDetailActivity.this,
							EnLargePicActivity.class);
					// This position is the tapped grid index and shadows the field of the same
					// name.
					intent.putExtra("position", position);
					// The enlarged view gets full-size URLs while the grid shows thumbnails; both
					// lists share indexes, so the tapped index selects the right picture.
					intent.putStringArrayListExtra("url", pictureImagePaths);
					intent.putStringArrayListExtra("contents", contents);
					intent.putStringArrayListExtra("users", users);
					intent.putExtra("can_delete",
							can_delete.toArray(new Boolean[can_delete.size()]));
					intent.putStringArrayListExtra("ids", ids);
					startActivity(intent);
				}
			});
		}
	}

	/**
	 * Sends the typed text and, only after the server accepts it, shows a locally built Comment at
	 * the top of the list.
	 */
	private class SendCommentListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			final String userInput = commentInputView.getUserInput();

			// 判断用户是否真的输入内容
			if (StringUtils.isEmpty(userInput)
					|| userInput.equals(replyName)) {
				ToastUtils.show(SchoolMateRingActiveDetailActivity.this, "评论内容不能为空");
				return;
			}
			final Comment comment = new Comment();
			comment.setName(UserManager.getUser().getName());
			comment.setPhoto(UserManager.getUser().getPhoto());
			comment.setText(userInput);
			comment.setTime(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
			// 获得用户输入的评论内容, 新评论

			int group_id;
			// Enterprise events are grouped by enterprise id, club events by club id.
			if (isEnt) {
				group_id = post.getEnt_id();
			} else {
				group_id = post.getClub_id();
			}

			service.commentSchoolMateRingActive(
					SchoolMateRingActiveDetailActivity.this, group_id,
					post.getPost_id(), userInput, new AbsService.ServiceCallback() {

						@Override
						public void callback(Object... result) {
							if ((Boolean) result[0]) {
								// When the post had no comments, a new list is created and
								// attached to the post so both keep pointing at the same list.
								if (commentList == null) {
									commentList = new ArrayList<Comment>();
								}
								if (post.getComment() == null) {
									post.setComment(commentList);
								}
								commentList.add(0, comment);

								initComment();
								commentInputView.hideView();
							}
						}
					});
		}
	}

	private void initComment() {
		// Also refreshes the member count and join button, since this runs after every load.
		setActiveStatus();

		emptyDataView.hide();
		if (commentList != null && commentList.size() > 0) {
			commentLL.setVisibility(View.VISIBLE);
			// Rows are rebuilt from scratch each time, so a new comment at index 0 appears first
			// with no duplicates.
			commentLL.removeAllViews();
			commentTV.setText(commentList.size() + "");
			for (int i = 0; i < commentList.size(); i++) {
				Comment comment = commentList.get(i);
				// Only the last comment is passed true, so dividers go between rows and not after
				// the final one.
				if (i < commentList.size() - 1) {
					addView(comment, false);
				} else {
					addView(comment, true);
				}
			}
		} else {
			emptyDataView.show("没有评论 ");
		}
	}

	private void setActiveStatus() {
		numTV.setText(post.getApply_num() + "");
		if ("0".equals(post.getJoin_status())) { // 可以报名
			// Sign-up is offered only when there is no limit (0) or free places remain, and the
			// post allows joining. Example: limit 10 with 9 applied shows the button; 10 applied
			// hides it.
			if (post.getLimit_num() == 0
					|| (post.getLimit_num() > post.getApply_num())) {
				if (post.canJoin()) {
					joinTV.setText("报名");
				} else {
					setJoinLLGone();
				}
			} else {
				setJoinLLGone();
			}
		} else if ("1".equals(post.getJoin_status())) { // 可退出
			joinTV.setText("退出");
			// Once joined, the button is hidden here, so quitting is reached through the member
			// screen's result handled in onActivityResult.
			setJoinLLGone();
		}

		// A joined user sees the joined label while the event has not ended, but only for posts
		// that have a sign-up deadline; otherwise the post's own status text is shown.
		if (post.hasOffTime() && "1".equals(post.getJoin_status())
				&& DateUtils.isLater(post.getEnd_time(), DateUtils.getNow())) {
			statusTV.setText("已报名");
		} else {
			statusTV.setText(post.getActiveStatus());
		}
	}

	private void addView(final Comment comment, boolean isLast) {

		LayoutInflater li = LayoutInflater.from(this);
		// Inflated without a parent; the layout params are supplied when the row is added below.
		View view = li.inflate(R.layout.share_comment_item, null);

		ImageView photo = (ImageView) view.findViewById(R.id.photo);
		ImageLoader2.displayImage(comment.getPhoto(), photo);

		ImageView intoChat = (ImageView) view.findViewById(R.id.intoChat);

		TextView name = (TextView) view.findViewById(R.id.name);
		name.setText(comment.getName());

		TextView comment_time = (TextView) view.findViewById(R.id.comment_time);
		comment_time.setText(DateUtils.formatDate(
				comment.getTime(), "MM-dd HH:mm"));

		TextView comment_text = (TextView) view.findViewById(R.id.comment_text);
		String content = comment.getText();
		comment_text.setText(FaceTextUtils.parseFaceText(
				SchoolMateRingActiveDetailActivity.this, content, null));
		view.setBackgroundColor(Color.parseColor("#efefef"));
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		commentLL.addView(view, layoutParams);
		// For text containing a link tag, parseLinks must run first, because getParsedText and
		// getLinkPositions read its result; face icons are then applied to the parsed text before
		// the link spans.
		if (content.indexOf("<a") >= 0) {
			ViewUtils.parseLinks(content);
			ArrayList<Map<String, Integer>> positionList = ViewUtils.getLinkPositions(ViewUtils.getParsedText());
			SpannableString spannableString = FaceTextUtils.parseFaceText(
					SchoolMateRingActiveDetailActivity.this, ViewUtils.getParsedText(), null);
			ViewUtils.setLinkSpans(spannableString, positionList);
			comment_text.setText(spannableString);
		} else {
			comment_text.setText(FaceTextUtils.parseFaceText(
					SchoolMateRingActiveDetailActivity.this, content, null));
		}
		intoChat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Replying fills the input with the commenter's name; the id is kept in replyId.
				reply(comment.getComment_id() + "", comment.getName());
			}
		});
		if (!isLast) {
			View dashedLine = new View(this);
			LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			dashedLine.setBackgroundResource(R.drawable.dashed_line);
			commentLL.addView(dashedLine, lineLayoutParams);
		}
	}

	public void reply(String comment_id, String comment_name) {
		this.replyId = comment_id;
		commentInputView.showView(scrollView);
		// For a commenter named X the prefix is "@X:", colored blue over its whole length.
		replyName = "@" + comment_name + ":";
		SpannableString spannableString = new SpannableString(replyName);
		ForegroundColorSpan what = new ForegroundColorSpan(Color.BLUE);
		spannableString.setSpan(what, 0, spannableString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		commentInputView.setEditText(spannableString);
	}

	@Override
	public void onDestroy() {
		// Bitmap resources held for the picture grid are released before the activity is torn
		// down.
		bitMapUtilPublic.release();
		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// This returns the same result as the title bar back button, so both exits report post,
		// position and join_status.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			post.setComment(null);
			post.setFile(null);
			bundle.putSerializable("post", post);
			bundle.putInt("position", position);
			bundle.putString("join_status", post.getJoin_status());
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After pictures are uploaded, the picture lists and the post's files and comments are
		// cleared so that loadData, which appends, rebuilds them without duplicates.
		if (requestCode == 1024
				&& resultCode == RESULT_OK) {
			pictureImagePaths.clear();
			pictureImageThum.clear();
			if (post.getFile() != null)
				post.getFile().clear();
			if (post.getComment() != null)
				post.getComment().clear();
			loadData();
		} else if (requestCode == 10 && resultCode == RESULT_OK) {
			joinLL.setVisibility(View.VISIBLE);
			post.setApply_num(post.getApply_num() - 1);
			post.setJoin_status("0");
			setActiveStatus();
			TitleBarUtils.setRightButtonVisibility(0, this);
			// The new join status is broadcast with the post id and list position.
			Intent intent = ConfigBoradCastReceiver.createConfigIntent();
			intent.putExtra("action", "com.raltazo.gch.updateJoinStatus");
			intent.putExtra("post_id", post.getPost_id());
			intent.putExtra("position", position);
			intent.putExtra("join_status", post.getJoin_status());
			sendBroadcast(intent);
		}
	}

	private void setJoinLLGone() {
		joinLL.setVisibility(View.GONE);
		// The join button's space is given away: the member and comment buttons get width 0 and
		// weight 1 each, so they split the row evenly; both share one params object.
		LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT);
		l.weight = 1;
		numLL.setLayoutParams(l);
		comment.setLayoutParams(l);
	}
}
