/*
 * A counter widget inflated from a layout with plus and minus text views beside a number. Clicks
 * change currentNum, which never drops below zero, and write it into the number view; getNumber
 * parses that text back. canChange switches editing: when it is off, the buttons are hidden,
 * clicks are ignored and the count is shown with a "人" suffix.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;

public class OrderNumPicker extends LinearLayout {

    private Context mContext;
    private TextView mAddTv;
    private TextView mReduceTv;
    private TextView mJoinNumTv;
    /**
     * When false, clicks are ignored and the count is shown with the suffix.
     */
    private boolean mIsCanChange = true;
    /**
     * The count is kept apart from the displayed text. setNumber changes only the text, so the
     * next click continues from this value.
     */
    int currentNum = 0;

    public OrderNumPicker(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public OrderNumPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public OrderNumPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        initView();
        initListener();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.order_num_pricker, this);
        mAddTv = (TextView) findViewById(R.id.add_tv);
        mReduceTv = (TextView) findViewById(R.id.reduce_tv);
        mJoinNumTv = (TextView) findViewById(R.id.join_tv);
    }

    private void initListener() {
        mAddTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsCanChange) {
                    addOrReduce(true);
                }
            }
        });

        mReduceTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsCanChange) {
                    addOrReduce(false);
                }
            }
        });
    }

    /**
     * The watcher fires on every text change, including clicks, setNumber and canChange.
     */
    public void setChangeTextWatcher(TextWatcher watcher) {
        mJoinNumTv.addTextChangedListener(watcher);
    }

    private void addOrReduce(boolean isAdd) {
        if (isAdd) currentNum ++;
        else currentNum --;
        // A decrement at zero is undone, so the count stays at 0 or above.
        if (currentNum < 0) currentNum = 0;
        if (!mIsCanChange) mJoinNumTv.setText(String.valueOf(currentNum) + "人");
        else mJoinNumTv.setText(String.valueOf(currentNum));
    }

    public String getNumberStr() {
        // An empty view reads as "0"; otherwise the raw text is returned, including any suffix set
        // by canChange.
        return TextUtils.isEmpty(mJoinNumTv.getText().toString()) ? "0" : mJoinNumTv.getText().toString();
    }

    public int getNumber() {
        // Integer.valueOf throws NumberFormatException on text that is not a number, such as a
        // count with the suffix.
        return Integer.valueOf(getNumberStr());
    }

    public void setNumber(String number) {
        mJoinNumTv.setText(String.valueOf(number));
    }

    public void canChange(boolean isCanChange) {
        this.mIsCanChange = isCanChange;
        if (!mIsCanChange) {
            mAddTv.setVisibility(GONE);
            mReduceTv.setVisibility(GONE);
            mJoinNumTv.setText(String.valueOf(currentNum) + "人");
        } else {
            mAddTv.setVisibility(VISIBLE);
            mReduceTv.setVisibility(VISIBLE);
            mJoinNumTv.setText(String.valueOf(currentNum));
        }
    }
}
