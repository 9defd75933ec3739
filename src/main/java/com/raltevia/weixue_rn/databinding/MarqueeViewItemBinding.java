/*
 * Binds layout marquee_view_item, whose root LinearLayout is exposed twice: through getRoot and as
 * marqueViewItemLayout. bind checks the four text views notice, notice1, notice_time and
 * notice_time1 by ID. It throws NullPointerException naming the first one missing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class MarqueeViewItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, since bind assigns the root view to it rather than
     * looking it up.
     */
    public final LinearLayout marqueViewItemLayout;

    public final TextView notice;

    public final TextView notice1;

    public final TextView noticeTime;

    public final TextView noticeTime1;

    private MarqueeViewItemBinding(LinearLayout rootView, LinearLayout marqueViewItemLayout,
            TextView notice, TextView notice1, TextView noticeTime, TextView noticeTime1) {
        this.rootView = rootView;
        this.marqueViewItemLayout = marqueViewItemLayout;
        this.notice = notice;
        this.notice1 = notice1;
        this.noticeTime = noticeTime;
        this.noticeTime1 = noticeTime1;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MarqueeViewItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MarqueeViewItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so attachment depends only on attachToParent. A true flag
        // with a null parent fails in addView.
        View root = inflater.inflate(R.layout.marquee_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MarqueeViewItemBinding bind(View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        missingId: {
            // The root is cast before any lookup. A layout whose top element is not a LinearLayout
            // throws ClassCastException before any ID is checked.
            LinearLayout marqueViewItemLayout = (LinearLayout) rootView;
            id = R.id.notice;
            TextView notice = (TextView) rootView.findViewById(id);
            if (notice == null) {
                break missingId;
            }

            id = R.id.notice1;
            TextView notice1 = (TextView) rootView.findViewById(id);
            if (notice1 == null) {
                break missingId;
            }

            id = R.id.notice_time;
            TextView noticeTime = (TextView) rootView.findViewById(id);
            if (noticeTime == null) {
                break missingId;
            }

            id = R.id.notice_time1;
            TextView noticeTime1 = (TextView) rootView.findViewById(id);
            if (noticeTime1 == null) {
                break missingId;
            }

            // Both LinearLayout arguments refer to rootView, so either field gives the top
            // container.
            return new MarqueeViewItemBinding((LinearLayout) rootView, marqueViewItemLayout, notice,
                    notice1, noticeTime, noticeTime1);
        }
        // Reached only through a break, with id holding the notice ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
