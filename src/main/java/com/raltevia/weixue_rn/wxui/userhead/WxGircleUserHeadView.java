/*
 * Shows a user's avatar in a square frame inflated from a circle-style layout, with an overlay
 * text that falls back to a two-character name label. Each show method first decides whether the
 * label is visible from whether the avatar is empty, then hands the URL to ImageLoadHelp. The
 * marker path also passes a list item, a listener and a map position, which
 * setOnImageLoadedListener must store before showMarker runs.
 */
package com.raltevia.weixue_rn.wxui.userhead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ImageLoadHelp;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpNearby;
import com.raltevia.weixue_rn.model.im.ImUser;
import com.raltevia.weixue_rn.wxui.map.MarkerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 自定义控件
 */
public class WxGircleUserHeadView extends FrameLayout {


    public WxGircleUserHeadView(Context context) {
        super(context);
        init();
    }

    public WxGircleUserHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WxGircleUserHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both sides makes the view a square whose side follows the
        // width constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public ImageView getIv() {
        return iv;
    }

    public ImageView iv;
    public TextView tv;
    private void init() {
        // Inflates the layout into this frame, then looks up the image and label views that every
        // show method uses.
        View.inflate(getContext(), R.layout.wx_user_head_circle_view, this);
        iv = (ImageView) UIUtil.dom(this, R.id.wx_user_head_view_image);
        tv = (TextView) UIUtil.dom(this, R.id.wx_user_head_view_tv);
    }

    //头像显示相关
    @Deprecated
    public void show(String url) {
        // Loads the URL as a round image, using the default picture as the placeholder.
        ImageLoadHelp.showRoundImage(url, iv, R.drawable.pic_default_chart_xh);
    }

    public void showMarker(String url) {
        // Sends along whatever setOnImageLoadedListener last stored; if it was never called, all
        // three are null.
        ImageLoadHelp.getBitmap(url, iv, R.drawable.pic_default_chart_xh,customList,listener,latLng);
    }

    MarkerView.OnImageLoadedListener listener;
    HttpNearby.CustomList customList;
    LatLng latLng;
    /**
     * Stores the list item, the callback and the map position for later showMarker calls.
     */
    public void setOnImageLoadedListener(HttpNearby.CustomList customList, MarkerView.OnImageLoadedListener listener, LatLng latLng) {
        this.listener=listener;
        this.latLng=latLng;
        this.customList=customList;
    }

    private void showRound(String url) {
        // Loads the image with corner radius 3.
        ImageLoadHelp.showRadiusImage(url, iv, R.drawable.pic_default_chart_xh,3);
    }

    //先默认显示
    public void show(HttpContacts httpContacts) {
        // With no avatar but a full name, the label shows the short name over the default image.
        // With neither, the label is hidden and the contact's avatar is overwritten with a fixed
        // URL, so the caller's object changes too.
        if (Pub.isStringEmpty(httpContacts.getAvatar())) {
            if (Pub.isStringExists(httpContacts.getFullname())) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(getShortString(httpContacts.getFullname()));
            } else {
                tv.setVisibility(View.GONE);
                httpContacts.setAvatar("http://res.cdn.example/img/a2b1e3aa1131798dc4c18296ed450e8e.png");
            }

        } else {
            tv.setVisibility(View.GONE);
        }
        show(httpContacts.getAvatar());
    }


    //只问先默认显示
    public void showMarker(String name, String avatar) {
        // The label appears only when the avatar is empty; the image load runs in both cases.
        if (Pub.isStringEmpty(avatar)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(getShortString(name));
        } else {
            tv.setVisibility(View.GONE);
        }
        showMarker(avatar);
    }

    //只问先默认显示
    public void show(String name, String avatar) {
        if (Pub.isStringEmpty(avatar)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(getShortString(name));
        } else {
            tv.setVisibility(View.GONE);
        }
        show(avatar);
    }

    //只问先默认显示
    public void showRound3(String name, String avatar) {
        if (Pub.isStringEmpty(avatar)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(getShortString(name));
        } else {
            tv.setVisibility(View.GONE);
        }
        showRound(avatar);
    }

    /**
     * 头像显示 取中文的后两位和英文的前两位
     *
     * @return 2个字
     */
    public String getShortString(String str) {
        // Any text containing a Chinese ideograph keeps its last two characters; other text keeps
        // its first two. Examples: "张小明" gives "小明", "Tom" gives "To", and "A" stays "A". "Tom张"
        // contains an ideograph, so it gives "m张".
        if (Pub.isStringEmpty(str)) {
            return "";
        }

        if (isContainChinese(str)) {
            return str.length() >= 2 ? str.substring(str.length() - 2) : str;
        } else {
            return str.length() >= 2 ? str.substring(0, 2) : str;
        }
    }

    public boolean isContainChinese(String str) {
        // The character class covers the main CJK Unified Ideographs block; one match anywhere in
        // the text is enough.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    public void show(ImUser imUser) {
        // A null user goes through the empty name and empty avatar path: the label is shown with
        // no text, and the empty URL is passed to the loader.
        if (imUser == null) {
            show("", "");
        } else {
            this.show(imUser.getNickname(), imUser.getAvatar());
        }
    }

    public TextView getTv() {
        return tv;
    }

}
