/*
 * Contract for a drawing step that carries a Bitmap and can undo itself.
 */
package com.raltevia.weixue.entity;

import android.graphics.Bitmap;

public interface DrawCommand {
    public abstract Bitmap getBitmap();

    public abstract void setBitmap(Bitmap bitmap);

    abstract void unDoExcute();
}
