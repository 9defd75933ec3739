/*
 * Paged list of online courses, either series or single, with a title that shows the total. The
 * isSeries argument picks the title 系列课 or 在线课, and the presenter reads the same argument to
 * choose the request type. Each row fills a course view, hides the learner count, shows the start
 * time, shows 免费 for a zero price, and opens course detail on tap when the course has an id.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.BigImageCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class OnlineCourseEnrollListFragment extends WxListFragment<HttpCourseDetail, OnlineCourseEnrollListView, OnlineCourseEnrollListPresenter> implements OnlineCourseEnrollListView {
    /**
     * Read from the isSeries argument in getParamsFromBundle; only newSeriesInstance puts that
     * argument in.
     */
    protected boolean isSeries;

    public static Fragment newSeriesInstance() {
        OnlineCourseEnrollListFragment fragment = new OnlineCourseEnrollListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSeries", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public OnlineCourseEnrollListPresenter createPresenter() {
        return new OnlineCourseEnrollListPresenter();
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        isSeries = getParamsBoolean("isSeries");
    }

    /**
     * Shared by setAppTitle and setTotalNum so the counted title keeps the same wording.
     */
    protected String getTitle() {
        if (isSeries) {
            return "系列课";
        }
        return "在线课";
    }

    @Override
    public String setAppTitle() {
        return getTitle();
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_hascontain_hastitle;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.view_online_course_item;
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail model, int position) {
        BigImageCourseView courseView = (BigImageCourseView) holder.getView(R.id.course_view);
        courseView.setCourseDetail(model);
        ((TextView) holder.getView(R.id.learning_course_num)).setVisibility(View.GONE);
        ((BigImageCourseView) holder.getView(R.id.course_view)).findViewById(R.id.course_time_start).setVisibility(View.VISIBLE);
        WxTextView priceTxt = (WxTextView) holder.getView(R.id.price);
        // A price equal to 0, such as 0 or 0.00, shows 免费; any other value goes to setPrice.
        if (Pub.getDouble(model.getPrice()) == 0) {
            priceTxt.setText("免费");
        } else {
            priceTxt.setPrice(model.getPrice());
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a course id do nothing on tap; otherwise the whole model is passed
                // to the detail screen.
                if (Pub.isStringNotEmpty(model.getCourse_id())) {
                    WxActivityUtil.goToCourseDetailActivity(getContext(), model);
                }
            }
        });
    }

    @Override
    public void setTotalNum(int totalNum) {
        // Example: series mode with a total of 5 gives 系列课(5).
        mTitleLayout.setAppTitle(String.format(getTitle() + "(%s)", totalNum));
    }
}
