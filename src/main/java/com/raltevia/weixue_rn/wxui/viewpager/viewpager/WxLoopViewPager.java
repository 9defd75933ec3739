/*
 * Shows a list as an endless, self-advancing carousel. setup installs an adapter that reports
 * Integer.MAX_VALUE pages when there is more than one item. It maps each page to item position %
 * count and starts near the middle, so the user can swipe either way for a long time. A
 * main-thread Handler reposts nextTask every INTERVAL ms to step one page, and touches, attach and
 * detach stop or restart that chain. A page-change listener forwards scrolls to the MagicIndicator
 * through the same modulo, so the indicator shows real positions.
 */
package com.raltevia.weixue_rn.wxui.viewpager.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.common.base.Pub;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.databinding.HomeOrganizationBannerItemBinding;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpBanner;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;

/**
 * 无限循环、自动翻页的轮播（首页 Banner 和组织直播课）。点击打开课程详情。
 */
public class WxLoopViewPager extends ViewPager {
    /**
     * Milliseconds between automatic page steps.
     */
    private static final long INTERVAL = 4000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Number of real items from the last setup; with 0 or 1 there is no timer, and with 0 nothing
     * is forwarded to the indicator.
     */
    private int realCount;
    private MagicIndicator indicator;
    /**
     * Steps one page forward with animation and reposts itself, so a single post keeps the
     * carousel moving until removeCallbacks; with one item or none it stops without reposting.
     */
    private final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            if (realCount > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public WxLoopViewPager(Context context) {
        super(context);
        init();
    }

    public WxLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The realCount > 0 guard avoids a modulo by zero; with 4 items, page 1073741825
                // is shown as indicator page 1.
                if (indicator != null && realCount > 0) {
                    indicator.onPageScrolled(position % realCount, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null && realCount > 0) {
                    indicator.onPageSelected(position % realCount);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A scroll state needs no mapping, so it goes through whenever an indicator is
                // set.
                if (indicator != null) {
                    indicator.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * 首页 Banner：一张图一页
     */
    public void initWxLoopViewPager(MagicIndicator indicator, final List<HttpBanner> list, final Context context) {
        // list.size() fixes the item count here, while the factory later reads the same list by
        // real index, 0 to size - 1.
        setup(indicator, list.size(), new ItemFactory() {
            @Override
            public View create(ViewGroup container, int position) {
                final HttpBanner banner = list.get(position);
                WxImageView imageView = new WxImageView(context);
                imageView.show(banner.getImage());
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is dropped when Pub.isFastDoubleClick() reports true or when
                        // Pub.isStringEmpty reports the banner's course id, so a banner with no
                        // course opens nothing.
                        if (Pub.isFastDoubleClick() || Pub.isStringEmpty(banner.getCourse_id())) {
                            return;
                        }
                        // The detail screen gets only the type, course id and public type copied
                        // from the banner.
                        HttpCourseDetail detail = new HttpCourseDetail();
                        detail.setType(banner.getType());
                        detail.setCourse_id(banner.getCourse_id());
                        detail.setPublic_type(banner.getPublic_type());
                        WxActivityUtil.goToCourseDetailActivity(context, detail);
                    }
                });
                return imageView;
            }
        });
    }

    /**
     * 组织直播课：封面、标题、学习人次
     */
    public void initWxLoopViewPager2(MagicIndicator indicator, final List<HttpCourseDetail> list, final Context context) {
        setup(indicator, list.size(), new ItemFactory() {
            @Override
            public View create(ViewGroup container, int position) {
                final HttpCourseDetail course = list.get(position);
                // attachToRoot is false because instantiateItem adds the view itself, and a view
                // that already has a parent cannot be added again.
                HomeOrganizationBannerItemBinding binding = HomeOrganizationBannerItemBinding.inflate(LayoutInflater.from(context), container, false);
                GlideHelps.showImage(course.getImage(), binding.courseImage);
                binding.singleTitle.setText(course.getTitle());
                binding.rankLabel.setText(course.getType_str());
                binding.number.setText(String.format("%s人学习", Pub.getInt(course.getLearning_times())));
                binding.getRoot().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail with the list's own course object, whereas the banner
                        // path builds a new one.
                        if (!Pub.isFastDoubleClick()) {
                            WxActivityUtil.goToCourseDetailActivity(context, course);
                        }
                    }
                });
                return binding.getRoot();
            }
        });
    }

    private void setup(MagicIndicator indicator, final int count, final ItemFactory factory) {
        // Stops the previous list's timer chain first, so running setup again never leaves two
        // chains.
        stopImageTimerTask();
        this.indicator = indicator;
        // Both fields are set before setAdapter because the setCurrentItem jump below fires
        // onPageSelected, which reads them.
        this.realCount = count;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One item gives a single page that does not loop; zero items give an empty pager.
                return count > 1 ? Integer.MAX_VALUE : count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // position % count turns the virtual page into a real index; count is never 0 here
                // because an empty adapter instantiates nothing.
                View view = factory.create(container, position % count);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (count > 1) {
            // Starts at the largest multiple of count not above Integer.MAX_VALUE / 2, so the
            // first page shown is item 0; for count 4 that is 1073741823 - 3 = 1073741820.
            setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % count, false);
            startImageTimerTask();
        }
    }

    private void startImageTimerTask() {
        // Removing first keeps at most one pending step, so repeated starts do not speed up
        // paging.
        handler.removeCallbacks(nextTask);
        handler.postDelayed(nextTask, INTERVAL);
    }

    public void stopImageTimerTask() {
        handler.removeCallbacks(nextTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The timer stops while a finger is down so it cannot flip the page during a drag, and it
        // resumes on up or cancel.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopImageTimerTask();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (realCount > 1) {
                startImageTimerTask();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a carousel that was set up before it was attached, or that was detached and
        // attached again.
        if (realCount > 1) {
            startImageTimerTask();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the main-thread queue would keep stepping a detached pager.
        stopImageTimerTask();
        super.onDetachedFromWindow();
    }

    /**
     * Builds the view for one real item index, 0 to count - 1, inside the given container.
     */
    private interface ItemFactory {
        View create(ViewGroup container, int position);
    }
}
