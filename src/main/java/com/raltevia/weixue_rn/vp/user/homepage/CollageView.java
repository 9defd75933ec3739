/*
 * Turns the home-page course strip into a group-course section. Its header's link and title bar
 * both open the full group-course list, and each row hands a minimal course description to the
 * host view when tapped. Data arrives through setCollageData, which also drives the section's
 * visibility. Tap handling depends on a BaseView supplied through setBaseView beforehand.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHotCourseDetail;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.user.homepage.collage.CollageListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class CollageView extends NewCourseView {
    public CollageView(Context context) {
        super(context);
    }

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Host that receives row-tap events; it stays null until setBaseView is called, so a tap
     * before then fails at getBaseView().event.
     */
    private BaseView mBaseView;

    /**
     * The "see more" link and the whole title bar share one listener, so either one opens
     * CollageListFragment inside a SimpleFragmentActivity.
     */
    @Override
    protected void initView(final Context context) {
        super.initView(context);
        title_area.setText("我要拼课");
        final WxTextView title_add = findViewById(R.id.title_add);
        final LinearLayout brand_title_layout = (LinearLayout) findViewById(R.id.brand_title_layout);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleFragmentActivity.gotoFragmentActivity(context, CollageListFragment.class);
            }
        };
        title_add.setText("查看更多>>");
        title_add.setTextColor(Pub.FONT_COLOR_GRAY1);
        title_add.setVisibility(View.VISIBLE);
        title_add.setOnClickListener(onClickListener);
        brand_title_layout.setOnClickListener(onClickListener);
    }

    /**
     * Replaces the parent's adapter with one that reuses the new-course item layout. It shows the
     * brand-prefixed title in place of course_title and relabels the learning_free text as a join
     * link.
     */
    @Override
    protected void initAdapter(final Context context) {
        mAdapter = new EasyAdapter<HttpHotCourseDetail, ViewHolder>(context, R.layout.new_course_view_item) {
            @Override
            public void convert(final ViewHolder holder, final HttpHotCourseDetail model, int position) {
                ((WxTextView) holder.getView(R.id.learning_free)).setVisibility(View.VISIBLE);
                ((WxTextView) holder.getView(R.id.title)).setVisibility(View.VISIBLE);
                ((WxImageView) holder.getView(R.id.course_image)).show(model.getImage());
                ((WxTextView) holder.getView(R.id.title)).setBrandText(model.getType_str(), model.getTitle());
                ((WxTextView) holder.getView(R.id.course_title)).setVisibility(View.GONE);
                ((WxTextView) holder.getView(R.id.learning_free)).setText("去拼课>>");
                holder.getConvertView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only public_type, type and course_id are copied into the detail object
                        // before it is serialised with Gson, so the event payload carries just
                        // those three fields.
                        HttpCourseDetail _d = new HttpCourseDetail();
                        _d.setPublic_type(model.getPublic_type());
                        _d.setType(model.getType());
                        _d.setCourse_id(model.getCourse_id());
                        // 2046: open the course detail page
                        getBaseView().event(2046, new Gson().toJson(_d));
                    }
                });
            }
        };
    }

    public void setCollageData(List<HttpHotCourseDetail> courseDetails) {
        // Hiding first and then filling means a null or empty list leaves the section hidden while
        // a non-empty list shows it; the adapter receives the list either way.
        setVisibility(GONE);
        mAdapter.putList(courseDetails);
        if (Pub.isListExists(courseDetails))
            setVisibility(VISIBLE);
    }

    public BaseView getBaseView() {
        return mBaseView;
    }

    public void setBaseView(BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }
}
