/*
 * Horizontal, scrollable strip of tab views kept in step with a ViewPager. setAdapter and
 * setViewPage can come in either order; once both are set, initTabs builds one tab per pager page
 * from the TabAdapter and wires clicks to change page. selectTab marks one tab selected and
 * scrolls to center it. Optional left and right shadow images show which side still has hidden
 * tabs.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltevia.weixue.utils.DensityUtils;

import java.util.ArrayList;

public class ScrollableTabView extends HorizontalScrollView {
    private final LinearLayout mContainer;
    private boolean isWeight=false;
    private ImageView leftIv, rightIv;
    private ViewPager mPager = null;
    /**
     * Fixed tab width in pixels, used only when isWeight is true.
     */
    int itemWidth=0;
    private TabAdapter mAdapter = null;
	private Context cx;
    private final ArrayList<View> mTabs = new ArrayList<View>();

    public ScrollableTabView(Context context) {
        this(context, null);
    }

    public ScrollableTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
		cx=context;

        setHorizontalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);

        mContainer = new LinearLayout(context);
        mContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer);
    }

    /**
     * 设置阴影效果
     */
    public void setShadow(ImageView leftIv, ImageView rightIv) {
        this.leftIv = leftIv;
        this.rightIv = rightIv;
    }


    public void setAdapter(final TabAdapter adapter) {
        if (null != adapter) {
            mAdapter = adapter;
            // One to four tabs share the screen width equally, e.g. 1080 / 3 = 360 px each; zero
            // tabs or five and more wrap their content and the strip scrolls.
            if(mAdapter.getCount()!=0&&mAdapter.getCount()<5){
            	isWeight=true;
            	itemWidth=((Activity) cx).getWindowManager().getDefaultDisplay().getWidth()/mAdapter.getCount();
            }else{
            	isWeight=false;
            }
            if (null != mPager) {
                initTabs();
            }
        }
    }

    public void setViewPage(final ViewPager pager) {
        mPager = pager;
        if (null != mPager && null != mAdapter) {
            initTabs();
        }
    }

    private void initTabs() {
        mContainer.removeAllViews();
        mTabs.clear();
        if (null != mAdapter) {
            // The tab count comes from the pager's adapter, not the TabAdapter, so the pager
            // adapter must be set before tabs are built and the TabAdapter must supply a view for
            // each page.
            for (int i = 0; i < mPager.getAdapter().getCount(); i++) {
            	final int index=i;
            	View v=mAdapter.getView(i);
            	LinearLayout.LayoutParams params;
            	if(isWeight){
            		 params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.FILL_PARENT);
            	}else{
            		 params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
            	}
		        // Padding of 10 dip horizontally and 6 dip vertically, applied through
		        // DensityUtils.dip2px.
		        v.setPadding(DensityUtils.dip2px(cx, 10), DensityUtils.dip2px(cx, 6),DensityUtils.dip2px(cx, 10),DensityUtils.dip2px(cx, 6));
		        
		        mContainer.addView(v, params);
		        v.setFocusable(true);
		        mTabs.add(v);
		        
		        v.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View v) {
                    // 如果当前页就不执行去选择当前页是否可见，否则先切页，后选择可见
                    if (mPager.getCurrentItem() == index) {
                        selectTab(index);
                    } else {
                        mPager.setCurrentItem(index, true);
                    }
                }
                });
			 }
            // Starts with the pager's current page selected and centered.
            selectTab(mPager.getCurrentItem());
		}
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);
        // 布局变化后滚动到当前选项卡
        if (changed && null != mPager)
            selectTab(mPager.getCurrentItem());
    }

    /**
     * 选择大分页标题
     *
     * @param position
     *            要选择的大分页
     */
    public void selectTab(int position) {
        int index = 0;
        for (int i = 0; i < mContainer.getChildCount(); i++) {

            // index always equals i, so exactly the child at position is marked selected.
            mContainer.getChildAt(i).setSelected(index == position);
            index++;
        }

        View localView = mContainer.getChildAt(position);
        if (null != localView) {
            int endWidth = localView.getMeasuredWidth();
            // The scroll target centers the tab: left 600, tab width 200 and strip width 1080 give
            // 600 - 540 + 100 = 160. HorizontalScrollView clamps out-of-range targets, so the
            // first and last tabs stop at the ends.
            smoothScrollTo(localView.getLeft() - (getWidth() / 2) + endWidth / 2, getScrollY());
        }
    }
    
    public void setCurrentTabItem(int position){
    	// Goes through the tab's click handler, so it switches page or re-centers exactly as a tap
    	// would.
    	if(mContainer != null&&position<mContainer.getChildCount()){
    		mContainer.getChildAt(position).performClick();
    	}
    }
    
    public int getCurrentTabPosition(){
    	// Needs setViewPage to have been called; the pager's current item is what decides the
    	// selected tab.
    	return mPager.getCurrentItem();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // cx must be an Activity; shadow updates stop once it is finishing.
        if (!((Activity) cx).isFinishing()) {
            if (null != mContainer && null != leftIv && null != rightIv) {
                if (mContainer.getWidth() <= getWidth()) {// 内容不超出宽度时不需要滚动，也不要显示阴影
                    leftIv.setVisibility(View.GONE);
                    rightIv.setVisibility(View.GONE);
                } else if (l == 0) {
                    leftIv.setVisibility(View.GONE);
                    rightIv.setVisibility(View.VISIBLE);
                } else if (l == mContainer.getWidth() - getWidth()) {
                    leftIv.setVisibility(View.VISIBLE);
                    rightIv.setVisibility(View.GONE);
                } else {
                    leftIv.setVisibility(View.VISIBLE);
                    rightIv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Supplies one tab view per position; getCount only decides the width mode.
     */
    public interface TabAdapter {
        public int getCount();

        public View getView(int position);
    }
}
