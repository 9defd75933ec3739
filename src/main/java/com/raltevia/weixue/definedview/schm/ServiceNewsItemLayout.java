/*
 * Renders the news links of a Post as tappable rows inside a feed item. setDynaBaseData stores the
 * post through the superclass and then rebuilds the news container. The type of the first link
 * picks the layout: "M" shows the first link large with the others as smaller rows, and any other
 * type shows only the first link. Each row is tagged with its ServiceLinkInfo. One shared click
 * listener reads that tag and opens ServiceWebViewActivity with it.
 */
package com.raltevia.weixue.definedview.schm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.schm.ServiceWebViewActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.ServiceLinkInfo;

import java.util.List;

public class ServiceNewsItemLayout extends SchMRingDynaBaseItemView {
    private LinearLayout ll_service_news;

    /**
     * Reloaded from the post on each bind; the row-building methods index into it.
     */
    List<ServiceLinkInfo> newsList;
    /**
     * Created once in init by every constructor, so it exists before any data is bound.
     */
    private OnClickListener listener;

    public ServiceNewsItemLayout(Context context) {
        super(context);
        this.mContext = context;
        init();

    }

    public ServiceNewsItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ServiceNewsItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public void init() {
        listener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Expects the tag set by addMulView or addSingleView; each row stores its own link
                // this way.
                ServiceLinkInfo link = (ServiceLinkInfo) v.getTag();
                Intent intent = new Intent(mContext, ServiceWebViewActivity.class);
                // ServicePopmenus opens the same activity with the same extra key, so keep both
                // spellings identical.
                intent.putExtra("ServieLink", link);
                mContext.startActivity(intent);
            }
        };
    }

    public ServiceNewsItemLayout(Context context, int id) {
        super(context, id);
        this.mContext = context;
        init();
    }



    /**
     * Runs on each bind; removeAllViews stops rows from an earlier post piling up when the view is
     * bound again.
     */
    private void initView() {

        ll_service_news = (LinearLayout) findViewById(R.id.ll_service_news);
        ll_service_news.removeAllViews();
        setLeftRightGone();
        ll_service_news.setVisibility(VISIBLE);

        newsList = post.getNews();

        // With no links the container stays visible but empty.
        if (newsList == null || newsList.size() == 0)
            return;

        // Only the first link's type is checked; with a non-"M" first link, every link after the
        // first is ignored.
        if (newsList.get(0).getType().equals("M"))
            addMulView();
        else
            addSingleView();

    }


    @Override
    public void setDynaBaseData(Post post) {
        super.setDynaBaseData(post);
        initView();
    }


    //多图文新闻
    @SuppressLint("InflateParams")
    private void addMulView() {
        ServiceLinkInfo firstLink = newsList.get(0);
        LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.mul_service_news, null);

        TextView tv_title = (TextView) ll.findViewById(R.id.tv_service_mul);
        tv_title.setText(firstLink.getTitle());
        ImageView iv_img = (ImageView) ll.findViewById(R.id.iv_service_mulbig);

        // Only null hides the image, so an empty URL still reaches the loader.
        if (firstLink.getSmall_img() == null)
            iv_img.setVisibility(View.GONE);
        else {
            ImageLoader2.loadImage("3005", firstLink.getSmall_img(), iv_img, true, 0);
        }
        ll.setTag(post.getNews().get(0));
        ll.setOnClickListener(listener);
        ll_service_news.addView(ll);

        // Starts at 1 because index 0 is already the large header; three links give one header and
        // two small rows.
        for (int i = 1; i < newsList.size(); i++) {
            ServiceLinkInfo otherLink = newsList.get(i);
            LinearLayout other = (LinearLayout) LayoutInflater.from(mContext).inflate(
                    R.layout.service_news_item, null);

            TextView otitle = (TextView) other.findViewById(R.id.tv_service_item);
            otitle.setText(otherLink.getTitle());
            ImageView oiv_img = (ImageView) other.findViewById(R.id.iv_service_item);
            if (otherLink.getSmall_img() == null)
                oiv_img.setVisibility(View.GONE);
            else {
                oiv_img.setTag(otherLink.getSmall_img());
                ImageLoader2.loadImage("3005", otherLink.getSmall_img(), oiv_img, true, 0);
            }
            other.setTag(post.getNews().get(i));
            other.setOnClickListener(listener);
            ll_service_news.addView(other);

        }

    }

    //单图文新闻
    @SuppressLint("InflateParams")
    private void addSingleView() {
        // The single layout shows only the first link, whatever the size of the list.
        LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.single_service_news, null);
        ServiceLinkInfo firstLink = newsList.get(0);
        TextView tv_title = (TextView) ll.findViewById(R.id.tv_service_slg);
        tv_title.setText(firstLink.getTitle());
        ImageView iv_img = (ImageView) ll.findViewById(R.id.iv_service_slg);
        if (firstLink.getSmall_img() == null)
            iv_img.setVisibility(View.GONE);
        else {
            iv_img.setTag(firstLink.getSmall_img());
            ImageLoader2.loadImage("3005", firstLink.getSmall_img(), iv_img, true, 0);
        }
        ll.setTag(post.getNews().get(0));
        ll.setOnClickListener(listener);
        ll_service_news.addView(ll);

    }

}
