/*
 * Shows the group-buy course list with a share button in the title bar, loading pages through
 * CollageListPresenter. Each row binds the course view, the joined-people count and the minimum
 * price. A tap on the row or on its course view opens the course detail page.
 */
package com.raltevia.weixue_rn.vp.user.homepage.collage;

import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CollageListFragment extends WxListFragment<HttpCourseDetail, CollageListView, CollageListPresenter> implements CollageListView{

    @Override
    protected void init() {
        super.init();
        setEmptyText("暂无拼课课程");
        // The share icon goes on the right of the title bar, and onRightMenuClick handles its tap.
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
    }

    @Override
    protected void onRightMenuClick(View v) {
        super.onRightMenuClick(v);
        // Opens the share dialog with a title, a description, an empty third argument and an app
        // path, tagged with this class's simple name.
        ShareDialogFragment.getInstance("微学拼课",
                "微学拼课！限时拼课，人数越多，价格越低！",
                "",
                "/user/pinke/yaopinke").show(getFragmentManagerDelegate().fragmentManager, getClass().getSimpleName());
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCourseDetail model, int position) {
        ((NormalCourseView) holder.getView(R.id.normal_view)).setCourseDetail(model);
        // A zero count hides the label as INVISIBLE, which keeps its space. For example, make_num
        // "3" shows 已拼课人数：3人.
        if (Pub.getInt(model.getMake_num()) != 0) {
            ((WxTextView) holder.getView(R.id.make_num)).setVisibility(View.VISIBLE);
            ((WxTextView) holder.getView(R.id.make_num)).setText(String.format("已拼课人数：%s人", Pub.getInt(model.getMake_num())));
        } else {
            ((WxTextView) holder.getView(R.id.make_num)).setVisibility(View.INVISIBLE);
        }
        ((WxTextView) holder.getView(R.id.min_price)).setPrice(model.getMin_price());

        // A new listener is built on each bind, so it captures this row's model. The
        // fast-double-click check drops repeated taps before the detail page opens.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                mDetail = model;
                WxActivityUtil.goToCourseDetailActivity(getContext(), mDetail);
            }
        };
        ((NormalCourseView) holder.getView(R.id.normal_view)).setOnClickListener(onClickListener);
        holder.getConvertView().setOnClickListener(onClickListener);

    }

    /**
     * Holds the last tapped course, set just before the detail page opens.
     */
    private HttpCourseDetail mDetail;

    @Override
    public CollageListPresenter createPresenter() {
        return new CollageListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    public String setAppTitle() {
        return "我要拼课";
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.layout_collage_list_item;
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }
}
