/*
 * Shows a home page panel of pending learning work. It has shortcut tiles with waiting and overdue
 * counts, a vertical list of courses from the live_face list, and either a two-column grid or a
 * single card for the video series list. Every constructor runs initView, which inflates the
 * layout, binds the child views, attaches click listeners and installs both adapters, so the
 * adapters exist before any data arrives. Callers then push data with setLearningModel, which
 * fills the counters, feeds both adapters and picks between the single card and the grid, and with
 * setOrg_emba, which toggles the nearby students entry. Taps leave through getListener for the
 * tiles and through WxActivityUtil.goToCourseDetailActivity for course rows and cards.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.global.tool.SpannableUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.homepage.LearningModel;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.BaseX5WebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.practice.PracticeWebViewActivity;
import com.raltevia.weixue_rn.vp.learncircle.LCListFragment;
import com.raltevia.weixue_rn.vp.questionnaire.QuestionnaireActivity;
import com.raltevia.weixue_rn.vp.user.homepage.nearby.NearbyStudentActivity;
import com.raltevia.weixue_rn.vp.user.improvement.LandingImprovementNewFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

import java.util.ArrayList;

/**
 * A compound view whose children all come from view_recent_arrangements; apart from the views and
 * the two adapters it holds no data, so what it shows is whatever the last non-null
 * setLearningModel call wrote.
 */
public class RecentArrangementsView extends LinearLayout {

    private LinearLayout mapLayout;
    private LinearLayout examLayout;
    private LinearLayout llNearByStudent;
    /**
     * These badges are written by setLearningModel with the raw count string, or "99+" once the
     * count passes 99.
     */
    private WxTextView mapWaitNum;
    private WxTextView examWaitNum;
    private WxTextView examOverNum;
    private LinearLayout practiseLayout;
    private WxTextView practiseWaitNum;
    private WxTextView practiseOverNum;
    private TextView tvAskMessage; // 问卷调查
    private LinearLayout landingImprovementLayout;
    private WxTextView landingImprovementMessage;
    private WxTextView landingImprovementMessage2;
    private LinearLayout learnCircleLayout;
    private WxTextView learnCircleMessage;
    /**
     * A linear list fed by mFirsAdapter with the live_face items, hidden when that list is empty.
     */
    private RecyclerView firstRecycle;
    /**
     * A two-column grid fed by mSecondAdapter with at most six video series items.
     */
    private RecyclerView secondRecycle;
    private EasyAdapter mFirsAdapter;
    private EasyAdapter mSecondAdapter;
    /**
     * A card for one video series item, used only when that list has 1, 3 or 5 entries, and then
     * showing the last entry.
     */
    private View singCourseLayout;
    private RatioCornerImageView courseImage;
    private ImageView courseTag;
    private WxTextView courseName;
    private TextView endTime;
    private TextView tvCheckMore;
    private WxTextView overDay;
    private WxTextView studyProgress;
    private LinearLayout llAsk;
    /**
     * Each constructor ends in initView, so the view works the same whether it is built from code
     * or inflated from XML.
     */
    public RecentArrangementsView(Context context) {
        super(context);
        initView(context);
    }

    public RecentArrangementsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecentArrangementsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * This must run before setLearningModel, because it is the only place the child fields and
     * both adapters are assigned and setLearningModel dereferences them.
     */
    private void initView(Context context) {
        // Inflates into this view itself, so each findViewById below searches the inflated
        // children.
        inflate(context, R.layout.view_recent_arrangements, this);
        mapLayout = findViewById(R.id.map_layout);
        examLayout = findViewById(R.id.exam_layout);
        llNearByStudent = findViewById(R.id.ll_near_by_student);

        mapWaitNum = findViewById(R.id.map_wait_num);
        examWaitNum = findViewById(R.id.exam_wait_num);
        examOverNum = findViewById(R.id.exam_over_num);
        practiseLayout = findViewById(R.id.practise_layout);
        practiseWaitNum = findViewById(R.id.practise_wait_num);
        practiseOverNum = findViewById(R.id.practise_over_num);
        tvAskMessage = findViewById(R.id.tv_ask_message);
        landingImprovementLayout = findViewById(R.id.landing_improvement_layout);
        landingImprovementMessage = findViewById(R.id.landing_improvement_message);
        landingImprovementMessage2 = findViewById(R.id.landing_improvement_message2);
        learnCircleLayout = findViewById(R.id.learn_circle_layout);
        llAsk = findViewById(R.id.ll_ask_layout);

        learnCircleMessage = findViewById(R.id.learn_circle_message);
        firstRecycle = findViewById(R.id.first_recycle);
        secondRecycle = findViewById(R.id.second_recycle);
        singCourseLayout = findViewById(R.id.sing_course_layout);
        courseImage = findViewById(R.id.course_image);
        courseTag = findViewById(R.id.course_tag);
        courseName = findViewById(R.id.course_name);
        endTime = findViewById(R.id.end_time);
        tvCheckMore = findViewById(R.id.tv_check_more);
        overDay = findViewById(R.id.over_day);
        studyProgress = findViewById(R.id.study_progress);
        // Each tile gets its own listener from getListener, and all of them dispatch on the
        // clicked view's id, so a new tile added here also needs a case in that switch or its taps
        // do nothing.
        mapLayout.setOnClickListener(getListener(context));
        examLayout.setOnClickListener(getListener(context));
        llAsk.setOnClickListener(getListener(context));
        practiseLayout.setOnClickListener(getListener(context));
        landingImprovementLayout.setOnClickListener(getListener(context));
        learnCircleLayout.setOnClickListener(getListener(context));
        RecyclerViewUtils.initRecyclerView(firstRecycle, context);
        // Turning off focus and nested scrolling keeps the list from taking focus and from handing
        // drag gestures to a nested-scrolling parent.
        firstRecycle.setFocusable(false);
        firstRecycle.setNestedScrollingEnabled(false);
        initFirstAdapter(context);
        firstRecycle.setAdapter(mFirsAdapter);
        // The grid has two columns, which is why setLearningModel caps this list at six items
        // (three rows) and moves an odd leftover into the single card.
        RecyclerViewUtils.InitGridRecyclerView(secondRecycle, context, 2);
        secondRecycle.setFocusable(false);
        secondRecycle.setNestedScrollingEnabled(false);
        initSecondAdapter(context);
        secondRecycle.setAdapter(mSecondAdapter);

        // setLearningModel hides this link on every call, including a call with a null model.
        tvCheckMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromHome", false);
                WxActivityUtil.toRecentArrangeCurse(getContext(), 0);
            }
        });

        // This entry is shown only when setOrg_emba receives a true flag; a tap opens the nearby
        // students screen.
        llNearByStudent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NearbyStudentActivity.show(getContext());

            }
        });
    }

    /**
     * Builds the grid adapter for video series items in view_recent_arrangements_second_item;
     * convert fills each cell the way setSingleModelView fills the single card, so cells and card
     * read alike.
     */
    private void initSecondAdapter(Context context) {
        mSecondAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.view_recent_arrangements_second_item) {
            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {
                // A make_type that BoolEnum.isTrue accepts hides the tag, and any value it rejects
                // shows the tag.
                holder.getView(R.id.course_tag).setVisibility(BoolEnum.isTrue(model.getMake_type()) ? View.GONE : View.VISIBLE);
                // These are reset first because RecyclerView reuses holders; the branches below
                // always make the end time visible again, with either the no-deadline text or the
                // formatted plan_time_end.
                holder.getView(R.id.end_time).setVisibility(View.GONE);
                holder.getView(R.id.over_day).setVisibility(View.GONE);
                GlideHelps.showImage(model.getImage(), (ImageView) holder.getView(R.id.course_image));
                ((WxTextView) holder.getView(R.id.course_name)).setText(model.getTitle());
                // When plan_time_end is empty, the row reads 学习截止：无期限 instead of a date.
                if (!Pub.isStringNotEmpty(model.getPlan_time_end())) {
                    ((TextView) holder.getView(R.id.end_time)).setText("学习截止：无期限");
                    holder.getView(R.id.end_time).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) holder.getView(R.id.end_time)).setText(String.format("学习截止：%s", TimeUtils.getNormalShortTime(model.getPlan_time_end())));
                    holder.getView(R.id.end_time).setVisibility(View.VISIBLE);
                }
                // The badge shows only when getRemindStr returns a non-empty reminder. Its colour
                // is FONT_COLOR_YELLOW1 when the reminder contains 逾期, and FONT_COLOR_YELLOW2
                // otherwise.
                holder.getView(R.id.over_day).setVisibility(Pub.isStringNotEmpty(getRemindStr(model)) ? View.VISIBLE : View.GONE);
                ((WxTextView) holder.getView(R.id.over_day)).setText(getRemindStr(model));
                ((WxTextView) holder.getView(R.id.over_day)).setTextColor(Pub.isStringNotEmpty(getRemindStr(model)) && getRemindStr(model).contains("逾期") ? Pub.FONT_COLOR_YELLOW1 : Pub.FONT_COLOR_YELLOW2);
                ((WxTextView) holder.getView(R.id.study_progress)).setText(Pub.getInt(model.getType()) == 7 ? String.format("已学%s讲/%s讲", Pub.getInt(model.getDone_section_num()), Pub.getInt(model.getSection_num())) : String.format("已学%s%%", model.getProgress()));
                ((LinearLayout) holder.getView(R.id.item_layout)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WxActivityUtil.goToCourseDetailActivity(context,model);
                    }
                });
            }
        };
    }

    /**
     * Picks the reminder for the over_day badge: a non-empty over_remind wins, then start_remind,
     * and otherwise the empty string, which callers treat as no badge. A null model also gives the
     * empty string. For example, an empty over_remind with a set start_remind returns
     * start_remind.
     */
    private String getRemindStr(HttpCourseDetail model) {
        String overRemind = "";

        if (null != model) {
            if (Pub.isStringNotEmpty(model.getOver_remind())) {
                overRemind = model.getOver_remind();
            } else {
                if (Pub.isStringNotEmpty(model.getStart_remind())) {
                    overRemind = model.getStart_remind();
                }
            }
        }
        return overRemind;
    }

    /**
     * Builds the list adapter for live_face items in view_recent_arrangements_first_item; type 1
     * rows show a start time and an address, and all other types show a live time and a study
     * deadline.
     */
    private void initFirstAdapter(Context context) {
        mFirsAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.view_recent_arrangements_first_item) {
            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {
                holder.getView(R.id.course_tag).setVisibility(BoolEnum.isTrue(model.getMake_type()) ? View.GONE : View.VISIBLE);
                ((ImageView) holder.getView(R.id.course_status)).setVisibility(isLiveCourse(model) ? View.VISIBLE : View.GONE);
                // The teacher row and the time row each appear only when their source strings are
                // non-empty, and the time row needs both time_start and time_end.
                holder.getView(R.id.teacher_name).setVisibility(Pub.isStringNotEmpty(model.getTeachers()) ? View.VISIBLE : View.GONE);
                holder.getView(R.id.time_layout).setVisibility(Pub.isStringNotEmpty(model.getTime_start()) && Pub.isStringNotEmpty(model.getTime_end()) ? View.VISIBLE : View.GONE);
                // Hidden by default and shown again only by the address branch for type 1 or the
                // plan_time_end branch for other types, so a reused holder never keeps another
                // row's address or deadline.
                holder.getView(R.id.end_time_layout).setVisibility(View.GONE);
                // Starts the frame animation on the status icon for every row, whether or not
                // isLiveCourse made it visible; the cast needs the item layout's icon drawable to
                // be an AnimationDrawable.
                AnimationDrawable animationdrawable2 = (AnimationDrawable) ((ImageView) holder.getView(R.id.course_status)).getDrawable();
                animationdrawable2.start();
                ((WxImageView) holder.getView(R.id.course_image)).show(model.getImage());
                ((WxTextView) holder.getView(R.id.course_name)).setText(model.getTitle());
                ((WxTextView) holder.getView(R.id.teacher_name)).setText(String.format("讲师：%s", model.getTeachers()));
                // Type 1 formats the end with getMMDDtTime, while the other branch uses
                // getHHmmString for the end.
                if (Pub.getInt(model.getType()) == 1) {
                    if (Pub.isStringNotEmpty(model.getTime_start()) && Pub.isStringNotEmpty(model.getTime_end())) {
                        ((WxTextView) holder.getView(R.id.time_name)).setText("开课时间：");
                        String times = String.format("%s—%s", TimeUtils.getNormalShortTime(model.getTime_start()), TimeUtils.getMMDDtTime(model.getTime_end()));
                        // With a start_remind, the times text gets an opening bracket, and the
                        // reminder and the closing bracket go in as the second and third parts of
                        // getG1_Y2_G1. Without one, both of those parts are empty, so only the
                        // times show.
                        times = Pub.isStringNotEmpty(model.getStart_remind()) ? times + "(" : times;
                        ((WxTextView) holder.getView(R.id.start_time)).setText(SpannableUtils.getG1_Y2_G1(times,
                                Pub.isStringNotEmpty(model.getStart_remind()) ? model.getStart_remind() : "", Pub.isStringNotEmpty(model.getStart_remind()) ? ")" : ""));
                    }
                    // The address reuses the end_time_layout slot under the label 开课地点：, so for
                    // type 1 rows that slot never shows a deadline.
                    if (Pub.isStringNotEmpty(model.getAddress())) {
                        holder.getView(R.id.end_time_layout).setVisibility(View.VISIBLE);
                        ((WxTextView) holder.getView(R.id.study_name)).setText("开课地点：");
                        ((WxTextView) holder.getView(R.id.study_end)).setText(model.getAddress());
                    }
                } else {
                    // Every type other than 1, including the live types 3 and 5, labels the time
                    // row 直播时间：.
                    if (Pub.isStringNotEmpty(model.getTime_start()) && Pub.isStringNotEmpty(model.getTime_end())) {
                        ((WxTextView) holder.getView(R.id.time_name)).setText("直播时间：");
                        String times = String.format("%s—%s", TimeUtils.getNormalShortTime(model.getTime_start()), TimeUtils.getHHmmString(model.getTime_end()));
                        times = Pub.isStringNotEmpty(model.getStart_remind()) ? times + "(" : times;
                        ((WxTextView) holder.getView(R.id.start_time)).setText(SpannableUtils.getG1_Y2_G1(times,
                                Pub.isStringNotEmpty(model.getStart_remind()) ? model.getStart_remind() : "", Pub.isStringNotEmpty(model.getStart_remind()) ? ")" : ""));
                    }
                    // For these types the end_time_layout slot carries the formatted plan_time_end
                    // deadline instead of an address.
                    if (Pub.isStringNotEmpty(model.getPlan_time_end())) {
                        holder.getView(R.id.end_time_layout).setVisibility(View.VISIBLE);
                        ((WxTextView) holder.getView(R.id.study_name)).setText("学习截止：");
                        ((WxTextView) holder.getView(R.id.study_end)).setText(TimeUtils.getNormalShortTime(model.getPlan_time_end()));
                    }
                }

                ((LinearLayout) holder.getView(R.id.item_layout)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WxActivityUtil.goToCourseDetailActivity(RecentArrangementsView.this.getContext(),model);
                    }
                });
            }
        };
    }

    /**
     * True only for status 4 combined with type 3 or 5; a null model or any other combination
     * gives false. For example, status 4 with type 1 is not live.
     */
    private boolean isLiveCourse(HttpCourseDetail model) {
        return null != model && Pub.getInt(model.getStatus()) == 4 && (Pub.getInt(model.getType()) == 3 || Pub.getInt(model.getType()) == 5);
    }

    /**
     * Returns a new dispatcher that routes a tap by the clicked view's id. The map, exam and
     * practice tiles drop a tap when Pub.isFastDoubleClick reports a rapid repeat, while the
     * improvement, learn circle and survey tiles open on every tap.
     */
    private OnClickListener getListener(final Context context) {
        return new OnClickListener() {

            @Override
            public void onClick(View v) {
                // An id not listed here matches no case, so the tap does nothing.
                switch (v.getId()) {
                    case R.id.map_layout:
                        if (Pub.isFastDoubleClick()) {
                            return;
                        }

                        BaseWebViewActivity.showUserMapList(getContext(), "");
                        break;
                    case R.id.exam_layout:
                        if (Pub.isFastDoubleClick()) {
                            return;
                        }
                        BaseX5WebViewActivity.showExamCenter(getContext());
                        break;
                    case R.id.practise_layout:
                        if (Pub.isFastDoubleClick()) {
                            return;
                        }
                        PracticeWebViewActivity.showUserMyPractice(getContext());
                        break;
                    // Both fragment screens open with the context captured when the listener was
                    // built rather than with getContext().
                    case R.id.landing_improvement_layout:
                        SimpleFragmentActivity.gotoFragmentActivity(context, LandingImprovementNewFragment.class);
                        break;
                    case R.id.learn_circle_layout:
                        SimpleFragmentActivity.gotoFragmentActivity(context, LCListFragment.class);
                        break;
                    case R.id.ll_ask_layout:
                        QuestionnaireActivity.show(getContext());
                        break;
                }
            }
        };
    }

    /**
     * Fills the counters and both course areas. A null model returns right after the check-more
     * link is hidden, which leaves the earlier counters and lists on screen.
     */
    public void setLearningModel(LearningModel model) {
        tvCheckMore.setVisibility(View.GONE);
        if (null == model) {
            return;
        }
        // Each count is parsed with Pub.getInt only for the comparison: "120" gives 99+, while "7"
        // is shown as the original string.
        mapWaitNum.setText(Pub.getInt(model.getWait_map()) > 99 ? "99+" : model.getWait_map());
        examWaitNum.setText(Pub.getInt(model.getWait_exams()) > 99 ? "99+" : model.getWait_exams());
        examOverNum.setText(Pub.getInt(model.getOver_exams()) > 99 ? "99+" : model.getOver_exams());
        practiseWaitNum.setText(Pub.getInt(model.getWait_practice()) > 99 ? "99+" : model.getWait_practice());
        practiseOverNum.setText(Pub.getInt(model.getOver_practice()) > 99 ? "99+" : model.getOver_practice());
        tvAskMessage.setText(Pub.getInt(model.getWait_survey()) > 99 ? "99+" : model.getWait_survey());
        landingImprovementMessage.setText(Pub.getInt(model.getNew_wait_improve()) > 99 ? "99+" : model.getNew_wait_improve());
        landingImprovementMessage2.setText(Pub.getInt(model.getOver_improve()) > 99 ? "99+" : model.getOver_improve());
        learnCircleMessage.setText(Pub.getInt(model.getWait_learn()) > 99 ? "99+" : model.getWait_learn());
        mFirsAdapter.putList(model.getLive_face_list());
        // This count of video series items decides between the single card and the grid.
        int size = Pub.getListSize(model.getVideo_series_list());
        // The live list shows when it has items. The other two containers are hidden before the
        // layout for this data is chosen.
        firstRecycle.setVisibility(Pub.getListSize(model.getLive_face_list()) > 0 ? View.VISIBLE : View.GONE);
        secondRecycle.setVisibility(View.GONE);
        singCourseLayout.setVisibility(View.GONE);
        // Sizes 1, 3 and 5 take this branch; 7 or more go to the grid even when odd, because the
        // grid is capped at six.
        if (size == 1 || (size % 2 == 1 && size <= 5)) {    //单独显示一个
            // The card shows the last item, at index size minus 1. For 3 items, index 2 goes to
            // the card and indices 0 and 1 fill one grid row; for 5, index 4 goes to the card and
            // 0 to 3 fill two rows.
            setSingleModelView(model.getVideo_series_list().get(size - 1));
            singCourseLayout.setVisibility(View.VISIBLE);
            if (size > 1) {//空出一个，让其他的来显示
                secondRecycle.setVisibility(View.VISIBLE);
                // A failure while taking the sublist is ignored here, whereas the grid branch
                // below clears the adapter instead.
                try {
                    mSecondAdapter.putList(model.getVideo_series_list().subList(0, size - 1));
                } catch (Exception e) {
                }
            }
        } else {
            // Sizes 0, 2, 4, 6 and 7 or more land here, and the grid shows only when there is at
            // least one item.
            if (size > 0) {
                secondRecycle.setVisibility(View.VISIBLE);
            }
            try {
                // The grid is capped at 6 items, three rows of two. For example, 9 items show
                // indices 0 to 5, and 4 items show all four. An empty list gives an empty sublist.
                // If reading the list fails, the grid is cleared.
                mSecondAdapter.putList(model.getVideo_series_list().subList(0, size >= 7 ? 6 : size));
            } catch (Exception e) {
                mSecondAdapter.putList(new ArrayList<HttpCourseDetail>());
            }
        }
    }

    /**
     * Fills the single card from one video series item the same way the grid adapter fills a cell;
     * the model must not be null, because its getters are called directly.
     */
    private void setSingleModelView(final HttpCourseDetail model) {
        courseTag.setVisibility(BoolEnum.isTrue(model.getMake_type()) ? View.GONE : View.VISIBLE);
        endTime.setVisibility(View.GONE);
        GlideHelps.showImage(model.getImage(), courseImage);
        courseName.setText(model.getTitle());
        // An empty plan_time_end gives the no-deadline text; otherwise the formatted date follows
        // the label.
        if (!Pub.isStringNotEmpty(model.getPlan_time_end())) {
            endTime.setText("学习截止：无期限");
            endTime.setVisibility(View.VISIBLE);
        } else {
            endTime.setText(String.format("学习截止:%s", TimeUtils.getNormalShortTime(model.getPlan_time_end())));
            endTime.setVisibility(View.VISIBLE);
        }
        overDay.setVisibility(Pub.isStringNotEmpty(getRemindStr(model)) ? View.VISIBLE : View.GONE);
        overDay.setText(getRemindStr(model));
        overDay.setTextColor(Pub.isStringNotEmpty(getRemindStr(model)) && getRemindStr(model).contains("逾期") ? Pub.FONT_COLOR_YELLOW1 : Pub.FONT_COLOR_YELLOW2);
        // Type 7 counts sections, so 3 done of 10 gives 已学3讲/10讲. Other types show progress as a
        // percentage, so 45 gives 已学45%, with the %% in the format producing the literal sign.
        studyProgress.setText(Pub.getInt(model.getType()) == 7 ? String.format("已学%s讲/%s讲", Pub.getInt(model.getDone_section_num()), Pub.getInt(model.getSection_num())) : String.format("已学%s%%", model.getProgress()));
        // Each call replaces the card's previous listener, so a tap always opens the item shown
        // last.
        singCourseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getContext(),  model);
            }
        });
    }

    /**
     * Shows the nearby students entry only when BoolEnum reads org_emba as true; this is separate
     * from setLearningModel and can be called before or after it.
     */
    public void setOrg_emba(String org_emba) {
        llNearByStudent.setVisibility(BoolEnum.isTrue(org_emba) ? View.VISIBLE : View.GONE);
    }
}
