/*
 * Wraps the announcement-release layout so callers reach its widgets through fields instead of
 * repeated findViewById calls. inflate builds the view tree from the layout resource and passes it
 * to bind. bind looks up seven required child views by id and stores them, with the root, in final
 * fields. An instance is built only when every listed view exists; otherwise bind throws before
 * construction, so every field of a built binding is non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.editor.RichTextEditor;

public final class FragmentReleaseAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addAcceptPeople;

  @NonNull
  public final SwitchButton addCommentButton;

  @NonNull
  public final TextView addPicture;

  @NonNull
  public final WxTextView allPeople;

  @NonNull
  public final RichTextEditor etNewContent;

  @NonNull
  public final EditText noticeTitle;

  @NonNull
  public final TextView release;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentReleaseAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAcceptPeople, @NonNull SwitchButton addCommentButton,
      @NonNull TextView addPicture, @NonNull WxTextView allPeople,
      @NonNull RichTextEditor etNewContent, @NonNull EditText noticeTitle,
      @NonNull TextView release) {
    this.rootView = rootView;
    this.addAcceptPeople = addAcceptPeople;
    this.addCommentButton = addCommentButton;
    this.addPicture = addPicture;
    this.allPeople = allPeople;
    this.etNewContent = etNewContent;
    this.noticeTitle = noticeTitle;
    this.release = release;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the check below. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_release_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseAnnouncementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is reassigned before each one, so after a break it
      // holds exactly the id whose lookup returned null. For example, if add_comment_button is
      // absent, id is R.id.add_comment_button and the view found in the first lookup is discarded.
      id = R.id.add_accept_people;
      LinearLayout addAcceptPeople = rootView.findViewById(id);
      if (addAcceptPeople == null) {
        break missingId;
      }

      id = R.id.add_comment_button;
      SwitchButton addCommentButton = rootView.findViewById(id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.add_picture;
      TextView addPicture = rootView.findViewById(id);
      if (addPicture == null) {
        break missingId;
      }

      id = R.id.all_people;
      WxTextView allPeople = rootView.findViewById(id);
      if (allPeople == null) {
        break missingId;
      }

      id = R.id.et_new_content;
      RichTextEditor etNewContent = rootView.findViewById(id);
      if (etNewContent == null) {
        break missingId;
      }

      id = R.id.notice_title;
      EditText noticeTitle = rootView.findViewById(id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.release;
      TextView release = rootView.findViewById(id);
      if (release == null) {
        break missingId;
      }

      return new FragmentReleaseAnnouncementBinding((LinearLayout) rootView, addAcceptPeople,
          addCommentButton, addPicture, allPeople, etNewContent, noticeTitle, release);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name so the message
    // is readable. This point is reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
