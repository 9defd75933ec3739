// Stand-in for MagicIndicator's UIUtil, with the helpers the code calls on it: dp to px, show/hide, find view.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;
import android.view.View;

public final class UIUtil {
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }

    public static void setVisibility(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static <T extends View> T dom(View parent, int id) {
        return parent.findViewById(id);
    }
}
