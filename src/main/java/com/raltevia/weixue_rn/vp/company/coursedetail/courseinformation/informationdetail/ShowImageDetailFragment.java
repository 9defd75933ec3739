/*
 * Shows a course's images in a staggered grid, lets the user mark images for deletion behind a
 * confirm dialog, and uploads new images picked from the album. Each refresh asks the presenter
 * for the course datum by course id. The presenter hands the result back through setDataList,
 * which fills the adapter from the datum's image list, sets the count title and decides whether
 * the upload button shows. The isEdit flag is state shared across these methods: the right menu
 * turns it on and back turns it off, and each change triggers a refresh so rows and the button are
 * drawn again. New pictures go to WxUpload first; the returned URL, size and name are then sent to
 * the presenter.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.informationdetail;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.FrescoUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ShowImageDetailFragment extends WxListFragment<HttpCourseDatum, ShowDetailView, ShowDetailPresenter> implements ShowDetailView {

    @BindView(R.id.up_load_image)
    WxButton upLoadImage;

    /**
     * Holds the last datum passed to setDataList; it stays null until the first load, and
     * isShowUpLoadImage treats null as no upload permission.
     */
    private HttpCourseDatum mCourseDatum = null;

    /**
     * Left empty because setDataList toggles the empty layout itself, based on the datum's image
     * list.
     */
    @Override
    protected void showIsEmptyByList(List datas, boolean isEmpty) {

    }

    /**
     * Pull-to-refresh and paging are off; reloads here come from onRefresh calls in the edit
     * toggle, in back handling and in event.
     */
    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    /**
     * Read from the bundle key showUpload; when it is false, the upload button stays hidden
     * whatever the datum allows.
     */
    private boolean showUpload;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_show_image_detail;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        showUpload = getParamsBoolean("showUpload");
    }

    @Override
    public String setAppTitle() {
        return "图片";
    }
    @Override
    protected void init() {
        super.init();
    }

    /**
     * Reloads the whole course datum rather than one page, because setDataList fills the list from
     * that single datum.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getCourseDatum(getPresenter().getCourseId());
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_show_ppt_detail_item;
    }

    @Override
    protected void initLayoutManger() {
        RecyclerViewUtils.initStaggeredGridLayoutRecyclerView(mRecyclerView, getContext());
    }

    /**
     * Edit mode shows the per-row delete selectors and hides the upload button; the right menu
     * sets it and back clears it, each followed by a refresh.
     */
    private boolean isEdit = false;

    /**
     * The rows reuse the PPT item layout, so the PPT image view is hidden and the image layout is
     * shown. The delete icon is INVISIBLE rather than GONE outside edit mode, so the row keeps the
     * same size in both modes.
     */
    @Override
    protected void doConvert(final ViewHolder holder, final HttpCourseDatum model, final int position) {
        ((WxImageView) holder.getView(R.id.ppt_item)).setVisibility(View.GONE);

        ((RelativeLayout) holder.getView(R.id.image_item_layout)).setVisibility(View.VISIBLE);
        ((ImageView) holder.getView(R.id.delete)).setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        ((ImageView) holder.getView(R.id.delete)).setSelected(model.isSelect());
        ((ImageView) holder.getView(R.id.delete)).setOnClickListener(new View.OnClickListener() {
            // Flips the select flag on the model, which getSelectImageUrl reads later, and mirrors
            // it on the icon. Because the state lives on the model, a recycled row picks up the
            // right state when it is bound again.
            @Override
            public void onClick(View v) {
                model.setSelect(!model.isSelect());
                ((ImageView) holder.getView(R.id.delete)).setSelected(model.isSelect());
            }
        });
        FrescoUtils.showGridImage((SimpleDraweeView) holder.getView(R.id.image_item), model.getUrl(), getContext());
        ((WxTextView) holder.getView(R.id.uploader)).setText(String.format("上传者:%s", model.getUploader()));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the zoom viewer on the presenter's image list for all rows, starting at
                // this row; for example, tapping the third row opens index 2.
                WxActivityUtil.goToZoomableActivity(getContext(), getPresenter().getImageList(adapter.getListData()), position);
            }
        });
    }

    /**
     * The first tap only enters edit mode and refreshes so the delete icons appear. Later taps
     * gather the selected URLs and ask for confirmation before the presenter deletes them for this
     * course.
     */
    @Override
    protected void onRightMenuClick(View v) {
        super.onRightMenuClick(v);
        if (isEdit) {
            String selectUrl = getPresenter().getSelectImageUrl(adapter.getListData());
            // An empty string from getSelectImageUrl means no row is marked, so only a toast is
            // shown.
            if (Pub.isStringEmpty(selectUrl)) {
                showToast("请选择要删除的图片");
            } else {
                // The map is final so the dialog's sure listener can send it; cancelling sends
                // nothing.
                final WxMap map = new WxMap();
                map.put("course_id", getPresenter().getCourseId());
                map.put("url", selectUrl);
                showDialog(new DialogModel("确认要删除图片吗？").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().delImage(map);
                    }
                }));
            }
        } else {
            isEdit = true;
            onRefresh();
        }
    }

    @Override
    public ShowDetailPresenter createPresenter() {
        return new ShowDetailPresenter();
    }

    @OnClick(R.id.up_load_image)
    void onClick(View view) {
        // Ignores rapid repeat taps so the album is not opened twice.
        if (Pub.isFastDoubleClick()) {
            return;
        }
        // The album allows picking up to 9 pictures. Request code 3002 is the value setPicture
        // checks for a single picture, and action 3045 is the value setFromOtherList checks for a
        // list.
        AlbumFragment f = AlbumFragment.newInstance(true,true);
        f.setSelectMode(AlbumFragment.SelectMode.MULTI);
        f.setMaxSelectedNum(9);
        f.setRequestCode(3002);
        f.setAction(3045);
        getFragmentManagerDelegate().addFragment(f);
    }

    @Override
    protected void setPicture(Picture picture, int r) {
        // Only request code 3002 is handled. On success, the file's full URL, its size and its url
        // value (sent as name) go to the presenter for this course. The loading view closes on
        // success or failure, and progress is ignored.
        if (r == 3002) {
            showLoading();
            WxUpload.upLoad(picture, new WxUpload.UploadListener() {
                @Override
                public void onSuccess(HttpUpyun data) {
                    String imgUrl = data.getFullUrl();
                    WxMap map = new WxMap();
                    map.put("course_id", getPresenter().getCourseId());
                    map.put("url", imgUrl);
                    map.put("size", data.getFile_size());
                    map.put("name", data.getUrl());
                    closeLoadingView();
                    getPresenter().upLoadDatum(map);
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onFail() {
                    closeLoadingView();
                }
            });
        }
    }

    @Override
    protected void setFromOtherList(int r, List list) {
        // Each picture in the list is uploaded separately, and each success sends its own
        // upLoadDatum request. One loading view is shown for the whole batch, and the upload
        // callbacks close it.
        if (r == 3045) {
            showLoading();
            for (int i = 0; i < list.size(); i++) {
                WxUpload.upLoad((Picture) list.get(i), new WxUpload.UploadListener() {
                    @Override
                    public void onSuccess(HttpUpyun data) {
                        String imgUrl = data.getFullUrl();
                        WxMap map = new WxMap();
                        map.put("course_id", getPresenter().getCourseId());
                        map.put("url", imgUrl);
                        map.put("size", data.getFile_size());
                        map.put("name", data.getUrl());
                        closeLoadingView();
                        getPresenter().upLoadDatum(map);
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFail() {
                        closeLoadingView();
                    }
                });
            }
        }
    }

    @Override
    public void event(int eventType) {
        super.event(eventType);
        // Event types 2015 and 2063 reload the datum; other types go only to the base handler.
        if (eventType == 2015 || eventType == 2063) {
            onRefresh();
        }
    }

    /**
     * True only when a datum has loaded and BoolEnum counts its can_upload value as true.
     */
    private boolean isShowUpLoadImage() {
        return mCourseDatum != null && BoolEnum.isTrue(mCourseDatum.getCan_upload());
    }

    @Override
    public void setDataList(HttpCourseDatum data) {
        mCourseDatum = data;
        // The empty layout shows when Pub.isListExists rejects the image list. The count title,
        // for example 图片(4) for four images, is set only when the list exists; otherwise the
        // previous title stays.
        UIUtil.setVisibility(emptyLayout, !Pub.isListExists(data.getImage()));
        adapter.putList(data.getImage());
        if (Pub.isListExists(data.getImage())) {
            mTitleLayout.setAppTitle(String.format("图片(%s)", Pub.getListSize(data.getImage())));
        }
        // This class shows or hides the button. It stays hidden in edit mode and when the course datum
        // does not allow uploads.
        if (showUpload) {
            if (!isShowUpLoadImage() || isEdit) {
                upLoadImage.setVisibility(View.GONE);
            } else {
                upLoadImage.setVisibility(View.VISIBLE);
            }
        } else {
            upLoadImage.setVisibility(View.GONE);
        }
    }

    /**
     * The text and color read the field this.isEdit: 删除 in red while editing, 编辑 in the main color
     * otherwise. The background drawable is set in both cases.
     */
    @Override
    public void setCanEdit(boolean isEdit) {
        mTitleLayout.setRightText(this.isEdit ? "删除" : "编辑");
        mTitleLayout.setRightTextColor(this.isEdit ? Pub.FONT_COLOR_RED : Pub.FONT_COLOR_MAIN);
        mTitleLayout.setRightBack(R.drawable.button_halfround_board_off);
    }

    /**
     * Back during editing leaves edit mode and refreshes to hide the delete icons, consuming the
     * press; otherwise the base class decides.
     */
    @Override
    public boolean onBackHandled() {
        if (isEdit) {
            isEdit = false;
            onRefresh();
            return true;
        } else {
            return super.onBackHandled();
        }
    }

    /**
     * Reports true so the base class treats this fragment as taking events; event reacts to types
     * 2015 and 2063.
     */
    @Override
    public boolean eventEnable() {
        return true;
    }
}
