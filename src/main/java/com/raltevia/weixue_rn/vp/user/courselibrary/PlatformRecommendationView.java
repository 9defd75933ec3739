/*
 * Self-contained card that shows platform colleges in a four-column grid and opens
 * CollegeDetailFragment for the tapped college. It inflates its own layout, starts hidden and
 * becomes visible only when setColleges receives a list that Pub.isListExists accepts. hideTitle
 * lets a host drop the header row.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleges;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.user.courselibrary.college.CollegeDetailFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

/**
 * 平台推荐：学院宫格，点一个学院进入学院详情
 */
public class PlatformRecommendationView extends FrameLayout {
    private View mTitleLayout;
    private EasyAdapter<HttpColleges, ViewHolder> mAdapter;

    public PlatformRecommendationView(Context context) {
        super(context);
        // Both constructors run the same initView, so code and XML creation build the same view
        // tree.
        initView(context);
    }

    public PlatformRecommendationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(final Context context) {
        // Passing this as the root attaches the inflated layout directly under this FrameLayout.
        View.inflate(context, R.layout.view_platform_recommendation, this);
        mTitleLayout = findViewById(R.id.title_layout);
        RecyclerView recycle = findViewById(R.id.recycle);
        mAdapter = new EasyAdapter<HttpColleges, ViewHolder>(context, R.layout.view_platform_recommendation_item) {
            @Override
            public void convert(ViewHolder holder, final HttpColleges model, int position) {
                ((WxImageView) holder.getView(R.id.icon)).show(model.getIcon());
                ((WxTextView) holder.getView(R.id.name)).setText(model.getName());
                // The listener is set again on every bind because holders are reused; it captures
                // the model of the current position.
                holder.getView(R.id.item_layout).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Only the college id is passed to the detail page.
                        bundle.putString("college_id", model.getCollege_id());
                        SimpleFragmentActivity.gotoFragmentActivity(getContext(), CollegeDetailFragment.class, bundle);
                    }
                });
            }
        };
        recycle.setAdapter(mAdapter);
        RecyclerViewUtils.InitGridRecyclerView(recycle, context, 4);
        // 没有学院时不显示
        setVisibility(View.GONE);
    }

    public void hideTitle() {
        mTitleLayout.setVisibility(View.GONE);
    }

    /**
     * A rejected list hides the card but leaves the adapter's previous items in place.
     */
    public void setColleges(List<HttpColleges> colleges) {
        if (Pub.isListExists(colleges)) {
            // The adapter does not redraw on its own, so the new list is followed by an explicit
            // full notify.
            mAdapter.putList(colleges);
            mAdapter.notifyDataSetChanged();
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
