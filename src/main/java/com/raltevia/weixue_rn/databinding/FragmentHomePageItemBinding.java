/*
 * Binds the views of a single home page item layout: an image view and two WxTextView fields found
 * by id, plus the root itself exposed a second time as itemLayout. inflate passes its result to
 * bind, and bind throws NullPointerException naming the first id it cannot find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentHomePageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxImageView courseImage;

    @NonNull
    public final WxTextView courseTitle;

    /**
     * This is the same object as rootView. bind takes it from the root cast rather than from an id
     * lookup, so it can never be reported missing.
     */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final WxTextView tackerPartInNum;

    private FragmentHomePageItemBinding(@NonNull LinearLayout rootView,
            @NonNull WxImageView courseImage, @NonNull WxTextView courseTitle,
            @NonNull LinearLayout itemLayout, @NonNull WxTextView tackerPartInNum) {
        this.rootView = rootView;
        this.courseImage = courseImage;
        this.courseTitle = courseTitle;
        this.itemLayout = itemLayout;
        this.tackerPartInNum = tackerPartInNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomePageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the item root, not the parent; the parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_home_page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePageItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Only three lookups can fail here, and their order decides which id the exception names.
        missingId: {
            id = R.id.course_image;
            WxImageView courseImage = (WxImageView) rootView.findViewById(id);
            if (courseImage == null) {
                break missingId;
            }

            id = R.id.course_title;
            WxTextView courseTitle = (WxTextView) rootView.findViewById(id);
            if (courseTitle == null) {
                break missingId;
            }

            // No lookup and no id change happen here. id still holds the value for course_title,
            // which does no harm because that lookup has already succeeded.
            LinearLayout itemLayout = (LinearLayout) rootView;

            id = R.id.tacker_part_in_num;
            WxTextView tackerPartInNum = (WxTextView) rootView.findViewById(id);
            if (tackerPartInNum == null) {
                break missingId;
            }

            return new FragmentHomePageItemBinding((LinearLayout) rootView, courseImage, courseTitle,
                    itemLayout, tackerPartInNum);
        }
        // Reached only through break, with id set to the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
