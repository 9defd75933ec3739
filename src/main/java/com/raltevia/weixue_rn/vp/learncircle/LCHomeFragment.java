/*
 * Shows one learning circle's home screen. A collapsing header holds the cover, member avatars,
 * and the user's rank and course counts. Below it, a pager has one page per course, each with a
 * custom-styled tab. onRefresh asks the presenter for circle info and the course list, and the
 * view callbacks setLCDetail and setCourseList take the results: the first reveals the hidden
 * container and fills the header, and the second rebuilds the tabs and pages. list_Title, icons
 * and fragmentList are parallel lists filled together and indexed by tab position. setRole and
 * onRestart reach only the course page fragments that exist when they are called.
 */
package com.raltevia.weixue_rn.vp.learncircle;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gigamole.library.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.ArabToChineseUtils;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCourses;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.learncircle.home.CLRankListFragment;
import com.raltevia.weixue_rn.vp.learncircle.home.CourseFontMiBackFragment;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.ArrayList;
import java.util.List;

public class LCHomeFragment extends WxFragment<Object, LCHomeView, LCHomePresenter> implements LCHomeView, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.layout_container)
    CoordinatorLayout layoutContainer;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.infoPhoneTabLayou)
    TabLayout mTabLayout;
    @BindView(R.id.infoPhone_Fragment_pager)
    ViewPager mViewPager;
    @BindView(R.id.collapseActionView)
    CollapsingToolbarLayout collapseActionView;

    @BindView(R.id.layout_user_info)
    FrameLayout layoutUserInfo;
    @BindView(R.id.iv_head_image)
    ImageView ivHeadImage;
    @BindView(R.id.tv_circle_persons)
    TextView tvCirclePersons;
    @BindView(R.id.tv_self_ranking)
    TextView tvSelfRanking;
    @BindView(R.id.tv_customer_count)
    TextView tvCustomerCount;
    @BindView(R.id.self_course_count)
    TextView selfCourseCount;
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;

    @BindView(R.id.layout_shadow)
    ShadowLayout layoutShadow;
    @BindView(R.id.layout_rank)
    LinearLayout layoutRank;
    @BindView(R.id.layout_tip)
    FrameLayout layoutTip;
    @BindView(R.id.view_divide)
    View mViewDivide;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.layout_head_images)
    FrameLayout layoutHeadImages;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;

    @BindView(R.id.layout_shadow_point)
    ShadowLayout shadowLayoutPoint;
    @BindView(R.id.tv_lc_point)
    TextView tvLcPoint;
    private ShareDialogFragment mShareDialog;
    /**
     * Circle id read from the arguments in getParamsFromBundle; it is passed on to the rank list
     * screen and used in the QR code target.
     */
    String learn_id;

    /**
     * Stores the id under the "learn_id" key, the same key getParamsFromBundle reads back, so the
     * two must change together.
     */
    public static LCHomeFragment newInstance(String learn_id) {
        Bundle args = new Bundle();
        args.putString("learn_id", learn_id);
        LCHomeFragment fragment = new LCHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        learn_id = getArguments().getString("learn_id");
    }

    @Override
    public LCHomePresenter createPresenter() {
        return new LCHomePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lc_home;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    /**
     * Starts both loads on each refresh; header data and course pages are requested independently,
     * so either may arrive first.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getLearnCircleInfo();
        getPresenter().getLearnCourses();
    }

    @Override
    protected void init() {
        super.init();

        // The whole content stays invisible until setLCDetail receives non-null circle data and
        // shows it.
        layoutContainer.setVisibility(View.INVISIBLE);
        collapseActionView.setCollapsedTitleTextColor(getResources().getColor(R.color.white));

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // 透明度值越大不透明度越高
                float totalScrollRange = appBarLayout.getTotalScrollRange();
                if (layoutUserInfo != null) {
                    // Fades the user info block as the app bar collapses: for a total range of 300
                    // px and an offset of -150, alpha is 1 - 150/300 = 0.5, and fully collapsed
                    // gives 0.
                    layoutUserInfo.setAlpha(1.0f - Math.abs(verticalOffset * 1.0f) / totalScrollRange);
                }
            }
        });

        // The rank row and the rank shadow card both open the same rank list screen with the same
        // circle id.
        layoutRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("learn_id", learn_id);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CLRankListFragment.class, bundle);
            }
        });

        layoutShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("learn_id", learn_id);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CLRankListFragment.class, bundle);
            }
        });
        // The points card is hidden from the start, and its click handler does nothing.
        shadowLayoutPoint.setVisibility(View.GONE);
        shadowLayoutPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 这里不需要再做逻辑处理了
            }
        });
    }

    /**
     * Keeps the RGB channels and scales only alpha, truncating toward zero: a colour with alpha
     * 128 and fraction 0.5 gives alpha 64.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Per-tab icon, parallel to list_Title; a null entry means the course type has no icon and the
     * tab shows text only.
     */
    List<StateListDrawable> icons = new ArrayList<>();

    /**
     * Builds the custom view for tab position by reading icons and list_Title at that index, so
     * both lists must already hold an entry there. Position 0 starts in the selected style because
     * the pager opens on the first page, and changeTabStatus restyles tabs from then on. The two
     * styles here must stay identical to the ones in changeTabStatus, or tabs will look different
     * before and after the first switch.
     */
    public View getTabView(final int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_learn_circle_tab, null);
        ShadowLayout shadowLayout = view.findViewById(R.id.layout_shadow);
        LinearLayout layout_tab = view.findViewById(R.id.layout_tab);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        ImageView img_title = view.findViewById(R.id.img_title);
        img_title.setVisibility(icons.get(position) == null ? View.GONE : View.VISIBLE);
        if (icons.get(position) != null) {
            img_title.setImageDrawable(icons.get(position));
        }
        txt_title.setText(list_Title.get(position));
        if (position == 0) {
            shadowLayout.setShadowColor(0x6056d398);
            layout_tab.setSelected(true);
            img_title.setSelected(true);
            txt_title.setTextColor(getResources().getColor(R.color.white));
        } else {
            shadowLayout.setShadowColor(0x10000000);
            layout_tab.setSelected(false);
            img_title.setSelected(false);
            txt_title.setTextColor(getResources().getColor(R.color.gray1));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the custom view moves the pager; tab styling then follows through the
                // tab-selected listener.
                mViewPager.setCurrentItem(position);
            }
        });

        return view;
    }

    final List<String> list_Title = new ArrayList<>();
    final List<CourseFontMiBackFragment> fragmentList = new ArrayList<>();
    /**
     * Counts pager rebuilds; its value supplies the high bits of adapter item ids so each rebuild
     * gets a fresh id range.
     */
    private int mPagerGeneration;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private TabLayout.OnTabSelectedListener mTabSelectedListener;

    /**
     * Rebuilds titles, icons and page fragments from the course list, then replaces the pager
     * adapter and rewires the tab bar. A null course list leaves the current pages untouched. Null
     * entries are skipped, but numbering uses the raw index, so for courses [A, null, C] two tabs
     * are made, numbered from 1 and 3.
     */
    private void TabLayout(HttpLearnCourses learnCourses) {
//        第几节课 还有多久开课
        HttpLearnCourses.AboutToStart aboutToStart = learnCourses.getAbout_to_start();
        List<HttpLearnCourses.DataBean> courses = learnCourses.getData();
        if (courses == null) {
            return;
        }

        fragmentList.clear();
        list_Title.clear();
        icons.clear();
        // Default lesson number for the tip text, used when no course id matches the
        // about-to-start course.
        String chinese = "一";
        for (int i = 0; i < courses.size(); ++i) {
            if (courses.get(i) == null) {
                continue;
            }
            String num = String.valueOf(i + 1);
            num = ArabToChineseUtils.convert(num);
            if (aboutToStart != null && aboutToStart.getCourse_id().equals(courses.get(i).getCourse_id())) {
                chinese = num;
            }
            String tile = String.format("第%s课", num);
            list_Title.add(tile);
            icons.add(createSelectDrawable(courses.get(i).getDrawableType()));
            CourseFontMiBackFragment fragment = CourseFontMiBackFragment.getInstance(tile, courses.get(i));
            fragmentList.add(fragment);
        }


        // FragmentPagerAdapter tags page fragments by item id and reuses any fragment already
        // attached under that id. Putting the generation in the high 32 bits makes the new
        // fragments replace the old ones instead of being skipped. For example, generation 2 gives
        // an idBase of 8589934592, so position 1 gets id 8589934593.
        final long idBase = ((long) (++mPagerGeneration)) << 32;
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return idBase + position;
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

        // Removes the listener from the previous rebuild before adding a new one, so repeated
        // refreshes do not stack listeners on the pager.
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mTabLayout);
        mViewPager.addOnPageChangeListener(mPageChangeListener);

        // setupWithViewPager recreates the tabs from the adapter, so custom views must be attached
        // after this call; getTabAt(i) relies on the tab count equalling fragmentList.size().
        mTabLayout.setupWithViewPager(mViewPager);
        // Same removal as for the page listener, so each tab change is styled once and not once
        // per past refresh.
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
        for (int i = 0; i < fragmentList.size(); ++i) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        // The tip names the about-to-start lesson and its remaining time; closing it only hides it
        // until the next rebuild decides again.
        if (aboutToStart != null) {
            layoutTip.setVisibility(View.VISIBLE);
            tvTip.setText(String.format("第%s课 还有%s将开课", chinese, aboutToStart.getTimes()));
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutTip.setVisibility(View.GONE);
                }
            });
        } else {
            layoutTip.setVisibility(View.GONE);
        }

        // The tab bar is hidden when there are zero or one course entries; this counts raw
        // entries, including null ones skipped above.
        if (courses.size() <= 1) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps a course state type to an icon pair: the selected-state drawable is added first,
     * because a StateListDrawable uses the first matching state. Types other than 1 to 3 return
     * null, and getTabView then hides the icon.
     */
    private StateListDrawable createSelectDrawable(int type) {
        switch (type) {
            case 1: {
                StateListDrawable stateList = new StateListDrawable();

                Drawable drawable2 = getResources().getDrawable(R.mipmap.ic_c_a_weijiesuo_ac_xxh);
                stateList.addState(new int[]{android.R.attr.state_selected}, drawable2);

                Drawable drawable1 = getResources().getDrawable(R.mipmap.ic_c_a_weijiesuo_xxh);
                stateList.addState(new int[]{-android.R.attr.state_selected}, drawable1);
                return stateList;
            }

            case 2: {
                StateListDrawable stateList = new StateListDrawable();
                Drawable drawable2 = getResources().getDrawable(R.mipmap.ic_c_a_wekash_ac_xxh);
                stateList.addState(new int[]{android.R.attr.state_selected}, drawable2);

                Drawable drawable1 = getResources().getDrawable(R.mipmap.ic_c_a_wekash_xxh);
                stateList.addState(new int[]{-android.R.attr.state_selected}, drawable1);
                return stateList;
            }
            case 3: {
                StateListDrawable stateList = new StateListDrawable();
                Drawable drawable2 = getResources().getDrawable(R.mipmap.ic_c_a_wanc_ac_xxh);
                stateList.addState(new int[]{android.R.attr.state_selected}, drawable2);

                Drawable drawable1 = getResources().getDrawable(R.mipmap.ic_c_a_wanc_xxh);
                stateList.addState(new int[]{-android.R.attr.state_selected}, drawable1);
                return stateList;
            }
        }
        return null;
    }


    /**
     * Applies the selected or unselected tab style to a tab's custom view; tabs without a custom
     * view are left alone.
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean isSelected) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                LinearLayout layout_tab = customView.findViewById(R.id.layout_tab);
                ShadowLayout shadowLayout = customView.findViewById(R.id.layout_shadow);
                ImageView img_title = customView.findViewById(R.id.img_title);
                TextView txt_title = customView.findViewById(R.id.txt_title);
                if (isSelected) {

                    shadowLayout.setShadowColor(0x6056d398);
                    layout_tab.setSelected(true);
                    img_title.setSelected(true);
                    txt_title.setTextColor(getResources().getColor(R.color.white));
                } else {
                    shadowLayout.setShadowColor(0x10000000);
                    layout_tab.setSelected(false);
                    img_title.setSelected(false);
                    txt_title.setTextColor(getResources().getColor(R.color.gray1));
                }
            }
        }
    }

    /**
     * Null data returns early, so the content stays invisible.
     */
    @Override
    public void setLCDetail(final HttpLCDetail info) {
        if (info == null) return;
        layoutContainer.setVisibility(View.VISIBLE);
        GlideHelps.showImage(info.getCover(), ivCover);
        GlideHelps.showImage(info.getImage(), ivHeadImage);

        // Also stores the title and image in LearnBusiness's static fields, where other code can
        // read the current circle without this fragment.
        LearnBusiness.CIRCLE_TITLE = info.getTitle();
        LearnBusiness.CIRCLE_IMAGE = info.getImage();

        // Installs the toolbar as the action bar and enables the options menu, so
        // onCreateOptionsMenu inflates the share menu into it.
        mToolbar.setTitle(info.getTitle());
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnLeftMenuClick();
            }
        });

        // Handles toolbar menu taps: only the share item acts, by asking the presenter to share.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                if ((itemId == R.id.menu_share)) {
                    getPresenter().share();
                }
                return false;
            }
        });

        tvCirclePersons.setText(String.format("圈成员%s人  >>", info.getCustomer_count()));
        tvSelfRanking.setText(String.format("%s名/", info.getSelf_ranking()));
        tvCustomerCount.setText(String.format("%s人", info.getCustomer_count()));
        selfCourseCount.setText(String.format("%s课/", info.getSelf_course_count()));
        tvCourseCount.setText(String.format("%s课", info.getCourse_count()));

        // Clears avatars from any earlier call before adding new ones, so repeat calls do not
        // duplicate them.
        layoutHeadImages.removeAllViews();

        if (Pub.isListExists(info.getCustomer_list())) {
            List<User> customer_list = info.getCustomer_list();
            // Each avatar is square, and each one starts three quarters of a width further right,
            // so neighbours overlap by a quarter. With a size of 28 px, the third avatar (i = 2)
            // gets a left margin of 42 px.
            int dp29 = DensityUtil.dp2px(getContext(), 14.0f);
            for (int i = 0; i < customer_list.size(); i++) {
                WxUserHeadView wxUserHeadView = new WxUserHeadView(getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp29, dp29);
                params.leftMargin = i * dp29 * 3 / 4;
                wxUserHeadView.show(customer_list.get(i).getNickname(), customer_list.get(i).getAvatar());
                layoutHeadImages.addView(wxUserHeadView, params);
            }
            layoutHeadImages.setVisibility(View.VISIBLE);
        } else {
            layoutHeadImages.setVisibility(View.GONE);
        }

        // Opens the QR code dialog for this circle from the captured detail and learn_id.
        iv_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LearnCircleQrCodeFragment.newInstance(info.getTitle(), info.getImage(), String.format("%s/user/learing-circle?learnId=%s", "http://m.learning.example", learn_id))
                        .show(getChildFragmentManager(), "LearnCircleQrCodeFragment");
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate((R.menu.menu_main), menu);
    }

    /**
     * Required by the implemented listener interface but consumes nothing; menu taps are handled
     * by the listener set in setLCDetail.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    @Override
    public void setShareOption(String title, String image, String learn_id) {
        // The dialog is built only on the first call; later calls show that same dialog with its
        // first title, image and id.
        if (mShareDialog == null) {
            mShareDialog = ShareDialogFragment.getInstance(
                    title,
                    "点击进入学习圈",
                    image,
                    String.format("/user/learing-circle/home?learnId=%s", learn_id));
        }
        mShareDialog.show(getFragmentManagerDelegate().fragmentManager, getClass().getSimpleName());
    }

    /**
     * Ignores a null result, so the pages built from the last valid list stay in place.
     */
    @Override
    public void setCourseList(HttpLearnCourses learnCourses) {
        if (learnCourses == null) {
            return;
        }
        TabLayout(learnCourses);
    }

    boolean isMaterOrOutGroup;


    @Override
    public void setRole(String member_role, String student_role) {

        // The member role and student role strings are parsed by Pub.getInt. A master teacher, or
        // a student outside the group, gets no rank card and sees the divider instead.
        isMaterOrOutGroup = LearnBusiness.isMasterTeacher(Pub.getInt(member_role)) || LearnBusiness.isOutGroup(Pub.getInt(student_role));
        layoutShadow.setVisibility(isMaterOrOutGroup ? View.GONE : View.VISIBLE);
        mViewDivide.setVisibility(isMaterOrOutGroup ? View.VISIBLE : View.GONE);

        // Only course fragments created before this call get the roles; a later course rebuild
        // does not reapply them.
        if (Pub.isListExists(fragmentList)) {
            for (CourseFontMiBackFragment courseFontMiBackFragment : fragmentList) {
                courseFontMiBackFragment.setRole(member_role, student_role);
            }
        }
    }


    /**
     * Passes the restart event to every current course page in tab order.
     */
    public void onRestart() {
        if (Pub.isListExists(fragmentList)) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onRestart();
            }
        }
    }
}
