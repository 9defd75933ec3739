/*
 * Shows a host's live room: a header with the host's name, avatar, description and online course
 * count, above a list of that host's courses. The presenter fills the header through setBaseData
 * and the list through the base list activity, where doConvert binds each course row. The header
 * data is kept in a field so the title bar's share button can build its title, summary and path
 * from it. A create-course row in the header is shown or hidden by comparing two ids in that data.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.liveroom;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpLiveRoomOut;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateOnlineUserCourseActivity;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class LiveRoomQuickActivity extends WxListQuickActivity<HttpLiveRoom, LiveRoomView, LiveRoomPresenter> implements LiveRoomView {

    private WxUserHeadView wxUserHeadView;
    private LinearLayout llNewCourse;
    private TextView tvName;
    private TextView tvDescrption;
    private TextView tvNowClass;
    private WxTextView tvNewCourse;
    /**
     * Gives the share button an object to read before the first response arrives; setBaseData
     * replaces it with the loaded data.
     */
    private HttpLiveRoomOut httpLiveHomeOut = new HttpLiveRoomOut();

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setViewsVisible(17);
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
    }

    @Override
    public void OnRightMenuClick() {
        String title = String.format("%s的直播间", httpLiveHomeOut.getNickname());
        // Falls back to a fixed prompt when the host has no live description.
        String digest = String.format("%s", Pub.isStringNotEmpty(httpLiveHomeOut.getLive_desc()) ? httpLiveHomeOut.getLive_desc() : "点击查看TA的直播间");
        // The shared path carries both the host id and the current customer id from Config as
        // query parameters.
        String path = String.format("/user/live-room?host_id=%s&source_customer_id=%s",  httpLiveHomeOut.getHost_id(), Config.getCustomer_id());
        ShareDialogFragment.getInstance(title, digest, httpLiveHomeOut.getAvatar(), path).
                show(getSupportFragmentManager(), LiveRoomQuickActivity.class.getSimpleName());
    }

    @Override
    public LiveRoomPresenter createPresenter() {
        return new LiveRoomPresenter();
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        wxUserHeadView = domHeadView(R.id.promulgator_head);
        llNewCourse = domHeadView(R.id.ll_new_course);
        tvName = domHeadView(R.id.tv_name);
        tvDescrption = domHeadView(R.id.tv_description);
        tvNowClass = domHeadView(R.id.tv_now_class);
        tvNewCourse = domHeadView(R.id.tv_new_course);
        tvNewCourse.setBackType(BackType.INSIDE_MAIN);
        tvNewCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens course creation; this button sits in llNewCourse, whose visibility
                // setBaseData controls.
                WxActivityUtil.toNextActivity(getHoldingActivity(), CreateOnlineUserCourseActivity.class);
            }
        });
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Header view ids looked up in execHeadView and row ids used in doConvert come from the
        // layouts set here.
        return new BaseQuickControl.Builder()
                .setHeadViewId(R.layout.layout_head_live_room)
                .setAppTitle("直播间主页")
                .setItemResourceId(R.layout.item_live_room_course_list)
                .setLayoutResId(R.layout.activity_live_room_quick)
                ;
    }

    @Override
    protected void doConvert(BaseViewHolder baseViewHolder, final HttpLiveRoom httpLiveRoom, int i) {
        WxImageView courseImg = (WxImageView) baseViewHolder.getView(R.id.course_image);
        WxTextView courseName = (WxTextView)baseViewHolder.getView(R.id.course_title);
        WxTextView courseTime = (WxTextView) baseViewHolder.getView(R.id.start_time);
        TextView courseUserNum = (TextView) baseViewHolder.getView(R.id.tv_enroll_num);
        WxTextView coursePrice = (WxTextView) baseViewHolder.getView(R.id.price_view);
        courseImg.show(httpLiveRoom.getImage());
        // The course type comes from HttpLiveRoom's own course_type field and is passed alongside
        // the title.
        courseName.setBrandText(httpLiveRoom.getCourse_type(), httpLiveRoom.getTitle());
        courseTime.setText(String.format("开课时间：%s", TimeUtils.getShortTime(httpLiveRoom.getTime_start())));
        courseUserNum.setText(String.format("%s人报名", httpLiveRoom.getAll_num()));
        // Non-company users see the original price and company users see the price; both calls
        // pass 免费 as the default text.
        if (!Config.isCompany()) {
            coursePrice.setPriceDefault(httpLiveRoom.getOriginal_price(), "免费");
        }else {
            coursePrice.setPriceDefault(httpLiveRoom.getPrice(), "免费");
        }
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without a course id still get this listener, but a tap does nothing for
                // them.
                if (Pub.isStringNotEmpty(httpLiveRoom.getCourse_id())) {
                    WxActivityUtil.goToCourseDetailActivity(getContext(), httpLiveRoom);
                }
            }
        });

    }

    @Override
    public void setBaseData(HttpLiveRoomOut httpLiveHomeOut) {
        // Replacing the field here is what makes later share taps use the loaded host's data.
        this.httpLiveHomeOut = httpLiveHomeOut;
        tvName.setText(httpLiveHomeOut.getNickname());
        tvDescrption.setText(httpLiveHomeOut.getLive_desc());
        // The create-course row shows only when the response's customer id equals its host id;
        // TextUtils.equals also treats two nulls as equal, so it shows then too.
        if (TextUtils.equals(httpLiveHomeOut.getCustomer_id(), httpLiveHomeOut.getHost_id())){
            llNewCourse.setVisibility(LinearLayout.VISIBLE);
        }else {
            llNewCourse.setVisibility(LinearLayout.GONE);
        }
        wxUserHeadView.show(httpLiveHomeOut.getNickname(),httpLiveHomeOut.getAvatar());
        // The count comes from the paged block's total, not from the rows loaded. For example, a
        // total of 12 with 10 rows loaded shows 在线课(12), and a missing block shows 在线课(0).
        int num = httpLiveHomeOut.getOnline_course() != null ? httpLiveHomeOut.getOnline_course().getTotal() : 0;
        tvNowClass.setText("在线课(" + String.valueOf(num) + ")");
    }
}
