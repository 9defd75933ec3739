/*
 * Binds the list-row layout for a material entry. inflate builds the view tree and bind resolves
 * five child views by id, while itemLayout is the root itself and needs no lookup. The root is
 * held twice, as the private rootView returned by getRoot and as the public itemLayout.
 * Construction happens only after every lookup succeeds, so no built instance has a null field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

public final class FragmentRelevantMaterialsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RatioCornerImageView materialImage;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final ImageView seeImage;

  @NonNull
  public final TextView seeNum;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private FragmentRelevantMaterialsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createTime, @NonNull LinearLayout itemLayout,
      @NonNull RatioCornerImageView materialImage, @NonNull TextView materialName,
      @NonNull ImageView seeImage, @NonNull TextView seeNum) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.itemLayout = itemLayout;
    this.materialImage = materialImage;
    this.materialName = materialName;
    this.seeImage = seeImage;
    this.seeNum = seeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelevantMaterialsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelevantMaterialsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens in the next step,
    // only when asked for, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_relevant_materials_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelevantMaterialsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      // The root itself serves as itemLayout, so this view cannot be missing. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.material_image;
      RatioCornerImageView materialImage = rootView.findViewById(id);
      if (materialImage == null) {
        break missingId;
      }

      id = R.id.material_name;
      TextView materialName = rootView.findViewById(id);
      if (materialName == null) {
        break missingId;
      }

      id = R.id.see_image;
      ImageView seeImage = rootView.findViewById(id);
      if (seeImage == null) {
        break missingId;
      }

      id = R.id.see_num;
      TextView seeNum = rootView.findViewById(id);
      if (seeNum == null) {
        break missingId;
      }

      return new FragmentRelevantMaterialsItemBinding((LinearLayout) rootView, createTime,
          itemLayout, materialImage, materialName, seeImage, seeNum);
    }
    // id still holds the value last assigned before the break; for example, it is R.id.see_image
    // when that view is absent. getResourceName maps the id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
