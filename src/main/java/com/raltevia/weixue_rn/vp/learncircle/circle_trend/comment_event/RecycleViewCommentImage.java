/*
 * Shows the images picked for a comment in a grid capped at a slot limit, where an "add image"
 * tile opens a picker and each picked file starts uploading at once. Picks come back through
 * event, go through addImageToAdapter into imageList, and getImageRemoteUrl sends each one off.
 * The upload callbacks find the item again in the adapter data and write progress, failure or the
 * final URL onto it. A tap on a close icon removes an image and brings the tile back when the grid
 * was full, and a tap on the progress text retries that upload. Owners read the state through
 * getDatas, isUploading and the two listener interfaces.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.comment_event;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.raltevia.common.base.BaseActivity;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.upload.ImageUploadBeanListener;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.album.WxImageUpload;
import com.raltevia.weixue_rn.wxui.image.RecordImageItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecycleViewCommentImage extends RecyclerView {
    // item type 2 is the "add image" placeholder, item type 1 is a picked image
    private MediaUploadBean imageUploadBeanCamera = new MediaUploadBean(2, "");


    private ImageCommentAdapter mImageAdapter;

    /**
     * Compared with the adapter's item count to tell when the grid is full; with 9, the grid ends
     * up holding 9 images once the tile has been replaced.
     */
    private int maxSelect;

    /**
     * When set, a tap on the tile calls this listener instead of opening the album picker.
     */
    private OnClickOptionListener onClickListener;

    private OnSaveImageSuccessListener onSaveImageSuccessListener;

    /**
     * Starts holding only the tile, which initRecycleViewImage adds; picked images are inserted
     * ahead of it.
     */
    private List<MediaUploadBean> imageList = new ArrayList<>();

    public RecycleViewCommentImage(Context context) {
        super(context);
        initView(context, null);
    }

    public RecycleViewCommentImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RecycleViewCommentImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public List<MediaUploadBean> getImageList() {
        return imageList;
    }

    public void event(int requestCode, List<Picture> medias) {
        // 1002 is the request code that imageSelector gives the album picker; any other code is
        // ignored.
        if (requestCode == 1002){
            if(Pub.isListExists(medias) &&  medias.size()>0){
                for (int i = 0; i < medias.size(); i++) {
                    // Once a pick fills the last slot, the remaining pictures are dropped. With 9
                    // slots, 7 images plus the tile, and 3 picks, the first pick is inserted, the
                    // second replaces the tile, and the third is never added.
                    boolean full = addImageToAdapter(medias.get(i).getFile().getAbsolutePath());
                    if (full){
                        if (onSaveImageSuccessListener !=null){
                            onSaveImageSuccessListener.onSuccess(imageList);
                        }
                        return;
                    }
                    // onSuccess fires once for each added picture, with the whole list each time,
                    // not once per batch.
                    if (onSaveImageSuccessListener !=null){
                        onSaveImageSuccessListener.onSuccess(imageList);
                    }
                }
            }
        }
    }
    /**
     * Returns true only when this image took the tile's place, leaving no slot free. The full
     * branch appends at the end where the tile was. The other branch inserts at index 0, so the
     * tile stays last and newer images show first. Both edit imageList and then notify the
     * adapter, which shows the change only while the adapter is backed by this same list.
     */
    private boolean addImageToAdapter(final String path) {
        final int adapterItemCount = mImageAdapter.getItemCount();
        if (adapterItemCount == maxSelect && mImageAdapter.getItemViewType(adapterItemCount - 1) == 2) {
            // the last slot replaces the "add image" placeholder
            imageList.remove(adapterItemCount - 1);
            MediaUploadBean uploadBean = new MediaUploadBean(1, path);
            imageList.add(uploadBean);
            mImageAdapter.notifyDataSetChanged();
            // Position handed to the uploader; its callbacks look the item up again, because later
            // inserts at index 0 shift it.
            int indexOf = imageList.indexOf(uploadBean);
            if (uploadBean.getItemType() != 2){
                getImageRemoteUrl(uploadBean, indexOf);
            }
            return true;
        } else {
            MediaUploadBean cUploadBean = new MediaUploadBean(1, path);
            imageList.add(0, cUploadBean);
            mImageAdapter.notifyDataSetChanged();
            int indexOf = imageList.indexOf(cUploadBean);
            if (cUploadBean.getItemType() != 2){
                getImageRemoteUrl(cUploadBean, indexOf);
            }
            return false;
        }
    }

    /**
     * Each callback searches the adapter data for the bean and does nothing when it gets -1, so an
     * image removed mid-upload is left alone.
     */
    private void getImageRemoteUrl(MediaUploadBean uploadBean, int indexOf) {
        WxImageUpload.upLoadImage(uploadBean, new ImageUploadBeanListener() {
            @Override
            public void onSuccess(final HttpUpyun httpUpyun, MediaUploadBean uploadBean, int position) {
                final String response = httpUpyun.getFullUrl();
                if (Pub.isListExists(getmAdapter().getData())){
                    int itemPosition = getmAdapter().getData().indexOf(uploadBean);
                    if (itemPosition!=-1){
                        MediaUploadBean uploadBeanTmp = getmAdapter().getData().get(itemPosition);
                        // The URL is set on the bean the uploader passes back, and
                        // notifyDataSetChanged redraws the grid.
                        uploadBean.setUrl(response);
                        getmAdapter().getData().set(itemPosition, uploadBeanTmp);
                        getmAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onProgress(MediaUploadBean uploadBean, int percent, int position) {
                if (Pub.isListExists(getmAdapter().getData())){
                    int itemPosition = getmAdapter().getData().indexOf(uploadBean);
                    if (itemPosition!=-1){
                        MediaUploadBean uploadBeanTmp = getmAdapter().getData().get(itemPosition);
                        // A progress event clears an earlier failure, so a retried upload stops
                        // showing as failed.
                        uploadBeanTmp.setUploadFailed(false);
                        uploadBeanTmp.setUploadProgress(percent);
                        getmAdapter().getData().set(itemPosition, uploadBeanTmp);
                        getmAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(MediaUploadBean uploadBean, int position) {
                if (Pub.isListExists(getmAdapter().getData())){
                    int itemPosition = getmAdapter().getData().indexOf(uploadBean);
                    if (itemPosition!=-1){
                        MediaUploadBean uploadBeanTmp = getmAdapter().getData().get(itemPosition);
                        // The failed flag keeps isUploading returning true until a later progress
                        // event clears it.
                        uploadBeanTmp.setUploadFailed(true);
                        getmAdapter().getData().set(itemPosition, uploadBeanTmp);
                        getmAdapter().notifyDataSetChanged();
                    }
                }
            }
        }, indexOf);
    }

    private void initView(Context context, AttributeSet attrs) {
        initTypeArray(context, attrs);
        initRecycleViewImage();
    }

    private void initTypeArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecycleViewMediaContainer);
        // The slot limit defaults to 9 when unset and counts the "add image" tile.
        maxSelect = typedArray.getInt(R.styleable.RecycleViewMediaContainer_max_select, 9);
        // The TypedArray must not be read after recycling, so maxSelect is copied out first.
        typedArray.recycle();
    }

    private void initRecycleViewImage() {
        // Three columns, so the default 9 slots fill three rows.
        setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The tile is added before the adapter is built, so an empty grid shows only the add tile.
        imageList.add(imageUploadBeanCamera);
        mImageAdapter = new ImageCommentAdapter(imageList);
        mImageAdapter.setOnReUploadImageListener(new ImageCommentAdapter.OnReUploadListener() {
            @Override
            public void onGetImage(MediaUploadBean uploadBean) {
                if (uploadBean != null){
                    // Looked up in the adapter data, so a bean no longer shown is not uploaded
                    // again.
                    int indexOf = getDatas().indexOf(uploadBean);
                    if (indexOf !=-1){
                        getImageRemoteUrl(uploadBean, indexOf);
                    }

                }
            }
        });
        addItemDecoration(new RecordImageItemDecoration(getContext()));
        // Takes the grid out of nested scrolling, so it does not exchange scroll events with a
        // scrolling parent.
        setNestedScrollingEnabled(false);
        mImageAdapter.setNewData(imageList);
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

        // 开启滑动删除
        mImageAdapter.enableSwipeItem();
        mImageAdapter.setOnItemSwipeListener(onItemSwipeListener);
        setAdapter(mImageAdapter);
        // Only a tap on the tile (type 2) opens the picker; a tap on an image only closes the
        // keyboard.
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                KeyBoardUtils.closeKeybord(getContext());
                int imageType = adapter.getItemViewType(i);
                int localImagesSize = adapter.getItemCount();
                if (imageType == 2) {
                    imageSelector(adapter, localImagesSize);
                }
            }
        });
        mImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_close) {
                    int everyOneSize = mImageAdapter.getItemCount();
                    // Full means the count equals maxSelect and the last item is an image, so the
                    // tile is gone. Removing one image and appending the shared tile keeps the
                    // count at maxSelect: 9 images become 8 images plus the tile.
                    if (everyOneSize == maxSelect && adapter.getItemViewType(everyOneSize - 1) == 1) {
                        // list was full: bring the "add image" placeholder back
                        mImageAdapter.remove(position);
                        mImageAdapter.addData(imageUploadBeanCamera);
                    } else {
                        MediaUploadBean uploadBean = mImageAdapter.getData().get(position);
                        // Only images are removed, so a close tap on the tile does not delete it.
                        if (uploadBean.getItemType() == 1){
                            mImageAdapter.remove(position);
                        }

                    }
                    // onDelete receives imageList, not the adapter data; the two agree only while
                    // they are the same list.
                    if (onSaveImageSuccessListener != null){
                        onSaveImageSuccessListener.onDelete(imageList);
                    }
                } else if (id == R.id.tv_progress){
                    // Retries the tapped image's upload; the progress and fail callbacks then
                    // update the item.
                    MediaUploadBean uploadBeanImage = mImageAdapter.getData().get(position);
                    int itemPositionImage = imageList.indexOf(uploadBeanImage);
                    getImageRemoteUrl(uploadBeanImage, itemPositionImage);

                }
            }
        });
    }

    int wxAction = 0;
    /**
     * itemCount is the adapter's item count at the moment of the tap.
     */
    private void imageSelector(BaseQuickAdapter baseQuickAdapter, int itemCount) {
        int index = itemCount - 1;
        if (baseQuickAdapter.getItemCount() == maxSelect && baseQuickAdapter.getItemViewType(index) == 1) {
            if (itemCount == maxSelect){
                return;
            }
        }
        // When the last item is an image the grid is full, so nothing opens; the check above
        // covers the same case when the count equals maxSelect.
        if (baseQuickAdapter.getItemViewType(index) == 1) {
            return;
        }
        // Slots left, counting the tile's own slot: with maxSelect 9 and two images plus the tile,
        // 9 - 3 + 1 = 7, for at most 9 images in total; with only the tile, it is 9.
        int maxSelectNum = this.maxSelect - itemCount + 1;
        if (null != onClickListener) {
            onClickListener.onClickOption(maxSelectNum);
        } else {
            // Without a listener, opens the album in multi-select mode with that cap and request
            // code 1002, the same code that event accepts.
            AlbumFragment fra = AlbumFragment.newInstance(true, true);
            fra.setSelectMode(AlbumFragment.SelectMode.MULTI);
            fra.setRequestCode(1002);
            fra.setMaxSelectedNum(maxSelectNum);
            ((BaseActivity) RecycleViewCommentImage.findActivity(getContext())).addFragment(fra);
        }

    }
    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity turns up; returns
     * null when the chain ends without one.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof android.content.ContextWrapper) {
            return findActivity(((android.content.ContextWrapper) context).getBaseContext());
        }
        return null;
    }
    public void setWxAction(int action){
        this.wxAction = action;
    }
    public ImageCommentAdapter getmAdapter(){
        return mImageAdapter;
    }

    /**
     * Returns the adapter's data list, or null while no adapter has been set.
     */
    public List<MediaUploadBean> getDatas(){
        if (mImageAdapter != null){
            return getmAdapter().getData();
        }
        return null;
    }

    /**
     * Scans the adapter data and returns true at the first item whose getType() is 1; a missing or
     * empty list gives false.
     */
    public boolean isSelectImage(){
        if (Pub.isListExists(getmAdapter().getData())){
            for (int i=0;i<getmAdapter().getData().size();i++){
                if (getmAdapter().getData().get(i).getType() == 1){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Replaces only this field, which event, addImageToAdapter and the close and progress handlers
     * use. It is not handed to the adapter, so pair it with setNewData when both should show the
     * same list.
     */
    public void setImageList(List<MediaUploadBean> imageList) {
        this.imageList = imageList;
    }

    public void setNewData(List<MediaUploadBean> list){
        mImageAdapter.setNewData(list);

    }
    /**
     * True while any image is unfinished: failed, below 100 percent, or still without a URL; the
     * tile is skipped. An image at 100 percent whose success callback has not yet set the URL
     * still counts as uploading.
     */
    public boolean isUploading() {
        List<MediaUploadBean> data = mImageAdapter.getData();
        if (!Pub.isListExists(data))
            return false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == 2)
                continue;
            if (data.get(i).isUploadFailed())
                return true;
            if (data.get(i).getUploadProgress() < 100)
                return true;
            if (TextUtils.isEmpty(data.get(i).getUrl()))
                return true;
        }
        return false;
    }


    public void setOnClickOptionListener(OnClickOptionListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnSaveImageSuccessListener(OnSaveImageSuccessListener onSaveImageSuccessListener){
        this.onSaveImageSuccessListener = onSaveImageSuccessListener;
    }
    /**
     * Receives the number of images that may still be picked, as computed in imageSelector.
     */
    public interface OnClickOptionListener {
        void onClickOption(int numberOfImage);
    }

    /**
     * onDelete runs after a close tap, and onSuccess after each picture added in event.
     */
    public interface OnSaveImageSuccessListener {
        void onDelete(List<MediaUploadBean> imageList);
        void onSuccess(List<MediaUploadBean> imageList);
    }
}
