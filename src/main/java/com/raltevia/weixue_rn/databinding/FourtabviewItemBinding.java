/*
 * Binds one item of the four-tab view from R.layout.fourtabview_item. bind looks up its
 * description, name and value WxTextViews by ID and keeps them with the LinearLayout root. Each
 * inflate call creates a separate view tree and binding, so several items can be created and
 * filled independently. A missing text view makes bind throw before the binding is constructed.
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

public final class FourtabviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView fourtabviewItemDesc;

  @NonNull
  public final WxTextView fourtabviewItemName;

  @NonNull
  public final WxTextView fourtabviewItemValue;

  private FourtabviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView fourtabviewItemDesc, @NonNull WxTextView fourtabviewItemName,
      @NonNull WxTextView fourtabviewItemValue) {
    this.rootView = rootView;
    this.fourtabviewItemDesc = fourtabviewItemDesc;
    this.fourtabviewItemName = fourtabviewItemName;
    this.fourtabviewItemValue = fourtabviewItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourtabviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached item root, so the caller has to add it to the tab container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourtabviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent sizes the item with the parent's layout params, and the add
    // below attaches it only when asked. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fourtabview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourtabviewItemBinding bind(@NonNull View rootView) {
    // The three lookups run in field order: desc, name, then value. id holds the one being tried,
    // so if name is missing the message names fourtabview_item_name and value is never searched.
    int id;
    missingId: {
      id = R.id.fourtabview_item_desc;
      WxTextView fourtabviewItemDesc = rootView.findViewById(id);
      if (fourtabviewItemDesc == null) {
        break missingId;
      }

      id = R.id.fourtabview_item_name;
      WxTextView fourtabviewItemName = rootView.findViewById(id);
      if (fourtabviewItemName == null) {
        break missingId;
      }

      id = R.id.fourtabview_item_value;
      WxTextView fourtabviewItemValue = rootView.findViewById(id);
      if (fourtabviewItemValue == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new FourtabviewItemBinding((LinearLayout) rootView, fourtabviewItemDesc,
          fourtabviewItemName, fourtabviewItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
