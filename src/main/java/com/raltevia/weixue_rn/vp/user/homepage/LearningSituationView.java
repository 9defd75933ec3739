/*
 * Shows the "组织学习情况" home-page card as a vertical list of course sign-ups. Each row shows up to
 * three avatars, the first two names and the sign-up count in colour, a short time, a thumbnail
 * and the course title. Tapping a course opens its detail page. getUserList and getUserName trim
 * the user list for the avatars and the names. The card starts hidden, and
 * setLearningSituationList shows it only when the list it receives passes Pub.isListExists.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleague;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class LearningSituationView extends FrameLayout {

    public LearningSituationView(Context context) {
        super(context);
        initView(context);
    }

    public LearningSituationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LearningSituationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        View.inflate(context, R.layout.view_home_page_layout, this);
        WxTextView title_area = findViewById(R.id.title_area);
        RecyclerView recycle_View = findViewById(R.id.recycle_View);
        LinearLayout search_more_layout = findViewById(R.id.search_more_layout);
        // The inflated layout is the shared home-page card layout, so this card hides that
        // layout's "more" row.
        search_more_layout.setVisibility(View.GONE);
        title_area.setPadding(0, UIUtil.dip2px(getContext(), 20), 0, UIUtil.dip2px(getContext(), 20));
        title_area.setText("组织学习情况");
        initAdapter(context);
        recycle_View.setFocusable(false);
        RecyclerViewUtils.initRecyclerView(recycle_View, context);
        // This is set again after initRecyclerView, so the list ends up non-focusable whatever
        // that helper sets.
        recycle_View.setFocusable(false);
        recycle_View.setAdapter(mAdapter);
        // The card stays hidden until setLearningSituationList receives a list that passes
        // Pub.isListExists.
        setVisibility(GONE);
    }

    /**
     * initAdapter assigns this before initView attaches it to the RecyclerView, so it is never
     * null once a constructor returns.
     */
    private EasyAdapter mAdapter;

    private void initAdapter(final Context context) {

        mAdapter = new EasyAdapter<HttpColleague, ViewHolder>(context, R.layout.view_learning_situation_item) {
            @Override
            public void convert(ViewHolder holder, final HttpColleague model, int position) {
                ((WxUserHeadListView) holder.getView(R.id.user_image_list)).setFocusable(false);
                ((WxUserHeadListView) holder.getView(R.id.user_image_list)).putList(getUserList(model.getUser_info()));
                // For example, names "A、B" and a count of "12" give "A、B等12位同学报名了课程".
                String nameText = String.format("%s等%s位同学报名了课程", getUserName(model.getUser_info()), model.getUser_count());
                SpannableString spannableString = new SpannableString(nameText);
                // The spans split the text by length. The first black span covers the names plus
                // "等" (name length + 1), the yellow span covers the count, and the last black span
                // covers the rest. With "A、B" and "12", black covers 0–4, yellow covers 4–6, and
                // black covers 6 to the end.
                spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_BLACK), 0, getUserName(model.getUser_info()).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW), getUserName(model.getUser_info()).length() + 1, getUserName(model.getUser_info()).length() + 1 + model.getUser_count().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_BLACK), getUserName(model.getUser_info()).length() + 1 + model.getUser_count().length(), nameText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((WxTextView) holder.getView(R.id.user_name)).setText(spannableString);
                ((WxTextView) holder.getView(R.id.time)).setText(Pub.isStringNotEmpty(model.getTime()) ? TimeUtils.getShortTime(model.getTime()) : "");

                ((WxImageView) holder.getView(R.id.thumb)).show(model.getThumb());
                ((WxTextView) holder.getView(R.id.course_title)).setBrandText(model.getType_str(), model.getTitle());

                ((LinearLayout) holder.getView(R.id.course_layout)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When course_id is empty, the tap does nothing. Otherwise a minimal
                        // HttpCourseDetail carrying only the public type, course id and type is
                        // built for the detail page.
                        if (Pub.isStringNotEmpty(model.getCourse_id())) {
                            HttpCourseDetail httpCourseDetail = new HttpCourseDetail();
                            httpCourseDetail.setPublic_type(model.getPublic_type());
                            httpCourseDetail.setCourse_id(model.getCourse_id());
                            httpCourseDetail.setType(model.getType());
                            WxActivityUtil.goToCourseDetailActivity(context, httpCourseDetail);
                        }

                    }
                });
            }
        };
    }

    /**
     * The card is hidden before the new list is loaded. A later call with a list that fails
     * Pub.isListExists therefore hides a card that was visible before.
     */
    public void setLearningSituationList(List<HttpColleague> list) {
        setVisibility(GONE);
        mAdapter.putList(list);
        if (Pub.isListExists(list)) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Copies the first min(size, 3) contacts in order; for example, five users give three and two
     * users give two.
     */
    public List<HttpContacts> getUserList(List<HttpContacts> user_info) {
        List<HttpContacts> infoList = new ArrayList();
        int userCount = Pub.getListSize(user_info) < 3 ? Pub.getListSize(user_info) : 3;
        for (int i = 0; i < userCount; i++)
            infoList.add(user_info.get(i));
        return infoList;
    }

    /**
     * Joins the full names of the first two contacts with "、" and removes the trailing separator.
     * For example, [A, B, C] gives "A、B", one user gives "A", and an empty list gives "".
     */
    public String getUserName(List<HttpContacts> user_info) {
        String name = "";
        int userCount = Pub.getListSize(user_info) < 2 ? Pub.getListSize(user_info) : 2;
        for (int i = 0; i < userCount; i++)
            name += user_info.get(i).getFullname() + "、";
        if (name.endsWith("、"))
            name = name.substring(0, name.length() - 1);
        return name;
    }
}
