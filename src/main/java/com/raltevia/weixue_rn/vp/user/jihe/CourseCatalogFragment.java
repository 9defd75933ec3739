/*
 * Shows a course's sections in a refreshable list with paging off, hosted in
 * JHCourseDetailActivity. It reads the host's VIP flag in init and uses it for icons, colours and
 * the play marker. Choosing a section, by tap or by event 3018 when playback ends, stores its id
 * in CourseCatalogPresenter, tells the host to play it through setDefaultCourse and redraws the
 * rows. The presenter's selected id decides which row is highlighted. currentDetail holds the last
 * section passed to setDefaultCourse so the event can find the next one.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;

import java.util.List;

public class CourseCatalogFragment extends WxListQuickFragment<HttpCourseDetail, CourseCatalogView, CourseCatalogPresenter> implements CourseCatalogView {


    private String isVip;

    @Override
    protected int setItemResoureId() {
        return 0;
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        return new BaseQuickControl.Builder().setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle)
                .setItemResourceId(R.layout.fragment_course_catalog_item)
                .setLoadEnable(false)
                .setRefreshEnable(true);
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        if (getHoldingActivity() instanceof JHCourseDetailActivity) {
            isVip = ((JHCourseDetailActivity) getHoldingActivity()).isVip();
        }
        // The footer is hidden when no course detail came in the arguments or when the course's
        // is_end flag is true.
        if (mFootView != null) {
            HttpCourseDetail courseDetail = getPresenter().getCourseDetail();
            mFootView.setVisibility(courseDetail == null || BoolEnum.isTrue(courseDetail.getIs_end()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public CourseCatalogPresenter createPresenter() {
        return new CourseCatalogPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder holder, HttpCourseDetail model, int position) {
        ImageView statusImage = holder.getView(R.id.course_status_image);
        // The title turns yellow for the playing section, otherwise black for VIP users and gray
        // for others; the play marker is hidden only on a VIP row that is not playing.
        statusImage.setImageResource(getPresenter().getSectionTypeImage(model, BoolEnum.isTrue(isVip)));
        ((TextView) holder.getView(R.id.course_name)).setText(Pub.isStringNotEmpty(model.getTitle()) ? model.getTitle() : "");
        ((TextView) holder.getView(R.id.course_name)).setTextColor(getPresenter().isPlaying(model.getSection_id()) ? Pub.FONT_COLOR_YELLOW1 : BoolEnum.isTrue(isVip) ? Pub.FONT_COLOR_BLACK : Pub.FONT_COLOR_GRAY3);
        ((ImageView) holder.getView(R.id.play_statue)).setImageResource(BoolEnum.isTrue(isVip) ? R.drawable.ic_a_b_bfangz_xh : R.drawable.ic_a_b_wuqxbf_xh);
        ((ImageView) holder.getView(R.id.play_statue)).setVisibility(BoolEnum.isTrue(isVip) && !getPresenter().isPlaying(model.getSection_id()) ? View.GONE : View.VISIBLE);

        // A non-empty pv_index such as "3" shows as a study-count line; otherwise that line is
        // hidden.
        if (!TextUtils.isEmpty(model.getPv_index())) {
            ((TextView) holder.getView(R.id.tv_index)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_index)).setText(String.format("学习次数：%s次", model.getPv_index()));
        } else {
            ((TextView) holder.getView(R.id.tv_index)).setVisibility(View.GONE);
        }

        holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sectionClick(model, position);
            }
        });

        // The playback position is cast to an int before formatting, and the label joins it with
        // the percentage from getLearnPercent.
        String time = TimeUtils.secToTimeInMinus((int) model.getLast_second());
        String percent = getLearnPercent(model);
        ((TextView) holder.getView(R.id.learn_progress)).setText(String.format("%s | 已学习%s", time, percent));
        ((TextView) holder.getView(R.id.learn_progress)).setTextColor(BoolEnum.isTrue(isVip) ? Pub.FONT_COLOR_GRAY1 : Pub.FONT_COLOR_GRAY3);
    }

    @Override
    protected View setFootView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.foot_text, null);
    }

    private String getLearnPercent(HttpCourseDetail model) {
        // A zero duration returns "0%" before any division; otherwise the ratio is scaled by 100
        // and truncated to an int.
        if (Pub.getInt(model.getDuration()) == 0) {
            return "0%";
        }
        int progress = (int) (model.getLast_second() / Pub.getInt(model.getDuration(), 1) * 100.0f);
        return progress + "%";
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    HttpCourseDetail currentDetail;

    public void sectionClick(HttpCourseDetail model, int position) {
        if (!Config.isLogin()) {
            toLogin();
            return;
        }
        // Non-VIP users still get the section selected and played after the toast.
        if (!BoolEnum.isTrue(isVip)) {
            showToast(isVip);
        }
        getPresenter().setSectionId(model.getSection_id());
        setDefaultCourse(model, true);
        notifyDataSetChanged();
    }

    @Override
    public void setDefaultCourse(HttpCourseDetail httpCourseDetail, boolean isPlay) {
        if (httpCourseDetail == null) {
            return;
        }
        // Kept so that event 3018 can locate this section in the adapter data and move on to the
        // next one.
        currentDetail = httpCourseDetail;
        if (getHoldingActivity() != null && getHoldingActivity() instanceof JHCourseDetailActivity) {
            ((JHCourseDetailActivity) getHoldingActivity()).playWithFileId(httpCourseDetail, isPlay);
        }

        // Only a logged-in VIP counts a view, and only when the section is played. The count goes
        // up on screen at once, then the server is told.
        if (isPlay && Config.isLogin() && BoolEnum.isTrue(isVip)) {
            // A count of "4" becomes "5".
            httpCourseDetail.setPv_index(String.valueOf(Pub.getInt(httpCourseDetail.getPv_index()) + 1));
            notifyDataSetChanged();
            getPresenter().updatePv(httpCourseDetail.getSection_id());
        }
    }

    /**
     * Forwards to the host activity the same list that the presenter gives to setList.
     */
    @Override
    public void setSectionTotal(List<HttpCourseDetail> data) {
        if (getHoldingActivity() instanceof JHCourseDetailActivity) {
            ((JHCourseDetailActivity) getHoldingActivity()).setCourseTotal(data);
        }
    }

    @Override
    public void event(int event) {
        super.event(event);
        // Moves the selection one row forward. With three sections and the current one at index 1,
        // index 2 is played; at index 2 nothing happens. If currentDetail is not in the list,
        // indexOf gives -1 and the first section is played.
        if (event == 3018) {
            if (commonAdapter != null && Pub.isListExists(commonAdapter.getData())) {
                int position;
                HttpCourseDetail detail;
                List<HttpCourseDetail> data = commonAdapter.getData();

                position = commonAdapter.getData().indexOf(currentDetail);
                if (position < Pub.getListSize(data) - 1) {
                    detail = data.get(position + 1);
                    getPresenter().setSectionId(detail.getSection_id());
                    setDefaultCourse(detail, true);
                    notifyDataSetChanged();
                } else if (position == Pub.getListSize(data) - 1) {
                    //最后一节播放结束
                }
            }
        }
    }
}
