/*
 * Opens practice-related web pages inside the base web-view activity and reacts to messages that
 * those pages send back. Static launchers build a page URL from practice, course and organization
 * ids, put it under "WEB_URL" with "mIsShowRightText" false, and start this activity. On practice
 * dynamic or detail pages, init turns the title bar's right button into a share action. That
 * action stays inert until doJsAction has stored the title and answer count reported by the page.
 * doJsAction also opens the clock-in answer screen, launches further practice pages and saves a QR
 * code, and event id 3029 reloads the page.
 */
package com.raltevia.weixue_rn.vp.base.h5.practice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.QrCodeUtils;
import com.raltevia.weixue_rn.global.tool.ScannerUtils;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.h5.BaseX5WebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.H5Bean;
import com.raltevia.weixue_rn.vp.user.coursepractice.answer.ui.AnswerClockInActivity;

public class PracticeWebViewActivity extends BaseX5WebViewActivity {
    /**
     * Lists the current user's practices, scoped by the user organization id from Config.
     */
    public static void showUserMyPractice(Context context) {
        Intent intent = new Intent(context, PracticeWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.app.example/user/practices/list?user_organization_id=%s", Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);//不显示关闭按钮
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showPracticeDetail(Context context, String practice_id, String practice_customer_id) {
        Intent intent = new Intent(context, PracticeWebViewActivity.class);
        Bundle bundle = new Bundle();
        // An empty or null customer id drops the practice_customer_id parameter, so the page gets
        // only practice_id; otherwise both ids are sent.
        if (TextUtils.isEmpty(practice_customer_id)) {
            bundle.putString("WEB_URL", String.format("http://m.app.example/user/practices/detail?practice_id=%s", practice_id));
        } else {
            bundle.putString("WEB_URL", String.format("http://m.app.example/user/practices/detail?practice_id=%s&practice_customer_id=%s", practice_id, practice_customer_id));
        }
        bundle.putBoolean("mIsShowRightText", false);//不显示关闭按钮
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showPracticeDynamic(Context context, String practice_id) {
        Intent intent = new Intent(context, PracticeWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.app.example/user/practices/dynamic?practice_id=%s&user_organization_id=%s", practice_id, Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);//不显示关闭按钮
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showCompanyPracticeDetail(Context context, String practice_id) {
        Intent intent = new Intent(context, PracticeWebViewActivity.class);
        Bundle bundle = new Bundle();
        // In company mode the company's organization id is sent; otherwise the user's organization
        // id is sent.
        bundle.putString("WEB_URL", String.format("http://m.app.example/org/private-course/new-practice-detail?practice_id=%s&organization_id=%s", practice_id, Config.isCompany() ? Config.getOrganization_id() : Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);//不显示关闭按钮
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * 添加企业作业
      */
    public static void companyAddPractice(Context context,String practice_custom_id){
        Intent intent = new Intent(context, PracticeWebViewActivity.class);
        Bundle bundle = new Bundle();
        // practice_custom_id fills the practice_id parameter, and the organization id is chosen as
        // in showCompanyPracticeDetail.
        bundle.putString("WEB_URL", String.format("http://m.app.example/org/org-practice-manage/edit?practice_id=%s&organization_id=%s", practice_custom_id, Config.isCompany() ? Config.getOrganization_id() : Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);//不显示关闭按钮
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 添加课程作业
     */

    public static void companyAddCoursePractice(Context context,String pid,String courseId){
        Intent intent = new Intent(context, PracticeWebViewActivity.class);
        Bundle bundle = new Bundle();
        // Unlike companyAddPractice, this always sends the user organization id and adds
        // course_id.
        bundle.putString("WEB_URL", String.format("http://m.app.example/org/org-practice-manage/edit?practice_id=%s&organization_id=%s&course_id=%s",pid, Config.getUserOrganization_id(),courseId));
        bundle.putBoolean("mIsShowRightText", false);//不显示关闭按钮
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 参加课程作业
     */
    public static void showUserPractice(Context context, String courseId) {
        Intent intent = new Intent(context, PracticeWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.app.example/user/course/%s/practice?organization_id=%s", courseId, Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);//不显示关闭按钮
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     *需要考虑到是否刷新页面
      */
    protected boolean isNeedReload=true;

    @Override
    protected void init() {
        super.init();
        // Only URLs containing the dynamic or detail practice paths get the share icon and
        // listener; any other URL takes the plain title bar setting in the else branch.
        if (!TextUtils.isEmpty(url) && (url.contains("user/practices/dynamic") || url.contains("user/practices/detail"))) {
            mTitleLayout.setViewsVisible(17);
            mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
            mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick(View v) {
                    // Sharing waits for data reported through doJsAction: dynamic pages need both
                    // the title and the answer count (type 19), while detail pages need only the
                    // title (type 18 or 19).
                    if (url.contains("user/practices/dynamic") && (TextUtils.isEmpty(practiceTitle) || TextUtils.isEmpty(answerNum))) {
                        return;
                    }
                    if (url.contains("user/practices/detail") && TextUtils.isEmpty(practiceTitle)) {
                        return;
                    }
                    // Dynamic pages quote the answer count, so answerNum "5" gives
                    // "已有5条回答，赶紧来参与~"; detail pages use the current user's nickname instead.
                    String content = url.contains("user/practices/dynamic") ? "已有" + answerNum + "条回答，赶紧来参与~" : Config.getUser().getNickname() + "的练习，欢迎来微观~";
                    if (!Config.isCompany() && Config.getCompany() != null && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
                        String user_organization_id = Config.getUserOrganization_id();
                    }
                    String subUrl = url.substring(20, url.length());//去掉 http://m.app.example
                    ShareDialogFragment.getInstance(practiceTitle, content, "", subUrl).show(getFragmentManagerDelegate().fragmentManager, getClass().getSimpleName());
                }
            });
        } else {
            mTitleLayout.setViewsVisible(16);
        }

    }



    @Override
    protected void doJsAction(H5Bean h5Bean) {
        // The base handling runs first, then the bean's type code, read through Pub.getInt, picks
        // an extra action; codes not listed do nothing here.
        super.doJsAction(h5Bean);
        switch (Pub.getInt(h5Bean.getType())) {
            case 10:
                AnswerClockInActivity.show(getContext(), h5Bean.getResponse_id(), h5Bean.getPractice_id(), h5Bean.getQuestion_id(), h5Bean.getQuestion_description());
                break;
            case 18://题目
                // Cached for the share button, where a detail page needs only this title to enable
                // sharing.
                practiceTitle = h5Bean.getPractice_title();
                break;
            case 19://改为多少条回复
                practiceTitle = h5Bean.getPractice_title();
                // Both values are kept so that a dynamic page's share text can quote the answer
                // count.
                answerNum = h5Bean.getPractice_response_num();
                break;
            case 11:
                // Types 11 and 12 start this activity again, with the dynamic or detail URL for
                // the practice the page named.
                showPracticeDynamic(getContext(), h5Bean.getPractice_id());
                break;
            case 12:
                showPracticeDetail(getContext(), h5Bean.getPractice_id(), h5Bean.getPractice_customer_id());
                break;
            case 24://保存二维码到相册

                // An empty URL is ignored; otherwise the URL is encoded as a 360×360 QR bitmap,
                // and the toast shows only when ScannerUtils.save reports success.
                if(Pub.isStringNotEmpty(h5Bean.getUrl())){
                    if (ScannerUtils.save(getContext(), QrCodeUtils.encodeAsBitmap(h5Bean.getUrl(), 360, 360))) {
                        showToast("已保存至相册");
                    }
                }

                break;
        }
    }

    /**
     * These fields are null until a type 18 or 19 message arrives, which keeps the share button
     * inert.
     */
    private  String practiceTitle;//作业标题
    private  String answerNum;//回答数量
    private  String userName;


    @Override
    public int setViewInVisible() {
        return 16;
    }

    /**
     * 重写此方法监听界面刷新事件
     */
    @Override
    public void event(int id) {
        super.event(id);
        // The page reloads on event 3029 only while isNeedReload keeps its default of true;
        // setting it false leaves the current page as it is.
        if(isNeedReload&&id==3029) reloadUrl();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
