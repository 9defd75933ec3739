/*
 * Binds a share to a reused list row. It copies the share's video attachments into two matching
 * lists: thumbnail URLs and play URLs. It then refreshes a collapsible text block and a grid of up
 * to nine thumbnails inside the base class's dynamic_ll container. setShareData drives the whole
 * bind and must run before any tap, because the grid's click handler reads the lists it fills.
 * Tapping a cell opens VideoPlayerActivity with the matching video URL.
 */
package com.raltevia.weixue.definedview.share;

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
 * List item that shows a share's text and a grid of its video thumbnails. Child views are created
 * once and reused on every bind; the text view is attached while isFirstInit is true, and the video
 * grid on the first bind that has videos.
 */
public class ShareVideoItemLayout extends ShareBaseItemLayout {
    private BitmapUtil2 bitMapUtilPublic;
    private boolean isAtlas;
    private int total_pic_num;
    CollapsibleTextView collapsibleTextView;
    List<Attachment> files = new ArrayList<Attachment>();
    /**
     * Thumbnail URLs, kept index-aligned with videoImagePaths below because both are appended in
     * the same loop step; the grid shows this list and a tap at index i plays
     * videoImagePaths.get(i).
     */
    ArrayList<String> videoImageList = new ArrayList<String>();
    final ArrayList<String> videoImagePaths = new ArrayList<String>();

    private int sharePos = -1;
    private String cacheTag = "";
    RelativeLayout layout = null;

    public ShareVideoItemLayout(Context context) {
        super(context);
    }

    public ShareVideoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareVideoItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setShareData(Share data, int position) {
        super.setShareData(data, position);
        // Both lists are cleared before refilling because this view is reused for other shares; a
        // null file list leaves them empty, which makes setVideo hide the grid.
        files.clear();
        if(data.getFile() != null)
            files.addAll(data.getFile());

        videoImageList.clear();
        videoImagePaths.clear();
        for (Attachment att : files) {
            // Only VEDIO attachments are collected; any other type falls through the switch and is
            // ignored.
            switch (att.attachmentType) {
                case VEDIO:
                    videoImagePaths.add(att.getVideoUrl());
                    videoImageList.add(att.getVideoThumbUrl());
                    break;
            }
        }

        // Text is built before the video block, so on the first bind the text view sits above the
        // grid in dynamic_ll.
        setShareText();
        //添加文件
        setVideo();
        // Cleared after the first bind, so later binds update the existing text view instead of
        // adding duplicates.
        isFirstInit = false;
    }

    /**
     * Reuses one CollapsibleTextView per row and refreshes its content, expanded state and click
     * target on each bind.
     */
    private void setShareText() {
        if (collapsibleTextView == null) {
            collapsibleTextView = new CollapsibleTextView(mContext);
        }
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        collapsibleTextView.setLayoutParams(layoutParams);
        collapsibleTextView.setFocusable(false);
        collapsibleTextView.setVisibility(View.VISIBLE);
        collapsibleTextView.setDescPaddingTop(0);

        // Writes the collapsed state back to the Share so that setExp below restores it when this
        // row is bound to the same share again after scrolling.
        collapsibleTextView.setOnCollapseListener(new CollapsibleTextView.CollapseListener() {
            @Override
            public void onCollapsed(boolean isCollapsed) {
                mShare.setCollapsed(isCollapsed);
            }
        });

        collapsibleTextView.setExp(mShare.isCollapsed());
        collapsibleTextView.setDesc(mShare.getContentWorked(mContext, collapsibleTextView.getDescTv()), TextView.BufferType.NORMAL);
        // LinkMovementMethod lets links inside the processed content respond to taps.
        collapsibleTextView.getDescTv().setMovementMethod(LinkMovementMethod.getInstance());

        collapsibleTextView.setTextOnClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoShareDetail(position);
            }
        });

        if (isFirstInit) {
            dynamic_ll.addView(collapsibleTextView, layoutParams);
        }
    }

    /**
     * Caps the grid at three columns: 1 video gives 1 column, 2 give 2, and 3 or more give 3.
     */
    private int getGridListColumn(int picNum) {
        return picNum >= 3 ? 3 : picNum;
    }

    /**
     * Gives each column a third of the screen width, so the grid is sized by column count rather
     * than stretched; on a 1080 px wide screen, 2 columns give 360 * 2 = 720 px. Integer division
     * drops the remainder, so a 1081 px screen still gives 360 px per column.
     */
    private int getGridViewWidth(int column) {
        int perMax = mContext.getResources().getDisplayMetrics().widthPixels / 3;
        int totalWidth = perMax * column;
        return totalWidth;
    }

    private void setVideo() {
        if(videoImageList.size() > 0) {
            // The inflated block is created once and reused for every later share shown in this
            // row.
            if (layout == null)
                layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.share_item_vedio, null);
            layout.setPadding(0, 0, 0, 5);
            GridView videoGv = (GridView) layout.findViewById(R.id.share_videos);
            TextView picTotalTv = (TextView) layout.findViewById(R.id.share_videoTotal);

            videoGv.setVisibility(View.VISIBLE);
            picTotalTv.setVisibility(View.VISIBLE);

            int column = getGridListColumn(videoImageList.size());
            int strecthWidth = getGridViewWidth(column);

            videoGv.setNumColumns(column);
            RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoGv.getLayoutParams();
            videoParams.width = strecthWidth;
            videoGv.setLayoutParams(videoParams);

            VideoGridAdapter videoAdapter;
            // With more than nine videos the grid shows only the first nine and the label reports
            // the full count, e.g. 14 videos give nine cells and the text 共14个视频.
            if (videoImageList.size() > 9) {
                picTotalTv.setVisibility(View.VISIBLE);
                picTotalTv.setText("共" + videoImageList.size() + "个视频");

                ArrayList<String> pictureAllImageList = new ArrayList<String>();
                for (int i = 0; i < 9; i++) {
                    pictureAllImageList.add(videoImageList.get(i));
                }
                videoAdapter = new VideoGridAdapter(pictureAllImageList, mContext, strecthWidth, column);
                // Only the first attachment's isoff flag is checked, and it applies to the whole
                // grid.
                if (files.size() > 0 && files.get(0).getIsoff()) {
                    videoAdapter.setIsoff(true);
                }
            } else {
                picTotalTv.setText("");
                picTotalTv.setVisibility(View.GONE);
                videoAdapter = new VideoGridAdapter(videoImageList, mContext, strecthWidth, column);
                if (files.size() > 0 && files.get(0).getIsoff()) {
                    videoAdapter.setIsoff(true);
                }
            }
            videoGv.setFocusable(false);
            videoGv.setAdapter(videoAdapter);

            // The listener is replaced on every bind and reads the fields at tap time, so it uses
            // the current share's lists; in the nine-cell case a tap on cell i stays below 9 and
            // maps to videoImagePaths.get(i).
            videoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                    // Cells whose thumbnail URL contains .gif do nothing on tap.
                    if(!videoImageList.get(i).contains(".gif")){
                        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                        intent.putExtra("position", i);
                        intent.putExtra("video_url", videoImagePaths.get(i));
                        mContext.startActivity(intent);
                    }
                }
            });
            // getParent is null only until the block is first attached, so later binds update it
            // in place instead of adding it again.
            if (layout.getParent() == null) {
                dynamic_ll.addView(layout);
            }
        } else {
            // With no videos, the grid and count label are hidden by id rather than removed, so
            // the block keeps its slot for a later share that has videos; before the block has
            // ever been attached, findViewById returns null and nothing happens.
            if(findViewById(R.id.share_videos) != null)
                findViewById(R.id.share_videos).setVisibility(View.GONE);
            if(findViewById(R.id.share_videoTotal) != null)
                findViewById(R.id.share_videoTotal).setVisibility(View.GONE);
        }
    }
}
