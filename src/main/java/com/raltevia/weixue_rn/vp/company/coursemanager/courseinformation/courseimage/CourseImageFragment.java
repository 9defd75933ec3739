/*
 * Shows a course's images in a three-column grid and lets the user upload one picture from the
 * album, delete an image after a confirm dialog, and reorder images by dragging while in edit
 * mode. onRefresh asks the presenter for the course data, and the presenter answers through
 * canEdit and setImageNum. An upload goes through WxUpload and then upLoadDatum, while a delete
 * goes through delImage. Each posts a refresh event (2019 or 2063) that event() turns back into
 * onRefresh. isEdit switches between browse and edit mode, and isChange records whether a drag or
 * delete happened, so the title's right button knows whether to send the new order.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.courseimage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.wxui.WxButton;

import java.util.List;

/**
 * Desc:课程图片
 */
public class CourseImageFragment extends WxListQuickFragment<HttpCourseDatum, CourseImageView, CourseImagePresenter> implements CourseImageView {

    private String courseId    = "";
    private boolean isLineCourse = false;
    /**
     * Set by a drag that ends at a new position or by tapping a delete icon, and cleared only by
     * onBackHandled while editing.
     */
    private boolean isChange   = false;                           //是否修改过排序

    @BindView(R.id.up_load_image)
    WxButton      loadImage;                        //上传图片
    @BindView(R.id.hint_message_layout)
    FrameLayout   hintMessage;                      //右上关闭弹出的提示

    public static CourseImageFragment newInstance(String course_id) {
        return newInstance(course_id, false);
    }

    /**
     * Both values are read back by getParamsFromBundle under the same keys.
     */
    public static CourseImageFragment newInstance(String course_id, boolean isLineCourse) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        bundle.putBoolean("isLineCourse", isLineCourse);
        CourseImageFragment fragment = new CourseImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.close_hint, R.id.up_load_image})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.up_load_image: {          //上传图片
                // Drops a second tap that comes too soon, so two album pages are not stacked.
                if (Pub.isFastDoubleClick()) return;
                AlbumFragment mAlbumFragment = AlbumFragment.newInstance(true, true);
                mAlbumFragment.setSelectMode(AlbumFragment.SelectMode.SINGLE);
                getFragmentManagerDelegate().addFragment(mAlbumFragment);
                break;
            }
            case R.id.close_hint: {             //关闭类容提示
                // The key is prefixed with the customer id, so closing the hint is remembered per
                // customer and checked again in canEdit.
                SpUtils.putBoolean(getContext(), Config.getCustomer_id() + "key_has_show_hint_message", true);
                hintMessage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        return new BaseQuickControl.Builder()
                .setItemResourceId(R.layout.fragment_course_image_item)
                .setmAdpaterType((byte) 2)
                .setLoadEnable(false);
    }

    private boolean isEdit = false;

    @Override
    protected void init() {
        super.init();
        // Starts in browse mode, with dragging off, the delete icons hidden and the upload button
        // visible.
        setEditView(false);
        dragAdapter.setToggleDragOnLongPress(false);
        dragAdapter.setOnItemDragListener(new OnItemDragListener() {
            private int startPos;

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Remembers where the drag began so that onItemDragEnd can tell a real move from a
                // drop back in place.
                startPos = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Example: dragging from 2 and dropping at 0 sets isChange, but dragging from 1
                // back to 1 leaves it unchanged.
                if (startPos != pos) {
                    isChange = true;
                }
            }
        });
    }

    @Override
    protected int setItemResoureId() {
        return 0;
    }

    @Override
    protected void initLayoutManger() {
        RecyclerViewUtils.InitGridRecyclerView(mRecyclerView, getContext(), 3);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // All images arrive in one response, and the result comes back through canEdit and
        // setImageNum.
        getPresenter().getCourseDatum(courseId);
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpCourseDatum item, int position) {
        ((WxImageView) helper.getView(R.id.course_image)).show(item.getUrl());
        ((ImageView) helper.getView(R.id.delete)).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        ((ImageView) helper.getView(R.id.delete)).setSelected(item.isSelect());
        ((ImageView) helper.getView(R.id.delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is set before the dialog, so even a cancelled delete makes the next confirm
                // send the order.
                isChange = true;
                final String url = item.getUrl();
                final WxMap map = new WxMap();
                map.put("course_id", courseId);
                map.put("url", url);
                showDialog(new DialogModel("确定要删除图片吗？").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only on confirm. A successful delete posts event 2063, which
                        // refreshes this list.
                        getPresenter().delImage(map);
                    }
                }));
            }
        });
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        courseId = getParamsString("course_id");
        isLineCourse = getParamsBoolean("isLineCourse");
    }

    @Override
    public String setAppTitle() {
        return "课程图片";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_image;
    }

    @Override
    protected void onRightMenuClick(View rightMenu) {
        // While editing, with a changed and non-empty list, this sends the current adapter order
        // as a URL list, and sortImageSuccess then leaves edit mode. With no change, it just
        // leaves edit mode. Outside edit mode, it enters edit mode.
        super.onRightMenuClick(rightMenu);
        if (isEdit) {
            if (isChange && Pub.isListExists(dragAdapter.getData())) {
                List<String> pathList = getPresenter().getImagePath(dragAdapter.getData());
                getPresenter().sortCourseDatum(pathList, courseId);
            } else {
                onBackHandled();
            }
        } else {
            setEditView(true);
        }
    }

    /**
     * 设置修改视图
     */
    private void setEditView(boolean isCan) {
        // Drag on long press is allowed only in edit mode, and the upload button is hidden while
        // editing.
        isEdit = isCan;
        mTitleLayout.setRightText(isCan ? "确定" : "编辑");
        mTitleLayout.setRightTextColor(Pub.FONT_COLOR_MAIN);
        mTitleLayout.setRightBack(R.drawable.button_halfround_board_off);
        dragAdapter.setToggleDragOnLongPress(isCan);
        dragAdapter.notifyDataSetChanged();
        loadImage.setVisibility(isCan ? View.GONE : View.VISIBLE);
    }

    @Override
    public CourseImagePresenter createPresenter() {
        return new CourseImagePresenter();
    }

    @Override
    public void setImageNum(List<HttpCourseDatum> list) {
        this.mList = list;
        setList(list);
    }

    @Override
    public void canEdit(boolean canEdit) {
        boolean hasShow = SpUtils.getBoolean(getContext(), Config.getCustomer_id() + "key_has_show_hint_message");
        // Example: canEdit true with the hint never closed shows it, but a closed hint or canEdit
        // false hides it.
        hintMessage.setVisibility(canEdit && !hasShow ? View.VISIBLE : View.GONE);
        mTitleLayout.setViewsVisible(canEdit ? 17 : 16);
        // This keeps the right text in step with the current mode when data reloads while editing.
        mTitleLayout.setRightText(isEdit ? "确定" : "编辑");
        mTitleLayout.setRightTextColor(Pub.FONT_COLOR_MAIN);
        mTitleLayout.setRightBack(R.drawable.button_halfround_board_off);
    }

    private List<HttpCourseDatum> mList;

    @Override
    public void sortImageSuccess() {
        showToast("上传成功");
        // isEdit is still true here, so this leaves edit mode and consumes the back action instead
        // of closing the page.
        onBackHandled();
    }

    @Override
    public void event(int eventid) {
        super.event(eventid);
        // 2019 follows a successful upload and 2063 a successful delete, both posted by the
        // presenter.
        if (eventid == 2019) {
            onRefresh();
        } else if (eventid == 2063) {
            onRefresh();
        }
    }

    @Override
    protected void setPicture(Picture picture) {
        super.setPicture(picture);
        // Loading stays visible until the upload either succeeds or fails, and progress updates
        // are ignored.
        showLoading();
        WxUpload.upLoad(picture, new WxUpload.UploadListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(HttpUpyun mHttpUpyun) {
                String url = mHttpUpyun.getFullUrl();
                WxMap map = new WxMap();
                map.put("course_id", courseId);
                map.put("type", "image");
                map.put("url", url);
                // The uploaded file's full URL is sent as both its url and its name.
                map.put("name", url);
                map.put("size", mHttpUpyun.getFile_size());
                closeLoadingView();
                getPresenter().upLoadDatum(map);
            }

            @Override
            public void onFail() {
                closeLoadingView();
            }
        });
    }

    @Override
    public boolean onBackHandled() {
        // In edit mode, back only leaves edit mode and drops the change flag, without sending the
        // order.
        if (isEdit) {
            isChange = false;
            setEditView(false);
            return true;
        }
        return super.onBackHandled();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
