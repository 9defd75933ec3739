/*
 * Base class for the enterprise screens. It gives them access to shared presenters supplied by the
 * host activity, a back button in the title bar, and a helper for adding child fragments. The host
 * must implement PresenterProvider, and presenters are looked up on every call rather than cached.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.entity.enterprise.EnterpriseDelegate;
import com.raltevia.weixue.entity.presenter.Presenter;
import com.raltevia.weixue.entity.presenter.PresenterProvider;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.TitleBarUtils;

public abstract class BaseEnterpriseFragment extends BaseFragment {
	private PresenterProvider mProvider;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity is not a PresenterProvider; the service
		// and delegate getters below cannot be used until this has run.
		mProvider = (PresenterProvider) activity;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setDecorView(view);
		// A clickable root consumes touches, so taps do not fall through to views stacked beneath
		// this fragment.
		view.setClickable(true);
	}

	protected void addBackToolbar() {
		TitleBarUtils.setLeftTextButton("返回", this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
	}

	/**
	 * The base version always returns false; subclasses may override it.
	 */
	public boolean onBackPressed() {
		return false;
	}

	protected final <T extends Presenter> T getPresenter(Class<T> presenterClz) {
		// If the provider returns another type, the ClassCastException surfaces at the caller.
		return mProvider.getPresenter(presenterClz);
	}

	protected final EnterpriseService getEnterpriseService() {
		return getPresenter(EnterpriseService.class);
	}

	protected final EnterpriseDelegate getEnterpriseDelegate() {
		return getPresenter(EnterpriseDelegate.class);
	}

	protected final void addChildFragment(@IdRes int containerViewId,
			Fragment fragment) {
		// commitAllowingStateLoss lets the add go through after the activity's state was saved, at
		// the cost that the transaction may be lost if that state is restored.
		getChildFragmentManager().beginTransaction()
				.add(containerViewId, fragment).commitAllowingStateLoss();
	}
}
