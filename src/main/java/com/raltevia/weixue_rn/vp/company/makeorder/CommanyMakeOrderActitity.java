/*
 * Company sign-up screen built on MakeOrderActivity. A confirm tap runs checkUserForTeacher.
 * getUserForTeacher then either proceeds at once or shows a confirmation dialog first, and both
 * routes set payStatus and call doPayClick. That sends the company order map, and makeOrder
 * answers with an order id and a confirmation dialog whose sure button calls tickPay. setPayOk
 * either notifies 2005 or requests success info, and setSuccessInfo shows the ticket summary.
 * orderId, isEnrollCheck, payStatus and mOrderModel are shared across these steps in that order.
 */
package com.raltevia.weixue_rn.vp.company.makeorder;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserForTeacher;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.makeorder.MakeOrderActivity;
import com.raltevia.weixue_rn.vp.user.makeorder.SuccessInfoModel;
import com.raltevia.weixue_rn.vp.user.makeorder.UserForTeacherDialogFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class CommanyMakeOrderActitity extends MakeOrderActivity {
    /**
     * The confirm button, enabled and recoloured by the card switch listener in execHeadView.
     */
    @BindView(R.id.confirm_registration)
    WxTextView makeOrder;
    /**
     * Not bound by annotation; it is looked up from the head view in execHeadView.
     */
    WxTextView hintMessage;
    private WxTextView traineeNumTip;

    @OnClick(R.id.confirm_registration)
    @Override
    protected void onClick(View v) {
        // Overrides the parent's click handling so that teacher-trainee conflicts are checked
        // before any order is sent.
        checkUserForTeacher();
    }

    @Override
    protected void doPayClick() {
        // payStatus becomes true only in getUserForTeacher, so calling this directly before the
        // check does nothing.
        if (!payStatus) return;
        // The switch must be on; the same switch also disables the button, so this toast shows
        // only when doPayClick is reached some other way.
        if (!switchButton.isChecked()) {
            showToast("请使用学习卡支付");
            return;
        }
        if (Pub.isStringNotEmpty(courseId)) {
            // Both adapters' current lists are copied into the model just before the order map is
            // built, so edits made after the check are still sent.
            mOrderModel.setTraineeList(mAdapter.getListData());
            mOrderModel.setOnLineTraineeList(mOnlineAdapter.getListData());
            getPresenter().makeCommanyOrder(mOrderModel.getCompanyMakeOrderMap());
        }
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        traineeNumTip = domHeadView(R.id.activity_make_order_head_trainee_num_tip);
        hintMessage = domHeadView(R.id.hint_message);
        // Hidden by default and shown again in init only for a waiting-list order.
        hintMessage.setVisibility(View.GONE);

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) {
                    makeOrder.setEnabled(true);
                    makeOrder.setBackgroundColor(Pub.FONT_COLOR_MAIN);
                } else {
                    makeOrder.setEnabled(false);
                    makeOrder.setBackgroundColor(Pub.FONT_COLOR_GRAY3);
                }
            }
        });
        // Called after the listener is attached, so any change of state made here runs the
        // listener and enables the button.
        switchButton.setChecked(true);
    }

    @Override
    protected void init() {
        super.init();
        // A waiting-list order relabels the add button and the trainee header, and shows the hint.
        if (mOrderModel.isWaiting()) {
            addTrainee.setText("增加排队报名");
            traineeNumTip.setText("排队学员");
            hintMessage.setVisibility(View.VISIBLE);
        }

        ticketCountLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
    }

    @Override
    protected void initWaiting() {
        // Unlike the parent, this hides the waiting layout and count and shows the entrance ticket
        // layout instead.
        waitLayout.setVisibility(View.GONE);
        waitNum.setVisibility(View.GONE);
        entranceTicketLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getItemResource() {
        return R.layout.activity_make_order_item2;
    }


    @Override
    protected void doConvert(ViewHolder viewHolder, HttpContacts httpContacts, int position) {
        viewHolder.getView(R.id.fullname);
        //直接拿到二维码的控件
        viewHolder.getView(R.id.qr_code_layout);
        viewHolder.getView(R.id.lesson_time);
        viewHolder.getView(R.id.mobile);
        viewHolder.getView(R.id.icon);
    }

    @Override
    protected void getData() {
        getPresenter().getOrderCourse(courseId);
    }

    @Override
    public void onRefresh() {
        getPresenter().getOrderCourse(courseId);
    }

    @Override
    public void makeOrder(final WxMap map) {
        // Recorded before the null checks below, so setPayOk sees the server's enroll_check flag
        // even if no dialog is shown.
        isEnrollCheck = BoolEnum.isTrue(map.get("enroll_check"));
        if (null == mOrderModel) return;
        if (mOrderModel.getCourseDetail() == null) return;
        final String orderId = map.get("order_id");
        // Stored on the field for setPayOk and getSuccessInfo; the final local is what the dialog
        // listener captures.
        this.orderId = map.get("order_id");
        String dialogMessage = "";
        // With a cancel time, the message names the latest time a sign-up can be cancelled;
        // without one, it says the sign-up cannot be cancelled.
        if (Pub.isStringExists(mOrderModel.getCourseDetail().getCancel_time())) {
            dialogMessage = String.format("你报名的《%s》课程，报名之后最晚可在%s取消报名。是否报名？",
                    mOrderModel.getCourseDetail().getTitle(), mOrderModel.getCourseDetail().getCancel_time());

        } else {
            dialogMessage = String.format("你报名的《%s》课程，报名之后不可取消报名。是否报名？",
                    mOrderModel.getCourseDetail().getTitle(), mOrderModel.getCourseDetail().getCancel_time());

        }

        showDialog(new DialogModel(dialogMessage)
                .setSureText("确认报名")
                .setCancelText("暂不报名")
                .setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Payment is started only when the user confirms; the cancel button sends
                        // nothing, so the created order stays unpaid.
                        getPresenter().tickPay(orderId);
                        dialogInterface.dismiss();
                    }
                }));
    }

    @Override
    public void setPayOk(WxMap map) {
        super.setPayOk(map);
        // With enroll_check set, only the 2005 refresh notice goes out and no success info is
        // requested.
        if (isEnrollCheck) {
            notifyOtherOnRefresh(2005);
            return;
        }
        if (null == mOrderModel) return;
        if (mOrderModel.getCourseDetail() == null) return;
        // Uses the orderId saved in makeOrder, so this must follow a makeOrder call.
        getPresenter().getSuccessInfo(orderId);
    }

    @Override
    protected void showAuditDialog() {
        // The count comes from the adapter's current list; for two rows the dialog says two
        // trainees.
        int size = Pub.getListSize(mAdapter.getListData());
        showDialog(new DialogModel(String.format("您已为%s名学员提交报名申请，审核中，请耐心等待！", String.valueOf(size)))
                .setSureText("查看详情")
                .setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToList();
                    }
                }));
    }

    private void goToList() {
        WxActivityUtil.goToRegistrationListActivity(getContext(), mOrderModel, true);
    }

    void checkUserForTeacher() {
        if (Pub.isStringNotEmpty(courseId)) {
            mOrderModel.setTraineeList(mAdapter.getListData());
            getPresenter().getUser2teacher(mOrderModel.getUserForTeacherMap());
        }
    }

    @Override
    public void getUserForTeacher(List<HttpUserForTeacher> models) {
        // No conflicts means the order is sent at once; otherwise it is sent only if the user
        // confirms in the dialog.
        if (models.isEmpty()) {
            payStatus = true;
            doPayClick();
        } else {
            UserForTeacherDialogFragment dialogFragment = UserForTeacherDialogFragment.newInstance(models);
            dialogFragment.setMakeOrderListener(new UserForTeacherDialogFragment.MakeOrderListener() {
                @Override
                public void onConfirm() {
                    payStatus = true;
                    doPayClick();
                }
            });
            dialogFragment.show(getFragmentManagerDelegate().fragmentManager, "UserForTeacherDialogFragment");
        }
    }

    @Override
    public void setSuccessInfo(SuccessInfoModel successInfoModel) {
        if (successInfoModel == null) return;
        // num counts the trainee list stored on the model in doPayClick. For 3 trainees with
        // order_ticket "3" and usable_ticket "7", the message reads 3 trainees, 3 tickets used, 7
        // left.
        int num = Pub.getListSize(mOrderModel.getTraineeList());
        int orderTicket = Pub.getInt(successInfoModel.getOrder_ticket());
        int usableTicket = Pub.getInt(successInfoModel.getUsable_ticket());

        String msg = String.format("您已为%s名学员报名《%s》，本次消费%s张门票,剩余%s张门票。",
                num, courseTitle, orderTicket, usableTicket);

        // A waiting-list order gets a single button leading to the registration list. Other orders
        // get both the details button and the course arrangement button.
        if (mOrderModel.isWaiting()) {
            showDialog(new DialogModel(msg)
                    .setTitle("恭喜报名成功！")
                    .setSureText("确定")
                    .setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goToList();
                        }
                    }));
        } else {
            showDialog(new DialogModel(msg)
                    .setTitle("恭喜报名成功！")
                    .setSureText("查看详情")
                    .setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WxActivityUtil.goToRegistrationListActivity(getContext(), mOrderModel, true);
                        }
                    })
                    .setCancelText("课程安排")
                    .setCancelClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WxActivityUtil.toCompanyHomeClear(getContext(), 1);
                        }
                    }));
        }
    }

    @Override
    public String setAppTitle() {
        return "企业报名";
    }
}
