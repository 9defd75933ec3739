/*
 * Shows course slides in a ViewPager stacked over a full-size image view; the image view is added
 * first, so it is drawn beneath the pages. initView builds one image page per HttpCourseDatum from
 * its URL. Page events pass through one internal listener to the caller's OnPageChangeListener,
 * which also learns whether a selection came from the user. showIndex and showImageWithId change
 * pages from code and set settingByCode around the jump, so the resulting selection is reported as
 * not from the user.
 */
package com.raltevia.weixue_rn.wxui.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件（PPT 图片）翻页：左右滑动看每一页；背后一张图（getOtherViewInImage）随滑动显示相邻页
 */
public class PPtImageView extends FrameLayout {
    private final WxImageView otherView;
    private final ViewPager viewPager;
    private List<HttpCourseDatum> dataList = new ArrayList<>();
    private String otherPosterUrl = "";
    private OnPageChangeListener onPageChangeListener;
    /**
     * True only while showIndex is jumping; onPageSelected reads it to compute fromUser.
     */
    private boolean settingByCode;

    public PPtImageView(Context context) {
        this(context, null);
    }

    public PPtImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        otherView = new WxImageView(context);
        otherView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(otherView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll events are dropped when there are no slides.
                if (onPageChangeListener != null && !dataList.isEmpty()) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position, !settingByCode);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void initView(List<HttpCourseDatum> list) {
        // The list is kept as given, so getDataList returns the same object the pager reads.
        dataList = list == null ? new ArrayList<HttpCourseDatum>() : list;
        // A fresh adapter each time makes the pager discard pages built for the old list.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a new view that is also its own key: isViewFromObject compares by
                // identity, and destroyItem removes that same view.
                WxImageView imageView = new WxImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.show(dataList.get(position).getUrl());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public List<HttpCourseDatum> getDataList() {
        return dataList;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public int getPreviousItem() {
        // Clamped to the first page; on page 0 it returns 0.
        return Math.max(0, getCurrentItem() - 1);
    }

    public int getNextItem() {
        // Clamped to the last page: with 5 slides and page 4 current it returns 4, and with no
        // slides it returns -1.
        return Math.min(dataList.size() - 1, getCurrentItem() + 1);
    }

    public View getOtherViewInImage() {
        return otherView;
    }

    public String getOtherPosterUrl() {
        return otherPosterUrl;
    }

    public void setOtherPosterUrl(String otherPosterUrl) {
        this.otherPosterUrl = otherPosterUrl == null ? "" : otherPosterUrl;
    }

    public void showIndex(int index) {
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        settingByCode = true;
        // setCurrentItem does not report a page that is already current, so that case is reported
        // here, marked as not from the user.
        if (index == getCurrentItem() && onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(index, false);
        }
        viewPager.setCurrentItem(index, false);
        settingByCode = false;
    }

    /**
     * 翻到 id 对应的那一页（语音讲到哪页就翻到哪页）
     */
    public void showImageWithId(Long id) {
        if (id == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            // equals compares the boxed ids by value. The first match wins, and an unknown id
            // leaves the page unchanged.
            if (id.equals(dataList.get(i).getId())) {
                showIndex(i);
                return;
            }
        }
    }

    /**
     * 当前页的课件 id
     */
    public Long getCurrentItemWithImageId() {
        // Null when there are no slides.
        return dataList.isEmpty() ? null : dataList.get(getCurrentItem()).getId();
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, float positionOffsetPixels);

        void onPageSelected(int position, boolean fromUser);

        void onPageScrollStateChanged(int state);
    }
}
