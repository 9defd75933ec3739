/*
 * Header widget that lists an agency's live courses and offers a see-all tap. Each constructor
 * inflates the layout, wires the embedded list and builds its adapter. setAgencyData fills the
 * list and shows the section only when there are items. setBaseView supplies the receiver for the
 * tap, which sends event 2044 with type "2". Rows are drawn much like the main list's rows, but
 * only public types 4 and 5 get special handling.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage.courselist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class ViewAgencyHomePageList extends FrameLayout {
    /**
     * Course status for which a row shows duration and progress instead of start and end times.
     */
    private final static int LINE_STATUS = 5;
    WxTextView mOpenCourseName;
    LinearLayout mOpenCourseLayout;
    RecyclerView mOpenCourseRecycle;
    LinearLayout view_layout;
    private EasyAdapter mEasyAdapter;
    /**
     * Receives event 2044; it stays null until setBaseView is called, and the tap handler uses it
     * without a check.
     */
    private BaseView mBaseView;

    public ViewAgencyHomePageList(Context context) {
        super(context);
        init(context);
    }

    public ViewAgencyHomePageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewAgencyHomePageList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_agency_ahme_page_list, this);

        mOpenCourseName = findViewById(R.id.open_course_name);
        mOpenCourseLayout = findViewById(R.id.open_course_layout);
        mOpenCourseRecycle = findViewById(R.id.open_course_recycle);
        view_layout = findViewById(R.id.view_layout);

        // Without focus or nested scrolling, the inner list leaves scrolling to the enclosing
        // list.
        mOpenCourseRecycle.setFocusable(false);
        mOpenCourseRecycle.setNestedScrollingEnabled(false);
        RecyclerViewUtils.initRecyclerView(mOpenCourseRecycle, context);
        // The adapter must exist before setAdapter here and before setAgencyData calls putList.
        initAdapter();
        mOpenCourseRecycle.setAdapter(mEasyAdapter);

        // The tap sends event 2044 with content "2" to the base view, and
        // AgencyHomePageListFragment answers by opening the type-2 course list.
        mOpenCourseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看全部语音互动直播（类型2）
                mBaseView.event(2044, "2");
            }
        });
    }

    private void initAdapter() {
        // Unlike the fragment's doConvert, this never sets the address visible and has no type 6
        // case. For types 4 and 5, status 5 shows duration and progress, and any other status
        // shows start and end times plus the price view.
        mEasyAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(getContext(), R.layout.view_training_arrangement) {
            @Override
            public void convert(ViewHolder viewHolder, HttpCourseDetail item, int position) {
                ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).setCourseDetail(item);
                ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getCourseImage().show(item.getImage());
                // 类型4、5不显示地址
                if (TextUtils.equals("4", item.getPublic_type()) || TextUtils.equals("5", item.getPublic_type())) {
                    ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).isShowAddressVisibility(false);
                    // 状态为5时显示时长和进度，否则显示开始结束时间
                    if (Pub.getInt(item.getStatus()) == LINE_STATUS) {
                        ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).setDurationTime(String.format("预计时长：%sh", item.getHours()));
                        ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.GONE);
                        ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.GONE);
                        ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getProgress().setVisibility(View.VISIBLE);
                        // Charge 1 uses setPrice, and any other charge uses setText with the free,
                        // locked or empty label.
                        if (Pub.getInt(item.getCharge()) == 1) {
                            // 收费价格
                            ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getProgress().setPrice(getPriceStr(item));
                        } else {
                            // 免费或者加密
                            ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getProgress().setText(getPriceStr(item));
                        }
                    } else {
                        ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.VISIBLE);
                        ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.VISIBLE);
                        ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getPriceView().setVisibility(View.VISIBLE);
                        // Same split as the progress branch, applied to the price view.
                        if (Pub.getInt(item.getCharge()) == 1) {
                            // 收费价格
                            ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getPriceView().setPrice(getPriceStr(item));
                        } else {
                            // 免费或者加密
                            ((NormalCourseView) viewHolder.getView(R.id.normal_course_view)).getPriceView().setText(getPriceStr(item));
                        }
                    }
                }
            }
        };
    }

    /**
     * 获取课程价格
     */
    private String getPriceStr(HttpCourseDetail item) {
        String string = "";
        // Charge 0 gives the free label and 2 the locked label. For charge 1, a company config
        // gives getPrice and any other config gives getOriginal_price. Any other value leaves the
        // empty string.
        switch (Pub.getInt(item.getCharge())) {
            case 0:
                string = "免费";
                break;
            case 1:
                if (Config.isCompany()) {
                    //现价
                    string = item.getPrice();
                } else {
                    //原价
                    string = item.getOriginal_price();
                }
                break;
            case 2:
                string = "加密";
                break;
            default:
                break;
        }
        return string;
    }

    public void setAgencyData(List<HttpCourseDetail> mList, String mCount) {
        // Hidden first, so a list that Pub.isListExists rejects keeps the whole section hidden.
        // For example, three courses with count "3" show the section with 3 in the title.
        view_layout.setVisibility(View.GONE);
        if (Pub.isListExists(mList)) {
            view_layout.setVisibility(View.VISIBLE);
            mEasyAdapter.putList(mList);
            mOpenCourseName.setText(String.format("语音互动直播（%s）", Pub.getInt(mCount)));
        }
    }

    /**
     * Must be called before the user can tap the see-all layout, since the click handler uses this
     * view without a null check.
     */
    public void setBaseView(BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }
}
