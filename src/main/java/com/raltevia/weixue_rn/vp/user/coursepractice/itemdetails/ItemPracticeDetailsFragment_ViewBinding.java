/*
 * Wires ItemPracticeDetailsFragment's views from its root view by id and routes taps on the start
 * button to the fragment's onClick through a debouncing listener. unbind nulls each bound field
 * and detaches that listener, and it can run only once per binding.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.itemdetails;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class ItemPracticeDetailsFragment_ViewBinding implements Unbinder {
  private ItemPracticeDetailsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the fragment's
   * mButton field has been nulled.
   */
  private View startPracticeView;

  public ItemPracticeDetailsFragment_ViewBinding(final ItemPracticeDetailsFragment target,
      View source) {
    this.target = target;

    target.mQuestionNum = Utils.findRequiredViewAsType(source, R.id.question_num, "field 'mQuestionNum'", WxTextView.class);
    target.mDescriptionIcon = Utils.findRequiredViewAsType(source, R.id.description_icon, "field 'mDescriptionIcon'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", WxTextView.class);
    target.practiceDescription = Utils.findRequiredViewAsType(source, R.id.practice_description, "field 'practiceDescription'", ImageView.class);
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    View view;
    // Looked up once as a plain View so that it serves both as the mButton field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.start_practice, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.start_practice, "field 'mButton'", WxButton.class);
    startPracticeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself. This sits on
    // top of the fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ItemPracticeDetailsFragment target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionNum = null;
    target.mDescriptionIcon = null;
    target.mDescription = null;
    target.practiceDescription = null;
    target.mWxViewPager = null;
    target.mButton = null;

    // Removing the listener ensures the view no longer holds a path back to target after unbind.
    startPracticeView.setOnClickListener(null);
    startPracticeView = null;
  }
}
