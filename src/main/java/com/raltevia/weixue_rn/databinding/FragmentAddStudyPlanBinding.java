/*
 * Collects the twelve required views of the fragment_add_study_plan layout under one LinearLayout
 * root. These include paired start and end time views, a RecyclerView, a contact counter and a
 * WxButton. Callers inflate through either overload or call bind on an existing tree. bind
 * resolves each id in a fixed sequence and builds the binding only when all twelve are present.
 * Every field is final and set once in the private constructor, so the binding never changes after
 * creation and stays tied to the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class FragmentAddStudyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addContact;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final LinearLayout addStudent;

  @NonNull
  public final WxButton complete;

  @NonNull
  public final TextView contactNum;

  @NonNull
  public final ImageView deleteEndTime;

  @NonNull
  public final ImageView deleteStartTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout selectEndTime;

  /**
   * Exposed only as a RecyclerView; no adapter or layout manager is set here, so the caller must
   * attach both before it can show items.
   */
  @NonNull
  public final RecyclerView selectRecycle;

  @NonNull
  public final LinearLayout selectStartTime;

  @NonNull
  public final TextView startTime;

  private FragmentAddStudyPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addContact, @NonNull ImageView addImage,
      @NonNull LinearLayout addStudent, @NonNull WxButton complete, @NonNull TextView contactNum,
      @NonNull ImageView deleteEndTime, @NonNull ImageView deleteStartTime,
      @NonNull TextView endTime, @NonNull LinearLayout selectEndTime,
      @NonNull RecyclerView selectRecycle, @NonNull LinearLayout selectStartTime,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.addContact = addContact;
    this.addImage = addImage;
    this.addStudent = addStudent;
    this.complete = complete;
    this.contactNum = contactNum;
    this.deleteEndTime = deleteEndTime;
    this.deleteStartTime = deleteStartTime;
    this.endTime = endTime;
    this.selectEndTime = selectEndTime;
    this.selectRecycle = selectRecycle;
    this.selectStartTime = selectStartTime;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent says, so the inflater never attaches.
    // parent only supplies layout params, and the manual addView follows, so the binding is built
    // from the same root either way.
    View root = inflater.inflate(R.layout.fragment_add_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddStudyPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in constructor argument order, not layout order. For example, if both end_time
    // and start_time were absent, the message would name end_time, because it is checked first.
    missingId: {
      id = R.id.add_contact;
      TextView addContact = rootView.findViewById(id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.add_image;
      ImageView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_student;
      LinearLayout addStudent = rootView.findViewById(id);
      if (addStudent == null) {
        break missingId;
      }

      id = R.id.complete;
      WxButton complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.contact_num;
      TextView contactNum = rootView.findViewById(id);
      if (contactNum == null) {
        break missingId;
      }

      id = R.id.delete_end_time;
      ImageView deleteEndTime = rootView.findViewById(id);
      if (deleteEndTime == null) {
        break missingId;
      }

      id = R.id.delete_start_time;
      ImageView deleteStartTime = rootView.findViewById(id);
      if (deleteStartTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.select_end_time;
      LinearLayout selectEndTime = rootView.findViewById(id);
      if (selectEndTime == null) {
        break missingId;
      }

      id = R.id.select_recycle;
      RecyclerView selectRecycle = rootView.findViewById(id);
      if (selectRecycle == null) {
        break missingId;
      }

      id = R.id.select_start_time;
      LinearLayout selectStartTime = rootView.findViewById(id);
      if (selectStartTime == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // Reaching this return means all twelve lookups were non-null. The cast still requires the
      // root passed to bind to be a LinearLayout, or it throws ClassCastException.
      return new FragmentAddStudyPlanBinding((LinearLayout) rootView, addContact, addImage,
          addStudent, complete, contactNum, deleteEndTime, deleteStartTime, endTime, selectEndTime,
          selectRecycle, selectStartTime, startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:id/name form, so the failure can be
    // read without mapping raw ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
