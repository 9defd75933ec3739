/*
 * Finds each view of the course-creation layout by id, stores it on the activity's fields, and
 * attaches click handlers; unbind() later undoes all of this. The constructor fills the target's
 * fields, puts a DebouncingOnClickListener on each clickable view and keeps those views in its own
 * fields. unbind() depends on those fields, so it assumes a constructor that completed. It clears
 * the activity's fields first and detaches the listeners second.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * ButterKnife binding of CreateCourseActivity; the Create* screens' bindings extend it. Every click
 * goes to target.onViewClicked, and unbind() may run once.
 */
public class CreateCourseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views. It is set in the constructor and cleared at the
   * start of unbind, so a null value here means the binding is already torn down.
   */
  private CreateCourseActivity target;

  /**
   * Each view field below keeps a view that got a listener. unbind nulls the activity's fields
   * before it detaches listeners, so these copies are how it still reaches the views. The
   * anonymous listeners capture the activity, so a view still holding one would keep a path back
   * to it.
   */
  private View viewCheckboxYuyin;

  private View viewTvCheckboxYuyinHint;

  private View viewCreateCourseActivityButton;

  private View viewCreateCourseActivityFreeType1;

  private View viewCreateCourseActivityFreeType1Tv;

  private View viewCreateCourseActivityFreeType2;

  private View viewCreateCourseActivityFreeType2Tv;

  private View viewCreateCourseActivityFreeType3;

  private View viewCreateCourseActivityFreeType3Tv;

  private View viewCreateCourseActivityEnrollType1;

  private View viewCreateCourseActivityEnrollType1Tv;

  private View viewCreateCourseActivityEnrollType2;

  private View viewCreateCourseActivityEnrollType2Tv;

  /**
   * The logo and thumb layouts are bound for clicks only and have no activity field. This field
   * and the next are the only references unbind has for detaching their listeners.
   */
  private View viewLayoutCreateCourseActivityLogo;

  private View viewLayoutCreateCourseActivityThumb;

  private View viewCreateCourseActivityTag;

  private View viewAddCompanyTag;

  private View viewCreateCourseActivityStartTime;

  private View viewCreateCourseActivityEndTime;

  private View viewCreateCourseActivityAddress;

  private View viewCreateCourseActivityAddressLayout;

  private View viewCreateCourseActivityPleaseAddUser;

  private View viewCreateCourseActivityPleaseAddUser2;

  private View viewCreateCourseActivityPleaseAddUser3;

  private View viewDocumentCoursewareAddFile;

  private View viewCheckboxYinpin;

  private View viewTvCheckboxYinpinHint;

  private View viewCheckboxShipin;

  private View viewTvCheckboxShipinHint;

  private View viewCheckboxLive;

  private View viewTvCheckboxLiveHint;

  private View viewCheckboxWorld;

  private View viewTvCheckboxWorldHint;

  private View viewIvLiveAlert;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The content view must already be set, or the first required lookup throws.
   */
  public CreateCourseActivity_ViewBinding(CreateCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Three lookup forms appear here: findRequiredViewAsType for a field with no click,
   * findRequiredView plus castView for a field that also gets a click, and findRequiredView alone
   * for a click-only view. A missing id or a wrong type throws IllegalStateException. Lookups run
   * in sequence, so fields and listeners set before the failing one stay in place and the binding
   * never finishes. target is final so the anonymous listeners can capture it.
   */
  public CreateCourseActivity_ViewBinding(final CreateCourseActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a cast and a listener. Its value is copied into
    // a view field before the next lookup overwrites it.
    View view;
    // The description string is used only in the error message, when the id is absent or the view
    // has another type.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.create_course_activity_logo, "field 'mLogo'", WxImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.create_course_activity_name, "field 'mName'", WxEditText.class);
    target.mTip1 = Utils.findRequiredViewAsType(source, R.id.create_course_activity_course_tip1, "field 'mTip1'", TextView.class);
    target.mTip2 = Utils.findRequiredViewAsType(source, R.id.create_course_activity_course_tip2, "field 'mTip2'", TextView.class);
    target.mTip3 = Utils.findRequiredViewAsType(source, R.id.create_course_activity_course_tip3, "field 'mTip3'", TextView.class);
    target.mTip4 = Utils.findRequiredViewAsType(source, R.id.create_course_activity_course_tip4, "field 'mTip4'", TextView.class);
    target.mUserCount = Utils.findRequiredViewAsType(source, R.id.create_course_activity_user_count, "field 'mUserCount'", TextView.class);
    target.mUserList = Utils.findRequiredViewAsType(source, R.id.create_course_activity_please_user_list, "field 'mUserList'", RecyclerView.class);
    // isOpen is a SwitchButton and gets no listener from this binding; any reaction to its changes
    // happens outside this class.
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.create_course_activity_enroll_is_open, "field 'isOpen'", SwitchButton.class);
    // These containers are typed as plain View, so the cast accepts whatever widget the layout
    // uses for them.
    target.enrollLayout = Utils.findRequiredViewAsType(source, R.id.create_course_activity_enroll_layout, "field 'enrollLayout'", View.class);
    target.freeLayout = Utils.findRequiredViewAsType(source, R.id.create_course_activity_free_layout, "field 'freeLayout'", View.class);
    target.mFreePassword = Utils.findRequiredViewAsType(source, R.id.create_course_activity_password, "field 'mFreePassword'", WxEditText.class);
    target.isOpenLayout = Utils.findRequiredViewAsType(source, R.id.create_course_activity_enroll_is_open_layout, "field 'isOpenLayout'", View.class);
    target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.create_course_activity_course_price_layout, "field 'mPriceLayout'", View.class);
    // The price and original-price edit fields and their two layouts are bound without listeners.
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.create_course_activity_course_price, "field 'mPriceTv'", WxEditText.class);
    target.mOrgPriceLayout = Utils.findRequiredViewAsType(source, R.id.create_course_activity_course_org_price_layout, "field 'mOrgPriceLayout'", View.class);
    target.mOrgPriceTv = Utils.findRequiredViewAsType(source, R.id.create_course_activity_course_org_price, "field 'mOrgPriceTv'", WxEditText.class);
    target.mFullAddress = Utils.findRequiredViewAsType(source, R.id.create_course_activity_full_address, "field 'mFullAddress'", WxTextView.class);
    target.setUserLayout = Utils.findRequiredViewAsType(source, R.id.create_course_activity_set_user_layout, "field 'setUserLayout'", FrameLayout.class);
    target.tv_create_course_activity_user_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_create_course_activity_user_tag1, "field 'tv_create_course_activity_user_tag1'", TextView.class);
    // The add-file text is found without keeping a view field, and its listener is set through the
    // activity field. For that reason unbind clears this listener through
    // target.mCreateCourseActivityAddFile before nulling it.
    target.mCreateCourseActivityAddFile = Utils.findRequiredViewAsType(source, R.id.create_course_activity_add_file, "field 'mCreateCourseActivityAddFile'", WxTextView.class);
    target.mCreateCourseActivityAddFile.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClicked has to tell the many sources apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    // The add-file title is looked up as a plain TextView, not a WxTextView, so the field offers
    // only base TextView calls.
    target.mCreateCourseActivityAddFileTitle = Utils.findRequiredViewAsType(source, R.id.create_course_activity_add_file_title, "field 'mCreateCourseActivityAddFileTitle'", TextView.class);
    target.mDocumentCoursewareLayout = Utils.findRequiredViewAsType(source, R.id.document_courseware_layout, "field 'mDocumentCoursewareLayout'", LinearLayout.class);
    target.mDocumentVoiceLayout = Utils.findRequiredViewAsType(source, R.id.document_voice_layout, "field 'mDocumentVoiceLayout'", LinearLayout.class);
    // Same pattern as the add-file text: no view field is kept, so unbind detaches this listener
    // through target.mDocumentVoiceAddFile.
    target.mDocumentVoiceAddFile = Utils.findRequiredViewAsType(source, R.id.document_voice_add_file, "field 'mDocumentVoiceAddFile'", WxTextView.class);
    target.mDocumentVoiceAddFile.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start-time, end-time, add-file and live-type layouts are bound for the activity's own
    // use, and none of them gets a listener here.
    target.mLlStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_start_time_layout, "field 'mLlStartTimeLayout'", LinearLayout.class);
    target.mLlEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_end_time_layout, "field 'mLlEndTimeLayout'", LinearLayout.class);
    target.mLlAddFileLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_file_layout, "field 'mLlAddFileLayout'", LinearLayout.class);
    target.llTypeLive = Utils.findRequiredViewAsType(source, R.id.ll_type_live, "field 'llTypeLive'", LinearLayout.class);
    target.mThumbTip = Utils.findRequiredViewAsType(source, R.id.thumb_tip, "field 'mThumbTip'", TextView.class);
    // mThumb, like mLogo, gets no listener. The separately bound logo and thumb layouts are the
    // clickable views.
    target.mThumb = Utils.findRequiredViewAsType(source, R.id.create_course_activity_thumb, "field 'mThumb'", WxImageView.class);
    // The description names both the field and the handler, so a failure message also points at
    // the click binding. castView then checks that the found view is a WxCheckBox.
    view = Utils.findRequiredView(source, R.id.checkbox_yuyin, "field 'mCheckBoxYuyin' and method 'onViewClicked'");
    target.mCheckBoxYuyin = Utils.castView(view, R.id.checkbox_yuyin, "field 'mCheckBoxYuyin'", WxCheckBox.class);
    viewCheckboxYuyin = view;
    // After a click, DebouncingOnClickListener ignores further clicks until a re-enable posted to
    // the main thread runs. Its enabled flag is static, so a tap on any bound view briefly blocks
    // taps on all the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint label beside the checkbox gets its own listener. When the text is tapped,
    // onViewClicked receives the label, with the label's id, not the checkbox.
    view = Utils.findRequiredView(source, R.id.tv_checkbox_yuyin_hint, "field 'mTvCheckboxYuyinHint' and method 'onViewClicked'");
    target.mTvCheckboxYuyinHint = Utils.castView(view, R.id.tv_checkbox_yuyin_hint, "field 'mTvCheckboxYuyinHint'", WxTextView.class);
    viewTvCheckboxYuyinHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is the only clicked view typed WxButton. Its clicks go through the same
    // debounced handler, so a second tap in the same frame is dropped.
    view = Utils.findRequiredView(source, R.id.create_course_activity_button, "field 'mCreateCourseActivityButton' and method 'onViewClicked'");
    target.mCreateCourseActivityButton = Utils.castView(view, R.id.create_course_activity_button, "field 'mCreateCourseActivityButton'", WxButton.class);
    viewCreateCourseActivityButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three free-type checkboxes each pair with a text label, which gives six listeners and
    // six view fields.
    view = Utils.findRequiredView(source, R.id.create_course_activity_free_type_1, "field 'mFreeType1' and method 'onViewClicked'");
    target.mFreeType1 = Utils.castView(view, R.id.create_course_activity_free_type_1, "field 'mFreeType1'", WxCheckBox.class);
    viewCreateCourseActivityFreeType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label is typed WxTextView, not WxCheckBox, so any checked state it shows has to be
    // driven from the handler, not from this binding.
    view = Utils.findRequiredView(source, R.id.create_course_activity_free_type_1_tv, "field 'mFreeTypeTv1' and method 'onViewClicked'");
    target.mFreeTypeTv1 = Utils.castView(view, R.id.create_course_activity_free_type_1_tv, "field 'mFreeTypeTv1'", WxTextView.class);
    viewCreateCourseActivityFreeType1Tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_course_activity_free_type_2, "field 'mFreeType2' and method 'onViewClicked'");
    target.mFreeType2 = Utils.castView(view, R.id.create_course_activity_free_type_2, "field 'mFreeType2'", WxCheckBox.class);
    viewCreateCourseActivityFreeType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_course_activity_free_type_2_tv, "field 'mFreeTypeTv2' and method 'onViewClicked'");
    target.mFreeTypeTv2 = Utils.castView(view, R.id.create_course_activity_free_type_2_tv, "field 'mFreeTypeTv2'", WxTextView.class);
    viewCreateCourseActivityFreeType2Tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_course_activity_free_type_3, "field 'mFreeType3' and method 'onViewClicked'");
    target.mFreeType3 = Utils.castView(view, R.id.create_course_activity_free_type_3, "field 'mFreeType3'", WxCheckBox.class);
    viewCreateCourseActivityFreeType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_course_activity_free_type_3_tv, "field 'mFreeTypeTv3' and method 'onViewClicked'");
    target.mFreeTypeTv3 = Utils.castView(view, R.id.create_course_activity_free_type_3_tv, "field 'mFreeTypeTv3'", WxTextView.class);
    viewCreateCourseActivityFreeType3Tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two enroll-type checkboxes and their labels follow the same pairing, with four listeners
    // in all.
    view = Utils.findRequiredView(source, R.id.create_course_activity_enroll_type_1, "field 'mEnrollType1' and method 'onViewClicked'");
    target.mEnrollType1 = Utils.castView(view, R.id.create_course_activity_enroll_type_1, "field 'mEnrollType1'", WxCheckBox.class);
    viewCreateCourseActivityEnrollType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_course_activity_enroll_type_1_tv, "field 'mEnrollTypeTv1' and method 'onViewClicked'");
    target.mEnrollTypeTv1 = Utils.castView(view, R.id.create_course_activity_enroll_type_1_tv, "field 'mEnrollTypeTv1'", WxTextView.class);
    viewCreateCourseActivityEnrollType1Tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_course_activity_enroll_type_2, "field 'mEnrollType2' and method 'onViewClicked'");
    target.mEnrollType2 = Utils.castView(view, R.id.create_course_activity_enroll_type_2, "field 'mEnrollType2'", WxCheckBox.class);
    viewCreateCourseActivityEnrollType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_course_activity_enroll_type_2_tv, "field 'mEnrollTypeTv2' and method 'onViewClicked'");
    target.mEnrollTypeTv2 = Utils.castView(view, R.id.create_course_activity_enroll_type_2_tv, "field 'mEnrollTypeTv2'", WxTextView.class);
    viewCreateCourseActivityEnrollType2Tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: the description names only the method, and no activity field is set, so
    // the activity cannot reach this layout through the binding.
    view = Utils.findRequiredView(source, R.id.layout_create_course_activity_logo, "method 'onViewClicked'");
    viewLayoutCreateCourseActivityLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only form for the thumb layout. mThumb, bound earlier, gets no listener of its
    // own.
    view = Utils.findRequiredView(source, R.id.layout_create_course_activity_thumb, "method 'onViewClicked'");
    viewLayoutCreateCourseActivityThumb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTag and mTag2 both get listeners, so the handler receives either id for tag selection.
    view = Utils.findRequiredView(source, R.id.create_course_activity_tag, "field 'mTag' and method 'onViewClicked'");
    target.mTag = Utils.castView(view, R.id.create_course_activity_tag, "field 'mTag'", WxTextView.class);
    viewCreateCourseActivityTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_company_tag, "field 'mTag2' and method 'onViewClicked'");
    target.mTag2 = Utils.castView(view, R.id.add_company_tag, "field 'mTag2'", WxTextView.class);
    viewAddCompanyTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end time views are clickable text views. The layouts mLlStartTimeLayout and
    // mLlEndTimeLayout, bound earlier, have no listeners.
    view = Utils.findRequiredView(source, R.id.create_course_activity_start_time, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.create_course_activity_start_time, "field 'mStartTime'", WxTextView.class);
    viewCreateCourseActivityStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_course_activity_end_time, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.create_course_activity_end_time, "field 'mEndTime'", WxTextView.class);
    viewCreateCourseActivityEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the address text and addressLayout get listeners, which gives the handler two ids for
    // the address.
    view = Utils.findRequiredView(source, R.id.create_course_activity_address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view, R.id.create_course_activity_address, "field 'mAddress'", WxTextView.class);
    viewCreateCourseActivityAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addressLayout is typed as plain View, so castView accepts any widget for it.
    view = Utils.findRequiredView(source, R.id.create_course_activity_address_layout, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = Utils.castView(view, R.id.create_course_activity_address_layout, "field 'addressLayout'", View.class);
    viewCreateCourseActivityAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three add-user views differ in type: the first and third are LinearLayout and the second
    // is a TextView. Changing one of them in the layout means changing its class here as well.
    view = Utils.findRequiredView(source, R.id.create_course_activity_please_add_user, "field 'mPleaseAddUser' and method 'onViewClicked'");
    target.mPleaseAddUser = Utils.castView(view, R.id.create_course_activity_please_add_user, "field 'mPleaseAddUser'", LinearLayout.class);
    viewCreateCourseActivityPleaseAddUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_course_activity_please_add_user2, "field 'mPleaseAddUser2' and method 'onViewClicked'");
    target.mPleaseAddUser2 = Utils.castView(view, R.id.create_course_activity_please_add_user2, "field 'mPleaseAddUser2'", TextView.class);
    viewCreateCourseActivityPleaseAddUser2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_course_activity_please_add_user3, "field 'mPleaseAddUser3' and method 'onViewClicked'");
    target.mPleaseAddUser3 = Utils.castView(view, R.id.create_course_activity_please_add_user3, "field 'mPleaseAddUser3'", LinearLayout.class);
    viewCreateCourseActivityPleaseAddUser3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the voice add-file text, this view keeps a view field, so unbind detaches it in the
    // second phase.
    view = Utils.findRequiredView(source, R.id.document_courseware_add_file, "field 'mDocumentCoutsewareAddFile' and method 'onViewClicked'");
    target.mDocumentCoutsewareAddFile = Utils.castView(view, R.id.document_courseware_add_file, "field 'mDocumentCoutsewareAddFile'", WxTextView.class);
    viewDocumentCoursewareAddFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The yinpin, shipin, live and world checkboxes each come with a hint label. Together with the
    // yuyin pair, that makes ten views of this kind, all with listeners.
    view = Utils.findRequiredView(source, R.id.checkbox_yinpin, "field 'mCheckBoxYinpin' and method 'onViewClicked'");
    target.mCheckBoxYinpin = Utils.castView(view, R.id.checkbox_yinpin, "field 'mCheckBoxYinpin'", WxCheckBox.class);
    viewCheckboxYinpin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkbox_yinpin_hint, "field 'mTvCheckboxYinpinHint' and method 'onViewClicked'");
    target.mTvCheckboxYinpinHint = Utils.castView(view, R.id.tv_checkbox_yinpin_hint, "field 'mTvCheckboxYinpinHint'", WxTextView.class);
    viewTvCheckboxYinpinHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_shipin, "field 'mCheckBoxShipin' and method 'onViewClicked'");
    target.mCheckBoxShipin = Utils.castView(view, R.id.checkbox_shipin, "field 'mCheckBoxShipin'", WxCheckBox.class);
    viewCheckboxShipin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkbox_shipin_hint, "field 'mTvCheckboxShipinHint' and method 'onViewClicked'");
    target.mTvCheckboxShipinHint = Utils.castView(view, R.id.tv_checkbox_shipin_hint, "field 'mTvCheckboxShipinHint'", WxTextView.class);
    viewTvCheckboxShipinHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity fields are named mWTxCheckBoxLive and mWtxCheckBoxLiveHint, differing in letter
    // case. Both names must match the activity's declarations exactly.
    view = Utils.findRequiredView(source, R.id.checkbox_live, "field 'mWTxCheckBoxLive' and method 'onViewClicked'");
    target.mWTxCheckBoxLive = Utils.castView(view, R.id.checkbox_live, "field 'mWTxCheckBoxLive'", WxCheckBox.class);
    viewCheckboxLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkbox_live_hint, "field 'mWtxCheckBoxLiveHint' and method 'onViewClicked'");
    target.mWtxCheckBoxLiveHint = Utils.castView(view, R.id.tv_checkbox_live_hint, "field 'mWtxCheckBoxLiveHint'", WxTextView.class);
    viewTvCheckboxLiveHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_world, "field 'mCheckBoxWorld' and method 'onViewClicked'");
    target.mCheckBoxWorld = Utils.castView(view, R.id.checkbox_world, "field 'mCheckBoxWorld'", WxCheckBox.class);
    viewCheckboxWorld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkbox_world_hint, "field 'mTvCheckboxWorldHint' and method 'onViewClicked'");
    target.mTvCheckboxWorldHint = Utils.castView(view, R.id.tv_checkbox_world_hint, "field 'mTvCheckboxWorldHint'", WxTextView.class);
    viewTvCheckboxWorldHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivLiveAlert is the only ImageView given a listener. Its clicks reach the same handler as
    // every other source.
    view = Utils.findRequiredView(source, R.id.iv_live_alert, "field 'ivLiveAlert' and method 'onViewClicked'");
    target.ivLiveAlert = Utils.castView(view, R.id.iv_live_alert, "field 'ivLiveAlert'", ImageView.class);
    viewIvLiveAlert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies the target to a local before clearing the field. The rest of the method still reaches
   * the activity while the binding already reads as torn down.
   */
  @Override
  public void unbind() {
    CreateCourseActivity target = this.target;
    // A second call fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The first phase nulls every activity field the constructor set, so the activity no longer
    // holds the views. The order does not matter, except for the two listener removals below.
    target.mLogo = null;
    target.mName = null;
    target.mTip1 = null;
    target.mTip2 = null;
    target.mTip3 = null;
    target.mTip4 = null;
    target.mUserCount = null;
    target.mUserList = null;
    target.isOpen = null;
    target.mEnrollType1 = null;
    target.mEnrollType2 = null;
    target.mEnrollTypeTv1 = null;
    target.mEnrollTypeTv2 = null;
    target.mFreeType1 = null;
    target.mFreeType2 = null;
    target.mFreeType3 = null;
    target.mFreeTypeTv1 = null;
    target.mFreeTypeTv2 = null;
    target.mFreeTypeTv3 = null;
    target.enrollLayout = null;
    target.freeLayout = null;
    target.addressLayout = null;
    target.mFreePassword = null;
    target.isOpenLayout = null;
    target.mPriceLayout = null;
    target.mPriceTv = null;
    target.mOrgPriceLayout = null;
    target.mOrgPriceTv = null;
    target.mAddress = null;
    target.mFullAddress = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.setUserLayout = null;
    target.mTag = null;
    target.mTag2 = null;
    target.mPleaseAddUser = null;
    target.mPleaseAddUser2 = null;
    target.mPleaseAddUser3 = null;
    target.tv_create_course_activity_user_tag1 = null;
    // This view has no binding field, so its listener can only be removed through the activity
    // field, and only before that field is nulled.
    target.mCreateCourseActivityAddFile.setOnClickListener(null);
    target.mCreateCourseActivityAddFile = null;
    target.mCreateCourseActivityAddFileTitle = null;
    target.mCreateCourseActivityButton = null;
    target.mCheckBoxYuyin = null;
    target.mCheckBoxYinpin = null;
    target.mCheckBoxShipin = null;
    target.mWTxCheckBoxLive = null;
    target.mCheckBoxWorld = null;
    target.mDocumentCoursewareLayout = null;
    target.mDocumentCoutsewareAddFile = null;
    target.mDocumentVoiceLayout = null;
    // Same two-step removal for the voice add-file text.
    target.mDocumentVoiceAddFile.setOnClickListener(null);
    target.mDocumentVoiceAddFile = null;
    target.mTvCheckboxShipinHint = null;
    target.mTvCheckboxYinpinHint = null;
    target.mTvCheckboxYuyinHint = null;
    target.mWtxCheckBoxLiveHint = null;
    target.mTvCheckboxWorldHint = null;
    target.ivLiveAlert = null;
    target.mLlStartTimeLayout = null;
    target.mLlEndTimeLayout = null;
    target.mLlAddFileLayout = null;
    target.llTypeLive = null;
    target.mThumbTip = null;
    target.mThumb = null;

    // The second phase detaches each stored view's listener, which drops the captured activity,
    // and then drops the view. These fields are not null here, because the constructor assigns all
    // of them or throws.
    viewCheckboxYuyin.setOnClickListener(null);
    viewCheckboxYuyin = null;
    viewTvCheckboxYuyinHint.setOnClickListener(null);
    viewTvCheckboxYuyinHint = null;
    viewCreateCourseActivityButton.setOnClickListener(null);
    viewCreateCourseActivityButton = null;
    viewCreateCourseActivityFreeType1.setOnClickListener(null);
    viewCreateCourseActivityFreeType1 = null;
    viewCreateCourseActivityFreeType1Tv.setOnClickListener(null);
    viewCreateCourseActivityFreeType1Tv = null;
    viewCreateCourseActivityFreeType2.setOnClickListener(null);
    viewCreateCourseActivityFreeType2 = null;
    viewCreateCourseActivityFreeType2Tv.setOnClickListener(null);
    viewCreateCourseActivityFreeType2Tv = null;
    viewCreateCourseActivityFreeType3.setOnClickListener(null);
    viewCreateCourseActivityFreeType3 = null;
    viewCreateCourseActivityFreeType3Tv.setOnClickListener(null);
    viewCreateCourseActivityFreeType3Tv = null;
    viewCreateCourseActivityEnrollType1.setOnClickListener(null);
    viewCreateCourseActivityEnrollType1 = null;
    viewCreateCourseActivityEnrollType1Tv.setOnClickListener(null);
    viewCreateCourseActivityEnrollType1Tv = null;
    viewCreateCourseActivityEnrollType2.setOnClickListener(null);
    viewCreateCourseActivityEnrollType2 = null;
    viewCreateCourseActivityEnrollType2Tv.setOnClickListener(null);
    viewCreateCourseActivityEnrollType2Tv = null;
    viewLayoutCreateCourseActivityLogo.setOnClickListener(null);
    viewLayoutCreateCourseActivityLogo = null;
    viewLayoutCreateCourseActivityThumb.setOnClickListener(null);
    viewLayoutCreateCourseActivityThumb = null;
    viewCreateCourseActivityTag.setOnClickListener(null);
    viewCreateCourseActivityTag = null;
    viewAddCompanyTag.setOnClickListener(null);
    viewAddCompanyTag = null;
    viewCreateCourseActivityStartTime.setOnClickListener(null);
    viewCreateCourseActivityStartTime = null;
    viewCreateCourseActivityEndTime.setOnClickListener(null);
    viewCreateCourseActivityEndTime = null;
    viewCreateCourseActivityAddress.setOnClickListener(null);
    viewCreateCourseActivityAddress = null;
    viewCreateCourseActivityAddressLayout.setOnClickListener(null);
    viewCreateCourseActivityAddressLayout = null;
    viewCreateCourseActivityPleaseAddUser.setOnClickListener(null);
    viewCreateCourseActivityPleaseAddUser = null;
    viewCreateCourseActivityPleaseAddUser2.setOnClickListener(null);
    viewCreateCourseActivityPleaseAddUser2 = null;
    viewCreateCourseActivityPleaseAddUser3.setOnClickListener(null);
    viewCreateCourseActivityPleaseAddUser3 = null;
    viewDocumentCoursewareAddFile.setOnClickListener(null);
    viewDocumentCoursewareAddFile = null;
    viewCheckboxYinpin.setOnClickListener(null);
    viewCheckboxYinpin = null;
    viewTvCheckboxYinpinHint.setOnClickListener(null);
    viewTvCheckboxYinpinHint = null;
    viewCheckboxShipin.setOnClickListener(null);
    viewCheckboxShipin = null;
    viewTvCheckboxShipinHint.setOnClickListener(null);
    viewTvCheckboxShipinHint = null;
    viewCheckboxLive.setOnClickListener(null);
    viewCheckboxLive = null;
    viewTvCheckboxLiveHint.setOnClickListener(null);
    viewTvCheckboxLiveHint = null;
    viewCheckboxWorld.setOnClickListener(null);
    viewCheckboxWorld = null;
    viewTvCheckboxWorldHint.setOnClickListener(null);
    viewTvCheckboxWorldHint = null;
    // This is the last listener removed; after it the binding holds no view and no activity.
    viewIvLiveAlert.setOnClickListener(null);
    viewIvLiveAlert = null;
  }
}
