/*
 * Image grid for one lesson PPT that shows thumbnails and opens a large-picture screen for the
 * tapped image. setImages fills the two inherited lists in parallel, thumbnails for display and
 * full URLs for the viewer, and then calls setPic. setLessonId and setDeleteable only store values
 * that are read when the viewer opens, so they must be set before a tap.
 */
package com.raltevia.weixue.definedview.learn;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.raltevia.weixue.activities.learn.LearnLessonPPTLargePicActivity;
import com.raltevia.weixue.definedview.share.ShareFilesLayout;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class LearnLessonPptGridview extends ShareFilesLayout {
    public LearnLessonPptGridview(Context context) {
        super(context);
    }

    public LearnLessonPptGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LearnLessonPptGridview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passed on to the large-picture screen. Only a non-empty setImages call replaces it, so an
     * empty call leaves the previous list here.
     */
    private ArrayList<Image> images;

    /**
     * 设置需要显示的PPT
     */
    @SuppressWarnings("unchecked")
    public void setImages(List<Image> images) {
        setVisibility(View.VISIBLE);
        pictureImageList.clear();
        pictureImagePaths.clear();
        // Null or empty input still redraws with both lists cleared, so earlier pictures are
        // removed from the grid.
        if (ListUtils.isEmpty(images)) {
            setPic();
        } else {
            // The caller must pass an ArrayList or the cast throws ClassCastException. The field
            // keeps a reference to the caller's list object.
            this.images = (ArrayList<Image>) images;
            for (Image image : images) {
                pictureImageList.add(image.getThumbnail());
                pictureImagePaths.add(image.getUrl());
            }

            setPic();
        }
    }

    private int lessonId;

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    /**
     * 打开查看大图界面
     */
    @Override
    public void toEnLargeActivity(int position, ArrayList<String> url) {
        // 在这里处理跳转
        Intent goImageEnLargeIntent = new Intent(context, LearnLessonPPTLargePicActivity.class);
        goImageEnLargeIntent.putExtra("position", position);
        goImageEnLargeIntent.putStringArrayListExtra("url", url);
        goImageEnLargeIntent.putExtra("images", images);
        goImageEnLargeIntent.putExtra("can_delete", deleteable);
        // lesson_id is sent only for positive ids, so 0, the default before setLessonId, is left
        // out.
        if (lessonId > 0) {
            goImageEnLargeIntent.putExtra("lesson_id", lessonId);
        }
        context.startActivity(goImageEnLargeIntent);
    }


    private boolean deleteable;

    public void setDeleteable(boolean deleteable) {
        this.deleteable = deleteable;
    }

    @Override
    public android.widget.AdapterView.OnItemClickListener getPicItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The viewer gets the full URL list and the tapped index, not the thumbnails.
                toEnLargeActivity(position, pictureImagePaths);
            }
        };
    }
}
