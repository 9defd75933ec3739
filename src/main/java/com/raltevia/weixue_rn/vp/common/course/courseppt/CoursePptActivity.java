/*
 * Shows a course's PPT pages as a two-column image grid, adds pages from the album or the camera,
 * uploads them, and lets the user reorder pages by drag and delete them in an edit mode. New
 * pictures are first appended to the adapter as local items, then passed to
 * CoursePptPresenter.savePptPicture. The presenter reports back through upLoadStatus, and a saved
 * order through saveSuccess. The flags isEdit, isChange and isUpLoad, plus coursePptModelList (the
 * last batch sent for upload), are shared by the click handlers, the item binder and these
 * callbacks, while photoUri carries the camera target across the capture round trip.
 */
package com.raltevia.weixue_rn.vp.common.course.courseppt;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.factory.IntentFactory;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ScannerUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.LocalImageHelper;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.user.homepage.record.listener.OnPermissionListener;
import com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.suggest.TakePictureOptionDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * List screen over CoursePptModel items, using the base class's dragAdapter and mRecyclerView, and
 * acting as the view the presenter calls back.
 */
public class CoursePptActivity extends WxListQuickActivity<CoursePptModel, CoursePptView, CoursePptPresenter> implements CoursePptView {
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    /**
     * The close_hint view is both this field and a click target; tapping it hides it and records
     * that choice.
     */
    @BindView(R.id.close_hint)
    FrameLayout hintLayout;
    /**
     * True in edit mode: cells show a delete icon, long-press drag is on, and the title button
     * reads as confirm.
     */
    private boolean isEdit = false;
    /**
     * Set when a drag ends at a new position or an item is deleted; decides whether leaving edit
     * mode sends the new order. Cleared by saveSuccess or by leaving edit mode unsaved.
     */
    private boolean isChange = false;
    /**
     * True from each savePptPicture call until upLoadStatus; while set, the title button refuses
     * to enter edit mode.
     */
    private boolean isUpLoad = false;
    /**
     * The batch most recently handed to savePptPicture. The failure dialog in upLoadStatus removes
     * or resends exactly these items, so every upload path assigns it before calling the
     * presenter.
     */
    List<CoursePptModel> coursePptModelList = null;
    /**
     * MediaStore entry the camera writes to; it is saved in the instance state because the
     * activity can be recreated while the camera app is in front.
     */
    private Uri photoUri;

    @Override
    protected void initSavedInstanceState(Bundle savedInstanceState) {
        super.initSavedInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the pending capture target so onActivityResult can still find the photo
            // after recreation.
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    /**
     * Starts the screen with the course id in the "course_id" extra.
     */
    public static void show(Context context, String courseId) {
        Intent intent = new Intent();
        intent.setClass(context, CoursePptActivity.class);
        intent.putExtra("course_id", courseId);
        context.startActivity(intent);
    }

    @OnClick({R.id.up_load_ppt, R.id.description, R.id.close_hint})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.up_load_ppt:
                // The option dialog reports type 1 for the album and 2 for the camera; it is
                // dismissed before either path asks for permissions.
                final CoursePptDialog dialog = new CoursePptDialog(getContext());
                dialog.setListener(new TakePictureOptionDialog.ClickListener() {
                    @Override
                    public void onClick(int type) {
                        dialog.dismiss();
                        switch (type) {
                            case 1:
                                requestPermission(new OnPermissionListener() {
                                    @Override
                                    public void onPermissionSuccess() {
                                        // Album picker allows multiple selection up to 9 pictures
                                        // and is added as a fragment on top of this activity.
                                        AlbumFragment albumFragment = AlbumFragment.newInstance(true, true);
                                        albumFragment.setSelectMode(AlbumFragment.SelectMode.MULTI);
                                        albumFragment.setMaxSelectedNum(9);
                                        albumFragment.setShowSortDateList(true);
                                        addFragment(albumFragment);

                                    }
                                });
                                break;
                            case 2:
                                requestPermission(new OnPermissionListener() {
                                    @Override
                                    public void onPermissionSuccess() {
                                        String path = ScannerUtils.tmpImagePathByTime();
                                        // photoUri is set before the result arrives, since
                                        // onActivityResult falls back to it when the camera
                                        // returns no data URI.
                                        photoUri = toTakePicture(getContext(), CoursePptActivity.this, path);
                                    }
                                });
                                break;
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.description:
                BaseWebViewActivity.showPTTExplain(getContext());
                break;
            case R.id.close_hint:
                hintLayout.setVisibility(View.GONE);
                // Storing true under the key that init reads keeps the hint hidden on later
                // visits.
                SpUtils.putBoolean(getContext(), "key_show_ppt_hint_view", true);
                break;
        }
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Pull-to-refresh and paging are off, so the whole PPT list is one page, with cells
        // inflated from the item layout.
        BaseQuickControl.Builder builder = new BaseQuickControl.Builder()
                .setAppTitle("课程PPT")
                .setmAdpaterType((byte) 2)
                .setLoadEnable(false)
                .setRefreshEnable(false)
                .setItemResourceId(R.layout.activity_course_ppt_item);
        return builder;
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        if (isEdit) {
            if (isChange && Pub.isListExists(dragAdapter.getData())) {
                SavePptParams savePptParams = new SavePptParams();
                savePptParams.setCourse_id(getPresenter().getCourseId());
                // The payload is built from the adapter's current order, so the dragged
                // arrangement is what the presenter sends.
                List data = getPresenter().getSortPptData(dragAdapter.getData());
                savePptParams.setPpt(data);
                // Edit mode stays on until saveSuccess runs.
                getPresenter().savePpt(savePptParams);
            } else {
                onBackPressed();
            }
        } else {
            if (isUpLoad) {
                showToast("正在上传，请稍后");
            } else {
                onRefresh();
                setEditView(true);
            }
        }
    }

    @Override
    protected void initLayoutManger() {
        RecyclerViewUtils.InitGridRecyclerView(mRecyclerView, getContext(), 2);
    }

    @Override
    protected void init() {
        super.init();
        // Asks for camera and storage access up front, with no follow-up action.
        requestPermission(null);
        setEditView(false);
        dragAdapter.setOnItemDragListener(new OnItemDragListener() {
            // Position where the current drag began, compared at drag end.
            public int startPos;

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder source, int pos) {
                startPos = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder source, int pos) {
                // A drag dropped back where it started, e.g. from 3 to 3, leaves isChange
                // untouched.
                if (startPos != pos) {
                    isChange = true;
                    // Rebinds every cell because each shows its own index in the n/total label and
                    // captures that index for its click handlers.
                    dragAdapter.notifyDataSetChanged();
                }
            }
        });
        // False until the hint has been closed once, so the hint is visible on first visits.
        boolean guideViewShown = SpUtils.getBoolean(getContext(), "key_show_ppt_hint_view");
        hintLayout.setVisibility(guideViewShown ? View.GONE : View.VISIBLE);
    }

    @Override
    public CoursePptPresenter createPresenter() {
        return new CoursePptPresenter();
    }

    /**
     * Binds one grid cell. A server url takes priority over a local Picture, and only a local
     * Picture with upload status 2 gets the failure overlay and its retry-or-delete dialog.
     * Overlays are reset first because recycled views keep the visibility left by earlier items.
     */
    @Override
    protected void doConvert(BaseViewHolder helper, CoursePptModel item, int index) {
        ((ConstraintLayout) helper.getView(R.id.up_load_fail)).setVisibility(View.GONE);
        ((ImageView) helper.getView(R.id.up_load_fail_image)).setVisibility(View.GONE);
        ((ImageView) helper.getView(R.id.delete)).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (Pub.isStringNotEmpty(item.getUrl())) {
            ((WxImageView) helper.getView(R.id.course_image)).show(item.getUrl());
        } else if (item.getPicture() != null) {
            ((WxImageView) helper.getView(R.id.course_image)).show(item.getPicture());
            if (item.getPicture().getUploadStatus() == 2) {
                ((ConstraintLayout) helper.getView(R.id.up_load_fail)).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.up_load_fail_image)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) helper.getView(R.id.up_load_fail)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog(new DialogModel("确定重新上传图片么？取消则删除图片")
                                .setSureText("重新上传")
                                .setCancelText("取消")
                                .setSureClickListen(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Retry resends only this cell: it becomes the whole
                                        // current batch, so a second failure's dialog acts on it
                                        // alone.
                                        List<CoursePptModel> modelList = new ArrayList<>();
                                        modelList.add(item);
                                        coursePptModelList = modelList;
                                        isUpLoad = true;
                                        showLoading();
                                        getPresenter().savePptPicture(modelList);
                                    }
                                })
                                .setCancelClickListen(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Declining the retry drops the item locally only; nothing
                                        // is sent to the server here.
                                        dragAdapter.getData().remove(item);
                                        dragAdapter.notifyDataSetChanged();
                                    }
                                }));
                    }
                });
            }
        }
        ((TextView) helper.getView(R.id.image_sort)).setText(String.format("%s/%s", index + 1, Pub.getListSize(dragAdapter.getData())));
        ((FrameLayout) helper.getView(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the zoom viewer over all current images, starting at this cell's index.
                WxActivityUtil.goToZoomableActivity(getContext(), getPresenter().getImageUrlList(dragAdapter.getData()), index);
            }
        });
        ((ImageView) helper.getView(R.id.delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(new DialogModel("确定要删除PPT么？")
                        .setSureText("删除")
                        .setCancelText("取消")
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isChange = true;
                                // The server delete is keyed by the item's url, and the cell is
                                // removed locally right away rather than in a callback.
                                getPresenter().delImage(item.getUrl());
                                dragAdapter.getData().remove(item);
                                dragAdapter.notifyDataSetChanged();
                            }
                        }));
            }
        });
    }

    @Override
    protected void setFromOtherList(int modelType, List selectedData) {
        super.setFromOtherList(modelType, selectedData);
        if (modelType == 1002 && dragAdapter != null) {
            if (Pub.isListExists(selectedData)) {
                // Converts the selection to models, passing the current item count, and keeps them
                // as the batch for the upload and any retry.
                coursePptModelList = getPresenter().getDataFromPicture(selectedData, Pub.getListSize(dragAdapter.getData()));
                // Appends to an existing list, or installs the batch as the list when it is empty.
                if (Pub.isListExists(dragAdapter.getData())) {
                    dragAdapter.getData().addAll(coursePptModelList);
                } else {
                    setList(coursePptModelList);
                }
                dragAdapter.notifyDataSetChanged();
                isUpLoad = true;
                // Scrolls to the last cell so the newly added pictures are in view while they
                // upload.
                mRecyclerView.scrollToPosition(dragAdapter.getItemCount() - 1);
                showLoading();
                getPresenter().savePptPicture(coursePptModelList);
            }
        }
    }

    /**
     * Switches between view and edit mode: sets the title button text and style, turns long-press
     * drag on or off, hides the bottom buttons in edit mode, and rebinds all cells so the delete
     * icons follow the mode.
     */
    private void setEditView(boolean isEdit) {
        this.isEdit = isEdit;
        mTitleLayout.setRightText(isEdit ? "确定" : "编辑");
        mTitleLayout.setRightTextColor(Pub.FONT_COLOR_MAIN);
        mTitleLayout.setRightBack(R.drawable.button_halfround_board_off);
        dragAdapter.setToggleDragOnLongPress(isEdit);
        dragAdapter.notifyDataSetChanged();
        buttonLayout.setVisibility(isEdit ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //相机拍照返回，图片地址转到集合中
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // Camera apps given EXTRA_OUTPUT may return no intent or no data URI, so photoUri
            // fills in; with neither, the result is ignored.
            if (data == null) {
                if (photoUri == null)
                    return;
                data = new Intent();
                data.setData(photoUri);
            } else {
                if (data.getData() == null) {
                    if (photoUri == null)
                        return;
                    data.setData(photoUri);
                }
            }
            Picture pic = LocalImageHelper.getHelper(getHoldingActivity()).addNewOneToPath(data.getData(), true);
            CoursePptModel model = new CoursePptModel();
            model.setPicture(pic);
            // Sort equals the current count, so with 4 cells the photo gets sort 4 and lands last.
            model.setSort(Pub.getListSize(dragAdapter.getData()));
            coursePptModelList = new ArrayList<>();
            coursePptModelList.add(model);
            if (dragAdapter != null) {
                if (Pub.isListExists(dragAdapter.getData())) {
                    dragAdapter.getData().addAll(coursePptModelList);
                } else {
                    setList(coursePptModelList);
                }
                dragAdapter.notifyDataSetChanged();
            }
            isUpLoad = true;
            mRecyclerView.scrollToPosition(dragAdapter.getItemCount() - 1);
            showLoading();
            getPresenter().savePptPicture(coursePptModelList);
        } else if (requestCode == 100 && photoUri != null) {
            getContentResolver().delete(photoUri, null, null);
            photoUri = null;
        }
    }

    /**
     * Inserts an empty MediaStore image row titled with the current time in yyyy_MM_dd_HH_mm_ss
     * form, and starts the camera with its URI as EXTRA_OUTPUT under request code 100. The
     * returned URI is what onActivityResult falls back to.
     */
    public Uri toTakePicture(Context baseContext, Activity toActivity, String dstPath) {
        Uri imageFilePath;

        String IMAGE_FILE_NAME = "yyyy_MM_dd_HH_mm_ss";
        SimpleDateFormat timeStampFormat = new SimpleDateFormat(IMAGE_FILE_NAME);
        String filename = timeStampFormat.format(new Date());

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        imageFilePath = baseContext.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent captureIntent = IntentFactory.takePhoto(getContext(), dstPath);
        // Putting EXTRA_OUTPUT after the factory builds the intent makes this MediaStore URI the
        // value the camera gets for that key.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFilePath);
        toActivity.startActivityForResult(captureIntent, 100);
        return imageFilePath;
    }

    @Override
    public void upLoadStatus(boolean isSuccess) {
        dragAdapter.notifyDataSetChanged();
        closeLoadingView();
        isUpLoad = false;
        if (!isSuccess) {
            String text = "文件过大或网络不佳，请检查文件和网络";
            String title = "上传失败";
            showDialog(new DialogModel(text)
                    .setTitle(title)
                    .setCancelText("取消")
                    .setSureText("刷新重试")
                    .setCancelClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel removes every item of the failed batch from the grid.
                            dragAdapter.getData().removeAll(coursePptModelList);
                            dragAdapter.notifyDataSetChanged();
                        }
                    })
                    .setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry restores the uploading state, then resends the same batch.
                            isUpLoad = true;
                            showLoading();
                            getPresenter().savePptPicture(coursePptModelList);
                        }
                    }));
        }
    }

    @Override
    public void saveSuccess() {
        showToast("保存成功");
        isChange = false;
        setEditView(false);
    }

    @Override
    public void onBackPressed() {
        if (isEdit) {
            if (isChange && Pub.isListExists(dragAdapter.getData())) {
                SavePptParams savePptParams = new SavePptParams();
                savePptParams.setCourse_id(getPresenter().getCourseId());
                List data = getPresenter().getSortPptData(dragAdapter.getData());
                savePptParams.setPpt(data);
                getPresenter().savePpt(savePptParams);
            } else {
                isChange = false;
                setEditView(false);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both paths end in checkPermission with the same callback, which runs the listener if there
     * is one. When the check at the top fails, an explanatory dialog comes first, and its cancel
     * button does nothing further.
     */
    private void requestPermission(OnPermissionListener listener) {
        final String permiMessage = "是否允许微学访问您的相机 存储卡，开启麦克风，使用语音和聊天!";
        if (EasyPermissions.hasPermissions(getContext(), PERMISSIONS)) {
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    if (listener != null) {
                        listener.onPermissionSuccess();
                    }
                }
            }, permiMessage, PERMISSIONS);
        } else {
            DialogUtils.showDialog(getContext(), new DialogModel("使用语音和聊天，需要学访问您的相机 存储卡，麦克风权限")
                    .setSureText("确定")
                    .setCancelText("取消")
                    .setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkPermission(new CheckPermListener() {
                                @Override
                                public void superPermission() {
                                    if (listener != null) {
                                        listener.onPermissionSuccess();
                                    }
                                }
                            }, permiMessage, PERMISSIONS);
                        }
                    }));
        }
    }

    /**
     * Camera plus storage read and write, requested together for both the album and the camera
     * paths.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 设置标题名字
     */
    @Override
    public String setAppTitle() {
        return "课程PPT";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_ppt;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the destroy on to the presenter after the activity's own teardown.
        getPresenter().onDestroy();
    }
}
