/*
 * Lists the courses of one series in a dialog-style fragment, then marks and scrolls to the course
 * whose id the presenter holds. The presenter fetches the series and calls setCourseTotalNum for
 * the header count and setList for the rows. setList then asks the presenter for the index of the
 * matching row and scrolls there. Tapping a row opens that course's detail screen, tagged with the
 * series id.
 */
package com.raltevia.weixue_rn.vp.user.seriescourses.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

/**
 * 系列课
 */

public class DialogSeriesCoursesListFragment extends WxListFragment<HttpCourseDetail, DialogSeriesCoursesListView, DialogSeriesCoursesListPresenter> implements DialogSeriesCoursesListView {
    @BindView(R.id.total_num)
    TextView totalNum;

    /**
     * Clicks on cancel reach this method through the binding class and run the base class's
     * left-menu action.
     */
    @OnClick(R.id.cancel)
    void onClick(View view) {
        OnLeftMenuClick();
    }

    @Override
    protected void init() {
        super.init();

        if (emptyTv != null) {
            emptyTv.setText("暂无关联课程");
        }

    }


    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail model, int position) {
        ImageView statusIcon = (ImageView) holder.getView(R.id.status_icon);
        // The row's id and the presenter's id are both converted with Pub.getInt before they are
        // compared. The row equal to the current course gets one icon, and every other row gets
        // the other.
        statusIcon.setImageResource(Pub.getInt(model.getCourse_id()) == Pub.getInt(getPresenter().getCourseId()) ? R.drawable.ic_d_xx_xxz_xh : R.drawable.ic_a_d_jxxx_xh);

        WxTextView courseName = (WxTextView) holder.getView(R.id.course_name);
        courseName.setBrandText(model.getType_str(), model.getTitle());

        LinearLayout courseLL = (LinearLayout) holder.getView(R.id.course_layout);
        courseLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's own model object is changed before detail opens: the catalog flag is
                // set and the presenter's series id is attached, so both travel with the course.
                model.setShowCatalog(true);
                model.setSeries_id(getPresenter().getSeriesId());
                WxActivityUtil.goToCourseDetailActivity(getContext(), model, true);
            }
        });
    }


    @Override
    public void setList(List list, boolean scrollToBottom) {
        super.setList(list, scrollToBottom);
        //定位正在播放的这一项
        int position = getPresenter().getCurrentPosition(list);
        // The index is the first row that matches the current course, or 0 if none does. A match
        // at index 3 scrolls a plain RecyclerView to 3 and an XRecyclerView to 5. The cast assumes
        // the layout manager is a LinearLayoutManager.
        if (mRecyclerView != null) {
            if (mRecyclerView instanceof XRecyclerView) {//兼容XRecyclerView 有增加头部和尾部
                position = position + 2;
            }
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }

    }

    @Override
    public DialogSeriesCoursesListPresenter createPresenter() {
        return new DialogSeriesCoursesListPresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_dialog_series_courses_list_item;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dialog_series_courses_list;
    }

    @Override
    public void setCourseTotalNum(int num) {
        // With num 12 this shows 课程（12）.
        totalNum.setText(String.format("课程（%s）", num));

    }
}
