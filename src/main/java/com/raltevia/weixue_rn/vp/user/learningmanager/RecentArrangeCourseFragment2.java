/*
 * Shows a paged list of the user's arranged learning items, and draws each row either as a
 * learning map or as a single course. On init the fragment reads its type argument, gives the
 * presenter a RecentTypeModel filter and starts a refresh. The two tag views replace that filter
 * and refresh again. The base WxListQuickFragment handles loading and calls doConvert for each
 * HttpCourseDetail row. doConvert picks the map or course layout and sends a row click to the
 * matching detail screen. Search text goes straight to the presenter.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.SpannableUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.RecentTypeModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.text.DecimalFormat;
import java.util.List;

public class RecentArrangeCourseFragment2 extends WxListQuickFragment<HttpCourseDetail, RecentArrangeCourseFgView, RecentArrangeCourseFgPresenter> implements RecentArrangeCourseFgView {
    @BindView(R.id.tag_organization)
    public WxTextView tag1;
    @BindView(R.id.tag_self)
    public WxTextView tag2;

    private String type;
    /**
     * Puts the type into the arguments under key "type", which init reads back; init needs these
     * arguments, so a fragment made without this method has none to read.
     */
    public static RecentArrangeCourseFragment2 newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        RecentArrangeCourseFragment2 fragment = new RecentArrangeCourseFragment2();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        // The row layout must hold both map_layout and course_layout, because doConvert shows one
        // and hides the other for each row.
        return new BaseQuickControl.Builder().setUserEmptyView(true).setItemResourceId(R.layout.recent_arrangements_second_item2).setLayoutResId(R.layout.fragment_recent_arrange_course2);
    }

    @Override
    protected void init() {
        // Read before super.init() so the field is already set while the base setup runs.
        this.type = getArguments().getString("type");
        super.init();
        // The first load uses wait "1" with mark "0", while the tags use mark "1" or "2"; this
        // code checks neither tag at start.
        RecentTypeModel model = new RecentTypeModel();
        model.setWait("1");
        model.setMark("0");
        getPresenter().setModel(model);
        onRefresh();
        tag1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTag1(0);
            }
        });
        tag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTag1(1);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared after the base detach so the flag does not carry over to a later attach.
        isSetEmptyViewAfterData = false;
    }

    @Override
    public void setList(List list, boolean isClear) {
        super.setList(list, isClear);
    }

    @Override
    protected void initLayoutManger() {
        super.initLayoutManger();
    }
    @Override
    protected boolean setLoadEnable() {
        // Load-more stays on for every filter, so paging past the first page is always offered.
        return true;
    }

    @Override
    public RecentArrangeCourseFgPresenter createPresenter() {
        return new RecentArrangeCourseFgPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpCourseDetail item, int pos) {
        // A missing course id, or one that parses to 0, marks the row as a learning map: for
        // example "" or "0" gives the map layout and "15" gives the course layout.
        if(TextUtils.isEmpty(item.getCourse_id()) || Pub.parseInt(item.getCourse_id()) == 0){
            ((LinearLayout)helper.getView(R.id.map_layout)).setVisibility(View.VISIBLE);
            ((LinearLayout)helper.getView(R.id.course_layout)).setVisibility(View.GONE);
            ((WxImageView) helper.getView(R.id.map_course_image)).show(item.getCover());
            ((WxTextView)helper.getView(R.id.map_course_name)).setText(item.getMap_name());
            ((WxTextView)helper.getView(R.id.map_stage)).setText(String.format("当前阶段名称：%s", item.getStage_name()));
            ((WxTextView)helper.getView(R.id.map_course_num)).setText(String.format("课程门数：%s门", item.getCounts()));

            // Force_done 1 gives the "强制" prefix and any other value gives "建议"; for example
            // force_done "1" and done_day "30" give "强制30天".
            String str = Pub.parseInt(item.getForce_done()) == 1? "强制":"建议";
            ((WxTextView)helper.getView(R.id.map_total_num)).setText(str + String.format("%s天", item.getDone_day()));

            ((TextView)helper.getView(R.id.map_status3_tv)).setText(Pub.parseInt(item.getType()) == 1? "组织安排": "自主报名");

            ((TextView) helper.getView(R.id.map_jindu_tv)).setText((item.getProgress() == null ? "0" : item.getProgress()) + "%");
            ((ProgressBar) helper.getView(R.id.map_preview_progressBar)).setProgress((int) Pub.parseFloat(item.getProgress()));

            ((LinearLayout)helper.getView(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the map detail by map id, always with the fixed second argument "0".
                    BaseWebViewActivity.showMaptail(getContext(), item.getMap_id(), "0");
                }
            });
        }else {
            ((LinearLayout)helper.getView(R.id.map_layout)).setVisibility(View.GONE);
            ((LinearLayout)helper.getView(R.id.course_layout)).setVisibility(View.VISIBLE);
            ((WxImageView) helper.getView(R.id.course_image)).show(item.getImage());
            // Only public_type 1 can carry the "精品" or "王牌" badge, chosen by recommend_type 1 or
            // 2; every other case falls back to a type_str tag before the title.
            if (Pub.parseInt(item.getPublic_type()) == 1) {
                if (Pub.parseInt(item.getRecommend_type()) == 1) {
                    ((WxTextView) helper.getView(R.id.course_name)).setBrandText2("精品", item.getTitle(), Pub.FONT_COLOR_GREEN, Pub.FONT_COLOR_WHITE, Pub.FONT_COLOR_YELLOW, Pub.FONT_COLOR_BLACK);
                } else if (Pub.parseInt(item.getRecommend_type()) == 2) {
                    ((WxTextView) helper.getView(R.id.course_name)).setBrandText2("王牌", item.getTitle(), Pub.FONT_COLOR_RED, Pub.FONT_COLOR_WHITE, Pub.FONT_COLOR_YELLOW, Pub.FONT_COLOR_BLACK);
                } else {
                    ((WxTextView) helper.getView(R.id.course_name)).setBrandText(item.getType_str(), item.getTitle());
                }
            } else {
                ((WxTextView) helper.getView(R.id.course_name)).setBrandText(item.getType_str(), item.getTitle());
            }
            ((WxTextView) helper.getView(R.id.teacher_name)).setVisibility(Pub.isStringEmpty(item.getTeachers())? View.INVISIBLE:View.VISIBLE);
            ((WxTextView) helper.getView(R.id.teacher_name)).setText(String.format("讲师：%s", item.getTeachers()));
            // Public_type 7 counts progress in sections instead of using the progress field, and
            // shows section counts in place of hours.
            if (Pub.parseInt(item.getPublic_type()) == 7) {
                ((WxTextView) helper.getView(R.id.start_time)).setText(String.format("小讲：共%s讲 | 已学%s讲", item.getSection_num(), item.getDone_section_num()));

                float sectionNum = Pub.parseFloat(item.getSection_num());
                // A zero section count gives 0 instead of dividing by zero; with 3 of 8 sections
                // done f is 37.5, the text shows "38%" and the bar gets (int) 37.5 = 37.
                float f = sectionNum == 0 ? 0 : Pub.parseFloat(item.getDone_section_num())/sectionNum*100;
                DecimalFormat df = new DecimalFormat("#");
                String strRate = df.format(f);
                ((TextView) helper.getView(R.id.jindu_tv)).setText(strRate + "%");
                ((ProgressBar) helper.getView(R.id.preview_progressBar)).setProgress((int) f);

            } else {
                ((WxTextView) helper.getView(R.id.start_time)).setText(String.format("课时：%sh", item.getHours()));
                // A null progress shows "0%" with an empty bar; any other value is shown as given
                // and parsed for the bar.
                if (item.getProgress() == null) {
                    ((TextView) helper.getView(R.id.jindu_tv)).setText("0%");
                    ((ProgressBar) helper.getView(R.id.preview_progressBar)).setProgress(0);
                } else {
                    ((TextView) helper.getView(R.id.jindu_tv)).setText(item.getProgress() + "%");
                    ((ProgressBar) helper.getView(R.id.preview_progressBar)).setProgress((int) Pub.parseFloat(item.getProgress()));
                }
            }

            // Make_type 0 shows the organization-arranged line, 1 shows the self-enrolled line,
            // and any other value hides the status line.
            if(Pub.parseInt(item.getMake_type()) == 0){
                ((TextView)helper.getView(R.id.status3_tv)).setVisibility(View.VISIBLE);
                // An empty plan start shows "组织安排:无期限"; otherwise both ends are shortened through
                // TimeUtils, and any over_remind text is added as " (text)".
                String status3_tv = Pub.isStringEmpty(item.getPlan_time_start())?"组织安排:无期限":String.format("组织安排:%s至%s", TimeUtils.getShortTime(item.getPlan_time_start()), TimeUtils.getShortTime(item.getPlan_time_end()));
                ((TextView)helper.getView(R.id.status3_tv)).setText(SpannableUtils.getG1_Gnew(status3_tv, Pub.isStringEmpty(item.getOver_remind())? "":" (" + item.getOver_remind() + ")"));
            }else if(Pub.parseInt(item.getMake_type()) == 1){
                ((TextView)helper.getView(R.id.status3_tv)).setVisibility(View.VISIBLE);
                ((TextView)helper.getView(R.id.status3_tv)).setText(SpannableUtils.getG1_Gnew("自主报名", Pub.isStringEmpty(item.getOver_remind())? "":" (" + item.getOver_remind() + ")"));
            }else{
                ((TextView)helper.getView(R.id.status3_tv)).setVisibility(View.GONE);
            }

            ((LinearLayout)helper.getView(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole item is passed on, so the detail screen gets every field of the
                    // row and not only its id.
                    WxActivityUtil.goToCourseDetailActivity(getContext(), item);
                }
            });
        }
    }

    /**
     * @param index 下标
     */
    private void chooseTag1(int index) {
        // Each tap marks one tag and unmarks the other, installs a fresh model with wait "1" and
        // mark "1" or "2", and reloads from the start; any index other than 0 or 1 changes
        // nothing.
        switch (index){
            case 0:
                tag1.setCheckType2(true);
                tag2.setCheckType2(false);
                RecentTypeModel model1 = new RecentTypeModel();
                model1.setWait("1");
                model1.setMark("1");
                getPresenter().setModel(model1);
                onRefresh();
                break;
            case 1:
                tag1.setCheckType2(false);
                tag2.setCheckType2(true);
                RecentTypeModel model2 = new RecentTypeModel();
                model2.setWait("1");
                model2.setMark("2");
                getPresenter().setModel(model2);
                onRefresh();
                break;
        }
    }

    @Override
    protected int getPrePage() {
        // Fixed at 10 for every filter and search.
        return 10;
    }
    @Override
    public void setCurrentPage(Object obj) {
        super.setCurrentPage(obj);
    }
    /**
     * Passes the key to the presenter without refreshing here; how it reloads is left to the
     * presenter.
     */
    public void searchKey(String key) {
        getPresenter().searchKey(key);
    }
}
