/*
 * Builds a reusable list-item view for a share that may carry a voice clip, pictures and a
 * reference block. setShareData copies the attachments, collects picture thumbnail and full URLs
 * in parallel lists along with a voice URL and duration, then calls setVoice, setPic and setLearn
 * in that order. On the first bind, that order also fixes the order of their views in dynamic_ll.
 * Views are inflated once and kept in fields, and later binds update them and show or hide them.
 * Voice playback goes through AudioPlayManager with an AudioPlayInfo cached on the voice
 * attachment, and picture taps open EnLargePicActivity or, for book pages, DigestPicActivity.
 */
package com.raltevia.weixue.definedview.personal;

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
import com.raltevia.weixue.definedview.share.ShareReferLayout;
import com.raltevia.weixue.definedview.share.YuYinLayout;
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

/**
 * 投稿-语音-订阅。
 *
 */
public class ShareFavVoiceLayout extends ShareFavBaseItem {

    /*--------------------------------------图片成员变量---------------------------------------*/
    private int total_pic_num;
    private BitmapUtil2 bitMapUtilPublic;
    private boolean isAtlas;

    /*--------------------------------------语音成员变量---------------------------------------*/

    private RelativeLayout voiceLayout;
    private ImageView voicePlayIV;
    private String voicePath = "";
    private String voiceTime = "";

    /*---------------------------------------图片成员变量---------------------------------------*/
    List<Attachment> files = new ArrayList<>();
    public ArrayList<String> pictureImageList = new ArrayList<>();
    public final ArrayList<String> pictureImagePaths = new ArrayList<>();
    private boolean showAll = false;
    private ArrayList<String> AllpictureImagePaths = new ArrayList<>();
    private ArrayList<Integer> whichPictureImagePaths = new ArrayList<>();
    GalleryImageAdapter galleryImageAdapter = null;
    RelativeLayout layout = null;

    /*--------------------------------------学习成员变量---------------------------------------*/
    ShareReferLayout shareRefer = null;
    private boolean showAllPic;

    private int sharePos = -1;
    private String cacheTag = "";

    /*--------------------------------------------------------------------------------*/
    public ShareFavVoiceLayout(Context context) {
        super(context);
    }

    public ShareFavVoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareFavVoiceLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void setShareData(Share share) {
        super.setShareData(share);

        files.clear();
        files.addAll(share.getFile());
        pictureImageList.clear();
        pictureImagePaths.clear();
        // Reset before the loop so a share without a voice attachment leaves voicePath empty,
        // which makes setVoice hide the voice block.
        voiceTime = "";
        voicePath = "";
        // Each PICTURE adds its thumbnail and full URL together, keeping both lists index-aligned;
        // for VOICE, a later attachment overwrites an earlier one's URL and duration.
        for (Attachment attachment : files) {
            switch (attachment.attachmentType) {
                case PICTURE:
                    pictureImageList.add(attachment.getThumbnail());
                    pictureImagePaths.add(attachment.getPicUrl());
                    break;
                case VOICE:
                    voicePath = attachment.getUrl();
                    voiceTime = attachment.getDuration();
                    break;
            }
        }
        setVoice();

        // total_pic_num and the image loader are refreshed only when there are pictures; with
        // none, setPic takes its hiding branch and reads neither.
        if (pictureImagePaths.size() != 0) {
            total_pic_num = pictureImagePaths.size();
            bitMapUtilPublic = ImageLoader2.getBitmapUtil(TAG);
        }
        setPic();

        setLearn();

        isFirstInit = false;
    }


    /*--------------------------------------语音代码---------------------------------------*/
    private void setVoice() {
        // With no voice URL the layout is still inflated and, on the first bind, attached hidden,
        // so it keeps its slot in dynamic_ll ahead of the pictures for a later share that has a
        // voice clip.
        if (StringUtils.isEmpty(voicePath)) {
            if (voiceLayout == null)
                voiceLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.share_item_voice, null);
            voiceLayout.setVisibility(View.GONE);
            if (isFirstInit)
                dynamic_ll.addView(voiceLayout);
            return;
        }
        setVoiceUI();
        // Reattaches any playback state already stored on the voice attachment to this row's
        // animation.
        if (!ListUtils.isEmpty(files)) {
            for (Attachment att : files) {
                if (att.attachmentType == Attachment.AttachmentType.VOICE) {
                    updateVoicePlayUI(att.getAudioPlayInfo());
                    break;
                }
            }
        }
    }

    private void setVoiceUI() {
        if (voiceLayout == null) {
            voiceLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.share_item_voice, null);
        }

        // A recycled row may still be animating for the previous share, so its old animation is
        // stopped before voicePlayIV is looked up again.
        if (null != voicePlayIV) {
            ((AnimationDrawable) voicePlayIV.getDrawable()).stop();
        }
        voicePlayIV = (ImageView) voiceLayout.findViewById(R.id.voice_img);
        RelativeLayout share_voice = (RelativeLayout) voiceLayout.findViewById(R.id.share_voice);
        share_voice.setVisibility(View.VISIBLE);
        voiceLayout.setVisibility(View.VISIBLE);

        ImageView voiceBg = (ImageView) voiceLayout.findViewById(R.id.voice_bg);
        // Bubble width in dp grows linearly from 50 with the duration: a duration equal to
        // YuYinLayout.MAX_TIME gives 50 + 120 = 170 dp, and an empty duration gives 0. voiceTime
        // must parse as an integer, or Integer.valueOf throws.
        float width = StringUtils.isEmpty(voiceTime) ? 0 : 50.0F + Integer.valueOf(voiceTime) * 120 / YuYinLayout.MAX_TIME;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getContext(), width), RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        voiceBg.setLayoutParams(params);
        TextView voiceTimeTV = (TextView) voiceLayout.findViewById(R.id.voiceTime);
        voiceTimeTV.setText(DateUtils.formatDuration(voiceTime));

        // Each tap hands the attachment's cached AudioPlayInfo to AudioPlayManager.
        share_voice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlayManager.getInstance().play(createAudioPlayInfo());
            }
        });

        if (isFirstInit)
            dynamic_ll.addView(voiceLayout);
    }

    /**
     * 生成播放语音请求
     */
    private AudioPlayInfo createAudioPlayInfo() {
        // Returns null when there are no attachments or none is VOICE; otherwise returns the info
        // of the first VOICE attachment.
        if (ListUtils.isEmpty(files))
            return null;

        Attachment _cur = null;
        for (Attachment att : files) {
            if (att.attachmentType == Attachment.AttachmentType.VOICE) {
                _cur = att;
                break;
            }
        }
        if (null == _cur)
            return null;
        // The info is created once per attachment and stored on it, so it outlives this view and
        // updateVoicePlayUI can find it after the row is rebound.
        if (_cur.getAudioPlayInfo() == null) {
            AudioPlayInfo audioPlayInfo = new AudioPlayInfo();
            audioPlayInfo.setAttachment(_cur).setContext(mContext).setPlayAnim((AnimationDrawable) voicePlayIV.getDrawable());
            _cur.setAudioPlayInfo(audioPlayInfo);
        }
        return _cur.getAudioPlayInfo();
    }

    /**
     * 更新播放UI
     */
    private void updateVoicePlayUI(AudioPlayInfo info) {
        // The drawable of voice_img must be an AnimationDrawable for this cast to hold.
        AnimationDrawable anim = (AnimationDrawable) voicePlayIV.getDrawable();
        anim.stop();

        LogUtil.log("info", "updateVoicePlayUI");
        if (info != null) {
            // Points the info at this row's animation, then mirrors the playing state: running if
            // playing, otherwise stopped and reset to frame 0.
            info.setPlayAnim(anim);
            if (info.isPlaying()) {
                info.getPlayAnim().start();
            } else {
                info.getPlayAnim().stop();
                info.getPlayAnim().selectDrawable(0);
            }
        }
    }


    /*--------------------------------------image代码---------------------------------------*/

    public void setShowAllPic(boolean showAllPic) {
        this.showAllPic = showAllPic;
    }

    /**
     * Returning null makes setPic install its own click handler; a non-null listener here would be
     * used instead.
     */
    public AdapterView.OnItemClickListener getPicItemClickListener() {
        return null;
    }


    public void toEnLargeActivity(int position, ArrayList<String> paths) {
        Intent intent = new Intent(mContext, EnLargePicActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("url", paths);
        mContext.startActivity(intent);
    }

    public void toDigestActivity(int position) {
        // setClass replaces the EnLargePicActivity target, so DigestPicActivity is what starts.
        Intent intent = new Intent(mContext, EnLargePicActivity.class);
        intent.setClass(mContext, DigestPicActivity.class);
        intent.putExtra("from_where", cacheTag);
        intent.putExtra("position", position);
        // files is created as an ArrayList and is only cleared and refilled in this class, so the
        // cast holds.
        intent.putExtra("atts", (ArrayList<Attachment>) files);
        intent.putStringArrayListExtra("url", pictureImagePaths);
        mContext.startActivity(intent);
    }

    public void updateDigestPageAndDesc(final int pos, String desc, int page) {
        // Out-of-range positions are ignored; only book attachments take the new page description
        // and number, after which the grid adapter redraws.
        if (pos < 0 || pos >= files.size()) {
            return;
        }
        Attachment ment = files.get(pos);
        if (ment.isBook()) {
            ment.setPage_desc(desc);
            ment.setPage_num(page);

            if (galleryImageAdapter != null) {
                galleryImageAdapter.notifyDataSetChanged();
            }
        }
    }

    protected void setPic() {
        // Inflated even when there are no pictures, so on the first bind an empty share still
        // reserves the picture slot between the voice and reference views.
        if (layout == null)
            layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.share_item_pic, null);

        if (pictureImageList.size() > 0) {

            layout.setPadding(0, 0, 0, 5);

            GridView gv = (GridView) layout.findViewById(R.id.share_pics);
            TextView tv = (TextView) layout.findViewById(R.id.share_picTotal);
            layout.setVisibility(View.VISIBLE);

            int column = getGridListColumn(pictureImageList.size());
            int gridViewWidth = getGridViewWidth(column);

            gv.setNumColumns(column);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gv.getLayoutParams();
            params.width = gridViewWidth;
            gv.setLayoutParams(params);

            // total_pic_num equals pictureImagePaths.size(), which matches
            // pictureImageList.size(), so this check and the next agree; beyond nine pictures the
            // label shows the full count.
            if (total_pic_num > 9) {
                tv.setVisibility(VISIBLE);
                tv.setText("共" + total_pic_num + "张图片");
            }

            if (pictureImageList.size() > 9) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("共" + pictureImageList.size() + "张图片");
                ArrayList<String> showList = new ArrayList<String>();

                // Nine thumbnails are shown unless setShowAllPic(true) was called; with 14
                // pictures the grid gets items 0 to 8, or all 14.
                int setCount = 9;
                if (showAllPic)
                    setCount = pictureImageList.size();

                for (int index = 0; index < setCount; index++) {
                    showList.add(pictureImageList.get(index));
                }
                galleryImageAdapter = new GalleryImageAdapter(showList, bitMapUtilPublic, mContext, false, gridViewWidth, column);
                if (files.size() > 0 && files.get(0).getIsoff()) {
                    galleryImageAdapter.setOff(true);
                }
            } else {
                if (total_pic_num <= 9) {
                    tv.setText("");
                    tv.setVisibility(View.GONE);
                }
                galleryImageAdapter = new GalleryImageAdapter(pictureImageList, bitMapUtilPublic, mContext, false, gridViewWidth, column);
                if (files.size() > 0 && files.get(0).getIsoff()) {
                    galleryImageAdapter.setOff(true);
                }
            }

            gv.setFocusable(false);
            gv.setAdapter(galleryImageAdapter);

            if (getPicItemClickListener() == null) {
                gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Attachment.getFileIndex converts the grid position into an index into
                        // files; a book attachment opens the digest page for that index, and any
                        // other attachment opens the enlarged view.
                        final int fileIndex = Attachment.getFileIndex(files, position);

                        // The two branches differ only in the URL list passed, and showAll is
                        // never set to true in this class, so pictureImagePaths is the one used.
                        if (showAll) {
                            if (files.size() > 0 && files.get(fileIndex).isBook()) {

                                toDigestActivity(fileIndex);
                            } else {
                                toEnLargeActivity(getWhichPic(position), AllpictureImagePaths);
                            }
                        } else {
                            if (files.size() > 0 && files.get(fileIndex).isBook()) {

                                toDigestActivity(fileIndex);
                            } else {

                                toEnLargeActivity(getWhichPic(position), pictureImagePaths);
                            }
                        }
                    }
                });
            } else {
                gv.setOnItemClickListener(getPicItemClickListener());
            }

        } else {
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }
        // The picture layout is added on the first bind whatever its visibility, which keeps the
        // child order stable for later binds.
        if (isFirstInit)
            dynamic_ll.addView(layout);
    }


    private int getWhichPic(int position) {
        // Adds the counts stored in whichPictureImagePaths to position; nothing in this class
        // fills that list, so the result equals position, and tapping the third cell opens picture
        // 2.
        int which = 0;
        for (int i = 0; i < whichPictureImagePaths.size(); i++) {
            which += whichPictureImagePaths.get(i);
        }
        which += position;
        return which;
    }

    private int getGridListColumn(int size) {
        return size >= 3 ? 3 : size;
    }

    /**
     * Each column is a third of the screen width, the same sizing as the grid's column cap of
     * three.
     */
    private int getGridViewWidth(int column) {
        return mContext.getResources().getDisplayMetrics().widthPixels / 3 * column;
    }

    private void setLearn() {
        if (shareRefer == null) {
            // The reference block is created once and rebound to mShare on every call.
            shareRefer = new ShareReferLayout(mContext);
        }
        shareRefer.setPadding(0, 2, 0, 0);
        shareRefer.setShareReferInfo(mShare);

        if (isFirstInit)
            dynamic_ll.addView(shareRefer);
    }


}
