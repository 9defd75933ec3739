/*
 * Row showing one picture. A single image view capped at 100dp in both directions is the content
 * view. Binding a Post or a Pm fills the shared frame, then loads the image, wires a tap to open
 * it enlarged and a long press to open the popup.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SchMRingDynaPicItemLayout extends SchMRingDynaBaseItemView {

    private int picWidth;

    public SchMRingDynaPicItemLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SchMRingDynaPicItemLayout(Context context, int user_id) {
        super(context, user_id);
        mContext = context;
        init();
    }

    public SchMRingDynaPicItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SchMRingDynaPicItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * 图片
     */
    private ImageView picIv;

    private TextView picTotalTV;

    private GridView imageGV;


    private void init() {
        // 100dp in pixels, used both as the display cap and as the size passed to the image
        // loader.
        picWidth = DensityUtils.dp2px(mContext, 100);

        picIv = new ImageView(mContext);
        picIv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        picIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // With adjustViewBounds and FIT_CENTER the view keeps the picture's aspect ratio inside
        // the 100dp box; for example, a 2:1 picture ends up about 100dp wide and 50dp high.
        picIv.setAdjustViewBounds(true);
        picIv.setMaxWidth(picWidth);
        picIv.setMaxHeight(picWidth);

    }

    @Override
    protected View getSubRootView() {
        return picIv;
    }

    @Override
    public void setDynaBaseData(Post post) {
        super.setDynaBaseData(post);
        LogUtil.d("debug", "setDynaBaseData===");
        // A post with no files leaves the image view as the previous bind set it.
        if(post.getFile().size()>0){
            String picPath = post.getFile().get(0).getUrl();
            LogUtil.d("debug", "picPath===" + picPath);
            setPicData(picPath);
        }

    }

    @Override
    public void setDynaBaseData(Pm model) {
        super.setDynaBaseData(model);
        // Reads the pm field that the base bind just set from model, and uses its temp file path
        // as the image source.
        setPicData(pm.getTemp_file_path());
    }

    public void setPicData(List<Attachment> files) {

    }

    ArrayList<String> pictureImageList = new ArrayList<String>();

    /**
     * Holds exactly the current path after each setPicData, so the enlarged viewer opens on this
     * picture at index 0.
     */
    final ArrayList<String> pictureImagePaths = new ArrayList<String>();

    private void setPicData(String path) {
        LogUtil.d("debug", "setPicData----path===" + path);

        // Listeners are set again on every bind; each call replaces the previous listener.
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
        pictureImagePaths.clear();
        pictureImagePaths.add(path);
        // Loads with cacheTag, picWidth and the normal_pic drawable, so cacheTag must be set
        // before the bind.
        ImageLoader2.loadCachedImage(cacheTag, path, picIv, 0, picWidth, R.drawable.normal_pic);
    }

}
