/*
 * Binds the seven required views of fragment_add_course_scope_item, a layout whose root is a
 * LinearLayout, into final fields. inflate inflates the layout without letting the inflater attach
 * it, optionally adds it to parent, then calls bind. bind looks up each id under the root in field
 * order and either throws, naming the first missing one, or constructs the instance.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentAddCourseScopeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final LinearLayout addPeople;

  @NonNull
  public final TextView desc;

  /**
   * Held as found; nothing here configures it, so its adapter and layout manager come from the
   * layout file or the caller.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final RelativeLayout selectScopeLayout;

  @NonNull
  public final TextView title;

  /**
   * Private: instances come only from bind, after every lookup succeeded.
   */
  private FragmentAddCourseScopeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImage, @NonNull LinearLayout addPeople, @NonNull TextView desc,
      @NonNull RecyclerView recycle, @NonNull ImageView selectImage,
      @NonNull RelativeLayout selectScopeLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addPeople = addPeople;
    this.desc = desc;
    this.recycle = recycle;
    this.selectImage = selectImage;
    this.selectScopeLayout = selectScopeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCourseScopeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCourseScopeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns this layout's root, and parent, if
    // given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_add_course_scope_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCourseScopeItemBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.add_image;
      ImageView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_people;
      LinearLayout addPeople = rootView.findViewById(id);
      if (addPeople == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_scope_layout;
      RelativeLayout selectScopeLayout = rootView.findViewById(id);
      if (selectScopeLayout == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants and returns the first match, so if
      // title repeats inside the layout, the first one found is bound.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAddCourseScopeItemBinding((LinearLayout) rootView, addImage, addPeople,
          desc, recycle, selectImage, selectScopeLayout, title);
    }
    // Example: with add_image, add_people and desc present but recycle absent, id is R.id.recycle
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
