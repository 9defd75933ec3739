/*
 * Composite layout that inflates a tab strip above a pager and keeps the two linked. Swiping to a
 * page selects and centers its tab and posts an EventMessage of type "2000" carrying "position" to
 * the public observable. Call setPagerAdapter before setTabAdapter, because the tabs are built
 * from the pager adapter's page count when the tab adapter arrives.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.event.EventObservable;
import com.raltevia.weixue.R;

public class ScrollableTabViewPager extends LinearLayout {

    private ScrollableTabView tabView;
    private ParentViewPager mViewPager;
    /**
     * Subscribers registered here get a message on every page selection.
     */
    public EventObservable observable;

    public ScrollableTabViewPager(Context context) {
        super(context);
        mContext = context;

        initView();
    }

    public ScrollableTabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ScrollableTabViewPager(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private Context mContext;

    private void initView() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.view_scroll_tab_viewpager, this);
        tabView = (ScrollableTabView) this.findViewById(R.id.tabview);
        mViewPager = (ParentViewPager) findViewById(R.id.content_ViewPager);
        // Linked before either adapter exists; tabs are built later, when setTabAdapter supplies
        // the TabAdapter.
        this.tabView.setViewPage(mViewPager);
        observable = new EventObservable();
        initListener();
    }

    private void initListener() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Tab clicks that change the page arrive here too, so a tab is marked selected
                // only once its page has actually been selected.
                tabView.selectTab(position);
                observable.post(new EventMessage().setType("2000").put(
                        "position", position));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int status) {

            }
        });

    }

    /**
     * 设置标签页
     *
     * @param adapter TabAdapter
     */
    public void setTabAdapter(ScrollableTabView.TabAdapter adapter) {
        // A null adapter is ignored and any existing tabs stay.
        if (adapter != null) {
            this.tabView.setAdapter(adapter);
        }
    }

    /**
     * 设置标签页内容
     *
     * @param adapter PagerAdapter
     */
    public void setPagerAdapter(PagerAdapter adapter) {
        if (adapter != null) {
            this.mViewPager.setAdapter(adapter);
        }
    }
}
