/*
 * Image view that loads pictures with Glide from a URL, file, album picture, URI or resource.
 * Every load goes through into, which reads the circle and placeholder fields at call time, so
 * those setters must run before show. Thumbnail loads are also resized to THUMB_SIZE square.
 */
package com.raltevia.old;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.model.common.Picture;

import java.io.File;

/**
 * 加载网络或本地图片的 ImageView（Glide），可设成圆形
 */
public class WxImageView extends SimpleDraweeView {
    private static final int THUMB_SIZE = 200;
    private boolean circle;
    private int placeholder;

    public WxImageView(Context context) {
        super(context);
    }

    public WxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    /**
     * 加载中和加载失败时显示的图
     */
    public void setPlaceholderImage(int resId) {
        // 0, the default, means no placeholder or error image is set.
        this.placeholder = resId;
    }

    /**
     * 网络图片，相对地址补上图片服务器
     */
    public void show(String url) {
        into(Glide.with(getContext()).load(GlideHelps.initImageUrl(url)), false);
    }

    public void show(File file) {
        into(Glide.with(getContext()).load(file), false);
    }

    /**
     * 相册里选的图片，从它的本地路径加载
     */
    public void show(Picture picture) {
        into(Glide.with(getContext()).load(new File(picture.getPath())), false);
    }

    public void showThumb(File file) {
        into(Glide.with(getContext()).load(file), true);
    }

    public void showThumb(Uri uri) {
        into(Glide.with(getContext()).load(uri), true);
    }

    /**
     * 本地资源图片，显示在view上
     */
    public void showResPic(Context context, WxImageView view, int resId) {
        // Loads into the given view and uses that view's own circle and placeholder settings
        // rather than this one's.
        view.into(Glide.with(context).load(resId), false);
    }

    private void into(RequestBuilder<?> request, boolean thumb) {
        RequestOptions options = circle ? RequestOptions.circleCropTransform() : RequestOptions.centerCropTransform();
        if (thumb) {
            // Thumbnails are decoded at 200 x 200 pixels whatever their source size.
            options = options.override(THUMB_SIZE, THUMB_SIZE);
        }
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        request.apply(options).into(this);
    }

    public static Uri getPathUri(String path) {
        // Both helpers return null for null input instead of building a URI.
        return path == null ? null : Uri.fromFile(new File(path));
    }

    public static Uri getUrlUri(String url) {
        return url == null ? null : Uri.parse(GlideHelps.initImageUrl(url));
    }
}
