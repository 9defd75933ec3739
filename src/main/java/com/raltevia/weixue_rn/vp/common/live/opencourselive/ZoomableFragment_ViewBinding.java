/*
 * Binds the five ZoomableFragment view fields from the source view by id and sets them back to
 * null on unbind. findRequiredView and findRequiredViewAsType fail when an id is missing from the
 * layout.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class ZoomableFragment_ViewBinding implements Unbinder {
    private ZoomableFragment target;

    public ZoomableFragment_ViewBinding(ZoomableFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.pageNum = Utils.findRequiredViewAsType(source, R.id.page_num, "field 'pageNum'", TextView.class);
        target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'shareIcon'", ImageView.class);
        target.view = Utils.findRequiredView(source, R.id.save_image, "field 'view'");
    }

    @Override
    public void unbind() {
        ZoomableFragment target = this.target;
        // Unbinding works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.llBottom = null;
        target.pageNum = null;
        target.shareIcon = null;
        target.view = null;
    }
}
