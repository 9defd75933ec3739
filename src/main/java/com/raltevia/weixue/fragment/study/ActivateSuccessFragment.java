/*
 * Shows the confirmation screen after a lesson is activated. The lesson name passed in the
 * arguments is put into a formatted message with part of it colored, and two buttons lead either
 * back to the home screen or to the order list. The arguments are read in onAttach, before the
 * views that use them are built.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.PersonalOrderListActivity;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

public class ActivateSuccessFragment extends BaseFragment {
    private String mLessonName;
    private TextView activateInfo;
    private TextView learn;
    private TextView order;

    /**
     * Callers must build the fragment's arguments with this method, because onAttach reads the
     * same "lesson_name" key back.
     */
    public static Bundle createArguments(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("lesson_name", name);
        return bundle;
    }

    public ActivateSuccessFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getArguments() is only non-null if arguments were set before attaching, so the fragment
        // must be given a Bundle from createArguments.
        mLessonName = getArguments().getString("lesson_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activate_success_fragment, container, false);
        activateInfo = (TextView) view.findViewById(R.id.activate_info);
        learn = (TextView) view.findViewById(R.id.learn);
        order = (TextView) view.findViewById(R.id.order);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleBarUtils.setTitle(this, "激活课程");
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Colors the lesson name (and its surrounding marks) inside the success message
        int bs = 6;
        // The span runs from index 6 to index 6 plus the name length plus 2. For example, a
        // 4-character name gives 6..12. This works only if the string resource places the name at
        // that offset, and mLessonName must be non-null for length() to work.
        int es = bs + mLessonName.length() + 2;
        String info = getString(R.string.activate_success, mLessonName);
        int tc = getResources().getColor(R.color.title_bg_color);
        activateInfo.setText(SpanUtils.setColorSpan((CharSequence) info, tc, bs, es));
        learn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                // CLEAR_TOP returns to an existing HomeActivity and removes the activities stacked
                // above it, so this screen does not stay on the back stack. The "position" extra
                // is passed through as 1.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("position", 1);
                getActivity().startActivity(intent);
            }
        });

        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), PersonalOrderListActivity.class));
            }
        });
    }
}
