/*
 * ShareItemLayout subclass whose setShareData drops a null share, stores the share and position in
 * the inherited fields, logs the call and then lets the base class do the binding.
 */
package com.raltevia.weixue.definedview.share;

import android.content.Context;
import android.util.AttributeSet;

import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.entity.Share;

public class ShareItemLayoutSoundVideo extends ShareItemLayout {

    public ShareItemLayoutSoundVideo(Context context) {
        super(context);
    }

    public ShareItemLayoutSoundVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareItemLayoutSoundVideo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setShareData(Share share, int position) {
        // A null share returns before super runs, so the base class never receives null from this
        // path.
        if(share == null){
            return ;
        }
        this.share = share;
        this.position = position;
        LogUtil.debug("debug", "service 's setShareData");
        super.setShareData(share, position);
    }
}
