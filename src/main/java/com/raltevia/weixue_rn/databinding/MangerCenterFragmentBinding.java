/*
 * Gives typed access to the views of layout manger_center_fragment. Both inflate overloads build
 * the view tree and pass it to bind. bind finds nine child views by ID and keeps them, with the
 * root, in final fields set once by the private constructor. bind may also be called on a tree
 * inflated elsewhere. Because the constructor is reached only from bind, every field of an
 * instance is non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class MangerCenterFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so a layout with another top
     * element fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    public final LinearLayout coinCard;

    public final LinearLayout learningCard;

    public final TextView learningCardNum;

    public final TextView learningCoinNum;

    public final LinearLayout llScreenAnim;

    public final LinearLayout llStudyCard;

    public final LinearLayout mangerCenterFragmentMangerSet;

    public final LinearLayout onlineCoursePackage;

    public final TextView tvStudyCardNum;

    private MangerCenterFragmentBinding(LinearLayout rootView, LinearLayout coinCard,
            LinearLayout learningCard, TextView learningCardNum, TextView learningCoinNum,
            LinearLayout llScreenAnim, LinearLayout llStudyCard,
            LinearLayout mangerCenterFragmentMangerSet, LinearLayout onlineCoursePackage,
            TextView tvStudyCardNum) {
        this.rootView = rootView;
        this.coinCard = coinCard;
        this.learningCard = learningCard;
        this.learningCardNum = learningCardNum;
        this.learningCoinNum = learningCoinNum;
        this.llScreenAnim = llScreenAnim;
        this.llStudyCard = llStudyCard;
        this.mangerCenterFragmentMangerSet = mangerCenterFragmentMangerSet;
        this.onlineCoursePackage = onlineCoursePackage;
        this.tvStudyCardNum = tvStudyCardNum;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to derive the root's layout parameters
     * from, and nothing is attached.
     */
    public static MangerCenterFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MangerCenterFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout parameters,
        // while addView below attaches only on request. Passing attachToParent true with a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.manger_center_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in a fixed order and stop at the first null. If coin_card and learning_card
     * are both absent, only coin_card is named in the exception.
     */
    public static MangerCenterFragmentBinding bind(View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        missingId: {
            id = R.id.coin_card;
            // findViewById searches rootView and its descendants. A match of another view class
            // makes the cast throw ClassCastException before the null check is reached.
            LinearLayout coinCard = (LinearLayout) rootView.findViewById(id);
            if (coinCard == null) {
                break missingId;
            }

            id = R.id.learning_card;
            LinearLayout learningCard = (LinearLayout) rootView.findViewById(id);
            if (learningCard == null) {
                break missingId;
            }

            id = R.id.learning_card_num;
            TextView learningCardNum = (TextView) rootView.findViewById(id);
            if (learningCardNum == null) {
                break missingId;
            }

            id = R.id.learning_coin_num;
            TextView learningCoinNum = (TextView) rootView.findViewById(id);
            if (learningCoinNum == null) {
                break missingId;
            }

            id = R.id.ll_screen_anim;
            LinearLayout llScreenAnim = (LinearLayout) rootView.findViewById(id);
            if (llScreenAnim == null) {
                break missingId;
            }

            id = R.id.ll_study_card;
            LinearLayout llStudyCard = (LinearLayout) rootView.findViewById(id);
            if (llStudyCard == null) {
                break missingId;
            }

            id = R.id.manger_center_fragment_manger_set;
            LinearLayout mangerCenterFragmentMangerSet = (LinearLayout) rootView.findViewById(id);
            if (mangerCenterFragmentMangerSet == null) {
                break missingId;
            }

            id = R.id.online_course_package;
            LinearLayout onlineCoursePackage = (LinearLayout) rootView.findViewById(id);
            if (onlineCoursePackage == null) {
                break missingId;
            }

            id = R.id.tv_study_card_num;
            TextView tvStudyCardNum = (TextView) rootView.findViewById(id);
            if (tvStudyCardNum == null) {
                break missingId;
            }

            return new MangerCenterFragmentBinding((LinearLayout) rootView, coinCard, learningCard,
                    learningCardNum, learningCoinNum, llScreenAnim, llStudyCard,
                    mangerCenterFragmentMangerSet, onlineCoursePackage, tvStudyCardNum);
        }
        // id still holds the ID of the failed lookup because each step assigns it before
        // searching. getResourceName yields the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
