/*
 * Draws a map marker from the view_amap_marker layout, made of a user head image over a background
 * image. Callers call setLatlng first; setOnImageLoadedListener then hands the record, the
 * listener and that location to the head view and starts rendering. setIvSelected and
 * setIvUnSelected swap the background drawable to mark the chosen marker.
 */
package com.raltevia.weixue_rn.wxui.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps2d.model.LatLng;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpNearby;
import com.raltevia.weixue_rn.vp.user.homepage.nearby.NearbyStudentPresenter;
import com.raltevia.weixue_rn.wxui.userhead.WxGlideUserHeadView;

public class MarkerView extends LinearLayout{
    /**
     * Only stored here and passed on; it reaches the head view only when setOnImageLoadedListener
     * runs.
     */
    private LatLng latLng;

    private WxGlideUserHeadView wxIvUser;

    private ImageView ivBg;

    private HttpNearby.CustomList customList;
    public MarkerView(Context context) {
        this(context,null);
    }

    public MarkerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_amap_marker,this);

        wxIvUser = findViewById(R.id.iv_user);
        ivBg = findViewById(R.id.iv_bg);

    }

    public MarkerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }

    /**
     * Call setLatlng first, because the latLng current at this moment is what the head view
     * receives, and a later setLatlng does not reach it.
     */
    public void setOnImageLoadedListener(OnImageLoadedListener listener, HttpNearby.CustomList customList){
        this.customList = customList;
        wxIvUser.setOnImageLoadedListener(customList, listener, latLng);

        getDrawable(customList);
    }

    /**
     * Returns nothing; it asks the head view to render the marker from the display name and
     * avatar, so customList must not be null.
     */
    public void getDrawable(HttpNearby.CustomList customList){
        wxIvUser.showMarker(NearbyStudentPresenter.getTrueName(customList), customList.getAvatar());

    }

    public void setLatlng(LatLng latLng){
        this.latLng = latLng;
    }

    /**
     * Replaces the head image directly, for example with a drawable delivered to
     * OnImageLoadedListener.
     */
    public void setImageResource(Drawable drawable){
        wxIvUser.getIv().setImageDrawable(drawable);
    }

    public void setIvUnSelected(){
        ivBg.setImageResource(R.drawable.ic_a_dw_mb_xh);
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setIvSelected(){
        ivBg.setImageResource(R.drawable.ic_a_dw_mb_ac_xh);
    }

    public interface OnImageLoadedListener{

        /**
         * Receives the record and the location that were registered with the head view, together
         * with the drawable it produced.
         */
        void onImageLoaded(HttpNearby.CustomList customList, LatLng latLng, Drawable useDefaultBg);
    }
}
