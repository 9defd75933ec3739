/*
 * Puts a header TextView before and a footer TextView after the inflated content, both hidden.
 * onInterceptTouchEvent watches each move and takes over the gesture once it passes the touch slop
 * toward a content edge that cannot scroll further; onTouchEvent then sizes the header or footer
 * to half the pull distance and, on release, either starts a refresh and calls the listener or
 * hides the view again. While a refresh runs or the view is locked, all touches stay with the
 * content.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Vertical layout around a scrolling content view. Pulling down while the content is at its top
 * shows the header and, released far enough, reports a header refresh; pulling up at the bottom
 * reports a footer refresh (next page). The owner ends each with onHeaderRefreshComplete /
 * onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_HEADER = 1;
    private static final int STATE_FOOTER = 2;

    private final TextView mHeaderView;
    private final TextView mFooterView;
    /**
     * 50 dp in pixels, for example 150 px at density 3; it is both the refreshing height of the
     * state views and the release threshold.
     */
    private final int mRefreshHeight;
    /**
     * Smallest move the platform treats as a drag; shorter moves stay with the content.
     */
    private final int mTouchSlop;

    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    /**
     * STATE_HEADER or STATE_FOOTER once a pull has been taken over, STATE_IDLE otherwise.
     */
    private int mPullState = STATE_IDLE;
    private boolean mHeaderRefreshing;
    private boolean mFooterRefreshing;
    private boolean mLocked;
    private boolean mShowFooterAnimation = true;
    private float mDownY;
    /**
     * Half the distance from the down point to the last move, in pixels.
     */
    private int mPulled;
    private String mLastUpdated;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Must be set before the state views are created, since createStateView reads it.
        mRefreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = createStateView(context);
        mFooterView = createStateView(context);
        // Index 0 keeps the header above the children inflated later.
        addView(mHeaderView, 0);
        addView(mFooterView);
    }

    private TextView createStateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mRefreshHeight));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout's own children were added after the footer: keep the footer last.
        removeView(mFooterView);
        addView(mFooterView);
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child that is neither header nor footer is taken as the scrolling content.
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting here leaves every touch with the content.
        if (mLocked || mHeaderRefreshing || mFooterRefreshing) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullState = STATE_IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View content = getContentView();
                // canScrollVertically(-1) is false when the content is at its top; a null content
                // counts as being at both edges.
                if (dy > mTouchSlop && (content == null || !content.canScrollVertically(-1))) {
                    mPullState = STATE_HEADER;
                    return true;
                }
                // The footer pull is only taken when a footer listener is set; the header pull has
                // no such check.
                if (dy < -mTouchSlop && mOnFooterRefreshListener != null
                        && (content == null || !content.canScrollVertically(1))) {
                    mPullState = STATE_FOOTER;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLocked || mPullState == STATE_IDLE) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Example: a finger 130 px from the down point gives 65 px of header; at density 3
                // the 150 px threshold needs a 300 px move.
                mPulled = (int) Math.abs(event.getY() - mDownY) / 2;
                if (mPullState == STATE_HEADER) {
                    showState(mHeaderView, mPulled, mPulled >= mRefreshHeight ? "松开刷新" : "下拉刷新");
                } else {
                    showState(mFooterView, mPulled, mPulled >= mRefreshHeight ? "松开加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Uses the height from the last move, and a cancel is treated like a lift.
                boolean far = mPulled >= mRefreshHeight;
                int state = mPullState;
                mPullState = STATE_IDLE;
                mPulled = 0;
                if (state == STATE_HEADER) {
                    if (far) {
                        // headerRefreshing keeps the header at full height and blocks further
                        // pulls until onHeaderRefreshComplete.
                        headerRefreshing();
                    } else {
                        mHeaderView.setVisibility(GONE);
                    }
                } else if (far) {
                    // Shows the loading footer first, then asks the listener for the next page.
                    footerRefreshing();
                    if (mOnFooterRefreshListener != null) {
                        mOnFooterRefreshListener.onFooterRefresh(this);
                    }
                } else {
                    mFooterView.setVisibility(GONE);
                }
                return true;
        }
        return true;
    }

    private void showState(TextView view, int height, String text) {
        if (mLastUpdated != null && view == mHeaderView) {
            // Only the header carries the last update time, and only once
            // onHeaderRefreshComplete(true) has recorded one.
            text = text + "\n上次更新: " + mLastUpdated;
        }
        view.setText(text);
        // Setting the height and then requesting layout makes the view grow with the finger.
        view.getLayoutParams().height = height;
        view.setVisibility(VISIBLE);
        view.requestLayout();
    }

    /**
     * 显示头部刷新并通知监听者
     */
    private void headerRefreshing() {
        mHeaderRefreshing = true;
        showState(mHeaderView, mRefreshHeight, "正在刷新...");
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    /**
     * 显示底部加载中(由调用者自己发起加载)
     */
    public void footerRefreshing() {
        // The flag alone blocks new pulls, even when the footer animation is off.
        mFooterRefreshing = true;
        if (mShowFooterAnimation) {
            showState(mFooterView, mRefreshHeight, "正在加载...");
        }
    }

    /**
     * 头部刷新结束; updated 为 true 时记下更新时间
     */
    public void onHeaderRefreshComplete(boolean updated) {
        mHeaderRefreshing = false;
        if (updated) {
            // Month-day hour:minute, formatted with Chinese locale conventions.
            mLastUpdated = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
        }
        mHeaderView.setVisibility(GONE);
    }

    /**
     * 底部加载结束; showFooter 为 true 时底部仍然显示
     */
    public void onFooterRefreshComplete(boolean showFooter) {
        mFooterRefreshing = false;
        // With true, the footer stays showing its last text.
        if (!showFooter) {
            mFooterView.setVisibility(GONE);
        }
    }

    public void removeFooterView() {
        mFooterRefreshing = false;
        mFooterView.setVisibility(GONE);
    }

    /**
     * 锁定后不再响应下拉和上拉
     */
    public void lock() {
        // Nothing in this class clears the flag, so pulls stay off afterwards.
        mLocked = true;
    }

    public void setShowFooterAnimation(boolean showFooterAnimation) {
        mShowFooterAnimation = showFooterAnimation;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
