/*
 * Loads images into Fresco SimpleDraweeViews and resizes each view to the aspect ratio of the
 * image it loaded. The show methods turn a null url into an empty one, and any url not starting
 * with http into an address on a fixed media host. That address gets a size suffix ending in the
 * device's maximum GL texture size. Then they pass a target width to setControllerListener, whose
 * listener sets the view's width and height once the final image arrives. mMaxBitmapSize is static
 * state shared by all the calls and filled on first use.
 */
package com.raltevia.weixue_rn.global.tool;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.yalantis.ucrop.util.EglUtils;

public class FrescoUtils {
    public static final String HTTP = "http";
    public static final String HTTPS = "https";
    /**
     * -1 marks the texture size as not yet queried; the first show call fills it from EglUtils and
     * later calls reuse it.
     */
    public static int mMaxBitmapSize = -1;

    public static void showGridImage(SimpleDraweeView draweeView, String url, Context context) {
        url = url == null ? "" : url;
        if (mMaxBitmapSize < 0) {
            mMaxBitmapSize = EglUtils.getMaxTextureSize();
        }
        if (!url.startsWith(HTTP) && !url.startsWith(HTTPS)) url = String.format("%s%s!upyun520/fwfh/640x%s", "http://res.media-host.example", url, String.valueOf(mMaxBitmapSize));
        // The target width is half of the default display's pixel width.
        FrescoUtils.setControllerListener(draweeView, url, getScreenWidth(context) / 2);
    }

    public static void showImage(SimpleDraweeView draweeView, String url, Context context, int bitmapWidth) {
        url = url == null ? "" : url;
        if (mMaxBitmapSize < 0) {
            mMaxBitmapSize = EglUtils.getMaxTextureSize();
        }
        // This overload puts 640 in the suffix and uses the caller's width; the overload below,
        // which takes no Context, puts 1080.
        if (!url.startsWith(HTTP) && !url.startsWith(HTTPS)) url = String.format("%s%s!upyun520/fwfh/640x%s", "http://res.media-host.example", url, String.valueOf(mMaxBitmapSize));
        FrescoUtils.setControllerListener(draweeView, url, bitmapWidth);
    }

    public static void showImage(SimpleDraweeView draweeView, String url, int bitmapWidth) {
        url = url == null ? "" : url;
        if (mMaxBitmapSize < 0) {
            mMaxBitmapSize = EglUtils.getMaxTextureSize();
        }
        if (!url.startsWith(HTTP) && !url.startsWith(HTTPS)) url = String.format("%s%s!upyun520/fwfh/1080x%s", "http://res.media-host.example", url, String.valueOf(mMaxBitmapSize));
        FrescoUtils.setControllerListener(draweeView, url, bitmapWidth);
    }

    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String url, final int imageWidth) {
        // Layout params are read once before the load and changed later in the callback, so the
        // view must already have them when this runs.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                // scale the view to the image's aspect ratio within the padded width
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // Example: imageWidth 540 with 20 px padding on each side gives 500 wide, and a
                // 1000x600 image then gives 500 * 600 / 1000 = 300 high.
                int contentWidth = imageWidth - simpleDraweeView.getPaddingLeft() - simpleDraweeView.getPaddingRight();
                layoutParams.width = contentWidth;
                layoutParams.height = (int) ((float) (contentWidth * height) / (float) width);
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                // Intermediate images only log; the view is resized from the final image alone.
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failure only prints the trace, and the view keeps its current size.
                throwable.printStackTrace();
            }
        };
        DraweeController mDraweeController = Fresco
                .newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(Uri.parse(url))
                .build();
        simpleDraweeView.setController(mDraweeController);
    }

    /**
     * 获得屏幕的宽
     */
    public static int getScreenWidth(Context context) {
        // Measures the default display from the window service in pixels, not the window the view
        // sits in.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
}
