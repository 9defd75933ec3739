/*
 * Opens report pages in the base web-view activity, choosing between organization and user report
 * URLs, and handles one message from the page. Launchers put the URL under "WEB_URL" with
 * "mIsShowRightText" false. showUserReports can hand off to the native company report screen
 * instead. A type 12 message opens a practice detail page, and event id 3029 reloads the current
 * page.
 */
package com.raltevia.weixue_rn.vp.base.h5.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.h5.BaseX5WebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.H5Bean;
import com.raltevia.weixue_rn.vp.base.h5.practice.PracticeWebViewActivity;
import com.raltevia.weixue_rn.vp.company.report.detail.CompanyReportDetailActivity;

public class ReportWebActivity extends BaseX5WebViewActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 查看报告
     */
    public static void showUserReport(Context context, String report_id, String type) {
        // In company mode the org report path is used with the company organization id and
        // role=org; otherwise the user report path is used with the user organization id and
        // role=user.
        if (Config.isCompany()) {
            Intent intent = new Intent(context, ReportWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("WEB_URL", String.format("http://m.app.example/report/%s?type=%s&organization_id=%s&role=%s", report_id,type,Config.getOrganization_id(),"org"));
            bundle.putBoolean("mIsShowRightText", false);//不显示关闭按钮
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, ReportWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("WEB_URL", String.format("http://m.app.example/user/report/details/%s?type=%s&user_organization_id=%s&role=%s", report_id, type, Config.getUserOrganization_id(), "user"));
            bundle.putBoolean("mIsShowRightText", false);//不显示关闭按钮
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
    /**
     * 查看报告
     */
    public static void showUserReport2(Context context, String report_id, String type) {
        Intent intent = new Intent(context, ReportWebActivity.class);
        Bundle bundle = new Bundle();
        // Always uses the user report URL without a role parameter, whatever Config.isCompany
        // reports.
        bundle.putString("WEB_URL", String.format("http://m.app.example/user/report/details/%s?type=%s&user_organization_id=%s", report_id,type,Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);//不显示关闭按钮
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 查看用户报告
     */
    public static void showUserReports(Context context, String report_id, String type,boolean isUser) {
        // isUser forces the user report page; otherwise the native CompanyReportDetailActivity
        // opens only in company mode, and in any other case nothing starts.
        if (isUser) {
            Intent intent = new Intent(context, ReportWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("WEB_URL", String.format("http://m.app.example/user/report/details/%s?type=%s&user_organization_id=%s", report_id, type, Config.getUserOrganization_id()));
            bundle.putBoolean("mIsShowRightText", false);//不显示关闭按钮
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (Config.isCompany()) {
                CompanyReportDetailActivity.show(context,report_id,type);
            }
        }
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void doJsAction(H5Bean h5Bean) {
        super.doJsAction(h5Bean);
        // After the base class has run, only type 12 is handled, opening the practice detail page
        // with the practice and customer ids sent by the page.
        switch (Pub.getInt(h5Bean.getType())) {
            case 12:
                PracticeWebViewActivity.showPracticeDetail(getContext(), h5Bean.getPractice_id(), h5Bean.getPractice_customer_id());
                break;
        }
    }

    @Override
    public int setViewInVisible() {
        return 16;
    }

    @Override
    public void event(int id) {
        super.event(id);
        // Unlike the practice screen, this screen has no flag to turn this reload off.
        if(id== 3029) reloadUrl();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
