/*
 * Shows one page of an agency's courses of a single type as a list, with a header built from an
 * HttpAgencyHome that arrives in the arguments. The presenter's type string drives the header.
 * Type 1 shows the live-course strip and the recorded-course count, and type 2 shows the title bar
 * and allows pull-to-refresh. Type 3 shows the series-course count, and any other type shows the
 * open-course count. doConvert fills each row, choosing address, time or duration/progress widgets
 * and a price label from the course's public type, status and charge. Event 2044 from the header
 * opens another instance of this screen for the type it carries.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage.courselist;

import android.text.TextUtils;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpAgencyHome;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AgencyHomePageListFragment extends WxListFragment<HttpCourseDetail, AgencyHomePageListView, AgencyHomePageListPresenter> implements AgencyHomePageListView {
    /**
     * Course status for which a row shows estimated duration and progress instead of start and end
     * times.
     */
    private final static int LINE_STATUS = 5;
    /**
     * Agency summary for the header; while null, init leaves the header untouched and refresh
     * stays off.
     */
    protected HttpAgencyHome mAgencyHome;
    ViewAgencyHomePageList mLiveCourseView;
    WxTextView mOnlineCourseName;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Same key that AgencyHomePageListPresenter.newInstance uses when it puts the agency into
        // the arguments bundle.
        mAgencyHome = (HttpAgencyHome) getParams("agencyHome");
    }

    @Override
    protected void init() {
        super.init();
        // Dereferences mOnlineCourseName and mLiveCourseView, so setHeadView must have run before
        // this point.
        if (mAgencyHome != null) {
            mTitleLayout.setVisibility(Pub.getInt(getPresenter().getType()) == 2 ? View.VISIBLE : View.GONE);
            mOnlineCourseName.setVisibility(Pub.getInt(getPresenter().getType()) == 2 ? View.GONE : View.VISIBLE);
            mLiveCourseView.setAgencyData(mAgencyHome.getLive_course(), mAgencyHome.getLive_course_count());

            mLiveCourseView.setVisibility(Pub.getInt(getPresenter().getType()) == 1 ? View.VISIBLE : View.GONE);
            // Type 1 gives the recorded count, type 3 the series count, and every other type the
            // open-course count; for type 2 this label was hidden just above.
            mOnlineCourseName.setText(Pub.getInt(getPresenter().getType()) == 1 ? String.format("音视频录播(%s)", Pub.getInt(mAgencyHome.getOnline_course_count())) :
                    Pub.getInt(getPresenter().getType()) == 3 ? String.format("专题课(%s)", Pub.getInt(mAgencyHome.getSeries_course_count())) :
                            String.format("公开课（%s）", Pub.getInt(mAgencyHome.getOpen_course_count())));
            mTitleLayout.setAppTitle(String.format("语音互动直播(%s)", mAgencyHome.getLive_course_count()));

        }
    }

    @Override
    protected boolean setRefreshEnable() {
        // Refresh is offered only for the type 2 list: type "2" with an agency returns the base
        // setting, while type "1" or a null agency returns false.
        if (mAgencyHome == null || Pub.getInt(getPresenter().getType()) != 2) {
            return false;
        } else {
            return super.setRefreshEnable();
        }
    }

    @Override
    protected View setHeadView() {
        // setBaseView passes this fragment's view to the strip so that its tap can reach event.
        headView = View.inflate(getHoldingActivity(), R.layout.fragment_agency_home_page_head, null);
        mLiveCourseView = domHeadView(R.id.live_course_view);
        mOnlineCourseName = domHeadView(R.id.online_course_name);
        mLiveCourseView.setBaseView(getMvpView());
        return headView;
    }

    /**
     * The address starts visible for every row and is hidden only for public types 4, 5 and 6. For
     * those types, status 5 or type 6 shows duration and progress, and any other status shows
     * start and end times plus the price view. Rows of other types keep the address and get no
     * price text.
     */
    @Override
    protected void doConvert(ViewHolder viewHolder, HttpCourseDetail item, int position) {
        ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).setCourseDetail(item);
        ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getCourseImage().show(item.getImage());
        ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).isShowAddressVisibility(true);
        // 类型4、5、6不显示地址
        if (TextUtils.equals("4", item.getPublic_type()) || TextUtils.equals("5", item.getPublic_type()) || TextUtils.equals("6", item.getPublic_type())) {
            ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).isShowAddressVisibility(false);
            // 状态为5或类型6时显示时长和进度，否则显示开始结束时间
            if (Pub.getInt(item.getStatus()) == LINE_STATUS || TextUtils.equals("6", item.getPublic_type())) {
                ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).setDurationTime(String.format("预计时长：%sh", item.getHours()));
                ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.GONE);
                ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.GONE);
                ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getProgress().setVisibility(View.VISIBLE);
                // Charge 1 goes through setPrice; any other charge goes through setText with the
                // label from getPriceStr.
                if (Pub.getInt(item.getCharge()) == 1) {
                    // 收费价格
                    ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getProgress().setPrice(getPriceStr(item));
                } else {
                    // 免费或者加密
                    ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getProgress().setText(getPriceStr(item));
                }
            } else {
                ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.VISIBLE);
                ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.VISIBLE);
                ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getPriceView().setVisibility(View.VISIBLE);
                // Same split as the progress branch, applied to the price view.
                if (Pub.getInt(item.getCharge()) == 1) {
                    // 收费价格
                    ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getPriceView().setPrice(getPriceStr(item));
                } else {
                    // 免费或者加密
                    ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getPriceView().setText(getPriceStr(item));
                }
            }
        }
    }

    /**
     * 获取课程价格
     */
    private String getPriceStr(HttpCourseDetail item) {
        String string = "";
        // Charge 0 gives the free label and 2 the locked label. For charge 1, a company config
        // gives getPrice and any other config gives getOriginal_price. Any other value leaves the
        // empty string.
        switch (Pub.getInt(item.getCharge())) {
            case 0:
                string = "免费";
                break;
            case 1:
                if (Config.isCompany()) {
                    //现价
                    string = item.getPrice();
                } else {
                    //原价
                    string = item.getOriginal_price();
                }
                break;
            case 2:
                string = "加密";
                break;
            default:
                break;
        }
        return string;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.view_training_arrangement;
    }

    @Override
    public AgencyHomePageListPresenter createPresenter() {
        return new AgencyHomePageListPresenter();
    }

    @Override
    public void event(int what, String content) {
        super.event(what, content);
        // The header strip sends 2044 with content "2", so this opens a type-2 list for the same
        // agency and host, which shows the title bar and allows refresh.
        if (what == 2044) {
            // 打开对应类型的课程列表
            addFragment(AgencyHomePageListPresenter.newInstance(mAgencyHome, getPresenter().getHostId(), content));
        }
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
