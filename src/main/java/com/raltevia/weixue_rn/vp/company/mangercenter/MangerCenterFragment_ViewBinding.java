/*
 * Connects MangerCenterFragment to its inflated layout. The constructor looks up each required
 * view under source, stores typed references in the fragment's fields, and attaches debouncing
 * click listeners. All of those listeners forward to the fragment's single onViewClicked, which
 * has to tell the views apart by id. Views that carry a listener are also kept in this object's
 * own fields so unbind can detach them. Construction must come before any use of the fragment's
 * fields, and unbind must run once, after which those fields are null.
 */
package com.raltevia.weixue_rn.vp.company.mangercenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public class MangerCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks bindings that were already
   * released, which is what a second unbind call detects.
   */
  private MangerCenterFragment target;

  private View logoView;

  private View learningCardView;

  private View mangerSetView;

  private View screenAnimView;

  private View onlineCoursePackageView;

  private View coinCardView;

  public MangerCenterFragment_ViewBinding(final MangerCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that names the description string when the id is
    // absent from source. A layout missing any of these ids therefore breaks at construction, not
    // at first use.
    view = Utils.findRequiredView(source, R.id.manger_center_fragment_logo, "field 'mLogo' and method 'onViewClicked'");
    target.mLogo = Utils.castView(view, R.id.manger_center_fragment_logo, "field 'mLogo'", WxImageView.class);
    logoView = view;
    // Every listener in this constructor calls the same onViewClicked. The debouncing base class
    // drops extra taps that arrive before the first one has been handled, so a quick double tap
    // triggers one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.manger_center_fragment_name, "field 'mName'", TextView.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.manger_center_fragment_id, "field 'mId'", TextView.class);
    target.mCityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityName'", TextView.class);
    target.mTags = Utils.findRequiredViewAsType(source, R.id.manger_center_fragment_tags, "field 'mTags'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.learning_card, "field 'learning_card' and method 'onViewClicked'");
    target.learning_card = Utils.castView(view, R.id.learning_card, "field 'learning_card'", LinearLayout.class);
    learningCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manger_center_fragment_manger_set, "field 'manger_center_fragment_manger_set' and method 'onViewClicked'");
    target.manger_center_fragment_manger_set = Utils.castView(view, R.id.manger_center_fragment_manger_set, "field 'manger_center_fragment_manger_set'", LinearLayout.class);
    mangerSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTagsLayout = Utils.findRequiredView(source, R.id.manger_center_fragment_tags_layout, "field 'mTagsLayout'");
    target.tv_study_card_num = Utils.findRequiredViewAsType(source, R.id.tv_study_card_num, "field 'tv_study_card_num'", TextView.class);
    target.learningCardNum = Utils.findRequiredViewAsType(source, R.id.learning_card_num, "field 'learningCardNum'", TextView.class);
    target.learningCoinNum = Utils.findRequiredViewAsType(source, R.id.learning_coin_num, "field 'learningCoinNum'", TextView.class);
    // The last three views get only a click listener and no fragment field. Keeping them here is
    // the only way unbind can reach them to remove that listener.
    view = Utils.findRequiredView(source, R.id.ll_screen_anim, "method 'onViewClicked'");
    screenAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_course_package, "method 'onViewClicked'");
    onlineCoursePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin_card, "method 'onViewClicked'");
    coinCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MangerCenterFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mName = null;
    target.mId = null;
    target.mCityName = null;
    target.mTags = null;
    target.learning_card = null;
    target.manger_center_fragment_manger_set = null;
    target.mTagsLayout = null;
    target.tv_study_card_num = null;
    target.learningCardNum = null;
    target.learningCoinNum = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable after unbind.
    logoView.setOnClickListener(null);
    logoView = null;
    learningCardView.setOnClickListener(null);
    learningCardView = null;
    mangerSetView.setOnClickListener(null);
    mangerSetView = null;
    screenAnimView.setOnClickListener(null);
    screenAnimView = null;
    onlineCoursePackageView.setOnClickListener(null);
    onlineCoursePackageView = null;
    coinCardView.setOnClickListener(null);
    coinCardView = null;
  }
}
