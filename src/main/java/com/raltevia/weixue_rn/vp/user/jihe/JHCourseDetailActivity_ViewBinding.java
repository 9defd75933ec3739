/*
 * Looks up each of the course detail activity's views by resource id under a root view, stores
 * them in the activity's fields, and wires five image views (more, back, PC learn, media type,
 * share) so their clicks all reach the activity's single onClick. Each lookup fails at once if the
 * id is absent or the view has another type, so the layout must contain every id used here. unbind
 * reverses all of this and may run only once per binding.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.raltevia.weixue_rn.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JHCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared, which
   * unbind checks to reject a second call.
   */
  private JHCourseDetailActivity target;

  /**
   * The five clickable views are kept apart from the activity's fields so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View ivMoreClickView;

  private View ivLeftBackClickView;

  private View pcLearnClickView;

  private View mediaClickView;

  private View shareClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs or the required lookups fail.
   */
  public JHCourseDetailActivity_ViewBinding(JHCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JHCourseDetailActivity_ViewBinding(final JHCourseDetailActivity target, View source) {
    this.target = target;

    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    target.mVideoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'mVideoPlay'", SuperPlayerView.class);
    target.mBrandView = Utils.findRequiredViewAsType(source, R.id.brand_view, "field 'mBrandView'", HomeBrandView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", TextView.class);
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.video_play_layout, "field 'playLayout'", RelativeLayout.class);
    View view;
    // Clickable views are found untyped first and then cast, so one instance serves both as the
    // typed field and as the view that holds the listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreClickView = view;
    // The debouncing listener drops repeat taps that arrive before the main thread has run again,
    // so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same target.onClick, which must tell the buttons apart
        // by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.button_grid = Utils.findRequiredViewAsType(source, R.id.button_grid, "field 'button_grid'", GridView.class);
    // The ivLeftBack id binds to the field named ivLeftbackImage; the two names differ.
    view = Utils.findRequiredView(source, R.id.ivLeftBack, "field 'ivLeftbackImage' and method 'onClick'");
    target.ivLeftbackImage = Utils.castView(view, R.id.ivLeftBack, "field 'ivLeftbackImage'", ImageView.class);
    ivLeftBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pc_learn, "field 'pcImage' and method 'onClick'");
    target.pcImage = Utils.castView(view, R.id.pc_learn, "field 'pcImage'", ImageView.class);
    pcLearnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_type_image, "field 'mediaImage' and method 'onClick'");
    target.mediaImage = Utils.castView(view, R.id.video_type_image, "field 'mediaImage'", ImageView.class);
    mediaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'shareImage' and method 'onClick'");
    target.shareImage = Utils.castView(view, R.id.share, "field 'shareImage'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JHCourseDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_container = null;
    target.mVideoPlay = null;
    target.mBrandView = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.viewLine = null;
    target.playLayout = null;
    target.ivMore = null;
    target.button_grid = null;
    target.ivLeftbackImage = null;
    target.pcImage = null;
    target.mediaImage = null;
    target.shareImage = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.titleBarLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    ivMoreClickView.setOnClickListener(null);
    ivMoreClickView = null;
    ivLeftBackClickView.setOnClickListener(null);
    ivLeftBackClickView = null;
    pcLearnClickView.setOnClickListener(null);
    pcLearnClickView = null;
    mediaClickView.setOnClickListener(null);
    mediaClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
