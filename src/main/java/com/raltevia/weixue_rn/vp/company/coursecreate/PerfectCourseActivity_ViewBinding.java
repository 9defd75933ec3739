/*
 * Connects PerfectCourseActivity to the views of its window: the constructor looks up each view by
 * its resource id, stores it in a field of the activity, and gives every clickable view a listener
 * that forwards to the activity's one onViewClicked(View) method. The view references kept in this
 * object's own fields exist only so that unbind() can later remove those listeners. The
 * constructor must run after the activity's content view is set, and unbind() is then the single
 * teardown call; it clears the activity's fields, detaches every listener and refuses to run a
 * second time. Between the two calls the activity can use its bound fields freely.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Implements ButterKnife's Unbinder, so the object returned when binding is what the activity
 * keeps and later calls unbind() on; no other state is shared beyond the target and the
 * listener-bearing views.
 */
public class PerfectCourseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses it as the already-cleared flag, so it
   * is the only thing that marks this binder as live.
   */
  private PerfectCourseActivity target;

  /**
   * Each m...View field below holds the exact view that received a click listener, so unbind() can
   * call setOnClickListener(null) on it; the list must stay in step with the listener blocks in
   * the constructor, or a listener would be left attached or unbind() would hit a null field.
   */
  private View mTeacherEditView;

  private View mAddTeacherView;

  private View mAddTeacher2View;

  private View mDescEditView;

  private View mDescAddView;

  private View mDescAdd2View;

  private View mKqEditView;

  private View mKqAddView;

  private View mKqAdd2View;

  private View mTrainEditView;

  private View mTrainAddView;

  private View mTrainAdd2View;

  private View mRemarkEditView;

  private View mRemarkAddView;

  private View mRemarkAdd2View;

  /**
   * From this field on, the views have no matching field in the activity, so these references are
   * the only handle on them once the constructor returns.
   */
  private View mSaveInfoView;

  private View mInfoEditView;

  private View mOrgAddView;

  private View mOrgAdd2View;

  private View mOrgEditView;

  private View mPleaseAddUser3View;

  private View mAddPlanView;

  private View mLineCourseScopeLayoutView;

  private View mCreditEditView;

  private View mCreditAddView;

  private View mCreditAdd2View;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window; if called before the content view is set, the first required lookup fails and
   * the constructor throws.
   */
  public PerfectCourseActivity_ViewBinding(PerfectCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs in one pass from top to bottom: plain lookups fill activity fields, and clickable lookups
   * also attach a listener and remember the view; the first missing id or wrong view type stops
   * the pass with an IllegalStateException, leaving earlier fields already set on the activity.
   */
  public PerfectCourseActivity_ViewBinding(final PerfectCourseActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view so the same reference can be cast into
    // the activity field, stored for unbind() and given its listener.
    View view;
    // findRequiredViewAsType both finds and casts; the quoted description only feeds the exception
    // message, so a missing logo view reports "field 'mLogo'" rather than just the raw id.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_logo, "field 'mLogo'", WxImageView.class);
    target.mThumb = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_thumb, "field 'mThumb'", WxImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_address, "field 'mAddress'", TextView.class);
    target.mFullAddress = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_fulladdress, "field 'mFullAddress'", TextView.class);
    target.mTags = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_tags, "field 'mTags'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_type, "field 'typeTv'", TextView.class);
    target.llDocumentType = Utils.findRequiredViewAsType(source, R.id.ll_document_type, "field 'llDocumentType'", LinearLayout.class);
    target.tvDocumentType = Utils.findRequiredViewAsType(source, R.id.tv_document_type, "field 'tvDocumentType'", TextView.class);
    target.llDocumentMp3 = Utils.findRequiredViewAsType(source, R.id.ll_document_mp3, "field 'llDocumentMp3'", LinearLayout.class);
    target.tvDocumentMp3 = Utils.findRequiredViewAsType(source, R.id.tv_document_mp3, "field 'tvDocumentMp3'", TextView.class);
    // Looked up without a cast, so typeLayout accepts any View subclass the layout puts at this
    // id.
    target.typeLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_type_layout, "field 'typeLayout'");
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_end_time, "field 'mEndTime'", TextView.class);
    // The description names both the field and the handler, so a failure here tells the reader
    // that the click wiring for this id is also broken, not just the field.
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_teacher_edit, "field 'mTeacherEdit' and method 'onViewClicked'");
    // castView checks the view already found against LinearLayout; a layout change to another
    // widget type at this id makes this line throw instead of a later ClassCastException in the
    // activity.
    target.mTeacherEdit = Utils.castView(view, R.id.perfect_course_activity_teacher_edit, "field 'mTeacherEdit'", LinearLayout.class);
    // Kept here, not just in the activity field, because unbind() nulls the activity field before
    // it removes listeners and still needs this view.
    mTeacherEditView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-arms on the main
    // thread, so a fast double tap produces one onViewClicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class forwards to this same method, so the activity has to
        // tell the actions apart from the view passed in, normally by its id.
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView itself is bound; its adapter and layout manager are left for the
    // activity to set.
    target.mTeacherList = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_teacher_list, "field 'mTeacherList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_add_teacher, "field 'mAddTeacher' and method 'onViewClicked'");
    target.mAddTeacher = Utils.castView(view, R.id.perfect_course_activity_add_teacher, "field 'mAddTeacher'", LinearLayout.class);
    mAddTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both an add LinearLayout and a second add TextView are bound for teachers, each with the
    // same forwarding listener, so either can start the add action in onViewClicked.
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_add_teacher2, "field 'mAddTeacher2' and method 'onViewClicked'");
    target.mAddTeacher2 = Utils.castView(view, R.id.perfect_course_activity_add_teacher2, "field 'mAddTeacher2'", TextView.class);
    mAddTeacher2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is mEditesc although the id is the desc edit one; the description string follows
    // the field name, so an error message here says mEditesc.
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_desc_edit, "field 'mEditesc' and method 'onViewClicked'");
    target.mEditesc = Utils.castView(view, R.id.perfect_course_activity_desc_edit, "field 'mEditesc'", LinearLayout.class);
    mDescEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_desc_add, "field 'mDescAdd' and method 'onViewClicked'");
    target.mDescAdd = Utils.castView(view, R.id.perfect_course_activity_desc_add, "field 'mDescAdd'", LinearLayout.class);
    mDescAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_desc_add2, "field 'mDescAdd2' and method 'onViewClicked'");
    target.mDescAdd2 = Utils.castView(view, R.id.perfect_course_activity_desc_add2, "field 'mDescAdd2'", TextView.class);
    mDescAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mDescText sits between the desc buttons and the desc list and has no listener, so taps on
    // the text itself reach nothing here.
    target.mDescText = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_desc_text, "field 'mDescText'", TextView.class);
    target.mRecyclePerfectCourse = Utils.findRequiredViewAsType(source, R.id.recycle_perfect_course, "field 'mRecyclePerfectCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_kq_edit, "field 'mKqEdit' and method 'onViewClicked'");
    target.mKqEdit = Utils.castView(view, R.id.perfect_course_activity_kq_edit, "field 'mKqEdit'", LinearLayout.class);
    mKqEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_kq_add, "field 'mKqAdd' and method 'onViewClicked'");
    target.mKqAdd = Utils.castView(view, R.id.perfect_course_activity_kq_add, "field 'mKqAdd'", LinearLayout.class);
    mKqAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same add-pair pattern as teachers: a layout and a TextView with the kq_add ids share
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_kq_add2, "field 'mKqAdd2' and method 'onViewClicked'");
    target.mKqAdd2 = Utils.castView(view, R.id.perfect_course_activity_kq_add2, "field 'mKqAdd2'", TextView.class);
    mKqAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTimeList is bound without a listener, like the other lists.
    target.mTimeList = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_time_list, "field 'mTimeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_train_edit, "field 'mTrainEdit' and method 'onViewClicked'");
    target.mTrainEdit = Utils.castView(view, R.id.perfect_course_activity_train_edit, "field 'mTrainEdit'", LinearLayout.class);
    mTrainEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_train_add, "field 'mTrainAdd' and method 'onViewClicked'");
    target.mTrainAdd = Utils.castView(view, R.id.perfect_course_activity_train_add, "field 'mTrainAdd'", LinearLayout.class);
    mTrainAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_train_add2, "field 'mTrainAdd2' and method 'onViewClicked'");
    target.mTrainAdd2 = Utils.castView(view, R.id.perfect_course_activity_train_add2, "field 'mTrainAdd2'", TextView.class);
    mTrainAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fee views use ids from an add_course_train_fragment layout; lookup still runs from the
    // window root, so the ids must be present somewhere in this activity's view tree or binding
    // throws here.
    target.mCourseFee = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_course_fee, "field 'mCourseFee'", WxTextView.class);
    target.mTeacherFee = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_teacher_fee, "field 'mTeacherFee'", WxTextView.class);
    target.mFieldFee = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_field_fee, "field 'mFieldFee'", WxTextView.class);
    target.mTrafficFee = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_traffic_fee, "field 'mTrafficFee'", WxTextView.class);
    target.mOtherFee = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_other_fee, "field 'mOtherFee'", WxTextView.class);
    // mTotalFee is bound like the five fee parts above it; nothing in this class adds them up, so
    // any total shown comes from the activity.
    target.mTotalFee = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_total_fee, "field 'mTotalFee'", WxTextView.class);
    // mTrainLayout is the container for the fee rows, bound as LinearLayout so the activity can
    // show or hide it as one block.
    target.mTrainLayout = Utils.findRequiredViewAsType(source, R.id.add_course_train_fragment_layout_layout, "field 'mTrainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_remark_edit, "field 'mRemarkEdit' and method 'onViewClicked'");
    target.mRemarkEdit = Utils.castView(view, R.id.perfect_course_activity_remark_edit, "field 'mRemarkEdit'", LinearLayout.class);
    mRemarkEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_remark_add, "field 'mRemarkAdd' and method 'onViewClicked'");
    target.mRemarkAdd = Utils.castView(view, R.id.perfect_course_activity_remark_add, "field 'mRemarkAdd'", LinearLayout.class);
    mRemarkAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_remark_add2, "field 'mRemarkAdd2' and method 'onViewClicked'");
    target.mRemarkAdd2 = Utils.castView(view, R.id.perfect_course_activity_remark_add2, "field 'mRemarkAdd2'", TextView.class);
    mRemarkAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRemarkText = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_remark_text, "field 'mRemarkText'", TextView.class);
    target.mUserList = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_user_list, "field 'mUserList'", RecyclerView.class);
    // Bound from a create_course_activity id rather than a perfect_course one; the lookup only
    // cares that the id exists in this window.
    target.mUserCount = Utils.findRequiredViewAsType(source, R.id.create_course_activity_user_count, "field 'mUserCount'", TextView.class);
    // These three layouts are kept as plain View, so only View methods such as visibility changes
    // are available on them without a cast in the activity.
    target.mTeacherLayout = Utils.findRequiredView(source, R.id.add_course_train_fragment_layout_teacher_layout, "field 'mTeacherLayout'");
    target.mCourseLayout = Utils.findRequiredView(source, R.id.add_course_train_fragment_layout_course_layout, "field 'mCourseLayout'");
    target.mFieldLayout = Utils.findRequiredView(source, R.id.add_course_train_fragment_layout_field_layout, "field 'mFieldLayout'");
    target.kqLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_kq_add_layout, "field 'kqLayout'");
    target.mLlStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_start_time_layout, "field 'mLlStartTimeLayout'", LinearLayout.class);
    target.mLlEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_end_time_layout, "field 'mLlEndTimeLayout'", LinearLayout.class);
    target.mLlMediaFileLayout = Utils.findRequiredViewAsType(source, R.id.ll_media_file_layout, "field 'mLlMediaFileLayout'", LinearLayout.class);
    target.mPerfectCourseActivityMediaFileTitle = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_media_file_title, "field 'mPerfectCourseActivityMediaFileTitle'", TextView.class);
    target.mPerfectCourseActivityMediaFile = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_media_file, "field 'mPerfectCourseActivityMediaFile'", TextView.class);
    target.mCreditEditLayout = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_credit_layout, "field 'mCreditEditLayout'", LinearLayout.class);
    target.mArrangeCreditNum = Utils.findRequiredViewAsType(source, R.id.arrange_credit_num, "field 'mArrangeCreditNum'", TextView.class);
    // self_credit_num and credit_condition keep their snake_case names; the description strings
    // repeat them so error messages match the activity's fields.
    target.self_credit_num = Utils.findRequiredViewAsType(source, R.id.self_credit_num, "field 'self_credit_num'", TextView.class);
    target.credit_condition = Utils.findRequiredViewAsType(source, R.id.credit_condition, "field 'credit_condition'", TextView.class);
    // The description mentions only the method because the save view has no field in the activity;
    // the listener block is the whole binding.
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_save_info, "method 'onViewClicked'");
    mSaveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_info_edit, "method 'onViewClicked'");
    mInfoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_org_add, "method 'onViewClicked'");
    mOrgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_org_add2, "method 'onViewClicked'");
    mOrgAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_org_edit, "method 'onViewClicked'");
    mOrgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares the single handler like the rest; the activity must recognise this id in
    // onViewClicked for the tap to do anything.
    view = Utils.findRequiredView(source, R.id.create_course_activity_please_add_user3, "method 'onViewClicked'");
    mPleaseAddUser3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_plan, "method 'onViewClicked'");
    mAddPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scope layout as a whole is made clickable, so a tap anywhere inside it that no child
    // consumes reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.line_course_scope_layout, "method 'onViewClicked'");
    mLineCourseScopeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_credit_edit, "method 'onViewClicked'");
    mCreditEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_credit_add, "method 'onViewClicked'");
    mCreditAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the 27 listener bindings; each needs a matching removal in unbind().
    view = Utils.findRequiredView(source, R.id.perfect_course_activity_credit_add2, "method 'onViewClicked'");
    mCreditAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once, and only while this binder is live.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared before any other work.
    PerfectCourseActivity target = this.target;
    // A second call fails fast here instead of reaching the null m...View fields further down and
    // throwing a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder counts as spent even if a later step throws.
    this.target = null;

    // Every field that the constructor set on the activity is reset to null, so the activity no
    // longer holds views after teardown and any later use of them fails with NullPointerException
    // instead of touching a dead layout.
    target.mLogo = null;
    target.mThumb = null;
    target.mName = null;
    target.mAddress = null;
    target.mFullAddress = null;
    target.mTags = null;
    target.typeTv = null;
    target.llDocumentType = null;
    target.tvDocumentType = null;
    target.llDocumentMp3 = null;
    target.tvDocumentMp3 = null;
    target.typeLayout = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mTeacherEdit = null;
    target.mTeacherList = null;
    target.mAddTeacher = null;
    target.mAddTeacher2 = null;
    target.mEditesc = null;
    target.mDescAdd = null;
    target.mDescAdd2 = null;
    target.mDescText = null;
    target.mRecyclePerfectCourse = null;
    target.mKqEdit = null;
    target.mKqAdd = null;
    target.mKqAdd2 = null;
    target.mTimeList = null;
    target.mTrainEdit = null;
    target.mTrainAdd = null;
    target.mTrainAdd2 = null;
    target.mCourseFee = null;
    target.mTeacherFee = null;
    target.mFieldFee = null;
    target.mTrafficFee = null;
    target.mOtherFee = null;
    target.mTotalFee = null;
    target.mTrainLayout = null;
    target.mRemarkEdit = null;
    target.mRemarkAdd = null;
    target.mRemarkAdd2 = null;
    target.mRemarkText = null;
    target.mUserList = null;
    target.mUserCount = null;
    target.mTeacherLayout = null;
    target.mCourseLayout = null;
    target.mFieldLayout = null;
    target.kqLayout = null;
    target.mLlStartTimeLayout = null;
    target.mLlEndTimeLayout = null;
    target.mLlMediaFileLayout = null;
    target.mPerfectCourseActivityMediaFileTitle = null;
    target.mPerfectCourseActivityMediaFile = null;
    target.mCreditEditLayout = null;
    target.mArrangeCreditNum = null;
    target.self_credit_num = null;
    target.credit_condition = null;

    // The listeners capture the activity through the final constructor parameter; removing them
    // breaks the view-to-activity link, and nulling each stored view then drops this binder's own
    // reference.
    mTeacherEditView.setOnClickListener(null);
    mTeacherEditView = null;
    mAddTeacherView.setOnClickListener(null);
    mAddTeacherView = null;
    mAddTeacher2View.setOnClickListener(null);
    mAddTeacher2View = null;
    mDescEditView.setOnClickListener(null);
    mDescEditView = null;
    mDescAddView.setOnClickListener(null);
    mDescAddView = null;
    mDescAdd2View.setOnClickListener(null);
    mDescAdd2View = null;
    mKqEditView.setOnClickListener(null);
    mKqEditView = null;
    mKqAddView.setOnClickListener(null);
    mKqAddView = null;
    mKqAdd2View.setOnClickListener(null);
    mKqAdd2View = null;
    mTrainEditView.setOnClickListener(null);
    mTrainEditView = null;
    mTrainAddView.setOnClickListener(null);
    mTrainAddView = null;
    mTrainAdd2View.setOnClickListener(null);
    mTrainAdd2View = null;
    mRemarkEditView.setOnClickListener(null);
    mRemarkEditView = null;
    mRemarkAddView.setOnClickListener(null);
    mRemarkAddView = null;
    mRemarkAdd2View.setOnClickListener(null);
    mRemarkAdd2View = null;
    // Views with no activity field are only released here, since their listener was their only
    // binding.
    mSaveInfoView.setOnClickListener(null);
    mSaveInfoView = null;
    mInfoEditView.setOnClickListener(null);
    mInfoEditView = null;
    mOrgAddView.setOnClickListener(null);
    mOrgAddView = null;
    mOrgAdd2View.setOnClickListener(null);
    mOrgAdd2View = null;
    mOrgEditView.setOnClickListener(null);
    mOrgEditView = null;
    mPleaseAddUser3View.setOnClickListener(null);
    mPleaseAddUser3View = null;
    mAddPlanView.setOnClickListener(null);
    mAddPlanView = null;
    mLineCourseScopeLayoutView.setOnClickListener(null);
    mLineCourseScopeLayoutView = null;
    mCreditEditView.setOnClickListener(null);
    mCreditEditView = null;
    mCreditAddView.setOnClickListener(null);
    mCreditAddView = null;
    mCreditAdd2View.setOnClickListener(null);
    // After this line the binder holds no references at all; creating a new binder is the only way
    // to bind the activity again.
    mCreditAdd2View = null;
  }
}
