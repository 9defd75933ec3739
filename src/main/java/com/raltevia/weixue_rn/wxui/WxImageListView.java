/*
 * A horizontal RecyclerView that shows a list of image strings, each in a WxImageView sized from
 * XML attributes. init reads the sizes, margins, rounding and hide-when-empty flag. It then sets
 * the horizontal layout and builds an EasyAdapter, which creates each image view in code and calls
 * show with the item string. putList passes the data to the adapter and, when the flag is set,
 * shows or hides the list. A tap on any image calls one shared listener, with no position passed.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

import java.util.List;

public class WxImageListView extends RecyclerView {

    EasyAdapter<String, com.raltevia.common.tool.recycleview.ViewHolder> adapter;

    public WxImageListView(Context context) {
        super(context);
        init(context, null);
    }

    public WxImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WxImageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs){

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WxImageListView);
        // Dimensions are read in pixels and truncated to int. An absent attribute gives 0, which
        // means a zero-size child.
        final int child_width = (int)typedArray.getDimension(R.styleable.WxImageListView_child_width, 0);
        final int child_height = (int)typedArray.getDimension(R.styleable.WxImageListView_child_height, 0);
        final int child_maggin_left = (int)typedArray.getDimension(R.styleable.WxImageListView_child_maggin_left,0);
        final int child_maggin_right = (int)typedArray.getDimension(R.styleable.WxImageListView_child_maggin_right,0);
        // Children are round unless the attribute says false.
        final boolean child_round = typedArray.getBoolean(R.styleable.WxImageListView_child_round,true);
        child_nodata_gone = typedArray.getBoolean(R.styleable.WxImageListView_child_nodata_gone,false);

        typedArray.recycle();

        // Starts hidden so that an empty list takes no space until putList gets data.
        if(child_nodata_gone){
            setVisibility(GONE);
        }

        RecyclerViewUtils.initHorizotalRecyclerView(this, context);

        // The layout id 0 is unused because onCreateDataViewHolder builds its views directly.
        adapter = new EasyAdapter<String, com.raltevia.common.tool.recycleview.ViewHolder>(context, 0) {

            @Override
            public com.raltevia.common.tool.recycleview.ViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {

                final WxImageView wxImageView = new WxImageView(context);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(child_width, child_height);
                // Only horizontal margins are set, and top and bottom stay 0.
                layoutParams.setMargins(child_maggin_left,0,child_maggin_right, 0);

                wxImageView.setLayoutParams(layoutParams);

                com.raltevia.common.tool.recycleview.ViewHolder viewHolder = new com.raltevia.common.tool.recycleview.ViewHolder(wxImageView);

                if(child_round)
                    wxImageView.setCircle(true);
                wxImageView.setPlaceholderImage(R.drawable.pic_default_avatar_xh);
                wxImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so one set after the items are built
                        // still works.
                        if(mListener != null)
                            mListener.imageClick();
                    }
                });

                return viewHolder;
            }

            @Override
            public void convert(com.raltevia.common.tool.recycleview.ViewHolder viewHolder, String item, int position) {
                ((WxImageView)viewHolder.getConvertView()).show(item);
            }
        };

        setAdapter(adapter);

        setNestedScrollingEnabled(false);
    }

    boolean child_nodata_gone;

    /**
     * Visibility changes only when child_nodata_gone is true. With the flag set, an empty list
     * hides the view and a later non-empty list shows it again.
     */
    public void putList(List<String> datas){

        if(Pub.isListExists(datas)){
            if(child_nodata_gone)
                setVisibility(VISIBLE);
        }else {
            if(child_nodata_gone)
                setVisibility(GONE);
        }

        if(adapter != null){
            adapter.putList(datas);
        }
    }

    public interface ImageClickListener{
        public void imageClick();
    }

    private ImageClickListener mListener;

    public ImageClickListener getListener() {
        return mListener;
    }

    public void setListener(ImageClickListener mListener) {
        this.mListener = mListener;
    }
}
