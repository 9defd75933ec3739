// Stand-in for the jzvd2 player fork's Jzvd: a plain player view that keeps its source and which player is current, and decodes nothing.
package cn.jzvd2.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class Jzvd extends FrameLayout {
    public static Jzvd CURRENT_JZVD;

    public JZDataSource jzDataSource = new JZDataSource(null);
    public int screen;

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title, int screen, Class<?> mediaInterfaceClass) {
        jzDataSource = new JZDataSource(url);
        this.screen = screen;
    }

    public void startVideo() {
        CURRENT_JZVD = this;
    }

    public static void releaseAllVideos() {
        CURRENT_JZVD = null;
    }
}
