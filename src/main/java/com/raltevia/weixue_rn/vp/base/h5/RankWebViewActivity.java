/*
 * Opens the portal's ranking pages in a web view activity and restyles its header as the user
 * scrolls. Each static show method formats a page address around Config.getUserOrganization_id(),
 * packs it with a flag into the launch intent and starts this activity. onCreate picks a title
 * from the inherited url, hides the inherited title bar and installs its own header. It then hooks
 * the web view's scroll callback so the header turns white and shows the title past a fixed
 * offset.
 */
package com.raltevia.weixue_rn.vp.base.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;

public class RankWebViewActivity extends BaseWebViewActivity {
	/**
	 * 课程评分排行
	 * @param context
	 */
	public static void showCourseRank(Context context) {
		Intent intent = new Intent(context, RankWebViewActivity.class);
		Bundle bundle = new Bundle();
		// Personal variant: the id is sent as user_organization_id, while the Company variants
		// send the same id as organization_id together with is_user=0.
		bundle.putString("WEB_URL",
		String.format("http://m.portal.example/org/course-score-rank?user_organization_id=%s",
				Config.getUserOrganization_id()));
		// Each launcher stores false under mIsShowRightText beside WEB_URL, and both extras travel
		// in one Bundle on the intent.
		bundle.putBoolean("mIsShowRightText", false);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 课程评分排行
	 *
	 * @param context
	 */
	public static void showCompanyCourseRank(Context context) {
		Intent intent = new Intent(context, RankWebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("WEB_URL",
				String.format("http://m.portal.example/org/course-score-rank?organization_id=%s&is_user=0",
						Config.getUserOrganization_id()));
		bundle.putBoolean("mIsShowRightText", false);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 排行榜
	 *
	 * @param context
	 */
	public static void showBillBoardRank(Context context, String type) {
		Intent intent = new Intent(context, RankWebViewActivity.class);
		Bundle bundle = new Bundle();
		// type is inserted verbatim, e.g. type "week" ends the address with &type=week, and a null
		// type is formatted as the text null.
		bundle.putString("WEB_URL",
				String.format("http://m.portal.example/user/ranking-list?user_organization_id=%s&type=%s",
						Config.getUserOrganization_id(), type));
		bundle.putBoolean("mIsShowRightText", false);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 课程学习排行
	 * @param context
	 */
	public static void showLearningRank(Context context) {
		Intent intent = new Intent(context, RankWebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("WEB_URL",
		String.format("http://m.portal.example/org/course-learning-rank?user_organization_id=%s",
				Config.getUserOrganization_id()));
		bundle.putBoolean("mIsShowRightText", false);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 课程学习排行
	 *
	 * @param context
	 */
	public static void showCompanyLearningRank(Context context) {
		Intent intent = new Intent(context, RankWebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("WEB_URL",
				String.format("http://m.portal.example/org/course-learning-rank?organization_id=%s&is_user=0",
						Config.getUserOrganization_id()));
		bundle.putBoolean("mIsShowRightText", false);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 学习排行
	 *
	 * @param context
	 */
	public static void showEmployeeLearningRank(Context context) {
		Intent intent = new Intent(context, RankWebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("WEB_URL",
				String.format("http://m.portal.example/org/learning-rank?organization_id=%s&is_user=0",
						Config.getUserOrganization_id()));
		bundle.putBoolean("mIsShowRightText", false);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
    protected int getLayoutResId() {
        return R.layout.activity_mygrade_rank;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first, because the view lookups and inherited fields used below depend on what the
        // parent prepares.
        super.onCreate(savedInstanceState);

        final View viewContent = findViewById(R.id.rl_content2);
        final TextView tvCenter = findViewById(R.id.tvCenterTitle2);
        // Picks the title by path. course-score-rank and course-learning-rank get their own
        // titles, while e.g. showBillBoardRank's user/ranking-list or showEmployeeLearningRank's
        // org/learning-rank match neither and keep the layout's text.
        if(!TextUtils.isEmpty(url)){
            if(url.contains("org/course-score-rank")){
                tvCenter.setText("课程好评榜单");
            } else if(url.contains("org/course-learning-rank")){
                tvCenter.setText("课程学习榜单");
            }
        }
        // The title is set but starts hidden and only appears through the scroll callback, while
        // the inherited title bar is hidden so this header replaces it.
        tvCenter.setVisibility(View.GONE);
        viewContent.setVisibility(View.VISIBLE);
        mTitleLayout.setVisibility(View.GONE);
        final ImageView ivLeftBack = findViewById(R.id.ivLeftBack2);
        ivLeftBack.setBackgroundResource(R.drawable.ic_back_bg_ac_xh);
        ivLeftBack.setVisibility(View.VISIBLE);
        ivLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goback();
            }
        });
        // Fires only on API 23 and above, since SimpleWebView registers its scroll listener only
        // there; older devices keep the initial header.
        mSimpleWebView.setOnScrollChangedCallback(new SimpleWebView.OnScrollChangedCallback(){
            @Override
            public void onScroll(int x, int y) {
                // Vertical offset threshold: y = 300 keeps a transparent header with the title
                // hidden and the fc back icon, while y = 304 or more shows the title on white with
                // the bg back icon.
                if(y < 304){
                    tvCenter.setVisibility(View.GONE);
                    ivLeftBack.setBackgroundResource(R.drawable.ic_back_fc_ac_xh);
                    viewContent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                } else {
                    tvCenter.setVisibility(View.VISIBLE);
                    ivLeftBack.setBackgroundResource(R.drawable.ic_back_bg_ac_xh);
                    viewContent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                }
            }
        });
    }

}
