// Stand-in for the jzvd2 player fork's JzvdStd: the standard player with a thumbnail, a back button and switches for its buttons (no decoding).
package cn.jzvd2.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Builds in code only a full-size thumbnail and a back arrow at the top start corner, which stays
 * hidden until isSetBack(true) and passes its taps to the listener, unlike the library's standard
 * player, which inflates a full control layout and plays video.
 */
public class JzvdStd extends Jzvd {
    public interface BackClickListener {
        void onBackClick();
    }

    public ImageView thumbImageView;
    private final TextView backButton;
    private BackClickListener mBackClickListener;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new TextView(context);
        backButton.setText("\u2190");
        backButton.setVisibility(GONE);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackClickListener != null) mBackClickListener.onBackClick();
            }
        });
    }

    public void setListener(BackClickListener listener) {
        mBackClickListener = listener;
    }

    public void isSetBack(boolean show) {
        backButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void isShowFullScreen(boolean show) {
    }

    public void setShowFullScreenButton(boolean show) {
    }

    public void isShowSmallPlayButton(boolean show) {
    }
}
