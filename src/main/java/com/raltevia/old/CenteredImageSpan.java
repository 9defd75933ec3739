/*
 * Draws an image span centred on the text line's font box rather than sitting on the baseline, and
 * provides a helper that stretches a bitmap to an exact size.
 */
package com.raltevia.old;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    private Context mContext;

    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
        this.mContext = context;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // E.g. baseline 100, ascent -30, descent 10 give a midpoint of (200+10-30)/2 = 90, so a
        // 20-tall drawable starts at 80; save and restore keep the shift from leaking into later
        // drawing.
        canvas.save();
        // Center the drawable vertically on the text line.
        canvas.translate(x, ((((y + y) + fontMetricsInt.descent) + fontMetricsInt.ascent) / 2) - (drawable.getBounds().bottom / 2));
        drawable.draw(canvas);
        canvas.restore();
    }

    public static Bitmap imageScale(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis scales on its own, so the aspect ratio is not kept.
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
