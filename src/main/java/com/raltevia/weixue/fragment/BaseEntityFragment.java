/*
 * Pulls entity data of type E from the host activity and passes it to this fragment and to any
 * child fragments that listen for changes. The host must implement both Producer and
 * PresenterProvider, since onAttach casts it to each. If a change notice arrives before a view
 * exists, the flag stays false and onViewCreated repeats the notice once the view is there.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.entity.presenter.OnEntityDataChangedListener;
import com.raltevia.weixue.entity.presenter.PresenterProvider;
import com.raltevia.weixue.entity.presenter.Producer;

import java.util.List;

public abstract class BaseEntityFragment<E> extends BaseFragment implements OnEntityDataChangedListener{

	private Producer<E> mProducer;
	private PresenterProvider mPresenterProvider;
	
	/**
	 * True once data has reached the current view. onDestroyView clears it so a recreated view is
	 * filled again.
	 */
	private boolean hasNotifyLessonChanged;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mPresenterProvider = (PresenterProvider) activity;
		mProducer = (Producer<E>) activity;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if (!hasNotifyLessonChanged && getView() != null) {
			onEntityDataChanged();
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		hasNotifyLessonChanged = false;
	}

	protected PresenterProvider getPresenterProvider() {
		return mPresenterProvider;
	}

	protected <T> T getPresenter(Class<T> clazz) {
		return mPresenterProvider.getPresenter(clazz);
	}
	
	private void notifyChildFragmentLessonChanged() {
		FragmentManager fragmentManager = getChildFragmentManager();
		List<Fragment> fragmentList = fragmentManager.getFragments();
		if (fragmentList != null) {
			for (Fragment fragment : fragmentList) {
				if (fragment instanceof OnEntityDataChangedListener) {
					((OnEntityDataChangedListener) fragment).onEntityDataChanged();
				}
			}
		}
	}
	
	/**
	 * Null data is ignored. Child fragments are notified before this fragment's own
	 * onEntityDataChanged(E) hook runs.
	 */
	@Override
	public void onEntityDataChanged() {
		E entityData = getEntityData();
		if (entityData != null) {
			if (getView() != null) {
				hasNotifyLessonChanged = true;
				notifyChildFragmentLessonChanged();
				onEntityDataChanged(entityData);
			} else {
				hasNotifyLessonChanged = false;
			}
		}
	}
	
	protected E getEntityData() {
		return mProducer.produce();
	}
	
	protected void onEntityDataChanged(E e) {
		
	}
	
}
