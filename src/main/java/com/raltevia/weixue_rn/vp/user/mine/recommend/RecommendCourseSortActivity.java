/*
 * Reuses the recommended-course list as a drag-to-reorder screen. It selects another adapter type
 * and layout, hides each row's divider and sort area, and labels the bottom button as a finish
 * button. A drag listener sets isChange when an item ends at a different position from where it
 * started. The finish click then either closes the screen or collects the course ids in list order
 * and hands them to RecommendCourseSortPresenter.sortCourse. setAllCourseCount is overridden to do
 * nothing.
 */
package com.raltevia.weixue_rn.vp.user.mine.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.course.recommend.HttpRecommendList;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.user.mine.recommend.presenter.RecommendCourseSortPresenter;
import com.raltevia.weixue_rn.vp.user.mine.recommend.view.RecommendCourseView;
import com.raltevia.weixue_rn.wxui.WxButton;

import java.util.ArrayList;
import java.util.List;

public class RecommendCourseSortActivity extends RecommendCourseActivity<HttpRecommendList,RecommendCourseView, RecommendCourseSortPresenter> implements RecommendCourseView {
    /**
     * This field hides the parent's field of the same name; the parent binding and this class's
     * binding each assign the same button view to their own field.
     */
    @BindView(R.id.wx_button)
    WxButton wxButton;
    /**
     * Once any drag moves an item, this stays true, even if a later drag moves the item back; a
     * drag that ends where it started leaves it unchanged.
     */
    boolean isChange = false;
    List<String> courseId = new ArrayList<>();
    @Override
    protected void initMainAdapter() {
        super.initMainAdapter();
        dragAdapter.setOnItemDragListener(new OnItemDragListener() {
            // startPos carries the start position from onItemDragStart to onItemDragEnd. For
            // example, start 0 and end 2 marks a change, while start 1 and end 1 does not.
            public int startPos;

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int startPos) {
                this.startPos = startPos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int endPos) {
                if (startPos != endPos){
                    isChange = true;
                }
            }
        });
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        // mHeadTextView is assigned in the parent's execHeadView, so the super call must come
        // first.
        mHeadTextView.setText("长按课程可上下拖动对课程进修排序，展示顺序由上到下");
    }

    @Override
    public RecommendCourseSortPresenter createPresenter() {
        return new RecommendCourseSortPresenter();
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
                .setHeadViewId(R.layout.item_recommend_yellow_head)
                .setUserEmptyView(true)
                .setAppTitle("推荐课程排序")
                .setmAdpaterType((byte) 2)
                .setItemResourceId(R.layout.item_recommend_course_list)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle_button);
    }
    @Override
    public int setViewInVisible() {
        return 16;
    }
    @Override
    protected void init() {
        super.init();
        wxButton.setText("完成");
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpRecommendList item, int position) {
        // The parent points viewLine and rlSort at this row's views, so hiding them must follow
        // the super call.
        super.doConvert(helper, item, position);
        viewLine.setVisibility(View.GONE);
        rlSort.setVisibility(View.GONE);
    }
    /**
     * Left empty, so a count reported through RecommendCourseView here neither opens the add
     * screen nor shows a toast.
     */
    @Override
    public void setAllCourseCount(int count) {
    }

    @Override
    @OnClick(R.id.wx_button)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.wx_button) {
            // With no drag that changed a position, the screen closes without sending anything.
            if (!isChange){
                finish();
            }else {
                // The ids are taken in the adapter's current order, from top to bottom. Null items
                // and items without a course id are skipped; for example, rows A, null, C send the
                // ids of A and C.
                List<HttpRecommendList> recommendCourse = getAdapter().getData();
                if(Pub.isListExists(recommendCourse)){
                    // The list is reused across clicks, so it is cleared first to avoid sending
                    // ids twice.
                    courseId.clear();
                    for (int i = 0; i < recommendCourse.size(); i++) {
                        if (recommendCourse.get(i) != null && !TextUtils.isEmpty(recommendCourse.get(i).getCourse_id())){
                            courseId.add(recommendCourse.get(i).getCourse_id());
                        }
                    }
                    ((RecommendCourseSortPresenter) getPresenter()).sortCourse(courseId);
                }
            }
        }
    }

    /**
     * This static method hides the parent's show and starts the screen through WxActivityUtil
     * instead of a bare intent.
     */
    public static void show(Context context){
        WxActivityUtil.toNextActivity(context,RecommendCourseSortActivity.class);
    }
}
