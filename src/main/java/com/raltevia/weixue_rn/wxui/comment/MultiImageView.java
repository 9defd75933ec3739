/*
 * Lays out PhotoInfo images as a vertical stack of rows built by setList: a single image becomes
 * one large square, and more images go three per row as equal squares separated by a 4dp gap. Each
 * image loads its URL through WxImageView and reports its list index on click.
 */
package com.raltevia.weixue_rn.wxui.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.raltevia.old.WxImageView;

import java.util.List;

/**
 * 动态里的图片九宫格：一张时大图，多张时每行三张
 */
public class MultiImageView extends LinearLayout {
    private static final int PER_ROW = 3;
    private List<PhotoInfo> list;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setList(List<PhotoInfo> list) {
        this.list = list;
        removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Before the first layout getWidth is 0, so two thirds of the screen width is used
        // instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels * 2 / 3;
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        if (list.size() == 1) {
            // A single image is a square two thirds of the width; at width 720 it is 480 by 480.
            addView(imageView(0, width * 2 / 3, width * 2 / 3, 0));
            return;
        }
        // Three cells and two gaps fill the width; at width 720 and density 3 the gap is 12 and
        // each cell is 232.
        int size = (width - gap * (PER_ROW - 1)) / PER_ROW;
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Rows after the first get a gap above them, and in each row the first cell gets
                // no left margin.
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            // row is never null here, because index 0 always opens a row first.
            row.addView(imageView(i, size, size, i % PER_ROW == 0 ? 0 : gap));
        }
    }

    private View imageView(final int position, int width, int height, int leftMargin) {
        WxImageView imageView = new WxImageView(getContext());
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = leftMargin;
        imageView.setLayoutParams(params);
        // Reads from list, so list must be assigned before any image view is built.
        imageView.show(list.get(position).getUrl());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return imageView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
