/*
 * Gives typed access to the item_all_situation_people layout: a LinearLayout root holding a
 * WxUserHeadView and a name TextView. inflate builds the tree and passes its root to bind. bind
 * resolves both children and throws NullPointerException with the resource name of whichever is
 * missing first.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemAllSituationPeopleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxUserHeadView contactItemImage;

    @NonNull
    public final TextView tvName;

    /**
     * Only bind calls this constructor, and only after confirming that both children exist.
     */
    private ItemAllSituationPeopleBinding(@NonNull LinearLayout rootView,
            @NonNull WxUserHeadView contactItemImage, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.contactItemImage = contactItemImage;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAllSituationPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAllSituationPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is held at false so inflate returns the layout root; the optional attach step
        // follows. A true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_all_situation_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAllSituationPeopleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error message.
        int id;
        missingId: {
            id = R.id.contact_item_image;
            // The cast expects the view with this id to be a WxUserHeadView. Any other type throws
            // ClassCastException instead of the missing-view error.
            WxUserHeadView contactItemImage = (WxUserHeadView) rootView.findViewById(id);
            if (contactItemImage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to pass.
            return new ItemAllSituationPeopleBinding((LinearLayout) rootView, contactItemImage, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
