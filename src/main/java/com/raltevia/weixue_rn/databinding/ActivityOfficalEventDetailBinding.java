/*
 * Binds the event-detail screen, which pairs a swipe-to-refresh list with a message input area
 * (comment field, question text and image, send label) and a panel frame. The two inflate methods
 * produce a root view and defer to bind. bind performs eleven id lookups in a fixed order,
 * stopping at the first failure and reporting that id. Nothing is shared between instances: each
 * bind call returns a new object pointing at the views of the root it was given.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityOfficalEventDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentArea;

  @NonNull
  public final FrameLayout flPanel;

  @NonNull
  public final LinearLayout imTextLayout;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final WxTextView questionArea;

  @NonNull
  public final LinearLayout questionAreaLayout;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final WxTextView sendMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView wxrecyclerview;

  /**
   * The parameter order matches the lookup order in bind, and bind has null-checked every
   * argument.
   */
  private ActivityOfficalEventDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentArea, @NonNull FrameLayout flPanel,
      @NonNull LinearLayout imTextLayout, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llRoot, @NonNull WxTextView questionArea,
      @NonNull LinearLayout questionAreaLayout, @NonNull ImageView questionImage,
      @NonNull WxTextView sendMessage, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.commentArea = commentArea;
    this.flPanel = flPanel;
    this.imTextLayout = imTextLayout;
    this.llMessage = llMessage;
    this.llRoot = llRoot;
    this.questionArea = questionArea;
    this.questionAreaLayout = questionAreaLayout;
    this.questionImage = questionImage;
    this.sendMessage = sendMessage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficalEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficalEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards makes the return value the layout's
    // own root whatever attachToParent is, so bind always gets the view it must cast.
    View root = inflater.inflate(R.layout.activity_offical_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficalEventDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the failure message reports the view just searched
    // for. If question_image is absent, for instance, the seven views before it were found and the
    // last three are never looked up.
    missingId: {
      id = R.id.comment_area;
      TextView commentArea = rootView.findViewById(id);
      if (commentArea == null) {
        break missingId;
      }

      id = R.id.fl_panel;
      FrameLayout flPanel = rootView.findViewById(id);
      if (flPanel == null) {
        break missingId;
      }

      id = R.id.im_text_layout;
      LinearLayout imTextLayout = rootView.findViewById(id);
      if (imTextLayout == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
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

      id = R.id.send_message;
      WxTextView sendMessage = rootView.findViewById(id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.wxrecyclerview;
      RecyclerView wxrecyclerview = rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root of another type then throws
      // ClassCastException rather than the missing-view error.
      return new ActivityOfficalEventDetailBinding((LinearLayout) rootView, commentArea, flPanel,
          imTextLayout, llMessage, llRoot, questionArea, questionAreaLayout, questionImage,
          sendMessage, swipeRefreshLayout, wxrecyclerview);
    }
    // Reached only by a break, since the labeled block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
