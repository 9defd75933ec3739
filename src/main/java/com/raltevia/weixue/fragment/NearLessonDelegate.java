/*
 * Contract the host activity implements for the nearby-lesson fragments: one shared mutable lesson
 * filter, the location, the map-mode flag, the lesson service, a reload call and fragment
 * switching.
 */
package com.raltevia.weixue.fragment;

import androidx.fragment.app.Fragment;

import com.raltevia.weixue.entity.NearLessonLocationEntity;
import com.raltevia.weixue.entity.NearLessonsRequestEntity;
import com.raltevia.weixue.service.learn.NearServiceApi;

public interface NearLessonDelegate {

	public NearLessonsRequestEntity getLessonFilter();
	public NearLessonLocationEntity getLocation();
	public boolean isMapMode();
	public void showLesson(boolean isMapMode);
	public NearServiceApi getLessonService();
	<T extends Fragment> void delegateShowFragment(Class<T> clazz);

}
