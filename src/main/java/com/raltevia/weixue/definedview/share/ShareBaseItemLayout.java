/*
 * Shows one share in a feed: the author header, tags, like/comment/forward counters, the line of
 * names who liked it and a nested comment list, and sends taps to the detail, profile, forward,
 * tag and comment screens. The constructors inflate the layout and attach listeners once.
 * setShareData must then be called with a Share and its list position; it stores them in mShare
 * and position and redraws each section through initZan, initCommentNum, initComment, initTran and
 * setTag. The like button calls ShareService, and its callback updates the share's like list
 * locally before rerunning initZan. TAG is the cache key that goes with the detail and forward
 * intents and is passed to the hidden menu through setCacheTag.
 */
package com.raltevia.weixue.definedview.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.CommentListAdapter;
import com.raltevia.weixue.activities.ShareTagActivity;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.activities.share.ShareDetailActivity;
import com.raltevia.weixue.activities.share.ShareTransActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.CommentPopWindow;
import com.raltevia.weixue.definedview.MyListView;
import com.raltevia.weixue.definedview.TagPopWindow;
import com.raltevia.weixue.entity.Comment;
import com.raltevia.weixue.entity.LikeEntity;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.TagFlowUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Handlers read mShare and position when they are clicked rather than capturing them, so rebinding
 * with setShareData is enough for every handler to act on the new share.
 */
public class ShareBaseItemLayout extends LinearLayout {

	protected Context mContext;
	/**
	 * 用于标记第一次初始化
	 * */
	protected boolean isFirstInit = true;

	protected ImageView userPhotoIv;
	protected TextView userNameTv;
	protected TextView shareTimeTv;
	protected RadioButton showMenuRb;
	protected RelativeLayout headRl;
	protected LinearLayout dynamic_ll;
	protected LinearLayout shareTagLL;
	protected LinearLayout zanLL;
	protected LinearLayout comLL,transLL;
	protected LinearLayout comZanLL;
	protected TextView zanShowTextView;
	protected TextView commentNumTv;//评价数目文本
	
	protected RadioButton zanRB;//赞按钮
	protected RadioButton comRB;//评论按钮
	protected RadioButton tranRB;
	private ShareService mShareService;

	protected MyListView commentListView;

	private CommentListAdapter commentAdapter;

	protected Share mShare;
	/**
	 * List index of the bound share, sent as the "position" extra, alongside TAG, to the detail
	 * and forward screens.
	 */
	protected int position;
	
	/**
	 * Also used as ImageLoader2's tag when the author photo is loaded; setCacheTag replaces it and
	 * passes it on to the hidden menu.
	 */
	protected String TAG = "ShareItemBaseLayout";//用于缓存key

	/**
	 * When a subclass sets this before setTag runs, it replaces the default tag click that opens
	 * ShareTagActivity.
	 */
	protected View.OnClickListener tagItemListener; 

	public ShareBaseItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public ShareBaseItemLayout(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public ShareBaseItemLayout(Context context, AttributeSet attrs,
							   int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		init();
	}

	/**
	 * initView must run first because initListener attaches handlers to the views that initView
	 * looks up.
	 */
	private void init() {
		initView();
		initListener();
	}

	private void initView() {
		LayoutInflater.from(mContext).inflate(
				R.layout.share_base_item_layout, this);

		mShareService = new ShareService(mContext);
		headRl = (RelativeLayout) findViewById(R.id.share_head_text_rl);
		userPhotoIv = (ImageView) findViewById(R.id.userPhoto);
		userNameTv = (TextView) findViewById(R.id.userName);
		shareTimeTv = (TextView) findViewById(R.id.share_time);
		showMenuRb = (RadioButton) findViewById(R.id.share_item_show_menu_rb);
		dynamic_ll = (LinearLayout) findViewById(R.id.dynamic_ll);




		shareTagLL = (LinearLayout) findViewById(R.id.share_tags);

		zanLL = (LinearLayout) findViewById(R.id.share_item_zan_ll);
		zanRB = (RadioButton) findViewById(R.id.share_item_zan);

		comLL = (LinearLayout) findViewById(R.id.share_item_com_ll);
		comRB = (RadioButton) findViewById(R.id.share_item_com);

		transLL = (LinearLayout) findViewById(R.id.share_item_trans_ll);
		tranRB  = (RadioButton) findViewById(R.id.share_item_trans);

		comZanLL = (LinearLayout) findViewById(R.id.zan_commment_rl);
		zanShowTextView = (TextView) findViewById(R.id.zan_show_tv);
		commentNumTv = (TextView) findViewById(R.id.comment_num_tv);
		commentListView = (MyListView) findViewById(R.id.comment_lv);
		
		
		menuLL = new ShareHideMenuLayout(mContext);
		// Created while mShare is still null; setShareData gives it the real share later through
		// setShare.
		popWindow_comment = new CommentPopWindow(mContext, mShare, mShareService);
	}

	private void initListener() {
		headRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoShareDetail(position);
			}
		});
		dynamic_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoShareDetail(position);
			}
		});
		commentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Indexes mShare.getComment() by the tapped row, which lines up because
				// initComment builds the adapter from that same list; tapping a row whose name is
				// "X" prefills "@X:" and makes that commenter's user id the reply target.
				String comment = "@" + ShareBaseItemLayout.this.mShare.getComment().get(position).getName() + ":";
				popWindow_comment.setCommentId(ShareBaseItemLayout.this.mShare.getComment().get(position).getUser_id());
				toComment(comment);
			}
		});
		showMenuRb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The collapse listener is installed on every tap so the radio button's checked
				// state follows the menu, and setShare runs before toggle so the menu acts on the
				// share bound now.
				menuLL.setMenuCollapseListener(new ShareHideMenuLayout.MenuCollpsedChangedListener() {

					@Override
					public void menuCollpsedChanged(boolean isCollapsed) {
						showMenuRb.setChecked(isCollapsed);
					}
				});
				menuLL.setShare(mShare);
				menuLL.toggle(showMenuRb);
			}
		});
		// 显示分享详情listener
		headRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoShareDetail(position);
			}
		});
		// 用户listener
		userPhotoIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到用户个人主页
				Intent intent = new Intent();
				intent.setClass(mContext, PersonalHomePageActivity.class);
				// user_id stays 0 when no share is bound, and in that case no profile screen is
				// opened.
				int user_id = 0;
				if (mShare != null)
					user_id = mShare.getUser_id();

				intent.putExtra("user_id", user_id);
				if (user_id != 0)
					mContext.startActivity(intent);
			}
		});
		// 用户listener
		userNameTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到用户个人主页
				Intent intent = new Intent();
				intent.setClass(mContext, PersonalHomePageActivity.class);
				int user_id = 0;
				if (mShare != null)
					user_id = mShare.getUser_id();
				intent.putExtra("user_id", user_id);

				if (user_id != 0) {
					intent.putExtra("user_id",mShare.getUser_id());
				}
				mContext.startActivity(intent);
			}
		});
		//转发listener
		transLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(mContext,ShareTransActivity.class);
				intent.putExtra("position", position);
				intent.putExtra("tag", TAG);
				// The whole Share goes as a Serializable extra under
				// ShareDetailActivity.PUT_SHARE, with position and TAG beside it, the same as in
				// gotoShareDetail.
				Bundle b = new Bundle();
				b.putSerializable(ShareDetailActivity.PUT_SHARE, mShare);
				intent.putExtras(b);
				mContext.startActivity(intent);
			}
		});

		// 点击评论按钮listener
		comLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// With a share bound, this opens the comment popup with an empty prefill instead
				// of the "@name:" prefill used for replies.
				if (mShare != null) {
					toComment("");
				} else {
					intent.putExtra("position", position);
					intent.putExtra("tag", TAG);
					mContext.startActivity(intent);
				}
			}
		});
		// 点击赞按钮listener
		zanLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// iscliable gates the like request: it is set to false before the call and only
				// the service callback sets it back, so taps made while a request is pending show
				// a toast instead of sending a second request.
				if (iscliable) {
					iscliable = false;
					if (mShare != null && mShareService != null) {
						// The callback reads isHas_like and getLike_num back from mShare, the same
						// object that was handed to zanShare.
						mShareService.zanShare((Activity) mContext, mShare,
								mShare.getZanAction(),
								new AbsService.ServiceCallback() {

									@Override
									public void callback(Object... objs) {
										iscliable = true;
										zanRB.setChecked(mShare.isHas_like());
										// When the count is zero the local like list is cleared,
										// so initZan hides the names line.
										if (mShare.getLike_num() == 0) {
											zanRB.setText("赞");
											if (mShare.getLike() != null) {
												mShare.getLike().clear();
											}
										} else {
											zanRB.setText(mShare.getLike_num()
													+ "");
											if (mShare.getLike() == null) {
												mShare
														.setLike(new ArrayList<LikeEntity>());
											}
											// The local list is patched to match the new state: on
											// unlike, the first entry whose user_id equals the
											// current user's id as a string is removed; on like, a
											// new entry built from UserManager's id, name and
											// photo is appended.
											if (!mShare.isHas_like()) {
												/**
												 * 当前用户已取消该项点赞
												 * */
												int index = 0;
												for (LikeEntity le : mShare.getLike()) {
													if (le.getUser_id()
															.equals(
																	UserManager
																			.getInstance()
																			.getUser_id()
																			+ "")) {
														mShare.getLike().remove(index);
														// Leaving the loop right after remove stops the
														// for-each from continuing over a list it has just
														// changed, which for an ArrayList would throw
														// ConcurrentModificationException.
														break;
													}
													index++;
												}
											} else {
												/**
												 * 当前用户对该项点赞
												 * */
												LikeEntity le = new LikeEntity();
												le.setUser_id(UserManager
														.getInstance()
														.getUser_id()
														+ "");
												le.setName(UserManager
														.getInstance()
														.getName());
												le.setPhoto(UserManager
														.getInstance()
														.getPhoto());
												mShare.getLike().add(le);
											}
										}
										// initZan then redraws the button and names from the
										// patched list, replacing the button text set above with
										// the list size.
										initZan();
									}
								});
					}
				} else {
					ToastUtils.showToast(mContext, "您的操作过于频繁!");
				}
			}
		});
	}

	/** 评论工具 */
	private CommentPopWindow popWindow_comment;

	private ShareHideMenuLayout menuLL;
	private boolean iscliable = true;

	// 设置分享评价数据
	public void setShareData(final Share share, int position) {
		// A null share is ignored, so the previous binding stays on screen.
		if (share != null) {
			mShare = share;
			this.position = position;
			userNameTv.setText(mShare.getCreate_user().getName());
			shareTimeTv.setText(mShare.getTimeWorked());
			// For the signed-in user's own share the photo is taken from UserManager instead of
			// from the share's create_user.
			if (mShare.getUser_id() == UserManager.getInstance().getUser_id()) {
				ImageLoader2.display(TAG, UserManager.getInstance().getPhoto(), userPhotoIv, false);
			} else {
				ImageLoader2.display(TAG, mShare.getCreate_user().getPhoto(), userPhotoIv, false);
			}
			// The popup was built with a null share in initView, so it is updated here before any
			// comment can be sent.
			popWindow_comment.setShare(share);
			initZan();
			initCommentNum();
			initComment();
			initTran();
			setTag();
		}
	}

	protected void gotoShareDetail(int p) {
		Intent intent = new Intent();
		intent.setClass(mContext, ShareDetailActivity.class);
		// 把缓存key携带过去
		intent.putExtra("tag", TAG);
		intent.putExtra("position", p);
		Bundle b = new Bundle();
		b.putSerializable(ShareDetailActivity.PUT_SHARE, mShare);
		intent.putExtras(b);
		mContext.startActivity(intent);
	}

	/**
	 * 初始化赞
	 * */
	private void initZan() {
		List<LikeEntity> allzanInfo = mShare.getLike();
		// With no likes the names line is hidden and the button falls back to "赞" unchecked,
		// whatever isHas_like says.
		if (allzanInfo == null || allzanInfo.size() == 0) {
			zanShowTextView.setVisibility(View.GONE);
			zanRB.setChecked(false);
			zanRB.setText("赞");
			return;
		}

		zanShowTextView.setVisibility(View.VISIBLE);
		zanRB.setChecked(mShare.isHas_like());
		zanRB.setText(allzanInfo.size() + "");
		
		// 拼接点赞用户名
		int index = 0;
		String str = "";
		for (LikeEntity like : allzanInfo) {
			if (index < allzanInfo.size() - 1) {
				str += like.getName() + "、";
			} else {
				str += like.getName() + " ";
			}
			index++;
		}
		str += allzanInfo.size() + "人觉得很赞";
		SpannableString sb = new SpannableString(str);
		//point 开始位置、end结束位置
		int point = 0,end = 0;
		// Each name gets its own ClickableSpan. end is the next "、" from point, or for the last
		// name the space, and the span runs from point to end+1, so it includes the separator. For
		// "A、B 2人…", A covers 0..2 and B covers 2..4.
		for (final LikeEntity like : allzanInfo) {
			end = str.indexOf("、", point);
			if(end<0)
				end = str.indexOf(" ", point);
			if(end<0)
				return;
			sb.setSpan(new ClickableSpan() {
				
				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setUnderlineText(false);
					ds.setColor(mContext.getResources().getColor(
							R.color.user_name_bg));
				}

				@Override
				public void onClick(View widget) {
					if (like.getUser_id() != null) {
						Intent intent = new Intent();
						intent.setClass(mContext,
								PersonalHomePageActivity.class);
						intent.putExtra("user_id",
								Integer.valueOf(like.getUser_id()));
						mContext.startActivity(intent);
					}
				}
			}, point, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			zanShowTextView.setText(sb);
			// LinkMovementMethod is what lets the ClickableSpans receive taps; text and method are
			// set again on each pass, so the final pass shows every span.
			zanShowTextView.setMovementMethod(LinkMovementMethod.getInstance());
			point = end + 1;
		}
	}

	/**
	 * 初始化评论
	 * */
	private void initComment() {
		List<Comment> commentList = mShare.getComment();
		// The button label comes from getComment_num, which does not have to match the size of the
		// comment list shown below it.
		if (mShare.getComment_num() == 0) {
			comRB.setText("评论");
		} else {
			comRB.setText(DensityUtils.formatCount(mShare.getComment_num(),9999));
		}
		if (commentList == null || commentList.size() == 0) {
			commentListView.setVisibility(View.GONE);
			return;
		}
		// A new adapter is built on every bind rather than reused.
		commentAdapter = new CommentListAdapter(mContext, commentList);
		commentListView.setVisibility(View.VISIBLE);
		commentListView.setAdapter(commentAdapter);
	}

	/**
	 * 处理评价数目文本
	 * */
	private void initCommentNum() {
		if (mShare.getComment_num() == 0) {
			commentNumTv.setVisibility(View.GONE);
		} else {
			commentNumTv.setVisibility(View.VISIBLE);
			String s = mShare.getComment_num() + "人评价";
			commentNumTv.setText(s);
		}
	}

	/**
	 * Shows the popup at the bottom of comLL's window, then sets the prefill and opens the
	 * keyboard; the reply path sets the target user id before calling this.
	 */
	private void toComment(String comment) {
		popWindow_comment.showAtLocation(comLL, Gravity.BOTTOM, 0, 0);
		popWindow_comment.setText(comment);
		popWindow_comment.showKeyBorad();
	}

	/**
	 * Casts mContext to Activity, so the view must be created with an Activity context; the like
	 * handler depends on the same cast.
	 */
	protected void sendBroadCast(String action) {
		Intent intent = ConfigBoradCastReceiver.createConfigIntent();
		intent.putExtra("action", action);
		((Activity) mContext).sendBroadcast(intent);
	}

	/***
	 * 设置缓存key
	 * */
	public void setCacheTag(String tag) {
		// The menu keeps its own copy of the key, so a later change to TAG reaches it only through
		// this method.
		this.TAG = tag;
		menuLL.setCacheTag(TAG);
	}
	
	protected void setTag() {
		// Old tag views are removed first because setTag runs on every rebind and again after
		// TagPopWindow saves.
		shareTagLL.removeAllViews();
		// Tags can be deleted only when the share's author is the signed-in user.
		boolean canDelete = mShare.getUser_id() == UserManager.getInstance().getUser_id();
		TagFlowUtils.setup(new TagFlowUtils.TagFlowBuilder(mContext)
				.setContainer(shareTagLL)
				.setTags((ArrayList<Tag>) mShare.getTag())
				.setMaxWidth(TagFlowUtils.getTagMaxWidth(mContext))
				.setAddListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						showAddTagPop(v);
					}
				})
				.setItemListener(tagItemListener != null ? tagItemListener : new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Tag tag = (Tag) v.getTag();
						Intent intent = new Intent(mContext, ShareTagActivity.class);
						intent.putExtra("title", "标签分享列表");
						intent.putExtra("tag", tag);
						mContext.startActivity(intent);
					}
				})
				.setDeletable(canDelete));
	}

	private void showAddTagPop(View anchor) {
		if (mShare != null) {
			// A new TagPopWindow is built on every tap, and its save callback reruns setTag so the
			// new tags appear; init must be called before show.
			TagPopWindow popWindow = new TagPopWindow.Builder()
												.context(getContext())
												.share(mShare)
												.callBack(new TagPopWindow.TagCallBack() {
													@Override
													public void saveSucced(TagPopWindow window) {
														setTag();
													}
												}).build();
			popWindow.init();
			popWindow.show(anchor);
		}
	}

	protected void initTran() {
		// Shows "转发" when there are no forwards and the raw number otherwise, unlike the comment
		// count, which goes through formatCount.
		if(mShare.getForward_num()==0){
			tranRB.setText("转发");
		} else{
			tranRB.setText(mShare.getForward_num()+"");
		}
	}
	
}
