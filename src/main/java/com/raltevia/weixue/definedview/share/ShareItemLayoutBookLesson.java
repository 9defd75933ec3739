/*
 * Subclass of ShareItemLayout that adds no behaviour: its constructors and its setShareData
 * override pass straight to the superclass, so it binds a share exactly as ShareItemLayout does.
 */
package com.raltevia.weixue.definedview.share;

import android.content.Context;
import android.util.AttributeSet;

import com.raltevia.weixue.entity.Share;

public class ShareItemLayoutBookLesson extends ShareItemLayout {

    public ShareItemLayoutBookLesson(Context context) {
        super(context);
    }

    public ShareItemLayoutBookLesson(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareItemLayoutBookLesson(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setShareData(Share share, int position) {
        super.setShareData(share, position);
    }


}
