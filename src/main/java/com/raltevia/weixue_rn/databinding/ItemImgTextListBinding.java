/*
 * Holds the inflated item_img_text_list layout with its WxImageView and WxTextView children. The
 * inflate overloads create the tree and delegate to bind. bind looks up image1, then text1, and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemImgTextListBinding implements ViewBinding {
    /**
     * Assigned from a cast in bind, so a different view class under image1 throws
     * ClassCastException there.
     */
    public final WxImageView image1;
    private final LinearLayout rootView;
    public final WxTextView text1;

    private ItemImgTextListBinding(LinearLayout rootView, WxImageView image1, WxTextView text1) {
        this.rootView = rootView;
        this.image1 = image1;
        this.text1 = text1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemImgTextListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemImgTextListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the root is attached below, and only when
        // requested.
        View root = inflater.inflate(R.layout.item_img_text_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImgTextListBinding bind(View rootView) {
        // If image1 is missing, id stays R.id.image1; if only text1 is missing, id has moved to
        // R.id.text1, so the error names whichever lookup failed.
        int id = R.id.image1;
        WxImageView image1 = (WxImageView) rootView.findViewById(R.id.image1);
        if (image1 != null) {
            id = R.id.text1;
            WxTextView text1 = (WxTextView) rootView.findViewById(R.id.text1);
            if (text1 != null) {
                // The LinearLayout cast runs only after both children have been found.
                return new ItemImgTextListBinding((LinearLayout) rootView, image1, text1);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
