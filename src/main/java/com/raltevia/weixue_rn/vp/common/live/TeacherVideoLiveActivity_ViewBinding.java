/*
 * Connects the teacher live-broadcast screen's views to the fields of TeacherVideoLiveActivity and
 * routes their clicks to its onClick. The constructor looks up each view by id inside the source
 * view and stores it on the target. Clickable views are also kept in this binder's own view fields
 * so that unbind can detach their listeners later. The layout must already be inflated before
 * construction, because every lookup is required and a missing or wrongly typed view stops binding
 * with an exception. unbind undoes everything once and leaves the binder unusable.
 */
package com.raltevia.weixue_rn.vp.common.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.WxloadingView;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class TeacherVideoLiveActivity_ViewBinding implements Unbinder {
  private TeacherVideoLiveActivity target;

  /**
   * Each of these view fields holds one view that received a click listener, so that unbind can
   * remove that listener; they stay non-null until unbind runs.
   */
  private View view7f090a68;

  private View view7f090d40;

  private View view7f09013e;

  private View view7f090daf;

  private View view7f0905be;

  private View view7f09058c;

  private View view7f09060c;

  private View view7f090575;

  private View view7f090d42;

  private View view7f090d43;

  private View view7f09056f;

  private View view7f090a67;

  private View view7f09057f;

  /**
   * Binds against the activity's window decor view, so lookups search the whole window; the
   * content view must already be set or the first required lookup fails.
   */
  public TeacherVideoLiveActivity_ViewBinding(TeacherVideoLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs top to bottom and stops at the first failure, so fields before a missing view are
   * already assigned while later ones stay null.
   */
  public TeacherVideoLiveActivity_ViewBinding(final TeacherVideoLiveActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent; castView then checks that the view is an ImageView, so a type change in the layout
    // fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.rtmproom_im_model_show, "field 'rtmproom_im_model_show' and method 'onClick'");
    target.rtmproom_im_model_show = Utils.castView(view, R.id.rtmproom_im_model_show, "field 'rtmproom_im_model_show'", ImageView.class);
    view7f090a68 = view;
    // The debouncing listener ignores a further click on any debounced view until the main thread
    // has run the re-enable step posted after the current one. Every handler forwards to the
    // single target.onClick, which must tell the views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A view without a click handler is found and cast in one call and is not kept by the binder,
    // since there is no listener to remove.
    target.tv_time_hint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'tv_time_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_start, "field 'tv_live_start' and method 'onClick'");
    target.tv_live_start = Utils.castView(view, R.id.tv_live_start, "field 'tv_live_start'", TextView.class);
    view7f090d40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_warm_prompt = Utils.findRequiredViewAsType(source, R.id.tv_warm_prompt, "field 'tv_warm_prompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box_create_playback, "field 'box_create_playback' and method 'onClick'");
    target.box_create_playback = Utils.castView(view, R.id.box_create_playback, "field 'box_create_playback'", WxCheckBox.class);
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_text, "field 'tv_send_text' and method 'onClick'");
    target.tv_send_text = Utils.castView(view, R.id.tv_send_text, "field 'tv_send_text'", TextView.class);
    view7f090daf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_wait_live = Utils.findRequiredViewAsType(source, R.id.layout_wait_live, "field 'layout_wait_live'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f0905be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish_live, "field 'iv_finish_live' and method 'onClick'");
    target.iv_finish_live = Utils.castView(view, R.id.iv_finish_live, "field 'iv_finish_live'", ImageView.class);
    view7f09058c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layout_toolbar'", LinearLayout.class);
    target.layout_live_finish = Utils.findRequiredViewAsType(source, R.id.layout_live_finish, "field 'layout_live_finish'", LinearLayout.class);
    target.course_image = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'course_image'", WxImageView.class);
    target.course_title = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'course_title'", WxTextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_student_num = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tv_student_num'", TextView.class);
    target.tv_finish_is_record = Utils.findRequiredViewAsType(source, R.id.tv_finish_is_record, "field 'tv_finish_is_record'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_finish_course_detail, "field 'layout_finish_course_detail' and method 'onClick'");
    target.layout_finish_course_detail = Utils.castView(view, R.id.layout_finish_course_detail, "field 'layout_finish_course_detail'", LinearLayout.class);
    view7f09060c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_living_tip = Utils.findRequiredViewAsType(source, R.id.layout_living_tip, "field 'layout_living_tip'", LinearLayout.class);
    // v_red_circle is kept as a plain View, so no type check is made on it.
    target.v_red_circle = Utils.findRequiredView(source, R.id.v_red_circle, "field 'v_red_circle'");
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", WxloadingView.class);
    target.layout_load_progress = Utils.findRequiredViewAsType(source, R.id.layout_load_progress, "field 'layout_load_progress'", FrameLayout.class);
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    target.tv_listen_num = Utils.findRequiredViewAsType(source, R.id.tv_listen_num, "field 'tv_listen_num'", TextView.class);
    target.tv_try_agin = Utils.findRequiredViewAsType(source, R.id.tv_try_agin, "field 'tv_try_agin'", TextView.class);
    target.tv_live_countdown = Utils.findRequiredViewAsType(source, R.id.tv_live_countdown, "field 'tv_live_countdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_is_record = Utils.findRequiredViewAsType(source, R.id.layout_is_record, "field 'layout_is_record'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_live_to_continue, "field 'tv_live_to_continue' and method 'onClick'");
    target.tv_live_to_continue = Utils.castView(view, R.id.tv_live_to_continue, "field 'tv_live_to_continue'", TextView.class);
    view7f090d42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_to_finish, "field 'tv_live_to_finish' and method 'onClick'");
    target.tv_live_to_finish = Utils.castView(view, R.id.tv_live_to_finish, "field 'tv_live_to_finish'", TextView.class);
    view7f090d43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_network = Utils.findRequiredViewAsType(source, R.id.layout_network, "field 'layout_network'", LinearLayout.class);
    target.tv_liuliang_data = Utils.findRequiredViewAsType(source, R.id.tv_liuliang_data, "field 'tv_liuliang_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_action_relation, "field 'iv_action_relation' and method 'onClick'");
    target.iv_action_relation = Utils.castView(view, R.id.iv_action_relation, "field 'iv_action_relation'", ImageView.class);
    view7f09056f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_network_type = Utils.findRequiredViewAsType(source, R.id.iv_network_type, "field 'iv_network_type'", ImageView.class);
    // This view and iv_close_page only get a click handler; the target has no field for either, so
    // the binder's own field is the only reference used to remove the listener.
    view = Utils.findRequiredView(source, R.id.rtmproom_camera_switcher_btn, "method 'onClick'");
    view7f090a67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_page, "method 'onClick'");
    view7f09057f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws.
   */
  @Override
  public void unbind() {
    TeacherVideoLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else makes any later call fail at the check above.
    this.target = null;

    // Nulling the target's view fields drops its references to the views; code in the activity
    // that reads these fields after unbind sees null.
    target.rtmproom_im_model_show = null;
    target.tv_time_hint = null;
    target.tv_live_start = null;
    target.tv_warm_prompt = null;
    target.box_create_playback = null;
    target.tv_send_text = null;
    target.layout_wait_live = null;
    target.tv_title = null;
    target.iv_share = null;
    target.iv_finish_live = null;
    target.layout_toolbar = null;
    target.layout_live_finish = null;
    target.course_image = null;
    target.course_title = null;
    target.tv_duration = null;
    target.tv_student_num = null;
    target.tv_finish_is_record = null;
    target.layout_finish_course_detail = null;
    target.layout_living_tip = null;
    target.v_red_circle = null;
    target.loading_view = null;
    target.layout_load_progress = null;
    target.tv_live_time = null;
    target.tv_listen_num = null;
    target.tv_try_agin = null;
    target.tv_live_countdown = null;
    target.iv_back = null;
    target.layout_is_record = null;
    target.tv_live_to_continue = null;
    target.tv_live_to_finish = null;
    target.layout_network = null;
    target.tv_liuliang_data = null;
    target.iv_action_relation = null;
    target.iv_network_type = null;

    // Each stored view has its listener removed before its reference is dropped, because the
    // listener holds the target and would keep it reachable from the view.
    view7f090a68.setOnClickListener(null);
    view7f090a68 = null;
    view7f090d40.setOnClickListener(null);
    view7f090d40 = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f090daf.setOnClickListener(null);
    view7f090daf = null;
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f09058c.setOnClickListener(null);
    view7f09058c = null;
    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
    view7f090575.setOnClickListener(null);
    view7f090575 = null;
    view7f090d42.setOnClickListener(null);
    view7f090d42 = null;
    view7f090d43.setOnClickListener(null);
    view7f090d43 = null;
    view7f09056f.setOnClickListener(null);
    view7f09056f = null;
    view7f090a67.setOnClickListener(null);
    view7f090a67 = null;
    view7f09057f.setOnClickListener(null);
    view7f09057f = null;
  }
}
