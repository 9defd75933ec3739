/*
 * Shows a member's learning-circle summary: a header with cover, name, company, job and course and
 * ranking counts, plus a pager with one fragment per course whose tabs carry custom views with a
 * lesson label and a state icon. onRefresh asks the presenter for the header and the course list,
 * which return through setHeadData and setCourseList. setCourseList rebuilds the icons list, the
 * pager adapter and both tab listeners on every call, and getTabView reads icons by the same index
 * as the fragment list. The share icon opens a dialog that is built once and then reused.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gigamole.library.ShadowLayout;
import com.google.android.material.tabs.TabLayout;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.ArabToChineseUtils;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCourses;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpOtherHead;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle.child_fragment.OtherLearnInfoFragment;
import com.raltevia.weixue_rn.vp.learncircle.home.CLRankListFragment;
import com.raltevia.weixue_rn.wxui.userhead.WxGlideUserHeadView;

import java.util.ArrayList;
import java.util.List;

public class OtherCircleActivity extends WxActivtiy<Object, OtherCircleView, OtherCirclePresenter> implements OtherCircleView {

    @BindView(R.id.layout_user_info)
    LinearLayout llUserInfo;

    @BindView(R.id.tv_total_course)
    TextView tvTotalCourse;

    @BindView(R.id.tv_course_learn)
    TextView tvCourseLearn;

    @BindView(R.id.tv_position)
    TextView tvPosition;

    @BindView(R.id.tv_total_people)
    TextView tvTotalPeople;

    @BindView(R.id.iv_head_image)
    WxGlideUserHeadView ivHeadImage;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_company_job)
    TextView tvCompanyJob;

    @BindView(R.id.ll_head)
    LinearLayout llHead;

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_job)
    TextView tvJob;


    @BindView(R.id.infoPhoneTabLayou)
    TabLayout mTabLayout;

    @BindView(R.id.layout_shadow)
    View layoutInfo;

    @BindView(R.id.infoPhone_Fragment_pager)
    ViewPager mViewPager;

    ShareDialogFragment mShareDialog;

    TabLayout.TabLayoutOnPageChangeListener mPageChangeListener;

    TabLayout.OnTabSelectedListener mTabSelectedListener;

    /**
     * Starts this screen with learnId under "learn_id" and customerId under "other_costumer_id";
     * anything reading the intent must use these exact keys.
     */
    public static void show(Context context, String learnId, String customerId) {
        Intent intent = new Intent(context, OtherCircleActivity.class);
        intent.putExtra("learn_id", learnId);
        intent.putExtra("other_costumer_id", customerId);
        context.startActivity(intent);
    }


    @Override
    public OtherCirclePresenter createPresenter() {
        return new OtherCirclePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_circle;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    protected void init() {
        super.init();
        // Shows the title bar's right icon with the share image.
        mTitleLayout.getIvRightComplete().setVisibility(View.VISIBLE);
        mTitleLayout.getIvRightComplete().setImageResource(R.drawable.ic_back_share_ac_l_xh);
        initTabLayout();
        // Tapping the header opens CLRankListFragment inside a SimpleFragmentActivity, with the
        // presenter's learn id in the bundle.
        llHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("learn_id",getPresenter().getLearnId());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CLRankListFragment.class,bundle);
            }
        });
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        getPresenter().share();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getHeadInfo();
        getPresenter().getLearnCourses();
    }

    /**
     * Holds one icon per non-null course, in the same order as the fragment list built in
     * setCourseList; an entry is null when the course's drawable type has no icon.
     */
    final List<StateListDrawable> icons=new ArrayList<>();

    private void initTabLayout() {
    }


    /**
     * Restyles a tab as selected or unselected with the same shadow and text colors that
     * getTabView uses, so the first tab's initial style and later switches agree. It expects the
     * tab's custom view to come from getTabView.
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean isSelect) {
        View view = tab.getCustomView();
        LinearLayout layout_tab = view.findViewById(R.id.layout_tab);
        ShadowLayout layout_shadow = view.findViewById(R.id.layout_shadow);
        ImageView img_icon = view.findViewById(R.id.img_title);
        TextView txt_content = view.findViewById(R.id.txt_title);

        if (isSelect) {
            layout_shadow.setShadowColor(0x6056d398);
            layout_tab.setSelected(true);
            img_icon.setSelected(true);
            txt_content.setTextColor(getResources().getColor(R.color.white));
        } else {
            layout_shadow.setShadowColor(0x10000000);
            layout_tab.setSelected(false);
            img_icon.setSelected(false);
            txt_content.setTextColor(getResources().getColor(R.color.gray1));
        }
    }


    @Override
    public void setHeadData(HttpOtherHead httpOtherHead) {
        // A null header leaves every field unchanged. Missing text shows as an empty string and
        // missing counts show as "0" followed by their unit suffix; for example, a self course
        // count of 3 and a total of 10 read "3课/" and "10课".
        if (httpOtherHead != null) {
            mTitleLayout.getTitleTv().setText(httpOtherHead.getTitle());
            GlideHelps.showImage(httpOtherHead.getCover(), ivCover);
            ivHeadImage.show(httpOtherHead.getNickname(), httpOtherHead.getImage());
            tvCompany.setText(Pub.getDefaultString("", httpOtherHead.getCompany()));
            tvName.setText(Pub.getDefaultString("", httpOtherHead.getNickname()));
            tvCompanyJob.setText(Pub.getDefaultString("", httpOtherHead.getJob()));
            tvCourseLearn.setText(Pub.getDefaultString("0", httpOtherHead.getSelf_course_count())+"课/");
            tvTotalCourse.setText(Pub.getDefaultString("0", httpOtherHead.getCourse_count())+"课");

            tvPosition.setText(Pub.getDefaultString("0", httpOtherHead.getSelf_ranking())+"名/");
            tvTotalPeople.setText(Pub.getDefaultString("0", httpOtherHead.getCustomer_count())+"人");
        }
    }

    @Override
    public void setCourseList(HttpLearnCourses list) {
        // With at least one course, tvJob is shown and the tab strip appears only for two or more
        // courses; a null or empty list only hides the tab strip.
        if (list != null && Pub.isListExists(list.getData())){
            tvJob.setVisibility(View.VISIBLE);
            if (Pub.getListSize(list.getData())>1) {
                mTabLayout.setVisibility(View.VISIBLE);
            }else {
                mTabLayout.setVisibility(View.GONE);
            }
            final List<Fragment> fragmentList = new ArrayList<>();

            // icons is cleared before rebuilding so its indexes line up with the new fragment
            // list.
            icons.clear();
            for (int i=0;i<list.getData().size();i++) {
                // Null courses are skipped in both lists at the same step, so for [A, null, B] tab
                // 0 shows A and tab 1 shows B, each with its matching icon.
                if (list.getData().get(i)==null){
                    continue;
                }
                icons.add(createSelectDrawable(list.getData().get(i).getDrawableType()));
                fragmentList.add(OtherLearnInfoFragment.getInstance(getPresenter().getLearnId(),list.getData().get(i),getPresenter().getOtherCustomerId()));
            }
            mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return fragmentList.size();
                }
            });

            // The previous page listener is removed before a new one is added so repeated loads do
            // not stack listeners on the pager.
            if (mPageChangeListener != null) {
                mViewPager.removeOnPageChangeListener(mPageChangeListener);
            }
            mPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mTabLayout);
            mViewPager.addOnPageChangeListener(mPageChangeListener);

            // setupWithViewPager recreates the tabs from the adapter, so custom views have to be
            // set after it, as the loop below does.
            mTabLayout.setupWithViewPager(mViewPager);


            // The tab count equals the adapter count here, so getTabAt finds a tab for every
            // index.
            for (int i = 0; i < fragmentList.size(); i++) {
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                View tabview = getTabView(i);
                tab.setCustomView(tabview);

            }


            // As with the page listener, the old tab listener is dropped so each selection
            // restyles the tabs only once.
            if (mTabSelectedListener != null) {
                mTabLayout.removeOnTabSelectedListener(mTabSelectedListener);
            }
            mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    changeTabStatus(tab, true);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    changeTabStatus(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
            mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
        }else {
            mTabLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the custom view for one tab. The icon is hidden when icons holds null at that
     * position, the label is "第" + ArabToChineseUtils.convert(position + 1) + "课", and tab 0
     * starts in the selected style because it is the pager's first page. Clicking the view moves
     * the pager to that position. icons must already hold an entry for the position, which
     * setCourseList ensures.
     */
    public View getTabView(final int position) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_learn_circle_tab, null);
        ShadowLayout layout_shadow = v.findViewById(R.id.layout_shadow);
        LinearLayout layout_tab = v.findViewById(R.id.layout_tab);
        TextView txt_title = v.findViewById(R.id.txt_title);
        ImageView img_title = v.findViewById(R.id.img_title);
        img_title.setVisibility(icons.get(position) == null ? View.GONE : View.VISIBLE);
        if (icons.get(position) != null)
            img_title.setImageDrawable(icons.get(position));
        txt_title.setText("第" + ArabToChineseUtils.convert(String.valueOf(position + 1)) + "课");

        if (position == 0) {
            layout_shadow.setShadowColor(0x6056d398);
            layout_tab.setSelected(true);
            img_title.setSelected(true);
            txt_title.setTextColor(getResources().getColor(R.color.white));
        } else {
            layout_shadow.setShadowColor(0x10000000);
            layout_tab.setSelected(false);
            img_title.setSelected(false);
            txt_title.setTextColor(getResources().getColor(R.color.gray1));
        }
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(position);
            }
        });
        return v;
    }




    /**
     * Maps a course's drawable type to a two-state icon. Types 1, 2 and 3 each get a selected and
     * an unselected image chosen by the view's selected state, and any other value returns null,
     * which getTabView turns into a hidden icon.
     */
    private StateListDrawable createSelectDrawable(int state1) {
        switch (state1){
            case 1:{
                StateListDrawable bg = new StateListDrawable();
                bg.addState(new int[]{android.R.attr.state_selected}, getResources().getDrawable(R.mipmap.ic_c_a_weijiesuo_ac_xxh));
                bg.addState(new int[]{-android.R.attr.state_selected}, getResources().getDrawable(R.mipmap.ic_c_a_weijiesuo_xxh));
                return bg;

            }
            case 2:{
                StateListDrawable bg = new StateListDrawable();
                bg.addState(new int[]{android.R.attr.state_selected}, getResources().getDrawable(R.mipmap.ic_c_a_wekash_ac_xxh));
                bg.addState(new int[]{-android.R.attr.state_selected}, getResources().getDrawable(R.mipmap.ic_c_a_wekash_xxh));
                return bg;

            }
            case 3:{
                StateListDrawable bg = new StateListDrawable();
                bg.addState(new int[]{android.R.attr.state_selected}, getResources().getDrawable(R.mipmap.ic_c_a_wanc_ac_xxh));
                bg.addState(new int[]{-android.R.attr.state_selected}, getResources().getDrawable(R.mipmap.ic_c_a_wanc_xxh));
                return bg;
            }
        }
        return null;
    }

    @Override
    public void setShareOption(String courseId, String title, String learnId, String customerId) {
        // The dialog is created only on the first call and then reused, so its description, title
        // and link keep the first call's values even if later arguments differ. The description is
        // tvName's current text plus a fixed suffix, and learnId and customerId are formatted into
        // the link's query.
        if (mShareDialog==null){
            mShareDialog = ShareDialogFragment.getInstance(courseId,(tvName!=null? tvName.getText().toString() : "")+"的学习圈学习概况", title,String.format("/user/learing-circle/dynamic/summary?learnId=%s&customerId=%s", learnId, customerId));
        }
        mShareDialog.show(getFragmentManagerDelegate().fragmentManager, getClass().getSimpleName());
    }
}
