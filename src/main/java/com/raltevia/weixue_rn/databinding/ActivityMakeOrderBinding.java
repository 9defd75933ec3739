/*
 * Binds the views of the activity_make_order layout, whose root is a FrameLayout, to typed fields.
 * Both inflate overloads end in bind, which looks up eight required views by id in a fixed order.
 * It stops at the first one missing and throws a NullPointerException that names it. Only when all
 * are found does it call the private constructor, so every public field is non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityMakeOrderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WxButton addOnlineTraineeButton;

    @NonNull
    public final WxButton addTraineeButton;

    @NonNull
    public final LinearLayout addTraineeLl;

    @NonNull
    public final WxTextView confirmRegistration;

    @NonNull
    public final WxTextView hintMessage;

    @NonNull
    public final LinearLayout makeSureLayout;

    @NonNull
    public final WxTextView people;

    @NonNull
    public final WxTextView price;

    /**
     * Several parameters share a type: two WxButton, two LinearLayout and four WxTextView.
     * Swapping two of the same type in the call from bind would still compile and store a view in
     * the wrong field.
     */
    private ActivityMakeOrderBinding(@NonNull FrameLayout rootView,
                                     @NonNull WxButton addOnlineTraineeButton,
                                     @NonNull WxButton addTraineeButton,
                                     @NonNull LinearLayout addTraineeLl,
                                     @NonNull WxTextView confirmRegistration,
                                     @NonNull WxTextView hintMessage,
                                     @NonNull LinearLayout makeSureLayout,
                                     @NonNull WxTextView people, @NonNull WxTextView price) {
        this.rootView = rootView;
        this.addOnlineTraineeButton = addOnlineTraineeButton;
        this.addTraineeButton = addTraineeButton;
        this.addTraineeLl = addTraineeLl;
        this.confirmRegistration = confirmRegistration;
        this.hintMessage = hintMessage;
        this.makeSureLayout = makeSureLayout;
        this.people = people;
        this.price = price;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMakeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes from the layout resource are not
        // applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMakeOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating, so the returned root is the layout
        // itself and not the parent; a true flag with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_make_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMakeOrderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null. If a layout lacks both
            // hint_message and price, four views are found and id is left at R.id.hint_message.
            // Only hint_message is reported, so price shows up only on the next run.
            id = R.id.add_online_trainee_button;
            WxButton addOnlineTraineeButton = rootView.findViewById(id);
            if (addOnlineTraineeButton == null) {
                break missingId;
            }

            id = R.id.add_trainee_button;
            WxButton addTraineeButton = rootView.findViewById(id);
            if (addTraineeButton == null) {
                break missingId;
            }

            id = R.id.add_trainee_ll;
            LinearLayout addTraineeLl = rootView.findViewById(id);
            if (addTraineeLl == null) {
                break missingId;
            }

            id = R.id.confirm_registration;
            WxTextView confirmRegistration = rootView.findViewById(id);
            if (confirmRegistration == null) {
                break missingId;
            }

            id = R.id.hint_message;
            WxTextView hintMessage = rootView.findViewById(id);
            if (hintMessage == null) {
                break missingId;
            }

            id = R.id.make_sure_layout;
            LinearLayout makeSureLayout = rootView.findViewById(id);
            if (makeSureLayout == null) {
                break missingId;
            }

            id = R.id.people;
            WxTextView people = rootView.findViewById(id);
            if (people == null) {
                break missingId;
            }

            id = R.id.price;
            WxTextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless the view given to bind is a
            // FrameLayout.
            return new ActivityMakeOrderBinding((FrameLayout) rootView, addOnlineTraineeButton,
                    addTraineeButton, addTraineeLl, confirmRegistration, hintMessage, makeSureLayout,
                    people, price);
        }
        // getResourceName gives the package:type/name form of the id, so the message reads like
        // ...:id/hint_message instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
