/*
 * Connects RecentJoinClassView's annotated fields to the views found by id under a source view,
 * and sends clicks on the calendar icon, ll_recent and ll_recent_count to its onViewClicked. A
 * missing or wrongly typed view makes the find call throw, and the quoted description names the
 * field or method involved. unbind undoes this once: it nulls the fields and removes the three
 * click listeners, and a second call throws.
 */
package com.raltevia.weixue_rn.wxui.chart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.home.view.RecentJoinChartView;

public class RecentJoinClassView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private RecentJoinClassView target;

  /**
   * The three clickable views are held only so that unbind can remove their listeners.
   */
  private View view7f090579;

  private View view7f090709;

  private View view7f09070a;

  public RecentJoinClassView_ViewBinding(RecentJoinClassView target) {
    // Uses the target itself as the source, so the ids must be found among the views inflated into
    // it.
    this(target, target);
  }

  public RecentJoinClassView_ViewBinding(final RecentJoinClassView target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error if the id is missing or the view cannot be cast.
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'ivCanendar' and method 'onViewClicked'");
    target.ivCanendar = Utils.castView(view, R.id.iv_calendar, "field 'ivCanendar'", ImageView.class);
    view7f090579 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewRecent = Utils.findRequiredView(source, R.id.view_recent, "field 'viewRecent'");
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'tvRecent'", TextView.class);
    target.tvRecentMonth = Utils.findRequiredViewAsType(source, R.id.tv_recent_month, "field 'tvRecentMonth'", TextView.class);
    target.tvRecentDate = Utils.findRequiredViewAsType(source, R.id.tv_recent_date, "field 'tvRecentDate'", TextView.class);
    target.tvRecentCount = Utils.findRequiredViewAsType(source, R.id.tv_recent_count, "field 'tvRecentCount'", TextView.class);
    target.ivRecentCount = Utils.findRequiredViewAsType(source, R.id.iv_recent_count, "field 'ivRecentCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_recent, "field 'llRecent' and method 'onViewClicked'");
    target.llRecent = Utils.castView(view, R.id.ll_recent, "field 'llRecent'", LinearLayout.class);
    view7f090709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLearningInputPie = Utils.findRequiredViewAsType(source, R.id.wx_pile_layout, "field 'mLearningInputPie'", WxPieLayout.class);
    target.viewContinueLearn = Utils.findRequiredView(source, R.id.view_continue_learn, "field 'viewContinueLearn'");
    target.tvContinueLearn = Utils.findRequiredViewAsType(source, R.id.tv_continue_learn, "field 'tvContinueLearn'", TextView.class);
    target.tvContinueLearnSub = Utils.findRequiredViewAsType(source, R.id.tv_continue_learn_sub, "field 'tvContinueLearnSub'", TextView.class);
    target.mCourseDistriChartJob = Utils.findRequiredViewAsType(source, R.id.course_distri_chart_position_recent, "field 'mCourseDistriChartJob'", RecentJoinChartView.class);
    // ll_recent_count has no field; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.ll_recent_count, "method 'onViewClicked'");
    view7f09070a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecentJoinClassView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails at the check above.
    this.target = null;

    target.ivCanendar = null;
    target.viewRecent = null;
    target.tvRecent = null;
    target.tvRecentMonth = null;
    target.tvRecentDate = null;
    target.tvRecentCount = null;
    target.ivRecentCount = null;
    target.llRecent = null;
    target.mLearningInputPie = null;
    target.viewContinueLearn = null;
    target.tvContinueLearn = null;
    target.tvContinueLearnSub = null;
    target.mCourseDistriChartJob = null;

    // Removing the listeners drops the anonymous listeners' references to target.
    view7f090579.setOnClickListener(null);
    view7f090579 = null;
    view7f090709.setOnClickListener(null);
    view7f090709 = null;
    view7f09070a.setOnClickListener(null);
    view7f09070a = null;
  }
}
