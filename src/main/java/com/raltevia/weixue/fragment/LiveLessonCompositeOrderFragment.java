/*
 * Offers live-lesson order choices as radio buttons in an injected layout, and makes this fragment
 * the click listener of all five buttons when it is created. The click handler has only a default
 * branch, so a tap changes nothing here beyond the radio group's own checked state.
 */
package com.raltevia.weixue.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;

@ContentLayout(value = R.layout.livelesson_compositeorder)
public class LiveLessonCompositeOrderFragment extends BaseFragment implements View.OnClickListener {

	@ViewInject(value = R.id.rg_livelesson_compositeorder_radiogroup)
	private RadioGroup radioGroup;
	@ViewInject(value = R.id.rb_livelesson_compositeorder_evaluationsort)
	private RadioButton evaluationSortRb;
	@ViewInject(value = R.id.rb_livelesson_compositeorder_lessontime)
	private RadioButton lessonTimeRb;
	@ViewInject(value = R.id.rb_livelesson_compositeorder_maximumenrollment)
	private RadioButton maximumenrollmentRb;
	@ViewInject(value = R.id.rb_livelesson_compositeorder_pricedown)
	private RadioButton priceDownRb;
	@ViewInject(value = R.id.rb_livelesson_compositeorder_priceup)
	private RadioButton priceUpRb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init runs from onCreate, so the injected buttons must already be bound when onCreate is
		// called, or setOnClickListener throws on a null button.
		init();
	}

	private void init() {
		initListener();
	}

	private void initListener() {
		lessonTimeRb.setOnClickListener(this);
		evaluationSortRb.setOnClickListener(this);
		maximumenrollmentRb.setOnClickListener(this);
		priceDownRb.setOnClickListener(this);
		priceUpRb.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
		
	}
	
}
