/*
 * Holds typed references to the four text views of one add_course_time_fragment_item_read_only
 * row. inflate builds the row and passes its root to bind. bind finds date, end time, hour and
 * start time and hands them with the root to the private constructor, or throws when any of them
 * is absent. The IDs match those used by AddCourseTimeFragmentItemBinding, but here hour is a
 * WxTextView rather than a WxEditText.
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

public final class AddCourseTimeFragmentItemReadOnlyBinding implements ViewBinding {
    /**
     * The bound root, cast to LinearLayout in bind; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView addCourseTimeFragmentItemDate;

    @NonNull
    public final WxTextView addCourseTimeFragmentItemEndTime;

    @NonNull
    public final WxTextView addCourseTimeFragmentItemHour;

    @NonNull
    public final WxTextView addCourseTimeFragmentItemStartTime;

    private AddCourseTimeFragmentItemReadOnlyBinding(@NonNull LinearLayout rootView,
            @NonNull WxTextView addCourseTimeFragmentItemDate,
            @NonNull WxTextView addCourseTimeFragmentItemEndTime,
            @NonNull WxTextView addCourseTimeFragmentItemHour,
            @NonNull WxTextView addCourseTimeFragmentItemStartTime) {
        this.rootView = rootView;
        this.addCourseTimeFragmentItemDate = addCourseTimeFragmentItemDate;
        this.addCourseTimeFragmentItemEndTime = addCourseTimeFragmentItemEndTime;
        this.addCourseTimeFragmentItemHour = addCourseTimeFragmentItemHour;
        this.addCourseTimeFragmentItemStartTime = addCourseTimeFragmentItemStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCourseTimeFragmentItemReadOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied until the row is placed in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCourseTimeFragmentItemReadOnlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the row root for bind. The parent only shapes the
        // layout params, and it must be non-null when attachToParent is true or addView throws.
        View root = inflater.inflate(R.layout.add_course_time_fragment_item_read_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddCourseTimeFragmentItemReadOnlyBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing breaks out and is reported by ID.
        int id;
        missingId: {
            // Lookup order decides which ID is reported: if date is absent, none of the later
            // three is checked.
            id = R.id.add_course_time_fragment_item_date;
            WxTextView addCourseTimeFragmentItemDate = rootView.findViewById(id);
            if (addCourseTimeFragmentItemDate == null) {
                break missingId;
            }

            id = R.id.add_course_time_fragment_item_end_time;
            WxTextView addCourseTimeFragmentItemEndTime = rootView.findViewById(id);
            if (addCourseTimeFragmentItemEndTime == null) {
                break missingId;
            }

            id = R.id.add_course_time_fragment_item_hour;
            WxTextView addCourseTimeFragmentItemHour = rootView.findViewById(id);
            if (addCourseTimeFragmentItemHour == null) {
                break missingId;
            }

            id = R.id.add_course_time_fragment_item_start_time;
            WxTextView addCourseTimeFragmentItemStartTime = rootView.findViewById(id);
            if (addCourseTimeFragmentItemStartTime == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
            return new AddCourseTimeFragmentItemReadOnlyBinding((LinearLayout) rootView,
                    addCourseTimeFragmentItemDate, addCourseTimeFragmentItemEndTime,
                    addCourseTimeFragmentItemHour, addCourseTimeFragmentItemStartTime);
        }
        // id still holds the ID that failed, rendered in package:id/name form, for example ending
        // in id/add_course_time_fragment_item_end_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
