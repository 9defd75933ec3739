/*
 * Binds PlayVoiceActivity's views to its fields with ButterKnife, and sends clicks on the record
 * image and on the fl_layout container to the activity's onViewClicked. The constructor looks up
 * each view under a source root. It keeps the two clickable views so unbind can later detach their
 * listeners, and unbind then clears every bound field. A binding instance can be unbound only
 * once.
 */
package com.raltevia.weixue_rn.vp.user.homepage.record.play;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

import pl.droidsonroids.gif.GifImageView;

public class PlayVoiceActivity_ViewBinding implements Unbinder {
  private PlayVoiceActivity target;

  /**
   * Held only so unbind can remove the click listener on the record image, since that listener
   * captures the activity.
   */
  private View view7f0901ef;

  private View view7f09030a;

  public PlayVoiceActivity_ViewBinding(PlayVoiceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PlayVoiceActivity_ViewBinding(final PlayVoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type. A layout change that drops one of these ids therefore fails here, at
    // bind time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gifImageView'", GifImageView.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    view7f0901ef = view;
    // Both clickable views call the same onViewClicked and pass the clicked view, which is all the
    // activity gets to tell them apart. The debouncing listener ignores further clicks until the
    // main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_layout, "method 'onViewClicked'");
    view7f09030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayVoiceActivity target = this.target;
    // A second unbind call lands here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivEdit = null;
    target.tvDate = null;
    target.tvDuration = null;
    target.gifImageView = null;
    target.tvAlert = null;
    target.ivRecord = null;
    target.tvTime = null;
    target.llEdit = null;

    // Removing the listeners drops their hold on the activity, so views that outlive it no longer
    // keep it reachable.
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f09030a.setOnClickListener(null);
    view7f09030a = null;
  }
}
