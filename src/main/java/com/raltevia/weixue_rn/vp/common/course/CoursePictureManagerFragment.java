/*
 * Shows a course's pictures in a three-column grid, adds photos picked from the album, uploads
 * local ones and returns the user's selection. The presenter loads the list for the course_id
 * passed in the arguments. Album results arrive through setPicture (code 3003) or setFromOtherList
 * (code 1002), and each picture goes through savePicture. savePicture adds a CoursePicture at once
 * and, if the picture has no URL yet, uploads it with WxUpload; on success it asks the presenter
 * to save the picture to the course. doConvert draws thumbnails, upload progress or failure, and
 * selection numbers taken from selectedPictures. tv_send refuses while any item lacks img_url;
 * otherwise it returns selectedPictures under code 2036 and closes the page.
 */
package com.raltevia.weixue_rn.vp.common.course;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.register.BaseReqModel;

import java.util.ArrayList;
import java.util.List;

public class CoursePictureManagerFragment extends WxListFragment<CoursePictureManagerFragment.CoursePicture, CoursePictureManagerView, CoursePictureManagerPresenter> implements CoursePictureManagerView{

    /**
     * The presenter reads course_id back from these arguments in handleArguments.
     */
    public static Fragment newinstance(String course_id){
        CoursePictureManagerFragment fragment=new CoursePictureManagerFragment();
        Bundle bundle=new Bundle();
        bundle.putString("course_id",course_id);
        fragment.setArguments(bundle);
        return fragment;
    }
        
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_picture_manager;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_picture_select_upload;
    }

    @Override
    public String setAppTitle() {
        return "\u56fe\u7247";
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public CoursePictureManagerPresenter createPresenter() {
        return new CoursePictureManagerPresenter();
    }

    /**
     * Items in the order they were tapped; an item's index plus one is the number drawn on its
     * cell, and this list is what tv_send returns.
     */
    List<CoursePicture> selectedPictures;
    @Override
    protected void init() {
        super.init();
        // Created in init so it exists before any cell can be tapped.
        selectedPictures=new ArrayList<>();
    }

    @Override
    protected void initLayoutManger() {
        RecyclerViewUtils.InitGridRecyclerView(mRecyclerView,getContext(),3);
    }

    @Override
    protected void setFromOtherList(int requestCode, List list) {
        // Code 1002 carries a list of Picture objects, each saved in turn.
        if(requestCode== 1002){
            List<Picture> pictureList = list;
            for (Picture picture : pictureList) {
                savePicture(picture);
            }
        }
    }

    @Override
    protected void setPicture(Picture picture,int requestCode) {
        // 3003 is the request code given to the album opened from tv_select_pic.
        if(requestCode==3003){
            savePicture(picture);
        }
    }

    private void savePicture(Picture picture) {
        final CoursePicture coursePicture=new CoursePicture(picture);
        // A local picture has an empty URL, which leaves img_url empty; isUpLoading and the upload
        // check below both test for that.
        coursePicture.setImg_url(picture.getUrlStr());
        // Added before uploading, so the cell appears at once with its local thumbnail, because
        // getShowUri falls back to the file path.
        addItem(coursePicture);
        if(TextUtils.isEmpty(picture.getUrlStr())){
            WxUpload.upLoad(picture, new WxUpload.UploadListener() {
                @Override
                public void onSuccess(HttpUpyun result) {
                    // Status 3 matches neither case in doConvert, so the progress label is hidden
                    // for finished uploads.
                    picture.setUploadStatus(3);
                    picture.setUrlStr(result.getFullUrl());
                    picture.setWidth(result.getWidth());
                    picture.setHeight(result.getHeight());

                    // With img_url set, isUpLoading no longer counts this item, and getShowUri
                    // switches to the remote URL.
                    coursePicture.setImg_url(result.getFullUrl());
                    adapter.notifyDataSetChanged();
                    // Only a successful upload is saved to the course, with the width and height
                    // from the upload result; the presenter fills in course_id.
                    SaveCoursePicture saveCoursePicture =new SaveCoursePicture();
                    saveCoursePicture.setImg_url(result.getFullUrl());
                    saveCoursePicture.setImageHeight(result.getHeight());
                    saveCoursePicture.setImageWidth(result.getWidth());
                    getPresenter().savePicture(saveCoursePicture);
                }

                @Override
                public void onFail() {
                    // img_url stays empty, so isUpLoading still counts this item and tv_send keeps
                    // refusing.
                    picture.setUploadStatus(2);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onProgress(int progress) {
                    // Each progress callback sets status 1 and redraws the whole list, so the cell
                    // shows for example "45%".
                    picture.setUpLoadProgress(progress);
                    picture.setUploadStatus(1);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * True as soon as any listed item has an empty img_url; with three items, one of them still
     * uploading, it returns true.
     */
    private boolean isUpLoading(){
         for (CoursePicture coursePicture :adapter.getListData()) {
            if (TextUtils.isEmpty(coursePicture.getImg_url())) {
                return true;
            }
         }
        return false;
    }

    @Override
    protected void doConvert(ViewHolder holder, final CoursePicture model, int position) {
        Picture picture=model.getPicture();
        Object obj=((WxImageView)holder.getView(R.id.iv_square)).getTag(R.id.event_album_select_ok);
        // The view's tag holds the Uri it last showed, so showThumb runs only when the Uri changed
        // and not on every notifyDataSetChanged.
        if(obj==null||!obj.equals(model.getShowUri())){
            ((WxImageView)holder.getView(R.id.iv_square)).showThumb(model.getShowUri());
            ((WxImageView)holder.getView(R.id.iv_square)).setTag(R.id.event_album_select_ok,model.getShowUri());
        }
        TextView textView=(TextView) holder.getView(R.id.tv_upload_progress);
        // Hidden first so a recycled cell does not keep a label from another item; only status 1
        // and status 2 show it again.
        textView.setVisibility(View.GONE);
        if(picture!=null){
            // 1:上传中 2:上传失败
            switch (picture.getUploadStatus()) {
                case 1:
                    textView.setText(picture.getUpLoadProgress() + "%");
                    textView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    textView.setText("\u4e0a\u4f20\u5931\u8d25");
                    textView.setVisibility(View.VISIBLE);
                    break;
            }
        }

        TextView tv_select=(TextView) holder.getView(R.id.tv_select);
        if(model.isSelected()){
            // The third item tapped shows 3; the number is set only when the item is found in
            // selectedPictures.
            int position_select=selectedPictures.indexOf(model);
            tv_select.setBackgroundResource(R.drawable.ic_album_bot_selected);
            if (position_select>=0){
                tv_select.setText((position_select+1)+"");
            }

        }else{
            tv_select.setText("");
            tv_select.setBackgroundResource(R.drawable.ic_album_low_selected);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and list membership toggle together; removing the first of three
                // selected items renumbers the other two to 1 and 2.
                model.setSelected(!model.isSelected());
                if(selectedPictures.contains(model)){
                    selectedPictures.remove(model);
                }else{
                    selectedPictures.add(model);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_select_pic,R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_pic:
                // Opens the album in multi-select mode; code 3003 sends its results to setPicture.
                AlbumFragment albumFragment = AlbumFragment.newInstance(true,true);
                albumFragment.setSelectMode(AlbumFragment.SelectMode.MULTI);
                albumFragment.setRequestCode(3003);
                addFragment(albumFragment);
                break;
            case R.id.tv_send:
                if(isUpLoading()){
                    showToast("\u56fe\u7247\u6b63\u5728\u4e0a\u4f20\uff01\u8bf7\u7a0d\u5019");
                    return;
                }
                // The selection goes back in tap order under code 2036, then the page closes
                // through OnLeftMenuClick.
                notifyListBack(2036,selectedPictures);
                OnLeftMenuClick();
                break;
        }
    }

    /**
     * Serves both as a row loaded from the server (img_id, img_url and the other string fields)
     * and as a wrapper for a newly picked local Picture; selected is display state only.
     */
    public static class CoursePicture {
        public CoursePicture(){}
        public CoursePicture(Picture picture){
            this.picture=picture;
        }
        private Picture picture;

        /**
         * Order of preference: img_url, then the picture's thumbnail path, then its file path,
         * else null.
         */
        public String getShowPath() {
            if(!TextUtils.isEmpty(img_url)){
                return img_url;
            }else if(picture!=null){
                if(!TextUtils.isEmpty(picture.getThumbPath())){
                    return picture.getThumbPath();
                }else{
                    return picture.getPath();
                }
            }
            return null;
        }

        /**
         * Same order as getShowPath, returned as a Uri for WxImageView.
         */
        public Uri getShowUri() {
            if(!TextUtils.isEmpty(img_url)){
                return WxImageView.getUrlUri(img_url);
            }else if(picture!=null){
                if(!TextUtils.isEmpty(picture.getThumbPath())){
                    return WxImageView.getPathUri(picture.getThumbPath());
                }else{
                    return WxImageView.getPathUri(picture.getPath());
                }
            }
            return null;
        }

        public Picture getPicture() {
            return picture;
        }

        public void setPicture(Picture picture) {
            this.picture = picture;
        }

        private String img_id;
        private String img_url;
        private String customer_id;
        private String is_send;
        private String width;
        private String height;
        private boolean selected;

        public String getImg_id() {
            return img_id;
        }

        public void setImg_id(String img_id) {
            this.img_id = img_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getIs_send() {
            return is_send;
        }

        public void setIs_send(String is_send) {
            this.is_send = is_send;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Request body for saving one uploaded picture; course_id is set by the presenter before
     * sending.
     */
    public static class SaveCoursePicture extends BaseReqModel{
        String course_id;
        String img_url;
        String imageWidth;
        String imageHeight;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getImageHeight() {
            return imageHeight;
        }

        public void setImageHeight(String imageHeight) {
            this.imageHeight = imageHeight;
        }

        public String getImageWidth() {
            return imageWidth;
        }

        public void setImageWidth(String imageWidth) {
            this.imageWidth = imageWidth;
        }
    }
}
