/*
 * Shared helpers for the book screens: argument keys and builders, fragment creation with a book
 * id, switching to the book screen, and sharing. shareBook opens a share popup with two in-app
 * options. The home option asks for confirmation and then posts the share; the friends option
 * starts a friend picker for a result. onActivityResult dispatches on the request codes: a
 * share-link parameter is filled from the book and posted, and the friend picker's selected ids go
 * to shareToFriends.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.activities.SimpleFragmentActivity;
import com.raltevia.weixue.activities.share.SelectShareSysActivity;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.definedview.share.ShareThridPopView;
import com.raltevia.weixue.entity.ServiceShareRequestParam;
import com.raltevia.weixue.entity.study.Book;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.ServiceApi;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.StringUtils;

final class BookConstants {
    static final String ARGS_BOOK_ID = "book_id";
    static final String ARGS_ISBN = "isbn";
    /**
     * Request codes onActivityResult dispatches on; shareBookToFriends starts its picker with
     * RQ_SHARE_BOOK_TO_FRIENDS.
     */
    public static final int RQ_SHARE_BOOK_TO_FRIENDS = 0x70;
    public static final int RQ_SHARE_BOOK_TO_WEIXUE = 0x71;
    static final String ARGS_USER_ID = "USER_ID";
    static final String ARGS_USER_NAME = "USER_NAME";

    static Bundle createBookIdArguments(String mBookId) {
        Bundle args = new Bundle();
        args.putString(ARGS_BOOK_ID, mBookId);
        return args;
    }

    //传入书籍ID以及用户的userId和userName
    static Bundle createBookAndUserArguments(String userId, String userName, String mBookId) {
        Bundle args = new Bundle();
        args.putString(ARGS_BOOK_ID, mBookId);
        args.putString(ARGS_USER_ID, userId);
        args.putString(ARGS_USER_NAME, userName);
        return args;
    }

    static String getBookIdFromArguments(Bundle args) {
        // Returns null when the bundle holds no book id; args itself must not be null.
        return args.getString(ARGS_BOOK_ID);
    }

    /**
     * Uses the class's no-argument constructor. Any exception is caught and null is returned, so
     * callers get null rather than an error.
     */
    static <T extends Fragment> T createFragmentWithBookId(String bookId, Class<T> fragmentClass) {
        T fragment = null;
        try {
            fragment = fragmentClass.newInstance();
            fragment.setArguments(createBookIdArguments(bookId));
        } catch (Exception e) {
            fragment = null;
        }
        return fragment;
    }

    static void showBook(Activity activity, String bookId) {
        // Opens the book screen, then finishes the current activity and turns off transition
        // animations, so the switch looks like a replacement in place.
        SimpleFragmentActivity.gotoFragmentActivity(activity, BookFragment.class, BookFragment.createArguments(bookId));
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    static void onActivityResult(int requestCode, int resultCode, Intent data, final Activity mActivity, final Book mBook) {
        // Results that are not RESULT_OK are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == RQ_SHARE_BOOK_TO_WEIXUE) {
            // The returned param is filled with the book's name, share URL, large picture and id
            // before posting; if the extra is missing nothing is shared.
            ServiceShareRequestParam param = (ServiceShareRequestParam) data.getSerializableExtra("sharelinkParam");
            if (param != null) {
                param.title = mBook.getName();
                param.url = mBook.getShare_url();
                param.photo = mBook.getBig_pic();
                param.refer_id = mBook.getBook_id();
                param.refer_type = "B";//B表示书籍分享类型
                new ServiceApi(mActivity).shareServiceLink(param, new SplitSimpleServiceCallback<Boolean>() {
                    @Override
                    public void callOnUiThread(Boolean b) {
                        // A null result counts as failure here.
                        if (b != null && b) {
                            ToastUtils.show(mActivity, "分享成功");
                        } else {
                            ToastUtils.show(mActivity, "分享失败");
                        }
                    }
                });
            }
        } else if (requestCode == RQ_SHARE_BOOK_TO_FRIENDS) {
            shareToFriends(mActivity, data, mBook);
        }
    }

    static void shareToFriends(final Activity mActivity, Intent data, Book mBook) {
        // The picker returns the selected user and club ids as strings, which go unchanged into
        // friend_ids and club_ids.
        String userIds = data.getStringExtra("USERIDS");
        String clubIds = data.getStringExtra("CLUBIDS");
        ShareService.ShareToFriendRequestParams params = new ShareService.ShareToFriendRequestParams();
        params.book_id = mBook.getBook_id();
        params.club_ids = clubIds;
        params.friend_ids = userIds;
        new ShareService(mActivity).shareToFriend(params, new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(Boolean success) {
                if (success) {
                    ToastUtils.show(mActivity, "推荐给好友成功");
                } else {
                    ToastUtils.show(mActivity, "推荐给好友失败");
                }
            }
        });
    }

    static void shareBook(final Fragment fragment, final Book mBook) {
        // Does nothing while the book is not loaded.
        if (mBook == null) return;

        final Activity mActivity = fragment.getActivity();
        final ShareThridPopView shareThirdPop = new ShareThridPopView(mActivity);
        // The share URL is passed through StringUtils.formatUrl before it reaches the popup.
        shareThirdPop.setShareUrl(StringUtils.formatUrl(mBook.getShare_url()));
        shareThirdPop.setShareTitle(mBook.getName());
        shareThirdPop.showPop(mActivity.getWindow().getDecorView());

        //事件监听
        shareThirdPop.setOnWeixueShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBookToHome(fragment, mBook);
            }
        });
        shareThirdPop.setOnWeixueFriendsShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBookToFriends(fragment, mBook);
            }
        });
        shareThirdPop.setOnQQZoneAndWeiBoShareListener();
    }

    private static void shareBookToHome(final Fragment fragment, final Book mBook) {
        // The listener given to the constructor does nothing; the share runs only from the sure
        // listener set next.
        final WxDefineDialog dialog = new WxDefineDialog(fragment.getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, "确定分享到首页？", false);
        dialog.setOnSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareService(fragment.getActivity()).shareBook(mBook.getBook_id(), new SplitSimpleServiceCallback<Boolean>() {
                    @Override
                    public void callOnUiThread(Boolean aBoolean) {
                        if (aBoolean) {
                            ToastUtils.show(fragment.getActivity(), "分享成功");
                        }
                        // The dialog is dismissed once the server replies, whether or not it
                        // succeeded; only success shows a toast.
                        dialog.dismissDialog();
                    }
                });

            }
        });
    }

    private static void shareBookToFriends(final Fragment fragment, final Book mBook) {
        Intent intent = new Intent(fragment.getActivity(), SelectShareSysActivity.class);
        // The extras configure the picker's title and hide clubs. Starting it from the fragment
        // delivers the result to that fragment's onActivityResult under RQ_SHARE_BOOK_TO_FRIENDS.
        intent.putExtra("ISSHOWENTNOTE", false);
        intent.putExtra("title", "请选择好友");
        intent.putExtra("hide_club", true);
        fragment.startActivityForResult(intent, RQ_SHARE_BOOK_TO_FRIENDS);
    }
}
