/*
 * Hosts an in-app web page whose address arrives in the launching intent and turns messages from
 * that page into native navigation, sharing, file picking and logout. The static launchers build a
 * full page address, store it with a flag in the extras and start this screen, or for a few pages
 * the X5 variant. During creation the extras are captured, then init loads the address, syncs
 * cookies and registers the script bridge only for the app's own hosts. Bridge messages are parsed
 * into an H5Bean and dispatched in doJsAction, which also records share state in type, isShare and
 * shareImageUrl; OnRightMenuClick and goback read and reset that state. Page file requests are
 * held in a callback until onActivityResult delivers the picked or captured image and clears it.
 */
package com.raltevia.weixue_rn.vp.base.h5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.dialog.UserPosterDialogFragment;
import com.raltevia.weixue_rn.dialog.certificate.CourseCertificateDialogFragment;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.tool.MimeTypeUtil;
import com.raltevia.weixue_rn.global.tool.QrCodeUtils;
import com.raltevia.weixue_rn.global.tool.ScannerUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.http.UrlUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.practice.PracticeWebViewActivity;
import com.raltevia.weixue_rn.vp.learncircle.LCListFragment;
import com.raltevia.weixue_rn.vp.live_room_manage.MyLiveRoomManageActivity;
import com.raltevia.weixue_rn.vp.questionnaire.QuestionnaireActivity;
import com.raltevia.weixue_rn.vp.user.UserLoginActivity;
import com.raltevia.weixue_rn.vp.user.courseattendance.CourseAttendanceFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.answer.ui.AnswerClockInActivity;
import com.raltevia.weixue_rn.vp.user.improvement.LandingImprovementNewFragment;
import com.raltevia.weixue_rn.vp.user.improvement.complete.CompleteLandingImprovementActivity;
import com.raltevia.weixue_rn.vp.user.improvement.situation.ImplementationActivity;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningManagerFragment;
import com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.detail.CourseRecordDetailsFragment;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Receives the web view's title, load-finished, load-error and file-request callbacks through
 * SimpleWebView.webViewListener, wired up in init by setListener(this).
 */
public class BaseWebViewActivity extends WxActivtiy implements SimpleWebView.webViewListener {

    String titleStr = "";//分享标题
    String contentStr = "";//分享内容
    String shareurl = "";//分享URL
    String shareImage = "";//分享图片
    /**
     * Image address for the certificate or poster dialog, stored by parseShareLocalImage; action
     * 29 stores an empty string here because its share data lives in dialogFragment instead.
     */
    private String shareImageUrl;
    /**
     * Address the page was opened with, set by getHtmlurl in init; reloadUrl reloads it and
     * OnRightMenuClick matches its path to pick a dialog.
     */
    protected String url;
    /**
     * Read from the extras in init; when false the loading view is shown and the right text
     * hidden, and getfinish and onReceiveError close the loading view again. Every launcher in
     * this class passes false.
     */
    boolean mIsShowRightText = true;
    /**
     * True while the right title button shows the share icon; set by parseShareLocalImage and
     * cleared by action 30 and by goback.
     */
    private boolean isShare = false;
    /**
     * Last share-related action code from the page (29, 30 or 31), starting at 0; goback sets it
     * to 10000 so the right button falls back to closing the screen.
     */
    private int type = 0;

    /**
     * Appends the given path straight onto the site base address with no separator, so callers
     * pass a path that already starts with a slash.
     */
    public static void show(Context context, String url) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", "http://m.learning-site.example" + url);
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Uses the address unchanged; if its host is not one of the two own hosts listed in init, the
     * page loads without synced cookies or the script bridge.
     */
    public static void showSource(Context context, String sourceUrl) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", sourceUrl);
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showPTTExplain(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", "http://m.learning-site.example/online-course/pptexplain");
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showDocumentExplain(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", "http://m.learning-site.example/course/description");
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showHelpCenter(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        // The type query value is "2" when Config.isCompany() is true and "1" otherwise.
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/setting/help-center?type=%s", Config.isCompany() ? "2" : "1"));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens BaseX5WebViewActivity rather than this class; role is "org" for a company account and
     * "user" otherwise.
     */
    public static void showExamDetail(Context context, String cp_id) {
        Intent intent = new Intent(context, BaseX5WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/user/exam/result?cp_id=%s&role=%s", cp_id, Config.isCompany() ? "org" : "user"));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showAfterExamDetail(Context context, String cp_id) {
        Intent intent = new Intent(context, BaseX5WebViewActivity.class);
        Bundle bundle = new Bundle();
        // Same result page as showExamDetail with type=0 added; showBeforeExamDetail below adds
        // type=1 instead.
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/user/exam/result?cp_id=%s&role=%s&type=0", cp_id, Config.isCompany() ? "org" : "user"));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showBeforeExamDetail(Context context, String cp_id) {
        Intent intent = new Intent(context, BaseX5WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/user/exam/result?cp_id=%s&role=%s&type=1", cp_id, Config.isCompany() ? "org" : "user"));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showPracticeManager(Context context, int type) {
        Intent intent = new Intent(context, BaseX5WebViewActivity.class);
        Bundle bundle = new Bundle();
        // The int type is formatted with %s, so it appears as plain decimal text, e.g. 2 becomes
        // "type=2".
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/org/org-practice-manage/index?organization_id=%s&type=%s", Config.getUserOrganization_id(), type));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the X5 variant with the response id and the user organization id filled into the
     * query, role fixed to org.
     */
    public static void addScore(Context context,String responseId) {
        Intent intent = new Intent(context, BaseX5WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/org/private-course/practice-detail?response_id=%s&organization_id=%s&role=org", responseId,Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Fills four query values in order: organization id, user organization id, then the map id and
     * type passed in.
     */
    public static void showMaptail(Context context, String map_id,String type) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/studymap/detail?organization_id=%s&user_organization_id=%s&map_id=%s&type=%s",
                Config.getOrganization_id(), Config.getUserOrganization_id(), map_id,type));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showOrgMapList(Context context,String organization_id) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/studymap/companymaplist?organization_id=%s",
                Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showUserMapList(Context context,String organization_id) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/studymap/studymaplist?organization_id=%s&user_organization_id=%s",
                Config.getUserOrganization_id(), Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

       /**
        * The score string goes into the query as given; String.format does no URL encoding, so it
        * should already be query-safe.
        */
       public static void toCredit(Context context,String score) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/user/credit/index?user_organization_id=%s&score=%s",
                Config.getUserOrganization_id(),score));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
        public static void toIntegral(Context context,String score) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/user/integral/index?user_organization_id=%s&score=%s",
                Config.getUserOrganization_id(),score));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
        public static void toStudySituationOnlineList(Context context,String course_id,String type) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/online-course/study-situation-list?course_id=%s&type=%s&organization_id=%s",
                course_id,type,Config.getOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

        /**
         * OnRightMenuClick recognises this page's path and opens the certificate dialog when the
         * page sends action 31.
         */
        public static void toCertificate(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/user/certificate?user_organization_id=%s",
                Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
        public static void toMyCoin(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/user/coin/index?user_organization_id=%s",
                Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
        public static void toMyCoinOrder(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/user/coin/order?user_organization_id=%s",
                Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

        public static void toOrgCoin(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/org/coin/index?user_organization_id=%s",
                Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
        /**
         * This page and the MBA apply-create page below are both matched in OnRightMenuClick and
         * open the certificate dialog.
         */
        public static void toMyMba(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/user/mba/mba-mine?user_organization_id=%s",
                Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
        public static void toMbaApplyMessage(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/user/mba/mba-apply-message?user_organization_id=%s",
                Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
        public static void toMbaApplyCreate(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/user/mba/mba-apply-create?user_organization_id=%s",
                Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

        /**
         * The playbill path opened here is the one OnRightMenuClick maps to
         * UserPosterDialogFragment after action 31.
         */
        public static void toUserPoster(Context context,String course_id) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.learning-site.example/playbill/index?course_id=%s&user_organization_id=%s",
                course_id,Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mygrade;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public String setRightTitleText() {
        // Close text for the right title button; init hides it whenever the launch flag is false.
        return "关闭";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @BindView(R.id.webview)
    SimpleWebView mSimpleWebView;
    /**
     * Holds the launching intent's extras, or stays null when the intent carries none.
     */
    Bundle paramsBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The extras are stored before super.onCreate so they are in place before anything the
        // parent class does during creation.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            paramsBundle = bundle;
        }
        super.onCreate(savedInstanceState);
    }

    protected void addInterface() {
        // Registers the delegate under the name "__appDelegate"; init calls this only for the
        // app's own hosts. Bridge callbacks may arrive off the main thread, so each one reposts
        // its work with runOnUiThread before touching views or finishing.
        mSimpleWebView.setClass(new H5Delegate() {
            @Override
            void action(final String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // data is the raw JSON string from the page, parsed in doJsAction.
                        doJsAction(data);
                    }
                });
            }

            @Override
            void reloadPage() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reloads the original launch address, not whatever page the user has
                        // since navigated to inside the web view.
                        reloadUrl();
                    }
                });
            }

            @Override
            void closePage() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });

            }

            @Override
            void toView(final int code) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toOtherView(code);
                    }
                });
            }
        }, "__appDelegate");
    }

    /**
     * Parses the page's JSON into an H5Bean with Gson and branches on its numeric type; an empty
     * string makes Gson return null, so nothing happens, while malformed JSON makes Gson throw and
     * this method does not catch it. Codes with no case are ignored.
     */
    protected void doJsAction(final String data) {
        H5Bean bean = new Gson().fromJson(data, H5Bean.class);
        if (bean != null) {
            int actionType = Pub.getInt(bean.getType());
            // Only these three codes are recorded; any other action leaves type unchanged, so an
            // earlier share state survives unrelated messages.
            if (actionType == 29 || actionType == 30 || actionType == 31) {
                type = actionType;
            }
            switch (actionType) {
                case 2:
                    finish();
                    break;
                case 15:
                    // Cases 15 and 16 only differ in the code handed to notifyOtherOnRefresh, 3030
                    // here and 3031 there.
                    notifyOtherOnRefresh(3030);
                    break;
                // Codes 3 and 7 both open the course detail screen with the same fields.
                case 3:
                    goToCourseDetail(bean);
                    break;
                case 7:
                    goToCourseDetail(bean);
                    break;
                case 9:
                    // Opens the exam page for the course id carried in the message.
                    ExamWebViewActivity.showExam(getContext(), bean.getCourse_id());
                    break;
                case 25:
                case 27:
                    if(mTitleLayout!=null){
                        mTitleLayout.setViewsVisible(16);
                    }
                    break;
                case 26:
                    if(mTitleLayout!=null){
                        mTitleLayout.setViewsVisible(17);
                    }
                    // no break: continues with saving the QR code
                case 24:
                    if (Pub.isStringNotEmpty(bean.getUrl())) {
                        // The bean's url is encoded as a 360 by 360 QR bitmap and saved; the toast
                        // appears only when the save reports success, and an empty url skips both.
                        if (ScannerUtils.save(getContext(), QrCodeUtils.encodeAsBitmap(bean.getUrl(), 360, 360))) {
                            showToast("已保存至相册");
                        }
                    }
                    break;
                case 29:
                    // The dialog is built now but only shown when the user taps the right button;
                    // parseShareLocalImage("") then swaps in the share icon with no image, which
                    // steers OnRightMenuClick to its type 29 branch.
                    dialogFragment = ShareDialogFragment.getInstance(bean.getTitle(), bean.getDesc(), bean.getImgUrl(), bean.getLink());
                    parseShareLocalImage("");
                    break;
                case 30:
                    // Undoes the share icon: with isShare false, OnRightMenuClick closes the
                    // screen again.
                    isShare = false;
                    mTitleLayout.getIvRightComplete().setVisibility(View.GONE);
                    break;
                //证书、特色
                case 31:
                    // An empty image address leaves the icon and isShare as they were, even though
                    // type has already become 31.
                    if (Pub.isStringNotEmpty(bean.getImgUrl())) {
                        parseShareLocalImage(bean.getImgUrl());
                    }
                    break;
                case 301:
                    toLogin();
                    break;
                case 211:
                    // Codes 211, 212, 213 and 215 all make the same call, passing 1.
                    WxActivityUtil.toHomeClear(getHoldingActivity(), 1);
                    break;
                case 212:
                    WxActivityUtil.toHomeClear(getHoldingActivity(), 1);
                    break;
                case 213:
                    WxActivityUtil.toHomeClear(getHoldingActivity(), 1);
                    break;
                case 215:
                    WxActivityUtil.toHomeClear(getHoldingActivity(), 1);
                    break;
                case 111:
                    goToDatumDetail(bean);
                    break;

                case 209:
                    // fromHome is false because this screen is opened from a web page rather than
                    // the home screen.
                    Bundle bundle3 = new Bundle();
                    bundle3.putBoolean("fromHome", false);
                    SimpleFragmentActivity.gotoFragmentActivity(getHoldingActivity(), LearningManagerFragment.class, bundle3);
                    break;
                case 214:
                    //h5:打开签到界面，App(打开签到界面）
                    Bundle bundle = new Bundle();
                    bundle.putString("course_id", bean.getCourse_id());
                    SimpleFragmentActivity.gotoFragmentActivity(getHoldingActivity(), CourseAttendanceFragment.class,bundle);
                    break;
                case 208:
                case 210:
                    //学习圈首页
                    SimpleFragmentActivity.gotoFragmentActivity(getHoldingActivity(), LCListFragment.class);
                    break;
                case 205:
                    SimpleFragmentActivity.gotoFragmentActivity(getHoldingActivity(), LandingImprovementNewFragment.class);
                    // A return here has the same effect as break, since nothing runs after the
                    // switch.
                    return;
                case 17:
                    // Passes the message's ic_id and improve_id to the completion screen; code 14
                    // below passes ic_id with stages instead.
                    CompleteLandingImprovementActivity.show(getContext(), bean.getIc_id(), bean.getImprove_id());
                    break;
                case 14:
                    ImplementationActivity.show(getContext(), bean.getIc_id(), bean.getStages());
                    break;

                case 206:
                    QuestionnaireActivity.show(getContext());
                    return;

                case 207:
                    MyLiveRoomManageActivity.show(getContext());
                    return;

                case 16:
                    notifyOtherOnRefresh(3031);
                    break;
                case 302:
                    // Unregisters the push client id on the server and then logs out; see
                    // exitPush.
                    exitPush();
                    break;
                case 6:
                    WxActivityUtil.toStudyChartsActivity(getContext(),bean.getStudent_id());
                    break;
                case 10:
                    // Forwards the response, practice and question ids plus the question text from
                    // the message unchanged.
                    AnswerClockInActivity.show(getContext(),bean.getResponse_id(),bean.getPractice_id(),bean.getQuestion_id(),bean.getQuestion_description());
                    break;
                case 11:
                    PracticeWebViewActivity.showPracticeDynamic(getContext(),bean.getPractice_id());
                    break;
                case 12:
                    PracticeWebViewActivity.showPracticeDetail(getContext(),bean.getPractice_id(),bean.getPractice_customer_id());
                    break;


                case 8:
                    Bundle bundle2 = new Bundle();
                    // The order id from the message is the only argument handed to the record
                    // detail fragment.
                    bundle2.putString("order_id", bean.getOrder_id());
                    SimpleFragmentActivity.gotoFragmentActivity(getHoldingActivity(), CourseRecordDetailsFragment.class, bundle2);
                    break;
            }
        }
    }

    /**
     * Stores the dialog image, sets the share drawable on the right icon, hides the close text and
     * shows the icon; mTitleLayout must already exist.
     */
    private void parseShareLocalImage(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
        mTitleLayout.getTvRightComplete().setVisibility(View.GONE);
        mTitleLayout.getIvRightComplete().setVisibility(View.VISIBLE);
        isShare = true;
    }

    protected void goToCourseDetail(H5Bean bean) {
        // Copies the five course fields from the message into a fresh HttpCourseDetail, mapping
        // the bean's course_type onto type.
        HttpCourseDetail courseDetail = new HttpCourseDetail();
        courseDetail.setPublic_type(bean.getPublic_type());
        courseDetail.setType(bean.getCourse_type());
        courseDetail.setCourse_id(bean.getCourse_id());
        courseDetail.setMap_id(bean.getMap_id());
        courseDetail.setStage_id(bean.getStage_id());
        WxActivityUtil.goToCourseDetailActivity(getContext(), courseDetail);
    }

    protected void goToDatumDetail(H5Bean bean) {
        // Hands the file's address, name and size from the message to MimeTypeUtil.openFile.
        MimeTypeUtil.openFile(getHoldingActivity(),bean.getDatum_url(),bean.getDatum_name(),bean.getDatum_size());
    }

    protected void reloadUrl() {
        // Guards against the null that onDestroy leaves behind when a delayed bridge callback
        // arrives after teardown.
        if (mSimpleWebView != null) {
            mSimpleWebView.loadUrl(url);
        }
    }

    private void toOtherView(int code) {
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void OnLeftMenuClick() {
        // The left title button behaves exactly like the back key.
        goback();
    }

    /**
     * Three outcomes: after action 31 with an image, a dialog chosen by the page path; after
     * action 29, the prepared share dialog; otherwise the screen closes. E.g. the certificate page
     * sends 31 with an image, so isShare is true and type is 31, and the tap opens the certificate
     * dialog with that image. With isShare true, type 31 and a path matching none of the four
     * checks, the tap does nothing.
     */
    @Override
    public void OnRightMenuClick() {
        if (isShare && type == 31) {
            if (url.contains("/user/certificate")) {
                CourseCertificateDialogFragment.getCourseCertificate(getContext(), shareImageUrl, true).show(getSupportFragmentManager(), BaseX5WebViewActivity.class.getSimpleName());
            } else if (url.contains("/user/mba/mba-mine")) {
                CourseCertificateDialogFragment.getCourseCertificate(getContext(), shareImageUrl, true).show(getSupportFragmentManager(), BaseX5WebViewActivity.class.getSimpleName());
            } else if (url.contains("/user/mba/mba-apply-create")) {
                CourseCertificateDialogFragment.getCourseCertificate(getContext(), shareImageUrl, true).show(getSupportFragmentManager(), BaseX5WebViewActivity.class.getSimpleName());
            } else if (url.contains("/playbill/index")) {
                UserPosterDialogFragment.getCourseCertificate(getContext(), shareImageUrl, true).show(getSupportFragmentManager(), BaseX5WebViewActivity.class.getSimpleName());
            }
        } else if (type == 29) {
            // dialogFragment is assigned only by action 29, so reaching this branch means it has
            // been built in this instance.
            dialogFragment.show(getSupportFragmentManager(), BaseX5WebViewActivity.class.getSimpleName());
        } else {
            finish();
        }

    }

    /**
     * Yields an empty string when the extra is missing and also writes the result into url as a
     * side effect.
     */
    protected String getHtmlurl() {
        url = "";
        if (getParamsString("WEB_URL") != null) {
            url = getParamsString("WEB_URL");
        }
        return url;
    }

    @Override
    protected void init() {
        super.init();
        // The flag controls whether the loading view is shown while the page loads.
        mIsShowRightText = getParamsBoolean("mIsShowRightText");
        if (!mIsShowRightText) {
            showLoadingView();
            mTitleLayout.getTvRightComplete().setVisibility(View.GONE);
        }
        url = getHtmlurl();
        // 登录 cookie 和原生接口只给应用自己的页面（本类和排行页的启动方法所开的网站），不给传进来的外部网址
        boolean ownPage = Arrays.asList("m.learning-site.example", "m.portal.example").contains(Uri.parse(url).getHost());
        if (!TextUtils.isEmpty(url)) {
            if (ownPage) {
                // Cookies are synced before loadUrl so the first request already carries them.
                UrlUtil.synCookies(this, url);
            }
            mSimpleWebView.loadUrl(url);
        }
        // The listener is attached even when no address was loaded.
        mSimpleWebView.setListener(this);
        if (ownPage) {
            addInterface();
        }
    }

    @Override
    public void getTitle(String title) {
        // The page's own title fills the title bar, since setAppTitle returns null.
        mTitleLayout.setAppTitle(title);
    }

    @Override
    public void getfinish() {
        // Closes the loading view only in the case where init opened it.
        if (!mIsShowRightText) {
            closeLoadingView();
        }
    }

    @Override
    public void onReceiveError() {
        if (!mIsShowRightText) {
            closeLoadingView();
        }
    }

    /**
     * File address for the camera's output, built in takePhoto; delivered to the page when the
     * result carries no data and sent in the media scan broadcast.
     */
    private Uri imageUri;
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Pending file request from the page, held until onActivityResult answers it and then cleared
     * so it is answered once.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    @Override
    public void onOpenFile(ValueCallback<Uri[]> uploadFile) {
        /* added for Android 5.0+ */
        this.mUploadCallbackAboveL = uploadFile;
        // The callback must be stored before the chooser starts, because onActivityResult looks it
        // up to deliver the result.
        takePhoto();
    }

    private void selectImage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        } else {
            Intent picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent chooser = Intent.createChooser(picIntent, null);
            startActivityForResult(chooser, 9876);
        }
    }

    /**
     * Names the photo from the current time in the form yyyyMMdd_kkmmss; kk is the hour from 1 to
     * 24, so a shot at 14:05:09 ends in "_140509.jpg" and the midnight hour appears as 24.
     */
    private void takePhoto() {
        String fileDirectory = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_PICTURES
                + File.separator;

        String timeFormat = "yyyyMMdd_kkmmss";
        String timestamp = DateFormat.format(timeFormat, Calendar.getInstance(Locale.CHINA)).toString();
        String filename = "IMG_" + timestamp + ".jpg";

        File pictureFile = new File(fileDirectory + filename);
        imageUri = Uri.fromFile(pictureFile);

        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the image to imageUri instead of returning it, which
        // is why the result handlers fall back to imageUri when the returned Intent is null.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        final Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        final Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
        // The gallery pick is the main choice and the camera is offered as an extra initial
        // option, so the user sees both in one chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        // 9876 is the request code onActivityResult matches to route the result to the stored
        // callback.
        startActivityForResult(chooserIntent, 9876);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here so goback can step through the web history first; other
        // keys return false without reaching the parent class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键退回
            goback();
            return true;
        }
        return false;
    }

    protected void goback() {
        // Web history is used before the screen closes; only with no history left does back finish
        // the activity.
        if (mSimpleWebView.getWebView().canGoBack()) {
            mSimpleWebView.getWebView().goBack();
            // After leaving a page that set up sharing with 29 or 31, the icon is hidden so it
            // does not linger on the previous page.
            if (type == 31) {
                isShare = false;
                mTitleLayout.getIvRightComplete().setVisibility(View.GONE);
            } else if (type == 29) {
                isShare = false;
                mTitleLayout.getIvRightComplete().setVisibility(View.GONE);
            }
            // 10000 matches neither share branch, so the next right-button tap closes the screen;
            // e.g. type 31, back, type 10000.
            type = 10000;
        } else {
            finish();
        }
    }

    public void exitPush() {
        // Reads the stored push client id and sends it to the delete endpoint.
        String clientId = SpUtils.getString(getHoldingActivity(), "GETUI_CLIENT_ID");
        HttpPackage.newInstance(RetrofitClient.createApi(ApiService.class).delGeTuiCid(clientId))
                .subscriber(new BaseNetWorkObserver<HttpModel>() {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Both completion and error call afterExit, so logout goes ahead even when
                        // the request fails.
                        afterExit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        afterExit();
                    }

                    @Override
                    protected BaseView getAttachedView() {
                        return null;
                    }
                })
                .subscribe();
    }

    protected void afterExit() {
        // Tears down the floating window if one exists, clears the login through Config.logout
        // and, when a context is still available, jumps to the login screen with the task cleared.
        if (null != FloatManager.getInstance().getBaseFloat()) {
            FloatManager.getInstance().getBaseFloat().destroy();
        }
        Config.logout();
        if (getContext() != null) {
            ActivityChangeUtil.toHomeClear(getContext(), UserLoginActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        // The inner WebView is destroyed and the reference dropped before the parent's teardown;
        // later bridge callbacks then see null in reloadUrl.
        if (mSimpleWebView.getWebView() != null) {
            mSimpleWebView.getWebView().destroy();
            mSimpleWebView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no callback is pending, a generic error toast is shown instead.
        if (requestCode == 9876) {
            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, data);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, data);
            } else {
                Toast.makeText(BaseWebViewActivity.this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Single-Uri variant: the picked content Uri, imageUri when data is null, or null on cancel,
     * then the callback is cleared.
     */
    private void chooseBelow(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    mUploadCallbackBelow.onReceiveValue(null);
                }
            } else {
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    private void chooseAbove(int resultCode, Intent data) {
        // On success a picked file arrives in data's Uri; data itself is null when the camera
        // wrote to imageUri.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                // 这里是针对从文件中选图片的处理
                Uri[] results;
                Uri result = data.getData();
                if (result != null) {
                    results = new Uri[]{result};
                    for (Uri uri : results) {

                    }
                    // A single picked file is delivered as a one-element array.
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    // OK with data but no Uri still answers the page with null, so its request
                    // does not stay pending.
                    mUploadCallbackAboveL.onReceiveValue(null);
                }

            } else {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            // A cancelled chooser also answers with null, ending the page's request with no file.
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Cleared so a later result with the same request code cannot answer a request that has
        // already been answered.
        mUploadCallbackAboveL = null;
    }

    //刷新图片
    private void updatePhotos() {
        // 该广播即使多发（即选取照片成功时也发送）也没有关系，只是唤起系统相册刷新而已
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // imageUri is the camera file from the most recent takePhoto, so the scan targets that
        // path.
        intent.setData(imageUri);
        BaseWebViewActivity.this.sendBroadcast(intent);
    }

    private String customer_Id;
    private String store_Id;
    /**
     * Share dialog built by action 29 from the page's title, description, image and link, and
     * shown from OnRightMenuClick.
     */
    private ShareDialogFragment dialogFragment;
    private int page_type;


}
