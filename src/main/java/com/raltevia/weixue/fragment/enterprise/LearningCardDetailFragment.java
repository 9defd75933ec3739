/*
 * Shows a learning card's service details as two swipeable pages, purchase records and spending
 * records, with a row of radio-button tabs above them. The service id is read from the arguments
 * on attach and handed to both child pages under the "service_id" key. Each tab button carries its
 * page index as its tag, so a swipe checks the button with the same tag and a tab check moves the
 * pager to that index, keeping the two in step. The views must be looked up in onViewCreated
 * before the tabs are built, because building them sets the pager's adapter.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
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
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 学习卡-服务明细
 */
public class LearningCardDetailFragment extends BaseEnterpriseFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Child pages in tab order; position 0 is the purchase page and 1 the spending page, matching
     * the button tags 0 and 1.
     */
    private List<? extends Fragment> mPagerFragments;
    private FragmentPagerAdapter mOrderPagerAdapter;
    private String mServiceId;
    /**
     * Argument key this fragment reads its service id from; the child pages read theirs under the
     * different key "service_id".
     */
    public static final String ARGS_SERVICE = "SERVICE";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null) {
            mServiceId = getArguments().getString(ARGS_SERVICE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ent_order_list_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBackToolbar();
        TitleBarUtils.setTitle(this, "学习卡明细");
        mRadioGroup = (RadioGroup) view.findViewById(R.id.order_tabs_rb);
        mViewPage = (ViewPager) view.findViewById(R.id.order_vp);
        mViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // findViewWithTag compares with equals, so the boxed page position matches the
                // Integer tag set on each button, e.g. page 1 checks the button tagged 1.
                View radioButton = mRadioGroup.findViewWithTag(position);
                if (radioButton != null && radioButton instanceof RadioButton) {
                    ((RadioButton) radioButton).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        addTabs(R.array.ent_learning_card);
    }

    /**
     * Builds the two pages and then one radio button per title; buttons whose index is past the
     * page count are ignored when checked. With no titles the pager still gets its pages but no
     * buttons or check listener are set up.
     */
    private void addTabs(RadioGroup radioGroup, String... tabTitles) {
        Fragment purchaseFragment = new LearningCardPurchaseFragment();
        Fragment spendFragment = new LearningCardSpendFragment();
        Bundle argument = new Bundle();
        argument.putString("service_id", mServiceId);
        purchaseFragment.setArguments(argument);
        // A fresh Bundle gives each page its own argument object rather than one shared instance.
        argument = new Bundle();
        argument.putString("service_id", mServiceId);
        spendFragment.setArguments(argument);
        mPagerFragments = Arrays.asList(purchaseFragment, spendFragment);
        mOrderPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mPagerFragments);
        mViewPage.setAdapter(mOrderPagerAdapter);
        // A limit of 3 is above the two pages, so neither page is torn down when switching between
        // them.
        mViewPage.setOffscreenPageLimit(3);
        if (tabTitles != null && tabTitles.length > 0) {
            radioGroup.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (int i = 0; i < tabTitles.length; i++) {
                String str = tabTitles[i];
                RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.lesson_detail_tab_radio_button, radioGroup, false);
                radioButton.setText(str);
                radioButton.setTag(i);
                radioGroup.addView(radioButton);
                // The first button is checked before the listener is attached below, so this
                // initial check does not call onCheckedChanged.
                if (i == 0)
                    radioButton.setChecked(true);
            }
            mRadioGroup.setOnCheckedChangeListener(this);
        }
    }

    private void addTabs(int tab_arrays) {
        String[] stringArray = getResources().getStringArray(tab_arrays);
        addTabs(mRadioGroup, stringArray);
    }

    private RadioGroup mRadioGroup;
    private ViewPager mViewPage;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's tag, not its view id, gives the page index, e.g. a tag of 1 selects
        // the spending page.
        View radioButton = group.findViewById(group.getCheckedRadioButtonId());
        if (radioButton != null && radioButton.getTag() != null) {
            int index = (Integer) radioButton.getTag();
            // Guards against a missing pager or adapter and against any tag at or past the page
            // count.
            if (mViewPage != null && mOrderPagerAdapter != null && index < mOrderPagerAdapter.getCount()) {
                mViewPage.setCurrentItem(index, true);

                View child = mRadioGroup.findViewWithTag(index);
                if (child != null && child instanceof RadioButton) {
                    ((RadioButton) child).setChecked(true);
                }
            }
        }
    }
}
