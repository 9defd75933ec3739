/*
 * Drives the signed-in user's personal page: it shows profile details, counters and the current
 * company, and routes taps and QR-code scans to other screens. onRefresh asks MeMainPresenter for
 * six pieces of data, and the presenter answers through the MeMainView setters, which fill the
 * bound views and store mUser, mList, organizationId and is_show. onClick and onActivityResult
 * later read those fields, so some taps do nothing or take a default path until the matching
 * answer has arrived. The scanner is started from this fragment, and its result comes back to
 * onActivityResult, which sorts it by the text of the link.
 */
package com.raltevia.weixue_rn.vp.user.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.SwipeRefreshTool;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganization;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.PCLearnDialogFragment;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.BaseX5WebViewActivity;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.company.home.HttpMba;
import com.raltevia.weixue_rn.vp.company.register.CompanyRegisterActivity;
import com.raltevia.weixue_rn.vp.live_room_manage.MyLiveRoomManageActivity;
import com.raltevia.weixue_rn.vp.user.courseattendance.CourseAttendancePresenter;
import com.raltevia.weixue_rn.vp.user.homepage.record.RecordVoiceActivity;
import com.raltevia.weixue_rn.vp.user.mine.companylist.AffiliatedEnterprisePresenter;
import com.raltevia.weixue_rn.vp.user.mine.companylist.CompanyMessageFragment;
import com.raltevia.weixue_rn.vp.user.mine.coursedocument.CourseDocuActivity;
import com.raltevia.weixue_rn.vp.user.mine.design.MyDesignPresenter;
import com.raltevia.weixue_rn.vp.user.mine.message.MessageListPresenter;
import com.raltevia.weixue_rn.vp.user.mine.pc_login.PCLoginDisaccoundActivity;
import com.raltevia.weixue_rn.vp.user.mine.pc_login.PcLoginActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.List;

/**
 * Fragment half of a view/presenter pair: the presenter comes from createPresenter and talks back
 * only through the MeMainView methods below.
 */
public class MeMainFragment extends WxFragment<Object, MeMainView, MeMainPresenter> implements MeMainView {

    @BindView(R.id.head_image)
    WxUserHeadView mHeadImage;
    @BindView(R.id.user_name)
    WxTextView mUserName;
    @BindView(R.id.user_brand)
    WxTextView mUserBrand;
    @BindView(R.id.task_brand)
    WxTextView mTaskBrand;
    @BindView(R.id.waiting_live_num)
    WxTextView waitingLiveNum;
    @BindView(R.id.message_num)
    WxTextView mMessageNum;
    @BindView(R.id.company_message_layout)
    LinearLayout mCompanyMessageLayout;
    @BindView(R.id.logo_image)
    WxImageView mLogoImage;
    @BindView(R.id.company_name)
    WxTextView mCompanyName;
    @BindView(R.id.company_department)
    WxTextView mCompanyDepartment;
    @BindView(R.id.my_document_num)
    WxTextView mMyDocumentNum;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.to_set_user_info_ll)
    LinearLayout to_set_user_info_ll;
    @BindView(R.id.user_info_ll)
    LinearLayout user_info_ll;
    @BindView(R.id.wait_tv)
    WxTextView wait_tv;
    @BindView(R.id.xuefeng)
    WxTextView xuefeng;
    @BindView(R.id.jifeng)
    WxTextView jifeng;
    @BindView(R.id.my_coin_num)
    TextView my_coin_num;

    @BindView(R.id.my_order_num)
    WxTextView my_order_num;

    @BindView(R.id.iv_my_live_room_hint)
    ImageView iv_my_live_room_hint;
    @BindView(R.id.send_course)
    RelativeLayout send_course;

    @BindView(R.id.my_certificate_num)
    WxTextView my_certificate_num;

    /**
     * Read by the MBA tap to choose a page; while it is null the tap opens the application-message
     * page.
     */
    private HttpMba mbaData;
    /**
     * Company list from setCompanyList; its size decides whether the company tap opens the
     * affiliated-company list or one company's details.
     */
    private List<HttpCompany> mList;
    /**
     * Last user record from setUserInfo; the credit and points taps do nothing while it is null.
     */
    private User mUser;

    /**
     * One handler for every clickable row. Most cases open a web page, activity or child fragment,
     * and a few depend on data fetched by onRefresh.
     */
    @OnClick({R.id.design_layout,
            R.id.mba_layout,
            R.id.certificate_layout,
            R.id.credit_layout,
            R.id.order_layout,
            R.id.ll_PC_layout,
            R.id.coin_layout,
            R.id.integral_layout,
            R.id.company_message_layout,
            R.id.head_image,
            R.id.ll_point_layout,
            R.id.course_file_layout,
            R.id.to_set_user_info_ll,
            R.id.im_my_live_room,
            R.id.user_brand,
            R.id.task_brand,
            R.id.scan_qr_code,
            R.id.message_layout,
            R.id.send_course
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_set_user_info_ll:
            case R.id.head_image:
            case R.id.user_brand:
            case R.id.task_brand:
                // The avatar, the two badge rows and the set-profile prompt all open the same
                // profile editor.
                WxActivityUtil.goToDesignMessage(getHoldingActivity(), false);
                break;
            case R.id.message_layout:
                addFragment(MessageListPresenter.newInstance());
                break;
            case R.id.design_layout:
                addFragment(MyDesignPresenter.newInstance());
                break;
            case R.id.mba_layout:
                // Status 2 opens the user's own MBA page, and -1 or missing data opens the
                // application message. Any other parsed value, for example 0 or 1, opens the
                // create-application page.
                if (mbaData != null) {
                    if (Pub.parseInt(mbaData.getStatus()) == 2) {
                        BaseWebViewActivity.toMyMba(getContext());
                    } else if (Pub.parseInt(mbaData.getStatus()) == -1) {
                        BaseWebViewActivity.toMbaApplyMessage(getContext());
                    } else {
                        BaseWebViewActivity.toMbaApplyCreate(getContext());
                    }
                } else {
                    BaseWebViewActivity.toMbaApplyMessage(getContext());
                }
                break;
            case R.id.certificate_layout:
                BaseWebViewActivity.toCertificate(getContext());
                break;
            case R.id.coin_layout:
                // The coin page is opened directly in the X5 web view, with the user's
                // organization id inserted into the address and the right-hand title text turned
                // off.
                Intent intent = new Intent(getActivity(), BaseX5WebViewActivity.class);
                Bundle bundle = new Bundle();
                String url = String.format("http://m.learning.example/user/coin/index?user_organization_id=%s", Config.getUserOrganization_id());
                bundle.putString("WEB_URL", url);
                bundle.putBoolean("mIsShowRightText", false);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.order_layout:
                BaseX5WebViewActivity.toMyCoinOrder(getContext());
                break;
            case R.id.credit_layout:
                // The credit page opens only when the credit-type flag is true. Otherwise, once user
                // info has loaded, a toast says credits are not enabled for this company.
                if (mUser == null) {
                    break;
                }
                if (BoolEnum.isTrue(mUser.getTotal_credit_type())) {
                    BaseWebViewActivity.toCredit(getContext(), mUser.getTotal_credit());
                } else {
                    ToastTool.showShort(getContext(), "该企业暂未开启学分！");
                }
                break;
            case R.id.integral_layout:
                // Points need the total score from the loaded user, so the tap is ignored until
                // setUserInfo has run.
                if (mUser == null) {
                    break;
                }
                BaseWebViewActivity.toIntegral(getContext(), mUser.getTotal_score());
                break;
            case R.id.ll_PC_layout:
                PCLearnDialogFragment.newInstance().show(getChildFragmentManager(), "PCLearnDialogFragment");

                break;
            case R.id.ll_point_layout:
                BaseX5WebViewActivity.showPoint(getContext());
                break;
            case R.id.course_file_layout:
                CourseDocuActivity.show(getContext());
                break;
            case R.id.im_my_live_room:
                MyLiveRoomManageActivity.show(getContext());
                break;
            case R.id.company_message_layout:
                // A true is_show means the user can register a company, so the register screen
                // opens. Otherwise more than one company opens the company list. Zero or one
                // company opens the details for organizationId, which is still empty if no
                // organization has been shown yet.
                if (BoolEnum.isTrue(is_show)) {
                    ActivityChangeUtil.toNextActivity(getHoldingActivity(), CompanyRegisterActivity.class);
                } else {
                    if (mList != null && mList.size() > 1) {
                        addFragment(AffiliatedEnterprisePresenter.newInstance());
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("organization_id", organizationId);
                        SimpleFragmentActivity.gotoFragmentActivity(getHoldingActivity(),CompanyMessageFragment.class, bundle1);
                    }
                }
                break;
            case R.id.scan_qr_code:
                // With camera permission already granted the scanner starts at once. Otherwise it
                // starts only after the user confirms the explanation dialog.
                if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                    customScan();
                } else {
                    DialogUtils.showDialog(getContext(), new DialogModel("使用扫码功能需要获取您手机的相机权限来打开相机").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            customScan();
                        }
                    }));
                }
                break;
            case R.id.send_course:
                // Any floating window is destroyed before the recording screen opens.
                if(FloatManager.getInstance().getBaseFloat() != null){

                    FloatManager.getInstance().getBaseFloat().destroy();
                }
                RecordVoiceActivity.show(getContext());
                break;
        }
    }

    /**
     * Set from the organization shown by setCompanyMessage and passed to CompanyMessageFragment;
     * empty until then.
     */
    private String organizationId = "";
    private String courseId = "";

    /**
     * Fires all six data requests at once. Pull-to-refresh and the events handled in event(int)
     * both come here, and each answer arrives through its own setter below.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getUserInfo();
        getPresenter().getMBAInfo();
        getPresenter().getOrganizationsCount();
        getPresenter().getCompanyList();
        getPresenter().getCourseNumStat();
        getPresenter().getCertStat();
    }

    @Override
    protected void init() {
        super.init();
        // A missing user or an empty interest list sends the user to interest-tag selection before
        // the page is used.
        if (Config.getUser() == null || !Pub.isListExists(Config.getUser().getInterest())) {
            WxActivityUtil.toInterestTagActivity(getContext(), 1);
        }
        SwipeRefreshTool.setSwipeLayoutColor(getContext(), swipe_refresh_layout, R.color.green2);
        // The swipe gesture reuses the fragment's onRefresh, so a gesture reloads exactly what the
        // event-driven refresh reloads.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MeMainFragment.this.onRefresh();
            }
        });

    }

    @Override
    public MeMainPresenter createPresenter() {
        return new MeMainPresenter();
    }

    /**
     * The spinner is stopped before the null check, so a failed or empty answer still ends the
     * refresh animation.
     */
    @Override
    public void setUserInfo(User user_info) {
        if (null != swipe_refresh_layout) {
            swipe_refresh_layout.setRefreshing(false);
        }
        if (user_info == null) {
            return;
        }
        mUser = user_info;
        HttpContacts contacts = new HttpContacts();
        contacts.setAvatar(user_info.getAvatar());
        contacts.setFullname(user_info.getNickname());
        mHeadImage.show(contacts);
        mUserName.setText(user_info.getNickname());
        // The position and title badges are only overwritten when a list exists, so an empty list
        // keeps whatever text was there before.
        if (Pub.isListExists(user_info.getPositions())) {
            mUserBrand.setText(getPresenter().getPositionStr(user_info.getPositions()));
        }
        if (Pub.isListExists(user_info.getTitles())) {
            mTaskBrand.setText(getPresenter().getPositionStr(user_info.getTitles()));
        }
        waitingLiveNum.setText(user_info.getWaiting_live_num());
        // Credits show the real total only when the credit-type flag is true, and "0" otherwise,
        // matching the credit tap that refuses when the flag is false.
        if (BoolEnum.isTrue(user_info.getTotal_credit_type())) {
            xuefeng.setText(user_info.getTotal_credit());
        } else {
            xuefeng.setText("0");
        }
        jifeng.setText(user_info.getTotal_score());
        my_coin_num.setText(user_info.getXxb_num());
        my_order_num.setText(user_info.getOrder_num());

        // The pending-coin request must follow the plain coin count set just above. When
        // setWaitReceiving finds a count above zero, it replaces that text with a pending message.
        getPresenter().getWaitReceiving();

        // An empty nickname hides the profile block and shows the prompt to fill in the profile.
        // The two layouts are always toggled as a pair.
        if (TextUtils.isEmpty(user_info.getNickname())) {
            to_set_user_info_ll.setVisibility(View.VISIBLE);
            user_info_ll.setVisibility(View.GONE);
        } else {
            user_info_ll.setVisibility(View.VISIBLE);
            to_set_user_info_ll.setVisibility(View.GONE);
        }

    }

    /**
     * Null hides the company row altogether. Otherwise the row shows the organization and keeps
     * its id for the company tap.
     */
    @Override
    public void setCompanyMessage(HttpOrganization organizations) {
        if (organizations == null) {
            mCompanyMessageLayout.setVisibility(View.GONE);
        } else {
            organizationId = organizations.getOrganization_id();
            mCompanyMessageLayout.setVisibility(View.VISIBLE);
            mLogoImage.show(organizations.getLogo());
            mCompanyName.setText(organizations.getOrganization_name());
            // If the presenter's department string is empty, the placeholder meaning "no
            // department set" is shown.
            mCompanyDepartment.setText(Pub.isStringNotEmpty(getPresenter().getDepartmentStr(organizations.getDepartments())) ? getPresenter().getDepartmentStr(organizations.getDepartments()) : "未设置部门");
        }
    }

    @Override
    public void setMbaInfo(HttpMba data) {
    }

    /**
     * Registration flag from setOrganizationsCount, read again when the company row is tapped.
     */
    private String is_show = "";

    /**
     * When the flag is true, the company row becomes a fixed register-a-company prompt with the
     * default logo. Otherwise the real organization details are requested from the presenter.
     */
    @Override
    public void setOrganizationsCount(String is_show) {
        this.is_show = is_show;
        if (BoolEnum.isTrue(is_show)) {
            mCompanyMessageLayout.setVisibility(View.VISIBLE);
            mLogoImage.showResPic(getActivity(), mLogoImage, R.mipmap.default_company);
            mCompanyName.setText("注册企业");
            mCompanyDepartment.setText("搭建企业专属学习平台");
        } else {
            getPresenter().getOrgnaizationMessage();
        }
    }

    /**
     * A count that parses above zero shows the badge and a red message in place of the coin count.
     * For example, "3" shows badge 3 and the message with 3 inserted. Zero or non-numeric text
     * hides the badge and only resets the colour to gray, so the coin count from setUserInfo
     * stays.
     */
    @Override
    public void setWaitReceiving(String waitNum) {
        if (Pub.parseInt(waitNum) > 0) {
            wait_tv.setVisibility(View.VISIBLE);
            wait_tv.setText(waitNum);
            my_coin_num.setText(String.format("您有%s笔学习币接收待查看", waitNum));
            my_coin_num.setTextColor(getResources().getColor(R.color.red2));
        } else {
            wait_tv.setVisibility(View.GONE);
            my_coin_num.setTextColor(getResources().getColor(R.color.gray1));
        }

    }

    /**
     * Only stores the list; nothing on screen changes until the company row is tapped.
     */
    @Override
    public void setCompanyList(List<HttpCompany> mbmGoList) {
        mList = mbmGoList;
    }

    /**
     * An empty document count is shown as "0".
     */
    @Override
    public void setCourseNumStat(MeMainNumModel meMainNumModel) {
        mMyDocumentNum.setText(Pub.isStringNotEmpty(meMainNumModel.getDocument_num()) ? meMainNumModel.getDocument_num() : "0");
    }

    @Override
    public void setCertStat(MeMainCertModel meMainCertModel) {
        my_certificate_num.setText(meMainCertModel.getCert_count());
    }

    /**
     * Event types 2004, 2016 and 2025 reload the whole page, and every other type goes only to the
     * base class.
     */
    @Override
    public void event(int type) {
        super.event(type);
        switch (type) {
            case 2004:
            case 2016:
            case 2025:
                onRefresh();
                break;
        }
    }

    /**
     * forSupportFragment routes the scan result back to this fragment's onActivityResult. The
     * custom capture screen is used, and orientation is not locked.
     */
    public void customScan() {
        IntentIntegrator.forSupportFragment(this)
                .setCaptureActivity(ScanQrCodeActivity.class)
                .setOrientationLocked(false)
                .initiateScan();
    }

    /**
     * Checks run in a fixed order: course check-in, PC login, then the pay, series-course and
     * video links, which share handlePcScan. The first match wins, so a link containing both
     * check-in and pay text is treated as a check-in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result means the request was not a scan, so it goes to the base class. An empty
        // scan still yields a result, and with no contents it falls through to the invalid-code
        // toast.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents = result.getContents();
            if (isUseFullQrCode(contents)) {
                String fullName = contents;
                String[] splits = fullName.split("/");
                // Splitting a check-in link of the form scheme, empty part, host, "user",
                // "course", id, "checkin" on "/" gives seven pieces with the id at index 5, hence
                // the length test above 6. A non-numeric id is silently ignored.
                if (splits != null && splits.length > 6) {
                    // the course id is the sixth path segment of the check-in link
                    String id = splits[5];
                    if (Pub.isNumber(id)) {
                        getFragmentManagerDelegate().addFragment(CourseAttendancePresenter.newInstance(id));
                    }
                } else {
                    showToast("无效的二维码");
                }
            } else if (Pub.isStringExists(contents) && result.getContents().contains("/login-scan?uuid=")) {
                // The login link carries a uuid and an optional organization id. A missing
                // organization id is passed as an empty string, and without a uuid nothing
                // happens.
                Uri uri = Uri.parse(result.getContents());
                String uuidStr = uri.getQueryParameter("uuid");
                String organization_id = uri.getQueryParameter("organization_id");
                if (!TextUtils.isEmpty(uuidStr)) {
                    if (TextUtils.isEmpty(organization_id)) {
                        PcLoginActivity.show(getContext(), uuidStr, "");
                    } else {
                        PcLoginActivity.show(getContext(), uuidStr, organization_id);
                    }

                }
            } else if (Pub.isStringExists(contents) && result.getContents().contains("/pay")) {
                handlePcScan(result);
            } else if (Pub.isStringExists(contents) && result.getContents().contains("user/series-course-detail")) {
                handlePcScan(result);
            } else if (Pub.isStringExists(contents) && result.getContents().contains("im-video")) {
                handlePcScan(result);
            } else {
                showToast("无效的二维码");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Rebuilds a course-detail request from the scanned link's query parameters. It acts only when
     * the from parameter contains "pc"; any other scanned link of these kinds is ignored.
     */
    private void handlePcScan(IntentResult result) {
        Uri uri = Uri.parse(result.getContents());
        String course_id = uri.getQueryParameter("course_id");
        String handleShare = uri.getQueryParameter("handleShare");
        String pc_customer_id = uri.getQueryParameter("pc_customer_id");
        String public_type = uri.getQueryParameter("public_type");
        String section_id = uri.getQueryParameter("section_id");
        String series_id = uri.getQueryParameter("series_id");
        String type = uri.getQueryParameter("type");
        String from = uri.getQueryParameter("from");
        if (!TextUtils.isEmpty(from) && from.contains("pc")) {

            // If the PC account that made the code differs from the signed-in customer, an
            // account-mismatch screen opens instead of the course.
            if (!TextUtils.equals(pc_customer_id, Config.getCustomer_id())) {
                PCLoginDisaccoundActivity.show(getContext());
            } else {
                // Any non-empty handleShare value becomes share flag 1, and absence gives 0.
                String shareFlag = "0";
                if (!TextUtils.isEmpty(handleShare)) {
                    shareFlag = "1";
                }
                HttpCourseDetail courseDetail = new HttpCourseDetail();
                courseDetail.setCourse_id(course_id);
                courseDetail.setPublic_type(public_type);
                courseDetail.setType(type);
                if (!TextUtils.isEmpty(section_id)) {
                    courseDetail.setSection_id(section_id);
                }
                // Public type 4 opens on the catalog without starting playback, and carries the
                // series id when one is present.
                if (Pub.parseInt(public_type) == 4) {
                    courseDetail.setShowCatalog(true);
                    courseDetail.setStartPlaying(false);
                    if (!TextUtils.isEmpty(series_id)) {
                        courseDetail.setSeries_id(series_id);
                    }
                }
                courseDetail.setHandleShare(Pub.parseInt(shareFlag));
                WxActivityUtil.goToCourseDetailActivity(getActivity(), courseDetail);
            }
        }
    }

    /**
     * A check-in link must contain both the user-course path and the check-in part; either alone
     * does not match.
     */
    private boolean isUseFullQrCode(String contents) {
        return Pub.isStringExists(contents) && contents.contains("/user/course/") && contents.contains("/checkin");
    }

    /**
     * Type 3063 only reloads the pending-coin count. Every other type goes to event(int), which
     * may reload the whole page.
     */
    @Override
    public void event(int type, String object) {
        switch (type) {
            case 3063:
                getPresenter().getWaitReceiving();
                break;
            default:
                event(type);
                break;
        }

    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_me_main;
    }

    @Override
    public String setAppTitle() {
        return "";
    }

}
