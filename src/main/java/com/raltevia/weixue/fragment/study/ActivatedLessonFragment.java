/*
 * Lists the lessons the user has activated, loading them from LearnService into an endless list
 * view. A local broadcast with the refresh action reloads the list while the fragment is attached.
 * The adapter and service are created in onAttach and outlive any recreation of the view, and the
 * receiver registered there is removed again in onDetach.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.EndlessListView;
import com.raltevia.weixue.entity.study.Lesson;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;

import java.util.List;

public class ActivatedLessonFragment extends BaseFragment {
    private EndlessListView mListView;
    private ActivatedLessonAdapter mAdapter;
    private LearnService mService;
    /**
     * The action string checked here must match the one in the IntentFilter in onAttach. The
     * isAdded() check skips reloading once the fragment has left its activity.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "com.raltevia.weixue.fragment.study.ACTION_REFRESH_ACTIVATED_LESSONS") && isAdded()) {
                loadLesson();
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mAdapter = new ActivatedLessonAdapter();
        mService = new LearnService(activity);

        // Registration is paired with unregisterReceiver in onDetach, so each attach/detach cycle
        // registers the receiver exactly once.
        LocalBroadcastManager.getInstance(activity)
                .registerReceiver(mReceiver, new IntentFilter("com.raltevia.weixue.fragment.study.ACTION_REFRESH_ACTIVATED_LESSONS"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_list_view_layout, container, false);
        mListView = (EndlessListView) view.findViewById(R.id.list_view);
        // The adapter was created in onAttach, so a recreated view is bound to the same adapter
        // and keeps its items until the new load returns.
        mListView.setAdapter(mAdapter);
        // A load is started each time the view is created, not only on the first attach.
        loadLesson();
        return view;
    }

    /**
     * Asks the service for the activated lessons and, on the UI thread, replaces the whole adapter
     * contents. A null result leaves the list as it was instead of clearing it.
     */
    private void loadLesson() {
        mService.getActivateLessonList(true, new SplitSimpleServiceCallback<List<Lesson>>() {
            @Override
            public void callOnUiThread(List<Lesson> lessons) {
                if (lessons != null) {
                    mAdapter.replaceAll(lessons);
                }
            }
        });
    }

    /**
     * Holds the four item views of one row, each looked up once when the row is inflated, so
     * binding only sets values on them.
     */
    static class ActivatedLessonHolder extends BaseListAdapter.BaseViewHolder {
        private ImageView lessonPhoto;
        private TextView lessonName;
        private TextView lessonTime;
        private TextView activeState;

        public ActivatedLessonHolder(View itemView) {
            super(itemView);
            lessonPhoto = (ImageView) itemView.findViewById(R.id.lesson_photo);
            lessonName = (TextView) itemView.findViewById(R.id.lesson_name);
            lessonTime = (TextView) itemView.findViewById(R.id.lesson_time);
            activeState = (TextView) itemView.findViewById(R.id.active_state);
        }
    }

    static class ActivatedLessonAdapter extends BaseListAdapter<Lesson, ActivatedLessonHolder> {

        @Override
        protected ActivatedLessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ActivatedLessonHolder(inflateView(R.layout.activated_lesson_item, parent));
        }

        @Override
        protected void onBindViewHolder(ActivatedLessonHolder holder, int position) {
            Lesson lesson = getItem(position);
            ImageLoader2.display(lesson.getImg(), holder.lessonPhoto, R.drawable.no_lesson);
            holder.lessonName.setText(lesson.getLesson_name());
            // Both branches set both text views because holders are reused between rows. An
            // expired lesson must clear the date that an earlier active row may have left behind.
            if (lesson.getIs_past()) {
                holder.activeState.setText("已过期");
                holder.lessonTime.setText("");
            } else {
                holder.activeState.setText("已激活(" + lesson.getUser_name() + ")");
                holder.lessonTime.setText(lesson.getDate());
            }
        }
    }

    @Override
    public void onDetach() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        super.onDetach();
    }
}
