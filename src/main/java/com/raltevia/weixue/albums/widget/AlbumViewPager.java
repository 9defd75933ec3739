/*
 * Pages through album items full screen, with one zoomable MatrixImageView per page loaded by path
 * through ImageLoader2. When the pager's context implements OnImageTapListener, it receives single
 * taps on the image. The page adapters are inner classes, so each one needs a pager instance to be
 * created. The three subclasses add nothing to PhotosAdapter.
 */
package com.raltevia.weixue.albums.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.weixue.albums.AlbumManager.AlbumItem;
import com.raltevia.weixue.image.ImageLoader2;

import java.util.List;

/**
 * 大图翻页：每页一张可缩放的照片（MatrixImageView）。页面所在的 Activity 实现
 * MatrixImageView.OnImageTapListener 时，轻点图片通知它。放大后的拖动不翻页。
 */
public class AlbumViewPager extends ViewPager {

    public AlbumViewPager(Context context) {
        super(context);
    }

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false passes the touch on to the page's image instead of letting the exception
        // abort the event.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // 双指缩放时 ViewPager 可能拿到无效的触点
            return false;
        }
    }

    /** 照片页 */
    public class PhotosAdapter extends PagerAdapter {
        private final List<AlbumItem> items;

        public PhotosAdapter(List<AlbumItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the view itself, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MatrixImageView image = new MatrixImageView(container.getContext());
            // The listener is taken from the pager's context, such as the hosting Activity, and
            // only when it implements the interface.
            if (getContext() instanceof MatrixImageView.OnImageTapListener) {
                image.setOnImageTapListener((MatrixImageView.OnImageTapListener) getContext());
            }
            ImageLoader2.displayImage(items.get(position).getPath(), image);
            // The page is added to the container before returning, as PagerAdapter requires.
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every page rebuild on notifyDataSetChanged, so list edits show
            // at once but images reload.
            return POSITION_NONE;
        }
    }

    /** 选择页的预览（已选的照片） */
    public class PreviewAdapter extends PhotosAdapter {
        public PreviewAdapter(List<AlbumItem> items) {
            super(items);
        }
    }

    /** 发表页查看已选的照片 */
    public class AlbumPagerAdapter extends PhotosAdapter {
        public AlbumPagerAdapter(List<AlbumItem> items) {
            super(items);
        }
    }

    /** 发表页查看已选的照片 */
    public class ViewPagerAdapter extends PhotosAdapter {
        public ViewPagerAdapter(List<AlbumItem> items) {
            super(items);
        }
    }
}
