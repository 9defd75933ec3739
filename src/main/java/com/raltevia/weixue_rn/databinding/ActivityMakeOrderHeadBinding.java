/*
 * Binds the 29 required views of the activity_make_order_head layout, rooted in a LinearLayout, to
 * public fields. Both inflate overloads inflate the layout unattached and pass its root to bind.
 * bind looks each view up by id in alphabetical order of the ids and breaks out at the first one
 * not found. After a break the id variable still names that view, and bind turns it into a
 * NullPointerException carrying the resource name; only a full pass reaches the private
 * constructor. Several ids come in plain and online_-prefixed variants, and each variant is a
 * separate view with its own field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityMakeOrderHeadBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; it is the same object bind was given, whether the
     * caller's view or the one inflate created.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and activityMakeOrderHeadTraineeNumTip have online_-prefixed counterparts below.
     * The ids differ, so each pair is two distinct views and a change to one never reaches the
     * other.
     */
    @NonNull
    public final LinearLayout activityMakeOrderHeadTraineeLayout;

    @NonNull
    public final WxTextView activityMakeOrderHeadTraineeNumTip;

    @NonNull
    public final WxTextView addTrainee;

    @NonNull
    public final WxTextView address;

    @NonNull
    public final LinearLayout entranceTicketLayout;

    @NonNull
    public final WxTextView entranceTicketNum;

    @NonNull
    public final WxTextView hintMessage;

    @NonNull
    public final WxTextView learningCardNum;

    @NonNull
    public final LinearLayout onlineActivityMakeOrderHeadTraineeLayout;

    @NonNull
    public final WxTextView onlineActivityMakeOrderHeadTraineeNumTip;

    @NonNull
    public final WxTextView onlineAddTrainee;

    @NonNull
    public final WxTextView onlineHintMessage;

    /**
     * A RecyclerView displays nothing until it has an adapter and a layout manager; bind only
     * finds the view and sets neither.
     */
    @NonNull
    public final RecyclerView onlineList;

    @NonNull
    public final LinearLayout onlineSignLl;

    @NonNull
    public final WxTextView onlineTraineeNum;

    @NonNull
    public final WxTextView price;

    @NonNull
    public final LinearLayout selectTypeTitleLabelLl;

    @NonNull
    public final WxTextView surplusCount;

    /**
     * From the com.kyleduo.switchbutton library, the only field type here outside the platform,
     * androidx and the app's wxui package.
     */
    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final WxTextView teacherExpand;

    @NonNull
    public final LinearLayout ticketCountLayout;

    @NonNull
    public final WxTextView timeEnd;

    @NonNull
    public final WxTextView timeStart;

    @NonNull
    public final WxTextView title;

    /**
     * Like onlineList, a RecyclerView that bind leaves without an adapter.
     */
    @NonNull
    public final RecyclerView traineeList;

    @NonNull
    public final WxTextView traineeNum;

    @NonNull
    public final WxTextView useTime;

    @NonNull
    public final LinearLayout waitLayout;

    @NonNull
    public final WxTextView waitNum;

    /**
     * Takes the root and the 29 views in the order bind looks them up. Runs of neighbouring
     * WxTextView parameters, such as timeEnd, timeStart and title, mean two swapped arguments
     * would still compile and leave a field bound to the wrong view.
     */
    private ActivityMakeOrderHeadBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout activityMakeOrderHeadTraineeLayout,
                                         @NonNull WxTextView activityMakeOrderHeadTraineeNumTip,
                                         @NonNull WxTextView addTrainee, @NonNull WxTextView address,
                                         @NonNull LinearLayout entranceTicketLayout,
                                         @NonNull WxTextView entranceTicketNum,
                                         @NonNull WxTextView hintMessage,
                                         @NonNull WxTextView learningCardNum,
                                         @NonNull LinearLayout onlineActivityMakeOrderHeadTraineeLayout,
                                         @NonNull WxTextView onlineActivityMakeOrderHeadTraineeNumTip,
                                         @NonNull WxTextView onlineAddTrainee,
                                         @NonNull WxTextView onlineHintMessage,
                                         @NonNull RecyclerView onlineList,
                                         @NonNull LinearLayout onlineSignLl,
                                         @NonNull WxTextView onlineTraineeNum, @NonNull WxTextView price,
                                         @NonNull LinearLayout selectTypeTitleLabelLl,
                                         @NonNull WxTextView surplusCount,
                                         @NonNull SwitchButton switchButton,
                                         @NonNull WxTextView teacherExpand,
                                         @NonNull LinearLayout ticketCountLayout,
                                         @NonNull WxTextView timeEnd, @NonNull WxTextView timeStart,
                                         @NonNull WxTextView title, @NonNull RecyclerView traineeList,
                                         @NonNull WxTextView traineeNum, @NonNull WxTextView useTime,
                                         @NonNull LinearLayout waitLayout, @NonNull WxTextView waitNum) {
        // Each argument is stored as is, with no further checks, since bind has already rejected
        // any null.
        this.rootView = rootView;
        this.activityMakeOrderHeadTraineeLayout = activityMakeOrderHeadTraineeLayout;
        this.activityMakeOrderHeadTraineeNumTip = activityMakeOrderHeadTraineeNumTip;
        this.addTrainee = addTrainee;
        this.address = address;
        this.entranceTicketLayout = entranceTicketLayout;
        this.entranceTicketNum = entranceTicketNum;
        this.hintMessage = hintMessage;
        this.learningCardNum = learningCardNum;
        this.onlineActivityMakeOrderHeadTraineeLayout = onlineActivityMakeOrderHeadTraineeLayout;
        this.onlineActivityMakeOrderHeadTraineeNumTip = onlineActivityMakeOrderHeadTraineeNumTip;
        this.onlineAddTrainee = onlineAddTrainee;
        this.onlineHintMessage = onlineHintMessage;
        this.onlineList = onlineList;
        this.onlineSignLl = onlineSignLl;
        this.onlineTraineeNum = onlineTraineeNum;
        this.price = price;
        this.selectTypeTitleLabelLl = selectTypeTitleLabelLl;
        this.surplusCount = surplusCount;
        this.switchButton = switchButton;
        this.teacherExpand = teacherExpand;
        this.ticketCountLayout = ticketCountLayout;
        this.timeEnd = timeEnd;
        this.timeStart = timeStart;
        this.title = title;
        this.traineeList = traineeList;
        this.traineeNum = traineeNum;
        this.useTime = useTime;
        this.waitLayout = waitLayout;
        this.waitNum = waitNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns LinearLayout rather than the View declared by ViewBinding, so callers can use
        // the root as a LinearLayout without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityMakeOrderHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has nothing to create layout params from and the
        // root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMakeOrderHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false so the call returns the layout root, the view bind
        // casts to LinearLayout; with attach true it would return the parent instead. The flag is
        // then honoured by addView, which throws if parent is null.
        View root = inflater.inflate(R.layout.activity_make_order_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMakeOrderHeadBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each step sets id first, then looks up and tests; a null jumps past the rest of the
            // block with id still set. For example, if only use_time is absent, the 26 lookups
            // before it succeed and id is R.id.use_time on exit. wait_layout and wait_num are then
            // never searched.
            id = R.id.activity_make_order_head_trainee_layout;
            LinearLayout activityMakeOrderHeadTraineeLayout = rootView.findViewById(id);
            if (activityMakeOrderHeadTraineeLayout == null) {
                break missingId;
            }

            id = R.id.activity_make_order_head_trainee_num_tip;
            WxTextView activityMakeOrderHeadTraineeNumTip = rootView.findViewById(id);
            if (activityMakeOrderHeadTraineeNumTip == null) {
                break missingId;
            }

            // add_trainee sorts before address because the underscore comes before r, which is why
            // addTrainee precedes address in the fields and the constructor too.
            id = R.id.add_trainee;
            WxTextView addTrainee = rootView.findViewById(id);
            if (addTrainee == null) {
                break missingId;
            }

            id = R.id.address;
            WxTextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            id = R.id.entrance_ticket_layout;
            LinearLayout entranceTicketLayout = rootView.findViewById(id);
            if (entranceTicketLayout == null) {
                break missingId;
            }

            id = R.id.entrance_ticket_num;
            WxTextView entranceTicketNum = rootView.findViewById(id);
            if (entranceTicketNum == null) {
                break missingId;
            }

            // R.id.hint_message and R.id.price are shared with activity_make_order. findViewById
            // searches only the tree under rootView, so each binding gets its own layout's views.
            id = R.id.hint_message;
            WxTextView hintMessage = rootView.findViewById(id);
            if (hintMessage == null) {
                break missingId;
            }

            id = R.id.learning_card_num;
            WxTextView learningCardNum = rootView.findViewById(id);
            if (learningCardNum == null) {
                break missingId;
            }

            // From here through online_trainee_num the online_ ids run consecutively, because they
            // share a prefix in the alphabetical order.
            id = R.id.online_activity_make_order_head_trainee_layout;
            LinearLayout onlineActivityMakeOrderHeadTraineeLayout = rootView.findViewById(id);
            if (onlineActivityMakeOrderHeadTraineeLayout == null) {
                break missingId;
            }

            id = R.id.online_activity_make_order_head_trainee_num_tip;
            WxTextView onlineActivityMakeOrderHeadTraineeNumTip = rootView.findViewById(id);
            if (onlineActivityMakeOrderHeadTraineeNumTip == null) {
                break missingId;
            }

            id = R.id.online_add_trainee;
            WxTextView onlineAddTrainee = rootView.findViewById(id);
            if (onlineAddTrainee == null) {
                break missingId;
            }

            id = R.id.online_hint_message;
            WxTextView onlineHintMessage = rootView.findViewById(id);
            if (onlineHintMessage == null) {
                break missingId;
            }

            id = R.id.online_list;
            RecyclerView onlineList = rootView.findViewById(id);
            if (onlineList == null) {
                break missingId;
            }

            id = R.id.online_sign_ll;
            LinearLayout onlineSignLl = rootView.findViewById(id);
            if (onlineSignLl == null) {
                break missingId;
            }

            id = R.id.online_trainee_num;
            WxTextView onlineTraineeNum = rootView.findViewById(id);
            if (onlineTraineeNum == null) {
                break missingId;
            }

            id = R.id.price;
            WxTextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.select_type_title_label_ll;
            LinearLayout selectTypeTitleLabelLl = rootView.findViewById(id);
            if (selectTypeTitleLabelLl == null) {
                break missingId;
            }

            id = R.id.surplus_count;
            WxTextView surplusCount = rootView.findViewById(id);
            if (surplusCount == null) {
                break missingId;
            }

            // findViewById's result is cast to SwitchButton on assignment. A view of another class
            // under switch_button throws ClassCastException here instead of being reported through
            // the break.
            id = R.id.switch_button;
            SwitchButton switchButton = rootView.findViewById(id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.teacher_expand;
            WxTextView teacherExpand = rootView.findViewById(id);
            if (teacherExpand == null) {
                break missingId;
            }

            id = R.id.ticket_count_layout;
            LinearLayout ticketCountLayout = rootView.findViewById(id);
            if (ticketCountLayout == null) {
                break missingId;
            }

            id = R.id.time_end;
            WxTextView timeEnd = rootView.findViewById(id);
            if (timeEnd == null) {
                break missingId;
            }

            id = R.id.time_start;
            WxTextView timeStart = rootView.findViewById(id);
            if (timeStart == null) {
                break missingId;
            }

            id = R.id.title;
            WxTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // trainee_list is found separately from online_list, so both RecyclerViews exist at
            // once in this layout.
            id = R.id.trainee_list;
            RecyclerView traineeList = rootView.findViewById(id);
            if (traineeList == null) {
                break missingId;
            }

            id = R.id.trainee_num;
            WxTextView traineeNum = rootView.findViewById(id);
            if (traineeNum == null) {
                break missingId;
            }

            id = R.id.use_time;
            WxTextView useTime = rootView.findViewById(id);
            if (useTime == null) {
                break missingId;
            }

            // wait_layout and wait_num are the last two lookups, so they are searched only when
            // every earlier id was found.
            id = R.id.wait_layout;
            LinearLayout waitLayout = rootView.findViewById(id);
            if (waitLayout == null) {
                break missingId;
            }

            id = R.id.wait_num;
            WxTextView waitNum = rootView.findViewById(id);
            if (waitNum == null) {
                break missingId;
            }

            // Reached only after all 29 checks pass; the cast throws ClassCastException if the
            // view given to bind is not a LinearLayout.
            return new ActivityMakeOrderHeadBinding((LinearLayout) rootView,
                    activityMakeOrderHeadTraineeLayout, activityMakeOrderHeadTraineeNumTip,
                    addTrainee, address, entranceTicketLayout, entranceTicketNum, hintMessage,
                    learningCardNum, onlineActivityMakeOrderHeadTraineeLayout,
                    onlineActivityMakeOrderHeadTraineeNumTip, onlineAddTrainee, onlineHintMessage,
                    onlineList, onlineSignLl, onlineTraineeNum, price, selectTypeTitleLabelLl,
                    surplusCount, switchButton, teacherExpand, ticketCountLayout, timeEnd,
                    timeStart, title, traineeList, traineeNum, useTime, waitLayout, waitNum);
        }
        // getResourceName maps the saved id to its package:type/name string, so the exception
        // reads like ...:id/use_time and names the id the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
