/*
 * Uses ButterKnife's helpers to wire LivePlayerActivity's view fields and click handlers to the
 * views of its layout. The constructor looks up each required view by id and casts it to the
 * field's type. Taps on five of those views are routed to the activity's single onViewClicked
 * method through debouncing listeners. The five views are also held here so unbind can detach
 * their listeners. unbind nulls every field it set and can run only once; a second call throws.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class LivePlayerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means the bindings are already released.
   */
  private LivePlayerActivity target;

  /**
   * Held only so unbind can remove the click listener; the left, share and more views have no
   * target field and are reachable only through these.
   */
  private View questionAreaLayoutView;

  private View sendMessageView;

  private View ivLiveLeftView;

  private View ivLiveShareView;

  private View ivMoreView;

  public LivePlayerActivity_ViewBinding(LivePlayerActivity target) {
    // Activity form: it binds against the window's decor view, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LivePlayerActivity_ViewBinding(final LivePlayerActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is absent from source or the view has the wrong
    // type; the quoted text only names the member in that error.
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'layout_container'", RelativeLayout.class);
    View view;
    // One lookup serves both the field and the click binding; castView then checks the type for
    // the field.
    view = Utils.findRequiredView(source, R.id.question_area_layout, "field 'mQuestionLayout' and method 'onViewClicked'");
    target.mQuestionLayout = Utils.castView(view, R.id.question_area_layout, "field 'mQuestionLayout'", LinearLayout.class);
    questionAreaLayoutView = view;
    // Debouncing drops rapid repeated taps. All five clickable views share onViewClicked, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.messageActivityBottomLayout, "field 'mMessageLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_message, "field 'tvSend' and method 'onViewClicked'");
    // Stored as the plain View, with no type cast.
    target.tvSend = view;
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.comment_area, "field 'messageTextView'", EditText.class);
    target.mQuestionImage = Utils.findRequiredViewAsType(source, R.id.question_image, "field 'mQuestionImage'", ImageView.class);
    target.mQuestionArea = Utils.findRequiredViewAsType(source, R.id.question_area, "field 'mQuestionArea'", WxTextView.class);
    target.record_title_bar = Utils.findRequiredViewAsType(source, R.id.record_title_bar, "field 'record_title_bar'", FrameLayout.class);
    target.mVideoPlayLayout = Utils.findRequiredViewAsType(source, R.id.video_play_layout, "field 'mVideoPlayLayout'", RelativeLayout.class);
    target.mLivePlayer = Utils.findRequiredViewAsType(source, R.id.live_player, "field 'mLivePlayer'", LivePlayVideoPlayer.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", SuperPlayerView.class);
    // Bound for clicks only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_live_play_left, "method 'onViewClicked'");
    ivLiveLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_play_share, "method 'onViewClicked'");
    ivLiveShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LivePlayerActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no view references after unbinding.
    target.layout_container = null;
    target.mQuestionLayout = null;
    target.mMessageLayout = null;
    target.tvSend = null;
    target.messageTextView = null;
    target.mQuestionImage = null;
    target.mQuestionArea = null;
    target.record_title_bar = null;
    target.mVideoPlayLayout = null;
    target.mLivePlayer = null;
    target.mVideoPlayer = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    questionAreaLayoutView.setOnClickListener(null);
    questionAreaLayoutView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    ivLiveLeftView.setOnClickListener(null);
    ivLiveLeftView = null;
    ivLiveShareView.setOnClickListener(null);
    ivLiveShareView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
