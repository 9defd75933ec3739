/*
 * Inflates a course-selection layout and returns it as the fragment's view, with its grid set to
 * keep at most one checked cell.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;

public class LiveLessonSelectionFragment extends BaseFragment {

	private GridView gridView;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layoutView = inflater.inflate(R.layout.nearlesson_courseselection, container, false);
		gridView = (GridView)layoutView.findViewById(R.id.gv_nearLesson_courseselection);
		// CHOICE_MODE_SINGLE is declared on ListView but comes from AbsListView, which GridView
		// also extends, so the grid accepts it.
		gridView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		return layoutView;
	}

}
