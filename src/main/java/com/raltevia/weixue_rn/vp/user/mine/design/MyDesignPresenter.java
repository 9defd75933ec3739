/*
 * Presenter for the settings screen that adds nothing to AppPresenter. It also holds a factory
 * that builds MyDesignFragment with empty arguments.
 */
package com.raltevia.weixue_rn.vp.user.mine.design;

import android.os.Bundle;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class MyDesignPresenter extends AppPresenter<MyDesignView> {

	public static MyDesignFragment newInstance() {

		Bundle args = new Bundle();

		MyDesignFragment fragment = new MyDesignFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
