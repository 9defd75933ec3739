/*
 * Supplies the parts of the answers pager. newInstance packs course id, practice id and start
 * position into the arguments that PracticeResponseFragment reads. getFragments builds the pages
 * and label returns their titles.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice;

import android.os.Bundle;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

import java.util.ArrayList;
import java.util.List;

public class PracticeResponsePresenter extends AppPresenter<PracticeResponseView> {

    public static PracticeResponseFragment newInstance(String courseId,String practiceId,int position)
    {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putInt("position", position);
        bundle.putString("practice_id",practiceId);
        PracticeResponseFragment practiceResponseFragment = new PracticeResponseFragment();
        practiceResponseFragment.setArguments(bundle);
        return practiceResponseFragment;
    }

    public List<AllPracticeFragment> getFragments(String courseId,String practiceId)
    {
        List<AllPracticeFragment> fragments = new ArrayList<>();
        // The first page gets an empty score status and the second gets "0". label lists its
        // titles in the same order, and PracticeResponseFragment relies on that index match.
        fragments.add(AllPracticePresenter.newInstance(courseId,"",practiceId));
        fragments.add(AllPracticePresenter.newInstance(courseId,"0",practiceId));
        return fragments;
    }

    public List<String> label()
    {
        // A new list is built on each call, so a caller's changes do not reach other callers.
        List<String> label = new ArrayList<>();
        label.add("全部回答");
        label.add("待评分回答");
        return label;
    }
}
