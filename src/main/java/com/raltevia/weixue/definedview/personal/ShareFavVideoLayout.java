/*
 * Builds a reusable list-item view for a share whose attachments include videos. setShareData
 * first resets the attachment lists, then records the URL and thumbnail of each video attachment
 * in two parallel lists. It then builds the text block and the video grid inside dynamic_ll, which
 * comes from the base item. Views are created once and kept in fields, so a recycled item rebinds
 * them to new data, and isFirstInit, shared with the base class, decides when they are first
 * attached. Tapping a grid cell starts VideoPlayerActivity with the matching video URL.
 */
package com.raltevia.weixue.definedview.personal;

import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.VideoGridAdapter;
import com.raltevia.weixue.activities.VideoPlayerActivity;
import com.raltevia.weixue.definedview.CollapsibleTextView;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.BitmapUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 投稿-视频-订阅。
 *
 */
public class ShareFavVideoLayout extends ShareFavBaseItem {

    /*--------------------------------------正文---------------------------------------*/
    CollapsibleTextView collapsibleTextView;

    /*--------------------------------------图片成员变量---------------------------------------*/

    private int total_pic_num;
    private BitmapUtil2 bitMapUtilPublic;
    private boolean isAtlas;

    /*--------------------------------------视频成员变量---------------------------------------*/

    ArrayList<String> videoImageList = new ArrayList<>();
    final ArrayList<String> videoImagePaths = new ArrayList<>();
    RelativeLayout layout = null;
    List<Attachment> files = new ArrayList<>();

    private int sharePos = -1;
    private String cacheTag = "";


    /*--------------------------------------------------------------------------------*/
    public ShareFavVideoLayout(Context context) {
        super(context);
    }

    public ShareFavVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareFavVideoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setShareData(Share share) {
        super.setShareData(share);

        // files, videoImageList and videoImagePaths are cleared first because this view is rebound
        // to different shares; a null attachment list leaves files empty, so setVideo takes its
        // hiding branch.
        files.clear();
        if (null != share.getFile())
            files.addAll(share.getFile());
        videoImageList.clear();
        videoImagePaths.clear();
        // Only VEDIO attachments are collected, and each one adds its URL and thumbnail together,
        // so index i in videoImagePaths is the video shown by thumbnail i.
        for (Attachment attachment : files) {
            switch (attachment.attachmentType) {
                case VEDIO:
                    videoImagePaths.add(attachment.getVideoUrl());
                    videoImageList.add(attachment.getVideoThumbUrl());
                    break;
            }
        }

        setShareText();

        setVideo();

        // Must stay after setShareText, which adds its view to dynamic_ll only while isFirstInit is
        // true; setVideo adds its layout only while that has no parent. So a recycled item reuses
        // the same child views instead of stacking duplicates.
        isFirstInit = false;
    }


    private void setShareText() {
        // The text view is created once and reused, and every call below rebinds it to the current
        // mShare.
        if (null == collapsibleTextView) {
            collapsibleTextView = new CollapsibleTextView(mContext);
        }
        final LinearLayout.LayoutParams tvLayPara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        collapsibleTextView.setLayoutParams(tvLayPara);
        collapsibleTextView.setFocusable(false);
        collapsibleTextView.setVisibility(VISIBLE);
        collapsibleTextView.setDescPaddingTop(0);
        // The listener writes the collapsed state back into mShare, and setExp reads it on the
        // next bind, so a recycled row restores the expand state of each share.
        collapsibleTextView.setOnCollapseListener(new CollapsibleTextView.CollapseListener() {
            @Override
            public void onCollapsed(boolean isCollapsed) {
                mShare.setCollapsed(isCollapsed);
            }
        });
        collapsibleTextView.setExp(mShare.isCollapsed());
        collapsibleTextView.setDesc(mShare.getContentWorked(mContext, collapsibleTextView.getDescTv()), TextView.BufferType.NORMAL);
        // LinkMovementMethod makes links in the formatted content respond to taps.
        collapsibleTextView.getDescTv().setMovementMethod(LinkMovementMethod.getInstance());

        if (isFirstInit) {
            dynamic_ll.addView(collapsibleTextView, tvLayPara);
        }
    }

    /*--------------------------------------视频代码---------------------------------------*/

    private int getGridListColumn(int size) {
        // Caps the grid at three columns; one or two videos give one or two columns.
        return size >= 3 ? 3 : size;
    }

    private int getGridViewWidth(int column) {
        // Each column is a third of the screen width, and the division happens first; on a
        // 1080-pixel screen, two columns give 1080 / 3 * 2 = 720 pixels.
        return mContext.getResources().getDisplayMetrics().widthPixels / 3 * column;
    }

    private void setVideo() {
        // With no videos the layout is not attached, and only grid and total views already found
        // under this item are hidden.
        if (videoImageList.size() > 0) {
            if (layout == null) {
                layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.share_item_vedio, null);
            }

            layout.setPadding(0, 0, 0, 5);

            GridView gv = (GridView) layout.findViewById(R.id.share_videos);
            TextView tv = (TextView) layout.findViewById(R.id.share_videoTotal);
            gv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);

            int column = getGridListColumn(videoImageList.size());
            int gridViewWidth = getGridViewWidth(column);

            gv.setNumColumns(column);
            // The cast requires share_videos to sit directly in the RelativeLayout of
            // share_item_vedio.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gv.getLayoutParams();
            params.width = gridViewWidth;
            gv.setLayoutParams(params);



            final VideoGridAdapter videoGridAdapter;
            // 只取9的数据
            if (videoImageList.size() > 9) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("共" + videoImageList.size() + "个视频");
                // At most nine thumbnails go to the grid while the label carries the full count;
                // with 12 videos the grid gets items 0 to 8 and the label shows 12.
                ArrayList<String> showList = new ArrayList<>();
                for (int i = 0; i < 9; i++) {
                    showList.add(videoImageList.get(i));
                }
                videoGridAdapter = new VideoGridAdapter(showList, mContext, gridViewWidth, column);
                // Only the first attachment's getIsoff flag decides whether the adapter is put in
                // its off state.
                if (files.size() > 0 && files.get(0).getIsoff()) {
                    videoGridAdapter.setOff(true);
                }

            } else {
                tv.setText("");
                tv.setVisibility(View.GONE);

                videoGridAdapter = new VideoGridAdapter(videoImageList, mContext, gridViewWidth, column);
                if (files.size() > 0 && files.get(0).getIsoff()) {
                    videoGridAdapter.setOff(true);
                }
            }


            gv.setFocusable(false);
            gv.setAdapter(videoGridAdapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Thumbnail and video URL share the same index, so the tapped position picks
                    // the matching video; thumbnails whose URL contains .gif open nothing.
                    final String pic = videoImageList.get(position);
                    if (!pic.contains(".gif")) {
                        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("video_url", videoImagePaths.get(position));
                        mContext.startActivity(intent);
                    }
                }
            });

            if (layout.getParent() == null)
                dynamic_ll.addView(layout);
        } else {
            if (findViewById(R.id.share_videos) != null) {
                findViewById(R.id.share_videos).setVisibility(View.GONE);
            }

            if (findViewById(R.id.share_videoTotal) != null) {
                findViewById(R.id.share_videoTotal).setVisibility(View.GONE);
            }
        }
    }




}
