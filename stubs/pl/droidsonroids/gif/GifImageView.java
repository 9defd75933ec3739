// Stands in for android-gif-drawable 1.2.29 (pl.droidsonroids.gif): GifDrawable loads libpl_droidsonroids_gif.so, which Robolectric can't load; this view goes with the stand-in GifDrawable, since the real library can't sit beside it. A plain ImageView.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
