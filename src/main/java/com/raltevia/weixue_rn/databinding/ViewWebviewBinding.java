/*
 * Holds typed references to the nineteen child views of the view_webview layout, which include a
 * WebView, a ProgressBar, and several title bar image and text views, plus its LinearLayout root.
 * Both inflate methods funnel into bind, which finds each child by id in declaration order. If
 * every lookup succeeds, bind passes all of them to the private constructor. If any lookup fails,
 * bind stops at the first missing id and throws a NullPointerException naming it, so no partially
 * filled binding ever exists.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

/**
 * A view binding class for the XML layout file R.layout.view_webview.
 */
public final class ViewWebviewBinding implements ViewBinding {

  /**
   * Top-level view handed back by getRoot, the same object given to bind, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /** Corrisponding property of Id: {@link R.id#ivLeftBack2}. */
  @NonNull
  public final ImageView ivLeftBack2;

  /** Corrisponding property of Id: {@link R.id#ivRightComplete2}. */
  @NonNull
  public final ImageView ivRightComplete2;

  /** Corrisponding property of Id: {@link R.id#ivRightComplete21}. */
  @NonNull
  public final ImageView ivRightComplete21;

  /** Corrisponding property of Id: {@link R.id#ivRightMiddle2}. */
  @NonNull
  public final ImageView ivRightMiddle2;

  /** Corrisponding property of Id: {@link R.id#ivRightMiddle_count2}. */
  @NonNull
  public final TextView ivRightMiddleCount2;

  /** Corrisponding property of Id: {@link R.id#llLeftGoBack2}. */
  @NonNull
  public final LinearLayout llLeftGoBack2;

  /** Corrisponding property of Id: {@link R.id#llRight2}. */
  @NonNull
  public final LinearLayout llRight2;

  /** Corrisponding property of Id: {@link R.id#need_comment_count2}. */
  @NonNull
  public final TextView needCommentCount2;

  /** Corrisponding property of Id: {@link R.id#rl_content2}. */
  @NonNull
  public final RelativeLayout rlContent2;

  /** Corrisponding property of Id: {@link R.id#small_image2}. */
  @NonNull
  public final ImageView smallImage2;

  /** Corrisponding property of Id: {@link R.id#titleline2}. */
  @NonNull
  public final View titleline2;

  /** Corrisponding property of Id: {@link R.id#tvCenterTitle2}. */
  @NonNull
  public final TextView tvCenterTitle2;

  /** Corrisponding property of Id: {@link R.id#tvLeftBack2}. */
  @NonNull
  public final TextView tvLeftBack2;

  /** Corrisponding property of Id: {@link R.id#tv_left_count2}. */
  @NonNull
  public final TextView tvLeftCount2;

  /** Corrisponding property of Id: {@link R.id#tvRightComplete2}. */
  @NonNull
  public final TextView tvRightComplete2;

  /** Corrisponding property of Id: {@link R.id#tvRightCount2}. */
  @NonNull
  public final TextView tvRightCount2;

  /** Corrisponding property of Id: {@link R.id#tvRightText2}. */
  @NonNull
  public final TextView tvRightText2;

  /** Corrisponding property of Id: {@link R.id#view_webView}. */
  @NonNull
  public final WebView viewWebView;

  /** Corrisponding property of Id: {@link R.id#view_webview_progress}. */
  @NonNull
  public final ProgressBar viewWebviewProgress;


  /**
   * Private, so only bind can create instances, and only after confirming all nineteen children
   * are present.
   */
  private ViewWebviewBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftBack2,
      @NonNull ImageView ivRightComplete2,
      @NonNull ImageView ivRightComplete21,
      @NonNull ImageView ivRightMiddle2,
      @NonNull TextView ivRightMiddleCount2,
      @NonNull LinearLayout llLeftGoBack2,
      @NonNull LinearLayout llRight2,
      @NonNull TextView needCommentCount2,
      @NonNull RelativeLayout rlContent2,
      @NonNull ImageView smallImage2,
      @NonNull View titleline2,
      @NonNull TextView tvCenterTitle2,
      @NonNull TextView tvLeftBack2,
      @NonNull TextView tvLeftCount2,
      @NonNull TextView tvRightComplete2,
      @NonNull TextView tvRightCount2,
      @NonNull TextView tvRightText2,
      @NonNull WebView viewWebView,
      @NonNull ProgressBar viewWebviewProgress
  ) {
    this.rootView = rootView;
    this.ivLeftBack2 = ivLeftBack2;
    this.ivRightComplete2 = ivRightComplete2;
    this.ivRightComplete21 = ivRightComplete21;
    this.ivRightMiddle2 = ivRightMiddle2;
    this.ivRightMiddleCount2 = ivRightMiddleCount2;
    this.llLeftGoBack2 = llLeftGoBack2;
    this.llRight2 = llRight2;
    this.needCommentCount2 = needCommentCount2;
    this.rlContent2 = rlContent2;
    this.smallImage2 = smallImage2;
    this.titleline2 = titleline2;
    this.tvCenterTitle2 = tvCenterTitle2;
    this.tvLeftBack2 = tvLeftBack2;
    this.tvLeftCount2 = tvLeftCount2;
    this.tvRightComplete2 = tvRightComplete2;
    this.tvRightCount2 = tvRightCount2;
    this.tvRightText2 = tvRightText2;
    this.viewWebView = viewWebView;
    this.viewWebviewProgress = viewWebviewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; the root is left detached and gets no container
   * layout params.
   */
  @NonNull
  public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while attaching is deferred to the addView call
    // below.
    View root = inflater.inflate(R.layout.view_webview, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child within rootView's subtree. rootView must be the layout's root, since it is
   * later cast to LinearLayout.
   */
  @NonNull
  public static ViewWebviewBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so after a break it identifies the missing child.
    int id;
    // All nineteen lookups share this block; any null result jumps past construction to the error
    // path after the block.
    missingId: {
      id = R.id.ivLeftBack2;
      ImageView ivLeftBack2 = rootView.findViewById(id);
      if (ivLeftBack2 == null) {
        break missingId;
      }

      id = R.id.ivRightComplete2;
      ImageView ivRightComplete2 = rootView.findViewById(id);
      if (ivRightComplete2 == null) {
        break missingId;
      }

      id = R.id.ivRightComplete21;
      ImageView ivRightComplete21 = rootView.findViewById(id);
      if (ivRightComplete21 == null) {
        break missingId;
      }

      id = R.id.ivRightMiddle2;
      ImageView ivRightMiddle2 = rootView.findViewById(id);
      if (ivRightMiddle2 == null) {
        break missingId;
      }

      // The id is named with an iv prefix, but the view is declared as a TextView, so the layout
      // must provide a TextView or a subclass under that id.
      id = R.id.ivRightMiddle_count2;
      TextView ivRightMiddleCount2 = rootView.findViewById(id);
      if (ivRightMiddleCount2 == null) {
        break missingId;
      }

      id = R.id.llLeftGoBack2;
      LinearLayout llLeftGoBack2 = rootView.findViewById(id);
      if (llLeftGoBack2 == null) {
        break missingId;
      }

      id = R.id.llRight2;
      LinearLayout llRight2 = rootView.findViewById(id);
      if (llRight2 == null) {
        break missingId;
      }

      id = R.id.need_comment_count2;
      TextView needCommentCount2 = rootView.findViewById(id);
      if (needCommentCount2 == null) {
        break missingId;
      }

      id = R.id.rl_content2;
      RelativeLayout rlContent2 = rootView.findViewById(id);
      if (rlContent2 == null) {
        break missingId;
      }

      id = R.id.small_image2;
      ImageView smallImage2 = rootView.findViewById(id);
      if (smallImage2 == null) {
        break missingId;
      }

      // Declared as a plain View, so any view type under this id satisfies the lookup.
      id = R.id.titleline2;
      View titleline2 = rootView.findViewById(id);
      if (titleline2 == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle2;
      TextView tvCenterTitle2 = rootView.findViewById(id);
      if (tvCenterTitle2 == null) {
        break missingId;
      }

      id = R.id.tvLeftBack2;
      TextView tvLeftBack2 = rootView.findViewById(id);
      if (tvLeftBack2 == null) {
        break missingId;
      }

      id = R.id.tv_left_count2;
      TextView tvLeftCount2 = rootView.findViewById(id);
      if (tvLeftCount2 == null) {
        break missingId;
      }

      id = R.id.tvRightComplete2;
      TextView tvRightComplete2 = rootView.findViewById(id);
      if (tvRightComplete2 == null) {
        break missingId;
      }

      id = R.id.tvRightCount2;
      TextView tvRightCount2 = rootView.findViewById(id);
      if (tvRightCount2 == null) {
        break missingId;
      }

      id = R.id.tvRightText2;
      TextView tvRightText2 = rootView.findViewById(id);
      if (tvRightText2 == null) {
        break missingId;
      }

      // Declared as a WebView, so the view found under this id must be a WebView or a subclass, or
      // the assignment fails with a ClassCastException.
      id = R.id.view_webView;
      WebView viewWebView = rootView.findViewById(id);
      if (viewWebView == null) {
        break missingId;
      }

      id = R.id.view_webview_progress;
      ProgressBar viewWebviewProgress = rootView.findViewById(id);
      if (viewWebviewProgress == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null; a root of another type fails the LinearLayout
      // cast here.
      return new ViewWebviewBinding((LinearLayout) rootView, ivLeftBack2, ivRightComplete2,
          ivRightComplete21, ivRightMiddle2, ivRightMiddleCount2, llLeftGoBack2, llRight2,
          needCommentCount2, rlContent2, smallImage2, titleline2, tvCenterTitle2, tvLeftBack2,
          tvLeftCount2, tvRightComplete2, tvRightCount2, tvRightText2, viewWebView,
          viewWebviewProgress);
    }
    // Converts the failing numeric id to its resource name; for example, a missing view_webView
    // gives a name ending in id/view_webView.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here means callers can rely on every field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
