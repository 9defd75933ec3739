/*
 * Binds one comment row of the activity_voice_broadcast_comment_item layout. It works the same way
 * as the larger binding: inflate passes the root to bind, bind looks up three required views by id
 * and casts the root to LinearLayout, and any missing id stops construction with an exception that
 * names it.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ActivityVoiceBroadcastCommentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView questionBrandIcon;

    @NonNull
    public final WxTextView voiceCommentArea;

    @NonNull
    public final WxUserHeadView voiceUserHead;

    private ActivityVoiceBroadcastCommentItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView questionBrandIcon, @NonNull WxTextView voiceCommentArea,
            @NonNull WxUserHeadView voiceUserHead) {
        this.rootView = rootView;
        this.questionBrandIcon = questionBrandIcon;
        this.voiceCommentArea = voiceCommentArea;
        this.voiceUserHead = voiceUserHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoiceBroadcastCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoiceBroadcastCommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately after inflating, so the value passed to bind is the row
        // itself and not parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_voice_broadcast_comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoiceBroadcastCommentItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is reported below.
        int id;
        missingId: {
            // id is assigned before the lookup so that, after a break, the reported name is the
            // one that failed. Checks run in this order, so question_brand_icon is reported first
            // if several ids are absent.
            id = R.id.question_brand_icon;
            ImageView questionBrandIcon = rootView.findViewById(id);
            if (questionBrandIcon == null) {
                break missingId;
            }

            id = R.id.voice_comment_area;
            WxTextView voiceCommentArea = rootView.findViewById(id);
            if (voiceCommentArea == null) {
                break missingId;
            }

            id = R.id.voice_user_head;
            WxUserHeadView voiceUserHead = rootView.findViewById(id);
            if (voiceUserHead == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of any other class throws
            // ClassCastException, even though all three children were found.
            return new ActivityVoiceBroadcastCommentItemBinding((LinearLayout) rootView,
                    questionBrandIcon, voiceCommentArea, voiceUserHead);
        }
        // Reached only by a break; the NullPointerException thrown next names the missing view's
        // resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
