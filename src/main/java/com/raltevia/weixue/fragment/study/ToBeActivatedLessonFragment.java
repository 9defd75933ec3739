/*
 * Shows the lessons that can still be activated, fetched through LearnService and drawn by an
 * inner adapter into rows held by a view holder. onAttach builds the adapter and service, and
 * onCreateView then binds the adapter and starts the first load; each non-null result replaces
 * every row. Each row has two buttons. Activate sends the lesson's order and lesson ids to the
 * service and, on success, reloads the list, sends a local refresh broadcast and opens a success
 * screen. Grant passes the lesson to LessonConstants.showGrantLesson. Both buttons carry their
 * row's Lesson as a tag, set at bind time.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.activities.SimpleFragmentActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.EndlessListView;
import com.raltevia.weixue.entity.study.Lesson;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;

import java.util.List;

public class ToBeActivatedLessonFragment extends BaseFragment {
    private EndlessListView mListView;
    private ActivatedLessonAdapter mAdapter;

    private LearnService mService;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // These are created here rather than in onCreateView because onCreateView binds mAdapter
        // to the list and at once calls loadLesson, which needs mService.
        mAdapter = new ActivatedLessonAdapter();
        mService = new LearnService(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.simple_list_view_layout, container, false);

        mListView = (EndlessListView) rootView.findViewById(R.id.list_view);
        mListView.setAdapter(mAdapter);

        // The list is fetched each time the view is created, so a recreated view shows fresh data
        // rather than stale rows.
        loadLesson();
        return rootView;
    }

    private void loadLesson() {
        // A null result leaves the rows already shown in place; any non-null list, even an empty
        // one, replaces all rows.
        mService.getActivateLessonList(false, new SplitSimpleServiceCallback<List<Lesson>>() {
            @Override
            public void callOnUiThread(List<Lesson> result) {
                if (result != null) {
                    mAdapter.replaceAll(result);
                }
            }
        });
    }

    class ActivatedLessonAdapter extends BaseListAdapter<Lesson, ActivatedLessonHolder> {
        @Override
        protected ActivatedLessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The click handlers below read the row's current lesson from the clicked view's tag.
            final ActivatedLessonHolder holder = new ActivatedLessonHolder(inflateView(R.layout.to_be_activated_lesson_item, parent));

            holder.activateLesson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Lesson lesson = (Lesson) v.getTag();
                    // The lesson is captured as final so the callback can still read its name once
                    // the asynchronous activation returns.
                    mService.activateOfflineLesson(lesson.getOrder_id(), lesson.getLesson_id(), new SplitSimpleServiceCallback<Boolean>() {
                        @Override
                        public void callOnUiThread(Boolean success) {
                            // The reload comes first because it needs no Activity; the broadcast
                            // and navigation need one, so they are skipped if the fragment was
                            // detached meanwhile. A failed activation changes nothing.
                            if (success) {
                                loadLesson();
                                final Activity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                // Receivers registered for this action in the same app can refresh
                                // their own activated-lesson lists.
                                LocalBroadcastManager.getInstance(activity)
                                        .sendBroadcast(new Intent("com.raltevia.weixue.fragment.study.ACTION_REFRESH_ACTIVATED_LESSONS"));
                                // Opens ActivateSuccessFragment inside SimpleFragmentActivity,
                                // with the activated lesson's name as its argument.
                                SimpleFragmentActivity.gotoFragmentActivity(activity,
                                        ActivateSuccessFragment.class, ActivateSuccessFragment.createArguments(lesson.getLesson_name()));
                            }
                        }
                    });
                }
            });
            holder.grantLesson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The grant screen is hosted by the parent fragment, not by this one.
                    LessonConstants.showGrantLesson(getParentFragment(), (Lesson) v.getTag());
                }
            });
            return holder;
        }

        @Override
        protected void onBindViewHolder(ActivatedLessonHolder holder, int position) {
            // Tags are reset on every bind because holders are reused for other positions; without
            // this, a reused row's buttons would act on the lesson it showed before.
            Lesson lesson = getItem(position);
            holder.activateLesson.setTag(lesson);
            holder.grantLesson.setTag(lesson);
            holder.lessonName.setText(lesson.getLesson_name());
            ImageLoader2.displayImage(lesson.getImg(), holder.photo, R.drawable.no_lesson);
            holder.lessonTime.setText(lesson.getDate());
            // Shows activatable count over bought count; for example activate_num 2 and buy_num 5
            // give "可激活：2/5".
            holder.title.setText(String.format("可激活：%s/%s", lesson.getActivate_num(), lesson.getBuy_num()));
        }
    }

    /**
     * Finds the six row views once, when an item is inflated, so binding does no view lookups.
     */
    static class ActivatedLessonHolder extends BaseListAdapter.BaseViewHolder {
        private final ImageView photo;
        private final TextView title;
        private final TextView lessonName;
        private final TextView lessonTime;
        private final TextView activateLesson;
        private final TextView grantLesson;

        public ActivatedLessonHolder(View view) {
            super(view);
            photo = (ImageView) view.findViewById(R.id.photo);
            title = (TextView) view.findViewById(R.id.title);
            lessonName = (TextView) view.findViewById(R.id.lesson_name);
            lessonTime = (TextView) view.findViewById(R.id.lesson_time);
            activateLesson = (TextView) view.findViewById(R.id.activate_lesson);
            grantLesson = (TextView) view.findViewById(R.id.grant_lesson);
        }
    }
}
