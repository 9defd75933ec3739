/*
 * Shows picked images and videos as tiles in a RecyclerView, uploads each one as soon as it is
 * added, and keeps a trailing add tile while there is room. Picker results come in through event
 * or eventVideo, which insert new items into mediaList and start an upload. The upload callbacks
 * find the item again by value and write its url, progress or failure flag back before refreshing
 * the adapter. Taps on the add tile open the album or hand the number of free slots to a listener,
 * and close buttons remove tiles, bringing the add tile back when the list was full. Some methods
 * edit mediaList while others read the adapter's getData(), so the replace methods set both from
 * the same list.
 */
package com.raltevia.weixue_rn.wxui.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.raltevia.common.base.BaseActivity;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.global.upload.ImageUploadBeanListener;
import com.raltevia.weixue_rn.global.upload.VideoUpload2Listener;
import com.raltevia.weixue_rn.global.upload.WxVoiceUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.raltevia.weixue_rn.model.common.MediaDetail;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.album.WxImageUpload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The add tile, when present, sits at the end: new items are inserted at index 0, and an add that
 * fills the list swaps the tile for the new item.
 */
public class RecycleViewMediaContainer extends RecyclerView {
    /**
     * Built once in initRecycleViewImage, which every constructor runs, so it is set before any
     * public method can be called.
     */
    private MediaUploadAdapter mMediaAdapter;
    //可以选择的最大的图片数量
    private int maxSelectImage;
    //可以选择的最大的视频数量
    private int maxSelectVideo;
    //类型：1 图片，2 相机（添加按钮），3 视频
    private MediaUploadBean imageUploadBeanCamera = new MediaUploadBean(2, "");
    /**
     * Starts with the shared add tile. The count and last-item checks in the add and close paths
     * expect that tile, if present, to be the final element.
     */
    private List<MediaUploadBean> mediaList = new ArrayList<>();
    /**
     * Read from the can_click attribute; it only decides whether tapping an image opens the
     * preview.
     */
    private boolean imageCanClick = false;
    private OnClickOptionListener onClickListener;
    private OnVideoClickListener onVideoClickListener;
    HashMap<Integer, MediaUploadBean> imageHashMap = null;
    int wxAction = 0;
    /**
     * Told after each picked item is added and after each close-button tap.
     */
    private OnSaveMediaSuccessListener onSaveMediaSuccessListener;

    /**
     * Replaces only the field; unlike setNewData, the adapter is neither given this list nor
     * refreshed.
     */
    public void setMediaList(List<MediaUploadBean> mediaList) {
        this.mediaList = mediaList;
    }

    public List<MediaUploadBean> getMediaList() {
        return mediaList;
    }

    public int getMaxSelectImage() {
        return maxSelectImage;
    }

    public int getMaxSelectVideo() {
        return maxSelectVideo;
    }

    /**
     * Replaces the layout manager set during init; for example, column 3 lays the tiles out three
     * per row.
     */
    public void setGridRecycleView(int column) {
        setLayoutManager(new GridLayoutManager(getContext(), column));
    }

    public void setUploadHashMap(HashMap<Integer, MediaUploadBean> imageHashMap) {
        this.imageHashMap = imageHashMap;
    }

    /**
     * Handles picker results only for request code 1002 and ignores other codes. Pictures are
     * added in order and onSuccess fires after each one; once an add fills the list, the rest are
     * dropped. Example: max 9 with 7 images plus the add tile and three picked. The first goes to
     * the front (9 items), the second replaces the add tile and returns, and the third is never
     * added.
     */
    public void event(int requestCode, List<Picture> requestResult) {
        switch (requestCode) {
            case 1002:
                if (Pub.isListExists(requestResult) && requestResult.size() > 0) {
                    for (int i = 0; i < requestResult.size(); i++) {
                        if (addImageToAdapter(requestResult.get(i).getFile().getAbsolutePath())) {
                            if (onSaveMediaSuccessListener != null) {
                                onSaveMediaSuccessListener.onSuccess(mediaList);
                            }
                            return;
                        }

                        if (onSaveMediaSuccessListener != null) {
                            onSaveMediaSuccessListener.onSuccess(mediaList);
                        }
                    }
                }

                break;
        }
    }

    /**
     * Same flow as event, but for request code 3025 and videos, limited by maxSelectVideo.
     */
    public void eventVideo(int requestCode, List<MediaDetail> requestResult) {
        switch (requestCode) {
            case 3025:
                if (Pub.isListExists(requestResult) && requestResult.size() > 0) {
                    for (int i = 0; i < requestResult.size(); i++) {
                        if (addVideoToAdapter(requestResult.get(i))) {
                            if (onSaveMediaSuccessListener != null) {
                                onSaveMediaSuccessListener.onSuccess(mediaList);
                            }
                            return;
                        }

                        if (onSaveMediaSuccessListener != null) {
                            onSaveMediaSuccessListener.onSuccess(mediaList);
                        }
                    }
                }

                break;
        }
    }

    /**
     * When the adapter already holds maxSelectVideo items and ends with the add tile, that tile is
     * removed and the video appended in its place, leaving a full list with no tile; this returns
     * true. Otherwise the video goes to index 0, ahead of the tile, and false is returned. In both
     * cases the cover and local path are copied from the picked MediaDetail and an upload starts.
     */
    private boolean addVideoToAdapter(MediaDetail path) {
        boolean result = false;
        int count = mMediaAdapter.getItemCount();
        if (count == maxSelectVideo && mMediaAdapter.getItemViewType(count - 1) == 2) {
            // count - 1 is the add tile's index, as checked just above through getItemViewType.
            mediaList.remove(count - 1);
            MediaUploadBean mediaUploadBean = new MediaUploadBean(3);
            mediaUploadBean.setCoverLocal(path.getCoverLocal());
            mediaUploadBean.setPath(path.getPath());
            mediaList.add(mediaUploadBean);
            mMediaAdapter.notifyDataSetChanged();

            // The index is taken after insertion and passed to the upload; the callbacks search
            // the list again instead of trusting it.
            int position = mediaList.indexOf(mediaUploadBean);
            if (mediaUploadBean.getItemType() != 2) {
                getVideoRemoteUrl(mediaUploadBean, position);
            }

            result = true;
        } else {
            result = false;

            MediaUploadBean mediaUploadBean = new MediaUploadBean(3);
            mediaUploadBean.setCoverLocal(path.getCoverLocal());
            mediaUploadBean.setPath(path.getPath());
            // Inserting at 0 keeps the add tile last and shows the newest item first.
            mediaList.add(0, mediaUploadBean);
            mMediaAdapter.notifyDataSetChanged();

            int position = mediaList.indexOf(mediaUploadBean);
            if (mediaUploadBean.getItemType() != 2) {
                getVideoRemoteUrl(mediaUploadBean, position);
            }
        }

        return result;
    }

    /**
     * Same rule as addVideoToAdapter with maxSelectImage and type 1. Example: max 9 with 8 images
     * plus the tile fills the slot in place of the tile and returns true; with 3 images plus the
     * tile the image is inserted at the front, giving 5 items, and returns false.
     */
    private boolean addImageToAdapter(String imagePath) {
        boolean result = false;
        int count = mMediaAdapter.getItemCount();
        if (count == maxSelectImage && mMediaAdapter.getItemViewType(count - 1) == 2) {
            mediaList.remove(count - 1);
            MediaUploadBean mediaUploadBean = new MediaUploadBean(1, imagePath);
            mediaList.add(mediaUploadBean);
            mMediaAdapter.notifyDataSetChanged();

            int position = mediaList.indexOf(mediaUploadBean);
            if (mediaUploadBean.getItemType() != 2) {
                getImageRemoteUrl(mediaUploadBean, position);
            }

            result = true;
        } else {
            result = false;

            MediaUploadBean mediaUploadBean = new MediaUploadBean(1, imagePath);
            mediaList.add(0, mediaUploadBean);
            mMediaAdapter.notifyDataSetChanged();

            int position = mediaList.indexOf(mediaUploadBean);
            if (mediaUploadBean.getItemType() != 2) {
                getImageRemoteUrl(mediaUploadBean, position);
            }
        }

        return result;
    }

    /**
     * Starts a video upload and applies each callback to the item it reports. No callback uses its
     * position argument; each looks the item up with indexOf, because later inserts at index 0 and
     * deletions move items after the upload begins. When the item is no longer in the list (-1),
     * the update is dropped, and every accepted update refreshes the whole list.
     */
    private void getVideoRemoteUrl(MediaUploadBean mediaUploadBean, int position) {
        WxVoiceUpload.upLoadVideo(mediaUploadBean, new VideoUpload2Listener() {
            @Override
            public void onSuccess(HttpUpyun httpUpyun, MediaUploadBean imageUploadBean, int position) {
                String imageUrl = httpUpyun.getFullUrl();
                //找到实际的列表位置
                if (Pub.isListExists(getmAdapter().getData())) {
                    int adapterPosition = getmAdapter().getData().indexOf(imageUploadBean);
                    if (adapterPosition != -1) {
                        //更新地址
                        MediaUploadBean item = getmAdapter().getData().get(adapterPosition);
                        // The url is written on the callback's bean, while item is the list
                        // element equal to it; set writes item back to the same index before the
                        // refresh.
                        imageUploadBean.setUrl(imageUrl);
                        getmAdapter().getData().set(adapterPosition, item);
                        getmAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(MediaUploadBean imageUploadBean, int position) {
                //找到实际的列表位置
                if (Pub.isListExists(getmAdapter().getData())) {
                    int adapterPosition = getmAdapter().getData().indexOf(imageUploadBean);
                    if (adapterPosition != -1) {
                        //更新状态
                        imageUploadBean = getmAdapter().getData().get(adapterPosition);
                        // A failed video is retried through the child click listener on
                        // tv_progress2 or view_bg2, which calls this method again.
                        imageUploadBean.setUploadFailed(true);
                        getmAdapter().getData().set(adapterPosition, imageUploadBean);
                        getmAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onProgress(MediaUploadBean imageUploadBean, int progress, int position) {
                //找到实际的列表位置
                if (Pub.isListExists(getmAdapter().getData())) {
                    int adapterPosition = getmAdapter().getData().indexOf(imageUploadBean);
                    if (adapterPosition != -1) {
                        //更新进度
                        imageUploadBean = getmAdapter().getData().get(adapterPosition);
                        // Each progress report clears the failed flag, so a retried upload counts
                        // as running again in isUploading.
                        imageUploadBean.setUploadFailed(false);
                        imageUploadBean.setUploadProgress(progress);
                        getmAdapter().getData().set(adapterPosition, imageUploadBean);
                        getmAdapter().notifyDataSetChanged();
                    }
                }
            }
        }, position);
    }

    /**
     * Image counterpart of getVideoRemoteUrl, with the same lookup by value and the same url,
     * failure and progress updates.
     */
    private void getImageRemoteUrl(MediaUploadBean mediaUploadBean, int position) {
        WxImageUpload.upLoadImage(mediaUploadBean, new ImageUploadBeanListener() {
            @Override
            public void onSuccess(HttpUpyun httpUpyun, MediaUploadBean imageUploadBean, int position) {
                String imageUrl = httpUpyun.getFullUrl();
                //找到实际的列表位置
                if (Pub.isListExists(getmAdapter().getData())) {
                    int adapterPosition = getmAdapter().getData().indexOf(imageUploadBean);
                    if (adapterPosition != -1) {
                        //更新地址
                        MediaUploadBean item = getmAdapter().getData().get(adapterPosition);
                        imageUploadBean.setUrl(imageUrl);
                        getmAdapter().getData().set(adapterPosition, item);
                        getmAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(MediaUploadBean imageUploadBean, int position) {
                //找到实际的列表位置
                if (Pub.isListExists(getmAdapter().getData())) {
                    int adapterPosition = getmAdapter().getData().indexOf(imageUploadBean);
                    if (adapterPosition != -1) {
                        //更新状态
                        imageUploadBean = getmAdapter().getData().get(adapterPosition);
                        // A failed image is retried through the tv_progress child click, which
                        // calls this method again.
                        imageUploadBean.setUploadFailed(true);
                        getmAdapter().getData().set(adapterPosition, imageUploadBean);
                        getmAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onProgress(MediaUploadBean imageUploadBean, int progress, int position) {
                //找到实际的列表位置
                if (Pub.isListExists(getmAdapter().getData())) {
                    int adapterPosition = getmAdapter().getData().indexOf(imageUploadBean);
                    if (adapterPosition != -1) {
                        //更新进度
                        imageUploadBean = getmAdapter().getData().get(adapterPosition);
                        imageUploadBean.setUploadFailed(false);
                        imageUploadBean.setUploadProgress(progress);
                        getmAdapter().getData().set(adapterPosition, imageUploadBean);
                        getmAdapter().notifyDataSetChanged();
                    }
                }
            }
        }, position);
    }

    /**
     * All three constructors run initView. A view built in code without attributes gets the
     * defaults: 9 images, 0 videos and no preview.
     */
    public RecycleViewMediaContainer(@NonNull final Context context) {
        super(context);
        initView(context, null);
    }

    public RecycleViewMediaContainer(@NonNull final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RecycleViewMediaContainer(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }


    private void initView(final Context context, @Nullable AttributeSet attrs) {
        initTypeArray(context, attrs);
        initRecycleViewImage();
    }

    /**
     * Reads the limits and the preview switch. recycle hands the TypedArray back for reuse, so it
     * must not be read after that call.
     */
    private void initTypeArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RecycleViewMediaContainer);
        maxSelectImage = typedArray.getInt(R.styleable.RecycleViewMediaContainer_max_select, 9);
        maxSelectVideo = typedArray.getInt(R.styleable.RecycleViewMediaContainer_max_select_video, 0);
        imageCanClick = typedArray.getBoolean(R.styleable.RecycleViewMediaContainer_can_click, false);
        typedArray.recycle();
    }

    private void initRecycleViewImage() {
        RecyclerViewUtils.initHorizotalRecyclerView(this, getContext());

        // The add tile goes in before the adapter is created, so an empty container first shows
        // only that tile.
        mediaList.add(imageUploadBeanCamera);
        mMediaAdapter = new MediaUploadAdapter(mediaList);
        RecordImageItemDecoration dividerItemDecoration = new RecordImageItemDecoration(getContext());
        addItemDecoration(dividerItemDecoration);
        setNestedScrollingEnabled(false);
        mMediaAdapter.setNewData(mediaList);

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            }
        };
        // Its callbacks do nothing, so this class adds no behaviour of its own to the swipe
        // enabled below.
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
            }
        };

        // 开启滑动
        mMediaAdapter.enableSwipeItem();
        mMediaAdapter.setOnItemSwipeListener(onItemSwipeListener);
        setAdapter(mMediaAdapter);
        mMediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyBoardUtils.closeKeybord(getContext());
                int type = adapter.getItemViewType(position);
                int total = adapter.getItemCount();
                switch (type) {
                    case 2:
                        imageSelector(adapter, total);
                        break;
                    case 1:
                        // Preview only opens when enabled by the can_click attribute and the tapped
                        // image has a remote url.
                        if (imageCanClick) {
                            ArrayList<String> images = getImages();
                            // The index counts only images that already have a url. With images A
                            // (no url), B and C, tapping C opens the viewer at index 1.
                            int index = images.indexOf(mMediaAdapter.getData().get(position).getUrl());
                            if (index != -1) {
                                WxActivityUtil.goToZoomableActivity(getContext(), images, index);
                            }
                        }
                        break;
                    case 3:
                        if (onVideoClickListener != null) {
                            onVideoClickListener.onClickOption(total);
                        }
                        break;

                }
            }
        });


        mMediaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_progress:
                        //上传失败，重新上传
                        MediaUploadBean mediaUploadBean = mMediaAdapter.getData().get(position);
                        int currentPosition = mediaList.indexOf(mediaUploadBean);
                        getImageRemoteUrl(mediaUploadBean, currentPosition);
                        break;

                    case R.id.tv_progress2:
                    case R.id.view_bg2:
                        //上传失败，重新上传
                        MediaUploadBean mediaUploadBean2 = mMediaAdapter.getData().get(position);
                        int currentPosition2 = mediaList.indexOf(mediaUploadBean2);
                        getVideoRemoteUrl(mediaUploadBean2, currentPosition2);
                        break;

                    case R.id.iv_close:
                        //如果有最大就删除的时候添加一个相机添加功能
                        int xc_count = mMediaAdapter.getItemCount();
                        // A list of maxSelectImage items ending in an image has no add tile, so
                        // after the tapped image is removed the shared tile is appended to free a
                        // slot. Example: max 3 with three images becomes two images plus the tile.
                        // Otherwise only an image tile is removed, and the add tile itself is
                        // never removed here.
                        if (xc_count == maxSelectImage && adapter.getItemViewType(xc_count - 1) == 1) {
                            mMediaAdapter.remove(position);
                            mMediaAdapter.addData(imageUploadBeanCamera);
                        } else if (mMediaAdapter.getData().get(position).getItemType() == 1) {
                            //删除
                            mMediaAdapter.remove(position);
                        }

                        if (onSaveMediaSuccessListener != null) {
                            onSaveMediaSuccessListener.onDelete(mediaList);
                        }
                        break;

                    case R.id.iv_close2:
                        //如果有最大就删除的时候添加一个相机添加功能
                        int xc_count2 = mMediaAdapter.getItemCount();
                        // Video version of the rule above, using maxSelectVideo and type 3.
                        if (xc_count2 == maxSelectVideo && adapter.getItemViewType(xc_count2 - 1) == 3) {
                            mMediaAdapter.remove(position);
                            mMediaAdapter.addData(imageUploadBeanCamera);
                        } else if (mMediaAdapter.getData().get(position).getItemType() == 3) {
                            //删除
                            mMediaAdapter.remove(position);
                        }

                        if (onSaveMediaSuccessListener != null) {
                            onSaveMediaSuccessListener.onDelete(mediaList);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Does nothing when the last tile is an image, because then no add tile is left. total
     * includes the add tile, so max_select is the number of free slots: max 9 with three images
     * plus the tile gives 9 - 4 + 1 = 6.
     */
    private void imageSelector(BaseQuickAdapter adapter, int total) {
        if (adapter.getItemCount() == maxSelectImage && adapter.getItemViewType(total - 1) == 1
                && total == maxSelectImage) {
            return;
        }

        //最后一项是图片
        if (adapter.getItemViewType(total - 1) == 1) {
            return;
        }

        int max_select = maxSelectImage - total + 1;

        // With one video slot and several image slots, an image already at the front sends the
        // user straight to the album. Otherwise, such as with a video at the front, the choice
        // goes to onClickListener, and nothing happens when it is unset.
        if (maxSelectVideo == 1 && maxSelectImage > 1) {//兼容一个视频，一个图片
            if (Pub.isListExists(mMediaAdapter.getData())
                    && mMediaAdapter.getData().get(0).getType() == 1) {
                chooseAlbum(max_select);
            } else {
                if (onClickListener != null) {
                    onClickListener.onClickOption(max_select);
                }
            }
        } else {
            // A set listener takes over the choice; the album opens only as the fallback.
            if (onClickListener != null) {
                onClickListener.onClickOption(max_select);
                return;
            }

            chooseAlbum(max_select);
        }
    }

    /**
     * Opens the album fragment in multi-select mode, capped at max_select and tagged with request
     * code 3003. It is added on the host activity found by findActivity, which must be a
     * BaseActivity for the cast to succeed.
     */
    private void chooseAlbum(int max_select) {
        AlbumFragment albumFragment = AlbumFragment.newInstance(true, true);
        albumFragment.setSelectMode(AlbumFragment.SelectMode.MULTI);
        albumFragment.setRequestCode(3003);
        albumFragment.setMaxSelectedNum(max_select);
        ((BaseActivity) findActivity(getContext())).addFragment(albumFragment);
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity appears, and returns null when
     * the chain ends without one.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            return findActivity(contextWrapper.getBaseContext());
        }
        return null;
    }

    public void setWxAction(int action) {
        this.wxAction = action;
    }

    /**
     * Used by the upload callbacks, so their lookups and refreshes always go through the adapter's
     * current data.
     */
    public MediaUploadAdapter getmAdapter() {
        return mMediaAdapter;
    }

    /**
     * Returns null only while the adapter is not yet built.
     */
    public List<MediaUploadBean> getDatas() {
        if (mMediaAdapter == null) {
            return null;
        }

        return getmAdapter().getData();
    }

    /**
     * Collects the urls of image tiles that finished uploading, in list order; items without a url
     * are skipped, which is why the preview index can differ from the adapter position.
     */
    public ArrayList<String> getImages() {
        ArrayList<String> images = new ArrayList<>();

        if (Pub.isListExists(getDatas())) {
            for (MediaUploadBean item : getDatas()) {
                if (item.getType() == 1) {
                    if (Pub.isStringNotEmpty(item.getUrl()))
                        images.add(item.getUrl());
                }
            }
        }

        return images;
    }

    /**
     * True as soon as any item's getType() is 1; false for an empty or absent list.
     */
    public boolean isSelectImage() {
        if (Pub.isListExists(getmAdapter().getData())) {
            for (int i = 0; i < getmAdapter().getData().size(); i++) {
                if (getmAdapter().getData().get(i).getType() == 1) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True as soon as any item's getType() is 3; false for an empty or absent list.
     */
    public boolean isSelectVideo() {
        if (Pub.isListExists(getmAdapter().getData())) {
            for (int i = 0; i < getmAdapter().getData().size(); i++) {
                if (getmAdapter().getData().get(i).getType() == 3) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * After the adapter takes the new data, mediaList is pointed at the adapter's list so both
     * refer to the same one. No add tile is added here.
     */
    public void setNewData(List<MediaUploadBean> datas) {
        mMediaAdapter.setNewData(datas);
        mediaList = mMediaAdapter.getData();
    }

    /**
     * Appends a new add tile when fewer than getMaxSelectImage items are given, which changes the
     * caller's list. For example, max 9 with 5 images gives 6 items, and 9 images get no tile. A
     * list that already holds a tile gets a second one.
     */
    public void setImageNewData(List<MediaUploadBean> datas) {
        if (datas.size() < getMaxSelectImage()) {
            datas.add(new MediaUploadBean(2, ""));
        }

        mediaList = datas;
        mMediaAdapter.setNewData(datas);
    }

    /**
     * Same as setImageNewData, but the limit is getMaxSelectVideo.
     */
    public void setVideoNewData(List<MediaUploadBean> datas) {
        if (datas.size() < getMaxSelectVideo()) {
            datas.add(new MediaUploadBean(2, ""));
        }

        mediaList = datas;
        mMediaAdapter.setNewData(datas);
    }

    /**
     * Skips the add tile. An item counts as still uploading when it has no url, has not failed and
     * reports progress below 100. Failed items therefore do not count, and an empty list returns
     * false.
     */
    public boolean isUploading() {
        List<MediaUploadBean> datas = mMediaAdapter.getData();
        if (!Pub.isListExists(datas)) {
            return false;
        }

        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getItemType() == 2) {
                continue;
            }

            if (TextUtils.isEmpty(datas.get(i).getUrl()) && !datas.get(i).isUploadFailed() && datas.get(i).getUploadProgress() < 100) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when the list is absent or empty, or holds exactly one item whose getType() is 2, the
     * add tile alone.
     */
    public boolean isNoImageOrVideo() {
        //没有图片也没有视频
        if (!Pub.isListExists(mediaList) || (Pub.getListSize(mediaList) == 1 && mediaList.get(0).getType() == 2)) {
            return true;
        }

        return false;
    }

    public void setOnClickOptionListener(OnClickOptionListener onClickOptionListener) {
        this.onClickListener = onClickOptionListener;
    }

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    public void setOnSaveMediaSuccessListener(OnSaveMediaSuccessListener onSaveMediaSuccessListener) {
        this.onSaveMediaSuccessListener = onSaveMediaSuccessListener;
    }

    /**
     * Receives the number of free image slots computed in imageSelector.
     */
    public interface OnClickOptionListener {
        void onClickOption(int select_max);
    }

    /**
     * Receives the total tile count, including any add tile, when a video tile is tapped.
     */
    public interface OnVideoClickListener {
        void onClickOption(int total);
    }

    /**
     * onSuccess fires after each picked item is added; onDelete fires after each close-button tap,
     * with mediaList as it stands then.
     */
    public interface OnSaveMediaSuccessListener {
        void onSuccess(List<MediaUploadBean> imageUploadBeanList);

        void onDelete(List<MediaUploadBean> imageUploadBeanList);
    }

}
