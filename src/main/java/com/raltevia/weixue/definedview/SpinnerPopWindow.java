/*
 * Shows a drop-down list in a focusable popup that closes on outside touches. It is sized to most
 * of the screen width and at most half the screen height. setAdapter must be called to size the
 * height from the list contents, and item clicks go straight to the inner ListView.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.ViewUtils;

/**
 * SpinnerView 弹框
 */
public class SpinnerPopWindow extends PopupWindow {
    ListView spinnerLv;
    Context mContext;
    /**
     * Fraction of the screen width left out of the popup width.
     */
    double pddingScale = 0.055;

    public SpinnerPopWindow(Context context) {
        super(context);
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.pop_spinner_layout, null);
        spinnerLv = (ListView) v.findViewById(R.id.pop_spinner_lv);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_border));
        setContentView(v);
        setFocusable(true);
        setOutsideTouchable(true);
        // Width is the screen width minus 5.5%: for a 1080 px screen, 1080 - 59.4 = 1020.6,
        // truncated to 1020.
        setWidth(Double.valueOf(
                ViewUtils.getScreenWidth(context)
                        - ViewUtils.getScreenWidth(context) * pddingScale).intValue());
    }

    public void setAdapter(BaseAdapter adapter) {
        spinnerLv.setAdapter(adapter);
        // Caps the popup at half the screen height: on a 1920 px screen a list reported taller
        // than 960 px gets 960 and scrolls, and a shorter list gets its own height.
        if (ViewUtils.getViewHeight(spinnerLv) > ViewUtils.getScreenHeight(mContext) - ViewUtils.getScreenHeight(mContext) * 0.5) {
            setHeight(Double.valueOf(ViewUtils.getScreenHeight(mContext) - ViewUtils.getScreenHeight(mContext) * 0.5).intValue());
        } else {
            setHeight(ViewUtils.getViewHeight(spinnerLv));
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        spinnerLv.setOnItemClickListener(listener);
    }
}
