/*
 * Connects the record screen's layout to a RecordVoiceActivity. The constructor looks up each view
 * by id and stores it in the activity's fields. It also attaches click listeners that forward taps
 * on the record, finish, delete and frame views to target.onViewClicked. Those four clicked views
 * are also held here so that unbind() can detach their listeners. unbind() may run only once, and
 * afterwards the activity's view fields are null.
 */
package com.raltevia.weixue_rn.vp.user.homepage.record;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

import pl.droidsonroids.gif.GifImageView;

public class RecordVoiceActivity_ViewBinding implements Unbinder {
  private RecordVoiceActivity target;

  /**
   * The four view fields keep the views that received click listeners; unbind() needs them to
   * remove those listeners, because the activity's own fields are cleared first.
   */
  private View view2131297710;

  private View view2131297675;

  private View view2131297671;

  private View view2131297327;

  public RecordVoiceActivity_ViewBinding(RecordVoiceActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must be present in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public RecordVoiceActivity_ViewBinding(final RecordVoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is absent or the view has
    // another type, so a layout that drops one of these ids breaks construction.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    view2131297710 = view;
    // The debouncing listener drops rapid repeat clicks, and the passed view lets onViewClicked
    // tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gifImageView'", GifImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_del, "field 'ivDelete'", ImageView.class);
    view2131297671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_layout, "field 'flLayout' and method 'onViewClicked'");
    target.flLayout = Utils.castView(view, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordVoiceActivity target = this.target;
    // Clearing target before the fields makes a second call fail here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivRecord = null;
    target.ivFinish = null;
    target.tvAlert = null;
    target.tvTime = null;
    target.gifImageView = null;
    target.ivEdit = null;
    target.ivDelete = null;
    target.rlEdit = null;
    target.flLayout = null;

    // Removing the listeners drops the views' hold on the anonymous classes, which capture the
    // activity.
    view2131297710.setOnClickListener(null);
    view2131297710 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
    view2131297671.setOnClickListener(null);
    view2131297671 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
  }
}
