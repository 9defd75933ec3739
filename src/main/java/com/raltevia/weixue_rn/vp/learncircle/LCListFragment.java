/*
 * Shows the user's joined learning circles as a refreshable list, filling each row from an
 * HttpLCDetail while LCPresenter loads the rows. Each row has three entry points: the row itself
 * opens the circle, the material button opens it with an extra argument of 3, and the exam button
 * opens the exam center web page. Before navigating, changeSelectOrg makes the circle's
 * organization the current company in Config, fetching and caching the company list if it is not
 * cached yet. Event code 3013 reloads the list.
 */
package com.raltevia.weixue_rn.vp.learncircle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.base.h5.BaseX5WebViewActivity;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class LCListFragment extends WxListQuickFragment<HttpLCDetail, LCListView, LCPresenter> implements LCListView {

    public static LCListFragment newInstance() {
        Bundle args = new Bundle();
        LCListFragment fragment = new LCListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
    }

    @Override
    protected void init() {
        super.init();
        // Empty-state text, saying the user has not joined any learning circle yet.
        getmEmptyLayout().setWxFirstTextView("您暂未加入任何学习圈");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_refresh_nocontain_hastitle;
    }

    @Override
    public String setAppTitle() {
        return "我的学习圈";
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_lc_list;
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpLCDetail model, int position) {
        ImageView iv_head = helper.getView(R.id.iv_lc_head);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_sub_title1 = helper.getView(R.id.tv_sub_title1);
        TextView tv_sub_title2 = helper.getView(R.id.tv_sub_title2);
        TextView tv_sub_title3 = helper.getView(R.id.tv_sub_title3);
        TextView tv_created_at = helper.getView(R.id.tv_created_at);
        WxTextView btn_material = helper.getView(R.id.btn_material);
        WxTextView btn_exam = helper.getView(R.id.btn_exam);
        TextView tv_unread = helper.getView(R.id.tv_unread);

        // The unread badge is hidden only when BoolEnum reports is_read as true. Clicking the row
        // or the material button sets is_read to "1" locally and redraws, so the badge disappears
        // without a reload.
        tv_unread.setVisibility(BoolEnum.isTrue(model.getIs_read()) ? View.GONE : View.VISIBLE);
        GlideHelps.showImage(model.getImage(), iv_head);
        tv_title.setText(model.getTitle());
        tv_sub_title1.setText(String.format("课程已解锁：%s门（共%s门）", model.getUnlock_num(), model.getCourse_num()));
        tv_sub_title2.setText(String.format("已学完：%s门", model.getFinish_num()));
        // Pending courses are total minus finished minus in progress, e.g. 10 - 4 - 3 = 3, which
        // is shown in yellow1. A result of 0 or any negative value is shown in gray1.
        int temp = model.getCourse_num() - model.getFinish_num() - model.getLearning_num();
        tv_sub_title3.setText(String.format("待学：%s门", temp));
        if (temp > 0) {
            tv_sub_title3.setTextColor(getResources().getColor(R.color.yellow1));
        } else {
            tv_sub_title3.setTextColor(getResources().getColor(R.color.gray1));
        }
        tv_created_at.setText(String.format("加入时间：%s", TimeUtils.getDayTime(model.getCreated_at())));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.setIs_read("1");
                notifyDataSetChanged();
                // The organization switch runs before the circle opens. CIRCLE_ORG_ID is stored
                // only inside the callback, after Config has already been updated.
                changeSelectOrg(model, new CallBack<Boolean>() {
                    @Override
                    public void call(Boolean isSuccess) {
                        if (isSuccess) {
                            LearnBusiness.CIRCLE_ORG_ID = model.getOrganization_id();
                            LearnCircleActivity.show(getContext(), model.getLearn_id());
                        }
                    }
                });
            }
        });
        btn_material.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.setIs_read("1");
                notifyDataSetChanged();
                changeSelectOrg(model, new CallBack<Boolean>() {
                    @Override
                    public void call(Boolean isSuccess) {
                        if (isSuccess) {
                            LearnBusiness.CIRCLE_ORG_ID = model.getOrganization_id();
                            // Same as the row click, but passes 3 as an extra argument to
                            // LearnCircleActivity.show.
                            LearnCircleActivity.show(getContext(), model.getLearn_id(), 3);
                        }
                    }
                });
            }
        });
        btn_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two handlers, this one leaves is_read unchanged and does not
                // set CIRCLE_ORG_ID.
                changeSelectOrg(model, new CallBack<Boolean>() {
                    @Override
                    public void call(Boolean isSuccess) {
                        if (isSuccess) {
                            BaseX5WebViewActivity.showExamCenter(getContext(), model.getLearn_id());
                        }
                    }
                });
            }
        });

    }

    /**
     * Makes the circle's organization the selected company, then reports through callBack. Every
     * path here calls it with true, including when no company matches, so callers always go on to
     * navigate. An empty or "0" organization_id skips the switch entirely.
     */
    private void changeSelectOrg(final HttpLCDetail model, final CallBack<Boolean> callBack) {
        // 如果有组织则切换组织
        boolean selectCompany = Pub.isStringNotEmpty(model.getOrganization_id()) && !"0".equals(model.getOrganization_id());
        if (selectCompany) {
            // A cached Config.mAllCompany is searched in place. Otherwise the list is fetched,
            // stored in Config.mAllCompany for later clicks, and searched the same way.
            if (Config.mAllCompany != null) {
                for (HttpCompany httpCompany : Config.mAllCompany) {
                    // The first company whose organization_id equals the circle's is selected.
                    // setCompany is followed by statueChange, and the return ensures the callback
                    // fires once, not again after the loop.
                    if (httpCompany.getOrganization_id().equals(model.getOrganization_id())) {
                        Config.setCompany(httpCompany);
                        Config.statueChange();
                        callBack.call(true);
                        return;
                    }
                }
                callBack.call(true);
            } else {
                WxMap map = new WxMap();
                HttpPackage.newInstance(RetrofitClient.createApi(CompanyService.class).getCompanyList(map)).subscriber(new BaseNetWorkObserver<HttpListModel<HttpCompany>>() {
                    @Override
                    public void onSuccess(HttpListModel<HttpCompany> result) {
                        super.onSuccess(result);
                        // The fetched list replaces the cache even when it is null. In that case
                        // the search is skipped and the callback still receives true.
                        Config.mAllCompany = result.getData();
                        if (Config.mAllCompany != null) {
                            for (HttpCompany httpCompany : Config.mAllCompany) {
                                if (httpCompany.getOrganization_id().equals(model.getOrganization_id())) {
                                    Config.setCompany(httpCompany);
                                    Config.statueChange();
                                    callBack.call(true);
                                    return;
                                }
                            }
                        }
                        callBack.call(true);
                    }

                    @Override
                    protected BaseView getAttachedView() {
                        return null;
                    }
                }).subscribe();
            }
        } else {
            callBack.call(true);
        }
    }

    @Override
    public void event(int eventCode) {
        super.event(eventCode);
        switch (eventCode) {
            // Code 3013 triggers onRefresh. Other codes get only the superclass handling called
            // above.
            case 3013:
                onRefresh();
                break;
        }
    }

    @Override
    public LCPresenter createPresenter() {
        return new LCPresenter();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }


}
