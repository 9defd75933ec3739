/*
 * Runs the crop screen around one CropImageView. loadBitmap keeps the bitmap and, for background
 * images, places a centered 2:1 crop rect. rotate rebuilds the bitmap and reloads it, cropBitmap
 * cuts out the chosen rect, and saveBitmap writes the result to a temp JPEG path. The constructor
 * registers this helper with the view, and the view and helper share busy, waitingToPick and
 * selectedRect as plain public fields.
 */
package com.raltevia.weixue.filebrowser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;

import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltevia.weixue.utils.BitmapUtils;

import java.io.File;

/**
 * 裁剪页的操作：载入图片并放好裁剪框（头像为方框，背景图为 2:1 的宽框），旋转，裁出框内的图并保存。
 * 处理时向 handler 发 2000（显示进度）和 2001（隐藏进度）。
 */
public class CropHelper {

    static final int MSG_SHOW_PROGRESS = 2000;
    static final int MSG_HIDE_PROGRESS = 2001;
    /** 背景图裁剪框的宽高比 */
    static final float BACKGROUND_ASPECT = 2f;
    /** 裁出的头像最大边长 */
    static final int MAX_OUTPUT = 640;

    private final Activity activity;
    private final CropImageView view;
    private final Handler handler;
    private final boolean isBackground;
    private Bitmap bitmap;

    /** 正在处理：裁剪框不响应触摸 */
    public boolean busy;
    /** 等用户点选一个框 */
    public boolean waitingToPick;
    /** 用户点选的框 */
    public CropRect selectedRect;

    public CropHelper(Activity activity, CropImageView view, Handler handler, boolean isBackground) {
        this.activity = activity;
        this.view = view;
        this.handler = handler;
        this.isBackground = isBackground;
        view.setCropImage(this);
    }

    public void loadBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        FileBrowserDialog.hold(bitmap);
        // busy stays true while the rect is set up, so touches are ignored until it is cleared at
        // the end.
        busy = true;
        view.initCrop(bitmap);
        if (isBackground) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float cropWidth = width * 4f / 5f;
            // Width starts at 4/5 of the image. Height is half of that, capped at 4/5 of the image
            // height, and the width is then recomputed from the height. Example: 1000x800 gives
            // 800x400 at (100,200); 1000x300 gives height 240 and width 480 at (260,30).
            float cropHeight = Math.min(cropWidth / BACKGROUND_ASPECT, height * 4f / 5f);
            cropWidth = cropHeight * BACKGROUND_ASPECT;
            float x = (width - cropWidth) / 2;
            float y = (height - cropHeight) / 2;
            CropRect rect = new CropRect(view);
            rect.setup(view.getImageViewMatrix(), new Rect(0, 0, width, height),
                    new RectF(x, y, x + cropWidth, y + cropHeight), false, true);
            rect.setFocus(true);
            view.setCropRect(rect);
        }
        // null when the view holds no rects; for avatars this method adds no rect itself.
        selectedRect = view.cropRects.isEmpty() ? null : view.cropRects.get(0);
        waitingToPick = false;
        busy = false;
    }

    /** 图转 degrees 度后重新放裁剪框 */
    public void rotate(float degrees) {
        if (bitmap == null) {
            return;
        }
        handler.sendEmptyMessage(MSG_SHOW_PROGRESS);
        Matrix m = new Matrix();
        m.postRotate(degrees);
        // Rotates about the origin; createBitmap sizes the result to the rotated bounds, so a
        // 90-degree turn swaps width and height.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        view.clear();
        view.setImageBitmap(rotated);
        view.resetBase(rotated, true);
        // Replaces bitmap with the rotated copy and recomputes the background rect for the new
        // size.
        loadBitmap(rotated);
        handler.sendEmptyMessage(MSG_HIDE_PROGRESS);
    }

    /** 框内的图（头像不大于 MAX_OUTPUT 像素）；没有图时为 null */
    public Bitmap cropBitmap() {
        // Uses the rect the user picked, or else the view's first rect.
        CropRect rect = selectedRect != null ? selectedRect : (view.cropRects.isEmpty() ? null : view.cropRects.get(0));
        if (bitmap == null || rect == null) {
            return null;
        }
        Rect r = rect.getCropRect();
        // Clamps the rect to the bitmap; the max(…,1) below keeps createBitmap from receiving a
        // zero size.
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(r.width(), 1), Math.max(r.height(), 1));
        if (!isBackground && Math.max(cropped.getWidth(), cropped.getHeight()) > MAX_OUTPUT) {
            // Scales the longer side down to MAX_OUTPUT and keeps the proportions: 1280x960 gives
            // a scale of 0.5 and 640x480. Background crops keep their full size.
            float scale = MAX_OUTPUT / (float) Math.max(cropped.getWidth(), cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(cropped.getWidth() * scale),
                    Math.round(cropped.getHeight() * scale), true);
        }
        return cropped;
    }

    /** 存到临时目录，返回路径；失败或没有图时为 null */
    public String saveBitmap(Bitmap cropped) {
        if (cropped == null) {
            return null;
        }
        handler.sendEmptyMessage(MSG_SHOW_PROGRESS);
        // The file name carries a millisecond timestamp, so repeated saves get distinct files.
        String path = new File(FilePathHelper.getTempDir(), "crop_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        boolean saved;
        try {
            saved = BitmapUtils.saveBitmap(path, cropped);
        } catch (java.io.IOException e) {
            saved = false;
        }
        handler.sendEmptyMessage(MSG_HIDE_PROGRESS);
        return saved ? path : null;
    }
}
