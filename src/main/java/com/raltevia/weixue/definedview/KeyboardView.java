/*
 * Numeric keypad view: init inflates the key layout into this LinearLayout, finds ten digit
 * buttons and one delete button, and sends every click to onClick. onClick changes the entered
 * list according to the tag of the clicked view, and getEnteredContent joins that list into a
 * string. Call setMaxLength before use; a listener registered with setOnChangeListener is called
 * after each handled key.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.raltevia.weixue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 
 * @ClassName: KeyboardView
 * @Description: 数字键盘
 *
 */
public class KeyboardView extends LinearLayout implements View.OnClickListener {

	private Context mContext;

	// 输入的内容
	public List<String> enteredContent = new ArrayList<String>();

	private Button numOne, numTwo, numThere, numFour, numFive, numSix, numSeven, numEight, numNine, numZero;
	private ImageButton numX;

	// 最大输入长度
	private int maxLength;
	// 值改变的监听事件
	private OnClickListener onChangeListener;

	public KeyboardView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public KeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public KeyboardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	private void init() {
		LayoutInflater.from(mContext).inflate(R.layout.keyboard_view_layout, this);
		initView();
		initListener();
	}

	private void initView() {
		numOne = (Button) findViewById(R.id.keyboard_num_1);
		numTwo = (Button) findViewById(R.id.keyboard_num_2);
		numThere = (Button) findViewById(R.id.keyboard_num_3);
		numFour = (Button) findViewById(R.id.keyboard_num_4);
		numFive = (Button) findViewById(R.id.keyboard_num_5);
		numSix = (Button) findViewById(R.id.keyboard_num_6);
		numSeven = (Button) findViewById(R.id.keyboard_num_7);
		numEight = (Button) findViewById(R.id.keyboard_num_8);
		numNine = (Button) findViewById(R.id.keyboard_num_9);
		numZero = (Button) findViewById(R.id.keyboard_num_0);
		numX = (ImageButton) findViewById(R.id.keyboard_num_x);
	}

	private void initListener() {
		numOne.setOnClickListener(this);
		numTwo.setOnClickListener(this);
		numThere.setOnClickListener(this);
		numFour.setOnClickListener(this);
		numFive.setOnClickListener(this);
		numSix.setOnClickListener(this);
		numSeven.setOnClickListener(this);
		numEight.setOnClickListener(this);
		numNine.setOnClickListener(this);
		numZero.setOnClickListener(this);
		numX.setOnClickListener(this);
	}

	public void setOnChangeListener(OnClickListener onChangeListener) {
		this.onChangeListener = onChangeListener;
	}

	/**
	 * Defaults to 0, and onClick adds no digit while the list size is at least this value, so
	 * nothing can be typed until it is set above 0.
	 */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/**
	 * Joins the entries in input order, e.g. taps on 1, 2, delete, 5 give "15"; with no entries
	 * the result is an empty string.
	 */
	public String getEnteredContent() {
		StringBuffer buffer = new StringBuffer();
		for (String text : enteredContent) {
			buffer.append(text);
		}
		return buffer.toString();
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() == null)
			return;

		// Any tag other than the String "x" counts as a key value, and its toString becomes the
		// new entry.
		if (!"x".equals(v.getTag())) {
			// At the limit the tap is dropped and the listener is not called: with maxLength 4 and
			// four entries, a fifth digit returns here.
			if (enteredContent.size() >= maxLength)
				return;
			enteredContent.add(v.getTag().toString());
		} else {
			if (enteredContent.size() > 0)
				enteredContent.remove(enteredContent.size() - 1);
		}

		// Runs after the list has changed, so the listener can read the new value through
		// getEnteredContent; a delete on an empty list still reaches it.
		if (onChangeListener != null)
			onChangeListener.onClick(v);
	}

}
