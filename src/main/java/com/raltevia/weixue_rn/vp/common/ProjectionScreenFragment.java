/*
 * Lists the casting devices that ConnectManager discovers and lets the user pick one as the shared
 * selection. init starts discovery and arms searchCheck, which after WaitTime ms swaps the
 * searching hint for the result hint. Device lists arrive through setFromOtherList under code
 * 5000; each delivery replaces the adapter data and refreshes the empty-result hint. Tapping a row
 * stores the device in ConnectManager.getInstance().mSelectInfo, sends code 3017 to other
 * listeners and then calls OnLeftMenuClick. onDestroyView cancels any pending searchCheck.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.tencent.liteav.demo.play.utils.ConnectManager;

import java.util.List;

public class ProjectionScreenFragment extends WxFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_projection_screen;
    }

    @BindView(R.id.recycle_devices)
    RecyclerView recycle_devices;
    @BindView(R.id.layout_search_hint)
    LinearLayout layout_search_hint;
    @BindView(R.id.tv_result_hint)
    TextView tv_result_hint;

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    public String setAppTitle() {
        return "投屏";
    }

    /**
     * Delay in milliseconds before the searching hint gives way to the result hint; 30000 ms is 30
     * seconds. Both the first search in init and the retry in the report dialog use it.
     */
    public int WaitTime = 30000;

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setRightText2("投屏帮助", 0);
        mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View v) {
                BaseWebViewActivity.showSource(getContext(), "https://help.example/course/throwing-screen");
            }
        });
        RecyclerViewUtils.initRecyclerView(recycle_devices, getContext());
        adapter = new BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder>(R.layout.item_projection_screen) {
            @Override
            protected void convert(BaseViewHolder holder, LelinkServiceInfo info) {
                TextView tv_device_name = holder.getView(R.id.tv_device_name);
                tv_device_name.setText(info.getName());
                // The selected row is matched through isContains, not by reference, so a device
                // that is rediscovered as a new object with the same uid, or the same ip and name,
                // still shows in the highlight colour.
                if (isContains(ConnectManager.getInstance().mSelectInfo, info)) {
                    tv_device_name.setTextColor(getResources().getColor(R.color.yellow1));
                } else {
                    tv_device_name.setTextColor(getResources().getColor(R.color.black));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection is written to the singleton before the 3017 notification
                        // goes out, so listeners that read mSelectInfo on that event already see
                        // the new device.
                        ConnectManager.getInstance().mSelectInfo = info;
                        notifyOtherOnRefresh(3017);
                        OnLeftMenuClick();
                    }
                });
            }
        };
        recycle_devices.setAdapter(adapter);
        ConnectManager.getInstance().startBrowse();
        // The timer is posted on layout_search_hint, so onDestroyView can cancel it through that
        // same view.
        layout_search_hint.postDelayed(searchCheck, WaitTime);
    }

    /**
     * Raw-typed and null until init runs; showDialogReport, showResultView and setFromOtherList
     * all return early while it is still null.
     */
    BaseQuickAdapter adapter;

    Runnable searchCheck = new Runnable() {
        @Override
        public void run() {
            // The binding's unbind sets this field to null, so a run that arrives after the views
            // are released returns without touching them.
            if (layout_search_hint == null) {
                return;
            }
            layout_search_hint.setVisibility(View.GONE);
            showResultView();
        }
    };

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView() while layout_search_hint is still set, so a pending
        // 30-second check cannot fire on a torn-down view.
        layout_search_hint.removeCallbacks(searchCheck);
        super.onDestroyView();
    }

    /**
     * Opens the dialog only when the adapter holds no devices. Its cancel choice shows the
     * searching hint again, hides the result hint and restarts the WaitTime countdown.
     */
    private void showDialogReport() {
        if (adapter == null) {
            return;
        }
        if (!Pub.isListExists(adapter.getData())) {
            showDialog(new DialogModel("请确认你的只能电视或互联网盒子和手机是否在同一WiFi下").setTitle("搜不到要投屏的设备").setSureText("仍然收不到").setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            }).setCancelClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    layout_search_hint.setVisibility(View.VISIBLE);
                    tv_result_hint.setVisibility(View.GONE);
                    // Posting again after a cancel restarts the full 30-second wait; nothing
                    // removes an earlier post first, so tapping cancel twice leaves two checks
                    // queued.
                    layout_search_hint.postDelayed(searchCheck, WaitTime);
                }
            }).setCancelText("我再看看").setCancelable(true));
        }
    }

    private void showResultView() {
        if (adapter == null) {
            return;
        }
        // Hides the empty-result hint once at least one device exists and shows it when the list
        // is empty.
        if (Pub.isListExists(adapter.getData())) {
            tv_result_hint.setVisibility(View.GONE);
        } else {
            tv_result_hint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false when either argument is null. A shared non-null uid matches first; failing
     * that, equal ip and equal name both count. For example, uids "a" and "b" still match when ip
     * and name agree. TextUtils.equals treats two nulls as equal, so two devices with null ips and
     * the same name match. Any exception thrown by the getters gives false.
     */
    public static boolean isContains(LelinkServiceInfo selectInfo, LelinkServiceInfo info) {
        if (selectInfo == null || info == null) {
            return false;
        }
        try {
            if (info.getUid() != null && selectInfo.getUid() != null) {
                if (TextUtils.equals(info.getUid(), selectInfo.getUid())) {
                    return true;
                }
            }

            if (TextUtils.equals(info.getIp(), selectInfo.getIp()) && TextUtils.equals(info.getName(), selectInfo.getName())) {
                return true;
            }

        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    protected void setFromOtherList(int eventCode, List list) {
        super.setFromOtherList(eventCode, list);
        // Only code 5000 is handled here; every other code goes only to the base class.
        switch (eventCode) {
            case 5000:
                if (adapter == null) {
                    return;
                }
                // The incoming list replaces all current rows, so a device that drops out of
                // discovery disappears from the list.
                adapter.setNewData(list);
                showResultView();
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
