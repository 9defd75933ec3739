/*
 * Management-center screen built on WxListFragment that uses only its header: the list binds
 * nothing and has paging turned off. onRefresh fires the presenter requests, and the
 * MangerCenterView methods implemented here fill the header with the company logo, name, city,
 * tags, card and coin counts, the admin entry and card visibility. Header views are bound manually
 * with ButterKnife in execHeadView. The isAdmin value stored by showAdminEnter decides which
 * variant of the settings fragment the left menu opens. Numbered event codes trigger a full
 * refresh, a partial reload, a reapply of the global certificate settings or an admin-info
 * request.
 */
package com.raltevia.weixue_rn.vp.company.mangercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.event.LiveDataBus;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.h5.BaseX5WebViewActivity;
import com.raltevia.weixue_rn.vp.company.admin_setting.AdminSettingActivity;
import com.raltevia.weixue_rn.vp.company.coursemanager.meal.OnlineCoursePackagesFragment;
import com.raltevia.weixue_rn.vp.company.home.HttpCompanyInfo;
import com.raltevia.weixue_rn.vp.company.set.CompanyInfoSetActivity;
import com.raltevia.weixue_rn.vp.company.set.CompanySetFragment;

public class MangerCenterFragment extends WxListFragment<Object, MangerCenterView, MangerCenterPresenter> implements MangerCenterView {
    @BindView(R.id.manger_center_fragment_logo)
    WxImageView mLogo;
    @BindView(R.id.manger_center_fragment_name)
    TextView mName;
    @BindView(R.id.manger_center_fragment_id)
    TextView mId;
    @BindView(R.id.manger_center_fragment_tags_layout)
    View mTagsLayout;
    @BindView(R.id.manger_center_fragment_tags)
    RecyclerView mTags;
    @BindView(R.id.city_name)
    TextView mCityName;
    /**
     * Created in initTagList and filled in setCompanyInfo, so it must exist before company info
     * arrives.
     */
    private EasyAdapter adapterTag;
    @BindView(R.id.manger_center_fragment_manger_set)
    LinearLayout manger_center_fragment_manger_set;
    /**
     * Set only by showAdminEnter; OnLeftMenuClick turns it into the 1 or 0 passed to
     * CompanySetFragment.
     */
    private boolean isAdmin = false;
    private boolean mHasGroupPermission;
    //学分卡相关
    @BindView(R.id.learning_card)
    LinearLayout learning_card;
    @BindView(R.id.learning_card_num)
    TextView learningCardNum;
    @BindView(R.id.tv_study_card_num)
    TextView tv_study_card_num;
    /**
     * Looked up by hand in execHeadView rather than through BindView, yet still listed among the
     * OnClick ids.
     */
    private LinearLayout coin_card;
    @BindView(R.id.learning_coin_num)
    TextView learningCoinNum;

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Each refresh reissues all four presenter requests; the admin-info request gets an empty
        // value here, while event code 2051 supplies one.
        getPresenter().getInfos();
        getPresenter().getInfoCenter();//消息详情
        getPresenter().getOrgAdminInfo("");
        getPresenter().checkOrganization();
    }

    @Override
    public MangerCenterPresenter createPresenter() {
        return new MangerCenterPresenter();
    }

    @Override
    protected View setHeadView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.manger_center_fragment, null);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        coin_card = (LinearLayout) domHeadView(R.id.coin_card);
        // Binding targets headView, the inflated manger_center_fragment layout, so every BindView
        // field and the OnClick handler stay unset until this runs; initTagList and
        // setCertificateModel depend on them.
        ButterKnife.bind(getFragment(), headView);
    }

    @Override
    public void showAdminEnter(boolean show) {
        // Besides toggling the permission-setting entry, the flag is kept for OnLeftMenuClick.
        isAdmin = show;
        manger_center_fragment_manger_set.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void init() {
        super.init();
        // The tag adapter is attached first, then the title bar is styled, then card visibility is
        // taken from the static Config.certificateModel, which event 3021 reapplies later.
        initTagList();
        initAppBar();
        //根据Config对象来判断
        setCertificateModel(Config.certificateModel);
    }

    private void initTagList() {
        adapterTag = AdapterUtil.getTagsAdapter(getContext());
        RecyclerViewUtils.initFlowRecyclerView(mTags, getContext());
        mTags.setAdapter(adapterTag);
    }

    private void initAppBar() {
        mTitleLayout.setViewsVisible(17);
        mTitleLayout.setRightIcon(R.drawable.ic_back_xiaox_ac_b_xh);
        mTitleLayout.setLeftIcon(R.drawable.ic_back_shez_ac_xh);
        // The divider line and the bar background both use the main colour, with white title text.
        mTitleLayout.setAppLineColor(ContextCompat.getColor(getContext(), R.color.main));
        mTitleLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main));
        mTitleLayout.setAppTitle("管理中心");
        mTitleLayout.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    @Override
    public String setAppTitle() {
        return "管理中心";
    }

    @Override
    public void OnLeftMenuClick() {
        // Opens the settings fragment with 1 for administrators and 0 otherwise, based on the last
        // showAdminEnter value (false until it is called).
        addFragment(CompanySetFragment.newInstance(isAdmin ? 1 : 0));
    }

    @Override
    public void setCompanyInfo(HttpCompanyInfo info) {
        if (info == null) {
            return;
        }
        mLogo.show(info.getLogo());
        mName.setText(info.getName());
        mId.setText(info.getIdAndManger());
        // The whole tag block, city name included, is hidden if the location is missing, its city
        // name is empty or the tag list is empty; all three must be present for it to show.
        if (info.getLocation() == null || !Pub.isStringExists(info.getLocation().getCity_name()) || !Pub.isListExists(info.getMyTag())) {
            mTagsLayout.setVisibility(View.GONE);
        } else {
            mTagsLayout.setVisibility(View.VISIBLE);
            mCityName.setText(info.getLocation().getCity_name());
            adapterTag.putList(info.getMyTag());
        }
    }

    /**
     * Left empty because the list holds no rows; all content lives in the header.
     */
    @Override
    protected void doConvert(ViewHolder holder, Object o, int pos) {
    }

    @Override
    public void setInfoMap(WxMap info) {
        // Missing or empty counts fall back to "0"; for example, with no ticket_count key both
        // card-count views show 0.
        String ticketCount = info.get("ticket_count");
        ticketCount = Pub.isStringEmpty(ticketCount) ? "0" : ticketCount;
        tv_study_card_num.setText(ticketCount);
        String coinCount = info.get("xxb_count");
        coinCount = Pub.isStringEmpty(coinCount) ? "0" : coinCount;
        learningCoinNum.setText(coinCount);
        // The ticket count feeds two views, tv_study_card_num and learningCardNum.
        learningCardNum.setText(ticketCount);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    protected boolean isCanButterKnifeBind() {
        return false;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }


    /**
     * Each header entry opens its own screen; coin_card works here without a BindView field
     * because ButterKnife finds it by id in headView.
     */
    @OnClick({R.id.manger_center_fragment_logo, R.id.manger_center_fragment_manger_set, R.id.ll_screen_anim, R.id.learning_card, R.id.coin_card, R.id.online_course_package})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.manger_center_fragment_logo:
                //组织信息设置
                WxActivityUtil.toNextActivity(getContext(), CompanyInfoSetActivity.class);
                break;
            case R.id.manger_center_fragment_manger_set:
                //权限设置
                AdminSettingActivity.show(getContext());
                break;
            case R.id.ll_screen_anim://设置管理端动画
                OrgAnimalSetFragment.show(getContext());
                break;
            case R.id.learning_card://跳转学分卡页面
                BaseX5WebViewActivity.toOrgStudyCardCenter(getContext());
                break;
            case R.id.coin_card://跳转课币卡页面
                BaseX5WebViewActivity.toOrgCoinCenter(getContext());
                break;
            case R.id.online_course_package:
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), OnlineCoursePackagesFragment.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void setHasGroupPermission(boolean value) {
        // The flag is stored and also published on the LiveDataBus channel
        // "COMPANY_HAS_GROUP_PERMISSION" for other observers.
        mHasGroupPermission = value;
        LiveDataBus.get().with("COMPANY_HAS_GROUP_PERMISSION").setValue(mHasGroupPermission);
    }

    @Override
    public void setCertificateModel(CertificateModel certificateModel) {
        //根据参数设置不同的显示
        if (certificateModel != null && BoolEnum.isTrue(certificateModel.getIs_ticket())) {
            learning_card.setVisibility(View.VISIBLE);
        } else {
            learning_card.setVisibility(View.GONE);
        }
        // Each card's visibility follows its own flag independently, and a null model hides both
        // cards.
        if (certificateModel != null && BoolEnum.isTrue(certificateModel.getIs_xxb())) {
            coin_card.setVisibility(View.VISIBLE);
        } else {
            coin_card.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean setLoadEnable() {
        // Load-more paging is off, since there are no rows to page.
        return false;
    }

    @Override
    protected int setItemResoureId() {
        return 0;
    }

    @Override
    protected void onRightMenuClick(View view) {
        super.onRightMenuClick(view);
        // After the base handling, the right title icon opens the message list.
        addFragment(new MessageListFragment());
    }

    @Override
    public void event(int code) {
        // Code 2004 reruns the full refresh, 2018 reloads only getInfos, and 3021 reapplies the
        // global certificate settings; other codes go to the base class.
        switch (code) {
            case 2004:
                onRefresh();
                break;
            case 2018:
                getPresenter().getInfos();
                break;
            case 3021:
                setCertificateModel(Config.certificateModel);
                break;
            default:
                super.event(code);
                break;
        }
    }

    @Override
    public void event(int code, String value) {
        // Only code 2051 is handled, passing its value to the admin-info request; other codes are
        // ignored and, unlike the single-argument event, not forwarded to super.
        switch (code) {
            case 2051:
                getPresenter().getOrgAdminInfo(value);
                break;
        }
    }
}
