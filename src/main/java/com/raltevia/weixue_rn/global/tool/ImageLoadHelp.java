/*
 * Thin wrappers over Glide for showing remote, local and map-marker images. Remote urls pass first
 * through initSrcImageUrl or initShrinkImageUrl, which prefix a relative path with a fixed media
 * host; the shrink form also adds a width suffix. Urls that already start with http and empty
 * values pass through unchanged. Each request starts from the application context of
 * MainApplication, so loads follow the application lifecycle rather than a screen's. getBitmap
 * differs from the rest: it hands the drawable to a MarkerView listener instead of putting it in
 * an ImageView.
 */
package com.raltevia.weixue_rn.global.tool;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpNearby;
import com.raltevia.weixue_rn.wxui.map.MarkerView;

import java.io.File;

public class ImageLoadHelp {
    public static final String HTTP = "http";
    public static final String HTTPS = "https";

    /**
     * Null or empty input comes back as it was; a relative path such as "/a.jpg" becomes the host
     * followed by "/a.jpg", with no size suffix.
     */
    public static String initSrcImageUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith(HTTP) && !url.startsWith(HTTPS)) {
            url = String.format("%s%s", "http://res.media-host.example", url);
        }
        return url;
    }

    /**
     * Same rule as initSrcImageUrl, but a relative path also gets a suffix ending in 640; every
     * string-url load here except showImageSrc goes through this form.
     */
    public static String initShrinkImageUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith(HTTP) && !url.startsWith(HTTPS)) {
            url = String.format("%s%s!upyun520/fw/640", "http://res.media-host.example", url);
        }
        return url;
    }

    public static void showNoAnimateImage(String url, ImageView image) {
        url = initShrinkImageUrl(url);
        // dontAnimate turns off Glide's transition, so the image appears without a fade.
        Glide.with(MainApplication.getContext())
                .load(url)
                .apply(new RequestOptions().dontAnimate())
                .into(image);
    }

    public static void showImage(String url, ImageView image) {
        // A null view skips the request here and in showImageFile, showImageSrc and showImageURI;
        // the other methods make no such check.
        if (image != null) {
            url = initShrinkImageUrl(url);
            Glide.with(MainApplication.getContext()).load(url).into(image);
        }
    }

    public static void showImageFile(File file, ImageView image) {
        if (image != null) {
            Glide.with(MainApplication.getContext()).load(file).into(image);
        }
    }

    public static void showImageSrc(String url, ImageView image) {
        if (image != null) {
            url = initSrcImageUrl(url);
            Glide.with(MainApplication.getContext()).load(url).into(image);
        }
    }

    public static void showImageURI(Uri uri, ImageView image) {
        if (image != null) {
            Glide.with(MainApplication.getContext()).load(uri).into(image);
        }
    }

    public static void showImageSelfHold(String url, ImageView image, int resource) {
        url = initShrinkImageUrl(url);
        // The placeholder shows only while loading; unlike showRoundImage, no error image is set.
        Glide.with(MainApplication.getContext())
                .load(url)
                .apply(RequestOptions.placeholderOf(resource))
                .into(image);
    }

    public static void showRoundImage(String url, ImageView image, int resource) {
        url = initShrinkImageUrl(url);
        // circleCropTransform crops to a circle, and the same resource serves as both placeholder
        // and error image.
        Glide.with(MainApplication.getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(resource)
                        .error(resource)
                )
                .into(image);
    }

    public static void showRadiusImage(String url, ImageView image, int resource, int radius) {
        url = initShrinkImageUrl(url);
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        // radius is given in dp and turned into pixels. CenterCrop runs before RoundedCorners, so
        // the corners are rounded on the cropped bitmap.
        options.transform(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(MainApplication.getContext(), radius)));
        Glide.with(MainApplication.getContext())
                .load(url)
                .centerCrop()
                .apply(options)
                .placeholder(resource)
                .error(resource)
                .into(image);
    }

    public static void showLocalImage(File file, ImageView image) {
        Glide.with(MainApplication.getContext())
                .load(file)
                .into(image);
    }

    public static void showLocalImage(String path, ImageView image) {
        Glide.with(MainApplication.getContext())
                .load(path)
                .into(image);
    }

    /**
     * Loads a circle-cropped marker icon and passes it to the listener together with the same
     * customList and latLng it was given.
     */
    public static void getBitmap(String url, ImageView image, int resource, final HttpNearby.CustomList customList, final MarkerView.OnImageLoadedListener listener, final LatLng latLng) {
        url = initShrinkImageUrl(url);
        Glide.with(MainApplication.getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(resource)
                        .error(resource)
                )
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (listener != null) {
                            listener.onImageLoaded(customList, latLng, resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Clearing also reports, passing the placeholder, which may be null, so a
                        // listener must accept a null drawable.
                        if (listener != null) {
                            listener.onImageLoaded(customList, latLng, placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // The error drawable comes from the resource set in the options, so a
                        // failed load still gives the listener an icon.
                        super.onLoadFailed(errorDrawable);
                        if (listener != null) {
                            listener.onImageLoaded(customList, latLng, errorDrawable);
                        }
                    }
                });

    }
}
