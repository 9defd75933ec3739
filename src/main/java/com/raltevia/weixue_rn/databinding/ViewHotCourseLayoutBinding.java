/*
 * Binds the view_hot_course_layout layout to nine typed child views: a featured course block with
 * image, name, description and start and end times, plus two RecyclerViews and a title. The root
 * is a LinearLayout. Callers reach bind through either inflate method or directly. bind checks
 * each ID in order and throws a NullPointerException naming the first missing one, or else builds
 * the binding.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Every instance comes from bind, after all nine lookups returned views, so no public field is
 * null.
 */
public final class ViewHotCourseLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView courseDescriptionContent;

    @NonNull
    public final WxImageView courseImage;

    @NonNull
    public final WxTextView courseName;

    /**
     * The only RelativeLayout child. Its element in the layout must be of that class, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout firstCourseLayout;

    /**
     * hotCourseRecycle and tagRecycle share a type, so they are told apart only by their IDs,
     * R.id.hot_course_recycle and R.id.tag_recycle.
     */
    @NonNull
    public final RecyclerView hotCourseRecycle;

    @NonNull
    public final RecyclerView tagRecycle;

    @NonNull
    public final WxTextView timeEnd;

    @NonNull
    public final WxTextView timeStart;

    @NonNull
    public final WxTextView titleArea;

    /**
     * Six parameters are WxTextView, and two are RecyclerView. A reordering at the call in bind
     * would compile and bind the wrong views.
     */
    private ViewHotCourseLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull WxTextView courseDescriptionContent, @NonNull WxImageView courseImage,
            @NonNull WxTextView courseName, @NonNull RelativeLayout firstCourseLayout,
            @NonNull RecyclerView hotCourseRecycle, @NonNull RecyclerView tagRecycle,
            @NonNull WxTextView timeEnd, @NonNull WxTextView timeStart,
            @NonNull WxTextView titleArea) {
        this.rootView = rootView;
        this.courseDescriptionContent = courseDescriptionContent;
        this.courseImage = courseImage;
        this.courseName = courseName;
        this.firstCourseLayout = firstCourseLayout;
        this.hotCourseRecycle = hotCourseRecycle;
        this.tagRecycle = tagRecycle;
        this.timeEnd = timeEnd;
        this.timeStart = timeStart;
        this.titleArea = titleArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHotCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHotCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it. An explicit addView follows only on request.
        View root = inflater.inflate(R.layout.view_hot_course_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHotCourseLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        // id always holds the ID of the most recent lookup, so after a break it names the one that
        // failed.
        missingId: {
            id = R.id.course_description_content;
            WxTextView courseDescriptionContent = rootView.findViewById(id);
            if (courseDescriptionContent == null) {
                break missingId;
            }
            id = R.id.course_image;
            WxImageView courseImage = rootView.findViewById(id);
            if (courseImage == null) {
                break missingId;
            }
            id = R.id.course_name;
            WxTextView courseName = rootView.findViewById(id);
            if (courseName == null) {
                break missingId;
            }
            // findViewById searches the whole subtree. If firstCourseLayout's children reuse IDs
            // found elsewhere, such as course_image, the first match in traversal order is the one
            // bound.
            id = R.id.first_course_layout;
            RelativeLayout firstCourseLayout = rootView.findViewById(id);
            if (firstCourseLayout == null) {
                break missingId;
            }
            id = R.id.hot_course_recycle;
            RecyclerView hotCourseRecycle = rootView.findViewById(id);
            if (hotCourseRecycle == null) {
                break missingId;
            }
            id = R.id.tag_recycle;
            RecyclerView tagRecycle = rootView.findViewById(id);
            if (tagRecycle == null) {
                break missingId;
            }
            id = R.id.time_end;
            WxTextView timeEnd = rootView.findViewById(id);
            if (timeEnd == null) {
                break missingId;
            }
            id = R.id.time_start;
            WxTextView timeStart = rootView.findViewById(id);
            if (timeStart == null) {
                break missingId;
            }
            id = R.id.title_area;
            WxTextView titleArea = rootView.findViewById(id);
            if (titleArea == null) {
                break missingId;
            }
            // The root cast requires a LinearLayout. Any other top element throws
            // ClassCastException here.
            return new ViewHotCourseLayoutBinding((LinearLayout) rootView, courseDescriptionContent,
                    courseImage, courseName, firstCourseLayout, hotCourseRecycle, tagRecycle,
                    timeEnd, timeStart, titleArea);
        }
    // Turns the numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
