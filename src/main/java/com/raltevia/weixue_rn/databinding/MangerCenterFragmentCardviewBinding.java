/*
 * Gives typed access to the six named child views of layout manger_center_fragment_cardview,
 * including a WxImageView and a RecyclerView. inflate builds the tree from that layout and always
 * ends in bind. bind checks every ID before the private constructor stores the views. A failed
 * lookup throws NullPointerException instead of yielding a partly filled binding.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public final class MangerCenterFragmentCardviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView cityName;

    public final TextView mangerCenterFragmentId;

    public final WxImageView mangerCenterFragmentLogo;

    public final TextView mangerCenterFragmentName;

    /**
     * Only located here; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView mangerCenterFragmentTags;

    public final LinearLayout mangerCenterFragmentTagsLayout;

    private MangerCenterFragmentCardviewBinding(LinearLayout rootView, TextView cityName,
            TextView mangerCenterFragmentId, WxImageView mangerCenterFragmentLogo,
            TextView mangerCenterFragmentName, RecyclerView mangerCenterFragmentTags,
            LinearLayout mangerCenterFragmentTagsLayout) {
        this.rootView = rootView;
        this.cityName = cityName;
        this.mangerCenterFragmentId = mangerCenterFragmentId;
        this.mangerCenterFragmentLogo = mangerCenterFragmentLogo;
        this.mangerCenterFragmentName = mangerCenterFragmentName;
        this.mangerCenterFragmentTags = mangerCenterFragmentTags;
        this.mangerCenterFragmentTagsLayout = mangerCenterFragmentTagsLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate with no parent and no attachment, so the returned root is not in any
     * hierarchy.
     */
    public static MangerCenterFragmentCardviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MangerCenterFragmentCardviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater only uses parent for layout parameters. The
        // attachToParent flag alone decides the addView call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.manger_center_fragment_cardview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go in this order: city_name, then the manger_center_fragment_ IDs for id, logo,
     * name, tags and tags_layout. When several are absent, the earliest in this order is the one
     * reported.
     */
    public static MangerCenterFragmentCardviewBinding bind(View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        missingId: {
            id = R.id.city_name;
            TextView cityName = (TextView) rootView.findViewById(id);
            if (cityName == null) {
                break missingId;
            }

            id = R.id.manger_center_fragment_id;
            TextView mangerCenterFragmentId = (TextView) rootView.findViewById(id);
            if (mangerCenterFragmentId == null) {
                break missingId;
            }

            id = R.id.manger_center_fragment_logo;
            // A view with this ID that is not a WxImageView throws ClassCastException at this
            // cast.
            WxImageView mangerCenterFragmentLogo = (WxImageView) rootView.findViewById(id);
            if (mangerCenterFragmentLogo == null) {
                break missingId;
            }

            id = R.id.manger_center_fragment_name;
            TextView mangerCenterFragmentName = (TextView) rootView.findViewById(id);
            if (mangerCenterFragmentName == null) {
                break missingId;
            }

            id = R.id.manger_center_fragment_tags;
            RecyclerView mangerCenterFragmentTags = (RecyclerView) rootView.findViewById(id);
            if (mangerCenterFragmentTags == null) {
                break missingId;
            }

            id = R.id.manger_center_fragment_tags_layout;
            LinearLayout mangerCenterFragmentTagsLayout = (LinearLayout) rootView.findViewById(id);
            if (mangerCenterFragmentTagsLayout == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view. The root itself is cast here and is
            // not checked for null.
            return new MangerCenterFragmentCardviewBinding((LinearLayout) rootView, cityName,
                    mangerCenterFragmentId, mangerCenterFragmentLogo, mangerCenterFragmentName,
                    mangerCenterFragmentTags, mangerCenterFragmentTagsLayout);
        }
        // id was set just before the failed lookup, so the message names exactly that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
