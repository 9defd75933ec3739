/*
 * ButterKnife binding for MyDesignFragment. The constructor looks up the three display views and
 * the eleven clickable rows, and gives each row a debouncing listener that forwards to the
 * fragment's single onClick. The row views are kept in fields so that unbind can detach their
 * listeners. unbind then nulls the fragment's view fields and its own references, and it can run
 * only once per binding.
 */
package com.raltevia.weixue_rn.vp.user.mine.design;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class MyDesignFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null on unbind, and that null marks the binding as used up.
	 */
	private MyDesignFragment target;

	private View viewInterestLayout;
	private View viewDesignUserMessage;
	private View viewAccountAndSecurity;
	private View viewClearMemory;
	private View viewSuggest;
	private View viewHelpCenter;
	private View viewAboutWx;
	private View viewUpdateWx;
	private View viewExit;
	private View viewPcLearn;
	private View viewIndividuation;

	public MyDesignFragment_ViewBinding(final MyDesignFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is missing from the layout or the view has
		// another type, naming the field in its message.
		target.mUserHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'mUserHead'", WxUserHeadView.class);
		target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", WxTextView.class);
		target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
		// Every click row follows the same pattern: find the view, then attach a listener that
		// calls target.onClick, which tells the rows apart by view id.
		viewInterestLayout = Utils.findRequiredView(source, R.id.interest_layout, "method 'onClick'");
		// After a click, DebouncingOnClickListener ignores further clicks until the main thread
		// has run the re-enable step it posts.
		viewInterestLayout.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		viewDesignUserMessage = Utils.findRequiredView(source, R.id.design_user_message, "method 'onClick'");
		viewDesignUserMessage.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		viewAccountAndSecurity = Utils.findRequiredView(source, R.id.account_and_security, "method 'onClick'");
		viewAccountAndSecurity.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		viewClearMemory = Utils.findRequiredView(source, R.id.clear_memory, "method 'onClick'");
		viewClearMemory.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		viewSuggest = Utils.findRequiredView(source, R.id.ll_suggest, "method 'onClick'");
		viewSuggest.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		viewHelpCenter = Utils.findRequiredView(source, R.id.ll_help_center, "method 'onClick'");
		viewHelpCenter.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		viewAboutWx = Utils.findRequiredView(source, R.id.about_wx, "method 'onClick'");
		viewAboutWx.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		viewUpdateWx = Utils.findRequiredView(source, R.id.update_wx, "method 'onClick'");
		viewUpdateWx.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The logout row is wired like the others. Its request starts only after the fragment's
		// onClick passes its fast-click check.
		viewExit = Utils.findRequiredView(source, R.id.exit, "method 'onClick'");
		viewExit.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		viewPcLearn = Utils.findRequiredView(source, R.id.pc_learn, "method 'onClick'");
		viewPcLearn.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		viewIndividuation = Utils.findRequiredView(source, R.id.ll_individuation, "method 'onClick'");
		viewIndividuation.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		MyDesignFragment target = this.target;
		// Throws on a second call rather than touching views that are already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fragment's fields lets its views be collected once the view hierarchy is
		// destroyed.
		target.mUserHead = null;
		target.mUserName = null;
		target.tvSize = null;

		// Each listener is removed before its field is dropped, so the views no longer hold the
		// listener that references the fragment.
		viewInterestLayout.setOnClickListener(null);
		viewInterestLayout = null;
		viewDesignUserMessage.setOnClickListener(null);
		viewDesignUserMessage = null;
		viewAccountAndSecurity.setOnClickListener(null);
		viewAccountAndSecurity = null;
		viewClearMemory.setOnClickListener(null);
		viewClearMemory = null;
		viewSuggest.setOnClickListener(null);
		viewSuggest = null;
		viewHelpCenter.setOnClickListener(null);
		viewHelpCenter = null;
		viewAboutWx.setOnClickListener(null);
		viewAboutWx = null;
		viewUpdateWx.setOnClickListener(null);
		viewUpdateWx = null;
		viewExit.setOnClickListener(null);
		viewExit = null;
		viewPcLearn.setOnClickListener(null);
		viewPcLearn = null;
		viewIndividuation.setOnClickListener(null);
		viewIndividuation = null;
	}
}
