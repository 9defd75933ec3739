/*
 * Lays out a lesson's detail page: a header child fragment above a `ViewPager` of tab pages, with
 * a `RadioGroup` used as the tab strip. Each radio carries its page index as an Integer tag.
 * Choosing a page checks the radio with that tag, and checking a radio moves the pager. The lesson
 * type decides whether a PPT page and its tab are included.
 */
package com.raltevia.weixue.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.TabFragmentPagerAdapter;
import com.raltevia.weixue.entity.LessonDetail.LESSON_TYPE;

import java.util.Arrays;
import java.util.List;

public class LessonDetailFragment extends BaseLessonFragment implements RadioGroup.OnCheckedChangeListener {


    private FragmentPagerAdapter mLessonPagerAdapter;
    private RadioGroup mPagerTileRadioGroup;
    private ViewPager mPager;
    private BaseLessonFragment mHeaderFragment;
    private List<? extends Fragment> mPagerFragments;
    private LessonDetailPPTFragment mPPTFragment;


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.lesson_detail_fragment, container, false);
        initViews(root);

        return root;
    }

    private void initViews(View root) {

        // When the fragment is recreated, the restored header child is reused; a new one is added
        // only if none is found, so the container never ends up with two.
        Fragment existingHeader = getChildFragmentManager().findFragmentById(R.id.lesson_detail_top_container_layout);
        if (existingHeader instanceof BaseLessonFragment) {
            mHeaderFragment = (BaseLessonFragment) existingHeader;
        } else {
            mHeaderFragment = new LessonDetailHeaderFragment();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.lesson_detail_top_container_layout, mHeaderFragment)
                    .commitAllowingStateLoss();
        }

        mPager = (ViewPager) root.findViewById(R.id.lesson_detail_view_pager);
        mPagerTileRadioGroup = (RadioGroup) root.findViewById(R.id.lesson_detail_tabs);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                // Finds the tab whose Integer tag equals the page index set in `addTabs`, for
                // example page 2 and the radio tagged 2.
                View view = mPagerTileRadioGroup.findViewWithTag(index);
                if (view != null && view instanceof RadioButton) {
                    ((RadioButton) view).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        LESSON_TYPE type = getLessonDetailDelegate().getLessonType();
        // USER falls through to OFFLINE, so both get the PPT page. LIVE and VOD do not. Any other
        // type leaves the pager without an adapter.
        switch (type) {
            case LIVE:
            case VOD:
                addPagerAndTabs(false);
                break;
            case USER:

            case OFFLINE:
                addPagerAndTabs(true);
                break;

        }
    }


    /**
     * The fragment order in each list must match the order of titles in the string array, because
     * tab i selects page i. With PPT the pages are introduce, note, PPT and club (0 to 3); without
     * PPT they are introduce, note and club. An off-screen limit of 4 keeps every page alive.
     * Index 1 is the note page in both lists.
     */
    private void addPagerAndTabs(boolean containsPPt) {
        ClubFragment clubFragment = new ClubFragment();
        LessonDetailIntroduceFragment introduceFragment = new LessonDetailIntroduceFragment();
        final NoteFragment noteFragment = new NoteFragment();
        if (containsPPt) {
            mPPTFragment = new LessonDetailPPTFragment();
            mPagerFragments = Arrays.asList(introduceFragment, noteFragment, mPPTFragment, clubFragment);
            addTabs(R.array.lesson_detail_titles);
        } else {
            mPagerFragments = Arrays.asList(introduceFragment, noteFragment, clubFragment);
            addTabs(R.array.lesson_detail_titles_no_ppt);
        }

        mLessonPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mPagerFragments);
        mPager.setAdapter(mLessonPagerAdapter);
        mPager.setOffscreenPageLimit(4);
        mPager.setCurrentItem(1, false);
    }


    private void addTabs(RadioGroup radioGroup, String... titles) {
        // An empty or null title list returns before any existing tabs are removed.
        if (titles == null || titles.length <= 0) return;
        radioGroup.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            final RadioButton radio = (RadioButton) inflater.inflate(R.layout.lesson_detail_tab_radio_button,
                    radioGroup, false);
            radio.setText(title);
            radio.setTag(i);
            radioGroup.addView(radio);
            if (i == 0) radio.setChecked(true);
        }
        // The listener is attached only after the loop, so checking radio 0 during setup does not
        // move the pager.
        radioGroup.setOnCheckedChangeListener(this);
    }

    private void addTabs(int resId) {
        String[] titles = getResources().getStringArray(resId);
        addTabs(mPagerTileRadioGroup, titles);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Reads the page index from the checked radio's tag and moves the pager only if the index
        // is below the adapter's count. For example, checking tag 2 in the layout without PPT
        // scrolls to the club page.
        View checkedRadio = group.findViewById(group.getCheckedRadioButtonId());
        if (checkedRadio != null && checkedRadio.getTag() != null) {
            int index = (Integer) checkedRadio.getTag();
            if (mPager != null
                    && mLessonPagerAdapter != null
                    && index < mLessonPagerAdapter.getCount()) {
                mPager.setCurrentItem(index, true);

                View currnetRadio = mPagerTileRadioGroup.findViewWithTag(index);
                if (currnetRadio != null && currnetRadio instanceof RadioButton) {
                    ((RadioButton) currnetRadio).setChecked(true);
                }
            }
        }
    }

}
