/*
 * Connects AddScoreFragment's annotated fields and click handler to views in the inflated layout,
 * and undoes that link on unbind. The constructor fills seekBar and seeNum and sends clicks on the
 * comment view to onCLick through a debouncing listener. unbind clears those fields, detaches the
 * listener and drops its references.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AddScoreFragment_ViewBinding implements Unbinder {
  private AddScoreFragment target;

  /**
   * Kept so unbind can remove the click listener that the constructor installed.
   */
  private View commentView;

  public AddScoreFragment_ViewBinding(final AddScoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain these ids with these view classes.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.seeNum = Utils.findRequiredViewAsType(source, R.id.see_num, "field 'seeNum'", WxTextView.class);
    view = Utils.findRequiredView(source, R.id.comment, "method 'onCLick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddScoreFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.seeNum = null;

    commentView.setOnClickListener(null);
    commentView = null;
  }
}
