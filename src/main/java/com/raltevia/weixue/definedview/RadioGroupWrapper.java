/*
 * RadioGroup whose buttons are built from a list of option strings through chainable setters. The
 * setters only store texts, drawables and width. commit or addOption clears the group and creates
 * one button per option, so settings changed afterward need another commit. Each button's id is
 * its index in the options, which lets the checked-change callback look up the option text by id
 * and lets setCurrentChecked click by index.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class RadioGroupWrapper extends RadioGroup {
	/**
	 * Source of the button texts; index i here is the id of button i.
	 */
	private List<String> options = new ArrayList<String>();

	private Drawable leftDrawable;
	private Drawable rightDrawable;
	private Drawable topDrawable;
	private Drawable bottomDrawable;

	private int leftDrawbleID = 0;
	private int rightDrawbleID = 0;
	private int topDrawbleID = 0;
	private int bottomDrawbleID = 0;

	/**
	 * Padding in pixels on all four sides, also used between the drawable and the text.
	 */
	private int radioButtonPadding = 10;
	private int radioButtonWidth = LayoutParams.FILL_PARENT;

	private OnCheckedChangedListener onCheckedChangeListener;

	public RadioGroupWrapper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RadioGroupWrapper(Context context) {
		super(context);
	}

	public RadioGroupWrapper(Context context, List<String> options) {
		super(context);
		this.options = options;
	}

	private void init() {
	}

	/**
	 * Resolves each string resource id and replaces the list; buttons are not rebuilt until
	 * commit.
	 */
	public RadioGroupWrapper setOptions(Integer... option_ids) {
		options = new ArrayList<String>();
		for (Integer oid : option_ids) {
			options.add(getResources().getString(oid));
		}
		return this;
	}

	public RadioGroupWrapper setOptions(List<String> options) {
		this.options = options;
		return this;
	}

	public void setRadioButtonWidth(int radioButtonWidth) {
		this.radioButtonWidth = radioButtonWidth;
	}

	private void initRadioButtons() {
		// Rebuilds from scratch, so any check state is lost and ids restart at 0.
		removeAllViews();
		if(options != null){
		for (int i = 0; i < options.size(); i++) {
			RadioButton radioButton = new RadioButton(this.getContext());
			radioButton.setLayoutParams(new LayoutParams(radioButtonWidth,
					LayoutParams.WRAP_CONTENT));
			radioButton.setId(i);
			radioButton.setPadding(radioButtonPadding, radioButtonPadding,
					radioButtonPadding, radioButtonPadding);
			// Hides the standard radio circle so only the text and compound drawables show.
			radioButton.setButtonDrawable(android.R.color.transparent);

			// Drawable objects win over resource ids if any one of the four is set;
			// setCompoundDrawables draws them with their own bounds, so callers must set bounds
			// first. Otherwise ids are used at intrinsic size, with 0 meaning no drawable on that
			// side.
			if (leftDrawable != null || rightDrawable != null
					|| topDrawable != null || bottomDrawable != null) {
				radioButton.setCompoundDrawables(leftDrawable, topDrawable,
					rightDrawable, bottomDrawable);
			} else {
				radioButton.setCompoundDrawablesWithIntrinsicBounds(
						leftDrawbleID, topDrawbleID, rightDrawbleID,
						bottomDrawbleID);
			}

			radioButton.setCompoundDrawablePadding(radioButtonPadding);
			radioButton.setText(options.get(i));
			radioButton.setTextColor(Color.BLACK);
			addView(radioButton);
		}
		}
	}

	/**
	 * 添加选项
	 */
	public RadioGroupWrapper addOption(String option) {
		// Appends to the current options list and rebuilds all the buttons at once.
		options.add(option);
		initRadioButtons();
		return this;
	}

	/**
	 * 装饰 RadioButton
	 * 
	 * @param leftDrawable
	 * @param rightDrawable
	 * @param topDrawable
	 * @param bottomDrawable
	 */
	public RadioGroupWrapper setRadioButtonDrawable(Drawable leftDrawable,
			Drawable topDrawable, Drawable rightDrawable, Drawable bottomDrawable) {
		this.leftDrawable = leftDrawable;
		this.topDrawable = topDrawable;
		this.rightDrawable = rightDrawable;
		this.bottomDrawable = bottomDrawable;
		return this;
	}

	/**
	 * 装饰 RadioButton
	 */
	public RadioGroupWrapper setRadioButtonDrawable(int leftId, int topId,
			int rightId, int bottomId) {
		this.setLeftDrawble(leftId);
		this.setTopDrawble(topId);
		this.setRightDrawble(rightId);
		this.setBottomDrawble(bottomId);
		return this;
	}

	/**
	 * setLeftDrawble RadioButton
	 * 
	 * @param leftId
	 */
	public RadioGroupWrapper setLeftDrawble(int leftId) {
		leftDrawbleID = leftId;
		return this;
	}

	/**
	 * setRightDrawble RadioButton
	 * 
	 * @param rightId
	 */
	public RadioGroupWrapper setRightDrawble(int rightId) {
		rightDrawbleID = rightId;
		return this;
	}

	/**
	 * setTopDrawble RadioButton
	 * 
	 * @param topId
	 */
	public RadioGroupWrapper setTopDrawble(int topId) {
		topDrawbleID = topId;
		return this;
	}

	/**
	 * setBottomDrawble RadioButton
	 * 
	 * @param bottomId
	 */
	public RadioGroupWrapper setBottomDrawble(int bottomId) {
		bottomDrawbleID = bottomId;
		return this;
	}

	/**
	 * clearChecked group
	 */
	public RadioGroupWrapper clearChecked() {
		clearCheck();
		return this;
	}

	public RadioGroupWrapper setCurrentChecked(int checkedId) {
		// Only ids below the child count are clicked, e.g. with 3 buttons ids 0 to 2 work and 3 is
		// ignored; the click checks the button and fires the checked-change listener.
		if (this.getChildCount() > checkedId) {
			this.findViewById(checkedId).performClick();
		}
		return this;
	}

	/**
	 * commit set
	 */
	public void commit() {
		initRadioButtons();
	}

	public RadioGroupWrapper setOnCheckedChangedListener(
			OnCheckedChangedListener onCheckedChangeListener) {
		this.onCheckedChangeListener = onCheckedChangeListener;
		this.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// After clearCheck the id is -1 and findViewById returns null for it, so nothing
				// is reported; otherwise the id indexes options to give the text.
				if (RadioGroupWrapper.this.onCheckedChangeListener != null) {
					RadioButton radioButton = (RadioButton) group
							.findViewById(checkedId);
					if (radioButton != null) {
						RadioGroupWrapper.this.onCheckedChangeListener
								.onChanged(checkedId, radioButton.isChecked(),
										options.get(checkedId));
					}
				}

			}
		});
		return this;
	}

	public interface OnCheckedChangedListener {
		void onChanged(int checkedId, boolean isChecked, String text);
	}
}
