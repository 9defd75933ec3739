/*
 * Shows the "本周新增课" card as a horizontal strip of courses, each with an image and a branded title.
 * Tapping an item opens its course detail page. A lone course stretches to full width, while two
 * or more use 207dp cards with 110dp-high images. The card starts hidden and setNewCourseList
 * reveals it. The title and adapter are protected, so a subclass can override initView or
 * initAdapter to change them.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class NewCourseView extends FrameLayout {

    public NewCourseView(Context context) {
        super(context);
        initView(context);
    }

    public NewCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected WxTextView title_area;

    protected void initView(final Context context) {
        View.inflate(context, R.layout.view_home_page_layout, this);
        title_area = findViewById(R.id.title_area);
        RecyclerView recycle_View = findViewById(R.id.recycle_View);
        LinearLayout search_more_layout = findViewById(R.id.search_more_layout);
        // The list gets 11dp of padding on each side, 20dp on top and none at the bottom.
        recycle_View.setPadding(UIUtil.dip2px(getContext(), 11),UIUtil.dip2px(getContext(), 20),UIUtil.dip2px(getContext(), 11),0);
        search_more_layout.setVisibility(View.GONE);
        // This card reuses the shared home-page layout, so it hides the "more" row and sets its
        // own title.
        title_area.setText("本周新增课");
        recycle_View.setFocusable(false);
        initAdapter(context);
        RecyclerViewUtils.initHorizotalRecyclerView(recycle_View, context);
        recycle_View.setAdapter(mAdapter);
        setVisibility(GONE);
    }

    protected EasyAdapter mAdapter;

    protected void initAdapter(final Context context) {
        mAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.new_course_view_item) {
            @Override
            public void convert(ViewHolder holder, final HttpCourseDetail model, int position) {
                ViewGroup.LayoutParams layoutParams = ((LinearLayout) holder.getView(R.id.item_layout)).getLayoutParams();
                ViewGroup.LayoutParams imageLayoutParams = ((WxImageView) holder.getView(R.id.course_image)).getLayoutParams();
                // The width rule depends on the size of the adapter's whole list, not on the
                // position. Every branch sets every field, because recycled holders keep the
                // layout params from their previous bind.
                if (Pub.getListSize(mAdapter.getListData()) == 1) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    imageLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    imageLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // With two or more courses, each card is fixed at 207dp wide with a 110dp-high
                    // image; a single course fills the width instead.
                    layoutParams.width = UIUtil.dip2px(NewCourseView.this.getContext(), 207);
                    imageLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    imageLayoutParams.height = UIUtil.dip2px(NewCourseView.this.getContext(), 110);
                }
                ((LinearLayout) holder.getView(R.id.item_layout)).setLayoutParams(layoutParams);
                ((WxImageView) holder.getView(R.id.course_image)).setLayoutParams(imageLayoutParams);
                ((WxImageView) holder.getView(R.id.course_image)).show(model.getImage());

                ((WxTextView) holder.getView(R.id.course_title)).setBrandText(model.getType_str(), model.getTitle());
                holder.getConvertView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bound HttpCourseDetail itself is passed to the detail page, with no
                        // copy made.
                        WxActivityUtil.goToCourseDetailActivity(NewCourseView.this.getContext(), model);
                    }
                });
            }
        };
    }

    /**
     * The card is hidden before loading, so a list that fails Pub.isListExists leaves it gone even
     * if it was shown before.
     */
    public void setNewCourseList(List<HttpCourseDetail> list) {
        setVisibility(GONE);
        mAdapter.putList(list);
        if (Pub.isListExists(list)) {
            setVisibility(VISIBLE);
        }
    }
}
