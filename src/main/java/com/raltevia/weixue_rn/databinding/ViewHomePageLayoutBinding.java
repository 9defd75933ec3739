/*
 * Binds the view_home_page_layout layout, a LinearLayout root holding two RecyclerViews, a title
 * row and a line, to typed fields. Both inflate methods route into bind. bind checks all 10 child
 * IDs in turn and either builds the binding or throws a NullPointerException naming the first
 * absent ID.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Instances exist only through bind, so all 10 public references are non-null once a caller holds
 * one.
 */
public final class ViewHomePageLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout brandTitleLayout;

    @NonNull
    public final WxTextView detailMessage;

    @NonNull
    public final ImageView icon;

    /**
     * recycleView and recycleView2 come from IDs spelled with a capital V (R.id.recycle_View and
     * R.id.recycle_View2). Any change to those IDs must keep the lookups in bind in step.
     */
    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final RecyclerView recycleView2;

    @NonNull
    public final LinearLayout searchMoreLayout;

    @NonNull
    public final WxTextView titleAdd;

    @NonNull
    public final WxTextView titleArea;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Typed as plain View, so the lookup accepts any element class with R.id.view_line.
     */
    @NonNull
    public final View viewLine;

    /**
     * Several parameters share the same type, in pairs such as LinearLayout, RecyclerView and
     * WxTextView. The call in bind must keep this order, or views are silently swapped.
     */
    private ViewHomePageLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout brandTitleLayout, @NonNull WxTextView detailMessage,
            @NonNull ImageView icon, @NonNull RecyclerView recycleView,
            @NonNull RecyclerView recycleView2, @NonNull LinearLayout searchMoreLayout,
            @NonNull WxTextView titleAdd, @NonNull WxTextView titleArea,
            @NonNull LinearLayout topLayout, @NonNull View viewLine) {
        this.rootView = rootView;
        this.brandTitleLayout = brandTitleLayout;
        this.detailMessage = detailMessage;
        this.icon = icon;
        this.recycleView = recycleView;
        this.recycleView2 = recycleView2;
        this.searchMoreLayout = searchMoreLayout;
        this.titleAdd = titleAdd;
        this.titleArea = titleArea;
        this.topLayout = topLayout;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens separately below, and it
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_home_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomePageLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        // A break from here skips construction, leaving id set to the failed lookup for the
        // message after the block.
        missingId: {
            id = R.id.brand_title_layout;
            LinearLayout brandTitleLayout = rootView.findViewById(id);
            if (brandTitleLayout == null) {
                break missingId;
            }
            id = R.id.detail_message;
            WxTextView detailMessage = rootView.findViewById(id);
            if (detailMessage == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            // The lookups run in alphabetical order of ID. A missing recycle_View is therefore
            // reported ahead of a missing search_more_layout.
            id = R.id.recycle_View;
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }
            id = R.id.recycle_View2;
            RecyclerView recycleView2 = rootView.findViewById(id);
            if (recycleView2 == null) {
                break missingId;
            }
            id = R.id.search_more_layout;
            LinearLayout searchMoreLayout = rootView.findViewById(id);
            if (searchMoreLayout == null) {
                break missingId;
            }
            id = R.id.title_add;
            WxTextView titleAdd = rootView.findViewById(id);
            if (titleAdd == null) {
                break missingId;
            }
            id = R.id.title_area;
            WxTextView titleArea = rootView.findViewById(id);
            if (titleArea == null) {
                break missingId;
            }
            id = R.id.top_layout;
            LinearLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }
            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }
            // The root cast fails with ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ViewHomePageLayoutBinding((LinearLayout) rootView, brandTitleLayout,
                    detailMessage, icon, recycleView, recycleView2, searchMoreLayout, titleAdd,
                    titleArea, topLayout, viewLine);
        }
    // Turns the numeric ID into its resource name, so the exception text identifies the element
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
