/*
 * Gives a ViewPager a long run of pages that cycle through the LearnIndex advertisement list, so
 * paging wraps around the ads. Each page is a new center-cropped ImageView that shows a
 * placeholder and is tagged with its advertisement.
 */
package com.raltevia.weixue.adapter.learn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.LearnAdvertisement;
import com.raltevia.weixue.entity.LearnIndex;

import java.util.List;

/**
 * 学习首页广告页：页数很多（页面从第 500 页起，可左右循环），第 i 页是第 i % 广告数 个广告
 */
public class LearnAdvertisementAdapter extends PagerAdapter {

    private static final int PAGES = 1000;
    private final Context mContext;
    private final LearnIndex mLearnIndex;

    public LearnAdvertisementAdapter(Context context, LearnIndex learnIndex) {
        this.mContext = context;
        this.mLearnIndex = learnIndex;
    }

    @Override
    public int getCount() {
        // With no advertisements the pager gets zero pages, which also keeps instantiateItem from
        // dividing by zero in the modulo.
        return mLearnIndex.getPic_list().isEmpty() ? 0 : PAGES;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        List<LearnAdvertisement> ads = mLearnIndex.getPic_list();
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(R.drawable.normal_pic);
        // Page positions map to ads by remainder. With 3 ads, page 500 shows ad 2 and page 501
        // shows ad 0.
        image.setTag(ads.get(position % ads.size()));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
