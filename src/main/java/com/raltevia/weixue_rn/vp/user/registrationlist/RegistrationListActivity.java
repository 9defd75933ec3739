/*
 * Shows the trainees already enrolled in a course and lets the user add, replace or cancel
 * enrollments, or switch a trainee between offline and live attendance, reusing the order screen
 * it extends. When setOrderCourse receives the course detail, it sets up the add buttons from the
 * remaining seats and the live flag, then requests the enrolled contacts for courseId. Rows are
 * bound through doConvert and setCommonAdapter, and the online rows through
 * setonlineCommonAdapter. Adding opens either a grouped user picker (company mode) or a
 * trainee-selection fragment, and both share mOrderModel. Replacing takes two steps: the row is
 * kept in waitingReplace, a single-select picker opens with action 2013, and setFromOtherList
 * takes its result.
 */
package com.raltevia.weixue_rn.vp.user.registrationlist;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ChangeOpenCourseDialogFragment;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.company.makeorder.CompanyMakeOrderView;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.vp.user.addtrainee.SelectTraineesPresenter;
import com.raltevia.weixue_rn.vp.user.makeorder.MakeOrderActivity;
import com.raltevia.weixue_rn.vp.user.qrcode.CourseQrCodePresenter;
import com.raltevia.weixue_rn.wxui.WxButton;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 记录（已报名）, 就是人员列表
 */
public class RegistrationListActivity extends MakeOrderActivity implements CompanyMakeOrderView {

    /**
     * Hidden in init so the inherited order-confirmation area does not appear on this list screen.
     */
    @BindView(R.id.make_sure_layout)
    LinearLayout makeSureLayout;

    @BindView(R.id.add_trainee_button)
    protected WxButton addTraineeButton;

    @BindView(R.id.add_online_trainee_button)
    protected WxButton add_online_trainee_button;

    @BindView(R.id.add_trainee_ll)
    protected LinearLayout addTraineeLl;
    /**
     * Set from the course's enroll_check flag each time setOrderCourse runs.
     */
    boolean isDetailEnrollCheck;

    /**
     * Handles both add buttons, which are wired by the binding class. The online button passes
     * method "1" and the offline button passes "0". Apart from the different courseId guard
     * layout, the two branches are identical. Nothing happens while courseId is empty.
     */
    @OnClick({R.id.add_trainee_button, R.id.add_online_trainee_button})
    void addTrainee(View v) {
        switch (v.getId()) {
            case R.id.add_online_trainee_button:
                if (!Pub.isStringExists(courseId)) {
                    return;
                }
                // Company mode opens the grouped user picker with a seat tip. Personal mode pushes
                // the trainee-selection fragment instead.
                if (Config.isCompany()) {
                    SelectUserModel selectUserModel1 = new SelectUserModel();
                    selectUserModel1.setCourse_id(courseId);
                    selectUserModel1.setType(2);
                    HttpCourseDetail httpCourseDetail = mOrderModel.getCourseDetail();
                    // The tip is built only when course detail is loaded and the order is not in
                    // waiting mode. setButtonStatus turns waiting mode on when no seats remain.
                    if (httpCourseDetail != null && (!mOrderModel.isWaiting())) {
                        int limit = Pub.getInt(httpCourseDetail.getSurplus_limit());
                        int count = Pub.getInt(httpCourseDetail.getSurplus_count());
                        // A positive surplus_limit caps the shown seats at the smaller of limit
                        // and surplus_count. For example, limit 5 with surplus 3 shows 3, and
                        // limit 2 with surplus 3 shows 2. A limit of 0 or less leaves
                        // surplus_count as it is.
                        if (limit > 0) {
                            count = limit;
                            count = count <= 0 ? 0 : (count >= Integer.valueOf(Pub.getInt(httpCourseDetail.getSurplus_count())) ? Integer.valueOf(Pub.getInt(httpCourseDetail.getSurplus_count())) : count);
                        }
                        selectUserModel1.setTopTip(String.format("课程可报名名额%s人,只能选择数据权限范围以内的人员", count));
                    }
                    selectUserModel1.setNextToMakeOrder(true);
                    selectUserModel1.setOrderModel(mOrderModel);
                    selectUserModel1.setShowSelectAll(true);
                    selectUserModel1.setMethod("1");
                    selectUserModel1.setCanSelectDepartment(false);
                    WxActivityUtil.toSelectUserHasGroupActivity(getContext(), selectUserModel1);
                } else {
                    // mOrderModel is shared state passed to the selection fragment, so every flag
                    // is reset here before each add.
                    mOrderModel.setCourse_id(courseId);
                    mOrderModel.setReplaceUser(false);
                    mOrderModel.setAddUserSinger(false);
                    boolean hasSelf = getPresenter().hasSelf(mAdapter.getListData());
                    // The current customer is offered as an addable trainee only if they are
                    // neither marked enrolled nor already among the listed rows.
                    if (BoolEnum.isTrue(mOrderModel.getHas_enroll()) || hasSelf) {
                        mOrderModel.setAddCustomer(false);
                    } else {
                        mOrderModel.setAddCustomer(true);
                    }
                    mOrderModel.setMethod("1");
                    getFragmentManagerDelegate().addFragment(R.id.fragment_container, SelectTraineesPresenter.newRegistInstance(mOrderModel));
                }
                break;
            // Offline variant of the branch above, with method "0".
            case R.id.add_trainee_button:
                if (Pub.isStringExists(courseId)) {
                    if (Config.isCompany()) {
                        SelectUserModel selectUserModel1 = new SelectUserModel();
                        selectUserModel1.setCourse_id(courseId);
                        selectUserModel1.setType(2);
                        HttpCourseDetail httpCourseDetail = mOrderModel.getCourseDetail();
                        if (httpCourseDetail != null && (!mOrderModel.isWaiting())) {
                            int limit = Pub.getInt(httpCourseDetail.getSurplus_limit());
                            int count = Pub.getInt(httpCourseDetail.getSurplus_count());
                            if (limit > 0) {
                                count = limit;
                                count = count <= 0 ? 0 : (count >= Integer.valueOf(Pub.getInt(httpCourseDetail.getSurplus_count())) ? Integer.valueOf(Pub.getInt(httpCourseDetail.getSurplus_count())) : count);
                            }
                            selectUserModel1.setTopTip(String.format("课程可报名名额%s人,只能选择数据权限范围以内的人员", count));
                        }
                        selectUserModel1.setNextToMakeOrder(true);
                        selectUserModel1.setOrderModel(mOrderModel);
                        selectUserModel1.setShowSelectAll(true);
                        selectUserModel1.setMethod("0");
                        selectUserModel1.setCanSelectDepartment(false);
                        WxActivityUtil.toSelectUserHasGroupActivity(getContext(), selectUserModel1);
                    } else {
                        mOrderModel.setCourse_id(courseId);
                        mOrderModel.setReplaceUser(false);
                        mOrderModel.setAddUserSinger(false);
                        boolean hasSelf = getPresenter().hasSelf(mAdapter.getListData());
                        if (BoolEnum.isTrue(mOrderModel.getHas_enroll()) || hasSelf) {
                            mOrderModel.setAddCustomer(false);
                        } else {
                            mOrderModel.setAddCustomer(true);
                        }
                        mOrderModel.setMethod("0");
                        getFragmentManagerDelegate().addFragment(R.id.fragment_container, SelectTraineesPresenter.newRegistInstance(mOrderModel));
                    }
                }
                break;
        }
    }

    /**
     * Company mode uses the second item layout, which has the replace icon that
     * initContactsAdapter binds. Personal mode keeps the parent's layout.
     */
    @Override
    protected int setItemResoureId() {
        if (Config.isCompany()) {
            return R.layout.activity_make_order_item2;
        } else {
            return super.setItemResoureId();
        }
    }

    /**
     * Runs the parent setup first, then swaps the confirm bar for the add-trainee controls.
     */
    @Override
    protected void init() {
        super.init();
        makeSureLayout.setVisibility(View.GONE);
        addTraineeLl.setVisibility(View.VISIBLE);
        addTraineeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * Loads the enrolled list only once courseId is known. setOrderCourse calls it after the
     * course detail arrives.
     */
    private void getOrderContacts() {
        if (Pub.isStringExists(courseId)) {
            getPresenter().getOrderContacts(courseId);
        }
    }

    /**
     * The QR icon opens the order's QR code fragment, keyed by order_info_id. In company mode, a
     * replace/cancel icon is added and shown only for rows whose sign flag is not true.
     */
    @Override
    protected void initContactsAdapter(ViewHolder holder, HttpContacts model) {
        TextView tv = holder.getView(R.id.name);
        tv.setText(model.getFullname());
        holder.setOnClickListener(R.id.qr_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so the QR fragment is not pushed twice.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                getFragmentManagerDelegate().addFragment(R.id.fragment_container, CourseQrCodePresenter.newInstance(model.getOrder_info_id()));
            }
        });
        if (Config.isCompany()) {
            ImageView reIv = holder.getView(R.id.re_iv);
            reIv.setVisibility(BoolEnum.isTrue(model.getSign()) ? View.GONE : View.VISIBLE);
            holder.setOnClickListener(R.id.re_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogModel dialogModel = new DialogModel("是否替换学员或取消学员报名？")
                            .setSureText("替换学员")
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    replaceUser(model);
                                    dialog.dismiss();
                                }
                            })
                            .setCancelText("取消");
                    // "Cancel trainee" is offered only when the course detail carries a non-empty
                    // cancel_time. Otherwise the dialog only offers replacement.
                    if (mOrderModel != null && mOrderModel.getCourseDetail() != null && Pub.isStringExists(mOrderModel.getCourseDetail().getCancel_time())) {
                        dialogModel.setOtherText("取消学员")
                                .setOtherClickListen(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cancelUser(model);
                                        dialog.dismiss();
                                    }
                                });
                    }
                    showDialog(dialogModel);
                }
            });
        }
    }


    /**
     * Row picked for replacement, held until the picker result comes back through
     * setFromOtherList. It is overwritten on each new replace request and never cleared here.
     */
    private HttpContacts waitingReplace;

    /**
     * The row is stored before the courseId check, so an empty courseId keeps the row but opens no
     * picker.
     */
    private void replaceUser(HttpContacts replace) {
        this.waitingReplace = replace;
        if (Pub.isStringEmpty(courseId)) {
            return;
        }
        SelectUserModel selectUserModel = new SelectUserModel();
        selectUserModel.setSingerSelect(true);
        selectUserModel.setCanSelectDepartment(false);
        selectUserModel.setType(2);
        selectUserModel.setCourse_id(courseId);
        // 2013 is the action id that setFromOtherList matches to route the picked user back into
        // the replace flow.
        selectUserModel.setAction_id(2013);
        WxActivityUtil.toSelectUserActivity(getContext(), selectUserModel);

    }

    /**
     * Asks for confirmation, then sends the new contact's id together with the replaced row's
     * order_info_id to the presenter.
     */
    private void replaceUser(HttpContacts waitingReplace, HttpContacts replace) {
        showDialog(new DialogModel(String.format("是否将学员%s替换为学员%s", waitingReplace.getFullname(), replace.getFullname()))
                .setSureText("替换学员")
                .setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().replaceUser(replace.getContact_id(), waitingReplace.getOrder_info_id());
                    }
                })
                .setCancelText("取消"));
    }

    /**
     * For action 2013, only the first picked item is used, and only when a row is waiting to be
     * replaced. Every other action id goes to the parent handler.
     */
    @Override
    protected void setFromOtherList(int actionId, List list) {
        if (actionId == 2013) {
            if (Pub.isListExists(list)) {
                HttpContacts replace = (HttpContacts) list.get(0);
                if (waitingReplace != null) {
                    replaceUser(waitingReplace, replace);
                }
            }
        } else {
            super.setFromOtherList(actionId, list);
        }
    }

    /**
     * Confirms, then asks the presenter to cancel the enrollment identified by the row's
     * order_info_id.
     */
    private void cancelUser(HttpContacts httpContacts) {
        showDialog(new DialogModel(String.format("是否取消学员%s的报名", httpContacts.getFullname()))
                .setSureText("取消学员")
                .setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().cancelUser(httpContacts.getOrder_info_id());
                    }
                })
                .setCancelText("取消"));
    }


    @Override
    public String setAppTitle() {
        return "已报名列表";
    }

    /**
     * The parent binds the row first, then setCommonAdapter overwrites the name, phone, company
     * and job fields and wires the change icon.
     */
    @Override
    protected void doConvert(ViewHolder holder, HttpContacts httpContacts, int position) {
        super.doConvert(holder, httpContacts, position);
        setCommonAdapter(holder, httpContacts, position);
    }

    /**
     * Left empty, so no payment-success dialog is shown from this screen.
     */
    @Override
    protected void paySuccessDialog() {
    }

    /**
     * The order of steps matters. The parent call runs first, and mCourseDetail is read after it.
     * The buttons are configured next, which may set the waiting flag. Only then is the contact
     * list requested and the tips applied.
     */
    @Override
    public void setOrderCourse(HttpCourseDetail model) {
        super.setOrderCourse(model);
        isDetailEnrollCheck = BoolEnum.isTrue(model.getEnroll_check());
        // Hides the parent's own add views; this screen uses addTraineeButton and
        // add_online_trainee_button instead.
        addTrainee.setVisibility(View.GONE);
        onlineAddTrainee.setVisibility(View.GONE);
        setButtonStatus(model);
        if (BoolEnum.isTrue(mCourseDetail.getIs_live())) {
            online_sign_ll.setVisibility(View.VISIBLE);
        } else {
            online_sign_ll.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
        getOrderContacts();
        initTips();
    }


    /**
     * For live courses, the main button is labelled for offline enrollment and the online button
     * is shown. For other courses, the online button is hidden. The remaining-seat count then
     * overrides the label.
     */
    protected void setButtonStatus(HttpCourseDetail model) {
        if (BoolEnum.isTrue(model.getIs_live())) {
            addTraineeButton.setText("增加线下面授报名");
            add_online_trainee_button.setVisibility(View.VISIBLE);
        } else {
            if (Config.isCompany()) {
                addTraineeButton.setText("增加企业报名");
            } else {
                addTraineeButton.setText("增加个人报名");
            }
            add_online_trainee_button.setVisibility(View.GONE);
        }

        // Zero seats: company mode switches mOrderModel to waiting (queue) mode with a queue
        // label, while personal mode disables the button with a "full" label. Any other count
        // re-enables the button and, in company mode, clears waiting mode.
        if (Pub.getInt(model.getSurplus_count()) == 0) {
            if (Config.isCompany()) {
                mOrderModel.setWaiting(true);
                if (BoolEnum.isTrue(model.getIs_live())) {
                    addTraineeButton.setText("增加线下面授排队报名");
                } else {
                    addTraineeButton.setText("增加企业排队报名");
                }
            } else {
                addTraineeButton.setText("来晚了，课程已满员");
                addTraineeButton.setEnabled(false);
            }
        } else {
            addTraineeButton.setEnabled(true);
            if (Config.isCompany()) {
                mOrderModel.setWaiting(false);
                if (BoolEnum.isTrue(model.getIs_live())) {
                    addTraineeButton.setText("增加线下面授报名");
                } else {
                    addTraineeButton.setText("增加企业报名");
                }
            }
        }
    }

    /**
     * The waiting section and its count show only for a non-empty list. For example, three waiting
     * trainees render as "(3)". An empty list renders "(0)" but stays hidden.
     */
    @Override
    public void setTraineeOutList(List<HttpContacts> data) {
        UIUtil.setVisibility(waitLayout, Pub.isListExists(data));
        UIUtil.setVisibility(waitNum, Pub.isListExists(data));
        waitNum.setText(String.format("(%s)", Pub.getListSize(data)));
        setList(data);
    }

    @Override
    public void setTraineeList(List<HttpContacts> data) {
        super.setTraineeList(data);
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getItemResource() {
        // Returns activity_make_order_item2 in both company and personal mode.
        return Config.isCompany() ? R.layout.activity_make_order_item2 : R.layout.activity_make_order_item2;
    }

    /**
     * Here mOrderModel is the row's HttpContacts parameter, which shadows the field. The method
     * and ids used by the change dialog therefore come from this row.
     */
    @Override
    protected void setCommonAdapter(ViewHolder holder, HttpContacts mOrderModel, int position) {
        TextView name = holder.getView(R.id.name);
        name.setText(mOrderModel.getFullname());
        TextView phone = holder.getView(R.id.phone);
        phone.setText(mOrderModel.getMobile());
        TextView company_tv = holder.getView(R.id.company);
        company_tv.setText(mOrderModel.getCompany());
        TextView position_tv = holder.getView(R.id.position);
        position_tv.setText(mOrderModel.getJob());
        ImageView qrIv = holder.getView(R.id.qr_iv);
        qrIv.setVisibility(View.VISIBLE);

        //直播课程且允许调整时显示调整按钮
        ImageView changeIv = holder.getView(R.id.change_iv);
        if (BoolEnum.isTrue(mCourseDetail.getIs_live()) && BoolEnum.isTrue(mCourseDetail.getIs_change())) {
            changeIv.setVisibility(View.VISIBLE);

        } else {
            changeIv.setVisibility(View.GONE);
        }
        //修改面授线上
        changeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When TimeUtil.compareTime01 returns true for the current time against
                // is_change_time, a toast is shown and no dialog opens.
                if (TimeUtil.compareTime01(TimeUtils.getCurrentTimeInString(), mCourseDetail.getIs_change_time())) {
                    ToastTool.showShort(getContext(), "已超出调整时间，请联系班主任");
                    return;
                }
                // The dialog receives the change deadline and the row's current method. Confirming
                // asks the presenter to switch that row's order by contact id and order_info_id.
                ChangeOpenCourseDialogFragment changeOpenCourseDialogFragment = ChangeOpenCourseDialogFragment.getInstance(mCourseDetail.getIs_change_time(), mOrderModel.getMethod());
                changeOpenCourseDialogFragment.show(getFragmentManagerDelegate().fragmentManager, "ChangeOpenCourseDialogFragment");
                changeOpenCourseDialogFragment.setOnChangeListener(new ChangeOpenCourseDialogFragment.OnChangeListener() {
                    @Override
                    public void onConfirm() {
                        getPresenter().changeOrderMethod(mOrderModel.getContact_id(), mOrderModel.getOrder_info_id());
                    }
                });
            }
        });
    }

    /**
     * Binds rows of the online (live) list the same way as setCommonAdapter. It carries the same
     * change-icon rule and the same deadline check.
     */
    @Override
    protected void setonlineCommonAdapter(ViewHolder holder, HttpContacts mOrderModel, int position) {
        TextView name = holder.getView(R.id.name);
        name.setText(mOrderModel.getFullname());
        TextView phone = holder.getView(R.id.phone);
        phone.setText(mOrderModel.getMobile());
        TextView company_tv = holder.getView(R.id.company);
        company_tv.setText(mOrderModel.getCompany());
        TextView position_tv = holder.getView(R.id.position);
        position_tv.setText(mOrderModel.getJob());
        ImageView qrIv = holder.getView(R.id.qr_iv);
        qrIv.setVisibility(View.VISIBLE);

        //直播课程且允许调整时显示调整按钮
        ImageView changeIv = holder.getView(R.id.change_iv);
        if (BoolEnum.isTrue(mCourseDetail.getIs_live()) && BoolEnum.isTrue(mCourseDetail.getIs_change())) {
            changeIv.setVisibility(View.VISIBLE);

        } else {
            changeIv.setVisibility(View.GONE);
        }
        //修改面授线上
        changeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimeUtil.compareTime01(TimeUtils.getCurrentTimeInString(), mCourseDetail.getIs_change_time())) {
                    ToastTool.showShort(getContext(), "已超出调整时间，请联系班主任");
                    return;
                }
                ChangeOpenCourseDialogFragment changeOpenCourseDialogFragment = ChangeOpenCourseDialogFragment.getInstance(mCourseDetail.getIs_change_time(), mOrderModel.getMethod());
                changeOpenCourseDialogFragment.show(getFragmentManagerDelegate().fragmentManager, "ChangeOpenCourseDialogFragment");
                changeOpenCourseDialogFragment.setOnChangeListener(new ChangeOpenCourseDialogFragment.OnChangeListener() {
                    @Override
                    public void onConfirm() {
                        getPresenter().changeOrderMethod(mOrderModel.getContact_id(), mOrderModel.getOrder_info_id());
                    }
                });
            }
        });
    }

    /**
     * Replaces the parent's tips: hides the type-selection label, sets the offline and live list
     * headings, and colors the online hint with the main color.
     */
    @Override
    protected void initTips() {
        select_type_title_label_ll.setVisibility(View.GONE);
        activity_make_order_head_trainee_num_tip.setText("已报名线下面授课程");
        online_activity_make_order_head_trainee_num_tip.setText("已报名在线直播课程");
        online_hint_message.setTextColor(getResources().getColor(R.color.main));
    }


}
