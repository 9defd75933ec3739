/*
 * Binds view_home_exam_item, a LinearLayout root with three TextView children found by the IDs
 * tv_name, tv_time and tv_type. Both inflate overloads produce the tree and pass it to bind, which
 * searches for the three views in that order and builds the binding only when none is null; the
 * fields are final, so a binding refers to one view tree for its lifetime.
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

public final class ViewHomeExamItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView tvName;

   @NonNull
   public final TextView tvTime;

   @NonNull
   public final TextView tvType;

   private ViewHomeExamItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
       @NonNull TextView tvTime, @NonNull TextView tvType) {
     this.rootView = rootView;
     this.tvName = tvName;
     this.tvTime = tvTime;
     this.tvType = tvType;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ViewHomeExamItemBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewHomeExamItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.view_home_exam_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ViewHomeExamItemBinding bind(@NonNull View rootView) {
     int id;
     // Example: a tree with tv_name and tv_type but no tv_time breaks after the second lookup, and
     // the exception names tv_time.
     missingId: {
       id = R.id.tv_name;
       TextView tvName = rootView.findViewById(id);
       if (tvName == null) {
         break missingId;
       }

       id = R.id.tv_time;
       TextView tvTime = rootView.findViewById(id);
       if (tvTime == null) {
         break missingId;
       }

       id = R.id.tv_type;
       TextView tvType = rootView.findViewById(id);
       if (tvType == null) {
         break missingId;
       }

       // The root is cast, not searched for, so whatever view was passed to bind becomes rootView,
       // provided it is a LinearLayout.
       return new ViewHomeExamItemBinding((LinearLayout) rootView, tvName, tvTime, tvType);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
