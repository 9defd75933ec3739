/*
 * Shows one paged list of orders for a personal or an enterprise account: unpaid, paid or
 * completed, as chosen by the WHCIHWAY argument. On the unpaid personal list the user can check
 * several orders and pay for them together. onAttach reads the arguments, and initView picks the
 * service delegate, wires the views and requests page 1. Each response is merged into mOrderList,
 * which the adapter shares, and flushButtom recomputes the pay-button count and the total from the
 * checked items. Scrolling to the bottom loads the next page, and an UPDATELIST broadcast reloads
 * from page 1.
 */
package com.raltevia.weixue.fragment.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.enterprise.order.OrderListAdapter;
import com.raltevia.weixue.activities.enterprise.CreateOrderActivity;
import com.raltevia.weixue.entity.OrderServiceDelegate;
import com.raltevia.weixue.entity.enterprise.EntOrderListEntity;
import com.raltevia.weixue.service.PersonalOrderService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class OrderListViewFragment extends BaseFragment {

    /**
     * WHCIHWAY and ISPERSONAL are read in onAttach, and WHCIHWAY must hold the exact name of a
     * WHICH_LIST constant.
     */
    public static final String      WHCIHWAY    = "WHCIHWAY";
    public static final String      ISPERSONAL  = "ISPERSONAL";
    public static final String      ChOOSENUM   = "ChOOSENUM";
    public static final String      TOTALPRICE  = "TOTALPRICE";

    /**
     * getOrderList maps NOPAY, HASPAY and COMPLETE to the status codes "C", "P" and "S" that it
     * sends to the delegate.
     */
    public enum WHICH_LIST {
        NOPAY,
        HASPAY,
        COMPLETE
    }

    WHICH_LIST                          mWhichList;
    ListView                            mOrderListView;
    LinearLayout                        mChooseAll;
    CheckBox                            mCheckBox;
    TextView                            mTotalPrice;
    Button                              mPayButton;
    OrderListAdapter                    mAdapter;
    String                              hasNoOrder = "暂无订单";
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced. The checked flags on its items drive the count, the total and the order ids.
     */
    List<EntOrderListEntity.OrderItemEntity> mOrderList;
    private boolean isPersonal = false;
    /**
     * Filled with the checked count and the list size; for example, 2 checked out of 5 loaded
     * gives "支付(2/5)".
     */
    private static final String         payFormat = "支付(%d/%d)";
    OrderServiceDelegate delegate;
    /**
     * Page number sent to the delegate, starting at 1. The scroll listener raises it and the
     * broadcast handler resets it to 1.
     */
    private int currentPage = 1;
    private boolean isCheckAll = false;

    @Override
    public void onAttach(Activity activity) {
        // The arguments are read before super.onAttach, and valueOf throws if WHCIHWAY is missing
        // or is not a constant name.
        Bundle bundle = getArguments();
        mWhichList = WHICH_LIST.valueOf(bundle.getString(WHCIHWAY));
        isPersonal = bundle.getBoolean(ISPERSONAL);
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_list_layout, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Personal accounts use PersonalOrderService and all others use EnterpriseService; the
        // chosen one serves every later list request.
        if (!isPersonal) {
            delegate  = new EnterpriseService(getActivity());
        } else {
            delegate = new PersonalOrderService(getActivity());
        }
        mOrderListView = (ListView) view.findViewById(R.id.order_list_lv);
        mChooseAll = (LinearLayout) view.findViewById(R.id.choose_all_ll);
        mCheckBox = (CheckBox) view.findViewById(R.id.choose_ck);

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking the box gives every loaded order the same state, then redraws the rows
                // and refreshes the button and the total.
                if (mAdapter != null) {
                    setListCheck(b);
                    mAdapter.notifyDataSetChanged();
                    flushButtom();
                }
            }
        });

        mTotalPrice = (TextView) view.findViewById(R.id.total_price_tv);
        mPayButton = (Button) view.findViewById(R.id.pay_bt);
        mPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes on only when at least one order is checked and their total is positive,
                // which also ensures getChcekOrderId has a trailing comma to strip.
                if (getChcekNum() > 0 && getChcekPrice() > 0) {
                    Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
                    intent.putExtra("WOWHERE", 1);
                    // ISFROMENT is true for enterprise lists, ORDER_ID carries the checked ids
                    // joined by commas, and ORDER_PRICE carries the float total as text.
                    intent.putExtra("ISFROMENT", !isPersonal);
                    intent.putExtra("ORDER_ID", getChcekOrderId());
                    intent.putExtra("ORDER_NAME", "合并支付");
                    intent.putExtra("ORDER_DECRIBE", "合并支付");
                    intent.putExtra("ORDER_PRICE", Float.valueOf(getChcekPrice()).toString());
                    startActivity(intent);
                }
            }
        });
        // The select-all row appears only for a personal unpaid list, which is also the only case
        // where getOrderList makes the rows checkable.
        if (isPersonal && mWhichList == WHICH_LIST.NOPAY) {
            mChooseAll.setVisibility(View.VISIBLE);
        } else {
            mChooseAll.setVisibility(View.GONE);
        }

        mOrderList = new ArrayList<EntOrderListEntity.OrderItemEntity>();
        mAdapter = new OrderListAdapter(mWhichList, mOrderList, getActivity(), isPersonal);
        // The adapter notifies this observer so that the button text and the total follow changes
        // made inside the adapter.
        mAdapter.addObserver(new Observer() {
            @Override
            public void update(Observable observable, Object o) {
                flushButtom();
            }
        });

        mOrderListView.setAdapter(mAdapter);
        mOrderListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                int lastItem = mAdapter.getCount() - 1;
                // Loads the next page when scrolling stops with the last row visible; setting
                // isClear to false makes that response append instead of replace.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && absListView.getLastVisiblePosition() == lastItem)
                {
                    isClear = false;
                    currentPage++;
                    getOrderList();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        ViewUtils.setEmptyView(mOrderListView, hasNoOrder);
        getOrderList();
    }

    /**
     * Decides whether the next response replaces the list. It is false until the first response
     * and after a scroll-triggered load, and true after any completed response.
     */
    private boolean isClear;
    public void getOrderList() {
        switch (mWhichList) {
            case NOPAY:
                if (isPersonal) {
                    mAdapter.setCheckable(true);
                }
                getOrderList("C");
                break;
            case HASPAY:
                getOrderList("P");
                break;
            case COMPLETE:
                getOrderList("S");
                break;
            default:
                break;
        }
    }

    private void getOrderList(String style) {
        delegate.getOrderList(
                style,
                String.valueOf(currentPage),
                new SplitSimpleServiceCallback<EntOrderListEntity>()
                {
                    @Override
                    public void callOnUiThread(EntOrderListEntity returnObject) {
                        // For example, the first load (isClear false) appends page 1 and a scroll
                        // appends page 2; isClear is then true, so a refresh from page 1 replaces
                        // all rows.
                        if (isClear) {
                            mOrderList.clear();
                        }
                        isClear = true;
                        if (returnObject != null && returnObject.getOrder() != null) {
                            mOrderList.addAll(returnObject.getOrder());
                        }
                        mAdapter.notifyDataSetChanged();
                        flushButtom();
                    }
                });
    }

    private void flushButtom() {
        // Recounts from mOrderList on every call instead of keeping a running tally, so the
        // figures stay right after clears and appends.
        String payString = String.format(payFormat, getChcekNum(), mOrderList.size());
        mPayButton.setText(payString);
        LogUtil.d("debug", "getChcekPrice === " + String.valueOf(getChcekPrice()));
        mTotalPrice.setText(String.valueOf(getChcekPrice()));
    }


    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        // Expects each delivered intent to carry an "action" extra. UPDATELIST resets to page 1
        // and reloads, and the old rows are cleared when isClear is true, as it is after any
        // completed response.
        if (intent.getStringExtra("action").equals("UPDATELIST")) {
            currentPage=1;
            getOrderList();
        }
        super.handlerBoradCastReceiver(intent);
    }

    private void setListCheck(boolean b) {
        for (EntOrderListEntity.OrderItemEntity entity: mOrderList) {
            entity.setChecked(b);
        }
    }

    private int getChcekNum() {
        int num = 0;
        for (EntOrderListEntity.OrderItemEntity entity: mOrderList) {
            num = entity.isChecked()?num+1:num;
        }
        return num;
    }

    private float getChcekPrice() {
        BigDecimal price = BigDecimal.ZERO;
        for (EntOrderListEntity.OrderItemEntity entity: mOrderList) {
            // Each checked amount is formatted by StringUtils.formatPrice, parsed as a Float and
            // turned back into text for BigDecimal, so the sum is exact. For example, checked
            // amounts of 10.5 and 3 give 13.5, which is returned as a float.
            price = entity.isChecked()?price.add(new BigDecimal(String.valueOf(Float.valueOf(StringUtils.formatPrice(entity.getPay_amount()))))):price;
        }
        return price.floatValue();
    }

    private String getChcekOrderId() {
        String order_id = "";
        for (EntOrderListEntity.OrderItemEntity entity: mOrderList) {
            // Builds "id1,id2," and then drops the last character, so callers must make sure at
            // least one item is checked or substring gets a negative end.
            order_id = entity.isChecked()?order_id+entity.getOrder_id()+",":order_id;
        }
        return order_id.substring(0, order_id.length() - 1);
    }
}
