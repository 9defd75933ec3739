/*
 * Shared frame for one row in a feed or chat list. It inflates a layout with a header and a
 * content container for the other party on the left, and another pair for the current user on the
 * right, plus a send time, a progress bar and a resend icon. Subclasses build their own content
 * view and return it from getSubRootView. setDynaBaseData with a Post or a Pm then picks the side,
 * shows or hides the time, fills avatar and name, moves the content view into the chosen container
 * and shows the send status. Callers set the previous item's time and the cache tag before
 * binding, because the bind reads them. Long presses open a popup built from whichever of post or
 * pm is set, and the resend icon resubmits that same item through its service.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.learn.LearnSelectedNoteBookAcitvity;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.UserManager;

public class SchMRingDynaBaseItemView extends LinearLayout {

    private View.OnClickListener adapterUpdateListener;

    /**
     * Used only by the resend icon: this service resubmits a Post, and the PmService below
     * resubmits a Pm.
     */
    private ClubPostService mClubPostService;

    private PmService service;

    protected int position;

    protected String cacheTag;

    /**
     * True when someone other than the logged-in user wrote the bound item. judgeLeftOrRight sets
     * it and layoutView and getContainer read it, so it is only meaningful after a bind.
     */
    protected boolean isLeft;

    protected Context mContext;

    protected LinearLayout contentLeftLL;

    protected LinearLayout contentRightLL;

    protected ImageView userPhotoLeftIV;

    protected TextView userNameLeftTV;

    protected TextView userNameRightTV;

    protected TextView shareTime;

    protected ImageView userPhotoRightIV;

    // 发送标识
    protected ProgressBar mWaitingBar;

    // 重新发送标识
    protected ImageView mReSendIV;

    /**
     * The resend icon and the popup check post before pm, so when both are set the Post is the one
     * acted on.
     */
    protected Post post;

    protected Pm pm;

    // 根节点视图
    protected View subRootView;

    protected SchMRingDynaPopLayout mSchMRingDynaPopLayout;

    private RelativeLayout userInfoLeftRL;

    private RelativeLayout userInfoRightRL;

    private RelativeLayout setLeftRightGone;

    /**
     * Time of the item just above this one in the list; while it is empty the time label is shown.
     */
    private String preShareTime;

    /**
     * 5 * 60 * 1000 = 300000; an item closer than this to the previous one hides its time label.
     */
    private int MIN_INTERVAL = 5 * 60 * 1000;// 5分钟时间间隔

    /**
     * Whose home page the avatar and name open. The user_id constructor sets it and each Post bind
     * replaces it from the post; a Pm bind leaves it unchanged.
     */
    private int userID;

    /**
     * Set from outside through setService and read only when a popup is built.
     */
    private boolean isService = false;

    public SchMRingDynaBaseItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Seeds userID so the avatar and name can open a home page before any Post is bound.
     */
    public SchMRingDynaBaseItemView(Context context, int user_id) {
        super(context);
        mContext = context;
        userID = user_id;
        init();
    }

    public SchMRingDynaBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SchMRingDynaBaseItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Reads userID when tapped rather than when created, so it follows the latest Post bound to
     * this row.
     */
    class UserPhotoClick implements OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(mContext, PersonalHomePageActivity.class);
            intent.putExtra("user_id", userID);
            mContext.startActivity(intent);
        }
    }

    /**
     * Same target as UserPhotoClick, attached to both name labels.
     */
    class UserNameClick implements OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(mContext, PersonalHomePageActivity.class);
            intent.putExtra("user_id", userID);
            mContext.startActivity(intent);
        }
    }

    /**
     * Runs from every constructor. It creates the services, inflates the shared layout into this
     * view and looks up every child before wiring listeners, since initListener uses them. A
     * subclass init runs afterwards and only builds the content view, which is not placed until a
     * bind.
     */
    private void init() {
        mClubPostService = new ClubPostService(mContext);
        service = new PmService(mContext);
        LayoutInflater.from(mContext).inflate(R.layout.sch_m_ring_detail_dynamic_item, this);

        mWaitingBar = (ProgressBar) findViewById(R.id.waitingBar);
        mReSendIV = (ImageView) findViewById(R.id.msg_fail_resendIV);

        shareTime = (TextView) findViewById(R.id.tv_sendtime);

        userInfoLeftRL = (RelativeLayout) findViewById(R.id.user_info_left);
        contentLeftLL = (LinearLayout) findViewById(R.id.dynamic_content_ll_left);
        userPhotoLeftIV = (ImageView) findViewById(R.id.userPhoto_left);
        userNameLeftTV = (TextView) findViewById(R.id.userName_left);

        userInfoRightRL = (RelativeLayout) findViewById(R.id.user_info_right);
        contentRightLL = (LinearLayout) findViewById(R.id.dynamic_content_ll_right);
        userPhotoRightIV = (ImageView) findViewById(R.id.userPhoto_right);
        userNameRightTV = (TextView) findViewById(R.id.userName_right);
        initListener();
    }

    private void initListener() {
        userPhotoLeftIV.setOnClickListener(new UserPhotoClick());
        userPhotoRightIV.setOnClickListener(new UserPhotoClick());
        userNameLeftTV.setOnClickListener(new UserNameClick());
        userNameRightTV.setOnClickListener(new UserNameClick());
        // Retry: marks the item as sending (status 2) so the spinner replaces the resend icon at
        // once, then resubmits without a progress dialog.
        mReSendIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (post != null) {
                    post.setSend_status(2);
                    updateWaitingBar(post.getSend_status());
                    mClubPostService.setShowProgressDialog(false);
                    mClubPostService.saveSchoolMateRingSpeech(post);
                } else if (pm != null) {
                    pm.setStatus(2);
                    updateWaitingBar(pm.getStatus());
                    service.setShowProgressDialog(false);
                    service.sendUserPm(pm);
                }

            }
        });

        // One listener is shared by the resend icon and both containers; returning true consumes
        // the press so no click follows it.
        OnLongClickListener longClickListener = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDynaPop();
                return true;
            }
        };
        mReSendIV.setOnLongClickListener(longClickListener);
        contentLeftLL.setOnLongClickListener(longClickListener);
        contentRightLL.setOnLongClickListener(longClickListener);

    }

    /**
     * Builds a new popup on every call and anchors it to the current side's container; the
     * previous one stops listening for the chosen lesson or book. isService is passed on only when
     * true. A Post wins over a Pm.
     */
    public void showDynaPop() {
        LearnSelectedNoteBookAcitvity.observable.unregister(mSchMRingDynaPopLayout);
        mSchMRingDynaPopLayout = new SchMRingDynaPopLayout(mContext);
        if(isService){
            mSchMRingDynaPopLayout.setService(true);
        }
        if (post != null) {
            mSchMRingDynaPopLayout.setPost(post);
        } else if (pm != null) {
            mSchMRingDynaPopLayout.setPm(pm);
        }
        mSchMRingDynaPopLayout.showPop(getContainer());
    }

    /**
     * Call this before setDynaBaseData, because setDynaTime reads the value during the bind.
     */
    public void setPrePostTime(String preShareTime) {
        this.preShareTime = preShareTime;
    }

    public void setAdapterUpdateListener(View.OnClickListener adapterUpdateListener) {
        this.adapterUpdateListener = adapterUpdateListener;
    }

    /**
     * 设置缓存标示
     *
     * @param cacheTag
     */
    public void setCacheTag(String cacheTag) {
        // Subclasses read this when loading images, so set it before binding.
        this.cacheTag = cacheTag;
    }

    /**
     * 判断自己还是对方
     */
    protected void judgeLeftOrRight(int user_id) {
        // Example: with logged-in user 7, author 7 gives isLeft false (own item, right side), and
        // author 9 gives true.
        isLeft = (user_id != UserManager.getInstance().getUser_id());
    }

    /**
     * 加载视图
     *
     * @param userPhotoSrc
     * @param userName
     */
    protected void layoutView(String userPhotoSrc, String userName) {
        if (isLeft) {
            layoutLeft(userPhotoSrc, userName);
        } else {
            layoutRight(userPhotoSrc, userName);
        }
    }

    /**
     * 设置聊天对象视图
     *
     * @param userPhotoSrc
     * @param userName
     */
    protected void layoutLeft(String userPhotoSrc, String userName) {
        userInfoLeftRL.setVisibility(VISIBLE);
        userInfoRightRL.setVisibility(GONE);
        ImageLoader2.loadAvatar(userPhotoSrc, userPhotoLeftIV);
        userNameLeftTV.setText(userName);

        // The same content view moves between the two containers. It is added only when this side
        // is empty, and the other side is emptied first, because a view that still has a parent
        // cannot be added again.
        if (contentLeftLL.getChildCount() == 0 && getSubRootView() != null) {
            if (contentRightLL.getChildCount() > 0)
                contentRightLL.removeAllViews();
            contentLeftLL.addView(getSubRootView());
        }

    }

    /**
     * 设置自己聊天视图
     *
     * @param userPhotoSrc
     * @param userName
     */
    protected void layoutRight(String userPhotoSrc, String userName) {
        userInfoLeftRL.setVisibility(GONE);
        userInfoRightRL.setVisibility(VISIBLE);
        ImageLoader2.loadAvatar(userPhotoSrc, userPhotoRightIV);
        userNameRightTV.setText(userName);

        // Mirror of layoutLeft for the current user's side.
        if (contentRightLL.getChildCount() == 0 && getSubRootView() != null) {
            if (contentLeftLL.getChildCount() > 0)
                contentLeftLL.removeAllViews();
            contentRightLL.addView(getSubRootView());
        }

    }

    /**
     * 时间显示规则
     * <p/>
     * 与上一条时间间隔超过五分钟，就显示，否则不显示。
     */
    protected void setDynaTime(String Posttime, String timeWorked) {
        // Example: if timeDiff between the previous and this item's time returns 180000, that is
        // under 300000 and the label hides; 400000, or no previous time, shows it. The text is set
        // in both cases.
        if (!StringUtils.isEmpty(preShareTime) && DateUtils.timeDiff(preShareTime, Posttime) < MIN_INTERVAL) {
            shareTime.setVisibility(GONE);
        } else {
            shareTime.setVisibility(VISIBLE);
        }
        shareTime.setText(timeWorked);
    }

    /**
     * 获取到聊天内容曾
     */
    protected View getSubRootView() {
        // Returning null makes layoutLeft and layoutRight skip the content step, so a plain
        // instance shows only header, time and status.
        return null;
    }

    public LinearLayout getContainer() {
        // Follows isLeft, so it returns the right container until a bind decides otherwise.
        return isLeft ? contentLeftLL : contentRightLL;
    }

    /**
     * Order matters: userID and the time are handled first, and the side is decided before
     * layoutView places the content. Subclasses call this before filling their content, so
     * getContainer already points at the chosen side.
     */
    public void setDynaBaseData(Post post) {
        this.post = post;
        if(this.post!=null){
            userID = this.post.getUser_id();
        }
        setDynaTime(this.post.getTime(), this.post.getTimeWorked());
        judgeLeftOrRight(post.getUser_id());

        // A post without a creator shows an empty name.
        layoutView(this.post.getUser_photo(), this.post.getCreate_user()==null ? "":this.post.getCreate_user().getName());
        updateWaitingBar(this.post.getSend_status());
    }

    public void setDynaBaseDataPosition(int position) {
        this.position = position;
    }

    /**
     * Hides both headers; content, time and status icons keep their state.
     */
    public void setLeftRightGone() {
        userInfoLeftRL.setVisibility(GONE);
        userInfoRightRL.setVisibility(GONE);
    }

    /**
     * 刷新Waiting图标
     * 状态 2：发送中，0：发送失败
     */
    protected void updateWaitingBar(int status) {
        // Example: status 2 shows only the spinner, 0 shows only the resend icon, and 1 or any
        // other value hides both.
        if (mWaitingBar != null) {
            if (status == 2) {
                mWaitingBar.setVisibility(VISIBLE);
                mReSendIV.setVisibility(GONE);
            } else {
                if (status == 0) {
                    mWaitingBar.setVisibility(GONE);
                    mReSendIV.setVisibility(VISIBLE);
                } else {
                    mWaitingBar.setVisibility(GONE);
                    mReSendIV.setVisibility(GONE);
                }

            }
        }
    }

    @Deprecated
    public void setDynaBaseData(String userPhotoSrc, String userName, String timeString) {
        ImageLoader2.loadAvatar(userPhotoSrc, userPhotoLeftIV);
        userNameLeftTV.setText(userName);
        shareTime.setText(timeString);
    }

    /**
     * A null model leaves the view unchanged. The label text comes from send_time, while the
     * hide-or-show rule compares getTime() against preShareTime.
     */
    public void setDynaBaseData(Pm model) {
        if (model != null) {
            this.pm = model;
            setDynaTime(model.getTime(), DateUtils.formatTime(DateUtils.parseTime(model.getSend_time())));
            judgeLeftOrRight(model.getUser_id());
            layoutView(model.getPhoto(), model.getName());
            updateWaitingBar(pm.getStatus());
        }
    }

    public boolean isService() {
        return isService;
    }

    public void setService(boolean isService) {
        this.isService = isService;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Off the window, e.g. once its screen is destroyed, its popup stops listening too.
        LearnSelectedNoteBookAcitvity.observable.unregister(mSchMRingDynaPopLayout);
    }
}
