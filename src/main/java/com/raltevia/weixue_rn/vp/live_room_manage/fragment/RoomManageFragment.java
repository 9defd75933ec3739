/*
 * Shows the management panel of a live room. It has a profile header, online course and live
 * counts, and shortcuts to create a course, list online courses and open the waiting list. The
 * host id travels through the arguments bundle into hostId. Each refresh asks the presenter for
 * that host's info, which comes back through setRoomModel to fill the views, and certain app
 * events trigger the same refresh.
 */
package com.raltevia.weixue_rn.vp.live_room_manage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateOnlineUserCourseActivity;
import com.raltevia.weixue_rn.vp.user.live_wait.LiveWaitListActivity;
import com.raltevia.weixue_rn.vp.user.useronline.UserOnlineCourseListFragment;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class RoomManageFragment extends WxFragment<RoomModel, RoomManageView, RoomManagePresenter> implements RoomManageView {

    /**
     * Stores the host id under "host_id"; getParamsFromBundle reads it back by the same key.
     */
    public static RoomManageFragment getInstance(String appUserId) {
        RoomManageFragment fragment = new RoomManageFragment();

        Bundle bundle = new Bundle();
        bundle.putString("host_id", appUserId);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Must be set from the arguments before onRefresh passes it to the presenter.
     */
    private String hostId;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        hostId = getParamsString("host_id");
    }


    @BindView(R.id.head_image)
    WxUserHeadView wxUserHeadView;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.ll_wait_list)
    LinearLayout llWaitList;
    @BindView(R.id.tv_add_course)
    TextView tvAddCourse;
    @BindView(R.id.tv_number_1)
    TextView tvNumber1;
    @BindView(R.id.tv_number_2)
    TextView tvNumber2;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_name)
    TextView tvName;


    @Override
    public RoomManagePresenter createPresenter() {
        return new RoomManagePresenter();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int event) {
        super.event(event);
        // Refreshes on a wider set of event codes than the main page fragment, adding 3037 and
        // 3038.
        switch (event) {
            case 2028:
            case 2031:
            case 3037:
            case 3038:
            case 3039:
            case 3040:
                onRefresh();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_manage;
    }

    @Override
    protected void init() {
        super.init();

        // view_top has no bound field, so it is looked up in the container here; a tap calls
        // goToDesignMessage with true.
        mContainer.findViewById(R.id.view_top).setOnClickListener(v -> {
            WxActivityUtil.goToDesignMessage(getHoldingActivity(), true);
        });

        tvAddCourse.setOnClickListener(view -> {
            WxActivityUtil.toNextActivity(getHoldingActivity(), CreateOnlineUserCourseActivity.class);
        });

        llOnline.setOnClickListener(view -> {
            SimpleFragmentActivity.gotoFragmentActivity(getHoldingActivity(), UserOnlineCourseListFragment.class);
        });

        llWaitList.setOnClickListener(view -> {
            // Opens the waiting list with an empty string argument.
            LiveWaitListActivity.show(getContext(), "");
        });

    }


    @Override
    public void onRefresh() {
        // The base refresh runs first, then the presenter request for the stored host id.
        super.onRefresh();
        getPresenter().getInfo(hostId);
    }

    @Override
    public void setRoomModel(RoomManageModel roomManageModel) {
        // A null model leaves the previous values on screen.
        if (roomManageModel == null) {
            return;
        }

        wxUserHeadView.show(roomManageModel.getNickname(), roomManageModel.getAvatar());
        tvDesc.setText(TextUtils.isEmpty(roomManageModel.getLive_desc()) ? "介绍下你的直播间吧！" : roomManageModel.getLive_desc());
        tvName.setText(roomManageModel.getNickname());
        tvNumber1.setText(roomManageModel.getOnline_course_num());
        tvNumber2.setText(roomManageModel.getLive_num());

    }

    @Override
    public String setAppTitle() {
        return null;
    }
}
