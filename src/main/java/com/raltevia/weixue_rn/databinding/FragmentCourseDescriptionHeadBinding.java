/*
 * Collects typed references to the views of one inflated layout so that other code can reach them
 * without further lookups. The two inflate overloads build the tree from
 * R.layout.fragment_course_description_head and hand its root to bind; callers that already hold
 * an inflated root can call bind directly. bind searches beneath that root for each required id in
 * a fixed order. If every id is found, it builds the binding with all of them; otherwise it throws
 * a NullPointerException naming the first id it could not find. Once built, the object only stores
 * references, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

/**
 * The constructor is private, so instances exist only through bind, and bind returns one only
 * after every lookup has succeeded. Every public field is therefore non-null and never reassigned
 * for the life of the binding. Implementing ViewBinding lets code that handles bindings
 * generically call getRoot without knowing this concrete class.
 */
public final class FragmentCourseDescriptionHeadBinding implements ViewBinding {
  /**
   * This is the top of the bound tree and the same object bind received, cast to LinearLayout. It
   * is private, so callers reach it through getRoot rather than as a field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is held as a plain View, so only methods declared on View are available without a
   * cast. The same applies to the other View-typed fields such as cityView, hotLineView and
   * viewBack.
   */
  @NonNull
  public final View agencyLineView;

  /**
   * The field has the custom WxTextView type, and bind assigns findViewById's result straight to
   * it. The layout must therefore use WxTextView, or a subclass, under R.id.agency_name.
   */
  @NonNull
  public final WxTextView agencyName;

  @NonNull
  public final LinearLayout agencyNameLayout;

  @NonNull
  public final View agencyNameLine;

  @NonNull
  public final WxTextView agencyPhone;

  @NonNull
  public final LinearLayout agencyPhoneLayout;

  @NonNull
  public final View agencyPhoneView;

  @NonNull
  public final WxTextView agencyTitle;

  @NonNull
  public final WxTextView brand;

  @NonNull
  public final LinearLayout cardDescriptionLayout;

  @NonNull
  public final WxTextView cardNum;

  @NonNull
  public final WxTextView city;

  @NonNull
  public final LinearLayout cityLayout;

  /**
   * cityView is typed as a plain View even though city beside it is a WxTextView. Each field's
   * type follows what bind assigns, not the field's name.
   */
  @NonNull
  public final View cityView;

  @NonNull
  public final WxTextView classLengthOfTime;

  @NonNull
  public final ImageView collageNumMoreIcon;

  @NonNull
  public final LinearLayout collagePromulgatorLayout;

  @NonNull
  public final WxTextView colleagueCount;

  @NonNull
  public final LinearLayout colleagueCountLayout;

  /**
   * colleagueImage is found under R.id.colleague_image as a WxUserHeadListView. As with every
   * custom-typed field, its class must match what the layout declares for that id. Otherwise bind
   * fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final WxUserHeadListView colleagueImage;

  @NonNull
  public final WxTextView courseAddress;

  @NonNull
  public final LinearLayout courseAddressLayout;

  /**
   * This is one of four RecyclerView fields, alongside courseIntro, liveRecycle and
   * teacherRecycle. The binding attaches no adapter or layout manager to any of them, so the code
   * that uses the binding has to supply both before any rows can be shown.
   */
  @NonNull
  public final RecyclerView courseDescription;

  @NonNull
  public final RecyclerView courseIntro;

  @NonNull
  public final LinearLayout courseIntroLayout;

  @NonNull
  public final WxTextView courseTime;

  @NonNull
  public final WxTextView courseTimeName;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final WxTextView createAt;

  @NonNull
  public final LinearLayout defaultSingUpLl;

  @NonNull
  public final LinearLayout ensureLayout;

  @NonNull
  public final WxTextView enter;

  @NonNull
  public final LinearLayout freeIconLayout;

  @NonNull
  public final LinearLayout freeLeaningPeopleLayout;

  @NonNull
  public final LinearLayout hotLineLayout;

  @NonNull
  public final View hotLineView;

  @NonNull
  public final LinearLayout learnTimesLayout;

  @NonNull
  public final LinearLayout lineClassRule;

  @NonNull
  public final WxTextView lineClassStudyTimes;

  @NonNull
  public final RecyclerView liveRecycle;

  @NonNull
  public final WxTextView opencourseCity;

  @NonNull
  public final WxTextView opencourseCourseAddress;

  @NonNull
  public final WxTextView opencourseCourseTime;

  @NonNull
  public final LinearLayout opencourseDownLl;

  @NonNull
  public final LinearLayout opencourseHotLineLayout;

  @NonNull
  public final WxTextView opencourseLiveTv;

  /**
   * opencoursePhoneNum and phoneNum are separate ImageView references bound from the distinct ids
   * opencourse_phone_num and phone_num. Setting an image or listener on one leaves the other
   * unchanged.
   */
  @NonNull
  public final ImageView opencoursePhoneNum;

  @NonNull
  public final WxTextView opencourseSignUp;

  /**
   * opencourseSignUpLl and opencourseSingUpLl differ by one letter but come from different ids,
   * opencourse_sign_up_ll and opencourse_sing_up_ll, so they refer to different views. Renaming
   * either field must keep it paired with its own id in bind.
   */
  @NonNull
  public final LinearLayout opencourseSignUpLl;

  @NonNull
  public final LinearLayout opencourseSingUpLl;

  @NonNull
  public final LinearLayout opencourseSingupOnlineLl;

  /**
   * originalPrice and price are independent WxTextView references under the ids original_price and
   * price. The binding keeps no link between their contents, so code that sets one must set the
   * other itself.
   */
  @NonNull
  public final WxTextView originalPrice;

  @NonNull
  public final LinearLayout payTipsLayout;

  @NonNull
  public final ImageView pcLearn;

  @NonNull
  public final ImageView phoneNum;

  @NonNull
  public final WxTextView planCourse;

  @NonNull
  public final WxTextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout priceMessageLayout;

  @NonNull
  public final WxTextView promulgatorDesc;

  @NonNull
  public final WxTextView promulgatorFaceCourseNum;

  /**
   * promulgatorHead is a single WxUserHeadView, while colleagueImage is a WxUserHeadListView. They
   * come from different ids and have different types, so code written for one does not apply to
   * the other without checking.
   */
  @NonNull
  public final WxUserHeadView promulgatorHead;

  @NonNull
  public final LinearLayout promulgatorLayout;

  @NonNull
  public final WxTextView promulgatorLineCourseNum;

  @NonNull
  public final WxTextView promulgatorName;

  @NonNull
  public final WxTextView remainingNumber;

  @NonNull
  public final WxTextView remark;

  @NonNull
  public final WxTextView remarkHint;

  @NonNull
  public final WxTextView signUpHintMessage;

  @NonNull
  public final View signUpMessageLine;

  /**
   * singUpMessageLayout comes from sing_up_message_layout, while signUpMessageLine and
   * signUpHintMessage come from ids spelled sign_up. Each field name mirrors its own id spelling,
   * and that pairing must hold when renaming.
   */
  @NonNull
  public final LinearLayout singUpMessageLayout;

  @NonNull
  public final WxTextView singUpStart;

  @NonNull
  public final ImageView startStatueIcon;

  @NonNull
  public final WxTextView studyStatue;

  @NonNull
  public final LinearLayout studyStatueLayout;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final LinearLayout teacherMessageLayout;

  @NonNull
  public final WxTextView teacherName;

  @NonNull
  public final RecyclerView teacherRecycle;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final View timeLineView;

  @NonNull
  public final WxTextView trainingAssistant;

  @NonNull
  public final LinearLayout trainingAssistantLayout;

  @NonNull
  public final View trainingAssistantView;

  /**
   * viewBack is the last field and also the last lookup in bind. It is therefore reported only
   * when every other id is present and R.id.view_back alone is absent.
   */
  @NonNull
  public final View viewBack;

  /**
   * The constructor stores each argument in the field of the same name and does nothing else: no
   * check, no copy and no listener setup. Many parameters share a type, so an argument in the
   * wrong position would compile but bind the wrong view. A new view must be added at the same
   * position in the field list, this parameter list, bind's lookups and bind's constructor call.
   */
  private FragmentCourseDescriptionHeadBinding(@NonNull LinearLayout rootView,
      @NonNull View agencyLineView, @NonNull WxTextView agencyName,
      @NonNull LinearLayout agencyNameLayout, @NonNull View agencyNameLine,
      @NonNull WxTextView agencyPhone, @NonNull LinearLayout agencyPhoneLayout,
      @NonNull View agencyPhoneView, @NonNull WxTextView agencyTitle, @NonNull WxTextView brand,
      @NonNull LinearLayout cardDescriptionLayout, @NonNull WxTextView cardNum,
      @NonNull WxTextView city, @NonNull LinearLayout cityLayout, @NonNull View cityView,
      @NonNull WxTextView classLengthOfTime, @NonNull ImageView collageNumMoreIcon,
      @NonNull LinearLayout collagePromulgatorLayout, @NonNull WxTextView colleagueCount,
      @NonNull LinearLayout colleagueCountLayout, @NonNull WxUserHeadListView colleagueImage,
      @NonNull WxTextView courseAddress, @NonNull LinearLayout courseAddressLayout,
      @NonNull RecyclerView courseDescription, @NonNull RecyclerView courseIntro,
      @NonNull LinearLayout courseIntroLayout, @NonNull WxTextView courseTime,
      @NonNull WxTextView courseTimeName, @NonNull WxTextView courseTitle,
      @NonNull WxTextView createAt, @NonNull LinearLayout defaultSingUpLl,
      @NonNull LinearLayout ensureLayout, @NonNull WxTextView enter,
      @NonNull LinearLayout freeIconLayout, @NonNull LinearLayout freeLeaningPeopleLayout,
      @NonNull LinearLayout hotLineLayout, @NonNull View hotLineView,
      @NonNull LinearLayout learnTimesLayout, @NonNull LinearLayout lineClassRule,
      @NonNull WxTextView lineClassStudyTimes, @NonNull RecyclerView liveRecycle,
      @NonNull WxTextView opencourseCity, @NonNull WxTextView opencourseCourseAddress,
      @NonNull WxTextView opencourseCourseTime, @NonNull LinearLayout opencourseDownLl,
      @NonNull LinearLayout opencourseHotLineLayout, @NonNull WxTextView opencourseLiveTv,
      @NonNull ImageView opencoursePhoneNum, @NonNull WxTextView opencourseSignUp,
      @NonNull LinearLayout opencourseSignUpLl, @NonNull LinearLayout opencourseSingUpLl,
      @NonNull LinearLayout opencourseSingupOnlineLl, @NonNull WxTextView originalPrice,
      @NonNull LinearLayout payTipsLayout, @NonNull ImageView pcLearn,
      @NonNull ImageView phoneNum, @NonNull WxTextView planCourse, @NonNull WxTextView price,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout priceMessageLayout,
      @NonNull WxTextView promulgatorDesc, @NonNull WxTextView promulgatorFaceCourseNum,
      @NonNull WxUserHeadView promulgatorHead, @NonNull LinearLayout promulgatorLayout,
      @NonNull WxTextView promulgatorLineCourseNum, @NonNull WxTextView promulgatorName,
      @NonNull WxTextView remainingNumber, @NonNull WxTextView remark,
      @NonNull WxTextView remarkHint, @NonNull WxTextView signUpHintMessage,
      @NonNull View signUpMessageLine, @NonNull LinearLayout singUpMessageLayout,
      @NonNull WxTextView singUpStart, @NonNull ImageView startStatueIcon,
      @NonNull WxTextView studyStatue, @NonNull LinearLayout studyStatueLayout,
      @NonNull LinearLayout teacherLayout, @NonNull LinearLayout teacherMessageLayout,
      @NonNull WxTextView teacherName, @NonNull RecyclerView teacherRecycle,
      @NonNull LinearLayout timeLayout, @NonNull View timeLineView,
      @NonNull WxTextView trainingAssistant, @NonNull LinearLayout trainingAssistantLayout,
      @NonNull View trainingAssistantView, @NonNull View viewBack) {
    // This is the same reference the caller passed to bind, so getRoot returns exactly the view
    // that was inflated or supplied.
    this.rootView = rootView;
    this.agencyLineView = agencyLineView;
    this.agencyName = agencyName;
    this.agencyNameLayout = agencyNameLayout;
    this.agencyNameLine = agencyNameLine;
    this.agencyPhone = agencyPhone;
    this.agencyPhoneLayout = agencyPhoneLayout;
    this.agencyPhoneView = agencyPhoneView;
    this.agencyTitle = agencyTitle;
    this.brand = brand;
    this.cardDescriptionLayout = cardDescriptionLayout;
    this.cardNum = cardNum;
    this.city = city;
    this.cityLayout = cityLayout;
    this.cityView = cityView;
    this.classLengthOfTime = classLengthOfTime;
    this.collageNumMoreIcon = collageNumMoreIcon;
    this.collagePromulgatorLayout = collagePromulgatorLayout;
    this.colleagueCount = colleagueCount;
    this.colleagueCountLayout = colleagueCountLayout;
    this.colleagueImage = colleagueImage;
    this.courseAddress = courseAddress;
    this.courseAddressLayout = courseAddressLayout;
    this.courseDescription = courseDescription;
    this.courseIntro = courseIntro;
    this.courseIntroLayout = courseIntroLayout;
    this.courseTime = courseTime;
    this.courseTimeName = courseTimeName;
    this.courseTitle = courseTitle;
    this.createAt = createAt;
    this.defaultSingUpLl = defaultSingUpLl;
    this.ensureLayout = ensureLayout;
    this.enter = enter;
    this.freeIconLayout = freeIconLayout;
    this.freeLeaningPeopleLayout = freeLeaningPeopleLayout;
    this.hotLineLayout = hotLineLayout;
    this.hotLineView = hotLineView;
    this.learnTimesLayout = learnTimesLayout;
    this.lineClassRule = lineClassRule;
    this.lineClassStudyTimes = lineClassStudyTimes;
    this.liveRecycle = liveRecycle;
    this.opencourseCity = opencourseCity;
    this.opencourseCourseAddress = opencourseCourseAddress;
    this.opencourseCourseTime = opencourseCourseTime;
    this.opencourseDownLl = opencourseDownLl;
    this.opencourseHotLineLayout = opencourseHotLineLayout;
    this.opencourseLiveTv = opencourseLiveTv;
    this.opencoursePhoneNum = opencoursePhoneNum;
    this.opencourseSignUp = opencourseSignUp;
    this.opencourseSignUpLl = opencourseSignUpLl;
    this.opencourseSingUpLl = opencourseSingUpLl;
    this.opencourseSingupOnlineLl = opencourseSingupOnlineLl;
    this.originalPrice = originalPrice;
    this.payTipsLayout = payTipsLayout;
    this.pcLearn = pcLearn;
    this.phoneNum = phoneNum;
    this.planCourse = planCourse;
    this.price = price;
    this.priceLayout = priceLayout;
    this.priceMessageLayout = priceMessageLayout;
    this.promulgatorDesc = promulgatorDesc;
    this.promulgatorFaceCourseNum = promulgatorFaceCourseNum;
    this.promulgatorHead = promulgatorHead;
    this.promulgatorLayout = promulgatorLayout;
    this.promulgatorLineCourseNum = promulgatorLineCourseNum;
    this.promulgatorName = promulgatorName;
    this.remainingNumber = remainingNumber;
    this.remark = remark;
    this.remarkHint = remarkHint;
    this.signUpHintMessage = signUpHintMessage;
    this.signUpMessageLine = signUpMessageLine;
    this.singUpMessageLayout = singUpMessageLayout;
    this.singUpStart = singUpStart;
    this.startStatueIcon = startStatueIcon;
    this.studyStatue = studyStatue;
    this.studyStatueLayout = studyStatueLayout;
    this.teacherLayout = teacherLayout;
    this.teacherMessageLayout = teacherMessageLayout;
    this.teacherName = teacherName;
    this.teacherRecycle = teacherRecycle;
    this.timeLayout = timeLayout;
    this.timeLineView = timeLineView;
    this.trainingAssistant = trainingAssistant;
    this.trainingAssistantLayout = trainingAssistantLayout;
    this.trainingAssistantView = trainingAssistantView;
    // After this last assignment all 86 fields, the root included, hold the references bind found.
    // The instance keeps no other state.
    this.viewBack = viewBack;
  }

  /**
   * getRoot returns the stored root with no lookup or allocation, so repeated calls always yield
   * the same LinearLayout. Declaring LinearLayout instead of View lets callers use it without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, for callers that will place the root themselves. With
   * a null parent the inflater has no container from which to create layout parameters for the
   * root, so its XML layout attributes take effect only once the view is added with suitable
   * parameters.
   */
  @NonNull
  public static FragmentCourseDescriptionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // false is required here. With a null parent, true would reach parent.addView in the
    // three-argument overload and throw a NullPointerException.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root. When attachToParent is false, parent may be null and only guides the inflater in
   * creating layout parameters for the root.
   */
  @NonNull
  public static FragmentCourseDescriptionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. When LayoutInflater
    // attaches the view itself it returns the parent rather than the inflated root, and bind needs
    // the layout's own root. Passing parent still lets the inflater give the root layout
    // parameters that suit that container.
    View root = inflater.inflate(R.layout.fragment_course_description_head, parent, false);
    if (attachToParent) {
      // addView without explicit parameters reuses the layout parameters the inflater already set
      // on root. The root is therefore added with the sizes its XML describes.
      parent.addView(root);
    }
    // Binding runs after any attach. If a view is missing, the exception is thrown after root has
    // already been added to parent, so that container keeps the unbound tree.
    return bind(root);
  }

  /**
   * bind must be given the root of this layout. The result casts it to LinearLayout, so a root of
   * another type throws a ClassCastException, and each id is searched only within rootView's
   * subtree, which includes rootView itself.
   */
  @NonNull
  public static FragmentCourseDescriptionHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // The labeled block gives failure a single exit. Each null check breaks past the return, and
    // control falls to the code after the block with id still holding the id that failed. Success
    // leaves only through the return inside the block.
    missingId: {
      // Lookups run in a fixed order that follows the ids alphabetically, and the first absent one
      // ends the search. If several are missing, only the earliest in this order is reported, so
      // correcting the layout can expose the next missing id on the following run.
      id = R.id.agency_line_view;
      // findViewById is generic over the variable's declared type, so its result is cast on
      // assignment. This first variable is a plain View and accepts any view class. If an id
      // occurs more than once in the tree, only the match findViewById returns gets bound.
      View agencyLineView = rootView.findViewById(id);
      // A null result means no view under rootView carries this id. The check runs before the next
      // lookup, so ids after a missing one are never searched.
      if (agencyLineView == null) {
        break missingId;
      }

      id = R.id.agency_name;
      // This assignment casts to WxTextView. A view of another class under agency_name throws a
      // ClassCastException on this line and never reaches the null check below.
      WxTextView agencyName = rootView.findViewById(id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.agency_name_layout;
      LinearLayout agencyNameLayout = rootView.findViewById(id);
      if (agencyNameLayout == null) {
        break missingId;
      }

      id = R.id.agency_name_line;
      View agencyNameLine = rootView.findViewById(id);
      if (agencyNameLine == null) {
        break missingId;
      }

      id = R.id.agency_phone;
      WxTextView agencyPhone = rootView.findViewById(id);
      if (agencyPhone == null) {
        break missingId;
      }

      id = R.id.agency_phone_layout;
      LinearLayout agencyPhoneLayout = rootView.findViewById(id);
      if (agencyPhoneLayout == null) {
        break missingId;
      }

      id = R.id.agency_phone_view;
      View agencyPhoneView = rootView.findViewById(id);
      if (agencyPhoneView == null) {
        break missingId;
      }

      id = R.id.agency_title;
      WxTextView agencyTitle = rootView.findViewById(id);
      if (agencyTitle == null) {
        break missingId;
      }

      id = R.id.brand;
      WxTextView brand = rootView.findViewById(id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.card_description_layout;
      LinearLayout cardDescriptionLayout = rootView.findViewById(id);
      if (cardDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.card_num;
      WxTextView cardNum = rootView.findViewById(id);
      if (cardNum == null) {
        break missingId;
      }

      // Example: if the layout lacks R.id.city, the eleven lookups from agency_line_view through
      // card_num succeed. id is then set to R.id.city, findViewById returns null and the break
      // skips the rest of the block. The exception message then ends with a resource name of the
      // form package:id/city.
      id = R.id.city;
      WxTextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_layout;
      LinearLayout cityLayout = rootView.findViewById(id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.city_view;
      View cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.class_length_of_time;
      WxTextView classLengthOfTime = rootView.findViewById(id);
      if (classLengthOfTime == null) {
        break missingId;
      }

      id = R.id.collage_num_more_icon;
      ImageView collageNumMoreIcon = rootView.findViewById(id);
      if (collageNumMoreIcon == null) {
        break missingId;
      }

      id = R.id.collage_promulgator_layout;
      LinearLayout collagePromulgatorLayout = rootView.findViewById(id);
      if (collagePromulgatorLayout == null) {
        break missingId;
      }

      id = R.id.colleague_count;
      WxTextView colleagueCount = rootView.findViewById(id);
      if (colleagueCount == null) {
        break missingId;
      }

      id = R.id.colleague_count_layout;
      LinearLayout colleagueCountLayout = rootView.findViewById(id);
      if (colleagueCountLayout == null) {
        break missingId;
      }

      id = R.id.colleague_image;
      WxUserHeadListView colleagueImage = rootView.findViewById(id);
      if (colleagueImage == null) {
        break missingId;
      }

      id = R.id.course_address;
      WxTextView courseAddress = rootView.findViewById(id);
      if (courseAddress == null) {
        break missingId;
      }

      id = R.id.course_address_layout;
      LinearLayout courseAddressLayout = rootView.findViewById(id);
      if (courseAddressLayout == null) {
        break missingId;
      }

      id = R.id.course_description;
      // courseDescription is the first RecyclerView lookup. Only the reference is taken here, and
      // nothing about adapters or scrolling is touched, so the view stays empty until the caller
      // configures it.
      RecyclerView courseDescription = rootView.findViewById(id);
      if (courseDescription == null) {
        break missingId;
      }

      id = R.id.course_intro;
      RecyclerView courseIntro = rootView.findViewById(id);
      if (courseIntro == null) {
        break missingId;
      }

      id = R.id.course_intro_layout;
      LinearLayout courseIntroLayout = rootView.findViewById(id);
      if (courseIntroLayout == null) {
        break missingId;
      }

      id = R.id.course_time;
      WxTextView courseTime = rootView.findViewById(id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.course_time_name;
      WxTextView courseTimeName = rootView.findViewById(id);
      if (courseTimeName == null) {
        break missingId;
      }

      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.create_at;
      WxTextView createAt = rootView.findViewById(id);
      if (createAt == null) {
        break missingId;
      }

      id = R.id.default_sing_up_ll;
      LinearLayout defaultSingUpLl = rootView.findViewById(id);
      if (defaultSingUpLl == null) {
        break missingId;
      }

      id = R.id.ensure_layout;
      LinearLayout ensureLayout = rootView.findViewById(id);
      if (ensureLayout == null) {
        break missingId;
      }

      id = R.id.enter;
      WxTextView enter = rootView.findViewById(id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.free_icon_layout;
      LinearLayout freeIconLayout = rootView.findViewById(id);
      if (freeIconLayout == null) {
        break missingId;
      }

      id = R.id.free_leaning_people_layout;
      LinearLayout freeLeaningPeopleLayout = rootView.findViewById(id);
      if (freeLeaningPeopleLayout == null) {
        break missingId;
      }

      id = R.id.hot_line_layout;
      LinearLayout hotLineLayout = rootView.findViewById(id);
      if (hotLineLayout == null) {
        break missingId;
      }

      id = R.id.hot_line_view;
      View hotLineView = rootView.findViewById(id);
      if (hotLineView == null) {
        break missingId;
      }

      id = R.id.learn_times_layout;
      LinearLayout learnTimesLayout = rootView.findViewById(id);
      if (learnTimesLayout == null) {
        break missingId;
      }

      id = R.id.line_class_rule;
      LinearLayout lineClassRule = rootView.findViewById(id);
      if (lineClassRule == null) {
        break missingId;
      }

      id = R.id.line_class_study_times;
      WxTextView lineClassStudyTimes = rootView.findViewById(id);
      if (lineClassStudyTimes == null) {
        break missingId;
      }

      id = R.id.live_recycle;
      RecyclerView liveRecycle = rootView.findViewById(id);
      if (liveRecycle == null) {
        break missingId;
      }

      id = R.id.opencourse_city;
      WxTextView opencourseCity = rootView.findViewById(id);
      if (opencourseCity == null) {
        break missingId;
      }

      id = R.id.opencourse_course_address;
      WxTextView opencourseCourseAddress = rootView.findViewById(id);
      if (opencourseCourseAddress == null) {
        break missingId;
      }

      id = R.id.opencourse_course_time;
      WxTextView opencourseCourseTime = rootView.findViewById(id);
      if (opencourseCourseTime == null) {
        break missingId;
      }

      id = R.id.opencourse_down_ll;
      LinearLayout opencourseDownLl = rootView.findViewById(id);
      if (opencourseDownLl == null) {
        break missingId;
      }

      id = R.id.opencourse_hot_line_layout;
      LinearLayout opencourseHotLineLayout = rootView.findViewById(id);
      if (opencourseHotLineLayout == null) {
        break missingId;
      }

      id = R.id.opencourse_live_tv;
      WxTextView opencourseLiveTv = rootView.findViewById(id);
      if (opencourseLiveTv == null) {
        break missingId;
      }

      id = R.id.opencourse_phone_num;
      ImageView opencoursePhoneNum = rootView.findViewById(id);
      if (opencoursePhoneNum == null) {
        break missingId;
      }

      id = R.id.opencourse_sign_up;
      WxTextView opencourseSignUp = rootView.findViewById(id);
      if (opencourseSignUp == null) {
        break missingId;
      }

      id = R.id.opencourse_sign_up_ll;
      LinearLayout opencourseSignUpLl = rootView.findViewById(id);
      if (opencourseSignUpLl == null) {
        break missingId;
      }

      // This lookup uses opencourse_sing_up_ll, while the one just above uses
      // opencourse_sign_up_ll. Both ids must exist in the layout, and swapping them would compile
      // but bind each field to the other view.
      id = R.id.opencourse_sing_up_ll;
      LinearLayout opencourseSingUpLl = rootView.findViewById(id);
      if (opencourseSingUpLl == null) {
        break missingId;
      }

      id = R.id.opencourse_singup_online_ll;
      LinearLayout opencourseSingupOnlineLl = rootView.findViewById(id);
      if (opencourseSingupOnlineLl == null) {
        break missingId;
      }

      id = R.id.original_price;
      WxTextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.pay_tips_layout;
      LinearLayout payTipsLayout = rootView.findViewById(id);
      if (payTipsLayout == null) {
        break missingId;
      }

      id = R.id.pc_learn;
      ImageView pcLearn = rootView.findViewById(id);
      if (pcLearn == null) {
        break missingId;
      }

      id = R.id.phone_num;
      ImageView phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.plan_course;
      WxTextView planCourse = rootView.findViewById(id);
      if (planCourse == null) {
        break missingId;
      }

      id = R.id.price;
      WxTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_message_layout;
      LinearLayout priceMessageLayout = rootView.findViewById(id);
      if (priceMessageLayout == null) {
        break missingId;
      }

      id = R.id.promulgator_desc;
      WxTextView promulgatorDesc = rootView.findViewById(id);
      if (promulgatorDesc == null) {
        break missingId;
      }

      id = R.id.promulgator_face_course_num;
      WxTextView promulgatorFaceCourseNum = rootView.findViewById(id);
      if (promulgatorFaceCourseNum == null) {
        break missingId;
      }

      id = R.id.promulgator_head;
      WxUserHeadView promulgatorHead = rootView.findViewById(id);
      if (promulgatorHead == null) {
        break missingId;
      }

      id = R.id.promulgator_layout;
      LinearLayout promulgatorLayout = rootView.findViewById(id);
      if (promulgatorLayout == null) {
        break missingId;
      }

      id = R.id.promulgator_line_course_num;
      WxTextView promulgatorLineCourseNum = rootView.findViewById(id);
      if (promulgatorLineCourseNum == null) {
        break missingId;
      }

      id = R.id.promulgator_name;
      WxTextView promulgatorName = rootView.findViewById(id);
      if (promulgatorName == null) {
        break missingId;
      }

      id = R.id.remaining_number;
      WxTextView remainingNumber = rootView.findViewById(id);
      if (remainingNumber == null) {
        break missingId;
      }

      id = R.id.remark;
      WxTextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_hint;
      WxTextView remarkHint = rootView.findViewById(id);
      if (remarkHint == null) {
        break missingId;
      }

      id = R.id.sign_up_hint_message;
      WxTextView signUpHintMessage = rootView.findViewById(id);
      if (signUpHintMessage == null) {
        break missingId;
      }

      id = R.id.sign_up_message_line;
      View signUpMessageLine = rootView.findViewById(id);
      if (signUpMessageLine == null) {
        break missingId;
      }

      id = R.id.sing_up_message_layout;
      LinearLayout singUpMessageLayout = rootView.findViewById(id);
      if (singUpMessageLayout == null) {
        break missingId;
      }

      id = R.id.sing_up_start;
      WxTextView singUpStart = rootView.findViewById(id);
      if (singUpStart == null) {
        break missingId;
      }

      id = R.id.start_statue_icon;
      ImageView startStatueIcon = rootView.findViewById(id);
      if (startStatueIcon == null) {
        break missingId;
      }

      id = R.id.study_statue;
      WxTextView studyStatue = rootView.findViewById(id);
      if (studyStatue == null) {
        break missingId;
      }

      id = R.id.study_statue_layout;
      LinearLayout studyStatueLayout = rootView.findViewById(id);
      if (studyStatueLayout == null) {
        break missingId;
      }

      id = R.id.teacher_layout;
      LinearLayout teacherLayout = rootView.findViewById(id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.teacher_message_layout;
      LinearLayout teacherMessageLayout = rootView.findViewById(id);
      if (teacherMessageLayout == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      WxTextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.teacher_recycle;
      RecyclerView teacherRecycle = rootView.findViewById(id);
      if (teacherRecycle == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_line_view;
      View timeLineView = rootView.findViewById(id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.training_assistant;
      WxTextView trainingAssistant = rootView.findViewById(id);
      if (trainingAssistant == null) {
        break missingId;
      }

      id = R.id.training_assistant_layout;
      LinearLayout trainingAssistantLayout = rootView.findViewById(id);
      if (trainingAssistantLayout == null) {
        break missingId;
      }

      id = R.id.training_assistant_view;
      View trainingAssistantView = rootView.findViewById(id);
      if (trainingAssistantView == null) {
        break missingId;
      }

      // This is the last of the 85 required lookups. Reaching the return below means every id was
      // found, so no field of the result is null.
      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // The cast to LinearLayout is applied only here, after every lookup has passed. A root of
      // another type therefore fails with a ClassCastException only once all 85 views have been
      // found. The arguments follow the constructor's parameter order exactly.
      return new FragmentCourseDescriptionHeadBinding((LinearLayout) rootView, agencyLineView,
          agencyName, agencyNameLayout, agencyNameLine, agencyPhone, agencyPhoneLayout,
          agencyPhoneView, agencyTitle, brand, cardDescriptionLayout, cardNum, city, cityLayout,
          cityView, classLengthOfTime, collageNumMoreIcon, collagePromulgatorLayout, colleagueCount,
          colleagueCountLayout, colleagueImage, courseAddress, courseAddressLayout,
          courseDescription, courseIntro, courseIntroLayout, courseTime, courseTimeName,
          courseTitle, createAt, defaultSingUpLl, ensureLayout, enter, freeIconLayout,
          freeLeaningPeopleLayout, hotLineLayout, hotLineView, learnTimesLayout, lineClassRule,
          lineClassStudyTimes, liveRecycle, opencourseCity, opencourseCourseAddress,
          opencourseCourseTime, opencourseDownLl, opencourseHotLineLayout, opencourseLiveTv,
          opencoursePhoneNum, opencourseSignUp, opencourseSignUpLl, opencourseSingUpLl,
          opencourseSingupOnlineLl, originalPrice, payTipsLayout, pcLearn, phoneNum, planCourse,
          price, priceLayout, priceMessageLayout, promulgatorDesc, promulgatorFaceCourseNum,
          promulgatorHead, promulgatorLayout, promulgatorLineCourseNum, promulgatorName,
          remainingNumber, remark, remarkHint, signUpHintMessage, signUpMessageLine,
          singUpMessageLayout, singUpStart, startStatueIcon, studyStatue, studyStatueLayout,
          teacherLayout, teacherMessageLayout, teacherName, teacherRecycle, timeLayout,
          timeLineView, trainingAssistant, trainingAssistantLayout, trainingAssistantView,
          viewBack);
    }
    // This line runs only when a break left the block. id is the value assigned last, which is the
    // id whose lookup returned null. getResourceName turns that integer into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers of bind and of both inflate
    // overloads get either a complete binding or an exception. Nothing in this class catches it,
    // so the caller decides how a layout mismatch is handled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
