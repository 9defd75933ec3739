/*
 * Holds typed references to the two WxTextViews of the text_black_text_yellow layout under a
 * LinearLayout root. inflate builds that layout and passes the root to bind. bind finds the two
 * views by the ids textgary_textgray_tv1 and textgary_textgray_tv2. It returns a binding only when
 * both are present, and otherwise throws with the missing id's resource name.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class TextBlackTextYellowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView textgaryTextgrayTv1;

  @NonNull
  public final WxTextView textgaryTextgrayTv2;

  private TextBlackTextYellowBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView textgaryTextgrayTv1, @NonNull WxTextView textgaryTextgrayTv2) {
    this.rootView = rootView;
    this.textgaryTextgrayTv1 = textgaryTextgrayTv1;
    this.textgaryTextgrayTv2 = textgaryTextgrayTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBlackTextYellowBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBlackTextYellowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and attaches through addView below. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.text_black_text_yellow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBlackTextYellowBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the exception. Since id is set before each lookup, the
    // first id found missing is the one reported.
    missingId: {
      id = R.id.textgary_textgray_tv1;
      WxTextView textgaryTextgrayTv1 = rootView.findViewById(id);
      if (textgaryTextgrayTv1 == null) {
        break missingId;
      }

      id = R.id.textgary_textgray_tv2;
      WxTextView textgaryTextgrayTv2 = rootView.findViewById(id);
      if (textgaryTextgrayTv2 == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout's root is not a LinearLayout.
      return new TextBlackTextYellowBinding((LinearLayout) rootView, textgaryTextgrayTv1,
          textgaryTextgrayTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
