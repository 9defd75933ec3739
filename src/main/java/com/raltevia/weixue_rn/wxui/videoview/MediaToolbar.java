/*
 * Builds a toolbar with a single back button: a 44dp square at the start edge, centered
 * vertically, with its icon shown unscaled in the middle. Taps go to the MediaToolbarImpl set
 * through setMediaControl; until one is set, a tap does nothing.
 */
package com.raltevia.weixue_rn.wxui.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.raltevia.weixue_rn.R;

/**
 * 播放器顶部工具栏：返回按钮
 */
public class MediaToolbar extends FrameLayout {
    private MediaToolbarImpl mediaControl;

    public MediaToolbar(Context context) {
        this(context, null);
    }

    public MediaToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.ic_back_fc_ac_xh);
        back.setScaleType(ImageView.ScaleType.CENTER);
        addView(back, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaControl != null) {
                    mediaControl.onBack();
                }
            }
        });
    }

    /**
     * Passing null makes the back tap a no-op again.
     */
    public void setMediaControl(MediaToolbarImpl mediaControl) {
        this.mediaControl = mediaControl;
    }

    public interface MediaToolbarImpl {
        void onBack();
    }
}
