/*
 * Renders the numbered list of courses inside a series, one row per HttpCourseDetail. Each row's
 * progress, start-learning, live-room and time widgets are shown or hidden from can_learn, status,
 * type, public_type and company mode. The presenter supplies the rows plus the series, map and
 * stage ids. A row tap and the start-learning button both copy those ids onto the row model before
 * opening the course detail, and differ only in whether playback starts. The list reloads when
 * event 2039 arrives.
 */
package com.raltevia.weixue_rn.vp.user.seriescourses;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class SeriesCoursesListFragment extends WxListFragment<HttpCourseDetail,SeriesCoursesListView,SeriesCoursesListPresenter> implements SeriesCoursesListView{
    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_series_courses_list_item;
    }

    @Override
    protected void init() {
        super.init();
        // Relabels the empty-state text only when the base class provides that view.
        if (null != emptyTv){
            emptyTv.setText("暂无关联课程");
        }
    }

    @Override
    protected void doConvert(ViewHolder linearViewHolder, final HttpCourseDetail model, int position) {

        TextView progress = linearViewHolder.getView(R.id.progress);
        // Progress shows only for courses the user can learn; its text is set further down.
        progress.setVisibility(BoolEnum.isTrue(model.getCan_learn()) ? View.VISIBLE : View.GONE);

        LinearLayout startLearning = linearViewHolder.getView(R.id.start_learning);
        startLearning.setVisibility(isShowStartLearn(model) ? View.VISIBLE : View.GONE);

        LinearLayout buttonLayout = linearViewHolder.getView(R.id.button_layout);
        buttonLayout.setVisibility(isShowButtonLayout(model) ? View.VISIBLE : View.GONE);

        LinearLayout directRoom = linearViewHolder.getView(R.id.direct_room);
        // Hidden first so a recycled row never keeps a live-room button; only public_type 4 or 5
        // can turn it back on.
        directRoom.setVisibility(View.GONE);

        TextView numberTX = linearViewHolder.getView(R.id.number);
        // Numbering is one-based: position 0 shows 1.
        numberTX.setText((position + 1) + "");

        WxTextView courseName = linearViewHolder.getView(R.id.course_name);
        courseName.setBrandText(model.getType_str(),model.getTitle());

        TextView progress1 = linearViewHolder.getView(R.id.progress);
        progress1.setText(BoolEnum.isTrue(model.getCan_learn()) ?String.format("已学%s",model.getProgress())+"%":"");

        if (Pub.getInt(model.getPublic_type()) == 4 || Pub.getInt(model.getPublic_type()) == 5){
            // The live-room button needs both non-company mode and type 3.
            directRoom.setVisibility(!Config.isCompany() && Pub.getInt(model.getType()) == 3? View.VISIBLE:View.GONE);
            // For example, type 3 with status 4 shows start and end times, while type 3 with
            // status 1 makes the start line INVISIBLE, keeping its space, and shows the estimated
            // hours instead.
            if (isShowTimeStr(model)){
                linearViewHolder.<TextView>getView(R.id.start_time).setVisibility(View.VISIBLE);
                linearViewHolder.<TextView>getView(R.id.start_time).setText(String.format("开课：%s",model.getTime_start()));
                linearViewHolder.<TextView>getView(R.id.end_time).setText(String.format("结课：%s",model.getTime_end()));
            }else {
                linearViewHolder.<TextView>getView(R.id.start_time).setVisibility(View.INVISIBLE);
                linearViewHolder.<TextView>getView(R.id.end_time).setText(String.format("预计时长：%sh",model.getHours()));
            }
        }

        linearViewHolder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap opens the detail with the catalog open but without autoplay, tagging
                // the row with the presenter's series, map and stage ids.
                model.setStartPlaying(false);// 是否开始播放
                model.setShowCatalog(true);// 是否需要打开目录
                model.setSeries_id(getPresenter().getCourseId());
                model.setMap_id(getPresenter().getMapId());
                model.setStage_id(getPresenter().getStageId());
                WxActivityUtil.goToCourseDetailActivity(getContext(), model);
            }
        });
        directRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the live broadcast directly, passing the map and stage ids stored on the
                // row model.
                WxActivityUtil.goToVoiceBroadcastActivity(getContext(), model.getCourse_id(), "1",BoolEnum.isTrue(model.getIs_guest()),model.getMap_id(),model.getStage_id());

            }
        });
        startLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same navigation as a row tap, but with playback started.
                model.setShowCatalog(true);// 是否需要打开目录
                model.setStartPlaying(true);// 是否开始播放
                model.setSeries_id(getPresenter().getCourseId());
                model.setMap_id(getPresenter().getMapId());
                model.setStage_id(getPresenter().getStageId());
                WxActivityUtil.goToCourseDetailActivity(getContext(), model);
            }
        });
    }

    /**
     * 是否显示按钮层
     */
    private boolean isShowButtonLayout(HttpCourseDetail model) {
        // Outside company mode the buttons show when the course is learnable or the user is a
        // guest; in company mode they show only when start-learning itself would. For example, a
        // guest row with can_learn false shows them only outside company mode.
        return (!Config.isCompany() && BoolEnum.isTrue(model.getCan_learn())) ||
                (BoolEnum.isTrue(model.getIs_guest()) && !Config.isCompany()) ||
                (Config.isCompany() && isShowStartLearn(model));
    }
    /**
     * 是否显示开始学习
     */
    private boolean isShowStartLearn(HttpCourseDetail model) {

        // Statuses 3 and 4 suppress the button even for learnable courses.
        return BoolEnum.isTrue(model.getCan_learn())
                && Pub.getInt(model.getStatus()) != 3
                && Pub.getInt(model.getStatus()) != 4;
    }

    /**
     * 是否显示开课、结课时间
     */
    private boolean isShowTimeStr(HttpCourseDetail model){
        // True for type 3 with status 3 or 4, and for type 5 with status 4.
        return (Pub.getInt(model.getType()) == 3 && Pub.getInt(model.getStatus()) == 3)
                || (Pub.getInt(model.getType()) == 3 && Pub.getInt(model.getStatus()) == 4)
                || (Pub.getInt(model.getType()) == 5 && Pub.getInt(model.getStatus()) == 4)
                || (Pub.getInt(model.getType()) == 5 && Pub.getInt(model.getStatus()) == 4)
                ;
    }
    @Override
    public SeriesCoursesListPresenter createPresenter() {
        return new SeriesCoursesListPresenter();
    }

    @Override
    public void event(int eventCode) {
        // Only code 2039 triggers a reload here; every code first goes to the base handler.
        super.event(eventCode);
        // 系列课程状态更新后刷新列表
        if (eventCode == 2039){
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        // Opts this fragment into event delivery, which the 2039 reload depends on.
        return true;
    }
}
