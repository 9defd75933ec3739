/*
 * Binds layout new_arrange_online_fragment_layout, exposing its three WxTextView children with ID
 * suffixes 1, 2 and 3. Both inflate overloads end in bind, which looks the three up in numeric
 * order. bind builds the binding only when all three are found; otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class NewArrangeOnlineFragmentLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final WxTextView arrangeOnlineFragmentLayout1;

    public final WxTextView arrangeOnlineFragmentLayout2;

    public final WxTextView arrangeOnlineFragmentLayout3;

    private NewArrangeOnlineFragmentLayoutBinding(LinearLayout rootView,
            WxTextView arrangeOnlineFragmentLayout1, WxTextView arrangeOnlineFragmentLayout2,
            WxTextView arrangeOnlineFragmentLayout3) {
        this.rootView = rootView;
        this.arrangeOnlineFragmentLayout1 = arrangeOnlineFragmentLayout1;
        this.arrangeOnlineFragmentLayout2 = arrangeOnlineFragmentLayout2;
        this.arrangeOnlineFragmentLayout3 = arrangeOnlineFragmentLayout3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, leaving the returned root outside any hierarchy.
     */
    public static NewArrangeOnlineFragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewArrangeOnlineFragmentLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching through addView rather than the inflater keeps one return path into bind.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.new_arrange_online_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewArrangeOnlineFragmentLayoutBinding bind(View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        // With arrange_online_fragment_layout_2 and _3 both absent, the lookup for _2 breaks out
        // first and _3 is never searched.
        missingId: {
            id = R.id.arrange_online_fragment_layout_1;
            // findViewById also matches rootView itself. A match that is not a WxTextView throws
            // ClassCastException at this cast.
            WxTextView arrangeOnlineFragmentLayout1 = (WxTextView) rootView.findViewById(id);
            if (arrangeOnlineFragmentLayout1 == null) {
                break missingId;
            }

            id = R.id.arrange_online_fragment_layout_2;
            WxTextView arrangeOnlineFragmentLayout2 = (WxTextView) rootView.findViewById(id);
            if (arrangeOnlineFragmentLayout2 == null) {
                break missingId;
            }

            id = R.id.arrange_online_fragment_layout_3;
            WxTextView arrangeOnlineFragmentLayout3 = (WxTextView) rootView.findViewById(id);
            if (arrangeOnlineFragmentLayout3 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after the three children are confirmed
            // present.
            return new NewArrangeOnlineFragmentLayoutBinding((LinearLayout) rootView,
                    arrangeOnlineFragmentLayout1, arrangeOnlineFragmentLayout2,
                    arrangeOnlineFragmentLayout3);
        }
        // id holds the ID of the view whose lookup returned null, set just before that search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
