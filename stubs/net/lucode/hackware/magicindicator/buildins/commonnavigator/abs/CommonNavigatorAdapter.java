// Stand-in for MagicIndicator's CommonNavigatorAdapter: supplies CommonNavigator's tab count, title views and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public abstract class CommonNavigatorAdapter {
    private CommonNavigator mNavigator;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /**
     * Keeps a single navigator, where the library's adapter keeps a list of data-set observers.
     */
    public final void setNavigator(CommonNavigator navigator) {
        mNavigator = navigator;
    }

    public final void notifyDataSetChanged() {
        if (mNavigator != null) mNavigator.rebuild();
    }
}
