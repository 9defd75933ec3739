/*
 * Connects a CourseDetailActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. For five clickable views it attaches a debounced
 * listener that forwards to the activity's single onClick(View). Those clickable views are also
 * kept in private fields here so unbind can detach their listeners. unbind must be the last call:
 * it nulls the activity fields and listeners and may run only once.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  private View ivLearnCircleView;
  private View curriculumEvaluationView;
  private View catalogLayoutView;
  private View ivLeftBackView;
  private View searchMoreView;

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field from the description string, when the id is
    // missing or the view has another type. It never leaves the field null.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mWxImageView = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mWxImageView'", WxImageView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    View view;
    // For views with both a field and a click handler, the view is found once, cast into the
    // field, and also kept here so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_learn_circle, "field 'ivLearnCircle' and method 'onClick'");
    target.ivLearnCircle = Utils.castView(view, R.id.iv_learn_circle, "field 'ivLearnCircle'", ImageView.class);
    ivLearnCircleView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's debounce
    // resets, so a quick double tap calls onClick once. All five listeners share one onClick,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.curriculum_evaluation, "field 'curriculumEvaluation' and method 'onClick'");
    target.curriculumEvaluation = Utils.castView(view, R.id.curriculum_evaluation, "field 'curriculumEvaluation'", LinearLayout.class);
    curriculumEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalog_layout, "field 'mCatalogLayout' and method 'onClick'");
    target.mCatalogLayout = Utils.castView(view, R.id.catalog_layout, "field 'mCatalogLayout'", LinearLayout.class);
    catalogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.button_grid = Utils.findRequiredViewAsType(source, R.id.button_grid, "field 'button_grid'", GridView.class);
    target.warnLayout = Utils.findRequiredViewAsType(source, R.id.warn_layout, "field 'warnLayout'", LinearLayout.class);
    // The back button and search_more have no activity field; they are looked up only to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.ivLeftBack, "method 'onClick'");
    ivLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_more, "method 'onClick'");
    searchMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the layout's views.
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mWxImageView = null;
    target.collapsingToolbarLayout = null;
    target.titleTv = null;
    target.ivLearnCircle = null;
    target.curriculumEvaluation = null;
    target.mCatalogLayout = null;
    target.button_grid = null;
    target.warnLayout = null;

    // The listeners must be detached because each anonymous listener captures target; otherwise
    // the views would keep the activity reachable.
    ivLearnCircleView.setOnClickListener(null);
    ivLearnCircleView = null;
    curriculumEvaluationView.setOnClickListener(null);
    curriculumEvaluationView = null;
    catalogLayoutView.setOnClickListener(null);
    catalogLayoutView = null;
    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
    searchMoreView.setOnClickListener(null);
    searchMoreView = null;
  }
}
