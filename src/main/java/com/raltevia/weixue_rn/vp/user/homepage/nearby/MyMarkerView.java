/*
 * Holds a pair of marker bitmaps, one read through getBitmap and one through getUnBitmap, as a
 * Serializable bean with no logic of its own.
 */
package com.raltevia.weixue_rn.vp.user.homepage.nearby;

import android.graphics.Bitmap;

import java.io.Serializable;

public class MyMarkerView implements Serializable {
    private Bitmap bitmap;
    private Bitmap unBitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getUnBitmap() {
        return unBitmap;
    }

    public void setUnBitmap(Bitmap unBitmap) {
        this.unBitmap = unBitmap;
    }
}
