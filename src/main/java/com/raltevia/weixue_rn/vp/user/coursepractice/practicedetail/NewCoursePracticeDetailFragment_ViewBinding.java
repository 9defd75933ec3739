/*
 * Ties the fragment's view fields to views in its inflated layout and routes clicks on four views
 * to the fragment's onCLick. Each lookup is required, so ButterKnife throws if an id is missing or
 * the view has the wrong type. Clicks go through DebouncingOnClickListener, which drops rapid
 * repeat clicks. Clickable views are also kept here so unbind can clear their listeners, and
 * unbind nulls the fragment's fields so they drop the views.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class NewCoursePracticeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private NewCoursePracticeDetailFragment target;

  private View titleNameView;
  private View backDescriptionView;
  private View practiceButtonView;
  private View titleNameLayoutView;

  public NewCoursePracticeDetailFragment_ViewBinding(final NewCoursePracticeDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'mUserHead'", WxUserHeadView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", WxTextView.class);
    target.mOrganizationName = Utils.findRequiredViewAsType(source, R.id.organization_name, "field 'mOrganizationName'", WxTextView.class);
    // title_name is both a field and a click target, so it is found once, cast, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.title_name, "field 'mTitleName' and method 'onCLick'");
    target.mTitleName = Utils.castView(view, R.id.title_name, "field 'mTitleName'", WxTextView.class);
    titleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.mTitleImageIcon = Utils.findRequiredViewAsType(source, R.id.title_image_icon, "field 'mTitleImageIcon'", ImageView.class);
    target.mResponseRecycle = Utils.findRequiredViewAsType(source, R.id.response_recycle, "field 'mResponseRecycle'", RecyclerView.class);
    target.mResponseNumRecycle = Utils.findRequiredViewAsType(source, R.id.response_num_recycle, "field 'mResponseNumRecycle'", RecyclerView.class);
    // back_description follows the same field-plus-click pattern.
    view = Utils.findRequiredView(source, R.id.back_description, "field 'backDescription' and method 'onCLick'");
    target.backDescription = Utils.castView(view, R.id.back_description, "field 'backDescription'", ImageView.class);
    backDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_button, "field 'mWxButton' and method 'onCLick'");
    target.mWxButton = Utils.castView(view, R.id.practice_button, "field 'mWxButton'", WxButton.class);
    practiceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.emptyViewLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyViewLayout'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", WxTextView.class);
    // title_name_layout has no field; it is looked up only for its click listener and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.title_name_layout, "method 'onCLick'");
    titleNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCoursePracticeDetailFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserHead = null;
    target.mUserName = null;
    target.mOrganizationName = null;
    target.mTitleName = null;
    target.mTitleImageIcon = null;
    target.mResponseRecycle = null;
    target.mResponseNumRecycle = null;
    target.backDescription = null;
    target.mWxButton = null;
    target.emptyViewLayout = null;
    target.emptyText = null;

    // Removing listeners drops the references each anonymous listener holds to the fragment.
    titleNameView.setOnClickListener(null);
    titleNameView = null;
    backDescriptionView.setOnClickListener(null);
    backDescriptionView = null;
    practiceButtonView.setOnClickListener(null);
    practiceButtonView = null;
    titleNameLayoutView.setOnClickListener(null);
    titleNameLayoutView = null;
  }
}
