/*
 * Shows landing-improvement H5 pages and, on detail and dynamic pages, a share button in the title
 * bar. Messages from the page arrive in doJsAction. Actions 20 and 21 store the improvement id, ic
 * id, title, and either the author name or the submitted count. They also set type, which the
 * share handler later reads to pick the share text and a relative URL. Other actions open native
 * screens, broadcast refresh codes or change title-bar visibility, while static helpers build URLs
 * and launch this activity or the practice one.
 */
package com.raltevia.weixue_rn.vp.base.h5.landing_improvement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.h5.BaseX5WebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.H5Bean;
import com.raltevia.weixue_rn.vp.base.h5.practice.PracticeWebViewActivity;
import com.raltevia.weixue_rn.vp.user.improvement.complete.CompleteLandingImprovementActivity;
import com.raltevia.weixue_rn.vp.user.improvement.situation.ImplementationActivity;

public class LandingImprovementWebActivity extends BaseX5WebViewActivity {
    /**
     * Share data filled by JS actions 20 and 21; these fields stay null until the page sends one,
     * so a share tap returns early.
     */
    private String improveId;
    private String icId;
    private String userName;
    private String subNum;
    private String practiceTitle;
    /**
     * Zero until a 20 or 21 action arrives.
     */
    private int type;

    @Override
    protected void init() {
        super.init();
        // Only detail and dynamic pages get the share icon and listener; all other pages get
        // visibility state 16.
        if (url.contains("/user/improve/detail") || url.contains("/user/improve/dynamic")) {
            mTitleLayout.setViewsVisible(17);
            mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
            mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick(View view) {
                    // Detail shares need both title and author name, while dynamic shares need
                    // only the title; a tap before that data arrives does nothing.
                    if (url.contains("/user/improve/detail")) {
                        if (TextUtils.isEmpty(practiceTitle) || TextUtils.isEmpty(userName)) {
                            return;
                        }
                    }
                    if (url.contains("/user/improve/dynamic")) {
                        if (TextUtils.isEmpty(practiceTitle)) {
                            return;
                        }
                    }
                    String content = "";//分享的
                    // type holds the last share data action, 20 or 21. Any value
                    // other than 20 uses the submitted-count text.
                    if (type == 20) {
                        content = String.format("%s的落地改进，欢迎来围观~", userName);
                    } else {
                        content = String.format("%s人已提交，赶紧来参与~", subNum);
                    }
                    String uo = "";
                    if (!Config.isCompany()) {
                        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
                            uo = Config.getUserOrganization_id();
                        }
                    }

                    // strip the scheme and host, keeping the relative path
                    String webUrl = url.substring(20, url.length());

                    // Types 20 and 21 rebuild the path from the stored ids and the current user
                    // organization id, which drops other query parameters such as isKnow.
                    if (type == 20) {
                        webUrl = String.format("/user/improve/detail?improve_id=%s&ic_id=%s&user_organization_id=%s", improveId, icId, Config.getUserOrganization_id());
                    } else if (type == 21) {
                        webUrl = String.format("/user/improve/dynamic?improve_id=%s&ic_id=%s&user_organization_id=%s", improveId, icId, Config.getUserOrganization_id());
                    }

                    // The share title is practiceTitle, the body is the chosen text, and no image
                    // is passed.
                    ShareDialogFragment.getInstance(practiceTitle, content, "", webUrl).show(getFragmentManagerDelegate().fragmentManager, getClass().getSimpleName());
                }
            });

        } else {
            mTitleLayout.setViewsVisible(16);
        }
    }


    /**
     * Opens the improvement list in PracticeWebViewActivity rather than this class.
     */
    public static void showLandingImprovementList(Context context, String course_id, String public_type) {
        Intent intent = new Intent(context, PracticeWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.edu.example/user/improve/list?course_id=%s&public_type=%s", course_id, public_type));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Builds the same list URL as showLandingImprovementList and opens it in
     * PracticeWebViewActivity.
     */
    public static void showLandingImprovementDetail(Context context, String course_id, String public_type) {
        Intent intent = new Intent(context, PracticeWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.edu.example/user/improve/list?course_id=%s&public_type=%s", course_id, public_type));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * isKnow appends isKnow=1 to the detail URL; the organization id is read from Config at launch
     * time.
     */
    public static void improveDetail(Context context, String improve_id, String ic_id, boolean isKnow) {
        Intent intent = new Intent(context, LandingImprovementWebActivity.class);
        Bundle bundle = new Bundle();
        if (isKnow) {
            bundle.putString("WEB_URL", String.format("http://m.edu.example/user/improve/detail?improve_id=%s&ic_id=%s&user_organization_id=%s&isKnow=1", improve_id, ic_id, Config.getUserOrganization_id()));
        } else {
            bundle.putString("WEB_URL", String.format("http://m.edu.example/user/improve/detail?improve_id=%s&ic_id=%s&user_organization_id=%s", improve_id, ic_id, Config.getUserOrganization_id()));
        }
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void improveDynamic(Context context, String improve_id, String ic_id) {
        Intent intent = new Intent(context, LandingImprovementWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.edu.example/user/improve/dynamic?improve_id=%s&ic_id=%s&user_organization_id=%s", improve_id, ic_id, Config.getUserOrganization_id()));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The course improvement path contains neither detail nor dynamic, so this page opens without
     * a share button.
     */
    public static void showImprove(Context context, String courseId) {
        Intent intent = new Intent(context, LandingImprovementWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEB_URL", String.format("http://m.edu.example/user/course/%s/improve", courseId));
        bundle.putBoolean("mIsShowRightText", false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void webViewGoBack() {
        super.webViewGoBack();
        // After going back, the share-bar state 17 is restored when url is a detail or dynamic
        // page; other pages keep their current visibility.
        if (url.contains("/user/improve/detail") || url.contains("/user/improve/dynamic")) {
            mTitleLayout.setViewsVisible(17);
        }
    }

    @Override
    protected void doJsAction(H5Bean bean) {
        // Base handling runs first, then the page-specific actions below.
        super.doJsAction(bean);
        if (null != bean) {
            // Only the share data actions 20 and 21 set type, so the share text depends on the
            // most recent of those.
            if (Pub.getInt(bean.getType()) == 20 || Pub.getInt(bean.getType()) == 21) {
                type = Pub.getInt(bean.getType());
            }
            switch (Pub.getInt(bean.getType())) {
                case 17:
                    // Action 17 opens the completion screen; it passes the ic id before the
                    // improve id.
                    CompleteLandingImprovementActivity.show(getContext(), bean.getIc_id(), bean.getImprove_id());
                    break;
                case 14:
                    ImplementationActivity.show(getContext(), bean.getIc_id(), bean.getStages());
                    break;
                case 15:
                    // Actions 15 and 16 broadcast refresh codes 3030 and 3031 to other listeners.
                    notifyOtherOnRefresh(3030);
                    break;
                case 16:
                    notifyOtherOnRefresh(3031);
                    break;
                case 20:
                    improveId = bean.getImprove_id();
                    icId = bean.getIc_id();
                    userName = bean.getSelf_name();
                    practiceTitle = bean.getImprove_title();
                    break;
                case 21:
                    improveId = bean.getImprove_id();
                    icId = bean.getIc_id();
                    subNum = bean.getLength();
                    practiceTitle = bean.getImprove_title();
                    break;
                // Actions 25 and 27 switch the title bar to state 16 and action 26 switches it
                // back to 17; the null checks cover a message arriving while mTitleLayout is
                // unset.
                case 25:
                case 27:
                    if (null != mTitleLayout)
                        mTitleLayout.setViewsVisible(16);
                    break;
                case 26:
                    if (null != mTitleLayout)
                        mTitleLayout.setViewsVisible(17);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int setViewInVisible() {
        // Always 16, replacing the base class value.
        return 16;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int code) {
        // Code 3027 reloads the page; every other code gets only the base handling.
        super.event(code);
        switch (code) {
            case 3027:
                webView.reload();
                break;
        }
    }
}
