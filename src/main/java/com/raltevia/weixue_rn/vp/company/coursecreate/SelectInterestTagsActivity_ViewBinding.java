/*
 * Butter Knife view binding for SelectInterestTagsActivity: the constructor looks up each bound id
 * under a root view and assigns the five annotated fields, and unbind clears them again.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class SelectInterestTagsActivity_ViewBinding implements Unbinder {
	private SelectInterestTagsActivity target;

	public SelectInterestTagsActivity_ViewBinding(SelectInterestTagsActivity target) {
		// The window's decor view is used as the root, so any id in the activity's layout can be
		// found.
		this(target, target.getWindow()
				.getDecorView());
	}

	public SelectInterestTagsActivity_ViewBinding(SelectInterestTagsActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has the wrong type; the string names
		// the field in that error.
		target.all_fill = Utils.findRequiredViewAsType(source, R.id.content, "field 'all_fill'", LinearLayout.class);
		target.close_iv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'close_iv'", ImageView.class);
		target.bottom_button = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'bottom_button'", WxButton.class);
		target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
		target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
	}

	@Override
	public void unbind() {
		SelectInterestTagsActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared first, so a second unbind call hits the null check and throws.
		this.target = null;

		target.all_fill = null;
		target.close_iv = null;
		target.bottom_button = null;
		target.num1 = null;
		target.num2 = null;
	}
}
