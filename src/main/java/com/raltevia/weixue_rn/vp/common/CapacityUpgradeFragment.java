/*
 * Screen where an institution changes its staff count and storage capacity and then pays for the
 * change. Each refresh and each popup selection maps the shown staff and capacity labels back to
 * their keys through staffNumMap and capacityMap, then asks the presenter for a quote. The reply
 * arrives in setCertChange, which updates the price and expiry text; on the first reply only, it
 * also builds both option lists and popups. The buy button sets payStatus and asks the presenter
 * for an order, whose result opens OrderPayFragment. Event 2005 posts a capacity-update event and
 * closes the activity.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCertChange;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.pay.OrderPayFragment;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.wxui.WxPopWindow;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CapacityUpgradeFragment extends WxFragment<Object, CapacityUpgradeView, CapacityUpgradePresenter> implements CapacityUpgradeView {

    @BindView(R.id.tv_staff_num)
    TextView mTvStaffNum;
    @BindView(R.id.tv_capacity)
    TextView mTvCapacity;
    @BindView(R.id.online_speech_number)
    TextView mOnlineSpeechNumber;
    @BindView(R.id.total_amount)
    WxTextView mTotalAmount;
    @BindView(R.id.pay_amount)
    WxTextView mPayAmount;
    @BindView(R.id.expiration_time)
    TextView mExpirationTime;
    @BindView(R.id.tv_detail_info)
    TextView mTvDetailInfo;
    @BindView(R.id.select_staff_num)
    ImageView mSelectStaffNum;
    @BindView(R.id.select_capacity)
    ImageView mSelectCapacity;
    @BindView(R.id.buy_capacity)
    WxTextView mBuyCapacity;

    /**
     * Option labels for the popups, built from the first reply's config. They stay null until
     * then, and setCertChange uses staffNumList being null as its build-once check.
     */
    List<String> staffNumList;
    List<String> capacityList;
    WxPopWindow staffPop;
    WxPopWindow capacityPop;
    /**
     * Map a shown label back to the config key sent to the server. A label that is not in a map,
     * such as empty text, looks up as null.
     */
    Map<String, String> staffNumMap = new HashMap<>();
    Map<String, String> capacityMap = new HashMap<>();


    /**
     * 是否能点击支付按钮
     */
    public boolean payStatus = false;

    @Override
    protected void init() {
        super.init();

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Nothing is picked on the first call, so the reply gives the current values and the
        // options of both popups.
        getPresenter().getOrganizationCertChange(staffNumMap.get(mTvStaffNum.getText().toString()), capacityMap.get(mTvCapacity.getText().toString()));
    }

    @Override
    public CapacityUpgradePresenter createPresenter() {
        return new CapacityUpgradePresenter();
    }

    /**
     * The view binding attaches debouncing listeners that call this, so rapid repeat taps are
     * filtered before they arrive here.
     */
    @OnClick({R.id.buy_capacity, R.id.select_capacity, R.id.select_staff_num, R.id.btn_1})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_1:
                // Confirming the dialog starts a phone call to the number shown in its text;
                // cancel only closes the dialog.
                showDialog(new DialogModel("拨打客服电话 400-000-0000").setSureText("确定").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        WxActivityUtil.toCall(getContext(), "400-000-0000");
                    }
                }).setCancelText("取消"));
                break;
            case R.id.buy_capacity:
                payStatus = true;
                buyCapacity();
                break;
            case R.id.select_capacity:
                // Both popups exist only after the first setCertChange reply, so taps before that
                // do nothing.
                if (capacityPop != null) capacityPop.show(view, 50, 0);
                break;
            case R.id.select_staff_num:
                if (staffPop != null) staffPop.show(view, 50, 0);
                break;
        }
    }

    /**
     * 购买扩容
     */
    protected void buyCapacity() {
        // Until the buy button has been tapped, payStatus stays false, so a 2047 event on its own
        // never places an order.
        if (!payStatus) return;
        // Sends the keys for the labels currently shown; a label missing from its map is sent as
        // null.
        getPresenter().makeCertOrder(staffNumMap.get(mTvStaffNum.getText().toString()), capacityMap.get(mTvCapacity.getText().toString()));
    }

    @Override
    public void setCertChange(HttpCertChange cert) {
        mTvDetailInfo.setText(cert.getTips_text());
        mPayAmount.setPrice(cert.getPay_amount());
        mExpirationTime.setText(cert.getExpiration_time());
        mTotalAmount.setPrice(cert.getTotal_amount());
        // The server's current values fill the text views only while the staff text is empty,
        // which is the first reply; later replies keep the user's choice.
        if (Pub.isStringEmpty(mTvStaffNum.getText().toString())) {
            mTvStaffNum.setText(cert.getLocation_staff_num());
            mTvCapacity.setText(cert.getLocation_capacity());
        }
        // A pay amount that Pub.getInt turns into 0 disables the buy button and greys it; any
        // other amount enables it with the main color.
        if (Pub.getInt(cert.getPay_amount()) == 0) {
            mBuyCapacity.setEnabled(false);
            mBuyCapacity.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray2));
        } else {
            mBuyCapacity.setEnabled(true);
            mBuyCapacity.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main));
        }
        // 初始化员工人数，空间大小数据
        if (staffNumList == null) {
            staffNumList = new ArrayList<>();
            capacityList = new ArrayList<>();
            // 添加员工人数
            List<String> staffKeyList = new ArrayList<String>(cert.getConfig().get("staff_num").keySet());
            int locationStaffNum = Pub.getInt(cert.getLocation_staff_num());
            for (int i = 0; i < staffKeyList.size(); i++) {
                // Only keys at or above the current value are offered. For example, a current
                // staff value of 50 with keys 20, 50 and 100 keeps 50 and 100. Each kept label is
                // also mapped to its key, in the order the config map's keySet yields.
                if (locationStaffNum <= Pub.getInt(staffKeyList.get(i))) {
                    staffNumList.add(cert.getConfig().get("staff_num").get(staffKeyList.get(i)));
                    staffNumMap.put(cert.getConfig().get("staff_num").get(staffKeyList.get(i)), staffKeyList.get(i));
                }
            }
            // 添加空间大小
            List<String> capacityKeyList = new ArrayList<String>(cert.getConfig().get("capacity_num").keySet());
            int locationCapacity = Pub.getInt(cert.getLocation_capacity());
            for (int i = 0; i < capacityKeyList.size(); i++) {
                // Capacity uses the same filter: only keys at or above the current capacity become
                // options and map entries.
                if (locationCapacity <= Pub.getInt(capacityKeyList.get(i))) {
                    capacityList.add(cert.getConfig().get("capacity_num").get(capacityKeyList.get(i)));
                    capacityMap.put(cert.getConfig().get("capacity_num").get(capacityKeyList.get(i)), capacityKeyList.get(i));
                }
            }
            // 初始化员工人数弹出框
            initPopWindow(0, staffNumList);
            // 初始化空间弹出框
            initPopWindow(1, capacityList);
        }
    }


    /**
     * 打开支付模块
     *
     * @param order
     */
    @Override
    public void openPayModule(OrderModel order) {
        addFragment(OrderPayFragment.newInstance(order), false);
    }

    @Override
    public void event(int code) {
        super.event(code);
        switch (code) {
            // Event 2047 places the order only if buy was already tapped, through the payStatus
            // check in buyCapacity.
            case 2047:
                buyCapacity();
                break;
            // 支付成功
            case 2005:
                showToast("购买成功");
                // Other screens are notified through EventWrapper before the hosting activity
                // finishes.
                EventWrapper.post(R.id.event_org_capacity_update_success);
                getHoldingActivity().finish();
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    private class PopWindowMenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The tag is read as 0 for the staff popup and 1 for the capacity popup, matching the
            // type that initPopWindow passes to addItem. The tapped button's text becomes the new
            // label, and both labels are sent again so the price updates.
            if ((int) view.getTag() == 0) {
                staffPop.dismiss();
                mTvStaffNum.setText(((Button) view).getText().toString());
                getPresenter().getOrganizationCertChange(staffNumMap.get(mTvStaffNum.getText().toString()), capacityMap.get(mTvCapacity.getText().toString()));
            } else if ((int) view.getTag() == 1) {
                capacityPop.dismiss();
                mTvCapacity.setText(((Button) view).getText().toString());
                getPresenter().getOrganizationCertChange(staffNumMap.get(mTvStaffNum.getText().toString()), capacityMap.get(mTvCapacity.getText().toString()));
            }

        }

    }

    /**
     * Type 0 builds the staff popup and type 1 the capacity popup. Both use this listener class,
     * which tells their items apart by view tag, and each call replaces any earlier popup of that
     * type.
     */
    private void initPopWindow(int type, List<String> list) {
        if (type == 0) {
            staffPop = new WxPopWindow(100, getContext(), new CapacityUpgradeFragment.PopWindowMenuClickListener());
            for (String date : list) {
                staffPop.addItem(type, 0, date);
            }
        }
        if (type == 1) {
            capacityPop = new WxPopWindow(100, getContext(), new CapacityUpgradeFragment.PopWindowMenuClickListener());
            for (String date : list) {
                capacityPop.addItem(type, 0, date);
            }
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_capacity_upgrade;
    }

    @Override
    public String setAppTitle() {
        return "微学";
    }
}
