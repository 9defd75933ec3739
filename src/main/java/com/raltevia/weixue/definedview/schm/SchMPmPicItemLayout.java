/*
 * Shows a private message that holds a single picture. init creates an ImageView limited to a
 * 100dp square that keeps the image's aspect ratio, and getSubRootView returns it. On bind, the
 * base binds the common fields, then setPicData(String) loads the pm field's temp_file_path into
 * the image. A tap opens EnLargePicActivity at position 0 with a one-element "url" list, and a
 * long press calls showDynaPop.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @descrip 动态中图片类型item
 */
public class SchMPmPicItemLayout extends SchMRingDynaBaseItemView {


    private ImageView picIv;
    private int picWidth;
    private TextView picTotalTV;
    private GridView imageGV;

    public SchMPmPicItemLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SchMPmPicItemLayout(Context context, int type) {
        super(context, type);
        mContext = context;
        init();
    }

    public SchMPmPicItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SchMPmPicItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        // 100dp is converted to pixels, so a screen with density 2.0 gives 200px. The value caps
        // both width and height and is also passed to the image loader.
        picWidth = DensityUtils.dip2px(mContext, 100);
        picIv = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        picIv.setLayoutParams(layoutParams);
        picIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Together with the max width and height, this keeps the aspect ratio within the square.
        // With picWidth 200, a 400x200 image is shown at 200x100.
        picIv.setAdjustViewBounds(true);
        picIv.setMaxWidth(picWidth);
        picIv.setMaxHeight(picWidth);
    }

    ArrayList<String> pictureImageList = new ArrayList<String>();

    public void setPicData(List<Attachment> picList) {
    }

    /**
     * This one list is reused for every bind. The click listener reads it at tap time, so it
     * always sends the current path.
     */
    final ArrayList<String> pictureImagePaths = new ArrayList<String>();

    @Override
    public void setDynaBaseData(Pm pm) {
        super.setDynaBaseData(pm);
        setPicData(this.pm.getTemp_file_path());
    }

    private void setPicData(String picPath) {
        picIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EnLargePicActivity.class);
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("url", pictureImagePaths);
                mContext.startActivity(intent);
            }
        });
        picIv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDynaPop();
                return true;
            }
        });
        // Clearing before adding keeps exactly one path in the list. EnLargePicActivity therefore
        // always receives a single entry.
        pictureImagePaths.clear();
        pictureImagePaths.add(picPath);
        // The load uses cacheTag, picWidth and the normal_pic drawable resource.
        ImageLoader2.display(cacheTag, picPath, picIv, 0, picWidth, R.drawable.normal_pic);
    }


    @Override
    protected View getSubRootView() {
        return picIv;
    }
}
