/*
 * Shows a single-choice grid of lesson categories fetched from the host activity's service.
 * Tapping a category writes its id and name into the delegate's shared lesson filter and asks the
 * delegate to reload lessons. The adapter is built on the same list the fragment edits in place,
 * so notifyDataSetChanged is enough to refresh it. onCreate must run before onCreateView, because
 * that is where the service and the list are set up.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.lesson.LessonSelectionAdapter;
import com.raltevia.weixue.activities.learn.NearLessonActivity;
import com.raltevia.weixue.entity.NearlessonCategory;
import com.raltevia.weixue.entity.NearlessonPropertyEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.NearServiceApi;

import java.util.ArrayList;
import java.util.List;

public class NearLessonSelectionFragment extends BaseFragment {

    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException if the activity is not a NearLessonDelegate.
        lessonDelegate = (NearLessonDelegate) activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host is a NearLessonActivity; any other activity throws ClassCastException
        // here.
        nearServiceApi = ((NearLessonActivity) getActivity()).getLessonService();
        nearlessonCategories = new ArrayList<NearlessonPropertyEntity>();
    }

    /**
     * Fetches categories with a null argument and ignores a null response. On success, the list is
     * refilled in place and a new entry with an empty id is inserted at index 0 and checked, so
     * position 0 is the one selected at first.
     */
    private void initDate() {
        nearServiceApi.getNearLessonProperty(null, new SplitSimpleServiceCallback<NearlessonCategory>() {

            @Override
            public void callOnUiThread(NearlessonCategory entity) {
                if (entity != null) {
                    super.callOnUiThread(entity);
                    nearlessonCategories.clear();
                    nearlessonCategories.addAll(entity.getProperty());
                    NearlessonPropertyEntity nearlessonPropertyEntity = new NearlessonPropertyEntity();
                    nearlessonPropertyEntity.setProperty_name("全部分类");
                    nearlessonPropertyEntity.setProperty_id("");
                    nearlessonPropertyEntity.setChecked(true);
                    nearlessonCategories.add(0, nearlessonPropertyEntity);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nearlesson_courseselection, container, false);
        gridView = (GridView) view.findViewById(R.id.gv_nearLesson_courseselection);
        gridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        // The adapter receives the list itself, so later in-place changes appear after
        // notifyDataSetChanged.
        adapter = new LessonSelectionAdapter(getActivity(), nearlessonCategories);
        gridView.setAdapter(adapter);
        initDate();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checking the tapped item and unchecking all others keeps exactly one item
                // checked. For example, tapping position 2 of 4 leaves only index 2 true.
                nearlessonCategories.get(position).setChecked(true);
                for (int i = 0; i < nearlessonCategories.size(); i++) {
                    if (i != position) {
                        nearlessonCategories.get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
                NearLessonDelegate lessonDelegate = (NearLessonDelegate) getActivity();
                lessonDelegate.getLessonFilter().setProperty_id(nearlessonCategories.get(position).getProperty_id());
                lessonDelegate.getLessonFilter().setProperty_name(nearlessonCategories.get(position).getProperty_name());
                // The delegate's isMapMode() value is passed straight through as showLesson's
                // argument.
                lessonDelegate.showLesson(lessonDelegate.isMapMode());
            }
        });
        return view;
    }

    /**
     * Shared with the adapter; it is mutated in place and never reassigned after onCreate.
     */
    private List<NearlessonPropertyEntity> nearlessonCategories;
    private NearServiceApi nearServiceApi;
    private GridView gridView;
    private LessonSelectionAdapter adapter;
    private NearLessonDelegate lessonDelegate;
    private NearlessonCategory mLastNearlessonCategory;
}
