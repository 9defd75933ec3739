/*
 * Binds the image and six text views of the item_learn_map layout to typed final fields on a
 * LinearLayout root. The inflate overloads create the tree, optionally add it to a parent, and
 * hand it to bind. bind performs seven lookups in declaration order and builds the binding only
 * when all seven succeed; otherwise it throws, naming the first ID that was not found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemLearnMapBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The declared types here are project view classes; bind casts each lookup result to them, so
   * the layout must use these classes or a subclass under these IDs.
   */
  public final WxImageView courseImage;

  public final WxTextView courseNum;

  public final WxTextView courseTitle;

  public final WxTextView stageNum;

  public final WxTextView status;

  public final WxTextView time;

  public final WxTextView userNum;

  private ItemLearnMapBinding(LinearLayout rootView, WxImageView courseImage,
      WxTextView courseNum, WxTextView courseTitle, WxTextView stageNum,
      WxTextView status, WxTextView time, WxTextView userNum) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseNum = courseNum;
    this.courseTitle = courseTitle;
    this.stageNum = stageNum;
    this.status = status;
    this.time = time;
    this.userNum = userNum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLearnMapBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  public static ItemLearnMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_learn_map, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLearnMapBinding bind(View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run from course_image to user_num. If status and time were both absent, id is left
    // at R.id.status, because the break happens before time is tried.
    missingId: {
      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_num;
      WxTextView courseNum = rootView.findViewById(id);
      if (courseNum == null) {
        break missingId;
      }

      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.stage_num;
      WxTextView stageNum = rootView.findViewById(id);
      if (stageNum == null) {
        break missingId;
      }

      id = R.id.status;
      WxTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      WxTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_num;
      WxTextView userNum = rootView.findViewById(id);
      if (userNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // seven lookups succeed.
      return new ItemLearnMapBinding((LinearLayout) rootView, courseImage, courseNum, courseTitle,
          stageNum, status, time, userNum);
    }
    // A missing view is reported as NullPointerException carrying the ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
