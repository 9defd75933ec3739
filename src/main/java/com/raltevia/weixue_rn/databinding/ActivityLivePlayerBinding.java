/*
 * Binds the activity_live_player layout. Its RelativeLayout root holds a LivePlayVideoPlayer, a
 * SuperPlayerView, a MagicIndicator with a ViewPager, a comment input, a question area and several
 * image views. inflate creates the tree, and bind resolves seventeen children by id in declaration
 * order before constructing the object. The first null lookup aborts with an exception naming that
 * id. contentRl is not looked up but is the root itself, so it and getRoot() refer to the same
 * view. All fields are final and set once, so each binding describes one inflated tree.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.live.audience.LivePlayVideoPlayer;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.tencent.liteav.demo.play.SuperPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLivePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WxEditText commentArea;

  /**
   * Holds the root RelativeLayout itself rather than a child, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final LinearLayout imTextLayout;

  @NonNull
  public final ImageView ivLivePlayLeft;

  @NonNull
  public final ImageView ivLivePlayShare;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LivePlayVideoPlayer livePlayer;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout messageActivityBottomLayout;

  @NonNull
  public final WxTextView questionArea;

  @NonNull
  public final LinearLayout questionAreaLayout;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final FrameLayout recordTitleBar;

  @NonNull
  public final WxTextView sendMessage;

  @NonNull
  public final RelativeLayout videoPlayLayout;

  @NonNull
  public final SuperPlayerView videoPlayer;

  /**
   * Typed as plain View, so any view class carrying the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private; instances come only from bind, which passes only non-null
   * arguments.
   */
  private ActivityLivePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull WxEditText commentArea, @NonNull RelativeLayout contentRl,
      @NonNull LinearLayout imTextLayout, @NonNull ImageView ivLivePlayLeft,
      @NonNull ImageView ivLivePlayShare, @NonNull ImageView ivMore,
      @NonNull LivePlayVideoPlayer livePlayer, @NonNull MagicIndicator magicIndicator,
      @NonNull LinearLayout messageActivityBottomLayout, @NonNull WxTextView questionArea,
      @NonNull LinearLayout questionAreaLayout, @NonNull ImageView questionImage,
      @NonNull FrameLayout recordTitleBar, @NonNull WxTextView sendMessage,
      @NonNull RelativeLayout videoPlayLayout, @NonNull SuperPlayerView videoPlayer,
      @NonNull View viewLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commentArea = commentArea;
    this.contentRl = contentRl;
    this.imTextLayout = imTextLayout;
    this.ivLivePlayLeft = ivLivePlayLeft;
    this.ivLivePlayShare = ivLivePlayShare;
    this.ivMore = ivMore;
    this.livePlayer = livePlayer;
    this.magicIndicator = magicIndicator;
    this.messageActivityBottomLayout = messageActivityBottomLayout;
    this.questionArea = questionArea;
    this.questionAreaLayout = questionAreaLayout;
    this.questionImage = questionImage;
    this.recordTitleBar = recordTitleBar;
    this.sendMessage = sendMessage;
    this.videoPlayLayout = videoPlayLayout;
    this.videoPlayer = videoPlayer;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from one; callers attach
    // getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is attached only by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the missing view. Lookups
    // run in field order: if question_area and view_pager are both absent, the message names
    // question_area.
    missingId: {
      id = R.id.comment_area;
      WxEditText commentArea = rootView.findViewById(id);
      if (commentArea == null) {
        break missingId;
      }

      // No lookup and no id change happen here, because the content container is the root cast to
      // RelativeLayout. A root of another type throws ClassCastException at this line, before any
      // later lookup.
      RelativeLayout contentRl = (RelativeLayout) rootView;

      id = R.id.im_text_layout;
      LinearLayout imTextLayout = rootView.findViewById(id);
      if (imTextLayout == null) {
        break missingId;
      }

      id = R.id.iv_live_play_left;
      ImageView ivLivePlayLeft = rootView.findViewById(id);
      if (ivLivePlayLeft == null) {
        break missingId;
      }

      id = R.id.iv_live_play_share;
      ImageView ivLivePlayShare = rootView.findViewById(id);
      if (ivLivePlayShare == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.live_player;
      // findViewById checks the root itself, then its descendants, and returns the first view with
      // this id.
      LivePlayVideoPlayer livePlayer = rootView.findViewById(id);
      if (livePlayer == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it. Renaming it in the layout means
      // updating this reference too.
      id = R.id.messageActivityBottomLayout;
      LinearLayout messageActivityBottomLayout = rootView.findViewById(id);
      if (messageActivityBottomLayout == null) {
        break missingId;
      }

      id = R.id.question_area;
      WxTextView questionArea = rootView.findViewById(id);
      if (questionArea == null) {
        break missingId;
      }

      id = R.id.question_area_layout;
      LinearLayout questionAreaLayout = rootView.findViewById(id);
      if (questionAreaLayout == null) {
        break missingId;
      }

      id = R.id.question_image;
      ImageView questionImage = rootView.findViewById(id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.record_title_bar;
      FrameLayout recordTitleBar = rootView.findViewById(id);
      if (recordTitleBar == null) {
        break missingId;
      }

      id = R.id.send_message;
      WxTextView sendMessage = rootView.findViewById(id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.video_play_layout;
      RelativeLayout videoPlayLayout = rootView.findViewById(id);
      if (videoPlayLayout == null) {
        break missingId;
      }

      // videoPlayer and livePlayer are separate views with separate ids; both must be present for
      // bind to succeed.
      id = R.id.video_player;
      SuperPlayerView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null; the root cast repeats the one
      // made for contentRl.
      return new ActivityLivePlayerBinding((RelativeLayout) rootView, commentArea, contentRl,
          imTextLayout, ivLivePlayLeft, ivLivePlayShare, ivMore, livePlayer, magicIndicator,
          messageActivityBottomLayout, questionArea, questionAreaLayout, questionImage,
          recordTitleBar, sendMessage, videoPlayLayout, videoPlayer, viewLine, viewPager);
    }
    // Resolves the numeric id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
