/*
 * Shows one user's profile details: photo, name, signature, remark name, an album grid, and add or
 * delete friend buttons. The id from create's arguments is read in onAttach and parsed to an int
 * in onCreateView. loadPersonalInfo then fills the views and lets updateButton pick which friend
 * button is shown. Dialogs collect the remark or greeting text, which the code reads from the
 * clicked view's tag. PersonalService sends that text, and each callback updates the remark text
 * or buttons, or shows a toast.
 */
package com.raltevia.weixue.fragment.personal;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.entity.personal.PersonalInfo;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.personal.PersonalService;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.UserManager;

/**
 * 个人信息Fragment
 */
public class PersonalInformationFragment extends BaseFragment {
	final static String ARGS_USER_ID = "userId";
	/**
	 * Passed to the album grid's adapter together with its item layout and drawable.
	 */
	final static int MAX = 4;
	private ImageView mPhoto;
	private TextView mName, mSignature, mRemarks, mAddFriend, mDeleteFriend;
	private PersonalService mService;
	private GridView mAlbumGrid;
	private BookReaderAdapter mPhotoAdapter;
	private LinearLayout mAlbumContainer, mRemarksContainer;
	private String mUserId;
	private WxDefineDialog mAddFriendDialog, mModifyRemarksDialog;

	public static PersonalInformationFragment create(String userId) {
		PersonalInformationFragment fragment = new PersonalInformationFragment();
		Bundle bundle = new Bundle();
		bundle.putString(ARGS_USER_ID, userId);
		fragment.setArguments(bundle);
		return fragment;
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mService = new PersonalService(activity);
		mUserId = getArguments().getString(ARGS_USER_ID);
		// Created before the view exists, so onCreateView can attach it to the grid and
		// loadPersonalInfo can replace its items.
		mPhotoAdapter = new BookReaderAdapter(R.layout.photo_with_text_below, R.drawable.fail_pic, MAX);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.personal_info_fragment, container, false);
		mPhoto = (ImageView) view.findViewById(R.id.photo);
		mName = (TextView) view.findViewById(R.id.name);
		mSignature = (TextView) view.findViewById(R.id.signature);
		mRemarksContainer = (LinearLayout) view.findViewById(R.id.remarks_container);
		mRemarks = (TextView) view.findViewById(R.id.remarks);
		mAlbumContainer = (LinearLayout) view.findViewById(R.id.album_container);
		mAlbumGrid = (GridView) view.findViewById(R.id.album_grid);
		mAddFriend = (TextView) view.findViewById(R.id.add_friend);
		mDeleteFriend = (TextView) view.findViewById(R.id.delete_friend);

		// Parsed once so that every listener below shares the int. A non-numeric id makes
		// Integer.parseInt throw here and view creation fail.
		final int userId = Integer.parseInt(mUserId);

		// The album container and each grid cell open the same home page for this user.
		mAlbumContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PersonalHomePageActivity.gotoPersonalHomeActivity(v.getContext(), userId);
			}
		});

		mAlbumGrid.setAdapter(mPhotoAdapter);

		mAlbumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PersonalHomePageActivity.gotoPersonalHomeActivity(parent.getContext(), userId);
			}
		});

		mAddFriend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAddFriendDialog();
			}
		});

		mDeleteFriend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteFriend();
			}
		});

		mRemarksContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is built on the first tap and then reused. Its button closes it first
				// and then passes the view's tag text to modifyRemarks.
				if (null == mModifyRemarksDialog) {
					mModifyRemarksDialog = new WxDefineDialog(getContext(), new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							mModifyRemarksDialog.dismissDialog();
							modifyRemarks(String.valueOf(view.getTag()));
						}
					});
					mModifyRemarksDialog.setHint("修改备注");
					mModifyRemarksDialog.setTitleVisibility(false);
				}
				mModifyRemarksDialog.showDialog();
			}
		});

		setDecorView(view);
		// The back button finishes the whole hosting activity, not just this fragment.
		TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		TitleBarUtils.setTitle(this, "个人资料");

		loadPersonalInfo();
		return view;
	}

	/**
	 * A new dialog is made on every tap, and the field keeps the latest one so addFriend can
	 * dismiss it. The tag holds the text to send.
	 */
	private void showAddFriendDialog() {
		mAddFriendDialog = DialogUtils.showAddFriendDialog(getContext(), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String obj = (String) view.getTag();
				addFriend(obj);
			}
		});
	}

	/**
	 * On success the remark label shows the new text. Otherwise the dialog is dismissed. In both
	 * cases the edit box is cleared, and isAdded skips all of this once the fragment is detached.
	 */
	private void modifyRemarks(final String remarks) {
		mService.modifyFriendRemarks(mUserId, remarks, new SplitSimpleServiceCallback<Boolean>() {
			@Override
			public void callOnUiThread(Boolean aBoolean) {
				if (isAdded()) {
					if (aBoolean) {
						mRemarks.setText(remarks);
					} else {
						if (null != mModifyRemarksDialog) {
							mModifyRemarksDialog.dismissDialog();
						}
					}
					// The dialog is non-null here because modifyRemarks is only called from that
					// dialog's own button.
					mModifyRemarksDialog.setEditContent("");
				}
			}
		});
	}

	/**
	 * There are three cases: your own profile shows neither button, a friend shows only delete,
	 * and anyone else shows only add.
	 */
	private void updateButton(boolean isFriend) {
		if (UserManager.isCurrentUser(mUserId)) {
			// 当前用户不会有添加按钮和删除按钮
			mAddFriend.setVisibility(View.GONE);
			mDeleteFriend.setVisibility(View.GONE);
		} else if (isFriend) {
			mAddFriend.setVisibility(View.GONE);
			mDeleteFriend.setVisibility(View.VISIBLE);
		} else {
			mAddFriend.setVisibility(View.VISIBLE);
			mDeleteFriend.setVisibility(View.GONE);
		}
	}

	/**
	 * A null result leaves the views as inflated. Each photo string becomes a PhotoItem whose
	 * getPhoto returns it, so two URLs give two grid items that replace the old ones.
	 */
	private void loadPersonalInfo() {
		mService.getPersonalInfo(mUserId, new SplitSimpleServiceCallback<PersonalInfo>() {
			@Override
			public void callOnUiThread(final PersonalInfo info) {
				if (null != info) {
					ImageLoader2.load(info.getHead_img(), mPhoto, R.drawable.noface_80);
					mName.setText(info.getUser_name());
					mSignature.setText(info.getIntroduce());
					mRemarks.setText(info.getMark_name());
					mPhotoAdapter.replaceAll(ListUtils.map(info.getPhoto(), new ListUtils.Converter2<String, BookReaderAdapter.PhotoItem>() {
						@Override
						public BookReaderAdapter.PhotoItem convert(@NonNull final String s) {
							return new BookReaderAdapter.CardItemImpl() {
								@Override
								public String getPhoto() {
									return s;
								}
							};
						}
					}));
					updateButton(info.getIs_friend());
				}
			}
		});
	}

	/**
	 * Only a true result switches the view to the add button. A false or null result leaves the
	 * buttons as they are.
	 */
	private void deleteFriend() {
		mService.deleteFriend(mUserId, new SplitSimpleServiceCallback<Boolean>() {
			@Override
			public void callOnUiThread(Boolean aBoolean) {
				if (null != aBoolean && aBoolean) {
					updateButton(false);
				}
			}
		});
	}

	/**
	 * The toast appears only on a true result, while the dialog is dismissed for any result.
	 */
	private void addFriend(final String mark) {
		mService.addFriend(mUserId, mark, new SplitSimpleServiceCallback<Boolean>() {
			@Override
			public void callOnUiThread(Boolean aBoolean) {
				if (null != aBoolean && aBoolean) {
					ToastUtils.show(getContext(), "已发送,等待验证");
				}

				if (null != mAddFriendDialog) {
					mAddFriendDialog.dismissDialog();
				}
			}
		});
	}
}
