/*
 * Holds typed references to the fourteen required child views of the fragment_my_design layout,
 * whose root is a LinearLayout. The three-argument inflate builds the tree, optionally adds it to
 * a parent, and passes the root to bind. bind finds each child by id in a fixed order and throws,
 * naming the first id it cannot find. Otherwise it builds the instance through the private
 * constructor. All fields are final and non-null once an instance exists, and they share no state
 * beyond the single view tree they point into.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class FragmentMyDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutWx;

  @NonNull
  public final LinearLayout accountAndSecurity;

  @NonNull
  public final LinearLayout clearMemory;

  @NonNull
  public final LinearLayout designUserMessage;

  @NonNull
  public final WxButton exit;

  @NonNull
  public final LinearLayout interestLayout;

  @NonNull
  public final LinearLayout llHelpCenter;

  @NonNull
  public final LinearLayout llIndividuation;

  @NonNull
  public final LinearLayout llSuggest;

  @NonNull
  public final LinearLayout pcLearn;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final LinearLayout updateWx;

  @NonNull
  public final WxUserHeadView userHead;

  @NonNull
  public final WxTextView userName;

  /**
   * Called only from bind. Many parameters are LinearLayout, so the argument order in bind must
   * follow this list exactly, or views would land in the wrong fields without any compile error.
   */
  private FragmentMyDesignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutWx,
      @NonNull LinearLayout accountAndSecurity, @NonNull LinearLayout clearMemory,
      @NonNull LinearLayout designUserMessage, @NonNull WxButton exit,
      @NonNull LinearLayout interestLayout, @NonNull LinearLayout llHelpCenter,
      @NonNull LinearLayout llIndividuation, @NonNull LinearLayout llSuggest,
      @NonNull LinearLayout pcLearn, @NonNull TextView tvSize, @NonNull LinearLayout updateWx,
      @NonNull WxUserHeadView userHead, @NonNull WxTextView userName) {
    this.rootView = rootView;
    this.aboutWx = aboutWx;
    this.accountAndSecurity = accountAndSecurity;
    this.clearMemory = clearMemory;
    this.designUserMessage = designUserMessage;
    this.exit = exit;
    this.interestLayout = interestLayout;
    this.llHelpCenter = llHelpCenter;
    this.llIndividuation = llIndividuation;
    this.llSuggest = llSuggest;
    this.pcLearn = pcLearn;
    this.tvSize = tvSize;
    this.updateWx = updateWx;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the addView branch never runs on this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent; any
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_my_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked alphabetically by field name: with about_wx and user_name both absent, the message
      // names about_wx.
      id = R.id.about_wx;
      LinearLayout aboutWx = rootView.findViewById(id);
      if (aboutWx == null) {
        break missingId;
      }

      id = R.id.account_and_security;
      LinearLayout accountAndSecurity = rootView.findViewById(id);
      if (accountAndSecurity == null) {
        break missingId;
      }

      id = R.id.clear_memory;
      LinearLayout clearMemory = rootView.findViewById(id);
      if (clearMemory == null) {
        break missingId;
      }

      id = R.id.design_user_message;
      LinearLayout designUserMessage = rootView.findViewById(id);
      if (designUserMessage == null) {
        break missingId;
      }

      id = R.id.exit;
      WxButton exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.interest_layout;
      LinearLayout interestLayout = rootView.findViewById(id);
      if (interestLayout == null) {
        break missingId;
      }

      id = R.id.ll_help_center;
      LinearLayout llHelpCenter = rootView.findViewById(id);
      if (llHelpCenter == null) {
        break missingId;
      }

      id = R.id.ll_individuation;
      LinearLayout llIndividuation = rootView.findViewById(id);
      if (llIndividuation == null) {
        break missingId;
      }

      id = R.id.ll_suggest;
      LinearLayout llSuggest = rootView.findViewById(id);
      if (llSuggest == null) {
        break missingId;
      }

      id = R.id.pc_learn;
      LinearLayout pcLearn = rootView.findViewById(id);
      if (pcLearn == null) {
        break missingId;
      }

      // Declared as a plain TextView, so any view with id tv_size that extends TextView passes. A
      // view of another class there throws ClassCastException at the assignment instead of
      // reaching the null check.
      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.update_wx;
      LinearLayout updateWx = rootView.findViewById(id);
      if (updateWx == null) {
        break missingId;
      }

      id = R.id.user_head;
      WxUserHeadView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      WxTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups return non-null; the root must be a LinearLayout
      // for this cast to succeed.
      return new FragmentMyDesignBinding((LinearLayout) rootView, aboutWx, accountAndSecurity,
          clearMemory, designUserMessage, exit, interestLayout, llHelpCenter, llIndividuation,
          llSuggest, pcLearn, tvSize, updateWx, userHead, userName);
    }
    // getResourceName gives the id's entry name, such as one ending in id/user_head, so the thrown
    // message names the missing layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
