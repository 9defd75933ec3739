/*
 * ButterKnife binding that first lets the base binding wire the inherited detail views, then looks
 * up company_notice_layout. unbind clears that field before delegating, so the base can still
 * clear its own fields.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.linecourse;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.detail.CourseRecordDetailsFragment_ViewBinding;

public class LineCourseRecordDetailsFragment_ViewBinding extends CourseRecordDetailsFragment_ViewBinding {
	private LineCourseRecordDetailsFragment target;

	public LineCourseRecordDetailsFragment_ViewBinding(LineCourseRecordDetailsFragment target, View source) {
		super(target, source);

		this.target = target;

		target.company_notice_layout = Utils.findRequiredViewAsType(source, R.id.company_notice_layout, "field 'company_notice_layout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		LineCourseRecordDetailsFragment target = this.target;
		// A second unbind call fails here instead of clearing the views twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.company_notice_layout = null;

		super.unbind();
	}
}
