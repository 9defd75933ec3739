/*
 * Displays one share as a feed or detail item and routes every user action on it to a
 * CommonSharePresenter. The constructor reads the detailMode attribute to pick the layout, looks
 * up the child views and wires the listeners. setShare then passes the Share to initShareData,
 * which fills the header, comments, retweeters, likes and the owner-only controls. The share body
 * comes from a ShareContentCallback placed in a FrameLayout. Results of like, collect and comment
 * actions come back as local broadcasts, and ShareReceiver applies them in place when the shareId
 * extra matches the shown share.
 */
package com.raltevia.weixue.definedview.newshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.CommentPopWindow;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.ShowMenuPresenter;
import com.raltevia.weixue.definedview.share.ShareReportPopView;
import com.raltevia.weixue.definedview.share.ShareThridPopView;
import com.raltevia.weixue.entity.Comment;
import com.raltevia.weixue.entity.LikeEntity;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.presenter.Consumer;
import com.raltevia.weixue.entity.presenter.Producer;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.ClipboardUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareItemLayout extends RelativeLayout implements ShowMenuPresenter, Producer<Share> {

    /**
     * Also passed as the tag to ImageLoader2 when the avatar is loaded in initShareData.
     */
    public static final String TAG = "ShareItemLayout";

    /**
     * Opened by the retweet button. Its Weixue share listener ends up calling showShareDialog
     * because the constructor sets that listener after the menu layout's empty one.
     */
    private final ShareThridPopView mShareThirdPopView;
    /**
     * Registered with LocalBroadcastManager only while this view is attached to a window, so
     * updates reach only items that are on screen.
     */
    private final ShareReceiver mShareReceiver;
    private final IntentFilter mShareIntentFilter;

    private ImageView mAvatar;
    private TextView mUserName;
    private TextView mTime;
    private FrameLayout mContentContainer;
    private CompoundButton mLike;
    private CompoundButton mComment;
    private CompoundButton mRetweet;

    private ListView mCommentListView;
    private TextView mRetweetSummary;
    private TextView mCommentSummary;
    private TextView mLikeSummary;

    private View mInteractionLine;
    private TextView mDelete;

    private SharePopupMenuLayout mShareMenuLayout;
    private CommentPopWindow mCommentPopWindow;
    private final CommentAdapter mCommentAdapter;
    private Share mShare;
    /**
     * Every action listener checks this for null and does nothing while it is null, so the item
     * stays inert until setCommonSharePresenter is called.
     */
    private CommonSharePresenter mPresenter;

    /**
     * Compared by identity in setContentViewCallback to decide whether mContentView must be
     * recreated.
     */
    private ShareContentCallback mCallback;

    private View mContentView;

    /**
     * When set, taps on the whole item do not open the share detail, for example when the item is
     * already shown on a detail screen.
     */
    private boolean mDisableShowShareDetail;
    private boolean mDisableShowUser;

    /**
     * Shared by the avatar and the user name. It passes the share's user id as a string, or null
     * when no share is bound yet.
     */
    private final View.OnClickListener mShowUserListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!mDisableShowUser && mPresenter != null) {
                mPresenter.showUser(mShare != null ? mShare.getUser_id() + "" : null);
            }
        }
    };

    private final View.OnClickListener mShowShareDetailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!mDisableShowShareDetail && mPresenter != null) {
                mPresenter.showShare(mShare);
            }
        }
    };

    /**
     * Long press opens the menu with the copy entry hidden. Returning true consumes the press, so
     * the click listener does not also open the detail.
     */
    private final View.OnLongClickListener mShowMenuLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            showPop(false);
            return true;
        }
    };
    /**
     * Chosen once from the XML attribute. It decides the layout, the adapter mode, the list
     * dividers and whether the comment summary can show.
     */
    private final boolean mDetailMode;


    public ShareItemLayout(Context context) {
        this(context, null);
    }

    public ShareItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read and recycled before inflating. The rest of the constructor depends on
     * the views the chosen layout provides.
     */
    public ShareItemLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShareItemLayout);
        boolean detailMode = typedArray.getBoolean(R.styleable.ShareItemLayout_detailMode, false);
        int rId = detailMode ? R.layout.new_share_item_detail_layout : R.layout.new_share_item_layout;
        typedArray.recycle();

        mDetailMode = detailMode;
        // Must run before the findViewById calls below, because those look up children of the
        // inflated layout.
        inflate(context, rId, this);

        // Created before SharePopupMenuLayout, whose constructor sets a listener on this field; in
        // the reverse order that call would hit null.
        mShareThirdPopView = new ShareThridPopView(context);
        mShareReceiver = new ShareReceiver();
        mShareIntentFilter = new IntentFilter();
        mShareIntentFilter.addAction("com.raltevia.weixue.definedview.newshare.ShareContants.ACTION_COLLECT");
        mShareIntentFilter.addAction("com.raltevia.weixue.definedview.newshare.ShareContants.ACTION_COMMENT");
        mShareIntentFilter.addAction("com.raltevia.weixue.definedview.newshare.ShareContants.ACTION_LIKE");

        mAvatar = (ImageView) findViewById(R.id.avatar);
        mUserName = (TextView) findViewById(R.id.user_name);
        mTime = (TextView) findViewById(R.id.time);
        mContentContainer = (FrameLayout) findViewById(R.id.content_view_container);
        mLike = (CompoundButton) findViewById(R.id.like);
        mComment = (CompoundButton) findViewById(R.id.comment);
        mRetweet = (CompoundButton) findViewById(R.id.retweet);

        mCommentListView = (ListView) findViewById(R.id.comment_list_view);
        mRetweetSummary = (TextView) findViewById(R.id.retweet_summary);
        mCommentSummary = (TextView) findViewById(R.id.comment_summary);
        mLikeSummary = (TextView) findViewById(R.id.like_summary);
        mInteractionLine = findViewById(R.id.interaction_line);
        
        mDelete = (TextView) findViewById(R.id.delete);

        mShareMenuLayout = new SharePopupMenuLayout(context);
        mCommentPopWindow = new CommentPopWindow(context);
        mCommentAdapter = new CommentAdapter();
        mCommentListView.setAdapter(mCommentAdapter);
        // Detail mode is passed on to the adapter so the comment rows can use a different
        // appearance.
        mCommentAdapter.setDetailMode(detailMode);
        
        setClickable(true);
        setLongClickable(true);

        // List-mode items show comments as a compact block with no divider lines.
        if (!detailMode) {
            mCommentListView.setDivider(null);
        }

        // Set after the menu layout's empty placeholder listener, so this listener is the one that
        // stays in place.
        mShareThirdPopView.setOnWeixueShareListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        // Shares to friends through the presenter and closes the retweet confirmation dialog if it
        // was ever created.
        mShareThirdPopView.setOnWeixueFriendsShareListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(v.getContext(), "你点击了分享给好友");
                if (mPresenter != null) {
                    mPresenter.shareToFriend();
                }
                if (mShareDialog != null) {
                    mShareDialog.dismissDialog();
                }
            }
        });

        initListener();
    }

    private WxDefineDialog mShareDialog;

    /**
     * Creates the confirmation dialog lazily on the first call and keeps it. Later calls show the
     * same instance again through showDialog.
     */
    private void showShareDialog() {
        if (mShareDialog == null) {
            // Confirming asks the presenter to retweet and then always dismisses the dialog, even
            // when no presenter is set.
            mShareDialog = new WxDefineDialog(getContext(), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPresenter != null) {
                        mPresenter.retweet();
                    }

                    mShareDialog.dismissDialog();
                }
            }, getResources().getString(R.string.share_prompt), true);
        } else {
            mShareDialog.showDialog();
        }
    }

    public void setDisableShowShareDetail(boolean disableShowShareDetail) {
        mDisableShowShareDetail = disableShowShareDetail;
    }

    public void setDisableShowUser(boolean disableShowUser) {
        mDisableShowUser = disableShowUser;
    }

    /**
     * Shows or hides the long-press menu popup, anchored below the avatar.
     */
    private void togglePopupMenu(boolean toggle) {
        PopupWindow popup = mShareMenuLayout.getPopup();
        if (toggle) {
            // The x offset centres the menu on this item, measured from the avatar's left edge.
            // For an item 1080 px wide and a menu 300 px wide, the offset is 540 - 150 = 390 px.
            popup.showAsDropDown(mAvatar, getWidth() / 2 - (mShareMenuLayout.getWidth() / 2), 0);
            popup.update();
        } else {
            popup.dismiss();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so each receiver is registered at
        // most once per attachment.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mShareReceiver, mShareIntentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mShareReceiver);
    }

    public void setCommonSharePresenter(CommonSharePresenter sharePresenter) {
        mPresenter = sharePresenter;
    }


    /**
     * Builds the body view only when there is none yet or a different callback instance is
     * supplied. Otherwise the existing view is kept and new data reaches it through
     * onContentChanged in initShareData. A null callback clears the container.
     */
    public void setContentViewCallback(Share data, ShareContentCallback callback) {
        if (callback == null) {
            mContentContainer.removeAllViews();
        } else if (mContentView == null || mCallback != callback) {
            // The view is created before the old children are removed. The data argument is used
            // only at this creation step.
            mContentView = callback.createContentView(mContentContainer, data);
            mContentContainer.removeAllViews();
            mContentContainer.addView(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mCallback = callback;
    }

    public CommonSharePresenter getCommonSharePresenter() {
        return mPresenter;
    }

    /**
     * Shows the divider only when the share has comments and also has at least one like or forward
     * user. It assumes getComment() returns a list whenever mShare is set.
     */
    private void checkInteractionLine() {
        if (mShare == null || mShare.getComment().isEmpty()) {
            mInteractionLine.setVisibility(GONE);
            return;
        }
        List<LikeEntity> likes = mShare.getLike();
        List<Share.ForwardUser> forwardUsers = mShare.getForward_user();
        if (ListUtils.isEmpty(likes) && ListUtils.isEmpty(forwardUsers)) {
            mInteractionLine.setVisibility(GONE);
        } else {
            mInteractionLine.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets the like flag and the button state. With refreshList true, it also adds or removes the
     * current user in the share's like list. Then it rebuilds the like count and the summary line.
     * initShareData passes false, so the list is left as the server sent it.
     */
    void setLikeState(boolean like, boolean refreshList) {
        mShare.setHas_like(like);
        mLike.setChecked(like);
        LikeEntity targetEntity = null;
        List<LikeEntity> likeEntities = mShare.getLike();
        if (refreshList) {
            User user = UserManager.getCurrentUser();
            if (likeEntities != null) {
                for (LikeEntity likeEntity : likeEntities) {
                    // The current user is matched by comparing string user ids, because LikeEntity
                    // stores its id as a string.
                    if (TextUtils.equals(likeEntity.getUser_id(), user.getUser_id() + "")) {
                        targetEntity = likeEntity;
                        break;
                    }
                }
            }
            // Unliking removes only the current user's entry. If none is found the list is left as
            // it is.
            if (!like) {
                if (targetEntity != null) {
                    likeEntities.remove(targetEntity);
                }
            } else {
                // Liking adds the user only if no entry exists yet, so a repeated like broadcast
                // adds no duplicate. A list that was null is created and stored back on the share.
                if (targetEntity == null) {
                    targetEntity = new LikeEntity();
                    targetEntity.setName(user.getName());
                    targetEntity.setUser_id(user.getUser_id() + "");
                    targetEntity.setPhoto(user.getPhoto());
                    if (likeEntities == null) {
                        likeEntities = new ArrayList<>();
                        mShare.setLike(likeEntities);
                    }
                    // Inserted at index 0 so the current user shows first among the names in the
                    // summary.
                    likeEntities.add(0, targetEntity);
                }
            }
        }
        // With no likes, both the count and the summary are cleared.
        if (likeEntities == null || likeEntities.isEmpty()) {
            mLike.setText("");
            mLikeSummary.setVisibility(GONE);
        } else {
            mLikeSummary.setVisibility(VISIBLE);
            mLikeSummary.setMovementMethod(LinkMovementMethod.getInstance());
            int size = likeEntities.size();
            // At most four names are shown, taken from the list itself as a subList view.
            List<LikeEntity> showTitleList = size > 4 ? likeEntities.subList(0, 4) : likeEntities;
            // Each name is clickable and opens that user through the presenter.
            CharSequence userListCharSequence = SpanUtils.joinClickable("、", showTitleList, new Consumer<LikeEntity>() {
                @Override
                public void consume(LikeEntity product) {
                    if (mPresenter != null) {
                        mPresenter.showUser(product.getUser_id());
                    }
                }
            });
            // The suffix holds the total count from three likes up. With 5 likes: four names, then
            // the suffix with 5. With 3 likes: three names plus the suffix with 3. With 2 likes:
            // two names and no suffix.
            CharSequence appendSequence = size < 3 ? "" : "等" + size + "人";
            CharSequence concat = TextUtils.concat(userListCharSequence, appendSequence);
            mLikeSummary.setText(concat);
            mLike.setText(likeEntities.size() + "");
        }
        checkInteractionLine();
    }

    /**
     * Only the selected state of the menu's collect entry is updated. Nothing changes on the share
     * object.
     */
    void setCollectState(boolean collect) {
        if (mShareMenuLayout != null && mShareMenuLayout.mCollect != null) {
            mShareMenuLayout.mCollect.setSelected(collect);
        }
    }

    /**
     * Appends a comment that arrived by broadcast, creating the comment list if it is null. The
     * count, the adapter and the interaction line are all refreshed from that same list. It does
     * nothing when no share is bound.
     */
    void addComment(Comment comment) {
        if (mShare != null) {
            mCommentListView.setVisibility(VISIBLE);
            List<Comment> comments = mShare.getComment();
            if (comments == null) {
                comments = new ArrayList<>();
                mShare.setComment(comments);
            }
            comments.add(comment);
            setCommentCount(comments.size());
            mCommentAdapter.replaceAll(comments);
            checkInteractionLine();
        }
    }

    /**
     * A null share only clears the field. The views keep showing whatever was bound last.
     */
    public void setShare(Share share) {
        mShare = share;
        if (mShare != null) {
            initShareData(mShare);
        }
    }

    /**
     * Producer implementation. It hands out the currently bound share, which may be null.
     */
    @Override
    public Share produce() {
        return mShare;
    }

    public Share getShare() {
        return mShare;
    }

    private void initListener() {
        mUserName.setOnClickListener(mShowUserListener);
        mAvatar.setOnClickListener(mShowUserListener);
        setOnClickListener(mShowShareDetailListener);
        setOnLongClickListener(mShowMenuLongClickListener);
        mLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.like();
                }
            }
        });

        mComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog(null);
            }
        });

        // Loads the share into the third-party popup. The popup opens only when there is a share
        // and setDefaultShareUrlByShareId returns true for its id.
        mRetweet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Share share = getShare();
                mShareThirdPopView.setShareData(share);
                if (share != null && mShareThirdPopView.setDefaultShareUrlByShareId(share.getShareId())) {
                    mShareThirdPopView.showPop(ShareItemLayout.this);
                }
            }
        });
        int offset = (int) (getResources().getDisplayMetrics().density * 48 +  0.5);
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PopupWindow popup = mShareMenuLayout.getPopup();
                if (isChecked) {
                    popup.showAsDropDown(buttonView, -offset, 0);
                    popup.update();
                } else {
                    popup.dismiss();
                }
            }
        };
        // Tapping a comment row opens the input as a reply to that comment.
        mCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Comment item = mCommentAdapter.getItem(position);
                showCommentDialog(item);
            }
        });

        mDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.delete();
                }
            }
        });
    }

    /**
     * A null source means a plain comment on the share. The popup is shown and reset first, then
     * the reply fields are set, so the reset does not wipe them. The keyboard is requested last.
     */
    private void showCommentDialog(Comment sourceComment) {
        mCommentPopWindow.showAtLocation(mComment, Gravity.BOTTOM, 0, 0);
        mCommentPopWindow.reset();
        if (sourceComment != null) {
            // The reply hint is the fixed prefix followed by the author's name and a colon. The
            // user id of the comment author is passed as the comment id.
            String hintPrefix = "回复" + sourceComment.getName() + ":";
            mCommentPopWindow.setHint(hintPrefix);
            mCommentPopWindow.setCommentId(sourceComment.getUser_id() + "");
            mCommentPopWindow.setSourceComment(sourceComment);
        }
        mCommentPopWindow.showKeyBorad();
    }

    /**
     * A count below 1 shows an empty label instead of 0. The comment summary is visible only in
     * detail mode with at least one comment.
     */
    private void setCommentCount(int count) {
        mComment.setText("" + (count < 1 ? "" : (count + "")));

        if (mDetailMode && count > 0) {
            mCommentSummary.setVisibility(VISIBLE);
        } else if (mCommentSummary != null) {
            mCommentSummary.setVisibility(GONE);
        }
    }

    /**
     * Fills every part of the item from shareData and expects the creator, comment list and
     * forward-user list to be non-null. The content callback is notified first, so the body
     * updates together with the header.
     */
    private void initShareData(@NonNull Share shareData) {
        if (mCallback != null && mContentView != null) {
            mCallback.onContentChanged(mContentView, shareData);
        }
        mTime.setText(shareData.getTime());
        mUserName.setText(shareData.getCreate_user().getName());
        ImageLoader2.loadImage(TAG, shareData.getCreate_user().getPhoto(), mAvatar, false);

        int commentSize = shareData.getComment().size();

        if (commentSize > 0) {
            mCommentListView.setVisibility(VISIBLE);
            mCommentAdapter.replaceAll(shareData.getComment());
        } else {
            mCommentListView.setVisibility(GONE);

        }
        // Called for both branches, so the count and summary also reset when a reused item gets a
        // share with no comments.
        setCommentCount(commentSize);

        // The comment popup keeps the bound share so that later comments and replies are attached
        // to it.
        mCommentPopWindow.setShare(shareData);

        int retweetSize = shareData.getForward_user().size();

        if (retweetSize > 0) {
            mRetweet.setText(retweetSize + "");
            mRetweetSummary.setVisibility(VISIBLE);
            mRetweetSummary.setMovementMethod(LinkMovementMethod.getInstance());
            // Unlike the like summary, every forward user is listed with no limit of four names.
            // Null entries are ignored on click.
            CharSequence userListCharSequence = SpanUtils.joinClickable("、", shareData.getForward_user(), new Consumer<Share.ForwardUser>() {
                @Override
                public void consume(Share.ForwardUser product) {
                    if (product != null && mPresenter != null) {
                        mPresenter.showUser(product.getUser_id());
                    }
                }
            });
            int size = shareData.getForward_user().size();
            // Same rule as for likes: the suffix with the total count appears from three
            // retweeters up.
            CharSequence appendSequence = size < 3 ? "" : "等" + size + "人";
            CharSequence concat = TextUtils.concat(userListCharSequence, appendSequence);
            mRetweetSummary.setText(concat);
        } else {
            mRetweet.setText("");
            mRetweetSummary.setVisibility(GONE);
        }

        // Passes false so the stored like list is shown unchanged and the current user is not
        // inserted or removed.
        setLikeState(shareData.getHas_like(), false);

        // The owner gets copy and delete and no report. Others get report, and delete becomes
        // INVISIBLE, so it keeps its layout space.
        if (UserManager.isCurrentUser("" + shareData.getUser_id())) {
            mShareMenuLayout.mCopy.setVisibility(VISIBLE);
            mShareMenuLayout.mReport.setVisibility(GONE);
            mDelete.setVisibility(VISIBLE);
        } else {
            mShareMenuLayout.mCopy.setVisibility(GONE);
            mShareMenuLayout.mReport.setVisibility(VISIBLE);
            mDelete.setVisibility(INVISIBLE);
        }
    }

    /**
     * Sets the copy entry per call, which overrides the owner-based visibility from initShareData.
     * Long press passes false, and showMenu passes true. Nothing opens without a share or while
     * the popup is already showing.
     */
    public void showPop(boolean showCopy) {
        if (mShare != null) {

            if (showCopy) {
                mShareMenuLayout.mCopy.setVisibility(VISIBLE);
            } else {
                mShareMenuLayout.mCopy.setVisibility(GONE);
            }

            if (!mShareMenuLayout.mPopup.isShowing()) {
                togglePopupMenu(true);
            }
        }
    }

    @Override
    public void showMenu() {
        showPop(true);
    }

    /**
     * The long-press menu. Every entry dismisses the popup first and then acts on the enclosing
     * item's share and presenter.
     */
    private class SharePopupMenuLayout extends LinearLayout {
        private TextView mCollect;
        private TextView mReport;
        private TextView mCopy;
        private final ShareReportPopView mReportPopView;
        private final PopupWindow mPopup;

        public SharePopupMenuLayout(Context context) {
            this(context, null);
        }

        public SharePopupMenuLayout(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public SharePopupMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            inflate(context, R.layout.new_share_popup_menu_layout, this);

            mCollect = (TextView) findViewById(R.id.collect);
            mReport = (TextView) findViewById(R.id.report);
            mCopy = (TextView) findViewById(R.id.copy);
            // The report popup comes from ShareReportPopView.getInstance, not from a constructor.
            // Its OK listener is set again on each report click.
            mReportPopView = ShareReportPopView.getInstance(context);

            mCollect.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                    if (mPresenter != null) {
                        mPresenter.collect();
                    }
                }
            });

            // An empty listener that the outer constructor replaces right after this layout is
            // built.
            mShareThirdPopView.setOnWeixueShareListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // The OK listener is set again before each show, so confirming reports through this
            // item's presenter.
            mReport.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                    setReportListener();
                    mReportPopView.showPop(v);
                }
            });

            // Copies the share text only when it is non-empty, and shows a toast after copying.
            mCopy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                    Share share = getShare();
                    if (share != null && !TextUtils.isEmpty(share.getContent())) {
                        ClipboardUtil.copyText(v.getContext(), getShare().getContent());
                        ToastUtils.show(v.getContext(), "已复制到剪切板");
                    }
                }
            });

            // Wraps this layout. Being focusable and touchable outside, with a background drawable
            // set, lets the popup close on a tap outside it.
            mPopup = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup.setAnimationStyle(R.style.share_hide_menu_anim_style_up_down);
            mPopup.setOutsideTouchable(true);
            mPopup.setBackgroundDrawable(new BitmapDrawable());
            mPopup.setFocusable(true);
        }

        /**
         * An empty report reason keeps the popup open and shows a toast. A chosen reason closes
         * the popup and is passed to the presenter.
         */
        private void setReportListener() {
            mReportPopView.setOnOkListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String reportReason = mReportPopView.getReportReason();
                    if (StringUtils.isEmpty(reportReason)) {
                        ToastUtils.show(v.getContext(), "请选择举报理由！");
                    } else {
                        mReportPopView.hidePop();
                        if (mPresenter != null) {
                            mPresenter.report(reportReason);
                        }
                    }
                }
            });
        }

        PopupWindow getPopup() {
            return mPopup;
        }
    }

    /**
     * Handles the collect, like and comment result actions from the filter. It ignores broadcasts
     * whose shareId extra differs from the bound share's id and does nothing while no share is
     * bound.
     */
    private class ShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (mShare != null && TextUtils.equals(intent.getStringExtra("shareId"),
                    mShare.getShare_id() + "")) {

                String action = intent.getAction();
                if (TextUtils.equals(action, "com.raltevia.weixue.definedview.newshare.ShareContants.ACTION_COLLECT")) {
                    ShareItemLayout.this.setCollectState(intent.getBooleanExtra("resultBoolean", false));
                } else if (TextUtils.equals(action, "com.raltevia.weixue.definedview.newshare.ShareContants.ACTION_LIKE")) {
                    // Passes true so that the like list itself is updated, not just the button
                    // state.
                    ShareItemLayout.this.setLikeState(intent.getBooleanExtra("resultBoolean", false), true);
                } else if (TextUtils.equals(action, "com.raltevia.weixue.definedview.newshare.ShareContants.ACTION_COMMENT")) {
                    ShareItemLayout.this.addComment((Comment) intent.getSerializableExtra("comment"));
                }
            }
        }
    }

}
