/*
 * Pages a list of image URLs in a ViewPager, one page per URL, and forwards a tap on any image to
 * a single optional CallBack.
 */
package com.raltevia.weixue_rn.vp.user.mine.make_courseware.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.FrescoUtils;
import com.raltevia.weixue_rn.model.common.CallBack;

import java.util.ArrayList;

public class MakeCoursePageAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> imageList;
    /**
     * The list is held by reference, so its size should change only together with
     * notifyDataSetChanged.
     */
    public MakeCoursePageAdapter(Context context, ArrayList<String> imageList) {
        this.context = context;
        this.imageList = imageList;
        imageWidth = FrescoUtils.getScreenWidth(context);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    private int imageWidth;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflating with a null root and then adding the view to the container by hand lets the
        // same view serve as the page key, matched by identity in isViewFromObject and removed in
        // destroyItem.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_page_make_course, null);
        WxImageView imageView = itemView.findViewById(R.id.guide_image);
        imageView.show(imageList.get(position));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so setting it after pages exist still takes
                // effect; with none set, a tap does nothing.
                if (callBack!=null) {
                    callBack.call(v);
                }
            }
        });

        container.addView(itemView);//添加到容器中
        return itemView;//返回到key的Object
    }

    private CallBack callBack;

    public void setOnClickListener(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
