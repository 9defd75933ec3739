/*
 * Binds the layout fragment_course_purchase_record_item, whose root is a LinearLayout, to nine
 * typed child views: a PriceCourseView, two LinearLayout containers and six WxTextView fields.
 * inflate creates the tree and passes its root to bind. bind finds each ID in field order and
 * either returns a binding with all nine references set or throws a NullPointerException naming
 * the first ID not found. The binding holds only these view references and no data of its own.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.PriceCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentCoursePurchaseRecordItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buyCoursePrice;

    @NonNull
    public final PriceCourseView courseMessage;

    @NonNull
    public final WxTextView number;

    @NonNull
    public final WxTextView orderPrice;

    @NonNull
    public final WxTextView organizationName;

    @NonNull
    public final LinearLayout refundLayout;

    @NonNull
    public final WxTextView refundMoney;

    @NonNull
    public final WxTextView refundReason;

    @NonNull
    public final WxTextView refundStatue;

    /**
     * Parameters follow field order and six of them are WxTextView, so mixing up two positions in
     * the call from bind still compiles and leaves fields bound to the wrong views.
     */
    private FragmentCoursePurchaseRecordItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout buyCoursePrice, @NonNull PriceCourseView courseMessage,
            @NonNull WxTextView number, @NonNull WxTextView orderPrice,
            @NonNull WxTextView organizationName, @NonNull LinearLayout refundLayout,
            @NonNull WxTextView refundMoney, @NonNull WxTextView refundReason,
            @NonNull WxTextView refundStatue) {
        this.rootView = rootView;
        this.buyCoursePrice = buyCoursePrice;
        this.courseMessage = courseMessage;
        this.number = number;
        this.orderPrice = orderPrice;
        this.organizationName = organizationName;
        this.refundLayout = refundLayout;
        this.refundMoney = refundMoney;
        this.refundReason = refundReason;
        this.refundStatue = refundStatue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root's layout_ attributes are not turned into layout parameters, so the
     * caller must set them or add the root to a container.
     */
    @NonNull
    public static FragmentCoursePurchaseRecordItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoursePurchaseRecordItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself; attaching happens in
        // the next step only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_course_purchase_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoursePurchaseRecordItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buy_course_price;
            LinearLayout buyCoursePrice = (LinearLayout) rootView.findViewById(id);
            if (buyCoursePrice == null) {
                break missingId;
            }

            id = R.id.course_message;
            // The cast checks for PriceCourseView; a view of another class under this ID throws
            // ClassCastException instead of reaching the missing-ID message.
            PriceCourseView courseMessage = (PriceCourseView) rootView.findViewById(id);
            if (courseMessage == null) {
                break missingId;
            }

            id = R.id.number;
            WxTextView number = (WxTextView) rootView.findViewById(id);
            if (number == null) {
                break missingId;
            }

            id = R.id.order_price;
            WxTextView orderPrice = (WxTextView) rootView.findViewById(id);
            if (orderPrice == null) {
                break missingId;
            }

            id = R.id.organization_name;
            WxTextView organizationName = (WxTextView) rootView.findViewById(id);
            if (organizationName == null) {
                break missingId;
            }

            id = R.id.refund_layout;
            LinearLayout refundLayout = (LinearLayout) rootView.findViewById(id);
            if (refundLayout == null) {
                break missingId;
            }

            id = R.id.refund_money;
            WxTextView refundMoney = (WxTextView) rootView.findViewById(id);
            if (refundMoney == null) {
                break missingId;
            }

            id = R.id.refund_reason;
            WxTextView refundReason = (WxTextView) rootView.findViewById(id);
            if (refundReason == null) {
                break missingId;
            }

            id = R.id.refund_statue;
            WxTextView refundStatue = (WxTextView) rootView.findViewById(id);
            if (refundStatue == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null; the cast still requires the
            // root to be a LinearLayout.
            return new FragmentCoursePurchaseRecordItemBinding((LinearLayout) rootView,
                    buyCoursePrice, courseMessage, number, orderPrice, organizationName,
                    refundLayout, refundMoney, refundReason, refundStatue);
        }
        // id still holds the failing lookup's ID, for example R.id.refund_reason when refund_money
        // was found but refund_reason was not, and getResourceName turns it into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
