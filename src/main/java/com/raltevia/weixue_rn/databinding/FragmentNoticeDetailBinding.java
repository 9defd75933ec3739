/*
 * Binds the fragment_notice_detail layout, exposing an edit field, a LinearLayout container and a
 * WxTextView beneath a LinearLayout root. inflate turns the resource into a tree and passes it to
 * bind. bind requires all three ids and reports the first missing one by resource name. The
 * resulting object gives fixed, non-null references for as long as that tree is used.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed WxEditText, so the view under comment_area must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final WxEditText commentArea;

  /**
   * Found by id like the other children. It is a different object from the root unless the layout
   * gives the root itself the im_text_layout id, since findViewById also matches the view it is
   * called on.
   */
  @NonNull
  public final LinearLayout imTextLayout;

  @NonNull
  public final WxTextView sendMessage;

  private FragmentNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WxEditText commentArea, @NonNull LinearLayout imTextLayout,
      @NonNull WxTextView sendMessage) {
    this.rootView = rootView;
    this.commentArea = commentArea;
    this.imTextLayout = imTextLayout;
    this.sendMessage = sendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent by hand when attachToParent is true. Passing
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The checks run as comment_area, im_text_layout, send_message, so if the first two are both
      // absent the message names comment_area.
      id = R.id.comment_area;
      WxEditText commentArea = rootView.findViewById(id);
      if (commentArea == null) {
        break missingId;
      }

      id = R.id.im_text_layout;
      LinearLayout imTextLayout = rootView.findViewById(id);
      if (imTextLayout == null) {
        break missingId;
      }

      id = R.id.send_message;
      WxTextView sendMessage = rootView.findViewById(id);
      if (sendMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast of the root to LinearLayout is
      // the last step that can still fail.
      return new FragmentNoticeDetailBinding((LinearLayout) rootView, commentArea, imTextLayout,
          sendMessage);
    }
    // getResourceName converts the failed id into its resource name, so the exception message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
