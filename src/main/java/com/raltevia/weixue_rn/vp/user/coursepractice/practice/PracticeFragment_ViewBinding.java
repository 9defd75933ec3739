/*
 * Connects PracticeFragment's annotated fields and its click handler to the views of an inflated
 * layout, and undoes that link on unbind. The constructor looks up each view by id, casts it, and
 * stores it straight into the fragment's package-private fields. The save and sign_up views both
 * forward to the fragment's single onClick, which tells them apart by view id. unbind may run only
 * once: it clears the target, nulls every field and detaches both click listeners.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class PracticeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared, which makes a second
   * unbind throw.
   */
  private PracticeFragment target;

  /**
   * References to the save and sign_up views, kept only so that unbind can remove their click
   * listeners.
   */
  private View view7f090a75;
  private View view7f090b1b;

  public PracticeFragment_ViewBinding(final PracticeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so the layout must contain all fifteen ids plus save
    // and sign_up.
    target.mResponse = Utils.findRequiredViewAsType(source, R.id.response, "field 'mResponse'", EditText.class);
    target.mQuestionTitleNum = Utils.findRequiredViewAsType(source, R.id.question_title_num, "field 'mQuestionTitleNum'", WxTextView.class);
    target.mDescriptionIcon = Utils.findRequiredViewAsType(source, R.id.description_icon, "field 'mDescriptionIcon'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", WxTextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", WxTextView.class);
    target.textHasNum = Utils.findRequiredViewAsType(source, R.id.text_has_num, "field 'textHasNum'", WxTextView.class);
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'mButtonLayout'", LinearLayout.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", WxImageView.class);
    target.mStudentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentName'", WxTextView.class);
    target.mOrganizationName = Utils.findRequiredViewAsType(source, R.id.organization_name, "field 'mOrganizationName'", WxTextView.class);
    target.mCreateAt = Utils.findRequiredViewAsType(source, R.id.create_at, "field 'mCreateAt'", WxTextView.class);
    target.mUserScore = Utils.findRequiredViewAsType(source, R.id.user_score, "field 'mUserScore'", WxTextView.class);
    target.mUserMessageLayout = Utils.findRequiredViewAsType(source, R.id.user_message_layout, "field 'mUserMessageLayout'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", WxTextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", WxTextView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    view7f090a75 = view;
    // DebouncingOnClickListener drops a tap that arrives right after another click; this comes on
    // top of the Pub.isFastDoubleClick check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        }
      });
      view = Utils.findRequiredView(source, R.id.sign_up, "method 'onClick'");
      view7f090b1b = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind() {
    PracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResponse = null;
    target.mQuestionTitleNum = null;
    target.mDescriptionIcon = null;
    target.mDescription = null;
    target.mTitle = null;
    target.textHasNum = null;
    target.mButtonLayout = null;
    target.mHeadImage = null;
    target.mStudentName = null;
    target.mOrganizationName = null;
    target.mCreateAt = null;
    target.mUserScore = null;
    target.mUserMessageLayout = null;
    target.mContent = null;
    target.mScore = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer call
    // into it.
    view7f090a75.setOnClickListener(null);
      view7f090a75 = null;
      view7f090b1b.setOnClickListener(null);
      view7f090b1b = null;
      }
    }
