/*
 * Shows a drop-down popup of selectable tag chips laid out by a FlowLayout inside a ScrollView.
 * setTagListData stores the list, clears the selection and rebuilds the chips, while
 * clearAllSelect only clears the selection and rebuilds. Every rebuild goes through refresh, which
 * recreates all chips from tags and selected, so those two fields are the only state the chips
 * reflect. A chip click records its index and rebuilds, then notifies the constructor's click
 * listener and then the tag-select listener.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.wxui.flowlayout.FlowLayout;

import java.util.List;

/**
 * 筛选菜单弹窗：标签按流式排列，点一个标签选中并回调
 */
public class MenuPopWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    private final FlowLayout tagLayout;
    private final View.OnClickListener onClickListener;
    private List<HttpTagList> tags;
    /**
     * Index into tags of the highlighted chip; -1 means no chip is highlighted.
     */
    private int selected = -1;
    private OnTagSelectListerner onTagSelectListerner;

    public MenuPopWindow(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        int padding = dp(12);
        tagLayout = new FlowLayout(context);
        tagLayout.setPadding(padding, padding, padding, padding);
        tagLayout.setBackgroundColor(Color.WHITE);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(tagLayout);
        // The fourth argument makes the popup focusable; with the background drawable and
        // outside-touchable flag set below, touches outside the content dismiss it.
        popupWindow = new PopupWindow(scrollView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popupWindow.setOutsideTouchable(true);
    }

    public void setOnTagSelectListerner(OnTagSelectListerner listener) {
        this.onTagSelectListerner = listener;
    }

    public void setTagListData(List<HttpTagList> tags) {
        this.tags = tags;
        selected = -1;
        refresh();
    }

    public void clearAllSelect() {
        selected = -1;
        refresh();
    }

    /**
     * Offsets are in pixels relative to the anchor's bottom-left corner, as
     * PopupWindow.showAsDropDown defines them.
     */
    public void show(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void refresh() {
        // Old chips are dropped on every call, so a null tag list leaves the layout empty.
        tagLayout.removeAllViews();
        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            // Captured per chip so each click handler reports its own index.
            final int position = i;
            TextView tag = new TextView(context);
            tag.setText(tags.get(i).getName());
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(dp(12), dp(5), dp(12), dp(5));
            boolean isSelected = i == selected;
            // Only the chip whose index equals selected gets the main color and the "on"
            // background; with selected at -1 every chip uses gray1.
            tag.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.main : R.color.gray1));
            tag.setBackgroundResource(isSelected ? R.drawable.button_halfround_board_on : R.drawable.button_halfround_gray1_board_on);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 10dp right and bottom margins space chips along a row and between flow rows.
            params.rightMargin = params.bottomMargin = dp(10);
            tag.setLayoutParams(params);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refreshing before the callbacks means listeners run with the new highlight
                    // already in place; the popup itself is not dismissed here.
                    selected = position;
                    refresh();
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                    if (onTagSelectListerner != null) {
                        // Reads from the list reference held now, so changes made to that list
                        // after setTagListData show up here.
                        onTagSelectListerner.onTagSelect(tags.get(position));
                    }
                }
            });
            tagLayout.addView(tag);
        }
    }

    /**
     * Converts dp to pixels and truncates toward zero; with density 2.75, dp(12) gives 33.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public interface OnTagSelectListerner {
        void onTagSelect(HttpTagList data);
    }
}
