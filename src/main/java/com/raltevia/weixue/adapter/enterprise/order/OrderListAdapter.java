/*
 * Lists orders from the page's list as rows built in code: a checkbox, the goods image, and text
 * with the name, optional seller and paid amount. The checkbox appears only when checking is
 * enabled and the list is the unpaid one. Ticking it writes the state into the order and notifies
 * the observers registered through addObserver, passing that order. The seller text is the seller
 * name for personal lists and the enterprise name otherwise.
 */
package com.raltevia.weixue.adapter.enterprise.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.enterprise.EntOrderListEntity;
import com.raltevia.weixue.fragment.pay.OrderListViewFragment;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 订单列表：商品图、名称、卖家和实付金额。可勾选（setCheckable，个人待付款）时行首有勾选框，
 * 勾选改变后通知观察者（页面据此更新合计）
 */
public class OrderListAdapter extends BaseAdapter {

    private final OrderListViewFragment.WHICH_LIST mWhichList;
    private final List<EntOrderListEntity.OrderItemEntity> mOrders;
    private final Context mContext;
    private final boolean mPersonal;
    private boolean mCheckable;
    /**
     * java.util.Observable delivers only after setChanged, so this override sets it on every call;
     * without it observers would never hear of a tick.
     */
    private final Observable mObservable = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    };

    /** 直接用页面的列表 orders */
    public OrderListAdapter(OrderListViewFragment.WHICH_LIST whichList, List<EntOrderListEntity.OrderItemEntity> orders,
                            Context context, boolean personal) {
        mWhichList = whichList;
        mOrders = orders;
        mContext = context;
        mPersonal = personal;
    }

    public void addObserver(Observer observer) {
        // Observers receive the order whose box was clicked as the argument.
        mObservable.addObserver(observer);
    }

    public void setCheckable(boolean checkable) {
        mCheckable = checkable;
        // Refreshes rows so the checkbox visibility follows the new flag.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mOrders.size();
    }

    @Override
    public EntOrderListEntity.OrderItemEntity getItem(int position) {
        return mOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are built once as [checkbox, image, text], and the bind code reads children by
        // these indices.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            int pad = DensityUtils.dip2px(mContext, 10);
            row.setPadding(pad, pad, pad, pad);
            row.addView(new CheckBox(mContext));
            int size = DensityUtils.dip2px(mContext, 60);
            row.addView(new ImageView(mContext), new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(mContext);
            text.setPadding(pad, 0, 0, 0);
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        final EntOrderListEntity.OrderItemEntity order = getItem(position);
        CheckBox box = (CheckBox) row.getChildAt(0);
        box.setVisibility(mCheckable && mWhichList == OrderListViewFragment.WHICH_LIST.NOPAY ? View.VISIBLE : View.GONE);
        // The old listener, bound to whichever order this reused row last showed, is dropped
        // before the state is restored from the current order.
        box.setOnClickListener(null);
        box.setChecked(order.isChecked());
        // A new listener on each bind captures this position's order, so a reused row never
        // toggles a different order.
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is updated before observers are notified, so observers that compute
                // totals read the new state.
                order.setChecked(((CheckBox) v).isChecked());
                mObservable.notifyObservers(order);
            }
        });
        ImageLoader2.displayImage(order.getGoods_img(), (ImageView) row.getChildAt(1), R.drawable.no_lesson);
        // Example: a personal list with seller Shop, name Course and amount 99 gives three lines,
        // Course, Shop and ￥99. A null seller drops its line.
        String seller = mPersonal ? order.getSeller_name() : order.getEnt_name();
        ((TextView) row.getChildAt(2)).setText(order.getName() + (seller == null ? "" : "\n" + seller)
                + "\n￥" + order.getPay_amountYuan());
        return row;
    }
}
