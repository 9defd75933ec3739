/*
 * Wraps Glide so a caller can show a network or local image in an ImageView with one call,
 * optionally with rounded corners, a circular crop, a blur, or resized to a given width. Every
 * network variant first passes the url through initImageUrl, which puts the shared static
 * ImageAddress in front of relative paths. So setImageAddress must run before any relative url is
 * shown. Every request is started from MainApplication.getContext() rather than from the view's
 * own context.
 */
package com.raltevia.weixue_rn.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.raltevia.weixue_rn.MainApplication;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideHelps {

    public static final String HTTP = "http";
    public static final String HTTPS = "https";
    /**
     * Base put in front of relative image paths; static and shared by every caller, and replaced
     * by setImageAddress.
     */
    public static String ImageAddress;

    /**
     * Null, empty and absolute urls are returned untouched; any url starting with https also
     * starts with http. Anything else is joined onto ImageAddress with no separator added, so a
     * base B and the path "img/a.png" give B followed directly by "img/a.png".
     */
    public static String initImageUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith(HTTP) && !url.startsWith(HTTPS)) {
            url = String.format("%s%s", ImageAddress, url);
        }
        return url;
    }

    public static void showImage(String url, ImageView imageView) {
        url = initImageUrl(url);
        Glide.with(MainApplication.getContext()).load(url).into(imageView);
    }

    public static void showLocalImage(File file, ImageView imageView) {
        Glide.with(MainApplication.getContext()).load(file).into(imageView);
    }

    /**
     * Unlike showImage, the string is loaded exactly as given, without the ImageAddress prefix.
     */
    public static void showLocalImage(String url, ImageView imageView) {
        Glide.with(MainApplication.getContext()).load(url).into(imageView);
    }

    /**
     * 圆角图片
     */
    public static void showImageRadiusHold(String url, ImageView imageView, int holdRid, int radius) {
        url = initImageUrl(url);
        // holdRid is shown only while loading, and no error image is set; the corner radius is
        // passed to GlideRoundTransform.
        RequestOptions options = RequestOptions.placeholderOf(holdRid)
                .transform(new GlideRoundTransform(MainApplication.getContext(), radius));
        Glide.with(MainApplication.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void showRoundImage(String url, ImageView imageView, int holdid) {
        url = initImageUrl(url);
        // circleCropTransform crops to a circle; holdid is both the placeholder and the image
        // shown when loading fails.
        Glide.with(MainApplication.getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(holdid)
                        .error(holdid))
                .into(imageView);
    }

    public static void showBlurImage(String url, ImageView imageView) {
        // A null view returns before any request is made.
        if (imageView == null) {
            return;
        }
        url = initImageUrl(url);
        // SIZE_ORIGINAL on both sides decodes at the source size rather than the view's size, and
        // BlurTransformation(30) blurs with a radius of 30.
        Glide.with(MainApplication.getContext())
                .load(url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(30)))
                .into(imageView);

    }


    /**
     * Loads a bitmap and resizes imgV so it is screen pixels wide minus its horizontal padding,
     * with the height scaled to keep the bitmap's aspect ratio.
     */
    public static void showImageSelfHold2(String url, final ImageView imgV, int holdid, int screen) {
        url = initImageUrl(url);
        final int width = screen;
        Glide.with(MainApplication.getContext())
                .asBitmap()
                .load(url)
                .apply(RequestOptions.placeholderOf(holdid)
                        .error(holdid))
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int imgWidth = resource.getWidth();
                        int imgHeight = resource.getHeight();
                        int imgW = width - imgV.getPaddingLeft() - imgV.getPaddingRight();//获取imageview的控件宽度
                        ViewGroup.LayoutParams layoutParams = imgV.getLayoutParams();
                        layoutParams.width = imgW;
                        // With screen 1080 and 20px padding on each side, imgW is 1040, so a
                        // 500x250 bitmap gives a height of 1040*250/500 = 520.
                        layoutParams.height = (int) (((float) (imgW * imgHeight) / (float) imgWidth));

                        imgV.setImageBitmap(resource);

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Only delegates to the base target; the view's layout params are left as
                        // they were.
                        super.onLoadFailed(errorDrawable);
                    }
                });

    }


    /**
     * Same url handling as showImage, with holdid as placeholder and error image and no resizing
     * or transformation.
     */
    public static void showImageSelfHold(String url, ImageView imgV, int holdid) {
        url = initImageUrl(url);
        Glide.with(MainApplication.getContext())
                .load(url)
                .apply(RequestOptions.placeholderOf(holdid)
                        .error(holdid))
                .into(imgV);
    }

    public static String getImageAddress() {
        return ImageAddress;
    }

    public static void setImageAddress(String imageAddress) {
        GlideHelps.ImageAddress = imageAddress;
    }
}
