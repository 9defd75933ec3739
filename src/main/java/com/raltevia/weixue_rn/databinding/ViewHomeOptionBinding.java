/*
 * Binds view_home_option, a LinearLayout root wrapping one RecyclerView with ID recycle_view;
 * inflate builds the tree, and bind finds the RecyclerView and stores both views in final fields
 * for getRoot and direct field access.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ViewHomeOptionBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RecyclerView recycleView;

   private ViewHomeOptionBinding(@NonNull LinearLayout rootView,
       @NonNull RecyclerView recycleView) {
     this.rootView = rootView;
     this.recycleView = recycleView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ViewHomeOptionBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewHomeOptionBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.view_home_option, parent, false);
     if (attachToParent) {
       // parent must be non-null when attachToParent is true, since it is used here without a
       // check.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ViewHomeOptionBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.recycle_view;
       // The generic findViewById result is checked against RecyclerView on assignment, so a
       // different view type under this ID fails with ClassCastException before the null check.
       RecyclerView recycleView = rootView.findViewById(id);
       if (recycleView == null) {
         break missingId;
       }

       return new ViewHomeOptionBinding((LinearLayout) rootView, recycleView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
