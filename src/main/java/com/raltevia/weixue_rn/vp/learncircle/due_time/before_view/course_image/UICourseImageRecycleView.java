/*
 * Shows course pictures as a horizontal strip, where item type 1 is a picture and type 2 is the
 * add-picture tile kept at the end. A chosen picture arrives through event, goes into imageList
 * and is uploaded at once. The upload callbacks find the same bean again in the adapter data,
 * store its URL, progress or failure, and redraw. Tapping the tile asks for more pictures, the
 * close button deletes one and the progress label retries an upload. Listeners hear about saves,
 * deletes and finished uploads.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.upload.ImageUploadBeanListener;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.album.WxImageUpload;
import com.raltevia.weixue_rn.vp.base.SimpleImageActivity;
import com.raltevia.weixue_rn.vp.learncircle.LearnCircleActivity;
import com.raltevia.weixue_rn.wxui.image.CourseImageAdapter;
import com.raltevia.weixue_rn.wxui.image.RecordImageItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UICourseImageRecycleView extends RecyclerView {
    private CourseImageAdapter mImageAdapter;
    /**
     * Read from the max_select attribute with 9 as default, then overwritten with
     * Integer.MAX_VALUE in initTypeArray; every "list is full" check compares the item count with
     * this value.
     */
    private int maxSelect;// 录入图片的最大数
    /**
     * One shared add-picture tile, put in at start-up and appended again when a picture is deleted
     * from a full list that had no tile.
     */
    private MediaUploadBean imageUploadBeanCamera = new MediaUploadBean(2, ""); // 录入图片的相机
    private List<MediaUploadBean> imageList = new ArrayList<>();
    private OnClickOptionListener onClickListener;
    private OnSaveImageSuccessListener onSaveImageSuccessListener;

    /**
     * Replaces the whole list, so the caller supplies the tile, if wanted, as the last entry, as
     * UICourseImageView does.
     */
    public void setImageList(List<MediaUploadBean> imageList) {
        this.imageList = imageList;
        mImageAdapter.setNewData(imageList);
    }

    int wxAction = 0;

    public List<MediaUploadBean> getImageList() {
        return imageList;
    }

    /**
     * Only request code 3004 is handled; other codes and a null picture do nothing. The listener
     * gets imageList whether the new picture replaced the tile or was put in front of it.
     */
    public void event(Picture picture, int requestCode) {
        switch (requestCode) {
            case 3004:
                if (picture == null) {
                    return;
                }
                boolean inset = addImageToAdapter(picture.getFile().getAbsolutePath());
                if (inset) {
                    if (onSaveImageSuccessListener != null) {
                        onSaveImageSuccessListener.onSuccess(imageList);
                    }
                } else {
                    if (onSaveImageSuccessListener != null) {
                        onSaveImageSuccessListener.onSuccess(imageList);
                    }
                }
                break;
        }
    }

    /**
     * Puts a new type 1 bean into imageList and starts its upload, returning true when the tile
     * was removed to make room. With maxSelect 3 and [pic, pic, tile], the count equals 3 and the
     * last item is the tile, so the tile is dropped and the list becomes [pic, pic, new]. With
     * [pic, tile] the new bean goes to index 0, giving [new, pic, tile].
     */
    private boolean addImageToAdapter(String path) {
        boolean isRemove = false;
        int count = mImageAdapter.getItemCount();
        if (count == maxSelect && mImageAdapter.getItemViewType(count - 1) == 2) {// 移除带相机的
            imageList.remove(count - 1);
            isRemove = true;
        }
        MediaUploadBean mediaUploadBean = new MediaUploadBean(1, path);
        if (isRemove) {
            imageList.add(mediaUploadBean);
        } else {
            imageList.add(0, mediaUploadBean);
        }
        mImageAdapter.notifyDataSetChanged();
        int index = imageList.indexOf(mediaUploadBean);
        // The bean was built with type 1 just above, so an upload starts for each added picture.
        if (mediaUploadBean.getItemType() != 2)
            getImageRemoteUrl(mediaUploadBean, index);
        return isRemove;
    }

    public interface OnImageUploadSuccess {
        void onImageUploaded(HttpUpyun httpUpyun);
    }

    OnImageUploadSuccess listener;

    public void setOnImageUploadSuccess(OnImageUploadSuccess listener) {
        this.listener = listener;
    }

    /**
     * Uploads one bean. index is passed along, but the callbacks look the bean up again with
     * indexOf, because inserts at the front and deletes shift positions while the upload runs. If
     * the list is empty or the bean is gone (indexOf gives -1), a callback changes nothing.
     */
    private void getImageRemoteUrl(MediaUploadBean mediaUploadBean, int index) {
        WxImageUpload.upLoadImage(mediaUploadBean, new ImageUploadBeanListener() {
            @Override
            public void onSuccess(HttpUpyun httpUpyun, MediaUploadBean uploadBean, int index) {
                String url = httpUpyun.getFullUrl();
                if (Pub.isListExists(getmAdapter().getData())) {
                    int i = getmAdapter().getData().indexOf(uploadBean);
                    if (i != -1) {
                        MediaUploadBean tmp = getmAdapter().getData().get(i);
                        // Stores the full URL on the bean and redraws, and only then tells the
                        // OnImageUploadSuccess listener.
                        uploadBean.setUrl(url);
                        getmAdapter().getData().set(i, tmp);
                        getmAdapter().notifyDataSetChanged();
                        if (UICourseImageRecycleView.this.listener != null) {
                            UICourseImageRecycleView.this.listener.onImageUploaded(httpUpyun);
                        }
                    }
                }
            }

            @Override
            public void onFail(MediaUploadBean uploadBean, int index) {
                if (Pub.isListExists(getmAdapter().getData())) {
                    int i = getmAdapter().getData().indexOf(uploadBean);
                    if (i != -1) {
                        MediaUploadBean tmp = getmAdapter().getData().get(i);
                        // Marks the item failed, so isUploading no longer counts it.
                        tmp.setUploadFailed(true);
                        getmAdapter().getData().set(i, tmp);
                        getmAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onProgress(MediaUploadBean uploadBean, int index, int progress) {
                if (Pub.isListExists(getmAdapter().getData())) {
                    int i = getmAdapter().getData().indexOf(uploadBean);
                    if (i != -1) {
                        MediaUploadBean tmp = getmAdapter().getData().get(i);
                        // Clears the failed flag, so a retried item shows as uploading again.
                        tmp.setUploadFailed(false);
                        tmp.setUploadProgress(index);
                        getmAdapter().getData().set(i, tmp);
                        getmAdapter().notifyDataSetChanged();
                    }
                }
            }
        }, index);
    }

    public UICourseImageRecycleView(Context context) {
        super(context);
        initView(context, null);
    }

    public UICourseImageRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UICourseImageRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Attributes are read before the adapter is built, so maxSelect is set before any item is
     * shown.
     */
    private void initView(Context context, AttributeSet attrs) {
        initTypeArray(context, attrs);
        initRecycleViewImage();
    }

    private void initTypeArray(Context context, AttributeSet set) {
        TypedArray a = context.obtainStyledAttributes(set, R.styleable
                .RecycleViewMediaContainer);
        maxSelect = a.getInt(R.styleable.RecycleViewMediaContainer_max_select, 9);
        maxSelect = Integer.MAX_VALUE;
        a.recycle();
    }


    private void initRecycleViewImage() {
        RecyclerViewUtils.initRecyclerView(this, getContext(), OrientationHelper.HORIZONTAL);
        // The list starts as just the add-picture tile, so an empty strip still offers a way to
        // add.
        imageList.add(imageUploadBeanCamera);
        mImageAdapter = new CourseImageAdapter(imageList);
        RecordImageItemDecoration recordImageItemDecoration = new RecordImageItemDecoration(getContext());
        this.addItemDecoration(recordImageItemDecoration);
        this.setNestedScrollingEnabled(false);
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
        mImageAdapter.enableSwipeItem();
        mImageAdapter.setOnItemSwipeListener(onItemSwipeListener);
        this.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closes the keyboard first. Only the add-picture tile opens the picker; taps on
                // pictures do nothing here.
                KeyBoardUtils.closeKeybord(getContext());
                int itemType = adapter.getItemViewType(position);
                int itemCount = adapter.getItemCount();
                if (itemType == 2) {
                    imageSelector(adapter, itemCount);
                }
            }
        });
        mImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_progress://重新上传
                        // Retries the upload for the tapped picture, using its current position in
                        // imageList.
                        MediaUploadBean mediaUploadBean = mImageAdapter.getData().get(position);
                        int index = imageList.indexOf(mediaUploadBean);
                        getImageRemoteUrl(mediaUploadBean, index);
                        break;
                    case R.id.iv_close:
                        int itemCount = mImageAdapter.getItemCount();
                        // A full list with a picture last has no tile. So after the picture is
                        // removed, the shared tile is appended again and adding becomes possible.
                        if (itemCount == maxSelect && adapter.getItemViewType(itemCount - 1) == 1) { //全部是图，没有相机
                            mImageAdapter.remove(position);
                            mImageAdapter.addData(imageUploadBeanCamera);
                        } else {
                            // Otherwise only pictures are removed, so the close button cannot
                            // delete the tile itself.
                            if ((mImageAdapter.getData().get(position).getItemType() == 1)) {
                                mImageAdapter.remove(position);
                            }
                        }
                        if (onSaveImageSuccessListener != null) {
                            onSaveImageSuccessListener.onDelete(imageList);
                        }
                        break;
                }
            }
        });
    }

    // 选择图片
    private void imageSelector(BaseQuickAdapter adapter, int itemCount) {
        if (adapter.getItemCount() == maxSelect && adapter.getItemViewType(itemCount - 1) == 1 && itemCount == maxSelect) {
            return;
        }
        // A last item of type 1 means no tile is shown and the list is full, so nothing opens.
        if (adapter.getItemViewType(itemCount - 1) == 1) {
            return;
        }
        // Number of pictures still allowed; the +1 accounts for the tile counted in itemCount.
        // With maxSelect 9 and [pic, pic, tile], 9 - 3 + 1 = 7.
        int selectCount = maxSelect - itemCount + 1;
        // A registered OnClickOptionListener takes over picking. Without one, the context has to
        // be a LearnCircleActivity, or the cast throws ClassCastException.
        if (onClickListener != null) {
            onClickListener.onClickOption(selectCount);
        } else {
            ((LearnCircleActivity) getContext()).setNoRefresh(false);
            SimpleImageActivity.gotoFragmentActivity(getContext(), AlbumFragment.class, new Bundle());
        }
    }

    /**
     * Walks down the chain of ContextWrapper base contexts until it reaches an Activity, and
     * returns null when the chain ends without one.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            Context baseContext = contextWrapper.getBaseContext();
            return findActivity(baseContext);
        }
        return null;
    }

    public void setWxAction(int wxAction) {
        this.wxAction = wxAction;
    }


    public CourseImageAdapter getmAdapter() {
        return mImageAdapter;
    }


    /**
     * Returns the adapter's list, or null when no adapter has been created.
     */
    public List<MediaUploadBean> getDatas() {
        if (mImageAdapter != null) {
            return getmAdapter().getData();
        }
        return null;
    }

    /**
     * True as soon as one entry has type 1 by getType; false for an empty or missing list.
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
     * True while any picture entry has neither failed nor reached progress 100; the tile is
     * skipped. An empty list gives false.
     */
    public boolean isUploading() {
        List<MediaUploadBean> data = mImageAdapter.getData();
        if (!Pub.isListExists(data)) return false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() != 2 && !data.get(i).isUploadFailed() && data.get(i).getUploadProgress() < 100) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called with the number of pictures that may still be picked, as computed in imageSelector.
     */
    public interface OnClickOptionListener {
        public void onClickOption(int selectCount);
    }

    public void setOnClickOptionListener(OnClickOptionListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * onSuccess follows each handled 3004 picture and onDelete follows each press of the close
     * button; both receive imageList.
     */
    public interface OnSaveImageSuccessListener {
        public void onSuccess(List<MediaUploadBean> imageList);

        public void onDelete(List<MediaUploadBean> imageList);
    }

    public void setOnSaveImageSuccessListener(OnSaveImageSuccessListener onSaveImageSuccessListener) {
        this.onSaveImageSuccessListener = onSaveImageSuccessListener;
    }
}
