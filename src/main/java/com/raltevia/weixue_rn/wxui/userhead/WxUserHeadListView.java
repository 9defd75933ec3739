/*
 * Lays out contacts as a horizontal row of head views of a fixed size. init reads the item size
 * and margins from attributes, then builds an adapter whose items are WxUserHeadView instances,
 * each filled with its contact. putList replaces the data and, when the hide-when-empty flag is
 * set, switches visibility to match. A tap on any item calls the one shared listener, with no
 * position passed.
 */
package com.raltevia.weixue_rn.wxui.userhead;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.util.List;

/**
 * 自定义控件
 */
public class WxUserHeadListView extends RecyclerView {

    /**
     * When true, the row starts hidden and is shown only while putList has items.
     */
    boolean child_nodata_gone;

    public WxUserHeadListView(Context context) {
        super(context);
        init(context, null);
    }

    public WxUserHeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WxUserHeadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // Every constructor calls init. The one-argument constructor passes null attrs, so all the
        // defaults below apply.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WxImageListView);

        // Defaults are in pixels: a 20×20 item with no side margins.
        int child_width = (int) a.getDimension(R.styleable.WxImageListView_child_width, 20);
        int child_height = (int) a.getDimension(R.styleable.WxImageListView_child_height, 20);


        int child_maggin_left = (int) a.getDimension(R.styleable.WxImageListView_child_maggin_left, 0);
        int child_maggin_right = (int) a.getDimension(R.styleable.WxImageListView_child_maggin_right, 0);
        a.getBoolean(R.styleable.WxImageListView_child_round, true);
        child_nodata_gone = a.getBoolean(R.styleable.WxImageListView_child_nodata_gone, false);
        a.recycle();

        if (child_nodata_gone) {
            setVisibility(GONE);
        }

        RecyclerViewUtils.initHorizotalRecyclerView(this, context);
        // The row size and margins are captured once here, so later attribute changes do not reach
        // items that are created after this point.
        adapter = new EasyAdapter<HttpContacts, com.raltevia.common.tool.recycleview.ViewHolder>(context, 0) {
            @Override
            public com.raltevia.common.tool.recycleview.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                WxUserHeadView student = new WxUserHeadView(context);
                // Only the left and right margins are set; vertical spacing comes from the item
                // view itself.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(child_width, child_height);
                layoutParams.setMargins(child_maggin_left, 0, child_maggin_right, 0);
                student.setLayoutParams(layoutParams);
                com.raltevia.common.tool.recycleview.ViewHolder holder = new com.raltevia.common.tool.recycleview.ViewHolder(student);
                student.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap is ignored when no listener is set.
                        if (mListener != null) {
                            mListener.imageClick();
                        }
                    }
                });
                return holder;
            }

            @Override
            public void convert(com.raltevia.common.tool.recycleview.ViewHolder holder, HttpContacts data, int position) {
                WxUserHeadView studentHeadView = (WxUserHeadView) holder.getConvertView();
                // Each bind redraws the recycled head view from its contact.
                studentHeadView.show(data);
            }
        };
        setAdapter(adapter);
        // With nested scrolling off, the row does not pass scroll events up to an enclosing
        // scrolling parent.
        setNestedScrollingEnabled(false);
    }

    public void putList(List<HttpContacts> list) {
        // An empty or missing list hides the row only when child_nodata_gone is set; otherwise
        // visibility is left alone.
        if (Pub.isListExists(list)) {
            if (child_nodata_gone) {
                setVisibility(VISIBLE);
            }
        } else {
            if (child_nodata_gone) {
                setVisibility(GONE);
            }
        }

        // init assigns the adapter from every constructor, so this check only matters if putList
        // runs before init, for example during super construction.
        if (adapter != null) {
            adapter.putList(list);
        }

    }

    EasyAdapter<HttpContacts, com.raltevia.common.tool.recycleview.ViewHolder> adapter;

    public interface ImageClickListener {
        void imageClick();
    }

    private ImageClickListener mListener;

    public ImageClickListener getListener() {
        return mListener;
    }

    public void setListener(ImageClickListener listener) {
        mListener = listener;
    }


}
