/*
 * Shows picked images as a three-column grid of tiles followed by an add tile (item type 2), and
 * starts an upload for each image as it arrives. Tapping the add tile works out how many image
 * slots are left and hands that count to a registered OnClickOptionListener, or opens a
 * multi-select album screen on the host activity when no listener is set. Picked pictures come
 * back through event(), which inserts them and starts one upload per image. Upload callbacks find
 * their bean again by equality in the adapter's data and update its URL or failed flag. Close and
 * progress taps on a tile delete it or retry its upload, and OnSaveImageSuccessListener hears
 * about each addition and deletion.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.commit_info.clock_in;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.raltevia.common.base.BaseActivity;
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
import com.raltevia.weixue_rn.wxui.image.CourseImageAdapter;
import com.raltevia.weixue_rn.wxui.image.RecordImageItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UICourseRecycleViewImage extends RecyclerView {

    private CourseImageAdapter mImageAdapter;
    /**
     * The add tile: item type 2 with an empty path; this same instance is appended again whenever
     * a deletion frees a slot in a grid full of images.
     */
    private MediaUploadBean imageUploadBeanCamera = new MediaUploadBean(2, "");
    private List<MediaUploadBean> imageList = new ArrayList<>();
    /**
     * Largest item count, read in initTypeArray; the grid holds at most this many images, and the
     * add tile is dropped once images fill every slot.
     */
    private int maxSelect;
    int wxAction = 0;
    private OnSaveImageSuccessListener onSaveImageSuccessListener;

    public void setImageList(List<MediaUploadBean> imageList) {
        this.imageList = imageList;
    }

    private OnClickOptionListener onClickListener;

    public List<MediaUploadBean> getImageList() {
        return imageList;
    }

    /**
     * Only request code 1002 is handled. Each picture's absolute path is added in order, and the
     * listener is told after every picture. The loop stops once addImageToAdapter reports that the
     * last free slot was filled, so pictures after that one are not added.
     */
    public void event(int requestCode, List<Picture> mReceivePictureList) {
        if (requestCode == 1002) {
            if (Pub.isListExists(mReceivePictureList) && mReceivePictureList.size() > 0) {
                for (int i = 0; i < mReceivePictureList.size(); i++) {
                    if (addImageToAdapter(mReceivePictureList.get(i).getFile().getAbsolutePath())) {
                        if (onSaveImageSuccessListener != null) {
                            onSaveImageSuccessListener.onSuccess(imageList);
                        }
                        break;
                    }
                    if (onSaveImageSuccessListener != null) {
                        onSaveImageSuccessListener.onSuccess(imageList);
                    }
                }
            }
        }
    }

    // 添加到数据，然后上传
    private boolean addImageToAdapter(String filePath) {
        // 当前图片数量;
        int presentSize = mImageAdapter.getItemCount();
        // Grid at its limit with the add tile last. For example, maxSelect 9 with 8 images plus
        // the add tile gives presentSize 9: the add tile at index 8 is removed and the new image
        // is appended there, leaving 9 images and no add tile. The true result tells event() to
        // stop.
        if (presentSize == maxSelect) {
            if (mImageAdapter.getItemViewType(presentSize - 1) == 2) {
                imageList.remove(presentSize - 1);
                MediaUploadBean mediaUploadBean = new MediaUploadBean(1, filePath);
                imageList.add(mediaUploadBean);
                mImageAdapter.notifyDataSetChanged();
                int position = imageList.indexOf(mediaUploadBean);
                if (mediaUploadBean.getItemType() != 2) {
                    getImageRemoteUrl(mediaUploadBean, position);
                }
                return true;
            }
        }
        MediaUploadBean mediaUploadBean = new MediaUploadBean(1, filePath);
        // Otherwise new images go to the front, so the add tile stays last and the newest picture
        // shows first.
        imageList.add(0, mediaUploadBean);
        mImageAdapter.notifyDataSetChanged();
        // The position is taken right after insertion (0 here) and only travels with the upload
        // request; the callbacks below search by equality instead.
        int position = imageList.indexOf(mediaUploadBean);
        if (mediaUploadBean.getItemType() != 2) {
            //上传到又拍云
            getImageRemoteUrl(mediaUploadBean, position);
        }
        return false;
    }

    /**
     * Later insertions at index 0 and deletions shift positions while an upload runs. Each
     * callback therefore finds the bean again with indexOf on the adapter's data, and does nothing
     * if the list is empty or the bean was removed meanwhile (index -1).
     */
    private void getImageRemoteUrl(MediaUploadBean mediaUploadBean, int position) {
        WxImageUpload.upLoadImage(mediaUploadBean, new ImageUploadBeanListener() {
            @Override
            public void onSuccess(HttpUpyun info, MediaUploadBean mediaUploadBean, int position) {
                String fullUrl = info.getFullUrl();
                if (Pub.isListExists(getmAdapter().getData())){
                    int subjectPosition = getmAdapter().getData().indexOf(mediaUploadBean);
                    // 图片仍在列表中
                    if (subjectPosition != -1){
                        MediaUploadBean cache = getmAdapter().getData().get(subjectPosition);
                        // The URL is set on the bean handed to the callback; set() writes back the
                        // element just read, so notifyDataSetChanged is what redraws the tile.
                        mediaUploadBean.setUrl(fullUrl);
                        getmAdapter().getData().set(subjectPosition, cache);
                        getmAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(MediaUploadBean mediaUploadBean, int position) {
                if (Pub.isListExists(getmAdapter().getData())){
                    int subjectPosition = getmAdapter().getData().indexOf(mediaUploadBean);
                    if (subjectPosition != -1){
                        MediaUploadBean cache = getmAdapter().getData().get(subjectPosition);
                        // A failed tile is skipped by isUploading(), and tapping its tv_progress
                        // view starts the upload again.
                        cache.setUploadFailed(true);
                        getmAdapter().getData().set(subjectPosition, cache);
                        getmAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onProgress(MediaUploadBean mediaUploadBean, int position, int progress) {
                if (Pub.isListExists(getmAdapter().getData())){
                    int subjectPosition = getmAdapter().getData().indexOf(mediaUploadBean);
                    if (subjectPosition != -1){
                        MediaUploadBean cache = getmAdapter().getData().get(subjectPosition);
                        // A progress event clears any earlier failure flag, so a retried upload
                        // counts as running again in isUploading().
                        cache.setUploadFailed(false);
                        cache.setUploadProgress(position);
                        getmAdapter().getData().set(subjectPosition, cache);
                        getmAdapter().notifyDataSetChanged();
                    }
                }
            }
        }, position);
    }

    public UICourseRecycleViewImage(Context context) {
        super(context);
        initView(context, null);
    }

    public UICourseRecycleViewImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UICourseRecycleViewImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        initTypeArray(context, attrs);
        initRecycleViewImage();
    }

    private void initTypeArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecycleViewMediaContainer);
        // The maximum item count includes the add tile. It defaults to 9.
        maxSelect = typedArray.getInt(R.styleable.RecycleViewMediaContainer_max_select, 9);
        typedArray.recycle();
    }

    /**
     * The add tile is the only item at first, so an empty grid shows just that tile.
     */
    private void initRecycleViewImage() {
        RecyclerViewUtils.InitGridRecyclerView(this, getContext(), 3);
        imageList.add(imageUploadBeanCamera);
        mImageAdapter = new CourseImageAdapter(imageList);
        addItemDecoration(new RecordImageItemDecoration(getContext()));
        // With nested scrolling off, the grid takes no part in nested scrolling with a scrolling
        // parent.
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

        mImageAdapter.enableSwipeItem();
        mImageAdapter.setOnItemSwipeListener(onItemSwipeListener);
        setAdapter(mImageAdapter);

        // 图片属性的点击事件
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyBoardUtils.closeKeybord(getContext());
                int viewType = adapter.getItemViewType(position);
                int presentSize = adapter.getItemCount();
                // Only the add tile reacts; taps on image tiles just close the keyboard.
                if (viewType == 2) {
                    imageSelector(adapter, presentSize);
                }
            }
        });

        // 删除按钮的点击事件
        mImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_close:
                        int dataLength = mImageAdapter.getItemCount();
                        // When the grid is full of images (count equals maxSelect and the last
                        // tile is an image), the deleted image is replaced by the add tile
                        // appended at the end. Otherwise only image tiles (type 1) are removed,
                        // which keeps the add tile itself from being deleted.
                        if (dataLength == maxSelect && adapter.getItemViewType(dataLength - 1) == 1) {
                            mImageAdapter.remove(position);
                            mImageAdapter.addData(imageUploadBeanCamera);
                        } else if (mImageAdapter.getData().get(position).getItemType() == 1) {
                            mImageAdapter.remove(position);
                        }
                        if (onSaveImageSuccessListener != null) {
                            onSaveImageSuccessListener.onDelete(imageList);
                        }
                        break;
                    case R.id.tv_progress:
                        // The retry passes the bean's index in imageList, found by equality.
                        MediaUploadBean bean = mImageAdapter.getData().get(position);
                        int index = imageList.indexOf(bean);
                        getImageRemoteUrl(bean, index);
                        break;
                }
            }
        });
    }

    private void imageSelector(BaseQuickAdapter adapter, int dataLength) {
        // dataLength is the current item count, so this reads the type of the last tile.
        int itemViewType = adapter.getItemViewType(dataLength - 1);
        int allItemCount = adapter.getItemCount();
        if (allItemCount == maxSelect && itemViewType == 1) {
            if (dataLength == maxSelect) {
                return;
            }
        }
        // A last tile that is an image means there is no add tile, so the grid is full and no
        // picker opens.
        if (itemViewType == 1) {
            return;
        }

        // Free image slots: maxSelect minus the current images, which number dataLength - 1
        // because the add tile is last. Example: maxSelect 9 with 2 images plus the add tile gives
        // 9 - 3 + 1 = 7.
        int maxSelectSize = maxSelect - dataLength + 1;
        // A registered listener takes the place of the built-in album screen and receives the slot
        // count.
        if (onClickListener != null) {
            onClickListener.onClickOption(maxSelectSize);
            return;
        }
        // The album opens in multi-select mode, capped at the free slots. It is added as a
        // fragment to the host activity, which is cast to BaseActivity.
        AlbumFragment fragment = AlbumFragment.newInstance(true, true);
        fragment.setSelectMode(AlbumFragment.SelectMode.MULTI);
        fragment.setRequestCode(3003);
        fragment.setMaxSelectedNum(maxSelectSize);
        ((BaseActivity) findActivity(getContext())).addFragment(fragment);
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext() until an Activity is found; returns
     * null for a context that wraps no activity.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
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
     * The adapter's list, including the add tile while it is present; null only while
     * mImageAdapter is unset.
     */
    public List<MediaUploadBean> getDatas() {
        if (mImageAdapter != null) {
            return getmAdapter().getData();
        }
        return null;
    }

    /**
     * 是否有已选择的图片
     */
    public boolean isSelectImage() {
        // True as soon as any item's getType() returns 1; an empty list gives false.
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
     * Replaces the adapter's list as given; no add tile is added here, so callers include one if
     * they want it shown.
     */
    public void setNewData(List<MediaUploadBean> data) {
        mImageAdapter.setNewData(data);
    }

    /**
     * True while any item other than the add tile is not marked failed and its upload progress is
     * below 100. An empty list, or one holding only the add tile or failed items, gives false.
     */
    public boolean isUploading(){
        List<MediaUploadBean> data = mImageAdapter.getData();
        if (!Pub.isListExists(data)){
            return false;
        }
        for (int i = 0 ; i < data.size();i ++){
            if (data.get(i).getItemType() != 2 && !data.get(i).isUploadFailed()){
                if(data.get(i).getUploadProgress() < 100){
                    return true;
                }
            }
        }
        return false;
    }

    public void setOnClickOptionListener(OnClickOptionListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Lets the host handle the add tile; maxSelectSize is the number of images that can still be
     * added.
     */
    public interface OnClickOptionListener {
        void onClickOption(int maxSelectSize);
    }

    public void setOnSaveImageSuccessListener(OnSaveImageSuccessListener onSaveImageSuccessListener) {
        this.onSaveImageSuccessListener = onSaveImageSuccessListener;
    }

    /**
     * Receives imageList after each picture handled by event() (onSuccess) and after each close
     * tap (onDelete).
     */
    public interface OnSaveImageSuccessListener {

        void onSuccess(List<MediaUploadBean> imageList);

        void onDelete(List<MediaUploadBean> imageList);
    }
}
