// Stands in for android-gif-drawable 1.2.29 (pl.droidsonroids.gif): GifDrawable loads libpl_droidsonroids_gif.so, which Robolectric can't load. Plain: decodes and draws nothing, only keeps whether it is playing.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.IOException;

public class GifDrawable extends Drawable {
    private boolean playing = true;

    public GifDrawable(Resources res, int id) throws IOException {
    }

    public void start() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
