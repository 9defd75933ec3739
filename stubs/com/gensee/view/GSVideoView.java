// Stand-in for the Gensee SDK's GSVideoView: the surface a Gensee player renders into (the plain stand-in renders nothing).
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GSVideoView extends View {
    public GSVideoView(Context context) {
        super(context);
    }

    public GSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
