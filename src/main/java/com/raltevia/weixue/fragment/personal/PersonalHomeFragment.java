/*
 * Shows one user's profile: a header with avatar, background, name, introduction and
 * lesson/read/club counts sits above a paged list of that user's shares. The user id goes into the
 * arguments in create and is read in onAttach, before onCreateView requests page 1. Every page
 * result arrives in the shared mCallback. That callback appends the shares and tells the list
 * whether more can follow. The first non-null result also fills the header once and stores mName
 * for the chat screen. If that result says the users are not friends, paging stops and the friend
 * actions and message button are hidden.
 */
package com.raltevia.weixue.fragment.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.personal.PersonalInfoActivity;
import com.raltevia.weixue.activities.schm.ClubListActivity;
import com.raltevia.weixue.activities.schm.WechatActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.EndlessListView;
import com.raltevia.weixue.definedview.newshare.NewShareAdapter;
import com.raltevia.weixue.entity.personal.PersonalHomeEntity;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.personal.PersonalService;
import com.raltevia.weixue.utils.AvatarLoader;
import com.raltevia.weixue.utils.UserManager;

/**
 * 个人主页
 */
public class PersonalHomeFragment extends BaseFragment {
	final static String ARGS_USER_ID = "userId";
	private ImageView mBack;
	private ImageView mMessage;
	private EndlessListView mStatusListView;
	private PersonalService mService;
	private NewShareAdapter mAdapter;
	private String mUserId;
	/**
	 * Set once the header has been filled from the first non-null result, so later pages only
	 * append shares.
	 */
	private boolean mInitUserInfo;
	private ImageView mAvatar, mHeaderBackground;
	private TextView mUserName, mIntroduction, mLesson, mRead, mClub;
	private View mFriendActionContainer;

	/**
	 * The id is passed through the arguments Bundle rather than a constructor, so the framework
	 * can restore it when it re-creates the fragment.
	 */
	public static PersonalHomeFragment create(String userId) {
		PersonalHomeFragment fragment = new PersonalHomeFragment();
		Bundle bundle = new Bundle();
		bundle.putString(ARGS_USER_ID, userId);
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mAdapter = new NewShareAdapter();
		mAdapter.disallowGoToProfilePage(true);
		mService = new PersonalService(activity);
		// Read before onCreateView, which needs the id for the message-button check and the first
		// page request.
		mUserId = getArguments().getString(ARGS_USER_ID);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates with the container's context, so this code needs the fragment to be added with
		// a parent view.
		View view = LayoutInflater.from(container.getContext()).inflate(R.layout.activity_personal_home, container, false);
		mBack = (ImageView) view.findViewById(R.id.back);
		mMessage = (ImageView) view.findViewById(R.id.message);
		mStatusListView = (EndlessListView) view.findViewById(R.id.status_list_view);

		// The list is passed as the parent only for layout parameters; addHeaderView below is what
		// attaches the header.
		View headerView = inflater.inflate(R.layout.personal_home_header, mStatusListView, false);
		mAvatar = (ImageView) headerView.findViewById(R.id.avatar);
		mUserName = (TextView) headerView.findViewById(R.id.user_name);
		mIntroduction = (TextView) headerView.findViewById(R.id.introduction);
		mLesson = (TextView) headerView.findViewById(R.id.lesson);
		mRead = (TextView) headerView.findViewById(R.id.read);
		mClub = (TextView) headerView.findViewById(R.id.club);
		mHeaderBackground = (ImageView) headerView.findViewById(R.id.header_bg);
		mFriendActionContainer = headerView.findViewById(R.id.friend_action_container);

		mIntroduction.setShadowLayer(20f, 11f, 5f, Color.GRAY);

		mStatusListView.addHeaderView(headerView);
		mStatusListView.setAdapter(mAdapter);
		// Later pages reach loadStatus with the page number the list supplies, while page 1 is
		// requested directly at the end of this method.
		mStatusListView.setLoadMoreCallback(1, new EndlessListView.LoadMoreCallback() {
			@Override
			public void loadMore(int page) {
				loadStatus(page);
			}
		});

		// Users never message themselves. For other users the button may still be hidden later by
		// the callback if they are not friends.
		if (UserManager.isCurrentUser(mUserId)) {
			// 当前用户
			mMessage.setVisibility(View.GONE);
		} else {
			// 任何人
			mMessage.setVisibility(View.VISIBLE);
		}

		mAvatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PersonalInfoActivity.gotoPersonalInfoActivity(v.getContext(), mUserId);
			}
		});

		// Page 1 also carries the profile data that fills the header.
		loadStatus(1);

		return view;
	}

	private void initShareListView(boolean refresh) {

	}

	/**
	 * Compares ids as text by turning the current user's numeric id into a string.
	 * Integer.parseInt throws on a non-numeric id, and that exception is caught, so the tap then
	 * does nothing. mName stays null until the first result arrives.
	 */
	protected void gotoChar() {
		// 不能和自己聊天
		if (!TextUtils.equals(UserManager.getCurrentUser().getUser_id() + "", mUserId)) {
			try {
				Intent intent = new Intent(getActivity(), WechatActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("id", Integer.parseInt(mUserId));
				bundle.putString("name", mName);
				intent.putExtras(bundle);
				startActivity(intent);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		mMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoChar();
			}
		});

		mLesson.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StudyNavigation.gotoUserLessonList(getActivity(), mUserId);
			}
		});

		mRead.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StudyNavigation.gotoUserBookList(getActivity(), mUserId);
			}
		});

		mClub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), ClubListActivity.class);
				intent.putExtra("userId", mUserId);
				startActivity(intent);
			}
		});
	}

	/**
	 * Every page uses the same mCallback, so all results go through one handler.
	 */
	private void loadStatus(int page) {
		mService.getPersonalStatus(mUserId, page, mCallback);
	}

	/**
	 * For example, a count of 3 with "听课" shows "听课(3)". A count of 0 shows the plain label.
	 */
	private void setCountText(TextView textView, int count, String text) {
		if (count < 1) {
			textView.setText(text);
		} else {
			textView.setText(String.format(text + "(%s)", count));
		}
	}

	private String mName;
	/**
	 * A non-null entity appends its shares and reports to the list whether more may follow. A null
	 * entity is reported like an empty page.
	 */
	private final SimpleServiceCallback<PersonalHomeEntity> mCallback
			= new SplitSimpleServiceCallback<PersonalHomeEntity>() {
		@Override
		public void callOnUiThread(PersonalHomeEntity entity) {
			if (null != entity) {
				if (entity.getShare().isEmpty()) {
					// 可能没数据或者到底了
					mStatusListView.completeLoadMore(false);
				} else {
					mAdapter.getData().addAll(entity.getShare());
					mAdapter.notifyDataSetChanged();
					mStatusListView.completeLoadMore(true);
				}

				// The header fields are filled from the first non-null result only, so paging
				// further does not redraw them.
				if (!mInitUserInfo) {
					AvatarLoader.load(entity.getPhoto(), mAvatar, AvatarLoader.defaultOptions());
					ImageLoader2.load(entity.getHome_bg(), mHeaderBackground, R.drawable.personal_homepage_top_bg);

					mUserName.setText(entity.getName());
					mIntroduction.setText(entity.getIntroduce());

					mInitUserInfo = true;
					mName = entity.getName();
					setCountText(mLesson, entity.getLesson().size(), "听课");
					setCountText(mClub, entity.getClub().size(), "学友圈");
					setCountText(mRead, entity.getBook().size(), "读书");

					// Sharing is limited for non-friends. Paging is stopped here even when this
					// page added shares above, and the chat and friend actions are hidden.
					if (!entity.isFriend()) {
						mStatusListView.completeLoadMore(false);
						mFriendActionContainer.setVisibility(View.GONE);
						mMessage.setVisibility(View.GONE);
					}
				}
			} else {
				mStatusListView.completeLoadMore(false);
			}
		}
	};
}
