/*
 * Holds typed references to the ten views of the add_course_train_fragment_layout form. These are
 * five WxEditText fee inputs (course, field, other, teacher, traffic), three WxTextInputLayout
 * views for course, field and teacher, a total fee text view and a save button. inflate builds the
 * form and passes its root to bind, which looks up each ID in a fixed order and hands all ten with
 * the root to the private constructor. If any ID is absent, bind throws instead of returning, so a
 * held binding has no null field.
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
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextInputLayout;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Instances come only from bind, since the constructor is private and both inflate overloads end
 * in bind.
 */
public final class AddCourseTrainFragmentLayoutBinding implements ViewBinding {
    /**
     * The form root, the same object bind received; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxEditText addCourseTrainFragmentLayoutCourseFee;

    @NonNull
    public final WxTextInputLayout addCourseTrainFragmentLayoutCourseLayout;

    @NonNull
    public final WxEditText addCourseTrainFragmentLayoutFieldFee;

    @NonNull
    public final WxTextInputLayout addCourseTrainFragmentLayoutFieldLayout;

    @NonNull
    public final WxEditText addCourseTrainFragmentLayoutOtherFee;

    @NonNull
    public final WxButton addCourseTrainFragmentLayoutSaveInfo;

    @NonNull
    public final WxEditText addCourseTrainFragmentLayoutTeacherFee;

    @NonNull
    public final WxTextInputLayout addCourseTrainFragmentLayoutTeacherLayout;

    /**
     * Total fee is a WxTextView, not an input; nothing in this binding computes or fills it.
     */
    @NonNull
    public final WxTextView addCourseTrainFragmentLayoutTotalFee;

    @NonNull
    public final WxEditText addCourseTrainFragmentLayoutTrafficFee;

    private AddCourseTrainFragmentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull WxEditText addCourseTrainFragmentLayoutCourseFee,
            @NonNull WxTextInputLayout addCourseTrainFragmentLayoutCourseLayout,
            @NonNull WxEditText addCourseTrainFragmentLayoutFieldFee,
            @NonNull WxTextInputLayout addCourseTrainFragmentLayoutFieldLayout,
            @NonNull WxEditText addCourseTrainFragmentLayoutOtherFee,
            @NonNull WxButton addCourseTrainFragmentLayoutSaveInfo,
            @NonNull WxEditText addCourseTrainFragmentLayoutTeacherFee,
            @NonNull WxTextInputLayout addCourseTrainFragmentLayoutTeacherLayout,
            @NonNull WxTextView addCourseTrainFragmentLayoutTotalFee,
            @NonNull WxEditText addCourseTrainFragmentLayoutTrafficFee) {
        this.rootView = rootView;
        this.addCourseTrainFragmentLayoutCourseFee = addCourseTrainFragmentLayoutCourseFee;
        this.addCourseTrainFragmentLayoutCourseLayout = addCourseTrainFragmentLayoutCourseLayout;
        this.addCourseTrainFragmentLayoutFieldFee = addCourseTrainFragmentLayoutFieldFee;
        this.addCourseTrainFragmentLayoutFieldLayout = addCourseTrainFragmentLayoutFieldLayout;
        this.addCourseTrainFragmentLayoutOtherFee = addCourseTrainFragmentLayoutOtherFee;
        this.addCourseTrainFragmentLayoutSaveInfo = addCourseTrainFragmentLayoutSaveInfo;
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
    public static AddCourseTrainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are ignored until the form
        // is added to a container; the three-argument overload keeps them by passing a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCourseTrainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the form root, which bind requires; the parent is used
        // only to build matching layout params.
        View root = inflater.inflate(R.layout.add_course_train_fragment_layout, parent, false);
        // Attaching happens here instead, after inflation; attachToParent true with a null parent
        // makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddCourseTrainFragmentLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing breaks out and is reported by ID.
        int id;
        missingId: {
            // The first failed lookup breaks out with id still set to it. With course fee present
            // but the course layout absent, the error names
            // add_course_train_fragment_layout_course_layout and no later ID is checked.
            id = R.id.add_course_train_fragment_layout_course_fee;
            WxEditText addCourseTrainFragmentLayoutCourseFee = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutCourseFee == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_course_layout;
            WxTextInputLayout addCourseTrainFragmentLayoutCourseLayout = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutCourseLayout == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_field_fee;
            WxEditText addCourseTrainFragmentLayoutFieldFee = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutFieldFee == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_field_layout;
            WxTextInputLayout addCourseTrainFragmentLayoutFieldLayout = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutFieldLayout == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_other_fee;
            WxEditText addCourseTrainFragmentLayoutOtherFee = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutOtherFee == null) {
                break missingId;
            }

            // The save button goes through the same check as the inputs, so a layout without it
            // fails bind just like one missing a fee field.
            id = R.id.add_course_train_fragment_layout_save_info;
            WxButton addCourseTrainFragmentLayoutSaveInfo = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutSaveInfo == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_teacher_fee;
            WxEditText addCourseTrainFragmentLayoutTeacherFee = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutTeacherFee == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_teacher_layout;
            WxTextInputLayout addCourseTrainFragmentLayoutTeacherLayout = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutTeacherLayout == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_total_fee;
            WxTextView addCourseTrainFragmentLayoutTotalFee = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutTotalFee == null) {
                break missingId;
            }

            id = R.id.add_course_train_fragment_layout_traffic_fee;
            WxEditText addCourseTrainFragmentLayoutTrafficFee = rootView.findViewById(id);
            if (addCourseTrainFragmentLayoutTrafficFee == null) {
                break missingId;
            }

            // Reached only when all ten lookups return views; the root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new AddCourseTrainFragmentLayoutBinding((LinearLayout) rootView,
                    addCourseTrainFragmentLayoutCourseFee, addCourseTrainFragmentLayoutCourseLayout,
                    addCourseTrainFragmentLayoutFieldFee, addCourseTrainFragmentLayoutFieldLayout,
                    addCourseTrainFragmentLayoutOtherFee, addCourseTrainFragmentLayoutSaveInfo,
                    addCourseTrainFragmentLayoutTeacherFee, addCourseTrainFragmentLayoutTeacherLayout,
                    addCourseTrainFragmentLayoutTotalFee, addCourseTrainFragmentLayoutTrafficFee);
        }
        // Converts the failed ID to package:id/name form for the message, for example one ending
        // in id/add_course_train_fragment_layout_traffic_fee when the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers see a missing view at bind time rather than a
        // null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
