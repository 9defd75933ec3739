/*
 * Wraps an AlertDialog whose window content is one fixed layout, built and shown at once by
 * init(), which every constructor that takes a Context calls. The default style shows a title, a
 * text input, a confirm button and a cancel button. Style 1 hides those and shows a large text
 * with a single button that only dismisses. Confirm hides the keyboard, puts the input text in the
 * clicked view's tag and hands that view to the sure listener without dismissing. The setters work
 * on views found in init(), so they need an instance built by one of those constructors; the
 * factory methods preset such dialogs.
 */
package com.raltevia.weixue.definedview;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.LimitEditText.WatchNumListener;
import com.raltevia.weixue.utils.DensityUtils;

public class WxDefineDialog {

	private Context context;
	private static WxDefineDialog instance = null;
	private AlertDialog alertDialog;
	private String title = "微学";
	private TextView titleTextView;
	private EditText inPutText;
	private String bigTitle = "";
	private Button bigSure;
	private TextView bigTv;
	private Button quedingbutton;
	private OnClickListener onCancelClickListener;
	private OnClickListener onClickListener;
	private int style = 0;
	private FrameLayout forHold;

	public WxDefineDialog() {

	}

	public WxDefineDialog(Context context, OnClickListener onClickListener) {
		super();
		this.context = context;
		this.onClickListener = onClickListener;
		init();
	}

	public WxDefineDialog(Context context, OnClickListener onClickListener,
			String title) {
		super();
		this.context = context;
		this.title = title;
		this.onClickListener = onClickListener;
		init();
	}

	public WxDefineDialog(Context context, OnClickListener onClickListener,
			String title, boolean isPass) {
		super();
		this.context = context;
		this.title = title;
		this.onClickListener = onClickListener;
		init();
		// The input can only be hidden after init() has looked it up, since inPutText is null
		// until then.
		inPutText.setVisibility(View.GONE);
	}

	public WxDefineDialog(Context context, String bigTitle) {
		super();
		this.context = context;
		this.bigTitle = bigTitle;
		// style must be set before init(), because init() reads it once to choose the big-button
		// layout.
		this.style = 1;
		init();
	}

	public static WxDefineDialog getInstance() {
		if (instance == null) {
			instance = new WxDefineDialog();
		}
		return instance;
	}


	private void init() {
		alertDialog = new AlertDialog.Builder(context).create();
		// show() comes before setContentView so the AlertDialog has built its own content first;
		// the custom layout then replaces it.
		alertDialog.show();
		Window window = alertDialog.getWindow();
		window.setContentView(R.layout.school_mate_add_friend_dialog);
		// AlertDialog windows block the soft keyboard by default; clearing this flag lets the
		// EditText bring it up.
		alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		inPutText = (EditText) window
				.findViewById(R.id.school_mate_new_pop_et);
		titleTextView = (TextView) window.findViewById(R.id.title2);
		forHold = (FrameLayout) window.findViewById(R.id.fl_hold);
		titleTextView.setText(title);
		quedingbutton = (Button) window
				.findViewById(R.id.school_mate_new_pop_bt);
		quedingbutton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DensityUtils.hideKeyboard(inPutText, context);
				if (null != onClickListener) {
					// The listener gets the typed text through v.getTag(), since it receives only
					// the button view.
					v.setTag(inPutText.getText().toString());
					onClickListener.onClick(v);
				}
			}
		});
		Button cancelButton = (Button) window
				.findViewById(R.id.school_mate_new_pop_cancle_bt);
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DensityUtils.hideKeyboard(inPutText, context);
				// Cancel always dismisses, then notifies the optional cancel listener, so that
				// listener runs with the dialog already closed.
				alertDialog.dismiss();
				if (null != onCancelClickListener) {
					onCancelClickListener.onClick(v);
				}
			}
		});
		// 大按钮底层样式
		if (style == 1) {
			inPutText.setVisibility(View.GONE);
			titleTextView.setVisibility(View.GONE);
			quedingbutton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			bigTv = (TextView) window.findViewById(R.id.big_title);
			bigTv.setVisibility(View.VISIBLE);
			bigTv.setText(bigTitle);
			bigSure = (Button) window.findViewById(R.id.school_mate_big_bt);
			bigSure.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					alertDialog.dismiss();
				}
			});
			bigSure.setVisibility(View.VISIBLE);
		}

	}


	public void setOnSureListener(OnClickListener l) {
		this.onClickListener = l;
	}

	public void setOnCancelListener(OnClickListener l) {
		this.onCancelClickListener = l;
	}

	public void setTitleVisibility(boolean isShow) {
		if (isShow) {
			titleTextView.setVisibility(View.VISIBLE);
		} else {
			titleTextView.setVisibility(View.GONE);
		}
	}

	public String getInPut() {
		return inPutText.getText().toString();
	}

	public void setInPut(String content) {
		inPutText.setText(content);
	}

	public void setInPutGone(boolean isGone) {
		if (isGone) {
			inPutText.setVisibility(View.GONE);
		} else {
			inPutText.setVisibility(View.VISIBLE);
		}
	}

	public void setTitle(String title) {
		titleTextView.setText(title);
	}

	public void setHint(String hint) {
		inPutText.setHint(hint);
	}


	/**
	 * The new array replaces every earlier filter on the input; for example, num 10 stops typing
	 * at 10 characters.
	 */
	public void setEditContentLength(int num) {
		inPutText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				num) });
	}

	public void setEditContent(String content) {
		inPutText.setText(content);
	}

	public void setInputStyle(int style) {
		inPutText.setInputType(style);
	}

	public void dismissDialog() {
		if (null != alertDialog) {
			alertDialog.dismiss();
		}
	}

	public void showDialog() {
		if (null != alertDialog) {
			alertDialog.show();
		}
	}

	public void addView(View view) {
		forHold.addView(view);
	}

	/**
	 * 页面跳转弹窗
	 */
	public WxDefineDialog getEditPageDialog(Context context,
			OnClickListener onClickListener) {
		// A numeric input for a page number, with a blank title and a hint telling the user to
		// enter 0 when there is no page.
		WxDefineDialog tb = new WxDefineDialog(context, onClickListener);
		tb.setTitle(" ");
		tb.setHint("若无页码,请填“0”");
		// TYPE_CLASS_NUMBER brings up a digits-only keyboard.
		tb.setInputStyle(InputType.TYPE_CLASS_NUMBER);
		return tb;
	}

	public WxDefineDialog getNotWifiDialog(Context context,
			OnClickListener onClickListener) {
		WxDefineDialog tb = new WxDefineDialog(context, onClickListener);
		// The built-in input is hidden, so the dialog shows only the title text with the confirm
		// button relabelled.
		tb.setInPutGone(true);
		tb.setSureBtnText("继续");
		tb.setTitle("您当前网络在非wifi状态下，继续可能产生流量费用！");
		return tb;
	}
	
	/**
	 * 评论编辑弹窗
	 */
	public WxDefineDialog getEditCommentsDialog(Context context,
			OnClickListener onClickListener,String s) {
		View view = LayoutInflater.from(context).inflate(R.layout.for_edit_comments_dialog, null);
		final LimitEditText limitedEditText = (LimitEditText) view.findViewById(R.id.dialog_tv_context);
		final TextView dialog_limit = (TextView) view.findViewById(R.id.dialog_tv_limit);
		limitedEditText.setLimitNum(75);
		limitedEditText.setClean(false);
		limitedEditText.setText(s);
		// Puts the caret after the preset text, so s must not be null here.
		limitedEditText.setSelection(s.length());
		limitedEditText.setWatchNumListener(new WatchNumListener() {
			@Override
			public void numWatched(int num) {
				// The counter label updates each time LimitEditText reports a new count.
				dialog_limit.setText(num+"/150");
				
			}
		});
		// Wraps the caller's listener so the tag carries the LimitEditText text rather than the
		// hidden built-in input's text.
		WxDefineDialog tb = new WxDefineDialog(context,new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setTag(limitedEditText.getText().toString());
				onClickListener.onClick(v);
			}
		});
		tb.setTitle(" ");
		tb.setInPutGone(true);
		// The inflated comment view goes into the fl_hold frame of the dialog layout.
		tb.addView(view);
		return tb;
	}

	
	

	public void setSureBtnText(String btnText) {
		// Skips the update when no confirm button has been looked up.
		if (null != quedingbutton) {
			quedingbutton.setText(btnText);
		}
	}
	

}
