/*
 * Binds the fragment_add_score layout, whose LinearLayout root holds a WxButton, a WxTextView and
 * a SeekBar, into one object with a final field per view. Either inflate overload builds the view
 * tree and hands it to bind. bind checks the ids comment, see_num and seek_bar in that order and
 * throws on the first one that findViewById cannot resolve.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentAddScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton comment;

  @NonNull
  public final WxTextView seeNum;

  @NonNull
  public final SeekBar seekBar;

  private FragmentAddScoreBinding(@NonNull LinearLayout rootView, @NonNull WxButton comment,
      @NonNull WxTextView seeNum, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.comment = comment;
    this.seeNum = seeNum;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; the parent only shapes the root's layout
    // params. The addView below attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comment;
      WxButton comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.see_num;
      WxTextView seeNum = rootView.findViewById(id);
      if (seeNum == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      return new FragmentAddScoreBinding((LinearLayout) rootView, comment, seeNum, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so every binding handed out has
    // all three fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
