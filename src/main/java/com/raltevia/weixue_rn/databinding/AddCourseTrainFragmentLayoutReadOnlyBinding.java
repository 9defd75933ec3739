/*
 * Holds typed references to the views of the add_course_train_fragment_layout_read_only form.
 * These are five fee text views (course, field, other, teacher, traffic), three LinearLayout rows
 * for course, field and teacher, a total fee view, and the root itself as a second field. inflate
 * builds the form and passes its root to bind, which looks up nine IDs in order and hands them
 * with the root to the private constructor, or throws when one is absent. Unlike
 * AddCourseTrainFragmentLayoutBinding, it has no save button and uses LinearLayouts where that one
 * uses WxTextInputLayout.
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

public final class AddCourseTrainFragmentLayoutReadOnlyBinding implements ViewBinding {
    /**
     * The root passed to bind; getRoot returns it, and addCourseTrainFragmentLayoutLayout points
     * to the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView addCourseTrainFragmentLayoutCourseFee;

    @NonNull
    public final LinearLayout addCourseTrainFragmentLayoutCourseLayout;

    @NonNull
    public final WxTextView addCourseTrainFragmentLayoutFieldFee;

    @NonNull
    public final LinearLayout addCourseTrainFragmentLayoutFieldLayout;

    /**
     * Not looked up by ID: bind sets it from the root itself, so it and getRoot always return the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout addCourseTrainFragmentLayoutLayout;

    @NonNull
    public final WxTextView addCourseTrainFragmentLayoutOtherFee;

    @NonNull
    public final WxTextView addCourseTrainFragmentLayoutTeacherFee;

    @NonNull
    public final LinearLayout addCourseTrainFragmentLayoutTeacherLayout;

    @NonNull
    public final WxTextView addCourseTrainFragmentLayoutTotalFee;

    @NonNull
    public final WxTextView addCourseTrainFragmentLayoutTrafficFee;

    private AddCourseTrainFragmentLayoutReadOnlyBinding(@NonNull LinearLayout rootView,
            @NonNull WxTextView addCourseTrainFragmentLayoutCourseFee,
            @NonNull LinearLayout addCourseTrainFragmentLayoutCourseLayout,
            @NonNull WxTextView addCourseTrainFragmentLayoutFieldFee,
            @NonNull LinearLayout addCourseTrainFragmentLayoutFieldLayout,
            @NonNull LinearLayout addCourseTrainFragmentLayoutLayout,
            @NonNull WxTextView addCourseTrainFragmentLayoutOtherFee,
            @NonNull WxTextView addCourseTrainFragmentLayoutTeacherFee,
            @NonNull LinearLayout addCourseTrainFragmentLayoutTeacherLayout,
            @NonNull WxTextView addCourseTrainFragmentLayoutTotalFee,
            @NonNull WxTextView addCourseTrainFragmentLayoutTrafficFee) {
        this.rootView = rootView;
        this.addCourseTrainFragmentLayoutCourseFee = addCourseTrainFragmentLayoutCourseFee;
        this.addCourseTrainFragmentLayoutCourseLayout = addCourseTrainFragmentLayoutCourseLayout;
        this.addCourseTrainFragmentLayoutFieldFee = addCourseTrainFragmentLayoutFieldFee;
        this.addCourseTrainFragmentLayoutFieldLayout = addCourseTrainFragmentLayoutFieldLayout;
        this.addCourseTrainFragmentLayoutLayout = addCourseTrainFragmentLayoutLayout;
        this.addCourseTrainFragmentLayoutOtherFee = addCourseTrainFragmentLayoutOtherFee;
        this.addCourseTrainFragmentLayoutTeacherFee = addCourseTrainFragmentLayoutTeacherFee;
        this.addCourseTrainFragmentLayoutTeacherLayout = addCourseTrainFragmentLayoutTeacherLayout;
        this.addCourseTrainFragmentLayoutTotalFee = addCourseTrainFragmentLayoutTotalFee;
        this.addCourseTrainFragmentLayoutTrafficFee = addCourseTrainFragmentLayoutTrafficFee;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCourseTrainFragmentLayoutReadOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are ignored until the form is placed in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCourseTrainFragmentLayoutReadOnlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the form root that bind expects; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.add_course_train_fragment_layout_read_only, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddCourseTrainFragmentLayoutReadOnlyBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing breaks out and is reported by ID.
        int id;
        missingId: {
            // Each failed lookup breaks with id naming it, so if course fee is absent, none of the
            // other eight IDs is checked.
            id = R.id.add_course_train_fragment_layout_course_fee;
            WxTextView addCourseTrainFragmentLayoutCourseFee = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutCourseFee == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_course_layout;
            LinearLayout addCourseTrainFragmentLayoutCourseLayout = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutCourseLayout == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_field_fee;
            WxTextView addCourseTrainFragmentLayoutFieldFee = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutFieldFee == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_field_layout;
            LinearLayout addCourseTrainFragmentLayoutFieldLayout = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutFieldLayout == null) {
                break missingId;
            }

            // The root doubles as this layout, so it cannot be missing. If the root is not a
            // LinearLayout, this cast throws ClassCastException once the first four lookups have
            // passed, before the remaining five run.
            LinearLayout addCourseTrainFragmentLayoutLayout = (LinearLayout) rootView;

            id = R.id.add_course_train_fragment_layout_other_fee;
            WxTextView addCourseTrainFragmentLayoutOtherFee = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutOtherFee == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_teacher_fee;
            WxTextView addCourseTrainFragmentLayoutTeacherFee = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutTeacherFee == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_teacher_layout;
            LinearLayout addCourseTrainFragmentLayoutTeacherLayout = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutTeacherLayout == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_total_fee;
            WxTextView addCourseTrainFragmentLayoutTotalFee = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutTotalFee == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_traffic_fee;
            WxTextView addCourseTrainFragmentLayoutTrafficFee = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutTrafficFee == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed, so every view handed to the constructor
            // is non-null.
            return new AddCourseTrainFragmentLayoutReadOnlyBinding((LinearLayout) rootView,
                    addCourseTrainFragmentLayoutCourseFee, addCourseTrainFragmentLayoutCourseLayout,
                    addCourseTrainFragmentLayoutFieldFee, addCourseTrainFragmentLayoutFieldLayout,
                    addCourseTrainFragmentLayoutLayout, addCourseTrainFragmentLayoutOtherFee,
                    addCourseTrainFragmentLayoutTeacherFee, addCourseTrainFragmentLayoutTeacherLayout,
                    addCourseTrainFragmentLayoutTotalFee, addCourseTrainFragmentLayoutTrafficFee);
        }
        // Turns the failed ID into package:id/name form, for example a message ending in
        // id/add_course_train_fragment_layout_teacher_layout when only that row is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException reports a layout mismatch at bind time instead of leaving a
        // null field to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
