/*
 * Wraps the view_home_page_item layout in typed references to its 34 child views, so a list item
 * can be filled in without repeated lookups. Callers get an instance from one of the two inflate
 * methods, which both end in bind, or by passing an already inflated root to bind. bind looks up
 * each child ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Only when every lookup succeeds does it call the private
 * constructor, which stores the views in public final fields. The root must be a LinearLayout,
 * because bind casts it to one.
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

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * The constructor is private and bind is the only code that calls it, after all 34 lookups have
 * returned a view, so every field of every instance is non-null.
 */
public final class ViewHomePageItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with the narrower
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is set once in the constructor and cannot be reassigned. Its value comes
     * from the matching ID in bind, for example address from R.id.address.
     */
    @NonNull
    public final WxTextView address;

    @NonNull
    public final ImageView addressIcon;

    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final WxTextView cityAddress;

    @NonNull
    public final LinearLayout cityAddressLayout;

    /**
     * Unlike the other image fields, this one uses WxImageView from com.raltevia.old. The layout
     * element with this ID must be of that class, or the assignment in bind fails.
     */
    @NonNull
    public final WxImageView courseImage;

    @NonNull
    public final ImageView courseTag;

    @NonNull
    public final WxTextView courseTitle;

    @NonNull
    public final WxTextView duration;

    @NonNull
    public final WxTextView endTime;

    @NonNull
    public final LinearLayout endTimeLayout;

    /**
     * firstLayout, secondLayout and thirdLayout each sit beside a ...LayoutStatue and a
     * ...LayoutText field. These names follow their IDs as spelled, such as
     * R.id.first_layout_statue, so renaming one means changing both the field and the ID lookup.
     */
    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final WxTextView firstLayoutStatue;

    @NonNull
    public final WxTextView firstLayoutText;

    @NonNull
    public final LinearLayout llOrgHomeReport;

    @NonNull
    public final ImageView openCourseIv;

    @NonNull
    public final WxTextView price;

    @NonNull
    public final WxTextView priceView;

    @NonNull
    public final WxTextView progress;

    @NonNull
    public final WxTextView recommendView;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final WxTextView secondLayoutStatue;

    @NonNull
    public final WxTextView secondLayoutText;

    @NonNull
    public final WxTextView startTime;

    @NonNull
    public final WxTextView status;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final WxTextView thirdLayoutStatue;

    @NonNull
    public final WxTextView thirdLayoutText;

    @NonNull
    public final WxTextView tvContent10;

    @NonNull
    public final WxTextView tvHours;

    @NonNull
    public final WxTextView tvPlan;

    /**
     * tvStudentStr and tvUpTime are typed as plain TextView, while the other text fields use
     * WxTextView. Changing the element class in the layout means changing this type, the
     * constructor parameter and the local in bind together.
     */
    @NonNull
    public final TextView tvStudentStr;

    @NonNull
    public final TextView tvUpTime;

    /**
     * Typed as plain View, so any element class carrying R.id.view_bottom_line passes the lookup
     * in bind.
     */
    @NonNull
    public final View viewBottomLine;

    /**
     * Most parameters share the type WxTextView, so swapping two of them at the call in bind would
     * compile and silently bind the wrong views. The argument order there must match this list
     * exactly.
     */
    private ViewHomePageItemBinding(@NonNull LinearLayout rootView, @NonNull WxTextView address,
            @NonNull ImageView addressIcon, @NonNull LinearLayout addressLayout,
            @NonNull WxTextView cityAddress, @NonNull LinearLayout cityAddressLayout,
            @NonNull WxImageView courseImage, @NonNull ImageView courseTag,
            @NonNull WxTextView courseTitle, @NonNull WxTextView duration,
            @NonNull WxTextView endTime, @NonNull LinearLayout endTimeLayout,
            @NonNull LinearLayout firstLayout, @NonNull WxTextView firstLayoutStatue,
            @NonNull WxTextView firstLayoutText, @NonNull LinearLayout llOrgHomeReport,
            @NonNull ImageView openCourseIv, @NonNull WxTextView price,
            @NonNull WxTextView priceView, @NonNull WxTextView progress,
            @NonNull WxTextView recommendView, @NonNull LinearLayout secondLayout,
            @NonNull WxTextView secondLayoutStatue, @NonNull WxTextView secondLayoutText,
            @NonNull WxTextView startTime, @NonNull WxTextView status,
            @NonNull LinearLayout thirdLayout, @NonNull WxTextView thirdLayoutStatue,
            @NonNull WxTextView thirdLayoutText, @NonNull WxTextView tvContent10,
            @NonNull WxTextView tvHours, @NonNull WxTextView tvPlan, @NonNull TextView tvStudentStr,
            @NonNull TextView tvUpTime, @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.address = address;
        this.addressIcon = addressIcon;
        this.addressLayout = addressLayout;
        this.cityAddress = cityAddress;
        this.cityAddressLayout = cityAddressLayout;
        this.courseImage = courseImage;
        this.courseTag = courseTag;
        this.courseTitle = courseTitle;
        this.duration = duration;
        this.endTime = endTime;
        this.endTimeLayout = endTimeLayout;
        this.firstLayout = firstLayout;
        this.firstLayoutStatue = firstLayoutStatue;
        this.firstLayoutText = firstLayoutText;
        this.llOrgHomeReport = llOrgHomeReport;
        this.openCourseIv = openCourseIv;
        this.price = price;
        this.priceView = priceView;
        this.progress = progress;
        this.recommendView = recommendView;
        this.secondLayout = secondLayout;
        this.secondLayoutStatue = secondLayoutStatue;
        this.secondLayoutText = secondLayoutText;
        this.startTime = startTime;
        this.status = status;
        this.thirdLayout = thirdLayout;
        this.thirdLayoutStatue = thirdLayoutStatue;
        this.thirdLayoutText = thirdLayoutText;
        this.tvContent10 = tvContent10;
        this.tvHours = tvHours;
        this.tvPlan = tvPlan;
        this.tvStudentStr = tvStudentStr;
        this.tvUpTime = tvUpTime;
        this.viewBottomLine = viewBottomLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object bind received. After inflate, that is the freshly inflated root,
        // which the caller adds to a parent or uses as the item view.
        return rootView;
    }

    @NonNull
    public static ViewHomePageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container, and the caller
        // must attach it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomePageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
        // params from parent without adding it. Adding happens only in the next step, and only
        // when requested.
        View root = inflater.inflate(R.layout.view_home_page_item, parent, false);
        if (attachToParent) {
            // This runs before bind, so if bind then throws, the root is already a child of
            // parent. When attachToParent is true, parent must be non-null for this call to work.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, and it returns the first view
     * carrying each ID. The order of the lookups decides which ID is reported when several are
     * missing. If both course_tag and price are absent, the exception names course_tag, because it
     * is checked first.
     */
    @NonNull
    public static ViewHomePageItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        // Any break leaves this labeled block without reaching the return. Control then falls to
        // the lines after it, where id still holds the ID of the lookup that failed.
        missingId: {
            id = R.id.address;
            // The declared local type adds a cast to the generic result, so a view with the right
            // ID but the wrong class raises ClassCastException, not the missing-view exception.
            WxTextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }
            id = R.id.address_icon;
            ImageView addressIcon = rootView.findViewById(id);
            if (addressIcon == null) {
                break missingId;
            }
            id = R.id.address_layout;
            LinearLayout addressLayout = rootView.findViewById(id);
            if (addressLayout == null) {
                break missingId;
            }
            id = R.id.city_address;
            WxTextView cityAddress = rootView.findViewById(id);
            if (cityAddress == null) {
                break missingId;
            }
            id = R.id.city_address_layout;
            LinearLayout cityAddressLayout = rootView.findViewById(id);
            if (cityAddressLayout == null) {
                break missingId;
            }
            id = R.id.course_image;
            WxImageView courseImage = rootView.findViewById(id);
            if (courseImage == null) {
                break missingId;
            }
            id = R.id.course_tag;
            ImageView courseTag = rootView.findViewById(id);
            if (courseTag == null) {
                break missingId;
            }
            id = R.id.course_title;
            WxTextView courseTitle = rootView.findViewById(id);
            if (courseTitle == null) {
                break missingId;
            }
            id = R.id.duration;
            WxTextView duration = rootView.findViewById(id);
            if (duration == null) {
                break missingId;
            }
            id = R.id.end_time;
            WxTextView endTime = rootView.findViewById(id);
            if (endTime == null) {
                break missingId;
            }
            id = R.id.end_time_layout;
            LinearLayout endTimeLayout = rootView.findViewById(id);
            if (endTimeLayout == null) {
                break missingId;
            }
            id = R.id.first_layout;
            LinearLayout firstLayout = rootView.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }
            id = R.id.first_layout_statue;
            WxTextView firstLayoutStatue = rootView.findViewById(id);
            if (firstLayoutStatue == null) {
                break missingId;
            }
            id = R.id.first_layout_text;
            WxTextView firstLayoutText = rootView.findViewById(id);
            if (firstLayoutText == null) {
                break missingId;
            }
            id = R.id.ll_org_home_report;
            LinearLayout llOrgHomeReport = rootView.findViewById(id);
            if (llOrgHomeReport == null) {
                break missingId;
            }
            id = R.id.open_course_iv;
            ImageView openCourseIv = rootView.findViewById(id);
            if (openCourseIv == null) {
                break missingId;
            }
            id = R.id.price;
            WxTextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }
            id = R.id.price_view;
            WxTextView priceView = rootView.findViewById(id);
            if (priceView == null) {
                break missingId;
            }
            id = R.id.progress;
            WxTextView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.recommend_view;
            WxTextView recommendView = rootView.findViewById(id);
            if (recommendView == null) {
                break missingId;
            }
            id = R.id.second_layout;
            LinearLayout secondLayout = rootView.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }
            id = R.id.second_layout_statue;
            WxTextView secondLayoutStatue = rootView.findViewById(id);
            if (secondLayoutStatue == null) {
                break missingId;
            }
            id = R.id.second_layout_text;
            WxTextView secondLayoutText = rootView.findViewById(id);
            if (secondLayoutText == null) {
                break missingId;
            }
            id = R.id.start_time;
            WxTextView startTime = rootView.findViewById(id);
            if (startTime == null) {
                break missingId;
            }
            id = R.id.status;
            WxTextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }
            id = R.id.third_layout;
            LinearLayout thirdLayout = rootView.findViewById(id);
            if (thirdLayout == null) {
                break missingId;
            }
            id = R.id.third_layout_statue;
            WxTextView thirdLayoutStatue = rootView.findViewById(id);
            if (thirdLayoutStatue == null) {
                break missingId;
            }
            id = R.id.third_layout_text;
            WxTextView thirdLayoutText = rootView.findViewById(id);
            if (thirdLayoutText == null) {
                break missingId;
            }
            id = R.id.tv_content_10;
            WxTextView tvContent10 = rootView.findViewById(id);
            if (tvContent10 == null) {
                break missingId;
            }
            id = R.id.tv_hours;
            WxTextView tvHours = rootView.findViewById(id);
            if (tvHours == null) {
                break missingId;
            }
            id = R.id.tv_plan;
            WxTextView tvPlan = rootView.findViewById(id);
            if (tvPlan == null) {
                break missingId;
            }
            id = R.id.tv_student_str;
            TextView tvStudentStr = rootView.findViewById(id);
            if (tvStudentStr == null) {
                break missingId;
            }
            id = R.id.tv_up_time;
            TextView tvUpTime = rootView.findViewById(id);
            if (tvUpTime == null) {
                break missingId;
            }
            id = R.id.view_bottom_line;
            View viewBottomLine = rootView.findViewById(id);
            if (viewBottomLine == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout, even when all
            // 34 children were found.
            return new ViewHomePageItemBinding((LinearLayout) rootView, address, addressIcon,
                    addressLayout, cityAddress, cityAddressLayout, courseImage, courseTag,
                    courseTitle, duration, endTime, endTimeLayout, firstLayout, firstLayoutStatue,
                    firstLayoutText, llOrgHomeReport, openCourseIv, price, priceView, progress,
                    recommendView, secondLayout, secondLayoutStatue, secondLayoutText, startTime,
                    status, thirdLayout, thirdLayoutStatue, thirdLayoutText, tvContent10, tvHours,
                    tvPlan, tvStudentStr, tvUpTime, viewBottomLine);
        }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry, for
    // example one ending in id/course_tag, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line always ends in an exception, so bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
