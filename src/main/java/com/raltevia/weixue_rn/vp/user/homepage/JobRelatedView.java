/*
 * Shows the "职务相关" (job-related) course section as a vertical list of BigImageCourseView rows. The
 * whole section stays hidden until setJobRelatedList gets a positive item count. A "more" row
 * appears only when there are more than six items and the user is logged in. Clicking that row
 * sends event 2036 to the BaseView set through setBaseView, so that BaseView must be set before
 * the row can be tapped. Tapping a course row opens its detail screen when it has a course id.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.common.BigImageCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;

import java.util.ArrayList;
import java.util.List;

public class JobRelatedView extends FrameLayout {

    private EasyAdapter mAdapter;

    /**
     * The "more" row. initView and each setJobRelatedList call hide it again, and it shows only
     * under the count and login check.
     */
    LinearLayout search_more_layout;
    /**
     * Receives the "more" row's click event. The click handler calls it directly, so it needs
     * setBaseView first.
     */
    private BaseView mBaseView;

    public JobRelatedView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public JobRelatedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JobRelatedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Reuses the generic home-page section layout and sets a fixed title. The view stays hidden
     * until data arrives.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_home_page_layout, this);
        WxTextView titleArea = findViewById(R.id.title_area);
        RecyclerView recycleView = findViewById(R.id.recycle_View);
        search_more_layout = findViewById(R.id.search_more_layout);
        search_more_layout.setVisibility(GONE);
        titleArea.setText("职务相关");
        initAdapter(context);
        RecyclerViewUtils.initRecyclerView(recycleView, context);
        recycleView.setAdapter(mAdapter);
        recycleView.setFocusable(false);
        search_more_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseView.event(2036);
            }
        });
        setVisibility(GONE);
    }

    private void initAdapter(Context context) {
        // Row holders are recycled, so the enroll and detail-address layouts are reset to GONE and
        // the teacher row to VISIBLE on every bind, then shown again only as this item requires.
        mAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.view_job_related_item) {
            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {
                ((BigImageCourseView) holder.getView(R.id.course_view)).setCourseDetail(model);
                LinearLayout enrollLayout = holder.getView(R.id.enroll_layout);
                enrollLayout.setVisibility(GONE);
                LinearLayout detailAddressLayout = holder.getView(R.id.detail_address_layout);
                detailAddressLayout.setVisibility(GONE);
                View expandLayout = holder.getView(R.id.teacher_layout);
                expandLayout.setVisibility(VISIBLE);
                ((WxTextView) holder.getView(R.id.teacher_expand)).setText(String.format("讲师：%s", model.getTeacher_expand()));
                // For public_type 1, the address comes from area when area_pro is true and from
                // city otherwise. The icon shows if either city or area is present. Other types
                // show the teacher row only when teacher_expand exists, and the detail-address row
                // only when address exists.
                if (Pub.getInt(model.getPublic_type()) == 1) {
                    ((WxTextView) holder.getView(R.id.course_address)).setText(BoolEnum.isTrue(model.getArea_pro()) ? model.getArea() : model.getCity());
                    ((ImageView) holder.getView(R.id.address_icon)).setVisibility(Pub.isStringExists(model.getCity()) || Pub.isStringExists(model.getArea()) ? VISIBLE : GONE);
                } else {
                    holder.getView(R.id.teacher_layout).setVisibility(Pub.isStringExists(model.getTeacher_expand()) ? VISIBLE : GONE);
                    ((LinearLayout) holder.getView(R.id.detail_address_layout)).setVisibility(Pub.isStringExists(model.getAddress()) ? VISIBLE : GONE);
                    ((WxTextView) holder.getView(R.id.detail_address)).setText(model.getAddress());
                }
                // Enrolled avatars and the count appear only when enroll_num parses to 3 or more.
                // For example, "5" shows "5人已报名", and "2" leaves the layout hidden from the reset
                // above.
                if (Pub.getInt(model.getEnroll_num()) >= 3) {
                    enrollLayout.setVisibility(VISIBLE);
                    ((WxUserHeadListView) holder.getView(R.id.enroll_avatar)).putList(model.getEnroll_avatar());
                    ((WxTextView) holder.getView(R.id.enroll_num)).setText(Pub.isStringExists(model.getEnroll_num()) ? String.format("%s人已报名", model.getEnroll_num()) : "");
                }

                holder.getConvertView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row with an empty course id ignores taps.
                        if (Pub.isStringNotEmpty(model.getCourse_id())) {
                            WxActivityUtil.goToCourseDetailActivity(context, model);
                        }
                    }
                });
            }
        };
    }


    /**
     * Visibility follows itemCount, not the size of datas, and the list is put into the adapter
     * either way. For example, itemCount 7 while logged in shows the "more" row, while itemCount 6
     * does not.
     */
    public void setJobRelatedList(List<HttpCourseDetail> datas, int itemCount) {
        setVisibility(GONE);
        search_more_layout.setVisibility(GONE);
        if (itemCount > 0) {
            setVisibility(VISIBLE);
        }
        mAdapter.putList(datas);
        if (itemCount > 6 && Config.isLogin()) {
            search_more_layout.setVisibility(VISIBLE);
        }
    }



    /**
     * Collects the avatars of at most the first three contacts, in order. For example, five
     * contacts give three strings, and a null list gives an empty one.
     */
    public List<String> getAvatarList(List<HttpContacts> avatarList) {
        List<String> list = new ArrayList<>();
        if (avatarList == null) return list;
        for (int i = 0; i < avatarList.size(); i++) {
            if (i < 3) {
                list.add(avatarList.get(i).getAvatar());
            }
        }
        return list;

    }


    /**
     * Exposes the row adapter, so callers share the same list the view displays.
     */
    public EasyAdapter getAdapter() {
        return mAdapter;
    }

    public BaseView getBaseView() {
        return mBaseView;
    }

    public void setBaseView(BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }
}
