/*
 * Binds a share to a reused list row made of, in order, a voice clip bar, a picture grid and a
 * reference block, all placed in the base class's dynamic_ll. setShareData sorts the attachments
 * into picture URL lists and the voice URL and duration, then calls setVoice, setPic and setLearn.
 * Each block is created once, added only while isFirstInit is true, and afterwards just refreshed
 * or hidden. Playback state lives in an AudioPlayInfo cached on the voice attachment, so the play
 * animation can be reattached to whichever row shows that attachment. Picture taps open a digest
 * page for book attachments or an enlarged-picture viewer otherwise.
 */
package com.raltevia.weixue.definedview.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.GalleryImageAdapter;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.activities.share.DigestPicActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.model.AudioPlayInfo;
import com.raltevia.weixue.utils.AudioPlayManager;
import com.raltevia.weixue.utils.BitmapUtil2;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareVoiceItemLayout extends ShareBaseItemLayout {
    private BitmapUtil2 bitMapUtilPublic;
    private boolean isAtlas, showAllPic;
    /**
     * URL and duration text of the voice attachment; an empty voicePath means the share has no
     * clip, and setVoice hides the bar.
     */
    private String voicePath = "";
    private String voiceTime = "";
    private int total_pic_num;
    List<Attachment> files = new ArrayList<Attachment>();

    /**
     * Thumbnail URLs shown in the grid; pictureImagePaths holds the full picture URLs at the same
     * indices and is passed to the viewer.
     */
    public ArrayList<String> pictureImageList = new ArrayList<String>();
    public final ArrayList<String> pictureImagePaths = new ArrayList<String>();
    private boolean showAll = false;
    private ArrayList<String> AllpictureImagePaths = new ArrayList<String>();
    /**
     * Per-entry counts that getWhichPic sums to offset a tapped position.
     */
    private ArrayList<Integer> whichPictureImagePaths = new ArrayList<Integer>();

    GalleryImageAdapter galleryImageAdapter = null;
    private RelativeLayout voiceLayout;
    RelativeLayout layout = null;
    ShareReferLayout shareRefer = null;
    private ImageView voicePlayIV;
    private int sharePos = -1;
    private String cacheTag = "";


    public ShareVoiceItemLayout(Context context) {
        super(context);
    }

    public ShareVoiceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareVoiceItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setShareData(Share data, int position) {
        super.setShareData(data, position);
        files.clear();
        // Cleared and refilled on every bind because the row is reused for other shares.
        files.addAll(data.getFile());

        pictureImageList.clear();
        pictureImagePaths.clear();
        voiceTime = "";
        voicePath = "";
        // Pictures keep their order; if several voice attachments exist, the last one's URL and
        // duration win because each one overwrites voicePath and voiceTime.
        for (Attachment att : files) {
            switch (att.attachmentType) {
                case PICTURE:
                    pictureImageList.add(att.getThumbnail());
                    pictureImagePaths.add(att.getPicUrl());
                    break;
                case VOICE:
                    voicePath = att.getUrl();
                    voiceTime = att.getDuration();
                    break;

            }
        }

        //添加语音
        setVoice();

        if (pictureImagePaths.size() != 0) {
            total_pic_num = pictureImagePaths.size();
            // The bitmap helper and total count are set only when there are pictures; without
            // pictures, setPic hides the grid and does not read them.
            bitMapUtilPublic = ImageLoader2.getBitmapUtil(TAG);
        }
        //添加图片
        setPic();

        //添加引用信息
        setLearn();

        // Cleared only after all three blocks are built, since each block adds its view to
        // dynamic_ll only while this flag is still true.
        isFirstInit = false;
    }


    //语音部分
    private void setVoice() {
        // With a clip, the bar is shown and its animation is synced with the first voice
        // attachment's playback info. Without one, the bar is still inflated and added on the
        // first bind but hidden, so a later share with a clip can show it in the same slot above
        // the pictures.
        if (!StringUtils.isEmpty(voicePath)) {
            setVoiceUI();
            if (!ListUtils.isEmpty(files)) {
                for (Attachment att : files) {
                    if (att.attachmentType == Attachment.AttachmentType.VOICE) {
                        updateVoicePlayUI(att.getAudioPlayInfo());
                        return;
                    }
                }
            }
        } else {
            if (voiceLayout == null)
                voiceLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.share_item_voice, null);
            voiceLayout.setVisibility(View.GONE);
            if (isFirstInit) {
                dynamic_ll.addView(voiceLayout);
            }
        }
    }

    private void setVoiceUI() {
        if(voiceLayout == null)
            voiceLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.share_item_voice, null);

        {
            // voicePlayIV still points at the image from the previous bind of this reused bar, so
            // its animation is stopped before the new share is shown and does not keep running for
            // the wrong clip.
            if(voicePlayIV != null)
                ((AnimationDrawable)voicePlayIV.getDrawable()).stop();
        }
        voicePlayIV = (ImageView)voiceLayout.findViewById(R.id.voice_img);

        final RelativeLayout rl = (RelativeLayout) voiceLayout.findViewById(R.id.share_voice);
        rl.setVisibility(View.VISIBLE);
        voiceLayout.setVisibility(View.VISIBLE);
        final ImageView bg = (ImageView) voiceLayout.findViewById(R.id.voice_bg);
        float voiceWidth = 0;
        // Bar width in dp grows with clip length: 120 scaled by voiceTime over
        // YuYinLayout.MAX_TIME, plus 50, so a clip as long as MAX_TIME gets 170 dp. An empty
        // duration leaves the width at 0, and text that is not a whole number makes
        // Integer.valueOf throw NumberFormatException.
        if (!StringUtils.isEmpty(voiceTime)) {
            voiceWidth = 120 * Integer.valueOf(voiceTime) / YuYinLayout.MAX_TIME;
            voiceWidth += 50;
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(getContext(), voiceWidth), RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        bg.setLayoutParams(lp);
        TextView last_voice_time = (TextView) voiceLayout.findViewById(R.id.voiceTime);
        last_voice_time.setText(DateUtils.formatVoiceTime(voiceTime));

        // A tap fetches or creates the voice attachment's AudioPlayInfo and hands it to the shared
        // AudioPlayManager instance.
        rl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                AudioPlayManager.getInstance().play(createAudioPlayInfo());
            }
        });

        if (isFirstInit) {
            dynamic_ll.addView(voiceLayout);
        }
    }

    /**
     * Finds the first voice attachment and, on first use, creates its AudioPlayInfo tied to the
     * current play animation. It stores that object on the attachment so later taps and binds
     * reuse it, and returns null when there is no voice attachment.
     */
    private AudioPlayInfo createAudioPlayInfo() {
        if (!ListUtils.isEmpty(files)) {
            for (Attachment att : files) {
                if (att.attachmentType == Attachment.AttachmentType.VOICE) {
                    if (att.getAudioPlayInfo() == null) {
                        AudioPlayInfo info = new AudioPlayInfo();
                        info.setAttachment(att).setContext(mContext).setPlayAnim((AnimationDrawable)voicePlayIV.getDrawable());
                        att.setAudioPlayInfo(info);
                    }
                    return att.getAudioPlayInfo();
                }
            }
        }
        return null;
    }

    /**
     * Hands this row's animation drawable to the attachment's playback info and matches it to the
     * play state: running while playing, otherwise stopped on frame 0. A null info, meaning the
     * clip has not been tapped yet, leaves the animation stopped.
     */
    private void updateVoicePlayUI(AudioPlayInfo info){
        AnimationDrawable playAnim = (AnimationDrawable)voicePlayIV.getDrawable();
        playAnim.stop();
        LogUtil.log("info", "updateVoicePlayUI");
        if (info != null) {
            info.setPlayAnim(playAnim);
            if(info.isPlaying()) {
                info.getPlayAnim().start();
            } else {
                info.getPlayAnim().stop();
                info.getPlayAnim().selectDrawable(0);
            }
        }
    }

    public void setShowAllPic(boolean bool) {
        showAllPic = bool;
    }

    /**
     * Returns null here, which makes setPic install its own tap handler; a non-null listener would
     * replace that handler.
     */
    public AdapterView.OnItemClickListener getPicItemClickListener(){
        return null;
    }

    /**
     * Opens the full-size viewer at pos within the given URL list.
     */
    public void toEnLargeActivity(int pos, ArrayList<String> paths) {
        Intent intent = new Intent(mContext, EnLargePicActivity.class);
        intent.putExtra("position", pos);
        intent.putStringArrayListExtra("url", paths);
        mContext.startActivity(intent);
    }

    /**
     * setClass switches the target to DigestPicActivity; the intent carries all attachments plus
     * the full picture URLs, with pos as an index into files.
     */
    public void toDigestActivity(int pos) {
        Intent mIntent = new Intent(mContext, EnLargePicActivity.class);
        mIntent.setClass(mContext, DigestPicActivity.class);
        mIntent.putExtra("from_where", cacheTag);
        mIntent.putExtra("position", pos);
        mIntent.putExtra("atts", (ArrayList<Attachment>) files);
        mIntent.putStringArrayListExtra("url", pictureImagePaths);
        mContext.startActivity(mIntent);
    }

    /**
     * Updates a book attachment's page text and number. An out-of-range pos or a non-book
     * attachment is ignored, and the grid is redrawn only if an adapter exists.
     */
    public void updateDigestPageAndDesc(int pos, String txt, int num) {
        if (pos >= 0 && pos < files.size()) {
            Attachment att = files.get(pos);
            if (att.isBook()) {
                att.setPage_desc(txt);
                att.setPage_num(num);
                if (galleryImageAdapter != null)
                    galleryImageAdapter.notifyDataSetChanged();
            }
        }
    }

    protected void setPic() {
        // The picture block is inflated even when there are no pictures, so the first bind can add
        // it and keep its slot for later shares.
        if(layout == null)
            layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.share_item_pic, null);

        if (pictureImageList.size() > 0) {
            layout.setPadding(0, 0, 0, 5);
            GridView picGv = (GridView) layout.findViewById(R.id.share_pics);
            TextView picTotalTv = (TextView) layout.findViewById(R.id.share_picTotal);
            layout.setVisibility(View.VISIBLE);

            // Same sizing as the video item: at most three columns, each a third of the screen
            // width; 4 pictures on a 1080 px screen give 3 columns and a 1080 px grid.
            int column = getGridListColumn(pictureImageList.size());
            int strecthWidth = getGridViewWidth(column);
            picGv.setNumColumns(column);
            RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) picGv.getLayoutParams();
            picParams.width = strecthWidth;
            picGv.setLayoutParams(picParams);

            if (total_pic_num > 9) {
                picTotalTv.setVisibility(View.VISIBLE);
                picTotalTv.setText("共" + total_pic_num + "张图片");
            }

            // With more than nine pictures the label shows the total, and the grid gets the first
            // nine unless showAllPic is set; e.g. 12 pictures give 9 cells and 共12张图片, or all 12
            // cells with showAllPic.
            if (pictureImageList.size() > 9) {
                picTotalTv.setVisibility(View.VISIBLE);
                picTotalTv.setText("共" + pictureImageList.size() + "张图片");

                ArrayList<String> pictureAllImageList = new ArrayList<>();
                int disPicNum = showAllPic ? pictureImageList.size() : 9;
                for (int i = 0; i < disPicNum; i++) {
                    pictureAllImageList.add(pictureImageList.get(i));
                }
                galleryImageAdapter = new GalleryImageAdapter(pictureAllImageList, bitMapUtilPublic, mContext, false, strecthWidth, column);
                if (files.size() > 0 && files.get(0).getIsoff()) {
                    galleryImageAdapter.setIsoff(true);
                }
            } else {
                // Both counts come from the same loop, so with nine or fewer pictures this check
                // holds and the label is cleared and hidden.
                if (total_pic_num <= 9) {
                    picTotalTv.setText("");
                    picTotalTv.setVisibility(View.GONE);
                }
                galleryImageAdapter = new GalleryImageAdapter(pictureImageList, bitMapUtilPublic, mContext, false, strecthWidth, column);
                if (files.size() > 0 && files.get(0).getIsoff()) {
                    galleryImageAdapter.setIsoff(true);
                }
            }
            picGv.setFocusable(false);
            picGv.setAdapter(galleryImageAdapter);

            if (getPicItemClickListener() == null) {
                picGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The grid position is mapped to an index into files, which also holds
                        // voice and other attachments. A book attachment opens the digest page at
                        // that index; any other opens the viewer at the picture index from
                        // getWhichPic.
                        final int fileIndex = Attachment.getFileIndex(files, position);
                        if (showAll) {
                            if (files.size() > 0 && files.get(fileIndex).isBook()) {
                                toDigestActivity(fileIndex);
                            } else {
                                int whichPos = getWhichPic(position);
                                toEnLargeActivity(whichPos, AllpictureImagePaths);
                            }
                        } else {
                            if (files.size() > 0 && files.get(fileIndex).isBook()) {
                                toDigestActivity(fileIndex);
                            } else {
                                int whichPos = getWhichPic(position);
                                toEnLargeActivity(whichPos, pictureImagePaths);
                            }
                        }
                    }
                });
            } else {
                picGv.setOnItemClickListener(getPicItemClickListener());
            }
        } else {
            // The block is hidden rather than removed, so it keeps its slot in dynamic_ll.
            if (layout != null)
                layout.setVisibility(View.GONE);
        }

        // Added on the first bind, whether shown or hidden, right after the voice bar.
        if (isFirstInit) {
            dynamic_ll.addView(layout);
        }
    }

    /**
     * Adds the sum of the offsets in whichPictureImagePaths to the tapped position; with an empty
     * list, tapping cell 4 gives picture 4.
     */
    private int getWhichPic(int curPosition) {
        int whichPic = 0;
        for (int i = 0; i < whichPictureImagePaths.size(); i++) {
            whichPic += whichPictureImagePaths.get(i);
        }
        whichPic += curPosition;
        return whichPic;
    }

    private int getGridListColumn(int picNum) {
        return picNum >= 3 ? 3 : picNum;
    }

    private int getGridViewWidth(int column) {
        int perMax = mContext.getResources().getDisplayMetrics().widthPixels / 3;
        int totalWidth = perMax * column;
        return totalWidth;
    }

    //添加引用信息
    private void setLearn() {
        // One reference view per row, refreshed from the current share on every bind and added
        // last, below the pictures.
        if (shareRefer == null)
            shareRefer = new ShareReferLayout(mContext);
        shareRefer.setPadding(0, 2, 0, 0);
        shareRefer.setShareReferInfo(mShare);

        if (isFirstInit) {
            dynamic_ll.addView(shareRefer);
        }
    }
}
