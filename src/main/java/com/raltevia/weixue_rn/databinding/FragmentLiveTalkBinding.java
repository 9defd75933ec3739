/*
 * Binds the views of the fragment_live_talk layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up all nine child views by id in a fixed order and builds the object only if each one is
 * found. A missing view stops the lookup with a NullPointerException that names its resource, so a
 * returned binding holds only non-null views. Every field is final and set once in the private
 * constructor, so the binding keeps the views found at bind time.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentLiveTalkBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WxEditText commentArea;

    @NonNull
    public final LinearLayout imTextLayout;

    @NonNull
    public final LinearLayout llMessageLayout;

    @NonNull
    public final WxTextView questionArea;

    @NonNull
    public final LinearLayout questionAreaLayout;

    @NonNull
    public final ImageView questionImage;

    @NonNull
    public final WxTextView sendMessage;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView wxrecyclerview;

    private FragmentLiveTalkBinding(@NonNull RelativeLayout rootView, @NonNull WxEditText commentArea,
            @NonNull LinearLayout imTextLayout, @NonNull LinearLayout llMessageLayout,
            @NonNull WxTextView questionArea, @NonNull LinearLayout questionAreaLayout,
            @NonNull ImageView questionImage, @NonNull WxTextView sendMessage,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView wxrecyclerview) {
        this.rootView = rootView;
        this.commentArea = commentArea;
        this.imTextLayout = imTextLayout;
        this.llMessageLayout = llMessageLayout;
        this.questionArea = questionArea;
        this.questionAreaLayout = questionAreaLayout;
        this.questionImage = questionImage;
        this.sendMessage = sendMessage;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.wxrecyclerview = wxrecyclerview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveTalkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveTalkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching stays false here and is done by the explicit addView below when requested.
        View root = inflater.inflate(R.layout.fragment_live_talk, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the caller must supply a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveTalkBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            // Each step stores the id before its lookup, so after a break id names the view that
            // was not found; for example, if comment_area and im_text_layout resolve but
            // ll_message_layout does not, id holds R.id.ll_message_layout.
            id = R.id.comment_area;
            WxEditText commentArea = rootView.findViewById(id);
            if (commentArea == null) {
                break missingId;
            }

            id = R.id.im_text_layout;
            LinearLayout imTextLayout = rootView.findViewById(id);
            if (imTextLayout == null) {
                break missingId;
            }

            id = R.id.ll_message_layout;
            LinearLayout llMessageLayout = rootView.findViewById(id);
            if (llMessageLayout == null) {
                break missingId;
            }

            id = R.id.question_area;
            WxTextView questionArea = rootView.findViewById(id);
            if (questionArea == null) {
                break missingId;
            }

            id = R.id.question_area_layout;
            LinearLayout questionAreaLayout = rootView.findViewById(id);
            if (questionAreaLayout == null) {
                break missingId;
            }

            id = R.id.question_image;
            ImageView questionImage = rootView.findViewById(id);
            if (questionImage == null) {
                break missingId;
            }

            id = R.id.send_message;
            WxTextView sendMessage = rootView.findViewById(id);
            if (sendMessage == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.wxrecyclerview;
            RecyclerView wxrecyclerview = rootView.findViewById(id);
            if (wxrecyclerview == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast throws ClassCastException if
            // the given root is not a RelativeLayout.
            return new FragmentLiveTalkBinding((RelativeLayout) rootView, commentArea, imTextLayout,
                    llMessageLayout, questionArea, questionAreaLayout, questionImage, sendMessage,
                    swipeRefreshLayout, wxrecyclerview);
        }
        // Turns the numeric id into its resource name, so the message shows a readable name such
        // as id/send_message instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
