/*
 * Builds a row of stat cells from parallel lists of values, names and optional descriptions,
 * inflating each cell from one item layout. setData always lays out exactly four equal-width
 * cells, while setAverageData lays out one cell per value. setImproveItem and setPracticeItem turn
 * a HttpImproveItem into the three lists and pass them to setData. A click on a filled cell
 * reports its index to the listener in mOnItemClickListeners, which is read at click time, so it
 * may be set before or after the data.
 */
package com.raltevia.weixue_rn.vp.company.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpImproveItem;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class FourTabView extends LinearLayout {

    public FourTabView(Context context) {
        super(context);
        init(context);
    }

    public FourTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FourTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setAverageData(List<String> value, List<String> name) {
        setAverageData(value, name, null);
    }

    private void setAverageData(List<String> value, List<String> name, List<String> desc) {
        // Clearing first makes repeated calls replace the cells instead of appending to them; a
        // null or empty value list leaves the row empty.
        removeAllViews();
        if (!Pub.isListExists(value)) {
            return;
        }
        // One cell per value, so name needs at least value.size() entries.
        for (int i = 0; i < value.size(); i++) {
            View view = View.inflate(getContext(), R.layout.fourtabview_item, null);
            WxTextView tvValue = (WxTextView) UIUtil.dom(view, R.id.fourtabview_item_value);
            WxTextView tvName = (WxTextView) UIUtil.dom(view, R.id.fourtabview_item_name);
            WxTextView tvDesc = (WxTextView) UIUtil.dom(view, R.id.fourtabview_item_desc);

            tvValue.setMyText(value.get(i));
            tvName.setMyText(name.get(i));

            if (Pub.isListExists(desc) && Pub.isStringExists(desc.get(i))) {
                tvDesc.setMyText(desc.get(i));
                tvDesc.setVisibility(View.VISIBLE);
            }

            // Copy of i that the click listener captures, so each cell reports its own position.
            int finalI = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListeners != null) {
                        mOnItemClickListeners.onClick(finalI);
                    }
                }
            });

            // A zero size with weight 1 gives each cell an equal share of the width when the row
            // runs horizontally, whatever its text length.
            LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            view.setLayoutParams(lp);
            addView(view);
        }
    }

    public void setData(List<String> value, List<String> name) {
        setData(value, name, null);
    }

    public void setData(List<String> value, List<String> name, List<String> desc) {
        removeAllViews();
        if (!Pub.isListExists(value)) {
            return;
        }
        // The loop always runs four times, so with two values cells 2 and 3 are inflated but left
        // blank and unclickable, and every cell stays a quarter wide; values past the fourth are
        // ignored.
        for (int i = 0; i < 4; i++) {
            View view = View.inflate(getContext(), R.layout.fourtabview_item, null);
            if (i < value.size()) {
                WxTextView tvValue = (WxTextView) UIUtil.dom(view, R.id.fourtabview_item_value);
                WxTextView tvName = (WxTextView) UIUtil.dom(view, R.id.fourtabview_item_name);
                WxTextView tvDesc = (WxTextView) UIUtil.dom(view, R.id.fourtabview_item_desc);

                tvValue.setMyText(value.get(i));
                tvName.setMyText(name.get(i));

                // A description shows only when the list exists and its entry at i is non-empty;
                // otherwise the freshly inflated tvDesc keeps the visibility its layout gives it.
                if (Pub.isListExists(desc) && Pub.isStringNotEmpty(desc.get(i))) {
                    tvDesc.setMyText(desc.get(i));
                    tvDesc.setVisibility(View.VISIBLE);
                }

                int finalI = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListeners != null) {
                            mOnItemClickListeners.onClick(finalI);
                        }
                    }
                });
            }
            LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            view.setLayoutParams(lp);
            addView(view);
        }
    }

    public void setImproveItem(HttpImproveItem httpImproveItem) {

        // Each count gets its unit suffix, e.g. an improve_num of 5 becomes "5次"; the null
        // description entries leave the middle two cells without a note.
        setData(new ArrayList<>(Arrays.asList(
                String.format("%s次", httpImproveItem.getImprove_num()),
                String.format("%s次", httpImproveItem.getScore_num()),
                String.format("%s人", httpImproveItem.getPartake_num()),
                String.format("%s分", httpImproveItem.getAvg_score())
        )), new ArrayList<>(Arrays.asList(
                "改进次数", "已评估次数", "参与人数", "改进平均得分"
        )), new ArrayList<>(Arrays.asList(
                "(含待评估)", null, null, "(仅已评估)"
        )));
    }

    /**
     * Same four cells as setImproveItem, but the first shows the response count and the labels
     * refer to practice.
     */
    public void setPracticeItem(HttpImproveItem httpImproveItem) {
        setData(new ArrayList<>(Arrays.asList(
                String.format("%s次", httpImproveItem.getResponse_num()),
                String.format("%s次", httpImproveItem.getScore_num()),
                String.format("%s人", httpImproveItem.getPartake_num()),
                String.format("%s分", httpImproveItem.getAvg_score())
        )), new ArrayList<>(Arrays.asList(
                "练习次数", "已评估次数", "参与人数", "练习平均得分"
        )), new ArrayList<>(Arrays.asList(
                "(含待评分)", null, null, "(仅已评分)"
        )));
    }

    private void init(Context context) {
    }


    public interface OnItemClickListener {
        public void onClick(int position);
    }

    OnItemClickListener mOnItemClickListeners;

    /**
     * Passing null stops click reporting, because the cell listeners check this field on every
     * click.
     */
    public void setOnItemClickListeners(OnItemClickListener mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }
}
