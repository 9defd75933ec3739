/*
 * Hosts a two-tab pager that separates lessons still waiting to be activated from lessons already
 * activated, under a title bar with a back button. Activity results that reach this screen are
 * handed to LessonConstants.
 */
package com.raltevia.weixue.fragment.study;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.TabFragmentPagerAdapter;
import com.raltevia.weixue.definedview.TabViewPagerLayout;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.Arrays;
import java.util.List;

public class ActivateOfflineLessonFragment extends BaseFragment {
    private com.raltevia.weixue.definedview.TabViewPagerLayout mPagerLayout;

    public ActivateOfflineLessonFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_tab_view_pager_layout, container, false);
        // The pager widget is looked up once here and filled in onViewCreated, which always runs
        // after this method returns the view.
        mPagerLayout = (com.raltevia.weixue.definedview.TabViewPagerLayout) view.findViewById(R.id.tab_view_pager_layout);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleBarUtils.setTitle(this, "激活线下课程");
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // The two lists are paired by index, so the first fragment gets the first title.
        // Reordering one list without the other mislabels the tabs.
        List<Fragment> fragmentList = Arrays.asList(new Fragment[]{new ToBeActivatedLessonFragment(), new ActivatedLessonFragment()});
        List<CharSequence> title = Arrays.asList(new CharSequence[]{"待激活课程", "已激活课程"});
        // The child fragment manager nests the tab fragments inside this one, so they are restored
        // and torn down together with it.
        mPagerLayout.setPagerAdapter(new com.raltevia.weixue.adapter.base.TabFragmentPagerAdapter(getChildFragmentManager(), fragmentList, title));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No lesson detail exists on this list screen, so null is passed as the lesson.
        LessonConstants.onActivityResult(requestCode, resultCode, data, getActivity(), null);
    }
}
