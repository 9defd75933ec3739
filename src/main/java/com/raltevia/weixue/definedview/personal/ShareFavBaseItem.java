/*
 * Row view for a shared or favourited item: it inflates share_item_fav_layout into itself and
 * fills the poster's photo, name and formatted time from a Share. Subclasses override
 * setShareData, call this version first and then put their own content views into dynamic_ll. They
 * add those views only while isFirstInit is true, so a reused row is updated instead of getting
 * duplicate children. Taps on the header or on dynamic_ll open the share detail screen, but only
 * for favourites whose type is "S".
 */
package com.raltevia.weixue.definedview.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.share.NewShareDetailActivity;
import com.raltevia.weixue.image.ImageHelper;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.StringUtil;
import com.raltevia.weixue.utils.TimeUtil;

/**
 * 用户分享收藏列表的收藏信息基本布局
 */
public class ShareFavBaseItem extends LinearLayout{
    /**
     * Static, so one value is shared by every item and setTAG changes it for all of them; the
     * learn subclass passes it as the key when it creates its bitmap helper.
     */
    protected static String TAG = "SHARE_FAV_TEXT_LAYOUT";
    protected Context mContext;

    protected Share mShare;

    protected ImageView mUserPhoto;
    protected TextView mUserName;
    protected TextView mShareTime;

    protected boolean isShare = false;

    protected LinearLayout dynamic_ll;
    /**
     * Subclasses clear this at the end of their first setShareData, so later bindings skip every
     * dynamic_ll.addView call.
     */
    protected boolean isFirstInit = true;
    protected RelativeLayout headLayout;

    /**
     * Stays -1 until setPos is called.
     */
    protected int pos = -1;

    public ShareFavBaseItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public ShareFavBaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ShareFavBaseItem(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        initView();

        initListener();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.share_item_fav_layout, this);
        mUserPhoto = (ImageView) findViewById(R.id.userPhoto_iv);
        mUserName = (TextView) findViewById(R.id.userName_tv);
        mShareTime = (TextView) findViewById(R.id.share_time_tv);
        dynamic_ll = (LinearLayout) findViewById(R.id.dynamic_ll);
        headLayout = (RelativeLayout) findViewById(R.id.head_rl);
    }

    private void initListener() {
        mUserPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mUserName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        headLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoShareDetail(pos);
            }
        });

        dynamic_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoShareDetail(pos);
            }
        });
    }

    public void setShareData(Share share) {
        mShare = share;
        setView();
    }

    private void setView() {
        ImageHelper.display(mShare.getUser_photo(), mUserPhoto);
        mUserName.setText(mShare.getUser_name());
        mShareTime.setText(TimeUtil.format(mShare.getTime()));
        // Only the false case sets a white background. With isShare true the current background is
        // left as it is, so setShare must be called before setShareData to have any effect.
        if (!isShare) {
            setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    protected void gotoShareDetail(int pos) {
        // mShare must already be bound through setShareData before any header or content click
        // reaches this point.
        if (StringUtil.isEqual("S", mShare.getFav_type())){
            NewShareDetailActivity.gotoShareDetail(getContext(), mShare.getShareId(), null);
        }
    }

    public static String getTAG() {
        return TAG;
    }

    public static void setTAG(String TAG) {
        ShareFavBaseItem.TAG = TAG;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Needs a bound Share. A later setShareData does not bring back the hidden photo and time, and
     * it resets the background to white only when isShare is false.
     */
    public void setTranView() {
        mUserPhoto.setVisibility(View.GONE);
        mUserName.setText("@" + mShare.getUser_name());
        mShareTime.setVisibility(View.GONE);
        dynamic_ll.setBackgroundResource(R.color.color_9);
        setBackgroundResource(R.color.color_9);
    }

    public RelativeLayout getHeadLayout() {
        return headLayout;
    }

    /**
     * Only replaces the stored reference; the click listener from initListener stays on the header
     * that was inflated.
     */
    public void setHeadLayout(RelativeLayout headLayout) {
        this.headLayout = headLayout;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }
}
