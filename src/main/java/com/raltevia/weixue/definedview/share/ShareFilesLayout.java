/*
 * Renders a share's attachments: setFiles sorts the collection into picture, voice and video
 * lists, then setVoice, setPic and setVideo each inflate their ViewStub on first use and either
 * fill or hide their section. Picture and video grids use up to three columns, each a third of the
 * screen width. Tapping a picture opens the enlarge or digest activity, tapping a video opens the
 * player, and tapping the voice bar hands an AudioPlayInfo to AudioPlayManager. setShowAllPic,
 * setTotal_pic_num and setBitmapUtil only take effect on the next setFiles, because setPic reads
 * them while building the grid; cacheTag and the setAllPicPaths values are read at click time.
 */
package com.raltevia.weixue.definedview.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.VideoGridAdapter;
import com.raltevia.weixue.adapter.GalleryImageAdapter;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.activities.VideoPlayerActivity;
import com.raltevia.weixue.activities.share.DigestPicActivity;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.model.AudioPlayInfo;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.AudioPlayManager;
import com.raltevia.weixue.utils.BitmapUtil2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 分享详情中的文件布局
 */

public class ShareFilesLayout extends LinearLayout {
    /**
     * Every attachment in input order, of all types; picture grid positions are mapped back into
     * it through Attachment.getFileIndex.
     */
    List<Attachment> files = new ArrayList<>();
    /**
     * pictureImageList holds thumbnails and pictureImagePaths the full picture URLs, kept parallel
     * by index.
     */
    public ArrayList<String> pictureImageList = new ArrayList<>();
    public final ArrayList<String> pictureImagePaths = new ArrayList<>();
    /**
     * videoImageList holds thumbnails and videoImagePaths the playable URLs; a video click uses
     * the same index in both.
     */
    ArrayList<String> videoImageList = new ArrayList<>();
    final ArrayList<String> videoImagePaths = new ArrayList<>();
    /**
     * Set by setAllPicPaths and not reset anywhere here; once true, picture clicks open
     * AllpictureImagePaths instead of this share's own pictures.
     */
    private boolean showAll=false;
    private ArrayList<String> AllpictureImagePaths = new ArrayList<>();
    /**
     * Per-entry picture counts; getWhichPic sums the first `position` entries to find where this
     * share's pictures start in AllpictureImagePaths.
     */
    private ArrayList<Integer> whichPictureImagePaths = new ArrayList<>();
    private int position;
    private int total_pic_num;
    GalleryImageAdapter galleryImageAdapter=null;
    protected Context context;

    private boolean isAtlas;
    private boolean showAllPic;
    private BitmapUtil2 bitMapUtilPublic;
private String voicePath = "";
    private String voiceTime = "";
    private ImageView voicePlayIV;
    private int sharePos=-1;//分享在列表中的位置
    /**
     * Animation resource placed on the voice icon; updateVoicePlayUI and createAudioPlayInfo cast
     * the icon's drawable to AnimationDrawable, so this must stay an animation-list.
     */
    private int playAnimRes;
    AnimationDrawable playAnim;

    /**
     * Sent to DigestPicActivity as the "from_where" extra.
     */
    private String cacheTag = "";

    public ShareFilesLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ShareFilesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ShareFilesLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        this.initView();
    }

    private void initView() {
        // Inflated with this view as parent; the voice, picture and video stubs stay uninflated
        // until their section has content.
        LayoutInflater.from(getContext()).inflate(R.layout.share_files_layout, this);
        playAnimRes = R.anim.voice_playing;
    }
    /**
     * The lists span several shares and position is this share's index among them; showAll
     * switches picture clicks to the combined list.
     */
    public void setAllPicPaths(ArrayList<String> AllpictureImagepaths,ArrayList<Integer> whichPictureImagePaths,int position){
        showAll=true;
        this.AllpictureImagePaths=AllpictureImagepaths;
        this.whichPictureImagePaths =whichPictureImagePaths;
        this.position=position;

    }
    public void setCacheTag(String cacheTag) {
        this.cacheTag = cacheTag;
    }

    public void setBitmapUtil(BitmapUtil2 bitmapUtil) {
        bitMapUtilPublic = bitmapUtil;
    }
    public void setSharePos(int pos){
        sharePos = pos;
    }
    public void setFiles(Collection<Attachment> files) {
        // Null or empty input hides the view and returns early, leaving the previous lists and
        // section views as they were.
        if (files == null || files.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.files.clear();
        this.files.addAll(files);
        pictureImageList.clear();
        pictureImagePaths.clear();
        videoImageList.clear();
        videoImagePaths.clear();
        voiceTime = "";
        voicePath = "";
        // Only the last VOICE attachment's URL and duration are kept; each picture or video adds
        // one entry to both of its parallel lists.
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
                case VEDIO:
                    videoImagePaths.add(att.getVideoUrl());
                    videoImageList.add(att.getVideoThumbUrl());
                    break;
            }
        }
        // Each section reads the lists filled just above, so they must run after the loop.
        setVoice();
        setPic();
        setVideo();
    }

    private void setVoice() {
        if (!StringUtils.isEmpty(voicePath)) {
            setVoiceUI();
            if(!ListUtils.isEmpty(files)){
                for (Attachment att : files){
                    if (att.attachmentType == Attachment.AttachmentType.VOICE){
                        // Binds the icon to the first voice attachment's stored play state, so a
                        // reused view shows whether that attachment is currently playing.
                        updateVoicePlayUI(att.getAudioPlayInfo());
                        break;
                    }
                }
            }
        } else if(findViewById(R.id.share_voice) != null){
            findViewById(R.id.share_voice).setVisibility(GONE);
        }
    }

    private void setVoiceUI() {
        // After the first inflate the stub is replaced and findViewById returns null, so inflation
        // happens once and later calls reuse the inflated views.
        ViewStub viewStub = (ViewStub) this.findViewById(R.id.share_item_voiceVS);
        if (viewStub != null) {
            viewStub.inflate();
        }

        voicePlayIV = (ImageView) findViewById(R.id.voice_img);
        // Resetting the resource gives the icon a fresh animation drawable, which
        // updateVoicePlayUI then stops or starts.
        voicePlayIV.setImageResource(playAnimRes);

        RelativeLayout voiceRL = (RelativeLayout) this.findViewById(R.id.share_voice);
        voiceRL.setVisibility(VISIBLE);
        ImageView voiceImg = (ImageView) findViewById(R.id.voice_bg);
        float widthD = 0;
        if (!StringUtils.isEmpty(voiceTime)) {
            // Width in dp grows with duration using integer division; with voiceTime "30" and a
            // MAX_TIME of 60 it is 50 + 3600/60 = 110 dp. voiceTime must parse as an integer.
            widthD = (50 + 120 * Integer.valueOf(voiceTime)/ YuYinLayout.MAX_TIME);
        }
        int voiceImgWidth = DensityUtils.dip2px(getContext(), widthD);
        RelativeLayout.LayoutParams voiceLayoutParams = new RelativeLayout.LayoutParams(voiceImgWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        voiceLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        voiceImg.setLayoutParams(voiceLayoutParams);

        TextView voiceTimeTV = (TextView) this.findViewById(R.id.voiceTime);
        String voiceTimeS = DateUtils.formatDuration(voiceTime);
        voiceTimeTV.setText(voiceTimeS);
        // Each tap fetches, or lazily creates, the attachment's AudioPlayInfo and passes it to the
        // shared player.
        voiceRL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlayManager.getInstance().play(createAudioPlayInfo());
            }
        });
    }

    /**
     * Creates the AudioPlayInfo for the first voice attachment only when it has none and stores it
     * on the attachment, so repeated taps reuse one instance; returns null when there is no voice
     * attachment.
     */
    private AudioPlayInfo createAudioPlayInfo() {
        if(!ListUtils.isEmpty(files)){
            for (Attachment att : files){
                if (att.attachmentType == Attachment.AttachmentType.VOICE){
                    AudioPlayInfo audioPlayInfo = att.getAudioPlayInfo();
                    if(audioPlayInfo == null){
                        audioPlayInfo = new AudioPlayInfo();
                        audioPlayInfo.setAttachment(att).setContext(context).setPlayAnim((AnimationDrawable) voicePlayIV.getDrawable());
                        att.setAudioPlayInfo(audioPlayInfo);
                    }
                    return att.getAudioPlayInfo();
                }
            }
        }
        return null;
    }

    private void updateVoicePlayUI(AudioPlayInfo audioPlayInfo) {
        AnimationDrawable animationDrawable = (AnimationDrawable) voicePlayIV.getDrawable();
        // Stopping first stops any animation from a previous binding; the info is then pointed at
        // this view's drawable.
        animationDrawable.stop();
        if(audioPlayInfo != null){
            audioPlayInfo.setPlayAnim(animationDrawable);
            if(audioPlayInfo.isPlaying()){
                audioPlayInfo.getPlayAnim().start();
            } else {
                audioPlayInfo.getPlayAnim().stop();
                // Rewinds to the first frame so an idle voice shows the resting icon.
                audioPlayInfo.getPlayAnim().selectDrawable(0);
            }
        }
    }

    public void setShowAllPic(boolean showAllPic) {
        this.showAllPic = showAllPic;
    }

    //gridView图片的item点击事件
    public AdapterView.OnItemClickListener getPicItemClickListener() {
        // Returning non-null makes setPic install that listener instead of its built-in one.
        return null;

    }

    //跳到放大图片(图片的点击事件)
    public void toEnLargeActivity(int position, ArrayList<String> pictures) {
        // Opens the enlarged view at index `position` of the given URL list.
        Intent intent = new Intent(context, EnLargePicActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("url", pictures);
        context.startActivity(intent);
    }
    //跳到笔记页面(图片的点击事件)
    public void toDigestActivity(int position){
        Intent intent = new Intent(context, EnLargePicActivity.class);
        // setClass replaces the class given to the constructor, so DigestPicActivity is the
        // target.
        intent.setClass(context, DigestPicActivity.class);
        intent.putExtra("from_where", cacheTag);
        intent.putExtra("position", position);
        // Passes the full attachment list and the index in it. cacheTag is read at click time,
        // so a later setCacheTag still applies.
        intent.putExtra("atts", (ArrayList)files);
        intent.putStringArrayListExtra("url", pictureImagePaths);
        context.startActivity(intent);
    }
    /**
     * position is an index into files, as passed by toDigestActivity; out-of-range indexes and
     * non-book attachments are ignored, and the adapter is refreshed so the grid shows the new
     * page data.
     */
    public void updateDigestPageAndDesc(int position, String desc, int page) {
        if (position < 0 || position >= files.size()) {
            return;
        }

        Attachment att = files.get(position);
        if (att.isBook()) {
            att.setPage_desc(desc);
            att.setPage_num(page);
            if (galleryImageAdapter != null) {
                galleryImageAdapter.notifyDataSetChanged();
            }
        }
    }

    protected void setPic(){
        if(pictureImageList.size()>0){
            ViewStub viewStub = (ViewStub) this.findViewById(R.id.share_item_picVS);
            if (viewStub != null) {
                viewStub.inflate();
            }
            GridView gridView = (GridView) this.findViewById(R.id.share_pics);
            TextView textView = (TextView) this.findViewById(R.id.share_picTotal);
            gridView.setVisibility(VISIBLE);
            textView.setVisibility(VISIBLE);

            // Example: 5 pictures give 3 columns and, on a 1080 px wide screen, a 1080 px grid; 2
            // pictures give 2 columns and 720 px.
            final int listColumn = getGridListColumn(pictureImageList.size());
            final int gridViewWidth = getGridViewWidth(listColumn);
            gridView.setNumColumns(listColumn);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
            layoutParams.width = gridViewWidth;
            gridView.setLayoutParams(layoutParams);
            // Shows the caller-supplied total; the next block overwrites the text with the list
            // size when this share itself has more than 9 pictures.
            if(total_pic_num>9){
                textView.setVisibility(VISIBLE);
                textView.setText("共"+total_pic_num+"张图片");
            }
            // With more than 9 pictures only the first 9 thumbnails are shown unless showAllPic is
            // set; 12 pictures give "共12张图片" and 9 cells.
            if (pictureImageList.size() > 9) {
                textView.setVisibility(VISIBLE);
                textView.setText("共"+pictureImageList.size()+"张图片");
                ArrayList<String> pictures = new ArrayList<>();
                int len = 9;
                if(showAllPic){
                    len = pictureImageList.size();
                }
                for (int i = 0; i < len; i++) {
                    pictures.add(pictureImageList.get(i));
                }
                galleryImageAdapter = new GalleryImageAdapter(pictures, bitMapUtilPublic, context, false, gridViewWidth, listColumn);
                // The off flag is taken from the first attachment only, whatever its type.
                if (files.size() > 0 && files.get(0).getIsoff()){
                    galleryImageAdapter.setIsOff(true);
                }
            } else {
                // The label is hidden only when no total above 9 was set; otherwise the total text
                // from above stays visible.
                if (total_pic_num<=9) {
                    textView.setText("");
                    textView.setVisibility(GONE);
                }
                galleryImageAdapter = new GalleryImageAdapter(pictureImageList, bitMapUtilPublic, context, false, gridViewWidth, listColumn);
                if (files.size() > 0 && files.get(0).getIsoff()){
                    galleryImageAdapter.setIsOff(true);
                }
            }

            gridView.setFocusable(false);
            gridView.setAdapter(galleryImageAdapter);

            if (getPicItemClickListener() == null) {
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Converts the grid position to the index of the matching picture in
                            // files.
                            final int fileIndex = Attachment.getFileIndex(files, position);
                            if(showAll){
                                // The grid position is mapped to the matching picture's index in
                                // files, which holds attachments of every type.
                                if (files.size() > 0 && files.get(fileIndex).isBook()){
                                    toDigestActivity(fileIndex);
                                } else {
                                    // getWhichPic offsets the grid position by the pictures of
                                    // earlier shares.
                                    toEnLargeActivity(getWhichPic(position), AllpictureImagePaths);
                                }
                            } else {
                                if (files.size() > 0 && files.get(fileIndex).isBook()){
                                    toDigestActivity(fileIndex);
                                } else {
                                    toEnLargeActivity(getWhichPic(position), pictureImagePaths);
                                }
                            }
                    }
                });
            } else {
                gridView.setOnItemClickListener(getPicItemClickListener());
            }
        }else{
            if(this.findViewById(R.id.share_pics) != null){
                this.findViewById(R.id.share_pics).setVisibility(GONE);
            }
            if(this.findViewById(R.id.share_picTotal) != null){
                this.findViewById(R.id.share_picTotal).setVisibility(GONE);

            }
        }

    }

    /**
     * Example: counts [2, 3, 4], position 2 and grid position 1 give 2 + 3 + 1 = 6.
     */
    private int getWhichPic(int position){
        int wp = 0;
        for(int i = 0;i<this.position;i++){
            wp += whichPictureImagePaths.get(i);
        }
        wp += position;
        return wp;
    }

    /**
     * Caps the grid at 3 columns; fewer items get one column each.
     */
    private int getGridListColumn(int size){
        if(size >= 3){
            return 3;
        }else{
            return size;
        }

    }

    private int getGridViewWidth(int gridListColumn){
        // Division happens before multiplication, so a third is truncated first: 1080/3*2 = 720,
        // and 1081 px also gives 720.
        return context.getResources().getDisplayMetrics().widthPixels/3*gridListColumn;

    }
    private void setVideo(){
        if(videoImageList.size()>0){
            ViewStub viewStub = (ViewStub) this.findViewById(R.id.share_item_videoVS);
            if (viewStub != null) {

                viewStub.inflate();
            }
            GridView gridView = (GridView) this.findViewById(R.id.share_videos);
            TextView textView = (TextView) this.findViewById(R.id.share_videoTotal);
            gridView.setVisibility(VISIBLE);
            textView.setVisibility(VISIBLE);
            final int listColumn = getGridListColumn(videoImageList.size());

            final int gridViewWidth = getGridViewWidth(listColumn);
            gridView.setNumColumns(listColumn);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
            layoutParams.width = gridViewWidth;
            gridView.setLayoutParams(layoutParams);

            // Videos are always capped at 9 cells; showAllPic does not apply here.
            if (videoImageList.size() > 9) {
                textView.setVisibility(VISIBLE);
                textView.setText("共" + videoImageList.size() + "个视频");
                ArrayList<String> videos = new ArrayList<>();
                for (int i = 0; i < 9; i++) {
                    videos.add(videoImageList.get(i));
                }
                VideoGridAdapter videoGridAdapter = new VideoGridAdapter(videos,context,gridViewWidth,listColumn);
                if (files.size() > 0 && files.get(0).getIsoff()){
                    videoGridAdapter.setIsOff(true);
                }
                gridView.setFocusable(false);
                gridView.setAdapter(videoGridAdapter);
            } else {
                textView.setText("");
                textView.setVisibility(GONE);
                VideoGridAdapter videoGridAdapter = new VideoGridAdapter(videoImageList,context,gridViewWidth,listColumn);
                if (files.size() > 0 && files.get(0).getIsoff()){
                    videoGridAdapter.setIsOff(true);
                }

                gridView.setFocusable(false);
                gridView.setAdapter(videoGridAdapter);
            }

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Thumbnails whose URL contains ".gif" do not open the player.
                    if(!(videoImageList.get(position)).contains(".gif")){
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        intent.putExtra("position", position);
                        // Same index into the parallel URL list as into the thumbnails.
                        intent.putExtra("video_url", videoImagePaths.get(position));
                        context.startActivity(intent);
                    }
                }
            });
        }else{
            if(this.findViewById(R.id.share_videos) != null){
                this.findViewById(R.id.share_videos).setVisibility(GONE);
            }
            if(this.findViewById(R.id.share_videoTotal) != null){
                this.findViewById(R.id.share_videoTotal).setVisibility(GONE);
            }
        }
    }

    public void setIsAtlas(boolean isAtlas) {
        this.isAtlas = isAtlas;
    }

    /**
     * Read only by setPic, so it must be set before setFiles to affect the "共N张图片" label.
     */
    public void setTotal_pic_num(int total_pic_num) {
        this.total_pic_num = total_pic_num;
    }
}
