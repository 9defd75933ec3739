/*
 * Binds the live-player screen: a live player and a video player, a cover image, a pager with its
 * indicator, two comment lists, a comment input row with send and picture buttons, and several
 * icon buttons. inflate builds the tree and passes it to bind, which resolves twenty-six child ids
 * in field order. bind exposes the root twice, as rootView and as contentRl. It either returns a
 * complete instance or throws on the first absent id, so code using the fields needs no null
 * checks.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.live.audience.LivePlayVideoPlayer;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.tencent.liteav.demo.play.SuperPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOpenCourseLivePlayerBinding implements ViewBinding {
  /**
   * Also held in contentRl; both names refer to the one object bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buyVip;

  @NonNull
  public final WxEditText commentArea;

  @NonNull
  public final RecyclerView commentRecycle;

  /**
   * Not looked up by id: bind assigns the root itself, so this is always the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ImageView ivCommentClose;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final ImageView ivSendPic;

  @NonNull
  public final LinearLayout layoutBarrage;

  @NonNull
  public final LinearLayout layoutCommentAll;

  @NonNull
  public final FrameLayout layoutPlayback;

  @NonNull
  public final LivePlayVideoPlayer livePlayer;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final WxImageView mainCover;

  @NonNull
  public final LinearLayout messageActivityBottomLayout;

  @NonNull
  public final WxTextView questionArea;

  @NonNull
  public final LinearLayout questionAreaLayout;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final RecyclerView recycleCommentAll;

  @NonNull
  public final WxTextView sendMessage;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView showCommentButton;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvStatusLearnNum;

  @NonNull
  public final RelativeLayout videoPlayLayout;

  @NonNull
  public final SuperPlayerView videoPlayer;

  /**
   * Typed as plain View, so only base View operations are available without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The argument order follows field declaration order; bind passes the root twice, once as
   * rootView and once as contentRl.
   */
  private ActivityOpenCourseLivePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buyVip, @NonNull WxEditText commentArea,
      @NonNull RecyclerView commentRecycle, @NonNull RelativeLayout contentRl,
      @NonNull ImageView ivCommentClose, @NonNull ImageView ivLeftBack,
      @NonNull ImageView ivSendPic, @NonNull LinearLayout layoutBarrage,
      @NonNull LinearLayout layoutCommentAll, @NonNull FrameLayout layoutPlayback,
      @NonNull LivePlayVideoPlayer livePlayer, @NonNull MagicIndicator magicIndicator,
      @NonNull WxImageView mainCover, @NonNull LinearLayout messageActivityBottomLayout,
      @NonNull WxTextView questionArea, @NonNull LinearLayout questionAreaLayout,
      @NonNull ImageView questionImage, @NonNull RecyclerView recycleCommentAll,
      @NonNull WxTextView sendMessage, @NonNull ImageView share,
      @NonNull ImageView showCommentButton, @NonNull TextView tvCommentCount,
      @NonNull TextView tvStatusLearnNum, @NonNull RelativeLayout videoPlayLayout,
      @NonNull SuperPlayerView videoPlayer, @NonNull View viewLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buyVip = buyVip;
    this.commentArea = commentArea;
    this.commentRecycle = commentRecycle;
    this.contentRl = contentRl;
    this.ivCommentClose = ivCommentClose;
    this.ivLeftBack = ivLeftBack;
    this.ivSendPic = ivSendPic;
    this.layoutBarrage = layoutBarrage;
    this.layoutCommentAll = layoutCommentAll;
    this.layoutPlayback = layoutPlayback;
    this.livePlayer = livePlayer;
    this.magicIndicator = magicIndicator;
    this.mainCover = mainCover;
    this.messageActivityBottomLayout = messageActivityBottomLayout;
    this.questionArea = questionArea;
    this.questionAreaLayout = questionAreaLayout;
    this.questionImage = questionImage;
    this.recycleCommentAll = recycleCommentAll;
    this.sendMessage = sendMessage;
    this.share = share;
    this.showCommentButton = showCommentButton;
    this.tvCommentCount = tvCommentCount;
    this.tvStatusLearnNum = tvStatusLearnNum;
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
  public static ActivityOpenCourseLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenCourseLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root; attaching is done
    // separately. A true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_open_course_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The caller must pass a view inflated from this layout, or one with the same ids; otherwise the
   * first absent id causes the exception below.
   */
  @NonNull
  public static ActivityOpenCourseLivePlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so the failure path can name it; findViewById searches
    // the root and its descendants and returns the first match.
    missingId: {
      id = R.id.buy_vip;
      ImageView buyVip = rootView.findViewById(id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.comment_area;
      WxEditText commentArea = rootView.findViewById(id);
      if (commentArea == null) {
        break missingId;
      }

      id = R.id.comment_recycle;
      RecyclerView commentRecycle = rootView.findViewById(id);
      if (commentRecycle == null) {
        break missingId;
      }

      // The root is cast instead of searched for, and id is not updated, so this step never takes
      // the missing-view path. A root that is not a RelativeLayout throws ClassCastException here,
      // before the remaining lookups run.
      RelativeLayout contentRl = (RelativeLayout) rootView;

      id = R.id.iv_comment_close;
      ImageView ivCommentClose = rootView.findViewById(id);
      if (ivCommentClose == null) {
        break missingId;
      }

      id = R.id.ivLeftBack;
      ImageView ivLeftBack = rootView.findViewById(id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_send_pic;
      ImageView ivSendPic = rootView.findViewById(id);
      if (ivSendPic == null) {
        break missingId;
      }

      id = R.id.layout_barrage;
      LinearLayout layoutBarrage = rootView.findViewById(id);
      if (layoutBarrage == null) {
        break missingId;
      }

      id = R.id.layout_comment_all;
      LinearLayout layoutCommentAll = rootView.findViewById(id);
      if (layoutCommentAll == null) {
        break missingId;
      }

      id = R.id.layout_playback;
      FrameLayout layoutPlayback = rootView.findViewById(id);
      if (layoutPlayback == null) {
        break missingId;
      }

      // live_player and video_player are checked separately, so the layout must contain both
      // player views for bind to succeed.
      id = R.id.live_player;
      LivePlayVideoPlayer livePlayer = rootView.findViewById(id);
      if (livePlayer == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.main_cover;
      WxImageView mainCover = rootView.findViewById(id);
      if (mainCover == null) {
        break missingId;
      }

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

      id = R.id.recycle_comment_all;
      RecyclerView recycleCommentAll = rootView.findViewById(id);
      if (recycleCommentAll == null) {
        break missingId;
      }

      id = R.id.send_message;
      WxTextView sendMessage = rootView.findViewById(id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.show_comment_button;
      ImageView showCommentButton = rootView.findViewById(id);
      if (showCommentButton == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_status_learn_num;
      TextView tvStatusLearnNum = rootView.findViewById(id);
      if (tvStatusLearnNum == null) {
        break missingId;
      }

      id = R.id.video_play_layout;
      RelativeLayout videoPlayLayout = rootView.findViewById(id);
      if (videoPlayLayout == null) {
        break missingId;
      }

      // Suppose every view up to video_play_layout exists but video_player does not. The break
      // leaves id equal to R.id.video_player, view_line and view_pager are never looked up, and
      // the exception names video_player.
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

      // Reached only when all twenty-six lookups returned non-null; this second cast of the same
      // root cannot fail, because the earlier cast already succeeded.
      return new ActivityOpenCourseLivePlayerBinding((RelativeLayout) rootView, buyVip,
          commentArea, commentRecycle, contentRl, ivCommentClose, ivLeftBack, ivSendPic,
          layoutBarrage, layoutCommentAll, layoutPlayback, livePlayer, magicIndicator, mainCover,
          messageActivityBottomLayout, questionArea, questionAreaLayout, questionImage,
          recycleCommentAll, sendMessage, share, showCommentButton, tvCommentCount, tvStatusLearnNum,
          videoPlayLayout, videoPlayer, viewLine, viewPager);
    }
    // Reached only through a break; getResourceName turns the integer id back into its
    // package-qualified name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, so a layout missing several views needs one failing
    // call per view to reveal them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
