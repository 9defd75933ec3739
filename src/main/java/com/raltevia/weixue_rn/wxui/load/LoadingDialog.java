/*
 * Shows the wx_loading_dialog layout in an AppCompat dialog styled by custom_dialog, so callers
 * only construct it and then call show or dismiss.
 */
package com.raltevia.weixue_rn.wxui.load;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.raltevia.weixue_rn.R;

public class LoadingDialog extends AppCompatDialog {

	public LoadingDialog(Context context) {
		this(context, 0);
	}

	public LoadingDialog(Context context, int priority) {
		super(context, R.style.custom_dialog);
		setContentView(R.layout.wx_loading_dialog);
	}
}
