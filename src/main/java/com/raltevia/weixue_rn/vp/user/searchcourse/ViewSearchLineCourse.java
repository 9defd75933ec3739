/*
 * A FrameLayout that shows one titled section of search results: a header name, a short preview
 * list of courses and a "more" row that opens SearchOtherCourseFragment. setViewData configures
 * it: it stores the full list and the section type, switches the RecyclerView between a list and a
 * two-column grid, trims the list to a preview count for the type and sets the total text. The
 * adapter and the click handler read viewType and mHttpCourseDetails from the fields, so they
 * follow the latest setViewData call. setKeyWord supplies the keyword passed to the more screen.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.SpannableUtils;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.user.searchcourse.othercourse.SearchOtherCourseFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

@Deprecated
public class ViewSearchLineCourse extends FrameLayout {
    private RecyclerView recycleView;
    private EasyAdapter mAdapter;
    private LinearLayout moreCourse;
    private TextView name;
    private WxTextView moreDate;
    /**
     * Holds the full list given to setViewData; the adapter receives only a prefix of it, and the
     * more click checks its size.
     */
    private List<HttpCourseDetail> mHttpCourseDetails;
    /**
     * Section type: 2 shows a two-column grid and the other types a single column; types 1, 2 and
     * 3 preview at most 2, 4 and 3 items.
     */
    private int viewType;
    private String key;

    public ViewSearchLineCourse(Context context) {
        super(context);
        initView(context);
    }

    public ViewSearchLineCourse(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewSearchLineCourse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here, inflating the layout into this view and wiring the list and
     * click handler before any data is set.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.view_search_line_course, this);
        moreCourse = findViewById(R.id.more_course);
        name = findViewById(R.id.name);
        moreDate = findViewById(R.id.more_date);
        recycleView = findViewById(R.id.recycle_view);
        // With nested scrolling off, the list does not consume scroll gestures itself.
        recycleView.setFocusable(false);
        recycleView.setNestedScrollingEnabled(false);
        initAdapter(context);
        recycleView.setAdapter(mAdapter);
        moreCourse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing when the fetched list is no longer than the preview
                // limit; for example, type 2 with 4 items returns here, while 5 items opens the
                // more screen.
                if (viewType == 1 && Pub.getListSize(mHttpCourseDetails) <= 2) {
                    return;
                }
                if (viewType == 2 && Pub.getListSize(mHttpCourseDetails) <= 4) {
                    return;
                }
                if (viewType == 3 && Pub.getListSize(mHttpCourseDetails) <= 3) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The more screen receives the numeric section type and the keyword from
                // setKeyWord, which is null if setKeyWord was never called.
                bundle.putInt("type", viewType);
                bundle.putString("keyword", key);
                SimpleFragmentActivity.gotoFragmentActivity(context, SearchOtherCourseFragment.class, bundle);
            }
        });
    }

    private void initAdapter(final Context context) {
        // Rows read viewType when they are bound, so they pick up the current type after
        // setViewData notifies the adapter.
        mAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.search_course_new_item) {
            @Override
            public void convert(ViewHolder holder, HttpCourseDetail item, int position) {
                ((CourseMsgBigImageView) holder.getView(R.id.course_msg_view)).setCourseType(viewType);
                ((CourseMsgBigImageView) holder.getView(R.id.course_msg_view)).setCourseModel(item);
                // Grid cells (type 2) drop the divider and use 5dp side padding; list rows keep
                // the divider and use 16dp.
                holder.getView(R.id.view_line).setVisibility(viewType == 2 ? GONE : VISIBLE);
                if (viewType == 2) {
                    ((LinearLayout) holder.getView(R.id.item_view)).setPadding(UIUtil.dip2px(context, 5),
                            0, UIUtil.dip2px(context, 5), 0);
                } else {
                    ((LinearLayout) holder.getView(R.id.item_view)).setPadding(UIUtil.dip2px(context, 16),
                            0, UIUtil.dip2px(context, 16), 0);
                }
            }
        };
    }

    /**
     * 设置数据 1为在线课 2为小讲
     *
     * @param type
     * @param httpCourseDetails
     * @param totalCount
     */
    public void setViewData(int type, List<HttpCourseDetail> httpCourseDetails, int totalCount) {
        this.mHttpCourseDetails = httpCourseDetails;
        this.viewType = type;
        // Pub.isListExists decides whether the whole section is visible; the adapter is still
        // updated below.
        setVisibility(Pub.isListExists(httpCourseDetails) ? VISIBLE : GONE);
        if (type == 2) {
            // Type 2 adds 11dp of horizontal padding around the grid; other types reset it to
            // zero, since an earlier call may have set up a grid.
            recycleView.setPadding(UIUtil.dip2px(getContext(), 11), 0, UIUtil.dip2px(getContext(), 11), 0);
            RecyclerViewUtils.InitGridRecyclerView(recycleView, getContext(), 2);
        } else {
            recycleView.setPadding(0, 0, 0, 0);
            RecyclerViewUtils.initRecyclerView(recycleView, getContext());
        }
        name.setText(type == 1?"在线课":type==2?"小讲":"");
        if (type == 1) {
            // subList returns a view backed by httpCourseDetails that holds its first two items.
            mAdapter.putList(Pub.getListSize(httpCourseDetails) > 2 ? httpCourseDetails.subList(0, 2) : httpCourseDetails);
            // Visibility follows totalCount, not the list size: type 1 with 2 fetched items and
            // totalCount 7 shows the row.
            moreDate.setVisibility(totalCount > 2 ? VISIBLE : GONE);

        } else if (type == 2) {
            moreDate.setVisibility(totalCount > 4 ? VISIBLE : GONE);
            mAdapter.putList(Pub.getListSize(httpCourseDetails) > 4 ? httpCourseDetails.subList(0, 4) : httpCourseDetails);
        } else if (type == 3) {
            moreDate.setVisibility(totalCount > 3 ? VISIBLE : GONE);
            mAdapter.putList(Pub.getListSize(httpCourseDetails) > 3 ? httpCourseDetails.subList(0, 3) : httpCourseDetails);
        }
        mAdapter.notifyDataSetChanged();
        // totalCount is turned into a string and placed by SpannableUtils between the two labels.
        moreDate.setText(SpannableUtils.getG1_G_G1("共", totalCount + "", ">>"));
    }

    public void setKeyWord(String key) {
        this.key = key;
    }
}
