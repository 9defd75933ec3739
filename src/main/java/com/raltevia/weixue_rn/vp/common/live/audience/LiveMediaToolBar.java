/*
 * Top bar over the live player with back, share and a counter label, plus danmuku, snapshot and
 * menu buttons. initView inflates the layout, finds every child, gives the counter a gradient
 * background and routes all clicks to onClick. Back and share taps go to a MediaToolbarImpl the
 * owner sets; the danmuku button only flips its own icon.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.MyUtils;

public class LiveMediaToolBar extends FrameLayout implements View.OnClickListener  {

    /**
     *
     * 按钮逻辑
     */
    public interface MediaToolbarImpl{
        void onBack();
        void onShare();
    }

    @Deprecated
    private ImageView mDanmukuBtn;
    @Deprecated
    private ImageView mMoreBtn;
    @Deprecated
    private ImageView mBackBtn;
    @Deprecated
    private ImageView mSnapshotBtn;
    private TextView mTitle;
    @Deprecated
    private boolean mDanmukuOn;
    /**
     * Receives back and share taps; null until setMediaControl is called.
     */
    private MediaToolbarImpl mMediaToolbarImpl;
    private ImageView ivLeft;
    private ImageView ivShare;
    private TextView tvCount;

    public LiveMediaToolBar(Context context) {
        super(context);
        initView(context);
    }

    public LiveMediaToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LiveMediaToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.live_video_media_toolbar, this);
        ivLeft =  findViewById(R.id.iv_left);
        ivShare =  findViewById(R.id.iv_share);
        tvCount =  findViewById(R.id.tv_count);
        // The counter gets a background drawn by MyUtils.createGradient, replacing whatever the
        // layout set.
        tvCount.setBackground(MyUtils.createGradient(getContext(), 22, 0x21000000));

        mDanmukuBtn = (ImageView) findViewById(R.id.danmuku);
        mMoreBtn = (ImageView) findViewById(R.id.menu_more);
        mBackBtn = (ImageView) findViewById(R.id.back_pl);
        mSnapshotBtn = (ImageView) findViewById(R.id.snapshoot);
        mTitle = (TextView) findViewById(R.id.title);
        mDanmukuBtn.setOnClickListener(this);
        mMoreBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mSnapshotBtn.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        initData();
    }
    /**
     * Exposes the counter so the owner can set its text.
     */
    public TextView getTvCount() {
        return tvCount;
    }
    
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.danmuku) {
            // Each tap flips mDanmukuOn and decodes the matching on or off drawable into a bitmap;
            // no callback is fired.
            mDanmukuOn = !mDanmukuOn;
            if (mDanmukuOn) {
                Bitmap bMap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_danmuku_on);
                mDanmukuBtn.setImageBitmap(bMap);
            }else {
                Bitmap bMap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_danmuku_off);
                mDanmukuBtn.setImageBitmap(bMap);
            }
        }else if(view.getId() == R.id.snapshoot) {

        }else if(view.getId() == R.id.menu_more) {

        }else if (view.getId() == R.id.back_pl) {
            // Both back ids call onBack, which needs setMediaControl to have run first since there
            // is no null check.
            mMediaToolbarImpl.onBack();
        }else if (view.getId() == R.id.iv_left) {
            mMediaToolbarImpl.onBack();
        }else if (view.getId() == R.id.iv_share) {
            // Share likewise requires the callback to be set.
            mMediaToolbarImpl.onShare();
        }
    }


    /**
     * Named like LiveMediaController's setter but takes the toolbar callback.
     */
    public void setMediaControl(MediaToolbarImpl mediaToolbarImpl) {
        this.mMediaToolbarImpl = mediaToolbarImpl;
    }


    public MediaToolbarImpl getMediaControl(){
        return mMediaToolbarImpl;
    }

    private void initData() {

    }

    public void udpateTitle(String title) {
        // Skips quietly when the layout had no title view.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setShareIconVisible(int visible) {
        // Takes a View visibility constant such as View.GONE.
        ivShare.setVisibility(visible);
    }
}
