/*
 * Renders one activity post in the club feed as a title, content and a sign-up toggle whose label
 * follows the post's join_status. Tapping the item opens SchoolMateRingActiveDetailActivity for a
 * result with the post and its position. Tapping the toggle calls ClubPostService to join or quit.
 * On success, that call flips join_status and adjusts apply_num on the same Post object.
 */
package com.raltevia.weixue.definedview.schm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.schm.SchoolMateRingActiveDetailActivity;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;

/**
 * 圈子动态活动节点
 * 
 * @classname SchMRingDynaActiveItemLayout
 * 
 */
public class SchMRingDynaActiveItemLayout extends SchMRingDynaBaseItemView {
	private LinearLayout singInLL;
	private TextView titleTv, contentTv, singIn;
	private ClubPostService service;
	private Post clubPost;

	public SchMRingDynaActiveItemLayout(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public SchMRingDynaActiveItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public SchMRingDynaActiveItemLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		init();
	}

	public SchMRingDynaActiveItemLayout(Context context, int tag) {
		super(context, tag);
		mContext = context;
		init();
	}

	@Override
	protected View getSubRootView() {

		return subRootView;
	}

	private void init() {

		service = new ClubPostService(mContext);

		// The item layout is inflated without a parent and kept in subRootView, which
		// getSubRootView hands back.
		subRootView = LayoutInflater.from(mContext).inflate(
				R.layout.school_mate_ring_activities_item, null);
		singInLL = (LinearLayout) subRootView
				.findViewById(R.id.school_mate_ring_detailed_sign_in_ll);
		titleTv = (TextView) subRootView
				.findViewById(R.id.school_mate_ring_detailed_title);
		contentTv = (TextView) subRootView
				.findViewById(R.id.school_mate_ring_detailed_content);
		singIn = (TextView) subRootView
				.findViewById(R.id.school_mate_ring_detailed_sign_in);

	}


	@Override
	public void setDynaBaseData(Post clubPost) {
		// The parent's setup runs first, then the activity fields are bound using the inherited
		// position.
		super.setDynaBaseData(clubPost);
		setActiveData(clubPost,position);
	}
	
	public void setActiveData(final Post clubPost, final int position) {
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The post and its position travel in the Intent, and the detail screen is started
				// for a result under request code 1023.
				intent.putExtra("post", clubPost);
				intent.putExtra("position", position);
				intent.setClass(mContext, SchoolMateRingActiveDetailActivity.class);
				((Activity) mContext).startActivityForResult(intent, 1023);
			}
		});
		titleTv.setText(clubPost.getName());
		contentTv.setText(clubPost.getContent());
		// A join_status other than "1" or "0" leaves the label text unchanged.
		if ("1".equals(clubPost.getJoin_status()))
			singIn.setText("已报名");
		else if ("0".equals(clubPost.getJoin_status()))
			singIn.setText("报名");
		singInLL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The toggle stays unclickable until the service answers, which blocks a second
				// join or quit request while one is pending.
				singInLL.setClickable(false);
				if ("0".equals(clubPost.getJoin_status())) {
					service.joinSchoolMateRingActivity((Activity) mContext,
							clubPost.getPost_id(), new AbsService.ServiceCallback() {

								@Override
								public void callback(Object... objects) {
									singInLL.setClickable(true);
									// objects[0] is the success flag; on failure the label, status
									// and count stay as they were.
									boolean flag = (Boolean) objects[0];
									if (flag) {
										singIn.setText("已报名");
										// The Post is updated in place, so the next tap sends the
										// opposite request.
										clubPost.setJoin_status("1");
										clubPost.setApply_num(clubPost
												.getApply_num() + 1);
									}
								}
							});
				} else if ("1".equals(clubPost.getJoin_status())) {
					service.quitSchoolMateRingActivity((Activity) mContext,
							clubPost.getPost_id(), new AbsService.ServiceCallback() {

								@Override
								public void callback(Object... objects) {
									singInLL.setClickable(true);
									boolean flag = (Boolean) objects[0];
									if (flag) {
										singIn.setText("报名");
										// Mirrors the join path: the status goes back to "0" and
										// the count drops by one.
										clubPost.setJoin_status("0");
										clubPost.setApply_num(clubPost
												.getApply_num() - 1);
									}
								}
							});
				}
			}
		});

	}
}
