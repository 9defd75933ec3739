/*
 * Runs the home page screen: a list of course cards below a scrolling header with the organization
 * title bar, banner carousel, notice marquee, learning schedules, rankings and course sections.
 * onRefresh asks the presenter for the home page, and setHomePageData spreads that result into the
 * banner, notices and company list. setCompanyList settles the current company and then sends the
 * presenter's follow-up requests, whose callbacks (setLearningModel, setRankModel, setCertificate
 * and the rest) fill each header section through fields assigned in execHeadView. Callbacks share
 * state in currentCompany, staffRank and isSecondIn. The marquee flips only between onStart and
 * onStop, and the banner timer is stopped in onDestroyView.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.ScreenUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.CompanyMessageDialogFragment;
import com.raltevia.weixue_rn.dialog.QuestionnaireDialogFragment;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BasePagerAdapter;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpBanner;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHomePage;
import com.raltevia.weixue_rn.model.httpmodel.HttpNotice;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestionnairePopup;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.LearningModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.OrganizeInternalClassModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.RankModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.StaffRankModelItem;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.company.home.popupwindow.CompanyListPopupWindow;
import com.raltevia.weixue_rn.vp.user.homepage.HomePageView;
import com.raltevia.weixue_rn.vp.user.homepage.PositionBrandLayout;
import com.raltevia.weixue_rn.vp.user.homepage.notice.NoticePresenter;
import com.raltevia.weixue_rn.vp.user.searchcourse.CourseMsgBigImageView;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.marqueeview.MarqueeView;
import com.raltevia.weixue_rn.wxui.viewpager.viewpager.WxLoopViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * Serves as the list fragment for HttpCourseDetail rows and as the HomePageView that
 * HomePageNewPresenter calls back into.
 */
public class HomePageNewFragment extends WxListFragment<HttpCourseDetail, HomePageView, HomePageNewPresenter> implements HomePageView {


    @BindView(R.id.search)
    FrameLayout searchLayout;
    @BindView(R.id.search1)
    LinearLayout search1;
    @BindView(R.id.search2)
    LinearLayout search2;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.view_line)
    View viewline;

    @BindView(R.id.has_company_title)
    LinearLayout mHasCompanyTitle;
    @BindView(R.id.logo)
    WxImageView mLogo;
    @BindView(R.id.title_name)
    WxTextView mTitleName;
    @BindView(R.id.manager)
    protected WxTextView manager;
    @BindView(R.id.select_organization_image)
    ImageView mSelectOrganizationImage;
    @BindView(R.id.no_company_layout)
    RelativeLayout mNoCompanyLayout;
    @BindView(R.id.organization_name)
    WxTextView mOrganizationName;


    private FrameLayout headEmptyView;
    private RelativeLayout banner_ll;
    private WxLoopViewPager vpLoopViewPager;
    private MagicIndicator magicIndicator;
    private PositionBrandLayout positionLayout;
    private TextView noticeList;
    private MarqueeView mMarqueeView;
    private RelativeLayout marqueViewLayout;
    private ImageView noticereadStatus;
    private RecentArrangementsView arrangeView;
    private RecentArrangementsView2 arrangeView2;
    private View rankLayout;
    private CourseBillBoardView courseScoreRank1;
    private StaffBillBoardView courseScoreRank2;
    private PublicCourseView publicCourse;
    private OrganizeInternalClassView mOrganizeInternalClassView;
    private OrganizationalTrainingView innerCourseView;
    private OrganizationalTrainingView2 innerCourseView2;
    /**
     * Holds the staff ranking from a setRankModel call with is_emba 1, so that a later call with
     * another is_emba can size the ranking boards using both list sizes.
     */
    private List<StaffRankModelItem> staffRank;
    private TextView addBrand;
    private LinearLayout noBrandLayout;
    private WxTextView addBrandView;
    private LinearLayout recommendLayout;
    private HttpHomePage mPage;
    private CertificateModel mCertificateModel;
    /**
     * Pages for the notice marquee, rebuilt by setViewTwoLines on each home page result and then
     * handed to mMarqueeView.
     */
    private List<View> views1;
    /**
     * Stays false until the first setCompanyList call finishes. After that, the company is picked
     * by matching the stored organization id instead of the "Y" current flag.
     */
    private boolean isSecondIn = false;
    /**
     * Comes from the latest home page response and supplies the cover image for the company
     * welcome dialog.
     */
    private HttpCompany currentCompany;//当前公司

    private OrganizeNewCoursesView organizeNewCourse;

    /**
     * Handles the title bar, the three search entries and the manager button.
     */
    @OnClick({R.id.search, R.id.search1, R.id.search2, R.id.manager,R.id.has_company_title})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.has_company_title:
                CompanyListPopupWindow companyListPopupWindow = new CompanyListPopupWindow(getContext());
                // Drops the company list popup below the title bar with no offset, then animates
                // the arrow image.
                PopupWindowCompat.showAsDropDown(companyListPopupWindow,mHasCompanyTitle,0,0, Gravity.CENTER);
                companyListPopupWindow.startAnim(mSelectOrganizationImage);
                companyListPopupWindow.setOnClearNoticeListener(new CompanyListPopupWindow.OnClearNoticeListener() {
                    @Override
                    public void onClearNotice() {
                        // Lets the popup ask the presenter to clear notices when the user does
                        // that from the company list.
                        getPresenter().clearNotice();
                    }
                });
                break;
            case R.id.search:
            case R.id.search1:
            case R.id.search2:
                WxActivityUtil.toSearchCourseActivity(getContext());
                break;
            case R.id.manager:
                // Only switches to the company home when Config holds a company. It finishes the
                // holding activity, so going back does not return to this page.
                if (Config.getCompany() !=null){
                    WxActivityUtil.toCompanyHomeClear(getContext());
                    getHoldingActivity().finish();
                }
                break;
        }
    }

    @Override
    protected void init() {
        super.init();
        views1 = new ArrayList<>();
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and becomes more negative
                // as it collapses. With a 100 px search bar the threshold is -50, so the white
                // background, second search bar and divider show once the bar has scrolled 50 px
                // or more; integer division makes a 101 px bar also give -50.
                if (verticalOffset <= -searchLayout.getHeight() / 2) {
                    //滚动距离达到搜索栏高度的一半，切换到第二种样式(搜索)
                    search1.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
                    search2.setVisibility(View.VISIBLE);
                    viewline.setVisibility(View.VISIBLE);
                } else {
                    //滚动距离未达到搜索栏高度的一半，切换回第一种样式
                    search1.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                    search2.setVisibility(View.GONE);
                    viewline.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Clears the list state and asks for the home page again. The response then drives the
        // other section requests through setHomePageData and setCompanyList.
        reset();
        getPresenter().getHomePage();
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCourseDetail item, int position) {
        CourseMsgBigImageView courseMsgBigImageView = (CourseMsgBigImageView) holder.getView(R.id.course_msg_view);
        courseMsgBigImageView.setCourseType(1);
        courseMsgBigImageView.setCourseModel(item);
    }

    /**
     * Packs notices two per marquee page. With 3 notices, page one holds notices 0 and 1, and page
     * two holds notice 2 with notice 0 repeated as the second line. A single notice gives one page
     * with the second line hidden. A null list leaves views1 empty.
     */
    private void setViewTwoLines(List<HttpNotice> list) {
        views1.clear();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i += 2) {
            // Inflates without a parent because the page is later added by the marquee view.
            LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.marquee_view_item, null);

            TextView text1 = view.findViewById(R.id.notice);
            TextView time1 = view.findViewById(R.id.notice_time);
            TextView text2 = view.findViewById(R.id.notice1);
            TextView time2 = view.findViewById(R.id.notice_time1);

            text1.setText(list.get(i).getTitle());
            time1.setText(list.get(i).getCreated_at());
            text2.setVisibility(View.GONE);
            time2.setVisibility(View.GONE);
            // The second line stays hidden only when the whole list has one notice. Otherwise it
            // always shows, wrapping to the first notice when the pair is incomplete.
            if (list.size() > 1) {
                text2.setVisibility(View.VISIBLE);
                time2.setVisibility(View.VISIBLE);

                if (list.size() > i + 1) {
                    text2.setText(list.get(i + 1).getTitle());
                    time2.setText(list.get(i + 1).getCreated_at());
                } else {
                    text2.setText(list.get(0).getTitle());
                    time2.setText(list.get(0).getCreated_at());
                }
            }

            views1.add(view);
        }
    }


    @Override
    public void event(int code) {
        switch (code) {
            case 2004:
            case 2025:
            case 2030:
                onRefresh();
                break;
            case 2016:
                break;
            default:
                super.event(code);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // mMarqueeView is only assigned in execHeadView, so it can be null if the lifecycle runs
        // before the header is built.
        if (mMarqueeView != null) {
            mMarqueeView.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMarqueeView != null) {
            mMarqueeView.stopFlipping();
        }
    }


    @Override
    protected boolean setLoadEnable() {
        // Turns on load-more paging in the base list. setCertificate can still switch it off
        // through the recycler view.
        return true;
    }


    @Override
    protected int setItemResoureId() {
        return R.layout.search_course_new_item;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected View setHeadView() {
        // Stores the inflated header in the inherited headView field so that domHeadView lookups
        // in execHeadView can find its children.
        headView = View.inflate(getContext(), R.layout.fragment_home_page_new_head, null);
        return headView;
    }


    @Override
    protected void execHeadView() {
        super.execHeadView();

        // Assigns every header field the network callbacks write to. A callback that arrives
        // before this runs would find these fields null.
        banner_ll = domHeadView(R.id.banner_ll);
        vpLoopViewPager = domHeadView(R.id.vp_loop);
        magicIndicator = domHeadView(R.id.indicator_banner);

        positionLayout = domHeadView(R.id.position_layout);
        // Gives the position tag layout this fragment's view as its BaseView.
        positionLayout.setBaseView((BaseView) getMvpView());
        noticeList = domHeadView(R.id.notice_list);
        marqueViewLayout = domHeadView(R.id.marque_view_layout);
        mMarqueeView = domHeadView(R.id.marque_view);
        noticereadStatus = domHeadView(R.id.read_status);

        arrangeView = domHeadView(R.id.arrange_view);
        arrangeView2 = domHeadView(R.id.arrange_view2);

        rankLayout = domHeadView(R.id.rank_layout);
        courseScoreRank1 = domHeadView(R.id.course_score_rank1);

        courseScoreRank2 = domHeadView(R.id.course_score_rank2);
        publicCourse = domHeadView(R.id.public_course);
        mOrganizeInternalClassView = domHeadView(R.id.organize_internal_course);
        organizeNewCourse = domHeadView(R.id.organize_new_course);
        innerCourseView = domHeadView(R.id.inner_course_view);
        innerCourseView2 = domHeadView(R.id.inner_course_view2);

        addBrand = domHeadView(R.id.add_brand);
        noBrandLayout = domHeadView(R.id.no_brand_layout);
        addBrandView = domHeadView(R.id.add_brand_view);
        recommendLayout = domHeadView(R.id.recommend_layout);
        headEmptyView = domHeadView(R.id.head_empty_view);

        initHeadListener();
    }

    /**
     * Wires the header click handlers. Both add-brand views open the interest tag screen with
     * argument 1.
     */
    private void initHeadListener() {
        noticeList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(NoticePresenter.newInstance());
            }
        });

        addBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.toInterestTagActivity(getContext(),1);
            }
        });
        addBrandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.toInterestTagActivity(getContext(),1);
            }
        });


        arrangeView2.setTagSelectListener(new RecentArrangementsView2.TagSelectListener() {
            @Override
            public void onTagSelect(int index) {
                // Asks for the second learning list of the selected tab; the answer comes back
                // through setLearningModel2 with the same index.
                getPresenter().getUserLearning2(index);
            }
        });
    }

    @Override
    public HomePageNewPresenter createPresenter() {
        return new HomePageNewPresenter();
    }

    @Override
    public String setAppTitle() {
        return null;
    }


    /*****************以下是网络请求的回调*/

    @Override
    public void setHomePageData(HttpHomePage page) {
        // A null page is ignored and the header keeps its previous content.
        if (page == null) {
            return;
        }
        mPage = page;
        currentCompany = page.getCurrent_organization();
        // When the presenter reports notices to show, the questionnaire is requested, and
        // setQuestionnairePopup then shows it or falls back to the welcome dialog. Otherwise the
        // welcome dialog appears only if no questionnaire popup was shown earlier in this app
        // session.
        if (getPresenter().isShowNotice()) {
            //查询问卷
            getPresenter().getQuestionnairePopup();
        } else {
            if (!MainApplication.getInstance().isShowQuestionnairePopup()) {
                showCompanyWelcome();
            }
        }

        // Must run before the section data arrives, because setCompanyList picks the company and
        // then sends the follow-up presenter requests.
        setCompanyList(page.getOrganization_list());
        setBannerList(page.getBanner());
        // The marquee block is visible only when notices exist. The pages are rebuilt and replaced
        // on each result.
        marqueViewLayout.setVisibility(Pub.isListExists(page.getNotice()) ? View.VISIBLE : View.GONE);
        setViewTwoLines(page.getNotice());
        mMarqueeView.setViews(views1);
        // Shows the unread dot only when the unread notice count is above zero.
        noticereadStatus.setVisibility(Pub.getInt(page.getNotice_unread()) > 0 ? View.VISIBLE : View.GONE);


        // With no current organization, the schedule view is given "N" as its emba flag.
        if (page.getCurrent_organization() != null) {
            arrangeView.setOrg_emba(page.getCurrent_organization().getIs_emba());
        } else {
            arrangeView.setOrg_emba("N");
        }

    }

    @Override
    public void setLearningModel(LearningModel model) {
        arrangeView.setLearningModel(model);
    }

    @Override
    public void setLearningModel2(List<HttpCourseDetail> list, int index) {
        arrangeView2.setNewCourseModel(list, index);
    }

    @Override
    public void setLearningModelFirstInit(List<HttpCourseDetail> list0, List<HttpCourseDetail> list1) {
        // Tells the schedule view which side is empty (0 for data, 1 for none) before
        // setViewStatus and firstInit use those statuses.
        if (Pub.isListExists(list0)) {
            arrangeView2.setLeftStatus(0);
        } else {
            arrangeView2.setLeftStatus(1);
        }
        if (Pub.isListExists(list1)) {
            arrangeView2.setRightStatus(0);
        } else {
            arrangeView2.setRightStatus(1);
        }
        arrangeView2.setViewStatus();
        arrangeView2.firstInit(list0, list1);
    }

    @Override
    public void setRankModel(RankModel model, int is_emba) {
        // Hidden first, so a null model or an is_emba 1 call leaves the ranking block hidden until
        // a call with another is_emba decides.
        rankLayout.setVisibility(View.GONE);
        if (model == null) {
            return;
        }
        //小于3不会显示排行模块
        if (is_emba == 1) {
            // The is_emba 1 call only fills the staff board and remembers its list for the next
            // call.
            courseScoreRank2.setBillboardData(is_emba, model.getStaff_rank());
            staffRank = model.getStaff_rank();
        } else {
            courseScoreRank1.setBillboardData(is_emba, model.getCourse_rank());
            // Uses the course list from this call with the staff list from an earlier call. For
            // example, 2 courses and 5 staff gives visible, and 2 courses and 2 staff gives
            // hidden.
            if (Pub.getListSize(model.getCourse_rank()) < 3 && Pub.getListSize(staffRank) <= 3) {
                rankLayout.setVisibility(View.GONE);
            } else {
                rankLayout.setVisibility(View.VISIBLE);
                // Both boards first get a 335 dp width; a board whose list is the only one over 3
                // is then widened to the full screen width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.dip2px(getContext(), 335), LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getContext()), LinearLayout.LayoutParams.WRAP_CONTENT);
                courseScoreRank2.mShadowLayout.setLayoutParams(params);
                courseScoreRank1.mShadowLayout.setLayoutParams(params);
                // For example, 3 courses and 5 staff widen the staff board, and 5 courses and 2
                // staff widen the course board. Equal sides such as 5 and 5, or 3 and 3, keep both
                // at 335 dp.
                if (Pub.getListSize(model.getCourse_rank()) <= 3 && Pub.getListSize(staffRank) > 3) {   //人员显示，课程不显示
                    courseScoreRank2.mShadowLayout.setLayoutParams(params1);
                } else if (Pub.getListSize(model.getCourse_rank()) > 3 && Pub.getListSize(staffRank) <= 3) {   //课程显示，人员不显示
                    courseScoreRank1.mShadowLayout.setLayoutParams(params1);
                }
            }
        }

    }

    @Override
    public void setOpenCourseView(List<HttpCourseDetail> list) {
        publicCourse.setPublicCourse(list);
    }

    @Override
    public void setCertificate(CertificateModel model) {
        mCertificateModel = model;
        // A null model changes nothing, so the recommend section and paging keep their previous
        // state.
        if (model != null) {

            publicCourse.initRecycleType(model.getShow_open(), model.getIs_ticket(), model.getEnd_day());

            // With individualization closed, the recommend section and the empty header are hidden
            // and paging stops. Otherwise the recommend section shows, and both the empty header
            // and paging follow Config.checkCombo().
            if (BoolEnum.isTrue(Config.getHasCloseIndividualization())) {
                recommendLayout.setVisibility(View.GONE);
                headEmptyView.setVisibility(View.GONE);
                getWxRecyclerView().setLoadingMoreEnabled(false);
            } else {
                recommendLayout.setVisibility(View.VISIBLE);
                headEmptyView.setVisibility(Config.checkCombo() ? View.VISIBLE : View.GONE);
                getWxRecyclerView().setLoadingMoreEnabled(Config.checkCombo());
            }
        }
    }

    @Override
    public void setNewCourse(LearningModel model) {
    }

    @Override
    public void setNewCourse2(OrganizeInternalClassModel model) {
        mOrganizeInternalClassView.setNewCourseModel(model);
    }

    @Override
    public void setInnerCourse(List<HttpCourseDetail> list) {
        innerCourseView2.setInnerCourseDate(list, "", 0);
    }

    @Override
    public void setCompanyList(List<HttpCompany> list) {
        if (Pub.getListSize(list) > 1) {
            Config.isMoreCompany = true;
            mSelectOrganizationImage.setVisibility(View.VISIBLE);
        } else {
            Config.isMoreCompany = false;
            mSelectOrganizationImage.setVisibility(View.GONE);
        }

        // With no stored company, the first listed organization becomes current. An empty list
        // shows the no-company layout.
        if (Config.getCompany() == null) {
            if (!Pub.isListExists(list)) {
                setCompanyData(null);
            } else {
                Config.setCompany(list.get(0));
                setCompanyData(list.get(0));
            }
        } else {
            // On the first call, an organization flagged "Y" as current replaces the stored one.
            // If none is flagged, the stored company stays.
            if (!isSecondIn) {
                HttpCompany company = Config.getCompany();
                if (Pub.isListExists(list)) {
                    for (HttpCompany http : list) {
                        if (http.getCurrent().equals("Y")) {
                            company = http;
                            Config.setCompany(http);
                            break;
                        }
                    }
                }
                setCompanyData(company);
            } else {
                // On later calls, the stored company is refreshed with the list entry that has the
                // same organization id, so a switched company survives a refresh.
                HttpCompany company = Config.getCompany();
                if (Pub.isListExists(list)) {
                    for (HttpCompany http : list) {
                        if (TextUtils.equals(company.getOrganization_id(), http.getOrganization_id())) {
                            company = http;
                            Config.setCompany(http);
                            break;
                        }
                    }
                }
                setCompanyData(company);
            }
        }
        // Set after every call, so only the first call uses the "Y" flag.
        isSecondIn = true;
        // Sends the section requests only after Config holds the settled company. Each result
        // returns through the matching view callback.
        getPresenter().getUserLearning();
        getPresenter().getUserLearningFirst();
        getPresenter().getStaffRank();
        getPresenter().checkOrganization();
        getPresenter().getNewCourse2();
        getPresenter().getNewCourse();
        getPresenter().getInnerCourse();
        getPresenter().sign();
    }


    /**
     * Shows either the organization title or the no-company layout, depending on whether a company
     * is given.
     */
    public void setCompanyData(HttpCompany company) {
        if (company != null) {
            setOrganization(company);
        }
        UIUtil.setVisibility(mNoCompanyLayout, company == null);
        UIUtil.setVisibility(mHasCompanyTitle, company != null);

    }

    private void setOrganization(HttpCompany company) {
        if (company == null) {
            return;
        }

        mLogo.show(company.getLogo());

        mNoCompanyLayout.setVisibility(View.GONE);
        mHasCompanyTitle.setVisibility(View.VISIBLE);

        // Admins see the manager button. The scale animation runs only when visibility actually
        // changes, growing from 0 to 1 over 200 ms on showing and shrinking from 1 to 0 on hiding.
        if (BoolEnum.isTrue(company.getIs_admin())) {
            if (manager.getVisibility() != View.VISIBLE) {
                ObjectAnimator oa1 = ObjectAnimator.ofFloat(manager, "scaleX", 0f, 1f);
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(manager, "scaleY", 0f, 1f);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(oa1, oa2);
                set.setDuration(200);
                set.start();
            }
            manager.setVisibility(View.VISIBLE);
        } else {
            if (manager.getVisibility() == View.VISIBLE) {
                ObjectAnimator oa1 = ObjectAnimator.ofFloat(manager, "scaleX", 1f, 0f);
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(manager, "scaleY", 1f, 0f);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(oa1, oa2);
                set.setDuration(200);
                set.start();
            }
            manager.setVisibility(View.GONE);
        }
        mOrganizationName.setText(company.getOrganization_name());
        // Clears the selected state of the switch arrow whenever an organization is shown.
        mSelectOrganizationImage.setSelected(false);
    }


    @Override
    public void setPositionTag(List<HttpTagList> list) {
        // The no-brand prompt shows only when individualization is on and the tag list is empty.
        // The tags are passed to the layout in both cases.
        if (BoolEnum.isTrue(Config.getHasCloseIndividualization())) {
            noBrandLayout.setVisibility(View.GONE);
            positionLayout.setPositionTags(list);
        } else {
            noBrandLayout.setVisibility(!Pub.isListExists(list) ? View.VISIBLE : View.GONE);
            positionLayout.setPositionTags(list);
        }
    }

    /**
     * 轮播图设置
     *
     * @param list 数据
     */
    private void setBannerList(List<HttpBanner> list) {
        // A null list hides the banner area. An empty list still shows it, with zero indicator
        // circles.
        if (list == null) {
            banner_ll.setVisibility(View.GONE);
            return;
        }
        // One white indicator circle is drawn per banner, and the indicator is handed to the loop
        // view pager.
        CircleNavigator circleNavigator = new CircleNavigator(getHoldingActivity());
        circleNavigator.setCircleColor(Color.WHITE);
        circleNavigator.setCircleCount(list.size());
        magicIndicator.setNavigator(circleNavigator);

        BasePagerAdapter<HttpBanner> basePagerAdapter = new BasePagerAdapter<HttpBanner>() {
            @Override
            protected View getView(ViewGroup container, final int position) {
                WxImageView imageView = new WxImageView(getHoldingActivity());
                if (getItem(position) != null) {
                    imageView.show(getItem(position).getImage());
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Pub.isFastDoubleClick()) {
                            return;
                        }
                        HttpBanner model = getItem(position);
                        if (model != null) {
                            HttpCourseDetail detail = new HttpCourseDetail();
                            detail.setType(model.getType());
                            detail.setCourse_id(model.getCourse_id());
                            detail.setPublic_type(model.getPublic_type());
                            WxActivityUtil.goToCourseDetailActivity(HomePageNewFragment.this.getContext(), detail);
                        }
                    }
                });
                return imageView;
            }
        };
        banner_ll.setVisibility(View.VISIBLE);
        // Passes the banners and indicator to the looping pager, then fills the adapter and
        // scrolls the list back to its top.
        vpLoopViewPager.initWxLoopViewPager(magicIndicator, list, getHoldingActivity());
        basePagerAdapter.replaceAll(list);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void setList(List list, boolean isLoadMore) {
        // The position tag layout becomes visible once list data has been delivered.
        super.setList(list, isLoadMore);
        positionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner timer when the view is destroyed. The null check covers a header that
        // was never built.
        if (vpLoopViewPager != null) {
            vpLoopViewPager.stopImageTimerTask();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean eventEnable() {
        // Turns on event delivery, which event() then handles.
        return true;
    }

    @Override
    public void setQuestionnairePopup(HttpQuestionnairePopup model) {
        // The session flag is set before the dialog shows, so later home page results skip the
        // welcome dialog. A null model, or one without the popup flag, shows the welcome dialog
        // instead.
        if (model != null && BoolEnum.isTrue(model.getIs_popup())) {
            MainApplication.getInstance().setShowQuestionnairePopup(true);
            QuestionnaireDialogFragment dialogFragment = QuestionnaireDialogFragment.getInstance(model);
            dialogFragment.show(getFragmentManager(), QuestionnaireDialogFragment.class.getSimpleName());
        } else {
            showCompanyWelcome();
        }
    }

    private void showCompanyWelcome() {
        // Needs Config to allow the dialog and a known current company. commitAllowingStateLoss
        // lets the dialog be added even after the activity has saved its state, and the user
        // organization id is then recorded through Config.setCompanyShow.
        if (Config.isShowCompanyCommsion()) {
            if (currentCompany != null) {
                CompanyMessageDialogFragment dialog = CompanyMessageDialogFragment.getInstance(currentCompany.getApp_cover());
                getHoldingActivity().getSupportFragmentManager().beginTransaction().add(dialog, "tag").commitAllowingStateLoss();
                Config.setCompanyShow(Config.getUserOrganization_id());
            }
        }
    }
}
