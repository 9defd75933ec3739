/*
 * Backs the record pager with five fixed pages. Each page is a SpellCRecordSubFragment from
 * SpellCRecordSubPresenter.newInstance, given its page index as a string from "0" to "4". The
 * pages are created once in the constructor and kept in fragments, and the public fields expose
 * the same instances.
 */
package com.raltevia.weixue_rn.vp.user.spellcourse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpellCourseRecordAdapter extends FragmentPagerAdapter {
    /**
     * Must stay equal to the number of fragments added, or getItem is asked for an index the list
     * lacks and throws.
     */
    private final int PAGER_COUNT = 5;
    private List<Fragment> fragments = new ArrayList<>();

    public SpellCRecordSubFragment myFragment0 = null;
    public SpellCRecordSubFragment myFragment1 = null;
    public SpellCRecordSubFragment myFragment2 = null;
    public SpellCRecordSubFragment myFragment3 = null;
    public SpellCRecordSubFragment myFragment4 = null;

    public SpellCourseRecordAdapter(FragmentManager fm) {
        super(fm);
        myFragment0 = SpellCRecordSubPresenter.newInstance("0");
        myFragment1 = SpellCRecordSubPresenter.newInstance("1");
        myFragment2 = SpellCRecordSubPresenter.newInstance("2");
        myFragment3 = SpellCRecordSubPresenter.newInstance("3");
        myFragment4 = SpellCRecordSubPresenter.newInstance("4");
        fragments.add(myFragment0);
        fragments.add(myFragment1);
        fragments.add(myFragment2);
        fragments.add(myFragment3);
        fragments.add(myFragment4);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every page as changed whenever notifyDataSetChanged
        // runs.
        return POSITION_NONE;
    }
}
