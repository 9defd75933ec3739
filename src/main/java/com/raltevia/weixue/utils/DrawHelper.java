/*
 * Keeps an undo history of strokes for one canvas: the caller draws each stroke live with draw and
 * saves it once finished.
 */
package com.raltevia.weixue.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦的笔画：draw 把一笔画到画布上；save 记下这一笔（复制画笔和路径）供撤销与重画；undo 去掉最后记下的一笔，
 * redraw 把记下的笔画依次重画到画布上
 */
public class DrawHelper {

    /** 一笔：画笔和路径 */
    public static class DrawAction {
        final Paint paint;
        final Path path;

        public DrawAction(Paint paint, Path path) {
            this.paint = paint;
            this.path = path;
        }
    }

    private final Canvas mCanvas;
    private final List<DrawAction> mSaved = new ArrayList<DrawAction>();

    public DrawHelper(Canvas canvas) {
        mCanvas = canvas;
    }

    public void draw(DrawAction action) {
        mCanvas.drawPath(action.path, action.paint);
    }

    public void save(DrawAction action) {
        // Copies paint and path so that the caller can reset and reuse its own objects for the
        // next stroke without changing the saved one.
        mSaved.add(new DrawAction(new Paint(action.paint), new Path(action.path)));
    }

    public void undo() {
        // Only removes the last stroke from the list, doing nothing on an empty one; the canvas
        // still shows it until the caller clears it and calls redraw.
        if (!mSaved.isEmpty()) {
            mSaved.remove(mSaved.size() - 1);
        }
    }

    public void redraw() {
        for (DrawAction action : mSaved) {
            draw(action);
        }
    }
}
