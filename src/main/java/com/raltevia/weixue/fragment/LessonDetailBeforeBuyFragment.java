/*
 * Shows a lesson before purchase. On first creation it adds a header fragment and an introduction
 * fragment as children. It then sets the sign-up button's look and click action from each new
 * `LessonDetail`. A "1012" broadcast for the same lesson switches the button to the signed-up
 * state.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.LessonDetail.LESSON_TYPE;
import com.raltevia.weixue.entity.presenter.LessonDetailEntrance;

public class LessonDetailBeforeBuyFragment extends BaseLessonFragment {

    private TextView mSignUp;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.lesson_detail_before_buy_fragment, container, false);
        mSignUp = (TextView) root.findViewById(R.id.lesson_detail_top_sign_up);
        // After recreation the child fragment manager restores the child fragments itself, so they
        // are added only when there is no saved state; adding them again would put duplicate
        // fragments in the containers.
        if (savedInstanceState == null) {
            addChildFragments();
        }

        return root;
    }

    private void addChildFragments() {
        Fragment headerFragment = new LessonDetailServiceTopFragment();
        Fragment introduceFragment = new LessonDetailIntroduceFragment();

        // Each child gets its own bundle from `getArgsOfBuyState(true)`.
        headerFragment.setArguments(getArgsOfBuyState(true));
        introduceFragment.setArguments(getArgsOfBuyState(true));

        getChildFragmentManager().beginTransaction()
                .add(R.id.lesson_header_container, headerFragment)
                .add(R.id.lesson_introduce_container, introduceFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        String action = intent.getStringExtra("action");
        // The button belongs to this fragment's view, so the broadcast is ignored unless the view
        // exists and the fragment is attached.
        if ("1012".equals(action) && getView() != null && isAdded()) {

            String lessonId = intent.getStringExtra("lesson");
            // The lesson id is compared as a string, with the delegate's id converted through `+
            // ""`.
            if (TextUtils.equals(lessonId, getLessonDetailDelegate().getLessonId() + "")) {
                updateSingUpButton();
            }

        }
    }


    @Override
    protected void onEntityDataChanged(LessonDetail lesson) {
        // Three cases. If the lesson cannot be bought, the button turns grey with a notice text
        // and gets no click action. For an enterprise entrance, a click buys the lesson and the
        // button's look is left alone. Otherwise a LIVE lesson that already has a plan shows as
        // signed up, and every other lesson gets a buy click.
        LESSON_TYPE type = lesson.getLessonType();
        if (!lesson.getCan_buy()) {
            mSignUp.setBackgroundResource(R.color.color_2);
            mSignUp.setText("暂不可购买");
        } else {
            final int entrance = getLessonDetailDelegate().getEntrance();
            if (LessonDetailEntrance.isFromEnterpriseEntrance(entrance)) {
                mSignUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getLessonDetailDelegate().buyLesson(false);

                    }
                });
            } else {
                if (lesson.isHas_plan() && type == LESSON_TYPE.LIVE) {
                    mSignUp.setBackgroundResource(R.color.color_2);
                    mSignUp.setText(R.string.already_sign_up);
                } else {
                    mSignUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getLessonDetailDelegate().buyLesson(false);

                            // Free lessons, except offline ones and those from entrance 3, switch
                            // to the signed-up look right after buyLesson, without waiting for a result.
                            if (type != LESSON_TYPE.OFFLINE) {
                                if (lesson.isLessonFree() && entrance != 3) {
                                    mSignUp.setBackgroundResource(R.color.color_2);
                                    mSignUp.setText(R.string.already_sign_up);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Marks the button as signed up and disables it, but only for LIVE or VOD lessons that did not
     * come from an enterprise entrance.
     */
    private void updateSingUpButton() {
        LESSON_TYPE type = getLessonDetailDelegate().getLessonType();
        final int entrance = getLessonDetailDelegate().getEntrance();
        if (!LessonDetailEntrance.isFromEnterpriseEntrance(entrance)
                && (type == LESSON_TYPE.LIVE || type == LESSON_TYPE.VOD)) {
            mSignUp.setBackgroundResource(R.color.color_2);
            mSignUp.setText(R.string.already_sign_up);
            mSignUp.setEnabled(false);
        }
    }
}
