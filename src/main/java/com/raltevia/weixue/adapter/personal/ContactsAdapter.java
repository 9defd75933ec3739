/*
 * Backs a list of frequent contacts in which each row is a horizontal LinearLayout holding a
 * CheckBox and one TextView. The CheckBox is hidden unless the adapter is checkable, and the
 * TextView shows name and phone plus an optional company/job line. Ticking a box goes through
 * setChecked, which writes isChoosed on the caller's contact object, redraws the list, and then
 * sends the new number of chosen contacts to every registered Observer.
 */
package com.raltevia.weixue.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.entity.MeEditContactManagerEntity;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 常用联系人：每行姓名、手机号和公司职位。可选（checkable）时行首有勾选框，选中记在联系人的
 * isChoosed 上，每次改变通知观察者当前选中的人数
 */
public class ContactsAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<MeEditContactManagerEntity.Contacts> mContacts;
    private final boolean mCheckable;
    /**
     * java.util.Observable ignores notifyObservers unless its changed flag is set, and setChanged
     * is protected, so this subclass sets the flag itself before each notification.
     */
    private final Observable mObservable = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    };

    /** 直接用页面的列表 contacts */
    public ContactsAdapter(Context context, List<MeEditContactManagerEntity.Contacts> contacts, boolean checkable) {
        mContext = context;
        mContacts = contacts;
        mCheckable = checkable;
    }

    public void addObserver(Observer observer) {
        mObservable.addObserver(observer);
    }

    /**
     * The position must be valid for the list, or get throws. The count is rescanned after the
     * redraw: for example, with three contacts of which two are chosen, observers receive 2.
     */
    public void setChecked(int position, boolean checked) {
        mContacts.get(position).isChoosed = checked;
        notifyDataSetChanged();
        mObservable.notifyObservers(checkedCount());
    }

    private int checkedCount() {
        int count = 0;
        for (MeEditContactManagerEntity.Contacts c : mContacts) {
            if (c.isChoosed) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getCount() {
        return mContacts.size();
    }

    @Override
    public MeEditContactManagerEntity.Contacts getItem(int position) {
        return mContacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cast assumes every recycled view was built here. Child 0 is the CheckBox and child 1
        // the text, and the binding below depends on that order.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            int pad = DensityUtils.dip2px(mContext, 10);
            row.setPadding(pad, pad, pad, pad);
            CheckBox box = new CheckBox(mContext);
            box.setVisibility(mCheckable ? View.VISIBLE : View.GONE);
            row.addView(box);
            TextView text = new TextView(mContext);
            row.addView(text);
        }
        MeEditContactManagerEntity.Contacts contact = getItem(position);
        // Company and job are joined with a space and then trimmed. For example, a null company
        // with job "Engineer" gives " Engineer", shown as "Engineer"; if both are null the text
        // stays empty and no second line is added.
        String company = (contact.getCompany() == null ? "" : contact.getCompany())
                + (contact.getJob() == null ? "" : " " + contact.getJob());
        ((TextView) row.getChildAt(1)).setText(contact.getName() + "  " + contact.getPhone()
                + (company.trim().isEmpty() ? "" : "\n" + company.trim()));
        CheckBox box = (CheckBox) row.getChildAt(0);
        // The old listener is removed first so that restoring the checked state on a recycled row
        // does not fire the previous row's listener and write into the wrong contact.
        box.setOnCheckedChangeListener(null);
        box.setChecked(contact.isChoosed);
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setChecked(position, isChecked);
            }
        });
        return row;
    }
}
