/*
 * An XRecyclerView that sets the same refresh and load-more progress styles and footer texts in
 * every constructor.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WxRecyclerView extends XRecyclerView {
    public WxRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public WxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WxRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){

        setRefreshProgressStyle(1);
        setLoadingMoreProgressStyle(25);
        // The first argument is the footer text shown while more items are loading, and the second
        // is left empty.
        setFootViewText(("正在尽力加载中...请稍后"), "");
    }
}
