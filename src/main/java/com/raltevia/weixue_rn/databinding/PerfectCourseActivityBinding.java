/*
 * Holds typed references to the views of the perfect_course_activity layout, so callers reach each
 * one through a field instead of repeated lookups. Both inflate overloads inflate
 * R.layout.perfect_course_activity and pass the new root to bind. bind looks up each required id
 * under that root in a fixed order and stops at the first one that is absent. When every lookup
 * succeeds, bind hands the views to the private constructor, which stores them in final fields
 * next to the root; getRoot returns the root as a FrameLayout. If an id is missing, bind throws a
 * NullPointerException naming that id's resource, so a layout edit that drops or renames one of
 * these ids fails at bind time rather than leaving a null field behind.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Instances are created only by bind, because the constructor is private. Every field is final, so
 * once built an instance always points at the same view objects, even if the hierarchy is changed
 * later.
 */
public final class PerfectCourseActivityBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and exposed through getRoot. bind casts it to FrameLayout
   * only after all the id lookups succeed, so a root of any other class passes every lookup and
   * then fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.add_plan. Like every public field here it is non-null once bind returns,
   * because bind throws instead of constructing when any lookup comes back null.
   */
  @NonNull
  public final LinearLayout addPlan;

  /**
   * RecyclerView found under R.id.add_plan_recycle. This class sets no adapter or layout manager
   * on it or on any other RecyclerView field; that setup is left to the code that uses the
   * binding.
   */
  @NonNull
  public final RecyclerView addPlanRecycle;

  /**
   * Declared as TextView, so any TextView subclass under R.id.arrange_credit_num fits. A view of
   * an unrelated class under that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView arrangeCreditNum;

  /**
   * Found under R.id.create_course_activity_please_add_user3. The field name keeps the trailing 3
   * from the id as it stands.
   */
  @NonNull
  public final LinearLayout createCourseActivityPleaseAddUser3;

  /**
   * TextView found under R.id.create_course_activity_user_count. It shares the
   * create_course_activity prefix with the two LinearLayout fields beside it.
   */
  @NonNull
  public final TextView createCourseActivityUserCount;

  @NonNull
  public final LinearLayout createCourseActivityUserLayout;

  /**
   * TextView found under R.id.credit_condition, the fourth lookup in bind.
   */
  @NonNull
  public final TextView creditCondition;

  @NonNull
  public final TextView lineClassScopeName;

  @NonNull
  public final LinearLayout lineCourseScopeLayout;

  /**
   * LinearLayout found under R.id.ll_document_mp3. The TextView tvDocumentMp3 comes from the
   * separate id tv_document_mp3, so the two can be addressed on their own.
   */
  @NonNull
  public final LinearLayout llDocumentMp3;

  /**
   * LinearLayout found under R.id.ll_document_type. Its TextView counterpart, tvDocumentType, is
   * the last view bind looks up.
   */
  @NonNull
  public final LinearLayout llDocumentType;

  @NonNull
  public final LinearLayout llEndTimeLayout;

  /**
   * LinearLayout found under R.id.ll_media_file_layout. The TextViews
   * perfectCourseActivityMediaFile and perfectCourseActivityMediaFileTitle come from their own ids
   * further down in bind.
   */
  @NonNull
  public final LinearLayout llMediaFileLayout;

  @NonNull
  public final LinearLayout llStartTimeLayout;

  /**
   * LinearLayout found under R.id.perfect_course_activity_add_teacher. The TextView below comes
   * from the separate id with a 2 suffix; the same LinearLayout-then-TextView pairing appears for
   * the credit, desc, kq, org, remark and train add ids.
   */
  @NonNull
  public final LinearLayout perfectCourseActivityAddTeacher;

  /**
   * TextView found under R.id.perfect_course_activity_add_teacher2. It is a different view from
   * the LinearLayout above, even though the two names differ only by the suffix.
   */
  @NonNull
  public final TextView perfectCourseActivityAddTeacher2;

  @NonNull
  public final TextView perfectCourseActivityAddress;

  @NonNull
  public final LinearLayout perfectCourseActivityAddressLayout;

  /**
   * LinearLayout found under R.id.perfect_course_activity_all.
   */
  @NonNull
  public final LinearLayout perfectCourseActivityAll;

  @NonNull
  public final TextView perfectCourseActivityCharge;

  @NonNull
  public final LinearLayout perfectCourseActivityChargeLayout;

  /**
   * Typed as WxTextView rather than TextView, so bind requires the view under
   * R.id.perfect_course_activity_cost to be a WxTextView or a subclass of it; any other class
   * fails with ClassCastException.
   */
  @NonNull
  public final WxTextView perfectCourseActivityCost;

  @NonNull
  public final LinearLayout perfectCourseActivityCreditAdd;

  @NonNull
  public final TextView perfectCourseActivityCreditAdd2;

  @NonNull
  public final LinearLayout perfectCourseActivityCreditEdit;

  @NonNull
  public final LinearLayout perfectCourseActivityCreditLayout;

  @NonNull
  public final LinearLayout perfectCourseActivityDescAdd;

  @NonNull
  public final TextView perfectCourseActivityDescAdd2;

  @NonNull
  public final LinearLayout perfectCourseActivityDescEdit;

  /**
   * WxTextView found under R.id.perfect_course_activity_desc_text. It sits in the same desc group
   * as the add, add2 and edit views above it.
   */
  @NonNull
  public final WxTextView perfectCourseActivityDescText;

  @NonNull
  public final LinearLayout perfectCourseActivityEndCostLayout;

  @NonNull
  public final TextView perfectCourseActivityEndTime;

  @NonNull
  public final TextView perfectCourseActivityFulladdress;

  @NonNull
  public final LinearLayout perfectCourseActivityFulladdressLayout;

  @NonNull
  public final LinearLayout perfectCourseActivityInfoEdit;

  /**
   * LinearLayout found under R.id.perfect_course_activity_kq_add. Unlike the other add groups, kq
   * also has a separate kq_add_layout container.
   */
  @NonNull
  public final LinearLayout perfectCourseActivityKqAdd;

  @NonNull
  public final TextView perfectCourseActivityKqAdd2;

  @NonNull
  public final LinearLayout perfectCourseActivityKqAddLayout;

  @NonNull
  public final LinearLayout perfectCourseActivityKqEdit;

  /**
   * Typed as WxImageView from the com.raltevia.old package, so the view under
   * R.id.perfect_course_activity_logo must be of that class. perfectCourseActivityThumb carries
   * the same requirement for its own id.
   */
  @NonNull
  public final WxImageView perfectCourseActivityLogo;

  @NonNull
  public final TextView perfectCourseActivityMediaFile;

  @NonNull
  public final TextView perfectCourseActivityMediaFileTitle;

  @NonNull
  public final TextView perfectCourseActivityName;

  @NonNull
  public final LinearLayout perfectCourseActivityOrgAdd;

  @NonNull
  public final TextView perfectCourseActivityOrgAdd2;

  @NonNull
  public final LinearLayout perfectCourseActivityOrgEdit;

  /**
   * WxTextView found under R.id.perfect_course_activity_org_price. The matching org_price_layout
   * LinearLayout comes from its own id.
   */
  @NonNull
  public final WxTextView perfectCourseActivityOrgPrice;

  @NonNull
  public final LinearLayout perfectCourseActivityOrgPriceLayout;

  @NonNull
  public final LinearLayout perfectCourseActivityOrgTip;

  /**
   * WxTextView found under R.id.perfect_course_activity_price, separate from orgPrice and cost,
   * which are also WxTextView fields.
   */
  @NonNull
  public final WxTextView perfectCourseActivityPrice;

  @NonNull
  public final LinearLayout perfectCourseActivityPriceLayout;

  @NonNull
  public final LinearLayout perfectCourseActivityRemarkAdd;

  @NonNull
  public final TextView perfectCourseActivityRemarkAdd2;

  @NonNull
  public final LinearLayout perfectCourseActivityRemarkEdit;

  @NonNull
  public final LinearLayout perfectCourseActivityRemarkLayout;

  @NonNull
  public final WxTextView perfectCourseActivityRemarkText;

  /**
   * The only WxButton field. The view under R.id.perfect_course_activity_save_info must be a
   * WxButton or a subclass.
   */
  @NonNull
  public final WxButton perfectCourseActivitySaveInfo;

  @NonNull
  public final TextView perfectCourseActivityScope;

  @NonNull
  public final LinearLayout perfectCourseActivityScopeLayout;

  @NonNull
  public final TextView perfectCourseActivityStartTime;

  /**
   * The numbered tag fields come in four TextView and LinearLayout pairs, each looked up under its
   * own id: tag1 through tag4 and tag1_layout through tag4_layout.
   */
  @NonNull
  public final TextView perfectCourseActivityTag1;

  @NonNull
  public final LinearLayout perfectCourseActivityTag1Layout;

  @NonNull
  public final TextView perfectCourseActivityTag2;

  @NonNull
  public final LinearLayout perfectCourseActivityTag2Layout;

  @NonNull
  public final TextView perfectCourseActivityTag3;

  @NonNull
  public final LinearLayout perfectCourseActivityTag3Layout;

  @NonNull
  public final TextView perfectCourseActivityTag4;

  @NonNull
  public final LinearLayout perfectCourseActivityTag4Layout;

  /**
   * LinearLayout found under R.id.perfect_course_activity_tag_layout. This id has no number and is
   * distinct from the four numbered tag layouts.
   */
  @NonNull
  public final LinearLayout perfectCourseActivityTagLayout;

  /**
   * TextView found under R.id.perfect_course_activity_tags, a separate id from the numbered tag
   * TextViews.
   */
  @NonNull
  public final TextView perfectCourseActivityTags;

  @NonNull
  public final LinearLayout perfectCourseActivityTeacherEdit;

  /**
   * RecyclerView found under R.id.perfect_course_activity_teacher_list. Four other RecyclerView
   * fields come from the add_plan_recycle, time_list, user_list and recycle_perfect_course ids.
   */
  @NonNull
  public final RecyclerView perfectCourseActivityTeacherList;

  @NonNull
  public final WxImageView perfectCourseActivityThumb;

  /**
   * RecyclerView found under R.id.perfect_course_activity_time_list. It sits between the start and
   * end time layouts only by name; this class sets no relation between them.
   */
  @NonNull
  public final RecyclerView perfectCourseActivityTimeList;

  @NonNull
  public final LinearLayout perfectCourseActivityTrainAdd;

  @NonNull
  public final TextView perfectCourseActivityTrainAdd2;

  @NonNull
  public final LinearLayout perfectCourseActivityTrainEdit;

  @NonNull
  public final LinearLayout perfectCourseActivityTrainLayout;

  @NonNull
  public final TextView perfectCourseActivityType;

  @NonNull
  public final LinearLayout perfectCourseActivityTypeLayout;

  @NonNull
  public final RecyclerView perfectCourseActivityUserList;

  /**
   * RecyclerView found under R.id.recycle_perfect_course. It is looked up after all the
   * perfect_course_activity ids.
   */
  @NonNull
  public final RecyclerView recyclePerfectCourse;

  /**
   * LinearLayout found under R.id.scope_layout. It is distinct from
   * perfectCourseActivityScopeLayout and lineCourseScopeLayout, each of which has its own id.
   */
  @NonNull
  public final LinearLayout scopeLayout;

  @NonNull
  public final TextView scopeName;

  @NonNull
  public final TextView selfCreditNum;

  @NonNull
  public final LinearLayout studyPlanLayout;

  /**
   * TextView found under R.id.tv_document_mp3. It is paired by name with the llDocumentMp3
   * LinearLayout.
   */
  @NonNull
  public final TextView tvDocumentMp3;

  @NonNull
  public final TextView tvDocumentType;

  /**
   * Takes the root plus one view per public field, in the same order as bind passes them. Because
   * the parameters are positional and many share a type, swapping two arguments of the same type
   * would still compile, so bind's argument list must follow this parameter order.
   */
  private PerfectCourseActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addPlan,
      @NonNull RecyclerView addPlanRecycle, @NonNull TextView arrangeCreditNum,
      @NonNull LinearLayout createCourseActivityPleaseAddUser3,
      @NonNull TextView createCourseActivityUserCount,
      @NonNull LinearLayout createCourseActivityUserLayout, @NonNull TextView creditCondition,
      @NonNull TextView lineClassScopeName, @NonNull LinearLayout lineCourseScopeLayout,
      @NonNull LinearLayout llDocumentMp3, @NonNull LinearLayout llDocumentType,
      @NonNull LinearLayout llEndTimeLayout, @NonNull LinearLayout llMediaFileLayout,
      @NonNull LinearLayout llStartTimeLayout,
      @NonNull LinearLayout perfectCourseActivityAddTeacher,
      @NonNull TextView perfectCourseActivityAddTeacher2,
      @NonNull TextView perfectCourseActivityAddress,
      @NonNull LinearLayout perfectCourseActivityAddressLayout,
      @NonNull LinearLayout perfectCourseActivityAll, @NonNull TextView perfectCourseActivityCharge,
      @NonNull LinearLayout perfectCourseActivityChargeLayout,
      @NonNull WxTextView perfectCourseActivityCost,
      @NonNull LinearLayout perfectCourseActivityCreditAdd,
      @NonNull TextView perfectCourseActivityCreditAdd2,
      @NonNull LinearLayout perfectCourseActivityCreditEdit,
      @NonNull LinearLayout perfectCourseActivityCreditLayout,
      @NonNull LinearLayout perfectCourseActivityDescAdd,
      @NonNull TextView perfectCourseActivityDescAdd2,
      @NonNull LinearLayout perfectCourseActivityDescEdit,
      @NonNull WxTextView perfectCourseActivityDescText,
      @NonNull LinearLayout perfectCourseActivityEndCostLayout,
      @NonNull TextView perfectCourseActivityEndTime,
      @NonNull TextView perfectCourseActivityFulladdress,
      @NonNull LinearLayout perfectCourseActivityFulladdressLayout,
      @NonNull LinearLayout perfectCourseActivityInfoEdit,
      @NonNull LinearLayout perfectCourseActivityKqAdd,
      @NonNull TextView perfectCourseActivityKqAdd2,
      @NonNull LinearLayout perfectCourseActivityKqAddLayout,
      @NonNull LinearLayout perfectCourseActivityKqEdit,
      @NonNull WxImageView perfectCourseActivityLogo,
      @NonNull TextView perfectCourseActivityMediaFile,
      @NonNull TextView perfectCourseActivityMediaFileTitle,
      @NonNull TextView perfectCourseActivityName, @NonNull LinearLayout perfectCourseActivityOrgAdd,
      @NonNull TextView perfectCourseActivityOrgAdd2,
      @NonNull LinearLayout perfectCourseActivityOrgEdit,
      @NonNull WxTextView perfectCourseActivityOrgPrice,
      @NonNull LinearLayout perfectCourseActivityOrgPriceLayout,
      @NonNull LinearLayout perfectCourseActivityOrgTip,
      @NonNull WxTextView perfectCourseActivityPrice,
      @NonNull LinearLayout perfectCourseActivityPriceLayout,
      @NonNull LinearLayout perfectCourseActivityRemarkAdd,
      @NonNull TextView perfectCourseActivityRemarkAdd2,
      @NonNull LinearLayout perfectCourseActivityRemarkEdit,
      @NonNull LinearLayout perfectCourseActivityRemarkLayout,
      @NonNull WxTextView perfectCourseActivityRemarkText,
      @NonNull WxButton perfectCourseActivitySaveInfo, @NonNull TextView perfectCourseActivityScope,
      @NonNull LinearLayout perfectCourseActivityScopeLayout,
      @NonNull TextView perfectCourseActivityStartTime, @NonNull TextView perfectCourseActivityTag1,
      @NonNull LinearLayout perfectCourseActivityTag1Layout,
      @NonNull TextView perfectCourseActivityTag2,
      @NonNull LinearLayout perfectCourseActivityTag2Layout,
      @NonNull TextView perfectCourseActivityTag3,
      @NonNull LinearLayout perfectCourseActivityTag3Layout,
      @NonNull TextView perfectCourseActivityTag4,
      @NonNull LinearLayout perfectCourseActivityTag4Layout,
      @NonNull LinearLayout perfectCourseActivityTagLayout,
      @NonNull TextView perfectCourseActivityTags,
      @NonNull LinearLayout perfectCourseActivityTeacherEdit,
      @NonNull RecyclerView perfectCourseActivityTeacherList,
      @NonNull WxImageView perfectCourseActivityThumb,
      @NonNull RecyclerView perfectCourseActivityTimeList,
      @NonNull LinearLayout perfectCourseActivityTrainAdd,
      @NonNull TextView perfectCourseActivityTrainAdd2,
      @NonNull LinearLayout perfectCourseActivityTrainEdit,
      @NonNull LinearLayout perfectCourseActivityTrainLayout,
      @NonNull TextView perfectCourseActivityType,
      @NonNull LinearLayout perfectCourseActivityTypeLayout,
      @NonNull RecyclerView perfectCourseActivityUserList,
      @NonNull RecyclerView recyclePerfectCourse, @NonNull LinearLayout scopeLayout,
      @NonNull TextView scopeName, @NonNull TextView selfCreditNum,
      @NonNull LinearLayout studyPlanLayout, @NonNull TextView tvDocumentMp3,
      @NonNull TextView tvDocumentType) {
    // The constructor does no null or type checks of its own. It relies on bind having verified
    // every view before calling it.
    this.rootView = rootView;
    this.addPlan = addPlan;
    this.addPlanRecycle = addPlanRecycle;
    this.arrangeCreditNum = arrangeCreditNum;
    this.createCourseActivityPleaseAddUser3 = createCourseActivityPleaseAddUser3;
    this.createCourseActivityUserCount = createCourseActivityUserCount;
    this.createCourseActivityUserLayout = createCourseActivityUserLayout;
    this.creditCondition = creditCondition;
    this.lineClassScopeName = lineClassScopeName;
    this.lineCourseScopeLayout = lineCourseScopeLayout;
    this.llDocumentMp3 = llDocumentMp3;
    this.llDocumentType = llDocumentType;
    this.llEndTimeLayout = llEndTimeLayout;
    this.llMediaFileLayout = llMediaFileLayout;
    this.llStartTimeLayout = llStartTimeLayout;
    this.perfectCourseActivityAddTeacher = perfectCourseActivityAddTeacher;
    this.perfectCourseActivityAddTeacher2 = perfectCourseActivityAddTeacher2;
    this.perfectCourseActivityAddress = perfectCourseActivityAddress;
    this.perfectCourseActivityAddressLayout = perfectCourseActivityAddressLayout;
    this.perfectCourseActivityAll = perfectCourseActivityAll;
    this.perfectCourseActivityCharge = perfectCourseActivityCharge;
    this.perfectCourseActivityChargeLayout = perfectCourseActivityChargeLayout;
    this.perfectCourseActivityCost = perfectCourseActivityCost;
    this.perfectCourseActivityCreditAdd = perfectCourseActivityCreditAdd;
    this.perfectCourseActivityCreditAdd2 = perfectCourseActivityCreditAdd2;
    this.perfectCourseActivityCreditEdit = perfectCourseActivityCreditEdit;
    this.perfectCourseActivityCreditLayout = perfectCourseActivityCreditLayout;
    this.perfectCourseActivityDescAdd = perfectCourseActivityDescAdd;
    this.perfectCourseActivityDescAdd2 = perfectCourseActivityDescAdd2;
    this.perfectCourseActivityDescEdit = perfectCourseActivityDescEdit;
    this.perfectCourseActivityDescText = perfectCourseActivityDescText;
    this.perfectCourseActivityEndCostLayout = perfectCourseActivityEndCostLayout;
    this.perfectCourseActivityEndTime = perfectCourseActivityEndTime;
    this.perfectCourseActivityFulladdress = perfectCourseActivityFulladdress;
    this.perfectCourseActivityFulladdressLayout = perfectCourseActivityFulladdressLayout;
    this.perfectCourseActivityInfoEdit = perfectCourseActivityInfoEdit;
    this.perfectCourseActivityKqAdd = perfectCourseActivityKqAdd;
    this.perfectCourseActivityKqAdd2 = perfectCourseActivityKqAdd2;
    this.perfectCourseActivityKqAddLayout = perfectCourseActivityKqAddLayout;
    this.perfectCourseActivityKqEdit = perfectCourseActivityKqEdit;
    this.perfectCourseActivityLogo = perfectCourseActivityLogo;
    this.perfectCourseActivityMediaFile = perfectCourseActivityMediaFile;
    this.perfectCourseActivityMediaFileTitle = perfectCourseActivityMediaFileTitle;
    this.perfectCourseActivityName = perfectCourseActivityName;
    this.perfectCourseActivityOrgAdd = perfectCourseActivityOrgAdd;
    this.perfectCourseActivityOrgAdd2 = perfectCourseActivityOrgAdd2;
    this.perfectCourseActivityOrgEdit = perfectCourseActivityOrgEdit;
    this.perfectCourseActivityOrgPrice = perfectCourseActivityOrgPrice;
    this.perfectCourseActivityOrgPriceLayout = perfectCourseActivityOrgPriceLayout;
    this.perfectCourseActivityOrgTip = perfectCourseActivityOrgTip;
    this.perfectCourseActivityPrice = perfectCourseActivityPrice;
    this.perfectCourseActivityPriceLayout = perfectCourseActivityPriceLayout;
    this.perfectCourseActivityRemarkAdd = perfectCourseActivityRemarkAdd;
    this.perfectCourseActivityRemarkAdd2 = perfectCourseActivityRemarkAdd2;
    this.perfectCourseActivityRemarkEdit = perfectCourseActivityRemarkEdit;
    this.perfectCourseActivityRemarkLayout = perfectCourseActivityRemarkLayout;
    this.perfectCourseActivityRemarkText = perfectCourseActivityRemarkText;
    this.perfectCourseActivitySaveInfo = perfectCourseActivitySaveInfo;
    this.perfectCourseActivityScope = perfectCourseActivityScope;
    this.perfectCourseActivityScopeLayout = perfectCourseActivityScopeLayout;
    this.perfectCourseActivityStartTime = perfectCourseActivityStartTime;
    this.perfectCourseActivityTag1 = perfectCourseActivityTag1;
    this.perfectCourseActivityTag1Layout = perfectCourseActivityTag1Layout;
    this.perfectCourseActivityTag2 = perfectCourseActivityTag2;
    this.perfectCourseActivityTag2Layout = perfectCourseActivityTag2Layout;
    this.perfectCourseActivityTag3 = perfectCourseActivityTag3;
    this.perfectCourseActivityTag3Layout = perfectCourseActivityTag3Layout;
    this.perfectCourseActivityTag4 = perfectCourseActivityTag4;
    this.perfectCourseActivityTag4Layout = perfectCourseActivityTag4Layout;
    this.perfectCourseActivityTagLayout = perfectCourseActivityTagLayout;
    this.perfectCourseActivityTags = perfectCourseActivityTags;
    this.perfectCourseActivityTeacherEdit = perfectCourseActivityTeacherEdit;
    this.perfectCourseActivityTeacherList = perfectCourseActivityTeacherList;
    this.perfectCourseActivityThumb = perfectCourseActivityThumb;
    this.perfectCourseActivityTimeList = perfectCourseActivityTimeList;
    this.perfectCourseActivityTrainAdd = perfectCourseActivityTrainAdd;
    this.perfectCourseActivityTrainAdd2 = perfectCourseActivityTrainAdd2;
    this.perfectCourseActivityTrainEdit = perfectCourseActivityTrainEdit;
    this.perfectCourseActivityTrainLayout = perfectCourseActivityTrainLayout;
    this.perfectCourseActivityType = perfectCourseActivityType;
    this.perfectCourseActivityTypeLayout = perfectCourseActivityTypeLayout;
    this.perfectCourseActivityUserList = perfectCourseActivityUserList;
    this.recyclePerfectCourse = recyclePerfectCourse;
    this.scopeLayout = scopeLayout;
    this.scopeName = scopeName;
    this.selfCreditNum = selfCreditNum;
    this.studyPlanLayout = studyPlanLayout;
    this.tvDocumentMp3 = tvDocumentMp3;
    this.tvDocumentType = tvDocumentType;
  }

  /**
   * Returns the same FrameLayout bind received. The return type narrows ViewBinding's View, so
   * callers can use FrameLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root is created detached, and its own layout_
   * attributes are not turned into LayoutParams, because no parent is present to build them.
   */
  @NonNull
  public static PerfectCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which keeps the three-argument path from
    // reaching parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the root to parent, then binds. When attachToParent is
   * true, parent must be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static PerfectCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // LayoutParams for the root. Attaching, when asked for, is done by the explicit addView just
    // below.
    View root = inflater.inflate(R.layout.perfect_course_activity, parent, false);
    // With attachToParent true, the root is appended as the last child of parent before binding. A
    // failure in bind after this point leaves the new root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the new root, not for parent. A missing id or a wrong view class in
    // the layout surfaces here as an exception from bind.
    return bind(root);
  }

  /**
   * Looks up every required id under rootView in a fixed order and builds the binding only when
   * all are present. It does not inflate anything, so it can wrap a hierarchy that already exists,
   * as long as its root is a FrameLayout.
   */
  @NonNull
  public static PerfectCourseActivityBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed. Falling off the end of the block cannot happen, because its last
    // statement is a return.
    missingId: {
      // Lookups run in this order, and the first null ends the search. For example, if both
      // add_plan and tv_document_type are absent, only add_plan is reported.
      id = R.id.add_plan;
      // findViewById checks rootView itself and then its descendants, returning the first match or
      // null. If an id appears twice, the first view reached is the one bound.
      LinearLayout addPlan = rootView.findViewById(id);
      // A null here means no view under rootView carries R.id.add_plan. The break skips every
      // later lookup and the constructor call.
      if (addPlan == null) {
        break missingId;
      }

      id = R.id.add_plan_recycle;
      RecyclerView addPlanRecycle = rootView.findViewById(id);
      if (addPlanRecycle == null) {
        break missingId;
      }

      id = R.id.arrange_credit_num;
      TextView arrangeCreditNum = rootView.findViewById(id);
      if (arrangeCreditNum == null) {
        break missingId;
      }

      id = R.id.create_course_activity_please_add_user3;
      LinearLayout createCourseActivityPleaseAddUser3 = rootView.findViewById(id);
      if (createCourseActivityPleaseAddUser3 == null) {
        break missingId;
      }

      id = R.id.create_course_activity_user_count;
      TextView createCourseActivityUserCount = rootView.findViewById(id);
      if (createCourseActivityUserCount == null) {
        break missingId;
      }

      id = R.id.create_course_activity_user_layout;
      LinearLayout createCourseActivityUserLayout = rootView.findViewById(id);
      if (createCourseActivityUserLayout == null) {
        break missingId;
      }

      id = R.id.credit_condition;
      TextView creditCondition = rootView.findViewById(id);
      if (creditCondition == null) {
        break missingId;
      }

      id = R.id.line_class_scope_name;
      TextView lineClassScopeName = rootView.findViewById(id);
      if (lineClassScopeName == null) {
        break missingId;
      }

      id = R.id.line_course_scope_layout;
      LinearLayout lineCourseScopeLayout = rootView.findViewById(id);
      if (lineCourseScopeLayout == null) {
        break missingId;
      }

      id = R.id.ll_document_mp3;
      LinearLayout llDocumentMp3 = rootView.findViewById(id);
      if (llDocumentMp3 == null) {
        break missingId;
      }

      id = R.id.ll_document_type;
      LinearLayout llDocumentType = rootView.findViewById(id);
      if (llDocumentType == null) {
        break missingId;
      }

      id = R.id.ll_end_time_layout;
      LinearLayout llEndTimeLayout = rootView.findViewById(id);
      if (llEndTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_media_file_layout;
      LinearLayout llMediaFileLayout = rootView.findViewById(id);
      if (llMediaFileLayout == null) {
        break missingId;
      }

      id = R.id.ll_start_time_layout;
      LinearLayout llStartTimeLayout = rootView.findViewById(id);
      if (llStartTimeLayout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_add_teacher;
      LinearLayout perfectCourseActivityAddTeacher = rootView.findViewById(id);
      if (perfectCourseActivityAddTeacher == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_add_teacher2;
      TextView perfectCourseActivityAddTeacher2 = rootView.findViewById(id);
      if (perfectCourseActivityAddTeacher2 == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_address;
      TextView perfectCourseActivityAddress = rootView.findViewById(id);
      if (perfectCourseActivityAddress == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_address_layout;
      LinearLayout perfectCourseActivityAddressLayout = rootView.findViewById(id);
      if (perfectCourseActivityAddressLayout == null) {
        break missingId;
      }

      // LinearLayout looked up under R.id.perfect_course_activity_all. Like every step in this
      // block, it must exist for bind to succeed.
      id = R.id.perfect_course_activity_all;
      LinearLayout perfectCourseActivityAll = rootView.findViewById(id);
      if (perfectCourseActivityAll == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_charge;
      TextView perfectCourseActivityCharge = rootView.findViewById(id);
      if (perfectCourseActivityCharge == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_charge_layout;
      LinearLayout perfectCourseActivityChargeLayout = rootView.findViewById(id);
      if (perfectCourseActivityChargeLayout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_cost;
      WxTextView perfectCourseActivityCost = rootView.findViewById(id);
      if (perfectCourseActivityCost == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_credit_add;
      LinearLayout perfectCourseActivityCreditAdd = rootView.findViewById(id);
      if (perfectCourseActivityCreditAdd == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_credit_add2;
      TextView perfectCourseActivityCreditAdd2 = rootView.findViewById(id);
      if (perfectCourseActivityCreditAdd2 == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_credit_edit;
      LinearLayout perfectCourseActivityCreditEdit = rootView.findViewById(id);
      if (perfectCourseActivityCreditEdit == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_credit_layout;
      LinearLayout perfectCourseActivityCreditLayout = rootView.findViewById(id);
      if (perfectCourseActivityCreditLayout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_desc_add;
      LinearLayout perfectCourseActivityDescAdd = rootView.findViewById(id);
      if (perfectCourseActivityDescAdd == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_desc_add2;
      TextView perfectCourseActivityDescAdd2 = rootView.findViewById(id);
      if (perfectCourseActivityDescAdd2 == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_desc_edit;
      LinearLayout perfectCourseActivityDescEdit = rootView.findViewById(id);
      if (perfectCourseActivityDescEdit == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_desc_text;
      WxTextView perfectCourseActivityDescText = rootView.findViewById(id);
      if (perfectCourseActivityDescText == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_end_cost_layout;
      LinearLayout perfectCourseActivityEndCostLayout = rootView.findViewById(id);
      if (perfectCourseActivityEndCostLayout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_end_time;
      TextView perfectCourseActivityEndTime = rootView.findViewById(id);
      if (perfectCourseActivityEndTime == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_fulladdress;
      TextView perfectCourseActivityFulladdress = rootView.findViewById(id);
      if (perfectCourseActivityFulladdress == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_fulladdress_layout;
      LinearLayout perfectCourseActivityFulladdressLayout = rootView.findViewById(id);
      if (perfectCourseActivityFulladdressLayout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_info_edit;
      LinearLayout perfectCourseActivityInfoEdit = rootView.findViewById(id);
      if (perfectCourseActivityInfoEdit == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_kq_add;
      LinearLayout perfectCourseActivityKqAdd = rootView.findViewById(id);
      if (perfectCourseActivityKqAdd == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_kq_add2;
      TextView perfectCourseActivityKqAdd2 = rootView.findViewById(id);
      if (perfectCourseActivityKqAdd2 == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_kq_add_layout;
      LinearLayout perfectCourseActivityKqAddLayout = rootView.findViewById(id);
      if (perfectCourseActivityKqAddLayout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_kq_edit;
      LinearLayout perfectCourseActivityKqEdit = rootView.findViewById(id);
      if (perfectCourseActivityKqEdit == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_logo;
      WxImageView perfectCourseActivityLogo = rootView.findViewById(id);
      if (perfectCourseActivityLogo == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_media_file;
      TextView perfectCourseActivityMediaFile = rootView.findViewById(id);
      if (perfectCourseActivityMediaFile == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_media_file_title;
      TextView perfectCourseActivityMediaFileTitle = rootView.findViewById(id);
      if (perfectCourseActivityMediaFileTitle == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_name;
      TextView perfectCourseActivityName = rootView.findViewById(id);
      if (perfectCourseActivityName == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_org_add;
      LinearLayout perfectCourseActivityOrgAdd = rootView.findViewById(id);
      if (perfectCourseActivityOrgAdd == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_org_add2;
      TextView perfectCourseActivityOrgAdd2 = rootView.findViewById(id);
      if (perfectCourseActivityOrgAdd2 == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_org_edit;
      LinearLayout perfectCourseActivityOrgEdit = rootView.findViewById(id);
      if (perfectCourseActivityOrgEdit == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_org_price;
      WxTextView perfectCourseActivityOrgPrice = rootView.findViewById(id);
      if (perfectCourseActivityOrgPrice == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_org_price_layout;
      LinearLayout perfectCourseActivityOrgPriceLayout = rootView.findViewById(id);
      if (perfectCourseActivityOrgPriceLayout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_org_tip;
      LinearLayout perfectCourseActivityOrgTip = rootView.findViewById(id);
      if (perfectCourseActivityOrgTip == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_price;
      WxTextView perfectCourseActivityPrice = rootView.findViewById(id);
      if (perfectCourseActivityPrice == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_price_layout;
      LinearLayout perfectCourseActivityPriceLayout = rootView.findViewById(id);
      if (perfectCourseActivityPriceLayout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_remark_add;
      LinearLayout perfectCourseActivityRemarkAdd = rootView.findViewById(id);
      if (perfectCourseActivityRemarkAdd == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_remark_add2;
      TextView perfectCourseActivityRemarkAdd2 = rootView.findViewById(id);
      if (perfectCourseActivityRemarkAdd2 == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_remark_edit;
      LinearLayout perfectCourseActivityRemarkEdit = rootView.findViewById(id);
      if (perfectCourseActivityRemarkEdit == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_remark_layout;
      LinearLayout perfectCourseActivityRemarkLayout = rootView.findViewById(id);
      if (perfectCourseActivityRemarkLayout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_remark_text;
      WxTextView perfectCourseActivityRemarkText = rootView.findViewById(id);
      if (perfectCourseActivityRemarkText == null) {
        break missingId;
      }

      // The declared type WxButton is enforced by the assignment. A plain Button under this id
      // passes the null check's precondition but throws ClassCastException on this line.
      id = R.id.perfect_course_activity_save_info;
      WxButton perfectCourseActivitySaveInfo = rootView.findViewById(id);
      if (perfectCourseActivitySaveInfo == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_scope;
      TextView perfectCourseActivityScope = rootView.findViewById(id);
      if (perfectCourseActivityScope == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_scope_layout;
      LinearLayout perfectCourseActivityScopeLayout = rootView.findViewById(id);
      if (perfectCourseActivityScopeLayout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_start_time;
      TextView perfectCourseActivityStartTime = rootView.findViewById(id);
      if (perfectCourseActivityStartTime == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_tag1;
      TextView perfectCourseActivityTag1 = rootView.findViewById(id);
      if (perfectCourseActivityTag1 == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_tag1_layout;
      LinearLayout perfectCourseActivityTag1Layout = rootView.findViewById(id);
      if (perfectCourseActivityTag1Layout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_tag2;
      TextView perfectCourseActivityTag2 = rootView.findViewById(id);
      if (perfectCourseActivityTag2 == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_tag2_layout;
      LinearLayout perfectCourseActivityTag2Layout = rootView.findViewById(id);
      if (perfectCourseActivityTag2Layout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_tag3;
      TextView perfectCourseActivityTag3 = rootView.findViewById(id);
      if (perfectCourseActivityTag3 == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_tag3_layout;
      LinearLayout perfectCourseActivityTag3Layout = rootView.findViewById(id);
      if (perfectCourseActivityTag3Layout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_tag4;
      TextView perfectCourseActivityTag4 = rootView.findViewById(id);
      if (perfectCourseActivityTag4 == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_tag4_layout;
      LinearLayout perfectCourseActivityTag4Layout = rootView.findViewById(id);
      if (perfectCourseActivityTag4Layout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_tag_layout;
      LinearLayout perfectCourseActivityTagLayout = rootView.findViewById(id);
      if (perfectCourseActivityTagLayout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_tags;
      TextView perfectCourseActivityTags = rootView.findViewById(id);
      if (perfectCourseActivityTags == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_teacher_edit;
      LinearLayout perfectCourseActivityTeacherEdit = rootView.findViewById(id);
      if (perfectCourseActivityTeacherEdit == null) {
        break missingId;
      }

      // A view under this id that is not a RecyclerView fails the assignment on this line, before
      // the null check runs.
      id = R.id.perfect_course_activity_teacher_list;
      RecyclerView perfectCourseActivityTeacherList = rootView.findViewById(id);
      if (perfectCourseActivityTeacherList == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_thumb;
      WxImageView perfectCourseActivityThumb = rootView.findViewById(id);
      if (perfectCourseActivityThumb == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_time_list;
      RecyclerView perfectCourseActivityTimeList = rootView.findViewById(id);
      if (perfectCourseActivityTimeList == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_train_add;
      LinearLayout perfectCourseActivityTrainAdd = rootView.findViewById(id);
      if (perfectCourseActivityTrainAdd == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_train_add2;
      TextView perfectCourseActivityTrainAdd2 = rootView.findViewById(id);
      if (perfectCourseActivityTrainAdd2 == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_train_edit;
      LinearLayout perfectCourseActivityTrainEdit = rootView.findViewById(id);
      if (perfectCourseActivityTrainEdit == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_train_layout;
      LinearLayout perfectCourseActivityTrainLayout = rootView.findViewById(id);
      if (perfectCourseActivityTrainLayout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_type;
      TextView perfectCourseActivityType = rootView.findViewById(id);
      if (perfectCourseActivityType == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_type_layout;
      LinearLayout perfectCourseActivityTypeLayout = rootView.findViewById(id);
      if (perfectCourseActivityTypeLayout == null) {
        break missingId;
      }

      id = R.id.perfect_course_activity_user_list;
      RecyclerView perfectCourseActivityUserList = rootView.findViewById(id);
      if (perfectCourseActivityUserList == null) {
        break missingId;
      }

      // recycle_perfect_course is checked after the perfect_course_activity ids, so a layout
      // missing both it and any perfect_course_activity id reports the earlier one.
      id = R.id.recycle_perfect_course;
      RecyclerView recyclePerfectCourse = rootView.findViewById(id);
      if (recyclePerfectCourse == null) {
        break missingId;
      }

      id = R.id.scope_layout;
      LinearLayout scopeLayout = rootView.findViewById(id);
      if (scopeLayout == null) {
        break missingId;
      }

      id = R.id.scope_name;
      TextView scopeName = rootView.findViewById(id);
      if (scopeName == null) {
        break missingId;
      }

      id = R.id.self_credit_num;
      TextView selfCreditNum = rootView.findViewById(id);
      if (selfCreditNum == null) {
        break missingId;
      }

      id = R.id.study_plan_layout;
      LinearLayout studyPlanLayout = rootView.findViewById(id);
      if (studyPlanLayout == null) {
        break missingId;
      }

      id = R.id.tv_document_mp3;
      TextView tvDocumentMp3 = rootView.findViewById(id);
      if (tvDocumentMp3 == null) {
        break missingId;
      }

      // The last lookup. Reaching its null check means all earlier ids were found, so a failure
      // here always reports tv_document_type.
      id = R.id.tv_document_type;
      TextView tvDocumentType = rootView.findViewById(id);
      if (tvDocumentType == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The FrameLayout cast runs here, so a
      // non-FrameLayout root throws ClassCastException rather than the missing-id exception.
      return new PerfectCourseActivityBinding((FrameLayout) rootView, addPlan, addPlanRecycle,
          arrangeCreditNum, createCourseActivityPleaseAddUser3, createCourseActivityUserCount,
          createCourseActivityUserLayout, creditCondition, lineClassScopeName,
          lineCourseScopeLayout, llDocumentMp3, llDocumentType, llEndTimeLayout, llMediaFileLayout,
          llStartTimeLayout, perfectCourseActivityAddTeacher, perfectCourseActivityAddTeacher2,
          perfectCourseActivityAddress, perfectCourseActivityAddressLayout, perfectCourseActivityAll,
          perfectCourseActivityCharge, perfectCourseActivityChargeLayout, perfectCourseActivityCost,
          perfectCourseActivityCreditAdd, perfectCourseActivityCreditAdd2,
          perfectCourseActivityCreditEdit, perfectCourseActivityCreditLayout,
          perfectCourseActivityDescAdd, perfectCourseActivityDescAdd2, perfectCourseActivityDescEdit,
          perfectCourseActivityDescText, perfectCourseActivityEndCostLayout,
          perfectCourseActivityEndTime, perfectCourseActivityFulladdress,
          perfectCourseActivityFulladdressLayout, perfectCourseActivityInfoEdit,
          perfectCourseActivityKqAdd, perfectCourseActivityKqAdd2, perfectCourseActivityKqAddLayout,
          perfectCourseActivityKqEdit, perfectCourseActivityLogo, perfectCourseActivityMediaFile,
          perfectCourseActivityMediaFileTitle, perfectCourseActivityName,
          perfectCourseActivityOrgAdd, perfectCourseActivityOrgAdd2, perfectCourseActivityOrgEdit,
          perfectCourseActivityOrgPrice, perfectCourseActivityOrgPriceLayout,
          perfectCourseActivityOrgTip, perfectCourseActivityPrice, perfectCourseActivityPriceLayout,
          perfectCourseActivityRemarkAdd, perfectCourseActivityRemarkAdd2,
          perfectCourseActivityRemarkEdit, perfectCourseActivityRemarkLayout,
          perfectCourseActivityRemarkText, perfectCourseActivitySaveInfo, perfectCourseActivityScope,
          perfectCourseActivityScopeLayout, perfectCourseActivityStartTime,
          perfectCourseActivityTag1, perfectCourseActivityTag1Layout, perfectCourseActivityTag2,
          perfectCourseActivityTag2Layout, perfectCourseActivityTag3,
          perfectCourseActivityTag3Layout, perfectCourseActivityTag4,
          perfectCourseActivityTag4Layout, perfectCourseActivityTagLayout, perfectCourseActivityTags,
          perfectCourseActivityTeacherEdit, perfectCourseActivityTeacherList,
          perfectCourseActivityThumb, perfectCourseActivityTimeList, perfectCourseActivityTrainAdd,
          perfectCourseActivityTrainAdd2, perfectCourseActivityTrainEdit,
          perfectCourseActivityTrainLayout, perfectCourseActivityType,
          perfectCourseActivityTypeLayout, perfectCourseActivityUserList, recyclePerfectCourse,
          scopeLayout, scopeName, selfCreditNum, studyPlanLayout, tvDocumentMp3, tvDocumentType);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into a name of the
    // form package:id/entry; for example, a missing scope_name yields a name ending in
    // id/scope_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null is dereferenced. Code that
    // catches failures from bind or inflate must expect this type, and the message carries the
    // resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
