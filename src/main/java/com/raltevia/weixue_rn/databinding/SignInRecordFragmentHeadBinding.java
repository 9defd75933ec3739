/*
 * Binds R.layout.sign_in_record_fragment_head: a date row made of a LinearLayout and a WxTextView,
 * plus a Material TabLayout, all under a LinearLayout root. inflate builds the tree and bind
 * resolves the three children by id. It throws with the id's resource name when one is absent, so
 * a bound header always has all three views.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class SignInRecordFragmentHeadBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout signInRecordHeadDateLayout;

  public final WxTextView signInRecordHeadDateTv;

  public final TabLayout signInRecordHeadTab;

  private SignInRecordFragmentHeadBinding(LinearLayout rootView,
      LinearLayout signInRecordHeadDateLayout, WxTextView signInRecordHeadDateTv,
      TabLayout signInRecordHeadTab) {
    this.rootView = rootView;
    this.signInRecordHeadDateLayout = signInRecordHeadDateLayout;
    this.signInRecordHeadDateTv = signInRecordHeadDateTv;
    this.signInRecordHeadTab = signInRecordHeadTab;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and nothing is
   * attached.
   */
  public static SignInRecordFragmentHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignInRecordFragmentHeadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with false so layout params come from it, while the add below stays
    // optional.
    View root = inflater.inflate(R.layout.sign_in_record_fragment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignInRecordFragmentHeadBinding bind(View rootView) {
    int id;
    // Checks run in this order: date layout, date text, then tabs. If both the date layout and the
    // tabs are missing, only the date layout is reported.
    missingId: {
      id = R.id.sign_in_record_head_date_layout;
      LinearLayout signInRecordHeadDateLayout = (LinearLayout) rootView.findViewById(id);
      if (signInRecordHeadDateLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_record_head_date_tv;
      WxTextView signInRecordHeadDateTv = (WxTextView) rootView.findViewById(id);
      if (signInRecordHeadDateTv == null) {
        break missingId;
      }

      id = R.id.sign_in_record_head_tab;
      // The cast fails with ClassCastException if this id points at a view that is not a
      // TabLayout.
      TabLayout signInRecordHeadTab = (TabLayout) rootView.findViewById(id);
      if (signInRecordHeadTab == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new SignInRecordFragmentHeadBinding((LinearLayout) rootView,
          signInRecordHeadDateLayout, signInRecordHeadDateTv, signInRecordHeadTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
