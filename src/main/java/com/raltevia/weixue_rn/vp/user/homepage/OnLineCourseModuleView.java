/*
 * Home-page block that shows online courses in two lists: the first two courses in a two-column
 * grid and the rest in a vertical list below. A more link under the lists opens a search-result
 * screen. setOnLineData drives the block: it stores the tags, splits the course list with
 * getFirstData and getSecondData, and feeds both adapters. It then decides whether the block and
 * the more link are visible. setType stores the type forwarded to the more screen, so it must be
 * called before the link is tapped. The view starts hidden until a non-empty course list arrives.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.vp.user.searchcourse.SearchResultMoreFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 描述 : 首页线上课程模块
 */
public class OnLineCourseModuleView extends FrameLayout {

    /**
     * Adapter for the two-column grid of the first two courses; mAdapter2 holds the remaining
     * courses in the vertical list.
     */
    private EasyAdapter mAdapter;
    private WxTextView title_area;
    private LinearLayout searchMore;
    /**
     * Course type sent as the "type" extra of the more screen; setType also reads it to adjust the
     * heading padding.
     */
    private String type;
    private EasyAdapter mAdapter2;
    /**
     * Tags from the last setOnLineData call, serialized as JSON into the more screen's "tags"
     * extra.
     */
    private List<HttpTagList> tagList;

    public OnLineCourseModuleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OnLineCourseModuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnLineCourseModuleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        inflate(context, R.layout.view_home_page_layout, this);
        title_area = findViewById(R.id.title_area);
        RecyclerView recycleView = findViewById(R.id.recycle_View);
        RecyclerView recycleView2 = findViewById(R.id.recycle_View2);
        View view_line = findViewById(R.id.view_line);

        searchMore = findViewById(R.id.search_more_layout);
        // The more link stays hidden until setOnLineData sees a total above five.
        searchMore.setVisibility(GONE);
        recycleView2.setVisibility(VISIBLE);
        view_line.setVisibility(VISIBLE);

        initAdapter(context);
        initAdapter2(context);
        recycleView.setPadding(UIUtil.dip2px(getContext(), 11), 0, UIUtil.dip2px(getContext(), 11), 0);
        recycleView.setFocusable(false);
        RecyclerViewUtils.InitGridRecyclerView(recycleView, context, 2);
        recycleView.setAdapter(mAdapter);
        recycleView2.setFocusable(false);
        RecyclerViewUtils.initRecyclerView(recycleView2, context);
        recycleView2.setAdapter(mAdapter2);

        searchMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty when there are no tags, so the more screen receives an empty string
                // instead of a JSON array.
                String json = "";
                if (Pub.isListExists(tagList)) {
                    json = new Gson().toJson(tagList);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("from", 1);
                bundle.putString("type", type);
                bundle.putString("keyword", "");
                bundle.putString("tags", json);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), SearchResultMoreFragment.class, bundle);
            }
        });
        // Hidden until setOnLineData receives a non-empty list.
        setVisibility(GONE);
    }


    private void initAdapter2(Context context) {
        mAdapter2 = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.view_training_arrangement) {

            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {
                NormalCourseView normal_course_view = holder.getView(R.id.normal_course_view);
                normal_course_view.setCourseDetail(model);
                normal_course_view.getCourseImage().show(model.getImage());
                // Both time labels are reset to visible on every bind because holders are
                // recycled, and a previous type 2 or 4 course may have hidden them.
                normal_course_view.getEndTime().setVisibility(VISIBLE);
                normal_course_view.getStartTime().setVisibility(VISIBLE);
                // Types 4 and 2 show an estimated duration in place of start and end times; for
                // example, hours "1.5" gives 预计时长：1.5h.
                if (Pub.getInt(model.getType()) == 4 || Pub.getInt(model.getType()) == 2) {
                    holder.<NormalCourseView>getView(R.id.normal_course_view).setDurationTime(String.format("预计时长：%sh", model.getHours()));
                    holder.<NormalCourseView>getView(R.id.normal_course_view).getEndTime().setVisibility(GONE);
                    holder.<NormalCourseView>getView(R.id.normal_course_view).getStartTime().setVisibility(GONE);
                }
            }
        };
    }

    private void initAdapter(Context context) {
        mAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.fragment_home_page_item) {

            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {

                holder.<LinearLayout>getView(R.id.item_layout).setPadding(UIUtil.dip2px(OnLineCourseModuleView.this.getContext(), 5), UIUtil.dip2px(OnLineCourseModuleView.this.getContext(), 20), UIUtil.dip2px(OnLineCourseModuleView.this.getContext(), 5), UIUtil.dip2px(OnLineCourseModuleView.this.getContext(), 5));
                holder.<WxImageView>getView(R.id.course_image).show(model.getImage());
                holder.<WxTextView>getView(R.id.course_title).setBrandText(model.getType_str(), model.getTitle());
                holder.getConvertView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WxActivityUtil.goToCourseDetailActivity(OnLineCourseModuleView.this.getContext(), model);
                    }
                });
            }
        };
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;

        // Only type 1 zeroes the heading's top padding; other types keep the layout's padding, and
        // switching away from 1 later does not restore it.
        if (Pub.getInt(type) == 1) {
            title_area.setPadding(0, UIUtil.dip2px(getContext(), 0), 0, 0);
        }
    }

    public void setTitleText(String text) {
        title_area.setText(text);
    }

    public void setOnLineData(List<HttpCourseDetail> list, int total, List<HttpTagList> list2) {
        tagList = list2;
        // Everything is hidden first, so an empty list leaves the block and the more link hidden
        // even if an earlier call showed them.
        setVisibility(GONE);
        searchMore.setVisibility(GONE);
        mAdapter.putList(getFirstData(list));
        mAdapter2.putList(getSecondData(list));
        if (Pub.isListExists(list)) {
            setVisibility(VISIBLE);
            // The link depends on the server total, not on the list size: with total 8 and only
            // five items passed in, the link is still shown.
            if (total > 5) {
                searchMore.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Copies at most the first two courses; a list of 7 yields items 0 and 1, and a list of 1
     * yields only item 0.
     */
    public List<HttpCourseDetail> getFirstData(List<HttpCourseDetail> list) {
        List<HttpCourseDetail> listTemp = new ArrayList<>();
        int size = 2;
        if (Pub.getListSize(list) < 2) {
            size = Pub.getListSize(list);
        }
        for (int i = 0; i < size; i++) {
            listTemp.add(list.get(i));
        }
        return listTemp;
    }

    /**
     * Returns every course from index 2 onward, so together with getFirstData each course lands in
     * exactly one list; a list of 7 yields items 2 to 6, and two or fewer items yield an empty
     * list.
     */
    public List<HttpCourseDetail> getSecondData(List<HttpCourseDetail> list) {
        List<HttpCourseDetail> listTemp = new ArrayList<>();
        if (Pub.getListSize(list) > 2) {
            for (int i = 2; i < list.size(); i++) {
                listTemp.add(list.get(i));
            }
        }
        return listTemp;
    }
}
