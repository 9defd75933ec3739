/*
 * Wraps the notice-detail head layout, whose root is a FrameLayout, in typed references to its
 * nine required children: seven WxTextView fields and two RecyclerView lists. Both inflate
 * overloads inflate R.layout.fragment_notice_detail_head and pass the root to bind. Callers can
 * also call bind directly on a view that is already inflated. bind looks up every child by id and
 * builds the binding only once all lookups succeed, so no public field is ever null. The binding
 * keeps references to the same views that live in the root's tree, so changes made through its
 * fields show on screen.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * A view binding for a layout file.
 * <br/>
 * Bindings should never be created directly, inflater/inflate methods should be preferred.
 */
public final class FragmentNoticeDetailHeadBinding implements ViewBinding {
    /**
     * Returned by getRoot; because the constructor takes a FrameLayout, bind only works when the
     * layout's root is that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The public view fields are final and are set only by the private constructor, so they can't
     * be reassigned after bind returns.
     */
    @NonNull
    public final WxTextView attachment;

    @NonNull
    public final WxTextView attachmentNum;

    @NonNull
    public final RecyclerView attachmentRecycle;

    @NonNull
    public final WxTextView commentTitle;

    @NonNull
    public final WxTextView companyName;

    @NonNull
    public final WxTextView hasReadNum;

    @NonNull
    public final RecyclerView noticeArea;

    @NonNull
    public final WxTextView noticeTitle;

    @NonNull
    public final WxTextView promulgatorAndTime;

    /**
     * Private, so an instance can only come from bind, which passes views it has already checked
     * for null.
     */
    private FragmentNoticeDetailHeadBinding(@NonNull FrameLayout rootView, @NonNull WxTextView attachment,
            @NonNull WxTextView attachmentNum, @NonNull RecyclerView attachmentRecycle,
            @NonNull WxTextView commentTitle, @NonNull WxTextView companyName,
            @NonNull WxTextView hasReadNum, @NonNull RecyclerView noticeArea,
            @NonNull WxTextView noticeTitle, @NonNull WxTextView promulgatorAndTime) {
        this.rootView = rootView;
        this.attachment = attachment;
        this.attachmentNum = attachmentNum;
        this.attachmentRecycle = attachmentRecycle;
        this.commentTitle = commentTitle;
        this.companyName = companyName;
        this.hasReadNum = hasReadNum;
        this.noticeArea = noticeArea;
        this.noticeTitle = noticeTitle;
        this.promulgatorAndTime = promulgatorAndTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoticeDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a container; whoever later adds it to
        // one supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoticeDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it; attaching is
        // always false here and is done below with addView, so bind receives the inflated root
        // rather than the parent. When attachToParent is true, parent must not be null, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_notice_detail_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoticeDetailHeadBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A break from this labeled block skips the constructor call, and id still holds the last
        // id tried, which is the one that failed. For example, if attachment and attachment_num
        // are found but attachment_recycle is not, id is left as R.id.attachment_recycle and the
        // exception names that view.
        missingId: {
            id = R.id.attachment;
            WxTextView attachment = rootView.findViewById(id);
            if (attachment == null) {
                break missingId;
            }

            id = R.id.attachment_num;
            WxTextView attachmentNum = rootView.findViewById(id);
            if (attachmentNum == null) {
                break missingId;
            }

            id = R.id.attachment_recycle;
            RecyclerView attachmentRecycle = rootView.findViewById(id);
            if (attachmentRecycle == null) {
                break missingId;
            }

            id = R.id.comment_title;
            WxTextView commentTitle = rootView.findViewById(id);
            if (commentTitle == null) {
                break missingId;
            }

            id = R.id.company_name;
            WxTextView companyName = rootView.findViewById(id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.has_read_num;
            WxTextView hasReadNum = rootView.findViewById(id);
            if (hasReadNum == null) {
                break missingId;
            }

            id = R.id.notice_area;
            RecyclerView noticeArea = rootView.findViewById(id);
            if (noticeArea == null) {
                break missingId;
            }

            id = R.id.notice_title;
            WxTextView noticeTitle = rootView.findViewById(id);
            if (noticeTitle == null) {
                break missingId;
            }

            id = R.id.promulgator_and_time;
            WxTextView promulgatorAndTime = rootView.findViewById(id);
            if (promulgatorAndTime == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views; if the root is not a FrameLayout,
            // the cast throws ClassCastException.
            return new FragmentNoticeDetailHeadBinding((FrameLayout) rootView, attachment,
                    attachmentNum, attachmentRecycle, commentTitle, companyName, hasReadNum,
                    noticeArea, noticeTitle, promulgatorAndTime);
        }
        // getResourceName returns the package-qualified form, package:id/entry, so the message
        // ends with something like :id/attachment_recycle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
