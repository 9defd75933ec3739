/*
 * Shows lesson categories in a single-choice grid used to filter nearby video lessons. onAttach
 * keeps the host as the delegate, and onCreate creates the list and a NearServiceApi. onCreateView
 * binds the grid to that list and fetches categories only while the list is empty. The fetched
 * list gets an "all categories" entry at the front. Tapping a cell checks only that entry, writes
 * its id and name into the delegate's lesson filter and asks for lessons with false.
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
import com.raltevia.weixue.activities.learn.VideoLessonActivity;
import com.raltevia.weixue.entity.NearlessonCategory;
import com.raltevia.weixue.entity.NearlessonPropertyEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.NearServiceApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近视频课程筛选（课程分类）
 */
public class VideoLessonSelectionFragment extends BaseFragment {

    private GridView gridView;
    private LessonSelectionAdapter nearLessonSelectionAdapter;
    private NearServiceApi nearServiceApi;
    private List<NearlessonPropertyEntity> nearlessonPropertyEntities; //附近课程所有分类
    /**
     * Evaluated at construction, before attach, when getActivity() returns null.
     */
    VideoLessonActivity videoLessonActivity = (VideoLessonActivity) getActivity();
    private NearLessonDelegate lessonDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nearlessonPropertyEntities = new ArrayList<>();
        nearServiceApi = new NearServiceApi(getActivity());
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must implement NearLessonDelegate or this cast throws; it runs before
        // super.onAttach.
        lessonDelegate = ((NearLessonDelegate) activity);
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nearlesson_courseselection, container, false);
        gridView = (GridView) root.findViewById(R.id.gv_nearLesson_courseselection);
        gridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        nearLessonSelectionAdapter = new LessonSelectionAdapter(getActivity(), nearlessonPropertyEntities);
        gridView.setAdapter(nearLessonSelectionAdapter);
        // The list is created in onCreate and lives with the fragment, so a recreated view reuses
        // loaded categories without fetching again.
        if (nearlessonPropertyEntities.isEmpty())
            iniData();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // For example, tapping position 2 of 5 checks entry 2 and unchecks 0, 1, 3 and 4,
                // leaving exactly one checked.
                nearlessonPropertyEntities.get(position).setChecked(true);

                for (int i = 0; i < nearlessonPropertyEntities.size(); i++) {
                    if (i != position)
                        nearlessonPropertyEntities.get(i).setChecked(false);
                }
                nearLessonSelectionAdapter.notifyDataSetChanged();
                NearLessonDelegate delegate = ((NearLessonDelegate) getActivity());
                // For the prepended "all categories" entry at position 0, the id written is the
                // empty string.
                delegate.getLessonFilter().setProperty_id(nearlessonPropertyEntities.get(position).getProperty_id());
                delegate.getLessonFilter().setProperty_name(nearlessonPropertyEntities.get(position).getProperty_name());
                // This passes false where TagChooseFragment passes delegate.isMapMode().
                delegate.showLesson(false);

            }
        });

        return root;
    }


    //附近课程分类
    private void iniData() {
        nearServiceApi.getNearLessonProperty(null, new SplitSimpleServiceCallback<NearlessonCategory>() {
            @Override
            public void callOnUiThread(NearlessonCategory nearlessonCategory) {
                // A null response leaves the grid as it was.
                if (nearlessonCategory != null) {
                    super.callOnUiThread(nearlessonCategory);
                    nearlessonPropertyEntities.clear();
                    nearlessonPropertyEntities.addAll(nearlessonCategory.getProperty());
                    //添加全部分类
                    NearlessonPropertyEntity nearlessonPropertyEntity = new NearlessonPropertyEntity();
                    nearlessonPropertyEntity.setProperty_id("");
                    nearlessonPropertyEntity.setProperty_name("全部分类");
                    nearlessonPropertyEntity.setChecked(true);
                    // Inserting at index 0 makes this entry the first cell, and it starts checked
                    // as the default selection.
                    nearlessonPropertyEntities.add(0, nearlessonPropertyEntity);
                    nearLessonSelectionAdapter.notifyDataSetChanged();
                }
            }
        });


    }

}
