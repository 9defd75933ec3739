/*
 * Shows a static "about learning cards" screen: a title bar whose back button hands off to the
 * activity's own back handling, and a text view filled from the learning card introduction string
 * resource.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.TitleBarUtils;

/**
 * 关于学习卡
 */
public class LearningCardInfoFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.simple_text_with_title_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setDecorView(view);
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        TitleBarUtils.setTitle(this, "关于学习卡");

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(R.string.learning_card_introduce);
    }
}
