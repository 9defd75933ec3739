/*
 * Binds the view_hot_course_item layout, whose root is a RelativeLayout, to four child views: a
 * WxImageView, a title, an icon and a count text. Both inflate methods end in bind. bind looks up
 * each ID and throws a NullPointerException naming the first one absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * The constructor is private and bind calls it only after every lookup succeeds, so an instance
 * never holds a null view.
 */
public final class ViewHotCourseItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WxImageView courseImage;

    @NonNull
    public final WxTextView courseTitle;

    @NonNull
    public final ImageView icon;

    /**
     * The field name follows R.id.tacker_part_in_num as spelled, and renaming it means changing
     * the ID lookup in bind as well.
     */
    @NonNull
    public final WxTextView tackerPartInNum;

    private ViewHotCourseItemBinding(@NonNull RelativeLayout rootView,
            @NonNull WxImageView courseImage, @NonNull WxTextView courseTitle,
            @NonNull ImageView icon, @NonNull WxTextView tackerPartInNum) {
        this.rootView = rootView;
        this.courseImage = courseImage;
        this.courseTitle = courseTitle;
        this.icon = icon;
        this.tackerPartInNum = tackerPartInNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHotCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHotCourseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here. When attachToParent is true, the root is
        // added before bind runs, and parent must not be null.
        View root = inflater.inflate(R.layout.view_hot_course_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHotCourseItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        // Leaving this block by break skips the return. The code after it then reports the ID
        // stored in id.
        missingId: {
            id = R.id.course_image;
            WxImageView courseImage = rootView.findViewById(id);
            if (courseImage == null) {
                break missingId;
            }
            id = R.id.course_title;
            WxTextView courseTitle = rootView.findViewById(id);
            if (courseTitle == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.tacker_part_in_num;
            WxTextView tackerPartInNum = rootView.findViewById(id);
            if (tackerPartInNum == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new ViewHotCourseItemBinding((RelativeLayout) rootView, courseImage, courseTitle,
                    icon, tackerPartInNum);
        }
    // Resolves the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
