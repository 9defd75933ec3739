/*
 * Local-image preview variant of ZoomableActivity: after the base setup it shows the title bar,
 * hides the bottom bar and switches the adapter to file paths, with a right-hand title action
 * labelled "确定".
 */
package com.raltevia.weixue_rn.vp.common.showbigimage;

import android.view.View;

public class ZoomableSureActivity extends ZoomableActivity {

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.GONE);
        mZoomAdapter.setFromLocal(true);
        // Pages created during super.init() are rebuilt so they load as files, since the adapter
        // returns POSITION_NONE for every page.
        mZoomAdapter.notifyDataSetChanged();
    }

    @Override
    public String setRightTitleText(boolean showIcon) {
        // The base method still runs; only the returned label is replaced.
        super.setRightTitleText(showIcon);
        return "确定";
    }

    @Override
    public String setRightTitleText() {
        return setRightTitleText(true);
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
    }

    @Override
    public String setAppTitle() {
        return "查看图片";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

}
