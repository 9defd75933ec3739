/*
 * Image view used in the rich text editor that also stores where its image came from.
 */
package com.raltevia.weixue_rn.wxui.editor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图文编辑器里的图片，记着图片地址
 */
public class DataImageView extends AppCompatImageView {
    /**
     * A file path for a local image, or the address passed to GlideHelps for a network one, as
     * netImage marks; RichTextEditor copies both into EditData and passes the path to its delete
     * listener.
     */
    private String absolutePath;
    private boolean netImage;

    public DataImageView(Context context) {
        super(context);
    }

    public DataImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public boolean isNetImage() {
        return netImage;
    }

    public void setNetImage(boolean netImage) {
        this.netImage = netImage;
    }
}
