/*
 * Butter Knife binding that fills LiveImageFragment's annotated view fields from the inflated
 * layout and clears them again. The constructor looks up each id and casts the view to its field's
 * type; unbind detaches the fragment and nulls every field so the view tree is no longer
 * referenced.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.viewpager.WxLoopViewPager;

public class LiveImageFragment_ViewBinding implements Unbinder {
  private LiveImageFragment target;

  public LiveImageFragment_ViewBinding(LiveImageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.wxLoopViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'wxLoopViewPager'", WxLoopViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    target.wxEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'wxEmptyText'", WxTextView.class);
    target.wxSecondEmpty = Utils.findRequiredViewAsType(source, R.id.second_empty_text, "field 'wxSecondEmpty'", WxTextView.class);
  }

  @Override
  public void unbind() {
    LiveImageFragment target = this.target;
    // Calling unbind a second time fails, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding holds no reference to the fragment afterwards.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.viewPager = null;
    target.wxLoopViewPager = null;
    target.tvCount = null;
    target.flEmpty = null;
    target.wxEmptyText = null;
    target.wxSecondEmpty = null;
  }
}
