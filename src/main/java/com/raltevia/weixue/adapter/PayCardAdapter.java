/*
 * Lists payment cards as CheckBox rows that show the remaining number of uses. A tap on a row
 * leaves only that card checked, refreshes the list and passes the card to the registered
 * Observer. setCheckable switches whether the rows are enabled. The check state lives in the Card
 * objects of the caller's list.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.raltevia.weixue.entity.enterprise.PayCardInfoEntity;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 付款时可用的学习卡：每行一张卡和剩余次数，单选。可选（setCheckable）时勾一张卡会取消其他卡，
 * 并通知观察者（页面据此改为学习卡支付）；不可选时各行不能勾
 */
public class PayCardAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<PayCardInfoEntity.Card> mCards;
    private boolean mCheckable = true;
    private Observer mObserver;
    /**
     * java.util.Observable delivers to observers only after setChanged, so this subclass calls it
     * on every notifyObservers; without it the observer would never hear of a tap.
     */
    private final Observable mObservable = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    };

    /** 直接用页面的列表 cards */
    public PayCardAdapter(Context context, List<PayCardInfoEntity.Card> cards) {
        mContext = context;
        mCards = cards;
    }

    /**
     * Replaces the previous observer, so at most one observer is registered through this method.
     */
    public void setObserver(Observer observer) {
        if (mObserver != null) {
            mObservable.deleteObserver(mObserver);
        }
        mObserver = observer;
        mObservable.addObserver(observer);
    }

    public void setCheckable(boolean checkable) {
        mCheckable = checkable;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCards.size();
    }

    @Override
    public PayCardInfoEntity.Card getItem(int position) {
        return mCards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckBox row = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(mContext);
        int pad = DensityUtils.dip2px(mContext, 10);
        row.setPadding(pad, pad, pad, pad);
        final PayCardInfoEntity.Card card = getItem(position);
        row.setText("学习卡（剩余 " + card.getLast_num() + " 次）");
        row.setOnClickListener(null);
        row.setChecked(card.isChecked());
        // Disabled rows ignore taps, so neither the click handler nor the observer runs while
        // checkable is false.
        row.setEnabled(mCheckable);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (PayCardInfoEntity.Card c : mCards) {
                    // Cards are compared by identity, so only the exact card object tapped stays
                    // checked.
                    c.setIsChecked(c == card);
                }
                // A tap on a CheckBox also toggles its own box, so tapping the card that is
                // already checked would untick it on screen; the refresh redraws every row from
                // the model, where that card stays checked and the others are cleared.
                notifyDataSetChanged();
                mObservable.notifyObservers(card);
            }
        });
        return row;
    }
}
