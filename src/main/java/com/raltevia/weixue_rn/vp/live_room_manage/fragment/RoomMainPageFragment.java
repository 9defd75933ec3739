/*
 * Shows the public main page of the current user's live room as a refreshable list of online
 * courses. The list sits under a header with avatar, name, description and course count. One
 * presenter response feeds both parts: setDatas fills the header and keeps the room model for the
 * activity's share button, while the list base class renders each course through doConvert. Each
 * course's charge code is mapped to a free label, a price string or an encrypted label.
 */
package com.raltevia.weixue_rn.vp.live_room_manage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateOnlineUserCourseActivity;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class RoomMainPageFragment extends WxListQuickFragment<HttpCompanyInCourse, RoomMainPageView, RoomMainPagePresenter> implements RoomMainPageView {

    /**
     * The arguments bundle is left empty because the presenter takes the host id from Config
     * instead.
     */
    public static RoomMainPageFragment getInstance() {
        RoomMainPageFragment fragment = new RoomMainPageFragment();

        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        BaseQuickControl.Builder builder = new BaseQuickControl.Builder();
        isUserControl = true;
        // execHeadView later searches the header layout set here for its views.
        builder.setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle).setItemResourceId(R.layout.item_course_on_line)
                .setRefreshEnable(true)
                .setUserEmptyView(true)
                .setHeadViewId(R.layout.head_room_main_page);
        return builder;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int event) {
        super.event(event);
        // Any of these event codes reloads both the header and the list; other codes reach only
        // the base handler.
        switch (event) {
            case 2028:
            case 2031:
            case 3039:
            case 3040:
                onRefresh();
                break;
        }
    }

    TextView tvCourseCount;
    TextView tvAddCourse;
    TextView tvDesc;
    TextView tvName;
    WxUserHeadView wxUserHeadView;

    @Override
    protected void execHeadView() {
        super.execHeadView();

        // These lookups must happen before the first setDatas call, which writes to all of these
        // views.
        tvCourseCount = mHeadView.findViewById(R.id.tv_course_count);
        tvAddCourse = mHeadView.findViewById(R.id.tv_add_course);
        tvDesc = mHeadView.findViewById(R.id.tv_desc);
        tvName = mHeadView.findViewById(R.id.tv_name);
        wxUserHeadView = mHeadView.findViewById(R.id.head_image);

        tvAddCourse.setOnClickListener(view -> {
            WxActivityUtil.toNextActivity(getHoldingActivity(), CreateOnlineUserCourseActivity.class);
        });

    }

    @Override
    public RoomMainPagePresenter createPresenter() {
        return new RoomMainPagePresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpCompanyInCourse item, int position) {

        NormalCourseView view = helper.getView(R.id.normal_course_view);
        view.setCourseDetail(item);
        // A missing or empty sign-up count shows as 0 instead of a blank.
        view.getEndTime().setText(String.format("%s人报名", TextUtils.isEmpty(item.getAll_num()) ? "0" : item.getAll_num()));
        view.getProgress().setVisibility(View.VISIBLE);
        view.getProgress().setTextColor(ContextCompat.getColor(getContext(), R.color.yellow1));

        // The free and encrypted labels are shown as plain text. Any other result goes through
        // setPrice, including the empty string returned for an unknown charge code.
        if(TextUtils.equals(getPriceStr(item),"免费") || TextUtils.equals(getPriceStr(item),"加密")){
            view.getProgress().setText(getPriceStr(item));
        }else{
            view.getProgress().setPrice(getPriceStr(item));
        }
    }

    /**
     * Charge 0 maps to the free label, 2 to the encrypted label and 1 to a price. For charge 1,
     * company accounts read price and others read original_price, and a price of zero or less also
     * becomes the free label. Example: charge "1", not a company, original_price "99" returns
     * "99", while original_price "0" returns the free label. Unknown codes return "".
     */
    private String getPriceStr(HttpCourseDetail coursedetail){
        int charge = Pub.getInt(coursedetail.getCharge());
        switch (charge) {
            case 0:
                return "免费";
            case 1:
                if (Config.isCompany()) {
                    return Pub.getInt(coursedetail.getPrice()) > 0 ? coursedetail.getPrice() : "免费";
                } else {
                    return Pub.getInt(coursedetail.getOriginal_price()) > 0 ? coursedetail.getOriginal_price() : "免费";
                }
            case 2:
                return "加密";
        }
        return "";
    }


    /**
     * Holds the last non-null room model from the presenter and stays null until the first
     * successful load.
     */
    RoomModel roomModel;

    public RoomModel getRoomModel() {
        return roomModel;
    }

    @Override
    public void setDatas(RoomModel item) {
        // A null response leaves the header and the stored model as they were.
        if(item == null){
            return;
        }

        this.roomModel = item;

        int courseCount = 0;
        // Example: an online_course total of "5" shows 在线课(5); without an online_course block the
        // count is 0.
        if(item.online_course != null){
            courseCount = Pub.getInt(item.online_course.total);
        }

        tvCourseCount.setText("在线课("+ courseCount +")");

        wxUserHeadView.show(item.getNickname(), item.getAvatar());

        tvDesc.setText(TextUtils.isEmpty(item.getLive_desc()) ? "介绍下你的直播间吧！" : item.getLive_desc());

        tvName.setText(item.getNickname());
    }
}
